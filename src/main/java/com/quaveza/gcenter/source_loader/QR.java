package com.quaveza.gcenter.source_loader;

/**
 * Looks resource ids up by name in the R class that aapt generates for a package.
 */
public class QR {

    /**
     * The value of field name in packageName.R$type, or 0 when there is none.
     */
    public static int getValue(String name, String type, String packageName) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
