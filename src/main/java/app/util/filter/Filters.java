package app.util.filter;

import d.a.e.a.collections.ObjectArrayList;

public final class Filters
{
  public static ObjectArrayList filter(Filterable filterable, Filterable.Predicate predicate)
  {
    // Starts the result list with room for 16 elements. The filterable fills that list and returns
    // it.
    return filterable.filter(predicate, new ObjectArrayList(16));
  }

  /**
   * Collects every element of {@code elements} that passes {@code predicate} into a new list.
   *
   * @param predicate check an element has to pass
   * @param elements  elements to filter
   * @param <DataType> type of the elements
   *
   * @return the elements that passed the check
   */
  public static <DataType> ObjectArrayList<DataType> filterIterable(Filterable.Predicate<DataType> predicate, Iterable<DataType> elements)
  {
    ObjectArrayList<DataType> result = new ObjectArrayList<>(16);

    // Keeps iteration order. An empty iterable gives a new empty list, never null.
    for (final DataType element : elements)
    {
      if (predicate.test(element))
      {
        result.add(element);
      }
    }

    return result;
  }
}
