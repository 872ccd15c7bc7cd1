// Stand-in of the server's API.
package com.inet.pdfc.generator.continuous.structure;

import com.inet.pdfc.model.DrawableElement;

import java.util.List;

/** An element that groups other elements of a page. */
public class StructureElement extends DrawableElement
{
    private final List<DrawableElement> children;

    /** @param children the grouped elements */
    public StructureElement( List<DrawableElement> children )
    {
        super( 0, 0, 0, 0 );
        this.children = children;
    }

    /** @return the grouped elements */
    public List<DrawableElement> getChildren()
    {
        return children;
    }
}
