/*
 * Command envelope whose Message payload describes the movie being played.
 */
package com.evvador.boba.model;

public class MovieItemCommandMessage extends BaseCommandMessage<MoviePlayingModel> {
}
