package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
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

/**
 *  This class is a subclass of CIMTreeTableModel.
 *  For the XML file. Creating the rows of the table.
 *  @see com.emc.navisphere.common.table.CIMTreeTableModel
 */
public class VNXRestoreFromSourceTableModel extends CIMTreeTableModel{
    /**
     * Constructor to create the Table model for the XML file given
     *
     * @param  ConfigFileIn
     * @exception Exception
     */
    public VNXRestoreFromSourceTableModel(Node ConfigFileIn) throws Exception {
        super( ConfigFileIn );
    }

    /**
     * createRow (TreeNode):
     *
     * Creates one row of data for the given treenode and returns it as a FxLazyLoadingRow.
     * The FxLazyLoadingRow keeps the treenode on which it is based.
     *
     * @param treeNode
     * @return FxLazyLoadingRow
     */

    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode treeNode)
    {
        // Every node passed in must be an ExtendedCLARiiONTreeNode, because it is cast to three
        // node types here and below; any other node type throws ClassCastException.
        ICoreIDTreeNode coreIDTreeNode = (ICoreIDTreeNode) treeNode;
        Object[] rowValues = new Object[getColumnCount()];

        // The INaviObject may have been stored on the TreeNode.
        // Get the object from the tree node, or from the Pool
        // based on the InstanceName that's in the ExtendedUserObject.
        INaviObject naviObject = ((CLARiiONTreeNode)treeNode).getTreeNodeObject();
        // Fall back to looking the object up by instance name when none was stored on the node.
        if (naviObject == null)
        {
            naviObject = getNaviObject( ((ExtendedCLARiiONTreeNode) treeNode).getInstanceName() );
        }

        Class[] classes = new Class[getColumnCount()];

        // With no object found, every cell stays null, but the row is still built so the tree node
        // keeps its place.
        if ( naviObject != null )
        {
            for (int column = 0;column < getColumnCount(); column++)
            {
                rowValues[column] = getRequiredDisplay(column,naviObject);
            }
        }

        return new FxLazyLoadingTableModel.FxLazyLoadingRow(this, rowValues, (ExtendedCLARiiONTreeNode) coreIDTreeNode);
    }

    //Overrides the superclass method to return the proper column values.
    protected Object getRequiredDisplay(int column,
            INaviObject naviObject) {
        String columnName = "";
        FxLabel label = null;
        INaviProperty property = null;
        if (column == 0) // Checking if its the first column
        {
            // Snapshot and snapshot set leaves show their ElementName and MLUs show their Name.
            // Any other class gets an empty label with no icon, and column 0 never falls through
            // to the superclass.
            if (naviObject.classIsA("EMC_UEM_SnapLeaf") || naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
            {
                columnName = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "ElementName", naviObject.getPropertyValue("ElementName"));
                property = naviObject.getPropertyByName("ElementName");
            }
            else if (naviObject.classIsA("EV_MLU"))
            {
                columnName = CIMObject.getLocalizedPropertyText("EV_MLU", "Name", naviObject.getPropertyValue("Name"));
                property = naviObject.getPropertyByName("Name");
            }
            
            label = new FxLabel(columnName);

            // The icon is set only when the name property was found.
            if(property != null)
                label.setIcon(property.getDisplayBuilder().getIcon());
            
            label.setHorizontalAlignment(SwingConstants.LEFT);
            return label;
        }
        else if (column == 1){ // Checking if its the second column
            if (naviObject.classIsA("EMC_UEM_SnapLeaf") || naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
            {
                // A failure reading WhenSynced is logged, and the column then falls back to the
                // superclass display.
                try
                {                
                    long lTimeDate = naviObject.getPropertyByName("WhenSynced").getValue().getAsDateTime();
                    // A WhenSynced of zero or less gets no date label and falls through to the
                    // superclass display.
                    if (lTimeDate > 0){
                        String sDateTime;
    
                        sDateTime = JNfxTime.getISODateTimeString(lTimeDate, false, false);

                        label = new FxLabel(sDateTime);
                        label.setHorizontalAlignment(SwingConstants.LEFT);
                        return label;
                    }
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getInstance();
					IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
					logger.exception(e);
                }
            }
        }
        else if (column == 2){ // Checking if its the third column
            if (naviObject.classIsA("EMC_UEM_SnapLeaf") || naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
            {                
                try
                {
                    // The integer copy state is turned into localized text through the
                    // EMC_UEM_Snap property table.
                    columnName = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap","EMCCopyState",naviObject.getPropertyByName("EMCCopyState").getValue().getAsInt());
                    label = new FxLabel(columnName);
                    label.setHorizontalAlignment(SwingConstants.LEFT);
                    return label;
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getInstance();
                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
                    logger.exception(e);
                }
            }
        }
        // Reached for columns above 2, for columns 1 and 2 of non-snapshot classes, and after a
        // logged failure.
        return super.getRequiredDisplay(column, naviObject);
    }

	@Override
	protected FxResourceBundle getResourceBundle() {
		// The bundle is loaded again on every call and stored in the inherited _bundle field.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
		return _bundle;
	} 
}
