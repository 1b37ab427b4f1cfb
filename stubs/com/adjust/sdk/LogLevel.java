// Stand-in for the Adjust SDK's log levels (the SDK is not served by any registry).
package com.adjust.sdk;

public enum LogLevel {
    INFO, SUPRESS
}
