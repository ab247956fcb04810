/*
 * Fills one column of the clone table with each row's clone source LU name, one batch of rows at a
 * time, after the table itself is loaded. For each batch it runs two association queries in order.
 * The first goes from the row objects to their clone views. The second goes from all of the
 * collected clone views to their source LUs and asks only for the Name property. The names are
 * localized by _getSourceLUNName and written back into the table model by position within the
 * batch. A failure in one batch is logged, the later batches still run, and one column-changed
 * notice is fired at the end.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.common.table.row.NaviTableRowWrapper;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;

public class CloneSourceLUNNameAsyncDataLoader extends NaviDefaultAsyncDataLoader
{
	protected void processData(String[] strArray, boolean bDisplayStatus)
	{
		// Rows come back grouped into batches of row wrappers. With no groups there is nothing to
		// load, and no column change is fired.
		_batchRequestGroups = createBatchRequestGroups(true);

		if (_batchRequestGroups == null || _batchRequestGroups.length == 0)
            return;

		int cloneSourceLUNNameColumnIdx;
		INaviObject[] cloneViewObjects = null;

		IRequest[] cloneViewRequests = null;
		IRequest[] cloneSourceLUNames;
		
		String[] strSourceLUNName;

		// find the column number of the source LUN name
		cloneSourceLUNNameColumnIdx = getTableModel().findColumn(strArray[0]);

		// Reused across batches and cleared at the start of each one, so clone views from one
		// batch never reach the next batch's source LU query.
		ArrayList oAllCloneView = new ArrayList();

		for(int i = 0; i < _batchRequestGroups.length; i++)

		{
			oAllCloneView.clear();

			// A stop request skips each remaining batch instead of breaking out of the loop, so
			// the column-changed notice below is still fired.
			if(isAskedToStop())
				continue;

			try
			{
				int nbrOfBatchGroup = _batchRequestGroups[i].size();
				INaviObject[] objs = new INaviObject[nbrOfBatchGroup];

				for(int j = 0; j < nbrOfBatchGroup; j++)
				{
					// Each batch entry wraps a table row whose data object is an instance name; it
					// is resolved to a full object so it can start an association query.
					INaviInstanceName instanceName = (INaviInstanceName)((NaviTableRowWrapper)_batchRequestGroups[i].get(j)).getRow().getDataObject();
					objs[j] = getNaviObject(instanceName);
				}

				// Get the clone views associated with the row objects
				BatchRequest cloneViewBatchRequest = buildBatchRequest(objs, "NaviClone_ViewHasClones", "NaviClone_CloneView", new String[]{"CloneViewID"});

				// The priority is set before send(), and the source LU query below uses the same
				// value of 5.
				cloneViewBatchRequest.setPriority(5);
				cloneViewBatchRequest.send();
				cloneViewRequests = cloneViewBatchRequest.getRequests();

				for(int j = 0; j < cloneViewRequests.length; j++)
				{
					cloneViewObjects = ((AssociatorRequest)cloneViewRequests[j]).getNaviObjects();
					// The clone views of every row in the batch are flattened into one list, so a
					// single batch request covers all of them in the next query.
					Collections.addAll(oAllCloneView, cloneViewObjects);

				}

				INaviObject[] allCloneView = new INaviObject[oAllCloneView.size()];

				oAllCloneView.toArray(allCloneView);

				// Get Source LUN names
				BatchRequest cloneSourceLUNNameBatchRequest = buildBatchRequest(allCloneView, "NaviClone_CloneViewHasSourceLUs",
						"EV_LU", new String[]{"Name"});

				cloneSourceLUNNameBatchRequest.setPriority(5);
				cloneSourceLUNNameBatchRequest.send();

				cloneSourceLUNames = cloneSourceLUNNameBatchRequest.getRequests();

				// Get LUN names
				strSourceLUNName = _getSourceLUNName(cloneSourceLUNames);
				// update data object - method from base class
				for( int j = 0; j < strSourceLUNName.length; j++ )
				{
					// A null entry means the request returned no LU or its Name could not be read;
					// that row's cell keeps its old value.
					if( strSourceLUNName[j] == null )
						continue;
					// Position j within the batch is turned into the model row index, which is the
					// index setValueAt expects.
					int rowIndex = ((NaviTableRowWrapper)_batchRequestGroups[i].get(j)).getRowModelIndex();
					getTableModel().setValueAt( strSourceLUNName[j].toString(), rowIndex, cloneSourceLUNNameColumnIdx );
				}
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "CloneSourceLUNNameAsyncDataLoader class - processData (get Source Lun Name): ",e);
			}
		}
		// notify the table that the column has changed
		fireTableColumnChanged();
	}


	/**
	 * Loads the Clones bundle into the inherited _bundle field on every call and returns it.
	 */
	@Override
	protected FxResourceBundle getResourceBundle()
	{
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Clones");
		return _bundle;
	}
	
	public CloneSourceLUNNameAsyncDataLoader(Node config) throws Exception
	{
		super(config);
	}


	/**
	 * Returns one entry per request, in request order. Only the first associated LU of each
	 * request is used. An entry stays null when the request gave no objects, when its first object
	 * is null, or when reading the localized Name throws, which is logged.
	 */
	private String[] _getSourceLUNName(IRequest[] cloneSourceLUNames)
	{
		String[] returnValue = new String[cloneSourceLUNames.length];
		INaviObject[] objs;
		JEV_LU cloneSourceLUV;

		for( int i = 0; i < cloneSourceLUNames.length; i++ )
		{
			objs = ((AssociatorRequest)cloneSourceLUNames[i]).getNaviObjects();

			if( objs != null && objs[0] != null )
			{
				cloneSourceLUV = JEV_LUFactory.Create(objs[0]);

				try {
					returnValue[i] = cloneSourceLUV.getLocalizedPropertyValue(
							"Name", false);
				} catch(Exception e) {
					FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "CloneSourceLUNNameAsyncDataLoader class - _getSourceLUNName (get Source Lun Name): ",e);
				}
			}
		}

		return returnValue;
	}

}
