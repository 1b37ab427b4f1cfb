// Stand-in for the Adjust SDK's configuration (the SDK is not served by any registry).
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    final Context context;

    final String appToken;

    final String environment;

    LogLevel logLevel = LogLevel.INFO;

    boolean sendInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }
}
