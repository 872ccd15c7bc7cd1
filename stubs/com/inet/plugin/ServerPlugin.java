// Stand-in of the server's API.
package com.inet.plugin;

/** A plug-in that the server starts: it registers its help and extensions, then is initialised. */
public interface ServerPlugin
{
    /** Registers the plug-in's help. */
    void registerHelp( HelpProviderContainer container );

    /** Registers the plug-in's extensions. */
    void registerExtension( ServerPluginManager pluginManager );

    /** Called once all plug-ins are registered. */
    void init( ServerPluginManager pluginManager );

    /** Called when the server resets its plug-ins. */
    void reset();

    /** Called when the server restarts. */
    void restart();
}
