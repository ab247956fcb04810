package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;

import org.w3c.dom.Node;

/**
 * A table column info used to display the hot spare policy.
 */
public class HotSparePolicyReadOnlyColumnInfo extends TableColumnInfo
{
    public HotSparePolicyReadOnlyColumnInfo(Node oDataTableColInfo) throws Exception
    {
        super(oDataTableColInfo);
    }

    /**
     * Method to wrap the result of <code>JNavi_HotSparePolicyFactory</code>.
     * @param  key - The object for which to find the Hot Spare Policy
     * @return the type of the Hot Spare Policy for this object
     */
    public Object getDisplayInfo(INaviObject key, String sFieldID)
    {
       // Unlike the keep-unused column, this cell holds only the policy type, not the wrapper.
       // sFieldID is not used.
       return  new HotSparePolicy(JNavi_HotSparePolicyFactory.Create(key)).getHotSparePolicyType();
    }
}
