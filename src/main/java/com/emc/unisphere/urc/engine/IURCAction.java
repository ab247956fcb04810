package com.emc.unisphere.urc.engine;

/*
 * Abstraction for an action that may be requested to be cancelled. 
 */
public interface IURCAction<T>
{
    public T perform() throws URCException;

    /**
     * This is only a request; how soon perform() stops is up to the implementation.
     */
    public void requestCancel();

}
