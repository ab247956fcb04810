/*
 * Runs on its own thread to copy an input stream into a file, or into an in-memory buffer when no
 * file is given, and can also collect what it reads as a string. The caller builds the saver,
 * starts the thread, and later calls myjoin. run polls available() every 100 ms and writes each
 * chunk it reads. It keeps polling until myjoin clears the volatile enabled flag and the stream
 * reports nothing available. Both streams are closed when the loop ends, and myjoin then returns
 * the collected text.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamSavers extends Thread {

    private String           name;

    private InputStream      is;

    private OutputStream     os;

    /**
     * Created by run only when no file was given, and then used as os as well, so it receives
     * every byte read; it stays null when a file was given.
     */
    private ByteArrayOutputStream     bos;

    /**
     * One static object shared by all instances, so each constructor's setDebug call acts on this
     * same object.
     */
    private static Debuggable debug;

    /**
     * Volatile so that run, on its own thread, sees the false written by myjoin and can leave its
     * loop.
     */
    private volatile boolean enabled     = true;

	private boolean paranoid = true;

	private boolean	saveToString = false;

	/**
	 * Grows by one decoded chunk at a time while saveToString is true; otherwise it stays empty.
	 */
	private String output = "";


    static {
        boolean dbg = false;
        debug = new Debuggable(StreamSavers.class.getName(), dbg);
    }

    /**
     * @return returns boolean if this class was created to save string.
     */
    public boolean isSaveToString() {

        return saveToString;
    }

    /***************************************************************************
     * Creates a saver that copies the input stream to the file, or to memory
     * when the file is null.
     * 
     * @param name
     *            java.lang.String
     * @param is
     *            java.io.InputStream
     * @param file
     *            java.io.File
     * @param dbg
     *            boolean
     */
    public StreamSavers(String name, InputStream is, File file, boolean dbg)
            throws IOException {

        try {
            this.name = name;
            debug.setDebug(dbg);
            this.is = is;
            // With no file, os stays null here and run substitutes the in-memory buffer.
            if (file != null)
                this.os = new FileOutputStream(file);
            if (dbg) {
                synchronized (System.out) {
                    System.out.println(getThreadGroup().getName()
                            + "StreamSavers[" + name + "]: created");
                }
            }
        } catch (IOException ex) {
            synchronized (System.out) {
                System.out.println(getThreadGroup().getName()
                        + "StreamSavers constructor failed");
            }
            throw new IOException("StreamSavers constructor " + file.getPath()
                    + " failed");
        }
    }

    /***************************************************************************
     * Creates a saver that can also collect the stream content as a string.
     * 
     * @param name
     *            java.lang.String
     * @param is
     *            java.io.InputStream
     * @param file
     *            java.io.File
     * @param dbg
     *            boolean
     * @param saveStream
     *            boolean
     */
    public StreamSavers(String name, InputStream is, File file, boolean dbg, boolean saveStream)
            throws IOException {

        this(name, is, file, dbg);
        // Set after the delegated constructor returns, so the file is already opened or created by
        // then.
        this.saveToString = saveStream;
    }


    /*******************************************************************************************************************
     * Creates a saver with debugging off.
     * 
     * @param name
     *            java.lang.String
     * @param is
     *            java.io.InputStream
     * @param file
     *            java.io.File
     */
    public StreamSavers(String name, InputStream is, File file)
            throws IOException {

        this(name, is, file, false);
    }

    /**
     * @param saveStream
     *            - boolean value to set saveStream
     */
    public void setSaveToString(boolean saveStream) {

        this.saveToString = saveStream;
    }

    /***************************************************************************
     * Stops reading once the stream is drained, waits for the thread and
     * returns the saved string output.
     */
    public final String myjoin() throws InterruptedException {

        if (debug.getDebug()) {
            synchronized (System.out) {
                System.out.println(getThreadGroup().getName()
                        + "StreamSavers[" + name + "]: myjoin");
            }
        }
       
            try
            {
                // Gives run time to start and read pending data before the flag is cleared; an
                // interrupt here is swallowed and the join still happens.
                Thread.sleep(100);// make sure run is processed
            }
            catch (InterruptedException e)
            {}

        // After this, run keeps looping only while available() is positive, so bytes already
        // buffered are still copied before the thread ends.
        enabled = false;
        // Waits for run's finally block, so both streams are closed and output is complete before
        // it is returned.
        super.join();
        if (debug.getDebug()) {
            synchronized (System.out) {
                System.out.println(getThreadGroup().getName()
                        + "StreamSavers[" + name + "]: myjoin done");

            }
        }
		// Returns an empty string unless saveToString was true while run was reading.
		return output;
    }

    
    
    /***************************************************************************
     * getOutputStream
     */
    public ByteArrayOutputStream getOutputStream()
    {
    	
    	// Returns null when a file was given, or if run has not yet assigned the buffer.
    	return bos;
    
    }

    /***************************************************************************
     * Handles the event of the threads run call.
     */
    public void run() {

        int avail = 0;

		if (os == null)		
		{			
			// The buffer becomes the output target, so the write below fills it.
			bos = new ByteArrayOutputStream();
			os = bos;					
		}
        if (debug.getDebug()) {
            synchronized (System.out) {
                System.out.println(getThreadGroup().getName()
                        + "StreamSavers[" + name + "]: run");
            }
        }
        try {
            // Loops while data is waiting or the saver is still enabled; with enabled false and
            // available() returning 0, the loop ends.
            while ((avail = is.available()) > 0 || enabled) {
                if (avail > 0) {
                    byte[] in = new byte[avail];
                    // read can return -1 at end of stream; clamping to 0 makes the write and
                    // append below add nothing. Example: available 5, read returns 5, and all 5
                    // bytes are written.
                    int n = Math.max(is.read(in, 0, avail), 0);
                    if (debug.getDebug()) {
                        synchronized (System.out) {
                            System.out.println(getThreadGroup().getName()
                                    + "StreamSavers[" + name + "]: "
                                    + new String(in, 0, n));
                        }
                    }
                    if (os != null)					
                    	os.write(in, 0, n);
                    // Each chunk is decoded separately and appended, building output up across
                    // iterations.
                    if (this.saveToString)
						output += new String(in, 0, n);
                } else {
                    try {
                        // Polls again after 100 ms when nothing is available; an interrupt only
                        // prints a message and the loop goes on.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        synchronized (System.out) {
                            System.out.println(getThreadGroup().getName()
                                    + "Streamsaver interuppted");
                        }
                    }
                }

            }
        } catch (IOException IOe) {
            // A read or write failure ends the loop; the finally block still closes both streams.
            IOe.printStackTrace();
        } finally {
            try {
                // Close errors are ignored for both streams so that the second close is still
                // attempted.
                is.close();
            } catch (IOException e) {
            }
            if (os != null)
                try {
                    os.close();
                } catch (IOException e) {
                }
        }

        if (debug.getDebug()) {
            synchronized (System.out) {
                System.out.println(getThreadGroup().getName()
                        + "StreamSavers[" + name + "]: run done");
            }
        }

    }
}
