package app.util.function;

/**
 * Accepts {@code DataType}.
 *
 * @param <DataType> Data type to accept and possibly use in some other way
 */
public interface Acceptor<DataType>
{
  /**
   * Nothing is returned, so the caller cannot tell how the object was used.
   */
  void accept(DataType object);
}
