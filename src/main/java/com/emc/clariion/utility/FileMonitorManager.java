package com.emc.clariion.utility;

import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * <p>
 * FileMonitorManager to register and monitor the directory for FileCreated
 * event The DirectoryMonitor is used to prevent polling the directory for every
 * FileMonitor thread. If the directory change(FileCreated event) all registered
 * component of the directory will be notified by the update() method.
 * </p>
 */
public class FileMonitorManager extends JobAdapter {

	/** A list of DirectoryMonitors **/
	private Vector theList = new Vector();

	/** used to flush the queue if no callers keep it alive **/
	private DirectoryMonitor queueKeeper = null;

	/** used by the asker to keep itself alive until its watching uses are done **/
	private int userCount = 0;
	
	public FileMonitorManager() {
		// The keeper has no directory, so it checks nothing, but it keeps the list non-empty.
		// isProcessComplete() cannot return true until decrementUserCount() removes it.
		queueKeeper = new DirectoryMonitor(null);
		/* Queue Keeper won't do any actions */
		theList.add(queueKeeper);  
				
	}
	
	/**
	 * This method must return TRUE before it will be removed from the job queue
	 * of Command Interface Manager
	 */
	public synchronized boolean isProcessComplete() throws Exception {

			// Walked from the end because an observer may unregister during performChecks(), and
			// removing a monitor's last observer drops that monitor from the list. The job is
			// complete only when no monitors remain and userCount is 0.
			for (int i = theList.size() - 1; i >= 0; i--) {
				DirectoryMonitor aMonitor = (DirectoryMonitor) theList.get(i);
				aMonitor.performChecks();			
			}
			// Add a way for the user hold the job longer when no files exist.
			if (theList.size() == 0 && userCount == 0) return true;
			else return false;
	}
	
	/** Used to register the calling thread with the queue keeper **/
	public synchronized void incrementUserCount() {
		userCount++;
	}

	/** Used by a the calling thread to de-register with the queue keeper **/
	public synchronized void decrementUserCount() {
		// The count never goes below zero. The keeper is removed once the count is zero.
		if (userCount > 0) userCount--;
		if (userCount == 0 && queueKeeper != null) {
			theList.remove(queueKeeper);
			queueKeeper = null;
		}
	}

	/**
	 * Register a request to monitor the directory for new files
	 * 
	 * @param path
	 *            the directory to be monitored
	 * @param observer
	 *            the observer to notify of new files
	 * @return the DirectoryMonitor for the directory, existing or newly created
	 */
	public synchronized DirectoryMonitor register(String path, Observer observer) {

		File base = new File(path);

		// A path that is not a directory is replaced by its parent, so "/logs/app.txt" watches
		// "/logs". A bare name is taken in the working directory.
		if (!base.isDirectory()) {
			base = base.getAbsoluteFile().getParentFile();
		}

		// The absolute path is the lookup key, so "logs" and its absolute form share one monitor.
		String baseDir = base.getAbsolutePath();

		for (int i = theList.size() - 1; i >= 0; i--) {

			DirectoryMonitor aMonitor = (DirectoryMonitor) theList.get(i);

			if (baseDir.equals(aMonitor.getName())) {
				aMonitor.addObserver(observer);

				// Notify observer, in case it missed one
				File currentList[] = aMonitor.getTheDirectory()
						.getCheckpointList();
				// A late observer receives the files already found, on the caller's thread and
				// while this lock is held. The keeper's name is "", which never equals an absolute
				// path, so its null check object is never reached here.
				if (currentList.length > 0) {
					observer.update(aMonitor, currentList);
				}
				
				return aMonitor;
			}
		}

		DirectoryMonitor aMonitor = null;
		aMonitor = new DirectoryMonitor(base);

		theList.add(aMonitor);
		aMonitor.addObserver(observer);
		return aMonitor;
	}

	public synchronized void unregister(Observable monitor, Observer o) {
		if (monitor == null || o == null)
			return;
		monitor.deleteObserver(o);
		// The monitor is dropped with its last observer, and a later register() for the same
		// directory builds a new one.
		if (monitor.countObservers() == 0)
			theList.remove(monitor);
	}

	public class DirectoryMonitor extends Observable {

		private File directoryToMonitor;

		private DirectoryFileCheck theDirectory = null;

		public DirectoryMonitor(File dir) {
			directoryToMonitor = dir;

			if (directoryToMonitor != null)
				theDirectory = new DirectoryFileCheck(directoryToMonitor, false);
		}

		public DirectoryFileCheck getTheDirectory() {
			return theDirectory;
		}

		public String getName() {
			if (directoryToMonitor != null)
				return directoryToMonitor.getAbsolutePath();
			else
				return "";
		}

		public void performChecks() {

			if (theDirectory != null) {

				File[] files = theDirectory.findNewFiles();

				if (files.length > 0) {
					// Observable ignores notifyObservers() unless setChanged() was called first.
					setChanged();
					notifyObservers(files);
				}
			}
		}

	}

}
