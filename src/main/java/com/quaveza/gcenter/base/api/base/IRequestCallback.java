/*
 * Result callback: success value, failure as BasicApiException, or cancellation.
 */
package com.quaveza.gcenter.base.api.base;

public interface IRequestCallback<T> {
    void onSuccess(T t);

    void onFailed(BasicApiException e);

    void onCancel();
}
