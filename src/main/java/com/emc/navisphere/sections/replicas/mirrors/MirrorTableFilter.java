/*
 * Table filter that hides rows whose mirror object property differs from the search value.
 * Property names come from the layout node's comma-separated "properties" attribute. At filter
 * time the row's tree node is resolved through the object pool, and the first listed property is
 * compared case-insensitively to the search value.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.cim.IFxProperty;

import org.w3c.dom.Node;

public class MirrorTableFilter extends FxTableFilter
{
	/**
	 * Property names split from the layout attribute; only the first entry is read when filtering.
	 */
	protected String[] _props = null;
	
	public MirrorTableFilter(Node layoutNode) throws Exception
	{
		super(layoutNode);
		
		//--------------------------------
		// Get the properties
		//--------------------------------
		
		String props = FxXMLLoader.getAttributeValue(layoutNode, "properties");
		String[] propArray = props.split(",");
		_props = propArray;
	}
	
	/**
	 * Returns true to hide the row, and hides nothing outside the filter column. Example: with
	 * properties "IsFaulted" and search value "true", a row whose IsFaulted reads TRUE stays. A
	 * row reporting false, lacking the property, or not backed by a tree node is hidden.
	 */
	public boolean isValueFiltered(Object filterableObject)
	{
		boolean isFiltered = false;
	
		if(getColumnIndex() == getFilterColumnIndex()) 
		{
			// With no property list, the cell value itself, read as an IFxProperty, is compared
			// instead.
			if(_props == null)
			{
				// if the value doesn't match the filter value, don't show this row	
				if(!((IFxProperty)filterableObject).getValue().toString().equalsIgnoreCase(getFilterSearchValue())) 
				{
					isFiltered = true;
				}		
			}
			else
			{
				//--------------------------------
				// Check 1st property
				//--------------------------------
				if(getRow().getDataObject() instanceof ExtendedCLARiiONTreeNode)
				{
					ExtendedCLARiiONTreeNode node = ((ExtendedCLARiiONTreeNode)getRow().getDataObject());
					
					if(node != null)
					{
						INaviObject naviObject = _getNaviObject(node.getInstanceName());
						
						if(naviObject != null)
						{
							if(naviObject.getPropertyByName(_props[0]) != null)
							{
								String tempString = naviObject.getPropertyByName(_props[0]).getValue().toString();
								
								// A null value string keeps the row visible.
								if((tempString != null) && !tempString.equalsIgnoreCase(getFilterSearchValue()))
								{
									isFiltered = true;
								}
							}
							else
							{
								isFiltered = true;
							}
						}
						else
						{
							isFiltered = true;
						}
					}
					else
					{
						isFiltered = true;
					}
				}
				else
				{
					isFiltered = true;
				}
			}
		}
		
		return isFiltered;
	}	

	//********************************************************************************************
	//  T H E    H E L P E R S
	//********************************************************************************************
	
	private INaviObject _getNaviObject(INaviInstanceName instance)
	{
		// A null instance name gives null without consulting the ObjectPool.
		INaviObject naviObject = null;
		if(instance != null)
		{
			naviObject = ObjectPool.getInstance().getOrCreateObject(instance);
		}
		return naviObject;
	}

}
