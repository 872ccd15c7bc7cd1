// Stand-in of the server's API.
package com.inet.pdfc.config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** A setting of a comparison profile, known by a unique name. */
public class PDFCProperty<T>
{
    private static final Map<String, PDFCProperty<?>> PROPERTIES = new HashMap<>();

    /** The comma list of the names of the active filters. */
    public static final PDFCProperty<String> FILTERS = new PDFCProperty<>( "FILTERS", String.class, new String[0] );

    private final String name;

    private final String defaultValue;

    /** Creates a property; throws IllegalArgumentException when one of that name exists already. */
    public PDFCProperty( String name, Class<T> type, T[] defaultValues )
    {
        this.name = name;
        this.defaultValue = Arrays.stream( defaultValues ).map( String::valueOf ).collect( Collectors.joining( "," ) );
        if( PROPERTIES.putIfAbsent( name, this ) != null )
        {
            throw new IllegalArgumentException( "A property named " + name + " exists already" );
        }
    }

    /** @return the property of that name, or null */
    public static PDFCProperty<?> valueOf( String name )
    {
        return PROPERTIES.get( name );
    }

    /** @return the property's name */
    public String getName()
    {
        return name;
    }

    /** @return the default elements, joined by commas */
    public String getDefaultValue()
    {
        return defaultValue;
    }
}
