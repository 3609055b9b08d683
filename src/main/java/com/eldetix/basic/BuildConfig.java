package com.eldetix.basic;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
