package app.graphics.render;

/**
 * Something the renderer can draw; asset groups collect them.
 */
public interface Renderable
{
}
