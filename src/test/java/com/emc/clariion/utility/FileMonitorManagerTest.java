/*
 * Checks which directory is watched when a file name without a folder is registered.
 */
package com.emc.clariion.utility;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import org.junit.Test;

/** FileMonitorManager: a bare file name is watched in the working directory. */
public class FileMonitorManagerTest {
    @Test
    public void bareFileNameWatchesWorkingDirectory() {
        FileMonitorManager manager = new FileMonitorManager();
        // The observer does nothing, since only the registration result is checked.
        Observer observer = new Observer() {
            public void update(Observable o, Object arg) {
            }
        };
        FileMonitorManager.DirectoryMonitor monitor = manager.register("capture.log", observer);
        // new File("").getAbsolutePath() is the working directory, which the monitor must be named
        // after.
        assertEquals(new File("").getAbsolutePath(), monitor.getName());
    }
}
