/*
 * Holds the answers a wizard collects for an event-monitor profile and writes them to a profile
 * object through EmUtil commands. It tracks which event groups, severities and thresholds to watch
 * (or an explicit list of error-code ranges) and which responses to send: email, paging, SNMP and
 * two phone-home kinds. saveTemplate finds, creates or reuses the profile named by
 * _strTemplateName and clears its old responses and event descriptions. It then sets its flags and
 * version, adds event descriptions from _getErrorcodeRanges, and rebuilds every enabled response
 * through addResponses. getProfileSummary reads the same fields to build a text summary for
 * display, so what is shown matches what would be saved.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ErrorCodeUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.Range;

import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Declared abstract. getDocument, getStateMachine and getStepList return null here, and
 * addCustomResponsesToProfile does nothing, so a subclass overrides whichever of these hooks it
 * needs, along with the protected response builders.
 */
public abstract class EmData extends JNfxWizardData {
//Message Resource Manager
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("EmPropertyRsc");

//Util Class to get Template or profile name
	protected EmUtil _util = new EmUtil();

	/**
	 * Only stored and returned through setEngineeringMode and getEngineeringMode in this class.
	 */
	protected boolean _engMode = false;
	

	/**
	 * Stays null until setWizardNavigator is called; getWizardNavigator returns it as is.
	 */
	private WizardNavigator _nav = null;
	
	
//Cache profile or data from task 
	protected INaviObject _profile = null;
	/**
	 * When _profile is null, saveTemplate uses this name to look up the profile and, if none
	 * exists, to create it. The summary also prints it.
	 */
	protected String _strTemplateName = null;

	/**
	 * Along with _bSingleNotification, this goes to createProfileInDB for a new profile, or is
	 * sent as SetEventsLoggedToSystemLog and SetCompoundMode when a profile is reused.
	 */
	protected boolean _bLogToSystem = false;
	protected boolean _bSingleNotification = false;

	
	//explicit event list
	protected boolean _bUseExplicitEvent = false;
	/**
	 * Returned as is by _getErrorcodeRanges only when _bUseExplicitEvent is true. The summary
	 * casts each element to Range, so this list must hold Range objects.
	 */
	protected ArrayList _errorCodeRanges = new ArrayList();
	
	//threshold for each group
	protected ArrayList _groupThresholdList = new ArrayList();
	
	/**
	 * Each flag that is true adds one fixed group id in _getErrorcodeRanges. All of them are
	 * ignored when the explicit event list is in use.
	 */
	private boolean _bBasicFeatures = false;
	private boolean _bMirrorView = false;	
	private boolean _bSnapView = false;
	private boolean _bSanCopy = false;
	private boolean _bAPM = false;
	private boolean _bAlerts = false;
	private boolean _bVirtualProvisioning = false;
	private boolean _bVNXSnapshot = false;
	
	/**
	 * Holds Integer values added by addSeverity. It is passed with _groupThresholdList to
	 * ErrorCodeUtil.getRanges to turn group ids into ranges.
	 */
	private ArrayList _severityList = new ArrayList();

	/**
	 * Each response flag switches on one block in addResponses and one section in
	 * _getProfileSummary.
	 */
	private boolean _bEmail = false;
	private boolean _bPaging = false;
	private boolean _bSNMP = false;
	private boolean _bPhone = false;
	/**
	 * Set through setEMCConnectHome. With template revision 1, saveTemplate refuses to save if
	 * this and _bPhone are both true.
	 */
	private boolean _bConnectHome = false;
	
	/**
	 * _addConnectHomeResponse overwrites this with the CIMOM version of the response it writes, so
	 * after a save it reflects that response.
	 */
	private String _strConnectHomeVersion = null;
	
//Email Response
	private String _strEmailName = "";
	/**
	 * The email fields start as empty strings, so the summary's null checks pass and print a label
	 * with an empty value unless a setter has stored null.
	 */
	private String _strEmailTo = "";
	private String _strEmailCc = "";
	private String _strEmailFrom = "";
	private String _strEmailSubject = "";
	private String _strEmailServer = "";
	private String _strEmailMessage = "";
	private boolean _bEmailUseDefaultMsg = true;
	
//Paging Response	
	private String _strPagingName = "";
	/**
	 * Defaults to true. It chooses between the modem fields and the email-style fields in both
	 * _setPagingResponse and the summary.
	 */
	private boolean _bPagingUseModem = true;
	private String _strPagingPhoneNumber = "";
	private String _strPagingMessageNumber = "";
	/**
	 * The port, dial command, message delay and init string are only sent when _bPagingUseModem is
	 * true.
	 */
	private String _strPort = "";
	private String _strDialCmd = "";
	private String _strMsgDelay = "";
	private String _strInit = "";
	/**
	 * The To, Cc, From, Subject, Server and Message fields for paging are only sent when
	 * _bPagingUseModem is false.
	 */
	private String _strPagingTo = "";
	private String _strPagingCc = "";
	private String _strPagingFrom = "";
	private String _strPagingSubject = "";
	private String _strPagingServer = "";
	private String _strPagingMessage = "";
	private boolean _bPagingUseDefaultMsg = true;
	
//SNMP Response	
	private String _strSnmpName = "";
	private String _strSnmpHost = "";
	private String _strSnmpCommunity = "";

//EMC Phone Home Response
	private String _strPhoneName = "";
	/**
	 * Used only by _addConnectHomeResponse. _addEmailHomeResponse always sends a literal false
	 * instead.
	 */
	private boolean _bPhoneUseModem = false;
	private String _strPhoneFrom = "";
	private String _strPhoneTo = "";
	private String _strPhoneCC = "";
	private String _strPhoneServer = "";
	private String _strPhoneSiteID = "";
	private String _strPhoneCustomerFirst = "";
	private String _strPhoneCustomerLast = "";
	private String _strPhoneNumber = "";
	
//Connect phone home response	
	private String _strConnectHomeName = null;
	/**
	 * These connect-home details start as null. The summary skips each one that is still null, and
	 * _addConnectHomeResponse never sends them to the profile.
	 */
	private String _modemNum = null;
	private String _comPort = null;
	private String _modemType = null;
	private boolean _isShared = false;
	private String _resetStr = null;
	private String _connBackIP = null;
	/**
	 * When true, the connect-home summary prints a single modem line and none of the detail fields
	 * below.
	 */
	private boolean _bPre64 = false;
	/**
	 * A flat list of destination and method strings that alternate: destination, method,
	 * destination, method. The summary reads it two entries at a time.
	 */
	private ArrayList _destMethList = null;
	private ConnectEMCNotifications _notifications;
	
	
//Member Variable
	protected int _nTypeHandleTemplate = 2;
	/**
	 * Defaults to true. If a profile with the same name already exists, true refuses the save and
	 * false reuses that profile. The value is also passed to createProfileInDB.
	 */
	protected boolean _bConfirm = true;
	/**
	 * This class has no setter for it; being protected, subclasses can assign it.
	 */
	protected int _nDialogType = 1;


	//template version
	protected int _nTplRev = 2;
	
	/**
	 * Checks the CIMOM version of a given profile. saveTemplate uses it before sending SetVersion,
	 * and the two-argument IsCimomAtLeast uses it too.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	private INaviAPI _api = CIMAPI.getInstance();


	public JNfxResourceManager getResources() {
		return _rscMgr;
	}
	
	/**
	 * Returns null here; a subclass that needs a document overrides this, as with getStateMachine
	 * and getStepList below.
	 */
	public Document getDocument() {
		return null;
	}
	
	@Override
	public StateMachine getStateMachine() {
		return null;
	}

	public ArrayList getStepList() {
		return null;
	}

		
	public String getTemplateName() {
		return _strTemplateName;
	}
	
	public void setTemplateName(String strName) {
		_strTemplateName = strName;
	}
	
	public boolean isLogToSystem() {
		return _bLogToSystem;
	}
	
	public void setLogToSystemState(boolean bInput) {
		_bLogToSystem = bInput;
	}
	
	public boolean isSingleNotification() {
		return _bSingleNotification;
	}
	
	public void setSinlgeNotification(boolean bInput) {
		_bSingleNotification = bInput;
	}
	
//Getter/setter
	public boolean getBasicFeature () {
		return _bBasicFeatures;
	}
	
	public void setBasicFeature(boolean bInput) {
		_bBasicFeatures = bInput;
	}
	
	public boolean getMirrorView () {
		return _bMirrorView;
	}
	
	public void setMirrorView(boolean bInput) {
		_bMirrorView = bInput;
	}

	public boolean getSnapView () {
		return _bSnapView;
	}
	
	public void setSnapView(boolean bInput) {
		_bSnapView = bInput;
	}
	
	public boolean getSanCopy () {
		return _bSanCopy;
	}
	
	public void setSanCopy(boolean bInput) {
		_bSanCopy = bInput;
	}
	
	public boolean getAPM () {
		return _bAPM;
	}
	
	public void setAPM(boolean bInput) {
		_bAPM = bInput;
	}

	public boolean getAlerts () {
		return _bAlerts;
	}
	
	public void setAlerts(boolean bInput) {
		_bAlerts = bInput;
	}

	public boolean getVirtualProvisioning () {
		return _bVirtualProvisioning;
	}
	
	public void setVirtualProvisioning(boolean bInput) {
		_bVirtualProvisioning = bInput;
	}
	
		public boolean getVNXSnapshotState () {
			return _bVNXSnapshot;
		}
		
		public void setVNXSnapshotState(boolean bInput) {
			_bVNXSnapshot = bInput;
		}

//getter/setter
	public ArrayList getSeverity() {
		return _severityList;
	}
	
	/**
	 * Stores the caller's list itself, so later addSeverity and clearSeverityList calls change
	 * that same list object.
	 */
	public void setSeverity(ArrayList arInput) {
		_severityList = arInput;
	}

	/**
	 * Boxes the value and appends it; duplicate severities are not filtered out.
	 */
	public void addSeverity(int nInput) {
		_severityList.add(new Integer(nInput));
	}
	
	public void clearSeverityList() {
		_severityList.clear();
	}

	public void setEmail (boolean bInput) {
		_bEmail = bInput;
	}
	
	public void setPaging(boolean bInput) {
		_bPaging = bInput;
	}
	
	public void setSNMP(boolean bInput) {
		_bSNMP = bInput;
	}
	
	public void setPhone(boolean bInput) {
		_bPhone = bInput;
	}
	
	public boolean getEmail () {
		return _bEmail;
	}
	
	public boolean getPaging() {
		return _bPaging;
	}
	
	public boolean getSNMP() {
		return _bSNMP;
	}
	
	public boolean getPhone() {
		return _bPhone;
	}

//Email Cc
	public String getEmailCc () {
		return _strEmailCc;
	}

	public void setEmailCc(String strInput) {
		_strEmailCc = strInput;
	}

//Email To	
	public String getEmailTo () {
		return _strEmailTo;
	}
	
	public void setEmailTo(String strInput) {
		_strEmailTo = strInput;
	}
	
//Email From
	public String getEmailFrom () {
		return _strEmailFrom;
	}

	public void setEmailFrom(String strInput) {
		_strEmailFrom = strInput;
	}
	
//Email Subject
	public String getEmailSubject () {
		return _strEmailSubject;
	}
	
	public void setEmailSubject(String strInput) {
		_strEmailSubject = strInput;
	}
	
//Email Message 
	public String getEmailMessage() {
		return _strEmailMessage;	
	}
	
	public void setEmailMessage(String strInput){
		_strEmailMessage = strInput;
	}
	
//Email server
	public String getEmailServer () {
		return _strEmailServer;
	}
	
	public void setEmailServer(String strInput) {
		_strEmailServer = strInput;
	}

    //Email default message
    public boolean isEmailDefaultMsg() {
        return _bEmailUseDefaultMsg;
    }

    public void setEmailDefaultMsgSelected(boolean bInput) {
        _bEmailUseDefaultMsg = bInput;
    }
	
//Paging	
	public boolean getPagingUseModem () {
		return _bPagingUseModem;
	}
	
	public void setPagingUseModem(boolean bInput) {
		_bPagingUseModem = bInput;
	}
	
///Paging Phone number
	public String getPagingPhoneNumber () {
		return _strPagingPhoneNumber;
	}
	
	public void setPagingPhoneNumber(String strInput) {
		_strPagingPhoneNumber = strInput;
	}
	
//Paging message number	
	public String getPagingMessageNumber () {
		return _strPagingMessageNumber;
	}
	
	public void setPagingMessageNumber(String strInput) {
		_strPagingMessageNumber = strInput;
	}
	
//Paging Cc
	public String getPagingCc () {
		return _strPagingCc;
	}

	public void setPagingPort(String strInput) {
		_strPort = strInput;
	}
	
	public String getPagingPort() {
		return _strPort;
	}
	
	public void setPagingDialCmd(String strInput) {
		_strDialCmd = strInput;
	}
	
	public String getPagingDialCmd() {
		return _strDialCmd;
	}
	
	public void setPagingMsgDelay(String strInput) {
		_strMsgDelay = strInput;
	}
	
	public String getPagingMsgDelay() {
		return _strMsgDelay;
	}
	
	public void setPagingInit(String strInput) {
		_strInit = strInput;
	}
	
	public String getPagingInit() {
		return _strInit;
	}
	
	public void setPagingCc(String strInput) {
		_strPagingCc = strInput;
	}
	
//Paging Email to	
	public String getPagingTo () {
		return _strPagingTo;
	}
	
	public void setPagingTo(String strInput) {
		_strPagingTo = strInput;
	}
	
//Paging Email from
	public String getPagingFrom () {
		return _strPagingFrom;
	}

	public void setPagingFrom(String strInput) {
		_strPagingFrom = strInput;
	}
	
//Paging Subject
	public String getPagingSubject () {
		return _strPagingSubject;
	}
	
	public void setPagingSubject(String strInput) {
		_strPagingSubject = strInput;
	}
	
//Paging server
	public String getPagingServer () {
		return _strPagingServer;
	}


	public void setPagingServer(String strInput){
		_strPagingServer = strInput;
	}
	
//Paging Message 
	public String getPagingMessage () {
		return _strPagingMessage;
	}
	
	public void setPagingMessage(String strInput) {
		_strPagingMessage = strInput;
	}

    //Paging default message
    public boolean isPagingDefaultMsg() {
        return _bPagingUseDefaultMsg;
    }

    public void setPagingDefaultMsgSelected(boolean bInput) {
        _bPagingUseDefaultMsg = bInput;
    }
	
//EmcPhoneHome Response
	public boolean getPhoneUseModem () {
		return _bPhoneUseModem;
	}
	
	public void setPhoneUseModem(boolean bInput) {
		_bPhoneUseModem = bInput;
	}
	
//This is only supported for connect home
	public String getConnectHomeVersion () {
		return _strConnectHomeVersion;
	}
	
	/**
	 * Any value set here is replaced during saveTemplate when a connect-home response is written.
	 */
	public void setConnectHomeVersion(String strInput) {
		_strConnectHomeVersion = strInput;
	}
	
	public String getPhoneFrom () {
		return _strPhoneFrom;
	}
	
	public void setPhoneFrom(String strInput) {
		_strPhoneFrom = strInput;
	}
	
	public String getPhoneTo () {
		return _strPhoneTo;
	}
	
	public String getPhoneCC () {
		return _strPhoneCC;
	}
	
	public void setPhoneTo(String strInput) {
		_strPhoneTo = strInput;
	}
	
	
	public void setPhoneCC(String strInput) {
		_strPhoneCC = strInput;
	}
	
	public String getPhoneServer () {
		return _strPhoneServer;
	}

	public void setPhoneServer(String strInput) {
		_strPhoneServer = strInput;
	}
	
	public String getPhoneSiteID () {
		return _strPhoneSiteID;
	}
	
	public void setPhoneSiteID(String strInput) {
		_strPhoneSiteID = strInput;
	}

	
	public String getPhoneCustomerFirst () {
		return _strPhoneCustomerFirst;
	}
	
	public void setPhoneCustomerFirst(String strInput) {
		_strPhoneCustomerFirst = strInput;
	}
	
	public String getPhoneCustomerLast () {
		return _strPhoneCustomerLast;
	}
	
	public void setPhoneCustomerLast(String strInput) {
		_strPhoneCustomerLast = strInput;
	}
	
	public String getPhoneNumber () {
		return _strPhoneNumber;
	}
	
	public void setPhoneNumber(String strInput) {
		_strPhoneNumber = strInput;
	}
	
//SNMP 	
	public String getSNMPHost () {
		return _strSnmpHost;
	}
	
	public void setSNMPHost(String strInput) {
		_strSnmpHost = strInput;
	}

	public String getSNMPCommunity () {
		return _strSnmpCommunity;
	}
	
	public void setSNMPCommunity(String strInput) {
		 _strSnmpCommunity = strInput;
	}
	

	/**
	 * Builds a new resource manager for the EventMonitorRsc bundle on every call, separate from
	 * _rscMgr, which reads EmPropertyRsc.
	 */
	public String getDefaultMessage(){
		return (new JNfxResourceManager("EventMonitorRsc")).getString("DEFAULT_MESSAGE");
	} 


//Return error codes
//use in add event descrption	
	private ArrayList _getErrorcodeRanges() {
		// In explicit mode this returns the stored list itself, not a copy. Otherwise it collects
		// group ids from the feature flags; for example, with only Basic and SnapView set, it
		// passes [1, 3] to getRanges. Id 5 is never added by any flag.
		if (_bUseExplicitEvent) //expilicit is checked
			return _errorCodeRanges;
		
		//not explicit, use check box selection (event group ids)
		ArrayList errorcoderanges = new ArrayList();
		if (_bBasicFeatures)
			errorcoderanges.add(new Integer(1));
		
		if (_bMirrorView)
			errorcoderanges.add(new Integer(2));
		
		if (_bSnapView)
			errorcoderanges.add(new Integer(3));

		if (_bSanCopy)
			errorcoderanges.add(new Integer(4));
	
		if (_bAPM)
			errorcoderanges.add(new Integer(6));
		
		if (_bAlerts)
			errorcoderanges.add(new Integer(7));

		if (_bVirtualProvisioning)
			errorcoderanges.add(new Integer(8));
		

		// ErrorCodeUtil is built with _nTplRev, so the template revision affects how the group
		// ids, severities and thresholds become ranges.
		if (_bVNXSnapshot)
			errorcoderanges.add(new Integer(9));
		
		
		//use error code util conver to groups of error code ranges
		ErrorCodeUtil ecUtil = new ErrorCodeUtil(_nTplRev);
		
		//group threshold list contains the severity and the thresholds 
		ArrayList errorcodes = ecUtil.getRanges(errorcoderanges, _severityList, _groupThresholdList);	
		
		// addEventDescription and the summary treat a null or empty result as "no events", and
		// write or print none.
		return errorcodes;
	}
	

	public void setEngineeringMode(boolean bFlag) {
		_engMode = bFlag;
	}
	
	public boolean getEngineeringMode() {
		return _engMode;
	}
	
// Create or modify a template
// return false if the template could not be saved
	public boolean saveTemplate() {
		
		// Every exception, checked or not, is printed and turned into false. Changes already made
		// to the profile before the failure, such as removed responses, are not undone here.
		try {
			//version 1 templates allow only one phone home response
			if (_nTplRev == 1) {
				// _bPhone and _bConnectHome both add a type-5 response in addResponses. Under
				// revision 1 having both is refused with an error box before the profile is
				// touched.
				if (_bConnectHome && _bPhone) {
					JNfxResourceManager mgr = new JNfxResourceManager("EventMonitorRsc");
					String strMsg = mgr.getString("MSG_TOO_MANY_CLARIIPHONE_RESPONSE");
					String strTitle = mgr.getString("TITLE_TOO_MANY_CLARIIPHONE_RESPONSE");
					JNfxMessageBox.showErrorMessage(strMsg, strTitle);
					return false;
				}
			}

			/////// template part ////////////////////
			INaviObject profile = null;
			// With a profile already cached from an earlier save, its responses and event
			// descriptions are removed first so the rebuild starts from empty. Only the result of
			// the event-description removal is checked.
			if (_profile != null) {
				//remove all responses from template
				_util.removeAllResponsesFromProfile(_profile);

				//remove all eventdescriptions from template
				INaviValue retVal = _util.removeAllEventDescriptions(_profile);
				
				//check return value
				ErrorWrapper wrapper = new ErrorWrapper(retVal);
				// ErrorWrapper reports the failure, and the raw return value is shown in the
				// message box. Responses have already been removed from the profile at this point.
				if (!wrapper.getSuccess()) {
					JNfxMessageBox.showErrorMessage(retVal, _rscMgr.getString("SAVE_TEMPLATE_TITLE"));
					return false;
				}
				
				_util.executeCommand(_profile, "SetEventsLoggedToSystemLog", "logToSystemLog", _bLogToSystem);

				_util.executeCommand(_profile, "SetCompoundMode", "flag", _bSingleNotification);
				
			} else {
				//create one, passing system log and single notification flags
				
				_profile = _util.getProfileByName(_strTemplateName);
				// If no profile has this name, one is created. When creation returns null the save
				// fails and _profile stays null, so the next save looks the name up again.
				if (_profile == null) {
					profile = _util.createProfileInDB(_strTemplateName,
															_bLogToSystem,
															_bSingleNotification,
															_bConfirm);	
					if (profile == null)
						return false;
						
					// Caching the profile makes the next saveTemplate call take the first branch
					// and rebuild this profile in place.
					_profile = profile;	
				} else {
					//if profile already exists and confirm is checked, reject it
					if (_bConfirm) {
						String strTemp = _rscMgr.getString("ERR_DUPLICATE_NAME_STR2");
						// Substitutes the template name into the duplicate-name pattern loaded
						// from resources.
						String strMsg = new MessageFormat(strTemp).format(new Object[] {_strTemplateName});
						JNfxMessageBox.showErrorMessage(strMsg, _rscMgr.getString("ERR_CREATEING_TEMPLATE_TITLE"));
						_profile = null;
						return false;
					} else {
						//otherwise reuse the existing template
						_util.removeAllResponsesFromProfile(_profile);
						
						//remove all eventdescriptions from template
						INaviValue retVal = _util.removeAllEventDescriptions(_profile);
						
						//check return value
						ErrorWrapper wrapper = new ErrorWrapper(retVal);
						if (!wrapper.getSuccess()) {
							JNfxMessageBox.showErrorMessage(retVal, _rscMgr.getString("SAVE_TEMPLATE_TITLE"));
							return false;
						}
						
						// Same flag updates as the cached-profile branch, so a reused profile ends
						// up in the same state as one that was already loaded.
						_util.executeCommand(_profile, "SetEventsLoggedToSystemLog", "logToSystemLog", _bLogToSystem);
						_util.executeCommand(_profile, "SetCompoundMode", "flag", _bSingleNotification);
						
					}
					
				}
			}
			
			//set template version on newer CIMOMs
			if (_versionManager.IsCimomAtLeastVersion(_profile, "6.2.0")) {
				// SetVersion is sent only when the profile's CIMOM meets the version in the check.
				// On older ones the revision still shapes the event ranges but is not stored on
				// the profile.
				_util.executeCommand(_profile, "SetVersion", "version", _nTplRev);
			}
			
			//create event description
			addEventDescription(_profile);


			//////// response part ///////////////////////////
			addResponses(_profile);
			
			// Event descriptions are written before responses. addEventDescription wraps its
			// errors in RuntimeException, which the generic catch below turns into a false result.
			return true; //return Template created success
		} catch (NaviAPIException ex) {
		    // A NaviAPIException thrown from addResponses or _util ends up here and the save
		    // reports failure.
		    ex.printStackTrace();
			return false;
		} catch (Exception e) {
		    e.printStackTrace();
			return false;
		}
		
	}
	
	/**
	 * Adds responses in a fixed order: email, paging, SNMP, phone home, connect home, then the
	 * subclass hook. Each one is added only if its flag is set.
	 */
	public void addResponses(INaviObject profile) 
												throws NaviAPIException
	{

			//add email & paging & snmp
			if (_bEmail) {
			    //use default response name if none given
			    String strName = null;
			    
			    // A null or empty user-entered name falls back to the resource default; for
			    // example, an email name of "" uses EMAIL_RESPONSE_NAME_STR.
			    if (_strEmailName != null && !_strEmailName.equals(""))
			        strName = _strEmailName;
			    else	 
			        strName = _rscMgr.getString("EMAIL_RESPONSE_NAME_STR");
			    	            		    	    	
				_addResponse(profile, 2, strName);
			}
			
			if (_bPaging) {
			    String strName = null;
			    
			    if (_strPagingName != null && !_strPagingName.equals(""))
			        strName = _strPagingName;
			    else	 
			        strName = _rscMgr.getString("PAGING_RESPONSE_NAME_STR");
			        			
				_addResponse(profile, 1, strName);
			}
			
			if (_bSNMP) {
			    String strName = null;
			        
			    if (_strSnmpName != null && !_strSnmpName.equals(""))
			        strName = _strSnmpName;
			    else	 
			        strName = _rscMgr.getString("SNMP_RESPONSE_NAME_STR");
			        			
				_addResponse(profile, 3, strName);
			}
            
            //emc phone home is sent as email
            if (_bPhone) {
				String strName = null;
			
			    if (_strPhoneName != null && !_strPhoneName.equals(""))
			        strName = _strPhoneName;
			    else	 
			        strName = _rscMgr.getString("EMC_PHONE_HOME_RESPONSE_NAME_STR");
										
				// Phone home and connect home both pass method 5 and share the same default name.
				// They differ in the boolean that _util receives when finding and creating the
				// response.
				_addEmailHomeResponse(profile, 
									  5,
									  strName);
			}
            
            //ConnectEMC support
            if (_bConnectHome) {
				String strName = null;
			
                
			    if (_strConnectHomeName != null && !_strConnectHomeName.equals(""))
			        strName = _strConnectHomeName;
			    else	 
			        strName = _rscMgr.getString("EMC_PHONE_HOME_RESPONSE_NAME_STR");
										
				// _strConnectHomeName starts as null rather than "", so the null test decides the
				// fallback when the user never set a name.
				_addConnectHomeResponse(profile, 
									  5,
									  strName);
			}

// subclasses may add further responses
			addCustomResponsesToProfile(profile);		
	}

//add responses with default name
//	For response with 3 parameters (when create it):
//		1: instance of profile
//		2: type of response
//		3: name of responses
	protected void _addResponse(INaviObject profile, int nType, String strName) {
//		find response
		INaviObject response = _util.getResponseByType(profile, nType);
//		create if fail
		if (response == null)
			response = _util.createResponse(profile, nType, strName);

//		if success, add information to response
		if (response != null) {
			// The name is used only when no response of this type exists yet; a found response
			// keeps its name. Type 2 gets email settings, 1 paging and 3 SNMP. Any other type is
			// found or created but left unset.
			switch (nType) {
				case 2:
					_setEmailResponse(response);
					break;

				case 1:
					_setPagingResponse(response);
					break;

				case 3:
					_setSnmpResponse(response);
					break;

			}
		}

	}
	
	/**
	 * Sends each email field as its own command on the response, then sends the message body line
	 * by line.
	 */
	protected void _setEmailResponse(INaviObject response) {
		_util.executeCommand(response, "SetReceiverAddress", "address", _strEmailTo);

		_util.executeCommand(response, "SetCCReceiverAddress", "address", _strEmailCc);

		_util.executeCommand(response, "SetFrom", "from", _strEmailFrom);
	
		_util.executeCommand(response,"SetSubject", "subject", _strEmailSubject);

		_util.executeCommand(response, "SetSMTPServerAddress", "serverAddress", _strEmailServer);

		//Add message lines into email response
		ArrayList messageLine = _util.GetMutipleLineOfMessage(_strEmailMessage);
		
		// Lines are sent in the order GetMutipleLineOfMessage returns them; an empty list sends no
		// message lines.
		for (int i=0; i<messageLine.size(); i++) {
			String strLine = (String)messageLine.get(i);
						
			_util.executeCommand(response, "AddMessageLine", "messageLine", strLine);
		}

	}

	protected void _setPagingResponse(INaviObject response) {
		_util.executeCommand(response, "SetUseModem", "useModem", _bPagingUseModem);

		// Only the branch chosen by the modem flag is sent; the fields of the other branch stay in
		// memory and never reach the profile.
		if (_bPagingUseModem) {
			_util.executeCommand(response, "SetPhoneNumber", "phoneNumber", _strPagingPhoneNumber);

			_util.executeCommand(response, "SetCallbackNumber", "callbackNumber", _strPagingMessageNumber);

			_util.executeCommand(response, "SetCOMPort", "COMPort", _strPort);

			_util.executeCommand(response, "SetDialCommand", "dialCommand", _strDialCmd);

			_util.executeCommand(response, "SetMessageDelay", "messageDelay", _strMsgDelay);

			_util.executeCommand(response, "SetInitCommand", "initCommand", _strInit);			

		} else {
			_util.executeCommand(response, "SetReceiverAddress", "address", _strPagingTo);
			
			_util.executeCommand(response, "SetCCReceiverAddress", "address", _strPagingCc);
			
			_util.executeCommand(response, "SetFrom", "from", _strPagingFrom);
			
			_util.executeCommand(response, "SetSubject", "subject", _strPagingSubject);
			
			_util.executeCommand(response, "SetSMTPServerAddress", "serverAddress", _strPagingServer);

			//Add message lines into paging response
			ArrayList messageLine = _util.GetMutipleLineOfMessage(_strPagingMessage);
			
			for (int i=0; i<messageLine.size(); i++) {
				String strLine = (String)messageLine.get(i);

				_util.executeCommand(response, "AddMessageLine", "messageLine", strLine);
			}
		}
			
	}
	
	/**
	 * The host goes through the SetOpenviewHost command and the community string through
	 * SetCommunity.
	 */
	protected void _setSnmpResponse(INaviObject response) {
		_util.executeCommand(response, "SetOpenviewHost", "host", _strSnmpHost);
		
		_util.executeCommand(response, "SetCommunity", "community",  _strSnmpCommunity);
	}	
	
// Adds the email home response. Can be overridden
    protected void _addEmailHomeResponse(INaviObject profile, int nMethod, String strName) {
//		find response
		INaviObject response = _util.getResponseByType(profile, nMethod, false);

//		create if fail
		if (response == null) {
			// Created with false as the last argument, matching the false passed to
			// getResponseByType above.
			response = _util.createResponse(profile, nMethod, strName, false);
		}
        
        // modem usage is always false here
        _util.executeCommand(response, "SetUseModem", "userSelection", false);
        
 		// _bPhoneUseModem does not affect this response, because the SetUseModem call above always
 		// sends false.
 		_util.executeCommand(response, "SetFrom", "from", _strPhoneFrom);

		_util.executeCommand(response, "SetTo", "to", _strPhoneTo);
        
        _util.executeCommand(response, "SetCC", "cc", _strPhoneCC);      

		_util.executeCommand(response, "SetSMTPMailServer", "smtpMailServer", _strPhoneServer);

		_util.executeCommand(response, "SetSiteID", "siteID", _strPhoneSiteID);

		_util.executeCommand(response, "SetFirstName", "firstName", _strPhoneCustomerFirst);

		_util.executeCommand(response, "SetLastName", "lastName", _strPhoneCustomerLast);

		_util.executeCommand(response, "SetPhoneNumber", "phoneNumber", _strPhoneNumber);
	
	}

    /**
     * The response is found or created with the user's modem choice. The CIMOM version read from
     * it is stored in _strConnectHomeVersion and sent back as SetPhoneHomeVersion. None of the
     * modem details or the destination list are sent.
     */
    protected void _addConnectHomeResponse(INaviObject profile, int nMethod, String strName) {
//		find response
		INaviObject response = _util.getResponseByType(profile, nMethod, true);
		
//		create if fail
		if (response == null)
			response = _util.createResponse(profile, nMethod, strName, getPhoneUseModem());

        //Add version
        String strVersion = response.getCIMOMVersion();
        // Overwrites any version set earlier, so getConnectHomeVersion returns the version from
        // the last connect-home save.
        setConnectHomeVersion(strVersion);


        //set variables
		_util.executeCommand(response, "SetUseModem", "userSelection", getPhoneUseModem());		
  
		_util.executeCommand(response, "SetPhoneHomeVersion", "phoneHomeVersion", strVersion);							  	
        

	}
    
// Builds the summary text. Can be overridden	
	protected String _getProfileSummary(ArrayList arrayList) {
		// The title and separator are joined here, and the body is built in the writer. The result
		// is title, separator, then the body text.
		String strSummary = _rscMgr.getString("TEMPLATE_SUMMARY_TITLE");
		
		strSummary += _rscMgr.getString("TEMPLATE_SUMMARY_SEPERATOR");

		StringWriter writer = new StringWriter();

		//Write Name
		writer.write(
			_rscMgr.getString("TEMPLATE_SUMMARY_NAME_STR")
				+ " " + _strTemplateName
				+ _rscMgr.getString("DOUBLE_NEW_LINE_STR"));

		//if error code ranges are given, only show them
		int nBound = arrayList != null ? arrayList.size() : 0;
		// Each range is printed as a bracket, the min, a comma, the max and a closing bracket, all
		// taken from resource strings. An element that is not a Range throws ClassCastException.
		if (arrayList != null && nBound > 0) {
			writer.write(
				_rscMgr.getString("CONFIG_SUMMARY_EVENT_CODE_RANGE_STR")
					+ _rscMgr.getString("NEW_LINE_STR"));

			//loop throught all range object
			for (int i = 0; i < nBound; i++) {
				Range r = (Range) arrayList.get(i);
				String min = r.getMinAsString();
				String max = r.getMaxAsString();

				writer.write(
					_rscMgr.getString("LEFT_PARENTHESES_STR")
						+ min
						+ _rscMgr.getString("COMMA_STR")
						+ max
						+ _rscMgr.getString("RIGHT_PARENTESES_STR")
						+ _rscMgr.getString("NEW_LINE_STR"));
			}

		}

		//Email summary
		if (_bEmail) {
			// Each email line is skipped only when its field is null; an empty string still prints
			// the label.
			writer.write(_rscMgr.getString("TEMPLATE_SUMMARY_EMAIL_TITLE"));

			if (_strEmailTo != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_TO_STR")
						+ "  "
						+ _strEmailTo
						+ _rscMgr.getString("NEW_LINE_STR"));

			if (_strEmailCc != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_CC_STR")
						+ "  "
						+ _strEmailCc
						+ _rscMgr.getString("NEW_LINE_STR"));

			if (_strEmailFrom != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_FROM_STR")
						+ "  "
						+ _strEmailFrom
						+ _rscMgr.getString("NEW_LINE_STR"));

			if (_strEmailSubject != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_SUBJECT_STR")
						+ "  "
						+ _strEmailSubject
						+ _rscMgr.getString("NEW_LINE_STR"));

			if (_strEmailServer != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_SERVER_STR")
						+ "  "
						+ _strEmailServer
						+ _rscMgr.getString("NEW_LINE_STR"));

			if (_strEmailMessage != null)
				writer.write(
					"  "
						+ _rscMgr.getString("EMAIL_MESSAGE_STR")
						+ _rscMgr.getString("NEW_LINE_STR")
						+ _strEmailMessage
						+ _rscMgr.getString("NEW_LINE_STR"));

		}

		if (_bPaging) {
			writer.write(_rscMgr.getString("TEMPLATE_SUMMARY_PAGING_TITLE"));

			// Follows the same modem or email choice as _setPagingResponse, so the summary lists
			// only the fields that would be sent.
			if (_bPagingUseModem) {
				if (_strPagingPhoneNumber != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_PHONE_NUMBER_STR")
							+ "  "
							+ _strPagingPhoneNumber
							+ _rscMgr.getString("NEW_LINE_STR"));

                if (_strPagingMessageNumber != null)
                    writer.write(
                        "  "
                            + _rscMgr.getString("PAGING_MESSAGE_NUMBER_STR")
                            + "  "
                            + _strPagingMessageNumber
                            + _rscMgr.getString("NEW_LINE_STR"));

                if (_strPort != null)
                    writer.write(
                        "  "
							+ _rscMgr.getString("PAGING_PORT_STR")
                            + "  "
							+ _strPort
                            + _rscMgr.getString("NEW_LINE_STR"));

                if (_strDialCmd != null)
                    writer.write(
                        "  "
                            + _rscMgr.getString("PAGING_DIAL_CMD_STR")
                            + "  "
                            + _strDialCmd
                            + _rscMgr.getString("NEW_LINE_STR"));

                if (_strMsgDelay != null)
                    writer.write(
                        "  "
                            + _rscMgr.getString("PAGING_MESSAGE_DELAY_STR")
                            + "  "
                            + _strMsgDelay
                            + _rscMgr.getString("NEW_LINE_STR"));

                if (_strInit != null)
                    writer.write(
                        "  "
                            + _rscMgr.getString("PAGING_INIT_CMD_STR")
                            + "  "
                            + _strInit
                            + _rscMgr.getString("NEW_LINE_STR"));

            } else {
				if (_strPagingTo != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_TO_STR")
							+ "  "
							+ _strPagingTo
							+ _rscMgr.getString("NEW_LINE_STR"));

				if (_strPagingCc != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_CC_STR")
							+ "  "
							+ _strPagingCc
							+ _rscMgr.getString("NEW_LINE_STR"));

				if (_strPagingFrom != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_FROM_STR")
							+ "  "
							+ _strPagingFrom
							+ _rscMgr.getString("NEW_LINE_STR"));

				if (_strPagingSubject != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_SUBJECT_STR")
							+ "  "
							+ _strPagingSubject
							+ _rscMgr.getString("NEW_LINE_STR"));

				if (_strPagingServer != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_SERVER_STR")
							+ "  "
							+ _strPagingServer
							+ _rscMgr.getString("NEW_LINE_STR"));

				if (_strPagingMessage != null)
					writer.write(
						"  "
							+ _rscMgr.getString("PAGING_MESSAGE_STR")
							+ _rscMgr.getString("NEW_LINE_STR")
							+ _strPagingMessage
							+ _rscMgr.getString("NEW_LINE_STR"));

			}

		}

		// The SNMP values are printed without null checks; String concatenation shows a null field
		// as the text "null".
		if (_bSNMP) {
			writer.write(_rscMgr.getString("TEMPLATE_SUMMARY_SNMP_TITLE"));
			writer.write(
				"  "
					+ _rscMgr.getString("SNMP_HOST_STR")
					+ "  "
					+ _strSnmpHost
					+ _rscMgr.getString("NEW_LINE_STR"));
			writer.write(
				"  "
					+ _rscMgr.getString("SNMP_COMMUNITY_STR")
					+ "  "
					+ _strSnmpCommunity
					+ _rscMgr.getString("NEW_LINE_STR"));
		}

		// Prints the phone-home fields that _addEmailHomeResponse sends, skipping any that are
		// null.
		if (_bPhone) {
			writer.write(_rscMgr.getString("TEMPLATE_SUMMARY_PHONE_TITLE"));

            if (_strPhoneFrom != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_FROM_STR")
                        + "  "
                        + _strPhoneFrom
                        + _rscMgr.getString("NEW_LINE_STR"));
            
            if (_strPhoneTo != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_TO_STR")
                        + "  "
                        + _strPhoneTo
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneCC != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_CC_STR")
                        + "  "
                        + _strPhoneCC
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneServer != null)
                writer.write(
                    "  "
						+ _rscMgr.getString("PHONE_SERVER_STR")
                        + "  "
						+ _strPhoneServer
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneSiteID != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_SITE_ID_STR")
                        + "  "
                        + _strPhoneSiteID
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneCustomerFirst != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_CUSTOMER_FIRST_STR")
                        + "  "
                        + _strPhoneCustomerFirst
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneCustomerLast != null)
                writer.write(
                    "  "
                        + _rscMgr.getString("PHONE_CUSTOMER_LAST_STR")
                        + "  "
						+ _strPhoneCustomerLast
                        + _rscMgr.getString("NEW_LINE_STR"));

            if (_strPhoneNumber != null)
				writer.write(
					"  "
						+ _rscMgr.getString("PHONE_SERIAL_STR")
						+ "  "
						+ _strPhoneNumber
						+ _rscMgr.getString("NEW_LINE_STR"));
		}
        
        //ConnectEMC Summary
        if (_bConnectHome) {
            writer.write(_rscMgr.getString("TEMPLATE_SUMMARY_CONNECT_HOME_TITLE"));

            // When _bPre64 is true, a single modem line replaces all the connect-home details
            // below.
            if (_bPre64)
                writer.write("  "+
					_rscMgr.getString("PHONE_USING_MODEM_STR")+
					_rscMgr.getString("NEW_LINE_STR"));
            else {
                if (_modemNum != null)
                    writer.write("  "+
						_rscMgr.getString("LABEL_MODEM_NUMBER_STR")+
                        "  "+_modemNum+
                        _rscMgr.getString("NEW_LINE_STR"));
                    
                if (_comPort != null)
                    writer.write("  "+
						_rscMgr.getString("LABEL_COM_PORT_STR")+
                        "  "+_comPort+
                        _rscMgr.getString("NEW_LINE_STR"));

                if (_modemType != null)
                    writer.write("  "+
                        _rscMgr.getString("LABEL_MODEM_TYPE_STR")+
                        "  "+_modemType+
                        _rscMgr.getString("NEW_LINE_STR"));

                if (_resetStr != null)
                    writer.write("  "+
                        _rscMgr.getString("LABEL_RESET_STRING_STR")+
                        "  "+_resetStr+
                        _rscMgr.getString("NEW_LINE_STR"));
                    
                // The shared line is printed only when a modem number is set, showing the resource
                // Yes or No string according to _isShared.
                if (_modemNum != null)
                    if (_isShared)
                        writer.write("  "+
                            _rscMgr.getString("LABEL_SHARED_STR")+
                            "  "+_rscMgr.getString("YES_STR")+
                            _rscMgr.getString("NEW_LINE_STR"));
                        
                    else
						writer.write("  "+
                            _rscMgr.getString("LABEL_SHARED_STR")+
                            "  "+_rscMgr.getString("NO_STR")+
                            _rscMgr.getString("NEW_LINE_STR"));
                        
                // list holds destination/method pairs
                if (_destMethList != null) {
                    // The list must have an even size. For example, ["a","b","c","d"] prints two
                    // lines, while an odd size makes the second get go past the end and throw.
                    String dest = null;
                    String method = null;
                    int sz = _destMethList.size();
                    int i = 0;
                    while (i < sz) {
                        dest = (String)_destMethList.get(i++);
                        method = (String)_destMethList.get(i++);
                        // Each destination and its method share one output line, separated by
                        // tabs.
                        writer.write("  "+
                            _rscMgr.getString("LABEL_DESTINATION")+
                            "  "+dest+"\t\t");
                        writer.write("  "+
                            _rscMgr.getString("LABEL_METHOD")+
                            "  "+method+
                            _rscMgr.getString("NEW_LINE_STR"));
                            
                    }
                
                }
            }
        }
        
		// A final blank line ends the body before it is joined to the title and separator.
		writer.write(_rscMgr.getString("NEW_LINE_STR"));

		return strSummary + writer.getBuffer().toString();
	}
    
// Adds event descriptions to the template. Can be overridden	
	public void addEventDescription(INaviObject profile)  {
		// Checked and unchecked errors are rethrown as RuntimeException, so this method declares
		// no exceptions. saveTemplate's generic catch turns them into false.
		try {
			//get event errocodes
			ArrayList errorcodes = _getErrorcodeRanges();
			
			// With no ranges, nothing is written. For a profile whose descriptions were just
			// removed, this leaves it with no event descriptions.
			if (errorcodes == null || errorcodes.size() == 0) 
				return;

			// The template revision is passed on so the descriptions are written in the format
			// that revision expects.
			_util.addEventDescription(profile, errorcodes, _nTplRev);

		} catch (NaviAPIException e) {
		    e.printStackTrace();
		    throw new RuntimeException(e);
		} catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e);
		}
	}

	//hook for subclasses to add further responses
	public void addCustomResponsesToProfile(INaviObject profile) {
		// Does nothing here. addResponses calls it last, after all the built-in responses.
		return;
	}
	
	//Get template summary
	public String getProfileSummary() {
		// Ranges are recomputed on every call, so the summary reflects the current flags,
		// severities and thresholds.
		ArrayList errorcodes = _getErrorcodeRanges();
		

		return _getProfileSummary(errorcodes);
	}
	
	public ArrayList getErrorCodeRanges() {
		return _errorCodeRanges;
	}
	
	public void setErrorCodeRanges(ArrayList arInput) {
		// Replaces the stored list reference. It is only used while _bUseExplicitEvent is true.
		_errorCodeRanges = arInput;	
	}
	//explicit event list flag
	public boolean isExplicitEvent() {
		return _bUseExplicitEvent;
	}
	
	public void setExplicitEventState(boolean bInput) {
		_bUseExplicitEvent = bInput;
	}
	
	//how an existing template should be handled
	public int getHandleTemplateType() {
		
		return _nTypeHandleTemplate;
	}
	
	public void setHandleTemplateType(int nInput) {
		_nTypeHandleTemplate = nInput;
	}

	//set/get confirm
	public boolean getConfirmState() {
		return _bConfirm;			
	}

	public void setConfirmState(boolean bInput) {
		_bConfirm = bInput;
	}

	public int getDialogType() {
		return _nDialogType;
	}
	
//response names entered by the user
	public void setEmailName(String strName){
	    _strEmailName = strName;
	}
	
	public String getEmailName() {
	    return _strEmailName;
	}

	public void setPagingName(String strName){
	    _strPagingName = strName;
	}
	
	public String getPagingName() {
	    return _strPagingName;
	}
	
	public void setSnmpName(String strName){
	    _strSnmpName = strName;
	}
	
	public String getSnmpName() {
	    return _strSnmpName;
	}

	public void setPhoneName(String strName){
	    _strPhoneName = strName;
	}
	
	public String getPhoneName() {
	    return _strPhoneName;
	}	
	
	public void setGroupThresholdList(ArrayList arInput) {
		// Passed with the severity list to ErrorCodeUtil.getRanges when event groups are chosen by
		// flag.
		_groupThresholdList = arInput;
	}
	
	public ArrayList getGroupThresholdList(){
		return _groupThresholdList;
	}

	//Set/get template version
	public void setTemplateVersion(int nInput) {
		// The revision controls the revision-1 phone-home check, the ErrorCodeUtil conversion, the
		// SetVersion command and the event-description format.
		_nTplRev = nInput;
	}
	
	public int getTemplateVersion () {
		return _nTplRev;
	}

	public void setWizardNavigator (WizardNavigator nav) {
		_nav = nav;
	}
	
	@Override
	public WizardNavigator getWizardNavigator() {
		return _nav;	
	}

//set internal response Detail for phone home
	public void SetPhoneModemNum(String str) {
		// These connect-home detail setters only feed the summary; _addConnectHomeResponse does
		// not send them.
		_modemNum = str;		
	}
	
	public void SetPhoneComPort(String str) {
		_comPort = str;		
	}
	
	public void SetPhoneIsShared(boolean b) {
		_isShared = b;
	}
	
	public void SetPhoneModemType(String str) {
		_modemType = str;
	}
	
	public void SetPhoneResetStr(String str) {
		_resetStr = str;
	}
	
	public void SetPhoneConnBackIP(String str) {
		_connBackIP = str;
	}
	
	public void SetPhoneDestMethList(ArrayList al) {
		// Expects the alternating destination and method layout that the summary reads in pairs.
		_destMethList = al;
	}
	
	public void setPhonePre64Flag(boolean b) {
		// Only read by the summary, where true collapses the connect-home details to a single
		// modem line.
		_bPre64 = b;
	}
	
	public String GetPhoneModemNum() {
		return _modemNum;
    }
    
	public String GetPhoneComPort() {
		return _comPort;
    }
    
	public boolean GetPhoneIsShared() {
		return _isShared;
    }
    
	public String GetPhoneModemType() {
		return _modemType;
    }
    
	public String GetPhoneResetStr() {
		return _resetStr;
    }
    
	public String GetPhoneConnBackIP() {
		return _connBackIP;
    }
    
	public ArrayList GetPhoneDestMethList() {
		return _destMethList;
    }
	
	public boolean getPhonePre64Flag() {
		return _bPre64;
	}
	
	public boolean getEMCConnectHome() {
	    return _bConnectHome;
	}
	
	public void setEMCConnectHome(boolean bInput) {
	    _bConnectHome = bInput;
	}
    
	public void setConnectHomeName(String strName){
	    _strConnectHomeName = strName;
	}
	
	public String getConnectHomeName() {
	    return _strConnectHomeName;
	}
	

	public boolean IsCimomAtLeast(String strVersionTobeCheckAgainst) {
        // Uses a new EmUtil instead of _util. The overload below checks a given profile through
        // _versionManager instead.
        EmUtil util = new EmUtil();
		return util.IsCimomAtLeast(strVersionTobeCheckAgainst);
	}
	
	public boolean IsCimomAtLeast(INaviObject profile, String strVersionTobeCheckAgainst) {
	    return _versionManager.IsCimomAtLeastVersion(profile, strVersionTobeCheckAgainst);
	}
	
	//ConnectEmc Notifications
	public ConnectEMCNotifications getConnectEMCNotifications(){
		return _notifications;
	}
	
	public void setConnectEMCNotifications(ConnectEMCNotifications notification) {
		_notifications = notification;
	}
	
} //End EmData
