package app.engine.graphics.core.geometry;

/**
 * A piece of geometry that an intersector hands out.
 */
public interface Shape
{
}
