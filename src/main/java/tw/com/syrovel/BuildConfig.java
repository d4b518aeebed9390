package tw.com.syrovel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "tw.com.monitor1";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.71";
  public static final int VERSION_CODE = 5;
}
