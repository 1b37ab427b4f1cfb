/*
 * Holds one public, mutable string field, index, which is null until set.
 */
package com.quaveza.gcenter.sdk.ads.options;

public class PartTimeJobOption {
    public String index;
}
