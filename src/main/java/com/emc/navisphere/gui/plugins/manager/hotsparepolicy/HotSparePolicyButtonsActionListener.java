/*
 * Backs the hot spare policy apply button: it tracks which policies the user changed, warns about
 * risky settings and applies each changed policy through its wrapper. Selecting rows registers
 * this object as the listener of each selected row's HotSparePolicy, so a change made in the GUI
 * enables the button through policyChanged. A NaviDialogOrWizard or HotSparePolicyTableRefresh
 * message disables it again. performAction unwraps the model of the table given to setTableControl
 * and passes it to modifyHotSparePolicy, which collects warnings, asks for confirmation and then
 * modifies the policies in row order.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.logging.LoggerFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

public class HotSparePolicyButtonsActionListener extends JNfxAction implements IFxTableSelectionListener, HotSparePolicyListener {
    private FxDefaultTable _table;
    /**
     * The first FxButton seen in tableSelectionChanged; it is kept from then on and toggled by
     * policy changes and refresh messages.
     */
    private FxButton _button;
    
    public HotSparePolicyButtonsActionListener()
    {
        // If the message service is missing, no subscriptions are made and messages never disable
        // the button.
        IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if (messageService != null)
        {
            messageService.subscribe("NaviDialogOrWizard", new RefreshSubscriber());
            messageService.subscribe("HotSparePolicyTableRefresh", new RefreshSubscriber());
        }
    }

    public FxTableControl getTableControl() {
        return null;
    }
    
    public void setTableControl(FxTableControl tableControl) {
        if (tableControl == null) {
            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR, "HotSparePolicyButtonsActionListener class - setTableControl: tableControl is null");
            return;
        }
        _table = tableControl.getTable();
    }

    public void tableSelectionChanged(FxTableRow[] selectedRows, Component component) {
        if ((_button == null) && (component instanceof FxButton)) {
            _button = (FxButton) component;
        }
        // Listeners are attached only while the button is disabled; once it is enabled, later
        // selections register nothing new.
        if ((_button != null) && (!_button.isEnabled()) && (selectedRows != null)) {           
            for (FxTableRow selectedRow : selectedRows)
            {
                Object[] objects = selectedRow.getDataObjects();
                // Rows whose data has five or fewer objects, or no HotSparePolicy at index 4, are
                // skipped.
                if ((objects != null) && (objects.length > 5) 
                        && (objects[4] instanceof HotSparePolicy)) {
                    HotSparePolicy hsPolicy = (HotSparePolicy) objects[4];
                    // A policy holds one listener, so any other registered listener is replaced
                    // here.
                    if ((hsPolicy != null) && (hsPolicy.getPolicyListener() != this)) {
                        hsPolicy.setPolicyListener(this);
                    }
                }
            }
        }
    }
    
    @Override
    public void policyChanged() {
        // Called from HotSparePolicy.setCustomizedFromGUI, so any denominator change made in the
        // GUI enables the button; before any selection there is no button to enable.
        if (_button != null) {
            _button.setEnabled(true);
        }
    }
    
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        return 0x02;
    }
    
    public void performAction(IFxActionSource[] source) {
        // Both the table's model and its actual model must be IFxTableModel; otherwise the action
        // does nothing.
        if ((_table == null) || (!(_table.getModel() instanceof IFxTableModel))
            || (!(((IFxTableModel)_table.getModel()).getActualModel() instanceof IFxTableModel))) {
            return;
        }
        modifyHotSparePolicy((IFxTableModel) ((IFxTableModel) _table.getModel()).getActualModel());
        return;
    }
    
    protected boolean modifyHotSparePolicy(TableModel actualTableModel) {
        
        if (actualTableModel == null)
            return false;
        
        // Check if there are any violations
        List<String> warningMessages = new ArrayList<String>();
        boolean bContinueModification = false;
        List<HotSparePolicy> diskTypesWithModifications = new ArrayList<HotSparePolicy>();
        int nNumRows = actualTableModel.getRowCount();
        for (int i = 0; i < nNumRows; i++)
        {
            // Retrieve the hidden data object: the HotSparePolicy object
            Object hiddenData = actualTableModel.getValueAt(i, 4);
            // Only rows whose column 4 holds a HotSparePolicy changed in the GUI are collected;
            // all other rows are left as stored.
            if (hiddenData instanceof HotSparePolicy)  {
                HotSparePolicy hotSparePolicy = (HotSparePolicy) hiddenData;
                
                // Has customized from the GUI
                if (hotSparePolicy.isCustomizedFromGUI()) {
                    
                    // Flag true for proceeding change
                    bContinueModification = true;

                    // Save the computed HotSparePolicy 
                    diskTypesWithModifications.add(hotSparePolicy);
                    // Example: with 45 drives, a nonzero recommended denominator and custom 20,
                    // the reserve is ceil(45/20) = 3; if the modified unused count is 2 and the
                    // reserve or unused count differs from the saved one, this warns.
                    if (hotSparePolicy.hasViolationCausedByModification()) {
                        warningMessages.add(HotSparePolicyUtil.BUNDLE.getFormattedString(
                                "HOTSPARE_POLICY_NOT_ENOUGH_UNUSED_DISKS_MESSAGE", 
                                hotSparePolicy.getDiskTypeRawCapacity()
                        ));
                    }
                    // Example: a custom denominator of 40 against a recommended 30 is less strict
                    // and warns; Recommended applies the recommended value, so it never warns.
                    if (hotSparePolicy.isLessStrict()) {
                        warningMessages.add(HotSparePolicyUtil.BUNDLE.getFormattedString(
                                "HOTSPARE_POLICY_KEEP_FEWER_UNUSED_DISKS_MESSAGE", 
                                hotSparePolicy.getDiskTypeRawCapacity()
                        ));
                    }
                    // Choosing CUSTOM copies the recommended denominator, so this warns until the
                    // user enters a different value.
                    if (hotSparePolicy.isCustomWithNoChanges()) {
                        warningMessages.add(HotSparePolicyUtil.BUNDLE.getFormattedString(
                                "HOTSPARE_POLICY_CUSTOM_WITH_NO_VALUE_MESSAGE", 
                                hotSparePolicy.getDiskTypeRawCapacity()
                        ));
                    }
                }
            }
        }
        
        // With no warnings the changes go ahead without asking; with any warning, only a message
        // box result of 16 lets them continue.
        if (warningMessages.size() > 0)
        {
            StringBuffer messageBuffer = new StringBuffer();
            for (String message : warningMessages)
            {
                messageBuffer.append(message).append(System.getProperty("line.separator"));
            }
            bContinueModification = (16 == 
                JNfxMessageBox.showWarningMessage(
                    messageBuffer.toString(), 
                    HotSparePolicyUtil.BUNDLE.getString("HOTSPARE_POLICY_CONFIGURE_WARNING_DIALOG_TITLE")));
        }
        
        // Proceed modification without violations or user decides to proceed despite violations
        if (bContinueModification) {
            // Modify the hot spare policy based on the captured modifications in memory
            for (HotSparePolicy hotSparePolicy : diskTypesWithModifications)
            {
                JNavi_HotSparePolicy jnaviHSPolicyWrapper = hotSparePolicy.getHotSparePolicyWrapper();
                try {
                    // Sends the custom denominator, which
                    // setCustomDiskDenominator(HotSparePolicyType) sets to -1 for Recommended and
                    // 0 for No Hot Spares.
                    JNavi_Error jnaviError = jnaviHSPolicyWrapper.Modify(hotSparePolicy.getCustomDiskDenominator());
                    if ((jnaviError != null) && !jnaviError.success())
                    {
                        JNfxMessageBox.showErrorMessage(jnaviError.getNaviObject(), 
                                HotSparePolicyUtil.BUNDLE.getString("HOTSPARE_POLICY_CONFIGURE_WARNING_DIALOG_TITLE"));
                        // The first error stops the loop; calls already made are not undone and
                        // later policies are not sent.
                        break;
                    }
                }
                catch (Exception ex) {
                    // An exception is logged and shown, and the remaining rows are not sent.
                    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName()).log(FxCoreLevel.ERROR, 
                            "HotSparePolicyUtil class - modifyHotSparePolicy: ", ex);
                    JNfxMessageBox.showWarningMessage(ex.toString(), 
                            HotSparePolicyUtil.BUNDLE.getString("HOTSPARE_POLICY_CONFIGURE_WARNING_DIALOG_TITLE"));
                    break;
                }
            }
            // Posted even when the loop stopped early, and true is returned whenever the
            // modification step ran.
            JNfxMessageHelper.postActionMessage(null);
            return true;
        }
        return false;
    }
    
    private class RefreshSubscriber extends FxMessageSubscriber
    {
        public RefreshSubscriber(){
            super(1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
        }

        public void onProcessMessage(IFxMessage message)
        {
            // Each message disables the button until the next GUI policy change enables it.
            if (_button != null) {
                _button.setEnabled(false);
            }
        }
    }
}
