/*
 * Tests the shared core helpers, mostly the ObjectArrayList collection. The list tests cover
 * editing, how capacity grows, removal that swaps in the last element, iterator removal, bounds
 * checks, self-referencing bulk calls, nulls and sorting. Other tests cover Pair, the spiral
 * sampler with Filters, exceptions that record their source class, AssetGroup name suffixes,
 * SizeProvider outline maths and SphericalHarmonics matrices. The listOf helper starts each list
 * at capacity 0 so that growth is exercised.
 */
package core;

import static org.junit.Assert.*;

import app.ClassedException;
import app.asset.AssetManager;
import app.asset.group.AssetDescriptor;
import app.asset.group.AssetGroup;
import app.graphics.geometry.plane.Vector2;
import app.graphics.geometry.space.Axis;
import app.render.model.SizeProvider;
import app.render.sh.SphericalHarmonics;
import app.util.filter.Filters;
import app.util.function.Factory;
import app.util.sample.SpiralSampler;
import d.a.e.a.collections.ObjectArrayList;
import d.a.e.a.collections.Pair;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import org.junit.Test;

public class CoreLibraryTest
{
  private static ObjectArrayList<Integer> listOf(Integer... values)
  {
    ObjectArrayList<Integer> list = new ObjectArrayList<>(0);
    list.addArray(values);
    return list;
  }

  @Test
  public void listOperations()
  {
    ObjectArrayList<Integer> list = listOf(1, 2, 3);
    list.add(0, 9);
    list.addAll(Arrays.asList(4, 5));
    // toString writes each element followed by ", " inside "[ " and " ]", so the text always ends
    // with a double space before the bracket.
    assertEquals("[ 9, 1, 2, 3, 4, 5,  ]", list.toString());
    // set returns the element it replaced.
    assertEquals(Integer.valueOf(2), list.set(2, 7));
    assertEquals(Integer.valueOf(7), list.get(2));
    assertEquals(3, list.indexOf(3));
    assertTrue(list.contains(5));
    assertEquals(Integer.valueOf(1), list.remove(1));
    assertEquals("[ 9, 7, 3, 4, 5,  ]", list.toString());
    // Returns true because at least one element was removed.
    assertTrue(list.removeAll(Arrays.asList(3, 9)));
    assertEquals(Arrays.asList(7, 4, 5), Arrays.asList(list.toArray()));
    assertEquals(Arrays.asList(4, 5), Arrays.asList(list.subList(1, 3).toArray()));
    // filter builds a new list of the matching elements and leaves the source list alone.
    assertEquals(Arrays.asList(4, 5), Arrays.asList(list.filter(v -> (Integer) v < 6).toArray()));
    list.clear();
    assertTrue(list.isEmpty());
  }

  @Test
  public void growthRemovalOrderAndBounds()
  {
    ObjectArrayList<Integer> list = new ObjectArrayList<>(0);
    list.add(1);
    // The first add to a zero-capacity list grows the backing array to 8.
    assertEquals(8, list.elements.length);
    ObjectArrayList<Integer> full = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
    full.add(16);
    // Adding a 17th element to a list holding 16 grows the array to 28 slots.
    assertEquals(28, full.elements.length);
    // Called with a count below the current size, grow cuts the list down to its first 3 elements.
    full.grow(3);
    assertEquals("[ 0, 1, 2,  ]", full.toString());

    ObjectArrayList<String> swapped = new ObjectArrayList<>(4);
    swapped.addArray(new String[]{"a", "b", "c", "d"});
    // Removing by value moves the last element into the freed slot, so a, b, c, d becomes a, d, c
    // and order is not kept.
    swapped.remove("b");
    assertEquals("[ a, d, c,  ]", swapped.toString());
    Iterator<String> it = swapped.iterator();
    it.next();
    // Removing "a" moves the last element, c, into slot 0; the iterator then visits that slot
    // again, so next() returns "c" and not "d".
    it.remove();
    assertEquals("c", it.next());
    assertEquals("[ c, d,  ]", swapped.toString());

    Collections.swap(swapped, 0, 1);
    assertEquals("[ d, c,  ]", swapped.toString());
    // An index equal to size is out of range for get, set and remove, while add accepts at most
    // size, so add(3) on two elements fails.
    assertThrows(IndexOutOfBoundsException.class, () -> swapped.get(2));
    assertThrows(IndexOutOfBoundsException.class, () -> swapped.set(2, "x"));
    assertThrows(IndexOutOfBoundsException.class, () -> swapped.remove(2));
    assertThrows(IndexOutOfBoundsException.class, () -> swapped.add(3, "x"));
    // checkRange throws even when all three of its arguments are equal.
    assertThrows(IndexOutOfBoundsException.class, () -> ObjectArrayList.checkRange(4, 4, 4));
  }

  @Test
  public void listOfItselfNullElementsAndShortArrays()
  {
    ObjectArrayList<Integer> list = listOf(1, 2);
    // Adding the list to itself copies its elements once, doubling 1, 2 to 1, 2, 1, 2 without
    // looping.
    assertTrue(list.addAll(list));
    assertEquals("[ 1, 2, 1, 2,  ]", list.toString());
    ObjectArrayList<Integer> same = listOf(1, 2, 1, 2);
    // Removing the list from itself empties it completely.
    assertTrue(same.removeAll(same));
    assertTrue(same.isEmpty());
    list.add(null);
    assertEquals("[ 1, 2, 1, 2, null,  ]", list.toString());
    // A zero-length array argument still comes back sized to the list, with the null kept in
    // place.
    Integer[] copy = (Integer[]) list.toArray(new Integer[0]);
    assertEquals(Arrays.asList(1, 2, 1, 2, null), Arrays.asList(copy));
  }

  @Test
  public void heapSortSortsOnlyTheUsedSlots()
  {
    ObjectArrayList<Integer> list = listOf(5, 3, 9, 3, 1, 5, 0);
    // Sorting covers only the first size slots, so spare capacity does not join the sort;
    // duplicates such as 3, 3 and 5, 5 stay side by side.
    list.sort(Comparator.naturalOrder());
    assertEquals(Arrays.asList(0, 1, 3, 3, 5, 5, 9), Arrays.asList(list.toArray()));
    ObjectArrayList<Integer> distinct = listOf(4, 2, 8, 6);
    distinct.sort(Comparator.reverseOrder());
    assertEquals(Arrays.asList(8, 6, 4, 2), Arrays.asList(distinct.toArray()));
    // Sorting leaves size unchanged.
    assertEquals(4, distinct.size);
  }

  @Test
  public void pairEqualityHashAndText()
  {
    // Equality also holds when a component is null.
    assertEquals(new Pair<>("a", null), new Pair<>("a", null));
    assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
    // An anonymous subclass with equal components is not equal, so the class must match too.
    assertNotEquals(new Pair<>("a", 1), new Pair<String, Integer>("a", 1) { });
    assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
    assertEquals("<a :: 1>", new Pair<>("a", 1).toString());
  }

  @Test
  public void spiralSamplerPointsIterationAndFilters()
  {
    SpiralSampler sampler = new SpiralSampler(2f, 1);
    // Point 0 lies at the centre.
    Vector2 center = (Vector2) sampler.pointAt(0);
    assertEquals(0f, center.x, 0f);
    Vector2 half = (Vector2) sampler.pointAt(256);
    // Point 256 lies at distance 1 from the centre.
    assertEquals(1.0, Math.hypot(half.x, half.y), 1e-5);
    int count = 0;
    for (Object point : sampler)
    {
      count++;
    }
    // Iterating the sampler yields 1024 points.
    assertEquals(1024, count);
    // Exactly 256 points fall strictly inside distance 1, which agrees with point 256 sitting on
    // that circle.
    assertEquals(256, Filters.filter(sampler, p -> Math.hypot(((Vector2) p).x, ((Vector2) p).y) < 0.9999).size());
    assertEquals(Arrays.asList(2, 3), Arrays.asList(Filters.filterIterable(v -> v > 1, listOf(1, 2, 3)).toArray()));
  }

  @Test
  public void errorsKeepTheirSourceClassAndMessage()
  {
    ClassedException keyError = new Factory.FactoryException.InvalidKeyException("box");
    assertEquals(Factory.class, keyError.source);
    // Both the source class and the message carry the failing key.
    assertEquals("The given Key: box does not describe a valid constructor", keyError.getMessage());
    RuntimeException cause = new RuntimeException();
    AssetDescriptor descriptor = new AssetDescriptor("mesh", Object.class, false);
    ClassedException loadError = new AssetManager.AssetException.LoadException(descriptor, cause);
    // The cause passed in is kept as-is, and the source records AssetManager.
    assertSame(cause, loadError.getCause());
    assertEquals(AssetManager.class, loadError.source);
    assertEquals("The asset \"mesh\" is not registered in this asset manager",
        new AssetManager.AssetException.UnregisteredAssetException(descriptor, cause).getMessage());
  }

  @Test
  public void assetGroupsGetCounterSuffixes()
  {
    // The counter is static and shared by every group, so it is reset here to make the suffixes
    // predictable.
    AssetGroup.counter = 0;
    AssetGroup group = new AssetGroup("a");
    assertEquals("a_0", group.name);
    // Each group takes the next counter value, so a_0 is followed by b_1; withName builds a new
    // AssetGroup.
    assertEquals("b_1", group.withName("b").name);
    assertTrue(group.withName("b") instanceof AssetGroup);
  }

  @Test
  public void sizeProviderOutlines()
  {
    ObjectArrayList<Vector2> outline = new ObjectArrayList<>(4);
    outline.addArray(new Vector2[]{new Vector2(0f, 0f), new Vector2(1f, 2f), new Vector2(4f, 6f)});
    SizeProvider provider = new SizeProvider(null, "outline", outline);
    // copies lifts each 2D point into an Axis with z set to 0.
    assertEquals("[ (0.0, 0.0, 0.0), (1.0, 2.0, 0.0), (4.0, 6.0, 0.0),  ]", provider.copies.toString());
    // centered subtracts the bounding box centre: x spans 0 to 4 and y spans 0 to 6, so the centre
    // is (2, 3) and (0, 0) becomes (-2, -3).
    assertEquals("[ (-2.0, -3.0, 0.0), (-1.0, -1.0, 0.0), (2.0, 3.0, 0.0),  ]", provider.centered.toString());
    Axis size = SizeProvider.sizeOf(provider.copies);
    assertEquals("(4.0, 6.0, 0.0)", size.toString());
    ObjectArrayList<Axis> deep = new ObjectArrayList<>(2);
    deep.add(new Axis(0f, 0f, -1f));
    deep.add(new Axis(0f, 0f, 2f));
    // Depth is the extent along z, from -1 to 2, which gives 3.
    assertEquals(3f, SizeProvider.sizeOf(deep).depth, 0f);
    // MIRROR_MODE_X negates y and reverses the point order, so (4, 6) comes first as (4, -6); the
    // zero point becomes -0.0.
    assertEquals("[ (4.0, -6.0, 0.0), (1.0, -2.0, 0.0), (0.0, -0.0, 0.0),  ]",
        SizeProvider.mirror(provider.copies, SizeProvider.MirrorAxis.MIRROR_MODE_X).toString());
    // MIRROR_MODE_Y negates x instead, also in reversed order.
    assertEquals("[ (-4.0, 6.0, 0.0), (-1.0, 2.0, 0.0), (-0.0, 0.0, 0.0),  ]",
        SizeProvider.mirror(provider.copies, SizeProvider.MirrorAxis.MIRROR_MODE_Y).toString());
    // Translation adds the given Axis to every point, here 1 on each component.
    assertEquals("[ (1.0, 1.0, 1.0), (2.0, 3.0, 1.0), (5.0, 7.0, 1.0),  ]",
        SizeProvider.translate(provider.copies, new Axis(1f)).toString());
    // dispose empties the outline list it was given and its own centered list.
    provider.dispose();
    assertTrue(outline.isEmpty());
    assertTrue(provider.centered.isEmpty());
  }

  @Test
  public void sphericalHarmonicsPackOneMatrixPerComponent()
  {
    ObjectArrayList<Axis> coefficients = new ObjectArrayList<>(9);
    for (int i = 0; i < 9; i++)
    {
      // Coefficient i holds (i, 10i, 100i), so each colour component scales the same pattern by 1,
      // 10 or 100.
      coefficients.add(new Axis(i, 10 * i, 100 * i));
    }
    SphericalHarmonics harmonics = new SphericalHarmonics(coefficients);
    // Matrix 0 is built from the x components only.
    float[] x = harmonics.matrices[0].values;
    // Entries are constants times particular coefficients: entries 0 and 5 use coefficient 8 with
    // opposite signs, and entry 15 uses coefficient 6.
    assertEquals(0.429043f * 8, x[0], 1e-5f);
    assertEquals(-0.429043f * 8, x[5], 1e-5f);
    // Entries 1 and 4 are mirrored positions of the 4x4 matrix and must be equal.
    assertEquals(x[1], x[4], 0f);
    assertEquals(-0.247708f * 6, x[15], 1e-5f);
    // Because the y components are ten times the x ones, matrix 1 is matrix 0 scaled by 10, and
    // matrix 2 by 100.
    assertEquals(10 * x[7], harmonics.matrices[1].values[7], 1e-4f);
    assertEquals(100 * x[11], harmonics.matrices[2].values[11], 1e-3f);
    // Each component gets its own value array, not a shared one.
    assertNotSame(harmonics.matrices[0].values, harmonics.matrices[1].values);
  }
}
