/*
 * Takes a tolerance value in its constructor but stores nothing.
 */
package d.a.e.a.collections;

public class Tolerance
{

    public Tolerance(double tol) {
    }
}
