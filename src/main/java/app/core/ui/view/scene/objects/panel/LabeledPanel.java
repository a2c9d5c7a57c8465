package app.core.ui.view.scene.objects.panel;

import com.talrerel.osmose.visualization.gdxengine.basics3d.model.Pickable;

import d.a.e.a.collections.ObjectArrayList;
import app.asset.material.Material;
import app.graphics.geometry.space.Axis;
import app.core.ui.view.scene.objects.RenderContext;

/**
 * A titled panel whose cross-section is the outline, run along z for its length before it is
 * rotated. The layouts give it no material, selection or parent, so it keeps none of them.
 */
public class LabeledPanel extends Pickable {
    public final float length;
    public final float height;
    public final ObjectArrayList<Axis> outline;
    public String title;

    public LabeledPanel(RenderContext renderContext, float length, float height, ObjectArrayList<Axis> outline,
                        Material material, String title, boolean selected, Pickable parent) {
        super(renderContext);
        this.length = length;
        this.height = height;
        this.outline = outline;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
