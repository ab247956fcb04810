package com.emc.navisphere.gui.plugins.siw.common.patterns;

import java.util.ArrayList;
import java.util.List;

/**
 * The observer list is guarded by locking on the list itself. Duplicates are ignored and null is
 * rejected.
 */
public abstract class AbstractSubject<DataType> {
	
	private List<IObserver<DataType>> _observers = null;

	public AbstractSubject() {
		_observers = new ArrayList<IObserver<DataType>>();
	}
	
	public void addObserver(IObserver<DataType> observer) {
        if (observer == null) {
            throw new NullPointerException();
        }
        synchronized (_observers) {
            if (!_observers.contains(observer)) {
            	_observers.add(observer);
            }
        }
    }
	
	/**
	 * Removes the specified observer from the list of Observers. Passing null
	 * won't do anything.
	 * 
	 * @param observer
	 *            the Observer to remove
	 */
	public void removeObserver(IObserver<DataType> observer) {
		synchronized (_observers) {
			_observers.remove(observer);
		}
	}

	/**
	 * Answers the number of Observers registered for the receiver.
	 * 
	 * @return the number of Observers
	 */
	public int countObservers() {
		synchronized (_observers) {
			return _observers.size();
		}
	}

	/**
	 * Notify all of its Observers, passing the specified data. Each Observer
	 * must implement the <code>IObserver</code> interface and will have its
	 * <code>update()</code> method called.
	 * 
	 * @param data
	 *            the data to be passed to each Observer
	 */
	public void notifyAllObservers(DataType data) {
		// The list is copied under the lock and the observers are called outside it. An observer
		// can therefore add or remove observers during update without blocking or breaking the
		// iteration. An exception from one observer skips the observers after it.
		List<IObserver<DataType>> observersArray = new ArrayList<IObserver<DataType>>();
		synchronized (_observers) {
			for (IObserver<DataType> observer : _observers) {
				observersArray.add(observer);
			}
		}
		for (IObserver<DataType> observer : observersArray) {
			observer.update(data);
		}
	}
}
