package com.emc.clariion.utility;

import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

/**
 * This class extends the RecurringJobAdapter by observing the
 * FileMonitorManager for creation of a file. You can use this class to monitor
 * a directory for new files. A typical use would be:
 * 
 * <tt>
 * <br>FileMonitorManager fileMonitorMgr = new FileMonitorManager();
 * <br>//Makes sure fileMonitorMgr doesn't get thrown out before fileMonitor
 * <br><b>fileMonitorMgr.incrementUserCount();</b>
 * <br>FileMonitor fileMonitor = new FileMonitor("<i>fileName</i>", "<i>directory</i>", fileMonitorMgr);
 * <br>//fileMonitorMgr can now be thrown out
 * <br><b>fileMonitorMgr.decrementUserCount();</b>
 * </tt>
 */
public class FileMonitor extends RecurringJobAdapter {

	private boolean done = false;

	private String fileName;

	/**
	 * Constuctor. Takes a file name and a directory to monitor for the creation
	 * of that file.
	 * 
	 * @param name
	 *            The name of the file to monitor.
	 * @param path
	 *            The directory to watch for the file.
	 * @param manager
	 *            The FileMonitorManager that will monitor for file updates.
	 */
	public FileMonitor(String name, String path, FileMonitorManager manager) {
		// Assigned before register() because register() may call the observer at once with files
		// already in the directory. A subclass's matches() can therefore run before the subclass
		// constructor body.
		fileName = name;

		manager.register(path, new Observer() {

			public void update(Observable o, Object arg) {
				File files[] = (File[]) arg;

				for (int i = 0; i < files.length; i++) {
					if (matches(fileName, files[i])) {
						done = true;
						// Observable notifies from a snapshot of its observers, so removing this
						// one during update() leaves the rest of this round intact. break stops
						// after the first match.
						manager.unregister(o, this);
						break;
					}
				}
			}

		});

	}

	/**
	 * Created to let JobManager know if the job is done.
	 */
	public boolean isProcessComplete() throws Exception {
		return done;
	}

	/**
	 * Returns true if the name of the given file equals the given name,
	 * ignoring case.
	 */
	protected boolean matches(String name, File file) {
		// Compares only the file name, not the path, and ignores case.
		return name.equalsIgnoreCase(file.getName());
	}

}
