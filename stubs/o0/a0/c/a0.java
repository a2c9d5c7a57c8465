// Stands in for the obfuscated outside helper o0.a0.c.a0: a class's Kotlin class, from the Kotlin
// standard library's Reflection.
package o0.a0.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class a0
{
  public static KClass a(Class<?> javaClass)
  {
    return Reflection.getOrCreateKotlinClass(javaClass);
  }
}
