/*
 * Fills the disk-type cell by wrapping the row's object in a HotSparePolicy and showing its
 * localized disk type with its raw capacity.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;

import org.w3c.dom.Node;

public class HotSparePolicyDiskTypeColumnInfo extends TableColumnInfo {
   
    public HotSparePolicyDiskTypeColumnInfo(Node node) throws Exception {
        super(node);
    }
    
    public Object getDisplayInfo(INaviObject object, String naviAttribute) {   
        // A new policy is built on each call; its constructor throws if the factory returns null
        // or a wrapper getter fails.
        return new HotSparePolicy(
            JNavi_HotSparePolicyFactory.Create(object)
        ).getDiskTypeRawCapacity();
    }
    
}
