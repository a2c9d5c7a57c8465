// Stands in for Firebase Crashlytics' internal logger (com.google.firebase is not served here):
// b writes a debug message to Android's log under the logger's tag.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger
{
  private final String tag;

  public Logger(String tag)
  {
    this.tag = tag;
  }

  public void b(String message)
  {
    Log.d(tag, message);
  }
}
