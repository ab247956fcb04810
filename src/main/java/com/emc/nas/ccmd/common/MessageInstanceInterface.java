package com.emc.nas.ccmd.common;

import java.util.Date;

/**
* 
* This is the interface definition for an instance of a message. Any
* class implementing this interface is required to be comparable
* so that it will be appropriate for putting into a SortedSet.
* 
* Each instance of a message is differentiated from another by its global ID and parameterization.
* Two message instances may have the same global ID, but have different parameterizations. 
* Two message instances may also be identical with their global IDs and parameterizations both being equal
* Implementations of this interface must implement equals such that this identity relationship is honored.
* 
* 
*/

public interface MessageInstanceInterface extends Comparable
{

    /**
     * In MessageInstanceImpl these four ids are bit fields taken from the global id.
     */
    int getComponentId();			// Original component id
    int getFacilityId();		// Original facility id
    int getSeverityId();		// Original severity id
    int getMessageTypeId();		// Original message type id
    /**
     * MessageInstanceImpl returns -1 here.
     */
    int getSlotId();
    long getGlobalId();
    /**
     * MessageInstanceImpl starts the exit code at -1 until setExitCode is called.
     */
    short  getExitCode();
    void setExitCode(short exitCode);
    
    /**
     * Useful for creating and indexing map objects.
     */
    Date getCreationTime();
    
    /**
     * Gets a copy of all of the paramaeters and their values for this instance.
     */
    MessageParameterList getAllParameters();

    /**
     * Gets a copy of only the parameters of the specified extended type.
     * For example, if you wanted a copy that contained a list with only DEVICE_NAME params in it,
     * then you would pass in the DEVICE_NAME constant to get that list.
     */
    MessageParameterList getAllParametersByExtendedType(int type);
    
    /**
    * Gets a copy of only the parameters of the specific base type.
    */
    MessageParameterList getAllParametersByBaseType(int type);

    /**
     * Replaces the parameter list of this instance.
     */
    void setMessageParameterList(MessageParameterList list);
}
