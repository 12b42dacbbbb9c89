/*
 * Delivers either the parsed response of type T or an error message.
 */
package com.ixlevio.landing.updater;

public interface UpdateCallback<T> {
    void onSuccess(T response);
    void onError(String msg);
}
