/*
 * Base event that keeps, besides its source, an ordered list of related objects, such as other
 * events or named values, looked up by index or by name.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.NamedObject;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/** 
 * Job API's base event class. 
 */
public abstract class SVCEvent extends EventObject 
{
	private ArrayList _relatedObjects = new ArrayList();

	protected SVCEvent(Object source)
	{
		super(source);
	}

	public void addRelatedObject(Object obj)
	{
		_relatedObjects.add(obj);
	}

	public void addRelatedObjectList(List objs)
	{
		_relatedObjects.addAll(objs);
	}

	public ArrayList getRelatedObjects()
	{
		// Hands out the live list, so callers adding to it change this event.
		return _relatedObjects;
	}

	public Object getRelatedObject(int idx)
	{
		Object obj = null;

		if ((idx >= 0) && (idx < _relatedObjects.size()))
		{
			obj = _relatedObjects.get(idx);
		}
		return obj;
	}
	
	/**
	 * Scans in order and returns the wrapped object of the first NamedObject whose name matches;
	 * obj is reset after each miss so a failed search gives null.
	 */
	public Object getNamedObject(String target)
	{
		Object obj = null;
		int pos;
		int size = _relatedObjects.size();
		for(pos = 0; pos < size; pos++)
		{
			obj = _relatedObjects.get(pos);
			if (obj instanceof NamedObject)
			{
				NamedObject nameObj = (NamedObject)obj;
				if(nameObj.isNameEqual(target) == true)
				{
					obj = nameObj.getObject();
					break;
				}
				else
					obj = null;
			}
			else
				obj = null;
		}
		return obj;
	}

	public String toString()
	{
		String fullStr = getClass().getName();
		int index = fullStr.lastIndexOf('.');
		String str = fullStr.substring(index + 1, fullStr.length());
		return str;
	}
}
