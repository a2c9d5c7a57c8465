// Stand-in for Glide's entry point (com.bumptech.glide is not served here): a request manager for a
// context or a fragment.
package com.bumptech.glide;

import android.content.Context;
import androidx.fragment.app.Fragment;

public class Glide
{
  public static RequestManager with(Context context)
  {
    return new RequestManager(context);
  }

  public static RequestManager with(Fragment fragment)
  {
    return new RequestManager(fragment.requireContext());
  }
}
