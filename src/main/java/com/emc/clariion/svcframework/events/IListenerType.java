/*
 * Pairs a listener class with code that notifies one listener object.
 */
package com.emc.clariion.svcframework.events;

public interface IListenerType {
    public Class getListenerClass();
    public void fireEvent(Object listenerObj) throws Exception;
}
