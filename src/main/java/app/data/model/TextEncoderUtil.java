/*
 * Builds a table of candidate encoding segments for a lowest-cost search over a message. expand
 * proposes segments of several numbered modes starting at one position, and relax stores each one
 * in the table cell for its end position and mode, keeping the cheapest. countEncodableRun
 * measures how many characters modes 2 and 3 can take before their packed units line up.
 * isHighAscii classifies characters for that count.
 */
package app.data.model;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

public abstract class TextEncoderUtil {
    public static final char[] EMPTY_CHARS = new char[0];

    // Keeps the cheapest segment reaching each (end position, mode) cell.
    public static void relax(segments.EncodedSegment[][] edges, segments.EncodedSegment segment) {
        // The row is the index just past the segment, so position 2 with length 3 lands in row 5.
        // The comparison is strict, so on equal cost the segment already stored stays.
        int v = segment.position + segment.length;
        if (edges[v][modes.EncodingMode.columnOf(segment.mode())] == null || edges[v][modes.EncodingMode.columnOf(segment.mode())].cost > segment.cost) {
            edges[v][modes.EncodingMode.columnOf(segment.mode())] = segment;
        }
    }

    public static void expand(segments.SegmentSource message, segments.EncodedSegment[][] edges, int from, segments.EncodedSegment prev) {
        // An escape position only gets a one-character mode 1 segment, and no other mode is tried
        // there.
        if (message.isEscape(from)) {
            relax(edges, new segments.EncodedSegment(message, 1, from, 1, prev));
            return;
        }
        char c = message.charAt(from);
        // After a mode 5 segment only further mode 5 segments are proposed, because this block is
        // skipped while the loop below still runs.
        if (prev == null || prev.mode() != 5) {
            // Two consecutive digits share one mode 1 segment of length 2; otherwise the segment
            // covers a single character.
            if (WebViewSetup.isDigit(c) && message.hasChars(from, 2) && WebViewSetup.isDigit(message.charAt(from + 1))) {
                relax(edges, new segments.EncodedSegment(message, 1, from, 2, prev));
            } else {
                relax(edges, new segments.EncodedSegment(message, 1, from, 1, prev));
            }
            for (int mode : new int[]{2, 3}) {
                int[] chars = new int[1];
                // Mode 2 uses the isNativeC40 test and mode 3 the isNativeText test. A zero count
                // means no aligned run exists from here, so no segment is added.
                if (countEncodableRun(message, from, mode == 2, chars) > 0) {
                    relax(edges, new segments.EncodedSegment(message, mode, from, chars[0], prev));
                }
            }
            if (message.hasChars(from, 3) && WebViewSetup.isNativeX12(c) && WebViewSetup.isNativeX12(message.charAt(from + 1)) && WebViewSetup.isNativeX12(message.charAt(from + 2))) {
                relax(edges, new segments.EncodedSegment(message, 4, from, 3, prev));
            }
            relax(edges, new segments.EncodedSegment(message, 6, from, 1, prev));
        }
        // Mode 5 takes one to three characters in the range space through '^' and adds a segment
        // for each length reached. The loop stops at the first character outside that range or at
        // the end of the message.
        int i = 0;
        while (true) {
            if (i >= 3) {
                break;
            }
            if (!message.hasChars(from + i, 1)) {
                break;
            }
            char ch = message.charAt(from + i);
            if (ch < ' ' || ch > '^') {
                break;
            }
            i++;
            relax(edges, new segments.EncodedSegment(message, 5, from, i, prev));
        }
        // A fourth qualifying character adds a length 4 segment only when the first three all
        // qualified.
        if (i == 3 && message.hasChars(from, 4)) {
            char ch2 = message.charAt(from + 3);
            if (ch2 >= ' ' && ch2 <= '^') {
                relax(edges, new segments.EncodedSegment(message, 5, from, 4, prev));
            }
        }
    }

    /**
     * Walks forward adding units for each character. A character the mode handles natively adds 1,
     * and other characters outside isHighAscii add 2. High characters add 3 or 4. The walk stops
     * once units is a multiple of 3, or leaves 2 over on the last character. It then writes the
     * number of characters consumed to commitLength and returns units divided by 3, rounded up.
     * For example, three native characters give units 1, 2, 3, so it returns 1 with length 3. Two
     * native characters at the message end give 2 and return 1 with length 2.
     */
    public static int countEncodableRun(segments.SegmentSource message, int from, boolean alpha, int[] commitLength) {
        int value;
        int anchor = from;
        int units = 0;
        while (anchor < ((int[]) message.data).length) {
            if (message.isEscape(anchor)) {
                // An escape anywhere in the run makes the whole run unusable, so both the count
                // and the length are zero.
                commitLength[0] = 0;
                return 0;
            }
            char c = message.charAt(anchor);
            if ((alpha && WebViewSetup.isNativeC40(c)) || (!alpha && WebViewSetup.isNativeText(c))) {
                value = units + 1;
            } else if (!isHighAscii(c, message.excluded)) {
                value = units + 2;
            } else {
                // The high character is shifted down by 128. It scores 3 if the shifted character
                // is native to the mode, otherwise 4.
                int ascii = c & 0xFF;
                if (ascii >= 128) {
                    if (alpha && WebViewSetup.isNativeC40((char) (ascii - 128))) {
                        value = units + 3;
                    } else if (alpha || !WebViewSetup.isNativeText((char) (ascii - 128))) {
                        value = units + 4;
                    } else {
                        value = units + 3;
                    }
                } else {
                    value = units + 4;
                }
            }
            units = value;
            if (units % 3 == 0 || ((units - 2) % 3 == 0 && anchor + 1 == ((int[]) message.data).length)) {
                commitLength[0] = (anchor - from) + 1;
                return (int) Math.ceil(units / 3.0d);
            }
            anchor++;
        }
        // Reaching the end without alignment also returns zero with zero length.
        commitLength[0] = 0;
        return 0;
    }

    /**
     * The excluded character is left out even when it lies between 128 and 255.
     */
    public static boolean isHighAscii(char c, int excluded) {
        return c != excluded && c >= 128 && c <= 255;
    }
}
