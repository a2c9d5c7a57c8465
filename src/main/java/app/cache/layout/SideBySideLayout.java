/*
 * Builds a narrow panel on the left and a wide panel on the right, with one labeled divider
 * standing on their boundary, and returns them in the order narrow, wide, divider. The positions
 * mirror MirroredSideBySideLayout with the x signs reversed, and names.get(0) and names.get(1) go
 * to the narrow and wide panels respectively.
 */
package app.cache.layout;

import com.talrerel.osmose.visualization.gdxengine.basics3d.model.BasicObj;
import com.talrerel.osmose.visualization.gdxengine.basics3d.model.Pickable;

import d.a.e.a.collections.ObjectArrayList;
import app.graphics.geometry.space.Axis;
import app.core.ui.view.scene.objects.PanelPickable;
import app.core.ui.view.scene.objects.RenderContext;
import app.core.ui.view.scene.objects.panel.LabeledPanel;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutBase;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutSpec;

/**
 * A narrow panel on the left and a panel three times as wide on the right, split by a labeled panel.
 */
public class SideBySideLayout
extends LayoutBase {
    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float totalWidth = spec.width;
        float baseLength = spec.size.depth;
        ObjectArrayList<Axis> columns = spec.columns.firstEntry().getValue();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        // The width minus 2 units of gap, split into quarters. The narrow panel gets one quarter
        // less 1, and the wide panel gets three quarters.
        float smallPanelWidth = (totalWidth - 2.0f) / 4.0f;
        Pickable leftPanel = new PanelPickable(renderContext, smallPanelWidth - 1.0f, 10.0f, baseLength, labels.names.get(0));
        Pickable rightPanel = new PanelPickable(renderContext, smallPanelWidth * 3.0f, 10.0f, baseLength, labels.names.get(1));
        float quarterWidth = totalWidth / 4.0f;
        // Example: width 402 gives quarterWidth 100.5. The narrow panel is 99 wide at x -151.25,
        // spanning about -200.75 to -101.75. The wide panel is 300 wide at x 50.25, spanning about
        // -99.75 to 200.25.
        leftPanel.setPosition(-quarterWidth * 1.5f - 0.5f, 0.0f, 0.0f, true);
        rightPanel.setPosition(quarterWidth / 2.0f, 0.0f, 0.0f, true);
        pickables.add(leftPanel);
        pickables.add(rightPanel);
        leftPanel.setRotation(Axis.X, -90.0f, true);
        rightPanel.setRotation(Axis.X, -90.0f, true);
        Pickable surfacePanel = new LabeledPanel(renderContext, baseLength, 0.0f, columns, null, labels.title, false, null);
        // The divider spans the full depth at x minus a quarter of the width (-100.5 in the
        // example), inside the gap between the two panels.
        surfacePanel.setPosition(-totalWidth / 4.0f, -baseLength / 2.0f, 0.0f, false);
        surfacePanel.setRotation(new Axis(Axis.Y), -90.0f, true);
        surfacePanel.setRotation(new Axis(Axis.X), -90.0f, true);
        pickables.add(surfacePanel);
        return pickables;
    }
}
