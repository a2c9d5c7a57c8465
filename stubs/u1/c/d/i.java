// Stands in for the obfuscated outside matrix u1.c.d.i: its values a_4 in row-major order, c
// columns to a row.
package u1.c.d;

public class i
{
  public final double[] a_4;
  public final int c;

  public i(int c, double... a_4)
  {
    this.c = c;
    this.a_4 = a_4;
  }
}
