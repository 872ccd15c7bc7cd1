// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A group of properties on a configuration page. */
public class ConfigPropertyGroup
{
}
