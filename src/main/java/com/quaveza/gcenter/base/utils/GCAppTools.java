/*
 * Reads facts about packages: the own package name, the MD5 of a package's first signing
 * signature, and the own version name. The two package-manager lookups turn any failure, such as
 * an unknown package, into an empty string instead of an exception.
 */
package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.norvarel.framework.core.security.MD5Utils;

public class GCAppTools {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * MD5 of the first signing signature of pkg, or "" when it cannot be read.
     */
    public static String calculateMd5(Context context, String pkg) {
        try {
            PackageInfo info = context.getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) return "";
            // Only index 0 counts, so a package with several signers is identified by its first
            // signature alone.
            return MD5Utils.getMD5Code(signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            // versionName may itself be null and is returned as is.
            return context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
