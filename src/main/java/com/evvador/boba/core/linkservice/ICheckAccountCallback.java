package com.evvador.boba.core.linkservice;

/**
 * Declares no methods, so an implementation has nothing to override.
 */
public interface ICheckAccountCallback {
}
