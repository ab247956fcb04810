/*
 * Filter group that builds a displayable group for a configuration node only when the node's rules
 * pass for the currently selected subsystem. Otherwise createDisplayableGroup returns null.
 * initializeDisplayableGroup is the hook for subclasses that need another group type.
 */
package com.emc.navisphere.common.table;

import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.JNfxRuleHelper;

import org.w3c.dom.Node;

public class NaviFilterGroup extends FxFilterGroup {

    public NaviFilterGroup(Node node) throws Exception {
        super(node);
    }

    protected FxDisplayableGroup createDisplayableGroup(Node node)throws Exception{
        FxDisplayableGroup retGroup = null;

        if(JNfxRuleHelper.canObjectPassedRules(node, NaviScope.getSelectedSubsystemScope())){
            retGroup = initializeDisplayableGroup(node);
        }
        return retGroup;
    }

    protected FxDisplayableGroup initializeDisplayableGroup(Node node) throws Exception {
        return new FxDisplayableGroup(node);
    }

}
