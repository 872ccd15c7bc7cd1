// Stand-in of the server's API.
package com.inet.pdfc.model;

import java.awt.Rectangle;

/** An element of a page, with its box. */
public class DrawableElement
{
    private final Rectangle bounds;

    /** Creates an element with its box. */
    public DrawableElement( int x, int y, int width, int height )
    {
        bounds = new Rectangle( x, y, width, height );
    }

    /** @return a copy of the element's box */
    public Rectangle getBounds()
    {
        return new Rectangle( bounds );
    }
}
