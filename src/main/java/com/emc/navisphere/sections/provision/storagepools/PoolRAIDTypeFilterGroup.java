/*
 * RAID type filter group for storage pools that swaps in the pool displayable group, so pool views
 * get its shorter filter list and EFD-dependent filter mode.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;

import org.w3c.dom.Node;

public class PoolRAIDTypeFilterGroup extends RAIDTypeFilterGroup
{
    public PoolRAIDTypeFilterGroup(Node builderNode) throws Exception
    {
        super(builderNode);
        
    }

    @Override
    protected FxDisplayableGroup initializeDisplayableGroup(Node builderNode)
        throws Exception
    {
        // The group is built from the same builder node the constructor received.
        FxDisplayableGroup group= new PoolRAIDGroupDisplayableGroup(builderNode);
        return group;
    }



}
