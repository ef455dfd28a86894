// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
package com.google.firebase.ml.vision.text;

import android.graphics.Point;

import java.util.List;

public class FirebaseVisionText {
    private final List<TextBlock> blocks;

    FirebaseVisionText(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;
        private final Point[] corners;

        Line(String text, int x, int y, int w, int h) {
            this.text = text;
            // Always an upright rectangle here, whereas Firebase corners can follow slanted text.
            corners = new Point[] {new Point(x, y), new Point(x + w, y), new Point(x + w, y + h), new Point(x, y + h)};
        }

        public String getText() {
            return text;
        }

        /** Top-left, top-right, bottom-right, bottom-left, in the upright picture. */
        public Point[] getCornerPoints() {
            return corners.clone();
        }
    }
}
