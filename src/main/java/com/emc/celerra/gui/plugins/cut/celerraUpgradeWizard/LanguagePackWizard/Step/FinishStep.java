/*
 * Last step of the language package wizard: it shows which packages were installed, with a
 * warning, and decides whether the wizard ends here or hands control back to a calling tool. When
 * the wizard data carries a tool callback, only Next is enabled. getNext, when asked to set the
 * step, then notifies the callback of completion with a CulhamFileUpgradeCompletionInfo built from
 * the wizard dialog and a subsystem for the target scope. Without a callback, only Finish is
 * enabled and it takes focus. Back is disabled in both cases.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.CulhamFileUpgradeCompletionInfo;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;

public class FinishStep  extends JNfxWizardStep {
    private LanguagePackageWizardData    _data = null;
    private JNfxResourceManager  _rscMgr = null;
    
    protected void jbInit() throws Exception {
        setLayout(new BorderLayout());
    }

    public void updateDisplay() {
    
        // Whether there is a callback decides both the button layout and whether the continue
        // label is added at the bottom.
        INaviToolCallback callback = _data.getNaviToolCallback();
        
        if (callback == null) {
            _setButtonNotContinue();
        } else {
            _setButtonContinue();
        }
        
        String installedPackages = LanguagePackageUtil.formatLanguagePackages(
            _data.getLanguagePackageList());
        String installInfo = MessageFormat.format(
            _rscMgr.getString("INSTALLED_LANG_PKG_INFO"),
            installedPackages);
        JLabel installInfoLabel = new JLabel(installInfo);

        JLabel warningLabel =
            new JLabel(_rscMgr.getString("FILE_FINISH_WARNING"));
        warningLabel.setIcon(ISiwConstants.WARNING_ICON);
        warningLabel.setVerticalTextPosition(JLabel.TOP);

        this.add(installInfoLabel, BorderLayout.NORTH);
        this.add(warningLabel, BorderLayout.CENTER);

        if (callback != null) {
            JLabel nextLabel =
                new JLabel(_rscMgr.getString("FINISH_NEXT"));

            this.add(nextLabel, BorderLayout.SOUTH);
        }
    }
    
    public void updateDataModel(boolean directForward) {
    }


    /**
     * Returns null on every path; its effect lies in the side effects on the data and the callback
     * when setStep is true.
     */
    @Override
    public String getNext(boolean setStep){
        if (setStep){
            INaviToolCallback callback = _data.getNaviToolCallback();
            if (callback != null) {
                // Set before the scope check, so the flag is already true even when that check
                // below fails.
                _data.setInstallForward(true);
                JNfxWizard wizardDlg = _data.getJNfxWizard();
                
                IFxScope scope = _data.getScope();
                // The subsystem needs a merged scope. Any other scope, null included, fails the
                // instanceof test, is logged by class name (or "null") and shows an error box, and
                // the callback is not notified.
                if (!(scope instanceof IMergedScope)) {
                    _data.log("The target scope is not VNX scope: " + 
                              (scope == null ? "null" : scope.getClass().getName()));
                    JNfxMessageBox.showErrorMessage(
                        SIWUtility.formatWithServiceProvider(
                            _rscMgr.getString("WIZARD_FINSH_STEP_START_BLOCK_FAILED_MSG")),
                        "");
                    return null;
                }

                CulhamFileUpgradeCompletionInfo fileUpgCompletionInfo =
                    new CulhamFileUpgradeCompletionInfo(
                        wizardDlg, new CulhamSubsystem(scope));
                callback.notifyComplete(true, fileUpgCompletionInfo);
            }
        }

        return null;
    }
    
    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }
    
    @Override
    public void setDataModel(JNfxWizardData model) {
        _data = (LanguagePackageWizardData)model;
    }
    
    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }

    /**
     * Used when there is no callback: the wizard can only be closed, and the Finish button takes
     * focus.
     */
    private void _setButtonNotContinue() {
        getWizardPanel().getWizardNavigator().setBackEnabled(false); 
        getWizardPanel().getWizardNavigator().setNextEnabled(false);
        getWizardPanel().getWizardNavigator().setFinishEnabled(true);
        
        getWizardPanel().getWizardNavigator().requestFinishFocus();
    }

    /**
     * Used with a callback: Next leads into getNext, which notifies the calling tool.
     */
    private void _setButtonContinue() {
        getWizardPanel().getWizardNavigator().setBackEnabled(false); 
        getWizardPanel().getWizardNavigator().setNextEnabled(true);
        getWizardPanel().getWizardNavigator().setFinishEnabled(false);
    }
}
