// Stands in for the obfuscated outside message o0.a.a.a.v0.e.q: numbered fields, built by its
// builder q.c, which merges another message's fields over the ones it holds.
package o0.a.a.a.v0.e;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class q
{
  public final Map<Integer, Object> fields;

  public q(Map<Integer, Object> fields)
  {
    this.fields = Collections.unmodifiableMap(new TreeMap<>(fields));
  }

  /**
   * A builder that starts from the message's fields.
   */
  public static c C(q message)
  {
    return new c().k(message);
  }

  public static final class c
  {
    private final Map<Integer, Object> fields = new TreeMap<>();

    public c k(q other)
    {
      fields.putAll(other.fields);
      return this;
    }

    public q n()
    {
      return new q(fields);
    }
  }
}
