package app.engine.graphics.core.entity;

/**
 * A part of an entity, found on it by its type id.
 */
public interface Component
{
  int getId();

  void onInit();

  void onUpdate();

  void onRelease();

  void dispose();
}
