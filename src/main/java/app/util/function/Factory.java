package app.util.function;

import app.ClassedException;

/**
 * Describes a higher-order function, wich creates classes to order.
 *
 * @param <Key>    key describing what to create
 * @param <Output> type of the created objects
 */
public interface Factory<Key, Output>
{
  /**
   * An exception thrown when something went wrong during object creation.
   */
  class FactoryException extends ClassedException
  {
    public FactoryException(String message)
    {
      // Every factory error reports Factory as its source class, whichever implementation threw
      // it.
      super(Factory.class, message);
    }

    /**
     * Invalid creation key detected.
     */
    public static class InvalidKeyException extends FactoryException
    {
      public InvalidKeyException(Object key)
      {
        // Calls toString on the key, so a null key throws a NullPointerException before this
        // message is built.
        super("The given Key: " + key.toString() + " does not describe a valid constructor");
      }
    }
  }
}
