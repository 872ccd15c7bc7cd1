// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A property shown on a configuration page. */
public class ConfigProperty
{
    private final int priority;

    private final String key;

    private final String label;

    private final String value;

    /** Creates a property with its place on the page, key, label and value. */
    public ConfigProperty( int priority, String key, String label, String value )
    {
        this.priority = priority;
        this.key = key;
        this.label = label;
        this.value = value;
    }

    /** @return priority, key, label in quotes and value, separated by spaces */
    @Override
    public String toString()
    {
        return priority + " " + key + " \"" + label + "\" " + value;
    }
}
