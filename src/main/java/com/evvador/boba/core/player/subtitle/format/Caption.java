/*
 * Holds one caption's timing and HTML text; the constructor stores its arguments as given, with no
 * check on order or null.
 */
package com.evvador.boba.core.player.subtitle.format;

/**
 * One caption: shown from start until end. The content is HTML, with lines joined by "<br />".
 */
public class Caption {
    public Time start;
    public Time end;
    public String content;

    public Caption(Time start, Time end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }
}
