/*
 * Runs an external command through Runtime.exec and starts two StreamSavers threads that drain its
 * error and output streams into stdErrFile and stdOutFile, or into memory when a file is null. The
 * last exec call's process and savers are held in fields, so myJoin and getStdInputStream act on
 * that run only. Call exec first, then myJoin to wait for the process and both savers, and only
 * then read getStdInputStream for a complete capture.
 */
package com.emc.clariion.utility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

public class SimpleRuntime 
{
    /**
     * When this is null, the saver buffers standard output in memory, and getStdInputStream
     * depends on that buffer.
     */
    private File            stdOutFile   	= null;
    private File            stdErrFile   	= null;
	private StreamSavers    errorStream  	= null;
    private StreamSavers    outputStream 	= null;
    private boolean         append       	= false;
	private Process         proc 			= null;

    public SimpleRuntime() 
	{
        // The casts select the File overload, so both streams are captured in memory.
        this((File)null, (File)null, false);
    }
    public SimpleRuntime(String stdOutPath, String stdErrPath, boolean append) 
	{
        this(new File(stdOutPath), new File(stdErrPath), append);
    }

    public SimpleRuntime(File stdOut, File stdErr, boolean append) 
	{
        stdOutFile   = stdOut;
        stdErrFile   = stdErr;
        this.append  = append;
    }

    /**
     * Needs a prior successful exec, because proc and both savers are used without null checks. An
     * interrupt while waiting destroys the process, and the savers are still joined so their
     * remaining available bytes are drained.
     */
    public void myJoin() 
	{
		try 
		{
			proc.waitFor();
		} 
		catch (InterruptedException ex) 
		{
			ex.printStackTrace();
			proc.destroy();
		}
        try 
		{
            // myjoin clears the saver's enabled flag and waits until it has read what is still
            // available and closed its streams.
            errorStream.myjoin();
        } 
		catch (InterruptedException ex) 
		{
            ex.printStackTrace();
        }
        try 
		{
            outputStream.myjoin();
        } 
		catch (InterruptedException ex) 
		{
            ex.printStackTrace();
        }
    }

    // method to call runtime exec and create stream savers for input and error streams
	
	public Process exec(String[] exe) 
	{
		return exec(exe, null, null);
	}

	public Process exec(String[] exe, File dir) 
	{
		return exec(exe, null, dir);
	}

	public Process exec(String[] exe, String[] envp) 
	{
		return exec(exe, envp, null);
	}

	public Process exec(String[] exe, String[] envp, File dir) 
	{
		try 
		{
			proc = Runtime.getRuntime().exec(exe, envp, dir);
			// StreamSavers opens its file in the constructor, so failing to create stdErrFile or
			// stdOutFile lands in the catch and exec returns null.
			errorStream = new StreamSavers("errorStream", proc.getErrorStream(), stdErrFile);
			outputStream = new StreamSavers("outputStream", proc.getInputStream(), stdOutFile);
			errorStream.start();
			outputStream.start();
		} 
		catch (Exception ex) 
		{
			proc = null;
			Logger.report("Error executing "+ Arrays.toString(exe));
			ex.printStackTrace();
		}
		// If exec throws, null is returned.
		return proc;
	}


	public Process exec(String exe) 
	{
		return exec(exe, null, null);
	}

	public Process exec(String exe, File dir) 
	{
		return exec(exe, null, dir);
	}
	
	public Process exec(String exe, String[] envp) 
	{
		return exec(exe, envp, null);
	}

	public Process exec(String exe, String[] envp, File dir) 
	{
        try 
		{
			proc = Runtime.getRuntime().exec(exe, envp, dir);
			errorStream = new StreamSavers("errorStream", proc.getErrorStream(), stdErrFile);
			outputStream = new StreamSavers("outputStream", proc.getInputStream(), stdOutFile);
            errorStream.start();
            outputStream.start();
        } 
		catch (Exception ex) 
		{
			proc = null;
			Logger.report("Error executing "+ exe.toString());
			ex.printStackTrace();
		}
		return proc;
	}

	// returns the standard out from the internal stream saver

	public InputStream getStdInputStream() 
	{
		// bos exists only after the saver thread has started with no stdOutFile, so call this
		// after myJoin to get the whole output.
		return new ByteArrayInputStream(outputStream.getOutputStream().toByteArray());
	}

	// gets and sets for stdOutFile, stdErrFile, and append

	public File getStdOutputFile() 
	{
        return stdOutFile;
    }

    public File getStdErrorFile() 
	{
        return stdErrFile;
    }

    public boolean getAppend() 
	{
        return append;
    }

	
    public void setStdOutputFile(File stdOutFile) 
	{
        this.stdOutFile = stdOutFile;
    }

    public void setStdErrorFile(File stdErrFile) 
	{
        this.stdErrFile = stdErrFile;
    }

    public void setAppend(boolean append) 
	{
        this.append = append;
    }

}
