package com.emc.clariion.svcframework.ObjectBroker.bean;

import java.util.EventObject;

/**
 * This event is sent when an object was created.
**/
public class ObjectCreatedEvent extends EventObject
{
	/**
	 * In fireObjectCreated the event source is the 'object' argument, and this field holds its
	 * 'data' argument.
	 */
	private Object	  _object;

	/**
	 * Cretaes a ObjectCreated Event. This event indicates that 'object' was created.
	 * 
	 * @param p_source The object this event was generated on.
	 * @param p_object The object that was created.
	**/
	public ObjectCreatedEvent(Object p_source, Object p_object)
	{
		super(p_source);
		_object = p_object;
	}

	/**
	 * Returns the object that was created.
	**/
    public Object getObject()
	{
		return _object;
    }
}
