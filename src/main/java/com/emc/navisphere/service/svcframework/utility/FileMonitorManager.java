/*
 * Job that polls directories and tells observers about newly found files. Each watched directory
 * has one DirectoryMonitor observable, which every observer of that path shares. Each call to
 * isProcessComplete runs performChecks on every monitor. It reports completion once no monitors
 * remain and the user count is zero. A placeholder monitor with no directory keeps the list
 * non-empty until decrementUserCount brings the count back to zero.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class FileMonitorManager extends JobAdapter {
	
    private Vector theList = new Vector();
	private DirectoryMonitor queueKeeper;
    private int userCount = 0;
	
    public FileMonitorManager() {
        queueKeeper = new DirectoryMonitor(null);
		theList.add(queueKeeper);
    }

	public synchronized boolean isProcessComplete() throws Exception {
		// The loop runs backwards because observers notified here may unregister, which removes
		// monitors from theList mid-loop.
		for(int i = theList.size() - 1 ; i >= 0 ; i-- ) {
			DirectoryMonitor fqm = (DirectoryMonitor)theList.get(i);
			fqm.performChecks();
		}
		
		if (theList.size() == 0 && userCount == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public synchronized void incrementUserCount() {
	    userCount++;
	}

	public synchronized void decrementUserCount() {
	    // The count never drops below zero.
	    if (userCount > 0) {
	        userCount--;
	    }
	    // The placeholder is removed once, when the last user leaves, so completion can then be
	    // reached.
	    if (userCount == 0 && queueKeeper != null) {
	        theList.remove(queueKeeper);
	        queueKeeper = null;
	    }
	}

    public synchronized DirectoryMonitor register(String path, Observer ob){

        File fPath = new File(path);
		// A path that is not a directory is replaced by its parent, so "/tmp/a.log" is watched as
		// "/tmp".
		if (!fPath.isDirectory()) {
			fPath = fPath.getAbsoluteFile().getParentFile();
		}
        path = fPath.getAbsolutePath();;
        DirectoryMonitor fqm = null;
        
        for(int i = theList.size() - 1 ; i >= 0 ; i-- ) {
            fqm = (DirectoryMonitor)theList.get(i);
            if (path.equals(fqm.getName())) {
				fqm.addObserver(ob);
				File[] checkpoint = fqm.getTheDirectory().getCheckpointList();
				// An observer joining an existing monitor is sent the non-empty checkpoint list
				// right away.
				if (checkpoint.length > 0) {
					ob.update(fqm, checkpoint);
				}
                return fqm;
            }
        }
        fqm = null;
        fqm = new DirectoryMonitor(fPath);
        theList.add(fqm);
		fqm.addObserver(ob);
        return fqm;
    }
    
    public synchronized void unregister(Observable o, Observer ob){
        if (o != null && ob != null) {
            o.deleteObserver(ob);
            // A monitor leaves the list once its last observer is removed.
            if (o.countObservers() == 0) {
				theList.remove(o);
            }
        }
    }

    public class DirectoryMonitor extends Observable {
		private File directoryToMonitor;
		private DirectoryFileCheck theDirectory = null;

		public DirectoryMonitor(File directoryToMonitor) {
			// We only cope with one Directory.
			this.directoryToMonitor = directoryToMonitor;
			if (this.directoryToMonitor != null) {
				theDirectory = new DirectoryFileCheck(this.directoryToMonitor, false);
			}
		}

		public DirectoryFileCheck getTheDirectory() {
			return theDirectory;
		}

		public String getName() {
			if (directoryToMonitor != null) {
				return directoryToMonitor.getAbsolutePath();
			} else {
				return "";
			}
		}
		
		public void performChecks() {
			if (theDirectory != null) {
				File[] aFileList = theDirectory.findNewFiles();
				if (aFileList.length > 0) {
					// Observable delivers notifyObservers only after setChanged; observers receive
					// the File[] of new files.
					setChanged();
					notifyObservers(aFileList);
				}
			}
		}
    }
}
