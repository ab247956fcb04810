/*
 * Fills one table column with host information for each row's snapshot-related object, working in
 * a background worker. processData uses the first key as the column name and marks the loader
 * LOADING. It then resolves each row's data object to an INaviObject, asks _getHostInfo for a
 * string and writes it through updateTableModel. _getHostInfo picks a lookup by CIM class: a
 * snapshot leaf goes through its snapshot LU, a mount point through its underlying LU, and a
 * snapshot set through a GetSnapHostAccess call whose host names are de-duplicated and
 * comma-joined. Lookup failures are logged and leave an empty cell.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Node;

public class HostInfoAsyncLoader extends NaviDefaultAsyncDataLoader
{

	public HostInfoAsyncLoader(Node dataNode) throws Exception 
	{
		super(dataNode);
	}

	@Override
	protected FxResourceBundle getResourceBundle()
	{
		// The bundle is fetched on every call, stored in the inherited _bundle field and returned.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSourceSnapshotTable");
		return _bundle;
	}

	@Override
	protected void processData(String[] strKeys) 
	{
		// Only the first key is used. It is copied into a final one-element array so the anonymous
		// worker can pass it as the key array to updateAsyncState and updateTableModel.
		final String[] strHostInfoKey = new String[1];
		strHostInfoKey[0] = strKeys[0];
		final FxDefaultTableModel tableModel = getTableModel();

		FxCoreSwingWorker _swingWorker = new FxCoreSwingWorker()
		{
			@Override
			public Object doInBackground() 
			{
				INaviObject tableRowNaviObject = null;
				// The row count is read once before the loop, so rows added while loading are not
				// visited.
				int rowCount = tableModel.getRowCount();
				updateAsyncState(strHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);

				for (int row = 0; row < rowCount; row++) 
				{
					// Stop is checked before each row. Returning here skips the final
					// column-change event, and done() then skips COMPLETED as well.
					if (isAskedToStop())
						return null;
					
					FxTableRow tableRow = tableModel.getRowAt(row);
					if (tableRow != null) 
					{
						String strHostInfo = "";

						// get the data object from row and convert it to a navi-object
						Object tableRowDataObject = tableRow.getDataObject();
						// Reset for every row so a previous row's object is never reused when this
						// row's data object matches none of the three types below.
						tableRowNaviObject = null;
						
						// Instance names are resolved through the object pool, and tree nodes
						// through getNaviObject on their instance name. Any other data object
						// leaves null, which is logged at debug level.
						if (tableRowDataObject instanceof INaviInstanceName)
						{
							tableRowNaviObject = ObjectPool.getInstance().getOrCreateObject(
									((INaviInstanceName) tableRowDataObject));
						}
						else if (tableRowDataObject instanceof INaviObject)
						{
							tableRowNaviObject = (INaviObject) tableRowDataObject;
						}
						else if (tableRowDataObject instanceof ExtendedCLARiiONTreeNode) 
						{
							tableRowNaviObject = getNaviObject (((ExtendedCLARiiONTreeNode) tableRowDataObject).getInstanceName());
						}

						try 
						{
							if (tableRowNaviObject != null)
							{
								String returnValue = _getHostInfo(tableRowNaviObject);
								// A null result, for example a null HostDriveInfo, is shown as an
								// empty cell.
								if (returnValue != null)
								{
									strHostInfo = returnValue;
								}
								else
								{
									strHostInfo = "";
								}
							}
							else
							{
								FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
									"HostInfoAsyncLoader - processData (in OS thread): ", "Can not get the table row navi object");
							}
						}
						catch (Exception ex) 
						{
							FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
									"HostInfoAsyncLoader class - processData (in OS thread): ", ex);
						}
						
						// The cell is written even when the lookup failed, so a row that has no
						// host info gets an empty string.
						updateTableModel(strHostInfo, row, strHostInfoKey);
					}
				}
				
				
				// done() fires this event again after setting COMPLETED.
				if (!isAskedToStop())
					fireTableColumnChanged();

				return null;
			}

			// Runs after the background work ends. It marks the key COMPLETED only if no stop was
			// requested.
			public void done() 
			{
				if (!isAskedToStop()) 
				{
					updateAsyncState(strHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
					fireTableColumnChanged();
				}
			}
		};

		_swingWorker.execute();
	}

	protected void updateTableModel(Object strPrimayLUNName, int row,
			String[] strKeys) 
	{
		// The target column is found by the name held in the key.
		int column = getTableModel().findColumn (strKeys[0]);
		getTableModel().setValueAt(strPrimayLUNName, row, column);
	}
	
	// Retrieves the host info for the selected item
	private String _getHostInfo (INaviObject snapOrSnapSetObj) 
	{
		// The empty default is returned for any class not handled below, or when a lookup throws.
		String hostInfo = "";
			
		StringBuffer hostName = new StringBuffer();

		// Snapshot leaf: host info of the associated snapshot LU
		if (snapOrSnapSetObj.classIsA ("EMC_UEM_SnapLeaf")) 
		{
			INaviObject[] associatedSnapLU = null;
			// Only the first associated snapshot LU is used for the host drive info.
			associatedSnapLU = CIMAPI
					.NaviValuesToNaviObjects(snapOrSnapSetObj .associators ("EMC_UEM_SnapToSnapLUAssoc",
							"EV_SnapLU", null));

			if (associatedSnapLU != null && associatedSnapLU.length > 0) 
			{
				try 
				{
					hostInfo = JEV_LUFactory.Create(associatedSnapLU[0]).HostDriveInfo ();
				}
				catch (Exception ex) 
				{
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
							"HostInfoAsyncLoader class - processData (in OS thread): ",
							ex);
				}
			}
		}
		// This is a snapshot mount point
		else if (snapOrSnapSetObj.classIsA("EV_MLU")) 
		{
			try 
			{
				// Get the underlying lun object from the dummy object
				INaviObject luObject = CIMVNXSnapshotRelatedDummyObject.getLUFromDummyObj (snapOrSnapSetObj);

				// If the dummy object has no underlying LU, hostInfo stays empty.
				if (luObject != null)
				{
					hostInfo = JEV_LUFactory.Create(luObject).HostDriveInfo ();
				}
			}
			catch (Exception ex) 
			{
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
						"HostInfoAsyncLoader class - processData (in OS thread): ",
						ex);
			}
		}
		// Snapshot set leaf: query the host access
		else if (snapOrSnapSetObj.classIsA ("EMC_UEM_SnapSetLeaf")) 
		{
			try 
			{
				INaviActualParameter[] inParams = null;
				ParamArrayList outParams = null;

				// An exception anywhere in this block is caught below before hostName is copied,
				// so hostInfo stays empty.
				INaviObject advSnapsFeatureObj = VNXSnapshotHelper.getAdvancedSnapsFeatureObject (snapOrSnapSetObj);

				// The set's ElementName is passed as the snapOrSnapSetName input of
				// GetSnapHostAccess.
				Param snapSetNameParam = new Param (
						"snapOrSnapSetName",
						snapOrSnapSetObj.getPropertyValueByName ("ElementName"));

				inParams = new INaviActualParameter[] { snapSetNameParam };

				outParams = new ParamArrayList ();
				// The call fills outParams, and its hostName entry is read as an array of values.
				advSnapsFeatureObj.executeMethod ("GetSnapHostAccess", inParams, outParams);
				INaviValue[] hostNameValues = null;

				if (outParams != null && !outParams.isEmpty ()) 
				{
					if (outParams.getParamValueByName("hostName") != null) 
					{
						hostNameValues = outParams.getParamValueByName("hostName").getAsArray();
					}

					if (hostNameValues != null) 
					{
						// more than one host
						if (hostNameValues.length > 1) 
						{
							// display unique host names as a comma separated list
							Set<String> uniqueHostNames = new LinkedHashSet<String>();
							// The LinkedHashSet drops duplicates but keeps first-seen order, so
							// hosts [h1, h2, h1] become "h1,h2".
							for (int i = 0; i < hostNameValues.length; i++) 
							{
								uniqueHostNames.add (hostNameValues[i].getAsString());
							}
							for (Iterator<String> iter = uniqueHostNames.iterator(); iter.hasNext();) 
							{
								hostName.append (iter.next ());
								hostName.append (",");
							}
							// delete trailing comma
							hostName.deleteCharAt (hostName.length () - 1);
						}
						// only one host
						else if(hostNameValues.length > 0) 
						{
							hostName.append (hostNameValues[0].getAsString());
						}
					}
				}

				hostInfo = hostName.toString();
			}
			catch (Exception e) 
			{
				// Failures here go through the logger's exception method rather than an ERROR log
				// line.
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}

		return hostInfo;
	}
}
