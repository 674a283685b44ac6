// Stand-in for the firebase-appindexing library, which the package registry here does not serve.
package com.google.firebase.appindexing.builders;

public final class DigitalDocumentBuilder extends IndexableBuilder<DigitalDocumentBuilder> {

    DigitalDocumentBuilder() {
        super("DigitalDocument");
    }
}
