package app.core.ui.view.scene.objects;

/**
 * What the caller renders the scene with; the layouts hand it on to each panel they build.
 */
public class RenderContext {
}
