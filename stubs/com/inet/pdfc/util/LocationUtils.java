// Stand-in of the server's API.
package com.inet.pdfc.util;

import com.inet.pdfc.model.DrawableElement;

import java.awt.Rectangle;

/** Locates elements on their page. */
public class LocationUtils
{
    /** @return the element's box */
    public static Rectangle getOutline( DrawableElement element )
    {
        return element.getBounds();
    }
}
