// Stands in for the obfuscated outside image type p1.f.m.i: an image of the base n, with its row stride.
package p1.f.m;

public class i extends n
{
  public i(int stride)
  {
    super(stride);
  }
}
