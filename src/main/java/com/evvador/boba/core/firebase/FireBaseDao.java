/*
 * Reads one movie node from the Firebase Realtime Database and delivers it to a caller-supplied
 * callback as an EncryptedMovieDetails. The raw snapshot value is not mapped by Firebase itself.
 * It is serialised to JSON with Gson and parsed back into the target class, so field binding
 * follows Gson's rules and the JSON keys. Each call to fetchMovie starts an independent one-shot
 * read.
 */
package com.evvador.boba.core.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.evvador.boba.core.encryptmodel.EncryptedMovieDetails;

public class FireBaseDao {
    public final static String CLASS_NAME = FireBaseDao.class.getCanonicalName();
    private Gson gson;
    private DatabaseReference databaseReference;

    public FireBaseDao() {
        // Root reference of the default FirebaseDatabase instance; the default Firebase app must
        // already be initialised when this constructor runs.
        this.databaseReference = FirebaseDatabase.getInstance().getReference();
        gson = new Gson();
    }

    public void fetchMovie(final int movieId, final IFireBaseGetDataCallback<EncryptedMovieDetails> callback) {
        // A single-value listener fires once and then detaches, so each call reads
        // boba/movies/<movieId> exactly once; for example movieId 42 reads boba/movies/42.
        databaseReference
                .child("boba")
                .child("movies")
                .child(String.valueOf(movieId))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // With a null callback the read still happens and its result is dropped.
                        if (callback != null) {
                            // getValue yields plain maps, lists and primitives, or null for a
                            // missing node; null serialises to "null", parses back to a null
                            // movie, and is reported through onSuccess(null) rather than onError.
                            final Object json = dataSnapshot.getValue();
                            final String rawData = gson.toJson(json);
                            final EncryptedMovieDetails movie = gson.fromJson(rawData, EncryptedMovieDetails.class);
                            if (movie != null) {
                                callback.onSuccess(movie);
                            } else {
                                callback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (callback != null) {
                            callback.onError(databaseError);
                        }
                    }
                });
    }
}
