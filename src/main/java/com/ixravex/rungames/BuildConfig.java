package com.ixravex.rungames;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
