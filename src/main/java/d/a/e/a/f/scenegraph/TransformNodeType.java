package d.a.e.a.f.scenegraph;

/**
 * The type id of transform nodes.
 */
public final class TransformNodeType {
    public static final int ID = 1;
}
