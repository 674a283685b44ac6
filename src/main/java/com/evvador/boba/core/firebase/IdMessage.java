/*
 * BaseFireBaseMessage whose payload type is a single Integer.
 */
package com.evvador.boba.core.firebase;

public class IdMessage extends com.evvador.core.message.BaseFireBaseMessage<Integer> {
}
