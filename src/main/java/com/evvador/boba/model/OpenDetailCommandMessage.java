/*
 * Command envelope whose Message payload is a movie's data record.
 */
package com.evvador.boba.model;

import com.evvador.boba.data.MovieData;

public class OpenDetailCommandMessage extends BaseCommandMessage<MovieData> {
}
