/*
 * Wraps one loaded value, which getValue returns cast to whatever type the caller assigns it to. A
 * chained result is exposed through the Iterator methods: hasNext is true only while chained is
 * set, and next returns that same result each time without advancing.
 */
package com.evvador.boba.loader;

import java.util.Iterator;

public class LoaderResult implements Iterator {

    private final Object value;
    private final Exception error;
    private LoaderResult chained;


    @Override
    public boolean hasNext() {
        return chained != null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Removing chained results is not supported");
    }

    @Override
    public Object next() {
        return getChained();
    }

    public <T> T getValue()
    {
        return (T)value;
    }

    public LoaderResult(Object value) {
        this(value, null);
    }

    private LoaderResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public LoaderResult getChained()
    {
        return chained;
    }

}
