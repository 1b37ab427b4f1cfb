/*
 * Declares no methods, so implementers take on no obligations.
 */
package com.quaveza.gcenter.sdk.interfaces;

public interface IWithDrawStateListener {
}
