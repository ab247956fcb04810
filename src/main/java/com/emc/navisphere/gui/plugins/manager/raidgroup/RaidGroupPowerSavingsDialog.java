/*
 * Shows a tabbed dialog that lets the user turn power savings on or off for one RAID group and
 * sends that change to the storage system. onRequestData takes the group object, refreshes the
 * properties it needs, finds the parent subsystem and builds the shared RaidGroupUtil.
 * onReceivedData then builds the General and Disks tabs, or shows an error and closes the window
 * when either object is missing. On OK, state passes between the hooks in _isChanged,
 * _isRgAllowPowerSaving and _result: onOkPreTask records the choice and may ask for confirmation,
 * onOkTask runs ModifyPowerSavingSetting, and onOkTaskFinished reports the outcome and decides
 * whether the dialog may close.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JPanel;

public class RaidGroupPowerSavingsDialog extends JNfxTabbedDialog {
    // Controls
    private RaidGroupPowerSavingsGeneralTab _generalTab;
    private RaidGroupPowerSavingsDisksTab _disksTab;

    // Dialog Members
    protected int _generalTabIndex = -1;
    protected int _disksTabIndex = -1;

    /**
     * The RAID group comes from the first selected object, and its parent subsystem is found by
     * association in onRequestData.
     */
    INaviObject _raidGrpObj;
    INaviObject _objectSubSystem;
    RaidGroupUtil rgUtil;

    // Dialog Members
    private String _raidType = "";
    /**
     * Starts at -1, outside the states 0 to 2 that _getRaidState returns, so the first refresh
     * always sets the icons.
     */
    private int _raidGroupState = -1;

    private boolean _isRgAllowPowerSaving;
    private boolean _isRgOrgAllowPowerSaving;

    /**
     * Set in onOkPreTask and read by onOkTask and onOkTaskFinished; when it is false, no modify
     * request is sent.
     */
    private boolean _isChanged;
    private boolean _isSuccess;

    private INaviValue _result; //store the result of modify request 

    private String _rgPsTitle;
    private JNfxResourceManager _rscMgr;

    // Tab indexes
    public static final int _GENERAL_TAB = 0;
    public static final int _DISKS_TAB = 1;

    @Override
    public void onInit() {
        _rscMgr = new JNfxResourceManager("PowerSavings");
        if (null == _rscMgr) {
            JNfxLog.ERROR("Unable to create resource manager",
                    "RaidGroupPowerSavingsDialog.onInit()");
            this.dispose();
            return;
        }

        this.setPreferredSize(new Dimension(440, 380));
        setButtonLocation("South");
        this.showButtons(11);
    }

    @Override
    public boolean onOkPreTask() {

        // Reset on each OK press so that a change from an earlier, aborted attempt is not sent
        // again.
        _isChanged = false;

        if (_generalTab != null) {
            _isRgAllowPowerSaving = _generalTab.isAllowPowerSavings();
            _isRgOrgAllowPowerSaving = _generalTab.isOriginalAllowPowerSavings();

            // Only a change the user made counts; when the box is at its original value, nothing
            // is sent.
            if (_generalTab.isUserChangedAllowPowerSavings()) {
                _isChanged = true;

                // Turning group power savings on while the system-wide setting is off needs a
                // confirmation; answering no returns false and stops the OK. The wait cursor is
                // set only on this path.
                if (!_isRgOrgAllowPowerSaving
                        && !_generalTab.isSystemPowerSavingsEnabled()) {
                    if (!_displayConfirmation(_rscMgr
                            .getString("PS_STR_MESSAGE_RG_NO_SPIN_DOWN"))) {
                        return false;
                    }
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
            }
        }
        return true;
    }

    @Override
    public void onOkTask() {
        // Starts true, so when nothing changed the dialog can still close.
        _isSuccess = true;

        if (_isChanged) {
            Param rgPowerSavingParam = new Param("enableOnDisableOff",
                    _isRgAllowPowerSaving);

            INaviActualParameter[] params = { rgPowerSavingParam };
            ParamArrayList resultArray = new ParamArrayList();

            // The result is kept so that onOkTaskFinished can read its success flag and show the
            // message.
            _result = _raidGrpObj.executeMethod("ModifyPowerSavingSetting",
                    params, resultArray);
        }

        // Pairs with the setObservers call in onReceivedData.
        _generalTab.deregisterObservers();
    }

    @Override
    public boolean onOkTaskFinished() {

        // Skipped when nothing was sent; then _isSuccess keeps the true value set in onOkTask.
        if (_isChanged && _result != null) {
            ErrorWrapper errorWrapper = new ErrorWrapper(_result);
            _isSuccess = errorWrapper.getSuccess();
            _displayErrorSuccessMessage(_result);
        }

        if (this.getCursor() == Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)) {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // Returns true only when the tabs exist and the modify call succeeded, so a failed request
        // returns false.
        return (_generalTab != null && _isSuccess);

    }

    @Override
    public boolean onClose() {
        return super.onClose();
    }

    @Override
    public void onHelp() {
        // The selected tab index is matched to the tab constants; an unknown index is only logged.
        int topIndex = this.getTopTab(0);
        JPanel tab = null;
        switch (topIndex) {
        case _GENERAL_TAB:
            tab = _generalTab;
            break;
        case _DISKS_TAB:
            tab = _disksTab;
            break;
        default:
            JNfxLog.ERROR("Unknown tab", "RaidGroupPowerSavingsDialog.onHelp()");
            break;
        }

        JNfxHelp help = JNfxHelp.getInstance();

        try {
            if (null != help)
                help.showHelpForComponent(tab);
            else
                JNfxLog.ERROR("JNfxHelp.getInstance() returned null",
                        "RaidGroupPowerSavingsDialog.onHelp()");
        } catch (Exception e) {
            JNfxLog.handleException(e,
                    "showHelpForComponent() in RaidGroupPowerSavingsDialog.onHelp()");
        }
    }

    @Override
    public void onTabSelected(int tabIndex) {
        // Each tab gets its own help context, and its onSelected is called; the Disks tab loads
        // its data only on its first selection.
        String helpContext = null;
        switch (tabIndex) {
        case _GENERAL_TAB:
            helpContext = _rscMgr.getString("PS_STR_RG_GENERAL_HELP");
            if (_generalTab != null)
                _generalTab.onSelected();
            break;
        case _DISKS_TAB:
            helpContext = _rscMgr.getString("PS_STR_RG_DISKS_HELP");
            if (_disksTab != null)
                _disksTab.onSelected();
            break;
        default:
            JNfxLog.ERROR("Unknown Tab.",
                    "RaidGroupPowerSavingDialog::onTabSelected()");
            break;
        }

        if (helpContext != null && helpContext.length() > 0)
            setF1HelpLink(helpContext);
        else
            JNfxLog.ERROR("Could not initialize help",
                    "RaidGroupPowerSavingDialog::onTabSelected()");
    }

    @Override
    public void onRequestData() {
        // These properties are refreshed before RaidGroupUtil and the title code read them.
        _raidGrpObj = _naviObjects[0];
        //we fetch some properties here, ex: RGUserDefinedPowerSaving and IsRGHardwarePowerSavingEligible,
        _raidGrpObj.refreshProperties(new String[] { "RAIDGroupID", "RAIDType","RGUserDefinedPowerSaving", "IsRGHardwarePowerSavingEligible" });

        // Only the first associated subsystem is used, and rgUtil is built only when it exists;
        // onReceivedData checks this.
        INaviObject[] tmpObjs = CIMAPI
                .NaviValuesToNaviObjects(_raidGrpObj.associators(
                        "EV_HasParentSubsystem", "",
                        RaidGroupUtil.PropertyList.SubSystemPropertyList));

        if (tmpObjs != null && tmpObjs.length > 0) {
            _objectSubSystem = tmpObjs[0];

            if (_objectSubSystem != null) {
                rgUtil = new RaidGroupUtil(this);

                // Do this once at the beginning
                _refreshDlgTitleAndIcon();
            }
        }
    }

    @Override
    public void onReceivedData() {
        // Either object missing means the data fetch failed, so no tabs are built.
        if (_raidGrpObj == null || _objectSubSystem == null) {
            String title = _rscMgr.getString("RG_STR_PROPERTIES_TITLE");
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("RG_STR_PROPERTIES_ERR_BAD_RG"), title);
            this.destroyWindow();
            return;
        }

        _generalTab = new RaidGroupPowerSavingsGeneralTab(this,
                _objectSubSystem);
        _generalTabIndex = this.addTab(_generalTab, _rscMgr
                .getString("PS_STR_GENERAL_TAB_TITLE"));

        // The Disks tab takes rgUtil from this dialog in its constructor, which is set whenever
        // _objectSubSystem is non-null.
        _disksTab = new RaidGroupPowerSavingsDisksTab(this);
        _disksTabIndex = this.addTab(_disksTab, _rscMgr
                .getString("PS_STR_DISK_TAB_TITLE"));

        // call after we add the tab above
        _generalTab.setObservers();
    }

    //Helpers
    private boolean _displayConfirmation(String message) {
        // The text is a general confirmation header and the specific message, joined by the
        // platform line separator.
        final StringBuilder msg = new StringBuilder(_rscMgr
                .getString("PS_STR_CONFIRM_CHANGES"));
        msg.append(System.getProperty("line.separator"));
        msg.append(message);
        String title = _rscMgr.getString("PS_STR_DIALOG_TITLE");

        int resp = (JNfxMessageBox.showConfirmationMessage(msg.toString(),
                title));

        // 16 is the "yes" answer of the confirmation box
        if (resp == 16)
            return true;

        return false;
    }

    /**
     * When the message box returns true, the subsystem is polled, the General tab reloads its
     * values and _result is cleared.
     */
    private boolean _displayErrorSuccessMessage(INaviValue result) {
        String title = _rscMgr.getString("PS_STR_DIALOG_TITLE");

        if (JNfxMessageBox.showErrorMessage(result, title)) {
            _pollSubsystem(_objectSubSystem);
            _generalTab.updateTabValues();
            _result = null;
            return true;
        }

        return false;
    }

    private void _refreshDlgTitleAndIcon() {
        // indexes into the array returned by getRgTypeAndIconAsString()
        int _rgRaidType = 0;
        int _rgDescIcon = 1;
        int _rgTitleIcon = 2;

        String[] _rgTypeAndIcon = rgUtil.getRgTypeAndIconAsString();

        if (_rgTypeAndIcon[_rgRaidType] != null
                && !_rgTypeAndIcon[_rgRaidType].equals(_raidType)) {
            _raidType = _rgTypeAndIcon[_rgRaidType];

            String dlgHeader = _rscMgr.getString("PS_STR_RG_TITLE");
            MessageFormat mf = new MessageFormat(dlgHeader);
            String cabinetName = rgUtil.getSubSystemName();
            String raidGrpId = Integer.toString(rgUtil.getValueAsInt(
                    _raidGrpObj, "RAIDGroupID"));

            // The title pattern gets the subsystem name as argument 0 and the group ID as argument
            // 1; for example, RAIDGroupID 5 supplies "5".
            _rgPsTitle = mf.format(new Object[] { cabinetName, raidGrpId });

            setTitle(_rgPsTitle);
        }

        // The icons are replaced only when the state changes; the state is passed to getIcon to
        // choose the icon variant.
        int state = _getRaidState();

        if (state != _raidGroupState) {
            _raidGroupState = state;

            if (_rgTypeAndIcon[_rgDescIcon] != null)
                setDescriptionIcon(_rscMgr.getIcon(_rgTypeAndIcon[_rgDescIcon],
                        _raidGroupState));

            if (_rgTypeAndIcon[_rgTitleIcon] != null)
                setTitleIcon(_rscMgr.getIcon(_rgTypeAndIcon[_rgTitleIcon],
                        _raidGroupState));
        }

    }

    /**
     * Returns 0 by default, 2 when any LUN of the group reports IsFaulted, and 1 when the group
     * reports IsTransitioning; 1 is checked last, so a transitioning group with a faulted LUN
     * gives 1.
     */
    private int _getRaidState() {
        final int RG_UNBOUND = 0;
        final int RG_TRANSITIONING = 1;
        final int RG_HAS_WARNING = 2;

        int raidState = RG_UNBOUND;

        INaviObject[] objs = null;

        if (_raidGrpObj != null) {
            objs = CIMAPI.NaviValuesToNaviObjects(_raidGrpObj.associators(
                    "EV_HasLun", "", new String[] { "IsFaulted" }));

            boolean hasFaultyLun = false;

            if (objs != null && objs.length > 0) {
                for (int i = 0; i < objs.length; i++) {
                    INaviObject obj = objs[i];

                    if (obj != null
                            && rgUtil.getValueAsBool(obj, "IsFaulted")) {
                        hasFaultyLun = true;
                        break;
                    }
                }
            }
            if (hasFaultyLun)
                raidState = RG_HAS_WARNING;
        }

        if (_raidGrpObj != null
                && rgUtil.getValueAsBool(_raidGrpObj, "IsTransitioning"))
            raidState = RG_TRANSITIONING;

        return raidState;
    }

    /**
     * Runs Update on the given object with no parameters; its return value is not read.
     */
    private void _pollSubsystem(INaviObject beginCounterOp) {
        INaviActualParameter[] params = {};
        beginCounterOp.executeMethod("Update", params, new ParamArrayList());
    }

}
