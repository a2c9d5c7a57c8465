// Stand-in for Glide's RequestBuilder (com.bumptech.glide is not served here): decodes its file or
// path, or takes its drawable resource, into an image view, with its options, and tells its
// listener once the image is in the view.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder
{
  private final Object model;
  private RequestOptions options = new RequestOptions();
  private RequestListener listener;

  protected RequestBuilder(Object model)
  {
    this.model = model;
  }

  public RequestBuilder apply(RequestOptions options)
  {
    this.options = options;
    return this;
  }

  public RequestBuilder listener(RequestListener listener)
  {
    this.listener = listener;
    return this;
  }

  public void into(ImageView view)
  {
    if (options.isCenterCrop())
    {
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    if (model instanceof Integer)
    {
      view.setImageResource((Integer) model);
    }
    else
    {
      view.setImageBitmap(BitmapFactory.decodeFile((String) model));
    }
    if (listener != null)
    {
      listener.loaded(view);
    }
  }
}
