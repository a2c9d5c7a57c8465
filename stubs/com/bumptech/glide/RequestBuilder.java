// Stand-in for Glide's RequestBuilder (com.bumptech.glide is not served here): decodes its file or
// path, or takes its drawable resource, into an image view.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder
{
  private final Object model;

  protected RequestBuilder(Object model)
  {
    this.model = model;
  }

  public void into(ImageView view)
  {
    if (model instanceof Integer)
    {
      view.setImageResource((Integer) model);
    }
    else
    {
      view.setImageBitmap(BitmapFactory.decodeFile((String) model));
    }
  }
}
