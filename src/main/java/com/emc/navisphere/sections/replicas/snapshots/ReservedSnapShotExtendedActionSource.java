/*
 * An action source for reserved-snapshot table rows, with the fixed key "ReservedSnap" and value
 * equality based on the action object plus whichever context objects both sides carry.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.common.table.NaviTableObjectExtendedActionSource;

public class ReservedSnapShotExtendedActionSource extends NaviTableObjectExtendedActionSource {
	final String OBJECT_TYPE = "ReservedSnap";

	public ReservedSnapShotExtendedActionSource(INaviInstanceName actionObject, INaviInstanceName subsystem, INaviInstanceName parentObj)
	{
		super(actionObject, subsystem, parentObj);
	}
	
	public String getKey() {
		return OBJECT_TYPE;
	}
	
	@Override
	public boolean equals(Object other) 
	{
		if(!(other instanceof ReservedSnapShotExtendedActionSource))
		    return false; 
		ReservedSnapShotExtendedActionSource otherExtendedAction = (ReservedSnapShotExtendedActionSource) other;
        // Keys are compared by reference. Two instances that do not override getKey return the
        // same interned literal, so they pass this test.
        if(getKey() != otherExtendedAction.getKey())
            return false;
        // If both sides have a subsystem, it is compared, and the parent is also compared when
        // both sides have one. Otherwise the parent is compared if both sides have it. The action
        // object is always compared, and a context field that is missing on either side is
        // ignored.
        if(getSubsystem() != null && otherExtendedAction.getSubsystem() != null) {
        	if(getParentObject() != null && otherExtendedAction.getParentObject() != null)
        		return (getActionObject().equals(otherExtendedAction.getActionObject()) && getParentObject().equals(otherExtendedAction.getParentObject()) && getSubsystem().equals(otherExtendedAction.getSubsystem())); 
        	else
        		return (getActionObject().equals(otherExtendedAction.getActionObject()) && getSubsystem().equals(otherExtendedAction.getSubsystem())); 
        }
        else if(getParentObject() != null && otherExtendedAction.getParentObject() != null) 
            return (getActionObject().equals(otherExtendedAction.getActionObject()) && getParentObject().equals(otherExtendedAction.getParentObject()));
        return getActionObject().equals(otherExtendedAction.getActionObject());
	}

}
