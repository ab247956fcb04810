/*
 * Runs a storage health check as a chain of threaded sub-processors. Each sub-processor is filled
 * with job class names from HCKFactoryJobs and run by the base JobProcessor. start turns named
 * parameters into mode flags and a fresh HCKBackendData, queues one job sequence for the chosen
 * mode, locks HealthReport and launches it. The sub-processors share the outer instance's _data
 * and _descriptions, and each appends a timed completion line to the issues list. Completion or a
 * child error ends in _onCompletion, which cleans up, unlocks HealthReport and clears _data, so
 * start must run again before another pass.
 */
package com.emc.navisphere.service.Healthcheck;

import HealthCheck.HealthReport;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.IGenericTool;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.Healthcheck.jobFactory.HCKFactoryJobs;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HCKService extends JobProcessor implements IGenericTool
{
    /**
     * Created by start, read by every HCKProcessor constructor for its job factory, and set back
     * to null by _onCompletion, so sub-processors can only be built between those two points.
     */
    private HCKBackendData _data = null;
    /**
     * Set when the service object is built, not when start runs, so the RunTime reported on
     * completion counts from construction.
     */
    private Calendar _startTime = new GregorianCalendar();

    /**
     * The mode flags are checked in a fixed order in start: spCollect wins over
     * RecentSPCollectCheck, which wins over DownloadSPCollectCheck; with none set, the full check
     * runs.
     */
    private boolean _onlyStartSpCollect = false;

    /**
     * Indexed by each HCKProcessor's id, so every id given to HCKProcessor must stay within 0 to
     * 5.
     */
    private String[] _descriptions = {
        "Initial System Check",
        "Capturing Configuration Data",
        "Generating Issues Report",
        "Starting SpCollect",
        "Checking Recent SpCollect",
        "Downloading Recent SpCollect" };

    // Command options for special processing jobs
    private boolean _onlyFindLatestSPCollect = false;
    private boolean _downloadRecentSPCollect = false;

    public HCKService()
    {
        super("HCKService");

        // Each new service instance registers HCKBackendData's object manager with the framework
        // broker.
        Framework.getInstance().getObjectBroker().registerObjectManager(HCKBackendData.objectManageMent);
    }

    public void start(ArrayList params) throws InvalidParameterException
    {
        // A new data object for every run, so values from an earlier run are not reused.
        _data = new HCKBackendData();
        if (params != null)
        {
            try
            {
                int pSize = params.size();
                for (int i = 0; i < pSize; i++)
                {
                    // Every element must be a NamedObject; any other type throws
                    // ClassCastException, which the catch below turns into an argument error.
                    NamedObject param = (NamedObject) params.get(i);
                    if (param.isNameEqual("basePath"))
                    {
                        DefaultPaths.addInstallPath((String)param.getObject());
                    }
                    else if (param.isNameEqual("spCollect"))
                    {
                        _onlyStartSpCollect = true;
                    }
                    // To check for latest most recent SPCollect files
                    else if (param.isNameEqual("RecentSPCollectCheck"))
                        _onlyFindLatestSPCollect = true;

                    // To download most recent SPCollect files
                    else if (param.isNameEqual("DownloadSPCollectCheck"))
                        _downloadRecentSPCollect = true;

                    // Sets the most recent SPASPCollect time
                    else if (param.isNameEqual("RecentSPASPCollectTime"))
                        _data.setDownloadSPASPCollectTime((Date)param.getObject());

                    // Sets the most recent SPBSPCollect time
                    else if (param.isNameEqual("RecentSPBSPCollectTime"))
                        _data.setDownloadSPBSPCollectTime((Date)param.getObject());

                    else if (param.isNameEqual("descriptions"))
                    {
                        Object o = param.getObject();
                        if (o instanceof String[])
                        {
                            String[] ds = (String[])o;
                            int max = ds.length;
                            // The copy is clamped to the six built-in slots. A longer array has
                            // its extra entries ignored; a shorter one replaces only the leading
                            // entries, so two strings overwrite ids 0 and 1 and keep the defaults
                            // for ids 2 to 5.
                            if (max > _descriptions.length)
                                max = _descriptions.length;
                            for (int j = 0; j < max; j++)
                                _descriptions[j] = ds[j];
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // Any failure while parsing, such as a bad cast, first stops data cleanup and is
                // then rethrown without its original cause attached.
                _onError();
                throw new InvalidParameterException(
                    "Arguement error");
            }
        }

        // Runs even when params is null, and only after the flags and SP collect times above have
        // been applied to _data.
        _data.initialize(params);

        if (_onlyStartSpCollect)
        {
            add(_startSpCollect());
        }
        else if (_onlyFindLatestSPCollect)
        {
            add(_recentSPCollectCheck());
        }
        else if (_downloadRecentSPCollect)
        {
            // Only the download mode queues a report-generation step after its own step.
            add(_downloadRecentSPCollect());
            add(_generatingReport());
        }
        else
        {
            // Default path: system check, data capture, then report generation, queued and run in
            // that order.
            add(_initialSystemCheck());

            // Will insert the main wizard
            IAbstractJob job = _dataCapture();
            add(job);

        add(_generatingReport());
        _data.adjustFbiMonitorTime(0L);
        }
        // The lock is released only by _onCompletion, on normal completion or on a forwarded child
        // error.
        HealthReport.setLock(true);
        start();
    }

    public void stop()
    {
        // Data cleanup is stopped before the base processor is told to terminate.
        _onError();
        terminate("Terminating HCK backend process");
    }

    /**
     * Recent-check mode reports the SP times and latest SP collect times; every other mode reports
     * the issue count, issues URI, runtime and report file names. Every value is read from _data
     * before _onCompletion clears it.
     */
    protected SVCEvent _getCompletionEvent()
    {
        JobEndEvent e = new JobEndEvent(this, 1);
        
        if (_onlyFindLatestSPCollect)
        {
        	NamedObject n1 = new NamedObject("SPATime",_data.getSPADate() );
        	e.addRelatedObject(n1);
        	n1 = new NamedObject("SPBTime",_data.getSPBDate() );
        	e.addRelatedObject(n1);
        	n1 = new NamedObject("RecentSPASPCollectTime",_data.getLatestSPASPCollectTime() );
        	e.addRelatedObject(n1);
        	n1 = new NamedObject("RecentSPBSPCollectTime",_data.getLatestSPBSPCollectTime() );
        	e.addRelatedObject(n1);
        }
        else
        {
            String numIssues = Integer.toString(_data.getNumberOfIssues());
            NamedObject n = new NamedObject("NumberOfIssues", numIssues);
            e.addRelatedObject(n);

            // Calculate total runtime...
            long runTime = utils.getElapsedTimeSince(_startTime);
            n = new NamedObject("IssuesURI", _data.getIssuesURI());
            e.addRelatedObject(n);

            n = new NamedObject("RunTime", utils.getTimeAsString(runTime));
            e.addRelatedObject(n);

            n = new NamedObject("XmlReportName", _data.getXmlReportName());
            e.addRelatedObject(n);

            n = new NamedObject("ZipReportName", _data.getZipFileName());
            e.addRelatedObject(n);
            
            
        }
        // Must stay after every _data read above, because _onCompletion sets _data to null.
        _onCompletion();
        return e; 
    }

    protected void _handleVetoableEvent(JobVetoableEvent event)
    {
        IAbstractJob job = event.getJob();
        // Events from child jobs are re-fired with this service as their source, so the service's
        // listeners see them; the service's own events are not re-fired.
        if (job != null && job != this)
            _fireEvent(new JobVetoableEvent(this, event));
        //
        // Let the super class handle the event...
        //
        super._handleVetoableEvent(event);
    }

    protected void _handleErrorEvent(JobErrorEvent event)
    {
        // Cleanup is stopped on every error, including errors raised by the service itself.
        _onError();

        IAbstractJob job = event.getJob();
        if (job != null && job != this)
        {
            if (event instanceof JobExceptionEvent)
            {
                Exception exception = ((JobExceptionEvent)event).getException();
                if (exception != null)
                    exception.printStackTrace();
            }

            // A child error is forwarded and then ends the run early, which cleans up, unlocks
            // HealthReport and clears _data.
            _fireEvent(new JobErrorEvent(this, event));
            _onCompletion();
        }
        //
        // Let the super class resolve the error...
        //
        super._handleErrorEvent(event);
    }

    protected void _handleUpdateEvent(JobUpdateEvent event)
    {
        IAbstractJob job = event.getJob();
        if (job != null && job != this)
            _fireEvent(new JobUpdateEvent(this, event));
        //
        // Let the super class handle the event...
        //
        super._handleUpdateEvent(event);
    }

    private JobProcessor _initialSystemCheck()
    {
        //
        // Set up the initial system check processor
        //
        JobProcessor initialSystemCheckJob =
            new HCKProcessor("HCKService::SystemCheck", 0);
        initialSystemCheckJob.add(HCKFactoryJobs.INITIALIZE_JOB);
        // The four extra checks are added only when the data reports a version newer than
        // FlareR16; otherwise only initialization runs.
        if (_data.isMoreRecentThanFlareR16())
        {
            initialSystemCheckJob.add(HCKFactoryJobs.AGENT_INFORMATION);
            initialSystemCheckJob.add(HCKFactoryJobs.RETRIEVE_RLSSTATUS_LOG);
            initialSystemCheckJob.add(HCKFactoryJobs.CREATE_LIST_OF_DISKS);
            initialSystemCheckJob.add(HCKFactoryJobs.VERIFY_NO_BOUND_LUNS);
        }
        return initialSystemCheckJob;
    }

    private JobProcessor _dataCapture()
    {
        //
        // Set up the _spCollectNoWizard
        //
        JobProcessor spCollectNoWizard = new HCKProcessor(
            "HCKService::DataCapture", 1);
        spCollectNoWizard.add(HCKFactoryJobs.SPCOLLECT_NO_WIZARD);
        spCollectNoWizard.add(HCKFactoryJobs.VERIFY_CRU_ERRORS);
        return spCollectNoWizard;
    }

    private JobProcessor _generatingReport()
    {
        //
        // Build the end of report job processor
        //
        JobProcessor generatingReportJob =
            new HCKProcessor("HCKService::GeneratingReport", 2);
        generatingReportJob.add(HCKFactoryJobs.LOAD_FILES_INTO_CAP);
        generatingReportJob.add(HCKFactoryJobs.GENERATE_ISSUES_HTML);
        generatingReportJob.add(HCKFactoryJobs.ZIP_WORKING_DIRECTORY);
        return generatingReportJob;
    }

    /**
     * Starts spCollect
     *
     * @return JobProcessor
     */
    private JobProcessor _startSpCollect()
    {
        JobProcessor spCollectStartJob =
            new HCKProcessor("HCKService::StartSpCollect", 3);
        spCollectStartJob.add(HCKFactoryJobs.INITIALIZE_JOB);
        spCollectStartJob.add(HCKFactoryJobs.START_SPCOLLECT);
        return spCollectStartJob;
    }

	/**
	 * Checks for the most recent SPCollect files in SPs
	 * @return JobProcessor
	 */
	private JobProcessor _recentSPCollectCheck() {
		// Id 4; the SP time job runs before the file list and the SP collect time lookup.
		JobProcessor recentCollectCheckJob = new HCKProcessor("HCKService::RecentSPCollectCheck", 4);
		recentCollectCheckJob.add(HCKFactoryJobs.SP_TIME);
		recentCollectCheckJob.add(HCKFactoryJobs.MANAGEFILES_LIST);
		recentCollectCheckJob.add(HCKFactoryJobs.RETRIEVE_RECENT_SPCOLLECT_TIME);
		return recentCollectCheckJob;
	}

	/**
	 * Downloads the most recent SPCollects from Storage Processors.
	 * @return JobProcessor
	 */
	private JobProcessor _downloadRecentSPCollect() {
		JobProcessor downloadCollectJob = new HCKProcessor("HCKService::DownloadRecentSPCollect",
				5);
		downloadCollectJob.add(HCKFactoryJobs.MANAGEFILES_LIST);
		downloadCollectJob.add(HCKFactoryJobs.RETRIEVE_SPCOLLECT);
		return downloadCollectJob;
	}

    /**
     * _data may already be null here, for example when stop is called after a run has completed.
     */
    private synchronized void _onError()
    {
        if (_data != null)
        {
            _data.stopCleanup();
        }
    }

    /**
     * Has no null check, so _data must still be set; it runs after a completed run or a forwarded
     * child error.
     */
    private synchronized void _onCompletion()
    {
        _data.doCleanup();

        HealthReport.setLock(false);

        _data = null;
    }


    public String help()
    {
        return HCKParameters.help();
    }

    /**
     * A threaded sub-processor whose id both selects its description and labels its completion
     * line.
     */
    private class HCKProcessor extends JobProcessor
    {
        private int __descId = 0;
        protected Calendar __startTime = null;

        public HCKProcessor(String aName, int id)
        {
            super(aName);
            __descId = id;
            // Reads the outer _data, so this constructor throws if the sub-processor is built
            // before start assigns _data.
            setJobFactory(HCKService.this._data.getFactory());
            setIsThreaded(true);
        }

        public String getDescription()
        {
            return HCKService.this._descriptions[__descId];
        }

        public IAbstractJob performInitialization()
        {
            // Timing starts at initialization rather than at construction, so the reported runtime
            // leaves out any time spent queued.
            __startTime = new GregorianCalendar();
            return super.performInitialization();
        }

        /**
         * An error in any step stops the whole service, notifies the active jobs and marks this
         * processor terminated, without passing the event to the base class.
         */
        protected void _handleErrorEvent(JobErrorEvent event)
        {
            HCKService.this._onError();
            event.report();

            HCKService.this.stop();
            notifyActiveJobs(event);
            _setIsTerminated();
        }

        protected SVCEvent _getCompletionEvent()
        {
            // Skips the issue line when the service has already completed or stopped and cleared
            // _data.
            if (HCKService.this._data != null)
            {
                // Reports 0 when the processor never initialized, so no start time was recorded.
                long runtime = (__startTime == null) ? 0 :
                    utils.getElapsedTimeSince(__startTime);
                HCKService.this._data.addHCKIssue(HCKService.this._descriptions[__descId] + " " +
                                  HCKService.this._data.getRscMgr().getString("CAP_COMPLETED_IN") +
                                  utils.getTimeAsString(runtime));
            }

            return super._getCompletionEvent();

        }
    }
}
