/*
 * Sorts the first size slots ascending by the comparator and leaves later slots untouched. It
 * first builds a max-heap, then repeatedly swaps the largest element to the end and shrinks the
 * heap by one.
 */
package app.engine.base.core.util.sort.array.heap.impl;

import java.util.Comparator;

/**
 * In-place heap sort of the first {@code size} slots of an array.
 */
public final class CustomHeapSort
{
  public static void sort(Object[] elements, int size, Comparator comparator)
  {
    // Starts at the last parent, e.g. index 1 when size is 5; sizes 0 and 1 skip both loops.
    for (int root = size / 2 - 1; root >= 0; root--)
    {
      siftDown(elements, root, size, comparator);
    }
    for (int end = size - 1; end > 0; end--)
    {
      final Object largest = elements[0];
      elements[0] = elements[end];
      elements[end] = largest;
      siftDown(elements, 0, end, comparator);
    }
  }

  private static void siftDown(Object[] elements, int root, int end, Comparator comparator)
  {
    while (2 * root + 1 < end)
    {
      int child = 2 * root + 1;
      if (child + 1 < end && comparator.compare(elements[child], elements[child + 1]) < 0)
      {
        child++;
      }
      // A root that is not smaller than its larger child stops the sift, since the subtree below
      // is already a heap.
      if (comparator.compare(elements[root], elements[child]) >= 0)
      {
        return;
      }
      final Object swapped = elements[root];
      elements[root] = elements[child];
      elements[child] = swapped;
      root = child;
    }
  }
}
