// Stands in for the obfuscated outside helper d.a.a.b.g.a: hashing and comparing of long values.
package d.a.a.b.g;

public final class a
{
    /** Folds the value into the running hash. */
    public static int a( final int hash, final long value )
    {
        return 31 * hash + Long.hashCode( value );
    }

    public static int d( final long first, final long second )
    {
        return Long.compare( first, second );
    }
}
