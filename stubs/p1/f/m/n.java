// Stands in for the obfuscated outside image base p1.f.m.n: an image whose rows lie one stride
// apart in its data; the image types a, b, h and i extend it.
package p1.f.m;

public abstract class n
{
  private final int stride;

  protected n(int stride)
  {
    this.stride = stride;
  }

  public int getStride()
  {
    return stride;
  }
}
