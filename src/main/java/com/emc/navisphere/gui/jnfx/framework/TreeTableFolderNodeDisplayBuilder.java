package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.displayInterfaces.ITreeTableColumnValueInterface;

import java.util.HashMap;

/**
 * <p>The TreeTableFolderNodeDisplayBuilder is the implementation of the {@link
 * ITreeTableColumnValueInterface} interface specific to the JNfx Home Tree and Tree Table views.
 * This class extends the DefaultNaviNodeDisplayBuilder class as we already have some of the functionality we need(like label builders and
 * State builders) implemented here.
 * This class will satisfy the display requirements for all the numerous folder nodes in the trees.</p>

 */

public class TreeTableFolderNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder implements
                                                          ITreeTableColumnValueInterface
{
    
    /** This hashMap has property values keyed by the property name
    * The Display builders will be responsible for determining the values for 
    * different properties that are associated with the tree nodes
    */
    protected HashMap<String, String> treeTablePropertyMap;

 
    /** constructor
    */
    public TreeTableFolderNodeDisplayBuilder() 
    {
        // Each instance has its own map, and entries persist across loadLabel calls until they are
        // overwritten.
        treeTablePropertyMap = new HashMap();
    }

    /**
    * For Folder nodes, we want to set the FolderType in the map.
    * Otherwise, we set no properties
    * @return The label(name) string value associated with the node 
    */
    @Override
    public String loadLabel(){
        // The map is filled only as a side effect of loadLabel, so getPropertyValue("FolderType")
        // returns null until a label has been loaded.
        _setFolderTypeInMap();
        // No other properties for the folders
        return super.loadLabel();
    }
    
    /**Insert the FolderType in the map
    */
    private void _setFolderTypeInMap() {
        String folderType = null;
        INaviObject obj = getNaviObject();
        // The value is read from "folderType" but stored under "FolderType".
        folderType = obj.getPropertyValueByName("folderType");

        // A null folder type leaves any value stored by an earlier call unchanged.
        if (folderType != null){
            putPropertyMapValue("FolderType", folderType);
        }
    }
    
    /** Insert the property value into a map indexed by 
    * the particular property name
    * @param propertyName name of property
    * @param propertyValue value of the property
    */
    @Override
    public void putPropertyMapValue(String propertyName, String propertyValue){
        // A later put for the same name replaces the earlier value.
        treeTablePropertyMap.put(propertyName, propertyValue);
    }
    
    /** return the property value indexed by the property name
    * @param propertyName name of the property
    * @return the value for the property
    */
    @Override
    public String getPropertyValue(String propertyName){
        // Returns null for any name that has never been stored.
        return treeTablePropertyMap.get(propertyName);
    }

}
