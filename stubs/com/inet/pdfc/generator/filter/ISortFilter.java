// Stand-in of the server's API.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;

import java.util.List;

/** A filter that sorts or rewrites the elements of each page before they are compared. */
public interface ISortFilter
{
    /** @return this filter */
    ISortFilter setProfile( IProfile profile );

    /** @return the page's elements after filtering */
    List<DrawableElement> sortOrFilterPage( int pageNr, List<DrawableElement> elements, boolean orderFirst,
                                            List<CompareDiffGroup> compareResults );

    /** @return the highlights the filter made */
    HighlightData getHighlightProvider();
}
