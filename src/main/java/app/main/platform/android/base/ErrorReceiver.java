package app.main.platform.android.base;

/**
 * An object that receives the app's errors; the helpers only check that one is given.
 */
public interface ErrorReceiver
{
}
