// Stand-in of the server's API.
package com.inet.usersandgroups.api.user;

/** The server's users; the current one is the account that runs the program. */
public class UserManager
{
    private static final UserManager INSTANCE = new UserManager();

    /** @return the user manager */
    public static UserManager getInstance()
    {
        return INSTANCE;
    }

    /** @return the current user's account id */
    public String getCurrentUserAccountID()
    {
        return System.getProperty( "user.name" );
    }
}
