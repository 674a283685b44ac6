// Stand-in for the firebase-appindexing library, which the package registry here does not serve:
// factories of the Indexable builders the program uses.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    /** A builder for a generic digital document. */
    public static DigitalDocumentBuilder digitalDocumentBuilder() {
        return new DigitalDocumentBuilder();
    }
}
