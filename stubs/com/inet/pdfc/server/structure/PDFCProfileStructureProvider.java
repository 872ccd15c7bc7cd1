// Stand-in of the server's API.
package com.inet.pdfc.server.structure;

import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;

/** The settings page of the comparison profiles. */
public class PDFCProfileStructureProvider
{
    /** @return the profile the page edits */
    public static ProfilePersistence getConfigurationPersistence( ConfigStructureSettings settings )
    {
        return settings.getPersistence();
    }
}
