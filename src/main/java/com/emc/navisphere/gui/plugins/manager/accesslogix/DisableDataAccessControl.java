/*
 * Shows a warning dialog for one storage subsystem and, if the user confirms, runs a fixed chain
 * of server method calls against the subsystem and its virtual-array feature. onInit calls jbInit,
 * which builds the layout, caches the feature in _vaFeature and composes the confirmation text,
 * and shows the password field only on older, non-K10 subsystems with management login enabled.
 * The Yes button runs onYes, which fetches the feature again and calls the private steps in order,
 * stopping at the first one that returns FAILURE. The steps share the resource manager, the title
 * and the password field that jbInit sets up, so jbInit must run before onYes.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DisableDataAccessControl extends JNfxDialog
{

    /**
     * Stays null when the constructor receives null; jbInit then fills in no title or message, and
     * onYes only closes the window.
     */
    private INaviObject _objectSubsystem = null;
    /**
     * Read only while building the confirmation text; onYes looks the feature up again instead of
     * using this copy.
     */
    private INaviObject _vaFeature = null;

    private JNfxResourceManager _rscMgr = null;


    /**
     * Status codes returned by the step methods; onYes compares each result against these.
     */
    private static final int SUCCESS = 0;
    private static final int FAILURE = -1;
    /**
     * Returned only by _turnFairnessOff when the feature lookup yields no value; onYes logs it and
     * carries on.
     */
    private static final int NO_FAIRNESS_FEATURE = -2;
    protected SubsystemInfo subInfoHelper = null;
    protected SubsystemFeatureCacheManager _subSystemMgr = null;

    private String _title = "";
    private IFxCoreLogger _logger = null;

    JPanel jPanelAllControls = new JPanel();
    JTextArea jTextAreaConfirmMsg = new JTextArea();
    JPasswordField jPasswdDisableDataAccess = new JPasswordField();
    JLabel jLabelPassWord = new JLabel();
    JLabel jLabelIcon = new JLabel();
    JButton noButton;
    JButton yesButton;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();


    /**
     * A null subsystem is not rejected; it leaves _objectSubsystem null and the later methods skip
     * their work.
     */
    public DisableDataAccessControl(INaviObject objectSubsystem) throws Exception {
	super();
	FxCoreLogManager.getInstance();
	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	
	if (objectSubsystem != null) {
	    _objectSubsystem = objectSubsystem;
	}
    }

    /**
     * Any exception from jbInit is logged without its details, and whatever jbInit had not yet
     * built stays unbuilt.
     */
    public void onInit()  {
	try {
	    jbInit();
	}
	catch (Exception e) {
	    _logger.error("Exception occurred" ,"DisableDataAccessControl", "onInit");
	}
    }

    private void jbInit() throws Exception {

	// Every label, message and icon in this dialog is read through this resource manager, so it
	// must be created before anything below.
	_rscMgr = new JNfxResourceManager("DisableAccessLogix");
	
	// _getVirtualArrayFeature needs this manager, so the feature lookup below must come after this
	// line.
	_subSystemMgr = SubsystemFeatureCacheManager.getInstance();
	subInfoHelper = new SubsystemInfo();
	borderLayout5.setVgap(5);
	borderLayout7.setVgap(5);

	String strTitle = "";

	borderLayout4.setHgap(5);
	this.setLayout(borderLayout1);

	jTextAreaConfirmMsg.setWrapStyleWord(true);
	jTextAreaConfirmMsg.setAutoscrolls(false);
	jTextAreaConfirmMsg.setBackground(UIManager.getColor("Panel.background"));
	jTextAreaConfirmMsg.setEditable(false);
	jTextAreaConfirmMsg.setFont(jLabelPassWord.getFont());
	jLabelPassWord.setText(_rscMgr.getString("DSC_STR_LABEL_PASSWD"));

	jPanelAllControls.setLayout(borderLayout2);
	jPanel1.setLayout(borderLayout3);
	jPanel2.setLayout(borderLayout4);
	jPanel4.setLayout(borderLayout5);
	jPanel7.setLayout(borderLayout6);
	jPanel10.setLayout(borderLayout7);
	jPanel3.setLayout(borderLayout8);

	this.add(jPanelAllControls, BorderLayout.CENTER);
	jPanelAllControls.add(jPanel1, BorderLayout.WEST);
	jPanel3.add(jLabelPassWord,  BorderLayout.NORTH);
	jPanel3.add(jPasswdDisableDataAccess,  BorderLayout.CENTER);
	jPanel4.add(jPanel3,  BorderLayout.NORTH);
	jPanel2.add(jPanel10, BorderLayout.CENTER);
	jPanel2.add(jPanel11, BorderLayout.NORTH);
	jPanel10.add(jPanel4, BorderLayout.CENTER);
	jPanel7.add(jLabelIcon, BorderLayout.NORTH);
	jPanel7.add(jPanel8, BorderLayout.CENTER);
	jPanel1.add(jPanel9, BorderLayout.EAST);
	jPanel1.add(jPanel5, BorderLayout.NORTH);
	jPanel1.add(jPanel6, BorderLayout.WEST);
	jPanel1.add(jPanel7, BorderLayout.CENTER);
	jPanelAllControls.add(jPanel2, BorderLayout.CENTER);
	jPanel10.add(jTextAreaConfirmMsg,BorderLayout.NORTH);

	// The password row starts hidden and is made visible further down only when the server needs
	// the password.
	jLabelPassWord.setVisible(false);
	jPasswdDisableDataAccess.setVisible(false);

	try {
	    setCursor(new Cursor(Cursor.WAIT_CURSOR));

	    if ( _objectSubsystem != null) {

		// This must run before _getActionConfirmString, which reads _vaFeature to decide whether
		// to add the password notice.
		_vaFeature = _getVirtualArrayFeature();

		ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_WARNING_32");
		jLabelIcon.setIcon(icon);

		String strFormat = _rscMgr.getString("DSC_STR_DIALOG_TITLE");
		strTitle = _objectSubsystem.getPropertyByName("Name").getValue().getAsString();

		// The subsystem's Name property fills placeholder {0} of the title format, and the result
		// is kept in _title for every later error box.
		_title = (new MessageFormat(strFormat)).format(new Object[] {strTitle});
		setTitle(_title);
		setTitleIcon(_rscMgr.getIcon("JNFX_ICON_WARNING_16"));

		jTextAreaConfirmMsg.setAlignmentX(0.5f);

		StringBuffer strConfirmMsg = new StringBuffer();
		strConfirmMsg.append(_rscMgr.getString("DSC_STR_WARN_MSG"));

		// Older, non-K10 subsystems get two more action lines, for the password and fairness
		// steps; K10 and later get only the three storage group lines.
		if (JEV_Subsystem.IsK10OrBeyond(_objectSubsystem)) { 
                    strConfirmMsg.append(_getActionConfirmString(true));
                } else {
                    strConfirmMsg.append(_getActionConfirmString(false));
                }

		// Uses the same test as _clearArrayPassword, so the field is shown exactly when that step
		// will send the password.
		if ( !JEV_Subsystem.IsK10OrBeyond(_objectSubsystem)) {
		    if (_vaFeature != null && _vaFeature.getPropertyByName("IsManagementLoginEnabled").getValue().getAsBool()) {
			jLabelPassWord.setVisible(true);
			jPasswdDisableDataAccess.setVisible(true);
		    }
		}
		jTextAreaConfirmMsg.setText(strConfirmMsg.toString());
	    }
	}
	catch (NaviAPIException ne) {
	    _logger.error("Error occurred in","DisableDataAccessControl", "jbInit()");
	}

	yesButton = new JButton(_rscMgr.getString("DSC_STR_YES"));
	yesButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		onYes();
	    }
	});

	noButton = new JButton(_rscMgr.getString("DSC_STR_NO"));
	noButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		onNo();
	    }
	});

	addButtons(new JButton[] {yesButton, noButton});
	showButtons(0);

	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

//Clear the array password.
    private int _clearArrayPassword(INaviObject vaFeature)throws NaviAPIException {

	// Makes no server call and returns SUCCESS when the feature is null or management login is
	// already off.
	if (vaFeature != null) {
	    if (vaFeature.getPropertyByName("IsManagementLoginEnabled").getValue().getAsBool()) {

		// The password is taken from the field as typed; if the field was never shown, it is sent
		// empty.
		Param arg1 = new Param("password",new String(jPasswdDisableDataAccess.getPassword()));
		INaviActualParameter [] parms = {arg1};
		INaviValue result = null;

		result = vaFeature.executeMethod("DisableManagementLogin", parms, null);

		ErrorWrapper retVal = new ErrorWrapper(result);
		try {
		    // A failed call shows the server's reason inside the DSC_STR_SERVER_MSG format and
		    // returns FAILURE, which stops onYes.
		    if (!retVal.getSuccess()) {
			String strMsg = _rscMgr.getString("DSC_STR_SERVER_MSG");
			String strTempMsg= new MessageFormat(strMsg).format(new Object[] {retVal.Why()});
			JNfxMessageBox.showErrorMessage(strTempMsg, _title);
			return FAILURE;
		    }
		}
		catch(Exception ex) {
		    _logger.exception(ex);
		    return SUCCESS;
		}
	    }
	}
	return SUCCESS;
    }

//Turn the fairness off on the subsystem.
    private int _turnFairnessOff(INaviObject subsystem)throws NaviAPIException {
	
	// Subsystems reported as K10 skip the fairness step and return SUCCESS.
	if ( !JEV_Subsystem.IsK10(subsystem)) {

	    Param arg1 = new Param("featureID",3);
	    INaviActualParameter [] parms = {arg1};
	    INaviValue result = null;
	    result = _objectSubsystem.executeMethod("GetFeatureByID", parms,null);

	    // No value from GetFeatureByID means the subsystem has no such feature; this is reported
	    // as NO_FAIRNESS_FEATURE, not as a failure.
	    if (result == null) {
		return NO_FAIRNESS_FEATURE;
	    }

	    INaviObject objectFairnessFeature = result.getAsObject();
	    // A value that is not an object also counts as SUCCESS, with no disable call made.
	    if (objectFairnessFeature != null) {

		// Passing false to EnableDisableFairness selects the disable branch of that method.
		Param arg2 = new Param("enableTrueDisableFalse",false);
		INaviActualParameter [] parms1 = {arg2};
		INaviValue result1 = null;

		result1 = objectFairnessFeature.executeMethod("EnableDisableFairness", parms1,null);

		ErrorWrapper retVal = new ErrorWrapper(result1);
		try {
		    if (!retVal.getSuccess()) {
			String strMsg = _rscMgr.getString("DSC_STR_SERVER_MSG");
			String strTempMsg= new MessageFormat(strMsg).format(new Object[] {retVal.Why()});
			JNfxMessageBox.showErrorMessage(strTempMsg, _title);
			return FAILURE;
		    }
		}
		catch(Exception ex) {
		    _logger.exception(ex);
		    return SUCCESS;
		}
	    }
	}
	return SUCCESS;
    }

//Set the default Array to Physical Object
    private int _setDefaultStorageGroupToPhysical(INaviObject vaFeature)throws NaviAPIException {

	// A null feature gives SUCCESS without any call.
	if (vaFeature != null) { 
	    Param arg1 = new Param("defaultType",1);
	    Param arg2 = new Param("defaultArrayWWN","");
	    INaviActualParameter [] parms = {arg1,arg2};
	    INaviValue result = vaFeature.executeMethod("SetDefaultVirtualArray", parms,null);

	    ErrorWrapper retVal = new ErrorWrapper(result);
	    // Unlike the other steps, this one shows the server's reason as is, without the
	    // DSC_STR_SERVER_MSG wrapper, and no try block guards the check.
	    if (!retVal.getSuccess()) {
		JNfxMessageBox.showErrorMessage(retVal.Why(), _title);
		return FAILURE;
	    }
	}
	return SUCCESS;
    }

//Delete all the initiator records from the subsystem.
//Get all attached hosts.
    private int _deleteInitiatorRecords(INaviObject vaFeature)throws NaviAPIException {

	if (vaFeature == null)
	    return SUCCESS;

	// Walks two levels: each host attached to the feature, then each HBA port of that host. For
	// example, two hosts with three ports each give six RemoveHBAPort calls, each with an empty
	// argument list.
	INaviValue[] vHosts = vaFeature.associators("EV_HasAttachedHost","",null);

	INaviObject oaHosts[] = CIMAPI.NaviValuesToNaviObjects(vHosts);
	//for each host get all HBAPorts and remove their initiator records.
	int nLengthHosts = oaHosts.length;
	if (nLengthHosts > 0) {
	    for (int i = 0; i < nLengthHosts; i++) {
		INaviValue[] vPorts = oaHosts[i].associators("EV_HasHBAPort","",null);

		INaviObject arrHBAPorts[] = CIMAPI.NaviValuesToNaviObjects(vPorts);
		int nLengthHBAPorts = arrHBAPorts.length;
		if (nLengthHBAPorts > 0) {
		    for (int j = 0; j < nLengthHBAPorts; j++) {

			INaviObject hbaPort = arrHBAPorts[j];
			INaviActualParameter [] parms = new INaviActualParameter [0];
			if (hbaPort != null) {
			    INaviValue result = hbaPort.executeMethod("RemoveHBAPort",parms,null);

			    ErrorWrapper retVal = new ErrorWrapper(result);
			    try {
				// The first failed removal aborts the whole walk and returns FAILURE; ports
				// removed before it stay removed.
				if (!retVal.getSuccess()) {
				    String strMsg = _rscMgr.getString("DSC_STR_SERVER_MSG");
				    String strTempMsg= new MessageFormat(strMsg).format(new Object[] {retVal.Why()});
				    JNfxMessageBox.showErrorMessage(strTempMsg, _title);
				    return FAILURE;
				}
			    }
			    catch(Exception e) {
				_logger.exception(e);
			    }
			}
			else {
			    // A missing port shows an error but does not stop the loop or change the returned
			    // status.
			    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DSC_STR_INITIATOr_MISSING"), _title);
			}
		    }
		}
	    }
	}
	return SUCCESS;
    }

//Remove the user defined Storage Groups from the subsystem.
    private int _removeUserDefinedStorageGroups(INaviObject vaFeature) throws NaviAPIException {

	// Walks every virtual array of the feature and deletes, by WWName, only those with VAType 3;
	// all other arrays are left alone.
	if (vaFeature != null) {
	    //Get all Array Objects.
	    INaviValue[] vArrayList = vaFeature.associators("EV_HasVirtualArray","",null);

	    INaviObject oaArrayList[] = CIMAPI.NaviValuesToNaviObjects(vArrayList);
	    int nLength = oaArrayList.length;
	    if (nLength > 0) {
		for (int i = 0; i < nLength; i++) {
		    INaviObject virtualArrayObject = oaArrayList[i];
		    if (virtualArrayObject != null) {
			int nVAType = virtualArrayObject.getPropertyByName("VAType").getValue().getAsInt();
			if (nVAType  == 3) { //if array objects are user-defined.
			    String strWWName = virtualArrayObject.getPropertyByName("WWName").getValue().getAsString();

			    Param arg1 = new Param("virtualArrayWWN",strWWName);
			    INaviActualParameter [] parms = {arg1};
			    INaviValue result = vaFeature.executeMethod("DeleteVirtualArray", parms,null);

			    ErrorWrapper retVal = new ErrorWrapper(result);
			    try {
				// As with the initiator records, the first failed delete returns FAILURE and later
				// arrays are not tried.
				if (!retVal.getSuccess()) {
				    String strMsg = _rscMgr.getString("DSC_STR_SERVER_MSG");
				    String strTempMsg= new MessageFormat(strMsg).format(new Object[] {retVal.Why()});
				    JNfxMessageBox.showErrorMessage(strTempMsg, _title);
				    return FAILURE;
				}
			    }
			    catch(Exception ex) {
				_logger.exception(ex);
			    }
			}
		    }
		}
	    }
	} //end of vaFeature if
	return SUCCESS;
    }

    private String _getActionConfirmString(boolean isK10) {

	try {
	    StringBuffer actionString = new StringBuffer(107);
	    // Produces a leading newline and then one tab-prefixed action line per step, in the order
	    // onYes runs them; the resource strings supply their own line ends.
	    actionString.append("\n");

	    // Append 'Clearing the Management Password' and 'Turning fairness off' if applicable.
	    if (!isK10) {
		actionString.append("\t" + _rscMgr.getString("DSC_STR_ACTION_PASSWD"));
		actionString.append("\t" + _rscMgr.getString("DSC_STR_ACTION_FAIRNESS"));
	    }
	    actionString.append("\t" + _rscMgr.getString("DSC_STR_ACTION_DEFAULT_SG"));
	    actionString.append("\t" + _rscMgr.getString("DSC_STR_ACTION_INIT_RECORDS"));
	    actionString.append("\t" + _rscMgr.getString("DSC_STR_ACTION_USER_SG"));

	    // The password notice is appended only for non-K10 subsystems whose feature reports
	    // management login enabled.
	    if (!isK10) {
		// A null _vaFeature leaves the password message out.
		if (_vaFeature != null && _vaFeature.getPropertyByName("IsManagementLoginEnabled").getValue().getAsBool()) {
		    actionString.append(_rscMgr.getString("DSC_STR_PASSWD_MSG"));
		}
	    }
	    actionString.append(_rscMgr.getString("DSC_STR_CONTINUE"));
	    return actionString.toString();
	}
	catch (NaviAPIException ne) {
	    _logger.error("Error occurred in","DisableDataAccessControl", "_getActionConfirmString()");
	}
	// On a server error the whole action list is dropped and an empty string is returned, so the
	// dialog shows only the warning text.
	return "";
    }
    private void onYes() {

	// strSuccess collects the label of each completed step and strFailure receives the label of
	// the step that failed; both start from their resource headers.
	StringBuffer strSuccess = new StringBuffer(_rscMgr.getString("DSC_STR_SUCCESS_MSG"));
	StringBuffer strFailure = new StringBuffer(_rscMgr.getString("DSC_STR_FAILURE_MSG"));

	if ( _objectSubsystem != null) {
	    try {
		INaviObject vaFeature = _getVirtualArrayFeature();
		// With no feature found, no step runs; control falls through to the final poll and the
		// window closes.
		if (vaFeature != null) {
		    if ( !JEV_Subsystem.IsK10OrBeyond(_objectSubsystem)) {

			int nClearPasswordStatus = _clearArrayPassword(vaFeature);
			StringBuffer strClearPassword = new StringBuffer(_rscMgr.getString("DSC_STR_ACTION_PASSWD"));
			if (nClearPasswordStatus == FAILURE) {
			    strFailure.append(strClearPassword);
			    // The first two failures show only the failure text; from the default storage
			    // group step onward, the error also lists the steps that succeeded.
			    JNfxMessageBox.showErrorMessage(strFailure.toString(),_title);
			    // Each early return closes the window and skips the poll at the end of this
			    // method.
			    closeWindow();
			    return;
			}
			strSuccess.append(strClearPassword);
		    }

		    // Runs for every subsystem that has the feature; _turnFairnessOff itself decides
		    // whether K10 subsystems need it.
		    int nFairnessStatus = _turnFairnessOff(_objectSubsystem);
		    StringBuffer strFairness = new StringBuffer(_rscMgr.getString("DSC_STR_ACTION_FAIRNESS"));
		    if (nFairnessStatus == FAILURE) {
			strFailure.append(strFairness);
			JNfxMessageBox.showErrorMessage(strFailure.toString(),_title);
			closeWindow();
			return;
		    }
		    else if (nFairnessStatus == NO_FAIRNESS_FEATURE) {
			String msg = _rscMgr.getString("DSC_STR_FAIRNESS_NOTSUPPORTED");
                        _logger.debug(msg, "DisableAccessControl", "_turnFairnessOff()");
		    }
		    else {
			strSuccess.append(strFairness);
		    }

		    int nDefaultArrayStatus = _setDefaultStorageGroupToPhysical(vaFeature);
		    StringBuffer strDefaultArray = new StringBuffer(_rscMgr.getString("DSC_STR_ACTION_DEFAULT_SG"));
		    if (nDefaultArrayStatus == FAILURE) {
			strFailure.append(strDefaultArray);
			JNfxMessageBox.showErrorMessage(strSuccess.toString() +strFailure.toString(),_title);
			closeWindow();
			return;
		    }
		    strSuccess.append(strDefaultArray);

		    int nInitiatorRecordsDeleted = _deleteInitiatorRecords(vaFeature);
		    StringBuffer strInitRecordsDeleted = new StringBuffer(_rscMgr.getString("DSC_STR_ACTION_INIT_RECORDS"));
		    if (nInitiatorRecordsDeleted == FAILURE) {
			strFailure.append(strInitRecordsDeleted);
			JNfxMessageBox.showErrorMessage(strSuccess.toString() + strFailure.toString(),_title);
			closeWindow();
			return;
		    }
		    strSuccess.append(strInitRecordsDeleted);

		    // Refreshes the subsystem between removing the initiator records and deleting the
		    // user-defined storage groups; a failed refresh is only logged, and the next step
		    // still runs.
		    try {
			subInfoHelper.pollSubsystem(_objectSubsystem);
		    } catch (Exception e) {
			_logger.error("Exception thrown while polling subsyste","DisableDataAccessControl", "onYes()");
		    }

		    int nUserSGRecordsDeleted = _removeUserDefinedStorageGroups(vaFeature);
		    StringBuffer strUserSGRecordsDeleted = new StringBuffer(_rscMgr.getString("DSC_STR_ACTION_USER_SG"));
		    if (nUserSGRecordsDeleted == FAILURE) {
			strFailure.append(strUserSGRecordsDeleted);
			JNfxMessageBox.showErrorMessage(strSuccess.toString() + strFailure.toString(),_title);
			closeWindow();
			return;
		    }
		    strSuccess.append(strUserSGRecordsDeleted);
		    // This message appears only when all of the steps that ran have succeeded.
		    JNfxMessageBox.showMessage(strSuccess.toString(),_title);
		}
	    }
	    catch (NaviAPIException ne) {
		_logger.error("Error occurred in","DisableDataAccessControl", "onYes()");
	    }
	    // Reached after full success, after a missing feature, or after a server exception, but
	    // not after a FAILURE return.
	    try {
		subInfoHelper.pollSubsystem(_objectSubsystem);
	    } catch (Exception e) {
		_logger.error("Exception thrown while polling subsystem","DisableDataAccessControl", "onYes()");
	    }
	}
	closeWindow();
    }
    
    
    /**
     * Catches every exception, including one raised when _subSystemMgr is not yet set, and returns
     * null, so callers treat a failed lookup the same as a missing feature.
     */
    private INaviObject _getVirtualArrayFeature() {
	if( _objectSubsystem != null) {
	    try	{
		INaviObject obj = null;
		obj = _subSystemMgr.getSubsystemFeatureByName(_objectSubsystem, "EV_VirtualArrayFeature");
		return obj;
	    } 
	    catch (Exception ne) {
		return null;
	    }
	}
	return null;
    }

    /**
     * Closes without calling the server.
     */
    private void onNo() {
	closeWindow();
    }
}
