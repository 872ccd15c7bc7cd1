// Stand-in of the server's API.
package com.inet.pdfc;

/** The comparison core's logger. */
public class PDFCCore
{
    /** The core's logger. */
    public static final Logger LOGGER_CORE = new Logger();

    /** Writes problems to standard error. */
    public static class Logger
    {
        /** @param th a problem the code recovers from */
        public void warn( Throwable th )
        {
            System.err.println( "WARN " + th );
        }

        /** @param th an error */
        public void error( Throwable th )
        {
            System.err.println( "ERROR " + th );
        }
    }
}
