/*
 * Wraps a millisecond count as an int. parseClock, which the line-based formats call, builds one
 * from clock text.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A point in a subtitle's timeline, in milliseconds from the start of the video.
 */
public class Time {
    /** [h:]mm:ss[.,]fraction, e.g. "01:02:03,450", "0:00:03.50" (ASS centiseconds) or "02:03.450". */
    private static final Pattern CLOCK = Pattern.compile("(?:(\\d+):)?(\\d{1,2}):(\\d{1,2})(?:[,.](\\d{1,3}))?");

    private final int milliseconds;

    public Time(int milliseconds) {
        this.milliseconds = milliseconds;
    }

    public int getMilliseconds() {
        return milliseconds;
    }

    /**
     * Reads the first clock time in the text; the fraction is a decimal fraction of a second, so
     * ".5", ".50" and ".500" are all 500 ms. Null when the text holds no clock time.
     */
    static Time parseClock(String text) {
        // Uses find rather than matches, so the clock may sit anywhere in the text, such as one
        // side of an arrow.
        Matcher m = CLOCK.matcher(text);
        if (!m.find()) {
            return null;
        }
        int hours = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int minutes = Integer.parseInt(m.group(2));
        int seconds = Integer.parseInt(m.group(3));
        int millis = 0;
        if (m.group(4) != null) {
            // Pads to three digits and cuts, so "50" gives "500" and "0:00:03.50" is 3500 ms.
            String fraction = (m.group(4) + "00").substring(0, 3);
            millis = Integer.parseInt(fraction);
        }
        // "01:02:03,450" gives (1*60+2)*60+3 = 3723 s, so 3723450 ms.
        return new Time(((hours * 60 + minutes) * 60 + seconds) * 1000 + millis);
    }
}
