package com.emc.clariion.framework.events;

import com.emc.clariion.framework.ObjectBroker.GenericObject;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.framework.ReportManager.IReport;
import com.emc.clariion.utility.Logger;

/**
 * This is the class that handles event notification for
 * Java Swing kinds of events.
 */
public class EventProcessing {

	//This is an event listener list that uses synchronized functions
	private SynchronizedListenerList _listenerList = new SynchronizedListenerList();

	/**
	 * Gives subclasses direct access to the shared list, including registrations made through this
	 * class.
	 */
	protected SynchronizedListenerList _getListenerList() {
		return _listenerList;
	}

	/**
	 * this is a call to add a <code>IDisplayObjectListener</code>
	 * to listen for DisplayEvents
	 *
	 * @param l the listener to add
	 */
	public void addDisplayObjectListener(IDisplayObjectListener l) {
		// Listeners are keyed by the exact interface class. Firing compares keys with ==, so the
		// key must match the class checked in the fire method.
		_listenerList.add(IDisplayObjectListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IDisplayObjectListener</code>
	 * listening for DisplayEvents
	 *
	 * @param l the listener to remove
	 */
	public void removeDisplayObjectListener(IDisplayObjectListener l) {
		_listenerList.remove(IDisplayObjectListener.class, l);
	}

	/**
	 * call this to fire an event for a displayObject loaded
	 *
	 * @param source the event source
	 * @param object the object getting loaded
	 */
	public void fireDisplayObjectLoaded(Object source, IGenericObject object) {
		// The array holds [class, listener] pairs, so the index starts at length-2 and steps by 2.
		// The most recently added listener is notified first. The array is a snapshot, so
		// listeners added or removed during firing do not affect this pass.
		DisplayEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IDisplayObjectListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new DisplayEvent(source, object, DisplayEvent.LOAD);
				// An exception from one listener is logged and the rest are still notified.
				try {
					((IDisplayObjectListener)listeners[i+1]).displayObjectLoaded(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * call this to fire an event for a displayobject unloaded
	 *
	 * @param source the event source
	 * @param object the object getting unloaded
	 */
	public void fireDisplayObjectUnloaded(Object source, IGenericObject object) {
		// Same pairing, order, lazy creation and exception handling as fireDisplayObjectLoaded,
		// but with state UNLOAD.
		DisplayEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IDisplayObjectListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new DisplayEvent(source, object, DisplayEvent.UNLOAD);
				try {
					((IDisplayObjectListener)listeners[i+1]).displayObjectUnloaded(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * this is a call to add a <code>IGenerateReportListener</code>
	 * to listen for GenerateReportEvents
	 *
	 * @param l the listener to add
	 */
	public void addGenerateReportListener(IGenerateReportListener l) {
		_listenerList.add(IGenerateReportListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IGenerateReportListener</code>
	 * listening for GenerateReportEvents
	 *
	 * @param l the listener to remove
	 */
	public void removeGenerateReportListener(IGenerateReportListener l) {
		_listenerList.remove(IGenerateReportListener.class, l);
	}

	/**
	 * call this to fire an event for a report generated
	 *
	 * @param source the event source
	 * @param report the report that's been created
	 */
	public void fireDisplayObjectDisplayed(Object source, IReport report) {
		// Notifies IGenerateReportListener.reportGenerated, not display listeners, with one shared
		// GenerateReportEvent.
		GenerateReportEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IGenerateReportListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new GenerateReportEvent(source, report);
				try {
					((IGenerateReportListener)listeners[i+1]).reportGenerated(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * this is a call to add a <code>IConstructionListener</code>
	 * to listen for ConstructionEvents
	 *
	 * @param l the listener to add
	 */
	public void addConstructionListener(IConstructionListener l) {
		_listenerList.add(IConstructionListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IConstructionListener</code>
	 * listening for ConstructionEvents
	 *
	 * @param l the listener to remove
	 */
	public void removeContructionListener(IConstructionListener l) {
		_listenerList.remove(IConstructionListener.class, l);
	}

	/**
	 * call this to fire an event for an object being constructed
	 *
	 * @param source the object firing the event
	 * @param object the object that's been constructed.
	 */
	public void fireConstruction(Object source, GenericObject object) {
		// Same dispatch pattern; listeners must be registered through addConstructionListener.
		ConstructionEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IConstructionListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new ConstructionEvent(source, object);
				try {
					((IConstructionListener)listeners[i+1]).objectConstructed(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * this is a call to add a IMonitorListener to listen for MonitorEvents
	 *
	 * @param l the listener to add
	 */
	public void addMonitorListener(IMonitorListener l) {
		_listenerList.add(IMonitorListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IMonitorListener</code>
	 * listening for MonitorEvents
	 *
	 * @param l the listener to remove
	 */
	public void removeMonitorListener(IMonitorListener l) {
		_listenerList.remove(IMonitorListener.class, l);
	}

	/**
	 * call this to fire an event for an object being monitored
	 *
	 * @param source the moniotring object firing the event
	 * @param object the object that's being monitored. This could
	 * be a status object or something simple like a String
	 */
	public void fireMonitor(Object source, Object object) {
		// The object may be anything, for example a status object or a String. One MonitorEvent is
		// shared by all listeners.
		MonitorEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IMonitorListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new MonitorEvent(source, object);
				try {
					((IMonitorListener)listeners[i+1]).objectMonitored(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * this is a call to add a <code>IAnalysisListener</code>
	 * to listen for AnalysisEvents
	 *
	 * @param l the listener to add
	 */
	public void addAnalysisListener(IAnalysisListener l) {
		_listenerList.add(IAnalysisListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IAnalysisListener</code>
	 * listening for AnalysisEvents
	 *
	 * @param l the listener to remove
	 */
	public void removeAnalysisListener(IAnalysisListener l) {
		_listenerList.remove(IAnalysisListener.class, l);
	}

	/**
	 * Notifies IAnalysisListener.objectAnalysis, with the same order and exception handling as the
	 * other fire methods.
	 */
	public void fireAnalysis(Object source, Object object) {
		AnalysisEvent event = null;
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==IAnalysisListener.class) {
				// Lazily create the event:
				if (event == null)
					event = new AnalysisEvent(source, object);
				try {
					((IAnalysisListener)listeners[i+1]).objectAnalysis(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * this is a call to add a <code>IFTPListener</code>
	 * @param l the listener to add
	 */
	public void addFTPListener(IFTPListener l) {
		// There is no dedicated fire method for FTP listeners here. fireListeners reaches them
		// with an IListenerType whose getListenerClass returns IFTPListener.class.
		_listenerList.add( IFTPListener.class, l);
	}

	/**
	 * this is a call to remove a <code>IFTPListener</code>
	 * @param l the listener to remove
	 */
	public void removeFTPListener(IFTPListener l) {
		_listenerList.remove( IFTPListener.class, l);
	}

	/**
	 * Generic dispatch: listeningClass chooses the key and builds and delivers its own event to
	 * each matching listener, newest first.
	 */
	public void fireListeners( IListenerType listeningClass) {
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();

		// Process the listeners last to first, notifying those that are interested in this event
		for (int i = listeners.length-2 ; i>=0 ;i-=2) {
			if (listeners[i]==listeningClass.getListenerClass()) {
				try {
					// Exceptions thrown by fireEvent are logged per listener and do not stop the
					// loop.
					listeningClass.fireEvent(listeners[i+1]);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}//end for
	}
}
