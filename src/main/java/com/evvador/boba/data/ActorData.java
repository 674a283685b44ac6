/*
 * Empty class, used as the element type of the actors list in MovieDetailData.
 */
package com.evvador.boba.data;

public class ActorData {
}
