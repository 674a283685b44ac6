/*
 * Generic envelope pairing an integer command type with a typed payload, mapped by Gson to the
 * JSON keys Type and Message.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class BaseCommandMessage<T> {
    @SerializedName(value="Type")
    private int type;

    @SerializedName(value="Message")
    private T message;

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
