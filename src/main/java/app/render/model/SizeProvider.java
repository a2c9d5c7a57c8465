package app.render.model;

import app.asset.Asset;
import app.asset.group.AssetDescriptor;
import app.graphics.geometry.plane.Vector2;
import app.graphics.geometry.space.Axis;
import d.a.e.a.collections.ObjectArrayList;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Holds one outline three ways: the given 2d vertices, 3d copies in the z = 0 plane, and 3d copies
 * centered on their bounding box.
 */
public class SizeProvider implements Asset
{
  public final AssetDescriptor descriptor;
  public final ObjectArrayList<Vector2> vertices;

  public final ObjectArrayList<Axis> copies;
  public final ObjectArrayList<Axis> centered;

  public String name;

  public SizeProvider(AssetDescriptor descriptor, String name, ObjectArrayList<Vector2> vertices)
  {
    this.descriptor = descriptor;
    this.name = name;
    this.vertices = vertices;

    // copies and translated come from separate copyVertices calls, so centering translated leaves
    // copies and vertices at their original positions.
    this.copies = this.copyVertices();

    ObjectArrayList<Axis> translated = this.copyVertices();

    // Move the vertices so that the center of their bounding box lies at the origin
    final BoundingBox bounds = new BoundingBox();
    // Resets the box so the first ext sets both corners. With no vertices the loops below do
    // nothing.
    bounds.inf();

    for (final Axis vertice : translated)
    {
      bounds.ext(vertice.x, vertice.y, vertice.z);
    }

    // This is the bounding-box center, not the mean: x values 0, 1 and 4 center at 2.
    final Axis center = new Axis(bounds.getCenterX(), bounds.getCenterY(), bounds.getCenterZ());

    for (final Axis vertice : translated)
    {
      vertice.sub(center);
    }

    this.centered = translated;
  }

  /**
   * Computes the size of the bounding box of a given points collection.
   *
   * @param collection a collection of vertices describing an object
   *
   * @return an {@code Axis} object holding the object's width, height and depth.
   */
  public static Axis sizeOf(ObjectArrayList<Axis> collection)
  {
    final BoundingBox bounds = new BoundingBox();
    final Axis result = new Axis(0f);

    // The result holds extents. For example, points (1,2,0) and (4,6,0) give (3,4,0).
    bounds.inf();

    for (final Axis vertice : collection)
    {
      bounds.ext(vertice.x, vertice.y, vertice.z);
    }

    result.set(bounds.getWidth(), bounds.getHeight(), bounds.getDepth());

    return result;
  }

  /**
   * Mirrors a vertice collection: {@code MIRROR_MODE_X} negates y, {@code MIRROR_MODE_Y} negates x.
   * The mirrored vertices are returned in reverse order.
   *
   * @param vertices unmirrored vertices
   * @param axis     axis to mirror
   *
   * @return mirrored vertices
   */
  public static ObjectArrayList<Axis> mirror(ObjectArrayList<Axis> vertices, MirrorAxis axis)
  {
    ObjectArrayList<Axis> mirrored = new ObjectArrayList<>(16);
    // An empty input yields a new empty list, never the input itself.
    if (!vertices.isEmpty())
    {
      for (final Axis p : vertices)
      {
        final Axis v = new Axis(p);

        switch (axis)
        {
          case MIRROR_MODE_X:
            v.y *= -1.0f;
            break;
          case MIRROR_MODE_Y:
            v.x *= -1.0f;
            break;
        }

        mirrored.add(v);
      }

      // Reverse the order of the mirrored vertices
      final Object[] points = mirrored.toArray();
      for (int i = 0; i < mirrored.size; i++)
      {
        mirrored.elements[mirrored.size - i - 1] = points[i];
      }
    }

    return mirrored;
  }

  /**
   * Translates all ponts of given collection by a vector, provided by {@code translation}.
   *
   * @param collection  points to be translated
   * @param translation vector, represents translation
   *
   * @return collection of translated vertices
   */
  public static ObjectArrayList<Axis> translate(ObjectArrayList<Axis> collection, Axis translation)
  {
    // Always returns a new list. An empty collection gives an empty list.
    final ObjectArrayList<Axis> result = new ObjectArrayList<>(16);

    for (final Axis point : collection)
    {
      final Axis translated = new Axis(point);
      translated.add(translation);
      result.add(translated);
    }

    return result;
  }

  @Override
  public AssetDescriptor getDescriptor()
  {
    return descriptor;
  }

  @Override
  public void dispose()
  {
    // vertices is the list passed to the constructor, so its owner sees it emptied too.
    this.centered.clear();
    this.copies.clear();
    this.vertices.clear();
  }

  /**
   * Copies the 2d vertices into 3d points lying in the z = 0 plane.
   *
   * @return the copied vertices
   */
  public final ObjectArrayList<Axis> copyVertices()
  {
    final ObjectArrayList<Axis> result = new ObjectArrayList<>(16);

    for (final Vector2 vector : vertices)
    {
      // Every copy has z = 0, so sizeOf reports a depth of 0 for any non-empty list built here.
      result.add(new Axis(vector, 0f));
    }

    return result;
  }

  /**
   * Modes of plane projection-mirroring
   */
  public enum MirrorAxis
  {
    MIRROR_MODE_X, MIRROR_MODE_Y
  }
}
