package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * The StorageGroupForSnapLUNTableModel class.
 *
 */
public class StorageGroupForSnapLUNTableModel extends CIMObjectTableModel {

    /**
     * Constructor.
     *
     * @param tableXMLNode
     * @throws Exception
     */
    public StorageGroupForSnapLUNTableModel(Node tableXMLNode)
            throws Exception {
        super(tableXMLNode);
    }

    /**
     * The get resource bundle.
     *
     * @return FxResourceBundle
     */
    @Override
    protected FxResourceBundle getResourceBundle() {
        // Each model loads its own bundle into the shared _bundle field.
        _bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.replicas.resources.StorageGroupForSnapLUNTable");
        return _bundle;
    }

    /**
     * Create table row.
     *
     * @param dataArray
     *            the data array
     * @param naviObject
     *            the navi object
     * @return the fx table row
     */
    @Override
    protected FxTableRow createTableRow(Object dataArray[],
            INaviObject naviObject) {
        // Each row is built from its display data together with its source navi object.
        return new FxTableRow(dataArray, naviObject);
    }
}
