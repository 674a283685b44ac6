/*
 * Command envelope whose Message payload is a single playable link.
 */
package com.evvador.boba.model;

public class PlayCommandMessage extends BaseCommandMessage<LinkModel> {
}
