/*
 * Wraps java.util.logging with integer levels: 0 maps to FINEST, 1 to FINE, 2 to INFO and 3 to
 * SEVERE. Any other level throws ArrayIndexOutOfBoundsException.
 */
package gov.zenleza.iamfw.webservices.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs for one class. Level 0 traces, 1 progress, 3 errors.
 */
public class IAMFWLogger
{
    private static final Level[] LEVELS = {Level.FINEST, Level.FINE, Level.INFO, Level.SEVERE};

    private Logger logger;

    public IAMFWLogger(Class c)
    {
        logger = Logger.getLogger(c.getName());
    }

    public void log(int level, Object msg)
    {
        // String.valueOf turns a null message into the text null.
        logger.log(LEVELS[level], String.valueOf(msg));
    }

    public void log(int level, String msg, Throwable t)
    {
        logger.log(LEVELS[level], msg, t);
    }
}
