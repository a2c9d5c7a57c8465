/*
 * A scene-graph node that keeps a local and a world matrix for an entity and pushes world changes
 * down to its children. On construction, a node registers a TransformUpdater with the parent
 * entity's TransformNode, if there is one, so parents must be built before their children. Both
 * propagate and applyTransform recompute this node's world matrix from the parent's, then call
 * every child updater, and each child updater recurses into its own children. Appearance carries
 * colour, transparency, opacity and a matrix, which propagate folds into the local transform after
 * running the transformFilters.
 */
package d.a.e.a.f.scenegraph;

import d.a.e.a.collections.ObjectArrayList;
import app.util.function.Acceptor;
import app.util.function.Mapper;
import app.engine.graphics.core.entity.Component;
import app.engine.graphics.core.entity.Entity;
import app.engine.graphics.core.math.matrix.Matrix;
import app.graphics.geometry.space.Axis;
import app.engine.graphics.core.math.vector.tuple.Vector4;

public class TransformNode implements Component {

    public final Matrix localTransform = new Matrix();
    public final Matrix worldTransform = new Matrix();
    public final Entity owner;

    /**
     * Called in insertion order with this node's world matrix whenever that matrix changes.
     */
    public final ObjectArrayList<Acceptor<Matrix>>   childUpdaters = new ObjectArrayList<>(16);
    /**
     * Applied in order by propagate; each filter receives the previous filter's output.
     */
    public final ObjectArrayList<Mapper<Appearance>> transformFilters = new ObjectArrayList<>(16);

    public TransformNode(Entity owner) {
        this.owner = owner;
        // Only a parent with a TransformNode component receives an updater. Otherwise this node
        // acts as a root.
        if( owner.getParent() != null ) {
            final TransformNode owningNode = (TransformNode)owner.getParent().getComponent(TransformNodeType.ID );
            if( owningNode != null ) {
                final Acceptor<Matrix> updater = new TransformUpdater(this);
                owningNode.childUpdaters.add( updater );
            }
        }
    }

    public void propagate(Appearance appearance) {
        for (final Mapper<Appearance> filter : this.transformFilters) {
            appearance = filter.map( appearance );
        }

        // The appearance matrix is multiplied by this colour, transparency and opacity matrix,
        // then by the old local transform. The product becomes the new local transform, so each
        // call compounds onto the previous local.
        final Matrix appearanceMat = new Matrix( appearance.color , appearance.transparency , appearance.opacity );
        final Matrix transform = new Matrix(appearance.matrix); transform.multiply(appearanceMat);
        if( this.owner.getParent() != null && this.owner.getParent().getComponent(TransformNodeType.ID ) != null ) {
            final TransformNode owningNode    = (TransformNode) this.owner.getParent().getComponent(TransformNodeType.ID );

            transform.multiply( this.localTransform ); this.localTransform.set( transform.values );
            // The world matrix is the parent's world multiplied by the new local transform.
            this.worldTransform.set( owningNode.worldTransform.values );
            this.worldTransform.multiply( this.localTransform );
        }
        else {
            transform.multiply( this.localTransform ); this.localTransform.set( transform.values );
            // At a root, the world matrix equals the local transform.
            this.worldTransform.set( this.localTransform.values );
        }

        // Children receive the world matrix only after it is final.
        for( final Acceptor<Matrix> child : childUpdaters) {
            child.accept( this.worldTransform );
        }
    }

    /**
     * The argument replaces the local transform. World becomes parent world times it, or the
     * argument alone at the root or under a parent without a TransformNode.
     */
    public void applyTransform( Matrix worldTransform ) {
        this.localTransform.set( worldTransform.values );

        if( this.owner.getParent() != null && this.owner.getParent().getComponent(TransformNodeType.ID) != null) {
            final TransformNode owningNode = (TransformNode) this.owner.getParent().getComponent(TransformNodeType.ID);
            this.worldTransform.set(owningNode.worldTransform.values);
            this.worldTransform.multiply(worldTransform);
        }
        else {
            this.worldTransform.set(worldTransform.values);
        }

        // Each child updater rebuilds its node's world matrix from this new world and its own
        // local transform.
        for( final Acceptor<Matrix> child : this.childUpdaters ) {
            child.accept( this.worldTransform );
        }
    }

    @Override
    public int getId() {
        return TransformNodeType.ID;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onUpdate() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void dispose() {
    }

    public final static class Appearance {
        public final Axis     transparency = new Axis(0f);
        public final Vector4 color = new Vector4();
        public final Axis     opacity = new Axis(1f);
        public final Matrix   matrix  = new Matrix();

        /**
         * Restores the defaults so one instance can be reused: transparency cleared, colour set to
         * (0,0,0,1), opacity 1 and an identity matrix.
         */
        public void reset() {
            this.transparency.clear();
            this.color.set(0f,0f,0f,1f);
            this.opacity.set(1f);
            this.matrix.setIdentity();
        }
    }
}
