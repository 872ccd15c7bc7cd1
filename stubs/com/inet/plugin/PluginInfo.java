// Stand-in of the server's API.
package com.inet.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes a server plug-in; kept at run time so that the host can read it. */
@Retention( RetentionPolicy.RUNTIME )
public @interface PluginInfo
{
    /** @return the plug-in's id */
    String id();

    /** @return the ids of the plug-ins it needs */
    String dependencies();

    /** @return the ids of the plug-ins it uses when they are loaded, separated by semicolons */
    String optionalDependencies();

    /** @return the groups the plug-in belongs to, separated by semicolons */
    String group();

    /** @return the plug-in's version */
    String version();

    /** @return the resource path of the plug-in's icon */
    String icon();
}
