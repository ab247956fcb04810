package com.emc.navisphere.service.Healthcheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.service.Healthcheck.utils.HCKArrayHelper;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKCompletionEvent;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IHealthcheckTool;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryFile;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Timer;

public abstract class HealthcheckServiceBase implements IHealthcheckTool
{
	// JV core logger
	protected IFxCoreLogger _coreLogger = null;

	// current scope
	protected IFxScope _scope = null;

	// Helper to access Storage system API
	protected HCKArrayHelper _helper = null;

	// callback to results
	private INaviToolCallback _cb;

	// ArrayList of Storage system IP addresses
	protected ArrayList<String> _arrayIps;

	// Port number
	protected int _arrayIpPort;

	// Number of SPs in the Storage system
	protected long _numberOfSps = 0L;

	// flag whether including block component degraded check
	protected boolean _blockComponentDegraded = false;

	// count down interval
	private static final int COUNT_DOWN_INTERVAL = 1000;

	// time remaining in millisec., will count down after job started
	protected long _milliSecsRemaining = 0L;

	// expected duration of the job in millisec.
	protected long _expectedJobDuration = 0L;

	protected long _expectedDuration = 0L;

	// percentage of progress
	protected int _pct = 0;

	// display step
	protected int _step = 0;
	/**
	 * _step is sent unchanged in every progress event and takes one of these values; DISPLAY_STEPS
	 * equals the number of step values above it.
	 */
	protected static final int DISPLAY_STEP_INIT = 0;
	protected static final int DISPLAY_STEP_GATHER_DATA = 1;
	protected static final int DISPLAY_STEP_GENERATE_REPORT = 2;
	protected static final int DISPLAY_STEPS = 3;

	/**
	 * Null whenever no countdown is running; each start() replaces it and _stopTimer clears it.
	 */
	private Timer _timer;

	public HealthcheckServiceBase() {
		// Installing the adapter here keeps _cb non-null, so notify calls made before start()
		// reach the adapter instead of throwing.
		_setCallback(null);

		_coreLogger = FxCoreLogManager.getCoreLogger(this);
	}

	/*
	 * Method: start Description: Starts the processing operation. Inputs: params - the processing parameters cb - the
	 * callback to notify
	 */
	@Override
	public final boolean start(ParamArrayList params, INaviToolCallback cb) throws NaviToolException {
		_setCallback(cb);

		// The timer starts before the scope and helper checks, and is stopped again when those
		// checks fail or _start throws.
		_startTimer();

		// _setScope assigns _scope only when the parameter holds an IFxScope; otherwise _scope
		// keeps its value, null on a fresh instance, and the helper fallback below is tried.
		_setScope(params.getParamValueByName("CurrentScope"));

		if (_scope != null)
		{
			_helper = new HCKArrayHelper(_scope);
		}
		else
		{
			_coreLogger.warning("Current Scope is not passed in, try to get Array Helper.");
			// The fallback leaves _helper unchanged when the parameter is missing, unreadable or
			// not an HCKArrayHelper.
			_setHCKArrayHelper(params.getParamValueByName("Array_helper"));
		}

		if (_helper == null)
		{
			_coreLogger.error("Neither Current Scope nor Array Helper is passed in, cannot continue.");
			_stopTimer();
			return false;
		}

		// A missing or unreadable flag leaves _blockComponentDegraded at its previous value, false
		// by default.
		_setBlockComponentDegraded(params.getParamValueByName("BlockComponentDegraded"));

		// completed becomes true only after _start returns normally, whether true or false; in
		// that case the timer keeps running until a completion, an error or stop() ends it.
		boolean completed = false;
		try
		{
			boolean rcode = _start(params);
			completed = true;
			return rcode;
		}
		finally
		{
			if (!completed)
			{
				_stopTimer();
			}
		}
	}

	/*
	 * Method: stop Description: Stops the processing operation. Inputs:
	 */
	@Override
	public final boolean stop() {
		// The subclass is stopped first and its result is returned; the countdown is ended
		// whatever that result is.
		boolean rcode = _stop();
		_stopTimer();

		return rcode;
	}

	protected abstract boolean _start(ParamArrayList params) throws NaviToolException;

	protected abstract boolean _stop();

	/**
	 * The countdown is stopped before the result is forwarded, so no further ticks are scheduled
	 * for a finished job.
	 */
	protected void _notifyComplete(boolean eventOK, HCKCompletionEvent completeEvent) {

		_stopTimer();

		_cb.notifyComplete(eventOK, completeEvent);
	}

	protected void _notifyError(SVCErrorEvent errorEvent) {

		_stopTimer();

		_cb.notifyError(errorEvent);
	}

	/**
	 * Leaves the timer running; the timer's own tick calls this on the Swing event thread, and
	 * subclasses may call it too.
	 */
	protected void _notifyProgress(HCKProgressEvent progress) {

		_cb.notifyProgress(progress);
	}

	/**
	 * Creates an INaviRepository item
	 * 
	 * @param fileName
	 *            name of the file/folder
	 * @param description
	 *            description of the item
	 * @return INaviRepository Item
	 * @throws FileNotFoundException
	 */
	protected INaviRepositoryItem createHealthcheckRepositoryItem(String fileName, String description) throws FileNotFoundException
	{
		// Returns null when fileName is null or no such file exists; otherwise the repository
		// service gets the file name without its directory, null, "HCK", the description and the
		// file data.
		INaviRepositoryItem repositoryItem = null;
		if (fileName != null)
		{
			File file = new File(fileName);
			if (file.exists())
			{
				SMSRepositoryFile data = new SMSRepositoryFile(fileName);
				repositoryItem = ((INaviRepository) FxServiceFactory.getService("Navisphere Repository")).createItem(file
						.getName(), null, "HCK", description, data);
			}
		}
		return repositoryItem;
	}

	/**
	 * Get current scope
	 * 
	 */
	private boolean _setScope(INaviValue scope)
	{
		// A null parameter is only logged and leaves _scope untouched.
		if (scope == null)
		{
			_coreLogger.error("Current Scope and Array Helper are not passed in, cannot continue.");
			return false;
		}

		Object tmpObj = null;
		try
		{
			tmpObj = scope.getAsJavaObject();
		}
		catch (Exception e)
		{
			_coreLogger
			.error("Exception occurs when getting Scope object from INaviValue, cannot continue.");
			_coreLogger.exception(e);
		}

		// If getAsJavaObject threw, tmpObj is still null, the instanceof test fails and this error
		// is logged as well.
		if (tmpObj instanceof IFxScope)
		{
			_scope = (IFxScope) tmpObj;
		}
		else
		{
			_coreLogger.error("The current scope in parameter list is not IFxScope object. Cannot use it to create HCKArrayHelper, cannot continue.");
			return false;
		}
		return true;
	}

	/**
	 * Get the array helper passed in the parameter list
	 * 
	 */
	private void _setHCKArrayHelper(INaviValue helper)
	{
		if (helper != null)
		{
			Object tmpObj = null;
			try
			{
				tmpObj = helper.getAsJavaObject();
			}
			catch (Exception e)
			{
				_coreLogger.error("HCKArrayHelper is not passed in, cannot continue.");
				_coreLogger.exception(e);
			}

			// An exception or an object of another type leaves _helper as it was.
			if (tmpObj instanceof HCKArrayHelper)
			{
				_helper = (HCKArrayHelper) tmpObj;
			}
		}
	}

	protected HCKArrayHelper getHCKArrayHelper()
	{
		// Only logs; callers still receive null.
		if (_helper == null)
		{
			_coreLogger.error("_helper is null, should not reach here.");
		}
		return _helper;
	}

	/**
	 * 
	 * Check whether flag of including block component degraded has been set
	 */
	private boolean _setBlockComponentDegraded(INaviValue blockComponentDegraded)
	{
		if (blockComponentDegraded != null)
		{
			try
			{
				_blockComponentDegraded = blockComponentDegraded.getAsBool();
			}
			catch (NaviAPIException e)
			{
				// can not get the value
				_coreLogger.exception(e);
			}

		}

		// Returns the current flag, which is the previous value when the read failed.
		return _blockComponentDegraded;
	}

	protected boolean isBlockComponentDegraded()
	{
		return _blockComponentDegraded;
	}

	/**
	 * Check if the storage system is available
	 * 
	 * @returns true if available; false otherwise.
	 */
	protected boolean isSubsystemAvailable()
	{
		// Relies on _helper being non-null, which start() guarantees before _start runs.
		if (_helper.getSubsystem() == null)
		{
			// Both messages use the service provider name; the first is only logged, the second
			// (SP-unmanaged text) is attached to the code 2 event.
			Object args[] = { RegCustomdata.getInstance().getServiceProviderName() };

			String errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_NOT_RESPONDING"))
			.format(args);

			_coreLogger.error(errMsg);

			// Notify listeners of the error
			errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_SP_UNMANAGED"))
			.format(args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 2);

			event.addRelatedObject(errMsg);

			_notifyError(event);

			return false;
		}

		return true;
	}

	/**
	 * Check if the Flare major revision is newer than the given one
	 * 
	 * @returns true if supported; false otherwise.
	 */
	protected boolean isMinFlareSupport(int flareVersion, String flareRevision)
	{
		// Passes only when the array's major revision is strictly greater: with flareVersion 26,
		// major 26 fails and major 28 passes.
		if (_helper.getFlareMajorRevision() <= flareVersion)
		{
			String revisionString = null;

			int[] revision = _helper.getFlareRevision();
			// The reported revision is built only when both parts are positive, e.g. {28, 5} gives
			// "28.5"; anything else is shown as "unknown".
			if (revision != null && revision.length > 1 && revision[0] > 0 && revision[1] > 0)
			{
				revisionString = revision[0] + "." + revision[1];
			}
			else
			{
				revisionString = "unknown";
			}

			// Unsupported Flare revision
			Object args[] = { revisionString, flareRevision };

			// The first argument is the array's revision and the second the required one.
			String errMsg = HCKResources.getString("ERROR_EVENT_MESSAGE_UNSUPPORTED_FLARE_REVISION", args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 6);
			event.addRelatedObject(errMsg);

			_notifyError(event);

			return false;
		}

		return true;
	}

	protected boolean isArrayModelNotAX1() {
		String model = _helper.getArrayModel();
		// Rejects a null or empty model and any model starting with "AX1", such as "AX150",
		// raising error code 5.
		if (model == null || model.length() == 0 || model.startsWith("AX1")) {
			// unsupported
			String errMsg = HCKResources.getString("ERROR_EVENT_MESSAGE_UNSUPPORTED_ARRAY_MODEL");
			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 5);

			event.addRelatedObject(errMsg);

			_notifyError(event);

			return false;
		}
		return true;
	}

	/**
	 * Get SP IP Addresses
	 * 
	 * @returns true if available; false otherwise.
	 */
	protected boolean isArrayIPAddressesAvailable()
	{
		_arrayIps = _helper.getSpIpAddresses();
		// The port is read even when the address list turns out to be null.
		_arrayIpPort = _helper.getPort();

		if (_arrayIps == null)
		{
			Object args[] = { RegCustomdata.getInstance().getServiceProviderName() };

			String errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_NOT_RESPONDING"))
			.format(args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 2);

			event.addRelatedObject(errMsg);

			_notifyError(event);

			return false;
		}
		else
		{
			// The SP count is the number of addresses; an empty list passes with zero SPs.
			_numberOfSps = _arrayIps.size();
		}

		return true;
	}

	/*
	 * Check if we are managed by this array
	 */
	protected boolean isAllSPsManaged()
	{
		boolean isAllSPsManaged = false;

		// An exception from the helper is reported as a non-responding array (code 2) and returns
		// false; a plain false result is reported as unmanaged SPs (code 7).
		try
		{
			isAllSPsManaged = _helper.isAllSPsManaged();
		}
		catch (Exception e1)
		{
			Object args[] = { RegCustomdata.getInstance().getServiceProviderName() };

			String errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_NOT_RESPONDING"))
			.format(args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 2);

			event.addRelatedObject(errMsg);

			_notifyError(event);

			return false;
		}

		if (false == isAllSPsManaged)
		{
			Object args[] = { RegCustomdata.getInstance().getServiceProviderName() };

			String errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_SP_UNMANAGED"))
			.format(args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 7);

			event.addRelatedObject(errMsg);

			_notifyError(event);

		}

		return isAllSPsManaged;
	}

	protected boolean hardPollSubsystem()
	{
		// When the poll fails, the poll-failed text is only logged and the not-responding text is
		// sent with code 3.
		boolean bPollSuccessful = _helper.doSubsystemPoll(true, null);

		if (!bPollSuccessful)
		{
			Object args[] = { RegCustomdata.getInstance().getServiceProviderName() };

			String errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_POLL_FAILED"))
			.format(args);

			_coreLogger.error(errMsg);

			// Array is not responding
			errMsg = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_SUBSYSTEM_NOT_RESPONDING"))
			.format(args);

			_coreLogger.error(errMsg);

			SVCErrorEvent event = new SVCErrorEvent(this, 3);

			event.addRelatedObject(errMsg);

			_notifyError(event);
		}

		return bPollSuccessful;
	}

	protected INaviToolCallback getCallback() {
		return _cb;
	}

	private void _setCallback(INaviToolCallback cb) {
		// A null callback is replaced by a NaviToolCallBackAdapter.
		_cb = (cb != null) ? cb : new NaviToolCallBackAdapter();
	}

	/**
	 * Stop the timer
	 */
	private void _stopTimer()
	{
		// Safe to call repeatedly: a second call finds _timer null and does nothing.
		if (_timer != null)
		{
			_timer.stop();
			_timer = null;
		}
	}

	/**
	 * Start a count down timer
	 * 
	 */
	private void _startTimer()
	{
		// stop the timer if existed
		_stopTimer();

		// create a new timer
		AbstractAction timerAction = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent ev) {
				// The countdown only subtracts while more than one interval remains, so it settles
				// below 1000 ms: with _expectedJobDuration 10000, 2500 becomes 1500 (85%, 1 s
				// left), then 500 (95%, 0 s), where it stays on later ticks.
				if (_milliSecsRemaining > COUNT_DOWN_INTERVAL)
					_milliSecsRemaining -= COUNT_DOWN_INTERVAL;

				// While _milliSecsRemaining is 0, its default, ticks send nothing; when positive,
				// _expectedJobDuration is used as a divisor.
				if (_milliSecsRemaining > 0) {
					_pct = 100
					- (int) ((_milliSecsRemaining * 100 / _expectedJobDuration));

					// this here is the anonymous action, not the service, so it becomes the
					// progress event's source.
					_notifyProgress(new HCKProgressEvent(this, _pct, _step, _milliSecsRemaining
							/ COUNT_DOWN_INTERVAL));
				}
			}
		};

		// The Swing timer repeats by default and fires on the event dispatch thread every
		// COUNT_DOWN_INTERVAL ms until stopped.
		_timer = new Timer(COUNT_DOWN_INTERVAL, timerAction);
		_timer.start();
	}
}
