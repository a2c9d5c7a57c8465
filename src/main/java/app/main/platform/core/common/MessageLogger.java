package app.main.platform.core.common;

/**
 * Where the caller's messages are logged.
 */
public interface MessageLogger
{
  void log(String message);
}
