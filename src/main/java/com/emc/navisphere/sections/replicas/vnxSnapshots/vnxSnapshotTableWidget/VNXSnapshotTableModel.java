/*
 * Builds the rows and several of the cells of a snapshot table for a volume or a consistency
 * group. getINaviObjects chooses the CIM association from the bound object's class.
 * getDisplayInfoForColumn renders the name, sync time, copy state and expiration date from each
 * row's properties and passes the remaining columns to the superclass.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.Icon;

import org.w3c.dom.Node;

public class VNXSnapshotTableModel extends CIMObjectTableModel
{
    public VNXSnapshotTableModel(Node xmlClause) throws Exception 
    {
        super(xmlClause);
    }
    
    /**
     * For an EV_MLU that is also an EV_SnapLU, snapshots come from EMC_UEM_SourceLUToSnapAssoc;
     * for any other EV_MLU they come from EMC_UEM_BaseLUToSnapAssoc, and
     * VNXSnapshotHelper.getSnapandSnapSet then processes the converted list. A consistency group
     * yields its snapshot sets directly. With no bound object, or an object of any other class,
     * the method returns null.
     */
    public INaviObject[] getINaviObjects() 
    {
        INaviObject objects[] = null;
        INaviValue[] values = null;
        if (_naviObject != null)
        {
            INaviObject object = (INaviObject) ObjectPool.getInstance().getOrCreateObject(_naviObject);
            if(_naviObject.classIsA("EV_MLU"))
            {
            	if (_naviObject.classIsA("EV_SnapLU")){
            		values = object.associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", null);
            	}else{
            		values = object.associators("EMC_UEM_BaseLUToSnapAssoc","EMC_UEM_Snap",null);
            	}
            	objects = CIMAPI.NaviValuesToNaviObjects(values);
            	objects=VNXSnapshotHelper.getSnapandSnapSet(objects);
            }else if (_naviObject.classIsA("EMC_UEM_ConsistencyGroup")){            	
                values=object.associators("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf","EMC_UEM_SnapSet", null);
                objects = CIMAPI.NaviValuesToNaviObjects(values);
            }            
        }
        return objects;
    }
    
    @Override
    protected Object getDisplayInfoForColumn(int columnIndex,
            							     TableColumnInfo tableColumnInfo,
            							     INaviObject naviObject,
            							     String columnKey) {
    	Object o = null;
    	
    	// Columns 0, 1, 2 and 6 are built here; every other column is read by the superclass.
    	if (columnIndex == 0){
            // The name cell shows the localized ElementName text and, when the property exists,
            // the icon from its display builder.
            String name = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap","ElementName",naviObject.getPropertyValue("ElementName"));
            INaviProperty elementnameprop = naviObject.getPropertyByName("ElementName");
            FxLabel namelabel = new FxLabel(name);
            if (elementnameprop != null){
            	Icon displicon = elementnameprop.getDisplayBuilder().getIcon();
            	namelabel.setIcon(displicon);
            }
            o = namelabel;
    	}
    	else if(columnIndex == 1){
    		try{
    			// A sync time of zero or less leaves the cell null, so an unset time shows blank.
    			// A missing property throws, is logged, and gives the same blank cell.
    			long syncedDate =  naviObject.getPropertyByName("WhenSynced").getValue().getAsDateTime();
    			if (syncedDate > 0)
    			{
    				o = JNfxTime.getISODateTimeString(syncedDate,false,false);
    			}
    		}catch(Exception e)
    		{
    			FxCoreLogManager.getInstance();
    			FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
    		}
    	}
    	else if(columnIndex == 2){
    		try{
    			// The integer copy state is turned into its localized label through the
    			// EMCCopyState property of EMC_UEM_Snap.
    			String syncstate = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap","EMCCopyState",naviObject.getPropertyByName("EMCCopyState").getValue().getAsInt());
                o = syncstate;
    			
    		}catch(Exception e)
    		{
    			FxCoreLogManager.getInstance();
    			FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
    		}
    	}else if(columnIndex == 6)
    	{
    		try{
    			// Follows the same rule as the sync time: only a positive expiration date is
    			// formatted, using the same JNfxTime flags as column 1, and a failure is logged
    			// and leaves the cell null.
    			long expDate = naviObject.getPropertyByName("EMCExpirationDate").getValue().getAsDateTime();
    			if(expDate > 0){
    				
    				o = JNfxTime.getISODateTimeString(expDate, false, false);
    			}
    		}catch(Exception e)
    		{
    			FxCoreLogManager.getInstance();
    			FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
    		}
    	}else{
    		o = super.getDisplayInfoForColumn(columnIndex, tableColumnInfo, naviObject, columnKey);
    	}
    	return o;
    }
    
    /**
     * Loads the VNXSourceSnapshotTable bundle on every call and also stores it in the inherited
     * _bundle field.
     */
    protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSourceSnapshotTable");
        return _bundle;
    }
}
