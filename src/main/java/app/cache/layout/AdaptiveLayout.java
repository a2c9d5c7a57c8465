/*
 * Builds the 3D pickable parts of a layout with a full-width lower panel under a row of two or
 * three upper panels, separated by labeled divider panels. fitToWidth first caps spec.size.length
 * and moves the surplus into spec.width. createPickables then reads spec.width again to choose the
 * column count, so the count depends on whether fitToWidth has already run on the same spec. The
 * list is returned in this order: upper panels, dividers, lower panel, then a horizontal surface
 * panel. Both labeled-panel factories take the base result and set its title to the first label
 * name.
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
 * A full-width lower panel topped by two or three side-by-side panels, depending on the width.
 */
public class AdaptiveLayout
extends LayoutBase {
    /**
     * Caps the length at 600 when the width is under 750, and at 900 otherwise, and subtracts the
     * difference from the width so that width plus length stays the same. A length below the cap
     * gives a negative excess, so the width shrinks instead. Example: width 700 and length 650
     * give an excess of 50, so the length becomes 600 and the width 650. The base class is called
     * only after spec has been adjusted.
     */
    @Override
    public void fitToWidth(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        // The test uses the width before this method changes it, so the adjusted width can land on
        // the other side of 750.
        if (spec.width < 750.0f) {
            float lengthExcess = spec.size.length - 600.0f;
            spec.size.length = 600.0f;
            spec.width -= lengthExcess;
        } else {
            float lengthExcess = spec.size.length - 900.0f;
            spec.size.length = 900.0f;
            spec.width -= lengthExcess;
        }
        super.fitToWidth(renderContext, spec, labels);
    }

    @Override
    public ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        // Half of the model's depth plus the padding depth, taken off each column and off each
        // side of the surface panel.
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        float totalWidth = spec.width;
        float baseLength = spec.size.depth;
        ObjectArrayList<Axis> columns = spec.columns.firstEntry().getValue();
        ObjectArrayList<BasicObj> pickables = new ObjectArrayList<>(16);
        // Uses the same 750 threshold as fitToWidth, but on the current spec.width. Widths under
        // 750 give two upper columns, and anything else gives three.
        int floorDivides = totalWidth < 750.0f ? 2 : 3;
        float footerShrink = 2.0f;
        // The upper and lower panels each get half of the depth after 2 units are taken off.
        // Example: depth 402 gives 200, so upper panels are centred at y 100 and the lower panel
        // at y -101.
        float internalWallLength = (baseLength - footerShrink) / 2.0f;
        String labelText = labels.names.get(0);
        switch (floorDivides) {
            case 2: {
                // Each column gets half the width less the margin, centred at plus or minus a
                // quarter of the width. names.get(1) labels the upper panels, so names needs at
                // least two entries.
                float floorPanelWidth = totalWidth / 2.0f - margin;
                Pickable leftPanelSide = new PanelPickable(renderContext, floorPanelWidth, 10.0f, internalWallLength, labels.names.get(1));
                Pickable rightPanelSide = new PanelPickable(renderContext, floorPanelWidth, 10.0f, internalWallLength, labels.names.get(1));
                leftPanelSide.setPosition(totalWidth / 4.0f, internalWallLength / 2.0f, 0.0f, true);
                rightPanelSide.setPosition(-totalWidth / 4.0f, internalWallLength / 2.0f, 0.0f, true);
                pickables.add(leftPanelSide);
                pickables.add(rightPanelSide);
                leftPanelSide.setRotation(Axis.X, -90.0f, true);
                rightPanelSide.setRotation(Axis.X, -90.0f, true);
                // A single divider of wall length, placed at x 0 between the two columns and
                // turned about Y and then X.
                Pickable surfacePanelSide = new LabeledPanel(renderContext, internalWallLength, 0.0f, columns, null, labelText, false, null);
                surfacePanelSide.setPosition(0.0f, 0.5f, 0.0f, false);
                surfacePanelSide.setRotation(new Axis(Axis.Y), -90.0f, true);
                surfacePanelSide.setRotation(new Axis(Axis.X), -90.0f, true);
                pickables.add(surfacePanelSide);
                break;
            }
            case 3: {
                // Example: width 900 and margin 5 give three columns 295 wide, centred at x 300, 0
                // and -300.
                float floorPanelWidth = totalWidth / 3.0f - margin;
                Pickable leftPanelSide = new PanelPickable(renderContext, floorPanelWidth, 10.0f, internalWallLength, labels.names.get(1));
                Pickable centerPanelSide = new PanelPickable(renderContext, floorPanelWidth, 10.0f, internalWallLength, labels.names.get(1));
                Pickable rightPanelSide = new PanelPickable(renderContext, floorPanelWidth, 10.0f, internalWallLength, labels.names.get(1));
                leftPanelSide.setPosition(totalWidth / 3.0f, internalWallLength / 2.0f, 0.0f, true);
                centerPanelSide.setPosition(0.0f, internalWallLength / 2.0f, 0.0f, true);
                rightPanelSide.setPosition(-totalWidth / 3.0f, internalWallLength / 2.0f, 0.0f, true);
                pickables.add(leftPanelSide);
                pickables.add(centerPanelSide);
                pickables.add(rightPanelSide);
                leftPanelSide.setRotation(Axis.X, -90.0f, true);
                centerPanelSide.setRotation(Axis.X, -90.0f, true);
                rightPanelSide.setRotation(Axis.X, -90.0f, true);
                Pickable leftSurfacePanelSide = new LabeledPanel(renderContext, internalWallLength, 0.0f, columns, null, labelText, false, null);
                Pickable rightSurfacePanelSide = new LabeledPanel(renderContext, internalWallLength, 0.0f, columns, null, labelText, false, null);
                // The two dividers sit at minus and plus a sixth of the width, the boundaries
                // between the three columns (-150 and 150 for width 900).
                leftSurfacePanelSide.setPosition(-totalWidth / 6.0f, 1.0f / 3.0f, 0.0f, false);
                rightSurfacePanelSide.setPosition(totalWidth / 6.0f, 2.0f / 3.0f, 0.0f, false);
                leftSurfacePanelSide.setRotation(new Axis(Axis.Y), -90.0f, true);
                leftSurfacePanelSide.setRotation(new Axis(Axis.X), -90.0f, true);
                rightSurfacePanelSide.setRotation(new Axis(Axis.Y), -90.0f, true);
                rightSurfacePanelSide.setRotation(new Axis(Axis.X), -90.0f, true);
                pickables.add(leftSurfacePanelSide);
                pickables.add(rightSurfacePanelSide);
                break;
            }
        }
        // Spans the full width with the same wall length. Its centre, one unit below minus half
        // the wall length, leaves a one-unit strip between the lower panel and the upper row.
        Pickable labelPanel = new PanelPickable(renderContext, totalWidth, 10.0f, internalWallLength, labels.names.get(0));
        labelPanel.setPosition(0.0f, -internalWallLength / 2.0f - 1.0f, 0.0f, true);
        pickables.add(labelPanel);
        labelPanel.setRotation(Axis.X, -90.0f, true);
        // It is narrower than the full width by one margin on each side, centred at y -0.5 inside
        // that strip, and turned only about Y.
        Pickable surfacePanel = new LabeledPanel(renderContext, totalWidth - 2.0f * margin, 0.0f, columns, null, labelText, false, null);
        surfacePanel.setPosition(0.0f, -0.5f, 0.0f, true);
        surfacePanel.setRotation(new Axis(Axis.Y), -90.0f, true);
        pickables.add(surfacePanel);
        return pickables;
    }

    @Override
    public LabeledPanel createLabeledPanel(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        // Both overrides keep the base construction and only replace the title with the first
        // label name.
        LabeledPanel labeledPanel = super.createLabeledPanel(renderContext, spec, labels);
        labeledPanel.setTitle(labels.names.get(0));
        return labeledPanel;
    }

    @Override
    public LabeledPanel createLabeledSurface(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        LabeledPanel labeledPanel = super.createLabeledSurface(renderContext, spec, labels);
        labeledPanel.setTitle(labels.names.get(0));
        return labeledPanel;
    }
}
