/*
 * Works out a support partner type for the system in the current scope and stores it in the
 * support section service. performAction runs on a named background runnable. If the stored type
 * is Unknown, it logs in, or reuses a session under 30 minutes old. It then finds a service domain
 * by following redirects, posts the scope's serial number as XML to an entitlement endpoint, and
 * maps the returned status to a partner type. Otherwise it sets the type back to Unknown. Instance
 * fields keep the network client, login service, session cookie and last login time between calls.
 */
package com.emc.navisphere.support;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog.PowerlinkLoginHelper;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.networkclient.JNfxNetworkClient;
import com.emc.navisphere.service.svccommon.networkclient.JNfxRequestObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxWebCookie;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;
import com.emc.services.supportsectionservice.IFxSupportSectionService;

import java.io.InputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SupportAction implements IFxActionHandler {

	// Entitlement query constants
	//
	private static String _ENTITLEMENT_ENDPOINT = "/contractRestApp/contract/serialnumberstatus";
	/**
	 * Start URL for the redirect chain that getUEMConnectDomain follows to find the service
	 * domain.
	 */
	private static String _UEMCONNECTURL = "http://redirector.example"; //used to obtain the authorized UEMConnect domain URL
	private static String _SUPPORTURL = "https://portal.example";
	/**
	 * MessageFormat replaces {0} with the scope's serial number to build the POST body.
	 */
	String _entitlementServiceContent = "<productSerial><serialNumber>{0}</serialNumber></productSerial>";
	private static String _METHOD_NAME = "serialNumberStatusBean";
	/**
	 * Time of the last successful login in milliseconds. The starting value 0 makes the first
	 * 30-minute check fail, so the first query always shows the login dialog.
	 */
	private long _lastLoginTimestamp = 0;
	private PowerlinkServices _ps = null;

	// Entitlement return values
	//
	private static final int _UNKNOWN_ENTITLEMENT = 1;
	private static final int _PARTNER_ENTITLEMENT = 2;
	private static final int _UNREGISTERED_ENTITLEMENT = 3;
	private static final int _UNVALIDATED_ENTITLEMENT = 4;
	/**
	 * The only code read from the response. Any other statusId text gives a partner result. The
	 * codes 1 to 4 are local and never come from the service.
	 */
	private static final int _EMC_ENTITLEMENT = 10000; //status id returned by the entitlement web service

	// Logger
	IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	// Network client objects
	private JNfxNetworkClient _jnfxNetworkClient = null;
	private JNfxWebCookie _cookie = new JNfxWebCookie();
	private static final String BUNDLE = "com.emc.navisphere.support.resources.supporthandler";
	private static final String PERSISTENCE_KEY = "SUPPORT_VERSION";

	/**
	 * Alternates on each call: an Unknown stored type triggers a full query, and any other type is
	 * reset to Unknown. If the section service is missing, nothing is stored.
	 */
	public void performAction(IFxActionSource actionSource[]) {
		(new FxCoreNamedRunnable("SupportAction:performAction") {
			public void run() {
				IFxSupportSectionService.PartnerType newPartnerType = IFxSupportSectionService.PartnerType.Unknown;
				IFxSupportSectionService.PartnerType partnerType = null;
				IFxSupportSectionService supportSectionService = FxServiceFactory.getService(IFxSupportSectionService.class);

				if (supportSectionService != null) {
					if (IFxSupportSectionService.PartnerType.Unknown == supportSectionService.getPartnerType()) {
						partnerType = _queryPartnerType();
					} else {
						partnerType = _resetPartnerType();
					}
					supportSectionService.setPartnerType(partnerType);
				}
			}
		}).execute();
	}

	/**
	 *
	 * getDisplayEffectMask -- returns the display effect mask for the action
	 *
	 */
	public int getDisplayEffectMask(IFxActionSource actionSource[]) {
		int stateMask = 0;

		IFxSupportSectionService supportSectionService = FxServiceFactory.getService(IFxSupportSectionService.class);

		if (null != supportSectionService) {
			// Returns 3 when the support section service is available and 0 otherwise.
			stateMask = 3;
		}

		return stateMask;
	}


	private IFxSupportSectionService.PartnerType _queryPartnerType() {
		IFxSupportSectionService.PartnerType partnerType = IFxSupportSectionService.PartnerType.Unknown;
		int entitlementNumber = _UNKNOWN_ENTITLEMENT;

		try {
			entitlementNumber = getEntitlementValue();
			
			// Only the unvalidated result shows the error box. A declined login returns the
			// unknown code and passes silently.
			if (entitlementNumber == _UNVALIDATED_ENTITLEMENT) {
				JNfxResourceManager resourceManager = new JNfxResourceManager(BUNDLE);
				JNfxMessageBox.showErrorMessage(resourceManager.getString("SUPPORT_STR_RETRIEVE_ENTITLEMENT_ERROR_MSG"),
						  						resourceManager.getString("SUPPORT_STR_RETRIEVE_ENTITLEMENT_ERROR_TITLE"));
			}

			partnerType = identifyPartnerType(entitlementNumber);
		} catch (Exception e) {
			// Any exception here leaves the result as Unknown.
			_logger.log(FxCoreLevel.ERROR, "Exception in SupportAction._queryPartnerType()", e);
		}
		
		return partnerType;
	}

	private IFxSupportSectionService.PartnerType _resetPartnerType() {
		// Always yields Unknown. The wait cursor is turned on and then off around it.
		FxHourGlassService.setWaitCursor(true);
		
		IFxSupportSectionService.PartnerType partnerType = IFxSupportSectionService.PartnerType.Unknown;

		FxHourGlassService.setWaitCursor(false);
		
		return partnerType;
	}

	public int getEntitlementValue() {
		int retVal = _UNKNOWN_ENTITLEMENT;
		String supportContract = "";
		
		try {
			_jnfxNetworkClient = JNfxNetworkClient.getInstance();
			_ps = PowerlinkServices.getInstance();

			//check for cookie and a login within the last 30 minutes
			boolean loginsuccess = false;
			int counter = 0;
			long loginTimestamp = System.currentTimeMillis();
			// Reuses the session only when the session cookie exists and fewer than 1800000 ms (30
			// minutes) have passed. For example, a login 1,000,000 ms ago is reused, while one
			// 2,000,000 ms ago opens the dialog again.
			if (_ps.getCookie().isCookiePresent("ngssosession") && 
				(loginTimestamp - _lastLoginTimestamp < 1800000)) {
				loginsuccess = true;
				_logger.log(FxCoreLevel.DEBUG, "SupportAction.getEntitlementValue() the user has authenticated with login.example within the last 30 minutes. New login is not required.");
				
			} else {
				loginsuccess = PowerlinkLoginHelper.showLoginDialog(_ps);
				if (loginsuccess) { // only record successful logins
					// Records the time taken before the dialog opened, not when it closed.
					_lastLoginTimestamp = loginTimestamp;
				}
			}
			if (loginsuccess == false) {
				// A cancelled or failed login stops here without any network request.
				return _UNKNOWN_ENTITLEMENT;
			}
			
			_cookie = _ps.getCookie();
			
			//get UEMConnect domain
			String uemconnectDomain = getUEMConnectDomain(_cookie);
			// Falls back to the fixed support URL when the redirect lookup fails or finds no
			// redirect.
			if (uemconnectDomain == null) { //couldn't find UEMConnect domain
				uemconnectDomain = _SUPPORTURL; //default to the support URL
			}
			
			String qedURL = uemconnectDomain + _ENTITLEMENT_ENDPOINT;

			//add serial number to the request body
			String serialnum = getSerialNumber();
			String requestbody = MessageFormat.format(_entitlementServiceContent, serialnum);
			
			JNfxRequestObject webRequestObj = new JNfxRequestObject(qedURL, "POST", requestbody);
			webRequestObj.setCookie(_cookie);
			
			JNfxHTTPHeaderGroup headergroup = new JNfxHTTPHeaderGroup();
			headergroup.setHeaderField("Content-Type", "application/xml; charset=utf-8", false);
			
			webRequestObj.setJNfxHTTPHeaderGroup(headergroup);
			_jnfxNetworkClient.setOverridePostContentType(true);
			
			InputStream respInputStream = _jnfxNetworkClient.invokeWebRequest(webRequestObj).getInputStream();
			JNfxDOMParser domParser = new JNfxDOMParser(respInputStream); // initialize the DOM
			Document dom = domParser.getDocument();
			Node rootNode = null;

			// A null document leaves rootNode null, which is logged and reported as unvalidated
			// below.
			if (null != dom) {
				Node topLevelNode = domParser.getDocument().getFirstChild();
				rootNode = topLevelNode;
			}

			if (rootNode == null) {
				_logger.log(FxCoreLevel.ERROR, "SupportAction.getEntitlementValue() received an invalid response from the webservice");
				retVal = _UNVALIDATED_ENTITLEMENT;
			} else {
				// Walks root, then serialNumberStatusBean, then statusId, matching direct children
				// by name. If any step is missing, curr ends up null. For a response of root,
				// serialNumberStatusBean, statusId holding 10000, curr ends on the statusId node.
				String[] nodeNames = {_METHOD_NAME, "statusId"};
				
				Node curr = rootNode;
				NodeList currChildNodes = rootNode.getChildNodes();
				for (int i = 0; i < nodeNames.length; i++) {
					curr = _getNodeFromList(currChildNodes, nodeNames[i]);
					if (curr == null) {
						break;
					} else {
						currChildNodes = curr.getChildNodes();
					}
				}
				
				String supportcontractID = "";
				String str = "";
				
				if (curr != null) { //means that a supportcontractId was found
					supportcontractID = curr.getTextContent();
					// Exact text comparison with "10000", so text with surrounding whitespace is
					// treated as a partner result.
					if (supportcontractID.equals("" + _EMC_ENTITLEMENT)) {
						retVal = _EMC_ENTITLEMENT;
						str = "The system is EMC supported.";
					} else {
						retVal = _PARTNER_ENTITLEMENT;
						str = "The system is Partner supported.";
					}
				} else { //no supportcontractid found in XML
					// A missing statusId path counts as unregistered rather than as an error.
					supportcontractID = "blank";
					retVal = _UNREGISTERED_ENTITLEMENT;
					str = "The system is unregistered.";
				}
				
				_logger.log(FxCoreLevel.DEBUG, "SupportAction.getEntitlementValue() response from the webservice is " + supportcontractID + ". " + str);
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Exception in SupportAction.getEntitlementValue()", e);
			// Any failure in login, the network or parsing becomes unvalidated, which makes
			// _queryPartnerType show its error box.
			retVal = _UNVALIDATED_ENTITLEMENT;
		}
		
		return retVal;
	}

	/**
	 * Maps 1 to Unknown, 2 and 3 to the same partner constant, 10000 to its own constant, and 4 or
	 * any other value to Other.
	 */
	private IFxSupportSectionService.PartnerType identifyPartnerType(int entitlementNumber) {
		IFxSupportSectionService.PartnerType partnerType = IFxSupportSectionService.PartnerType.Unknown;

		switch (entitlementNumber) {
			case _UNKNOWN_ENTITLEMENT:
				partnerType = IFxSupportSectionService.PartnerType.Unknown;
				break;

			case _PARTNER_ENTITLEMENT:
				partnerType = IFxSupportSectionService.PartnerType.Dell;
				break;

			case _EMC_ENTITLEMENT:
				partnerType = IFxSupportSectionService.PartnerType.EMC;
				break;
				
			case _UNVALIDATED_ENTITLEMENT:
				partnerType = IFxSupportSectionService.PartnerType.Other;
				break;
				
			case _UNREGISTERED_ENTITLEMENT:
				partnerType = IFxSupportSectionService.PartnerType.Dell;
				break;

			default:
				partnerType = IFxSupportSectionService.PartnerType.Other;
				break;
		}

		return partnerType;
	}
	
	private String getSerialNumber() {
		String serialNumStr = "";
		
		// Looked up by service name. The current scope's SCOPE_ID property is used as the serial
		// number, and it stays empty when the service is absent.
		IFxScopeService _scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
		if (_scopeService != null) {
			serialNumStr = (String) _scopeService.getCurrentScope().getPropertyValue("SCOPE_ID");
		}
		
		return serialNumStr;
	}

	/**
	 * finds the first node in @nodelist whose name matches @findMeFirst (case-insensitive)
	 *
	 * @param nodelist
	 * @param findMeFirst
	 * @return the matching node, or null if there is none
	 * @throws Exception
	 */
	private Node _getNodeFromList(NodeList nodelist, String findMeFirst) throws Exception {
		Node returnNode = null;
		// Searches only direct children and returns the first case-insensitive match on the
		// trimmed name.
		for (int i = 0; i < nodelist.getLength(); i++) {
			Node n = nodelist.item(i);
			String nodeName = n.getNodeName();
			if (nodeName.equalsIgnoreCase(findMeFirst.trim())) {
				returnNode = n;
				break;
			}
		}
		return returnNode;
	}

	/*
	 * gets the auth'd UEMConnect domain
	 */
	public String getUEMConnectDomain() { //use when there is no current valid session
		// Passes null, so the request carries a new empty cookie and the first redirect is chosen.
		return getUEMConnectDomain(null);
	}
	
	/*
	 * gets the auth'd UEMConnect domain based on the @cookie info
	 */
	public String getUEMConnectDomain(JNfxWebCookie cookie) { //use when there is an existing valid session
		String uemconnectDomain = null;
		ArrayList redirectList = null;
		
		try {
			_jnfxNetworkClient = JNfxNetworkClient.getInstance();
			
			JNfxRequestObject webRequestObj = new JNfxRequestObject(_UEMCONNECTURL, "GET");
			
			if (cookie != null) {
				webRequestObj.setCookie(cookie);
			} else {
				webRequestObj.setCookie(new JNfxWebCookie());
			}
			
			// The code treats index 0 as the requested URL itself, so a size above 1 means at
			// least one redirect happened.
			redirectList = _jnfxNetworkClient.invokeWebRequest(webRequestObj).getRedirectedToList();
			
			if (redirectList == null) {
				_logger.log(FxCoreLevel.WARNING, "SupportAction.getUEMConnectDomain() did not get redirected.");
				return null;
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Exception in SupportAction.getUEMConnectDomain()", e);
			return null;
		}
		
		_logger.log(FxCoreLevel.DEBUG, "SupportAction.getUEMConnectDomain() redirect list: " + redirectList.toString());
		
		if (redirectList.size() > 1) { //there was a redirect
			if (cookie != null) {
				// With a session cookie the last hop is used, since it reflects the signed-in
				// destination. Without one, the first hop after the start URL is used.
				uemconnectDomain = (String) redirectList.get(redirectList.size()-1); //use last redirect if you passed cookies
			} else {
				uemconnectDomain = (String) redirectList.get(1); //use first redirect
			}

			//chop off the path
			int slashIndex = uemconnectDomain.indexOf('/', 10);
			
			if (slashIndex == -1) { //no '/' after the scheme and host part
				_logger.log(FxCoreLevel.DEBUG, "SupportAction.getUEMConnectDomain() no '/' at or after character 10");
			} else {
				uemconnectDomain = uemconnectDomain.substring(0, slashIndex);
			}
		} else { //no redirect!
			_logger.log(FxCoreLevel.WARNING, "SupportAction.getUEMConnectDomain() did not get redirected.");
			return null;
		}
		
		_logger.log(FxCoreLevel.DEBUG, "SupportAction.getUEMConnectDomain() returned domain is: " + uemconnectDomain);
		
		return uemconnectDomain;
	}
	
	/**
	 * On the first call it stores Version32_Inyo but still returns Unspecified; later calls return
	 * the stored value. Stored data of any other class also gives Unspecified.
	 */
	public SupportVersion getPersistedSupportVersion() {
		SupportVersion supportVersion = SupportVersion.Unspecified;

		IFxSectionPersistenceService persistenceService = (IFxSectionPersistenceService) FxServiceFactory.getService("SectionPersistenceService");
		if (null != persistenceService) {
			Serializable serializableData = persistenceService.getProfileObject(PERSISTENCE_KEY);

			if (null == serializableData) {
				// nothing persisted yet, persist default support version
				persistenceService.setProfileObject(PERSISTENCE_KEY, new SupportVersionSerialized(SupportVersion.Version32_Inyo));
				supportVersion = SupportVersion.Unspecified;
			} else if (serializableData instanceof SupportVersionSerialized){
				supportVersion = ((SupportVersionSerialized)serializableData).getType();
			}
		}

		return supportVersion;
	}

	/**
	 * A fixed serialVersionUID keeps previously stored profile objects readable by this class.
	 */
	private static final class SupportVersionSerialized implements Serializable {
		private static final long serialVersionUID = 2317633493872594051L;
		private SupportVersion _version = SupportVersion.Unspecified;

		public SupportVersionSerialized(final SupportVersion version) {
			this._version = version;
		}

		public SupportVersion getType() {
			return _version;
		}
	}
}
