package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class is used for showing raw request response
 *
 */
public class DebugRunnable implements Runnable
{
    private String target = null;
    private String content = null;
    /**
     * Only REQUEST is tested. Every other value is printed as a response.
     */
    private int _type = 0;

    public static final int REQUEST = 0;
    public static final int RESPONSE = 1;

    /**
     * Constructor
     *
     * @param target the target for the message
     * @param content the message
     * @param type request/response
     */
    public DebugRunnable(String target, String content, int type)
    {
        this.target = target;
        this.content = content;
        _type = type;
    }

    /**
     * Prints the message to the dialog and appends it to the CIM log file
     *
     */
    public void print()
    {
        // The separator is added to the dialog even when console output is off.
        CIMDebugDialog.getInstance().addSeparator();
        StringBuffer sb = new StringBuffer(500);
        if (_type == REQUEST)
            sb.append("Request to: ");
        else
            sb.append("Response from: ");
        sb.append(target);
        sb.append("\n");
        sb.append(content);
        sb.append("\n");

        if (JNfxRunEnvironment.getWriteToConsole())   
            CIMDebugDialog.getInstance().addData(sb.toString());
        
           // now write into a file
        String path = JNfxRunEnvironment.getCIMLogPath();
        // An empty log path turns file output off. The path itself must not be null.
        if (path.length() > 0) {
            BufferedWriter writer = null;
            try {
                // The writer is opened in append mode, so each message is added to the end of the
                // existing log.
                writer = new BufferedWriter (new FileWriter (path, true));
                writer.write(sb.toString());
            } catch (IOException e) {
                JNfxLog.ERROR("Caught exception while writing to file.", "DebugRunnable.print()");
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        JNfxLog.ERROR("Caught exception while writing to file.", "DebugRunnable.print()");
                    }
                }
            }
        }
        
    }

    /**
     * Lets the print be handed to another thread or a queue.
     */
    public void run()
    {
        print();
    }
}
