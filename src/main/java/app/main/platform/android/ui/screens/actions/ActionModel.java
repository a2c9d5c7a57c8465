package app.main.platform.android.ui.screens.actions;

/**
 * An action controller: holds the screen's current action.
 */
public class ActionModel
{
  /**
   * An action that a screen offers.
   */
  public interface Action
  {
  }

  private Action action;

  public Action getAction()
  {
    return action;
  }

  public void setAction(Action action)
  {
    this.action = action;
  }
}
