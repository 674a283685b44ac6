/*
 * Parses a TTML document with the DOM parser. parseFile first reads the root's frame and tick
 * rates into fields. It then turns every p element into a caption: parseTime reads begin and end
 * (or begin plus dur), and appendContent gathers the text. parseTime uses frameRate and tickRate,
 * so the root must be read before any paragraph. attribute finds attributes whatever their
 * namespace prefix.
 */
package com.evvador.boba.core.player.subtitle.format;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Timed Text Markup Language (.xml, TTML/DFXP): every p element is a caption, timed by its begin
 * and end (or dur) attributes. Times are clock times ("00:00:01.500", "00:00:01:12" with frames)
 * or offsets ("1.5s", "1500ms", "2m", "1h", "36f", "10000000t"). br breaks the line and span text
 * is kept.
 */
public class FormatTTML implements TimedTextFileFormat {
    /**
     * Hours, minutes and seconds, then either a decimal fraction (group 4, dot included) or a
     * frame count (group 5).
     */
    private static final Pattern CLOCK = Pattern.compile("^(\\d+):(\\d+):(\\d+)(?:(\\.\\d+)|:(\\d+))?$");
    private static final Pattern OFFSET = Pattern.compile("^(\\d+(?:\\.\\d+)?)(h|ms|m|s|f|t)$");

    /**
     * Frames per second for "f" offsets and for the frame part of clock times; 30 unless the root
     * gives frameRate.
     */
    private double frameRate = 30;
    /**
     * Ticks per second for "t" offsets: taken from tickRate, else equal to frameRate when that is
     * given, else 1.
     */
    private double tickRate = 1;

    @Override
    public TimedTextObject parseFile(String fileName, InputStream is, String charset) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness gives nodes the local names that getElementsByTagNameNS and
            // attribute compare against.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A document type may be declared, but its external parts are read as empty.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // Without a charset, the parser gets the raw bytes and works out the encoding from the
            // XML declaration or byte order mark.
            InputSource source = charset == null ? new InputSource(is)
                    : new InputSource(new InputStreamReader(is, Charset.forName(charset)));
            document = builder.parse(source);
        } catch (Exception e) {
            // Any parser failure, including a configuration one, comes out as the IOException that
            // parseFile declares.
            throw new IOException("Not a TTML document", e);
        }
        Element root = document.getDocumentElement();
        String rate = attribute(root, "frameRate");
        if (!rate.isEmpty()) {
            frameRate = Double.parseDouble(rate);
        }
        String ticks = attribute(root, "tickRate");
        if (!ticks.isEmpty()) {
            tickRate = Double.parseDouble(ticks);
        } else if (!rate.isEmpty()) {
            tickRate = frameRate;
        }
        // Matches p in any namespace, in document order.
        NodeList paragraphs = document.getElementsByTagNameNS("*", "p");
        for (int i = 0; i < paragraphs.getLength(); i++) {
            Element p = (Element) paragraphs.item(i);
            Time start = parseTime(attribute(p, "begin"));
            Time end = parseTime(attribute(p, "end"));
            Time duration = parseTime(attribute(p, "dur"));
            // end wins over dur; with neither, end stays null and addCaption drops the caption.
            if (end == null && start != null && duration != null) {
                end = new Time(start.getMilliseconds() + duration.getMilliseconds());
            }
            StringBuilder html = new StringBuilder();
            appendContent(p, html);
            // Trimming removes the spaces that collapsed indentation leaves at both ends.
            tto.addCaption(new Caption(start, end, html.toString().trim()));
        }
        return tto;
    }

    /** The attribute by local name, in no namespace or any, or "" when absent. */
    private static String attribute(Element element, String localName) {
        if (element.hasAttribute(localName)) {
            return element.getAttribute(localName).trim();
        }
        // Falls back to a prefixed attribute such as ttp:frameRate by comparing local names.
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            Node attr = element.getAttributes().item(i);
            if (localName.equals(attr.getLocalName())) {
                return attr.getNodeValue().trim();
            }
        }
        return "";
    }

    private static void appendContent(Node node, StringBuilder html) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // Runs of whitespace, line breaks in the XML included, become one space; only br
                // makes a line break.
                html.append(TimedTextFileFormat.escapeHtml(child.getNodeValue().replaceAll("\\s+", " ")));
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                if ("br".equals(child.getLocalName())) {
                    html.append("<br />");
                } else {
                    // Other elements, such as span, add their text but no markup.
                    appendContent(child, html);
                }
            }
        }
    }

    private Time parseTime(String value) {
        if (value.isEmpty()) {
            return null;
        }
        Matcher clock = CLOCK.matcher(value);
        if (clock.matches()) {
            double seconds = (Long.parseLong(clock.group(1)) * 60 + Long.parseLong(clock.group(2))) * 60
                    + Long.parseLong(clock.group(3));
            if (clock.group(4) != null) {
                // "00:00:01.500" gives 1 + 0.5 seconds, so 1500 ms.
                seconds += Double.parseDouble(clock.group(4));
            } else if (clock.group(5) != null) {
                // "00:00:01:12" at 30 fps gives 1 + 12/30 seconds, so 1400 ms.
                seconds += Long.parseLong(clock.group(5)) / frameRate;
            }
            return new Time((int) Math.round(seconds * 1000));
        }
        Matcher offset = OFFSET.matcher(value);
        if (offset.matches()) {
            double amount = Double.parseDouble(offset.group(1));
            double seconds;
            switch (offset.group(2)) {
                case "h": seconds = amount * 3600; break;
                case "m": seconds = amount * 60; break;
                case "ms": seconds = amount / 1000; break;
                case "f": seconds = amount / frameRate; break;
                // "10000000t" with tickRate 10000000 is 1 second, so 1000 ms.
                case "t": seconds = amount / tickRate; break;
                default: seconds = amount; break;
            }
            return new Time((int) Math.round(seconds * 1000));
        }
        // A value in neither form counts as absent.
        return null;
    }
}
