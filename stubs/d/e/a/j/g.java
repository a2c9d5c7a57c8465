// Stands in for the obfuscated outside enum d.e.a.j.g: the XML attributes that its parser knows,
// by their lower-case names, and UNSUPPORTED for any other name.
package d.e.a.j;

import java.util.Locale;

public enum g
{
  ID,
  X,
  Y,
  WIDTH,
  HEIGHT,
  UNSUPPORTED;

  public static g fromString(String name)
  {
    for (g attribute : values())
    {
      if (attribute.name().toLowerCase(Locale.ROOT).equals(name))
      {
        return attribute;
      }
    }
    return UNSUPPORTED;
  }
}
