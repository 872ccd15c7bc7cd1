// Stand-in of the server's API.
package com.inet.pdfc.plugin.persistence;

import com.inet.pdfc.config.DefaultProfile;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/** Keeps the profile in the file that the system property texttransform.profile names, or target/profile.properties. */
public class ProfilePersistenceManager
{
    private static Path getFile()
    {
        return Path.of( System.getProperty( "texttransform.profile", "target/profile.properties" ) );
    }

    /** @return the stored profile, or a new one when none is stored */
    public ProfilePersistence load() throws IOException
    {
        DefaultProfile profile = new DefaultProfile();
        if( Files.exists( getFile() ) )
        {
            try( Reader reader = Files.newBufferedReader( getFile() ) )
            {
                profile.getValues().load( reader );
            }
        }
        return new ProfilePersistence( profile );
    }

    /** Writes the profile's values to the file, with the user in its comment. */
    public void save( ProfilePersistence persistence, String user ) throws IOException
    {
        try( Writer writer = Files.newBufferedWriter( getFile() ) )
        {
            persistence.getProfile().getValues().store( writer, "saved by " + user );
        }
    }
}
