package com.emc.navisphere.sections.provision.storagepools;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.navisphere.common.table.NaviFilterGroup;

import org.w3c.dom.Node;

/**
 * A class of FilterGroup that creates specialized DisplayableGroups in the
 * advance filter dialog for storage pools.
 *
 */
public class RAIDTypeFilterGroup extends NaviFilterGroup {

    /**
     * Constructor.
     *
     * @param  node the node
     * @exception Exception
     */
    public RAIDTypeFilterGroup( Node node ) throws Exception {

        super( node );
    }


    /**
     * Instantiates a RAIDGroupDisplayableGroup instead of "just" a DisplayableGroup
     *
     * @return an instance of RAIDDisplayableGroup
     * @exception Exception
     */
    protected FxDisplayableGroup initializeDisplayableGroup(Node node) throws Exception {
         // Builds a RAIDGroupDisplayableGroup from the same node. Callers still see it only as an
         // FxDisplayableGroup.
         FxDisplayableGroup dg = new RAIDGroupDisplayableGroup(node);
         return dg;
    }
}
