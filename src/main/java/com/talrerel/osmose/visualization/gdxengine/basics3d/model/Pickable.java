package com.talrerel.osmose.visualization.gdxengine.basics3d.model;

import app.core.ui.view.scene.objects.RenderContext;

/**
 * A 3D object shown, and picked, in a render context.
 */
public class Pickable extends BasicObj {
    public final RenderContext renderContext;

    public Pickable(RenderContext renderContext) {
        this.renderContext = renderContext;
    }
}
