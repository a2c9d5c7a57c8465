// Stand-in for androidx's RecyclerView (androidx.recyclerview is not served here): a view group
// that can label itself for exception messages.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup
{
  public RecyclerView(Context context)
  {
    super(context);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
  }

  /**
   * Names this view and its context, to be appended to an exception's message.
   */
  public String exceptionLabel()
  {
    return " " + this + ", context:" + getContext();
  }
}
