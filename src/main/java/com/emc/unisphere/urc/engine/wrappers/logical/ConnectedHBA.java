/*
 * Adds typed list views to a connected HBA record. It turns the AttachedSystems and SPPorts child
 * arrays into ServerRef and SPPort wrappers, and on top of those lists it builds port-reference
 * filters and a host membership test. Every method rebuilds its list from the underlying value
 * object on each call. A null child array yields an empty list.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.physical.ServerRef;

import java.util.ArrayList;
import java.util.List;

public class ConnectedHBA extends ConnectedHBAAuto {

    public ConnectedHBA(PlainValueObject mainObj) {
        super(mainObj);
    }
    
    /**
     * Array elements that are not PlainValueObject are skipped, so the result can be shorter than
     * the AttachedSystems array.
     */
    public List<ServerRef> getAttachedSystems(){
        List<ServerRef> sRefs = new ArrayList<ServerRef>();
        
        ArrayValueObject systemRefs = AttachedSystems();
        if(systemRefs != null){
            for(int i = 0; i < systemRefs.getLength(); i++){
                IValueObject systemRef = systemRefs.getValueAt(i);
                if(systemRef instanceof PlainValueObject)
                    sRefs.add(new ServerRef((PlainValueObject)systemRef));
            }
        }
        
        return sRefs;
    }
    
    public List<SPPort> getSPPorts(){
        List<SPPort> spportList = new ArrayList<SPPort>();
        
        ArrayValueObject spportArray = SPPorts();
        
        if(spportArray != null){
            for(int i = 0; i < spportArray.getLength(); i++){
              IValueObject iv = spportArray.getValueAt(i);
              if(iv instanceof PlainValueObject)
                  spportList.add(new SPPort( (PlainValueObject)iv ) );
            }
        }
        
        return spportList;
    }
    
    /**
     * Returns the PortRef of each SP port whose InitiatorType equals the argument. For example,
     * ports typed 2, 1 and 2 with an argument of 2 give two entries. An entry is null when that
     * port has no Port child. A non-integer InitiatorType throws NumberFormatException out of this
     * method.
     */
    public List<PortRef> getPortRefsByInitiatorType(int initiatorType){
        List<SPPort> allPorts = getSPPorts();
        List<PortRef> portRefs = new ArrayList<PortRef>();
        
        for(SPPort p : allPorts)
            if(p != null)
                if(p.InitiatorType() == initiatorType)
                    portRefs.add(p.PortRef());
        
        return portRefs;
    }
    
    /**
     * A port qualifies only when both Defined and LoggedIn parse as true. A missing or non-"true"
     * value counts as false, so that port is excluded.
     */
    public List<PortRef> getLoggedInAndRegisteredPortRef(){
        List<SPPort> allPorts = getSPPorts();
        List<PortRef> portRefs = new ArrayList<PortRef>();
        
        for(SPPort p : allPorts)
            if(p != null){
                if(p.Defined() && p.LoggedIn())
                   portRefs.add(p.PortRef());
            }
        return portRefs;
    }
    
    /**
     * Compares host IDs case-insensitively and stops at the first match. hostId must be non-null
     * whenever at least one attached system exists.
     */
    public boolean isHostAttachedTo(String hostId){
        List<ServerRef> servers = getAttachedSystems();
        boolean yes = false;
        for(ServerRef s : servers)
            if(hostId.equalsIgnoreCase(s.HostID())){
                yes = true;
                break;
            }
        return yes;
    }

}
