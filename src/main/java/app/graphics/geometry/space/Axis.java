/*
 * A mutable 3D vector whose setters all go through set(x, y, z) and return this for chaining. That
 * same call keeps depth equal to z.
 */
package app.graphics.geometry.space;

import app.graphics.geometry.Point;
import app.graphics.geometry.plane.Vector2;

/**
 * A 3-component float vector.
 */
public class Axis implements Point<Axis>
{
  public static final Axis X = new Axis(1f, 0f, 0f);
  public static final Axis Y = new Axis(0f, 1f, 0f);

  public float x;
  public float y;
  public float z;
  /**
   * The z extent given to {@link #set(float, float, float)}, read where the vector holds a size.
   */
  public float depth;

  public Axis(float x, float y, float z)
  {
    set(x, y, z);
  }

  /**
   * One value fills all three components, so new Axis(2f) scales evenly by 2.
   */
  public Axis(float value)
  {
    set(value);
  }

  public Axis(Axis other)
  {
    // Copies the components through set, so depth follows the other's z.
    this(other.x, other.y, other.z);
  }

  public Axis(Vector2 vector, float z)
  {
    this(vector.x, vector.y, z);
  }

  public Axis set(float x, float y, float z)
  {
    this.x = x;
    this.y = y;
    // The chained assignment keeps depth equal to z; e.g. new Axis(0f, 0f, 3f) has depth 3, and
    // add and sub update both.
    this.z = this.depth = z;
    return this;
  }

  public Axis set(float value)
  {
    return set(value, value, value);
  }

  public Axis clear()
  {
    return set(0f);
  }

  public Axis add(Axis other)
  {
    return set(x + other.x, y + other.y, z + other.z);
  }

  public Axis sub(Axis other)
  {
    return set(x - other.x, y - other.y, z - other.z);
  }

  @Override
  public String toString()
  {
    return "(" + x + ", " + y + ", " + z + ")";
  }
}
