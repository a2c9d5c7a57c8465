/*
 * Stacks four full-width panels of equal height from top to bottom, with labeled surface panels in
 * the one-unit gaps between them. Each panel takes its label from names 0 to 3 in order from top
 * to bottom, so names needs at least four entries. The surfaces are narrower than the panels by
 * one margin on each side. The list holds the four panels top to bottom, then the three surfaces.
 * The layout is symmetric about y 0.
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
 * Stacks four panels vertically with a labeled panel between each pair.
 */
public class QuadSplitLayout
extends LayoutBase {
    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        float baseLength = spec.size.depth;
        float sideLength = spec.width;
        float panelWidth = sideLength - margin * 2.0f;
        ObjectArrayList<Axis> columns = spec.columns.firstEntry().getValue();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        // The depth less three one-unit gaps, divided by four. Example: depth 403 gives 100.
        float panelDepth = (baseLength - 3.0f) / 4.0f;
        Pickable labelPanel0 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(0));
        Pickable labelPanel1 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(1));
        Pickable labelPanel2 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(2));
        Pickable labelPanel3 = new PanelPickable(renderContext, sideLength, 10.0f, panelDepth, labels.names.get(3));
        float labelPanelBottom = panelDepth * 1.5f;
        // In the example the centres are -151.5, -50.5, 50.5 and 151.5, so the panels span -201.5
        // to -101.5, -100.5 to -0.5, 0.5 to 100.5 and 101.5 to 201.5, leaving gaps centred at
        // -101, 0 and 101.
        labelPanel3.setPosition(0.0f, -labelPanelBottom - 1.5f, 0.0f, true);
        labelPanel2.setPosition(0.0f, -panelDepth / 2.0f - 0.5f, 0.0f, true);
        labelPanel1.setPosition(0.0f, panelDepth / 2.0f + 0.5f, 0.0f, true);
        labelPanel0.setPosition(0.0f, labelPanelBottom + 1.5f, 0.0f, true);
        pickables.add(labelPanel0);
        pickables.add(labelPanel1);
        pickables.add(labelPanel2);
        pickables.add(labelPanel3);
        labelPanel0.setRotation(Axis.X, -90.0f, true);
        labelPanel1.setRotation(Axis.X, -90.0f, true);
        labelPanel2.setRotation(Axis.X, -90.0f, true);
        labelPanel3.setRotation(Axis.X, -90.0f, true);
        Pickable surfacePanel0 = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        Pickable surfacePanel1 = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        Pickable surfacePanel2 = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        // Outer surfaces go at plus or minus (panelDepth + 1), the centres of the outer gaps (plus
        // or minus 101 in the example). surfacePanel1 gets no position call here, only the Y
        // rotation.
        float surfacePanelBottom = panelDepth + 1.0f;
        surfacePanel2.setPosition(0.0f, -surfacePanelBottom, 0.0f, true);
        surfacePanel0.setPosition(0.0f, surfacePanelBottom, 0.0f, true);
        surfacePanel2.setRotation(new Axis(Axis.Y), -90.0f, true);
        surfacePanel1.setRotation(new Axis(Axis.Y), -90.0f, true);
        surfacePanel0.setRotation(new Axis(Axis.Y), -90.0f, true);
        pickables.add(surfacePanel0);
        pickables.add(surfacePanel1);
        pickables.add(surfacePanel2);
        return pickables;
    }
}
