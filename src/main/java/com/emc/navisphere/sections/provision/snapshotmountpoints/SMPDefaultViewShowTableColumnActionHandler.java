/*
 * Sets up a show-columns action whose column list is six localized labels, read from the LU
 * wrapper and LUN table resource bundles when the handler is built.
 */
package com.emc.navisphere.sections.provision.snapshotmountpoints;

import com.emc.guitoolkit.table.FxShowTableColumnsActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class SMPDefaultViewShowTableColumnActionHandler extends
        FxShowTableColumnsActionHandler {


    public SMPDefaultViewShowTableColumnActionHandler(Node componentXml)
    throws Exception {
        super(componentXml);
        // The list is set once, after the superclass has read the component XML.
        String[] columns = getColumnsToShowString();
        setColumnsToShow(columns);

    }

    private String[] getColumnsToShowString() {


        // The order here is the order of the list: name, LU number, primary LUN, attached
        // snapshot, host drive info, state.
        String[] columns = new String[6];
        FxResourceBundle luResource = FxResourceBundle
        .getBundle("com.emc.navisphere.gui.wrappers.resources.EV_LU");
        FxResourceBundle lunResource = FxResourceBundle
        .getBundle("com.emc.navisphere.sections.provision.resources.luntable");
        columns[0] = luResource.getString("NAME_NAME");
        columns[1] = luResource.getString("LUNUMBER_NAME");
        columns[2] = lunResource.getString("PRIMAEYLUN");
        columns[3] = lunResource.getString("ATTACHEDSNAP");
        columns[4] = luResource.getString("HOSTDRIVEINFO_NAME");
        columns[5] = luResource.getString("LUNSTATE_NAME");

        return columns;
    }


}
