/*
 * A mutable 2D point with public float coordinates; toString prints it like (4.0, 0.0).
 */
package app.graphics.geometry.plane;

import app.graphics.geometry.Point;

public class Vector2 implements Point<Vector2>
{
  public float x;
  public float y;

  public Vector2(float x, float y)
  {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString()
  {
    return "(" + x + ", " + y + ")";
  }
}
