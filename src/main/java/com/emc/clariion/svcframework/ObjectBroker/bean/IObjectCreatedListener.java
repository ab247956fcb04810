package com.emc.clariion.svcframework.ObjectBroker.bean;

import java.util.EventListener;

/**
 * Notified by ObjectControl when an object was created.
 */
public interface IObjectCreatedListener extends EventListener
{
    public void objectCreated(ObjectCreatedEvent event);
}
