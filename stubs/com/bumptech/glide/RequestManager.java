// Stand-in for Glide's RequestManager (com.bumptech.glide is not served here): starts requests for
// a file, a path or a drawable resource, and clears a view's image.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import java.io.File;

public class RequestManager
{
  final Context context;

  RequestManager(Context context)
  {
    this.context = context;
  }

  public RequestBuilder load(File file)
  {
    return new RequestBuilder(file.getPath());
  }

  public RequestBuilder load(String path)
  {
    return new RequestBuilder(path);
  }

  public RequestBuilder load(Integer resourceId)
  {
    return new RequestBuilder(resourceId);
  }

  public void clear(View view)
  {
    if (view instanceof ImageView)
    {
      ((ImageView) view).setImageDrawable(null);
    }
  }
}
