// Stand-in for Glide's RequestListener (com.bumptech.glide is not served here): told of each view
// that its request has loaded.
package com.bumptech.glide.request;

import android.widget.ImageView;

public interface RequestListener
{
  void loaded(ImageView view);
}
