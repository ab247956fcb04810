/*
 * Records one download attempt of a monitored remote file and turns it into a one-line log
 * sentence through getDownloadedFileInfo. The name and size come from the queued CAP_FTPFile when
 * the item is constructed. It also holds the source and destination directories, the start and
 * finish times and a success flag, and every field can be changed afterwards through its setter.
 */
package cap.ftp;

import com.emc.clariion.utility.utils;

import java.util.Calendar;

public class FTPDownloadHistoryItem
{
    private String        mSrcDir  =  "";
    private String        mDestDir =  "";
    private String        mFileName = "";
    /**
     * The defaults here are overwritten by the only constructor, so -1 remains only if the queued
     * file's getSize returns it.
     */
    private long          mSize     = -1;
    private Calendar      mStartTime = Calendar.getInstance();
    private Calendar      mFinishTime = Calendar.getInstance();
    private boolean       mSuccess = true;

    public FTPDownloadHistoryItem(CAP_FTPFile fileInQueue, String srcDir, String destDir,
        Calendar startTime, Calendar finishTime, boolean success)
    {
        mFileName   =   fileInQueue.getName();
        mSrcDir   =   srcDir;
        mDestDir  =   destDir;
        mSize     =   fileInQueue.getSize();
        // The Calendar objects are stored by reference, so later changes to the caller's instances
        // also show in this item.
        mStartTime = startTime;
        mFinishTime = finishTime;
        mSuccess  =   success;
    }

    public String getSrcDir( )
    {
        return mSrcDir;
    }

    public void setSrcDir(String srcDir)
    {
        mSrcDir = srcDir;
    }

    public String getDestDir( )
    {
        return mDestDir;
    }

    public void setDestDir(String destDir)
    {
        mDestDir = destDir;
    }

    public String getFileName( )
    {
        return mFileName;
    }

    public void setFileName(String fileName)
    {
        mFileName = fileName;
    }

    public long getFileSize( )
    {
        return mSize;
    }

    public void setFileSize( long filesize )
    {
        mSize = filesize;
    }

    public Calendar getStartTime( )
    {
        return mStartTime;
    }

    public void setStartTime( Calendar startTime)
    {
        mStartTime = startTime;
    }

    public Calendar getFinishTime( )
    {
        return mFinishTime;
    }

    public void setFinishTime( Calendar downloadTime)
    {
        mFinishTime = downloadTime;
    }

    public void setSuccess(boolean success)
    {
        mSuccess = success;
    }

    public boolean getSuccess()
    {
        return mSuccess;
    }

    /**
     * Joins the name, a status phrase, the destination and both times formatted by
     * utils.getTimeString. Only a successful item gets the "Monitored and Downloaded: " prefix,
     * e.g. f.txt with success true gives "Monitored and Downloaded: f.txt was successfully
     * downloaded to D start time: ... finish time: ...".
     */
    public String getDownloadedFileInfo()
    {
        String info = "";
        String status = " was successfully";
        if( mSuccess == false )
        {
            status = " failed to";
        }

        info = mFileName + status + " downloaded to " + mDestDir +
            " start time: " + utils.getTimeString(mStartTime)  +
            " finish time: " + utils.getTimeString(mFinishTime) + ".";

        if( mSuccess == true )
        {
            info = "Monitored and Downloaded: " + info;
        }

        return info ;
    }

}
