package com.emc.celerra.util;

public class CelerraException extends Exception
{
    // Default display message
    public static final DisplayMessage DEFAULT_MESSAGE    = new DisplayMessage(
                                                              3,
                                                              "internal_error");

    // Can hold a custom error message or empty, which was not specified
    private DisplayMessage             m_displayMessage   = null;

    // Can hold the additional log message (optional)
    private String                     m_logMessage       = null;

    /**
     * All constructors lead into the three-argument one. It replaces a null display message with
     * DEFAULT_MESSAGE and a null log message with "", so neither getter returns null.
     */
    public CelerraException(Throwable t)
    {
        this(DEFAULT_MESSAGE, t);
    }

    public CelerraException(Throwable t, String logMessage)
    {
        this(DEFAULT_MESSAGE, t, logMessage);
    }

    public CelerraException(String logMessage)
    {
        // A new Throwable becomes the cause, so the stack at the point of creation is kept even
        // when there is no underlying error.
        this(DEFAULT_MESSAGE, new Throwable(), logMessage);
    }

    public CelerraException(DisplayMessage message)
    {
        // Passes a null cause, so getCause() returns null.
        this(message, null, "");
    }

    public CelerraException(DisplayMessage message, Throwable t)
    {
        this(message, t, "");
    }

    public CelerraException(DisplayMessage message, String logMessage)
    {
        this(message, null, logMessage);
    }

    /**
     * The detailed constructor which calls the Exception's constructor to
     * provide the stack trace history
     */
    public CelerraException(DisplayMessage message, Throwable t, String logMessage)
    {
        // With a non-null t, Exception(Throwable) sets getMessage() to t.toString(). With a null
        // t, both the cause and the message are null.
        super(t);

        // Set the display object.
        m_displayMessage = message;
        if (m_displayMessage == null)
        {
            m_displayMessage = DEFAULT_MESSAGE;
        }

        // Set the additional log message
        m_logMessage = logMessage;
        if (m_logMessage == null)
        {
            m_logMessage = "";
        }
    }

    /**
     * Returns the display message object.
     */
    public DisplayMessage getDisplayMessage()
    {
        return m_displayMessage;
    }

    /**
     * Returns the associated log message or the empty string
     */
    public String getLogMessage()
    {
        return m_logMessage;
    }

    /**
     * Builds "[id] logMessage\n", then the cause's message and one stack frame per line. With a
     * null cause only the first line is produced; for example, id 7 and log "x" give "[7] x\n".
     */
    private String contructLogInformation(DisplayMessage message, Throwable t, String logMessage)
    {
        StringBuffer sb = new StringBuffer();
        // Construct the appropriate log entry

        // Append the id
        sb.append("[");
        sb.append(message.getId());
        sb.append("] ");

        // Append the log message
        sb.append(logMessage);
        sb.append("\n");

        if (t != null)
        {
            // Append the original exception message
            sb.append(t.getMessage());

            // Append the stack trace history
            StackTraceElement[] traceElements = t.getStackTrace();
            if (traceElements != null)
            {
                for (int i = 0; i < traceElements.length; i++)
                {
                    sb.append("\n");
                    // Append a single "line" of the trace history
                    sb.append(traceElements[i].toString());
                }
            }
        }

        return sb.toString();
    }
}
