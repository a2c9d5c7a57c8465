package app.engine.graphics.core.geometry.ray;

import com.badlogic.gdx.math.Vector3;

/**
 * A half-line from an origin along a normalized direction.
 */
public class Ray extends com.badlogic.gdx.math.collision.Ray
{
  public Ray(Vector3 origin, Vector3 direction)
  {
    super(origin, direction);
  }
}
