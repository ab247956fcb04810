/*
 * Supplies the rows and one custom cell for a table of the volumes behind a snapshot or a snapshot
 * set. getINaviObjects resolves the bound object through the object pool and follows CIM
 * associations to EV_MLU instances, batching the lookups when it starts from a set.
 * getDisplayInfoForColumn then renders column 3 from each row's DriveTypeList and passes every
 * other column to the superclass.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class VNXSourceSnapshotTableModel extends CIMObjectTableModel
{
    public VNXSourceSnapshotTableModel(Node xmlClause) throws Exception 
    {
        super(xmlClause);
    }
    
    /**
     * Returns null when no object is bound. When the bound object matches neither EMC_UEM_SnapSet
     * nor EMC_UEM_Snap, values is still null when it reaches the conversion at the end.
     */
    public INaviObject[] getINaviObjects() 
    {
    	INaviObject objects[] = null;
    	INaviValue[] values = null;
    	if (_naviObject != null)
    	{
    		INaviObject object = ObjectPool.getInstance().getOrCreateObject(_naviObject);
    		if(object.classIsA("EMC_UEM_SnapSet"))
    		{
    			//Snapset-> Snapshots means Snap -> BaseMLUs
    			List<INaviValue> sortList = new ArrayList<INaviValue>();
    			INaviValue[] valueArray = object.associators("EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", null);
    	    	INaviObject[] sourcelistofsnapset=CIMAPI.NaviValuesToNaviObjects(valueArray);
				// One batched associator request replaces a separate call for each snapshot. Each
				// sub-request follows EMC_UEM_BaseLUToSnapAssoc to EV_MLU and asks only for the
				// six listed properties, and send() has to run before any responses are read.
				BatchAssociatorRequest batchRequest = BatchAssociatorRequest.buildBatchRequest(sourcelistofsnapset, "EMC_UEM_BaseLUToSnapAssoc", "EV_MLU",
						new String[]{"Name", "LUNumber", "Capacity", "DriveTypeList", "HostDriveInfo", "CurrentOwner"});
				batchRequest.send();
				IRequest[] requests = batchRequest.getRequests();
				// Responses are appended request by request, so rows come out grouped in the order
				// of the set's snapshots. For example, two snapshots with one volume each give two
				// rows in that order, and a volume reached from both snapshots appears twice.
				for (int i = 0; i < requests.length; i++) 
				{
					INaviValue[] responseValues = requests[i].getResponseValues();
					for (INaviValue value : responseValues) 
					{
						sortList.add(value);
					}
				}
				values = sortList.toArray(new INaviValue[sortList.size()]);
    		}
    		
    		if(object.classIsA("EMC_UEM_Snap"))
    		{
    			// Snapshot -> BaseMLU association
    			values = object.associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null);
    		}
    		objects = CIMAPI.NaviValuesToNaviObjects(values);
    	}
        return objects;
    }
    
    @Override
    protected Object getDisplayInfoForColumn(int columnIndex,
            TableColumnInfo tableColumnInfo,
            INaviObject naviObject,
            String columnKey) {
    	Object o = null;
    	// Column 3 copies the DriveTypeList array into a long array element by element for
    	// DiskUtils; a two-entry list, for example, gives long[2]. If the property is missing or
    	// cannot be read, the exception is logged and the cell stays null.
    	if(columnIndex == 3)
    	{
    		try {
    			String driveType = null;
    			INaviValue[] driveTypeValues = naviObject.getPropertyByName("DriveTypeList").getValue().getAsArray();
    			long[] values = new long[driveTypeValues.length];
    			for (int i = 0;i<values.length;i++)
    			{
    				values[i] = driveTypeValues[i].getAsUInt();
    			}
    			driveType = DiskUtils.getDriveTypesAsString(values);
    			FxLabel driveTypeLabel = new FxLabel(driveType);
    			o = driveTypeLabel;
    		}catch(Exception e)
    		{
    			FxCoreLogManager.getInstance();
    			FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
    		}
    	}else
    	{
    		o = super.getDisplayInfoForColumn(columnIndex, tableColumnInfo, naviObject, columnKey);
    	}
    	return o;
    }
    
    /**
     * Loads the VNXSnapshot bundle on every call and also stores it in the inherited _bundle
     * field.
     */
    protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        return _bundle;
    }
}
