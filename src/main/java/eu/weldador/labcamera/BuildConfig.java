package eu.weldador.labcamera;

import java.util.Date;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "eu.weldador.experilyser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "experilyser";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.10";
  public static final java.util.Date BUILD_TIME = new java.util.Date(1542017133399L);
}
