package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.WaitForNotify;

import java.awt.Component;
import java.security.InvalidParameterException;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * Subclasses set command arguments and name in their constructor. After start(), the completion
 * handler runs _processOutput on the output and then notifies observers.
 */
public abstract class ProcessedArrayComms extends Observable
{

    private ArrayCommsInfo _commsInfo;

    private SpCollectParams _params;

    private IArrayComms _cli = null;

    private WaitForCompletion _blocker = null;

    private boolean _result = false;

    /**
     * constructor
     * 
     * @param params
     *            global options
     * @param ip
     *            array to use
     */
    protected ProcessedArrayComms(SpCollectParams params, String ip)
    {
        _params = params;
        _commsInfo = new ArrayCommsInfo(_params);
        _commsInfo.setHostIp(ip);
    }

    public String getCmds()
    {
        return _commsInfo.getCmd();
    }

    public String getDisplayCmd()
    {
        return _commsInfo.getDisplayCmd();
    }

    /**
     * Get stderr output from command. <b>Will block if comms are not complete.</b>
     * 
     * @return error output
     * @throws InterruptedException 
     */
    public String getError() throws InterruptedException
    {
        // _blocker is null until start() runs, so this and the other waiting getters must come
        // after it.
        _blocker.waitFor();
        return _commsInfo.getError();
    }

    /**
     * Get exit code from program. <b>Will block if comms are not complete.</b>
     * 
     * @return non-zero on error
     * @throws InterruptedException 
     */
    public int getExitCode() throws InterruptedException
    {
        _blocker.waitFor();
        return _commsInfo.getExitcode();
    }

    /**
     * get host
     * 
     * @return host ip address (or name)
     */
    public String getHostIp()
    {
        return _commsInfo.getHostIp();
    }

    /**
     * get common options
     * 
     * @return options
     */
    public SpCollectParams getCli()
    {
        return _params;
    }

    /**
     * get stdout from program. <b>Will block until complete.</b>
     * 
     * @return stdout
     * @throws InterruptedException 
     */
    public String getOutput() throws InterruptedException
    {
        _blocker.waitFor();
        return _commsInfo.getOutput();
    }

    /**
     * get stdout lines. <b>will block until done.</b>
     * @throws InterruptedException 
     */
    public String[] getValues() throws InterruptedException
    {
        _blocker.waitFor();
        String[] values = splitOutput(_commsInfo.getOutput());
        return values;
    }

    /**
     * write debug message
     * 
     * @param msg
     */
    public void debugMessage(String msg)
    {
        _commsInfo.debugMessage(_commsInfo.getHostIp() + ":  " + msg);
    }

    /**
     * process output from array.
     */
    protected abstract void _processOutput(String output) throws Exception;

    public void interruptComms()
    {
        if (_cli != null)
            _cli.interruptComms();
    }

    public void reportError()
    {
        _commsInfo.log("failure.");
        _commsInfo.log("error code: " + _commsInfo.getExitcode());
        _commsInfo.log("command: " + _commsInfo.getDisplayCmd());
    }

    /**
     * Run command waiting for results.
     * 
     * @return true on success
     * @throws InterruptedException 
     */
    public boolean runCommand() throws InterruptedException
    {
        WaitForNotify blocker = new WaitForNotify();
        // The blocker is added as an observer, so it is released only after _processOutput has
        // run.
        start(blocker);
        blocker.waitFor();
        _commsInfo.reportError("running ... " + _commsInfo.getDisplayCmd());
        // Success means exit code zero. A failure in _processOutput is only logged and shows up in
        // waitFor() instead.
        return _commsInfo.getExitcode() == ArrayCommsInfo.COMMS_OK;
    }

    /**
     * command line args
     * 
     * @param cmdArgs
     */
    public void setCmdArgs(String[] cmdArgs)
    {
        _commsInfo.setCmdArgs(cmdArgs);
    }

    /**
     * name field.
     * 
     * @param name
     */
    public void setName(String name)
    {
        _commsInfo.setName(name);
    }

    /**
     * Pattern.split drops trailing empty strings, so "a\r\nb\n\n" gives ["a","b"]. Blank lines in
     * the middle stay, and empty input gives one empty string.
     */
    public static String[] splitOutput(String output)
    {
        String patternStr = "(?:(\r\n|\r|\n))"; //Pattern to match new line/carriage return on all platforms
                                                // || means equals ("\r\n", "\r", "\n")
        String[] lines = Pattern.compile(patternStr).split(output);
        return lines;
    }

    /**
     * Set noPoll field. Will not poll array until all comms have completed if set.
     * 
     * @param noPoll
     */
    public void setNoPoll(boolean noPoll)
    {
        _commsInfo.setNoPoll(noPoll);
    }

    /**
     * set Quiet. cmd line command will execute while UI blocks for input.
     * 
     * @param quiet
     */
    public void setQuiet(boolean quiet)
    {
        _commsInfo.setQuiet(quiet);
    }

    /**
     * Array communications timeout time.
     * 
     * @param timeout
     */
    public void setTimeout(long timeout)
    {
        _commsInfo.setTimeOutTime(timeout);
    }

    public void setUI(Component parent)
    {
        _commsInfo.setUI(parent);
    }

    public void start(Observer o)
    {
        // Added before the command starts, so a quick finish cannot notify before the observer is
        // registered. Observable ignores an observer that is already added.
        if (o != null)
            addObserver(o);

        // Each start gets a new completion handler; the waiting getters follow the latest run.
        _blocker = new WaitForCompletion();
        try
        {
            _cli = _commsInfo.getComms();
            _cli.start(_blocker);
        } catch (InvalidParameterException e)
        {
            // When the command cannot be built, waiters and observers are still released, but
            // output is not processed and _result keeps its value.
            _blocker.forceDone(null);
        }
    }

    public boolean waitFor() throws InterruptedException
    {
        _blocker.waitFor();
        // True only after _processOutput completed without an exception.
        return _result;
    }

    private class WaitForCompletion extends WaitForNotify
    {
        /**
         * tell observers done.
         */
        void forceDone(Observable o)
        {
            // Releases threads waiting on _blocker before observers hear of it.
            super.update(o, null);
            // Clearing _cli makes interruptComms a no-op once done.
            _cli = null;
            // Without setChanged, notifyObservers would notify nobody.
            ProcessedArrayComms.this.setChanged();
            ProcessedArrayComms.this.notifyObservers();
        }

        @Override
        public void update(Observable o, Object arg)
        {
            try
            {
                _processOutput(_commsInfo.getOutput());
                // Set only when processing finished without an exception.
                _result = true;
            } catch (Exception e)
            {
                _commsInfo.log(e);
            }
            // Runs whether or not processing failed, so no waiter is left blocked.
            forceDone(o);
        }
    }
}
