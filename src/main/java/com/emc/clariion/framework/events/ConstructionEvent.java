package com.emc.clariion.framework.events;

import com.emc.clariion.framework.ObjectBroker.GenericObject;

import java.util.EventObject;

/**
 * This is the <code>Event</code> for notifying that an object
 * has been constructed.
 * 
 */
public class ConstructionEvent extends EventObject {
	/**
	 * May be null. The source may not be null, because EventObject rejects a null source.
	 */
	private GenericObject object;

				/**
	 * constructor
	 *
	 * @param source
	 * @param object	the object we're notifying about
	 */
	public ConstructionEvent( Object source, GenericObject object ) {
		// A null source throws IllegalArgumentException here.
		super( source );
		this.object = object;
	}

	/**
	 * get the object that we refer to
	 *
	 * @return	the object associated with the event
	 */
	public GenericObject getObject() {
		return object;
	}
}
