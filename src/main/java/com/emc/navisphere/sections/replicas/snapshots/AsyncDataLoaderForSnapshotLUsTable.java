/*
 * Fills the TLUName column of a snapshot LUs table. When the selected subsystem's CIMOM is 6.24.0
 * or newer, it hands off to the inherited extended-info loading. It also overrides
 * enumerateInstances, which fetches every EV_SnapViewLUExtendedInfo instance with just its key and
 * TLUName, and extractData, which matches each instance to a row by WWN and writes TLUName. On
 * older CIMOMs it instead reads TLUName straight from each row's own object. A row's data object
 * may be an instance name, an object, or a ReservedSnapShotExtendedActionSource that wraps an
 * instance name.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.sections.provision.luns.ExtendedInfoAdapter;
import com.emc.navisphere.sections.provision.luns.LUNExtendedInfoDataLoader;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class AsyncDataLoaderForSnapshotLUsTable extends LUNExtendedInfoDataLoader
{

	public AsyncDataLoaderForSnapshotLUsTable(Node node) throws Exception
	{
		super(node);
	}

	protected FxResourceBundle getResourceBundle()
	{
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotLUs");
		return _bundle;
	}

	@Override
	protected void processData(String[] columnIds)
	{
		// The version is checked once against the selected subsystem scope, not per row, so one
		// path is used for the whole table.
		if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(NaviScope.getSelectedSubsystemScope(), "6.24.0"))
			super.processData(columnIds);
		else
			updateTableColumnWithTableNaviObjectProperty(columnIds);
	}

	/**
	 * @param tableModel
	 * @return INaviValue[]
	 */
	protected INaviValue[] enumerateInstances(IFxTableModel tableModel)
	{
		ICimomCluster cimomCluster = null;
		INaviValue[] lunExtendedInfoValuesArr = new INaviValue[0];

		// Only row 0 is inspected, and only to find the CIMOM cluster, so all rows are taken to
		// share that cluster. If row 0 is null or its object is of none of the three types, an
		// empty array is returned.
		FxTableRow row = tableModel.getRowAt(0);
		if (row != null)
		{
			Object obj = null;
			INaviInstanceName instanceName = null;
			
			obj = row.getDataObject();
			if (obj instanceof INaviInstanceName)
				instanceName = (INaviInstanceName)obj;
			else if (obj instanceof INaviObject)
				instanceName = ((INaviObject)obj).getInstanceName();
			else if (obj instanceof ReservedSnapShotExtendedActionSource) {
				instanceName = (INaviInstanceName)((ReservedSnapShotExtendedActionSource)obj).getActionObject();
			}
			
			if (instanceName == null)
				return lunExtendedInfoValuesArr;

			cimomCluster = instanceName.getCimomCluster();

			try
			{
				//do not get the dataObject properties just the extendedInfo class name and key
				String[] extendedInfoFields = new String[] { "extendedinfokey", "TLUName" };
				// Enumerates every instance of the class on the cluster in one call, not one per
				// row. On NaviAPIException the error is logged and the empty array is returned.
				lunExtendedInfoValuesArr = CIMAPI.getInstance().enumerateInstances("EV_SnapViewLUExtendedInfo", extendedInfoFields, cimomCluster);
			}
			catch (NaviAPIException ex)
			{
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
						"AsyncDataLoaderForSnapshotLUsTable.enumerateInstances: ", ex);
			}
		}

		return lunExtendedInfoValuesArr;
	}
	
	/**
	 * @param lunExtendedInfoValuesArr
	 * @param tableModel
	 * @param columnIds
	 * @param row
	 */
	protected void extractData(INaviValue[] lunExtendedInfoValuesArr, FxDefaultTableModel tableModel, String[] columnIds, int row)
	{
		// Resolved once. If it is -1, the loop still runs but writes nothing.
		int index = tableModel.findColumn(columnIds[0]);
		if (lunExtendedInfoValuesArr != null )
		{
			for (int i = 0; i < lunExtendedInfoValuesArr.length; i++)
			{
				INaviValue lunExtendedInfoValue = lunExtendedInfoValuesArr[i];
				// Values of any other CIM type in the array are skipped.
				if (lunExtendedInfoValue.getType().getName().equals("EV_SnapViewLUExtendedInfo"))
				{
					try
					{
						INaviObject lunExtendedInfoObj = lunExtendedInfoValue.getAsObject();
						ExtendedInfoAdapter lunExtendedInfo=new ExtendedInfoAdapter(lunExtendedInfoObj,lunExtendedInfoValue.getType());
						if (lunExtendedInfo.getWWN() != null)
						{
							// Matches the extended-info item to a table row by its WWN. Items
							// without a WWN, or without a matching row, are ignored.
							FxTableRow tableRowData = tableModel.getRow(row, lunExtendedInfo.getWWN(), true);
							if (tableRowData != null)
							{
								Object propertyValueObj = null;
								propertyValueObj = TableUtilities.getPropertyValueStringForDisplay(lunExtendedInfoObj, "TLUName");
								if (index != -1)
								{
									tableRowData.setValueAt(propertyValueObj, index);
								}
							}
						}
					}
					catch (NaviAPIException ex)
					{
						FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
								"AsyncDataLoaderForSnapshotLUsTable.extractData: ", ex);
					}
				}
			}
		}
	}
	
    /**
     * Finds the WWN column by the localized name of EV_SLU's WWN property, so that column's header
     * must use exactly that localized label.
     */
    protected int getWWNColumnIndex() {
    	String propNameSLUDataObject = null;
    	propNameSLUDataObject = CIMObject.getLocalizedPropertyName("EV_SLU", "WWN");
    	return getTableModel().findColumn(propNameSLUDataObject);
	}

	/**
	 * Older-CIMOM path. It runs on the calling thread and reads TLUName from each row's own
	 * object, stopping early if asked to.
	 */
	protected void updateTableColumnWithTableNaviObjectProperty(String[] tableColumnIds) 
	{
		FxDefaultTableModel tableModel = getTableModel();
		int column = tableModel.findColumn(tableColumnIds[0]);
		int numRows = tableModel.getRowCount();
		for(int row = 0; row < numRows; row ++) {
			if(isAskedToStop()) 
				break;
			FxTableRow tableRow = tableModel.getRowAt(row);
			INaviObject tableNaviObj =  null;
			if (tableRow != null)
			{
				// Reserved-snapshot rows hold a wrapper, which is unwrapped to its instance name
				// and resolved through the object pool. Every other row must already hold an
				// INaviObject for the cast to succeed.
				if (tableRow.getDataObject() instanceof ReservedSnapShotExtendedActionSource) {
					INaviInstanceName instanceName = (INaviInstanceName)( ( (ReservedSnapShotExtendedActionSource)tableRow.getDataObject()).getActionObject());
					tableNaviObj =  ObjectPool.getInstance().getOrCreateObject(instanceName);
				}
				else
					tableNaviObj = (INaviObject)tableRow.getDataObject();
			}
			else 
				continue;//we do need the data object
			if(tableNaviObj != null) {
   				Object propertyValueObj = null;

   				propertyValueObj = TableUtilities.getPropertyValueStringForDisplay(tableNaviObj, "TLUName");
   				// -1 means the table has no such column, so the row is left unchanged.
   				if (column != -1)
   				{
   					tableRow.setValueAt(propertyValueObj, column);
   				}
   			}
		}
		
	}
	
}
