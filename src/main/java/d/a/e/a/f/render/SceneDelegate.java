/*
 * A component that forwards intersection, bounds, frame, node and transform calls to a
 * MeshIntersector loaded from the entity's resource component. Loading happens once in the
 * constructor, so the entity must already carry that component. As an Acceptor it takes a world
 * matrix and pushes it into the delegate, matching the role TransformNode gives its child
 * updaters. As a Mapper it returns the given Appearance unchanged. The lifecycle hooks do nothing.
 */
package d.a.e.a.f.render;

import app.asset.group.AssetGroup;
import app.engine.graphics.core.asset.mesh.intersection.Intersector;
import app.engine.graphics.core.asset.mesh.intersection.MeshIntersector;
import app.util.function.Acceptor;
import app.util.function.Mapper;
import app.engine.graphics.core.entity.Component;
import app.engine.graphics.core.entity.Entity;
import app.engine.graphics.core.entity.resource.ResourceComponent;
import app.engine.graphics.core.entity.resource.ResourceComponentType;
import d.a.e.a.f.scenegraph.TransformNode;
import app.engine.graphics.core.geometry.Bounds;
import app.engine.graphics.core.geometry.Shape;
import app.engine.graphics.core.geometry.ray.Ray;
import app.engine.graphics.core.math.matrix.Matrix;
import app.graphics.geometry.space.Axis;

import java.util.Objects;

public class SceneDelegate implements Component , Intersector , Acceptor , Mapper {

    public final Intersector delegate;
    public final SceneDelegateType factory;

    public Intersector.Mode intersectionMode = Intersector.Mode.TRIANGLE_FAST_INTERSECTION ;

    public SceneDelegate( Entity entity , AssetGroup group , SceneDelegateType factory) {
        this.factory  = factory;

        // The resource component is required by its type id, and the result of load is unwrapped
        // with get before the constructor returns.
        final ResourceComponent geometry = (ResourceComponent) entity.requireComponent(ResourceComponentType.ID);
        this.delegate = geometry.load( MeshIntersector.class , group ).get();
    }

    @Override
    public Intersector.Result intersect(Ray ray, Intersector.Mode mode) {
        return this.delegate.intersect(ray, mode);
    }

    @Override
    public Bounds getRoot() {
        return this.delegate.getRoot();
    }

    @Override
    public void accept( Object state ) {
        // The state must be a Matrix. It is passed to the delegate as the new world transform.
        this.delegate.update((Matrix)state);
    }

    @Override
    public Object map( Object object) {
        // The object must be a TransformNode.Appearance, or the cast fails.
        final TransformNode.Appearance appearance = (TransformNode.Appearance) object;
        // The appearance passes through unchanged; a factory is still required.
        Objects.requireNonNull(this.factory);
        return appearance;
    }

    @Override
    public Bounds getBounds() {
        return this.delegate.getBounds();
    }

    @Override
    public void update(Matrix worldTransform) {
        this.delegate.update( worldTransform );
    }

    @Override
    public Axis findNode(String name) {
        return this.delegate.findNode( name );
    }

    @Override
    public void attach( Axis attached ) {
        this.delegate.attach( attached );
    }

    @Override
    public Shape getFrame() {
        return this.delegate.getFrame();
    }

    @Override
    public Shape getPrimitive() {
        return this.delegate.getPrimitive();
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void dispose() {

    }

    @Override
    public int getId() {
        // Reports the shared id of SceneDelegateType rather than a per-instance value.
        return SceneDelegateType.ID;
    }

    @Override
    public void onRelease() {

    }
}
