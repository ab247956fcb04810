/*
 * Table model whose rows are the hot spare policy objects of the current subsystem, with
 * column-index constants that the table and renderers switch on. Its texts come from the
 * provisioning disk table bundle, and each setValueAt fires an UPDATE event for that one cell.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.event.TableModelEvent;

import org.w3c.dom.Node;

/**
 * Provides the data for the hot spare policy table.
 */

public class HotSparePolicyTableModel extends CIMObjectTableModel
{
    /**
     * These are model indexes; the status renderer and the policy combo read the policy at the
     * literal index 4, so KEEP_UNUSED_DISKS_COLUMN has to stay 4.
     */
    public static final int STATUS_COLUMN = 0;
    public static final int DISK_TYPE_COLUMN = 1;
    public static final int NUMBER_OF_DISKS_COLUMN = 2;   
    public static final int HOT_SPARE_POLICY_COLUMN = 3;
    public static final int KEEP_UNUSED_DISKS_COLUMN = 4;
    public static final int UNUSED_DISKS_COLUMN = 5;   

    public HotSparePolicyTableModel(Node oTableNode) throws Exception
    {
        super(oTableNode);
    }


    protected FxResourceBundle getResourceBundle()
    {
        // The field _bundle is reassigned on every call.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.disktable");

        return _bundle;   
    }

    /**
     * Returns the hot spare policy objects of the current subsystem.
     */
    public INaviObject[] getINaviObjects()
    {
        INaviObject[] results = HotSparePolicyUtil.getHotSparePolicyObjects(getSubsystem());

        return results;
    }
    
    @Override
    public void setValueAt(Object value, int row, int column )
    {
        super.setValueAt(value, row, column);
        // Fired after the base store so that listeners see the new value; setValueAt(p, 2, 4)
        // reports an UPDATE of row 2, column 4 only.
        fireTableChanged(new TableModelEvent(this, row, column, TableModelEvent.UPDATE));
    }   
}
