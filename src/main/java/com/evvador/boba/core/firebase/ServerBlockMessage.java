/*
 * BaseFireBaseMessage whose payload type is a list of Integer values.
 */
package com.evvador.boba.core.firebase;

import java.util.ArrayList;

public class ServerBlockMessage extends com.evvador.core.message.BaseFireBaseMessage<ArrayList<Integer>> {
}
