package com.emc.clariion.framework.events;

import com.emc.clariion.framework.ObjectBroker.IGenericObject;

import java.util.EventObject;

/**
 * This is the <code>Event</code> for notifying
 * that an object has been loaded or unloaded
 */
public class DisplayEvent extends EventObject {
	/**
	 * State values. The constructor stores any int without checking it.
	 */
	public static final int LOAD   = 0;
	public static final int UNLOAD = 1;

	private int 			state;
	private IGenericObject	object;

	/**
	 * DisplayEvent constructor
	 *
	 * @param source
	 * @param object	the object being loaded or unloaded
	 * @param state		LOAD or UNLOAD
	 */
	public DisplayEvent( Object source, IGenericObject object, int state ) {
		// A null source throws IllegalArgumentException.
		super( source );
		this.state = state;
		this.object = object;
	}

	/**
	 * return the state of this object
	 *
	 * @return state LOAD or UNLOAD
	 */
	public int getState() {
		return state;
	}

	/**
	 * return the associated object
	 *
	 * @return object the object being loaded or unloaded
	 */
	public IGenericObject getOjbect() {
		return object;
	}
}
