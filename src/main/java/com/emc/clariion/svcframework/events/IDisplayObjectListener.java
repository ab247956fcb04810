/*
 * Callback interface with separate load and unload methods, each receiving a DisplayEvent.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventListener;

public interface IDisplayObjectListener extends EventListener {
    
    public void displayObjectLoaded(DisplayEvent event);
    public void displayObjectUnloaded(DisplayEvent event);

}
