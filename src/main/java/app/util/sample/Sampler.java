/*
 * Exposes the points a subclass computes in pointAt through both iteration and predicate
 * filtering, and both walk indices 0 to SpiralSampler.SAMPLE_SIZE - 1 (1024 points) for every
 * subclass. The one-argument filter goes through Filters.filter, which allocates a list and calls
 * back into the two-argument filter.
 */
package app.util.sample;

import app.graphics.geometry.Point;
import d.a.e.a.collections.ObjectArrayList;
import app.util.filter.Filterable;
import app.util.filter.Filters;

import java.util.Iterator;

public abstract class Sampler<V extends Point<V>> implements Iterable<V>, Filterable<V>
{
  /**
   * Called with each index from 0 up to SAMPLE_SIZE - 1 by filter and by the iterator.
   */
  abstract public Point pointAt(int index);

  @Override
  public ObjectArrayList filter(Filterable.Predicate predicate)
  {
    return Filters.filter(this, predicate);
  }

  @Override
  public ObjectArrayList filter(Filterable.Predicate predicate, ObjectArrayList result)
  {
    // Tests the same SAMPLE_SIZE indices that iteration covers, so filtering and iterating see the
    // same points.
    for (int i = 0; i < SpiralSampler.SAMPLE_SIZE; i++)
    {
      final Point point = this.pointAt(i);
      if (predicate.test(point))
      {
        result.add(point);
      }
    }

    return result;
  }

  /**
   * Iterates over the sampler's points in index order.
   */
  public static final class SampleIterator<V extends Point<V>> implements Iterator
  {
    public int index = 0;
    public final Sampler<? extends V> points;

    public SampleIterator(Sampler<? extends V> points)
    {
      this.points = points;
    }

    @Override
    public boolean hasNext()
    {
      return index < SpiralSampler.SAMPLE_SIZE;
    }

    @Override
    public Object next()
    {
      // Returns the point at the current index and then advances it, so the first call yields
      // pointAt(0).
      return points.pointAt(index++);
    }
  }

  @Override
  public Iterator<V> iterator()
  {
    // Each call creates a new iterator starting at index 0, so separate iterations do not affect
    // one another.
    return new SampleIterator<>(this);
  }
}
