// Stand-in for the firebase-appindexing library, which the package registry here does not serve:
// the basic builder of an Indexable.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class IndexableBuilder<T extends IndexableBuilder<?>> {

    private final Map<String, String> properties = new LinkedHashMap<>();

    protected IndexableBuilder(String type) {
        properties.put("type", type);
    }

    public final T setName(String name) {
        return put("name", name);
    }

    public final T setDescription(String description) {
        return put("description", description);
    }

    public final T setUrl(String url) {
        return put("url", url);
    }

    @SuppressWarnings("unchecked")
    private T put(String key, String value) {
        properties.put(key, value);
        return (T) this;
    }

    public final Indexable build() {
        final Map<String, String> built = new LinkedHashMap<>(properties);
        return new Indexable() {
            @Override
            public String toString() {
                return built.toString();
            }
        };
    }
}
