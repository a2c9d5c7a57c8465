// Stands in for the obfuscated outside null checks o0.a0.c.j: hands on to the Kotlin standard
// library's Intrinsics, which throw NullPointerException for a null value.
package o0.a0.c;

import kotlin.jvm.internal.Intrinsics;

public class j
{
  public static void c(Object value)
  {
    Intrinsics.checkNotNull(value);
  }

  public static void d(Object value, String expression)
  {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void e(Object value, String parameterName)
  {
    Intrinsics.checkNotNullParameter(value, parameterName);
  }
}
