// Stands in for the obfuscated outside class d.a.a.b.g.d_2: a pair of two values.
package d.a.a.b.g;

import java.io.Serializable;

public class d_2<A, B> implements Serializable
{
    public final A first;
    public final B second;

    public d_2( final A first, final B second )
    {
        this.first = first;
        this.second = second;
    }
}
