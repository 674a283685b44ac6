/*
 * Generic interface that declares no methods and does not use its type parameter T.
 */
package com.evvador.core.service;

public interface IBaseCallback<T> {
}
