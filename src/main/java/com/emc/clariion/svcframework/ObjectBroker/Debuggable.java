/*
 * Carries a per-class debug switch and level, and writes messages through Logger only while the
 * switch is on. Every constructor funnels into the (String, boolean, int) one, which registers the
 * new object with the DebuggableManager singleton. That registration may replace the given flag
 * with the state stored in the manager's XML file, and it notifies the manager's observers. A
 * static synchronized map keyed by class path backs the private Instance factories and
 * getInstances.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class Debuggable implements IDebuggable
{
    private String _classPath;
    private boolean _debug = false;
    /**
     * Only stored and reported; debugMessage decides on _debug alone.
     */
    private int _level = -1;

    private static Map storage = Collections.synchronizedMap(new HashMap());

    public Debuggable(String classPath, boolean bool, int level)
    {
	// Fields are set before registering because register reads the class path and may call
	// setDebug.
	_classPath = classPath;
	_debug = bool;
	_level = level;

	// register with the manager
	DebuggableManager.getInstance().register(this);
    }

    public Debuggable(String classPath)
    {
	this(classPath, false, -1);
    }

    public Debuggable(String classPath, boolean bool)
    {
	this(classPath, bool, -1);
    }

    public Debuggable(String classPath, int level)
    {
	this(classPath, false, level);
    }

    public Debuggable(Class classPath)
    {
	this(classPath, false, -1);
    }

    public Debuggable(Class classPath, boolean bool)
    {
	this(classPath, bool, -1);
    }

    public Debuggable(Class classPath, int level)
    {
	this(classPath, false, level);
    }

    public Debuggable(Class classPath, boolean bool, int level)
    {
	// Class overloads use the fully qualified name, so they share stored state with the String
	// form.
	this(classPath.getName(), bool, level);
    }

    public String getClassPath()
    {
	return _classPath;
    }

    public void setDebug(boolean bool)
    {
	_debug = bool;
    }

    public boolean getDebug()
    {
	return _debug;
    }

    public void setDebugLevel(int level)
    {
	_level = level;
    }

    public int getDebugLevel()
    {
	return _level;
    }

    public void debugMessage(String message)
    {
	if (this.getDebug())
	{
	    Logger.report(_classPath + ": " + message );
	}
    }

    public void debugMessage(Throwable throwable)
    {
	if (this.getDebug())
	{
	    Logger.report(_classPath + ": " + throwable );
	}
    }

    private static Debuggable[] getInstances()
    {
	Debuggable[] debuggables = new Debuggable[storage.values().size()];
	storage.values().toArray(debuggables);
	// Sorted by class path, so "a.B" comes before "a.C" whatever the map order.
	Arrays.sort(debuggables, new Comparator()
	{

	    public int compare(Object o1, Object o2)
	    {
		Debuggable o1Debug = (Debuggable) o1;
		Debuggable o2Debug = (Debuggable) o2;

		return o1Debug.getClassPath().compareTo(o2Debug.getClassPath());
	    }
	});

	return debuggables;
    }

    private static Debuggable Instance(String classPath, boolean bool, int level)
    {
	String key = classPath;
	// Returns the stored object for this path. A new one, registered with the manager by its
	// constructor, is made and stored only when none is found.
	Debuggable instance = (Debuggable) storage.get(key);
	if (instance == null || !instance.getClassPath().equals(classPath))
	{
	    instance = new Debuggable(classPath, bool, level);
	    storage.put(key, instance);
	}
	return instance;
    }

    private static Debuggable Instance(String classPath)
    {
	return Instance(classPath, false, -1);
    }

    private static Debuggable Instance(String classPath, boolean bool)
    {
	return Instance(classPath, bool, -1);
    }
}
