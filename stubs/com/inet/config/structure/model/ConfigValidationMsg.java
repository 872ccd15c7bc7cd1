// Stand-in of the server's API.
package com.inet.config.structure.model;

/** A message of the validation of a configuration page. */
public class ConfigValidationMsg
{
}
