// Stand-in of the server's API.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;

/** Creates sort filters. */
public interface ISortFilterFactory extends IFilterFactory
{
    /** @return a new filter, set up with the profile */
    ISortFilter createFilter( IProfile profile );
}
