/*
 * Plugs a custom event into fireListeners, which matches by class and logs fireEvent exceptions.
 */
package com.emc.clariion.framework.events;

public interface IListenerType {
	public Class		getListenerClass();
	public void 		fireEvent( Object eventListener ) throws Exception;
}
