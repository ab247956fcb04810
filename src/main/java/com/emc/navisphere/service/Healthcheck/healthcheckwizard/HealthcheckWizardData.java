/*
 * Holds the state of one health check wizard run. The constructor loads the wizard XML document,
 * the state machine, resources, the array helper and the health check settings. initialize()
 * resets the result fields and loads the display steps from those settings. setCompletion copies
 * results from a backend completion event, with a fallback value for each field. getResults turns
 * the stored error id or issue count into summary text. Call initialize() before getDisplaySteps
 * or getRlsMonitoringTime, since _displaySteps stays null until then.
 */
package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.Healthcheck.utils.DisplayStep;
import com.emc.navisphere.service.Healthcheck.utils.HCKArrayHelper;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.HCKSettings;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKCompletionEvent;
import com.emc.services.scopeservice.IFxScope;

import java.io.InputStream;

public class HealthcheckWizardData extends SVCWizardData
{
	/**
	 * Resolved through JNfxRunEnvironment in getIssuesDefinitionXML.
	 */
	public static final String WIZARD_ISSUES_DEFINITION_FILE         = "SRWIssuesDefinition.xml";
	
	private boolean		_spCollectRequested       = false;
	private boolean		_spCollectStatus		  = false;
	private boolean		_spCollectAStatus         = false;
	private boolean		_spCollectBStatus         = false;

	private boolean		_blockComponentDegraded = false;

	/**
	 * A non-null value marks a failed run. getResults then shows this resource text, and
	 * isIssueReportValid returns false.
	 */
	private String		_errorId = null;
	private DisplayStep[] 	_displaySteps = null;
	/**
	 * Kept as text. getResults compares it with "0", and setCompletion stores "Unknown" when the
	 * event cannot supply it.
	 */
	private String		_numberOfIssues = "0";
	private String		_runTime        = "00:00:00";
	private String		_xmlReportName  = ""; 
	private String		_issuesURI		= ""; 
	private String      _zipReportName  = "";

	private boolean		_logCollectRequested      = false;
	private boolean		_logCollectStatus	      = false;
	private String[] 	_logCollectErrorId = null;
	private boolean		_zipStatus   	          = false;
	
	/**
	 * The settings are initialized before they are handed to the superclass, so getHCKSettings
	 * always returns a ready instance.
	 */
	public HealthcheckWizardData(IFxScope scope)
	{
		//Set the doc into the data model
		_doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/healthcheck/Healthcheck.xml");
		
		//Create and set the state machine
		_stateMachine = new JNfxStateMachine(this);
		
		// set the resource bundle
		super.setResources(HCKResources.getResources());

		//Set the scope into the data model
		_scope = scope;
		
		// create the array helper
		super.setSVCHelper(new HCKArrayHelper(scope));
       
		//Create the health check settings
	    HCKSettings settings = new HCKSettings();

	    //initialize settings
		settings.initialize();

		// store it
		super.setSVCSettings(settings);
	}

	/**
	 * Always false; engineering mode is never reported as on.
	 */
	public boolean getEngineeringMode()
	{
		return false;
	}

	public void setEngineeringMode(boolean isEngineeringMode)
	{

	}

	public DisplayStep[] getDisplaySteps()
	{
		return _displaySteps;
	}

	/**
	 * Checked in order: a stored error id wins, then a count of exactly "0", then the formatted
	 * "issues found" text. For example "3" fills that text's placeholder with 3, and "Unknown"
	 * also takes this third branch.
	 */
	public String getResults()
	{
		String result = null;
		
		if (_errorId != null)
		{
			result = _rscMgr.getString(_errorId);
		}
		else if (_numberOfIssues.equals("0"))
		{
			result = _rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_NO_ISSUES_TEXT");
		}
		else
		{
			result = utils.returnFormatedText(_rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_ISSUES_FOUND_TEXT"), new Object[]{_numberOfIssues});
		}
		
		return result;
	}
	
	public long getRlsMonitoringTime()
	{
		// Index 1 is the second display step, so this requires initialize() to have run and
		// settings that return at least two steps.
		return _displaySteps[1].getEstimatedTime();
	}
	
	public String getIssuesURI()
	{
		return _issuesURI;
	}
	
	public String getNumberOfIssues()
	{
		return _numberOfIssues;
	}
	
	public String getRunTime()
	{
		return _runTime;
	}
	
	public String getXmlReportName()
	{
		return _xmlReportName;
	}
	
	public String getZipReportName()
	{
		return _zipReportName;
	}
	
	/**
	 * Resets the results of a previous run. The requested flags, collect and zip statuses, log
	 * error ids and the degraded flag are not touched here.
	 */
	public void initialize()
	{
		_errorId = null;
		_numberOfIssues = "0";
		_runTime        = "00:00:00";
		_xmlReportName  = "";
		_zipReportName  = "";
		_issuesURI      = "";
		_displaySteps = getHCKSettings().getSteps();
	}
	
	public boolean isIssueReportValid()
	{
		return (_errorId == null);
	}
	
	/**
	 * @param event
	 */
	public void setCompletion(HCKCompletionEvent event)
	{
		// A null event leaves every field unchanged.
		if (event != null)
		{
			//Get the number of issues
			try
			{
				// Each field is read in its own try block, so one bad value does not stop the rest
				// from being read.
				_numberOfIssues = event.getNumberOfIssues();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid NUMBER_OF_ISSUES received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_numberOfIssues = "Unknown";
			}
			
			//Get the run time
			try
			{
				// On failure _runTime keeps its earlier value; no fallback is set for it.
				_runTime = event.getRunTime();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid RUN_TIME received from backend", "HCK$HealcheckWizardData.setCompletion()");
			}
			
			//Get the XML report name 
			try
			{
				_xmlReportName = event.getXmlReportName();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid XML_REPORT_NAME received from backend", "HCK$HealcheckWizardData.setCompletion()");
				// Failure leaves null rather than the empty string set by initialize().
				_xmlReportName = null;
			}
			
			//Get the ZIP report name 
			try
			{
				_zipReportName = event.getZipReportName();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid ZIP_REPORT_NAME received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_zipReportName = null;
			}
			
			//Get the log collect status
			try
			{
				_logCollectStatus = event.getLogCollectStatus();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid LOG_COLLECT_STATUS received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_logCollectStatus = false;
			}
			
			// The error ids are read only when the status is false; after a successful collect
			// they keep whatever value they had before.
			if(_logCollectStatus == false)
			{
				try
				{
					_logCollectErrorId = event.getLogCollectErrorId();
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Failed to get the log collect error id.", "HCK$HealcheckWizardData.setCompletion()");
					// A one-element fallback keeps callers from seeing null after a failed read.
					_logCollectErrorId = new String[]{"HCK_LOG_COLLECT_UNKNOWN_ERROR"};
				}
			}
			
			//Get the SPCollect status
			try
			{
				_spCollectStatus = event.getSPCollectStatus();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid SP_COLLECT_STATUS received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_spCollectStatus = false;
			}
			
			//Get the SPCollectA status
			try
			{
				_spCollectAStatus = event.getSPCollectAStatus();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid SP_COLLECT_A_STATUS received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_spCollectAStatus = false;
			}
			
			//Get the SPCollectB status
			try
			{
				_spCollectBStatus = event.getSPCollectBStatus();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid SP_COLLECT_B_STATUS received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_spCollectBStatus = false;
			}
			
			//Get the link to the health check issues if specified
			try
			{
				_issuesURI = event.getIssuesUri();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid ISSUES_URI received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_issuesURI = null;
			}

			//Get the ZIP status
			try
			{
				_zipStatus = event.getZipStatus();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Invalid ZIP_STATUS received from backend", "HCK$HealcheckWizardData.setCompletion()");
				_zipStatus = false;
			}
		}
	}
	
	/**
	 * @param errorId
	 */
	public void setErrorId(String errorId)
	{
		_errorId = errorId;
	}
	
	/**
	 * @param milliseconds
	 */
	public void setRunTime(long milliseconds)
	{
		//Substract the milliseconds
		milliseconds = (long) Math.floor(milliseconds / 1000) * 1000;
		// The line above divides a long by 1000 with integer division, so Math.floor has nothing
		// left to round. For example 65432 becomes 65, then 65000, so the sub-second part is
		// dropped before formatting.
		_runTime = utils.getTimeAsString(milliseconds); 
	}
	
	/**
	 * @param xmlReportName
	 */
	public void setXmlReportName(String xmlReportName)
	{
		_xmlReportName = xmlReportName;
	}
	
	/**
	 * @param zipReportName
	 */
	public void setZipReportName(String zipReportName)
	{
		_zipReportName = zipReportName;
	}
	
	public void setSPCollectRequested(boolean spCollectRequested)
	{
		_spCollectRequested = spCollectRequested;
	}

	public void setLogCollectRequested(boolean logCollectRequested)
	{
		_logCollectRequested = logCollectRequested;
	}

	public boolean getSPCollectRequested()
	{		
		return _spCollectRequested;
	}
	
	public boolean getLogCollectRequested()
	{		
		return _logCollectRequested;
	}

	public boolean getLogCollectStatus()
	{
		return _logCollectStatus;
	}
	
	public String[] getLogCollectErrorId()
	{
		return _logCollectErrorId;
	}
	
	public boolean getSPCollectStatus()
	{
		return _spCollectStatus;
	}
	
	public boolean getSPCollectAStatus()
	{
		return _spCollectAStatus;
	}
	
	public boolean getSPCollectBStatus()
	{
		return _spCollectBStatus;
	}
	
	public boolean getZipStatus()
	{
		return _zipStatus;
	}
	
	public void setBlockComponentDegraded(boolean b)
	{
		_blockComponentDegraded = b;
	}

	public boolean isBlockComponentDegraded()
	{
		return _blockComponentDegraded;
	}

	public HCKArrayHelper getHCKHelper() 
	{
		// Assumes the helper set in the constructor was an HCKArrayHelper; any other type fails
		// with a ClassCastException.
		return (HCKArrayHelper)super.getSVCHelper();
	}

	public HCKSettings getHCKSettings() 
	{
		// Same assumption for the settings: the cast succeeds only with the HCKSettings stored in
		// the constructor.
		return (HCKSettings)super.getSVCSettings();
	}

	public InputStream getIssuesDefinitionXML()
	{
		return JNfxRunEnvironment.getFileAsStream(HealthcheckWizardData.WIZARD_ISSUES_DEFINITION_FILE, true);
	}

	public ILocalizedString getIssuesLocalization()
	{
		return new ILocalizedString()
		{
			// Each call to getIssuesLocalization creates a new anonymous object with its own
			// resource manager for the "SystemReportsWizard" bundle.
			private JNfxResourceManager _data = new JNfxResourceManager("SystemReportsWizard");
			
			public String getString (String id)
			{
				// When no manager is present, the id itself is returned as its own text.
				return (_data == null ? id : _data.getString(id));
			}
		};
	}
}
