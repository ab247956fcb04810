/*
 * Describes a table column rendered as menu buttons whose display data carries only the row
 * property.
 */
package com.emc.navisphere.common.table.column;

import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;

import org.w3c.dom.Node;

public class MenuTableButtonColumnInfo extends ActionTableColumnInfo
{
    public MenuTableButtonColumnInfo(Node node) throws Exception
    {
        super(node);
    }

    public Class getCellTypeClass()
    {
        return FxMenuTableButton.class;
    }

    public Object getDisplayInfo(INaviObject object, String propertyName)
    {
        return createDisplayInfo(object,propertyName);
    }
    
    protected FxActionInformation createDisplayInfo(INaviObject object, String strTableColumnKey)
    {
        FxActionInformation actionInfo = null;
        
        INaviProperty property = object.getPropertyByName(strTableColumnKey);
        if (property!=null)
        {
            // No handler is looked up here, even though the inherited constructor still loads any
            // actionhandler children. A missing property gives null.
            actionInfo = new FxActionInformation(property);
        }
        
        return actionInfo;
    }

}
