package app.asset.group;

import app.asset.material.Material;
import app.graphics.render.Renderable;
import d.a.e.a.collections.ObjectArrayList;

import java.util.Collection;

public class AssetGroup extends AssetDescriptor
{
  /**
   * Appended to the group name so that every group gets a distinct name.
   */
  public static int counter = 0;

  /**
   * Assets belonging to this group.
   */
  public final ObjectArrayList<Renderable> assets = new ObjectArrayList<>(16);

  public AssetGroup(String name, Renderable... assets)
  {
    // The shared counter goes up on every construction, so two groups named "a" become "a_0" and
    // "a_1".
    super(name + "_" + counter++, Material.class, true);

    this.assets.addArray(assets);
  }

  @Override
  public AssetDescriptor withName(String name)
  {
    // The copy gets the next counter suffix appended to the given name, so its name never equals
    // that name exactly.
    return new AssetGroup(name, this.assets);
  }

  public AssetGroup(String name, Collection<Renderable> assets)
  {
    super(name + "_" + counter++, Material.class, true);
    this.assets.addAll(assets);
  }
}
