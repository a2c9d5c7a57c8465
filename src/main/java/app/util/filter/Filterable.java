package app.util.filter;

import d.a.e.a.collections.ObjectArrayList;

/**
 * Elements are reached only through predicate filtering. The two-argument form lets the caller
 * supply the list that receives the results.
 */
public interface Filterable<DataType>
{
  /**
   * Filters current implementation for data with given predicate
   *
   * @param predicate check an element has to pass
   * @param <Output>  type of the collected elements
   */
  <Output extends DataType> ObjectArrayList<Output> filter(Predicate<DataType> predicate);

  /**
   * Filters data from current implementation using given predicate
   *
   * @param predicate check an element has to pass
   * @param result    list the passing elements are added to
   * @param <Output>  type of the collected elements
   *
   * @return {@code result}
   */
  @SuppressWarnings("unchecked")
  <Output extends DataType> ObjectArrayList<Output> filter(Predicate<DataType> predicate, ObjectArrayList<Output> result);

  /**
   * Performs a given check using {@code test()}
   *
   * @param <Data> type of the checked data
   */
  @FunctionalInterface
  interface Predicate<Data>
  {
    /**
     * Returning true keeps the element in the result.
     */
    boolean test(final Data other);
  }
}
