/*
 * A class with no fields or methods.
 */
package com.quaveza.gcenter.sdk.ads.bean;

public class SmallAmoutWithDrawBean {
}
