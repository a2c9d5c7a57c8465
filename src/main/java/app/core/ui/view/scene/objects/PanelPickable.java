package app.core.ui.view.scene.objects;

import com.talrerel.osmose.visualization.gdxengine.basics3d.model.Pickable;

/**
 * A labeled box: width along x, height along y and length along z before it is rotated.
 */
public class PanelPickable extends Pickable {
    public final float width;
    public final float height;
    public final float length;
    public final String label;

    public PanelPickable(RenderContext renderContext, float width, float height, float length, String label) {
        super(renderContext);
        this.width = width;
        this.height = height;
        this.length = length;
        this.label = label;
    }
}
