package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import org.w3c.dom.Node;

/**
 * Tabel control for use in Navisphere applications
 */
public class NaviTableControl extends FxTableControl {

    /**
     * Constructor. Create NaviTableControl from Xml node
     * @param xmlNode the node containing the xml definition of the table
     * @throws Exception this exception is thrown if FxTableControlbase throws
     * an exception.
     */
    public NaviTableControl(Node xmlNode) throws Exception {
        super(xmlNode);
    }

    /**
     * Constructor. Create NaviTableControl with specified tablemodel
     * @param model  the table model to display
     */
    public NaviTableControl(IFxTableModel model) {
        super(model);
    }
    
    /**
     * Screen community common code styles may wish to over ride this, to make
     * sure there is extra buttons etc... added to table, by overriding
     * their tableControl.
     * @param xmlNode node which constains xml configuration
     * @return NaviDefaultTable
     */
    protected FxDefaultTable createTable(Node xmlNode) {
        NaviDefaultTable table = null;
        // With an XML node, a construction failure is logged and null is returned instead of
        // thrown. Without a node, the table is built from the filter panel's filter model.
        if (xmlNode != null) {
            try {
                table = new NaviDefaultTable(xmlNode);
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                                         "NaviTableControl class - createTable: ",
                                                         e);
            }
        }
        else {
            // getFilterPanel() must already return a panel here, since there is no null check.
            table = new NaviDefaultTable(getFilterPanel().getFilterModel());
        }
        return table;
    }

}
