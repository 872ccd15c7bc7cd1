// Stand-in of the server's API.
package com.inet.pdfc.generator.message;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;
import java.util.Map;

/** The highlights a filter made, by page number, one map for each document. */
public interface HighlightData
{
    /** @return the first document's highlights by page number */
    Map<Integer, List<Highlight>> getFirst();

    /** @return the second document's highlights by page number */
    Map<Integer, List<Highlight>> getSecond();

    /** A box marked on a page, with a message. */
    class Highlight
    {
        /** How a highlight is drawn. */
        public enum Appearance
        {
            /** a filled box */
            RECTANGLE
        }

        private final Rectangle bounds;

        private final String message;

        /** Creates a highlight of a box with a message; the stand-in ignores appearance and color. */
        public Highlight( int x, int y, int width, int height, String message, Appearance appearance, Color color )
        {
            this.bounds = new Rectangle( x, y, width, height );
            this.message = message;
        }

        /** @return the box's left and top, its width and height, and the message */
        @Override
        public String toString()
        {
            return bounds.x + "," + bounds.y + " " + bounds.width + "x" + bounds.height + " " + message;
        }
    }
}
