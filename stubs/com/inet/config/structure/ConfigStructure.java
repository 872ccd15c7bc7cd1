// Stand-in of the server's API.
package com.inet.config.structure;

/** The configuration pages. */
public interface ConfigStructure
{
    /** What saving a value did. */
    enum SaveState
    {
        /** nothing was saved */
        NONE,
        /** the value was saved */
        SAVE
    }
}
