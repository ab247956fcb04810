/*
 * Starts and later stops FBI for the array, choosing the method by array revision. At revision 19
 * and above it uses the array's current settings. From 16 to 18 it stops and restarts monitoring
 * with CLI commands. Below 16 it runs the FBI executable locally on a background thread.
 * performInitialization registers this instance with _data and returns an FbiCleanup job,
 * isProcessComplete starts FBI, and FBIWaitForCompletion and FbiCleanup later call stopFBI.
 * fbiExited and fbi are shared between the job thread and the monitor thread, which is why both
 * are volatile.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleRuntime;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

public class FBIAutoStart extends FactoryJobAdapter
{
	private static final String CAP_FBI_EXE = "diagXGUI.exe";
	/**
	 * 45 seconds: how long stopFBI(false) waits after sending the shutdown request before forcing
	 * the process down.
	 */
	private static final long TIME_TO_WAIT_FOR_FBI_SHUTDOWN = 1000 * 45;
	private static final String JOB_DESCRIPTION = "Starting FBI";

	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}


	public long getExpectedDuration() {return 100;}
	
	/**
	 * Once true, stopFBI returns true at its first check.
	 */
	private volatile boolean fbiExited = false;
	private volatile FbiMonitor fbi = null;
	/**
	 * Time the shutdown request was sent. It is null until the first non-forced stopFBI call below
	 * revision 16.
	 */
	private Calendar startCleanup = null;

	private File fbiLocation = DefaultPaths.find("fbiInstall");

	public void startFBI() throws Exception
	{
		String ip = _data.getSpIp();
		if (_data.getRevision() >= 19)
		{
			_data.println("FBI is using current settings on array " + ip + " .");
		}
		else if (_data.getRevision() >= 16)
		{
			FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
			String logFile  = _data.getLogFile();			
			if (ip != null && ip.length() > 0)
			{
				// Stopping before starting means monitoring is restarted rather than started a
				// second time.
				cmd.exec(ip,new String[]{"run","-messner","-monitorfbi","-stop"},logFile);
				cmd.exec(ip,new String[]{"run","-messner","-monitorfbi","-start"},logFile);
			}

			_data.println("Intrusive FBI set to 60 seconds and started on " + ip + " .");
		}
		else if(fbi != null)
		{
			fbi.start();
		}
		else
		{
			// Below 16 with no monitor there is nothing to start, so FBI is marked as exited and
			// later stopFBI calls return at once.
			fbiExited = true;
		}
	}
	
	/**
	 * Returns true when nothing is left to stop, or false when the caller should check again
	 * later. Example at revision 12 with forceShutdown false: the first call sends the shutdown
	 * request and returns false. Calls within 45 seconds also return false. The first call after
	 * that prints a timeout, destroys the process and returns true. forceShutdown true skips the
	 * wait.
	 */
	public boolean stopFBI(boolean forceShutdown)throws Exception
	{
		if (!_data.getFbiRunProcess() || _data.getFbiInstance() == null || fbiExited)
		{
			return true;
		}
		else if (_data.getRevision() >= 16)
		{
			// Set before the commands run so that any later call returns at once.
			fbiExited = true;
			FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
			String ip = _data.getSpIp();
			String logFile = _data.getLogFile();		
			// Revision 19 and above has nothing to stop here.
			if (_data.getRevision() < 19)
			{
				cmd.exec(ip,new String[]{"run","-messner","-monitorfbi","-stop"},logFile);
				_data.println("Intrusive FBI reset to 3600 seconds and stopped.");
			}
			return true;
		}
		else if (!forceShutdown)
		{
			// On the first non-forced call, the executable is asked to shut itself down.
			if (startCleanup == null)
			{
				startCleanup = new GregorianCalendar();
				// We have to attempt to see if the process will terminate itself
				try
				{
					String fbiExecutable = fbiLocation.getAbsolutePath()+File.separator+CAP_FBI_EXE +
										   " /dir:" +  _data.getArrayFilesDirectoryAsString() +
										   " /if:" + _data.getSpIp() +
										   " /requestToShutdown";
											
					SimpleRuntime rt = new SimpleRuntime();
					rt.exec(fbiExecutable, fbiLocation);
				}
				catch (Exception e)
				{
					Logger.report("Unable to request diagXGUI.exe to automatically shutdown");
					Logger.report(e);
				}
				// The caller polls again. If the process exits meanwhile, the observer sets
				// fbiExited and the next call returns true at the first check.
				return false;
			}

			if (utils.getElapsedTimeSince(startCleanup) < (TIME_TO_WAIT_FOR_FBI_SHUTDOWN))
			{
				// We haven't waited long enough for the process to complete
				return false;
			}
			_data.println("Timed out waiting for FBI monitor to complete.");
		}

		// Local copy, because the observer on the monitor thread may set fbi to null at the same
		// time.
		FbiMonitor monitor = fbi;
		if (monitor != null)
		{
			monitor.stopProcess();
			fbi = null;
		}
		
		return true;	
	}
	
	public IAbstractJob performInitialization()
	{
		// With FBI run turned off, nothing is registered and no cleanup job is returned.
		if (_data.getFbiRunProcess())
		{
			_data.setFbiInstance(this);

			if (_data.getRevision() < 16)
			{
				// Only revisions below 16 run the process locally. The observer fires when run()
				// ends normally and marks FBI as exited.
				fbi = new FbiMonitor();
				fbi.addObserver(new Observer()
				{
					public void update(Observable o, Object arg) 
					{
						fbi = null;
						fbiExited = true;
					}
				});
			}

			// The returned job forces FBI down through stopFBI(true) when it is checked.
			FactoryJobAdapter cleanupJob = new FbiCleanup();
			cleanupJob.setData(_data);
			return cleanupJob;
		}
		return null;	
	}

	public boolean isProcessComplete() throws Exception
	{
		// Completes on the first check, since starting only launches FBI and does not wait for it.
		startFBI();
		return true;
	}	
	
	public void eventOccurred(SVCEvent evo)
	{
		// Only job errors are handled. Other events are neither acted on nor passed to super.
		if (evo instanceof JobErrorEvent)
		{
			try
			{
				// shutdown the FBI before cleaning up
				stopFBI(true);
			}
			catch (Exception ex)
			{
				Logger.report(ex);
			}
			super.eventOccurred(evo);
		}
	}



	/**
	 * Runs the FBI executable on its own thread, waits for it to end, then notifies observers so
	 * the outer job marks FBI as exited. If launching or waiting throws, observers are not
	 * notified.
	 */
	private class FbiMonitor extends Observable implements Runnable
	{
		private volatile Process fbiProcess = null;
	
		public void run()
		{
			_data.println("Launching FBI application...");
			try
			{
				String fbiExecutable = fbiLocation.getAbsolutePath()+File.separator+CAP_FBI_EXE +
									   " /dir:" +  _data.getArrayFilesDirectoryAsString() +
									   " /if:" + _data.getSpIp() +
									   " /monitorFromStart"
									   + (_data.getFbiDoResize() ? (" /resize") : "") + " /monitor:" 
									   + Long.toString(_data.getFbiMonitorTime() / 60000L);					   
				SimpleRuntime rt = new SimpleRuntime();
				
				fbiProcess = rt.exec(fbiExecutable, fbiLocation);
				
				// Blocks this thread until the process ends.
				rt.myJoin();
				// Now that the process has completed we can clean it up.
				fbiProcess.destroy();
					
				setChanged();
				notifyObservers();
			}
			catch (Exception e)
			{
				_data.println("Error when executing FBI application: diagXGUI.exe");
				Logger.report(e);
			}
		}  
	
		public void start() 
		{ 
			// Prevents a second launch once a process has been started.
			if (fbiProcess == null)
			{
				Thread fbiThread = new Thread(this,"FbiMonitor_" + _data.getSpIp());		
				fbiThread.start();	
			}
		}
	
		void stopProcess()
		{
			_data.println("\tStopping FBI DiagX Process...");
			// Local copy, because run() sets fbiProcess from the other thread.
			Process process = fbiProcess;
			if (process != null)
			{
				process.destroy();
			}
			fbi = null;
		}
	}


	/**
	 * Follow-up job returned by performInitialization. It forces FBI down and completes in one
	 * call.
	 */
	private class FbiCleanup extends FactoryJobAdapter
	{
		private static final String JOB_DESCRIPTION = "Ensure FBI has completed.";
		public String getDescription()
		{
			return JOB_DESCRIPTION;
		}

	
		public boolean isProcessComplete() throws Exception
		{
			stopFBI(true); // Ensure that the FBI emulation has been shutdown
			return true;
		}
	}

}
