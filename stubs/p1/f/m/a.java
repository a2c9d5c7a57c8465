// Stands in for the obfuscated outside image type p1.f.m.a: an image of the base n, with its row stride.
package p1.f.m;

public class a extends n
{
  public a(int stride)
  {
    super(stride);
  }
}
