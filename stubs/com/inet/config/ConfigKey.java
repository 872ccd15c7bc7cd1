// Stand-in of the server's API.
package com.inet.config;

/** A key of the configuration, with its default and type. */
public class ConfigKey
{
    private final String key;

    /** Creates a key; the stand-in keeps only its name. */
    public ConfigKey( String key, String defaultValue, Class<?> type )
    {
        this.key = key;
    }

    /** @return the key */
    public String getKey()
    {
        return key;
    }
}
