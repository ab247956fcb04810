package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to address problems encountered when trying to use the
 * java.lang.Runtime.exec(...) method to run an external command. The basic
 * problem with Runtime.exec(...) method is that somehow the Runtime program,
 * sometimes doesn't give back control to the program that called Runtime.exec,
 * unless the stdout and stderr output from the program running with
 * Runtime.exec() is consumed by the java application that uses Runtime.exec.
 * <p>
 * As a result, this class is used to place the Runtime.exec in a thread to
 * avoid locking the software even if no other command can be processed.
 * <p>
 * This class should be used to replace calls to Runtime.exec() in a program
 * where the downstream application that is called with Runtime.exec will hang
 * if the stdout and stderr output isn't consumed while the program is running.
 * <p>
 * You create the class, set the path to the executable either through a Method
 * or through a string in the constructor. You assign a List of Strings
 * that is the list of parameters to the program.
 * <p>
 * The exec() method in this class performs the same functions as
 * Runtime.exec(), but it will avoid the problem with it hanging.
 * <p>
 * Additionally, you may use the setTimeout(timeout in millseconds) to set an
 * execution limit on the amount of time the thread is allowed to run. When
 * this timeout expires, control is passed back to the calling program. Set the
 * timeout value to 0 to indicate forever. The DEFAULT_TIMEOUT constant is used
 * to set the default timeout to 10 minutes. Call setTimeout() with a negative
 * value to return without waiting for the command to finish.
 * <p>
 * You may also use setOutput() to provide an alternate mechanism, besides
 * storing the program output internally, to consume the output.
 */

public class ExternalCmd implements Runnable {

	// default is to wait for 10 minutes
	public static final long DEFAULT_TIMEOUT = 1000 * 60 * 10;
	public static final int DEFAULT_RETRY = 3;

	/**
	 * The thread that the external command is run in.
	 */
	private Thread aThread = null;

	/**
	 * The process started by the current worker, if any.
	 */
	private volatile Process process = null;

	/**
	 * The path of the external command to run. This value may need to be set
	 * /bin/sh to have the command work properly.
	 */
	private String path = "";

	/**
	 * The list of parameters to the program that is to be run.
	 */
	private List<String> cmd = null;

	/**
	 * the error from the program.
	 */
	private int error = -1;

	/**
	 * the longest amount of time the class should pend waiting for the program
	 * to finish.
	 */
	private long timeout = DEFAULT_TIMEOUT;

	/**
	 * Package retry value
	 */
	private int retry = -1;

	/**
	 * The writer that is used if the stdout is to be stored in a file or
	 * sendable to somewhere.
	 */
	private Writer output = null;

	/**
	 * The stderr output collected from the last run of the command.
	 */
	private String errorMsg = null;

	/**
	 * One Debuggable is shared by every instance of this class, so its debug switch applies to all
	 * of them.
	 */
	private static Debuggable debug = new Debuggable(ExternalCmd.class.getName(), false);

	/**
	 * This constructor is used to properly set the path to the executable to be
	 * run in the new thread.
	 */
	public ExternalCmd(String path) {

		// The parameter list stays null until setCmd() or exec(List) supplies one, and exec()
		// cannot copy a null list.
		this.path = path;

	}

	/**
	 * The purpose of this method is to allow the caller to change the path to
	 * the external command after it has created the class instance.
	 * 
	 * @param path
	 *            The path name of the program to run.
	 */
	public void setPath(String path) {

		this.path = path;

	}

	/**
	 * Set the list of parameters to pass to the external command.
	 * 
	 * @param cmd
	 *            the list of parameters to use with the external command.
	 */
	public void setCmd(List<String> cmd) {

		this.cmd = cmd;

	}

	/**
	 * This method sets the error condition manually, if it is desirable to
	 * overwrite the error condition of the thread.
	 * 
	 * @param error
	 *            the new error value.
	 */
	public void setError(int error) {

		this.error = error;

	}

	/**
	 * setOutput is used to direct output to an alternate output stream instead
	 * of the default internal String object.
	 * 
	 * @param output
	 *            the Writer object that is to be written with the output from
	 *            the command that will run.
	 */
	public void setOutput(Writer output) {

		this.output = output;

	}

	/**
	 * Change the timeout value. A value = 0 (zero) means to wait forever A
	 * value < 0 means not to wait at all.
	 * 
	 * Default is currently set at 10 minutes.
	 */
	public void setTimeout(long timeout) {

		this.timeout = timeout;

	}

	/**
	 * Set the retry count value.
	 */
	public void setRetry(int retry) {

		this.retry = retry;

	}

	/**
	 * The purpose of this method is to use the class to return the path that
	 * was set to the executable.
	 * 
	 * @return the path name of the program to run.
	 */
	public String getPath() {

		return path;

	}

	/**
	 * Return the list of Parameters to the program that is to be run.
	 * 
	 * @return the list of parameters to use with the external command.
	 */
	public List<String> getCmd() {
		return cmd;
	}

	/**
	 * Get the error condition of the last run.
	 * 
	 * @return the error value for the completed Runtime program.
	 */
	public int getError() {

		return error;

	}

	/**
	 * Get the Writer that receives the output of the command.
	 * 
	 * @return the Writer that maybe used to receive a copy of the output.
	 */
	public Writer getOutput() {

		return output;

	}

	/**
	 * Get the timeout value. A value = 0 (zero) means to wait forever A value <
	 * 0 means not to wait at all.
	 * 
	 * @return the timeout value.
	 */
	public long getTimeout() {

		return timeout;

	}

	/**
	 * Get the error message.
	 * 
	 * @return String the error message.
	 */
	public String getErrorMsg() {

		return errorMsg;

	}

	/**
	 * Get the retry count.
	 * 
	 * @return the value of the retry count
	 */
	public int getRetry() {

		return retry;

	}

	/**
	 * This method is provided for programmers who find the need to use one
	 * ExternalCmd class to process multiple external commands and store their
	 * output in different files. By using the method, if you set the append
	 * parameter to true, when a new output file is opened, the output will be
	 * appended to the end of it. If you set the append to false, the new
	 * session output will start at the beginning of the file.
	 * 
	 * @param cmd
	 *            the list of parameters to pass to the external command.
	 * @param fileName
	 *            is the name of the file where the output is to be appended.
	 * @param append
	 *            true opens the file for appending and false will overwrite the
	 *            existing file.
	 * @return 0 for successful completion and !0 for an error.
	 */
	public int exec(List<String> cmd, String fileName, boolean append)
			throws IOException, InterruptedException {

		stopWorker();

		// Each call replaces any earlier writer with a new one. The worker's PrintWriter closes it
		// when stdout reaches end of stream.
		output = new BufferedWriter(new FileWriter(fileName, append));

		// Returns -1 if the timeout runs out before the command exits.
		return exec(cmd);

	}

	/**
	 * This method is provided for programmers who find the need to use one
	 * ExternalCmd class to process multiple external commands and store their
	 * output in different files. This method opens the output file in the
	 * append mode. This means that if the file exists and has data in it, the
	 * new data will be added to the end of the file. If this behavior is not
	 * desirable, use the interface that allows the append flag to be directly
	 * set.
	 * 
	 * @param cmd
	 *            the list of parameters to pass to the external command.
	 * @param fileName
	 *            is the name of the file where the output is to be appended.
	 * @return 0 for successful completion and !0 for an error.
	 */
	public int exec(List<String> cmd, String fileName) throws IOException,
			InterruptedException {

		return exec(cmd, fileName, true);

	}

	/**
	 * This method is provided for programmers who find the need to use one
	 * ExternalCmd class to process multiple external commands and store their
	 * output to different files, buffers, or streams. This method will run the
	 * contained command while using the supplied output stream. The disposition
	 * of the output stream is the responsibility of the caller.
	 * 
	 * @param cmd
	 *            the list of parameters to pass to the external command.
	 * @param output
	 *            is a Writer object that should be used to process the output
	 *            of the command that is run by this class.
	 * @return 0 for successful completion and !0 for an error.
	 */
	public int exec(List<String> cmd, Writer output) throws InterruptedException {

		stopWorker();

		// The writer stays assigned for later runs on this instance. The worker wraps it in a
		// PrintWriter and closes it once stdout is used up.
		this.output = output;

		return exec(cmd);

	}

	/**
	 * This method is called by the programmer to run the external command and
	 * wait until the external program is done running. The Writer output is
	 * used to process the output from the external program. If the user
	 * requires the raw output from the program it may be necessary for the user
	 * to implement his or her own Writer object.
	 * 
	 * @param cmd
	 *            the list of parameters to pass to the external command.
	 * @return 0 for successful completion and !0 for an error.
	 */
	public int exec(List<String> cmd) throws InterruptedException {

		// just in case the user uses the same ExternalCmdObject twice, we
		// need to stop any previous thread before the fields are reset
		stopWorker();

		// Must not be null. The worker copies this list with new ArrayList(...), which throws
		// NullPointerException on null and leaves error at -1.
		this.cmd = cmd;

		// reset the error of the previous run
		error = -1;
		// Cleared so that a caller returning before the worker finishes never sees the previous
		// run's stderr.
		errorMsg = null;

		// This instance is the Runnable, so the worker writes error, errorMsg and output straight
		// into these fields.
		aThread = new Thread(this);

		debug.debugMessage("Starting thread " + aThread.getName());

		aThread.start();

		// if the timeout is not negative, we use join in order to limit the
		// amount of time taken before control is returned to the caller
		if (timeout > -1) {

			// Zero waits for the worker with no limit. A negative timeout skips join entirely and
			// returns -1 at once.
			if (timeout == 0) {

				debug.debugMessage("join(), without a timeout");

				aThread.join();

			} else {

				debug.debugMessage("join(" + timeout + "), with timeout");

				// join(timeout) returns when the time runs out, even if the command is still
				// running. In that case the command is ended and its worker waited for, so
				// nothing sets error after this method has returned.
				aThread.join(timeout);

				if (aThread.isAlive()) {

					stopWorker();

					error = -1;

				}

			}

		}

		debug.debugMessage("exit status was " + error);

		// -1 means the command did not finish in time, was not waited for, or failed to start. Any
		// other value is the process exit status.
		return error;

	}

	/**
	 * Runs the external command in the worker thread. All of its input
	 * parameters are initialized by the constructor and setter methods.
	 */
	public void run() {

		try {

			exec();

		} catch (InterruptedException e) {

			// Raised when waitFor() is interrupted, for example by a later exec() on this
			// instance. error stays -1.
			e.printStackTrace();

		}

	}

	/**
	 * See exec(List) for details.
	 */
	private void exec() throws InterruptedException {

		debug.debugMessage(path + " " + cmd);

		Process proc = null;
		BufferedReader stdout = null;
		PrintWriter printWriter = null;

		try {

			Runtime rt = Runtime.getRuntime();

			// add the name of the external command to the list
			List<String> cmd = new ArrayList<String>(this.cmd);
			// The executable goes first because Runtime.exec(String[]) treats element 0 as the
			// program. Working on a copy leaves the caller's list unchanged. Example: path
			// "/bin/sh" with cmd ["-c", "ls"] runs {"/bin/sh", "-c", "ls"}.
			cmd.add(0, path);

			String[] cmds = cmd.toArray(new String[0]);

			debug.debugMessage("rt.exec(" + path + " " + cmd + ")");

			proc = rt.exec(cmds);

			process = proc;

			// A stop may have come before the process was published.
			if (Thread.currentThread().isInterrupted()) {

				proc.destroy();

			}

			stdout = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));

			// Started before stdout is read so that stderr is consumed at the same time. Reading
			// the two pipes one after the other can stall once the process fills the one not being
			// read.
			StreamSavers stderr = new StreamSavers("externCmd.stderr", proc
					.getErrorStream(), null, false, true);

			stderr.start();

			// if no output object exists, then set up a string writer
			if (output == null) {

				// output is not reset between runs, so a later run on this instance appends to
				// this same StringWriter.
				output = new StringWriter();

			}

			printWriter = new PrintWriter(output);

			String line;

			line = stdout.readLine();

			while (line != null) {

				// readLine() drops the line terminator and println() writes the platform line
				// separator. Line endings in output therefore follow the JVM's platform, not the
				// command's.
				printWriter.println(line);

				line = stdout.readLine();

			}

			stdout.close();

			printWriter.flush();

			printWriter.close();

			// Called only after stdout reaches end of stream, so the exit status is read once all
			// standard output has been copied.
			error = proc.waitFor();

			// Collects the stderr text only after the process has exited.
			errorMsg = stderr.myjoin();

		}

		catch (IOException e) {

			// An IOException, such as a program that cannot be started, leaves error at -1.
			Logger.report(e);

		}

		finally {

			closeQuietly(stdout);

			if (printWriter != null) {

				printWriter.close();

			} else {

				closeQuietly(output);

			}

			if (proc != null) {

				closeQuietly(proc.getOutputStream());

				closeQuietly(proc.getInputStream());

				closeQuietly(proc.getErrorStream());

			}

		}

		if (error != 0) {

			if (debug.getDebug()) {

				debug.debugMessage("Error code " + error
						+ ": Error while running " + cmd);

				debug.debugMessage(errorMsg);

			}

		} else {

			debug.debugMessage("Done");

			error = 0;

		}

	}

	/**
	 * Ends the worker of an earlier run, if any, and waits for it so that it no
	 * longer changes error, errorMsg or output.
	 */
	private void stopWorker() throws InterruptedException {

		if (aThread != null) {

			// An interrupt ends a pending waitFor() but not a blocked read of the
			// process output, so the process is destroyed as well.
			aThread.interrupt();

			Process proc = process;

			if (proc != null) {

				proc.destroy();

			}

			aThread.join();

			aThread = null;

			process = null;

		}

	}

	private static void closeQuietly(Closeable c) {

		if (c == null) {
			return;
		}

		try {
			c.close();
		} catch (IOException e) {
			// nothing more can be done here
		}

	}

}
