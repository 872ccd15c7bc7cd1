// Stand-in of the server's API.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;

import java.util.List;

/** Creates sort filters of one class. */
public class SortFilterFactoryBase implements ISortFilterFactory
{
    private final String name;

    private final Class<? extends ISortFilter> filterClass;

    private final List<FLAG> flags;

    private final PDFCProperty<?>[] properties;

    /** Creates a factory of filters of a class, which has a public constructor without arguments. */
    public SortFilterFactoryBase( String name, Class<? extends ISortFilter> filterClass, List<FLAG> flags,
                                  PDFCProperty<?>[] properties )
    {
        this.name = name;
        this.filterClass = filterClass;
        this.flags = flags;
        this.properties = properties;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public List<FLAG> getFlags()
    {
        return flags;
    }

    @Override
    public PDFCProperty<?>[] getProperties()
    {
        return properties;
    }

    @Override
    public ISortFilter createFilter( IProfile profile )
    {
        try
        {
            return filterClass.getDeclaredConstructor().newInstance().setProfile( profile );
        }
        catch( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
}
