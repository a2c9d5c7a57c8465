package app.asset.material;

/**
 * The asset type that asset groups are registered under.
 */
public interface Material
{
}
