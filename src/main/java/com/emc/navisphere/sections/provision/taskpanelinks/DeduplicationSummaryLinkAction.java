/*
 * Controls the deduplication summary link and opens the deduplication summary dialog. One
 * subsystem wrapper is built when the object is created and shared by both methods. The link is
 * shown only when validateRules passes, the CIMOM version check passes and the subsystem's thin
 * feature reports deduplication as enabled. performAction opens the summary dialog for the stored
 * wrapper and takes its title from the resource bundle.
 */
package com.emc.navisphere.sections.provision.taskpanelinks;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.deduplication.DeduplicationSummaryDialog;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class DeduplicationSummaryLinkAction extends JNfxAction {
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.manager.deduplication.resources.DeduplicationSummary");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    /**
     * Field initializers run after super(node) returns, so getSubsystem sees the state set by the
     * superclass constructor. The wrapper is built once and reflects the subsystem at construction
     * time.
     */
    private JEV_SPSubsystem _wSubsys = JEV_SPSubsystemFactory.Create(this.getSubsystem(), true);

    public DeduplicationSummaryLinkAction(Node node) throws Exception {
        super(node);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // Both conditions must hold, and validateRules is evaluated first. If either one fails,
        // the link is hidden without querying the subsystem.
        if (this.validateRules() && JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(null)) {
            try {
                if (this._wSubsys == null) {
                    return DISPOP_ENABLE;
                }
                JNaviProvision_ThinFeature thinFeature = this._wSubsys.getThinFeature();
                // A null thin feature or a feature reporting deduplication as disabled falls
                // through to hide the link.
                if (thinFeature != null && thinFeature.IsDeduplicationEnabled()) {
                    return DISPOP_ENABLE;
                }
            }
            catch (Exception e) {
                // A failure while reading the feature is logged, and the link is then hidden by
                // the return below.
                this._logger.log(FxCoreLevel.ERROR, this.getClass().getName() + ".getDisplayEffectMask()", e);
            }
        }
        return DISPOP_HIDE;
    }

    public void performAction(IFxActionSource[] sources) {
        // With no subsystem wrapper, the action does nothing and no dialog is shown.
        if (this._wSubsys != null) {
            DeduplicationSummaryDialog deduplicationSummaryDialog = DeduplicationSummaryDialog.getInstance(this._wSubsys);
            ((FxDialogView)deduplicationSummaryDialog).showModelessContainer(this._bundle.getString("SUMMARY_DIALOG_TITLE"));
        }
    }
}
