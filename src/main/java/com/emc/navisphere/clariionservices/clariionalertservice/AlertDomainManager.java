/*
 * Declares an empty class whose only constructor takes no arguments and does nothing.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

public class AlertDomainManager
{
    /*
     * Constructor
    */ 
    public AlertDomainManager()
    {
    }

}
