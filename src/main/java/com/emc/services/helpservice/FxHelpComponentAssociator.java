package com.emc.services.helpservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JComponent;

/**
 * An instance of this class represents an association between an object implementing IFxHasHelpSupport and a given 
 * Swing component.  When a user hovers the mouse over any of the associated components and press the control key
 * a tool tip describing the associated helpTopic will be displayed.
 */
public class FxHelpComponentAssociator extends MouseAdapter
{
    //STATIC MEMBERS
    private static HashMap<JComponent, FxHelpComponentAssociator> compListenerMap = new HashMap<JComponent, FxHelpComponentAssociator>();

    //INSTANCE MEMBERS
    private String          _perservedTooltip   = null;
    private IFxHasHelpSupport _objHasHelpSupport  = null;
    private JComponent      _component          = null;

    /**
     * Create a new FxHelpComponentAssociator instance that associates an IFxHasHelpSupport instance with a
     * swing component and shows the HelpTopic in a tool tip whenever the user hovers the mouse over an
     * associated component and presses and holds the control key.
     *
     * @param hasHelpSupport
     * @param component
     */
    private FxHelpComponentAssociator(IFxHasHelpSupport hasHelpSupport, JComponent component)
    {
        _objHasHelpSupport = hasHelpSupport;

        _component = component;

        //start listening to mouse events on the component.
        _component.addMouseListener(this);
    }

    //IMPLEMENTATION of MouseAdapter
    public void mouseEntered(MouseEvent e)
    {
        // Saved on every entry so mouseExited can restore the component's own tool tip after the
        // help id text has replaced it.
        _perservedTooltip = ((JComponent) e.getComponent()).getToolTipText();        
        
        // Control must already be held when the pointer enters. Pressing it later has no effect
        // until the next entry.
        if( e.isControlDown() && _objHasHelpSupport != null)
        {
        	//adjust the tool tip and show it...
            String tooltip = "help id is " + _objHasHelpSupport.getHelpTopic();
            ((JComponent) e.getComponent()).setToolTipText(tooltip);
        }
    }

    //IMPLEMENTATION of MouseAdapter
    public void mouseExited(MouseEvent e)
    {
        ((JComponent) e.getComponent()).setToolTipText(_perservedTooltip);
    }

    //STATIC PUBLIC METHODS

    /**
     * Associates the given IFxHasHelpSupport instance's help topic with the component
     * specified. 
     * 
     * The RTPS property DISPLAY_HELP_ID_IN_TOOLTIP must be set to true in order for this method
     * to have an effect.
     * 
     * @param hasHelpSupport note that no window reference is needed for this method to work.
     * @param component
     */
    public static void associate(IFxHasHelpSupport hasHelpSupport, JComponent component)
    {
        // The property is read on each call, and nothing is registered while it is false.
        // Associating the same component twice adds a second listener, and the map then holds only
        // the newer one.
        if( getIsDisplayHelpIDInToolTip())
        {
            //create the it...
            FxHelpComponentAssociator compAsc = new FxHelpComponentAssociator(hasHelpSupport, component);

            //NOTE: we hold onto a static reference to it so that it can be removed again in deAssociate.
            compListenerMap.put(component, compAsc);
        }
    }

    /**
     * win is not used; the component alone is the map key.
     */
    public static void deAssociate(IFxHasHelpSupport win, JComponent component)
    {
        // The property is read again here, so it must still be true for the listener and map entry
        // to be removed.
        if(getIsDisplayHelpIDInToolTip())
        {
            //remove the listener
            component.removeMouseListener(compListenerMap.get(component));

            //remove the reference.
            compListenerMap.remove(component);
        }
    }

    //STATIC PRIVATE METHODS
    
    private static boolean getIsDisplayHelpIDInToolTip()
    {
        // Looked up on every call, so a property change takes effect on the next associate or
        // deAssociate.
        IFxRuntimePropertiesService rtps = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
        boolean displayHelpIDInToolTip = rtps.getRuntimeProperty("DISPLAY_HELP_ID_IN_TOOLTIP", false);
        return displayHelpIDInToolTip;
    }
}
