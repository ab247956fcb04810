package cap.ftp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Tracks one monitored directory across polling runs: the file list seen on the previous run and
 * the files to fetch on this run. A file is queued only when two consecutive listings agree on its
 * size and timestamp, so a file that changed between runs waits at least one more run.
 */
public class MonitoredFileList {
    private String mMonitoredDir;
    private Calendar mLastUpdateTime;
    private Calendar mLastAccessed;
    private HashMap mFileListHM; //list of items seen in last update
    private ArrayList mDownloadQueue; //items to be downloaded, the list will be created by comparing current and last item list
    private String mDownloadDir;
    
    /**
     * Null and empty arguments are both stored as "", so these fields are never null after
     * construction; setDownloadDir below stores its argument as given.
     */
    public MonitoredFileList (String monitoredDir, String mDownloaDir){
        mLastUpdateTime = Calendar.getInstance();
        if ((monitoredDir == null)||(monitoredDir.length() == 0)){
            mMonitoredDir = "";
        }else{
            mMonitoredDir = monitoredDir;
        }
        
        if ((mDownloaDir == null)||(mDownloaDir.length() == 0)){
            mDownloadDir = "";
        }else{
            mDownloadDir = mDownloaDir;
        }
        
        mFileListHM =  new HashMap();//this list will be cleared every time updated next
        mDownloadQueue = new ArrayList();
        mLastAccessed = Calendar.getInstance(); //initially set it as current time
    }

    /*
     * set the last access time for files in this monitored folder
     */
     public void setLastAccessTime (Calendar accessTime){
        mLastAccessed = accessTime;
     }
      
     /*
      * get the last access time for files in this monitored folder
      */
     public Calendar getLastAccessTime (){
        return mLastAccessed;
     }

     public void setDownloadDir (String downloadDir){
       mDownloadDir = downloadDir;
     }

     public String getDownloadDir (){
       return mDownloadDir;
     }

     public void setLastUpdateTime (){
       mLastUpdateTime = Calendar.getInstance();
     }

     public Calendar getLastUpdateTime(){
       return mLastUpdateTime;
     }

     /**
      * Returns the live map, not a copy; compareFileListAndConstructDownloadQueue reads the
      * previous list through here.
      */
     public HashMap getLastFileListHM(){
       return mFileListHM;
     }
     
     /**
      * Iterates the live queue, which the next compareFileListAndConstructDownloadQueue call
      * clears and rebuilds.
      */
     public Iterator getDownLoadQueueIterator(){
        return mDownloadQueue.iterator();
     }

     public String getMonitoredDir(){
       return mMonitoredDir;
     }

     /*
      * if failed count of a file has been set before, the count will be preserved
      * A CAP_FTPFile which has the same name in lastFileList will be replaced with the one in newFileList
      */
     public void setLastFileListHM(HashMap fileListHM){
       //new CAP_FTPFiles in fileListHM don't carry the failed count, so the count of the same file from last run is reused
       HashMap lastFileListClone = (HashMap)mFileListHM.clone();
       // The clone is taken before clearing so failed counts from the previous run can still be
       // looked up below; clearing first would lose every count. The clone is shallow, so the file
       // objects themselves are shared.
       mFileListHM.clear();//old items will be replaced by new items
       Iterator fileIterator = fileListHM.keySet().iterator();
       String fileName;
       CAP_FTPFile file;
       while(fileIterator.hasNext()){
          fileName = (String)fileIterator.next();
          file = (CAP_FTPFile) fileListHM.get(fileName);
          Object fileInLastList = lastFileListClone.get(fileName);
          if ( fileInLastList!= null){
              int failedAttempt = ((CAP_FTPFile)fileInLastList).getFailedCount();           
              if (failedAttempt != 0)//only a non-default failed count is carried over
                file.setFailedCount(failedAttempt);          
          }
          // Only names in fileListHM survive; files that vanished from the folder drop out
          // together with their failed counts.
          mFileListHM.put(fileName, file);
       }
     }
     
     /*
      * compare currentFileList (current folder's file list) with mFileListHM (saved last file list), 
      * and construct download queue: a file is queued only if it existed in the last list with the same
      * size and timestamp, has not exceeded its max attempts, and is missing locally or has a different local size
      */
     public void compareFileListAndConstructDownloadQueue(HashMap currentFileList){
       mDownloadQueue.clear(); //clear old downloads from last processing
       
       HashMap lastFileList = getLastFileListHM();
       String downloadDir = getDownloadDir();
       long fileSizeLast, fileSize;
       long fileTimeLast, fileTime;
       File localFile;
       Iterator currentListIterator = currentFileList.values().iterator();
       while (currentListIterator.hasNext()){
          CAP_FTPFile file = (CAP_FTPFile) currentListIterator.next();
          // Files new since the last run are skipped this time and become eligible on the next run
          // if still unchanged.
          Object fileInLastList = lastFileList.get(file.getName());
          if (fileInLastList != null){ //existed in last list, check file change
              fileSizeLast = ((CAP_FTPFile)fileInLastList).getSize();
              fileSize = file.getSize();
              fileTimeLast = ((CAP_FTPFile)fileInLastList).getTimeStamp().getTimeInMillis();
              fileTime = file.getTimeStamp().getTimeInMillis();
              boolean exceedMaxAttempts = ((CAP_FTPFile)fileInLastList).exceedMaxAttempts();
              if (!exceedMaxAttempts && fileSizeLast == fileSize && fileTimeLast == fileTime){ //file unchanged since last list: check whether the file exists in local download dir with same name and size
                  //if yes, don't download; else download
                  String fileNameInCorrectSeparator = file.getName().replace(CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR, File.separatorChar);//file.getName() may contain subfolder path, it needs to be in corresponding OS system's style
                  localFile = new File(new File(downloadDir), fileNameInCorrectSeparator);
                  // Names that resolve outside downloadDir, such as ../x, are never queued, even
                  // when no local copy exists.
                  if (isWithinDir(downloadDir, fileNameInCorrectSeparator) && !(localFile.exists() && localFile.length() == fileSize))//local file not exists or exists with different size, then add
                      mDownloadQueue.add(file);
              }
          }
       }
     }//compareFileListAndConstructDownloadQueue

     /**
      * Compares canonical paths so that "..", "." and symbolic links are resolved before the
      * prefix test. The added trailing separator stops /data/dl from matching /data/dl2/x. A
      * target equal to the base itself returns false, and any IOException counts as outside.
      */
     private static boolean isWithinDir(String baseDir, String relativePath){
        try {
            File base = new File(baseDir).getAbsoluteFile().getCanonicalFile();
            File target = new File(base, relativePath).getCanonicalFile();
            String basePath = base.getPath();
            if (!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            return target.getPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
     }
     
     /*
      * return download dir + relative path of fileNameInQueue in right path style (unix, dos)
      * if fileNameInQueue has no '/' separator, the download dir alone is returned
      * e.g. downloadDir C:\download and fileNameInQueue a/b/x.txt
      * return value: C:\download\a\b (windows style)
      */
     public String getDownloadFullPath (String fileNameInQueue){
         
        String downloadFullPath = "";
        // Only the last separator splits folder from file name: a/b/x.txt gives a/b. A name like
        // /x.txt gives an empty relative path, so downloadDir plus a trailing separator is
        // returned.
        if (fileNameInQueue.indexOf(CAP_FTPSettings.UNIX_STYLE_SEPARATOR) != -1){
            int separatorIndex = fileNameInQueue.lastIndexOf(CAP_FTPSettings.UNIX_STYLE_SEPARATOR);
            String relativePath = fileNameInQueue.substring(0, separatorIndex);
            String relativepathInCorrectSepartor = relativePath.replace(CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR, File.separatorChar);
            downloadFullPath = getDownloadDir() + File.separator+ relativepathInCorrectSepartor;         
             
        }else{ //RelativePath is empty
            downloadFullPath = getDownloadDir();
        }

        return downloadFullPath;        
     }//getDownloadFullPath  

}//class MonitoredFileList
