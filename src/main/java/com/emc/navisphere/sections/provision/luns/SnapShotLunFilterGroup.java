/*
 * Filter group for snapshot LUN tables that uses SnapFolderDisplayableGroup as its displayable
 * group. It creates an unnamed one when no group is set before initialization and dismantles the
 * group on uninitialize.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import org.w3c.dom.Node;

public class SnapShotLunFilterGroup extends FxFilterGroup {

    private static final long serialVersionUID = 1L;

    public SnapShotLunFilterGroup(Node node) throws Exception {
        super(node);

    }

    public void initialize(FxTableControl tableControl) {
        // The group is set before super.initialize runs, so the base setup sees it; a group
        // already present from configuration is kept.
        if (super.getDisplayableGroup() == null) {

            FxDisplayableGroup dg = new SnapFolderDisplayableGroup("");
            super.setDisplayableGroup(dg);
        }
        super.initialize(tableControl);
    }

    public void unInitialize() {
        FxDisplayableGroup group = super.getDisplayableGroup();
        if (group != null) {
            IFxDisplayable[] objects = group.getObjects();
            if (objects != null && objects.length > 0) {
                // Each object is removed from both the group and this filter group's items before
                // the group is detached, and the base cleanup runs last.
                for (int idx = 0; idx < objects.length; idx++) {
                    group.removeObject(objects[idx]);
                    super.removeItem(objects[idx]);
                }
            }
            super.setDisplayableGroup(null);
        }

        super.unInitialize();
    }

    protected FxDisplayableGroup createDisplayableGroup(Node node) throws Exception {
        // Groups built from configuration are also SnapFolderDisplayableGroup instances, the same
        // type initialize creates.
        return new SnapFolderDisplayableGroup(node);
    }
}
