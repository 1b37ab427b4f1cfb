/*
 * Holds GCDomain, an enum with four constants.
 */
package com.quaveza.gcenter.sdk;

public class GCParams {

    public enum GCDomain {
        DOMAIN_NZ, DOMAIN_HYX, DOMAIN_XK, DOMAIN_CL
    }
}
