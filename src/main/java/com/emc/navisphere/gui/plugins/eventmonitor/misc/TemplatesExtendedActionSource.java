/*
 * Action source for rows of the template table, keyed by the fixed string "EM_EventProfile2". Two
 * sources are equal when their keys, action objects and parent objects match, and their subsystems
 * also match when both have one.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.common.table.NaviTableObjectExtendedActionSource;

public class TemplatesExtendedActionSource extends NaviTableObjectExtendedActionSource
{
    public TemplatesExtendedActionSource(INaviInstanceName actionObject, INaviInstanceName parentObject, INaviInstanceName subsystem)
    {
        super(actionObject, parentObject, subsystem);
    }

    public String getKey()
    {
        return "EM_EventProfile2";
    }
    
    public boolean equals(Object obj) 
    {
        if(!(obj instanceof TemplatesExtendedActionSource))
            return false;

        TemplatesExtendedActionSource actionSource = (TemplatesExtendedActionSource)obj;
        // Compares string references; the fixed literal keys are the same interned object on both
        // sides.
        if(getKey() != actionSource.getKey())
            return false;
        // If either side has no subsystem, equality ignores subsystems and compares only the
        // action and parent objects.
        if(getSubsystem() == null || actionSource.getSubsystem() == null)
            return getActionObject().equals(actionSource.getActionObject()) && getParentObject().equals(actionSource.getParentObject());
        else
            return getActionObject().equals(actionSource.getActionObject()) && getParentObject().equals(actionSource.getParentObject()) && getSubsystem().equals(actionSource.getSubsystem());
    }
}
