// Stands in for the obfuscated outside Glide request listener d.d.a.t.e: told of each view that
// its request has loaded.
package d.d.a.t;

import android.widget.ImageView;

public interface e
{
  void loaded(ImageView view);
}
