// Stand-in for androidx.fragment.app.FragmentTransaction (not served here): hands on to the
// framework's android.app.FragmentTransaction (custom animations are animator resources there).
package androidx.fragment.app;

public class FragmentTransaction
{
  private final android.app.FragmentTransaction transaction;

  FragmentTransaction(android.app.FragmentTransaction transaction)
  {
    this.transaction = transaction;
  }

  public FragmentTransaction add(int containerViewId, Fragment fragment, String tag)
  {
    transaction.add(containerViewId, fragment, tag);
    return this;
  }

  public FragmentTransaction remove(Fragment fragment)
  {
    transaction.remove(fragment);
    return this;
  }

  public FragmentTransaction setCustomAnimations(int enter, int exit)
  {
    transaction.setCustomAnimations(enter, exit);
    return this;
  }

  public int commit()
  {
    return transaction.commit();
  }
}
