/*
 * Plugs LUNUsageDisplayableGroup in as this filter group's displayable group, so the two LUN usage
 * filters are added when the group is built from its node.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;

import org.w3c.dom.Node;

/**
 * This class is necessary for using LUNUsageDisplayableGroup class
 */
public class LUNUsageFilterGroup extends FxFilterGroup
{
    public LUNUsageFilterGroup(Node builderNode) throws Exception
    {
        super(builderNode);
    }

    protected FxDisplayableGroup createDisplayableGroup(Node builderNode) throws Exception
    {
        return new LUNUsageDisplayableGroup(builderNode);
    }
}
