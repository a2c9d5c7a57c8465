/*
 * Builds three matrices from nine accumulated vectors, one per vector component: matrices[0] reads
 * x, matrices[1] reads y, matrices[2] reads z. Each matrix fills the same 16-slot layout from the
 * same accumulator indices scaled by the same BAND_WEIGHTS entries, so only the component read
 * differs between the three blocks. All the work happens in the constructor, and the result is
 * read through the public matrices field.
 */
package app.render.sh;

import app.graphics.geometry.space.Axis;
import app.engine.graphics.core.math.matrix.Matrix;
import d.a.e.a.collections.ObjectArrayList;

/**
 * Packs spherical harmonics coefficients into three matrices, one per vector component.
 */
public class SphericalHarmonics
{
  /**
   * Weights are chosen by position: entry 0 scales indices 4, 5, 7 and 8; entry 1 scales indices
   * 1, 2 and 3; entry 2 scales index 6; entries 3 and 4 combine indices 0 and 6 in the last slot.
   */
  public static final double[] BAND_WEIGHTS = {0.429043D, 0.511664D, 0.743125D, 0.886227D, 0.247708D};
  /**
   * Filled by the constructor in x, y, z order.
   */
  public final Matrix[] matrices = new Matrix[3];

  /**
   * Reads accumulator indices 0 through 8, so the list needs at least nine entries.
   */
  public SphericalHarmonics(ObjectArrayList<Axis> accumulator)
  {
    // Slots 1 and 4, 2 and 8, 3 and 12, 6 and 9, 7 and 13, and 11 and 14 receive equal values, so
    // the 16 entries form a symmetric 4x4 layout whether Matrix reads them by rows or by columns.
    float[] temp = new float[16];

    // Each product is computed in double and narrowed to float per slot.
    temp[0] = (float) (BAND_WEIGHTS[0] * accumulator.get(8).x);
    temp[1] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).x);
    temp[2] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).x);
    temp[3] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).x);

    temp[4] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).x);
    // The two leading diagonal slots use index 8 with opposite signs: with get(8).x = 1, slot 0
    // becomes 0.429043 and slot 5 becomes -0.429043.
    temp[5] = (float) (-BAND_WEIGHTS[0] * accumulator.get(8).x);
    temp[6] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).x);
    temp[7] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).x);

    temp[8] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).x);
    temp[9] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).x);
    temp[10] = (float) (BAND_WEIGHTS[2] * accumulator.get(6).x);
    temp[11] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).x);

    temp[12] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).x);
    temp[13] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).x);
    temp[14] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).x);
    // The last slot is the only one that mixes two indices: with get(0).x = 1 and get(6).x = 1 it
    // holds 0.886227 - 0.247708 = 0.638519.
    temp[15] = (float) (BAND_WEIGHTS[3] * accumulator.get(0).x - BAND_WEIGHTS[4] * accumulator.get(6).x);

    matrices[0] = new Matrix(temp);

    // A fresh array per matrix means no two matrices are given the same array instance, so writing
    // the y values cannot alter what matrices[0] was built from.
    temp = new float[16];

    temp[0] = (float) (BAND_WEIGHTS[0] * accumulator.get(8).y);
    temp[1] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).y);
    temp[2] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).y);
    temp[3] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).y);

    temp[4] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).y);
    temp[5] = (float) (-BAND_WEIGHTS[0] * accumulator.get(8).y);
    temp[6] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).y);
    temp[7] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).y);

    temp[8] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).y);
    temp[9] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).y);
    temp[10] = (float) (BAND_WEIGHTS[2] * accumulator.get(6).y);
    temp[11] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).y);

    temp[12] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).y);
    temp[13] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).y);
    temp[14] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).y);
    temp[15] = (float) (BAND_WEIGHTS[3] * accumulator.get(0).y - BAND_WEIGHTS[4] * accumulator.get(6).y);

    matrices[1] = new Matrix(temp);
    temp = new float[16];

    // Same layout once more, reading z for matrices[2].
    temp[0] = (float) (BAND_WEIGHTS[0] * accumulator.get(8).z);
    temp[1] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).z);
    temp[2] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).z);
    temp[3] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).z);

    temp[4] = (float) (BAND_WEIGHTS[0] * accumulator.get(4).z);
    temp[5] = (float) (-BAND_WEIGHTS[0] * accumulator.get(8).z);
    temp[6] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).z);
    temp[7] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).z);

    temp[8] = (float) (BAND_WEIGHTS[0] * accumulator.get(7).z);
    temp[9] = (float) (BAND_WEIGHTS[0] * accumulator.get(5).z);
    temp[10] = (float) (BAND_WEIGHTS[2] * accumulator.get(6).z);
    temp[11] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).z);

    temp[12] = (float) (BAND_WEIGHTS[1] * accumulator.get(3).z);
    temp[13] = (float) (BAND_WEIGHTS[1] * accumulator.get(1).z);
    temp[14] = (float) (BAND_WEIGHTS[1] * accumulator.get(2).z);
    temp[15] = (float) (BAND_WEIGHTS[3] * accumulator.get(0).z - BAND_WEIGHTS[4] * accumulator.get(6).z);

    matrices[2] = new Matrix(temp);
  }
}
