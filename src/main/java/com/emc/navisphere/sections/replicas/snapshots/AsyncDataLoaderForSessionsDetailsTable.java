/*
 * Fills two columns of a sessions-details table, the snapshot name and its host drive info, on a
 * background worker, one row at a time. Each row's data object must be the instance-name array
 * that SessionsDetailsTableModel.createTableRow builds, with the source LU at index 0 and the
 * session at index 1. The worker resolves both names to objects, finds the snapshot through the
 * SnapView feature, writes the two cells and then swaps the row's data object for the LU instance
 * name. The subsystem and feature are cached in fields on the first successful lookup and reused
 * for every later row. When the worker ends, both columns are marked COMPLETED.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class AsyncDataLoaderForSessionsDetailsTable extends NaviDefaultAsyncDataLoader
{

    /**
     * Set by _getSnapshot from the first LU it resolves; after that it is only read, never
     * refreshed.
     */
    JEV_Subsystem             _subsystem    = null;
    /**
     * Looked up once and reused for every later row, because all rows share one session. While the
     * lookup keeps failing it stays null, so the lookup is retried on the next row.
     */
    JNaviSnap_SnapViewFeature _wSnapFeature = null;
    
    public AsyncDataLoaderForSessionsDetailsTable(Node node) throws Exception
    {
        super(node);
    }

    protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotSessions");
        return _bundle;
    }

    /**
     * columnIds[0] must be the name column and columnIds[1] the host-info column. Each is wrapped
     * in its own one-element array because updateTableModel and updateAsyncState take arrays, and
     * updateTableModel reads only index 0.
     */
    protected void processData(String[] columnIds)
    {
    	String[] columnNameKey = new String[1];
    	String[] columnHostNameKey = new String[1];
        columnNameKey[0] = columnIds[0];
        columnHostNameKey[0] = columnIds[1];
    	final FxDefaultTableModel tableModel = getTableModel();
        final String [] snapshotNameKey = columnNameKey;
        final String [] snapshotHostInfoKey = columnHostNameKey;
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
        	
            public Object doInBackground()
            {
                int numRows = tableModel.getRowCount();
                for(int row = 0; row < numRows; row ++) {
                    // Checked before each row, so a stop request ends the loop between rows and
                    // keeps the cells already written.
                    if(isAskedToStop())
                        break;
                    FxTableRow tableRow = tableModel.getRowAt(row);
                    if(tableRow != null) {
                    	// Empty defaults mean any failed lookup below still writes an empty cell
                    	// rather than leaving the previous value.
                    	String snapshotName = "";
                    	String snapshotHostInfo = "";
                		INaviInstanceName [] instanceNamesArray = (INaviInstanceName [])tableRow.getDataObject();
                		INaviObject luNaviObject = null;
                		INaviObject sessionNaviObject = null;
                		if (instanceNamesArray != null && instanceNamesArray.length > 0) {
                			luNaviObject = getNaviObject(instanceNamesArray[0]);
                			sessionNaviObject = getNaviObject(instanceNamesArray[1]);
                		}
                		try {
	                		if (luNaviObject != null && sessionNaviObject != null) {
	                			JNaviSnap_SnapShot snapshot = _getSnapshot(luNaviObject, sessionNaviObject);
	                			if (snapshot != null) {
	                				// From CIMOM 6.24.0 on, both values come from the first SLU
	                				// associated with the snapshot. If there is no such SLU, both
	                				// cells stay empty.
	                				if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(snapshot.getNaviObject(), "6.24.0")) {
	                					JEV_SLU[] sltLU = snapshot.NaviSnap_SnapShotHasEV_SLUInfo(null);
	                					if(sltLU != null && sltLU.length > 0) {
	                						snapshotName = ((JEV_LU)sltLU[0]).Name();
	                						snapshotHostInfo = ((JEV_LU)sltLU[0]).HostDriveInfo();
	            						}
	                				}
	                				else {// CIMOM older than 6.24.0
		                				// On older CIMOMs the name is read from the snapshot
		                				// itself, and the host info from an SLU wrapper built over
		                				// the same object.
		                				snapshotName = snapshot.Name();
		                				JEV_SLU sluInfo = JEV_SLUFactory.Create(snapshot.getNaviObject());
		                				if (sluInfo != null)
		                					snapshotHostInfo = sluInfo.HostDriveInfo();
	                				}
	                			}
	                		}
	                		else
                                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "AsyncDataLoaderForSessionDetailsTable class - processData (in OS thread): ", "Can not get the table row navi object");
                		} catch(Exception e) {
                			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "AsyncDataLoaderForSessionsDetailsTable class - processData (in OS thread): ", e);
                		}
                    	// Runs for every non-null row, whether or not the lookup succeeded.
                    	updateTableModel(snapshotName, row, snapshotNameKey);
                    	updateTableModel(snapshotHostInfo, row, snapshotHostInfoKey);
                        // Columns stay LOADING while rows are filled. Only done() switches them to
                        // COMPLETED.
                        updateAsyncState(snapshotNameKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
                        updateAsyncState(snapshotHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
                        // From here on the row carries only the LU instance name, not the
                        // two-element array.
                        if(instanceNamesArray != null && instanceNamesArray.length > 0) {
                        	tableRow.setDataObject(instanceNamesArray[0]);
                        }
                        // Fired after each row so the view repaints as values arrive instead of
                        // only at the end.
                        fireTableColumnChanged();
                    }
                }

                return null;
            }

            public void done()
            {
            	updateAsyncState(snapshotNameKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
                updateAsyncState(snapshotHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
                fireTableColumnChanged();
            }
        };
        worker.execute();

    }
    
    /**
     * Resolves the column from the first id on each call, then writes the value into that cell of
     * the shared table model.
     */
    protected void updateTableModel(Object value, int row, String []columnIds)
    {
        FxDefaultTableModel tableModel = getTableModel();
        int col = tableModel.findColumn(columnIds[0]);
		tableModel.setValueAt(value, row, col);
		
    }
    
    /**
     * Returns null when either object is null, the LU wrapper cannot be created, the feature
     * cannot be found, or any step throws. Exceptions are logged, not rethrown. The snapshot is
     * picked from the feature by the session together with the LU's WWN.
     */
    private JNaviSnap_SnapShot _getSnapshot(INaviObject naviLuObj, INaviObject naviSessionObj) 
	{
    	JNaviSnap_SnapShot wSnapshot = null;
    	if(naviLuObj != null && naviSessionObj != null) {
    		try {
        		JNaviSnap_Session session = JNaviSnap_SessionFactory.Create(naviSessionObj);
        		JEV_LU incomingLU = JEV_LUFactory.Create(naviLuObj);
        		if(incomingLU != null){
    				//Get the SV feature from the LU's parent subsystem
    	    		if(_wSnapFeature == null) {
                        _subsystem = incomingLU.GetParentSubsystem();
                        if(_subsystem != null) {
                            _wSnapFeature = SnapViewUtility.getSVFeature(_subsystem);
                        }
                        else 
                            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "AsyncDataLoaderForSessionsDetailsTable class - _getSnapshot: Can't get subsystem"); 
                   }
                   // get the snapshot from the SV feature by using the session and the incoming LU
    					 if(_wSnapFeature != null) 
                            wSnapshot = _wSnapFeature.GetSLUBySession(session, incomingLU.WWN());
                         else 
                             FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "AsyncDataLoaderForSessionsDetailsTable class - _getSnapshot: Can't get snap Feature"); 
        		}
        	} catch(Exception e) {
        		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "AsyncDataLoaderForSessionsDetailsTable class - _getSnapshot: ", e);			
        	}
    	}
    	return wSnapshot;
	}
}
