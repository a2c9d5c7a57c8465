package app;

/**
 * Unchecked exception that keeps the class its subclass names as the source of the error.
 */
public class ClassedException extends RuntimeException
{
  public final Class<?> source;

  public ClassedException(Class<?> source, String message)
  {
    super(message);
    this.source = source;
  }

  public ClassedException(Class<?> source, String message, Throwable cause)
  {
    super(message, cause);
    this.source = source;
  }
}
