/*
 * Runs one array command on a daemon worker thread and races it against a Swing timer, reporting
 * the end of the run to observers. start resets the status in the shared info object, registers
 * the caller's observer and a TimeoutAction, and launches the thread. run executes the command
 * and, if its thread is still the current worker, calls _doCompletion. _doCompletion logs
 * according to the exit code, clears the worker slot and notifies observers. If the timer fires
 * first, it marks a timeout, interrupts the worker and completes the run itself; runCommand and
 * runCommandWithRetries wrap all this in a blocking call.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleLock;
import com.emc.clariion.utility.WaitForNotify;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.InvalidParameterException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Timer;

/** Abstract class: Array communications.
 *
 * <BR>&nbsp;This abstract class is a rapper class for Thread.
 */
public abstract class ArrayComms extends Observable implements IArrayComms, Runnable
{
    protected ArrayCommsInfo _info;

    /**
     * Holds the current worker thread. It is cleared on completion, which is how a late worker
     * learns it no longer owns the run.
     */
    private SimpleLock  _naviVar;


    public ArrayComms(ArrayCommsInfo info)
    {
        _naviVar = new SimpleLock();
        _info = info;
    }

    protected abstract void _initCli();
    protected abstract void _executeCli() throws Exception;

    public void interruptComms()
    {
        Thread naviCli = (Thread)_naviVar.get();

        if (naviCli != null)
            naviCli.interrupt();
    }

    public void run()
    {
        // Any exception from the command is recorded as exit code 66, which _doCompletion treats
        // as an array error that is not retried.
        try
        {
            _executeCli();
        }
        catch (NoSuchMethodException e)
        {
            _info.setExitcode(66);
            Logger.report(e);
        }
        catch (RuntimeException e)
        {
            _info.setExitcode(66);
            Logger.report(e);
        }
        catch (Exception e)
        {
            _info.setExitcode(66);
            Logger.report(e);
        }
        // Uses the same lock as _doCompletion, so this ownership check cannot interleave with a
        // completion started by the timer.
        synchronized (this)
        {
            // A worker left over from a timed-out attempt must not complete a later run.
            if (_naviVar.get() == Thread.currentThread())
                _doCompletion();
        }
    }

    public boolean runCommand() throws InterruptedException
    {
        if (_info != null)
        {
            // The blocker is registered as an observer and released by the notifyObservers call at
            // completion, at timeout or after a failed start.
            WaitForNotify blocker = new WaitForNotify();

            start(blocker);

            blocker.waitFor();

            return (_info.getExitcode() == ArrayCommsInfo.COMMS_OK);
        }
        else
            return false;
    }

    public boolean runCommandWithRetries() throws InterruptedException
    {
        if (_info != null)
        {
            int retries = _info.getRetries();

            // retries is the total number of attempts: 3 gives at most three runs, with a sleep
            // after each failure. A value of 0 or less runs nothing and is reported as a timeout.
            while (retries > 0)
            {
                if (runCommand())
                    return true;

                // validPeer is set by _doCompletion for exit code 66.
                if (_info.isValidPeer())  // do not retry array errors
                    return false;

                try
                {
                    Thread.sleep(_info.getRetrySleep());

                    retries--;
                }
                catch (InterruptedException e)
                {
                    // An interrupted sleep gives up without marking a timeout.
                    return false;
                }
            }

            _info.setTimedOut(true);
        }

        return false;
    }

    public void start(Observer o)
    {
        if (_info != null)
        {
            try
            {
                String  name = _info.getName();
                Thread  thread = ((name != null) && (name.length() > 0)) ? new Thread(this, name) : new Thread(this);

                // The slot is set before the thread starts, so interruptComms and the ownership
                // check in run always see this worker.
                _naviVar.set(thread);

                if (o != null)
                    addObserver(o);

                _initCli();

                // Status is reset to an unfinished state (exit code -1) before each run, so values
                // from an earlier run cannot carry over.
                _info.setExitcode(-1);
                _info.setTimedOut(false);
                _info.setValidPeer(false);

                // A fresh timeout watcher is added for each run; it removes itself when the run
                // completes.
                addObserver(new TimeoutAction());

                thread.setDaemon(true);
                thread.start();

                return;  //keep running so exit here
            }
            catch (InvalidParameterException e)
            {
               Logger.report("Invalid comms info");
            }
            catch (Exception e)
            {
               Logger.report(e);
            }
        }
        else
        {
            if (o != null)
                addObserver(o);
        }
        // Reached only when no thread was started. Observers such as a runCommand blocker are
        // released at once instead of waiting forever.
        setChanged();
        notifyObservers();
    }

    private synchronized void _doCompletion()
    {
        // After a timeout the exit code is not examined, because the timer path has already logged
        // the failure.
        if (!_info.hasTimedOut())//if we have timed out, exit
        {
            switch (_info.getExitcode())
            {
                case 0:
                    break;

                // Exit code 66 marks the run as both timed out and an array error, which stops
                // runCommandWithRetries from retrying.
                case 66:
                    _info.setTimedOut(true);
                    _info.setValidPeer(true);
                    break;

                case 999:
                    _info.log("Maximum number of retry's completed, Please start the session once again");
                    break;

                default:
                    {
                        _info.log("Error code " + _info.getExitcode() + " :Error while running " + _info.getDisplayCmd());

                        _info.log(_info.getError());
                    }
                    break;
            }
        }
        // Clearing the slot is what makes a worker that is still running skip its own completion
        // later.
        _naviVar.clear();
        System.gc();
        setChanged();
        notifyObservers();
    }

    protected class TimeoutAction implements Observer, ActionListener
    {
        private Timer    __watch;
        private boolean  __isDone = false;

        public TimeoutAction()
        {
            int timeout = (int)_info.getTimeOutTime();

            // A timeout of 0, or of at least 500 ms, is used as given. Any other value, including
            // a negative one, falls back to the configured command timeout.
            if ((timeout == 0) || (timeout >= 500))
            {
                __watch = new Timer(timeout, this);
                __watch.setRepeats(false);
                __watch.setInitialDelay(timeout);
                __watch.start();
            }
            else
            {
                //some definition is wrong
                timeout = (int)CAP_Settings.getNaviCmdRunTimeout();
                __watch = new Timer(timeout, this);
                __watch.setRepeats(false);
                __watch.setInitialDelay(timeout);
                __watch.start();
            }
        }

        /**
         * Returns false only on the first call, which also stops the timer. Whichever of
         * completion or expiry comes first wins, and the other becomes a no-op.
         */
        private synchronized boolean _isDone()
        {
            if (!__isDone)
            {
                __isDone = true;

                __watch.stop();
                __watch = null;
                return false;
            }
            return true;
        }

        public void actionPerformed(ActionEvent evt)
        {
            if (!_isDone())
            {
                _info.setTimedOut(true);
                interruptComms();
                _info.log("Timed out executing: " + _info.getDisplayCmd());

                _doCompletion();
            }
        }

        /**
         * Called on completion: it detaches from the observable and stops the timer.
         */
        public void update(Observable o, Object arg)
        {
            if (o != null)
                o.deleteObserver(this);

            _isDone();
        }
    }

}
