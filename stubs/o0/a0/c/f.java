// Stands in for the obfuscated outside function type o0.a0.c.f: a completion function, the Kotlin
// standard library's Function0 returning Unit, as AnimationBuilder takes it.
package o0.a0.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface f extends Function0<Unit>
{
}
