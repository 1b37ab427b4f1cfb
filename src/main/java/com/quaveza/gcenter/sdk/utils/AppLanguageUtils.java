/*
 * Derives a context that resolves resources in one language while the rest of the configuration
 * stays as it was.
 */
package com.quaveza.gcenter.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class AppLanguageUtils {

    /**
     * Returns a context whose resources use the given language.
     */
    public static Context attachBaseContext(Context context, String language) {
        Locale locale = new Locale(language);
        // The configuration is copied, so only the locale changes and the source context's own
        // configuration is left untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
