package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

/**
 * This is a class for UnRegister Observer requests.   
 */

public class UnRegisterObserverRequest extends Request
{
    /**
     * The internal representation of the observer when registered.
     */
    protected CIMObserverProperty _property = null;
    
    /**
     * This is the default constructor for an unregister observer request.
     * @param property This is the registered observer to unregister.
     */
    public UnRegisterObserverRequest( CIMObserverProperty property )
    {
	_property = property;
	
	// The observer property must carry a non-null instance; otherwise no request object is
	// created.
	if( _property == null || _property.getInstance() == null )
	{
	    throw new IllegalArgumentException( "UnRegisterObserverRequest::Constructor" );
	}   
    }

    /**
     * This method will get the instance name for this observer request.
     * @return The instance name of the observer to be unregistered.
     */
    public INaviInstanceName getInstanceName()
    {
	// Read through the stored property, so the value follows any later change to that property.
	return _property.getInstanceName();
    }

    public CIMObserverProperty getObserverProperty()
    {
	return _property;
    }

    /**
     * This will get the length of the XML text for this request subclass.
     * @return The length of the XML text to be sent to the server.
     */
    public int getRequestLength()
    {
        return getXML().length();
    }


    /**
     * This will get the XML text for this request subclass.
     * @return The XML text to be sent to the server.
     */
    public String getXML()
    {
	// Uses the same parameter text as registration, sent under the deregisterobserver method.
	return ObserverRequest.getXML( getObserverProperty(), false );
    }
}
