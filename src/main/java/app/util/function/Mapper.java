package app.util.function;

/**
 * Maps {@code DataType} to itself.
 *
 * @param <DataType> Data type to map
 */
public interface Mapper<DataType>
{
  /**
   * Input and output share one type, so mappings can be chained.
   */
  DataType map(DataType currentObject);
}
