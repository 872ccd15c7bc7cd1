// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A checkbox on a configuration page. */
public class BooleanConfigProperty extends ConfigProperty
{
    /** Creates a checkbox; the stand-in keeps priority, key, label and value. */
    public BooleanConfigProperty( int priority, String key, String type, String label, String description,
                                  String placeholder, String value )
    {
        super( priority, key, label, value );
    }
}
