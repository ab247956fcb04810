/*
 * Tree table model for the meta LUN components view that takes its resource strings from the
 * MetaLunComponents bundle and adjusts three columns according to each object's class.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class MetaLunComponentsTreeTableModel extends CIMTreeTableModel {

    public MetaLunComponentsTreeTableModel(Node config) throws Exception {
        super(config);
    }

    protected FxResourceBundle getResourceBundle() {
        // Reassigns the inherited _bundle on each call, so the field always matches what is
        // returned.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.MetaLunComponents");

        return _bundle;

    }

    /**
     * Starts from the base display and overrides it: disk devices show blank in column 3, and LUs
     * show blank in column 4. Column 5 shows an LU's drive types as text. Other objects and
     * columns keep the base value.
     */
    protected Object getRequiredDisplay(int column, INaviObject object) {
        Object display = super.getRequiredDisplay(column, object);

        if (column == 3) {
            if (object.classIsA("EV_DiskDevice")) {
                display = new String("");
            }
        }
        if (column == 4) {
            if (object.classIsA("EV_LU")) {
                display = new String("");
            }
        }
        if (column == 5) {
            if (object.classIsA("EV_LU")) {
                display = DiskUtils.getDriveTypesAsString(object);
            }

        }

        return display;

    }

}
