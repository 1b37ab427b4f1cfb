/*
 * Single callback passing a numeric code with typed data.
 */
package com.quaveza.gcenter.base.interfaces;

public interface IBase1CallBack<T> {
    void onCallBack(int code, T data);
}
