/*
 * Describes a table column rendered as menu-link buttons, combining the row property with the
 * action resolved for the row object's class. Display data is built the same way as for the other
 * handler-based columns, and SplitMenuTableButtonColumnInfo reuses it with a different cell type.
 */
package com.emc.navisphere.common.table.column;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.table.component.FxMenuLinkTableButton;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.base.JNfxAction;

import org.w3c.dom.Node;

public class MenuLinkTableButtonColumnInfo extends ActionTableColumnInfo
{
    public MenuLinkTableButtonColumnInfo(Node node) throws Exception
    {
        super(node);
    }

    public Object getDisplayInfo(INaviObject object, String propertyName)
    {
        return createDisplayInfo(object, propertyName);
    }

    public Class getCellTypeClass()
    {
        return FxMenuLinkTableButton.class;
    }

    protected FxActionInformation createDisplayInfo(INaviObject object, String strTableColumnKey)
    {
        FxActionInformation actionInformation = null;
        // Null is returned when the row object lacks the property, leaving the cell without action
        // data.
        INaviProperty property = object.getPropertyByName(strTableColumnKey);
        
        if(property != null)
        {
            // Lookup order is the single configured handler, then the object-class map. A miss is
            // logged at debug level, and the null handler still goes into the result.
            JNfxAction actionMap = super.getActionHandlerForObject(object.getInstanceName().getClassName()); 
            if(actionMap == null)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.DEBUG, "MenuLinkTableButtonColumnInfo class - createDisplayInfo: no action handler found");
            }
            
            actionInformation =  new FxActionInformation(property, actionMap);
        }
        
        return actionInformation;
    }

}
