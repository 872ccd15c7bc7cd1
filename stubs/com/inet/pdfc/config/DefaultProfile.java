// Stand-in of the server's API.
package com.inet.pdfc.config;

import java.util.Properties;

/** A profile that keeps its values by property name and falls back to the properties' defaults. */
public class DefaultProfile implements IProfile
{
    private final Properties values = new Properties();

    /** @return the stored value, or the property's default values joined by commas when none is stored */
    @Override
    public String getString( PDFCProperty<?> property )
    {
        return values.getProperty( property.getName(), property.getDefaultValue() );
    }

    @Override
    public void putValue( PDFCProperty<?> property, String value )
    {
        values.setProperty( property.getName(), value );
    }

    /** @return the stored values by property name, for loading and saving */
    public Properties getValues()
    {
        return values;
    }
}
