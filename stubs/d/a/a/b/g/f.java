// Stands in for the obfuscated outside helper d.a.a.b.g.f: splits a config target string.
package d.a.a.b.g;

import java.util.LinkedHashSet;
import java.util.Set;

public final class f
{
    /** The comma-separated config targets that the string holds, trimmed; empty for null. */
    public static Set<String> c( final String configTarget )
    {
        final Set<String> targets = new LinkedHashSet<String>();
        if ( configTarget != null )
        {
            for ( final String target : configTarget.split( "," ) )
            {
                if ( !target.trim().isEmpty() )
                {
                    targets.add( target.trim() );
                }
            }
        }
        return targets;
    }
}
