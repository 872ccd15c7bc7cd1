// Stand-in of the server's API.
package com.inet.pdfc.generator.filter;

/** Base of the sort filters. */
public abstract class SortFilterBase implements ISortFilter
{
    /** @param name the filter's name, which the stand-in does not use */
    protected SortFilterBase( String name )
    {
    }
}
