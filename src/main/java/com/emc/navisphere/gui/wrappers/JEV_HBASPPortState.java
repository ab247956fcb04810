/*
 * Concrete JEV_HBASPPortState type whose four constructors add nothing and pass the object, the
 * snapshot flag and the association list straight to JEV_HBASPPortStateAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HBASPPortState extends JEV_HBASPPortStateAuto
{
    
    // constructor for class JEV_HBASPPortState;
    public JEV_HBASPPortState(INaviObject no)
    {
        super(no);
    }

    public JEV_HBASPPortState(INaviObject no, boolean use_snapshot)
    {
        // use_snapshot is forwarded unchanged; what it selects is decided in the superclass.
        super(no, use_snapshot);
    }

    public JEV_HBASPPortState(INaviObject no, String[] associationList)
    {
        super(no, associationList);
    }

    public JEV_HBASPPortState(INaviObject no, boolean use_snapshot,
                              String[] associationList)
    {
        super(no, use_snapshot, associationList);
    }
}// class JEV_HBASPPortState
