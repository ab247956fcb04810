/*
 * Holds one message occurrence: a 64-bit global id, a parameter list, a creation time, a slot id
 * and an exit code. The component, facility, severity and type getters each cut a bit field out of
 * the global id, and equality, hashing and ordering are all keyed on that id. The parameter
 * lookups return new lists, so callers can filter or change what they get without touching the
 * stored list.
 */
package com.emc.nas.ccmd.common;

import java.util.Date;
import java.util.Iterator;

/**
 * This class represents an instance of a message.
 * 
 * This class contains a MessageParameterList object. The MessageParameterList contains a list of message_parameters from a 
 * message block.
 * The standard java getters and setters for such a class are provided.
 * 
 * 
 */
public class MessageInstanceImpl implements MessageInstanceInterface 
{
    /**
     * Every instance uses this list until setMessageParameterList is called. The getters only read
     * it and hand out new lists.
     */
    final static MessageParameterList EMPTY_LIST = new MessageParameterList();
    private MessageParameterList mParamList = EMPTY_LIST;
    /**
     * Stamped when the object is constructed.
     */
    private Date mCreationTime = new Date();
    /**
     * There is no setter in this class, so getSlotId returns -1.
     */
    private int mSlotId = -1;
    private long mGlobalId;
	private short exitCode = -1;
	
    public MessageInstanceImpl(long globalId){
        mGlobalId = globalId;
    }
    
    public int getComponentId() {
		long id = getGlobalId();
		// Bits 28-31. Example: for id 0x23100A0000L, id >>> 28 is 0x231 and the mask keeps 1. The
		// facility, severity and type getters give 10, 3 and 2 from the same id.
		int componentBits = (int)((id >>> 28) & 0xF);
		return componentBits;
	}

	public int getFacilityId() {
		long id = getGlobalId();
		// Bits 16-27, twelve bits wide, so the range is 0 to 4095.
		int facilityBits = (int)((id >>> 16) & 0xFFF);
		return facilityBits;
	}
	
	public int getSeverityId() {
		long id = getGlobalId();
		int severityBits = (int)((id >>> 32) & 0xF);
		return severityBits;

	}

	public int getMessageTypeId() {
		long id = getGlobalId();
		int typeBits = (int)((id >>> 36) & 0xF);
		return typeBits;

	}

    public long getGlobalId() {
        return mGlobalId;
    }

    public Date getCreationTime() {
        return mCreationTime;
    }

    public int getSlotId() {
        return mSlotId;
    }

    public MessageParameterList getAllParameters() {
        return new MessageParameterList(mParamList);
    }

    public MessageParameterList getAllParametersByExtendedType(int type) {
        MessageParameterList argListCopy = new MessageParameterList();
        Iterator iter = mParamList.iterator();
        while (iter.hasNext()) {
            MessageParameterInterface param = (MessageParameterInterface) iter.next();
            if (param.getExtendedType() == type) {
                argListCopy.add(param);
            }
        }
        return argListCopy;
    }

	public MessageParameterList getAllParametersByBaseType(int type) {
		MessageParameterList argListCopy = new MessageParameterList();
		Iterator  iter = mParamList.iterator();
		while (iter.hasNext()) {
			MessageParameterInterface param = (MessageParameterInterface)iter.next();
			if (param.getBasicType() == type) {
				argListCopy.add(param);
			}
		}
	    return argListCopy;
	}
    
    public short getExitCode() {
		return exitCode;
	}

	public void setExitCode(short exitCode) {
		this.exitCode = exitCode;
	}

    /**
     * Stores the caller's list itself, not a copy, so later adds to that list show up in this
     * instance.
     */
    public void setMessageParameterList(MessageParameterList list) {
    	mParamList = list;
    }
	
    /**
     * The hash code is taken from the global id only.
     */
    public int hashCode() {
        // Masking with all 64 bits changes nothing. The int cast keeps the low 32 bits, so ids
        // that differ only above bit 31, such as in severity or type, hash alike.
        return (int)(getGlobalId() & 0xFFFFFFFFFFFFFFFFL);
    }
    
    /**
     * Two instances are equal when their global ids and their parameter lists are equal.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (!(obj instanceof MessageInstanceInterface)) {
            return false;
        }
        
        MessageInstanceInterface otherInst = (MessageInstanceInterface)obj;
        
        if (this.getGlobalId() != otherInst.getGlobalId()) {
            return false;
        }
        
        return this.getAllParameters().equals(otherInst.getAllParameters());
    }

    public int compareTo(Object o){
        if (o == null) {
            return 1;
        }
        
        if (!(o instanceof MessageInstanceInterface)) {
            return 1;
        }
        MessageInstanceInterface other = (MessageInstanceInterface)o;
                
        if (this == other) {
            return 0;
        } else {
            // Orders by global id alone. Two instances with the same id compare as 0 whatever
            // their parameters.
            return this.getGlobalId() < other.getGlobalId() ? -1 : (this.getGlobalId() == other.getGlobalId() ? 0 : 1);
        }
    }
}
