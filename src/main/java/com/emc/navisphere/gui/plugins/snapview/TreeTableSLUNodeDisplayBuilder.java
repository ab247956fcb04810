/*
 * Builds the label for a tree-table node and fills a string map of column values, which
 * getPropertyValue serves by column ID. loadLabel refreshes the ID, Capacity and DriveType entries
 * before returning the superclass label.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.displayInterfaces.ITreeTableColumnValueInterface;

import java.util.HashMap;

public class TreeTableSLUNodeDisplayBuilder extends SLULabelBuilder implements  ITreeTableColumnValueInterface
{
	protected HashMap<String, String> treeTablePropertyMap = new HashMap<String, String>();

	public void putPropertyMapValue(String name , String value )
	{
		treeTablePropertyMap.put(name, value);
	}

	public String getPropertyValue(String ID)
	{
		// Returns null for an ID that was never put.
		return treeTablePropertyMap.get(ID);
	}
	
	public String loadLabel()
	{		
		_setSLUIDInMap();
		_setCapacityInMap();
		_setDriveTypeInMap();
		
		return super.loadLabel();
	}
	
	private void _setSLUIDInMap()
    {
        try
        {
            String SLUID = "";
            INaviObject obj = getNaviObject();
            if (obj != null)
            {
                // The ID column is LUNumber as decimal text; any exception is swallowed and leaves
                // the earlier entry, or none.
                putPropertyMapValue("ID", Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt()));
            }
        }
        catch (Exception e)
        {
            
        }        
      }
	
	private void _setCapacityInMap()
    {
        // Capacity and DriveType always show the not-applicable resource string.
        putPropertyMapValue("Capacity", _resourceMgr.getString("MSG_NA_STR"));
    }
	private void _setDriveTypeInMap()
    {
        putPropertyMapValue("DriveType", _resourceMgr.getString("MSG_NA_STR"));
    }
}
