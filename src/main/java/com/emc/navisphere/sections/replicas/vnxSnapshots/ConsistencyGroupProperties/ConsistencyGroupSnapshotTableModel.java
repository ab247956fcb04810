/*
 * Fills the rows of a lazily loaded tree table of consistency group snapshot data from CIM
 * objects. createRow resolves each tree node to its INaviObject and asks getRequiredDisplay for
 * every column. getRequiredDisplay picks a value by column index and by the object's class, so one
 * column can hold snapshot fields for snap and snapset objects and LUN fields for EV_MLU and
 * EV_SnapLU objects. Cells with no matching class, column 4, and indices above 6 stay null.
 * Enumerated property values become localized text through CIMObject.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class ConsistencyGroupSnapshotTableModel extends CIMTreeTableModel {

    public ConsistencyGroupSnapshotTableModel(Node ns) throws Exception {
        super(ns);
    }

    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode node)  {
        ICoreIDTreeNode lazyNode = (ICoreIDTreeNode)node;
        Object rowDisplay[] = new Object[getColumnCount()];
        // Uses the object already attached to the tree node; if none is attached, it looks the
        // object up by instance name, which requires the node to be an ExtendedCLARiiONTreeNode.
        INaviObject lun =  ((CLARiiONTreeNode) node).getTreeNodeObject();
        
        if(lun == null)
            lun = getNaviObject(((ExtendedCLARiiONTreeNode) node).getInstanceName());
        
        Class[] rowTypes = new Class[getColumnCount()];

        // If neither lookup finds an object, every cell stays null but the row is still created.
        if(lun != null) {
            for(int i=0;i<getColumnCount();i++) {
                rowDisplay[i] = getRequiredDisplay(i,lun);
            }
        }

        FxLazyLoadingTableModel.FxLazyLoadingRow row = new FxLazyLoadingTableModel.FxLazyLoadingRow(this,rowDisplay,(ExtendedCLARiiONTreeNode)lazyNode);
        return row;
    }

    @Override
    protected Object getRequiredDisplay(int col, INaviObject oNavi) {
        // Stays null for unmatched classes, for failures caught below, and for column 4.
        Object oReturn = null;

        // ElementName
        if (col == 0)
            {
            INaviProperty obj = null;
            String sElementName = null;

            // Snaps and snapsets both use the EMC_UEM_Snap localization table for ElementName.
            if (oNavi.classIsA("EMC_UEM_Snap") || oNavi.classIsA("EMC_UEM_Snapset"))
                {
                sElementName = CIMObject.getLocalizedPropertyText(
                	"EMC_UEM_Snap",
                    "ElementName", oNavi.getPropertyValue("ElementName"));
                obj = oNavi.getPropertyByName("ElementName");
                }

            // An EV_MLU object shows its Name property instead.
            if(oNavi.classIsA("EV_MLU"))
                {
                sElementName = CIMObject.
                    getLocalizedPropertyText("EV_MLU", "Name", oNavi.getPropertyValue("Name"));
                obj = oNavi.getPropertyByName("Name");
               }

            // A class matching neither test yields a label with null text and no icon; when a
            // property was found, the icon comes from its display builder.
            FxLabel lblName = new FxLabel(sElementName);
            if(obj != null)
                lblName.setIcon(obj.getDisplayBuilder().getIcon());
            oReturn = lblName;
            }

        // COL_TIME_SYNCH
        else if (col == 2)
            {
            try {
                if (oNavi.classIsA("EMC_UEM_Snap") || oNavi.classIsA("EMC_UEM_Snapset"))
                    {
                    // WhenSynced is read as a date-time, and only positive values are formatted,
                    // so 0 leaves the cell empty.
                    INaviValue values = oNavi.getPropertyByName("WhenSynced").getValue();
                    long longValue = values.getAsDateTime();
                    if (longValue > 0)
                        {
                        oReturn = JNfxTime.getISODateTimeString(longValue, false, false);
                        }
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }

        // COL_CAPACITY
        else if (col == 1) {
            try {
                if (oNavi.classIsA("EV_MLU") || oNavi.classIsA("EV_SnapLU"))
                    {
                    // Capacity arrives as a string and is parsed as a long before localization; a
                    // non-numeric value ends in the catch below, which leaves the cell null.
                    String capacityStatus = oNavi.getPropertyValueByName("Capacity");
                    oReturn = CIMObject.getLocalizedPropertyText("EV_MLU", "Capacity", Long.parseLong(capacityStatus));
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }

        // COL_SYNC_STATE
        else if (col == 3) {
            try {
                if (oNavi.classIsA("EMC_UEM_Snap") || oNavi.classIsA("EMC_UEM_Snapset"))
                    {
                    // EMCCopyState is read as an int and mapped to its localized name under the
                    // EMC_UEM_Snap table.
                    INaviValue values = oNavi.getPropertyByName("EMCCopyState").getValue();
                    int synchState = values.getAsInt();
                    oReturn = CIMObject.
                        getLocalizedPropertyText("EMC_UEM_Snap", "EMCCopyState", synchState);
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }

        // COL_RETAIN_UNTIL
        else if (col == 6) {
            try {
                if (oNavi.classIsA("EMC_UEM_Snap") || oNavi.classIsA("EMC_UEM_Snapset"))
                    {
                    // Same formatting as the sync time, applied to EMCExpirationDate.
                    INaviValue values = oNavi.getPropertyByName("EMCExpirationDate").getValue();
                    long longValue = values.getAsDateTime();
                    if (longValue > 0)
                        {
                        oReturn = JNfxTime.getISODateTimeString(longValue, false, false);
                        }
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }

        // COL_OPER_STATE
        else if (col == 5) {

            if(oNavi.classIsA("EV_MLU") || oNavi.classIsA("EV_SnapLU"))
                {
                // CurrentState must be a decimal integer string; this branch has no try, so a
                // parse failure propagates to the caller.
                String currentStatus = oNavi.getPropertyValueByName("CurrentState");
                oReturn = CIMObject
                    .getLocalizedPropertyText("EV_MLU", "CurrentState", Integer.parseInt(currentStatus));
                }
            else if (oNavi.classIsA("EMC_UEM_ConsistencyGroup")) {
                // Group status is localized from the raw property value without conversion.
                oReturn = CIMObject.
                    getLocalizedPropertyText("EMC_UEM_ConsistencyGroup",
                    "OperationalStatus", oNavi.getPropertyValue("OperationalStatus"));
            }
            else if(oNavi.classIsA("EMC_UEM_SnapLeaf") || oNavi.classIsA("EMC_UEM_SnapSetLeaf"))
            {
                try {

                    INaviValue v = oNavi.getPropertyByName("OperationalStatus").getValue();
                    // For leaf objects, OperationalStatus is an array; only its first entry is
                    // shown, and an empty array leaves the cell null.
                    INaviValue[] values = v.getAsArray();
                    if (values.length > 0)
                      oReturn = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap",
                        "OperationalStatus",
                        new Integer(values[0].getAsInt()));
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }
        }

        return oReturn;
    }

    protected FxResourceBundle getResourceBundle() {
        // Reloads the bundle on every call and stores it in the _bundle field before returning it.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        return _bundle;
    }
}
