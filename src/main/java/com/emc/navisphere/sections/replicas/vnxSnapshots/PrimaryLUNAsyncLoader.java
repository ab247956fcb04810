/*
 * Fills one table column with the primary LUN names behind each row's snapshot-related object,
 * working in a background worker. processData uses the first key as the column name and marks the
 * loader LOADING. It then resolves each row to an INaviObject, asks _getPrimaryLUNName for a
 * string and writes it through updateTableModel. _getPrimaryLUNName picks a lookup by CIM class.
 * Snapshot leaves and snapshot sets reach base LUNs through _getPrimaryLUNNameforSnap, consistency
 * groups reach member LUs through _getPrimaryLUNNameforLU, and mount points use their own Name.
 * Multiple names are comma-joined.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class PrimaryLUNAsyncLoader extends NaviDefaultAsyncDataLoader
{

	public PrimaryLUNAsyncLoader(Node dataNode) throws Exception 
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
		// worker can pass it as a key array.
		final String[] strPrimaryLUNKey = new String[1];
		strPrimaryLUNKey[0] = strKeys[0];
		final FxDefaultTableModel tableModel = getTableModel();

		FxCoreSwingWorker _swingWorker = new FxCoreSwingWorker()
		{
			@Override
			public Object doInBackground() 
			{
				INaviObject tableRowNaviObject = null;
				// The row count is read once, so rows added while loading are not visited.
				int rowCount = tableModel.getRowCount();
				updateAsyncState(strPrimaryLUNKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);

				for (int row = 0; row < rowCount; row++) 
				{
					// Stop is checked before each row. An early return also skips the final event
					// and the COMPLETED state.
					if (isAskedToStop())
						return null;
					
					FxTableRow tableRow = tableModel.getRowAt(row);
					if (tableRow != null) 
					{
						String strPrimaryLUNName = "";
						// Reset for every row so an earlier row's object is not reused when this
						// row's data object matches no type below.
						tableRowNaviObject = null;

						// get the data object from row and convert it to a navi-object
						Object tableRowDataObject = tableRow.getDataObject();
						
						// Instance names are resolved through the object pool, and tree nodes
						// through getNaviObject. Other data objects leave null, which is logged at
						// debug level.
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
								String returnValue = _getPrimaryLUNName(tableRowNaviObject);
								if (returnValue != null)
								{
									strPrimaryLUNName = returnValue;
								}
								else
								{
									strPrimaryLUNName = "";
								}
							}
							else
							{
								FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
									"PrimaryLUNAsyncLoader - processData (in OS thread): ", "Can not get the table row navi object");
							}
						}
						catch (Exception ex) 
						{
							FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
									"PrimaryLUNAsyncLoader class - processData (in OS thread): ", ex);
						}
						
						// The cell is written even on failure, so the row gets an empty string.
						updateTableModel(strPrimaryLUNName, row, strPrimaryLUNKey);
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
					updateAsyncState(strPrimaryLUNKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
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
	
	// Get the primary lun name for the selected item
	private String _getPrimaryLUNName (INaviObject snapShot) 
	{
		// The empty default is returned for any class not handled below.
		String primaryLUNName = "";

		// Snapshot leaf
		if (snapShot.classIsA("EMC_UEM_SnapLeaf")) 
		{
			primaryLUNName = _getPrimaryLUNNameforSnap(snapShot);
		}
		// This is a snapshot mount point
		else if (snapShot.classIsA("EV_MLU")) 
		{
			// A mount point shows its own Name property.
			primaryLUNName = snapShot.getPropertyValueByName("Name");
		}		
		
		// This is a consistency group
		else if(snapShot.classIsA("EMC_UEM_ConsistencyGroup"))
		{
			// The group is looked up again by its ElementName. If that returns null, the result
			// stays empty.
			INaviObject consistencygroup = CIMVNXSnapshotRelatedDummyObject.getCGbyName(
					snapShot.getPropertyValueByName("ElementName"));
			
			if(consistencygroup != null)
			{
				// Member LUs of the group are each mapped to a name through
				// _getPrimaryLUNNameforLU.
				INaviObject associatedLUObj[] = CIMAPI.NaviValuesToNaviObjects (consistencygroup
						.associators ("EMC_UEM_CGToMemberLUAssoc", "EV_MLU",null));

				StringBuffer primaryLUNameList = new StringBuffer ();

				// Display primary LU names as a comma separated list
				if (associatedLUObj.length > 1) 
				{
					// All but the last name get a trailing comma, then the last is appended bare.
					// Members A, B and C give "A,B,C".
					for (int i = 0; i < associatedLUObj.length - 1; i++) 
					{
						primaryLUNameList.append(_getPrimaryLUNNameforLU(associatedLUObj[i]));
						primaryLUNameList.append(",");
					}
					primaryLUNameList
							.append(_getPrimaryLUNNameforLU(associatedLUObj[associatedLUObj.length - 1]));
				} 
				else if (associatedLUObj.length > 0) 
				{
					primaryLUNameList.append(_getPrimaryLUNNameforLU(associatedLUObj[0]));
				}

				primaryLUNName = primaryLUNameList.toString();
			}
		}
		else if(snapShot.classIsA("EMC_UEM_SnapSetLeaf"))
		{
			// Get all the snap objects under the snap set
			INaviObject associatedSnapObj[] = CIMAPI.NaviValuesToNaviObjects (snapShot
					.associators ("EMC_UEM_SnapSnapSetAssocLeaf","EMC_UEM_Snap",null));

			StringBuffer primaryLUNameList = new StringBuffer ();

			// A null association result leaves the name empty.
			if (associatedSnapObj != null) 
			{
				// Display primary LU names as a comma separated list
				if (associatedSnapObj.length > 1) 
				{
					for (int i = 0; i < associatedSnapObj.length - 1; i++) 
					{
						// Each snapshot may itself return a comma-joined list, so the set's result
						// is a flat list across all its snapshots.
						primaryLUNameList.append(_getPrimaryLUNNameforSnap(associatedSnapObj[i]));
						primaryLUNameList.append(",");
					}
					primaryLUNameList.append(_getPrimaryLUNNameforSnap(associatedSnapObj[associatedSnapObj.length - 1]));
				} 
				else if (associatedSnapObj.length > 0) 
				{
					primaryLUNameList.append(_getPrimaryLUNNameforSnap(associatedSnapObj[0]));
				}

				primaryLUNName = primaryLUNameList.toString();
			}
		}
		
		return primaryLUNName;
	}

	//This returns the primary lu name for the lu selected via consistency group
	private String _getPrimaryLUNNameforLU(INaviObject associatedLUObj) 
	{
		String primaryLUNName = "";
		
		// For a snapshot LU, the first base LU reached through EV_HasBaseMLU supplies the name.
		// Any other LU supplies its own Name.
		if(associatedLUObj.classIsA("EV_SnapLU"))
		{
			INaviObject baseLUN_Snap[] = CIMAPI.NaviValuesToNaviObjects (associatedLUObj
			        .associators("EV_HasBaseMLU", "EV_MLU",null));

			if (baseLUN_Snap.length > 0 && baseLUN_Snap[0] != null) 
			{
				primaryLUNName = baseLUN_Snap[0].getPropertyValueByName(
						"Name");
			}
		}
		else
		{
			primaryLUNName = associatedLUObj.getPropertyValueByName(
					"Name");
		}
		
		return primaryLUNName;
	}
	
	//This returns the primary lu name
	private String _getPrimaryLUNNameforSnap(INaviObject snap) 
	{
		// A null snapshot yields an empty string.
		StringBuffer nameList = new StringBuffer ();
		
		if(snap != null)
		{
			INaviObject [] baseLUN_Snap = CIMAPI.NaviValuesToNaviObjects (snap.associators(
					"EMC_UEM_BaseLUToSnapAssoc","EV_MLU", null));
		
			// Several base LUNs are joined with commas, with no comma after the last one.
			if(baseLUN_Snap.length > 1) 
			{
				//Display primary LU names as a comma separated list
				for (int i = 0; i < baseLUN_Snap.length - 1; i++) 
				{
					nameList.append(baseLUN_Snap[i].getPropertyValueByName(
							"Name"));
					nameList.append(",");
				}
				nameList.append(baseLUN_Snap[baseLUN_Snap.length - 1].getPropertyValueByName(
						"Name"));
			}
			else if(baseLUN_Snap.length > 0)
			{
				nameList.append(baseLUN_Snap[0].getPropertyValueByName(
						"Name"));
			}
		}
		
		return nameList.toString();
	}
}
