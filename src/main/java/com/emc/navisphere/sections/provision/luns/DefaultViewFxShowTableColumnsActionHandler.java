package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.table.FxShowTableColumnsActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Default view action handler.
 * It's used to show the default set of LUN table columns.
 */
public class DefaultViewFxShowTableColumnsActionHandler
        extends FxShowTableColumnsActionHandler {
    /**
     * Constructor.
     *
     * @param nodeConfig Node config
     * @throws Exception Exception
     */
    public DefaultViewFxShowTableColumnsActionHandler(Node nodeConfig)
            throws Exception {
        super(nodeConfig);

        // Runs after the base constructor has processed nodeConfig.
        setColumnsToShow(getColumnsToShowString());
    }

    /**
     * Specify only show the columns
     * Name, Lun Number, Capacity, Host Drive Info, and State in the view.
     *
     * @return Return Name, Lun Number, Capacity, Host Drive Info, and State column
     * names in a string array
     */
    private String[] getColumnsToShowString() {
        String[] returnStr = new String[5];
        // Names come from the EV_LU bundle, so they are localized strings; the array order is
        // name, number, capacity, host drive info, state.
        FxResourceBundle col_bundle = FxResourceBundle.getBundle(
                "com.emc.navisphere.gui.wrappers.resources.EV_LU");

        returnStr[0] = col_bundle.getString("NAME_NAME");
        returnStr[1] = col_bundle.getString("LUNUMBER_NAME");
        returnStr[2] = col_bundle.getString("CAPACITY_NAME");
        returnStr[3] = col_bundle.getString("HOSTDRIVEINFO_NAME");
        returnStr[4] = col_bundle.getString("LUNSTATE_NAME");

        return returnStr;
    }
}
