package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;

import org.w3c.dom.Node;

/**
 * Rows of the selected event monitor's templates or monitored systems. Each row carries the monitor
 * as its parent object, as the template and monitored-system actions of EventMonitorActions read it.
 */
public class MonitorDetailsTableModel extends CIMObjectTableModel {

    public MonitorDetailsTableModel(Node node) throws Exception {
        super(node);
    }

    protected FxTableRow createTableRow(Object[] rowData, INaviObject obj) {
        if (obj.classIsA("EM_EventProfile")) {
            return new FxTableRow(rowData, new TemplatesExtendedActionSource(obj.getInstanceName(), getNaviInstanceName(), null));
        }
        return new FxTableRow(rowData, new MonitoredSystemExtendedActionSource(obj.getInstanceName(), getNaviInstanceName(), null));
    }
}
