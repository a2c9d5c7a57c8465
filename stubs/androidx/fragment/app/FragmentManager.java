// Stand-in for androidx.fragment.app.FragmentManager (not served here): hands on to the
// framework's android.app.FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager
{
  private final android.app.FragmentManager manager;

  FragmentManager(android.app.FragmentManager manager)
  {
    this.manager = manager;
  }

  public FragmentTransaction beginTransaction()
  {
    return new FragmentTransaction(manager.beginTransaction());
  }

  public Fragment findFragmentByTag(String tag)
  {
    return (Fragment) manager.findFragmentByTag(tag);
  }

  /**
   * The added fragments, in the order they were added.
   */
  public List<Fragment> getFragments()
  {
    List<Fragment> fragments = new ArrayList<>();
    for (android.app.Fragment fragment : manager.getFragments())
    {
      fragments.add((Fragment) fragment);
    }
    return fragments;
  }
}
