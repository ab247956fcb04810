/*
 * Fills one table column, asynchronously, with the number of snapshots attached to each row's
 * object. The rows are taken in batch request groups. For each group, every row's data object is
 * resolved to an INaviObject, and one associator batch request for EMC_UEM_Snap over
 * EMC_UEM_SourceLUToSnapAssoc is sent for the whole group. The size of each row's answer becomes
 * its cell value. The target column is the one named by the first entry of
 * remainUnchangedProperties, and a column change event fires after each group.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class SnapshotCountonMountPointAsyncLoader extends NaviDefaultAsyncDataLoader {

	/**
	 * Constructor
	 * @param node
	 */
	public SnapshotCountonMountPointAsyncLoader(Node node) throws Exception
	{
		super(node);
	}
	
	protected FxResourceBundle getResourceBundle()
	{
		// The bundle is loaded again on every call and kept in _bundle.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshotHostMountPointsTable");
		return _bundle;
	}

	protected void processData(String[] remainUnchangedProperties, boolean forceUpdate) 
	{
		String property = null;
		_batchRequestGroups = createBatchRequestGroups(false);
		// With no groups the method returns before any column change event fires.
		if(_batchRequestGroups == null || _batchRequestGroups.length == 0) return; 

		// Only the first property name is used. A null or empty array means no row is loaded.
		if (remainUnchangedProperties != null && remainUnchangedProperties.length > 0)
		{
			property = remainUnchangedProperties[0];

            for (int indexRequestGroup = 0; indexRequestGroup < _batchRequestGroups.length; indexRequestGroup ++)
            {
            	// A stop request skips the remaining groups' requests, but fireTableColumnChanged
            	// below still runs once per group.
            	if (!isAskedToStop())
            	{
            		try
	                {   
	                	//Rows whose data object is of an unsupported type
	                	//leave a null entry in the array below
	                	FxTableRow fxRow;
	                	Object dataObj;
	     			    int rowsize = _batchRequestGroups[indexRequestGroup].size();
	     			   
	     			    INaviObject naviObjects[] = new INaviObject[rowsize];

	     			    //Get NaviObjects from rows (for each row of the request group)
	     			    for (int rowId = 0; rowId < rowsize; rowId++)
	     			    {
	     			    	
	     			    	fxRow = (FxTableRow)_batchRequestGroups[indexRequestGroup].get(rowId);
	     			    	dataObj = fxRow.getDataObject(); 
	     			    	// Accepts instance names (resolved through the object pool),
	     			    	// INaviObjects as they are, and tree nodes (resolved by instance
	     			    	// name). Rows of any other type keep a null entry.
	     			    	if (dataObj instanceof INaviInstanceName)
	     			    		naviObjects[rowId] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)(dataObj));
	     			    	else if (dataObj instanceof INaviObject )
	     			    	{
	     			    		naviObjects[rowId] = (INaviObject) dataObj;
	     			    	}
	     			    	else if (dataObj instanceof ExtendedCLARiiONTreeNode )
	     			    	{
	     			    		naviObjects[rowId] = getNaviObject(((ExtendedCLARiiONTreeNode)dataObj).getInstanceName());
	     			    	}
	     			    }
	     			  BatchRequest request = buildBatchRequest(
	     					  	naviObjects,
	     					  	"EMC_UEM_SourceLUToSnapAssoc",
	     					  	"EMC_UEM_Snap",
	     	         			new String[]{}
	     			  );
	     			  request.setPriority(10);
	     			  request.send();
	     			  // findColumn gives -1 when the column is missing, and then the counts are
	     			  // computed but not written.
	     			  int columnIndex = getTableModel().findColumn(property);
	     			  String[] results = _getSnapshotCount(request.getRequests(), naviObjects);
	                   
	                   if (results != null)
	                   {
		                   for(int indexResult = 0; indexResult < results.length; indexResult ++)
		                   {
		                   		 // Result i is written to row i of the same group.
		                   		 fxRow = (FxTableRow)_batchRequestGroups[indexRequestGroup].get(indexResult);
		                   		 if (columnIndex != -1)
		                   			 fxRow.setValueAt(results[indexResult], columnIndex);
		                   }
	                   }
	                }
					catch (Exception e) 
					{
						// A failure is logged and the loop moves on to the next group.
						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "SnapshotCountonMountPointAsyncLoader class - processData: ", e);
					}
            	}
            	fireTableColumnChanged();
            }
		}
	}
	
	private String[] _getSnapshotCount(IRequest[] requests, INaviObject[] naviObjects) 
	{
		// Null or empty input returns null, so the caller writes nothing.
		if (naviObjects == null || naviObjects.length < 1 )
			return null;
		
		// Sized by the number of objects but filled by request index.
		String results[] = new String[naviObjects.length];
		
		INaviObject[] objs;
		
		for (int i = 0; i < requests.length; i ++) 
		{
			results[i] = "";

			objs = ((AssociatorRequest)requests[i]).getNaviObjects();
			
			// A request that returns three snapshots yields "3"; no snapshots or a null result
			// yields an empty string.
			if ((objs != null) && (objs.length > 0))
			{
				results[i] = Integer.toString(objs.length);				
			} else { 
				results[i] = "";
			}
		}
		
		return results;
	}	
}
