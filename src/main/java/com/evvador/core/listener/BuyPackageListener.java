package com.evvador.core.listener;

/**
 * Marker type with no methods yet. Implementers take on no obligations.
 */
public interface BuyPackageListener {
}
