package app.asset.group;

/**
 * Names an asset and the type it is loaded as.
 */
public class AssetDescriptor
{
  public final String name;
  public final Class type;
  public final boolean group;

  public AssetDescriptor(String name, Class type, boolean group)
  {
    this.name = name;
    this.type = type;
    this.group = group;
  }

  public AssetDescriptor withName(String name)
  {
    return new AssetDescriptor(name, type, group);
  }
}
