// Stand-in of the server's API.
package com.inet.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Keeps the extensions that plug-ins register, by type, and knows which plug-ins the host loaded. */
public class ServerPluginManager
{
    private final Set<String> loadedPlugins;

    private final Map<Class<?>, List<Object>> extensions = new HashMap<>();

    /** @param loadedPlugins the ids of the plug-ins the host loaded */
    public ServerPluginManager( String... loadedPlugins )
    {
        this.loadedPlugins = Set.of( loadedPlugins );
    }

    /** Registers an extension. */
    public <T> void register( Class<T> type, T extension )
    {
        extensions.computeIfAbsent( type, key -> new ArrayList<>() ).add( extension );
    }

    /** @return the extensions registered for the type, in their order */
    public <T> List<T> get( Class<T> type )
    {
        return extensions.getOrDefault( type, List.of() ).stream().map( type::cast ).toList();
    }

    /** @return whether the host loaded that plug-in */
    public boolean isPluginLoaded( String pluginId )
    {
        return loadedPlugins.contains( pluginId );
    }
}
