// Stand-in of the server's API.
package com.inet.config.structure.provider;

import com.inet.pdfc.plugin.persistence.ProfilePersistence;

/** What a configuration page works on: here the profile being edited. */
public class ConfigStructureSettings
{
    private final ProfilePersistence persistence;

    /** @param persistence the profile being edited */
    public ConfigStructureSettings( ProfilePersistence persistence )
    {
        this.persistence = persistence;
    }

    /** @return the profile being edited */
    public ProfilePersistence getPersistence()
    {
        return persistence;
    }
}
