/*
 * Recomputes a child node's world matrix as the given parent world times the node's local matrix.
 * It then repeats this through the node's own child updaters, so one call refreshes the whole
 * subtree below that node.
 */
package d.a.e.a.f.scenegraph;

import app.util.function.Acceptor;
import app.engine.graphics.core.math.matrix.Matrix;

public final class TransformUpdater implements Acceptor<Matrix> {

    public final TransformNode node;

    public TransformUpdater(TransformNode node) {
        this.node = node;
    }

    @Override
    public final void accept(Matrix transform) {
        final Matrix world = node.worldTransform;
        // The incoming matrix is copied, not kept, so later changes to the parent's matrix reach
        // this node only through another accept call.
        world.set( transform.values );
        world.multiply( node.localTransform );
        for (final Acceptor<Matrix> child : node.childUpdaters ) {
            child.accept( node.worldTransform );
        }
    }
}
