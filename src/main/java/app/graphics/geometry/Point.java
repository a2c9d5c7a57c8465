package app.graphics.geometry;

/**
 * A point of a space whose points are of type {@code V}.
 *
 * @param <V> the implementing point type
 */
public interface Point<V extends Point<V>>
{
}
