package app.engine.graphics.core.geometry;

import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * An axis-aligned box.
 */
public class Bounds extends BoundingBox implements Shape
{
}
