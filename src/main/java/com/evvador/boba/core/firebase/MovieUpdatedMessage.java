/*
 * Fixes the payload type of the generic Firebase message base to EncryptedMovieDetails and adds no
 * members of its own.
 */
package com.evvador.boba.core.firebase;

import com.evvador.boba.core.encryptmodel.EncryptedMovieDetails;
import com.evvador.core.message.BaseFireBaseMessage;

public class MovieUpdatedMessage extends BaseFireBaseMessage<EncryptedMovieDetails> {
}
