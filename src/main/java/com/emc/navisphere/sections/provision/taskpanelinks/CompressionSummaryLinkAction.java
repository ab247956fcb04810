/*
 * Controls the compression summary task-panel link and opens the compression summary dialog for a
 * storage subsystem. Both methods build the target list the same way: they use the objects from
 * the action sources and fall back to the current subsystem. getDisplayEffectMask then lets
 * validateRules choose between hiding and enabling the link. performAction first checks that the
 * action key matches, then wraps the first target and shows the dialog without blocking the rest
 * of the window.
 */
package com.emc.navisphere.sections.provision.taskpanelinks;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.plugins.compression.CompressionSummaryDialog;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;

import org.w3c.dom.Node;

public class CompressionSummaryLinkAction extends JNfxAction {
    public CompressionSummaryLinkAction(Node node) throws Exception {
        super(node);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // The inherited mask is computed first but is returned only when no target object can be
        // found.
        int displayEffectMask = super.getDisplayEffectMask(sources);
        INaviObject[] naviObjects = this.getNaviObjects(sources);
        // A null result from the sources is replaced by a one-element array holding the current
        // subsystem.
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = this.getSubsystem();
        }
        // If the fallback subsystem is also null, the decision is left to the superclass mask
        // rather than hiding the link.
        if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null) return displayEffectMask;
        if (!this.validateRules()) {
            return DISPOP_HIDE;
        }
        return DISPOP_ENABLE;
    }

    public void performAction(IFxActionSource[] sources) {
        INaviObject[] naviObjects;
        // With no sources at all, getNaviObjects is not called and the subsystem is used directly.
        if (sources == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = this.getSubsystem();
        } else {
            naviObjects = this.getNaviObjects(sources);
            // Unlike the display check, an empty array or a null first element also falls back to
            // the subsystem here.
            if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null) {
                naviObjects = new INaviObject[1];
                naviObjects[0] = this.getSubsystem();
            }
        }
        // compareTo returns 0 only for an identical key, so any other key returns before the wait
        // cursor is set and leaves it untouched.
        if (this.getKey().compareTo("COMPRESSION_SUMMARY_LINK_ID") != 0) return;
        this.setWaitCursor(true);
        try {
            // Only the first target object is wrapped; any further objects in the array are
            // ignored.
            JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(naviObjects[0], true);
            // A null wrapper skips the dialog silently, and the wait cursor is still reset below.
            if (subsystem != null) {
                CompressionSummaryDialog compressionSummaryDialog = CompressionSummaryDialog.getInstance(subsystem);
                compressionSummaryDialog.showModelessContainer(compressionSummaryDialog.getTitle());
            }
        }
        catch (Exception e) {
            // Any exception is logged, and the wait cursor is still cleared below.
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Compression Summary Dialog, Unable to Launch: ", e);
        }
        this.setWaitCursor(false);
    }
}
