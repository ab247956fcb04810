package com.emc.navisphere.service.svcframework.utility;

import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

/**
 * A recurring job that completes once a file with the given name shows up in the watched
 * directory.
 */
public class FileMonitor extends RecurringJobAdapter {

	private boolean done = false;
	private String fileName;

	/**
	 * @param name - name of the file to wait for
	 * @param path - full path to be monitored
	 * @param manager -- manager for the FileMonitor
	 */
	public FileMonitor(String name, String path,
			final FileMonitorManager manager) {

		this.fileName = name;

		// The manager passes the new files as arg. On the first match the job is done and this
		// observer removes itself, so later notices are ignored.
		manager.register(path, new Observer() {
			public void update(Observable o, Object arg) {
				File[] anArray = (File[])arg;
				for (int i = 0; i < anArray.length; i++) {
					if (matches(fileName, anArray[i])) {
						done = true;
						manager.unregister(o, this);
						break;
					}
				}
			}
		});
	}

	public boolean isProcessComplete() throws Exception {
		return done ;
	}

	/**
	 * The name is compared without regard to case; override this to match in another way.
	 */
	protected boolean matches(String name, File theFile) {
		return (name.equalsIgnoreCase(theFile.getName()));
	}

}
