package app.core.ui.view.scene.objects.panel.assembly.structure;

import java.util.TreeMap;

import d.a.e.a.collections.ObjectArrayList;
import app.graphics.geometry.space.Axis;

/**
 * What a layout is laid out for: the width, the size and padding, the model's outline and the
 * column outlines.
 */
public class LayoutSpec {
    public float width;
    public final Size size = new Size();
    public final Size padding = new Size();
    public ObjectArrayList<Axis> model = new ObjectArrayList<>(16);
    public final TreeMap<Float, ObjectArrayList<Axis>> columns = new TreeMap<>();

    public static class Size {
        public float length;
        public float depth;
    }

    /**
     * The names of the panels, read by index, and the title of the labeled panels.
     */
    public static class Labels {
        public final ObjectArrayList<String> names = new ObjectArrayList<>(16);
        public String title;

        public Labels(String title, String... names) {
            this.title = title;
            this.names.addArray(names);
        }
    }
}
