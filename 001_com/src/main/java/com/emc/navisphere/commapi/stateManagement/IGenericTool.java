package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * A wrapper used to help facilitate the use of the ISVCEventListener.
 * This is used to help handle events between the Client GUI and the property tool
 * manager
 */
public interface IGenericTool {
    /**
     * Description: Adds a given listener to the object.
     * @param a_listener		An object which implements the ISVCEventListener
     */
    void addEventListener(ISVCEventListener a_listener);

    /**
     * Description: A string representation of the tool's functionality.
     * @return 	The help text is returned
     */
    String help();

    /**
     * Description: Starts listeners and other preparatory actions.
     * @param arguments        A list of arguments.
     * @throws InvalidParameterException
     */
    void start(ArrayList arguments) throws InvalidParameterException;

    /**
     * Description: Removes a given listener from the object.
     * @param a_listener		An object which implements the ISVCEventListener and has been added as a listener
     */
    void removeEventListener(ISVCEventListener a_listener);

    /**
     * Description: Signals termination of the tool's functionality.
     */
    void stop();
}
