/*
 * Supplies an observer model's children by copying SnapViewUtility's virtual array list into an
 * INaviObject array.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;

import java.util.ArrayList;

public class StorageGroupBuilder extends DefaultObserverBuilder
{
    protected INaviObject[] loadChildren()
    {
        ArrayList v = SnapViewUtility.getVirtualArrayList();
        // Sizing the array to the list lets toArray fill it in place; a list element that is not
        // an INaviObject makes toArray throw ArrayStoreException.
        INaviObject[] tupary = new INaviObject[v.size()] ;   
		v.toArray(tupary);
		return tupary;
    }
}
