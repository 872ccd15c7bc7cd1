// Stand-in of the server's API.
package com.inet.pdfc.plugin;

import java.util.HashMap;
import java.util.Map;

/** Hands out the server's services, one instance for each type. */
public class PluginManager
{
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    /** @return the one instance of the type */
    public static synchronized <T> T getSingleInstance( Class<T> type )
    {
        return type.cast( INSTANCES.computeIfAbsent( type, key ->
        {
            try
            {
                return key.getDeclaredConstructor().newInstance();
            }
            catch( ReflectiveOperationException e )
            {
                throw new IllegalStateException( e );
            }
        } ) );
    }
}
