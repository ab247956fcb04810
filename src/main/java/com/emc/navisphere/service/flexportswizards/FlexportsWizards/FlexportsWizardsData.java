/*
 * Holds the shared state of the flex-port install and replacement service wizards and writes their
 * results report. The constructor picks the resource bundle, the wizard XML and the array helper
 * from the wizard ID. Later pages store their selections as wizard data, and the display methods
 * read them back, query the array wrappers and append lines to the inherited results document.
 * Each detail writer returns a result code; the install and port-persist paths merge these with
 * Math.min so the worst outcome wins, then rewrite the in-progress row with a matching completion
 * message. The class also offers NDU and fault checks, the offline FC module list, and a button
 * listener that rebuilds the configuration display.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_Resume;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsDisplayPanel;
import com.emc.navisphere.service.flexportswizards.FlexportsGraphicsHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsTreeNodeInfo;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;
import com.emc.navisphere.service.flexportswizards.dialogs.CurrentConfigDialog;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import org.w3c.dom.Document;

public class FlexportsWizardsData extends SVCWizardData
{
	/**
	 * result codes from actions
	 */
	public static final int SUCCESS = 2;
	/**
	 * The codes are ordered ERROR (0) < WARNING (1) < SUCCESS (2), with UNKNOWN (-1) below all of
	 * them, so Math.min over several outcomes keeps the worst one; for example min(SUCCESS,
	 * WARNING, ERROR) is 0.
	 */
	public static final int WARNING = 1;
	public static final int ERROR = 0;
	public static final int UNKNOWN = -1;
	public static final int NEW_HW_WAIT_TIME = 150;
	// one minute in milliseconds
	public static final int ONE_MINUTE = 60*1000;
	public static final int ACTIVE_NDU_WAIT_TIME = 3000;
	
	public static final int UPDATE_SYSTEM_STATE = 10*1000;
	
	/**
	 * A single shared comparator, used to sort flex-port arrays by physical port ID before they
	 * are searched and printed.
	 */
	public static FlexPortCompartor flexPortCompartor = new FlexPortCompartor();

	private IFxCoreLogger _coreLogger = null;
	private WizardNavigator _nav = null;
	private JNfxWizard _wizardDlg = null;
	private String _wizardTitle = null;
	private String _id = null;

	private boolean _isQuietModeOn = false;

	public static final String NEW_LINE = System.getProperty("line.separator");

	public static final String INVALID_STRING = "invalid";

	private NDUHelper _nduHelper = new NDUHelper();

	private FlexportsArrayHelper _arrayHelper;
	private FlexportsVerificationHelper _verifyHelper;
	private FlexportsGraphicsHelper _graphicsHelper;
	/**
	 * Slot IDs of I/O modules recorded as offline FC modules. addOfflineFCIOModule fills the list,
	 * clearOfflineFCIOModule empties it, and the install report reads it when it builds a
	 * verification helper for each selected port.
	 */
	private ArrayList<Long> _offlineFCIOModuleIdList = new ArrayList<Long>();
	
	/**
	 * Positions inside each Integer[] entry of the "SelectedPortInfo" list: index 0 holds the
	 * slot, 1 the port and 2 the port role.
	 */
	public static final int SLOT = 0;
	public static final int PORT = 1;
	public static final int ROLE = 2;
	
	private CurrentConfigDialog _currentConfigDialog = null;
	
	/**
	 * Only the two known wizard IDs load resources, the wizard XML and an array helper. The match
	 * uses compareTo, so the ID must equal the constant exactly, including case. Both branches
	 * also store "FlexportsInstall", so that pages can tell the install flow (true) from the
	 * replacement flow (false).
	 */
	public FlexportsWizardsData(IFxScope scope, String wizardID)
	{
		_scope = scope;
		
		WizardBuilder builder = WizardBuilder.getInstance();
		_coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_id = wizardID;

		JNfxResourceManager nfxRM = null;
		
		if(wizardID.compareTo("FLEXPORTS_INSTALL_WIZARD") == 0)
		{
			nfxRM = new JNfxResourceManager("FlexportsInstallationWizard");
			super.setResources(nfxRM);
			_doc = builder.getWizardXmlDoc("/wizards/flexportswizards/FlexportsInstallationWizard.xml");

			super.setSVCHelper(new FlexportsArrayHelper(scope, nfxRM));
			putWizardData("FlexportsInstall", true);
			
		}
		else if (wizardID.compareTo("FLEXPORTS_REPLACE_WIZARD") == 0)
		{
			nfxRM = new JNfxResourceManager("FlexportsReplacementWizard");
			super.setResources(nfxRM);
			_doc = builder.getWizardXmlDoc("/wizards/flexportswizards/FlexportsReplacementWizard.xml");
			super.setSVCHelper(new FlexportsArrayHelper(scope, nfxRM));
			putWizardData("FlexportsInstall", false);
		}
		
		// This read depends on setSVCHelper having run above, because the verification and
		// graphics helpers are both built from the array helper.
		_arrayHelper = getFlexportsArrayHelper();
		_verifyHelper = new FlexportsVerificationHelper(_arrayHelper);
		// get the graphics helper from the array helper and use it for the data helper
		_graphicsHelper = _arrayHelper.getGraphicsHelper();
	}
   
	public JNfxResourceManager getResources()
	{
		return _rscMgr;
	}
	
	public IFxCoreLogger getCoreLogger()
	{
		return _coreLogger; 
	}
	
	public void setJNfxWizard(JNfxWizard wizardDlg)
	{
		_wizardDlg = wizardDlg;
	}
	
	public JNfxWizard getJNfxWizard()
	{
		return _wizardDlg;
	}
	
	public void setWizardTitle(String wizardTitle)
	{
		_wizardTitle = wizardTitle;
	}  
   
	public String getWizardTitle()
	{
		// The title is taken from the array helper on the first request and then cached. A title
		// set earlier through setWizardTitle therefore takes precedence and is never replaced.
		if(_wizardTitle == null)
		{
			_wizardTitle = _arrayHelper.getWizardTitle();
		}
	   
		return _wizardTitle;
	}
   
	public Document getDocument()
	{
		return _doc;
	}
   
	public String getWizardID()
	{
		return _id;
	}
   
	public void setWizardNavigator(WizardNavigator nav)
	{
		_nav = nav;
	}
   
	@Override
	public WizardNavigator getWizardNavigator()
	{
		return _nav;
	}
		
	/**
	 * Display results for Replace flow
	 */
	public int displayFlexportsReplaceResults()
	{
		// Writes the in-progress row, the array header and then one block per checked CRU. Unlike
		// the install flow, this method does not call _updateResult, so the in-progress row is not
		// replaced with a completion message here.
		int result = SUCCESS;
		// "CheckedCRUs" holds FlexportsTreeNodeInfo entries. A null list produces no CRU blocks
		// and the method returns SUCCESS.
		ArrayList checkedCRUs = (ArrayList)getWizardData("CheckedCRUs");
		
		// Across this class the last argument of appendMessage follows the outcome: -1 for plain
		// text, 0 for normal, 1 for warning, 2 for error, and 3 for the in-progress row.
		_resultsDoc.appendMessage(_rscMgr.getString("FLEXPORTS_RESULTS_OPERATION_IN_PROGRESS"), 0, 3);

        // If building the header throws, _getArrayDetails returns null, and that null is passed on
        // to appendMessage as it is.
        String arrayDetails = _getArrayDetails();
        _resultsDoc.appendMessage(arrayDetails, 0, -1);

		result = _getReplacementDetails(checkedCRUs);
		
		return result;
	}
	
	/**
	 * Port persistence operation. Waits up to one minute for the CIMOMs to be back.
	 * @return int result
	 * 
	 */
	public int displayPortPersistResults()
	{
		// The row index returned for the in-progress message is kept so that _updateResult can
		// overwrite that same row once the outcome is known.
		int startRow = _resultsDoc.appendMessage(_rscMgr.getString("FLEXPORTS_PORTPERSIST_RESULTS_OPERATION_IN_PROGRESS"), 0, 3);
		// wait for 60 seconds for CIMOMs to be back.
		if (CIMAPI.waitUtilCimomIsUp(getSVCHelper().getSubsystemNaviObject(), 60))
			_coreLogger.info("Both CIMOMs are back within one minute. check the port status directly.");
		else
			_coreLogger.error("One cimom is not back online");
		
		// The report is produced whether or not both CIMOMs came back; the result of the wait only
		// changes what is logged.
		int result = _displayDetailResult();
		_updateResult(result,startRow);
	    return result;
	}
   
	public int displayFlexportsInstallResults()
	{
		// The same row-keeping pattern as the port-persist path, but without waiting for the
		// CIMOMs first.
		int startRow = _resultsDoc.appendMessage(_rscMgr.getString("FLEXPORTS_RESULTS_OPERATION_IN_PROGRESS"), 0, 3);

		int result = _displayDetailResult();
		_updateResult (result, startRow);
		
		return result;
	}

	/**
	 * Maps a result code to a completion message and rewrites row startRow with it. The last
	 * argument is 2 for UNKNOWN and ERROR, 1 for WARNING and 0 for SUCCESS, matching the levels
	 * used elsewhere. A value outside the four codes matches no case and leaves the row unchanged.
	 */
	private void _updateResult(int result, int startRow) {
		switch (result) {
		case UNKNOWN:
			_resultsDoc.updateResultWithMessage(getResources().getString("FLEXPORTS_INSTALL_OPERATION_COMPLETED_UNKNOWN"), startRow, 0, 2);
			break;
			
		case ERROR:
			_resultsDoc.updateResultWithMessage(getResources().getString("FLEXPORTS_INSTALL_OPERATION_COMPLETED_ERROR"), startRow, 0, 2);
		  break;
		  
		case WARNING:
			_resultsDoc.updateResultWithMessage(getResources().getString("FLEXPORTS_INSTALL_OPERATION_COMPLETED_WARN"), startRow, 0, 1);
		  break;
		  
		case SUCCESS:
			_resultsDoc.updateResultWithMessage(getResources().getString("FLEXPORTS_INSTALL_OPERATION_COMPLETED_SUCCESSFULLY"), startRow, 0, 0);
		}
	}
	
	private int _displayDetailResult()
	{
		// Shared body of the install and port-persist reports: the array header, the install
		// details, a blank line, and then a statistics-logging reminder. The reminder is appended
		// at level 1 whatever the outcome.
		int result = SUCCESS;

        String arrayDetails = _getArrayDetails();
        _resultsDoc.appendMessage(arrayDetails, 0, -1);
		
		result = _getInstallDetails();

		_resultsDoc.appendMessage(NEW_LINE, 0, -1);
		
		_resultsDoc.appendMessage(_rscMgr.getString("FLEXPORTS_RESULTS_ENABLE_STATISTICS_LOGGING"), 0, 1);
		
		return result;
	}

	public void setQuietModeStatus(boolean isQuietModeOn)
	{
		_isQuietModeOn = isQuietModeOn;
	}
	
	public boolean isQuietModeOn()
	{
		return _isQuietModeOn;
	}

	/**
	 * Insert the array details at the top of the result document/report
	 */
	private String _getArrayDetails()
	{
		// Builds a five-line header: tool version, timestamp, serial number, model and
		// operating-environment revision. Each label is followed by a space and its value, lines
		// end with CRLF, and a blank line follows the last one. Any exception aborts the whole
		// header and returns null rather than partial text.
		StringBuffer arrayDetailsSB = new StringBuffer();
		
		try
        {
        
			arrayDetailsSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_NST_VERSION"));

            String productVersion = SVCUtil.getUSMProductVersion();
            
            arrayDetailsSB.append(" " + productVersion);
            arrayDetailsSB.append("\r\n");
            
            arrayDetailsSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_DATE_TIME"));
					
            Date currentTime = new Date();
            arrayDetailsSB.append(" ");
            arrayDetailsSB.append(JNfxTime.getISODateTimeString(currentTime.getTime(), false, false));
            arrayDetailsSB.append("\r\n");
            
            arrayDetailsSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SUBSYSTEM_SERIAL_NUMBER"));
            String internalName = _arrayHelper.getArrayID();
            arrayDetailsSB.append(" " + internalName);
            arrayDetailsSB.append("\r\n");
            
            arrayDetailsSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SUBSYSTEM_MODEL"));
            String modelNumber = _arrayHelper.getArrayModel();
            arrayDetailsSB.append(" " + modelNumber);
            arrayDetailsSB.append("\r\n");
            
            arrayDetailsSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SOFTWARE_FLARE_REV"));
            String flareRev = OperatingEnvUtility.getActiveOperatingEnvRevision(_arrayHelper.getSubsystemNaviObject());
            arrayDetailsSB.append(" " + flareRev);
            arrayDetailsSB.append("\r\n\r\n");
                
        }
        catch(Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the array details.", e);
            return null;
        }
        
		return arrayDetailsSB.toString();
    	
	}
	
    /**
     * 
     * Print the I/O module details: SP, I/O module slot and type
     * 
     */
	private String _getGeneralText(long ioModuleSlotID, long spId, JEV_IOModuleDevice ioModuleDevice, FlexportsGraphicsHelper graphicsHelper)
	{
		// Builds the heading for one I/O module: an SP node label, the slot line and, for ordinary
		// modules, a type line. The slot label comes from the FLEXPORTS_RESULTS_SLOT pattern, with
		// {0} filled by the SP label and {1} by the slot ID. spId 1 selects SP A; every other
		// value is printed as SP B.
		StringBuffer ioModuleAsStrSB = new StringBuffer();
		JEV_IOModuleDevice ioModuleCopy = null;
		boolean isLibrav_f = _arrayHelper.isLibraOrBetter();
		boolean isSentry = _arrayHelper.isSentry();
		boolean isOnBoard = false;
		boolean isBaseModule = false;
		
        String spLabel;
        
        if (spId == 1)
        {
            ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE") + " ");
            spLabel = _rscMgr.getString("FLEXPORTS_SP_A");
        }
        else
        {
            ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE") + " ");
            spLabel = _rscMgr.getString("FLEXPORTS_SP_B");
        }
        
        String slot = _rscMgr.getString("FLEXPORTS_RESULTS_SLOT");
        String pattern = slot;
        MessageFormat mf = new MessageFormat(pattern);
        String slotLabel = mf.format(new Object[] {spLabel, ioModuleSlotID});
        
        try
        {
        	// The SLIC class is read only from CIMOM 7.31.0 on. On older versions it stays 0,
        	// which matches neither special case below, so the plain slot label is kept.
        	long slicClass = 0;
        	if (_arrayHelper.isCimomAtLeastVersion("7.31.0"))
            {
        		slicClass = ioModuleDevice.SLICClass();
            }
            // On Sentry arrays, class 2 relabels the module as on-board and prints slot 0. Class 3
            // relabels it as a base module on any array. Both cases suppress the type line below,
            // and base modules also drop the I/O module slot line.
            if (isSentry && slicClass == 2)
            {
				slotLabel = _rscMgr.getString("FLEXPORTS_RESULTS_ONBOARD");
				ioModuleSlotID = 0;
				isOnBoard = true;
            }
            else if (slicClass == 3) 
            {
            	slotLabel = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_BASEMODULE");
            	isBaseModule = true;
            }
        }
        catch (Exception e) {}// SLIC class not available, keep the slot label
		
		if (isBaseModule == false)
        {
            // print the I/O module slot
        	ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_IOMODULE"));
        	ioModuleAsStrSB.append(" " +Long.toString(ioModuleSlotID));
        }
        
        // slot label may need word "On Board" if on board
        // it may also need just Base Module message if it is base module (reuse ioModuleLabel for this)
        ioModuleAsStrSB.append(" " + slotLabel);
       	ioModuleAsStrSB.append("\r\n");
        
       	if (isOnBoard == false && isBaseModule == false)
        {
            try
            {
            	ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_TYPE"));
            	
            	ioModuleCopy = ioModuleDevice;
                
                if(ioModuleCopy != null)
                {
                	// When isLibraOrBetter is false, the type comes from the transport type
                	// through the graphics helper; otherwise the module's own SLIC label is
                	// printed. A null device prints the not-available text instead.
                	if (isLibrav_f == false)
                	{
                    	String ioModuleType = graphicsHelper._getTransportTypeAsString((int)ioModuleCopy.TransportType());
                        ioModuleAsStrSB.append(" " + ioModuleType);
                	}
                	else
                	{
                		String ioModuleType = ioModuleCopy.SLICLabel();
                		ioModuleAsStrSB.append(" " + ioModuleType);
                	}
                }
                else
                {
                    ioModuleAsStrSB.append(" " + _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE"));
                }
                
            	ioModuleAsStrSB.append("\n");
                
            }
            catch(Exception e)
            {
                // A failure while reading the type properties is logged, and the text built so far
                // is returned. That text may end with the type label and no value.
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module properties.", e);
            }
        }
        return ioModuleAsStrSB.toString();
	}
	
    /**
     * Print the I/O carrier details: SP, carrier, state and serial number
     */
        private int _getCarrierText(JEV_IOCarrierDevice ioCarrier, FlexportsGraphicsHelper graphicsHelper)
        {
			// Appends a carrier block straight to the results document: the SP node label, the
			// carrier line and its state, then the carrier serial number and a blank line. The
			// block goes out at level 0 only when the device state is not 4 and the carrier
			// reports itself inserted. Otherwise it goes out at level 2 and the method returns
			// ERROR. If a property read throws, the error is logged and the code reached so far is
			// returned, possibly with nothing appended.
			int result = SUCCESS;
            StringBuffer carrierAsString = new StringBuffer();
        	
        	try
            {
            	long spId = ioCarrier.SPID();
            	if (spId == 1)
                {
                    carrierAsString.append(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE") + " ");
                }
                else
                {
                    carrierAsString.append(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE") + " ");
                }
                
                carrierAsString.append(_rscMgr.getString("FLEXPORTS_RESULTS_CARRIER"));
                
                carrierAsString.append("\r\n");
                
                carrierAsString.append(_rscMgr.getString("FLEXPORTS_RESULTS_CARRIER_STATE"));
                
                String carrierState = graphicsHelper._getDeviceStateAsString((int)ioCarrier.DeviceState());
                carrierAsString.append(" " + carrierState);
                
                carrierAsString.append("\r\n");
            
				if (ioCarrier.DeviceState() != 4 && ioCarrier.IsInserted() == true)
				{
                    _resultsDoc.appendMessage(carrierAsString.toString(), 0, 0);
				}
				else
				{
					_resultsDoc.appendMessage(carrierAsString.toString(), 0, 2);
					result = ERROR;
				}
            	// Resume list 0xC is the list searched for the carrier serial number. The match
            	// inside uses only the SP ID, not this carrier object.
            	long resumeId = 0xC;
            	_getIOCarrierResumeText(ioCarrier.SPID(), resumeId);
            	_resultsDoc.appendMessage(NEW_LINE, 0, -1);
            }
        	catch(Exception e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module carrier properties.", e);
            }

			return result;
        }

		/**
		 *  Print the serial number of the I/O module in the given SP and slot.
		 */
		private void _getResumeText(JEV_ExpandableCabinet cabinet, long spId, long slot, long resumeListId)
		{
			// Finds the resume record for one I/O module and appends its serial-number line plus a
			// blank line. A record matches when (deviceId - 4) / 2 equals the slot and the parity
			// of the ID fits the SP. Device 10 gives (10 - 4) / 2 = 3 and is even, so it is SP A
			// slot 3; device 11 gives 7 / 2 = 3 in integer division and is odd, so it is SP B slot
			// 3.
			JEV_ExpandableSubsystem subsystemWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
			JEV_Resume resumeItem = null;
			StringBuffer resumeAsStrSB = new StringBuffer();
			
			JEV_ExpandableSPDevice[] spDevices = cabinet.EV_HasExpandableSPDevice(null);

			// Without SP devices only a line break is written, so the report keeps its spacing but
			// shows no serial number.
			if (spDevices == null)
			{
				_coreLogger.error("Error when trying to get the SP device Object.");
	            _resultsDoc.appendMessage("\r\n", 0, -1);
				return;
			}
			
			try
			{
				int ndx = -1;
				long deviceSuffix = 0;
				// get the device suffix for SP
				for (int i = 0; i < spDevices.length; i++)
				{
					if (spDevices[i].DeviceSuffix() == spId)
						ndx = i;			
				}
				// After a match, deviceSuffix equals spId, so the suffix test in the loop below
				// reduces to the slot and parity checks.
				deviceSuffix = spDevices[ndx].DeviceSuffix();
				
				// get the resume item for SP with deviceSuffix and DeviceID of resumeListID (slot number)
				JEV_Resume[] resumeList = subsystemWrapper.GetResumeList(resumeListId);
				long deviceId = 0x4;
				if (resumeList != null && resumeList.length > 0)
				{
					for (int i = 0; i < resumeList.length; i++)
					{
						deviceId = resumeList[i].DeviceId();
						long logicalIndex = (deviceId - 4)/2;
						// suffix is SP: 1 => A, 2 => B
						// even device ids belong to SP A, odd ones to SP B
						if (spId == deviceSuffix && slot == logicalIndex){
							if (spId == 1 && deviceId % 2 == 0)
							{
								resumeItem = resumeList[i];
								break;
							}
							else if (spId == 2 && deviceId % 2 != 0)
							{
								resumeItem = resumeList[i];	
								break;
							}
						}
					}
				}
				
				resumeAsStrSB = new StringBuffer();
				
	            resumeAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SERIAL_NUMBER"));
	            
	            // An absent record and an empty serial string both print the not-available text
	            // rather than a blank value.
	            String serialNumber = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
	            if (resumeItem != null)
		        {
	            	serialNumber = resumeItem.EMCSerialNumber();
	            	if (serialNumber.compareToIgnoreCase("") == 0)
	            	{
	            		serialNumber = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
	            	}
		        }
	           
	            resumeAsStrSB.append(" " + serialNumber);

	           	resumeAsStrSB.append("\r\n");
	            
	            // blank line after IO Module
	           	resumeAsStrSB.append("\r\n");
			}                
			catch(Exception e)
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the resume properties.", e);
			}

			_resultsDoc.appendMessage(resumeAsStrSB.toString(), 0, -1);
		}

		private void _getIOCarrierResumeText(long spId, long resumeListId)
		{
			// Takes the first record in the given resume list whose device-ID parity matches the
			// SP, and appends its serial-number line. A null or empty list leaves the buffer
			// empty, so an empty message is appended.
			JEV_ExpandableSubsystem subsystemWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
			JEV_Resume resumeItem = null;
			StringBuffer resumeAsStrSB = new StringBuffer();
			
			try
			{
				JEV_Resume[] resumeList = subsystemWrapper.GetResumeList(resumeListId);
				if (resumeList != null && resumeList.length > 0)
				{
					for (int i = 0; i < resumeList.length; i++)
					{
						long deviceId = resumeList[i].DeviceId();
						// SP: 1 => A, 2 => B
						// even device ids belong to SP A, odd ones to SP B
						if (spId == 1 && deviceId % 2 == 0)
						{
							resumeItem = resumeList[i];
							break;
						}
						else if (spId == 2 && deviceId % 2 != 0)
						{
							resumeItem = resumeList[i];	
							break;
						}
					}
					
					resumeAsStrSB = new StringBuffer();
		            
		            resumeAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SERIAL_NUMBER"));
		            
		            String serialNumber = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
		            if (resumeItem != null)
                    {
		            	serialNumber = resumeItem.EMCSerialNumber();
		            	if (serialNumber.compareToIgnoreCase("") == 0)
		            	{
		            		serialNumber = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
		            	}
                    }
		           
		            resumeAsStrSB.append(" " + serialNumber);
	
		           	resumeAsStrSB.append("\r\n");
				}
			}                
			catch(Exception e)
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the resume properties.", e);
			}

			_resultsDoc.appendMessage(resumeAsStrSB.toString(), 0, -1);
		}
        
    /**
     * Print the I/O module state and serial number.
     * @return result code
     */
    private int _getIOModuleText(long ioModuleDeviceState, long ioModuleDeviceSubState, FlexportsGraphicsHelper graphicsHelper, JEV_ExpandableCabinet cabinet, long spId, long slotId, StringBuffer ioModuleAsStrSB)
    {
        // Completes the heading built by the caller with a state line, plus a substate line only
        // for state 4 with substate 8, and then appends the whole buffer. The buffer goes out at
        // level 0 when the state is 3; otherwise it goes out at level 2 and ERROR is returned.
        // Caller defaults such as -1 after a failed read therefore count as errors. The serial
        // number follows as a separate message through _getResumeText with resume list 0x08.
        int result = SUCCESS;
        
        ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_STATE"));
        
        String ioModuleState = graphicsHelper._getDeviceStateAsString((int)ioModuleDeviceState);
        ioModuleAsStrSB.append(" " + ioModuleState);
        ioModuleAsStrSB.append(NEW_LINE);
        
        if (ioModuleDeviceState == 4 && ioModuleDeviceSubState == 8)
        {
        	ioModuleAsStrSB.append(_rscMgr.getString("FLEXPORTS_RESULTS_SUBSTATE"));
        	ioModuleAsStrSB.append(" " + _rscMgr.getString("FLEXPORTS_SUBSTATE_POST_BIOS_FAULT"));
        	ioModuleAsStrSB.append(NEW_LINE);
        }
        if (ioModuleDeviceState != 3)
        {
        	_resultsDoc.appendMessage(ioModuleAsStrSB.toString(), 0, 2);
            result = ERROR;
        }
        else
        	_resultsDoc.appendMessage(ioModuleAsStrSB.toString(), 0, 0);
        
        // get resume data
        long resumeListId = 0x08;
        _getResumeText(cabinet, spId, slotId, resumeListId);
        
        return result;
    }

	/**
	 *  Print the Port specific details:
	 *  SFP <SPA 1>, Type: 4x16Gbps FC Optical, Role: Front-end State: Online
	 * 
	 */
	private int _getPortText(long numberOfFlexPorts, JEV_FlexPort [] flexPorts, long portId, long spId, 
			FlexportsGraphicsHelper graphicsHelper, StringBuffer ioModuleStatus, JEV_IOModuleDevice ioModuleDevice)
	{
		// Finds the flex port whose physical ID equals portId, appends its SFP, type, role and
		// state lines to the caller's buffer, and writes the buffer as one message. A port state
		// of 5 is written at level 0 with SUCCESS; any other state is written at level 1 with
		// WARNING.
		int result = SUCCESS;
		INaviObject subsystem = _arrayHelper.getSubsystem().getNaviObject();
		
		try
		{
			String loc = _rscMgr.getString("FLEXPOER_RESULTS_SFP_STRING");
			
			MessageFormat sfpText = new MessageFormat(loc);
			
			int ndx = -1;

			// get the ndx into the array for given physical port (SFP)
			// and then investigate and build the string of port details
			for (int i = 0; i < flexPorts.length; i++)
			{
				if (flexPorts[i].PhysicalPortID() == portId)
					ndx = i;
			}
			
			// invalid set of flex ports or invalid port ID
			if (numberOfFlexPorts < ndx || ndx < 0)
				return result;
			
			ioModuleStatus.append(sfpText.format(new Object[]{Long.toString(portId), _getPortLabel(flexPorts[ndx])}));
			
			loc = _rscMgr.getString("FLEXPORTS_RESULTS_SFP_TYPE");
	        MessageFormat sfpType = new MessageFormat(loc);
			ioModuleStatus.append(sfpType.format(new Object[] {graphicsHelper._getTransportTypeAsString((int)flexPorts[ndx].TransportType())}));

			loc = _rscMgr.getString("FLEXPORTS_RESULTS_SFP_ROLE");
	        MessageFormat sfpRole = new MessageFormat(loc);
			ioModuleStatus.append(sfpRole.format(new Object[]{graphicsHelper._getPortRoleAsString((int)flexPorts[ndx].PortRole())}));
			
			loc = _rscMgr.getString("FLEXPORTS_RESULTS_SFP_STATE");
	        MessageFormat sfpState = new MessageFormat(loc);
			ioModuleStatus.append(sfpState.format(new Object[]{graphicsHelper.getPortStateAsString((int)flexPorts[ndx].PortState())}));
			
			// do not print the speed for backend ports
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem, "6.29.0")
					&& flexPorts[ndx].PortRole() == 1)
			{
				loc = _rscMgr.getString("FLEXPORTS_RESULTS_SFP_SUPPORTED_SPEED");
		        MessageFormat sfpSupportedSpeed = new MessageFormat(loc);
		        
		        // 0xFFFF marks an unknown speed. It stays when the SP port object is missing or
		        // when _getMaximumSpeed returns it, and in both cases the speed line is skipped.
		        long supportedSpeed = 0xFFFF;
		        if (flexPorts[ndx].GetSPPort() != null)
		        	supportedSpeed = graphicsHelper._getMaximumSpeed(flexPorts[ndx].GetSPPort().FrontEndAllowedSpeeds());
		        else
		        	_coreLogger.log(FxCoreLevel.ERROR, "Error while getting the SPPort object.");
		        
				if (supportedSpeed != 0xFFFF)
					ioModuleStatus.append(sfpSupportedSpeed.format(new Object[]{graphicsHelper.getSpeedAsString(supportedSpeed)}));
				
				// SFP based I/O modules: warn about missing or incorrect SFPs
				if(ioModuleDevice.SLICType() == 8 || ioModuleDevice.SLICType() == 32
						|| ioModuleDevice.SLICType() == 1024 || ioModuleDevice.SLICType() == 8192)
				{
						if (flexPorts[ndx].PortSubState() == 1 || 
							flexPorts[ndx].PortSubState() == 4)
						{
							ioModuleStatus.append(_rscMgr.getString("FLEXPORTS_RESULTS_MISSING_SFP_WARNING"));
						}
						if (flexPorts[ndx].PortSubState() == 6 ||
							flexPorts[ndx].PortSubState() == 9)
						{
							String warningMsg = _rscMgr.getString("FLEXPORTS_RESULTS_ISCSI_INCORRECT_SFP_WARNING");
							warningMsg = new MessageFormat(warningMsg).format(new Object[]{ioModuleDevice.SLICLabel()});
							ioModuleStatus.append(warningMsg);
						}
				}
			}  // end of supported speed display
            
			// Substates 6 and 9 add the faulted-connector warning for any role and version. A
			// role-1 port on one of the listed SLIC types with substate 6 therefore gets both this
			// warning and the incorrect-SFP one.
			if (flexPorts[ndx].PortSubState() == 6 || 
				flexPorts[ndx].PortSubState() == 9)
			{
				String warningMsg = _rscMgr.getString("FLEXPORTS_RESULTS_ISCSI_FAULTED_SFP_CONNECTOR_WARNING");
				warningMsg = new MessageFormat(warningMsg).format(new Object[]{ioModuleDevice.SLICLabel()});
				ioModuleStatus.append(warningMsg);
			}
			
			// SFP State: Degraded ... warning
			if (flexPorts[ndx].PortState() != 5)
			{
				result = WARNING;
				ioModuleStatus.append("\r\n");
			    _resultsDoc.appendMessage(ioModuleStatus.toString(), 0, 1);
			}
			else
			{
				ioModuleStatus.append("\r\n");
			    _resultsDoc.appendMessage(ioModuleStatus.toString(), 0, 0);
			}
			
		}
		catch (Exception e)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the port object properties.", e);
		}
		
		return result;
		
	}
	
	private int _getReplacementDetails(ArrayList checkedCRUs)
    {
        // Writes one block per checked CRU, chosen by node type: 2 for an I/O module, 3 for a
        // single port, 4 for a carrier. Each block's code is assigned directly to result, so the
        // value returned reflects the last CRU processed, unless the error summary below forces
        // ERROR. Only the first cabinet is inspected.
        int result = SUCCESS;

        JEV_ExpandableSubsystem subsystemWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
        JEV_ExpandableCabinet[] expCabinets;
        JEV_IOModuleDevice[] ioModuleDevices;
     	JEV_IOModuleDevice[] spIOModuleDevices;
     	
        expCabinets = subsystemWrapper.EV_HasExpandableCabinet(new String[] {"NumberOfExpandableSPDevices", "NumberOfIOModules", "NumberOfIOCarriers"});
		ioModuleDevices = expCabinets[0].EV_HasIOModuleList(null);

		if (ioModuleDevices == null)
		{
			_coreLogger.error("Error when trying to get the I/O Module object.");
        }
		
		if (checkedCRUs != null && ioModuleDevices !=null)
		{
			for (int i = 0; i < checkedCRUs.size(); i++)
	        {
	        	FlexportsTreeNodeInfo nodeInfo = (FlexportsTreeNodeInfo)checkedCRUs.get(i);
	        	StringBuffer checkedIOModuleStrSB = new StringBuffer();
	        	
	        	// get the SP specific I/O Module Device object: array of I/O Modules for both SPs
	        	spIOModuleDevices = _verifyHelper.getSPIOModuleInfo(nodeInfo.getSPSlotID(), ioModuleDevices);
	        	// The SP I/O module array holds SP A at index 0 and SP B at index 1. SP ID 2 picks
	        	// index 1, and any other ID picks index 0.
	        	int deviceIndex = 0;
	        	if (nodeInfo.getSPID() == 2)
	        		deviceIndex = 1;
	        	
	        	String str = _getGeneralText(nodeInfo.getSPSlotID(), nodeInfo.getSPID(), spIOModuleDevices[deviceIndex], _graphicsHelper);
	        	checkedIOModuleStrSB.append(str);
	            
		        if(nodeInfo.getNodeType() == 2)
		        {
	            	long ioModuleDeviceState = 0;
	            	// These defaults apply when the state read fails: state 0 and substate -1.
	            	// _getIOModuleText reports that as an error because 0 is not 3.
	            	long ioModuleDeviceSubState = -1;
	            	try
	            	{
	            		ioModuleDeviceState = spIOModuleDevices[deviceIndex].DeviceState();
	            		ioModuleDeviceSubState = spIOModuleDevices[deviceIndex].SubState();
		            }
	            	catch(Exception e)
	            	{
	            		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the I/O module property (device state).", e);
	            	}
	            	result = _getIOModuleText(ioModuleDeviceState, ioModuleDeviceSubState, _graphicsHelper, expCabinets[0], nodeInfo.getSPID(), nodeInfo.getSPSlotID(), checkedIOModuleStrSB);
		   	        
		        }
		        else if(nodeInfo.getNodeType() == 3)
		        {
		        	try
		        	{
			            JEV_FlexPort[] flexPorts = null;
			            
			            int portID = (int)nodeInfo.getPhyscialPortID();
			            // Port blocks are written only when the module reports at least portID
			            // flex ports and returns a port list. The list is sorted so that the
			            // lookup and the output follow physical port order.
			            if (spIOModuleDevices !=null && spIOModuleDevices[deviceIndex].NumberOfFlexPorts() >= portID)
			            {
			            	flexPorts = spIOModuleDevices[deviceIndex].EV_HasFlexPortList(null);
			            	if (flexPorts != null)
			            	{
			            		Arrays.sort(flexPorts, flexPortCompartor);
				                result = _getPortText(spIOModuleDevices[deviceIndex].NumberOfFlexPorts(), flexPorts, nodeInfo.getPhyscialPortID(), nodeInfo.getSPID(), _graphicsHelper, checkedIOModuleStrSB, spIOModuleDevices[deviceIndex]);

			            	}
			            }
		        	}
		        	catch(Exception e)
		            {
		                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the port object properties.", e);
		            }
		        }
		        else if(nodeInfo.getNodeType() == 4)
		        {
		        	JEV_IOCarrierDevice[] carrierDevices;
		        	carrierDevices = expCabinets[0].EV_HasIOCarrierList(null);
	            	if (carrierDevices == null)
	            	{
	            		_coreLogger.error("No I/O module carrier objects found.");
	            		// A missing carrier list ends the whole report at once with ERROR,
	            		// skipping any later CRUs and the error summary.
	            		return ERROR;
	            	}

	            	try
		        	{
		            	for (int j = 0; j < carrierDevices.length; j++)
		            	{
		                	if (carrierDevices[j].SPID() == nodeInfo.getSPID())
		                	{
	 	                    	result = _getCarrierText(carrierDevices[j], _graphicsHelper);
		                    	break;
		                	}
		               }
	            	}
	            	catch(Exception e)
		            {
		            	// If reading an SP ID throws, every carrier in the cabinet is printed
		            	// instead, and result holds the code of the last one printed.
		            	for (int j = 0; j < carrierDevices.length; j++)
		            	{
		 	                result = _getCarrierText(carrierDevices[j], _graphicsHelper);
		            	}
		            }
		        }
	        }
			
			// "HasError" has to be set before this point, because it is cast and unboxed with no
			// null check. When it is 0 and "Errors" holds text, that text is appended at level 2
			// with the error heading inserted at offset 1, and the result becomes ERROR.
			if (((Integer)getWizardData("HasError")).intValue() == 0)
			{
				StringBuffer errorMessage = (StringBuffer)getWizardData("Errors");
				if(errorMessage != null && errorMessage.length() > 0 )
				{
					errorMessage.insert(1, _rscMgr.getString("FLEXPORT_RESULT_ERROR"));
	                _resultsDoc.appendMessage(errorMessage.toString(), 0, 2);
	                // change result to error
			        result = ERROR;
				}                
			}
		}		
        return result;
    }
    
    private int _getInstallDetails()
    {
        // Reports the three install sections in order: carriers, then I/O modules, then SFP ports,
        // each gated by its own wizard flag. Every block's code is folded into result with
        // Math.min; a carrier at SUCCESS, a module at ERROR and a port at WARNING give 0. A
        // missing cabinet list or I/O module list returns UNKNOWN before anything is written.
        ArrayList selectedInfo = (ArrayList)getWizardData("SelectedPortInfo");
        Integer selectedIOModules[] = (Integer [])getWizardData("SelectedIOModules");
        JEV_ExpandableSubsystem subsystemWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
        int result = SUCCESS;
        Boolean carrierInstallSelected = (Boolean)getWizardData("carrierInstallSelected");

        JEV_ExpandableCabinet[] expCabinets = null;
        JEV_IOModuleDevice[] ioModuleDevices = null;
        
        expCabinets = subsystemWrapper.EV_HasExpandableCabinet(new String[] {"NumberOfExpandableSPDevices", "NumberOfIOModules", "NumberOfIOCarriers"});
        if (expCabinets == null)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Error while getting the Cabinet objects.");
            return UNKNOWN;
        }
        ioModuleDevices = expCabinets[0].EV_HasIOModuleList(null);
		if (ioModuleDevices == null)
		{
			_coreLogger.error("Error when trying to get the I/O Module object");
            return UNKNOWN;
		}
        
        // The carrier flag is unboxed only when it is non-null. A zero carrier count is only
        // logged, and printing continues.
        if (carrierInstallSelected != null && carrierInstallSelected == true)
        {
        	 try{
                 long numCarriers  = expCabinets[0].NumberOfIOCarriers();
                 if (numCarriers == 0)
                 {
                 	_coreLogger.log(FxCoreLevel.ERROR, "Error when trying to get the number of carriers.");
                 }       
             }
             catch(Exception e)
             {
             	_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the number of carriers.");
             }
            	
        	JEV_IOCarrierDevice[] carrierDevices = null;
        	carrierDevices = expCabinets[0].EV_HasIOCarrierList(null);

            if(carrierDevices == null)
            {
            	_coreLogger.error("Error when trying to get the I/O Module Carrier object");
            }
            else
            {
            	try
                {
                	// Two passes over the same list print the SP A carriers before the SP B ones,
                	// whatever order the list comes in.
                	for (int i = 0; i < carrierDevices.length; i++)
                	{
                    	if (carrierDevices[i].SPID() == 1)
                    	{
                    		result = Math.min(_getCarrierText(carrierDevices[i], _graphicsHelper), result);
                    	}
                	}
            	
                	for (int i = 0; i < carrierDevices.length; i++)
                	{
                    	if (carrierDevices[i].SPID() == 2)
                    	{
                    		result = Math.min(_getCarrierText(carrierDevices[i], _graphicsHelper), result);
                    	}
                	}
                }
                catch(Exception e)
                {
                	// If an SP ID read throws, all carriers are printed in list order, which can
                	// repeat carriers already printed by the passes above.
                	for (int i = 0; i < carrierDevices.length; i++)
                	{
                		result = Math.min(_getCarrierText(carrierDevices[i], _graphicsHelper), result);
                	}
                }
            }
        }

        JEV_IOModuleDevice[] spIOModuleDevices = null;
        boolean isIOModuleError = false;
        // The module section needs both the flag set to true and a non-null slot array; a missing
        // flag skips the section.
        if (null != getWizardData("IOModuleInstallSelected")
				&& ((Boolean)getWizardData("IOModuleInstallSelected")).booleanValue() == true && selectedIOModules != null)
        {
        	for (int i = 0; i < selectedIOModules.length; i++)
        	{
        		long slot = selectedIOModules[i].intValue();

            	// get the SP specific I/O Module Device object: array of I/O Modules for both SPs
            	spIOModuleDevices = _verifyHelper.getSPIOModuleInfo(slot, ioModuleDevices);
            	
                // Each selected slot prints two blocks: SP A from index 0 and SP B from index 1 of
                // the SP I/O module array.
                String str = _getGeneralText(slot, 1, spIOModuleDevices[0], _graphicsHelper);
                StringBuffer ioModuleAsStrSB = new StringBuffer(str);
        	
            	long ioModuleDeviceState = -1;
            	long ioModuleDeviceSubState = -1;
            	
            	// The slot ID used for the serial-number lookup is parsed from the device's own
            	// slot string. If the read or the parse fails, it stays -1; if the state read also
            	// failed, the state stays -1 and the block is reported as an error.
            	long spSlotID = -1;
            	
            	try
            	{
            		ioModuleDeviceState = spIOModuleDevices[0].DeviceState();
            		ioModuleDeviceSubState = spIOModuleDevices[0].SubState();
            		String spSlotIDAsStr = spIOModuleDevices[0].SPSlotIDAsString(_arrayHelper.getNumberOfIOModules());
            		spSlotID = Long.parseLong(spSlotIDAsStr);
	            }
            	catch(Exception e)
            	{
            		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module object properties.", e);
            	}

                // A module in state 4 with substate 8 on either SP sets the flag, so the
                // remove-faulted-module action is appended once after all slots rather than once
                // per module.
                if (ioModuleDeviceState == 4 && ioModuleDeviceSubState == 8)
            	{
            		isIOModuleError = true;
            	}
            	
                result = Math.min(_getIOModuleText(ioModuleDeviceState, ioModuleDeviceSubState, _graphicsHelper, expCabinets[0], 1, spSlotID, ioModuleAsStrSB), result);

            	str = _getGeneralText(slot, 2, spIOModuleDevices[1], _graphicsHelper);
                ioModuleAsStrSB = new StringBuffer(str);
            	ioModuleDeviceState = -1;
            	ioModuleDeviceSubState = -1;
            	spSlotID = -1;
        	
            	try
            	{
            		ioModuleDeviceState = spIOModuleDevices[1].DeviceState();
            		ioModuleDeviceSubState = spIOModuleDevices[1].SubState();
            		String spSlotIDAsStr = spIOModuleDevices[1].SPSlotIDAsString(_arrayHelper.getNumberOfIOModules());
            		spSlotID = Long.parseLong(spSlotIDAsStr);
	            }
            	catch(Exception e)
            	{
            		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module object properties.", e);
            	}

                if (ioModuleDeviceState == 4 && ioModuleDeviceSubState == 8)
            	{
            		isIOModuleError = true;
            	}
            	
                result = Math.min(_getIOModuleText(ioModuleDeviceState, ioModuleDeviceSubState, _graphicsHelper, expCabinets[0], 2, spSlotID, ioModuleAsStrSB), result);
        	}
        
            if (isIOModuleError == true)
            	_resultsDoc.appendMessage(_rscMgr.getString("FLEXPORTS_RESULT_ACTION_REMOVE_FAULTED_IOMODULE"), 0, 2);
        }
        
        
        JEV_FlexPort[] flexPorts = null;
        // A null SFP flag counts as selected, unlike the I/O module flag above, so the port
        // section runs unless the flag is explicitly false.
        if (null == getWizardData("SFPInstallSelected") || ((Boolean)getWizardData("SFPInstallSelected")).booleanValue() == true)
        {
            if ( selectedInfo != null)
            {
                // for each selectedInfo - find selected ports
                for (int pListNdx = 0; pListNdx < selectedInfo.size(); pListNdx++)
                {
                    Integer[] intInfo = (Integer [])selectedInfo.get(pListNdx);
                    int slot  = intInfo[SLOT].intValue();
                    int port = intInfo[PORT].intValue();
                    
                	// get the SP specific I/O Module Device object: array of I/O Modules for both SPs
                	spIOModuleDevices = _verifyHelper.getSPIOModuleInfo(slot, ioModuleDevices);
                    
                	// One verification helper per selected entry, built with the slot, port, role
                	// and whether the slot is in the offline FC list. It prints the selection
                	// messages for each SP before that SP's port details.
                	FlexportsVerificationHelper fVH = new FlexportsVerificationHelper(_arrayHelper, intInfo[SLOT].intValue(), 
                            intInfo[PORT].intValue(), intInfo[ROLE].intValue(), isOfflineFCIOModule(intInfo[SLOT].longValue()), ioModuleDevices);

                	// just use SP1
                    int spNdx = 0;
                    // SP A's port list is sorted by physical ID before the lookup. A null list
                    // skips SP A, but SP B is still tried below.
                    flexPorts = spIOModuleDevices[spNdx].EV_HasFlexPortList(null);
                    
                    if (flexPorts != null)
                    {
                        Arrays.sort(flexPorts, flexPortCompartor);
                        
                        // print like General section above
                        // print Slot List Selected (slot and type)
                        // Then for each port print info
                        String str = _getGeneralText(slot, 1, spIOModuleDevices[0], _graphicsHelper);
                        StringBuffer ioModuleAsStrSB = new StringBuffer(str);

                        // portCount stays 0 if the read fails, and _getPortText then accepts only
                        // a match at index 0.
                        long portCount = 0; 
                    	
	            		try
		            	{
	            			portCount = spIOModuleDevices[0].NumberOfFlexPorts();
		            	}
		            	catch(Exception e)
		            	{
		            		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module object properties.", e);
		            	}
		            	
                        // The SP A selection messages and a line break go out before the port
                        // block, so they appear above the port details in the report.
                        fVH.outputSFPSelectionMessagesForEachSP(Long.valueOf(1L), _resultsDoc);
                        _resultsDoc.appendMessage(NEW_LINE, 0, -1);

                        // The SP B block below repeats these steps with index 1 and SP ID 2, and
                        // its code is folded into result in the same way.
                        result = Math.min(_getPortText(portCount, flexPorts, port, 1, _graphicsHelper, ioModuleAsStrSB, spIOModuleDevices[0]), result);
                    }
                    
                    // just use SP2
                    spNdx = 1;
                    long portCount = 0;
                    flexPorts = spIOModuleDevices[spNdx].EV_HasFlexPortList(null);
                    
                    if (flexPorts != null)
                    {
                        Arrays.sort(flexPorts, flexPortCompartor);
                        
                        // print like General section above
                        // print Slot List Selected (slot and type)
                        // Then for each port print info
                        String str = _getGeneralText(slot, 2, spIOModuleDevices[1], _graphicsHelper);
                        StringBuffer ioModuleAsStrSB = new StringBuffer(str);
                        
                    	
	            		try
		            	{
	            			portCount = spIOModuleDevices[1].NumberOfFlexPorts();
		            	}
		            	catch(Exception e)
		            	{
		            		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting I/O Module object properties.", e);
		            	}
				            		
                        fVH.outputSFPSelectionMessagesForEachSP(Long.valueOf(2L), _resultsDoc);
                        _resultsDoc.appendMessage("\r\n", 0, -1);

                        result = Math.min(_getPortText(portCount, flexPorts, port, 2, _graphicsHelper, ioModuleAsStrSB, spIOModuleDevices[1]), result);
                    }
                } 
            } 
        }

        return result;
    }
    
    /**
     * Return the port label for a given port.
     * If the port is persisted, return the front-end or back-end label
     * with the SP and logical port ID.
     * If the port is not persisted, return "Not Available".
     * @param oPort
     * @return String 
     */
    private String _getPortLabel(JEV_FlexPort oPort) throws Exception
    {
        // Ports that are not persisted print the not-available text. Persisted ports fill {0} with
        // the SP label, SP A for SP ID 1 and SP B otherwise, and {1} with the logical port ID. The
        // front-end pattern is used for role 1 and the back-end pattern for every other role.
        String portLabel = null;
    	
        if (oPort.IsPersisted()) {
        	
        	String region = null;
        	if (oPort.SPID() == 1)
        		region = _rscMgr.getString("FLEXPORTS_SP_A");
        	else 
        		region = _rscMgr.getString("FLEXPORTS_SP_B");
            String port = Long.toString(oPort.LogicalPortID());

        	String portLabelX = _rscMgr.getString("FLEXPORTS_BE_RESULTS_FORMAT");
            if (oPort.PortRole() == 1)
            	portLabelX = _rscMgr.getString("FLEXPORTS_FE_RESULTS_FORMAT");
        	
        	MessageFormat tbrc_mf = new MessageFormat(portLabelX);
        	
            portLabel = tbrc_mf.format(new Object[] {region, port});
        }
        else
            portLabel = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
        return portLabel;
    }
    /**
     * Orders flex ports by ascending physical port ID, using the difference of the two IDs cast to
     * int. For IDs 3 and 1 it returns 2, so port 1 sorts first. If reading either ID throws, it
     * returns -1, which places the first argument first.
     */
    public static class FlexPortCompartor implements Comparator<Object>
    {
        @Override
        public int compare(Object a, Object b)
        {   
            //Sort by physical port ID
            try
            {
                return (int) ((JEV_FlexPort)a).PhysicalPortID() - (int) ((JEV_FlexPort)b).PhysicalPortID();
            }
            catch (Exception e)
            {
                return -1;
            }
        }
    }
    
	/**
	 * 
	 * @return if active NDU is processing
	 * Query On the A node to see if we have NDU running. 
	 */
	public boolean isAnyActiveNDUProcessing()
	{
		// Returns false only when the NDU feature object exists, its wrapper is created, and the
		// SP A status query reports no operation. A missing subsystem wrapper, a missing feature
		// or wrapper object, or any exception returns true, so an unknown state counts as an
		// active NDU.
		JEV_ExpandableSubsystem oSubWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
		if (oSubWrapper != null)
		{
			try{
				INaviObject nduFeature = _nduHelper.getNDUFeature(oSubWrapper.getNaviObject());
				if (nduFeature == null)				
					return true;
				
				// The status query fills these one-element arrays as out-parameters; only the
				// first flag is read here.
				boolean[] isNDUOperationA = new boolean[1];
				String[] statusStrings = new String[1];
				long[] sourceRev = new long[1];
				long[] destRev = new long[1];
				long[] userPID = new long[1];
				JEV_NDUFeature oNDUFeature = JEV_NDUFeatureFactory.Create(nduFeature);
				if (oNDUFeature  == null)
					return true;
				oNDUFeature .IsNDUOperationStatusA(isNDUOperationA, statusStrings, sourceRev, destRev, userPID);
				if (!isNDUOperationA[0])
					return false;
				else
					return true;
			}catch(Exception e)
			{
				return true;
			}
		}		
		return true;
	}
	public boolean hasOutsideFault(){
		
		// Requests the IsFaulted property along with the cabinet list, and returns true only when
		// the first cabinet is present and reports a fault. No wrapper, an empty list or any
		// exception gives false, and the exception is logged.
		boolean isFaulted = false;
		JEV_ExpandableSubsystem oSubWrapper =  (JEV_ExpandableSubsystem) getWizardData("Subsystem Wrapper");
		JEV_ExpandableCabinet[] expCabinets = null;
		try{
			if (oSubWrapper != null)
			{
				expCabinets = oSubWrapper.EV_HasExpandableCabinet(new String[] {"NumberOfExpandableSPDevices", "NumberOfIOModules", "NumberOfIOCarriers","IsFaulted"});
					
				if (expCabinets[0] != null && expCabinets[0].IsFaulted()== true){
					isFaulted = true;
				}
			}		
		} catch(Exception e){
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting SPE object", e);
		}			
		return isFaulted;
	
	}
	
	public FlexportsArrayHelper getFlexportsArrayHelper()
	{
		// Returns the helper installed by the constructor, cast to the flex-port type; a helper of
		// any other type raises ClassCastException here.
		return (FlexportsArrayHelper)super.getSVCHelper();
	}
	public ButtonListener getListener( WizardData	data, FlexportsDisplayPanel panel, WizardNavigator navi)
	{
		// Creates a new listener on each call, bound to the given data, panel and navigator.
		return new ButtonListener(data, panel, navi);
	}
		
	public class ButtonListener implements ActionListener
	{
		WizardData _data = null;
		FlexportsDisplayPanel _flexportsDisplayPanel = null;
		/**
		 * This field hides the outer _nav, so the listener uses the navigator it was given rather
		 * than the one stored on the wizard data.
		 */
		WizardNavigator _nav = null;
		
		public ButtonListener(WizardData data, FlexportsDisplayPanel display, WizardNavigator nav)
		{
			_data = data;
			_flexportsDisplayPanel = display;
			_nav = nav;
		}
		
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			// The configuration info is loaded into the wizard data first; the display is then
			// built from that same data object, panel and navigator.
			_arrayHelper.getConfigInfo(_data);
			_arrayHelper.displayConfigure(_data, _flexportsDisplayPanel, _nav);
		}
	}
	
	// To track all offline FC I/O Modules
	public void addOfflineFCIOModule(Long id)
	{
		// There is no duplicate check; adding an ID twice changes nothing, because
		// isOfflineFCIOModule only tests membership.
		_offlineFCIOModuleIdList.add(id);
	}
	
	public void clearOfflineFCIOModule()
	{
		_offlineFCIOModuleIdList.clear();
	}
	
	public boolean isOfflineFCIOModule(long id)
	{
		// offlineId is unboxed for the comparison, so values are compared numerically rather than
		// by object identity. The loop scans the whole list without stopping at the first match.
		boolean isOffline = false;
		for( Long offlineId : _offlineFCIOModuleIdList)
		{
			if (offlineId == id)
				isOffline = true;
		}
		
		return isOffline;
	}

	public CurrentConfigDialog getCurrentConfigDialog() 
	{
		return _currentConfigDialog;
	}

	public void setCurrentConfigDialog(
			CurrentConfigDialog currentConfigDialog) 
	{
		this._currentConfigDialog = currentConfigDialog;
	}
}
