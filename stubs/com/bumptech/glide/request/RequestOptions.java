// Stand-in for Glide's RequestOptions (com.bumptech.glide is not served here): the image's center
// crop, applied by the request builder to the image view.
package com.bumptech.glide.request;

public class RequestOptions
{
  private boolean centerCrop;

  public RequestOptions centerCrop()
  {
    centerCrop = true;
    return this;
  }

  public boolean isCenterCrop()
  {
    return centerCrop;
  }
}
