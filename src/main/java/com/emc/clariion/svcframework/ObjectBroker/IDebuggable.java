/*
 * Contract for switching debug output, setting a debug level and reporting a class path.
 */
package com.emc.clariion.svcframework.ObjectBroker;

public interface IDebuggable {

	void setDebug(boolean debugVal);
	boolean getDebug();
	void setDebugLevel(int level);
	int getDebugLevel();
    String getClassPath();
}
