/*
 * A concrete wrapper for EV_DedupLUState objects that adds nothing to JEV_DedupLUStateAuto; all
 * four constructors forward unchanged, and JEV_DedupLUStateFactory builds it through the
 * three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DedupLUState extends JEV_DedupLUStateAuto
{
    
    
    public JEV_DedupLUState(INaviObject myObj) 
    {
        super(myObj);
    }

    
    public JEV_DedupLUState(INaviObject myObj, boolean fAsynch) {
        super(myObj, fAsynch);
    }

    
    public JEV_DedupLUState(INaviObject myObj, String[] properties) 
    {
        super(myObj, properties);
    }
    
    
    public JEV_DedupLUState(INaviObject myObj, boolean fAsynch, String[] properties ) {
        super(myObj, fAsynch, properties);
}
}
