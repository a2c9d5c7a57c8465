package app.engine.graphics.core.entity.resource;

import app.asset.AssetManager;
import app.asset.group.AssetGroup;
import app.engine.graphics.core.entity.Component;
import d.a.e.a.collections.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Loads the resources of an entity, one of each type per asset group.
 */
public class ResourceComponent implements Component
{
  private final Map<Pair<Class<?>, AssetGroup>, Object> loaded = new HashMap<>();

  /**
   * The first load of a type for a group builds it through its constructor that takes the group;
   * later loads hand back the same object.
   */
  public <Type> Supplier<Type> load(Class<Type> type, AssetGroup group)
  {
    Pair<Class<?>, AssetGroup> key = new Pair<>(type, group);
    if (!loaded.containsKey(key))
    {
      try
      {
        loaded.put(key, type.getConstructor(AssetGroup.class).newInstance(group));
      }
      catch (ReflectiveOperationException e)
      {
        throw new AssetManager.AssetException.LoadException(group, e);
      }
    }
    Type resource = type.cast(loaded.get(key));
    return () -> resource;
  }

  @Override
  public int getId()
  {
    return ResourceComponentType.ID;
  }

  @Override
  public void onInit()
  {
  }

  @Override
  public void onUpdate()
  {
  }

  @Override
  public void onRelease()
  {
  }

  @Override
  public void dispose()
  {
  }
}
