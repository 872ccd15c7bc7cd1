// Stand-in of the server's API.
package com.inet.pdfc.config;

/** The settings of a comparison. */
public interface IProfile
{
    /** @return its value */
    String getString( PDFCProperty<?> property );

    /** Sets the value of a property. */
    void putValue( PDFCProperty<?> property, String value );
}
