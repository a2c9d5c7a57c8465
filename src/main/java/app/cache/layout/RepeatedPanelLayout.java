/*
 * Builds a lower panel of fixed height 986 under a row of equal upper divisions. The number of
 * divisions is stepped up by the width. Labeled dividers stand at the boundaries between
 * neighbouring divisions, and a horizontal surface panel lies on top of the lower panel. The
 * static fixedHeight is public and mutable, and every layout built afterwards reads it. The list
 * order is divisions, dividers, lower panel, surface.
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
 * A fixed-height lower panel topped by a row of divisions whose count grows with the width.
 */
public class RepeatedPanelLayout
extends LayoutBase {
    /**
     * Evaluates to 986, while the upper height below is computed with a literal 988.
     */
    public static float fixedHeight = 988.0f - 2.0f;

    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        float availableWidth = spec.width;
        float baseLength = spec.size.depth;
        ObjectArrayList<Axis> columns = spec.columns.values().iterator().next();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        // one division, plus one more for every started 300 units beyond 400
        float repetitions = (float)Math.ceil((availableWidth - 400.0f) / 300.0) + 1.0f;
        // Any depth of 988 or less leaves this zero or negative.
        float panelDepth = baseLength - 988.0f;
        float panelWidth = availableWidth - margin * 2.0f;
        // The margins come off the whole row, not off each division. Example: width 700 and margin
        // 5 give two divisions 345 wide.
        float divisionWidth = panelWidth / repetitions;
        for (int i = 0; i < repetitions; ++i) {
            float yPosition = fixedHeight / 2.0f;
            Pickable uDivision = new PanelPickable(renderContext, divisionWidth, 4.0f, panelDepth, labels.names.get(1));
            // Gives the centre of slot i when the full width is cut into equal slots. For width
            // 700 and 2 divisions that is -175 and 175. Every division uses the same y, half of
            // fixedHeight (493), whatever the depth.
            float xPosition = (i * 2.0f + (1.0f - repetitions)) * availableWidth / (repetitions * 2.0f);
            uDivision.setPosition(xPosition, yPosition, 0.0f, true);
            uDivision.setRotation(Axis.X, -90.0f, true);
            pickables.add(uDivision);
        }
        // Starts at 1, so there is one divider fewer than divisions.
        for (int i = 1; i < repetitions; ++i) {
            float yPosition = fixedHeight - (baseLength - SizeProvider.sizeOf(columns).depth) / 2.0f;
            Pickable vDivision = new LabeledPanel(renderContext, panelDepth, 0.0f, columns, null, labels.title, false, null);
            // Gives the boundary between slots i-1 and i, so x 0 for two divisions.
            float xPosition = (i * 2.0f - repetitions) * availableWidth / (repetitions * 2.0f);
            vDivision.setPosition(xPosition, yPosition, 0.0f, false);
            vDivision.setRotation(new Axis(Axis.Y), -90.0f, true);
            vDivision.setRotation(new Axis(Axis.X), -90.0f, true);
            pickables.add(vDivision);
        }
        Pickable labelPanel = new PanelPickable(renderContext, availableWidth, 10.0f, fixedHeight, labels.names.get(0));
        // Centres the lower panel so that its bottom edge is at minus half the depth. Example:
        // depth 1486 puts its centre at -250, spanning -743 to 243.
        labelPanel.setPosition(0.0f, (fixedHeight - baseLength) / 2.0f, 0.0f, true);
        labelPanel.setRotation(Axis.X, -90.0f, true);
        pickables.add(labelPanel);
        Pickable surfacePanel = new LabeledPanel(renderContext, panelWidth, 0.0f, columns, null, labels.title, false, null);
        // fixedHeight minus half the depth, the top edge of the lower panel (243 in the example).
        surfacePanel.setPosition(0.0f, fixedHeight - baseLength / 2.0f, 0.0f, true);
        surfacePanel.setRotation(new Axis(Axis.Y), -90.0f, true);
        pickables.add(surfacePanel);
        return pickables;
    }
}
