/*
 * Fills the LU columns of the clone LUNs table in the background. processData splits the table
 * rows into batch request groups and resolves each row's clone object. For each group it sends one
 * associator request for the LUs reached through NaviClone_CloneHasLUs, asking only for the
 * properties the columns need. The returned LUs become display values, which are written into the
 * table model row by row through updateTableModel, and their columns are marked as loading. A
 * column-changed event follows each group, and a failure in one group is logged without halting
 * the others.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.common.table.row.NaviTableRowWrapper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

public class AsyncDataLoaderForCloneLUNsTable extends NaviDefaultAsyncDataLoader  {
    private static IFxCoreLogger _logger = null;
    JEV_Subsystem _subsystem = null;

    /**
     * Initializes the data loader from the given DOM node.
     * @param rootNode the DOM node for the table model.
     * @throws Exception when constructor fails
     */
    public AsyncDataLoaderForCloneLUNsTable(Node rootNode) throws Exception {
        super(rootNode);
    }

    protected FxResourceBundle getResourceBundle(){_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Clones"); return _bundle;}

    /**
     * Loads the LU properties of the clones in the batch request groups
     * and writes them into the given columns of the table model.
     */
    protected void processData(String[] colid) {
    	// Each column name sits in a one-element array because updateTableModel and
    	// updateAsyncState take arrays. colid is read as name, number, capacity, user capacity,
    	// RAID type, RAID group, drive type, so colid[4] feeds RAID type and colid[5] RAID group.
    	String[] proplunName = new String[1];
    	String[] proplunNumber = new String[1];
    	String[] propCapacity = new String[1];
    	String[] propUserCapacity = new String[1];
    	String[] propRAIDGroup = new String[1];
    	String[] propRAIDType = new String[1];
    	String[] propDriveType = new String[1];	
    	proplunName[0] = colid[0];
    	proplunNumber[0] = colid[1];
    	propCapacity[0] = colid[2];
    	propUserCapacity[0] = colid[3];
    	propRAIDType[0] = colid[4];
    	propRAIDGroup[0] = colid[5];
    	propDriveType[0] = colid[6];
    	//create the large batch requests for all rows
    	_batchRequestGroups =  createBatchRequestGroups(true);
    	// With no groups the method returns before any column event is fired.
    	if (_batchRequestGroups == null || _batchRequestGroups.length == 0) {
    		//there are no groups of objects to build the BatchRequests with
    		FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, 
				    "AsyncDataLoaderForCloneLUNsTable class - processData: ", "Problem creating batch request groups." );
    		return;
    	}
    	INaviObject naviObj = null;
    	for (int i = 0; i < _batchRequestGroups.length; i++) {
    		// Gathers the LUs of every request in this group, in request order.
    		ArrayList allAssoc = new ArrayList();
    		// A stop request is checked once per group; it skips this group's work, but the
    		// column-changed event after it still fires.
    		if(!isAskedToStop()) {
    		try {
    			int size = _batchRequestGroups[i].size();
    			INaviObject[] fromObject = new INaviObject[size];
    			INaviInstanceName instanceName = null;
    			for (int k = 0; k< size; k++) {
    				// Each group entry is a row wrapper whose data object is the row's instance
    				// name, resolved to its navi object so it can start the association.
    				instanceName = (INaviInstanceName)((NaviTableRowWrapper)_batchRequestGroups[i].get(k)).getRow().getDataObject();
    				naviObj = getNaviObject(instanceName);
    				fromObject[k] = naviObj;
    			} 
    			//create the batchrequest
    			String[] propertyArray = new String[9];
    			propertyArray[0] = "Name";
    			propertyArray[1] = "LUNumber";
    			propertyArray[2] = "Capacity";
    			propertyArray[3] = "HostDriveInfo";
    			propertyArray[4] = "RAIDGroupID";
    			propertyArray[5] = "RAIDType";
    			propertyArray[6] = "DriveType";
    			propertyArray[7] = "DriveTypeList";
    			propertyArray[8] = "ThinPoolName"; //for thin LU
    			BatchRequest batchRequest = buildBatchRequest(fromObject, new String("NaviClone_CloneHasLUs"), new String("EV_LU"), propertyArray );
    			batchRequest.setPriority(5);
    			//send the request
    			batchRequest.send();
    			IRequest[] req = batchRequest.getRequests();
    			//collect the associated LUs of all requests, then display them in the table
    			if (req != null) {
    				for (int z = 0; z < req.length; z++) {
    					AssociatorRequest gosAssociatorRequest = null; 
    					gosAssociatorRequest = (AssociatorRequest)req[z];
    					INaviObject[] naviObjects = null;
    					naviObjects = gosAssociatorRequest.getNaviObjects();
    					Collections.addAll(allAssoc,naviObjects);
    				}
    				// The n-th collected LU is written to the row at position n of the group, so
    				// the collected list has to line up one-to-one with the group's rows; an index
    				// past the group's size throws, and the catch logs it and ends this group.
    				INaviObject[] assocs = new INaviObject[allAssoc.size()];
    				allAssoc.toArray(assocs);
    				if(assocs != null && assocs.length > 0 )
    				{
    					for (int assocs_index = 0; assocs_index < assocs.length; assocs_index++) {
    						INaviObject assocNavi = assocs[assocs_index];
    						Object Name = "";
    						Object LUNumber = "";
    						String Capacity = "";
    						String HostDriveInfo = "";
    						String RAIDType = "";
    						String RAIDGroup = "";
    						String DriveType = "";   						

    						// If no wrapper is created, the row still receives the empty defaults
    						// declared above.
    						JEV_LU gAssoc = JEV_LUFactory.Create(assocs[assocs_index]);
    						if (gAssoc != null) {
        						ImageIcon cloneNameImage = _bundle.getIconFromKey("CLONE_ICON");
    							Name = new FxLabel(gAssoc.Name(), cloneNameImage, SwingConstants.LEFT);
    							LUNumber = gAssoc.LUNumber();
    							HostDriveInfo = gAssoc.HostDriveInfo();	
    							INaviObject naviObj2 = gAssoc.getNaviObject();
    							INaviProperty prop = null;
    							//use the display name for Capacity
    							prop = naviObj2.getPropertyByName("Capacity");
    							if (prop != null) {
    								Capacity = prop.getDisplayBuilder().getLocalizedText();
    								prop = null;		    			}
    							// Thin and pool LUs have no RAID group, so their pool name fills
    							// that column instead.
    							if (naviObj2.classIsA("EV_ThinLU") || naviObj2.classIsA("EV_DLU")){
        							prop = naviObj2.getPropertyByName("ThinPoolName");
    							}
    							else
    							{
    								prop = naviObj2.getPropertyByName("RAIDGroupID");	
    							}
    							if (prop != null) {
    								RAIDGroup = prop.getDisplayBuilder().getLocalizedText();
    								prop = null;		    			}
    							prop = naviObj2.getPropertyByName("RAIDType");
    							if (prop != null) {
    								RAIDType = prop.getDisplayBuilder().getLocalizedText();
    							}
    							DriveType = DiskUtils.getDriveTypesAsString(naviObj2);
    						}
							// The wrapper gives the row's index in the table model, which is where
							// all seven values are written.
							int tableDataIndex = ((NaviTableRowWrapper)_batchRequestGroups[i].get(assocs_index)).getRowModelIndex();
							updateTableModel (Name, tableDataIndex, proplunName);
							updateTableModel (LUNumber, tableDataIndex, proplunNumber);
							updateTableModel (Capacity, tableDataIndex, propCapacity);
							// The user capacity column receives HostDriveInfo.
							updateTableModel (HostDriveInfo, tableDataIndex, propUserCapacity);
							updateTableModel (RAIDType, tableDataIndex, propRAIDType);
							updateTableModel (RAIDGroup, tableDataIndex, propRAIDGroup);
							updateTableModel (DriveType, tableDataIndex, propDriveType);

							// Each column is marked LOADING after every row is written.
							updateAsyncState(proplunName, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
							updateAsyncState(proplunNumber, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
							updateAsyncState(propCapacity, IFxAsyncDataLoader.AsyncLoaderState.LOADING); 
							updateAsyncState(propUserCapacity, IFxAsyncDataLoader.AsyncLoaderState.LOADING); 
							updateAsyncState(propRAIDType, IFxAsyncDataLoader.AsyncLoaderState.LOADING); 
							updateAsyncState(propRAIDGroup, IFxAsyncDataLoader.AsyncLoaderState.LOADING); 
							updateAsyncState(propDriveType, IFxAsyncDataLoader.AsyncLoaderState.LOADING); 
						}
					}
					else {
						FxCoreLogManager.getInstance();
						FxCoreLogManager.getCoreLogger(this.getClass().getName()).
						log(FxCoreLevel.DEBUG, "AsyncDataLoaderForCloneLUNsTable class - processData: ", 
						"Can not get the table row navi object");		    			
					}
				}
				naviObj = null;
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "AsyncDataLoaderForCloneLUNsTable class - processData:", e);
			}
    		}
			// send the changes
			fireTableColumnChanged();
		}
	}
	
	/**
	 * Finds the column by the single name in the array and writes the value at the given model
	 * row.
	 */
	protected void updateTableModel(Object asyncData, int tableDataIndex, String[] column){
		int col = getTableModel().findColumn(column[0]);
		getTableModel().setValueAt(asyncData, tableDataIndex, col);
    }

}
