/*
 * Receives a login request's result: success, failure cause, or cancellation.
 */
package com.norvarel.open.biz.login.callback;

public interface IRequestCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable throwable);

    void onCancel();
}
