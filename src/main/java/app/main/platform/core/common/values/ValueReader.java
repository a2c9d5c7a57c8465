package app.main.platform.core.common.values;

/**
 * Reads the app's stored values by key; a key with no value gives null.
 */
public interface ValueReader
{
  Boolean getBoolean(String key);

  /**
   * The stored value, or fallback when the key holds none.
   */
  boolean optBoolean(String key, boolean fallback);

  Double getDouble(String key);

  String getString(String key);
}
