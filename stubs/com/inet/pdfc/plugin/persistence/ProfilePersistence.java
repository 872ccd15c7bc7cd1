// Stand-in of the server's API.
package com.inet.pdfc.plugin.persistence;

import com.inet.pdfc.config.DefaultProfile;

/** A stored profile. */
public class ProfilePersistence
{
    private final DefaultProfile profile;

    /** @param profile the profile */
    public ProfilePersistence( DefaultProfile profile )
    {
        this.profile = profile;
    }

    /** @return the profile */
    public DefaultProfile getProfile()
    {
        return profile;
    }
}
