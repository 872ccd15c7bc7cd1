// Stand-in of the server's API.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

/** Help for one topic, shown under a help id. */
public class HelpProviderImpl
{
    private final String topic;

    private final int helpId;

    /** Creates help for a topic under a help id; the stand-in does not check the permissions. */
    public HelpProviderImpl( String topic, int helpId, Permission[] permissions )
    {
        this.topic = topic;
        this.helpId = helpId;
    }

    /** @return the help topic */
    public String getTopic()
    {
        return topic;
    }

    /** @return the help id */
    public int getHelpId()
    {
        return helpId;
    }
}
