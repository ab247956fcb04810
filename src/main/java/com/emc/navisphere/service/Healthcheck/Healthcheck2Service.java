/*
 * Runs a health check on a storage array as two chained jobs: a configuration capture from the
 * array, then generation of an issues XML from the captured file. _start checks a series of
 * preconditions and then queues both jobs on a JobProcessor, with this service as the processor's
 * event listener, and starts it. eventOccurred turns the processor's events into start, progress,
 * error and completion notifications and advances the display steps, indexed through the shared
 * _step field. When the processor ends, the issues file is registered in the repository and the
 * result parameters are built. The capture's output file reaches the issue generator through an
 * inner file source that holds a weak reference to the capture job.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobRequestCancelEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.Healthcheck.jobs.GenerateIssuesXML;
import com.emc.navisphere.service.Healthcheck.utils.DisplayStep;
import com.emc.navisphere.service.Healthcheck.utils.HCKArrayHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKCompletionEvent;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IHealthcheck2Tool;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implementation of the HealthCheck2 Service
 */

public class Healthcheck2Service extends HealthcheckServiceBase implements IHealthcheck2Tool, ISVCEventListener
{

    /**
     * Attributes
     */
    private static final long EXPECTED_DURATION_TIME = 5 * 60 * 1000L;

    /**
     * When this is set, the service counts as started, and _start returns false without doing
     * anything.
     */
    private JobProcessor _jobProcessor;
    /**
     * Comes from the caller's "DisplaySteps" parameter and is indexed by _step: 0 is marked done
     * at job start, 1 is the config capture and 2 is the issue generation.
     */
    private DisplayStep[] _displaySteps;
    /**
     * This is the first job in the processor, and its output file feeds _generateIssues; _stop
     * aborts it while it is running.
     */
    private ConfigCaptureHelper _configCaputreHelper;
    /**
     * This is the second job; its CXML file is registered in the repository, and its status and
     * issue count build the result parameters.
     */
    private GenerateIssuesXML _generateIssues;
    /**
     * This is the reference point for the RunTime result parameter.
     */
    private Calendar _startTime;
    /**
     * This is a per-class logger, used next to the inherited _coreLogger.
     */
    private IFxCoreLogger _logger;

    /**
     * constant for unsupported flare revision
     */
    public final static int UNSUPPORTED_FLARE_REVISION = 0x1D;

    /**
     * String constant for min flare revision supported
     */
    private final static String SUPPORTED_FLARE_REVISION_STRING = "2.30";
    /**
     * Constructor
     */
    public Healthcheck2Service()
    {
        super();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass());
    }

    /**
     * Returns true only after every precondition passes and both jobs are queued and the processor
     * has started; any exception is logged, reported as error event code 20 and turned into false.
     */
    @Override
    protected boolean _start(ParamArrayList paramArrayList)
            throws NaviToolException
    {
        if (_jobProcessor != null)
        {
            // already initialized ??
            return false;
        }

        // It is set before the checks, so the reported RunTime includes the time spent on checks
        // and polling.
        _startTime = new GregorianCalendar();

        try
        {

            // get the display steps array
            INaviValue val = paramArrayList.getParamValueByName("DisplaySteps");

            // The parameter is optional; if it is absent or of another type, _displaySteps keeps
            // its previous value.
            if (val != null)
            {
                Object dataObj = val.getAsJavaObject();
                if (dataObj instanceof DisplayStep[])
                {
                	_displaySteps = (DisplayStep[])dataObj;
                }
            }

            // determine if there is an array available
            if (!isSubsystemAvailable())
            {
            	// The checks run in order and the first failure ends start-up before any job is
            	// created; the costly hard poll comes last.
            	return false;
            }
            
            // The flare revision is judged against the unsupported revision constant and the
            // minimum supported revision string.
            if (!isMinFlareSupport(UNSUPPORTED_FLARE_REVISION, SUPPORTED_FLARE_REVISION_STRING))
            {
                return false;
            }

            // ensure the array model is not AX1
            if (!isArrayModelNotAX1())
            {
                return false;
            }

            // determine if all SP are managable
            if (!isAllSPsManaged())
            {
                return false;
            }

            // ensure there are valid array ips and port
            if (!isArrayIPAddressesAvailable())
            {
                return false;
            }

            // poll the subsystem for info
            if (!hardPollSubsystem())
            {
                // The hard poll is the last gate before the job processor is created.
                return false;
            }

            // create the job processors
            _jobProcessor = new JobProcessor("HCK2 JobProcessor");
            // Without forwarding, JobChildUpdateEvent never reaches eventOccurred, and per-step
            // progress would not be reported.
            _jobProcessor.setForwardChildEvents(true); // ...otherwise no child events
            // The listener is attached before start() so the processor's JobStartEvent is not
            // missed.
            _jobProcessor.addEventListener(this);

            // Only the first array IP is used; in RSC mode the private address is swapped for its
            // public one.
            String arrayIP = _arrayIps.get(0);
            if (JNfxRunEnvironment.isRscMode())
                arrayIP = JNfxRunEnvironment.findPublicIPbyPrivate(arrayIP);

            // create the config capture job
            _configCaputreHelper = new ConfigCaptureHelper(_helper.getCurrentScope(), arrayIP, _arrayIpPort);

            // Insertion order matters: the capture must run before the generator, which reads the
            // capture's output file.
            _jobProcessor.add(_configCaputreHelper);

            // create the generate xml issues job
            _generateIssues = new GenerateIssuesXML(new ConfigCaptureFileSource(_configCaputreHelper),
            		_getIssueDefinitionList(paramArrayList), _getLocalization(paramArrayList));
            _jobProcessor.add(_generateIssues);

            // The processor starts only after both jobs are queued and the listener is registered.
            _jobProcessor.start();

            return true;

        }
        catch (Exception exception)
        {
            String s = "Exception occurred " + exception.getMessage();
            _coreLogger.error(s);
            // Code 20 marks a start-up exception, as distinct from codes 2 (job error) and 21
            // (user cancel) used in eventOccurred.
            SVCErrorEvent err = new SVCErrorEvent(this, 20);
            err.addRelatedObject(s);
            _notifyError(err);
            return false;
        }
    }

    /**
     * Detaches from the processor, aborts a running capture, terminates the processor and drops
     * the job references; it returns true in every case.
     */
    @Override
    public boolean _stop()
    {
        if (_jobProcessor != null)
        {
            // The listener is removed before terminate, so events caused by the termination do not
            // reach eventOccurred and trigger completion handling or a repository update.
            _jobProcessor.removeEventListener(this);

            // if we are in the middle of config capture then abort the collect.
        	if (_configCaputreHelper != null &&
        		!_configCaputreHelper.isTerminated() &&
        		_configCaputreHelper.getStatus() == 1)
        	{
        		// call to abort returns immediately and we do not wait
        		_configCaputreHelper.abortConfigCapture("User cancels the wizard.");

        		_logger.debug("Abort the config capture process.");
        	}


            // This is reached whether or not the capture abort ran.
            _jobProcessor.terminate("");
        }

        // Once these strong references are cleared, the capture helper can be collected, because
        // ConfigCaptureFileSource holds it only weakly.
        _generateIssues = null;
        _configCaputreHelper = null;
        _startTime = null;

        return true;
    }

    /**
     * Dispatches on event type: start of the processor, its end, child-job progress, job errors
     * and cancel requests.
     */
    public void eventOccurred(SVCEvent sevent)
    {
        if (sevent instanceof JobStartEvent)
        {
            // ONLY here to start the process
            getCallback().notifyStart(null);

            // Set the initial progress indicator
            _notifyProgress(new HCKProgressEvent(this, 100, 0, 0));

            // setCompleted(2) is the value used for finished steps; -1 is used below for steps
            // that fail or are cancelled.
            _displaySteps[0].setCompleted(2);

        }
        else if (sevent instanceof JobEndEvent || sevent instanceof JobProcessorEndEvent)
        {
            /*
             * Update the repository with the output file
             */
        	ParamArrayList paramArray = new ParamArrayList();
            // The repository is updated on every end event, before the generator's status is
            // checked.
            INaviRepositoryItem item = _updateRepository(_generateIssues.getCXMLFile());
            
            // The parameters are filled only when the generator reached status 2; otherwise the
            // completion event carries an empty list.
            _processEndEvent(paramArray, item);
            
            /*
             * FULL COMPLETION
             */
            _notifyComplete(((JobEndEvent) sevent).hasCompleted(), new HCKCompletionEvent(this, paramArray));
        }
        else if (sevent instanceof JobChildUpdateEvent)
        {
            /*
             * PROGRESS EVENT
             */
            SVCEvent svcEvent = null;
            // A child update wraps the child job's own event as related object 0, and that event's
            // source identifies which job it is.
            Object object = sevent.getRelatedObject(0); // JobStartEvent, JobEndEvent and maybe JobErrorEvent
            if (object instanceof SVCEvent)
            {
                svcEvent = (SVCEvent) object;
                object = svcEvent.getSource();
                _expectedDuration = EXPECTED_DURATION_TIME;
                _expectedJobDuration = _expectedDuration;
                _milliSecsRemaining = _expectedDuration;
                // Worked example: expected, job and remaining durations are all 300000 ms, so _pct
                // = 100 - 300000*100/300000 = 0.
                _pct = 100 - (int) (_milliSecsRemaining * 100 / _expectedJobDuration);

                // The job type selects the step; for any other source, _step keeps its previous
                // value.
                if (object instanceof ConfigCaptureHelper)
                {
                    _step = 1;

                } else if (object instanceof GenerateIssuesXML)
                {
                    _step = 2;
                }
            }

            // The event is read again because the object variable was overwritten with the event's
            // source above.
            object = sevent.getRelatedObject(0); // JobStartEvent, JobEndEvent and maybe JobErrorEvent
            if (object instanceof JobStartEvent)
            {
                _displaySteps[_step].start();
                // The estimate is the time already spent in the step plus the fixed remaining
                // time.
                _displaySteps[_step].setTimeToComplete(_displaySteps[_step].getActualDuration() + _milliSecsRemaining);

            } else if (object instanceof JobEndEvent && !_displaySteps[_step].hasCompleted())
            {
                // The hasCompleted guard keeps an end event from overwriting a step that has
                // already been given a state.
                _displaySteps[_step].setCompleted(2);
            }

            // The remaining time is reported in seconds, for example 300000/1000 = 300.
            _notifyProgress(new HCKProgressEvent(this, _pct, _step, _milliSecsRemaining/1000));

        }
        else if (sevent instanceof JobErrorEvent)
        {
            /*
             * ERROR EVENT
             */
            JobErrorEvent jobErrorEvent = (JobErrorEvent) sevent;

            // Get the job that caused the error
            IAbstractJob job = jobErrorEvent.getJob();
            // Set the step to error.
            _displaySteps[_step].setCompleted(-1);
            // The error is marked on whichever step was last set by a child update; listeners are
            // notified only when the failing job is not this service itself.
            if (job != null && job != this)
            {
                String errMsg = jobErrorEvent.getReportMsg();

                String jobDescription = job.getDescription();
                if (jobDescription != null && jobDescription.length() > 0)
                {
                    // The failing job's description is appended only when it is non-empty.
                    errMsg += " - Error occured in " + jobDescription;
                }

                // Notify the listeners of the error on this job.
                SVCErrorEvent err = new SVCErrorEvent(this, 2);
                err.addRelatedObject(errMsg);
                _notifyError(err);
            }

            // report() is called whether or not listeners were notified.
            jobErrorEvent.report();

        } else if (sevent instanceof JobVetoableEvent)
        {
        	/*
        	 * Get the related object
        	 */

            Object object = sevent.getRelatedObject(0); // JobRequestCancelEvent
            // A vetoable event is handled only when it wraps a cancel request.
            if (object instanceof JobRequestCancelEvent)
            {
                // Reason for cancellation...
            	JobRequestCancelEvent requestCancelEvent = (JobRequestCancelEvent) object;

                // The job that was cancelled
                IAbstractJob job = requestCancelEvent.getJob();
                // Marks the current step as failed.
                _displaySteps[_step].setCompleted(-1);

                // report only when another job was cancelled
                if(job != this)
                {
                    // The detailed message goes only to the log.
                    String errMsg = requestCancelEvent.getReportMsg();

                    String jobDescription = job.getDescription();
                    if (jobDescription != null && jobDescription.length() > 0)
                    {
                        errMsg += " - Error occured in " + jobDescription;
                    }

                    // Log the error
                    _logger.error(errMsg);

                    // Notify the listeners of the error on this job.
                    SVCErrorEvent err = new SVCErrorEvent(this, 21);
                    // Listeners receive a fixed message key rather than the detailed text.
                    err.addRelatedObject("ERROR_EVENT_MESSAGE_USER_CANCEL");
                    _notifyError(err);
                }

                // The cancel request is reported whether or not listeners were notified.
                requestCancelEvent.report();

            }

        }
    }

    ////////////////////////////////////////////////////////////////
    // Private methods

    private INaviRepositoryItem _updateRepository(File outputFile)
    {
        // Update the repository
        INaviRepositoryItem navirepositoryitem1 = null;
        INaviRepositoryItem items[] = null;
        HCKArrayHelper arrayHelper = getHCKArrayHelper();
        String arraySerial = null;
        // The array serial stays null when no array helper is available.
        if (arrayHelper != null) arraySerial = arrayHelper.getArraySerial();
        try
        {
            // If building the item fails, it stays null and is still handed to the repository
            // below.
            navirepositoryitem1 = createHealthcheckRepositoryItem(outputFile.getAbsolutePath(), arraySerial);
        } catch (Exception exc)
        {
            _coreLogger.error("Unable to read file + " + outputFile.getAbsolutePath() + ":  " + exc.getMessage());
            _coreLogger.exception(exc);
        }

        INaviRepositoryItem aitems[] = { navirepositoryitem1 };
        // The repository is looked up by its service name on each call.
        INaviRepository navirepository = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
        try
        {
            items = navirepository.registerWithRepository(aitems);
        } catch (IOException ex)
        {
            _coreLogger.error("Unable to register files in repository: " + ex.getMessage());
        }
        // Returns the first registered item, or null when the repository returns an empty array.
        return items.length > 0 ? items[0] : null;
    }


    /**
     * Adds results to paramArray only when the issue generator ended with status 2.
     */
    private void _processEndEvent(ParamArrayList paramArray, INaviRepositoryItem item)
    {
        /*
         * Process the end events appropriately.
         */
        // call and send the results off...
        if (_generateIssues.getStatus() == 2)
        {

            int size = _generateIssues.getIssues().size();
            paramArray.add(new Param("NumberOfIssues", Integer.toString(size)));
            // The repository item's file name serves as the issues URI.
            paramArray.add(new Param("IssuesURI", item.getFileName()));

            try
            {
            	// If the report URL fails, the error is logged and the remaining parameters are
            	// still added.
            	paramArray.add(new Param("XmlReportName", ViewConfigXmlFile.getURL(item.getFileName())));

            } catch (Exception ex)
            {
                _coreLogger.exception(ex);
            }

            // Set up the run time
            long runTime = utils.getElapsedTimeSince(_startTime);
            // This is the formatted time elapsed since _startTime was set in _start.
            paramArray.add(new Param("RunTime", utils.getTimeAsString(runTime)));

            // These collect-status flags are fixed values and are not derived from the jobs.
            paramArray.add(new Param("SPCollectStatus", Boolean.FALSE));
            paramArray.add(new Param("LogCollectStatus", Boolean.TRUE));

        }
    }

    /**
     * Returns the caller-supplied stream, or null when it is absent or of another type; exceptions
     * from getAsJavaObject propagate to _start's catch block.
     */
    private InputStream _getIssueDefinitionList(ParamArrayList paramArrayList)
            throws Exception
    {
        InputStream at = null;
        INaviValue val = paramArrayList.getParamValueByName("issueDefinitionListObject");
        if (val != null)
        {
            Object dataObj = val.getAsJavaObject();
            if (dataObj instanceof InputStream)
            {
                at = (InputStream) dataObj;
            }
        }

        return at;
    }

    /**
     * Unlike the issue list, conversion exceptions here are logged and swallowed, so the method
     * returns null instead of aborting start-up.
     */
    private ILocalizedString _getLocalization(ParamArrayList paramArrayList)
    {
        ILocalizedString at = null;
        INaviValue val = paramArrayList.getParamValueByName("issueLocalizationObject");
        if (val != null)
        {
            Object dataObj;
            dataObj = null;
            try
            {
                dataObj = val.getAsJavaObject();
            } catch (Exception ex)
            {
                _coreLogger.exception(ex);
            }
            if (dataObj instanceof ILocalizedString)
            {
                at = (ILocalizedString) dataObj;
            }
        }

        return at;
    }

    /*
     * Get the output file
     */
    private class ConfigCaptureFileSource implements GenerateIssuesXML.IFileSource
    {

        /**
         * The weak reference lets this source outlive the capture helper without keeping it alive.
         */
        private WeakReference<ConfigCaptureHelper> _instance;

        public ConfigCaptureFileSource(ConfigCaptureHelper configCaptureHelper)
        {
            _instance = new WeakReference<ConfigCaptureHelper>(configCaptureHelper);
        }

        /**
         * Returns null once the helper has been collected.
         */
        @Override
        public File getFile()
        {
        	File file = null;
        	ConfigCaptureHelper helper = _instance.get();
        	if(helper != null)
        	{
        		// The path is read when getFile is called, after the capture has run, not when
        		// this source is built.
        		file = new File(helper.getOutputFile());
        	}
            return file;
        }
    }
}
