package app.main.platform.android.ui.screens.actions;

/**
 * A screen that hosts actions, through its action controller.
 */
public interface ActionHost
{
  ActionModel getActionController();
}
