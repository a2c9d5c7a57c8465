/*
 * Four public float components, zero until set; set writes all four and returns this for chaining.
 */
package app.engine.graphics.core.math.vector.tuple;

/**
 * A 4-component float vector.
 */
public class Vector4
{
  public float x;
  public float y;
  public float z;
  public float w;

  public Vector4 set(float x, float y, float z, float w)
  {
    this.x = x;
    this.y = y;
    this.z = z;
    this.w = w;
    return this;
  }
}
