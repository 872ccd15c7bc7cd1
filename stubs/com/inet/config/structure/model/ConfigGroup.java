// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A group of categories of the configuration pages. */
public class ConfigGroup
{
}
