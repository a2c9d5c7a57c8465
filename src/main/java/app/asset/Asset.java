/*
 * Loaded assets report their descriptor and release what they hold through dispose.
 */
package app.asset;

import app.asset.group.AssetDescriptor;

public interface Asset
{
  AssetDescriptor getDescriptor();

  void dispose();
}
