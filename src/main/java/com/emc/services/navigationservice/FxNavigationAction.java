package com.emc.services.navigationservice;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

import org.w3c.dom.Node;


/**
 * The FxNavigationAction class implements an action handler that recognizes a
 * location key in the XML for the action (destination of the link of the text
 * component).  This navigation action handler will be used for navigating to
 * locations by clicking on this link/action component.
 */
public class FxNavigationAction extends FxDefaultActionHandler
{
    //
    // ***** Members *****
    private Object[]        _key                    = null;


    /**
     * Navigation action constructor.
     * 
     * @param   xml         The action XML element node.
     * 
     * @throws  Exception       Error creating the action.
     */
    public FxNavigationAction(Node xml) throws Exception
    {
        super(xml); // get the action type.

        // LOCATION is optional. When it is absent, _key stays null and performAction passes null,
        // which moveCurrentScope ignores.
        String key = FxXMLLoader.getAttributeValue(xml, "LOCATION"); //$NON-NLS-1$

        if(null != key)
        {
            // Each comma-separated part becomes one key element, without trimming: "a,b" gives
            // {"a", "b"}, while "a, b" keeps the space in " b".
            _key = key.split(","); //$NON-NLS-1$
        }
    }

    /**
     * Sets the destination location key for the navigation action handler.
     * 
     * @param   key     The location key.
     */
    public void setLocationKey(Object[] key)
    {
        // The array is stored as given, not copied.
        _key = key;
    }

    /**
     * Returns the destination location key for the navigation action handler.
     * 
     * @return  Object[]    The location key.
     */
    public Object[] getLocationKey()
    {
        return _key;
    }


    /**
     * This performs the Navigation Action. This will pass the navigation 
     * information to the navigation stack. This method is called when the
     * action component is clicked on by the user.
     * 
     * @param  nodes       The list of action source(s).
     */
    public void performAction(IFxActionSource[] nodes)
    {
        // The key holds only the path below the scope; moveCurrentScope puts the current scope's
        // unique id in front of it.
        FxNavigationInformation.moveCurrentScope(getLocationKey());
    }


}
