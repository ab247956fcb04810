package com.emc.clariion.svcframework.events;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.ReportManager.IReport;
import com.emc.navisphere.service.svcframework.utility.Logger;

/**
 * The EventProcessing class provides the functions required of a class that
 * needs to provide event processing.
 */
public class EventProcessing {

    /**
     * Our list of listeners
     */
    private SynchronizedListenerList _listenerList;

    /**
     * Get the listener list.
     */
    protected SynchronizedListenerList _getListenerList() {
        // Returns the shared list itself, so listeners added through it are reached by every fire
        // method here.
        return _listenerList;
    }

    /**
     * Construct the event processing object.
     */
    public EventProcessing() {
        // Created once and never replaced, so all add, remove and fire calls work on the same
        // list.
        _listenerList = new SynchronizedListenerList();
    }
    
    /**
     * A listener added while a fire is running is not seen by that fire, because the fire walks
     * the array it fetched at its start.
     */
    public void addDisplayObjectListener(IDisplayObjectListener l) {
        _listenerList.add(IDisplayObjectListener.class, l);
    }

    public void removeDisplayObjectListener(IDisplayObjectListener l) {
        _listenerList.remove(IDisplayObjectListener.class, l);
    }

    /**
     * Notifies every IDisplayObjectListener, most recently added first, with one LOAD event shared
     * by all of them.
     */
    public void fireDisplayObjectLoaded(Object source, IGenericObject object) {
        DisplayEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // The array holds class and listener pairs; only entries registered under exactly this
            // class match, compared by identity.
            if (listeners[i] == IDisplayObjectListener.class) {
                if (e == null) {
                    // Built lazily, so no event is made when nobody listens, and every listener
                    // gets the same instance.
                    e = new DisplayEvent(source, object, DisplayEvent.LOAD);
                }
                // A listener that throws is logged and skipped, so the remaining listeners are
                // still notified.
                try {
                    ((IDisplayObjectListener) listeners[i + 1]).displayObjectLoaded(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }

    /**
     * Same walk as the load path, but calls displayObjectUnloaded with one shared UNLOAD event.
     */
    public void fireDisplayObjectUnloaded(Object source, IGenericObject object) {
        DisplayEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IDisplayObjectListener.class) {
                if (e == null) {
                    e = new DisplayEvent(source, object, DisplayEvent.UNLOAD);
                }
                try {
                    ((IDisplayObjectListener) listeners[i + 1]).displayObjectUnloaded(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }

    public void addGenerateReportListener(IGenerateReportListener l) {
        _listenerList.add(IGenerateReportListener.class, l);
    }

    public void removeGenerateReportListener(IGenerateReportListener l) {
        _listenerList.remove(IGenerateReportListener.class, l);
    }

    /**
     * Notifies each IGenerateReportListener through reportGenerated, sharing one
     * GenerateReportEvent.
     */
    public void fireDisplayObjectDisplayed(Object source, IReport report) {
        GenerateReportEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IGenerateReportListener.class) {
                if (e == null) {
                    e = new GenerateReportEvent(source, report);
                }
                try {
                    ((IGenerateReportListener) listeners[i + 1]).reportGenerated(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }
    

    public void addConstructionListener(IConstructionListener l) {
        _listenerList.add(IConstructionListener.class, l);
    }

    public void removeContructionListener(IConstructionListener l) {
        _listenerList.remove(IConstructionListener.class, l);
    }
    
    
    
    /**
     * Notifies each IConstructionListener, sharing one ConstructionEvent built from source and
     * object.
     */
    public void fireConstruction(Object source, GenericObject object) {
        ConstructionEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IConstructionListener.class) {
                if (e == null) {
                    e = new ConstructionEvent(source, object);
                }
                try {
                    ((IConstructionListener) listeners[i + 1]).objectConstructed(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }

    public void addMonitorListener(IMonitorListener l) {
        _listenerList.add(IMonitorListener.class, l);
    }

    public void removeMonitorListener(IMonitorListener l) {
        _listenerList.remove(IMonitorListener.class, l);
    }
    
    
    
    /**
     * Notifies each IMonitorListener; module may be any object and is passed on unchanged.
     */
    public void fireMonitor(Object source, Object module) {
        MonitorEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IMonitorListener.class) {
                if (e == null) {
                    e = new MonitorEvent(source, module);
                }
                try {
                    ((IMonitorListener) listeners[i + 1]).objectMonitored(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }

    public void addAnalysisListener(IAnalysisListener l) {
        _listenerList.add(IAnalysisListener.class, l);
    }

    public void removeAnalysisListener(IAnalysisListener l) {
        _listenerList.remove(IAnalysisListener.class, l);
    }
    
    /**
     * Notifies each IAnalysisListener; module is wrapped in one AnalysisEvent shared by all of
     * them.
     */
    public void fireAnalysis(Object source, Object module) {
        AnalysisEvent e = null;
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IAnalysisListener.class) {
                if (e == null) {
                    e = new AnalysisEvent(source, module);
                }
                try {
                    ((IAnalysisListener) listeners[i + 1]).objectAnalysis(e);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }

    /**
     * FTP listeners are notified only through fireListeners, with an IListenerType whose
     * getListenerClass returns IFTPListener.class.
     */
    public void addFTPListener(IFTPListener l) {
        _listenerList.add(IFTPListener.class, l);
    }

    public void removeFTPListener(IFTPListener l) {
        _listenerList.remove(IFTPListener.class, l);
    }

   
    /**
     * Generic delivery: type decides which registered class matches and how each listener is
     * called, and no event is built here.
     */
    public void fireListeners(IListenerType type) {
        // Guaranteed to return a non-null array
        Object[] listeners = _listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // getListenerClass is called once per pair, so it must return the same class on every
            // call.
            if (listeners[i] == type.getListenerClass()) {
                try {
                    // The listener is passed uncast; fireEvent does the cast and the call.
                    type.fireEvent(listeners[i+1]);
                } catch (Exception ex) {
                    // Try to report it
                    Logger.report(ex);
                }
            }
        }
    }


}
