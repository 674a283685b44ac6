/*
 * Holds one named style's bold, italic and underline flags, which apply wraps around a caption's
 * HTML.
 */
package com.evvador.boba.core.player.subtitle.format;

/**
 * The text style of an ASS/SSA style line that a caption can show through HTML. Colours are left
 * to the player, whose subtitle colour setting applies to every caption.
 */
public class Style {
    public final String name;
    public boolean bold;
    public boolean italic;
    public boolean underline;

    public Style(String name) {
        this.name = name;
    }

    /** Wraps HTML text in the tags of this style. */
    String apply(String html) {
        // Tags nest with u innermost and b outermost, so all three turn "x" into
        // "<b><i><u>x</u></i></b>".
        if (underline) {
            html = "<u>" + html + "</u>";
        }
        if (italic) {
            html = "<i>" + html + "</i>";
        }
        if (bold) {
            html = "<b>" + html + "</b>";
        }
        return html;
    }
}
