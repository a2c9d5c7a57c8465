/*
 * Stacks three full-width panels of equal height from top to bottom, with two labeled surface
 * panels in the one-unit gaps between them. Names 0, 1 and 2 label the panels from top to bottom,
 * so names needs at least three entries. The surfaces are narrower than the panels by one margin
 * on each side. The list holds the three panels, then the two surfaces.
 */
package app.cache.layout;

import com.talrerel.osmose.visualization.gdxengine.basics3d.model.BasicObj;
import com.talrerel.osmose.visualization.gdxengine.basics3d.model.Pickable;

import d.a.e.a.collections.ObjectArrayList;
import app.graphics.geometry.space.Axis;
import app.render.model.SizeProvider;
import app.core.ui.view.scene.objects.PanelPickable;
import app.core.ui.view.scene.objects.RenderContext;
import app.core.ui.view.scene.objects.panel.LabeledPanel;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutBase;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutSpec;

/**
 * Stacks three panels vertically with a labeled panel between each pair.
 */
public class TripleSplitLayout
extends LayoutBase {
    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        float baseLength = spec.size.depth;
        float sideLength = spec.width;
        float panelWidth = sideLength - margin * 2.0f;
        ObjectArrayList<Axis> columns = spec.columns.firstEntry().getValue();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        // The depth less two one-unit gaps, divided by three. Example: depth 302 gives 100.
        float panelDepth = (baseLength - 2.0f) / 3.0f;
        Pickable labelPanel0 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(0));
        Pickable labelPanel1 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(1));
        Pickable labelPanel2 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(2));
        // In the example the outer panels are centred at y 101 and -101, spanning 51 to 151 and
        // -151 to -51. labelPanel1 gets no position call here.
        labelPanel2.setPosition(0.0f, -panelDepth - 1.0f, 0.0f, true);
        labelPanel0.setPosition(0.0f, panelDepth + 1.0f, 0.0f, true);
        pickables.add(labelPanel0);
        pickables.add(labelPanel1);
        pickables.add(labelPanel2);
        labelPanel0.setRotation(Axis.X, -90.0f, true);
        labelPanel1.setRotation(Axis.X, -90.0f, true);
        labelPanel2.setRotation(Axis.X, -90.0f, true);
        Pickable surfacePanel0 = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        Pickable surfacePanel1 = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        // Surfaces go at plus or minus half of (panelDepth + 1), which is 50.5 in the example. If
        // the middle panel stays at the origin and spans -50 to 50, these are the centres of the
        // two gaps.
        surfacePanel1.setPosition(0.0f, -(panelDepth + 1.0f) / 2.0f, 0.0f, true);
        surfacePanel0.setPosition(0.0f, (panelDepth + 1.0f) / 2.0f, 0.0f, true);
        surfacePanel1.setRotation(new Axis(Axis.Y), -90.0f, true);
        surfacePanel0.setRotation(new Axis(Axis.Y), -90.0f, true);
        pickables.add(surfacePanel0);
        pickables.add(surfacePanel1);
        return pickables;
    }
}
