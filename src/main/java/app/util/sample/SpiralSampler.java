package app.util.sample;

import app.graphics.geometry.Point;
import app.graphics.geometry.plane.Vector2;

/**
 * Samples points on a disc of the given radius along a sunflower (golden angle) spiral.
 */
public class SpiralSampler extends Sampler<Vector2>
{
  static final int SAMPLE_SIZE = 1024;

  /**
   * Golden angle
   */
  public static final double goldenAngle = Math.PI * (3 - Math.sqrt(5));

  public final float radius;

  /**
   * @param radius radius of the sampled disc
   * @param scale  unused
   */
  public SpiralSampler(float radius, int scale)
  {
    this.radius = radius;
  }

  @Override
  public Point pointAt(final int index)
  {
    // Taking the square root spreads points evenly over the disc's area. Index 256 of 1024 lands
    // at half the radius, and index 0 is the center.
    final float radius = this.radius * (float) Math.sqrt((float) index / SAMPLE_SIZE);
    // Each index turns a further golden angle, about 2.4 radians, so successive points do not form
    // radial rows.
    final float phi = (float) (index * goldenAngle);

    final double probeX = radius * Math.cos(phi);
    final double probeY = radius * Math.sin(phi);

    return new Vector2((float) probeX, (float) probeY);
  }
}
