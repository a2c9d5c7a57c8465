// Stands in for ExoPlayer's Format (com.google.android.exoplayer2 is not served here): only its
// builder, which keeps the int value that b sets.
package com.google.android.exoplayer2;

public final class Format
{
  public static final class Builder
  {
    public int value;

    public Builder b(int value)
    {
      this.value = value;
      return this;
    }
  }
}
