/*
 * Runs an external program, with the path placed before the argument list, on a worker thread. It
 * copies the program's standard output into a Writer and records the exit code and the captured
 * stderr text. exec(List) resets the result fields, starts a thread that runs run(), and waits by
 * join according to timeout: 0 waits with no limit, a positive value waits that many milliseconds,
 * and a negative value does not wait. It returns the error field, which is still -1 if the worker
 * has not finished. The worker writes its results only while it is still the current thread field,
 * so a replaced run cannot overwrite a newer one.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ExternalCmd implements Runnable{

	public static final long DEFAULT_TIMEOUT = 600000; //ten minutes
	public static final int DEFAULT_RETRY = 3;

	private volatile Thread thread = null;
	private String path = "";
	private List<String> cmd = null;
	/**
	 * -1 means there is no exit code yet: the run has not finished, timed out, or hit an
	 * IOException.
	 */
	private int error = -1;
	private long timeout = DEFAULT_TIMEOUT;
	private int retry = -1;
	private Writer output = null;
	private String errorMsg = null;
	private static Debuggable debug = new Debuggable(ExternalCmd.class.getName(),false);

	public ExternalCmd(String path){
		this.path = path;
	}

	public void setPath(String path){
		this.path = path;
	}

	public void setCmd(List<String> l){
		cmd = l;
	}

	public void setError(int e){
		error = e;
	}

	public void setOutput(Writer output){
		this.output = output;
	}

	public void setTimeout(long timeout){
		this.timeout = timeout;
	}

	public void setRetry(int retry){
		this.retry = retry;
	}

	public String getPath(){
		return path;
	}

	public List<String> getCmd(){
		return cmd;
	}

	public int getError(){
		return error;
	}

	public Writer getOutput(){
		return output;
	}

	public long getTimeout(){
		return timeout;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public int getRetry(){
		return retry;
	}

	public int exec(List<String> cmd, String fileName, boolean append)
			throws IOException, InterruptedException{
		Writer fileOutput = new BufferedWriter(new FileWriter(fileName, append));
		output = fileOutput;
		int result = exec(cmd);
		// Normally the worker closes this writer through its PrintWriter. Here it is closed only
		// when the result is -1 and the worker is no longer alive.
		if (result == -1 && !thread.isAlive()) {
			fileOutput.close();
		}
		return result;
	}

	public int exec(List<String> cmd, String fileName)
		throws IOException, InterruptedException{
		// Output is appended to the file by default.
		return exec(cmd, fileName, true);
	}

	public int exec(List<String> cmd, Writer output) throws InterruptedException {
		this.output = output;
		return exec(cmd);
	}

	public int exec(List<String> cmd) throws InterruptedException {
		this.cmd = cmd;
		error = -1;
		errorMsg = null;

		// The earlier thread is interrupted and its reference dropped; its identity checks then
		// fail, so anything it produces is discarded.
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}

		thread = new Thread(this);
		debug.debugMessage("Starting thread " + thread.getName());
		thread.start();

		if(timeout > -1){
			if(timeout == 0){
				debug.debugMessage("join(), without a timeout");
				thread.join();
			}else{
				debug.debugMessage("join(" + timeout + "), with timeout");
				thread.join(timeout);
			}
		}

		debug.debugMessage("exit status was " + error);
		return error;
	}

	public void run() {
        try {
            exec();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

	private void exec() throws InterruptedException {
		debug.debugMessage(path + " " + cmd);

		try {
			Runtime rt = Runtime.getRuntime();
			// The caller's list is copied so inserting the path does not change it. For example,
			// path "/bin/ls" and cmd ["-l"] become ["/bin/ls", "-l"].
			List<String> myCmd = new ArrayList<String>(cmd);
			myCmd.add(0, path);
			String[] cmds = myCmd.toArray(new String[0]);
			debug.debugMessage("rt.exec(" + path + " " + myCmd + ")");
			Process proc = rt.exec(cmds);

			BufferedReader imResult = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			// stderr is read on its own StreamSavers thread while this thread reads stdout; myjoin
			// later returns the collected text.
			StreamSavers errSsde = new StreamSavers( "externCmd.stderr" ,
					proc.getErrorStream() , null , false , true ) ;
			errSsde.start();

			Writer out = output;
			// With no writer supplied, output is collected in a StringWriter and published through
			// output, so getOutput returns it.
			if (out == null) {
				out = new StringWriter();
				if (Thread.currentThread() == thread) {
					output = out;
				}
			}

			PrintWriter outWriter = new PrintWriter(out);
			String line = imResult.readLine();
			while (line != null) {
				outWriter.println(line);
				line = imResult.readLine();
			}
			imResult.close();
			outWriter.flush();
			// Closing the PrintWriter also closes the underlying writer, including one the caller
			// passed in.
			outWriter.close();

			// The process is waited on only after stdout reaches end of stream.
			int code = proc.waitFor();

			String msg = errSsde.myjoin();
			if (Thread.currentThread() == thread) {
				error = code;
				errorMsg = msg;
			}

		} catch (IOException e) {
			Logger.report(e);
		}

		// After an IOException, error stays -1 and falls into this branch.
		if (error != 0) {
			if (debug.getDebug()) {
				debug.debugMessage("Error code " + error + ": Error while running " + cmd);
				debug.debugMessage(errorMsg);
			}
		}else{
			debug.debugMessage("Done");
			error = 0;
		}
	}
}
