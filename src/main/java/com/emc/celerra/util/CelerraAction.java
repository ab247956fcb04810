package com.emc.celerra.util;

import com.emc.celerra.jaxb.Request;

/**
 * One call to the Control Station: the action name and the JAXB request that CelerraAPI
 * marshals and sends. The action name decides how the request is logged.
 */
public class CelerraAction
{
    private String action = null;
    private Request request = null;

    public CelerraAction()
    {
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public Request getRequest()
    {
        return request;
    }

    public void setRequest(Request request)
    {
        this.request = request;
    }
}
