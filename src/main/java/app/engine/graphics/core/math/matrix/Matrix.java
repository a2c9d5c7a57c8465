package app.engine.graphics.core.math.matrix;

/**
 * A 4x4 float matrix, stored column-major in {@code values}.
 */
public class Matrix
{
  public static final Matrix IDENTITY = new Matrix(new float[]{1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f});

  public final float[] values;

  /**
   * Keeps the given array as its storage.
   */
  public Matrix(float[] values)
  {
    this.values = values;
  }
}
