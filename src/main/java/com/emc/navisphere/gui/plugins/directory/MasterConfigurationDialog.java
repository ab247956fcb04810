/*
 * Dialog that lets the user choose a new master for the domain and then promotes it through a CIM
 * method call. onInit builds the MasterConfigurationPanel, which supplies the chosen address, port
 * and version; onApply and onOk both run _confirmModification and call _applyChanges only if it
 * returns true. The outcome reaches the caller through the shared _result Vector: onOk replaces
 * its contents, while onCancel and onClose add false only when it is still empty.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.text.MessageFormat;
import java.util.Vector;

public class MasterConfigurationDialog extends JNfxDialog {

    private MasterConfigurationPanel _masterConfigurationPanel = null;
    /**
     * Set by _confirmModification on every refusal path except an empty confirmation message; onOk
     * reads it to force a false result and then clears it.
     */
    private boolean _userResponseToMessage = false;

    private JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private String _strNewLine = "";

    /**
     * Passed unchanged to MasterConfigurationPanel in onInit.
     */
    private String[] _excludedIPs = null;
    
    /**
     * holds a reference to a Vector object supplied by caller, and will be
     * initialized with the result of the method, i.e. true or false
     */
    private Vector<Boolean> _result = null;

    /**
     * Leaves _excludedIPs and _result null, so no result is reported back to any caller.
     */
    public MasterConfigurationDialog() {

    }

    public MasterConfigurationDialog(String[] excludedIPs, Vector<Boolean> result) {
        super();

        _excludedIPs = excludedIPs;

        _result = result;
    }

    private void jbInit() throws Exception {
        this.onInit();
    }

    /**
     * Creates the resource manager and panel that every later handler uses, so it must run before
     * onRequestData, onReceivedData, onApply or onOk.
     */
    public void onInit() {
        // Get resource string manager
        _rscMgr = new JNfxResourceManager("Directory");

        _strNewLine = System.getProperty("line.separator");

        // Set title and icon
        this.setTitle(_rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
        this.setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));

        // Pass the type of panel needed
        this._masterConfigurationPanel = new MasterConfigurationPanel(this, _excludedIPs);
        if (null != this._masterConfigurationPanel) {
            addPanel(this._masterConfigurationPanel);
        }
        this.setButtonLocation("South");
        this.showButtons(11);
        setModifiedFlag(true);
    }

    public void onRequestData() {
        _masterConfigurationPanel.populate();
    }

    public void onReceivedData() {
        //Set the F1 help link
        this.setF1HelpLink(_rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_HELP_ID"));
    }

    public boolean onApply() {
        boolean result = false;
        if (true == _confirmModification()) {
            result = _applyChanges();
        }

        return result;
    }

    private boolean _confirmModification() {
        boolean result = false;
        String confirmMessage = "";

        String newMasterCIMOMVersion = this._masterConfigurationPanel.getNewMasterCIMOMVersion();

        //Validate the firmware is supported
        if (!_versionManager.frameworkSupportsCIMOM(newMasterCIMOMVersion)) {
            //tell the user that the version is not supported
            _confirmUnsupportedVersion(DirectoryUtils.createServerVersionInfoString(_masterConfigurationPanel.getNewMastersIPAddress(), newMasterCIMOMVersion));
            this._userResponseToMessage = true;
            return result = false;
        }

        //Catch all Layered Software Conditions Here
        if (this._masterConfigurationPanel.isPiranhaMultiSystemDomain()) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_MASTER_IS_PIRAHNA"),
                                            _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
            this._userResponseToMessage = true;
            return result = false;
        }

        // A failure while building the text refuses without showing any message, but the flag is
        // still set.
        try {
            confirmMessage = this._masterConfigurationPanel.buildConfirmationString();
        } catch (Exception e) {
            this._userResponseToMessage = true;
            return result = false;
        }

        // A non-empty message confirmed with return code 16 yields true; any other code keeps the
        // dialog modified and yields false. An empty message clears the modified flag and yields
        // false without setting _userResponseToMessage.
        if (confirmMessage.length() > 0) {
            if (16 ==
                JNfxMessageBox.showConfirmationMessage(confirmMessage,
                                                       _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"))) {
                result = true;
            } else {
                setModifiedFlag(true);
                this._userResponseToMessage = true;

                return result = false;
            }
        } else {
            setModifiedFlag(false);
            result = false;
        }

        return result;
    }

    /**
     * Make the selected system the master of the domain
     * promoteSystemToMaster(String dN)
     * @return boolean indicating success or failure
     */
    private boolean _applyChanges() {
        boolean success = false;

        // System address, could be IP or Fully qualified name
        String masterIpAddress = "";

        Object[] tempArgs;
        String strConfirm = "";
        String strError = "";
        String[] urls = null;
        String newMastersSecurePort = "";
        
        try {
			INaviAPI naviAPI = CIMAPI.getInstance();
			JNfxRunEnvironment env = JNfxRunEnvironment.getInstance();
			// In RSC mode the target is the active CIMOM of the first domain member, and
			// masterIpAddress stays empty, so the address in later messages is blank. Otherwise
			// the URL is built from the panel's address and secure port.
			if (true == JNfxRunEnvironment.isRscMode()) {
				ICimomCluster[] cimomMembers = NaviDomain.getNaviDomainMembers();
				if(cimomMembers.length==0){
					strError = _rscMgr.getString("SELECT_MASTER_ERROR_SUBSTRING7");
					JNfxMessageBox.showErrorMessage(strError, _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
					return false;
				}
				masterIpAddress = "";
				newMastersSecurePort = "";
				urls = new String[]{cimomMembers[0].getActiveCimom().getSecureURLasString()};
			} else {
				masterIpAddress = this._masterConfigurationPanel.getNewMastersIPAddress();
				newMastersSecurePort = this._masterConfigurationPanel.getNewMasterSecurePort();
				// An empty port shows a message and aborts before any network call.
				if (newMastersSecurePort.length() <= 0){
					String strMSG = _rscMgr.getString("SELECT_MASTER_INVALID_PORT");
					MessageFormat mfNotSL = new MessageFormat(strMSG);
					Object[] args = {masterIpAddress};
					strConfirm = mfNotSL.format(args);
					JNfxMessageBox.showMessage(strConfirm, _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
					return false;
				}
				urls = new String[]{"http://" + masterIpAddress + ":" + newMastersSecurePort};
			}

			// make sure that the new master supports LDAP

			boolean isldapOperationsAllowed = DirectoryUtils.isLDAPOperationsAllowed(_masterConfigurationPanel.getNewMastersIPAddress());
			// The LDAP check always uses the panel's address, even in RSC mode; a false result
			// aborts the promotion.
			if (false == isldapOperationsAllowed) {
			    JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_MASTER_IS_NONLDAP"),
			                                    _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
			    return false;
			}

		
			// Looks up the metadata service on the chosen URL; only the first instance returned is
			// used.
			INaviValue[] values = naviAPI.enumerateInstances("NaviDir_MetaDataService", null,urls);

			INaviObject[] naviObjects = null;
			INaviObject naviObject = null;
			naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
			if (null != naviObjects && naviObjects.length > 0) {
				naviObject = naviObjects[0];
				if (null != naviObject) {
					INaviActualParameter inParams[] = {};
					ParamArrayList outputParams = new ParamArrayList();
					// The method is invoked on urls[0] with "/cimom" appended and no input
					// parameters.
					INaviValue value = naviAPI.executeMethod(urls[0]+ "/cimom", naviObject.getInstanceName(),"promoteSystemToMaster", inParams, outputParams);
	
					// Success needs a non-null, non-atomic return whose success property is true.
					// Any other result goes to the error branch, which translates the returned
					// value into the error text.
					if (null != value && value.getType().isAtomic() == false
							&& value.getAsObject().getPropertyByName("success").getValue().getAsBool()) {
						// The specified system has been successfully made the master of the domain
						strConfirm = _rscMgr.getString("SELECT_MASTER_SUCCESS_SUBSTRING2");
						MessageFormat mfNotSL = new MessageFormat(strConfirm);
						String domainName = this._getDomainName();
						Object[] args = { masterIpAddress, domainName };
						strConfirm = mfNotSL.format(args);
						// The panel learns the new master address only after a confirmed success.
						this._masterConfigurationPanel
								.setMasterIPAddress(masterIpAddress);
	
						JNfxMessageBox.showMessage(strConfirm, _rscMgr
								.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
						success = true;
	
					}
					else{
						String[] errorMessage = new String[1];
						JNfxMessageBox.getTranslationErrorString(value, false, errorMessage);

						strError = _rscMgr.getString("SELECT_MASTER_ERROR_SUBSTRING5");
						MessageFormat mfNotSL = new MessageFormat(strError);
						Object[] args = {masterIpAddress, errorMessage[0]};
						strError = mfNotSL.format(args);
						JNfxMessageBox.showErrorMessage(strError, _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
						
						return false;
					}
				} else {
					// A null first entry gives the same not-found message as an empty lookup
					// result.
					strError = _rscMgr.getString("SELECT_MASTER_ERROR_SUBSTRING4");
					MessageFormat mfNotSL = new MessageFormat(strError);
					tempArgs = new Object[]{masterIpAddress};
					strError = mfNotSL.format(tempArgs);
					
					JNfxMessageBox.showErrorMessage(strError, _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
	
					return false;
				}
			} else {
				strError = _rscMgr.getString("SELECT_MASTER_ERROR_SUBSTRING4");
				MessageFormat mfNotSL = new MessageFormat(strError);
				tempArgs = new Object[]{masterIpAddress};
				strError = mfNotSL.format(tempArgs);
	
				JNfxMessageBox.showErrorMessage(strError, _rscMgr
						.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
	
				return false;
			}

        } catch (NaviAPIException nae) {
            // Only NaviAPIException is caught here; any other exception passes on to the caller of
            // onApply or onOk.
            nae.printStackTrace();
		    strError = _rscMgr.getString("SELECT_MASTER_ERROR_EXCEPTION");
            JNfxMessageBox.showErrorMessage(strError, _rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
            return false;
        }
		
        return success;
    }

    /**
     * Reads domainName from the first NaviDir_DomainInfo instance, with no URL given; returns an
     * empty string when there is none or the call throws NaviAPIException.
     */
    private String _getDomainName() {
        INaviAPI naviAPI = CIMAPI.getInstance();
        String domainName = "";
        try {
            INaviValue[] value = naviAPI.enumerateInstances("NaviDir_DomainInfo",
                    null);
            INaviObject[] naviObjects = CIMAPI
                    .NaviValuesToNaviObjects(value);
            if (null != naviObjects && naviObjects.length > 0) {
                domainName = naviObjects[0].getPropertyByName("domainName")
                        .getValue().getAsString();
            }
        } catch (NaviAPIException nae) {
            nae.printStackTrace();
        }
        return domainName;
    }
    
    /**
     * Records a false result if none has been set yet.
     */
    public void onCancel() {
    	// Adds false only if nothing was recorded yet, so a result already stored by onOk is kept.
    	if (null != _result) {
    		if (0 == _result.size())
    			_result.add(Boolean.valueOf(false));
    	}

        this._masterConfigurationPanel.onClose();
    	super.onCancel();
    }

    public boolean onClose() {
    	if (null != _result) {
    		if (0 == _result.size())
    			_result.add(Boolean.valueOf(false));
    	}

        this._masterConfigurationPanel.onClose();
    	return super.onClose();
    }
    
    /**
     * The panel is closed before confirmation runs. When the confirmation string is empty,
     * _confirmModification returns false without setting the flag, so result stays true and true
     * is reported.
     */
    public boolean onOk() {
        boolean result = true;

        this._masterConfigurationPanel.onClose();

        if (true == _confirmModification()) {
            result = _applyChanges();
        } else if (true == this._userResponseToMessage) {
            result = false;

            //Be sure to set it back
            this._userResponseToMessage = false;
        }

        // Earlier content is replaced, so the Vector holds exactly this result.
        if (null != _result) {
            _result.removeAllElements();
            _result.add(Boolean.valueOf(result));
        }

    	super.onOk();

        return result;
    }

    public void onHelp() {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        
        // Without a help instance the error text is printed to standard output instead of shown in
        // a dialog.
        if (null != jNfxHelp) {
            jNfxHelp.showHelpForComponent(this);
        } else {
            System.out.println(_rscMgr.getString("SELECT_MASTER_ERROR_ON_HELP"));
        }
    }

    /**
     * Joins MSG_1, the formatted framework version, the caller's address and version text, a
     * newline and MSG_2; a null or blank framework version is shown as the unknown string.
     */
    private void _confirmUnsupportedVersion(String strFrameworkIP) {
        String strDataServicesVersion = JNfxVersionManager.getInstance().getFrameworkVersion();
        if ((strDataServicesVersion == null) || strDataServicesVersion.trim().isEmpty()) {
            strDataServicesVersion = _rscMgr.getString("DIRECTORY_VERSION_UNKNOWN");
        }

        String strTitle = "";
        String strInfo = "";

        strTitle = _rscMgr.getString("DIRECTORY_MASTER_VERSION_WARNING_TITLE");
        strInfo = _rscMgr.getString("DIRECTORY_MASTER_VERSION_MSG_1");

        String strMSG = _rscMgr.getString("DIRECTORY_VERSION_UI_VERSION2");
        MessageFormat mfNotSL = new MessageFormat(strMSG);
        Object[] args = { strDataServicesVersion };
        strMSG = mfNotSL.format(args);

        //Build message dialog message
        strInfo = strInfo + strMSG;
        strInfo = strInfo + strFrameworkIP;
        strInfo = strInfo + this._strNewLine;
        strInfo = strInfo + _rscMgr.getString("DIRECTORY_MASTER_VERSION_MSG_2");

        JNfxMessageBox.showErrorMessage(strInfo, strTitle);
    }
}
