// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A category of the configuration pages. */
public class ConfigCategory
{
}
