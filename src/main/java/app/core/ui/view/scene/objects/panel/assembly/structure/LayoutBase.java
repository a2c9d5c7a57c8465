package app.core.ui.view.scene.objects.panel.assembly.structure;

import com.talrerel.osmose.visualization.gdxengine.basics3d.model.BasicObj;

import d.a.e.a.collections.ObjectArrayList;
import app.render.model.SizeProvider;
import app.core.ui.view.scene.objects.RenderContext;
import app.core.ui.view.scene.objects.panel.LabeledPanel;

/**
 * Lays panels out for a spec: each layout builds its own panels and dividers.
 */
public abstract class LayoutBase {
    public abstract ObjectArrayList<BasicObj> createPickables(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels);

    /**
     * Fits the spec before the panels are built: the fitted length becomes the depth that the
     * panels are laid along.
     */
    public void fitToWidth(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        spec.size.depth = spec.size.length;
    }

    /**
     * A divider that spans the depth, like the ones the layouts stand between panels.
     */
    public LabeledPanel createLabeledPanel(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        return new LabeledPanel(renderContext, spec.size.depth, 0.0f, spec.columns.firstEntry().getValue(), null, labels.title, false, null);
    }

    /**
     * A surface across the width less the margin on each side, like the ones the layouts lay
     * between rows.
     */
    public LabeledPanel createLabeledSurface(RenderContext renderContext, LayoutSpec spec, LayoutSpec.Labels labels) {
        float margin = SizeProvider.sizeOf(spec.model).depth * 0.5f + spec.padding.depth;
        return new LabeledPanel(renderContext, spec.width - 2.0f * margin, 0.0f, spec.columns.firstEntry().getValue(), null, labels.title, false, null);
    }
}
