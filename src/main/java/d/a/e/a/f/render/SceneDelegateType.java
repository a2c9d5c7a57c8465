package d.a.e.a.f.render;

import app.asset.group.AssetGroup;
import app.engine.graphics.core.entity.Entity;

/**
 * The type id of scene delegates, and the factory that creates them.
 */
public class SceneDelegateType {
    public static final int ID = 3;

    /**
     * The entity must already carry a resource component.
     */
    public SceneDelegate create(Entity entity, AssetGroup group) {
        return new SceneDelegate(entity, group, this);
    }
}
