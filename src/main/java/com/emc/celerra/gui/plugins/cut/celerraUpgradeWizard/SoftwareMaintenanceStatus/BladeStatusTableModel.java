/*
 * Fills the blade status table: for a non-null list it adds one row per blade, in list order,
 * holding the blade's check box, its name and the blade object itself.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.util.ArrayList;

public class BladeStatusTableModel extends JNfxTableModel {

    public void addRows (ArrayList<PrimaryBlade> bladeList) {
        if (bladeList != null) {
            for (int i = 0; i < bladeList.size(); i++) {
                PrimaryBlade b = bladeList.get(i);
                final Object[] row = { b.getCheckBox(), b.getName(), b };
                addRow (row);
            }
        }
    }
    
}
