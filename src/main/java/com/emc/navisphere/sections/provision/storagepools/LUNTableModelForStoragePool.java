/*
 * LUN table model for storage pool views whose row objects come from TableUtilities, looked up
 * with the inherited builder node and this model.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.sections.provision.luns.LUNTableModel;

import org.w3c.dom.Node;

public class LUNTableModelForStoragePool extends LUNTableModel
{
    public LUNTableModelForStoragePool(Node builderNode) throws Exception
    {
        super(builderNode);
    }
    
    public INaviObject[] getINaviObjects()
    {
        return TableUtilities.getINaviObjects(_builderNode, this);
    }
}
