// Stands in for the obfuscated outside image type p1.f.m.b: an image of the base n, with its row stride.
package p1.f.m;

public class b extends n
{
  public b(int stride)
  {
    super(stride);
  }
}
