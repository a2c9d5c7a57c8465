// Stands in for the obfuscated outside flags o0.a.a.a.v0.e.z.b.b_2: boolean flags read by index,
// null where a flag is not set.
package o0.a.a.a.v0.e.z.b;

public class b_2
{
  private final Boolean[] flags;

  public b_2(Boolean... flags)
  {
    this.flags = flags;
  }

  public Boolean d(int index)
  {
    return flags[index];
  }
}
