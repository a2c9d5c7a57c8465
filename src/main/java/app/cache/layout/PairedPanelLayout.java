/*
 * Splits the depth into a lower panel of fixed height 987.5 and an upper panel that takes what is
 * left after a further half unit. A horizontal surface panel lies in the one-unit strip between
 * them. All three span the full width, and the surface is narrower by one margin on each side. The
 * returned order is upper panel, lower panel, surface.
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
 * A fixed-height lower panel and an upper panel taking the remaining height.
 */
public class PairedPanelLayout
extends LayoutBase {
    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        float baseLength = spec.size.depth;
        float totalWidth = spec.width;
        ObjectArrayList<Axis> columns = spec.columns.firstEntry().getValue();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        float totalFixedHeight = 987.5f;
        float footerShrink = 0.5f;
        // Equals the depth minus 988. A depth of 988 or less makes this zero or negative, and the
        // value goes to the panel constructor unchanged.
        float adaptableHeight = baseLength - footerShrink - totalFixedHeight;
        String labelText = labels.names.get(0);
        Pickable adaptablePanel = new PanelPickable(renderContext, totalWidth, 10.0f, adaptableHeight, labelText);
        Pickable fixedPanel = new PanelPickable(renderContext, totalWidth, 10.0f, totalFixedHeight, labels.names.get(1));
        // Example: depth 1488 gives an upper height of 500 centred at y 494, spanning 244 to 744.
        // The lower shift is (987.5 - 1488 - 1) / 2 = -250.75, spanning -744.5 to 243.
        float adaptableShift = (baseLength - adaptableHeight) / 2.0f;
        float fixedShift = (totalFixedHeight - baseLength - 1.0f) / 2.0f;
        adaptablePanel.setPosition(0.0f, adaptableShift, 0.0f, true);
        fixedPanel.setPosition(0.0f, fixedShift, 0.0f, true);
        pickables.add(adaptablePanel);
        pickables.add(fixedPanel);
        adaptablePanel.setRotation(Axis.X, -90.0f, true);
        fixedPanel.setRotation(Axis.X, -90.0f, true);
        Pickable surfacePanel = new LabeledPanel(renderContext, totalWidth - 2.0f * margin, 0.0f, columns, null, labels.title, false, null);
        // This equals totalFixedHeight minus half the depth. That is 243.5 in the example, the
        // middle of the strip between 243 and 244.
        surfacePanel.setPosition(0.0f, -(baseLength / 2.0f - totalFixedHeight), 0.0f, true);
        surfacePanel.setRotation(new Axis(Axis.Y), -90.0f, true);
        pickables.add(surfacePanel);
        return pickables;
    }
}
