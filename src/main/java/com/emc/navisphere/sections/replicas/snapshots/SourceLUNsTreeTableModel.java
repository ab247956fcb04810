/*
 * Supplies the display values for the Source LUNs tree table, whose rows are source LUs and their
 * snap sessions. The constructor binds the model to the subsystem's SnapView feature object, or
 * only logs an error when that feature is absent. createRow takes each tree node's object and asks
 * getRequiredDisplay for every column. getRequiredDisplay builds labels for columns 0 to 3 and for
 * column 9 on LUs, and passes every other case to the base model. getResourceBundle fills the
 * _bundle field that columns 1 and 3 read.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

/**
 * Data Model for Source LUNs TreeTable in \Arrays\Replicas\Snapshots
 */
public class SourceLUNsTreeTableModel extends CIMTreeTableModel
{
    private JNfxVersionManager _versionManager = null;
    
	public SourceLUNsTreeTableModel(Node item) throws Exception
	{
		super(item);
        _versionManager = JNfxVersionManager.getInstance();
		// A null feature object leaves the model without a navi object; construction still
		// succeeds after the error is logged.
		INaviObject naviObject = _getFeatureObject();
		if (naviObject != null)
		{
			setNaviObject(naviObject);
		}
		else
		{
			FxCoreLogManager.getCoreLogger(this).error
            (
					"SourceLUNsTreeTableModel class - " +
					"SourceLUNsTreeTableModel: Can't get snap feature."
			);
		}
	}	 
	
	 /**
     * Loads the Resource Bundle for Source LUNs
     * @return the Source LUNs ResourceBundle
     */
	protected FxResourceBundle getResourceBundle()
	{
		// Each call reloads the bundle and overwrites the inherited _bundle field, which
		// getRequiredDisplay uses for the type and state texts.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotSourceLUNs");
		return _bundle;
	}
	 
	/**
     * Returns the display value of the given column for the given object.
     * Snap feature objects show nothing.  <p>
     *      
     * @param column     Column in the table for which a value is being sought
     * @param source     Object from which the display value is derived.
     * @return           Display value derived from source.  May return null.
     */
    protected Object getRequiredDisplay(int column,INaviObject source)
    {       
        FxLabel label = null;
        String value = null;   
        
        // Feature objects are tested first, so they get a null label in every column, including
        // columns that would otherwise go to the base model.
        if(source.classIsA("EV_SnapCopyFeature") || source.classIsA("NaviSnap_SnapFeature"))
		{
			label = null;
		}
		else if(column == 0)
		{
			INaviProperty nameProp = null;
		    try
		    {
				// Session rows take their name from SessionName; all other objects take it from
				// Name.
				if ( source.classIsA("NaviSnap_Session") || source.classIsA("EV_SnapSession"))
				{
					nameProp = source.getPropertyByName("SessionName");
				}
				else
				{
					nameProp = source.getPropertyByName("Name");
				}
				// If the lookup or its value fails, the exception is logged and value stays null.
				// The label is then built with null text and, if nameProp was never set, no icon.
				value = nameProp.getValue().getAsString();
		    }
		    catch (Exception e)
		    {
		        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"SourceLUNsTreeTableModel - getRequiredDisplay: ", e);  
		    }
		    
            label = new FxLabel(value);
            // The icon comes from the property's display builder, so it is set only when the name
            // property was found.
            if (nameProp != null)
            {
                Icon icon = nameProp.getDisplayBuilder().getIcon();
                label.setIcon(icon);   
            }
            
        	//Set the alignment of the column
        	label.setHorizontalAlignment(FxLabel.LEFT);
		}
		else if (column == 1)
		{
			// Column 1 has only two texts: EV_LU objects show the source entry type, and
			// everything else shows the session entry type.
			if ( source.classIsA("EV_LU"))
			{
				value = new String(_bundle.getString("SOURCE_LUN_TABLE_ENTRY_TYPE_SOURCE"));			
			}
			else
			{
				value = new String(_bundle.getString("SOURCE_LUN_TABLE_ENTRY_TYPE_SESSION"));			
			}   
            label = new FxLabel(value);      
		}
		else if (column == 2)
		{
			// Only sessions get a creation time, computed with the model's subsystem; other rows
			// show an empty string in column 2.
			if ( source.classIsA("NaviSnap_Session") || source.classIsA("EV_SnapSession"))
			{
				String creationTime = SnapshotsHelper.getCreationTimeString(source, getSubsystem());
				value = creationTime;			
			}
			else
			{
				value = new String("");			
			}
            label = new FxLabel(value);      
		}
        else if (column == 3 && (source.classIsA("NaviSnap_Session") || source.classIsA("EV_SnapSession")))
        {
			// The session state text is looked up through the same bundle as the type column.
			value = SnapshotsHelper.getSessionStateString(source,_bundle);
            label = new FxLabel(value); 
        }
        else if (column == 9 && source.classIsA("EV_LU"))
        {
            // For an EV_LU in column 9, an EV_ConcreteLU returns a null label. Other LUs show
            // their drive types as a string from DiskUtils.
            if(source.classIsA("EV_ConcreteLU"))
            {
                // do nothing for private and public LUs    
            }
            else
            {
                value = DiskUtils.getDriveTypesAsString(source);
                label = new FxLabel(value);      
            }
        }
        else 
        {
            // Every remaining case goes to the base model, for example column 3 on an LU or column
            // 9 on a session.
            return super.getRequiredDisplay(column,source);
        }
                
        return label;
    }
    
    
    private INaviObject _getFeatureObject()
	{
		INaviObject retval = null;
		// The model's subsystem is wrapped so the SnapView feature can be looked up; if there is
		// no subsystem or no feature, the method returns null.
		JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(getSubsystem());
		if (subsystem != null)
        {
            JNaviSnap_SnapViewFeature svFeature    = SnapViewUtility.getSVFeature(subsystem);    
            if(svFeature != null)
            {
                retval = svFeature.getNaviObject();
            }
        }

		return retval;
	}        
    
    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode item)
    {                    
        ICoreIDTreeNode node = (ICoreIDTreeNode)item; 
        Object[]           colValues   = new Object[getColumnCount()];
        INaviObject        naviObject  = ((CLARiiONTreeNode)item).getTreeNodeObject();
            
        // When the tree node holds no object, the object is looked up by the node's instance name.
        if(naviObject == null)
        {
            naviObject = getNaviObject(((ExtendedCLARiiONTreeNode)item).getInstanceName());
        }
        
        Class colTypes[] = new Class[getColumnCount()];                    

        // If no object is found, every column value and column type stays null, but a row is still
        // returned for the node.
        if(naviObject!= null)
        {
            for(int i=0;i<getColumnCount();i++)
            {               
                Object displayValue = null;

                // A column type is set only when its column info exists; otherwise that entry of
                // colTypes stays null.
                TableColumnInfo colInfo = _columnInfoList.get(i);
                if( colInfo!= null )
                {
                    colTypes[i]=colInfo.getCellTypeClass();
                }

                displayValue = getRequiredDisplay(i,naviObject);
                colValues[i] = displayValue;
            }
        }
        // The row keeps the tree node alongside its display values, together with the column types
        // set on the next line.
        FxLazyLoadingTableModel.FxLazyLoadingRow lazyRow = new FxLazyLoadingTableModel.FxLazyLoadingRow(this,colValues,(ExtendedCLARiiONTreeNode)node);
        lazyRow.setClassTypes(colTypes);
        return lazyRow;
    }
}
