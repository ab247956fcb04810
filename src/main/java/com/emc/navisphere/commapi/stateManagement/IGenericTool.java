/*
 * Contract for a tool that is started with a list of named arguments, later stopped, reports
 * through event listeners and describes its usage through help.
 */
package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Interface for elements that act like a tool.
 */
public interface IGenericTool {

    public void addEventListener(ISVCEventListener listener);

    public String help();

    public void start(ArrayList<NamedObject> args) throws InvalidParameterException;

    public void removeEventListener(ISVCEventListener listener);

    public void stop();
}
