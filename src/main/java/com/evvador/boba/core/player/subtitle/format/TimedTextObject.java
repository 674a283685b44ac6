/*
 * Collects the captions that the format parsers hand to addCaption, keyed in a TreeMap by start
 * milliseconds.
 */
package com.evvador.boba.core.player.subtitle.format;

import java.util.TreeMap;

/**
 * The captions of one subtitle file, ordered by start time in ms. The player looks a caption up
 * with floorEntry(now) and shows it while its end is still ahead.
 */
public class TimedTextObject {
    public final TreeMap<Integer, Caption> captions = new TreeMap<>();

    /**
     * Captions without text or with an end before their start are left out. Two captions with the
     * same start keep both: the later one moves 1 ms on.
     */
    void addCaption(Caption caption) {
        if (caption.start == null || caption.end == null || caption.content == null
                || caption.content.trim().isEmpty()
                || caption.end.getMilliseconds() < caption.start.getMilliseconds()) {
            return;
        }
        int key = caption.start.getMilliseconds();
        // Three captions at 5000 ms go under 5000, 5001 and 5002.
        while (captions.containsKey(key)) {
            key++;
        }
        captions.put(key, caption);
    }
}
