package com.emc.guitoolkit.chartapi;

import RalriTia.HotSpotEvent;

/**
 * Interface to be implemented by a class which handles chart events.
 * Guides the Chart event handler to what to do given certain event is triggered. 
 */
public interface IFxChartEventHandler {
	
	/**
	 * Handles a chart click event
	 * Basically in this method one can apply the business rule to the event occurred.  
	 * 
	 * @param event The HotSpotEvent.
	 * */
	void handleChartClickEvent(HotSpotEvent event);
}
