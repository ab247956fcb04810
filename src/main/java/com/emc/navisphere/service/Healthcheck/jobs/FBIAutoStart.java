/*
 * Starts and stops an FBI run on the array, choosing the mechanism from the array revision. From
 * revision 19 on nothing is changed; from 16 to 18 FBI is switched through CLI run commands; below
 * 16 a local diagXGUI.exe process is launched and watched on its own thread. performInitialization
 * registers this instance with the job data and returns an FbiCleanup job that calls
 * stopFBI(true). _fbiExited and _fbi are shared between the job thread and the monitor thread. The
 * observer clears _fbi and sets _fbiExited when the process ends.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleRuntime;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

public class FBIAutoStart extends FactoryJobAdapter {
  private static final String CAP_FBI_EXE = "diagXGUI.exe";

  private static final String JOB_DESCRIPTION = "Starting FBI";
  /**
   * Compared in stopFBI with utils.getElapsedTimeSince(_startCleanup) before the monitor process
   * is forcibly stopped.
   */
  private static final long TIME_TO_WAIT_FOR_FBI_SHUTDOWN = 45000L;

  private volatile boolean _fbiExited = false;
  private volatile FbiMonitor _fbi = null;
  /**
   * Set on the first non-forced stopFBI call; once set, it means the shutdown request was already
   * sent.
   */
  private Calendar _startCleanup = null;
  private File _fbiLocation = null;

  private static final String[] STARTFBI_CMD = {"run", "-messner", "-monitorfbi", "-start"};
  private static final String[] STOPFBI_CMD = {"run", "-messner", "-monitorfbi", "-stop"};

  @Override
  public String getDescription() {
    return JOB_DESCRIPTION;
  }

  @Override
  public long getExpectedDuration() {
    return 100L;
  }

  @Override
  public IAbstractJob performInitialization() {
    // When FBI is not requested, no monitor is created, no instance is registered and no cleanup
    // job is returned.
    if (_data.getFbiRunProcess()) {
      _fbiLocation = DefaultPaths.find("fbiInstall");
      _data.setFbiInstance(this);
      // older revisions use diagXGUI; newer ones drive FBI through the CLI
      if (_data.getRevision() < 16) {
        // The monitor is created only below revision 16, so for later revisions _fbi stays null.
        _fbi = new FbiMonitor();
        _fbi.addObserver(new Observer() {
          public void update(Observable o, Object arg) {
            _fbi = null;
            _fbiExited = true;
          }
        });
      }
      return new FbiCleanup(this);
    } else {
      return null;
    }
  }

  public boolean isProcessComplete() throws Exception {
    startFBI();

    return true;
  }

  @Override
  public void eventOccurred(SVCEvent evo) {
    // Only JobErrorEvent is handled. FBI is stopped before the event is passed on, and any failure
    // to stop is logged so the event still reaches the parent. Other events are not forwarded.
    if (evo instanceof JobErrorEvent) {
      try {
        stopFBI(true);
      } catch (Exception ex) {
        Logger.report(ex);
      }
      super.eventOccurred(evo);
    }
  }

  public void startFBI() throws Exception {
    String ip = _data.getSpAIp();
    // For example, revision 17 clears and then sets the CLI FBI settings, revision 20 only prints,
    // and revision 12 starts the monitor thread.
    if (_data.getRevision() >= 19) {
      // do nothing, newer arrays keep their current FBI settings
      _data.println("FBI is using current settings on array " + ip + " .");
    } else if (_data.getRevision() >= 16) {
      FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
      String logFile = _data.getLogFile();
      cmd.exec(ip, STOPFBI_CMD, logFile); // clear existing settings
      cmd.exec(ip, STARTFBI_CMD, logFile); // set to 60 seconds
      _data.println("Intrusive FBI set to 60 seconds and started on " + ip + " .");
    } else {
      // older version, use diagXGUI to complete test
      if (_fbi != null) {
        _fbi.start();
      } else {
        _fbiExited = true; // no monitor to run, so nothing is left running
      }
    }
  }

  /**
   * Returns false while still waiting for diagXGUI to exit, meaning the call should be repeated.
   * Returns true once stopping is finished or not needed. forceShutdown skips the shutdown request
   * and the wait and destroys the process at once.
   */
  public boolean stopFBI(boolean forceShutdown) throws Exception {
    if (!_data.getFbiRunProcess() || _data.getFbiInstance() == null)
      return true;

    // Once _fbiExited is set, by either branch or by the observer, every later call returns true
    // without doing anything.
    if (!_fbiExited) {
      //
      // CLI based handling for newer arrays.
      //
      if (_data.getRevision() >= 16) {
        // mark as exited up front so later calls return immediately
        _fbiExited = true;

        FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
        String ip = _data.getSpAIp();
        String logFile = _data.getLogFile();
        // Revision 19 and above were never changed by startFBI, so nothing is reset for them.
        if (_data.getRevision() < 19) {
          cmd.exec(ip, STOPFBI_CMD, logFile); // return settings to 3600
          _data.println("Intrusive FBI reset to 3600 seconds and stopped.");
        }
        return true;
      }

      //
      // diagXGUI based handling for old arrays.
      //
      else {
        // The first non-forced call sends /requestToShutdown and returns false. Later calls return
        // false until the elapsed time reaches 45000, then fall through to kill the process.
        if (!forceShutdown) {
          if (_startCleanup == null) {
            _startCleanup = new GregorianCalendar();

            // ask diagXGUI to shut down
            try {
              String fbiExecutable = _fbiLocation.getAbsolutePath() + File.separator + CAP_FBI_EXE + " /dir:"
                      + _data.getArrayFilesDirectoryAsString() +
                      " /if:" + _data.getSpAIp() +
                      " /requestToShutdown";
              SimpleRuntime rt = new SimpleRuntime();
              // A failure to send the request is only logged; the timeout still applies.
              rt.exec(fbiExecutable, _fbiLocation);
            } catch (Exception e) {
              Logger.report("Unable to request diagXGUI.exe to automatically shutdown");
              Logger.report(e);
            }

            return false;
          }
          long fbiTime = utils.getElapsedTimeSince(_startCleanup);

          if (fbiTime < TIME_TO_WAIT_FOR_FBI_SHUTDOWN) {
            return false;
          }
          _data.println("Timed out waiting for FBI monitor to complete.");
        }
        // Read into a local because the observer can set _fbi to null from the monitor thread.
        FbiMonitor monitor = _fbi;
        if (monitor != null) {
          monitor.stopProcess();
          _fbi = null;
        }
      }
    }
    return true;
  }

  private class FbiMonitor extends Observable implements Runnable {
    private volatile Process _fbiProcess = null;

    public void run() {
      _data.println("Launching FBI application...");
      try {
	    // The monitor time is divided by 60 and then by 1000, so 1800000 gives /monitor:30;
	    // integer division drops any remainder.
	    String fbiExecutable = _fbiLocation.getAbsolutePath() + File.separator + CAP_FBI_EXE + " /dir:"
	            + _data.getArrayFilesDirectoryAsString() +
	            " /if:" + _data.getSpAIp() +
	            " /monitorFromStart" +
	            (_data.getFbiDoResize() ? " /resize" : "") +
	            " /monitor:" + Long.toString(_data.getFbiMonitorTime() / 60 / 1000);
        SimpleRuntime rt = new SimpleRuntime();
        _fbiProcess = rt.exec(fbiExecutable, _fbiLocation);
        // Blocks the monitor thread until the process ends. Observers are notified only after a
        // normal end, not when exec throws.
        rt.myJoin();
        _fbiProcess.destroy();
        setChanged();
        notifyObservers();
      } catch (Exception e) {
        _data.println("Error when executing FBI application: " + CAP_FBI_EXE);
        Logger.report(e);
      }
    }

    public void start() {
      // _fbiProcess is set inside the new thread, so this guard blocks a second launch only once
      // the first process has started.
      if (_fbiProcess == null) {
        Thread fbiThread = new Thread(this, "FbiMonitor_" + _data.getSpAIp());
        fbiThread.start();
      }
    }

    void stopProcess() {
        _data.println("\tStopping FBI DiagX Process...");
        Process process = _fbiProcess;
        if (process != null) {
          process.destroy();
        }
        // _fbi is cleared even when no process had been started yet.
        _fbi = null;
    }
  }

  private class FbiCleanup extends FactoryJobAdapter {
    private static final String JOB_DESCRIPTION = "Ensure FBI has completed.";

    FbiCleanup(FactoryJobAdapter job) {
      super(job);
    }

    @Override
    public String getDescription() {
      return JOB_DESCRIPTION;
    }

    @Override
    public long getExpectedDuration() {
      // The expected duration of the cleanup equals the configured FBI monitor time.
      return _data.getFbiMonitorTime();
    }

    @Override
    public boolean isProcessComplete() throws Exception {
        stopFBI(true);
        return true;
    }
  }
}
