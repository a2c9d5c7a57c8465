package app.engine.graphics.core.entity.resource;

/**
 * The type id of resource components.
 */
public final class ResourceComponentType
{
  public static final int ID = 2;
}
