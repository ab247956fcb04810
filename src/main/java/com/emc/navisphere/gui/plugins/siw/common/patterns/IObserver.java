package com.emc.navisphere.gui.plugins.siw.common.patterns;

/**
 * update runs on the thread that called notifyAllObservers, in registration order, and with no
 * subject lock held.
 */
public interface IObserver<DataType> {
	/**
	 * This method is called whenever the observed object is changed. 
	 * An application calls an <tt>AbstractSubject</tt> object's
	 * <code>notifyAllObservers</code> method to have all the object's
	 * observers notified of the change.
	 * 
	 * @param data  the data to be passed to each Observer
	 */
	public void update(DataType data);
	
}
