/*
 * Exposes the build's version name, its version code as a string, and its market channel as
 * constants.
 */
package com.quaveza.gcenter;

/**
 * 版本信息常量
 */
public class GcShellVersion {
    /**
     * 壳版本号
     */
    public static final String shellVersion = BuildConfig.VERSION_NAME;
    /**
     * 内部sdk版本号
     */
    public static final String innerSdkVersion = BuildConfig.VERSION_CODE +"";

    public static final String market = BuildConfig.MARKET;

}
