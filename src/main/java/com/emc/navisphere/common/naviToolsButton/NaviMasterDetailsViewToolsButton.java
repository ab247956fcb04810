package com.emc.navisphere.common.naviToolsButton;

import com.emc.guitoolkit.menu.FxMenuItem;

import org.w3c.dom.Node;

/**
 * Same tools menu as its parent, but the Reset item gets the master-details reset handler.
 */
public class NaviMasterDetailsViewToolsButton extends NaviXMLTableControlDialogToolsButton
{
    public NaviMasterDetailsViewToolsButton(Node node) throws Exception
    {
        super(node);
    } // NaviMasterDetailsViewToolsButton()
    
    /**
     *This method sets the default Reset menu handler
     *@param menuItem <B>FxMenuItem</B> Reference to the Reset menu item.
     */
    protected void setActionHandler(FxMenuItem menuItem)
    {
        menuItem.setActionHandler(new NaviMasterDetailsViewResetButtonHandler());
    } // setActionHandler()

} // class NaviMasterDetailsViewToolsButton
