package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;

import org.w3c.dom.Node;

/**
 * A table column info used to display the hot spare policy status.
 */
public class HotSparePolicyStatusColumnInfo extends TableColumnInfo
{
    public HotSparePolicyStatusColumnInfo(Node node) throws Exception
    {
        super(node);
    }
    
    public Class<?> getCellTypeClass() {
        return FxLabelMark.class;
    }

    public Object getDisplayInfo(INaviObject key, String fieldID)
    {
        // The cell value is a localized OK or violated string, decided by the saved policy.
        // fieldID is not used.
        HotSparePolicy hsp = new HotSparePolicy(JNavi_HotSparePolicyFactory.Create(key));
        String strStatus = (hsp.hasViolationInSavedPolicy()) ? "HOTSPAREPOLICY_STATUS_VIOLATED"
                : "HOTSPAREPOLICY_STATUS_OK";

        return HotSparePolicyUtil.BUNDLE.getString(strStatus);
    }
    
    
    /**
     * Marker subclass of FxLabel used as a distinct cell type class.
     */
    static class FxLabelMark extends FxLabel {}
}
