/*
 * Supplies the mirror-type filters for a filter group. After the layout-defined items are built,
 * two filters are appended: one keeps synchronous mirror rows and one keeps asynchronous ones.
 * Each filter resolves the row's tree node to its object through the object pool, and keeps the
 * row only when the object's class name is one of its two accepted names.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;

import org.w3c.dom.Node;

public class MirrorTypeDisplayableGroup extends FxDisplayableGroup
{
	/********************************************************************************
	 * Constructor
	 * @param layoutNode XML Element that defines this object
	 * @throws Exception if the node is not correct in some way
	 *******************************************************************************/
	public MirrorTypeDisplayableGroup( Node layoutNode ) throws Exception
	{

		super(layoutNode);
		
		//add custom filters for mirror type
		addCustomFilter() ;
	}
	
	/**
	 * Both filters test column 0 and read their text from the Mirrors bundle. Their keys match the
	 * ones MirrorPageFilterPanel restores from navigation state. The sync filter accepts sync
	 * mirror sources and groups; the async filter accepts the PM source and group classes.
	 */
	protected void addCustomFilter()
	{
		FxTableFilter[] filter = new FxTableFilter[2];
		 
		String[] syncMirrorFilterValue = new String[2]; 
		syncMirrorFilterValue[0] = "Navi_SyncMirrorSource";
		syncMirrorFilterValue[1] = "Navi_SyncGroup";
		String bundleName = "com.emc.navisphere.sections.replicas.resources.Mirrors";
		filter[0] = new MirrorUsageFilter("MIRROR_TYPE_SYNC_FILTER", bundleName, syncMirrorFilterValue, 0);
		this.addObject(filter[0]);
		
		String[] asyncMirrorFilterValue = new String[2]; 
		asyncMirrorFilterValue[0] = "Navi_PMSource"; 
		asyncMirrorFilterValue[1] = "Navi_PMGroup";
		filter[1] = new MirrorUsageFilter("MIRROR_TYPE_ASYNC_FILTER", bundleName, asyncMirrorFilterValue, 0);
		this.addObject(filter[1]);
	}
	
	public class MirrorUsageFilter extends FxTableFilter
	{
		protected INaviObject _temp = null;
		protected String[] _strCompareValue = new String[2];
		/**
		 * Overwritten with the instance name of the object examined by the latest isValueFiltered
		 * call.
		 */
		protected INaviInstanceName name = null;
		
		/** Constructs the FxTableFilter object. 
		* @param filterKey - key for the filter
		* @param bundleName - resource bundle name
		* @param filterValue - value associated with this filter
		* @param columnInt - interger value specifying the column
		*/
		public MirrorUsageFilter(String filterKey, String bundleName, String[] filterValue, int columnInt)
		{
			super(filterKey, bundleName);
			setFilterColumnIndex(columnInt);
			_strCompareValue = filterValue;
		}

		/**
		 * Returns false (keep) as soon as the class name exactly equals an accepted name;
		 * otherwise it returns true. Example: "Navi_PMGroup" passes the async filter at its second
		 * name and is hidden by the sync filter. Rows whose object cannot be resolved have no
		 * class name and are hidden. Nothing outside the filter column is hidden.
		 */
		public boolean isValueFiltered(Object obj)
		{
			boolean isFiltered = false;
			String selectedObjectIName = null;

			if(getColumnIndex() == getFilterColumnIndex())
			{
				ExtendedCLARiiONTreeNode node = ((ExtendedCLARiiONTreeNode)getRow().getDataObject());
				if(node != null)
				{
					INaviObject naviObject = _getNaviObject(node.getInstanceName());
			
					if(naviObject != null)
					{
						name = naviObject.getInstanceName();
						selectedObjectIName = name.getClassName().toString();
					}
				}
			
				try
				{
					for(int i =0; i < _strCompareValue.length; i++)
					{
						if((selectedObjectIName != null) && selectedObjectIName.equals(_strCompareValue[i]))
						{
							return false;
						}
						else
						{
							isFiltered = true;
						}
					}
				}//end try
				catch(Exception e)
				{
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "LUNUsageFilter class - _isLUNPublic: " + e);
				}//end catch
			}//end if
			
			return isFiltered;
		}//end isValueFiltered
	}//end MirrorUsageFilter

	/**
	 * Shared by both inner filters; a null instance name yields null.
	 */
	private INaviObject _getNaviObject(INaviInstanceName instance)
	{
		INaviObject naviObject = null;
		if(instance != null)
		{
			naviObject = ObjectPool.getInstance().getOrCreateObject(instance);
		}
		return naviObject;
	}
}
