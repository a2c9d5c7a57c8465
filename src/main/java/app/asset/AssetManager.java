package app.asset;

import app.ClassedException;
import app.asset.group.AssetDescriptor;

public interface AssetManager
{
  /**
   * Initiates asset loading.
   *
   * @param asset descriptor of the asset to load
   */
  void load(AssetDescriptor asset);

  /**
   * Returns the asset described by the given descriptor.
   *
   * @param assetName descriptor of the requested asset
   */
  <C extends Asset> C get(AssetDescriptor assetName);

  /**
   * Updates the asset manager state.
   */
  void update();

  /**
   * Disposes all resources, wich were in use.
   */
  void dispose();

  /**
   * Adds no members and only marks a manager's role.
   */
  interface Loader extends AssetManager
  {
  }

  interface Store extends AssetManager
  {
  }

  abstract class AssetException extends ClassedException
  {
    public AssetException(AssetDescriptor descriptor, String message, Throwable cause)
    {
      // All asset errors report AssetManager as their source class and keep the original cause.
      super(AssetManager.class, message, cause);
    }

    public static class LoadException extends AssetException
    {
      public LoadException(AssetDescriptor descriptor, Throwable exception)
      {
        // Reads descriptor.name, so the descriptor must not be null.
        super(descriptor, "An error occured during " + descriptor.name + " loading:", exception);
      }
    }

    public static class UnregisteredAssetException extends AssetException
    {
      public UnregisteredAssetException(AssetDescriptor descriptor, Throwable exception)
      {
        // The message quotes the asset name so the unregistered descriptor can be identified.
        super(descriptor, "The asset \"" + descriptor.name + "\" is not registered in this asset manager", exception);
      }
    }
  }

  final class AssetConstants
  {
    public static String EMPTY = "";
  }
}
