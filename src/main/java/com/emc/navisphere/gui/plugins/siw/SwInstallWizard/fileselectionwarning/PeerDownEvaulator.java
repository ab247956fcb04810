/*
 * Warns when the wizard data reports the peer as down or the system in degraded mode, and ignores
 * the package list. The detail text depends on whether the reboot is skipped and whether the
 * system is X1 Lite non-HA.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.AbstractList;

public class PeerDownEvaulator implements IPackageWarningEvaluator {

    private SwInstallWizardData _data = null;

    public PeerDownEvaulator(SwInstallWizardData data) {
        _data = data;
    }

    public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
        // Without wizard data there is never a warning.
        if (_data == null)
            return null;
        WarningItem item = null;

        final boolean isPeerDown = _data.getPeerDown();
        final boolean isDegradedMode = _data.getDegradedMode();
        final boolean isSkipReboot = _data.getSkipReboot();
        boolean isSysX1LiteNonHa = _data.getSysX1LiteNonHa();

        if (isPeerDown || isDegradedMode)// peer down or DDU ( degraded mode)
        {
            FxResourceBundle resourceBundle = FxResourceBundle.getBundle("SWInstallationWizard");
            // With the reboot skipped, X1 Lite non-HA systems get no item and the others get the
            // rebootless text. With a reboot, X1 Lite non-HA systems get their own text and the
            // others get the reboot text.
            if (isSkipReboot) {
                if (!isSysX1LiteNonHa) // no rebootless warning on X1 Lite non-HA systems
                    item = new WarningItem(resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_TITEL"),
                        resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_REBOOTLESS_DETAIL"));
            } else if (isSysX1LiteNonHa)// system not configured to provide HA during DDU
                item = new WarningItem(resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_TITEL"),
                        resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_X1LITE_DETAIL"));
            else
                item = new WarningItem(resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_TITEL"),
                        resourceBundle.getString("WIZARD_FILESELECTION_WARNING_STEP_PEERDOWN_REBOOT_DETAIL"));
        }

        return item;
    }
}
