// Stand-in of the server's API.
package com.inet.annotations;

/** Marks a type as internal to the server. */
public @interface InternalApi
{
}
