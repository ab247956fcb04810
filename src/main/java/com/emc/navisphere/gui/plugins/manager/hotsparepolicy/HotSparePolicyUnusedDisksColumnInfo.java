/*
 * Fills a numeric table column with a hot spare policy's unused disk count, which it takes from
 * the policy's modified unused disk number.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.column.NumberTableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;

import org.w3c.dom.Node;

public class HotSparePolicyUnusedDisksColumnInfo extends NumberTableColumnInfo
{

    public HotSparePolicyUnusedDisksColumnInfo(Node node)
            throws Exception
    {
        super(node);
    }

    /**
     * The enclosure ID is ignored, and each call builds a new wrapper and policy from the row's
     * object, so no state is carried from one cell to the next.
     */
    public Object getDisplayInfo(INaviObject object, String sEnclosureID)
    {
        JNavi_HotSparePolicy wrapper = JNavi_HotSparePolicyFactory
                .Create(object);
        HotSparePolicy policy = new HotSparePolicy(wrapper);

        return policy.getModifiedUnusedDiskNumber();

    }

}
