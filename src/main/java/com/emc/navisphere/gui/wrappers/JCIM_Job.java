/*
 * Thin subclass of JCIM_JobAuto that adds no behaviour: each of its four constructors passes the
 * INaviObject, an optional boolean and an optional key-property array unchanged to the superclass
 * constructor with the same signature.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_Job extends JCIM_JobAuto 
{
    public JCIM_Job(INaviObject obj) 
    {
        super(obj);
    }

    public JCIM_Job(INaviObject obj, boolean ref) 
    {
        super(obj, ref);
    }

    public JCIM_Job(INaviObject obj, String [] keyProperties) 
    {
        super(obj, keyProperties);
    }

    public JCIM_Job(INaviObject obj, boolean ref, String [] keyProperties) 
    {
        super(obj, ref, keyProperties);
    }
}
