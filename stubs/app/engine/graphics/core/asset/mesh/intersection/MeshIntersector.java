// Plain stand-in for the engine's mesh picking, which is not rebuilt here. Its mesh is the box
// around the nodes attached to it: the root is that box, the bounds (also the frame) are it moved
// by the last update(matrix), and a ray is tested against the bounds whatever the mode. The node
// attached n-th (from 0) is found by the name "node" + n, at its moved place.
package app.engine.graphics.core.asset.mesh.intersection;

import app.asset.group.AssetGroup;
import app.engine.graphics.core.geometry.Bounds;
import app.engine.graphics.core.geometry.Shape;
import app.engine.graphics.core.geometry.ray.Ray;
import app.engine.graphics.core.math.matrix.Matrix;
import app.graphics.geometry.space.Axis;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class MeshIntersector implements Intersector
{
  private final List<Axis> nodes = new ArrayList<>();
  private final Bounds root = new Bounds();
  private final Bounds bounds = new Bounds();
  private final Matrix4 transform = new Matrix4();

  public MeshIntersector(AssetGroup group)
  {
  }

  @Override
  public Result intersect(Ray ray, Mode mode)
  {
    Vector3 point = new Vector3();
    if (!root.isValid() || !com.badlogic.gdx.math.Intersector.intersectRayBounds(ray, bounds, point))
    {
      return null;
    }
    return new Result(new Axis(point.x, point.y, point.z));
  }

  @Override
  public Bounds getRoot()
  {
    return root;
  }

  @Override
  public Bounds getBounds()
  {
    return bounds;
  }

  @Override
  public void update(Matrix worldTransform)
  {
    transform.set(worldTransform.values);
    place();
  }

  private void place()
  {
    bounds.inf();
    if (root.isValid())
    {
      bounds.ext(root, transform);
    }
  }

  @Override
  public Axis findNode(String name)
  {
    for (int i = 0; i < nodes.size(); i++)
    {
      if (name.equals("node" + i))
      {
        Vector3 place = new Vector3(nodes.get(i).x, nodes.get(i).y, nodes.get(i).z).mul(transform);
        return new Axis(place.x, place.y, place.z);
      }
    }
    return null;
  }

  @Override
  public void attach(Axis attached)
  {
    nodes.add(attached);
    root.ext(attached.x, attached.y, attached.z);
    place();
  }

  @Override
  public Shape getFrame()
  {
    return bounds;
  }

  @Override
  public Shape getPrimitive()
  {
    return root;
  }
}
