package com.emc.navisphere.service.svcframework.utility;

import java.io.File;
import java.util.ArrayList;

/**
 * A class that provides a simple mechanism to notice when files are added
 * onto a directory.
 */
public class DirectoryFileCheck {
    private ArrayList checkPoint = null;
    private File workingDir = null;

    /**
     * Constructor
     *
     * @param wd working directory to monitor
     */
    public DirectoryFileCheck(File wd) {
        this(wd, true);
    }

    /**
     * Constructor
     *
     * @param wd working directory to monitor
     * @param ckPnt - true will checkpoint initial contents of working dir
     */
    public DirectoryFileCheck(File wd, boolean ckPnt) {
        workingDir = wd;
        checkPoint = new ArrayList();
        if (ckPnt) 
            checkPointDirectory();
    }

    /**
     * Checkpoint a directory so that we can identify new filenames later.
     *
     */
    public void checkPointDirectory() {
        String[] names = workingDir.list();
        // File.list returns null for a missing or unreadable directory; nothing is recorded then.
        if (names == null)
            return;
        for (int i = 0; i < names.length; i++) {
            checkPoint.add(names[i].toLowerCase());
        }
    }

    /**
     * Find any new files in our working directory. Adds any new filenames to
     * the checkpoint list.
     *
     * @return An array of files that have been placed in the working directory 
     * since checkpoint.
     */
    public File[] findNewFiles() {
        return findNewFiles(true);
    }

    /**
     * Determine if a file with this name is in the checkpoint list
     *
     * @param name file name to find
     */
    public boolean contains(String name) {
        return checkPoint.contains(name.toLowerCase());
    }

    /**
     * get the checkpoint list
     */
     public File[] getCheckpointList() {
         File[] files = new File[checkPoint.size()];
         int size = checkPoint.size();
         for (int i = 0; i < size; i++)
             files[i] = new File(workingDir, (String)checkPoint.get(i));
        return files;
     }

    /**
     * Find any new files in our working directory. Optionally add any new
     * filenames to the checkpoint list.
     *
     * @param updateChkPoint - true will cause the function to update
     * the checkpoint list with any new filenames
     *
     * @return An array of files that have been placed in the working directory 
     * since checkpoint.
     */
    public File[] findNewFiles(boolean updateChkPoint) {
        String[] dirNames = workingDir.list();
        if (dirNames == null)
            return new File[0];
        ArrayList found = new ArrayList();
        for (int i = 0; i < dirNames.length; i++) {
            String lower = dirNames[i].toLowerCase();
            if (!checkPoint.contains(lower)) {
                found.add(dirNames[i]);
                if (updateChkPoint) checkPoint.add(lower);
            }
        }
        File[] rc = new File[found.size()];
        int size = found.size();
        for (int i = 0; i < size; i++)
            rc[i] = new File(workingDir, (String)found.get(i));
        return rc;
    }
    
}
