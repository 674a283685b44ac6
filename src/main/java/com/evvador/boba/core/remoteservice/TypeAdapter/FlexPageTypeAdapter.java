/*
 * Gson factory that supplies reading adapters for two paged response types, so each response class
 * builds itself from the raw JsonReader instead of through Gson's reflective mapping. create
 * matches the requested raw type exactly, so subclasses of those two types fall through to null
 * and Gson moves on to its next factory. Each adapter's read passes the reader straight to the
 * response's constructor, which must consume exactly one JSON value for the surrounding parse to
 * stay in step.
 */
package com.evvador.boba.core.remoteservice.TypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evvador.boba.core.remotemodel.BaseFlexGridResponse;
import com.evvador.boba.core.remotemodel.BasePageFlexListResponse;

import java.io.IOException;

public class FlexPageTypeAdapter implements TypeAdapterFactory{
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
    {
        if (type.getRawType() == BasePageFlexListResponse.class)
            return (TypeAdapter<T>)createPageFlexListAdapter(gson, (TypeToken<BasePageFlexListResponse>)type);
        if (type.getRawType() == BaseFlexGridResponse.class)
            return (TypeAdapter<T>)createFlexGridAdapter(gson, (TypeToken<BaseFlexGridResponse>)type);
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }

    public final TypeAdapter<BaseFlexGridResponse> createFlexGridAdapter(Gson gson, TypeToken<BaseFlexGridResponse> type) {
        return new TypeAdapter<BaseFlexGridResponse>() {
            @Override
            public void write(JsonWriter out, BaseFlexGridResponse value)
                    throws IOException {
            }

            @Override
            public BaseFlexGridResponse read(JsonReader in) throws IOException {
                // The constructor receives the reader positioned at the start of this response's
                // JSON value.
                return new BaseFlexGridResponse(in);
            }
        };
    }

    public final TypeAdapter<BasePageFlexListResponse> createPageFlexListAdapter(Gson gson, TypeToken<BasePageFlexListResponse> type) {
        return new TypeAdapter<BasePageFlexListResponse>() {
            @Override
            public void write(JsonWriter out, BasePageFlexListResponse value)
                    throws IOException {
            }

            @Override
            public BasePageFlexListResponse read(JsonReader in) throws IOException {
                return new BasePageFlexListResponse(in);
            }
        };
    }
}
