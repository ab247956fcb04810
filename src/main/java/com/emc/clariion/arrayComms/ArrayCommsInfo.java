/*
 * Holds the settings and results of one command-line call to an array host: the argument list,
 * host, poll and quiet flags, retry and timeout limits, captured output and error text, and the
 * exit code. buildCmd joins host, optional port, flags and arguments into the command string and
 * into a display copy with any password hidden. getComms obtains a comms object for this host from
 * a factory that it fetches once from the params. checkForPrivilegeAccess and reportError read the
 * exit code and error text stored through setExitcode and setError.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.security.InvalidParameterException;

public class ArrayCommsInfo implements ILogger {

	private static boolean debug = false;

	/**
	 * Result codes returned by checkForPrivilegeAccess; _exitcode starts at COMMS_OK.
	 */
	public static final int COMMS_AUTHENTICATION_FAILURE = -1;
	public static final int COMMS_OK = 0;
	public static final int COMMS_ERROR = 1;

	private String[] _cmdArgs = null;
	private int _exitcode = COMMS_OK;
	private String _hostIp = null;
	private String _displayCmd = null;
	private String _cmd = null;
	private String _name = null;
	private boolean _noPoll = false;
	private boolean _quiet = false;
	/**
	 * Retry count and run timeout are read from CAP_Settings once, when the object is created;
	 * later changes to those settings do not reach it.
	 */
	private int _retries = CAP_Settings.getNaviCliMaxRetries();
	private long _retrySleep = 1000;
	private String _strOutput = "";
	private String _strError = "";
	private long _timeOutTime = CAP_Settings.getNaviCmdRunTimeout();
	private boolean _timedOut = false;
	private boolean _validPeer = false;
	private File _outFile = null;
	private File _errFile = null;
	private Writer _writerOut = null;
	private SpCollectParams _params;
	private ICommsFactory _factory = null;
	private Component _ui = null;

	public ArrayCommsInfo(SpCollectParams params) {
		_params = params;
	}

	public int checkForPrivilegeAccess() {
		int result;
		// Any nonzero exit code starts out as COMMS_ERROR; the scan below can only change the
		// result to COMMS_AUTHENTICATION_FAILURE.
		result = _exitcode == COMMS_OK ? COMMS_OK : COMMS_ERROR;

		// scan the error output for authentication / privilege failures
		if (_strError != null && _strError.length() > 0) {
			BufferedReader input = new BufferedReader(new StringReader(_strError));

			String line = null;
			try {
				// The loop stops at the first line naming a privilege or authentication failure,
				// so one such line is enough whatever the exit code was, even COMMS_OK.
				while (result != COMMS_AUTHENTICATION_FAILURE && (line = input.readLine()) != null) {
					if (line.matches("^.*((Not\\sa\\sprivileged\\suser)|(Caller\\snot\\sprivileged)).*$")
							|| line.indexOf("Authentication failed") != -1)

					{
						result = COMMS_AUTHENTICATION_FAILURE;
					}
				}
				input.close();
			} catch (IOException e) {
				result = COMMS_ERROR;
			}
		}

		return result;
	}

	/**
	 * Requires setCmdArgs to have been given a non-null array. Example: host "h", no port, noPoll
	 * set, args {"getrg","5"} gives " -h h -np getrg 5". That string is returned without cliPath,
	 * while the display copy is cliPath followed by the same text.
	 */
	public String buildCmd(String cliPath, boolean addPort) throws InvalidParameterException {
		// build command;
		String naviCmd = " -h " + _hostIp;

		if (addPort) {
			naviCmd += " -Port " + _params.getPortForIP(_hostIp);
		}
		// check for -np
		if (_noPoll) {
			naviCmd += " -np";
		}
		if (_quiet) {
			naviCmd += " -q";
		}
		// the real command gets every argument; the display command masks
		// the password and leaves out "-messner"

		String displayCmd = cliPath + naviCmd;
		boolean isPwd = false;
		for (int i = 0; i < _cmdArgs.length; i++) {
			naviCmd += " " + utils.quoteStringIfNeeded(_cmdArgs[i]);
			// The word "Password" is left out of the display copy and the argument after it is
			// shown as "******", so {"Password","s3"} displays " ******". A "-messner" argument is
			// kept in the real command but never displayed, and it does not clear a pending mask.
			if (_cmdArgs[i].equalsIgnoreCase("Password")) {
				isPwd = true;
			} else if (!_cmdArgs[i].equalsIgnoreCase("-messner")) {
				if (isPwd) {
					displayCmd += " ******";
					isPwd = false;
				} else {
					displayCmd += " " + utils.quoteStringIfNeeded(_cmdArgs[i]);
				}
			}
		}

		setDisplayCmd(displayCmd);
		setCmd(naviCmd);
		if ((naviCmd == null) || (naviCmd.length() == 0))
			throw new InvalidParameterException();

		return naviCmd;
	}

	public String[] getCmdArgs() {
		return _cmdArgs;
	}

	public String getError() {
		return _strError;
	}

	public int getExitcode() {
		return _exitcode;
	}

	public String getHostIp() {
		return _hostIp;
	}

	/**
	 * Joins the set name and host, e.g. "CommsGetRAIDGroup from h".
	 */
	public String getName() {
		return _name + " from " + _hostIp;
	}

	public boolean getNoPoll() {
		return _noPoll;
	}

	public boolean getQuiet() {
		return _quiet;
	}

	public String getOutput() {
		return _strOutput;
	}

	public int getRetries() {
		return _retries;
	}

	public long getRetrySleep() {
		return _retrySleep;
	}

	public long getTimeOutTime() {
		return _timeOutTime;
	}

	public Writer getWriterOut() {
		return _writerOut;
	}

	public boolean hasTimedOut() {
		return _timedOut;
	}

	public boolean isValidPeer() {
		return _validPeer;
	}

	public String getCmd() {
		return _cmd;
	}

	public String getDisplayCmd() {
		return _displayCmd;
	}

	public File getErrFile() {
		return _errFile;
	}

	public SpCollectParams getParams() {
		return _params;
	}

	public File getOutFile() {
		return _outFile;
	}

	public Component getUI() {
		return _ui;
	}

	public void debugMessage(String message) {
		if (debug) {
			log(message);
		}
	}

	public void log(String message) {
		String msg = "\n" + utils.getCurrentTime() + ": ";
		// The factory description is added only after getComms has fetched the factory.
		if (_factory != null) {
			msg += _factory.getDesc() + " ";
		}
		msg += message;
		Logger.getLogger().log(msg);
	}

	public IArrayComms getComms() throws InvalidParameterException {
		// The factory is looked up by host once and then cached, so changing the host later does
		// not pick another factory.
		if (_factory == null) {
			_factory = _params.getCommsFactory(_hostIp);
		}

		return _factory.getArrayComms(this);
	}

	public void log(Exception e) {
		Logger.report(e);
	}

	public void log(Throwable t) {
		Logger.report(t);
	}

	public void reportError(String msg) {
		// Nothing is produced while the exit code is COMMS_OK. Otherwise the text goes through
		// debugMessage, so it is logged only when the static debug flag is on; msg is appended
		// with no separator.
		if (_exitcode != COMMS_OK) {
			String errMsg = _hostIp + " - ExitCode: " + _exitcode + ",  Error: " + _strError;

			if ((msg != null) && (msg.length() > 0)) {
				errMsg += msg;
			}

			debugMessage(errMsg);
		}
	}

	public void setExitcode(int exitCode) {
		_exitcode = exitCode;
	}

	public void setCmd(String cmd) {
		_cmd = cmd;
	}

	public void setCmdArgs(String[] cmdArgs) {
		_cmdArgs = cmdArgs;
	}

	public void setDisplayCmd(String displayCmd) {
		_displayCmd = displayCmd;
	}

	public void setErrFile(File errFile) {
		_errFile = errFile;
	}

	public void setError(String error) {
		_strError = error;
	}

	public void setWiterOut(Writer output) {
		_writerOut = output;
	}

	public void setHostIp(String hostIp) {
		// Stores what utils.getHostFromAddress returns rather than the raw argument; buildCmd,
		// getName, getComms and reportError all use this stored form.
		_hostIp = utils.getHostFromAddress(hostIp);
	}

	public void setName(String name) {
		_name = name;
	}

	public void setNoPoll(boolean noPoll) {
		_noPoll = noPoll;
	}

	public void setQuiet(boolean quiet) {
		_quiet = quiet;
	}

	public void setOutFile(File outFile) {
		_outFile = outFile;
	}

	public void setOutput(String output) {
		_strOutput = output;
	}

	public void setRetries(int retries) {
		_retries = retries;
	}

	public void setTimedOut(boolean hasTimedOut) {
		_timedOut = hasTimedOut;
	}

	public void setTimeOutTime(long timeOutTime) {
		_timeOutTime = timeOutTime;
	}

	public void setValidPeer(boolean validPeer) {
		_validPeer = validPeer;
	}

	public void setUI(Component parent) {
		_ui = parent;
	}
}
