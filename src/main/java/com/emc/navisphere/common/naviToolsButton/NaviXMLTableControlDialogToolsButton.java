/*
 * Tools button for XML table control dialogs that keeps the inherited root menu but gives its
 * reset item a handler of its own. After the superclass builds the menu, the top-level items are
 * scanned for the one whose text matches the localized reset label, and setActionHandler()
 * attaches the handler to it. Subclasses override setActionHandler() to supply a different reset
 * handler.
 */
package com.emc.navisphere.common.naviToolsButton;

import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.table.FxDefaultViewBlockToolButton;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;

import org.w3c.dom.Node;

public class NaviXMLTableControlDialogToolsButton extends FxDefaultViewBlockToolButton
{
    public NaviXMLTableControlDialogToolsButton(Node xmlMenuNode) throws Exception
    {
        super(xmlMenuNode);
    } // NaviXMLTableControlDialogToolsButton()

    
    protected FxMenu getRootMenu()
    {
        // The inherited menu is reused, so only the reset item's handler differs from the default
        // tool button.
        FxMenu menu = super.getRootMenu();
        setMenuItem(menu);

        return menu;
    } // getRootMenu()
    
    protected void setMenuItem(FxMenu menu)
    {
        // Items are matched on displayed text, so this lookup uses the same title bar bundle key
        // the reset label is drawn from.
        String resetText = FxResourceBundle.getBundle("com.emc.guitoolkit.viewblock.resources.titlebar").getString("FX_RESET_TEXT");       
        Component[] menuComponents = menu.getMenuComponents();
        if (menuComponents != null && menuComponents.length > 0)
        {
            // Only the menu's direct components are scanned, and the loop stops at the first
            // match, so one reset item at most is changed.
            for (int i = 0; i < menuComponents.length; ++i)
            {
                if (menuComponents[i] instanceof FxMenuItem)
                {
                    FxMenuItem menuItem = (FxMenuItem)menuComponents[i];
                    if (menuItem != null && menuItem.getText().equals(resetText))
                    {
                        setActionHandler(menuItem);
                        break;
                    }
                }
            }
        }
    }

    /**
    *This method sets the default Reset menu handler
    *@param menuItem <B>FxMenuItem</B> Reference to the Reset menu item.
    */
    protected void setActionHandler(FxMenuItem menuItem) 
    {
        // Overridable hook; NaviMasterDetailsViewToolsButton replaces it with the master-details
        // reset handler.
        menuItem.setActionHandler(new NaviXMLTableControlDialogResetButtonHandler());
    } // setActionHandler()

} // class NaviXMLTableControlDialogToolsButton
