// Stands in for the obfuscated outside image type p1.f.m.h: an image of the base n, with its row stride.
package p1.f.m;

public class h extends n
{
  public h(int stride)
  {
    super(stride);
  }
}
