/*
 * Keeps one table row per alert and shows seven columns for each: severity, date, domain,
 * originating system, facility, description and event code. loadAlerts builds the full row list
 * from the alert service. After that, AlertSubscriber queues add, delete and update messages from
 * "AlertMessageMap", and the AlertMsgProcessor thread drains that queue. While a message is
 * applied, row-level change events are suppressed, and one whole-table change fires each time the
 * queue runs empty. initialize must run first, because it creates the queue and the map and starts
 * the thread; unInitialize stops the thread and drops them. The nested FxAlertTable sets a
 * severity comparator on column 0.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxSortableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.event.TableModelEvent;

import org.w3c.dom.Node;

/**
 * 
 * The Model of the alert table
 * 
 */
public class FxAlertTableModel extends FxDefaultTableModel {

    // ///////////////////////////////////////////////////////////////////////////
    /**
     *
     * This inner class handles alert messages for Alerts created in the
     * MessageMap and inserts them into the table. This is done on a separate
     * thread so we can process a series of request at once
     * 
     */
    private class AlertMsgProcessor extends Thread {
        /**
         * The run method with loop waiting for messages to process from the
         * FxMessageMap
         */
        public void run() {
            // An InterruptedException from take or sleep leaves the loop and ends the thread;
            // unInitialize interrupts the thread for this reason.
            try {
                // The loop ends once unInitialize clears the flag, but a thread blocked in take
                // only wakes through the interrupt.
                while (_isInitialized) {
                    try {
                        // Blocks until AlertSubscriber queues a message.
                        IFxMessage msg = _alertMsgs.take();
                        // A message waits until the table's load is applied: the load replaces
                        // every row and would drop the rows that the message adds.
                        while (_isInitialized && _isLoading()) {
                            Thread.sleep(50);
                        }

                        // Rows added, removed or changed by one message fire no events of their
                        // own; the refresh comes later as one whole-table change.
                        _suppressTableChangeEvent = true;
                        _processAlertMsg(msg);

                        // The null check covers unInitialize dropping the queue. Example: three
                        // messages are queued together. The first two are applied without a
                        // refresh, and only after the third, with the queue empty, does
                        // alertMsgsPostProc fire one data-changed event.
                        if (_alertMsgs != null && _alertMsgs.isEmpty()) {
                            _suppressTableChangeEvent = false;
                            alertMsgsPostProc();
                        }
                    } catch (RuntimeException e) {
                        // A failure in one message is logged and the loop goes on with the next. A
                        // full refresh still fires, so rows already changed before the failure are
                        // shown.
                        FxCoreLogManager.getCoreLogger(this).error(
                        		"Exception while processing alert msg",
                                "FxAlertTableModel", "AlertMsgProcessor");
                        _suppressTableChangeEvent = false;
                        alertMsgsPostProc();
                    } finally
                    {
                    	// The flag is reset whatever happens, so later events from other callers
                    	// are never swallowed after a failed message.
                    	_suppressTableChangeEvent = false;
                    }
                }
            } catch (InterruptedException e) {
                // Interrupted: stop processing
            }
        }
    }

    /**
     * Runs on the message-service thread and only queues each message; the processing happens on
     * AlertMsgProcessor, so the sender is not held up.
     */
    protected class AlertSubscriber extends FxMessageSubscriber {
        public AlertSubscriber() {
            super(28L,
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
        }

        public void onProcessMessage(IFxMessage iMsg) {
            // add on a LinkedBlockingQueue does not block, because the queue is unbounded.
            _alertMsgs.add(iMsg);
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    /**
     *
     * An implementation of the IFxExtendedActionSource interface which wraps
     * an alert as the action object
     * 
     */
    final class FxAlertAction implements IFxExtendedActionSource {
        /**
         * The wrapped alert is what rows carry as their action object and what the action handlers
         * receive.
         */
        IFxAlert alObj = null;

        public FxAlertAction(IFxAlert alObj) {
            this.alObj = alObj;
        }

        public Object getActionObject() {
            return alObj;
        }

        public String getKey() {
            // Every wrapped alert reports the same key.
            return "FX_ALERTS_MENU";
        }

        /**
         * When the other object is also a wrapper, its equals compares its own alert to this
         * alert. So a fresh wrapper from getWrappedActionObj matches the one stored in a row
         * whenever the two alerts are equal.
         */
        public boolean equals(Object obj) {
            return obj == null ? alObj == null : obj.equals(alObj);
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    private static final long serialVersionUID = 1L;

    // ///Constants
    protected static final String _bundlePath = "com.emc.services.enterprisesectionservice.resources.enterprisesection";

    // /////////////////////////////////////////////////////
    // /Members
    // /////////////////////////////////////////////////////
    AlertSubscriber _alertSubscriber = null;
    /**
     * Maps scope plus event code to an alert; loadAlerts and addAlerts fill it, and addAlerts
     * reads it to skip duplicates. It is a synchronized map created in initialize.
     */
    Map<String, IFxAlert> _alertMap = null;
	/**
	 * Controls the processor loop: set before the thread starts and cleared by unInitialize.
	 */
	boolean _isInitialized = false;
	protected BlockingQueue<IFxMessage> _alertMsgs = null;
	protected AlertMsgProcessor _msgProcessor = null;
	
	// Throttle table firing 
	private volatile boolean _suppressTableChangeEvent = false;

    // /////////////////////////////////////////////////////
    // /ctor/init
    // /////////////////////////////////////////////////////

    public FxAlertTableModel(Node node) throws Exception {
        super(node);

        // The column order here must match the value order built by getAlertValues and the indices
        // in getColumnClass.
        FxDefaultDisplayBuilder col0 = new FxResourceDisplayBuilder(
                "SEVERITY",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col1 = new FxResourceDisplayBuilder(
                "TIMEDATE",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col2 = new FxResourceDisplayBuilder(
                "domainName",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col3 = new FxResourceDisplayBuilder(
                "alerts_originatingSystem",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col4 = new FxResourceDisplayBuilder(
                "facility",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col5 = new FxResourceDisplayBuilder(
                "description",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);
        FxDefaultDisplayBuilder col6 = new FxResourceDisplayBuilder(
                "eventCode",
                "com.emc.services.enterprisesectionservice.resources.enterprisesection", 14L);

        IFxDisplayable[] headers = new IFxDisplayable[] { col0, col1, col2,
                col3, col4, col5, col6 };
        setHeaders(headers);

        // Tooltips go in the same order as the headers.
        String[] headerToolTips = new String[] { col0.getToolTip(),
                col1.getToolTip(), col2.getToolTip(), col3.getToolTip(),
                col4.getToolTip(), col5.getToolTip(), col6.getToolTip() };
        setHeaderToolTips(headerToolTips);
    }

    public void initialize() {
        // The order matters. The queue exists before the thread starts and before the
        // subscription, and the flag is set before start so the loop does not exit at once. The
        // map exists before super.initialize, so any load that runs from there can fill it.
        synchronized (this) {
			_alertMsgs = new LinkedBlockingQueue<IFxMessage>();
			_msgProcessor = new AlertMsgProcessor();
			_isInitialized = true;
			_msgProcessor.start();
			
            _alertSubscriber = new AlertSubscriber();
            getMessageService().subscribe(
                    "AlertMessageMap", _alertSubscriber);
            _alertMap = Collections.synchronizedMap(new HashMap<String, IFxAlert>());
            super.initialize();
        }
    }
    
    /**
     * Supplies the full row list for a load.
     */
    protected List<FxTableRow> loadData() {
        return loadAlerts();
    }

    // /////////////////////////////////////////////////////
    // /Service Convenience Methods
    // /////////////////////////////////////////////////////

    protected final IFxMessageService getMessageService() {
        // Each lookup goes through the service factory by name on every call.
        return (IFxMessageService) FxServiceFactory
                .getService("MessageService");
    }

    protected final IFxThreadService getThreadService() {
        return (IFxThreadService) FxServiceFactory
                .getService("ThreadService");
    }

    protected final IFxAlertService getAlertService() {
        return (IFxAlertService) FxServiceFactory
                .getService("AlertService");
    }

    // /////////////////////////////////////////////////////
    // /Table processing methods
    // /////////////////////////////////////////////////////
    protected synchronized List<FxTableRow> loadAlerts() {
        // Returns an empty list when there is no alert service or it has no alerts. An alert whose
        // row fails to build is logged and skipped, and the others are still loaded.
        List<FxTableRow> newRows = new ArrayList<FxTableRow>();
        IFxAlertService alsvc = getAlertService();
        if (alsvc != null) {
            List callLog = Arrays.asList(alsvc.getAllAlerts());
            ListIterator alIt = callLog.listIterator();
            if (alIt.hasNext()) {
                FxTableRow rowToAdd = null;
                while (alIt.hasNext()) {
                    try {
                        IFxAlert al = (IFxAlert) alIt.next();
                        rowToAdd = getAlertRow(al);
                        newRows.add(rowToAdd);
                        if (_alertMap != null) {
                            // The key joins the scope's string with the event code in decimal.
                            // Example: scope text "S" and code 255 give "S255", while the table
                            // shows the code in hex as "ff".
                            _alertMap.put(al.getAlertScope().toString()
                                    + al.getEventCode(), al);
                        }
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(this).error(
                                "Exception adding alert row", "AlertTableModel",
                                "loadAlerts");
                    }
                }
            }
        }
        return newRows;
    }

    /**
     * True only while the load state is LOADING_SYNC_DATA; the processor thread polls this to wait
     * out a load.
     */
    private synchronized boolean _isLoading() {
        return getLoadingState() == IFxLoader.LOADING_STATE.LOADING_SYNC_DATA;
    }

    /**
     * The row's data object is the wrapper, so later lookups by getRow can find the row through
     * the wrapper's equals.
     */
    protected FxTableRow getAlertRow(IFxAlert iAl) {
        Object[] valueArray = getAlertValues(iAl);
        return new FxTableRow(valueArray, getWrappedActionObj(iAl));
    }

    protected IFxExtendedActionSource getWrappedActionObj(IFxAlert iAl) {
        return new FxAlertAction(iAl);
    }

    /**
     * The values come in header order. The event code is shown in hex, so 255 becomes "ff". If
     * reading the code or the description throws, the column gets an empty string. Severity is
     * rebuilt as an FxSeverityLevel from the alerts bundle, carrying its level and the alert.
     */
    protected Object[] getAlertValues(IFxAlert iAl) {
        String domainName = iAl.getDomainName();
        String eventCodeStr = "";
        try {
            eventCodeStr = Long.toHexString(iAl.getEventCode());
        } catch (Exception e) {
        }
        FxResourceDisplayBuilder eventCode = new FxResourceDisplayBuilder(
                eventCodeStr,
                "com.emc.services.enterprisesectionservice.resources.enterprisesection",
                4L, "ALERTTABLE_EVENTCODE");
        String description = "";
        try {
            description = iAl.getDescription();
        } catch (Exception e) {
        }
        String originatingSystem = iAl.getOriginatingSystemName();
        String facility = iAl.getFacilityName();

        String sevLevelKey = iAl.getSeverity().getResourceKey();
        IFxAlert.FxSeverityLevel severity = new IFxAlert.FxSeverityLevel(sevLevelKey,
                "com.emc.services.alertservice.resources.alerts",
                -1L, iAl.getSeverity().getLevel(), iAl);
        // The alert's date-time is taken as milliseconds since the epoch, as Date(long) expects.
        Date date = new Date(iAl.getDateTime());
        Object[] row = new Object[] { severity, date, domainName,
                originatingSystem, facility, description, eventCode };
        return row;
    }

    /**
     * Columns 0 and 1 report their own classes, so the table can treat them as severity and date
     * values; every other column defers to the parent.
     */
    public Class<?> getColumnClass(int columnNumber) {
        Class<?> result = null;
        switch (columnNumber) {
        case 1:
            result = java.util.Date.class;
            break;
        case 0:
            result = IFxAlert.FxSeverityLevel.class;
            break;
        default:
            result = super.getColumnClass(columnNumber);
            break;
        }
        return result;
    }

    /**
     * Routes a single alert through the batch path as a one-element array.
     */
    protected synchronized void addAlert(IFxAlert iAl) {
        IFxAlert[] als = new IFxAlert[1];
        als[0] = iAl;
        addAlerts(als);
    }

    /**
     * An alert is added when its key is new, or when no current row matches its wrapper. Example:
     * deleteAlert removes a row but leaves its key in _alertMap, so a later add of the same alert
     * passes the second test. All new rows go in one addRows call. This uses _alertMap without a
     * null check, so initialize must have run.
     */
    protected synchronized void addAlerts(IFxAlert[] alerts) {
        List<FxTableRow> actualAdds = new ArrayList<FxTableRow>();
        for (int i = 0; i < alerts.length; i++) {
            String key = alerts[i].getAlertScope().toString()
                    + alerts[i].getEventCode();
            if (!_alertMap.containsKey(key)
                    || null == getRow(getWrappedActionObj(alerts[i]))) {
                _alertMap.put(key, alerts[i]);
                actualAdds.add(getAlertRow(alerts[i]));
            }
        }
        if (!actualAdds.isEmpty()) {
            addRows(actualAdds);
        }
    }

    /**
     * Finds the row through wrapper equality. The index check skips rows not in the current list.
     * The alert's key stays in _alertMap.
     */
    protected synchronized void deleteAlert(IFxAlert iAl) {
        FxTableRow row = getRow(getWrappedActionObj(iAl));
        if (null != row) {
            int rowIndex = getRowIndex(row);
            if (rowIndex >= 0 && rowIndex < getRowCount()) {
                removeRow(rowIndex);
            }
        }
    }

    /**
     * Each deleteAlert locks on its own, so other callers can run between two deletes.
     */
    protected void deleteAlerts(IFxAlert[] iAls) {
        for (int i = 0; i < iAls.length; i++) {
            deleteAlert(iAls[i]);
        }
    }

    /**
     * Values are compared by reference. The date, severity and event-code objects are new on each
     * call, so those columns are always replaced. The row then takes a new wrapper holding the
     * updated alert. An alert with no row is added instead.
     */
    protected synchronized void updateAlert(IFxAlert iAl) {
        FxTableRow row = getRow(getWrappedActionObj(iAl));
        if (null != row) {
            Object[] newRowVals = getAlertValues(iAl);
            for (int i = 0; i < newRowVals.length; i++) {
                if (row.getValueAt(i) != newRowVals[i]) {
                    row.setValueAt(newRowVals[i], i);
                }
            }
            row.setDataObject(getWrappedActionObj(iAl));
        } else {
            addAlert(iAl);
        }
    }

    // /////////////////////////////////////////////////////
    // /Cleanup methods
    // /////////////////////////////////////////////////////
    public void unInitialize() {
		// Clearing the flag and unsubscribing stop new work before the thread is interrupted and
		// the shared state is dropped.
		_isInitialized = false;
		getMessageService().unSubscribe("AlertMessageMap",
                                        _alertSubscriber);
        synchronized (_alertSubscriber) {
            _alertSubscriber = null;
        }
		if (_msgProcessor != null) {
			_msgProcessor.interrupt();
			_msgProcessor = null;
		}
        // The processor's null check on _alertMsgs covers a message that is in progress when the
        // queue is set to null here.
        _alertMap.clear();
        _alertMap = null;
        _alertMsgs.clear();
        _alertMsgs = null;
        super.unInitialize();
    }

    // /////////////////////////////////////////////////////
    // /Convenience Methods
    // /////////////////////////////////////////////////////
    public String getLocalizedText(String badge) {
        // Looks up the badge with "_TEXT" appended, so "X" reads key "X_TEXT". A missing bundle or
        // key returns null.
        try {
            FxResourceBundle messages = FxResourceBundle
                    .getBundle(_bundlePath);
            return messages.getString((badge + "_TEXT"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The default response to a drained queue is one whole-table change.
     */
    protected void alertMsgsPostProc() {
        fireTableDataChanged();
    }

    /**
     * Gives nine values. The first seven follow the table columns, except that severity is the
     * alert's own object and not a rebuilt FxSeverityLevel. The full description and the
     * recommended action follow.
     */
    protected static Object[] getAlertDetailValues(IFxAlert iAl) {
        String domainName = iAl.getDomainName();
        String eventCodeStr = "";
        try {
            eventCodeStr = Long.toHexString(iAl.getEventCode());
        } catch (Exception e) {
        }
        FxResourceDisplayBuilder eventCode = new FxResourceDisplayBuilder(
                eventCodeStr,
                "com.emc.services.enterprisesectionservice.resources.enterprisesection",
                4L, "ALERTTABLE_EVENTCODE");
        String description = "";
        try {
            description = iAl.getDescription();
        } catch (Exception e) {
        }
        String originatingSystem = iAl.getOriginatingSystemName();
        String facility = iAl.getFacilityName();
        String additionalMessageText = iAl.getFullDescription();
        String recommendation = iAl.getRecommendedAction();

        Object[] row = new Object[] { iAl.getSeverity(),
                new Date(iAl.getDateTime()), domainName, originatingSystem,
                facility, description, eventCode, additionalMessageText,
                recommendation };
        return row;
    }

	// ////////////////////////////////////////////////////////////
	//   Alert message dispatch: 8 = add, 16 = delete, 4 = update
	// ////////////////////////////////////////////////////////////
    private void _processAlertMsg(IFxMessage iMsg) {
        IFxAlert[] als = null;
        // Add and delete messages carry an alert array, while update messages carry a single
        // alert; any other id is ignored.
        if (8L == iMsg.getId()) {
            als = (IFxAlert[]) iMsg.getPayload();
            addAlerts(als);
        } else if (16L == iMsg.getId()) {
            als = (IFxAlert[]) iMsg.getPayload();
            deleteAlerts(als);
        } else if (4L == iMsg.getId()) {
            IFxAlert al = (IFxAlert) iMsg.getPayload();
            updateAlert(al);
        }
    } // end _processAlertMsg

	// /////////////////////////////////////////////////////
    // / Overridden methods
    // /////////////////////////////////////////////////////
	@Override
	public void fireTableChanged(TableModelEvent e) {
		// While the processor applies a message, every event is dropped. The whole-table event
		// from alertMsgsPostProc fires after the flag is cleared, so it gets through.
		if (!_suppressTableChangeEvent)
			super.fireTableChanged(e);
	}
	
	//////////////////////////////////////////////////////////
	// Convenient class to hook to the table
	//////////////////////////////////////////////////////////
	static public class FxAlertTable extends FxDefaultTable {

	    /**
	     * Listener that clears the table selection when alerts are deleted
	     */

	    private class TableAlertSubscriber extends FxMessageSubscriber {
	        /**
	         * Subscribes only to id 16 messages and is called on the message-service thread.
	         */
	        public TableAlertSubscriber() {
	            super(16L,
	                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
	        }

	        public void onProcessMessage(IFxMessage iMsg) {
                clearSelection();
	        }
	    }

	    // ////////////////////////////////////////////////////////
	    // Ctors
	    // ////////////////////////////////////////////////////////

	    public FxAlertTable(Node model) throws Exception {
	        super(model);
	        
			// Each table subscribes its own listener when it is built.
			IFxMessageService messageService = ((IFxMessageService) FxServiceFactory
					.getService("MessageService"));
			messageService.subscribe("AlertMessageMap",
					new TableAlertSubscriber());
	    }

	    public void initialize() {
	        super.initialize();
	        // The comparator is set only when the model has a sortable form; otherwise column 0
	        // keeps its default ordering.
	        FxSortableTableModel asModel = (FxSortableTableModel) FxSortableTableModel.getSortableModel(getModel());
	        if (asModel != null) {
	            asModel.setComparator(new FxAlertSeverityColumnComparator(), 0);
	        }
	    }
	}
}
