package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.component.FxLink;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;

import org.w3c.dom.Node;

/**
 * A table column info used to display the hot spare policy for keep unused disk.
 */
public class HotSparePolicyKeepUnusedColumnInfo extends TableColumnInfo
{
    /**
     * Built from the column's XML node; the superclass constructor may throw.
     */
    public HotSparePolicyKeepUnusedColumnInfo(Node oDataTableColInfo) throws Exception
    {
        super(oDataTableColInfo);
    }
    
    /**
     * Get the component (class) to display.
     * @return <code>FxLink</code>
     */
    public Class<?> getCellTypeClass() {
        return FxLink.class;
    }

    /**
     * Method to wrap the result of <code>JNavi_HotSparePolicyFactory</code>.
     * @param  key - The object for which to find the Hot Spare Policy
     * @return a wrapper for a Hot Spare Policy for this object
     */
    public Object getDisplayInfo(INaviObject key, String sFieldID)
    {
        // Each call wraps the factory result in a new HotSparePolicy, so every cell holds its own
        // wrapper. sFieldID is not used.
        HotSparePolicy hsp = new HotSparePolicy(JNavi_HotSparePolicyFactory.Create(key));
        return hsp;
    }
}
