/*
 * Holds the shared state of one health-check run and the checks made on it. The constructor resets
 * every field, builds default capture parameters and registers a listener that copies the cached
 * issue texts into each analysed CapObject. initialize then reads the named parameters and
 * validates the release number, SP addresses and output path. It also creates the per-array
 * directory and dialog log and derives the zip name. During the run, other components read and set
 * timing, disk, SP collect and RLS state here. Issues accumulate through addHCKIssue, and
 * doCleanup closes the log, deletes the directory unless told to keep it, and resets the fields.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.DiskInfo;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapIssues;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.Resource.IResourceManager;
import com.emc.clariion.svcframework.events.AnalysisEvent;
import com.emc.clariion.svcframework.events.IAnalysisListener;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.MessageLogger;
import com.emc.clariion.utility.SymbolicPath;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.IJobFactory;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.service.Healthcheck.jobs.FBIAutoStart;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.regex.Pattern;

/********************************************************
 * Common Data Object used to communicate between Healthcheck components
 *
 */
public class HCKBackendData
{
    private static final String HEALTHCHECK = "HealthCheck";
    private static final String SPCollect = "SPCollect";
    private static final String CLARIION = "CLARiiON";
    private static final String UTILITY = "Utility";
    private static final String TXT = ".txt";
    private static final String DIALOGTEXT_TXT = "DialogText.txt";
    private static final String LOGFILE_TXT = "logfile.txt";
    /**
     * Template for the per-array directory beneath the output root. This class fills only
     * "%serial", from the serial parameter. initialize sets the root from outputPath before the
     * path is parsed.
     */
    private static final String PATH_FOR_ARRAYS = "%case_number" + File.separator + "%serial" + "_" + "%date";
    private static final String TEMP_OUTPUT_DIR = "C:\\CapData\\Healthcheck";
    private static final long   ZERODISK_STATUS_CHECK = 30000; // 30 sec
    /**
     * Lowest release number that initialize accepts. isMoreRecentThanFlareR16 needs a strictly
     * larger one.
     */
    private static final int SUPPORTED_FLARE_VERSION = 16;

    // Times of the latest spcollect files on the SPs
    private static Date _spaSPcollectTime = null;
    /**
     * These two times are static, so every instance shares them, and _unInitialize does not clear
     * them.
     */
    private static Date _spbSPcollectTime = null;

    private boolean _spCollectFound = false;
    private File _arrayFilesDirectory;
    /**
     * Issue texts added by addHCKIssue. addIssuesToCap turns each one into a cached issue on an
     * analysed Cap, and _unInitialize replaces this with an empty list.
     */
    private ArrayList _cachedIssues;
    private SpCollectParams _captureParams;
    /**
     * When true, doCleanup deletes the array directory. It is cleared by stopCleanup, and by
     * getNumberOfIssues when no SP collect files were recorded.
     */
    private boolean _deleteFiles = true;
    private Vector _diskList;
    private static final boolean _fbiDoResize = false;
    private FBIAutoStart _fbiInstance;
    /**
     * Set from the RlsMonitorTime parameter and reduced by adjustFbiMonitorTime. Both of those set
     * it to zero when they turn the zero-disk step off.
     */
    private long _fbiMonitorTime;
    private boolean _fbiRunProcess;
    private Calendar _finishTime;
    private IGenericObject _genericObject;
    private File _haToolsReport;
    private String _issuesURI;
    private IJobFactory _jobFactory;
    private int _numberOfIssues;
    /**
     * Count of non-empty SP addresses (0 to 2), set by initialize and compared against the file
     * count in setCurrentSPcollects.
     */
    private int _numberOfSPs;
    private SymbolicPath _path;
    private String _reportName;
    private int _revisionReleaseNumber;
    private int _revisionMajorNumber;
    private IResourceManager _rscMgr;
    private String _serial;
    /**
     * True by default. initialize clears it only for a positive RlsMonitorTime, and checkRlsStatus
     * and adjustFbiMonitorTime can set it again.
     */
    private boolean _skipZeroDisk;
    private RlsStatus _spArlsStatus;
    private RlsStatus _spBrlsStatus;
    private Vector _spCollects;
    private Vector _currentSPCollectFiles;
    private Calendar _startTime;

    // *************** Message Logger Data *************************
    private Component _ui;
    private MessageLogger _uiLogger;

    // *************************************************************

    private String _wizardName;
    private String _xmlReportName;
    private long _zeroDiskCheck;
    private String _zipFileName;
    private String _reportNameStr;

    public static HCKObjectManagement objectManageMent = new HCKObjectManagement();

    // These are the list of files that exist on the servicer laptop whose dates match the time on the SPs
    private ArrayList _spaManageFiles = new ArrayList();
    private ArrayList _spbManageFiles = new ArrayList();
    private Date _spaDate = null;
    private Date _spbDate = null;
    // These are the latest spcollect files that exist on the SPs
    private String _spaFileName = null;
    private String _spbFileName = null;
    private Date _spaDownloadSPcollectTime = null;
    private Date _spbDownloadSPcollectTime = null;

    /**
     * Decodes an int array by position: index 0 nonzero means stopped, 1 is the poll period, 2
     * nonzero means paused, and 3 is the release number. Indexes past 3 are ignored, a short array
     * keeps the defaults for the missing slots, and null gives all defaults, which counts as
     * stopped. Example: {0, 5000, 0, 24} means running, polling every 5000, not paused, release
     * 24.
     */
    private class RlsStatus
    {
        /* one and only one arg constructor */
        public RlsStatus(int[] params)
        {
            _isStopped = true;
            _pollPeriod = 0;
            _isPaused = false;
            _releaseNumber = 19; // Assumes the latest FLARE 19 until we know what it is!
            for (int i = 0; params != null && i < params.length; i++)
            {
                switch (i)
                {
                    case 0:
                        _isStopped = (params[i] != 0);
                        break;
                    case 1:
                        _pollPeriod = params[i];
                        break;
                    case 2:
                        _isPaused = (params[i] != 0);
                        break;
                    case 3:
                        _releaseNumber = params[i];
                        break;
                }
            }
        }

        public boolean isStopped() { return _isStopped; }

        public long getPollPeriod() { return _pollPeriod; }

        public boolean isPaused() { return _isPaused; }

        public int getReleaseNumber() { return _releaseNumber; }

        private boolean _isStopped = true;
        private long _pollPeriod = 0;
        private boolean _isPaused = false;
        private int _releaseNumber = 19;
    }

    /**
     * _unInitialize runs first because it nulls the capture parameters and job factory; only
     * afterwards are they rebuilt, so swapping the order would leave them null. Each instance
     * registers its own listener, so every analysed CapObject receives this instance's cached
     * issues when analysis happens.
     */
    public HCKBackendData()
    {
        _unInitialize();
        _captureParams = new CimomParams();
        _jobFactory = new BasicJobFactory(this);
        _path = new SymbolicPath(null, PATH_FOR_ARRAYS);
        _startTime = new GregorianCalendar();
        _setNames(HEALTHCHECK);
        // add the cached issues to every analysed CAP object
        Framework.getInstance().getEventProcessing()
                 .addAnalysisListener(new IAnalysisListener()
                 {
                     public void objectAnalysis(AnalysisEvent e)
                     {
                         // Only CapObject events are handled; null events and other object types
                         // are ignored.
                         if (e != null && e.getObject() instanceof CapObject)
                         {
                             CapObject obj = (CapObject) e.getObject();
                             addIssuesToCap(obj);
                         }

                     }
                 });
    }

    /**
     * Adds one informational issue under one component to the object's Cap for each cached text,
     * so three cached texts give three createCachedIssue calls. Without a resource manager, the
     * action text stays "None".
     */
    public void addIssuesToCap(CapObject obj)
    {
        String component = "HealthCheckUtility";
        String severity = "CAP_Informational";
        String action = "None";
        if (getRscMgr() != null)
        {
            String info = getRscMgr().getString(severity); // CAP_Informational
            if (info != null && !info.equals(severity))
            { // only look up the action text once the severity is localized
                action = getRscMgr().getString("NO_ACTION_REQUIRED");
            }
        }
        for (int i = 0, count = _cachedIssues.size(); i < count; i++)
        {
            String problem = (String) _cachedIssues.get(i);
            CapIssues.createCachedIssue(obj.getCap(), severity, component, problem, action);
        }
    }

    /**
     * Records the text for later Caps and also writes it to the dialog log, if that log is open.
     */
    public void addHCKIssue(String issue)
    {
        _cachedIssues.add(issue);
        println(issue);
    }

    /**
     * Acts only while the zero-disk step is enabled. It subtracts 180000 from the estimate and
     * compares the result with the monitor time. Example: estimate 600000 gives 420000; a monitor
     * time of 300000 turns the step off, while 900000 becomes 480000. An estimate below 180000
     * goes negative and so increases the monitor time: 100000 gives -80000, and 300000 becomes
     * 380000.
     */
    public void adjustFbiMonitorTime(long estimate)
    {
        if (!_skipZeroDisk)
        {
            estimate -= 180000;
            if (_fbiMonitorTime <= estimate)
            {// shut it off
                _skipZeroDisk = true;
                _fbiMonitorTime = 0l;
            }
            else
            {
                _fbiMonitorTime -= estimate;
                _skipZeroDisk = false;
            }
        }
    }

    /**
     * The zero-disk step stays possible only if at least one SP has a status that is neither
     * stopped nor paused, and a missing status counts as stopped. Example: A stopped and B running
     * leaves things unchanged; both null sets skip and adds the issue. _rscMgr is used without a
     * null check, so the resource manager must already be supplied.
     */
    public void checkRlsStatus()
    {
        boolean skip = true;
        if (_spArlsStatus != null && !_spArlsStatus.isStopped() && !_spArlsStatus.isPaused()) skip = false;
        if (_spBrlsStatus != null && !_spBrlsStatus.isStopped() && !_spBrlsStatus.isPaused()) skip = false;
        if (skip)
        {
            _skipZeroDisk = true;
            addHCKIssue(_rscMgr.getString("CAP_COLLECT_RLS_ERROR"));
        }
    }

    /**
     * Reads the text two lines at a time. A line starting with "Bus" names a disk, and the line
     * after it gives that disk's state. The shared disk list is cleared and refilled, and the
     * method returns how many disks are bound.
     */
    public int createDiskInventory(String output, boolean logResults) throws Exception
    {
        int numberOfBoundDisks = 0;
        BufferedReader in = new BufferedReader(new StringReader(output));
        Vector diskList = getDiskList();
        diskList.clear();
        String line = "";
        while ((line = in.readLine()) != null)
        {
            if (line.startsWith("Bus"))
            {
                // Example: "Bus 0 Enclosure 1 Disk 5" loses the leading "Bus " and the words
                // "Enclosure" and "Disk", giving "0  1  5". The next line turns that into "0_1_5".
                String nLine = line.replaceAll("^\\s*Bus\\s*|Enclosure|Disk|\\s*$", "");
                nLine = nLine.replaceAll("\\s+", "_");
                String logmsg = line + " (" + nLine + ")";
                boolean isUnBound = false;
                // The line after a header is always consumed as its status line, even if it is
                // another header. A header on the last line adds nothing.
                line = in.readLine();
                if (line != null)
                {
                    // Empty slots are only logged; they never enter the disk list.
                    if (line.matches("^\\s*Empty\\s*$"))
                    {
                        if (logResults) println(logmsg + " - Empty");
                        continue;
                    }
                    line = line.replaceAll("^\\s*Number of Luns:\\s*", "");
                    // Only a single-digit count is parsed, and zero means unbound. Any other text,
                    // including a multi-digit count such as "12", leaves the disk marked bound.
                    if (line.matches("^\\s*\\d\\s*$"))
                    {
                        try
                        {
                            isUnBound = (Integer.parseInt(line.trim()) == 0);
                        } catch (NumberFormatException e)
                        {
                            Logger.report(e);
                            isUnBound = false;
                        }
                    }
                    diskList.add(new DiskInfo(nLine, !isUnBound));
                    if (!isUnBound) numberOfBoundDisks++;
                    if (logResults) println(logmsg + " - " + (isUnBound ? "unbound" : "bound"));
                }
            }
        }
        in.close();
        return numberOfBoundDisks;
    }

    /**
     * Closes the dialog log and ignores any error, then deletes the array directory unless it was
     * kept, clears CapIssue's resource manager and resets the fields. Afterwards the capture
     * parameters, job factory and start time are null, and only the constructor creates new
     * capture parameters and a new job factory.
     */
    public void doCleanup()
    {
        if (_uiLogger != null)
        {
            try
                {_uiLogger.close();}
            catch (Exception e)
            {
                int x = 0;
            }
        }
        if (_deleteFiles)
        {
            FileSystem.deleteDir(_arrayFilesDirectory);
        }
        // Undoes the CapIssue.setResourcemanager call that initialize makes for the
        // ResourceManager parameter.
        CapIssue.setResourcemanager(null);
        _unInitialize();
    }

    /**
     * Fixed fallback directory that getFilePath uses before initialize has created the array
     * directory.
     */
    public String getBasePath()
    {
        return TEMP_OUTPUT_DIR;
    }

    public ArrayCommsInfo getCommsInfo()
    {
        return null;
    }

    public File getArrayFilesDirectory()
    {
        return _arrayFilesDirectory;
    }

    public String getArrayFilesDirectoryAsString()
    {
        if (_arrayFilesDirectory != null)
            return _arrayFilesDirectory.getAbsolutePath();
        else
            return null;
    }

    public ArrayList getCachedIssues()
    {
        return _cachedIssues;
    }

    public Vector getDiskList()
    {
        // Created lazily so callers never get null. createDiskInventory clears and refills this
        // same instance, so anyone holding a reference sees the new contents.
        if (_diskList == null) _diskList = new Vector();
        return _diskList;
    }

    public long getCheckInterval()
    {
        return _captureParams.getCheckInterval();
    }

    public IJobFactory getFactory()
    {
        return _jobFactory;
    }

    public boolean getFbiDoResize()
    {
        return _fbiDoResize;
    }

    public FBIAutoStart getFbiInstance()
    {
        return _fbiInstance;
    }

    public long getFbiMonitorTime()
    {
        return _fbiMonitorTime;
    }

    public boolean getFbiRunProcess()
    {
        return _fbiRunProcess;
    }

    /**
     * Resolves the name inside the array directory, or inside the base path if that directory
     * isn't set yet. Example: "logfile.txt" before initialize gives
     * C:\CapData\Healthcheck\logfile.txt on Windows.
     */
    public String getFilePath(String name)
    {
        File path = _arrayFilesDirectory;
        if (path == null) path = new File(getBasePath());
        return new File(path, name).getPath();
    }

    public Calendar getFinishTime()
    {
        return _finishTime;
    }

    public IGenericObject getGenericObject()
    {
        return _genericObject;
    }

    public File getHaToolsReport()
    {
        return _haToolsReport;
    }

    public String getIssuesURI()
    {
        return _issuesURI;
    }

    public String getLogFile()
    {
        return getFilePath(LOGFILE_TXT);
    }

    /**
     * Returns -1 when no SP collect files were recorded, and in that case also stops doCleanup
     * from deleting the directory. Otherwise it returns the critical-plus-warning count computed
     * by setGenericObject.
     */
    public int getNumberOfIssues()
    {
        Vector spCollects = getSPCollects();
        if (spCollects == null || spCollects.size() == 0)
        {
            _deleteFiles = false;
            return -1;
        }
        return _numberOfIssues;
    }

    public SpCollectParams getProfile()
    {
        return _captureParams;
    }

    /**
     * Clamped at zero: a total of 600000 with 650000 already elapsed gives 0, not -50000.
     */
    public long getRemainingRunTime(long totalTime)
    {
        // get the amount of time remaining
        long timeRemaining = totalTime - utils.getElapsedTimeSince(_startTime);
        if (timeRemaining < 0) timeRemaining = 0;
        return timeRemaining;
    }

    /**
     * The budget is the total timeout from the capture parameters, and the flag also reserves the
     * estimated SP collect duration. Example: timeout 900000, elapsed 300000 and estimate 400000
     * give 200000; with 600000 elapsed the result is clamped to 0.
     */
    public long getRemainingRunTime(boolean includeSpCollectTime)
    {
        // get the amount of time remaining
        long timeRemaining = getTotalTimeout() - utils.getElapsedTimeSince(_startTime);
        if (includeSpCollectTime)
        {
            timeRemaining -= CAP_Settings.getSpCollectEstimatedDuration();
        }
        if (timeRemaining < 0) timeRemaining = 0;
        return timeRemaining;
    }

    public long getReportCheck()
    {
        return _captureParams.getCheckInterval();
    }

    public String getReportName()
    {
        return _reportName;
    }

    public String getReportFullName()
    {
        return getFilePath(_reportName);
    }

    public int getRevision()
    {
        return _revisionReleaseNumber;
    }

    /**
     * Measures up to the finish time once setFinishTime has been called, and up to now before
     * that.
     */
    public long getRunTime()
    {
        long runTime;
        Calendar endTime = _finishTime;
        if (endTime == null) endTime = new GregorianCalendar();
        runTime = endTime.getTimeInMillis() - _startTime.getTimeInMillis();
        return runTime;
    }

    public String getSerial()
    {
        return _serial;
    }

    public boolean getSkipZeroDisk()
    {
        return _skipZeroDisk;
    }

    public String getSpAIp()
    {
        return _captureParams.getSpAIp();
    }

    public String getSpBIp()
    {
        return _captureParams.getSpBIp();
    }

    public Vector getSPCollects()
    {
        return _spCollects;
    }

    public ArrayList getSPAManageFiles()
    {
        return _spaManageFiles;
    }

    public ArrayList getSPBManageFiles()
    {
        return _spbManageFiles;
    }

    public Date getSPADate()
    {
        return _spaDate;
    }

    public Date getSPBDate()
    {
        return _spbDate;
    }

    public String getDownloadSPASPCollectFileName()
    {
        return _spaFileName;
    }

    public String getDownloadSPBSPCollectFileName()
    {
        return _spbFileName;
    }

    public Date getLatestSPASPCollectTime()
    {
        return _spaSPcollectTime;
    }

    public Date getLatestSPBSPCollectTime()
    {
        return _spbSPcollectTime;
    }

    public Date getDownloadSPASPCollectTime()
    {
        return _spaDownloadSPcollectTime;
    }

    public Date getDownloadSPBSPCollectTime()
    {
        return _spbDownloadSPcollectTime;
    }

    public Vector getCurrentSPCollects()
    {
        return _currentSPCollectFiles;
    }

    public Calendar getStartTime()
    {
        return _startTime;
    }

    public long getTotalTimeout()
    {
        return _captureParams.getTotalTimeOutWait();
    }

    public Component getUI()
    {
        return _ui;
    }

    public String getWizardName()
    {
        return _wizardName;
    }

    public String getXmlReportName()
    {
        return _xmlReportName;
    }

    public long getZeroDiskCheck()
    {
        return _zeroDiskCheck;
    }

    public String getZipFileName()
    {
        return _zipFileName;
    }

    public IResourceManager getRscMgr()
    {
        return _rscMgr;
    }

    /**
     * Each NamedObject is matched by name, and unknown names are ignored. A wrong value type or a
     * null number raises an exception inside the loop, which is rethrown as
     * InvalidParameterException naming the parameter and its position. After the loop the steps
     * run in order: release check, SP count, output path, directory creation, dialog log and zip
     * name.
     */
    public void initialize(ArrayList namedObjects) throws InvalidParameterException
    {
        String spa = null;
        String spb = null, port = null;
        long numberOfSps = 0;
        int i = -1;
        String outputPath = "";

        if (namedObjects != null)
        {
            NamedObject param = null;
            for (i = 0; i < namedObjects.size(); i++)
            {
                try
                {
                    param = (NamedObject) namedObjects.get(i);
                    if (param.isNameEqual("reportBasename"))
                    {
                        // A non-empty base name renames the report file, the wizard name and the
                        // zip placeholder through _setNames.
                        String reportName = (String) param.getObject();
                        if (reportName != null && reportName.length() > 0)
                        {
                            _setNames(reportName);
                        }
                    }
                    else if (param.isNameEqual("RlsMonitorTime"))
                    {
                        Long val = (Long) param.getObject();
                        _fbiMonitorTime = val.longValue();
                        // A positive time enables the zero-disk step; zero or a negative value
                        // disables it and stores 0.
                        if (_fbiMonitorTime > 0)
                        {
                            _skipZeroDisk = false;
                        }
                        else
                        {
                            _skipZeroDisk = true;
                            _fbiMonitorTime = 0;
                        }
                    }
                    else if (param.isNameEqual("NumberOfSps"))
                    {
                        Long val = (Long) param.getObject();
                        // Expected SP count, compared at the end with the number of addresses
                        // actually supplied.
                        numberOfSps = val.longValue();
                    }
                    else if (param.isNameEqual("spa"))
                    {
                        spa = (String) param.getObject();
                    }
                    else if (param.isNameEqual("spb"))
                    {
                        spb = (String) param.getObject();
                    }
                    else if (param.isNameEqual("outputPath"))
                    {
                        outputPath = (String) param.getObject();
                        // Records the raw base. Once the array directory exists, this is replaced
                        // by that directory's absolute path.
                        _captureParams.setOutputPath(outputPath);
                    }
                    else if (param.isNameEqual("checkInterval"))
                    {
                        Long val = (Long) param.getObject();
                        _captureParams.setCheckInterval(val.longValue());
                    }
                    else if (param.isNameEqual("maxNoProgressWait"))
                    {
                        Long val = (Long) param.getObject();
                        _captureParams.setMaxNoProgressWait(val.longValue());
                    }
                    else if (param.isNameEqual("totalTimeOutWait"))
                    {
                        Long val = (Long) param.getObject();
                        _captureParams.setTotalTimeOutWait(val.longValue());
                    }
                    else if (param.isNameEqual("enableTotalTimeoutWait"))
                    {
                        Boolean val = (Boolean) param.getObject();
                        _captureParams.setEnableTotalTimeoutWait(val.booleanValue());
                    }
                    else if (param.isNameEqual("serial"))
                    {
                        _serial = (String) param.getObject();
                        _path.setValue("%serial", _serial);
                    }
                    else if (param.isNameEqual("ResourceManager"))
                    {
                        _rscMgr = (IResourceManager) param.getObject();
                        CapIssue.setResourcemanager(_rscMgr);
                    }
                    else if (param.isNameEqual("HCK"))
                    {
                        Boolean val = (Boolean) param.getObject();
                        _captureParams.setIsHCK(val.booleanValue());
                    }
                    else if (param.isNameEqual("revision"))
                    {
                        try
                        {
                            // Splits on dots and whitespace, so "6.19.005" gives major 6 and
                            // release 19. A malformed string is only logged and keeps the previous
                            // release number, which is 19 after _unInitialize.
                            String revStr = (String) param.getObject();
                            Pattern p = Pattern.compile("[.\\s]+");
                            String[] result = p.split(revStr);
                            _revisionMajorNumber = Integer.parseInt(result[0]);
                            _revisionReleaseNumber = Integer.parseInt(result[1]);
                        }
                        catch (Exception e)
                        {
                            String msg = "Unable to determine FLARE revision";
                            Logger.report(msg);
                        }
                    }
                    else if (param.isNameEqual("Port"))
                    {
                        // A single port value is applied to both SPs.
                        port = (String) param.getObject();
                    }
                }
                catch (Exception e)
                {
                    String msg = "Error in parameter " + param.getName() + " offset:" + i;
                    Logger.report(msg);
                    throw new InvalidParameterException(msg);
                }
            }
        }

        // Example: "5.14" gives release 14, which is rejected here. With no revision parameter the
        // release stays at 19 and passes.
        if (_revisionReleaseNumber < SUPPORTED_FLARE_VERSION)
        {
            String msg = "FLARE " + _revisionReleaseNumber + " is not supported by this product";
            Logger.report(msg);
            throw new InvalidParameterException(msg);
        }

        // Only non-empty addresses are counted, and the port is applied only to an SP that
        // received an address.
        _numberOfSPs = 0;
        if (spa != null && spa.length() > 0)
        {
            _numberOfSPs++;
            _captureParams.setSpAIp(spa);
            if (port != null && port.length() > 0)
            {
                _captureParams.setSpAPort(port);
            }
        }
        if (spb != null && spb.length() > 0)
        {
            _numberOfSPs++;
            _captureParams.setSpBIp(spb);
            if (port != null && port.length() > 0)
            {
                _captureParams.setSpBPort(port);
            }
        }

        // Needs at least one SP and an output path that is non-empty and not "."; only the
        // outputPath parameter sets that path here.
        if (_numberOfSPs < 1 || !HCKBackendData.isValidDir(_captureParams.getOutputPath()))
        {
            {
                String msg = "Insufficient array information supplied";
                Logger.report(msg);
                throw new InvalidParameterException(msg);
            }
        }

        try
        {
            // The start time is reset here, so run timing counts from initialization rather than
            // construction.
            _startTime = new GregorianCalendar();
            _path.setRootPath(outputPath);
            _arrayFilesDirectory = new File(_path.getParsedPath());
            // Existence is checked again after mkdirs, and any failure becomes an
            // InvalidParameterException reporting the target and the input base.
            if (!_arrayFilesDirectory.exists()) _arrayFilesDirectory.mkdirs();
            if (!_arrayFilesDirectory.exists()) throw new Exception();
        }
        catch (Exception e)
        {
            String msg = "Error code 162: Unable to establish target directory <" + _arrayFilesDirectory.getAbsolutePath()
                         + "> to store files. Input base: " + _captureParams.getOutputPath();
            Logger.report(msg);
            throw new InvalidParameterException(msg);
        }
        // From here on, readers of the capture parameters get the per-array directory rather than
        // the base.
        _captureParams.setOutputPath(_arrayFilesDirectory.getAbsolutePath());

        if (_arrayFilesDirectory != null)
        {
            File uiStatusFile = new File(_arrayFilesDirectory, DIALOGTEXT_TXT);
            try
            {
                // Any earlier dialog log is closed before a new one is opened, so a repeated
                // initialize doesn't leave the old one open.
                if (_uiLogger != null) _uiLogger.close();
                _uiLogger = new MessageLogger(uiStatusFile.getAbsolutePath());
            }
            catch (Exception e)
            {
                String msg = "Unable to establish output log file";
                Logger.report(msg);
            }
        }
        // create a Zipfile name
        String time = utils.getDateTime(_startTime, '-', '-', '_', '0');
        File zip = new File(_arrayFilesDirectory.getParentFile(), CLARIION + "_" + _reportNameStr + "_" + _serial + "_" + time
                                + ".zip");
        _zipFileName = zip.getAbsolutePath();
        // numberOfSps stays 0 when the parameter is absent, while _numberOfSPs is at least 1 by
        // now, so omitting the parameter always adds CAP_UNABLE_CAPTURE. NumberOfSps 2 with only
        // spa supplied adds it too.
        if (numberOfSps != _numberOfSPs)
        {
            addHCKIssue(_rscMgr.getString("CAP_UNABLE_CAPTURE"));
        }
    }

    /**
     * Strictly above 16, so release 16 passes initialize but returns false here.
     */
    public boolean isMoreRecentThanFlareR16()
    {
        return _revisionReleaseNumber > SUPPORTED_FLARE_VERSION;
    }

    /**
     * This is a plain string-prefix test. With root "D:\out", the path "D:\out\123\f" becomes
     * "123\f". A path outside the root comes back unchanged.
     */
    public String makePathRelative(String absPath)
    {
        // The separator is appended so that "D:\out2\x" is not treated as lying inside "D:\out".
        String basePath = new File(_path.geRootPath()).getAbsolutePath() + File.separator;
        if (!absPath.startsWith(basePath)) return absPath;
        else
            return absPath.substring(basePath.length());
    }

    /**
     * Each message is prefixed with the current time and two spaces. Messages are dropped without
     * error until initialize has opened the dialog log.
     */
    public void println(String msg)
    {
        if (_uiLogger != null)
        {
            String text = utils.getCurrentTime() + "  ";
            _uiLogger.saveMessage(text, msg);
        }
    }

    public void setFinishTime()
    {
        _finishTime = new GregorianCalendar();
    }

    public void setFbiInstance(FBIAutoStart instance)
    {
        _fbiInstance = instance;
    }

    /**
     * The count is reset first, so a repeated call recounts instead of adding. A null object is
     * replaced by a new CapObject, and only CAP_Critical and CAP_Warning severities are counted,
     * compared case-insensitively.
     */
    public void setGenericObject(IGenericObject capObject)
    {
        _genericObject = capObject;
        _numberOfIssues = 0;
        if (_genericObject == null) _genericObject = new CapObject();
        Cap cap = (Cap) _genericObject.getConfig();
        if (cap == null) cap = new Cap();
        Vector issues = cap.getIssues();
        if (issues != null)
        {
            for (int i = 0, count = issues.size(); i < count; i++)
            {
                CapIssue issue = (CapIssue) issues.get(i);
                if (issue != null && (issue.getSeverity().equalsIgnoreCase("CAP_Critical") || issue.getSeverity()
                                                                                                           .equalsIgnoreCase(
                                                                                                                   "CAP_Warning")))
                    _numberOfIssues++;
            }
        }
    }

    public void setIssuesURI(String issuesURI)
    {
        _issuesURI = issuesURI;
    }

    /**
     * Replaces the stored status for one SP only; see RlsStatus for the array layout.
     */
    public void setRlsStatus(int[] status, boolean isSpA)
    {
        if (isSpA)
        {
            _spArlsStatus = new RlsStatus(status);
        }
        else
        {
            _spBrlsStatus = new RlsStatus(status);
        }
    }

    public void setSPAManageFiles(ArrayList files)
    {
        _spaManageFiles = files;
    }

    public void setSPBManageFiles(ArrayList files)
    {
        _spbManageFiles = files;
    }

    public void setSPADate(Date spDate)
    {
        _spaDate = spDate;
    }

    public void setSPBDate(Date spDate)
    {
        _spbDate = spDate;
    }

    public void setLatestSPASPCollectTime(Date spcollectTime)
    {
        _spaSPcollectTime = spcollectTime;
    }

    public void setLatestSPBSPCollectTime(Date spcollectTime)
    {
        _spbSPcollectTime = spcollectTime;
    }

    public void setDownloadSPASPCollectTime(Date spcollectTime)
    {
        _spaDownloadSPcollectTime = spcollectTime;
    }

    public void setDownloadSPBSPCollectTime(Date spcollectTime)
    {
        _spbDownloadSPcollectTime = spcollectTime;
    }

    public void setSkipZeroDisk(boolean skip)
    {
        _skipZeroDisk = skip;
    }

    public void setSPCollects(Vector files)
    {
        _spCollects = files;
    }

    /**
     * Expects one file per SP counted by initialize: two SPs with one file, or null, adds
     * CAP_FAILED_CAPTURE. The resource manager must already be set.
     */
    public void setCurrentSPcollects(Vector files)
    {
        _currentSPCollectFiles = files;
        if (files == null || files.size() != _numberOfSPs)
        {
            addHCKIssue(_rscMgr.getString("CAP_FAILED_CAPTURE"));
        }
    }

    public void setDownloadSPASPCollectFileName(String fileName)
    {
        _spaFileName = fileName;
    }

    public void setDownloadSPBSPCollectFileName(String fileName)
    {
        _spbFileName = fileName;
    }

    public void setXmlReportName(String xmlReportName)
    {
        _xmlReportName = xmlReportName;
    }

    /**
     * Only the delete flag changes; doCleanup still closes the log and resets the fields.
     */
    public void stopCleanup()
    {
        // keep the collected files
        _deleteFiles = false;
    }

    public void WREPORT(String msg)
    {
        WREPORT(msg, false);
    }

    /**
     * Opens the report file, writes the message and closes it again for each call. The
     * synchronized block keeps concurrent callers from overlapping on that file, and exceptions
     * are logged, not thrown. Without a report name nothing goes to the file, but the message
     * still reaches the dialog log when logToUi is true.
     */
    public void WREPORT(String msg, boolean logToUi)
    {
        if (_reportName != null && _reportName.length() > 0)
        {
            try
            {
                synchronized (this)
                {
                    MessageLogger reportLogger = new MessageLogger(getFilePath(_reportName), true);
                    reportLogger.saveMessage(msg);
                    reportLogger.close();
                }
            }
            catch (Exception e)
            {
                Logger.report(e);
            }
        }
        if (logToUi)
        {
            println(msg);
        }
    }

    /**
     * Example: "HealthCheck" gives the report name "HealthCheck.txt", and the wizard name is the
     * CLARIION prefix, then "HealthCheck", then "Utility". The zip name is only a placeholder
     * until initialize builds the full path.
     */
    private void _setNames(String baseName)
    {
        _reportNameStr = baseName;
        _reportName = baseName + TXT;
        _wizardName = CLARIION + baseName + UTILITY;
        _zipFileName = CLARIION + baseName;
    }

    /**
     * Restores the defaults. The release number is 19, so a missing revision still passes
     * initialize. The zero-disk step is skipped until a positive monitor time arrives, and the
     * disk check interval returns to 30000. The manage-file lists are replaced by new lists, so
     * lists handed out earlier keep their contents.
     */
    private void _unInitialize()
    {
        _arrayFilesDirectory = null;
        _cachedIssues = new ArrayList();
        _captureParams = null;
        _deleteFiles = true;
        _diskList = null;
        _fbiInstance = null;
        _fbiMonitorTime = 0;
        _fbiRunProcess = true;
        _finishTime = null;
        _genericObject = null;
        _haToolsReport = null;
        _issuesURI = null;
        _jobFactory = null;
        _numberOfIssues = 0;
        _numberOfSPs = 0;
        _path = new SymbolicPath(null, PATH_FOR_ARRAYS);
        _reportName = null;
        _revisionReleaseNumber = 19; // defaults to FLARE 19
        _revisionMajorNumber = 0;
        _rscMgr = null;
        _serial = null;
        _skipZeroDisk = true;
        _spArlsStatus = null;
        _spBrlsStatus = null;
        _spCollects = null;
        _startTime = null;
        _ui = null;
        _uiLogger = null;
        _wizardName = null;
        _xmlReportName = null;
        _zeroDiskCheck = ZERODISK_STATUS_CHECK;
        _zipFileName = null;

        _spaManageFiles = new ArrayList();
        _spbManageFiles = new ArrayList();
        _spaDate = null;
        _spbDate = null;
        _spaFileName = null;
        _spbFileName = null;
        _spaDownloadSPcollectTime = null;
        _spbDownloadSPcollectTime = null;
    }

    private static boolean isValidDir(String workingBase)
    {
        // Rejects null, the empty string and ".". Any other string counts as valid without
        // checking the file system.
        return workingBase != null && workingBase.length() != 0 && !workingBase.equals(".");
    }

    /**
     * Capture parameters that override clone and the comms factory lookup. clone goes through the
     * copy constructor so that copies keep this override. getCommsFactory ignores the ip argument
     * and throws InvalidParameterException when no factory is returned.
     */
    private class CimomParams extends SpCollectParams
    {
        public CimomParams()
        {}

        public CimomParams(SpCollectParams params)
        {
            super(params);
        }

        @Override public Object clone()
        {
            return new CimomParams(this);
        }

        @Override public ICommsFactory getCommsFactory(String ip) throws InvalidParameterException
        {
            ICommsFactory cliFactory = _getCIMOMCliFactory(false);
            if (cliFactory == null) throw new InvalidParameterException("No valid CLI interface");
            return cliFactory;
        }
    }
}
