/*
 * Wraps a CIM_ConcreteJob INaviObject and inherits from JCIM_ConcreteJobAuto the JobState and
 * timing accessors plus the RequestStateChange and GetError calls; the constructors only forward
 * their arguments up that chain.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Base Job class
 */
public class JCIM_ConcreteJob extends JCIM_ConcreteJobAuto{

	// JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJob(INaviObject naviObject)
        {
                super(naviObject);
        }
                                                                                                                                                        
        // JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJob(INaviObject naviObject,boolean initProps)
        {
        super(naviObject, initProps);
        }  
        
    // JCIM_ConcreteJob Constructor
    public JCIM_ConcreteJob(INaviObject naviObject,String[] propNames)
        {
    	super(naviObject, propNames);
                }
                
        // JCIM_ConcreteJob Constructor
    public JCIM_ConcreteJob(INaviObject naviObject,boolean initProps, String[] propNames)
    {
        // JCIM_ConcreteJobFactory builds jobs through this constructor when the class name is
        // exactly CIM_ConcreteJob.
        super(naviObject,initProps, propNames);
    }
   
}
