/*
 * Base for batch requests: it holds the raw response values posted back, converts them to objects
 * when asked, and finds the address a request is sent to from the instance name each subclass
 * supplies.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

public abstract class Request implements IRequest
{

    protected INaviValue[] _response = null;

    public void postRequest(INaviValue[] response)
    {
        _response = response;
    }

    public INaviValue[] getResponseValues()
    {
        return _response;
    }

    /**
     * A null or empty response gives null; otherwise the values are converted by CIMAPI on every
     * call.
     */
    public INaviObject[] getResponseObjects()
    {
        INaviObject[] obj = null ;
        if (_response != null && _response.length > 0)
        {
            obj= CIMAPI.NaviValuesToNaviObjects(_response) ;
        }
        return obj ;
    }

    /**
     * Walks instance name, then its CIMOM cluster, then the active CIMOM, to its secure URL; a
     * null at any step gives a null location.
     */
    public String getRequestLocation()
    {
        String strLoc = null ;
        INaviInstanceName name = this.getInstanceName() ;

        if(name != null)
        {
            ICimomCluster c =  name.getCimomCluster() ;
            if(c != null)
            {
                ICimom cimom =c.getActiveCimom() ;
                if (cimom != null)
                {
                    strLoc =  cimom.getSecureURLasString() ;
                }
            }
        }

        return strLoc ;
    }
}
