// Stand-in of the server's API.
package com.inet.permissions;

/** A permission of the server's users. */
public interface Permission
{
}
