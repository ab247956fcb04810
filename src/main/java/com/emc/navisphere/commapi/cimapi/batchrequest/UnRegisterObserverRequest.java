/*
 * Builds the deregister request for an observer property that already exists, reusing the static
 * ObserverRequest.getXML with register set to false.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

public class UnRegisterObserverRequest extends Request
{

    protected CIMObserverProperty _property = null;


    public UnRegisterObserverRequest(CIMObserverProperty property)
    {
        _property = property;

        // Both the property and its instance must be present; the instance name used for routing
        // is read from the property on demand.
        if (_property == null || _property.getInstance() == null)
        {
            throw new IllegalArgumentException("UnRegisterObserverRequest::Constructor");
        }
    }


    public INaviInstanceName getInstanceName()
    {
        return _property.getInstanceName();
    }

    public CIMObserverProperty getObserverProperty()
    {
       return _property;
     }


    public int getRequestLength()
    {
        return getXML().length();
    }


    /**
     * Passing false makes the request use "deregisterobserver"; the parameters are otherwise the
     * same as for registration.
     */
    public String getXML()
    {
        return ObserverRequest.getXML(getObserverProperty(),false);
      }

}
