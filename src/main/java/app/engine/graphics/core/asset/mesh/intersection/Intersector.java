package app.engine.graphics.core.asset.mesh.intersection;

import app.engine.graphics.core.geometry.Bounds;
import app.engine.graphics.core.geometry.Shape;
import app.engine.graphics.core.geometry.ray.Ray;
import app.engine.graphics.core.math.matrix.Matrix;
import app.graphics.geometry.space.Axis;

/**
 * Picks a mesh with rays and finds the nodes attached to it.
 */
public interface Intersector
{
  enum Mode
  {
    TRIANGLE_FAST_INTERSECTION
  }

  /**
   * Where a ray meets the mesh.
   */
  class Result
  {
    public final Axis point;

    public Result(Axis point)
    {
      this.point = point;
    }
  }

  /**
   * Null when the ray misses.
   */
  Result intersect(Ray ray, Mode mode);

  Bounds getRoot();

  Bounds getBounds();

  void update(Matrix worldTransform);

  Axis findNode(String name);

  void attach(Axis attached);

  Shape getFrame();

  Shape getPrimitive();
}
