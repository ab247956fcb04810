package com.emc.celerra.commapi.events;

/**
 * The <code>ICelerraJob</code> interface must be implemented
 * by any job that supports Dynamic GUI Updates - that is, the
 * job has the ability to pass a DataObject to the UpdateGUIListener,
 * which triggers the GUI to update itself.
 */
public interface ICelerraJob 
{
	/**
	 * Returns the data object that the job passes to the GUI update listener.
	 */
	public Object getUpdatedDataObject();
}
