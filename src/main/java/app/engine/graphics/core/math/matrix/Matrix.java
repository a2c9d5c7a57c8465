/*
 * Holds a 4x4 transform whose storage is the public values array. It is built from raw values, a
 * copy of another matrix, or a rotation, translation and scale. set and multiply write into that
 * existing array, so every holder of the array sees the change.
 */
package app.engine.graphics.core.math.matrix;

import app.engine.graphics.core.math.vector.tuple.Vector4;
import app.graphics.geometry.space.Axis;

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

  public Matrix()
  {
    // Copies IDENTITY's array, so changing this matrix leaves the shared constant unchanged.
    this(IDENTITY);
  }

  public Matrix(Matrix other)
  {
    this(other.values.clone());
  }

  /**
   * Translation x rotation x scale, the rotation given as the quaternion (x, y, z, w).
   */
  public Matrix(Vector4 rotation, Axis translation, Axis scale)
  {
    // With the zero quaternion every rotation product is 0, so the upper 3x3 is just the scale on
    // its diagonal; e.g. scale 2 with translation (1, 0, 0) gives diagonal 2, 2, 2 and values[12]
    // = 1.
    this(new float[16]);
    float x = rotation.x, y = rotation.y, z = rotation.z, w = rotation.w;
    values[0] = (1f - 2f * (y * y + z * z)) * scale.x;
    values[1] = 2f * (x * y + z * w) * scale.x;
    values[2] = 2f * (x * z - y * w) * scale.x;
    values[4] = 2f * (x * y - z * w) * scale.y;
    values[5] = (1f - 2f * (x * x + z * z)) * scale.y;
    values[6] = 2f * (y * z + x * w) * scale.y;
    values[8] = 2f * (x * z + y * w) * scale.z;
    values[9] = 2f * (y * z - x * w) * scale.z;
    values[10] = (1f - 2f * (x * x + y * y)) * scale.z;
    values[12] = translation.x;
    values[13] = translation.y;
    values[14] = translation.z;
    values[15] = 1f;
  }

  public void set(float[] values)
  {
    // Copies exactly 16 entries into the kept array, so a shorter source throws.
    System.arraycopy(values, 0, this.values, 0, 16);
  }

  public void setIdentity()
  {
    set(IDENTITY.values);
  }

  /**
   * Makes this matrix this x other.
   */
  public void multiply(Matrix other)
  {
    // A fresh array collects the sums, so m.multiply(m) still reads the old entries; e.g. scale 2
    // at (1, 0, 0) times translation (0, 0, 3) gives translation (1, 0, 6).
    float[] product = new float[16];
    for (int column = 0; column < 4; column++)
    {
      for (int row = 0; row < 4; row++)
      {
        for (int k = 0; k < 4; k++)
        {
          product[column * 4 + row] += values[k * 4 + row] * other.values[column * 4 + k];
        }
      }
    }
    set(product);
  }
}
