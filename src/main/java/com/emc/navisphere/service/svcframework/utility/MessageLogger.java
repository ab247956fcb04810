package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

/**
 * Title: MessageLogger
 *
 * Description:
 * Class extends the BufferedWriter to be messages into a String Vector to be
 * used later.  It also writes to a file.
 *
 */
public class MessageLogger extends BufferedWriter {

    private Vector _msgLog = null;
    private String _fileName = null;

    /**
    * Constructor which will only open the file for writing.
     * @param fileName The fully qualified path to the file.
    * @throws IOException
    */
    public MessageLogger(String fileName) throws IOException {
        // The file is truncated. Only this constructor creates the message vector and records the
        // file name; with the two-argument constructor, getMsgLog returns null.
        this(fileName,false);
        _fileName = fileName;
        _msgLog = new Vector();

    }

    /**
     * Constructor creates a File writer with a String File name with append
     * marker.
     * @param fileName      The fully qualified path to the file.
     * @param appendFlag    The append flag.
     * @throws IOException
     */
    public MessageLogger(String fileName, boolean appendFlag) throws IOException {
        // With appendFlag true, existing file content is kept.
        super(new FileWriter(fileName, appendFlag));
    }

    /**
     * Returns the saved messages.
     * @return Vector of saved messages, or null if none are kept.
     */
    public Vector getMsgLog() {
        return _msgLog;
    }

    /**
     * Allows calling class to save messages while loging. Will maintain a
     * vector of messages and write immediately to file.
     *
     * @param msg String message to store.
     */
    public synchronized void saveMessage(String msg) {
        // The vector keeps the message whole, while the file receives it line by line.
        if( _msgLog != null) {
            _msgLog.add(msg);
        }
        try {
            BufferedReader br = new BufferedReader(new StringReader(msg));
            try {
                String temp = "";
                // readLine splits on \n, \r or \r\n, and newLine writes the platform separator, so
                // "a\r\nb" becomes two lines; an empty message writes nothing.
                while ((temp = br.readLine()) != null){
                    if (temp != null) {
                        write(temp);
                        newLine();
                    }
                }
            } finally {
                // Flushing in finally pushes out any lines already written even if a later write
                // fails.
                flush();
            }
        }catch (IOException ioe) {
            Logger.report("Error updating log file: "+_fileName+"  "+ioe.getMessage());
        }
    }

    /**
     * Allows calling class to save messages while loging. Will maintain a
     * vector of messages and write immediately to file.
     *
     * @param prefix String prefix for each message, if null no prefix written.
     * @param msg String message to store.
     */
    public synchronized void saveMessage(String prefix,String msg) {
        if(prefix == null) {
            prefix = "";
        }
        if( _msgLog != null) {
            // The vector holds the prefix once, but the file gets it on every line. With prefix ">
            // " and "a\nb", the vector stores "> a\nb" and the file gets "> a" and "> b".
            _msgLog.add(prefix+msg);
        }
        try {
            BufferedReader br = new BufferedReader(new StringReader(msg));
            String temp = "";
            try {
                while ((temp = br.readLine()) != null){
                    if (temp != null) {
                        write(prefix+temp);
                        newLine();
                    }
                }
            } finally {
                flush();
            }
        }catch (IOException ioe) {
            Logger.report("Error updating log file: "+_fileName+"  "+ioe.getMessage());
        }
    }

    /**
     * Allows the caller of this method to actually write the vector to the UI
     * and the file specified in the constructor.
     */
    public synchronized void saveLog(){
        // The kept messages are written again, whole, after whatever saveMessage has already
        // written.
        if (_msgLog != null) {
            saveUiLog(_msgLog);
        }
    }


    /**
     * Writes a vector of strings to the file specified in the contructor.
     * @param uiMsgLog
     */
    public synchronized void saveUiLog(Vector uiMsgLog){
        // Cycle through and save the messages.
        try {
            try {
                // Every element must be a String, or the cast below throws.
                int max = uiMsgLog.size();
                for (int i = 0; i < max; i++) {
                    write((String)uiMsgLog.get(i));
                    newLine();
                }
            } finally {
                flush();
            }            
        } catch (IOException ioe) {
            Logger.report(ioe);
        }
    }
}
