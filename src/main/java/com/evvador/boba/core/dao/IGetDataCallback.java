/*
 * Two-outcome callback: onSuccess receives the typed result, onError a message string.
 */
package com.evvador.boba.core.dao;

public interface IGetDataCallback<T>{
    void onSuccess(T t);
    void onError(String message);
}
