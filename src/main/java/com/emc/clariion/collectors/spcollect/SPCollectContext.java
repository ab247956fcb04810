package com.emc.clariion.collectors.spcollect;

import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.arrayComms.ArrayTime;
import com.emc.clariion.arrayComms.ManageFilesList;
import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.arrayComms.RetrieveFile;
import com.emc.clariion.arrayComms.StartSpCollect;
import com.emc.clariion.capdata.CapHaReport;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.JobTimeoutEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State machine that runs six polled jobs in the order the constructor adds them. The jobs share
 * the fields below, so each job relies on the ones before it having filled them.
 */
public class SPCollectContext extends AbsSPCStateMachine
{
    /**
     * Progress is reported as a percentage of this many steps, so each step is 4%.
     */
    private static final int MAX_PROGRESS_STEPS = 25;
    /**
     * Anchored at both ends, so the whole name must be free of whitespace and end in "_data.zip",
     * in any case. A name ending "_olddata.zip" never matches, because "old" sits between the
     * underscore and "data".
     */
    private static final Pattern ZIPFILE_PATTERN = Pattern.compile("\\A" + "\\S*" + "_data\\.zip" + "\\Z", Pattern.CASE_INSENSITIVE);
    private static final Pattern OLD_ZIPFILE_PATTERN = Pattern.compile("\\A" + "\\S*" + "_olddata\\.zip" + "\\Z", Pattern.CASE_INSENSITIVE);
    /**
     * There is no end anchor, so text may follow ".txt". SPA_, SPB_ or SPX_ must appear somewhere
     * before "runlog".
     */
    private static final Pattern RUNLOG_PATTERN = Pattern.compile("\\A" + "\\S*" + "SP[ABX]_" + "\\S*" + "runlog" + "\\S*" + "\\.txt", Pattern.CASE_INSENSITIVE);
    /**
     * 86400000 ms per day times 7 gives 604800000 ms, which still fits in an int before widening
     * to long.
     */
    private final long SEVEN_DAYS = (86400000 * 7);
    private boolean _isSPCollectFound;
    private boolean _keepWaitingForProgress;
    private Vector _havtFilesToDownload;
    private Vector _zipFilesToDownload;
    private HashMap _startingFileList;
    private boolean _nuisanceReported;


    private int _progress;


    /**
     * Uses find(), but the \A and \Z anchors still force a whole-name match.
     */
    private static boolean _isDateZipFile(String name)
    {
        Matcher matcher = ZIPFILE_PATTERN.matcher(name);

        return matcher.find();
    }

    private static boolean _isOldDateZipFile(String name)
    {
        Matcher matcher = OLD_ZIPFILE_PATTERN.matcher(name);

        return matcher.find();
    }

    /**
     * A file counts as changed when its modified date or its size differs. Any exception, such as
     * a null date or a size that is not an integer, counts as unchanged, so the no-progress timer
     * is not reset.
     */
    private static boolean _hasFileChanged(NavicliFile orgFile, NavicliFile newFile)
    {
        try
        {
            // Check modified date for changes
            if (!(orgFile.getLastModifiedDate()).equals(newFile.getLastModifiedDate()))
                return true;

            // Check size for change
            int orgSize = Integer.parseInt(orgFile.getSize());
            int newSize = Integer.parseInt(newFile.getSize());
            if (newSize == orgSize)
                return false;

            return true;
        }
        catch (Exception e)
        {
            // Assume no change
            return false;
        }
    }

    /**
     * Each list is filled only while it is empty, so repeated polls never queue a file twice
     * across calls. Returns true only when the zip list was empty and a new _data.zip was found.
     * If the zip list is already populated it returns false, even though HAVT files may just have
     * been queued.
     */
    private boolean _identifyFilesForDownload(Vector currentFileList)
    {
        if (_havtFilesToDownload.size() == 0)
        {
            // Download any available capHAVT files
            int size = currentFileList.size();
            for (int i = 0; i < size; i++)
            {
                String fileName = ((NavicliFile)currentFileList.get(i)).getName();
                // HAVT reports are queued whether or not they were in the starting list.
                if (CapHaReport.isHostHaReport(fileName))
                {
                    _havtFilesToDownload.add(fileName);
                }
            }
        }

        if (_zipFilesToDownload.size() == 0)
        {
            int size = currentFileList.size();
            // Get the latest data file
            for (int i = 0; i < size; i++)
            {
                String fileName = ((NavicliFile)currentFileList.get(i)).getName();
                boolean nuisance = _isNuisance(fileName);
                boolean existing = _startingFileList.containsKey(fileName);
                boolean dateFile = _isDateZipFile(fileName);

                // Files present before the run are excluded, so a data file left from an earlier
                // collection is not mistaken for this run's output.
                if ((!nuisance) && (!existing) && (dateFile))
                {
                    _zipFilesToDownload.add(fileName);
                    _report("SPCollect completed on array, downloading files...");
                    // Only the first matching data file is taken, and it stays at the head of the
                    // download queue.
                    break;
                }
            }

            if (_zipFilesToDownload.size() == 0) // There are no more _date.zip files
                return false;

            // Add 'old' data file to the download list
            size = currentFileList.size();
            for (int i = 0; i < size; i++)
            {
                String fileName = ((NavicliFile)currentFileList.get(i)).getName();
                boolean nuisance = _isNuisance(fileName);
                boolean existing = _startingFileList.containsKey(fileName);
                boolean oldDateFile = _isOldDateZipFile(fileName);

                // Every new _olddata.zip is queued after the data file, not just the first.
                if ((!nuisance) && (!existing) && (oldDateFile))
                {
                    // Make sure double adds of old file don't happen
                    // e.g. file appears twice in filelist
                    boolean alreadyInList = false;
                    int lastSize = _zipFilesToDownload.size();

                    for (int lcv = 0; (lcv < lastSize) && (!alreadyInList); lcv++)
                    {
                        if (fileName.equals((String)_zipFilesToDownload.get(lcv)))
                            alreadyInList = true;
                    }

                    if (!alreadyInList)
                        _zipFilesToDownload.add(fileName);
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Null or empty names are treated as nuisance entries and skipped by every scan. The warning
     * is raised only once per context.
     */
    private boolean _isNuisance(String fileName)
    {
        if ((fileName != null) && (fileName.length() != 0))
            return false;

        if (!_nuisanceReported)
        {
            _nuisanceReported = true;
            String msg = "Array returned a filelist containing an empty filename!";
            _report(msg);
            Logger.report(msg);
        }

        return true;
    }

    private static boolean _isRunLogFile(String name)
    {
        Matcher matcher = RUNLOG_PATTERN.matcher(name);

        return matcher.find();
    }
    /**
     * Base for every job. It polls at the check interval, and each initialization resets the job's
     * maximum duration to the no-progress wait. A timeout terminates the whole context, not just
     * the job.
     */
    private abstract class SPCAbstractJobAdapter extends RecurringJobAdapter
    {
        public long getDelay()
        {
            return _getCheckInterval();
        }

        public IAbstractJob performInitialization()
        {
            setMaximumDuration((int)_getMaxNoProgressWait());
            return super.performInitialization();
        }

        protected void _handleVetoableEvent(JobVetoableEvent evt)
        {
            if (evt instanceof JobTimeoutEvent)
            {
                evt.setIsHandled(true);

                String msg = "Maximum no progress timeout reached, aborting...";
                _report(msg);
                terminate(msg);
            }
        }

        public abstract boolean cancelOnNoProgress();

    }

    /**
     * Finds this run's data zip after collection ends. It is skipped when a recent zip was already
     * found on the array.
     */
    private class LocateSPCollectDataZips extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Locating SPCollect data files on the array.";

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            _report("Failed to retrieve final file list from array.");
            return true;
        }

        public boolean isProcessComplete() throws Exception
        {
            // Skip if a recent SPCollect data file was already found on the array
            if (_isSPCollectFound == true)
                return true;

            // A collect that finished between polls was queued when its start was checked.
            if (_zipFilesToDownload.size() > 0)
                return true;

            ManageFilesList currentList = new ManageFilesList(_getCommsInfo(), _getSpAIp());
            if (currentList.runCommand())
            {
                Vector currentFilesList = currentList.getFileVector();

                if (_identifyFilesForDownload(currentFilesList))
                {
                    // Jumps near the end: 23 of 25. The next _getProgress call advances it to 24,
                    // giving 96%.
                    _progress = MAX_PROGRESS_STEPS - 2;
                    return true;
                }
            }

            return false;
        }

    }

    /**
     * Alternates between issuing the start command and checking for a runlog or finished data zip.
     * It completes once the check confirms a start.
     */
    private class EnsureSPCollectIsStarted extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Verifying that SPCollect has started on array.";

        private Vector __jobList = new Vector();
        private int __jobIdx = 0;
        private boolean __spCollectStarted = false;

        /**
         * Index 0 is IssueStartCommand and index 1 is CheckSpCollectIsRunning. Both are added in
         * performInitialization, so this must not be called before it.
         */
        private RecurringJobAdapter _getCurrentJob()
        {
            Object jobObject = __jobList.get(__jobIdx);
            RecurringJobAdapter currentJob = (RecurringJobAdapter)jobObject;
            return currentJob;
        }

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            _report("Failed to verify SPCollect started on array.");
            return true;
        }

        public IAbstractJob performInitialization()
        {
            __jobList.add(new IssueStartCommand());
            __jobList.add(new CheckSpCollectIsRunning());

            return super.performInitialization();
        }

        public boolean isProcessComplete() throws Exception
        {
            // Skip if a recent SPCollect data file was already found on the array
            if (_isSPCollectFound == true)
                return true;

            RecurringJobAdapter currentJob = _getCurrentJob();

            if (currentJob.isProcessComplete())
            {
                // Pre-increment and then modulo of 2 cycles the index 0, 1, 0, and so on.
                __jobIdx = ++__jobIdx % __jobList.size();

                // Normally, the second job should set the __spCollectStarted
                // flag true and the next two conditions are not necessary.
                // Keep this logic to not screwup if the behavior changes...
                if (__spCollectStarted)
                {
                    return true;
                }
                else
                {
                    // Returning to the start command means another start is issued if the check
                    // finished without confirming SPCollect.
                    currentJob = _getCurrentJob();
                    currentJob.performInitialization();
                }
            }

            return false;
        }

        private class IssueStartCommand extends SPCAbstractJobAdapter
        {
            private int __mAttempt = 0;

            public boolean cancelOnNoProgress()
            {
                _report("Failed to start SPCollect on array.");
                return false;
            }

            /**
             * Returns null without calling super, so the sub-job's maximum duration is not set
             * here.
             */
            public IAbstractJob performInitialization()
            {
                return null;
            }

            public boolean isProcessComplete() throws Exception
            {
                int currentAttempt = ++__mAttempt;
                _report("Attempt #" + currentAttempt + " to start SPCollect on array.");

                StartSpCollect startCollect = new StartSpCollect(_getCommsInfo(), _getSpAIp());
                if (startCollect.runCommand())
                {
                    _progress += 1;
                    return true;
                }

                return false;
            }
        }

        private class CheckSpCollectIsRunning extends SPCAbstractJobAdapter
        {
            int __retryCount = 0;

            public boolean cancelOnNoProgress()
            {
                _report("Attempt #" + __retryCount + " to obtain initial list of files from the array - FAILED.");
                return false;
            }

            public IAbstractJob performInitialization()
            {
                return null;
            }

            /**
             * A runlog means SPCollect is running. A new data zip means it already finished
             * between polls. Either counts as started.
             */
            public boolean isProcessComplete() throws Exception
            {
                ManageFilesList currentList = new ManageFilesList(_getCommsInfo(), _getSpAIp());
                if (currentList.runCommand())
                {
                    Vector currentFilesList = currentList.getFileVector();
                    int size = currentFilesList.size();

                    for (int j = 0; j < size; j++)
                    {
                        String fileName = ((NavicliFile)currentFilesList.get(j)).getName();

                        if (!_isNuisance(fileName))
                        {
                            if (_isRunLogFile(fileName))
                            {
                                _progress += 1;
                                _report("SPCollect started on array.");
                                __spCollectStarted = true;
                                return true;
                            }
                        }
                    }

                    if (_identifyFilesForDownload(currentFilesList))
                    {
                        _progress += 1;
                        _report("SPCollect completed on array.");
                        __spCollectStarted = true;
                        return true;
                    }
                }

                __retryCount++;
                // If neither is seen, the result depends on _keepWaitingForProgress. When true,
                // the parent cycles back to issuing another start command.
                return _keepWaitingForProgress;
            }
        }
    }

    /**
     * Done when no runlog remains on the array. While a runlog exists, any new or changed file
     * counts as progress and resets the no-progress timer.
     */
    private class WaitForSPCollectToComplete extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Waiting for SPCollect to finish on array.";

        private HashMap __lastScanFileList;
        private boolean __commsError = false;

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            if (__commsError)
                _report("Failed to retrieve current file list from array.");
            else
                _report("Failed to detect SPCollect progress on array.");

            return true;
        }

        public IAbstractJob performInitialization()
        {
            // Need to make sure we have the starting file list
            __lastScanFileList = _startingFileList;

            return super.performInitialization();
        }

        public boolean isProcessComplete() throws Exception
        {
            // Skip if a recent SPCollect data file was already found on the array
            if (_isSPCollectFound == true)
                return true;

            // Check to see if we previously found a zip file to download, and if so, go retrieve it.
            if (_zipFilesToDownload.size() > 0)
                return true;

            ManageFilesList currentList = new ManageFilesList(_getCommsInfo(), _getSpAIp());
            // A failed listing returns false without resetting the timer, so repeated comms
            // failures end in the no-progress timeout.
            if (currentList.runCommand())
            {
                Vector currentFileList = currentList.getFileVector();

                // check for the presence of a runlog###.txt file.
                boolean noRunlog = true;
                int size = currentFileList.size();
                for (int i = 0; i < size; i++)
                {
                    NavicliFile naviCliFile = (NavicliFile)currentFileList.get(i);
                    String fileName = naviCliFile.getName();

                    if (!_isNuisance(fileName))
                    {
                        // spcollect has finished at this point
                        // because we did not find the runlog file, since no runlog file
                        // indicates that spcollect is finished.
                        if (_isRunLogFile(fileName))
                        {
                            noRunlog = false;
                            break;
                        }
                    }
                }

                if (noRunlog)
                {
                    _report("SPCollect on the array has now completed.");
                    return true;
                }

                // The file list exists and we are still running this beast, so we must
                // be making progress, unless the last update returned no changed files.
                // No progress allows us to fail out the job.
                int numberOfChangedFiles = 0;
                HashMap currentScanFileList = new HashMap();
                size = currentFileList.size();

                for (int i = 0; i < size; i++)
                {
                    NavicliFile naviCliFile = (NavicliFile)currentFileList.get(i);
                    String fileName = naviCliFile.getName();

                    if (!_isNuisance(fileName))
                    {
                        NavicliFile previous = (NavicliFile)__lastScanFileList.get(fileName);
                        // The following conditional statement compares the time modified and size
                        // of an array file. Since we don't know if this file has changed
                        // in the array look closer at it.
                        if (previous == null || _hasFileChanged(previous, naviCliFile))
                        {
                            numberOfChangedFiles++;
                        }

                        currentScanFileList.put(fileName, naviCliFile);
                    }
                }

                if (numberOfChangedFiles > 0)
                {
                    resetTimer();
                    _progress += 1;

                    _report("SP Collect progressing: " + numberOfChangedFiles + " changed files detected on array.");
                    __lastScanFileList = currentScanFileList;

                    // Causes the poller to wait a delay before next operation
                    return false;
                }
                else
                {
                    _report("No changed files detected on the array.");

                    // Nothing has changed on the array; the no progress timer keeps
                    // running so the job fails out if this continues.
                }
            }

            return false;
        }
    }

    /**
     * Downloads one queued zip per poll, always from the head of the queue, and removes it
     * afterward. The first entry is this run's data file and the rest are old data files.
     */
    private class RetrieveDataFiles extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Retrieving SPCollect data files from array.";

        private File __fileName;

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            // __fileName is set only once a download has been attempted.
            if (_isOldDateZipFile(__fileName.getName()))
                Logger.report("Failed: can't retrieve file to " + __fileName.getAbsoluteFile());

            // Always halt if there is only one more file
            if (_zipFilesToDownload.size() > 1)
                return false;
            else
                return true;
        }

        public boolean isProcessComplete() throws Exception
        {
            // If we have no zip files to download then download
            // is complete.
            if (_zipFilesToDownload.size() == 0)
                return true;

            // When false, the head entry is removed below without being fetched.
            if (_keepWaitingForProgress)
            {
                // Always grab the top entry as it is removed once downloaded
                String zipFileName = (String)_zipFilesToDownload.get(0);

                RetrieveFile getFile = new RetrieveFile(_getCommsInfo(), _getSpAIp(), zipFileName, _getOutputPath());
                __fileName = getFile.getSpCollectFile();
                if (!getFile.runCommand())
                    return false;

                _addOutputFile(getFile.getSpCollectFile());

                _report("Success: Retrieved file to " + __fileName.getAbsoluteFile());
                if (_isOldDateZipFile(zipFileName))
                    Logger.report("Downloaded old data file to " + __fileName.getAbsoluteFile());
            }

            // Retrieving files will take significant time, so reset timer to keep
            // comms monitor from killing a productive capture ...
            resetTimer();

            // Download file complete - so pop the list of queued files
            _zipFilesToDownload.remove(0);

            // More files? , retry the capture , otherwise declare victory
            if (_zipFilesToDownload.size() > 0)
                return false;

            _report("Capture complete.");

            setDelay(0);

            return true;
        }

    }

    /**
     * Same one-file-per-poll pattern as RetrieveDataFiles, applied to the HAVT queue.
     */
    private class RetrieveHAVTFiles extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Retrieving HAVT report files from array.";

        private File fileName;

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            // Always halt if there is only one more file
            if (_havtFilesToDownload.size() > 1)
                return false;
            else
                return true;
        }

        public boolean isProcessComplete() throws Exception
        {
            // Skip if a recent SPCollect data file was already found on the array
            if (_isSPCollectFound == true)
                return true;

            // If we have no HA files to download then download
            // is complete.. bail.
            if (_havtFilesToDownload.size() == 0)
                return true;

            if (_keepWaitingForProgress)
            {
                // Always grab the top entry as it is removed once downloaded
                String zipFileName = (String)_havtFilesToDownload.get(0);

                RetrieveFile getFile = new RetrieveFile(_getCommsInfo(), _getSpAIp(), zipFileName, _getOutputPath());
                fileName = getFile.getSpCollectFile();
                if (!getFile.runCommand())
                    return false;

                _addOutputFile(getFile.getSpCollectFile());

                _report("Success: Retrieved file to " + fileName.getAbsoluteFile());
            }

            // Retrieving files will take significant time, so reset timer to keep
            // comms monitor from killing a productive capture ...
            resetTimer();

            // Download file complete - so pop the list of queued files
            _havtFilesToDownload.remove(0);

            // More files? , retry the capture , otherwise declare victory
            if (_havtFilesToDownload.size() > 0)
                return false;

            _report("HAVT Capture complete.");

            setDelay(0);

            return true;
        }
    }

    /**
     * Jobs are added only if the output directory exists or can be created. Otherwise the context
     * has no jobs and only logs the problem.
     */
    public SPCollectContext(String name, SpCollectorControl control, ArrayAgentInfo agentInfo)
    {
        super(name, control);
        _isSPCollectFound = false;
        _keepWaitingForProgress = true;
        _havtFilesToDownload = new Vector();
        _zipFilesToDownload = new Vector();

        _nuisanceReported = false;

        // Set progress
        _progress = 0;

        // File's constructor does not return null.
        File outPath = new File(_getOutputPath());
        if ((outPath == null) || (!(outPath.exists() || outPath.mkdirs())))
        {
            Logger.report("Output path " + _getOutputPath()
                + " to store SPCollect files does not exist. Please check.");
            return;
        }

         // Set overall wait time for job
        if (_isEnableTotalTimeoutWait())
            setMaximumDuration((int)_getTotalTimeOutWait());

        // Build the list of files that exist on the array before spcollect starts
        add(new BuildInitialFileList());

        // Make sure the SPCollect has started on the array
        add(new EnsureSPCollectIsStarted());

        // Wait for SPCollect to finish on the array
        add(new WaitForSPCollectToComplete());

        // Get info about the files and find which zip files can be downloaded
        add(new LocateSPCollectDataZips());

        // Get zipped data files from array
        add(new RetrieveDataFiles());

        // Get any available HAVT files from array
        add(new RetrieveHAVTFiles());
    }

    /**
     * Runs first because _startingFileList must exist before _identifyFilesForDownload or the wait
     * job reads it. Non-nuisance names present now are treated as pre-existing.
     */
    private class BuildInitialFileList extends SPCAbstractJobAdapter
    {
        private static final String JOB_DESCRIPTION = "Initializing capture process.";

        public String getDescription()
        {
            return JOB_DESCRIPTION;
        }

        public boolean cancelOnNoProgress()
        {
            _report("Failed to retrieved initial file list from array.");
            return true;
        }

        public boolean isProcessComplete() throws Exception
        {
            ManageFilesList manageList = new ManageFilesList(_getCommsInfo(), _getSpAIp());
            if (manageList.runCommand())
            {
                _report("Building list of files which currently exist on the array.");
                buildInitialListOfFiles(manageList.getFileVector());
                return true;
            }

            return false;
        }

        /**
         * A null list leaves an empty map, so every later file counts as new. Any exception is
         * logged and ends the scan early.
         */
        private void buildInitialListOfFiles(Vector filelist)
        {
            if (filelist == null)
            {
                _startingFileList = new HashMap();
                return;
            }

            try
            {
                Date currentSPTime = null;
                long latestSPCollectTime = 0;
                String latestSPCollectfileName = null;
                // Only HCK agents look for a recent data zip already on the array. Other agents
                // always start a new collection.
                boolean isHCK = _getCommsInfo().getIsHCK();

                // For the HCK agent, get the array time.
                if (isHCK)
                {
                    ArrayTime arrayTime = new ArrayTime(_getCommsInfo(), _getSpAIp());
                    if (arrayTime.runCommand())
                        currentSPTime = arrayTime.getDate();
                }

                // Convert filelist to a hashmap
                _startingFileList = new HashMap(filelist.size());
                for (int i = 0; i < filelist.size();i++)
                {
                    NavicliFile arrayFile = (NavicliFile)filelist.get(i);
                    String fileName = arrayFile.getName();

                    // Only the HCK agent looks for the latest SPCollect data file already on the array.
                    if (isHCK)
                    {
                        if (SPCollectContext._isDateZipFile(fileName))
                        {
                            Date spCollectTime = null;
                            try
                            {
                            // The name is split on underscores and whitespace, and tokens 2 and 3
                            // must form the yyyy-MM-dd_HH-mm-ss stamp. For
                            // "a_b_<date>_<time>_data.zip", tokens 2 and 3 are <date> and <time>.
                            String temp = fileName.replaceAll("_"," ");

                            String[] values = temp.split("\\s+");

                            // yyyy-mm-dd_hh-mm-ss
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                            spCollectTime = df.parse(values[2] + "_" + values[3]);
                            }
                            catch (Exception e)
                            {
                                // A name without a readable stamp is not a candidate.
                                Logger.report(e);
                            }

                            long dateArrayFileTime = (spCollectTime == null) ? 0 : spCollectTime.getTime();
                            if (dateArrayFileTime > latestSPCollectTime)
                            {
                                latestSPCollectTime = dateArrayFileTime;
                                latestSPCollectfileName = fileName;
                            }
                        }
                    }

                    boolean nuisance = _isNuisance(fileName);

                    if (!nuisance)
                    {
                        // Put all of the array files including the latest
                        // SPCollect file into the initial array list.
                        _startingFileList.put(fileName, arrayFile);
                    }
                }

                // Check to see if there is a latest SPCollect file, then save it to the zip file list
                if ((latestSPCollectTime > 0) && (latestSPCollectfileName != null))
                {
                    // A zip younger than seven days by the array's clock is reused instead of
                    // starting a new collection.
                    if ((currentSPTime.getTime() - latestSPCollectTime) < SEVEN_DAYS)
                    {
                        _zipFilesToDownload.add(latestSPCollectfileName);

                        // Set this flag so the rest of the job can be skipped, since we
                        // already know that nothing really needs to be done on the array
                        // except to download the zip data file.
                        _isSPCollectFound = true;
                    }
                }
            }
            catch (Exception e)
            {
                // Logs the exception to a log file.
                Logger.report(e);
            }
        }
    }

    /**
     * Each call advances one step before computing the percentage, so polling alone moves the bar.
     * For example, 11 becomes 12, which is 48%. At 25 or more steps it reports 100 and stops
     * advancing.
     */
    protected int _getProgress()
    {
        int progress = 100;

        if (_progress < MAX_PROGRESS_STEPS)
        {
            _progress++;
            progress = (_progress * 100) / MAX_PROGRESS_STEPS;
        }

        return progress;
    }
}
