// Stand-in for the firebase-appindexing library, which the package registry here does not serve:
// one indexable unit, built with an IndexableBuilder.
package com.google.firebase.appindexing;

public interface Indexable {
}
