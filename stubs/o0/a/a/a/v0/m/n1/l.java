// Stands in for the obfuscated outside type o0.a.a.a.v0.m.n1.l: a marker that callers' nodes
// implement; its objects are only printed.
package o0.a.a.a.v0.m.n1;

public interface l
{
}
