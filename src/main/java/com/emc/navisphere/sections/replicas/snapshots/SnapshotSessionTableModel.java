/*
 * Table model for snapshot sessions that adds only the choice of the SnapshotSessions resource
 * bundle; loading, columns and rows come from CIMObjectTableModel.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class SnapshotSessionTableModel extends CIMObjectTableModel
{
    /**
     * create a new <code>SnapshotSessionTableModel</code> instance.
     */
    public SnapshotSessionTableModel(Node node) throws Exception
    {
        super(node);
    }
    
    protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle(
            "com.emc.navisphere.sections.replicas.resources.SnapshotSessions");
        return _bundle;
    }
}
