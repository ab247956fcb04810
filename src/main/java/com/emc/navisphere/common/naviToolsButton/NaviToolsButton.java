/*
 * Builds a tools drop-down button whose menu offers most free capacity, least free capacity and
 * custom capacity entries. Each entry can be switched off through a boolean XML attribute and
 * takes its label from a resource bundle that the XML can replace. The menu is rebuilt from these
 * flags whenever the button is initialized or uninitialized.
 */
package com.emc.navisphere.common.naviToolsButton;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxMenuButton;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.viewblock.FxViewBlockMenuHandler;

import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 * 
 * Tools menu button offering most, least and custom free capacity entries.
 * 
 */
 
public class NaviToolsButton extends FxMenuButton
{

    public NaviToolsButton(Node xmlMenuNode) throws Exception
    {
        super( xmlMenuNode );

        // Each of MOST, LEAST and CUSTOM defaults to true when the attribute is absent, so only an
        // explicit false hides an entry.
        bMost = FxXMLLoader.getAttributeValueAsBoolean( xmlMenuNode,"MOST", true );            
        bLeast = FxXMLLoader.getAttributeValueAsBoolean( xmlMenuNode,"LEAST", true );            
        bCustom = FxXMLLoader.getAttributeValueAsBoolean( xmlMenuNode,"CUSTOM", true );            

        // resource_bundle property (if defined) of the Menu_button will override the default resource_bundle property
        _strBundle = FxXMLLoader.getAttributeValueAsString( xmlMenuNode,"resource_bundle", _strBundle );
        // The button face always uses the tool drop-down resource from the title bar bundle,
        // whatever the XML says.
        FxResourceDisplayBuilder buttonDisplay =
            new FxResourceDisplayBuilder( "FX_TOOL_DD", "com.emc.guitoolkit.viewblock.resources.titlebar" );

        applyDisplayableObject( buttonDisplay, -1 );
    } // Constructor
    
    /**
     * Builds a button with an empty title and the same tool display; the flags and bundle keep
     * their field defaults, so all three entries are shown.
     */
    public NaviToolsButton(String strTitle, Icon icon)
    {
        
        super("");

        FxResourceDisplayBuilder buttonDisplay =
            new FxResourceDisplayBuilder( "FX_TOOL_DD", "com.emc.guitoolkit.viewblock.resources.titlebar" );

         applyDisplayableObject( buttonDisplay, -1 );
    }
    
    public void initialize()
    {
        // Rebuilds the menu first so it reflects the current flags before the superclass
        // initializes the button.
        setMenu( getRootMenu() );

        super.initialize();
    }
    
    public void unInitialize()
    {
        setMenu( getRootMenu() );

         super.unInitialize();
    }
    /**
    * This creates the root-level menu of this menu button.
    */

    protected FxMenu getRootMenu()
    {
        // Each call builds a new menu; enabled entries appear in the order most, least, custom,
        // and each handler gets the matching command string.
        FxMenu menu = new FxMenu();

        if(bMost)
        {
            FxResourceDisplayBuilder displayBuilder = 
                new FxResourceDisplayBuilder( "MOST_FREE_CAPACITY", _strBundle);
                
             menu.add( new FxMenuItem( new FxViewBlockMenuHandler( "MOST"), displayBuilder ) );
        }
        
        if(bLeast)
        {
            FxResourceDisplayBuilder displayBuilder = 
                new FxResourceDisplayBuilder( "LEAST_FREE_CAPACITY", _strBundle );
             
             menu.add( new FxMenuItem( new FxViewBlockMenuHandler( "LEAST"), displayBuilder ) );
        }
        
        if(bCustom)
        {
            FxResourceDisplayBuilder displayBuilder = 
                new FxResourceDisplayBuilder( "CUSTOM_CAPACITY", _strBundle);
                
            menu.add( new FxMenuItem( new FxViewBlockMenuHandler( "CUSTOM"), displayBuilder ) );
        }

        return menu;
    }
    /**
     * Defaults that leave all three entries shown unless the XML turns them off.
     */
    private boolean bMost = true;
    private boolean bLeast = true;
    private boolean bCustom = true;
    
    /**
     * Default label bundle, used unless the XML node supplies a resource_bundle attribute.
     */
    private String _strBundle = "com.emc.navisphere.common.naviToolsButton.resources.tool";
   
}
