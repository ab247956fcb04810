package com.emc.clariion.utility;

import java.io.File;
import java.util.ArrayList;

/**
 * Class to check if a file exists in the CheckList
 */
public class DirectoryFileCheck {
  private ArrayList checkPoint = null;
  private File workingDir=null;
    /**
   * Checks the directory, checkpointing it right away
   * @param wDir
   */
  public DirectoryFileCheck(File wDir){
    this(wDir,true);
  }
  /**
   * Checks the directory, optionally checkpointing it right away
   * @param wDir
   * @param checkPointNow
   */
  public DirectoryFileCheck(File wDir,boolean checkPointNow){
    workingDir=wDir;
    checkPoint=new ArrayList();
    if(checkPointNow){
      checkPointDirectory();
    }
  }
  /**
   * Checkpoint the directory
   */
  public void checkPointDirectory(){
    // File.list returns null for a missing or unreadable directory; nothing is recorded then.
    String[] list=workingDir.list();
    if(list==null){
      return;
    }
    for(int i=0;i<list.length;i++){
      // Names are stored lower-cased so checks ignore case. For example, "Log.TXT" and "log.txt"
      // count as the same file.
      checkPoint.add(list[i].toLowerCase());
    }
  }
  /**
   * Find new files 
   * @return
   */
  public File[] findNewFiles(){
    return findNewFiles(true);
  }

  /**
   * Would fileName match against anything in this checkPoint
   * @param fileName
   * @return
   */
  public boolean contains(String fileName) {
    return checkPoint.contains(fileName.toLowerCase());
  }

  public File[] getCheckpointList() {
    File[] checkpointList = new File[checkPoint.size()];

    for (int i = 0, size = checkPoint.size(); i < size; i++) {
      // These Files use the lower-cased names, which can differ from the on-disk names on a
      // case-sensitive file system.
      checkpointList[i] = new File(workingDir, (String)checkPoint.get(i));
    }
    return checkpointList;
  }

  /**
   * Find files not in the checkpoint, optionally adding them to it
   * @param updateCheckPoint
   * @return
   */
  public File[] findNewFiles(boolean updateCheckPoint) {
    String[] list = workingDir.list();
    if (list == null) {
      return new File[0];
    }
 
    ArrayList newFiles = new ArrayList();
    for (int i = 0; i < list.length; i++) {
      String fileName = list[i].toLowerCase();
      if (!checkPoint.contains(fileName)) {
        // Returned names keep their original case. Only the checkpoint stores lower case.
        newFiles.add(list[i]);
        if(updateCheckPoint){
          checkPoint.add(fileName);
        }
      }
    }
    

    File[] newFilesList = new File[newFiles.size()];

    for (int i = 0, size = newFiles.size(); i < size; i++) {

      newFilesList[i] = new File(workingDir, (String)newFiles.get(i));
    }
    return newFilesList;
  }
}
