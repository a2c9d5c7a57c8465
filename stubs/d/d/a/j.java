// Stands in for the obfuscated outside Glide request d.d.a.j: the Glide RequestBuilder stub, with
// a listener that M_2 sets and that is told once the image is in the view.
package d.d.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import d.d.a.t.e;

public class j extends RequestBuilder
{
  private e listener;

  public j(Object model)
  {
    super(model);
  }

  public j M_2(e listener)
  {
    this.listener = listener;
    return this;
  }

  @Override
  public void into(ImageView view)
  {
    super.into(view);
    if (listener != null)
    {
      listener.loaded(view);
    }
  }
}
