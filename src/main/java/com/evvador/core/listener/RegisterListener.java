/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.evvador.core.listener;

public interface RegisterListener {
}
