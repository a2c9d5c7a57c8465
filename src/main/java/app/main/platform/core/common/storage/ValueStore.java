package app.main.platform.core.common.storage;

import app.main.platform.core.common.values.ValueReader;
import app.main.platform.core.common.values.ValueWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value store, over one map: the store writes into it and its snapshots read from
 * it, so a snapshot sees every later put.
 */
public class ValueStore implements ValueWriter
{
  private final Map<String, Object> values = new HashMap<>();

  public class Snapshot implements ValueReader
  {
    public Boolean getBoolean(String key)
    {
      return (Boolean) values.get(key);
    }

    public boolean optBoolean(String key, boolean fallback)
    {
      Boolean value = getBoolean(key);
      return value == null ? fallback : value;
    }

    public Double getDouble(String key)
    {
      return (Double) values.get(key);
    }

    public String getString(String key)
    {
      return (String) values.get(key);
    }
  }

  public void putBoolean(String key, Boolean value)
  {
    values.put(key, value);
  }

  public void putDouble(String key, Double value)
  {
    values.put(key, value);
  }

  public void putString(String key, String value)
  {
    values.put(key, value);
  }
}
