// Stand-in of the server's API.
package com.inet.config.structure.provider;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Base of the configuration structure providers. */
public abstract class AbstractStructureProvider implements ConfigStructureProvider
{
    /** @return the key's label from labels.properties beside the provider's class, or the key where none is found */
    protected String translate( ConfigStructureSettings settings, String key )
    {
        try
        {
            return ResourceBundle.getBundle( getClass().getPackageName() + ".labels", Locale.ROOT, getClass().getClassLoader() ).getString( key );
        }
        catch( MissingResourceException e )
        {
            return key;
        }
    }
}
