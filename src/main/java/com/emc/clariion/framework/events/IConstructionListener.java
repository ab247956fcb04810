package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 *  This is the listener interface for notification of 
 *  objects getting constructed.
 */
public interface IConstructionListener extends EventListener {
	/**
	 * Called by EventProcessing.fireConstruction; exceptions are logged, not propagated.
	 */
	public void objectConstructed( ConstructionEvent event );
}
