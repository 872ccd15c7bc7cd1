// Stand-in of the server's API.
package com.inet.pdfc.util;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;

import java.util.ArrayList;
import java.util.List;

/** Reads enum lists from profiles. */
public class EnumParser
{
    /** @return the constants, in the profile's order; blanks and unknown names are skipped */
    public static <E extends Enum<E>> List<E> getConfiguredValues( IProfile profile, PDFCProperty<E> property, Class<E> type )
    {
        List<E> values = new ArrayList<>();
        for( String name : profile.getString( property ).split( "," ) )
        {
            try
            {
                values.add( Enum.valueOf( type, name.trim() ) );
            }
            catch( IllegalArgumentException e )
            {
                // not a constant of the enum
            }
        }
        return values;
    }
}
