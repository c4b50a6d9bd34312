package com.dalrora.wallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cool.inf.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dc";
  public static final int VERSION_CODE = 23011103;
  public static final String VERSION_NAME = "1.1.3";
  public static final String ServerApiVersion = "1.2.0";
}
