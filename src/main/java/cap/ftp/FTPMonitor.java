/*
 * Runs a background thread that polls the FTP-protocol sites from the settings and lists each
 * monitored remote directory recursively. It downloads the files that each directory's
 * MonitoredFileList queues after it receives the new listing. Each pass of run reloads the site
 * list when flagged, calls processEachSite for every site and then sleeps. processEachSite logs in
 * through connectionSuccess, builds the listing with getCurrentFileListHM, hands it to the
 * MonitoredFileList, drains the download queue in processDownloadQueue and finally logs out. Other
 * threads steer the loop through the volatile stop and reload flags and the sleep interval, and
 * failures are reported through Logger rather than thrown.
 */
package cap.ftp;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class FTPMonitor extends Thread
{
    /**
     * Holds only FTP-protocol FTPSiteInfo entries filled by reloadSiteList; it is cleared and read
     * only from run on the monitor thread.
     */
    private  ArrayList     mFtpSites  =  new ArrayList();   // a list of FTP site
    private  volatile boolean mStop   =  false;  // True if User just stop monitoring or exit application
    /**
     * Starts true, so the first pass of run loads the site list before any polling.
     */
    private  volatile boolean mReload =  true;   // True if the site list needs reloading
    private CAP_Settings   mSettings  =  null;
    /**
     * Pause between polling passes in seconds; run multiplies it by 1000 for sleep.
     */
    private int            mSleepInterval = FTPSiteInfo.DEFAULT_DELAY;

    /**
     * Checked only at the top of each pass, so the thread finishes its current pass and its sleep
     * before it exits.
     */
    public void setStop()
    {
        mStop = true;
    }

    /**
     * Takes effect at the start of the next pass; a pass already under way keeps its current site
     * list.
     */
    public void setReload()
    {
        mReload = true;
    }

    /**
     * Loops until setStop, and each pass reloads the site list if requested, processes every site
     * in order and then sleeps mSleepInterval seconds.
     */
    public void run( )
    {
        Logger.report( "FTP monitoring started. ");

        while( !mStop )
        {
        	if( mReload )
        	{
        		reloadSiteList( );
        		mReload = false;
        	}

        	String errorMsg = "";
            for ( int i=0; i < mFtpSites.size() ; i++ )
            {
            	// Each site gets its own try, so an exception on one site neither skips the
            	// remaining sites nor ends the thread.
            	try
            	{
                  processEachSite((FTPSiteInfo)mFtpSites.get(i));
            	}
            	catch( Exception e)
            	{
            		Logger.report(e);
            	}
            }

            try
            {
                if( CAP_Settings.getDebugFtpMonitor() == true )
                {
                    Logger.report( "Sleeping "+mSleepInterval + " seconds");
                }
                // The exception is swallowed, so an interrupt only cuts the sleep short and the
                // loop then rechecks mStop.
                sleep( mSleepInterval*1000 );
            }
            catch( Exception e ){}
        }

        Logger.report( "FTP monitoring stopped, nothing configured to monitor. " );
    }

    /**
     * Rebuild the list of monitored sites from the FTP sites in the settings.
     */
    private void reloadSiteList()
    {
    	ArrayList allSites = CAP_FTPSettings.getFTPDestList();

    	// Rebuilt from scratch each time, so sites removed from the settings stop being polled;
    	// the protocol match ignores case.
    	mFtpSites.clear();

        for ( int i=0; i < allSites.size() ; i++ )
        {
        	FTPSiteInfo aSite = (FTPSiteInfo)allSites.get(i);

            if( aSite.getProtocol().equalsIgnoreCase(FTPSiteInfo.PROTOCOL_FTP) == true)
            {
            	mFtpSites.add( aSite );
            }
        }
    }

    /**
     * Read at each sleep, so a new value applies from the next pause on.
     */
    public void setSleepInterval ( int sleepInterval )
    {
        mSleepInterval = sleepInterval;
    }

    /**
     * Does nothing unless the site both needs monitoring and is due to run; otherwise it opens a
     * fresh client for this call and closes it at the end.
     */
    private void processEachSite( FTPSiteInfo aSite )
    {
        if( CAP_Settings.getDebugFtpMonitor() == true )
        {
            Logger.report( "In processEachSite");
        }

        String errorMsg = "";
        if( aSite.needMonitor( ) && aSite.isTimeToRun() )
        {

            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "new CAP_FTPClient()");
            }

            CAP_FTPClient ftpclient = new CAP_FTPClient();

            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "connectionSucess");
            }

            boolean connectionSuccess = connectionSuccess(aSite, ftpclient);

            if( connectionSuccess == true )
            {
                if( CAP_Settings.getDebugFtpMonitor() == true )
                {
                    Logger.report( "Connected to " + aSite.getSiteName());
                }

                ArrayList monitoredDirs = aSite.getMonitoredDirs();

                for( int i=0; i< monitoredDirs.size(); i++ )
                {
                    MonitoredFileList fileList = (MonitoredFileList)monitoredDirs.get(i);

                    if(  fileList != null )
                    {
                        if( CAP_Settings.getDebugFtpMonitor() == true )
                        {
                            Logger.report( "Processing "+fileList.getMonitoredDir() );
                        }

                        Calendar currentTime = Calendar.getInstance();
                        Calendar lastTime = fileList.getLastAccessTime();

                        long timeDiff = currentTime.getTimeInMillis() - lastTime.getTimeInMillis();
                        // Each directory is polled at most once per 30 seconds, e.g. a last access
                        // 20,000 ms ago is skipped this pass. The access time advances only when a
                        // listing was obtained, so a directory whose listing failed is tried again
                        // on the next pass.
                        if( timeDiff > 30*1000 )
                        {
                            String fullPath = aSite.getFullRemotePathForDir( fileList.getMonitoredDir() );

                            // Confirms the directory exists before listing it; a failed change is
                            // reported only when FTP debug logging is on.
                            boolean dirExist = ftpclient.changeRemoteDir( fullPath );
                            if( dirExist == true )
                            {
                                if( CAP_Settings.getDebugFtpMonitor() == true )
                                {
                                    Logger.report( "remote chdir: "+ fullPath);
                                }

                                HashMap currentList = getCurrentFileListHM(
                                    new HashMap(), "", fullPath, ftpclient, false, aSite);

                                if( currentList != null )
                                {
                                    // compareFileListAndConstructDownloadQueue runs before the new
                                    // listing replaces the stored one. The replacement must come
                                    // before processDownloadQueue, which looks up failed files in
                                    // getLastFileListHM.
                                    fileList.compareFileListAndConstructDownloadQueue(currentList);
                                    fileList.setLastFileListHM(currentList);
                                    processDownloadQueue(aSite, fileList, ftpclient );

                                    // The time stored is the one taken before listing and
                                    // downloading, so the 30-second window counts from the start
                                    // of this directory's pass.
                                    fileList.setLastAccessTime(currentTime);
                                }
                            }
                            else
                            {
                                if( CAP_Settings.getDebugFtpMonitor() == true )
                                {
                                    Logger.report( "FAILED remote chdir: "+ fullPath);
                                }
                            }
                        }

                    }
                    else
                    {
                        if( CAP_Settings.getDebugFtpMonitor() == true )
                        {
                            Logger.report( "No files in remote directory" );
                        }
                    }
                }
            }
            else
            {
                if( CAP_Settings.getDebugFtpMonitor() == true )
                {
                    Logger.report( "Failed to connect to "+aSite.getSiteName());
                }
            }

            //close FTP connection after each run( )
            if( ftpclient.isConnected() == true )
            {
                // Runs only while the client reports a connection; logout and disconnect are each
                // attempted, and a failure of either is only logged.
                boolean logoutResult = ftpclient.logout();
                if( !logoutResult )
                {
                    errorMsg = "Logout from " + aSite.getSiteURL()  + " failed. " +
                        "Error " + ftpclient.getLastError();
                    processError(  errorMsg);
                }
                boolean disconnectResult = ftpclient.disconnect();
                if( !disconnectResult )
                {
                    errorMsg = "Disconnect from " + aSite.getSiteURL()  + " failed. " +
                        "Error " + ftpclient.getLastError();
                    processError( errorMsg );
                }
            }
        }
        else
        {
            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "Done");
            }
        }
    }

    /**
     * Connect and log in to the site, asking for credentials if none are set.
     * @return true if the login succeeded
     */
    private boolean connectionSuccess( FTPSiteInfo aSite, CAP_FTPClient ftpclient )
    {
        String errorMsg = "";
        // A null or empty user name leads to the credential dialog, while a non-empty one is used
        // as it is.
        if( aSite.getUserName( ) == null || aSite.getUserName( ).length( ) == 0 )
        {
            // show a user authentication dialog to get username and passowrd, the input will be remembered
            // until the application is closed.
            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "FTP_Upload_Download.showUserAuthenticationDlg(aSite)");
            }

            boolean authenResult = FTP_Upload_Download.showUserAuthenticationDlg( null, aSite);

            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "Done");
            }

            // If the dialog returns false, clearMonitoredDir is called on the site and no
            // connection is attempted.
            if( !authenResult )
            {
                aSite.clearMonitoredDir();
                errorMsg = "No login information provided, can't monitor site: " +
                    aSite.getSiteURL( ) + ".";
                processError( errorMsg );
                return false;
            }
        }

        if( CAP_Settings.getDebugFtpMonitor() == true )
        {
            Logger.report( "ftpclient.connect(url))");
        }

        String url = aSite.getSiteURL();

        boolean openResult = ftpclient.connect( url );

        if( CAP_Settings.getDebugFtpMonitor() == true )
        {
            Logger.report( "Done");
        }

        if ( openResult == true )
        {
            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "ftpclient.login(...)");
            }

            boolean result =  ftpclient.login( aSite.getUserName(), aSite.getPassword() );

            if( CAP_Settings.getDebugFtpMonitor() == true )
            {
                Logger.report( "Done");
            }

            if ( result == false )
            {

                errorMsg = "Login to " + url  + " failed. " +
                    "\n Error "+ftpclient.getLastError( ) + ".";

                ftpclient.disconnect();

                // A failed login disconnects at once, records a false last status and calls
                // clearMonitoredDir. A failed connect further down only records the status.
                aSite.setLastStatus(false);
                aSite.clearMonitoredDir();
                processError(errorMsg);
                return false;
            }

            aSite.setLastStatus(true);

            // The "Access established" line is logged only while the site's isConnected is false,
            // and setConnected then keeps later logins quiet.
            if( aSite.isConnected() == false )
            {
                Logger.report( "Access to " + aSite.getSiteName( ) + " established");

                aSite.setConnected();
            }
            return true;
        }
        else
        {
            // Open connection failed
            aSite.setLastStatus(false);

            errorMsg = "Connection to " + url  + " failed. " +
                "\n Error "+ftpclient.getLastError( );

            processError( errorMsg );
            return false;
        }
    }

    /**
     * Create the directory, creating missing parent directories first if needed.
     */
    private boolean myMakeDir(File dir)
    {
        if( !dir.exists() )
        {
            // mkdir fails when the parent is missing, so the parent chain is built recursively and
            // mkdir is retried, and that retry's result is returned. For a/b/c with only a
            // present, c fails, b is created, then c succeeds and true is returned.
            if( dir.mkdir() == false)
            {
                myMakeDir( dir.getParentFile() );
                return dir.mkdir() ;
            }
        }
        else
        {
            return true;
        }
        // Reached when the first mkdir succeeded.
        return true;
    }

    /**
     * Download every file in the download queue of the monitored directory.
     */
    private void processDownloadQueue( FTPSiteInfo aSite, MonitoredFileList fileList, CAP_FTPClient ftpclient )
    {
        // Binary mode is set once for the whole queue, and if it fails no file in the queue is
        // downloaded this pass.
        boolean result = ftpclient.setTransferFileMode( CAP_FTPClient.BINANARY_MODE );
        String errorMsg = "";

        if( result == false )
        {            errorMsg = "Can't change transfer mode to binary. Removing from monitoring. ";
            processError( errorMsg );
        }
        else
        {
            Iterator iterator = fileList.getDownLoadQueueIterator();

            while( iterator.hasNext() )
            {
                CAP_FTPFile fileInQueue = (CAP_FTPFile)iterator.next();

                // Names with a .. element are reported and skipped before any local path is built
                // from them.
                if( hasParentDirReference( fileInQueue.getName() ) )
                {
                    errorMsg = "Skipping " + fileInQueue.getName() +
                        ": path leads outside the download directory " + fileList.getDownloadDir() + ".";
                    processError( errorMsg );
                    continue;
                }

                String downloadFullPath =
                    getDownloadFullPath( fileList, fileInQueue.getName() );

                // Taken before the directory creation and the remote directory change, so the
                // logged time span includes both.
                Calendar startTime = Calendar.getInstance();

                // Make sure the download directory exists, if not, create it
                File theDownloadDir = new File( fileList.getDownloadFullPath(
                    fileInQueue.getName() ) );

                // A directory that cannot be created skips only this file, and the rest of the
                // queue continues.
                if( !theDownloadDir.exists() && (myMakeDir( theDownloadDir ) == false) )
                {
                    Logger.report("CLARiiON_FTP Monitored and Downloaded: mkdir " +
                        theDownloadDir.getAbsolutePath()
                    + " failed." );
                    continue;
                }

                // The remote current directory must be the folder holding the file, because
                // getFile below is given only the leaf name from getDownloadFileName.
                result = ftpclient.changeRemoteDir(
                        getRemoteFullPath(aSite, fileList, fileInQueue.getName() ));

                if( result == false )
                {
                    errorMsg = "Log in to " + aSite.getSiteURL()  + " as user " +aSite.getUserName() +
                            " change directory to " + getRemoteFullPath(aSite, fileList, fileInQueue.getName() ) +
                            " failed. \n Error "+ ftpclient.getLastError( );
                    processError( errorMsg );
                    continue;
                }

                result = ftpclient.getFile( getDownloadFileName(fileInQueue.getName()), downloadFullPath );

                if( result == true )
                {
                    logDownloadInformation( aSite.getSiteName(), fileList, fileInQueue,
                        downloadFullPath, startTime, true );

                    // Only a successful download updates the list's last update time and fires the
                    // monitor event with the local path.
                    fileList.setLastUpdateTime();

                    // kick off the event process
                    Framework.getInstance().getEventProcessing().fireMonitor(
                        ftpclient, downloadFullPath );
                }
                else
                {
                    // The failure count is kept on the matching entry in getLastFileListHM, found
                    // by the same relative name that getCurrentFileListHM used as its key.
                    CAP_FTPFile fileInList = (CAP_FTPFile)fileList.getLastFileListHM().get(fileInQueue.getName());

                    fileInList.incrementFailedCount();

                    logDownloadInformation( aSite.getSiteName(), fileList, fileInQueue,
                        downloadFullPath, startTime, false );

                    // Once exceedMaxAttempts is true, the give-up message naming
                    // CAP_FTPFile.MAX_DOWNLOAD_ATTEMPT is only logged.
                    if( fileInList.exceedMaxAttempts() )
                    {
                        errorMsg = "Tried to download "+fileInQueue.getName()+ " " +
                            CAP_FTPFile.MAX_DOWNLOAD_ATTEMPT + " times. Giving up on this file. " +
                            "\n Error: "+ ftpclient.getLastError();

                        // only log error but do NOT show a longer Error message Dialog
                        processError( errorMsg );
                    }
                }
            }
        }
    }

    /**
     * Scan through the directory and each sub-directory recursively ,
     * insert all files into currentList HashMap. Return currentList HashMap
     * The key for each file is the full directory name relative to the monitored
     *   directory.
     */
    private HashMap getCurrentFileListHM(HashMap currentList, String subDirName,
        String remoteFullPath,
        CAP_FTPClient ftpclient, boolean isSubDir, FTPSiteInfo aSite)
    {
        String errorMsg = "";
        // Returns null only when this directory cannot be entered. The recursive calls ignore that
        // return value, so an unreadable subdirectory is reported and skipped while its siblings
        // are still listed.
        boolean result = ftpclient.changeRemoteDir( remoteFullPath );
        if( result == false )
        {
            errorMsg = "Log in to "+ aSite.getSiteURL( ) + " as user "+ aSite.getUserName() + ". " +
                "Change dir to " + remoteFullPath + " failed. \n"+
                " Error: "+ ftpclient.getLastError() + ".";

            processError( errorMsg );
            return null;
        }

        // The whole listing is held in memory before recursing, so the directory changes made by
        // the recursive calls do not disturb this loop.
        CAP_FTPFile[] currentfiles = ftpclient.listFiles();
        if( currentfiles == null )
        {
            // No files in this directory
            return currentList;
        }

        for ( int k=0; k<currentfiles.length; k++ )
        {
            CAP_FTPFile oneFile = currentfiles[k];
            // Any entry that is not a file is treated as a directory and descended into with
            // isSubDir true.
            if( !oneFile.isFile())
            {
                String thisDirName = oneFile.getName();
                String theSubDirName = thisDirName;

                // Keys are paths relative to the monitored directory (separator written as /).
                // Top-level files keep their bare name, while files in sub and sub/deep become
                // sub/f and sub/deep/g.
                if( isSubDir == true )
                {
                    theSubDirName = subDirName + CAP_FTPSettings.UNIX_STYLE_SEPARATOR + theSubDirName;
                }

                String theRemoteFullPath = remoteFullPath +
                    CAP_FTPSettings.UNIX_STYLE_SEPARATOR + thisDirName;

                getCurrentFileListHM(currentList, theSubDirName, theRemoteFullPath,
                            ftpclient, true, aSite);
            }
            else
            {
                if( isSubDir == true )
                {
                    // The file object itself is renamed, so its getName matches the map key that
                    // processDownloadQueue later splits into a directory and a leaf name.
                    oneFile.setName( subDirName + CAP_FTPSettings.UNIX_STYLE_SEPARATOR + oneFile.getName());
                }

                // A second entry with the same key replaces the first one in the map.
                currentList.put( oneFile.getName(), oneFile );
            }
        }

        return currentList;


    }

    /**
     * Build the remote path of a monitored directory, prefixed with the
     * site's default remote directory if one is configured.
     */
    private String getRemoteFullPathForDir( FTPSiteInfo aSite, String aMonitoredDir )
    {
        String fullPath = "";

        // if the directory does not startwith a separater, add one
        if( aMonitoredDir.charAt(0) != CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR )
        {
            fullPath = CAP_FTPSettings.UNIX_STYLE_SEPARATOR;
        }

        if( aSite.isDefaultRemoteDirConfigured( ) == true )
        {
            fullPath = fullPath + aSite.getDefaultRemoteDir() +
                CAP_FTPSettings.UNIX_STYLE_SEPARATOR + aMonitoredDir;
        }
        else
        {
            // Without a configured default directory, the result is the monitored directory with a
            // leading separator added when it lacks one.
            fullPath = fullPath + aMonitoredDir;
        }

        return fullPath;
    }

    private void processError( String errMsg )
    {
        // Logs with a fixed prefix and shows nothing to the user.
        Logger.report( "Monitoring Error: "+ errMsg );
    }

    /**
     * Check whether a relative file name contains a ".." path element.
     */
    private boolean hasParentDirReference( String relativeName )
    {
        // Splits on the configured separator, the platform separator and both slash characters, so
        // a/../b and a\..\b both yield a .. token and return true. a..b stays a single token and
        // returns false, and tokens are trimmed, so " .. " also matches.
        StringTokenizer tokens = new StringTokenizer( relativeName,
            CAP_FTPSettings.UNIX_STYLE_SEPARATOR + File.separator + "/\\" );
        while( tokens.hasMoreTokens() )
        {
            if( tokens.nextToken().trim().equals( ".." ) )
            {
                return true;
            }
        }
        return false;
    }

    /*
     * Log the error message and pop-up an option pane with OK button.
     */
    private void processErrorAndShowOptionPane( String errMsg )
    {
    	Logger.report( "Monitoring Error: "+ errMsg );
        // The dialog is modal with a null parent, so the calling thread waits until the user
        // presses OK.
        JOptionPane.showMessageDialog( null, errMsg, "Monitor Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Get the last file name from a relative full filename string
     * @param fileNameInQueue
     * @return
     */
    private String getDownloadFileName( String fileNameInQueue)
    {
        String downloadFileName = "";
        // if there is a UNIX separator, get the last substring after the last separator

        if( fileNameInQueue.indexOf( CAP_FTPSettings.UNIX_STYLE_SEPARATOR ) != -1 )
        {
            int separatorIndex = fileNameInQueue.lastIndexOf(CAP_FTPSettings.UNIX_STYLE_SEPARATOR);
            // Keeps the text after the last separator, so sub/deep/g.txt gives g.txt.
            downloadFileName = fileNameInQueue.substring( separatorIndex+1 );
        }
        else
        {
            // A name with no separator is already a leaf and is returned unchanged.
            downloadFileName = fileNameInQueue;
        }

        return downloadFileName;
    }

    /**
     * Get the local download directory for a file, without the filename
     */
    private String getDownloadFullPath( MonitoredFileList fileList, String fileNameInQueue)
    {
        String downloadFullPath = "";
        // if there is a UNIX separator, take the relative path before the last separator

        if( fileNameInQueue.indexOf( CAP_FTPSettings.UNIX_STYLE_SEPARATOR ) != -1 )
        {
            int separatorIndex = fileNameInQueue.lastIndexOf(CAP_FTPSettings.UNIX_STYLE_SEPARATOR);
            String relativePath = fileNameInQueue.substring( 0, separatorIndex );
            // Remote separators become the platform separator, e.g. sub/deep/g.txt gives the
            // download directory + File.separator + sub + File.separator + deep. A bare name maps
            // to the download directory itself.
            String relativepathInCorrectSepartor = relativePath.replace( CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR, File.separatorChar );
            downloadFullPath = fileList.getDownloadDir() + File.separator +
                relativepathInCorrectSepartor;
        }
        else
        {
            downloadFullPath = fileList.getDownloadDir();
        }

        return downloadFullPath;
    }

    /**
     * Get the remote directory that holds the queued file
     */
    private String getRemoteFullPath( FTPSiteInfo aSite, MonitoredFileList fileList,
        String fileNameInQueue )
    {
        String remoteFullPath = "";

        if( aSite.isDefaultRemoteDirConfigured( ) == true )
        {
            remoteFullPath = CAP_FTPSettings.UNIX_STYLE_SEPARATOR + aSite.getDefaultRemoteDir();
        }

        // Adds a separator before the monitored directory unless it already starts with one, and
        // the monitored directory must be non-empty. With default directory root, monitored
        // directory data and name sub/g.txt the result is /root/data/sub, and without a default
        // directory it is /data/sub.
        remoteFullPath = remoteFullPath + (fileList.getMonitoredDir().charAt(0) != CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR ? CAP_FTPSettings.UNIX_STYLE_SEPARATOR : "") + fileList.getMonitoredDir();

        if( fileNameInQueue.indexOf( CAP_FTPSettings.UNIX_STYLE_SEPARATOR ) != -1 )
        {
            int separatorIndex = fileNameInQueue.lastIndexOf(CAP_FTPSettings.UNIX_STYLE_SEPARATOR);
            String relativePath = fileNameInQueue.substring( 0, separatorIndex );
            remoteFullPath += CAP_FTPSettings.UNIX_STYLE_SEPARATOR + relativePath;
        }

        return remoteFullPath;
    }

    private void logDownloadInformation( String siteName, MonitoredFileList fileList,
        CAP_FTPFile fileInQueue, String destDir,
        Calendar startTime, boolean success )
    {
        // The finish time is taken now, when logging. The recorded source is the monitored
        // directory and the destination is the local directory path passed in.
        FTPDownloadHistoryItem historyItem = new FTPDownloadHistoryItem(
            fileInQueue,
            fileList.getMonitoredDir(),
            destDir,
            startTime,
            Calendar.getInstance(),
            success);

        Logger.report( siteName+ " " + historyItem.getDownloadedFileInfo() );

        // A new DownloadLogger rooted at the list's download directory is made for each record, so
        // the entry is written there as well as to the general log.
        DownloadLogger downloadLogger = new DownloadLogger( fileList.getDownloadDir() );
        downloadLogger.log( siteName, historyItem );
    }
}
