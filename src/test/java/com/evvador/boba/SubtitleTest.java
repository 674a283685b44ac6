/*
 * Plays movie 1's first link with its subtitle file and checks three things: the caption shown at
 * given positions, what the subtitle settings do to that caption, and each format parser on its
 * own. playerScreen starts playback through PlaybackTest with audio switched off, so the player's
 * clock follows the looper. captionAt seeks and reads the primary subtitle view. parse picks a
 * parser by file name and turns its captions into "start-end content" lines in the order of the
 * caption map's start keys, so a single string compares a whole file.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;

import com.evvador.boba.core.fragment.ColorDialogFragment;
import com.evvador.boba.core.fragment.SubTitleSettingsFragment;
import com.evvador.boba.core.player.subtitle.SubTitleAsyntask;
import com.evvador.boba.core.player.subtitle.format.TimedTextObject;
import com.evvador.boba.fragment.VideoPlayerFragment;
import com.google.android.exoplayer2.C;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Subtitles in the player: the file a link names, fetched from the stub, parsed and shown at the
 * position the player reports; the subtitle settings; the format parsers' rules.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SubtitleTest {

    /** A VIP device; animation frames do not move the looper's clock, so positions follow the test's waits. */
    @Before
    public void vipDevice() {
        new PlaybackTest().vipDevice();
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Movie 1's first link, chosen on its details screen and played with its subtitle file. Its
     * audio renderer is switched off: Robolectric's audio output takes a whole stream at once, so
     * the player would reach the end in one step; without it the player keeps its own clock,
     * which follows the looper's.
     */
    static VideoPlayerFragment playerScreen() throws InterruptedException {
        VideoPlayerFragment player = PlaybackTest.playerFragment(PlaybackTest.play(PlaybackTest.chooseLink(1, 0)).get());
        // Disables every renderer of audio type, in case there are several.
        for (int i = 0; i < player.player.getRendererCount(); i++) {
            if (player.player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                player.trackSelector.setParameters(player.trackSelector.buildUponParameters().setRendererDisabled(i, true));
            }
        }
        return player;
    }

    static String captionAt(VideoPlayerFragment player, long position) throws InterruptedException {
        // The 300 ms wait lets the seek complete and the subtitle view update to the new position.
        player.player.seekTo(position);
        StartApp.settle(300);
        return player.primarySubtitleView.getText().toString();
    }

    @Test
    public void theLinksSubtitleFileShowsTheCaptionOfThePlayersPosition() throws Exception {
        VideoPlayerFragment player = playerScreen();
        assertEquals("The lamp is still burning.", captionAt(player, 4000));
        // 3050 ms falls after one caption ends and before the next starts, so the view must be
        // empty.
        assertEquals("between two captions", "", captionAt(player, 3050));
        assertEquals("(Stand-in subtitle file, served by stubs/server)", captionAt(player, 1000));
    }

    static void press(View view, int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            // Calls onKeyDown on the view itself, bypassing focus and key dispatch, once per
            // press.
            view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    @Test
    public void theSettingsSizeColourPlaceAndHidingReachTheCaption() throws Exception {
        VideoPlayerFragment player = playerScreen();
        player.mFooterLayout.subtitleButton.performClick();
        StartApp.settle(300);
        SubTitleSettingsFragment settings = (SubTitleSettingsFragment) player.getChildFragmentManager()
                .findFragmentByTag(SubTitleSettingsFragment.TAG);
        // Progress 30 must set the caption text size to 30.
        settings.sizeSeekBar.setProgress(30);
        assertEquals(30f, player.primarySubtitleView.getTextSize(), 0.01f);

        settings.colorButton.performClick();
        StartApp.settle(300);
        ColorDialogFragment colours = (ColorDialogFragment) settings.getChildFragmentManager().findFragmentByTag(ColorDialogFragment.TAG);
        press(colours.svBar, KeyEvent.KEYCODE_DPAD_RIGHT, 10);       // white to full saturation: red
        press(colours.colorPicker, KeyEvent.KEYCODE_DPAD_RIGHT, 12); // hue 0 to 120: green
        press(colours.opacityBar, KeyEvent.KEYCODE_DPAD_LEFT, 1);    // alpha 255 - 13
        // The colour packs alpha 0xF2, which is 242 or 255 - 13, over pure green 0x00FF00.
        assertEquals(0xF200FF00, player.primarySubtitleView.getCurrentTextColor());

        // Moving captions to the top must switch primarySubtitleView to the top view and show its
        // wrapper. The size and colour already chosen must carry over, and the caption must still
        // follow the position.
        settings.positionCheckBox.setChecked(true);
        assertEquals("on top", player.mSubTitleTop, player.primarySubtitleView);
        assertEquals(View.VISIBLE, player.mSubtitleTopWrap.getVisibility());
        assertEquals(0xF200FF00, player.primarySubtitleView.getCurrentTextColor());
        assertEquals(30f, player.primarySubtitleView.getTextSize(), 0.01f);
        assertEquals("The lamp is still burning.", captionAt(player, 4000));

        // Hiding must leave the view empty even at a position that has a caption.
        settings.hideCheckBox.setChecked(true);
        assertEquals("hidden", "", captionAt(player, 1000));
    }

    static String parse(String fileName, String text) throws Exception {
        // SubTitleAsyntask is built with nulls only to reach resolveFormat and the parser. The
        // file name alone picks the format, and an upper-case extension such as SRT works too.
        TimedTextObject parsed = new SubTitleAsyntask(null, null).resolveFormat(fileName)
                .parseFile(fileName, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        return parsed.captions.entrySet().stream().map(e -> e.getKey() + "-" + e.getValue().end.getMilliseconds()
                + " " + e.getValue().content).collect(Collectors.joining("\n"));
    }

    @Test
    public void eachFormatKeepsItsTimingAndStyle() throws Exception {
        // SRT: a leading byte-order mark and CRLF lines are accepted. A second cue with the same
        // 1000 ms start is kept at 1001 so both get keys, and the cue with no text is dropped. A
        // time without hours, 01:02,000, is 62000 ms.
        assertEquals("1000-2500 <i>Hello</i><br />world\n1001-3000 Same start\n62000-63100 Second",
                parse("a.SRT", "\uFEFF1\r\n00:00:01,000 --> 00:00:02,500\r\n<i>Hello</i>\r\nworld\r\n\r\n"
                        + "2\r\n00:00:01,000 --> 00:00:03,000\r\nSame start\r\n\r\n3\r\n00:00:04,000 --> 00:00:05,000\r\n\r\n"
                        + "4\r\n01:02,000 --> 01:03,100\r\nSecond\r\n"));
        // SSA: the style's bold flag wraps the text in <b>, and a leading * on the style name is
        // ignored. The {\an8} override is removed, \N becomes a line break and < is escaped.
        // 0:00:01.50 is 1500 ms.
        assertEquals("1500-4000 <b>Wait, what?<br />No &lt;3</b>\n5000-6250 plain",
                parse("a.ssa", "[Script Info]\nTitle: x\n\n[V4 Styles]\n"
                        + "Format: Name, Fontname, Fontsize, PrimaryColour, Bold, Italic\n"
                        + "Style: Loud,Arial,20,16777215,-1,0\nStyle: Calm,Arial,20,16777215,0,0\n\n[Events]\n"
                        + "Format: Marked, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                        + "Dialogue: Marked=0,0:00:01.50,0:00:04.00,*Loud,,0,0,0,,{\\an8}Wait, what?\\NNo <3\n"
                        + "Dialogue: Marked=0,0:00:05.00,0:00:06.25,Calm,,0,0,0,,plain\n"));
        // VTT: the header text, the NOTE block, the cue id and the cue settings are skipped.
        // Voice, class and timestamp tags are removed while <b> is kept, and a time without hours
        // is read as minutes and seconds.
        assertEquals("1000-2000 Hi <b>there</b>\n3000-4500 Two<br />lines",
                parse("a.vtt", "WEBVTT - x\n\nNOTE a comment\nover two lines\n\ncue-1\n00:01.000 --> 00:02.000 align:start\n"
                        + "<v Ann>Hi <b>there</b></v>\n\n00:00:03.000 --> 00:00:04.500\n<c.loud>Two</c>\n<00:00:04.000>lines\n"));
        // SUB: the first line {1}{1}25.000 sets 25 frames a second, so frames 25 and 50 are 1000
        // and 2000 ms. | is a line break, and a cue with no end frame lasts 3000 ms, from 4000 to
        // 7000.
        assertEquals("1000-2000 One<br />Two\n4000-7000 Three",
                parse("a.sub", "{1}{1}25.000\n{25}{50}{y:i}One|Two\n{100}{}Three\n"));
        // STL: comments and $ settings are skipped. The last time field counts frames at 25 a
        // second, so 00:00:02:12 is 2000 + 12 * 40 = 2480 ms, and ^B toggles bold.
        assertEquals("1000-2480 <b>Bold</b> text<br />next",
                parse("a.stl", "// comment\n$FontName = Arial\n00:00:01:00 , 00:00:02:12 , ^BBold^B text|next\n"));
        // TTML: a frames field uses ttp:frameRate, so 00:00:03:05 is 3000 + 5 * 40 = 3200 ms.
        // begin 4s with dur 1500ms ends at 5500, spans are unwrapped and <br/> becomes a line
        // break.
        assertEquals("1500-3200 One<br />two\n4000-5500 Three",
                parse("a.xml", "<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:ttp=\"http://www.w3.org/ns/ttml#parameter\" "
                        + "ttp:frameRate=\"25\"><body><div><p begin=\"00:00:01.500\" end=\"00:00:03:05\">One<br/>two</p>"
                        + "<p begin=\"4s\" dur=\"1500ms\"><span>Three</span></p></div></body></tt>"));
        // SCC: a timecode second holds 30 frames played at 29.97 a second, so 00:00:01:00 is 1001
        // ms and 00:00:03:00 is 3003 ms.
        assertEquals("1001-3003 Hi",
                parse("a.scc", "Scenarist_SCC V1.0\n\n00:00:01:00\t9420 9420 c8e9 942f 942f\n\n00:00:03:00\t942c 942c\n"));
    }
}
