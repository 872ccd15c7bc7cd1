// Stand-in of the server's API.
package com.inet.pdfc.server.structure;

import com.inet.config.ConfigKey;

/** Keys of the comparison settings page. */
public class PDFCConfigKey
{
    /** Whether the text of the documents is compared. */
    public static final ConfigKey TEXT = new ConfigKey( "compare.text", Boolean.TRUE.toString(), Boolean.class );
}
