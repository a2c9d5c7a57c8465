package app.main.platform.core.common.values;

/**
 * Stores the app's values by key; a later put replaces the key's value.
 */
public interface ValueWriter
{
  void putBoolean(String key, Boolean value);

  void putDouble(String key, Double value);

  void putString(String key, String value);
}
