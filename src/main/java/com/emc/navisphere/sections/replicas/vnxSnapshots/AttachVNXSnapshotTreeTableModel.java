/*
 * Builds the rows of the attach-snapshot tree table by turning each node's object into
 * left-aligned labels. Column 0 shows the name with an icon, column 1 the last sync time and
 * column 2 the copy state. A node built from XML carries its object directly; on reload the object
 * is looked up from the node's instance name. Time and copy state are filled only for snapshot and
 * snapshot-set leaf objects; other rows, and any read that throws, leave those cells blank. Any
 * other column index is handled by the superclass.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.SwingConstants;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

/*
 * AttachVNXSnapshotTreeTableModel
 * 
 * This class extends from CIMTreeTableModel
 *
 */
public class AttachVNXSnapshotTreeTableModel extends CIMTreeTableModel
{
    /**
     *  AttachVNXSnapshotTreeTableModel Constructor
     * @param doc
     */
    public AttachVNXSnapshotTreeTableModel(final Node doc) throws Exception
    {
        // The XML node is handed straight to the superclass.
        super(doc);
    }

    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode object)
    {
        ICoreIDTreeNode node = (ICoreIDTreeNode) object;
        // The display array has one entry per column. If no object is found, every entry stays
        // null and the row is empty.
        Object[] displays = new Object[getColumnCount()];

        // in case of build tree from xml, the node is CLARiiONTreeNode
        INaviObject naviObj = ((CLARiiONTreeNode) object).getTreeNodeObject();

        //incase of reload, the node is ExtendedCLARiiONTreeNode
        if (naviObj == null)
        {
            // A reloaded node carries only an instance name, so the object is looked up from it.
            naviObj = getNaviObject(((ExtendedCLARiiONTreeNode) object).getInstanceName());
        }

        if (naviObj != null)
        {
            for (int i=0; i<getColumnCount(); ++i)
            {
                displays[i] = getRequiredDisplay(i, naviObj);
            }
        }

        // The node is cast to ExtendedCLARiiONTreeNode here whichever branch supplied the object.
        return new FxLazyLoadingTableModel.FxLazyLoadingRow(this, displays,(ExtendedCLARiiONTreeNode) node);
    }
    
    /*
     * Builds the display label for the given column
     */
    protected Object getRequiredDisplay(int i, INaviObject naviObj)
    {
    	String name = null;
    	String dateStr = null;
    	String copyState = null;
    	long ts = 0;
    	
        switch (i) 
        {
        case 0: //nameColumn
        	INaviProperty property = null;
                // LU classes use their localized Name; every other class uses the localized
                // ElementName under the snapshot class.
                if (naviObj.classIsA("EV_MLU") || naviObj.classIsA("EV_SnapLU"))
                {
                    String nameVal = CIMObject.getLocalizedPropertyText("EV_MLU", "Name",
                            naviObj.getPropertyValue("Name"));
                    name = nameVal;
                    property = naviObj.getPropertyByName("Name");
                }
                else
                {
                    String nameVal = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "ElementName",
                        naviObj.getPropertyValue("ElementName"));
                    name = nameVal;
                    property = naviObj.getPropertyByName("ElementName");
                }

            FxLabel nameLabel = new FxLabel(name);
            // The icon comes from the property's display builder and is added only when that
            // property exists.
            if(property != null)
            {
                nameLabel.setIcon(property.getDisplayBuilder().getIcon());
            }

            nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
            return nameLabel;

        //Time stamp column
        case 1:
            // Rows that are not snapshot leaves fall through with a null string, which gives a
            // blank cell.
            if (naviObj.classIsA("EMC_UEM_SnapLeaf") || naviObj.classIsA("EMC_UEM_SnapSetLeaf"))
            {
                try
                {
                    property = naviObj.getPropertyByName("WhenSynced");
                    ts = property.getValue().getAsDateTime();
                    // Only a positive timestamp is formatted. With a timestamp of 0, for example,
                    // dateStr stays null and the label is blank.
                    if(ts > 0)
                    {
                        dateStr = JNfxTime.getISODateTimeString(ts,false,false);
                    }
                }
                catch(Exception e)
                {
                    // Error in getting the timestamp, value is left empty
                    FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).exception(e);
                }
            }
            FxLabel dateLabel = new FxLabel(dateStr);

            dateLabel.setHorizontalAlignment(SwingConstants.LEFT);
            return dateLabel;

        //Copy state column
        case 2:
            if (naviObj.classIsA("EMC_UEM_SnapLeaf") || naviObj.classIsA("EMC_UEM_SnapSetLeaf"))
            {
                try
                {
                    property = naviObj.getPropertyByName("EMCCopyState");
                    // The numeric copy state is turned into localized text for the EMCCopyState
                    // property of EMC_UEM_Snap.
                    int value = property.getValue().getAsInt();
                    copyState = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "EMCCopyState", value);
                }
                catch(Exception e)
                {
                    // Error in getting the copy state, value is left empty
                    FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).exception(e);
                }
            }

            FxLabel copyStateLabel = new FxLabel(copyState);

            copyStateLabel.setHorizontalAlignment(SwingConstants.LEFT);
            return copyStateLabel;
        }

        // default is to call the super class
        return super.getRequiredDisplay(i, naviObj);
    }

    /**
     * Gets the ResourceBundle for the current treetable model
     */
    protected FxResourceBundle getResourceBundle()
    {
        // Reloads the bundle on each call and stores it in the inherited field before returning
        // it.
        _bundle = FxResourceBundle.getBundle
                ("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        return _bundle;
    }

}
