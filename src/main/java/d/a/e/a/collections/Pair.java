/*
 * An immutable holder of two values, compared and hashed by both values together.
 */
package d.a.e.a.collections;

import java.util.Objects;

public class Pair<First,Second>
{
    public final First first;
    public final Second second;

    public Pair(First first, Second second)
    {
        super();
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj)
    {
        boolean verdict = (this == obj);
        if(!verdict) {
            if(obj != null) {
                // The classes must match exactly, so an instance of a subclass never equals a
                // Pair. Either value may be null.
                if(Pair.class == obj.getClass()) {
                    Pair<First,Second> casted = (Pair<First,Second>)obj;
                    verdict = Objects.equals( first , casted.first )
                            && Objects.equals( second , casted.second );
                }
            }
        }
        return verdict;
    }

    public int hashCode()
    {
        return Objects.hash(first,second);
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        // Both values must be non-null here, because toString is called on each.
        builder.append(this.first.toString());
        builder.append(" :: ");
        builder.append(this.second.toString());
        builder.append(">");
        return builder.toString();
    }
}
