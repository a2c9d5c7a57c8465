// Stand-in for androidx.fragment.app.Fragment (not served here): hands on to the framework's
// android.app.Fragment, which the framework's fragment manager adds, shows and removes.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment
{
  public final FragmentActivity requireActivity()
  {
    FragmentActivity activity = (FragmentActivity) getActivity();
    if (activity == null)
    {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return activity;
  }

  public final Context requireContext()
  {
    return requireActivity();
  }

  public final Bundle requireArguments()
  {
    Bundle arguments = getArguments();
    if (arguments == null)
    {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    return arguments;
  }

  /**
   * androidx's child fragment manager. The framework's getChildFragmentManager() is final and
   * keeps its own type, so this one hands on to it under another name.
   */
  public final FragmentManager getSupportChildFragmentManager()
  {
    return new FragmentManager(getChildFragmentManager());
  }
}
