package com.emc.navisphere.service.svcframework.utility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 
 * This is standin for <code>Runtime.exec</code> whose output streams are drained by
 * <code>StreamSavers</code> threads, so that a full output stream does not block the process.
 * 
 * Arguments passed to <code>exec</code> that match those for <code>Runtime.exec</code> will be forwarded on 
 * to the <code>Runtime.exec</code> instance behind the scenes.  
 * 
 * Use <code>myJoin</code> to wait for the process and both stream threads to finish.
 * 
 */

public class SimpleRuntime
{

	/**
	 * Each exec replaces proc and both savers, so an instance tracks only its last process.
	 */
	private File       stdOutFile       = null;
	private File       stdErrFile       = null;
	private StreamSavers errorStream = null;
	private StreamSavers outputStream = null;
	private boolean    append           = false;
	private Process proc = null;

	/**
	 * Initilizes the SimpleRuntime with no Stdout & Stderr files
	 */
	public SimpleRuntime()
	{
		this ((File) null, (File) null, false);
	}                            


	/**
	 * Initilizes the SimpleRuntime with the given Stdout & Stderr file paths, and appends to them based on the argument
	 * @param stdOutPath The file name to write to for Stdout
	 * @param stdErrPath The file name to write to for Stderr
	 * @param shouldAppend Append to the files or overwrite them?
	 */
	public SimpleRuntime(String stdOutPath, String stdErrPath, boolean shouldAppend)
	{
		// Both paths must be non-null, since new File(null) throws NullPointerException.
		this(new File(stdOutPath), new File(stdErrPath), shouldAppend);
	}

	/**
	 * Initilizes the SimpleRuntime with the given StdoutFile and StderrFile, and determines by arg whether to append to them or not.
	 * @param stdOutFileIn File to write StdOut to
	 * @param stdErrFileIn File to write StdErr to
	 * @param shouldAppend Append to the Files?
	 */
	public SimpleRuntime(File stdOutFileIn, File stdErrFileIn, boolean shouldAppend)
	{
		stdOutFile = stdOutFileIn;
		stdErrFile = stdErrFileIn;
		append     = shouldAppend;
	}

	/**
	 * Adjunct to the standard joins, as there will be three threads, all needing to exit before the process is considered complete
	 * Just does a join on the three threads after the process dies
	 * 
	 */
	public void myJoin()
	{
		// Call only after a successful exec, because proc and the savers are null before then. An
		// interrupt destroys the process, and the method still waits for both stream threads.
		try
		{
			proc.waitFor();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			proc.destroy();
		}

		try
		{
			errorStream.myjoin();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		try
		{
			outputStream.myjoin();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A more complete version of <code>Process.exec</code>
	 * @param cmd
	 *            The array containing the program to call and its arguments.
	 * @param envp
	 *            The array containing the environment to start the new process
	 *            in. Use null to have the new process inherit the environment of
	 *            the caller.
	 * @param dir
	 *            The working directory of the new process Use null to have the
	 *            new process use same working directory as the caller.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String[] cmd, String[] envp, File dir)
	{
		try
		{
			// Both streams are drained on their own threads so the child is not blocked on a full
			// pipe buffer.
			proc = Runtime.getRuntime().exec(cmd, envp, dir);

			errorStream = new StreamSavers("errorStream", proc
				.getErrorStream(), stdErrFile);
			outputStream = new StreamSavers("outputStream", proc
				.getInputStream(), stdOutFile);

			errorStream.start();
			outputStream.start();
		}
		catch (Exception ioe)
		{
			// On failure proc is reset to null, and null is returned.
			proc = null;
			Logger.report("Error executing " + Arrays.toString(cmd));
			ioe.printStackTrace();
		}
		return proc;
	}
	
	/**
	 * A more complete version of <code>Process.exec</code>
	 * 
	 * @param cmd
	 *            The array containing the program to call and its arguments.
	 * @param envp
	 *            The array containing the environment to start the new process
	 *            in. Use null to have the new process inherit the environment of
	 *            the caller.
	 * 
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String[] cmd, String[] envp)
	{
		return exec(cmd, envp, null);
	}
	/**
	 * A more complete version of <code>Process.exec</code>
	 * @param cmd
	 *            The array containing the program to call and its arguments.
	 * @param dir
	 *            The working directory of the new process Use null to have the
	 *            new process use same working directory as the caller.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String[] cmd, File dir)
	{
		return exec(cmd, null, dir);
	}
	
	/**
	 * A simple version of <code>Process.exec</code>
	 * @param cmd
	 *            The array containing the program to call and its arguments.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String[] cmd)
	{
		return exec(cmd, null, null);
	}
	
	/**
	 * A more complete version of <code>Runtime.exec</code>
	 * @param cmd
	 *            A specified system command.
	 * @param envp
	 *            The array containing the environment to start the new process
	 *            in. Use null to have the new process inherit the environment of
	 *            the caller.
	 * @param dir
	 *            The working directory of the new process Use null to have the
	 *            new process use same working directory as the caller.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String cmd, String[] envp, File dir)
	{
		try
		{
			// Runtime.exec splits a single command string on whitespace, so quoted arguments are
			// not kept together.
			proc = Runtime.getRuntime().exec(cmd, envp, dir);

			errorStream = new StreamSavers("errorStream", proc
				.getErrorStream(), stdErrFile);
			outputStream = new StreamSavers("outputStream", proc
				.getInputStream(), stdOutFile);

			errorStream.start();
			outputStream.start();
		}
		catch (Exception ioe)
		{
			proc = null;
			Logger.report("Error executing " + cmd.toString());
			ioe.printStackTrace();
		}
		return proc;
	}
	
	/**
	 * A more complete version of <code>Process.exec</code>
	 * @param cmd
	 *            A specified system command.
	 * @param envp
	 *            The array containing the environment to start the new process
	 *            in. Use null to have the new process inherit the environment of
	 *            the caller.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String cmd, String[] envp)
	{
		return exec(cmd, envp, null);
	}
	/**
	 * A more complete version of <code>Process.exec</code>
	 * @param cmd
	 *            A specified system command.
	 * @param dir
	 *            The working directory of the new process Use null to have the
	 *            new process use same working directory as the caller.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String cmd, File dir)
	{
		return exec(cmd, null, dir);
	}
	
	/**
	 * A simple version of <code>Process.exec</code>
	 * @param cmd
	 *            A specified system command.
	 * @return The new <code>Process</code> object for managing the sbprocess.
	 */
	public Process exec(String cmd)
	{
		return exec(cmd, null, null);
	}
	
	/**
	 * Get the java I/O input stream represented by the Stdout of the process that is invoked by exec();
	 * The input stream returned from this method is a straight ByteArrayInputStream over the captured output.
	 * @return a <code>ByteArrayInputStream</code> which this propgram can consume
	 */
	public InputStream getStdInputStream()
	{
		// Read after myJoin so the output thread has finished writing what it captured.
		return new ByteArrayInputStream(outputStream.getOutputStream().toByteArray());
	}
	
	// Setters & Getters
	
	/**
	 * Getter for SimpleRuntime.stdOutFile
	 * @return File SimpleRuntime.stdOutFile
	 */
	public File getStdOutputFile()
	{
		return stdOutFile;
	}

	/**
	 * getStdErrorFile
	 * @return File SimpleRuntime.stdErrFile
	 */
	public File getStdErrorFile()
	{
		return stdErrFile;
	}

	/**
	 * getAppend
	 * @return boolean SimpleRuntime.append
	 */
	public boolean getAppend()
	{
		return append;
	}
	
	
	// Setters
	/**
	 * setStdOutFile(File)
	 * @param stdOutFileIn the file to redirect std out to
	 */
	public void setStdOutputFile(File stdOutFileIn)
	{
		// A new file affects only the next exec.
		stdOutFile = stdOutFileIn;
	}

	/**
	 * setStdErrFile(File)
	 * @param stdErrFileIn The file to redirect std error to
	 */
	public void setStdErrorFile(File stdErrFileIn)
	{
		stdErrFile = stdErrFileIn;
	}

	/**
	 * setAppend(boolean)
	 * @param appendIn whether to append to an existing output file
	 */
	public void setAppend(boolean appendIn)
	{
		append = appendIn;
	}
}
