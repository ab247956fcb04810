/*
 * Fills a state column for meta LUN rows. enumerateInstances uses the first row's data object to
 * find the CIMOM cluster and fetches all NaviALU_ALU instances with only their ALUID and
 * CurrentState. extractData matches each instance to a table row by ALUID and writes the state
 * formatted for display. API failures are logged, never thrown, so a failed enumeration or one
 * unreadable instance only leaves cells unchanged.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.common.table.TableUtilities;

import org.w3c.dom.Node;

public class MetaLUNStateAsynLoader extends LUNExtendedInfoDataLoader {

    public MetaLUNStateAsynLoader(Node node) throws Exception {
        super(node);
    }

    //gets all the ALU instances
    protected INaviValue[] enumerateInstances(IFxTableModel model) {
        // Row 0 alone supplies the cluster; an empty table returns the empty array set on the next
        // line.
        FxTableRow row = model.getRowAt(0);
        INaviValue[] objects = new INaviValue[0];
        if (row != null) {
            INaviInstanceName instName = null;
            Object dataObject = row.getDataObject();
            if (dataObject instanceof INaviInstanceName) {
                instName = (INaviInstanceName) dataObject;
            } else if (dataObject instanceof INaviObject) {
                instName = ((INaviObject) dataObject).getInstanceName();
            }
            // Data objects that are neither instance names nor objects end the load with no
            // instances.
            if (instName == null)
                return new INaviValue[0];
            String propertyNames[] = { "ALUID", "CurrentState" };
            ICimomCluster cimomCluster = instName.getCimomCluster();
            try {
                objects = CIMAPI.getInstance().enumerateInstances("NaviALU_ALU", propertyNames, cimomCluster);
            } catch (NaviAPIException e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                        "MetaLUNStateAsynLoader.enumerateInstances", e);
            }
        }
        return objects;
    }

    protected void extractData(INaviValue[] values, FxDefaultTableModel model, String[] colNames, int numRows) {
        // Looked up once before the loop. A value of -1 means the model lacks this column: no cell
        // is written, though each instance is still matched to its row.
        int stateCol = model.findColumn(colNames[0]);
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                INaviObject naviObject = null;
                // The try wraps each element separately, so a NaviAPIException on one instance is
                // logged and the loop moves on to the next.
                try {
                    if (values[i] != null)
                        naviObject = values[i].getAsObject();
                    if (naviObject != null) {
                        String ALUID = naviObject.getPropertyValueByName("ALUID");
                        if (ALUID != null) {
                            FxTableRow row = model.getRow(numRows, ALUID, true);
                            if (row != null) {
                                // now set the Current State value in current State column
                                String state = TableUtilities.getPropertyValueStringForDisplay(naviObject, "CurrentState");
                                if (stateCol != -1)
                                    row.setValueAt(state, stateCol);
                            }
                        }
                    }
                } catch (NaviAPIException e) {
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                            "MetaLUNStateAsynLoader.extractData", e);
                }
            }
        }
    }
}
