package app.engine.graphics.core.entity;

import app.ClassedException;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the scene tree that holds at most one component of each type id.
 */
public class Entity
{
  private final Entity parent;
  private final Map<Integer, Component> components = new HashMap<>();

  /**
   * The parent is null at the root.
   */
  public Entity(Entity parent)
  {
    this.parent = parent;
  }

  public Entity getParent()
  {
    return parent;
  }

  /**
   * Replaces a component of the same type id.
   */
  public void attach(Component component)
  {
    components.put(component.getId(), component);
  }

  /**
   * Null when the entity has no component of that type.
   */
  public Component getComponent(int id)
  {
    return components.get(id);
  }

  public Component requireComponent(int id)
  {
    Component component = components.get(id);
    if (component == null)
    {
      throw new ClassedException(Entity.class, "The entity has no component of type " + id);
    }
    return component;
  }
}
