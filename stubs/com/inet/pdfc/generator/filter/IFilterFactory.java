// Stand-in of the server's API.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.PDFCProperty;

import java.util.List;

/** Creates filters of one kind. */
public interface IFilterFactory
{
    /** How the server treats a filter. */
    enum FLAG
    {
        /** on unless a profile says otherwise */
        isDefault,
        /** not offered to users as a filter of its own */
        internal
    }

    /** @return the filter's name */
    String getName();

    /** @return the filter's flags */
    List<FLAG> getFlags();

    /** @return the profile properties the filter reads */
    PDFCProperty<?>[] getProperties();
}
