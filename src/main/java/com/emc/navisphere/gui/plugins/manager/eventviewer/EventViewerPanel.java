/*
 * Shows an event log in a paged table, either fetched from a remote object through its
 * GetEventList method or read back from a file this panel saved earlier. For the remote source,
 * fetchObjects runs _requestEvents on a worker thread. That method calls _getEvents in batches of
 * _batchSize until about _chunkSize rows are loaded, turning each event object into a 16-entry
 * row: an icon label at position 0, then 15 strings indexed by the EF_ constants. The last index
 * the server returns becomes the start of the next page, and forward page starts are stacked in
 * _indexes so Previous can go back. The filter setters store criteria and bits in _filterModes,
 * and onFilter then reloads from the first page. Save, print and the log-file reader share the row
 * layout; a .log file is a stream of serialized String arrays ended by an {"EOF"} array, read into
 * _fileRecordsObj once and paged locally by _startIndex.
 */
package com.emc.navisphere.gui.plugins.manager.eventviewer;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.JSpinnerDate;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxLogoutHandler;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.JobAttributes;
import java.awt.PrintGraphics;
import java.awt.PrintJob;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

/**
 * The panel is also a network observer, so changes to a selected SP's SystemTime refresh the date
 * spinner. The remote constructor registers the observer when an SP object is given, and onClose
 * removes it.
 */
public class EventViewerPanel extends JNfxPanel implements INaviObserver {

    /**
     * Bit flags OR-ed into _filterModes and sent as filterModes. Each setter turns its own bit off
     * with a mask; for example 0x0E is 0x0F without EM_RANGE_FILTER, and 0x0B is 0x0F without
     * EM_TIME_RANGE_FILTER.
     */
    private static final int EM_RANGE_FILTER          = 0x01;
    private static final int EM_STRING_FILTER         = 0x02;
    private static final int EM_TIME_RANGE_FILTER     = 0x04;
    private static final int EM_INT_DISCRETE_FILTER   = 0x08;
    private static final String BLANK_SPACE           = " ";
    /**
     * Sentinel record that Save writes last. _retrieveEventsFromLogFile stops when a record's
     * first element is "EOF".
     */
    private static final String[] EOF                 = {"EOF"};

    /**
     * Rows per page, read once for the class from a runtime property with 500 as the default. The
     * field is static, so the 20000 cap applied in jbInit affects every panel created afterwards.
     */
    private static int _chunkSize                   = JNfxRunEnvironment.getRuntimeProperty("ViewEventsChunkSize", 500);
    /**
     * Events requested per GetEventList call. A page takes several calls when _chunkSize is larger
     * than this.
     */
    private int _batchSize                          = 500;
    /**
     * Stack of page start indexes, pushed by _requestEvents on forward moves and popped by
     * onPreviousButton to return to the earlier page.
     */
    private Vector _indexes                         = new Vector();
    private JNfxTableModel _dataModel;

    /**
     * Start of the current page. For the remote source it is a server index that begins at
     * _numberOfEvents - 1. For a log file it is a 0-based position in _fileRecordsObj.
     */
    private int _startIndex                         = 0;
    /**
     * Total events: taken from GetNumberOfEvents for the remote source, or counted while a log
     * file is decoded.
     */
    private int _numberOfEvents                     = 0;
    private int _lastIndex                          = -2; // -2 means first time, -1 last not full chunk
                                      // otherwise last index returned

    private long _startEventCode                    = 0;
    /**
     * Event code bounds sent as startValue and endValue in every GetEventList call. They are only
     * replaced when setEventCode gets two values other than -1.
     */
    private long _endEventCode                      = 0;
    /**
     * Holds EM_ bits, plus the 0x10 bit that _getEvents and _requestEvents OR in whenever _engMode
     * is false.
     */
    private int _filterModes                        = 0;
    private int _startTime                          = 0;
    private int _endTime                            = 0;
    /**
     * Set to true by every filter setter. onFilter reloads only while it is true and then resets
     * it.
     */
    private boolean _filtered                       = false;
    private boolean _defaultFilterValue             = false;
    /**
     * Severity checkbox states handed back to the filter dialog. All four start true, so every
     * severity shows as selected at first.
     */
    private boolean _infoTypeState                  = true;
    private boolean _warnTypeState                  = true;
    private boolean _errTypeState                   = true;
    private boolean _cErrTypeState                  = true;

    /**
     * Dialog selections stored by setTimeRange and setEventCode, passed back to a new filter
     * dialog on the next onFilter.
     */
    private int _timeFilterIndex                    = 0;
    private int _eventCodeIndex                     = 0;
    private String _strDescription                  = "";
    /**
     * Integer severity codes, 1 to 4, for the discrete filter. _getEvents turns each one into a
     * Value for the valueList parameter.
     */
    private Vector _intDiscreteValue                = new Vector();
    private INaviObject _emSA                       = null;
    private INaviObject _objectSP                   = null;
    private JSpinnerDate _spTime                    = null;
    /**
     * True only when the remote constructor receives an SP object, which makes jbInit add the date
     * and time row.
     */
    private boolean _showTime                       = false;
    private CIMObserverProperty _spTimeChange       = null;

    /**
     * 1-based display number for the next loaded row. Each batch advances it, and onPreviousButton
     * rewinds it by two pages' worth.
     */
    private int _chunkLineNum                       = 1;

    private EventViewer _parent                     = null;
    /**
     * The current background job. It is cancelled with interruption before a new fetch, before a
     * clear and on close, and _getEvents checks the interrupt between batches.
     */
    private FxCoreSwingWorker _sw                   = null;
    /**
     * Rows of the latest batch. _requestEvents replaces this array for each batch and hands a
     * final local copy to the event thread.
     */
    private Object[][] _chunkObj                    = new Object[1][1];
    JNfxResourceManager _rscMgr                     = null;
    private String _hostName                        = "";
    private File _logFile                           = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private Properties properties = new Properties();

    /**
     * True for Next and after a filter change, so the page start is pushed onto _indexes. False
     * for Previous, so the page returned to is not pushed twice.
     */
    private boolean _direction                      = true; //  next button clicked

    /**
     * The whole decoded log file, kept as 16-entry rows so that paging never reads the file again.
     * onClose sets it to null.
     */
    private ArrayList<Object []> _fileRecordsObj    = new ArrayList<Object []>();
    /**
     * Set after the first read. Later page changes only copy slices of _fileRecordsObj.
     */
    private boolean _fileReadingDone                = false;

   // Selection Event fields
    static final int EF_Date                        = 1;
    /**
     * The EF_ values are positions within a 16-entry row; position 0 holds the icon label carrying
     * the line number. They index both _dataModel rows and, minus one, the 15 strings of a saved
     * .log record.
     */
    static final int EF_Time                        = 2;
    static final int EF_EventCode                   = 3;
    static final int EF_Description                 = 4;
    static final int EF_Subsystem                   = 5;
    static final int EF_Device                      = 6;
    static final int EF_SP                          = 7;
    static final int EF_Host                        = 8;
    static final int EF_Source                      = 9;
    static final int EF_Category                    = 10;
    static final int EF_Log                         = 11;
    static final int EF_SenseKey                    = 12;
    static final int EF_ExtCode1                    = 13;
    static final int EF_ExtCode2                    = 14;
    static final int EF_Type                        = 15;

    JNfxTable jLogTable;
    BorderLayout borderLayout1                      = new BorderLayout();

    JScrollPane jLogScrollPane                      = new JScrollPane();
    JPanel datePanel                                = null;
    JLabel dateTimeLabel                            = null;
    /**
     * Saved widths of the nine table columns. A 0 entry means the width was never saved, and
     * _adjustColumnSizes then keeps the column's current width.
     */
    private int[] columnWidArray                    = new int[9];


    BorderLayout borderLayout2                      = new BorderLayout();

    /**
     * Runs no setup, so _rscMgr, _dataModel and the table stay null until something else sets
     * them.
     */
    public EventViewerPanel() {
        super();
    }

    /**
     * Remote-source constructor. It uses only the first element of emActualSAObjs. With an SP
     * object it registers for SystemTime before jbInit, so _showTime is already true when the date
     * row is built. No rows load here; fetchObjects does that. Any exception is only printed.
     */
    public EventViewerPanel(INaviObject[] emActualSAObjs,
                            INaviObject currentSPObj,
                            EventViewer parent,
                            boolean engMode) {
        super();
        try {
            _rscMgr = new JNfxResourceManager("EventViewer");
            _dataModel = new JNfxTableModel();
            _parent = parent;
            _engMode = engMode;
            _emSA = emActualSAObjs[0];
            if(currentSPObj != null) {
               _objectSP = currentSPObj;
               _showTime = true;
               registerObserver();
            }
            // The first page starts at the highest index; for example, 1200 events give
            // _startIndex 1199.
            _numberOfEvents = _getTotalNumberOfEvents();
            _startIndex = _numberOfEvents -1;
            _spTime = new JSpinnerDate(false);
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Log-file constructor. jbInit runs first so the table and its model are in place before
     * _openLogFile's worker adds rows. A null file leaves the table empty.
     */
    public EventViewerPanel(File logFile,
                            EventViewer parent,
                            boolean engMode) {
        super();
        try {
            _rscMgr = new JNfxResourceManager("EventViewer");
            _dataModel = new JNfxTableModel();
            _parent = parent;
            _engMode = engMode;
            _logFile = logFile;
            jbInit();
            if(_logFile != null)
            {
              _openLogFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page on a background worker. doInBackground disables all buttons and calls
     * _requestEvents. done then re-enables save, print, clear and filter, recomputes Previous and
     * Next from _lastIndex, and reapplies the stored column widths.
     */
    public void fetchObjects() {
        _sw = null;
        _sw = new FxCoreSwingWorker() {
            public Object doInBackground() {
                setWaitCursor(true);
                _parent.disableAllButtons();
                _requestEvents();
                return null;
            }

            public void done() {
                _parent.setSaveButtonState(true);
                _parent.setPrintButtonState(true);
                _parent.setClearButtonState(true);
                _parent.setFilterButtonState(true);
                _calculateButtonState();
                _adjustColumnSizes();
                setWaitCursor(false);
            }
        };

        _sw.execute();
    }

    /**
     * On a double click, opens the detail dialog for the selected row. A click with no selection,
     * where row is -1, is ignored, and a dialog failure shows an internal error.
     */
    public void jLogTable_mouseClicked(MouseEvent e)
    {
      int row = jLogTable.getSelectedRow();
      if (e.getClickCount() == 2 && row != -1)
      {
          try {
              new EventDetailsDlg(row, this).showModalWindow(null);
          } catch(Exception ex) {
              JNfxMessageBox.showInternalErrorMessage("EventDetails Dailog");
              return;
          }

      }
    }

    /**
     * Builds the table with single selection and fixed starting widths. The model gets nine
     * headers (line, date, time, code, description, subsystem, device, SP, host), while each row
     * holds 16 entries.
     */
    private void jbInit()
        throws Exception {
        jLogTable = new JNfxTable();
        jLogTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jLogTable.addMouseListener(new MouseAdapter()
          {
            public void mouseClicked(MouseEvent e)
            {
              jLogTable_mouseClicked(e);
            }
          });
        // Caps the static page size; for example, a property value of 50000 becomes 20000.
        if(_chunkSize > 20000) // cap the chunk size
        _chunkSize = 20000;
        this.setLayout(borderLayout1);
        // _showTime is true here only when the remote constructor got an SP object. The spinner is
        // disabled, so it only displays the time that updateTime sets.
        if(_showTime) {
            dateTimeLabel = new JLabel(_rscMgr.getString("EV_STR_CURRENT_SP_DATE_TIME_LABEL"));
            datePanel = new JPanel();
            datePanel.setLayout(borderLayout2);
            _spTime.setDisabled(true);
            datePanel.add(_spTime, BorderLayout.CENTER);
            datePanel.add(dateTimeLabel, BorderLayout.WEST);
            this.add(datePanel, BorderLayout.NORTH);
        }
        this.add(jLogTable.getComp(), BorderLayout.CENTER);
        String[] headers = {
            _rscMgr.getString("EV_STR_COL_HEAD_LINE"),
            _rscMgr.getString("EV_STR_COL_HEAD_DATE"),
            _rscMgr.getString("EV_STR_COL_HEAD_TIME"),
            _rscMgr.getString("EV_STR_COL_HEAD_EVENT_CODE"),
            _rscMgr.getString("EV_STR_COL_HEAD_DESCRIPTION"),
            _rscMgr.getString("EV_STR_COL_HEAD_SUBSYS"),
            _rscMgr.getString("EV_STR_COL_HEAD_DEVICE"),
            _rscMgr.getString("EV_STR_COL_HEAD_SP"),
            _rscMgr.getString("EV_STR_COL_HEAD_HOST"),
        };
        _dataModel.setHeader(headers);
        jLogTable.setModel(_dataModel);

        jLogTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jLogTable.setColWidth(0, 50);
        jLogTable.setColWidth(1, 70);
        jLogTable.setColWidth(2, 70);
        jLogTable.setColWidth(3, 70);
        jLogTable.setColWidth(4, 180);
        jLogTable.setColWidth(5, 80);
        jLogTable.setColWidth(6, 80);
        jLogTable.setColWidth(7, 40);
        jLogTable.setColWidth(8, 60);
    }

    /**
     * Shows the modal filter dialog prefilled with the last choices. setTimeRange, setEventCode,
     * setDescription, setTypeFilter and setDefaultFilters each set _filtered. If _filtered is true
     * when the dialog closes, this cancels the running job, clears the rows and page history, and
     * reloads from the newest index with line numbers from 1.
     */
    public void onFilter() {
        try {
            EventFilterDlg filterDlg = new EventFilterDlg(this);
            filterDlg.setTimeFilter(_timeFilterIndex);
            filterDlg.setEventCode(_eventCodeIndex, _engMode);
            filterDlg.setErrorTypeState(_errTypeState);
            filterDlg.setCriticalErrorTypeState(_cErrTypeState);
            filterDlg.setInfoTypeState(_infoTypeState);
            filterDlg.setWarnTypeState(_warnTypeState);
            filterDlg.setDefaultFilterState(_defaultFilterValue);
            filterDlg.showModalWindow(null);

            if(_filtered) {
                if(_sw != null) {
                    _sw.cancel(true);
                    _sw = null;
                }

                _dataModel.removeAllRows();
                _dataModel.fireTableDataChanged();
                _indexes.clear();
                _direction = true;
                _startIndex = _numberOfEvents - 1;
                _chunkLineNum = 1;
                fetchObjects();
                _filtered = false;
            }
        } catch(Exception e) {
            e.printStackTrace();
            JNfxMessageBox.showInternalErrorMessage("Event Filer Dialog");
        }
    }

    /**
     * Asks for a target file and starts a Save thread. The extension picks the format: "log" in
     * any case gives serialized records, any other extension gives readable text. An empty name
     * shows an error instead.
     */
    public void onSave() {
        UIManager.put("FileChooser.lookInLabelText", _rscMgr.getString("EV_STR_SAVE_IN"));
        UIManager.put("FileChooser.saveButtonText", _rscMgr.getString("EV_STR_SAVE"));
        UIManager.put("FileChooser.cancelButtonText", _rscMgr.getString("EV_STR_BUT_LABEL_CANCEL"));

        JNfxFileChooser jfc = new JNfxFileChooser();
        jfc.setMultiSelectionEnabled(false);
        jfc.setDialogTitle(_rscMgr.getString("EV_STR_SAVE_TITLE"));
        String[] extensions = {"txt","log"};
        jfc.setFileFilter(new FileNameExtensionFilter("Text and log files", extensions));

        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int retValue = jfc.showSaveDialog(this);
        if(retValue == JFileChooser.APPROVE_OPTION) {
            if(jfc.getSelectedFile() != null) {
                String fileName = jfc.getSelectedFile().getName();
                if(fileName == null || fileName.equals("")) {
                    JOptionPane.showMessageDialog(this, _rscMgr.getString("EV_INVALID_FILE_NAME"),
                                                  _rscMgr.getString("EV_INVALID_FILE_NAME"),
                                                  JOptionPane.ERROR_MESSAGE);

                } else {
                    String pattern = _rscMgr.getString("EV_STR_SAVE_WARNING_MESSAGE");
                    MessageFormat msgFormat = new MessageFormat(pattern);
                    // Starts at 16 so a file that does not exist yet is saved without a prompt. An
                    // existing file is saved only if the overwrite warning also returns 16.
                    int responseBtnID = 16;
                    // A name with no dot, or ending in a dot, gets ".txt" appended. For example,
                    // "events" becomes "events.txt" and is written as text, while Save still
                    // receives "events" for its logout message.
                    if(!fileName.contains(".") ||
                       (fileName.contains(".") &&
                        (fileName.lastIndexOf(".") == fileName.length() -1))) {
                        String fileNameWithExt = fileName + "." + extensions[0];
                        File file = new File(jfc.getCurrentDirectory(), fileNameWithExt);
                        if(file.exists()) {
                            Object[] arguments = { fileNameWithExt };
                            responseBtnID = JNfxMessageBox.showWarningMessage(msgFormat.format( arguments ),
                                                                          _rscMgr.getString("EV_STR_SAVE_TITLE"));
                        }
                        if(responseBtnID == 16) {
                            _parent.setSaveButtonState(false);
                            new Save(file, fileName, extensions[0]).start();
                        }
                    } else {
                        // Keeps the user's extension. For example, "run.log" passes "log" and gets
                        // the serialized format, and "a.csv" gets the text format.
                        File file = new File(jfc.getCurrentDirectory(), fileName);
                        if(file.exists()) {
                            Object[] arguments = { fileName };
                            responseBtnID = JNfxMessageBox.showWarningMessage(msgFormat.format( arguments ),
                                                                          _rscMgr.getString("EV_STR_SAVE_TITLE"));
                        }
                        if(responseBtnID == 16) {
                            int pos = fileName.lastIndexOf(".");
                            String[] arr = {fileName.substring(pos + 1)};
                            _parent.setSaveButtonState(false);
                            new Save(file, fileName, arr[0]).start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Prints every event, not just the loaded page. It walks GetEventList from the newest index
     * until the next index is -1 or a batch is empty, builds one text block, and paginates it with
     * printLongString. All of this runs on the calling thread with the print button disabled.
     */
    public void onPrint() {
        _parent.setPrintButtonState(false);
        Frame frame = new Frame();
        JobAttributes jobattr = new JobAttributes();
        jobattr.setDefaultSelection(JobAttributes.DefaultSelectionType.ALL);
        jobattr.setDialog(JobAttributes.DialogType.NATIVE);
        jobattr.setSides(JobAttributes.SidesType.TWO_SIDED_LONG_EDGE);
        PrintJob pjob = getToolkit().getPrintJob(frame, "Event Viewer", jobattr, null);
        if(pjob != null) {
            Graphics pg = pjob.getGraphics();
            StringBuffer strBuff = new StringBuffer();
            int startIndex = _getTotalNumberOfEvents() - 1;
            int lineNumber = 1; //line number
            if(pg != null) {
                while(startIndex != -1) {
                    // Line number 0 is passed because the icon labels are never printed; only the
                    // strings at the EF_ positions are.
                    Vector vector = _getEvents(startIndex, 0);
                    int vSize= vector.size();
                    if(vSize <= 0)
                        break;
                    // The trailing Integer is the next start index. It is removed so that only
                    // rows are left to print.
                    startIndex = ((Integer) vector.elementAt(vSize - 1)).intValue();
                    vector.removeElementAt(vSize - 1);
                    for(int i = 0; i < vector.size(); i++) {
                        Object[] rowObj = (Object[]) vector.elementAt(i);
                        strBuff.append(Integer.toString(lineNumber) + ".\n");
                        strBuff.append("Date:" + rowObj[EF_Date].toString() + "\n");
                        strBuff.append("Time:" + rowObj[EF_Time].toString()+ "\n");
                        strBuff.append("Event Code:" + rowObj[EF_EventCode].toString() + "\n");
                        strBuff.append("Description:" + rowObj[EF_Description].toString() + "\n");
                        strBuff.append("Subsystem:" + rowObj[EF_Subsystem].toString() + "\n");
                        strBuff.append("Device:" + rowObj[EF_Device].toString() + "\n");
                        strBuff.append("SP:" + rowObj[EF_SP].toString() + "\n");
                        strBuff.append("Host:" + rowObj[EF_Host].toString() + "\n");
                        strBuff.append("Source:" + rowObj[EF_Source].toString() + "\n");
                        strBuff.append("Category:" + rowObj[EF_Category].toString() + "\n");
                        strBuff.append("Log:" + rowObj[EF_Log].toString() + "\n");
                        strBuff.append("Sense Key:" + rowObj[EF_SenseKey].toString() + "\n");
                        strBuff.append("Ext Code1:" + rowObj[EF_ExtCode1].toString() + "\n");
                        strBuff.append("Ext Code2:" + rowObj[EF_ExtCode2].toString() + "\n");
                        strBuff.append("Type:" + rowObj[EF_Type].toString() + "\r\n");
                        strBuff.append("\r\n\r\n");
                        lineNumber++;
                    }
                }
                printLongString(pjob, pg, strBuff.toString());
                pg.dispose();
            }
            pjob.end();
        }
        _parent.setPrintButtonState(true);
    }

    /**
     * Clears the remote log only when the confirmation returns 16. Any page job is cancelled
     * first, and EventLogClear then runs on a separate worker. In done, the table is emptied and
     * the four action buttons are disabled only when showErrorMessage returns true for the result.
     */
    public void onClear() {
        if(_emSA != null) {
            if(JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("EV_STR_CLEAR_MSG"), "Warning") == 16) {
                try {
                    if(_sw != null) {
                        _sw.cancel(true);
                        _sw = null;
                    }

                    FxCoreSwingWorker sw = new FxCoreSwingWorker() {
                        INaviValue retVal = null;

                        public Object doInBackground() {
                            INaviActualParameter[] params = new INaviActualParameter[0];
                            retVal = _emSA.executeMethod("EventLogClear", params, null);
                            return null;
                        }

                        public void done() {
                            String pattern = _rscMgr.getString("EV_STR_BUT_TITLE_CLEAR");
                            MessageFormat msgFormat = new MessageFormat(pattern);
                            String title = msgFormat.format( new Object[] {_parent._title});
                            if(JNfxMessageBox.showErrorMessage(retVal, title)) {
                                _dataModel.removeAllRows();
                                _parent.setSaveButtonState(false);
                                _parent.setPrintButtonState(false);
                                _parent.setClearButtonState(false);
                                _parent.setFilterButtonState(false);
                            }
                            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        }
                    };
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    sw.execute();
                }catch(Exception e) {
                    JNfxLog.ERROR("Caught an Exception in onClear.  " + e.getMessage(),
                              "EventViewerPanel");
                }
            }
        }

    }

    /**
     * Log file: moves the list offset back one chunk. Remote source: with at least two stacked
     * starts, resumes at the earlier one and rewinds the line counter. For example, starts [1199,
     * 699] with 500 rows shown and _chunkLineNum 1001 give start 1199 and line (1001 - 500) - 500
     * = 1. With one entry the same page just reloads.
     */
    public void onPreviousButton() {
        _direction = false;
        if(_logFile != null)
        {
            _startIndex = _startIndex - _chunkSize;
        }
        else
        {
            int vSize = _indexes.size();
            if(vSize > 1) {
                _startIndex = ((Integer) _indexes.elementAt(vSize - 2)).intValue();
                _indexes.removeElementAt(vSize - 1);
                _chunkLineNum = (_chunkLineNum - _dataModel.getRowCount()) - _chunkSize;
            }
        }
        _clearDataModel();
    }

    /**
     * Log file: moves the offset forward by _chunkSize. Remote source: resumes at the last index
     * the server returned for this page. The column widths are saved so that done can reapply them
     * after the reload.
     */
    public void onNextButton() {
        _direction = true;
        if(_logFile != null)
            _startIndex = _startIndex + _chunkSize;
        else
            _startIndex = _lastIndex;
        _clearDataModel();
        _storeColumnSizes();
    }

    /**
     * Decides the Previous and Next state for remote paging. _lastIndex -1 means the server has no
     * more events, and _startIndex equal to _numberOfEvents - 1 means this is the first page. For
     * example, a first page with more to come enables only Next, and a later page with more
     * enables both.
     */
    private void _calculateButtonState() {
        if(_lastIndex != -1) {
            if(_startIndex != _numberOfEvents - 1) {
                _parent.setButtonsState(true, true); // previous, next button
            } else {
                _parent.setButtonsState(false, true); // previous, next button
            }
        } else {
            // With no more events and a short page, only Previous can be on, and only if this is
            // not the first page.
            if(_dataModel.getRowCount() < _chunkSize) {
                if(_startIndex == _numberOfEvents - 1) {
                    _parent.setButtonsState(false, false); // previous // next button
                }
                else {
                    _parent.setButtonsState(true, false); // previous, next button
                }
            } else {
                // A full final page enables Previous, unless the whole log is exactly one chunk.
                if(_numberOfEvents != _chunkSize) {
                    _parent.setButtonsState(true, false); // previous, next button
                }
                else {
                    _parent.setButtonsState(false, false); // previous, next button
                }
            }
        }
    }
    /**
     * Paging state for a log file, from the offset and the total. For example, with 1200 events
     * and a chunk of 500, offset 0 enables Next only, 500 enables both, and 1000 enables Previous
     * only.
     */
    private void _calculateButtonStateForLogFile()
    {
        if(_startIndex == 0)
        {
           if((_numberOfEvents - (_startIndex + _chunkSize)) > 0)
              _parent.setButtonsState(false, true); // previous, next button
           else
              _parent.setButtonsState(false, false); // previous, next button
        }
        else
        {
           if((_numberOfEvents - (_startIndex + _chunkSize)) > 0)
              _parent.setButtonsState(true, true); // previous, next button
           else
              _parent.setButtonsState(true, false); // previous, next button
        }
    }

    /**
     * Cancels any running job and empties the table. It then reloads the page at the already
     * updated _startIndex, from the cache for a log file or from the server otherwise.
     */
    private void _clearDataModel() {
        if(_sw != null) {
            _sw.cancel(true);
            _sw = null;
        }

        _dataModel.removeAllRows();
        _dataModel.fireTableDataChanged();
        if(_logFile != null)
            _openLogFile();
        else
          fetchObjects();
    }

    /**
     * Runs on the worker thread. It fills one page by calling _getEvents from _startIndex until
     * more than _chunkSize rows are counted or the server stops, queuing each batch to the event
     * thread. For example, with chunk 500 and batch 500, one full batch lifts loadSize from 1 to
     * 501 and ends the loop.
     */
    public void _requestEvents() {
        Vector vector = null;
        int loadSize = 1;
        int startIndex = _startIndex;

        Value[] discreteValue = new Value[_intDiscreteValue.size()];
        for(int i = 0; i < _intDiscreteValue.size(); i++) {
            Integer typeInt = (Integer) _intDiscreteValue.get(i);
            discreteValue[i] = new Value(typeInt.intValue());
        }
        if(!_engMode)
           _filterModes = _filterModes | 0x10;
        
        while(loadSize <= _chunkSize) {
            vector = _getEvents(startIndex,_chunkLineNum);
            int vSize= vector.size();
            // An empty batch means there is nothing more to read, and _lastIndex -1 makes
            // _calculateButtonState disable Next.
            if(vSize <= 0) {
                _lastIndex = -1;
                setWaitCursor(false);
                break;
            }
            // The last element is the server's next start index. It is kept for Next and for the
            // following batch, and removed so only rows reach the model.
            _lastIndex = ((Integer) vector.elementAt(vSize - 1)).intValue();
            vector.removeElementAt(vSize - 1);
            startIndex = _lastIndex;
            _chunkObj = new Object[vector.size()][1];
            for(int i = 0; i < vector.size(); i++) {
                _chunkObj[i] = (Object[]) vector.elementAt(i);
            }
            loadSize += vector.size();
            _chunkLineNum += vector.size();
            // A final local copy for the Runnable, because _chunkObj is replaced by the next batch
            // possibly before the event thread runs.
            final Object[][] chunkRows = _chunkObj;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _dataModel.addRows(chunkRows);
                    _parent.setSaveButtonState(true);
                    _parent.setPrintButtonState(true);
                    _parent.setClearButtonState(true);
                    _parent.setFilterButtonState(true);
                }
            });
            // A -1 from the server ends the log even when the page is not yet full.
            if(_lastIndex == -1) {
                break;
            }
            setWaitCursor(false);
        }

        // Only forward moves push a start, so a page reached with Previous is not stacked again.
        if(_direction)
            _indexes.add(new Integer(_startIndex));

        // The filter button stays off when the log holds no events.
        if(_numberOfEvents == 0) {
            _parent.setFilterButtonState(false);
        } else {
            _parent.setFilterButtonState(true);
        }
    }

    /**
     * Maps the four severity strings to icons; any other string gives a label with a null icon.
     * The label text is the row's line number, for example "42".
     */
    private JNfxIconLabel _getImageLabelBySeverity(String eventSeverity, int lineNumber) {
        ImageIcon imgIcon = null;
        if(eventSeverity.equals("Information")) {
            imgIcon = _rscMgr.getIcon("EV_ICON_INFORMATION");
        } else if(eventSeverity.equals("Warning")) {
            imgIcon = _rscMgr.getIcon("EV_ICON_WARNING");
        } else if(eventSeverity.equals("Error")) {
            imgIcon = _rscMgr.getIcon("EV_ICON_ERROR");
        } else if(eventSeverity.equals("Critical Error")){
            imgIcon = _rscMgr.getIcon("EV_ICON_CRITICAL_ERROR");
        }

        return new JNfxIconLabel(Integer.toString(lineNumber), imgIcon);
    }


    /**
     * Builds the row label from EventSeverityAsString. A null object or an API failure gives null
     * instead of a label.
     */
    private JNfxIconLabel _getImageLabel(INaviObject obj, int lineNumber) {
        if(obj != null) {
            try {
                String severityAsStr = obj.getPropertyByName("EventSeverityAsString").getValue().getAsString();
                return _getImageLabelBySeverity(severityAsStr, lineNumber);
            } catch(NaviAPIException e) {
                JNfxLog.ERROR("Caught an Exception in _getImageLabel.   " + e.getMessage(),
                              "EventViewerPanel");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when the object or the property is missing, which lets callers skip optional
     * fields such as ExtendedCode1 without an exception.
     */
    private INaviValue _getValueByName(INaviObject obj, String propName) {
        if(obj != null) {
            INaviProperty propObj =  obj.getPropertyByName(propName);
            if(propObj != null)
                return propObj.getValue();
        }
        return null;
    }

    /**
     * Returns the property's localized display text, or "" when the object, the property or its
     * display builder is null. getPropertyFromEvent turns "" into the NA string.
     */
    private String _getValueByNameAsString(INaviObject obj, String propName) {
        String valueString = "";
        // the property or its display builder may be missing
        if( obj != null && obj.getProperty( propName ) != null &&
            obj.getProperty( propName ).getDisplayBuilder() != null ){
            valueString = obj.getProperty( propName ).getDisplayBuilder().getLocalizedText();
        }
        return valueString;
    }

    /**
     * Calls GetNumberOfEvents with forcePoll true and reads the count from the first output
     * parameter. It returns 0 for no source, a null result, Success false or a missing output. An
     * API exception shows an error, closes the window and also returns 0.
     */
    private int _getTotalNumberOfEvents() {
        if(_emSA != null) {
            INaviValue value = null;
            try {
                Param forcePollParam = new Param("forcePoll", true);
                Param numberOfEventsParam = new Param("numberOfEvents",0);
                INaviActualParameter[] params = {
                    numberOfEventsParam, forcePollParam
                };
                ParamArrayList arr = new ParamArrayList();
                value = _emSA.executeMethod("GetNumberOfEvents", params, arr);
                if(value == null) {
                    return 0;
                } else {
                    INaviObject obj = value.getAsObject();
                    if(obj != null) {
                        boolean success = obj.getPropertyByName("Success").getValue().getAsBool();
                        if(success) {
                            INaviActualParameter actualParam = (INaviActualParameter) arr.get(0);
                            if(actualParam != null) {
                                return actualParam.getValue().getAsInt();
                            } else {
                                return 0;
                            }
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                }

            } catch(NaviAPIException e) {
                JNfxMessageBox.showErrorMessage(value, "", _hostName);
                JNfxLog.ERROR("Caught an Exception in _getTotalNumberOfEvents.   " + e.getMessage(),
                          "EventViewerPanel");
                closeWindow();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Prefixes Integer.toHexString, which treats the value as unsigned: 255 gives "0xff" and -1
     * gives "0xffffffff".
     */
    public String toHexString(int val) {
        StringBuffer buf = new StringBuffer("0x");
        buf.append(Integer.toHexString(val));
        String str = buf.toString();
        buf = null;
        return str;
    }

    /**
     * Reads one cell of a loaded row as text, with col following the 16-entry layout. An empty
     * value is replaced by the NA resource string.
     */
    public String getEventField(int row, int col) {
        String ret = "";
        Object[] rowObj =  _dataModel.getRow(row);
        ret = rowObj[col].toString();
        if(ret.length() == 0)
            ret = _rscMgr.getString("EV_STR_NA");
        return ret;
    }

    /**
     * Builds the display string for one EF_ field of an event. The type is read from EventType
     * when the version check passes, otherwise from ObjectType. Source and Category are filled
     * only when that type is 4, and sense key and extended codes only when it is 2. In other
     * cases, on an API error, or for an unknown field, the result is the NA string.
     */
    public String getPropertyFromEvent(INaviObject eventObj,
                                       int type) {
        String strValue = "";
        INaviValue value = null;
        if(eventObj != null) {
            try {
                String objType="";
                if(_versionManager.IsCimomAtLeastVersion(eventObj,"6.2.0"))
                {
                    objType="EventType";
                }
                else
                {
                    objType="ObjectType";
                }
                switch(type) {
                case EF_Date: {
                    value = eventObj.getPropertyByName("TimeStamp").getValue();
                    // TimeStamp is read unsigned and formatted as an ISO date. EF_Time formats the
                    // same stamp as an ISO time.
                    strValue = JNfxTime.getISODateInstanceString(value.getAsUInt(), true);
                    break;
                }
                case EF_Time: {
                    value = eventObj.getPropertyByName("TimeStamp").getValue();
                    strValue = JNfxTime.getISOTimeInstanceString(value.getAsUInt(), true);
                    break;
                }

                case EF_EventCode: {
                    value = eventObj.getPropertyByName("EventCode").getValue();
                    strValue = toHexString(value.getAsInt());
                    break;
                }

                case EF_Description:
                {
                    strValue = _getValueByNameAsString(eventObj, "EventText");
                    // Replace line breaks with spaces for the table display.
                    int carriageReturn = (int)'\r';
                    int newline = (int)'\n';
                    int space = (int)' ';
                    strValue = strValue.replace((char)carriageReturn,(char) space);
                    strValue = strValue.replace((char)newline, (char)space);
                    break;
                }

                case EF_Source: {
                    value = eventObj.getPropertyByName(objType).getValue();
                    if(value.getAsInt() == 4)
                        strValue = _getValueByNameAsString(eventObj, "SourceName");
                    break;
                }

                case EF_Subsystem: {
                    strValue = _getValueByNameAsString(eventObj, "SubsystemName");
                    break;
                }

                case EF_Device: {
                    strValue = _getValueByNameAsString(eventObj, "DeviceAsString");
                    break;
                }

                case EF_SP: {
                    strValue = _getValueByNameAsString(eventObj, "SPName");
                    break;
                }

                case EF_Host: {
                    strValue = _getValueByNameAsString(eventObj, "HostName");
                    break;
                }

                case EF_Type: {
                    strValue = _getValueByNameAsString(eventObj, "EventSeverityAsString");
                    break;
                }

                case EF_Category: {
                    value = eventObj.getPropertyByName(objType).getValue();
                    if(value.getAsInt() == 4)
                        strValue = _getValueByNameAsString(eventObj, "EventCategoryAsString");
                    break;
                }

                // Log shows the category string for every event type, unlike Category, which
                // depends on the type value.
                case EF_Log: {
                    strValue = _getValueByNameAsString(eventObj, "EventCategoryAsString");
                    break;
                }

                case EF_SenseKey: {
                    value = eventObj.getPropertyByName(objType).getValue();
                    if(value.getAsInt() ==2)
                    {
                      value = eventObj.getPropertyByName("SenseKey").getValue();
                      strValue = toHexString(value.getAsInt());
                    }
                    break;
                }
                case EF_ExtCode1: {
                    value = eventObj.getPropertyByName(objType).getValue();
                    if(value.getAsInt() ==2)
                    {
                      // Extended codes may be missing, so this uses the lookup that tolerates
                      // null, unlike SenseKey, which is read directly.
                      value = _getValueByName(eventObj, "ExtendedCode1");
                      if(value != null) {
                        strValue = toHexString(value.getAsInt());
                      }
                    }

                    break;
                }
                case EF_ExtCode2: {
                    value = eventObj.getPropertyByName(objType).getValue();
                    if(value.getAsInt() ==2)
                    {
                      value = _getValueByName(eventObj, "ExtendedCode2");
                      if(value != null) {
                        strValue = toHexString(value.getAsInt());
                      }
                    }
                    break;
                }
                default:
                    break;
                }

            } catch(NaviAPIException e) {
                JNfxLog.ERROR("Caught an Exception in getPropertyFromEvent.   " + e.getMessage(),
                              "EventViewerPanel");
            }
        }
        if(strValue.length() == 0) {
            strValue = _rscMgr.getString("EV_STR_NA");
        }
        return strValue;
    }

    /**
     * Counts only the rows of the loaded page, not the whole log.
     */
    public int getNumberOfEvents() {
        return _dataModel.getRowCount();
    }

    public String getDescription() {
        return _strDescription;
    }

    public void highlightRow(int row) {
        jLogTable.changeSelection(row, 0, false, false);
    }

    /**
     * Sets the time filter from the dialog index. The end is now plus JNfxTime's converter offset,
     * in seconds. For indexes 1 to 3 the start is 1, 2 or 3 days before the end. Index 0 turns the
     * time bit off with 0x0B. Other indexes keep the bit on and leave _startTime unchanged.
     */
    public void setTimeRange(int selIndex) {
        _timeFilterIndex = selIndex;
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(cal.getTimeInMillis() + JNfxTime.getRWJavaTimeConverter());
            Date date = cal.getTime();
            // Milliseconds are divided down to seconds and narrowed to int for _startTime and
            // _endTime.
            long time = date.getTime()/1000;
            _endTime = new Long(time).intValue();
            _filterModes |= EM_TIME_RANGE_FILTER;
            switch(selIndex) {
            case 0: {
                _filterModes &= 0x0B;
                break;
            }
            case 1: {
                cal.add(Calendar.DATE, -1);
                date = cal.getTime();
                time = date.getTime()/1000;
                _startTime = new Long(time).intValue();
                break;
            }
            case 2: {
                cal.add(Calendar.DATE, -2);
                date = cal.getTime();
                time = date.getTime()/1000;
                _startTime = new Long(time).intValue();
                break;
            }
            case 3: {
                cal.add(Calendar.DATE, -3);
                date = cal.getTime();
                time = date.getTime()/1000;
                _startTime = new Long(time).intValue();
                break;
            }
            default:
                break;
            }
        } catch(Exception e) {
            JNfxLog.ERROR("Caught an Exception in setTimeRange.   " + e.getMessage(),
                          "EventViewerPanel");
        }
        _filtered = true;
    }

    /**
     * Stores the code range and turns on the range bit. A -1 for either bound turns the bit back
     * off with 0x0E and keeps the old bounds.
     */
    public void setEventCode(int index,
                             long start,
                             long end) {
        _eventCodeIndex = index;
        _filterModes |= EM_RANGE_FILTER;
        if(start != -1 && end != -1) {
            _startEventCode = start;
            _endEventCode = end;
        } else {
            _filterModes &= 0x0E;
        }
        _filtered = true;
    }

    /**
     * Non-empty text turns on the string filter. Empty text turns the bit off with 0x0D and counts
     * as a change only if a description was set before, so clearing an already empty description
     * does not reload.
     */
    public void setDescription(String description) {
        if(description.length() > 0) {
            _filterModes |= EM_STRING_FILTER;
            _filtered = true;
        } else {
            _filterModes &= 0x0D;
            int strLen = _strDescription.length();
            if(strLen > 0) {
                _filtered = true;
            }
        }
        _strDescription = description;
    }

    /**
     * Turns on the discrete filter with the given codes and mirrors codes 1 to 4 in the four
     * checkbox states; other codes set no state. When all four are selected, the bit is turned off
     * again with 0x07, so no discrete filter is sent.
     */
    public void setTypeFilter(Vector typeValues) {
        _filterModes |= EM_INT_DISCRETE_FILTER;
        _intDiscreteValue = typeValues;
        _infoTypeState = false;
        _warnTypeState = false;
        _errTypeState = false;
        _cErrTypeState = false;

        for(int i =0; i < _intDiscreteValue.size(); i++) {
            Integer typeInt = (Integer) _intDiscreteValue.get(i);
            switch(typeInt.intValue()) {
            case 1: {
                _infoTypeState = true;
                break;
            }
            case 2: {
                _warnTypeState = true;
                break;
            }
            case 3: {
                _errTypeState = true;
                break;
            }
            case 4: {
                _cErrTypeState = true;
                break;
            }
            default:
                break;
            }
        }

        if(_infoTypeState && _warnTypeState && _errTypeState && _cErrTypeState) {
            _filterModes &= 0x07;
        }
        _filtered = true;
    }

    /**
     * Applies the default filters only when the value is true; false just records the checkbox
     * state.
     */
    public void setDefaultFilterValue(boolean defaultValue) {
        _defaultFilterValue = defaultValue;
        if(_defaultFilterValue) {
            setDefaultFilters();
        }
    }

    /**
     * Turns off every filter bit but keeps stored values such as the description and code range,
     * so only the 0x10 bit that _getEvents may add is left.
     */
    public void setDefaultFilters() {
        _filterModes = 0x00;
        _filtered = true;
    }

    /**
     * Stops observing, drops the log-file cache and cancels any running job. It returns true only
     * when a job was cancelled, and only then empties the table.
     */
    public boolean onClose() {
        deRegisterObserver();
        _fileRecordsObj = null;
        if(_sw != null) {
            _sw.cancel(true);
            _sw = null;
            _dataModel.removeAllRows();
            return true;
        }
        return false;
    }

    public void setHostName(String hostname) {
        _hostName = hostname;
    }

    /**
     * Draws the text line by line at x 20 in 8-point Helvetica. When the next line would pass the
     * page height, it starts a new page from pjob. For example, with page height 792 and line
     * height 10, the first page starts at 20 and holds 77 lines; later pages start at 0 and hold
     * 79. A Graphics that is not a PrintGraphics gets an IllegalArgumentException.
     */
    private void printLongString(PrintJob pjob,
                        Graphics pg,
                        String text) {

        int pageNum = 1;
        int linesForThisPage = 0;
        int linesForThisJob = 0;
        // Note: String is immutable so won't change while printing.
        if (!(pg instanceof PrintGraphics)) {
            throw new IllegalArgumentException ("Graphics context not PrintGraphics");
        }
        StringReader sr = new StringReader(text);
        LineNumberReader lnr = new LineNumberReader(sr);
        String nextLine;
        Dimension pageSize = pjob.getPageDimension();
        int pageHeight = pageSize.height;
        Font font = new Font("Helvetica", Font.PLAIN, 8);
        pg.setFont(font);
        FontMetrics fm = pg.getFontMetrics(font);
        int fontHeight = fm.getHeight();
        int fontDescent = fm.getDescent();

        int curHeight = 20;
        do {
            try {
                nextLine = lnr.readLine();
                if(nextLine != null) {
                    if ((curHeight + fontHeight) > pageHeight) {
                        System.out.println(""+linesForThisPage+" lines printed for page " + pageNum);
                        // New Page
                        pageNum++;
                        linesForThisPage = 0;
                        // The finished page's graphics are disposed before the next page is
                        // requested. If pjob returns null, later lines are skipped and a console
                        // message is printed for each one.
                        pg.dispose();
                        pg = pjob.getGraphics();
                        if(pg != null) {
                            pg.setFont(font);
                        }
                        curHeight = 0;
                    }
                    curHeight += fontHeight;
                    if(pg != null) {
                        pg.drawString(nextLine, 20,(curHeight - fontDescent));
                        linesForThisPage++;
                        linesForThisJob++;
                    } else {
                        System.out.println("pg null");
                    }
                }
            }
            catch (EOFException eofe) {
                //Ignore End of file exception
                nextLine = null;
            }
            catch (Throwable t) {
                // Any other failure is printed and ends the loop, so the pages already drawn are
                // kept.
                t.printStackTrace();
                nextLine = null;
            }
        }
        while (nextLine != null);
        System.out.println(""+linesForThisPage+" lines printed for page " + pageNum);
        System.out.println("pages printed: " + pageNum);
        System.out.println("total lines printed: " + linesForThisJob);
    }

    /**
     * Worker for log-file mode. It decodes the file on the first run only and resets the offset to
     * 0, then adds the page at _startIndex from the cache. done updates Previous and Next from the
     * offset.
     */
    private void _openLogFile() {
        _sw = new FxCoreSwingWorker() {
        public Object doInBackground() {
            setWaitCursor(true);
            if(!_fileReadingDone)
            {
              _retrieveEventsFromLogFile();
              _fileReadingDone = true;
              _startIndex = 0;
            }
            _displayFileRecordsInChunks();
            return null;
        }

        public void done() {
            _calculateButtonStateForLogFile();
            setWaitCursor(false);
        }
        };
        _sw.execute();
    }

    /**
     * Decodes the saved stream into _fileRecordsObj. Each String[15] record becomes a 16-entry row
     * with an icon label for its type at 0 and line numbers from 1. Reading stops at the EOF
     * record. A stream that ends without EOF logs the problem and shows an incomplete-file
     * message, but keeps the rows read so far.
     */
    private void _retrieveEventsFromLogFile() {
      ObjectInputStream ois = null;
      FileInputStream fis = null;
      Object[][] rowsObj=null;
      Object[][] chucnkRowsObj=null;
      try
      {
        fis = new FileInputStream(_logFile);
        // Resolves only String[] and String. Any other class in the stream fails with
        // InvalidClassException, which the general IOException handler logs.
        ois = new ObjectInputStream(fis) {
            protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if(!name.equals(String[].class.getName()) && !name.equals(String.class.getName()))
                    throw new InvalidClassException(name, "Unexpected class in event log file");
                return super.resolveClass(desc);
            }
        };
        int lineNumber=1;
        String[] recordStrArray = new String[15];
        _numberOfEvents=0;

        do
        {
          recordStrArray = (String[])ois.readObject();
          if(recordStrArray[0].equals("EOF"))
            break;

          // Severity is at index EF_Type - 1 = 14 because the saved record leaves out the icon
          // column.
          JNfxIconLabel icon = _getImageLabelBySeverity(recordStrArray[EF_Type-1], lineNumber);
          Object[] rowObj = new Object[EF_Type + 1];
          rowObj[0] = icon;
          for(int i=1; i < rowObj.length ; i++)
          {
            rowObj[i] = recordStrArray[i-1];
          }

          _fileRecordsObj.add(new Object[]{rowObj[0], rowObj[1], rowObj[2], rowObj[3],
                                           rowObj[4], rowObj[5], rowObj[6], rowObj[7],
                                           rowObj[8], rowObj[9], rowObj[10], rowObj[11],
                                           rowObj[12], rowObj[13], rowObj[14], rowObj[15]});

          _numberOfEvents++;
          lineNumber++;
        }while(true);
        ois.close();
        _startIndex=0;

      } catch(FileNotFoundException ex)
      {
          JNfxLog.ERROR("Caught a FileNotFound Exception in _retrieveEventsFromLogFile. "+ ex.getMessage(),
                        "EventViewerPanel");
      }catch(EOFException eofe)
      {
          JNfxLog.ERROR("The saved log file doesn't contain the full set of events as " +
                        "the 'Save operation' while writing events into this log file, was halted in between.",
                        "EventViewPanel" + "::_retrieveEventsFromLogFile()" + "Error:");
          JNfxMessageBox.showMessage(_rscMgr.getString("EV_STR_OPEN_INCOMPLETE_SAVED_FILE"),
                                     _rscMgr.getString("EV_STR_EVENT_VIEWER"));
      } catch(IOException ex)
      {
          JNfxLog.ERROR("Caught a IO Exception in _retrieveEventsFromLogFile. "+ ex.getMessage(),
                        "EventViewerPanel");
      }catch(Exception e)
      {
          JNfxLog.ERROR("Caught an Exception in _retrieveEventsFromLogFile.   " + e.getMessage(),
                        "EventViewerPanel");
      }
      finally
      {
        try
        {
          // Closing the object stream also closes fis. fis is closed on its own only when the
          // object stream was never created.
          if(ois != null)
              ois.close();
          else if(fis != null)
              fis.close();
        }
        catch(IOException e)
        {
          JNfxLog.ERROR("Caught an Exception in _retrieveEventsFromLogFile." + e.getMessage(),
                        "EventViewerPanel");
        }
      }
    }

    /**
     * Copies the page that starts at _startIndex into the model: _chunkSize rows when that many
     * remain, otherwise the rest. For example, 1200 events at offset 1000 give 200 rows. Errors,
     * such as an offset outside the cache, are logged.
     */
    private void _displayFileRecordsInChunks() {
      try
      {
        Object[][] chunkObj=new Object[1][1];
        int j=0;
        if((_numberOfEvents - _startIndex) >= _chunkSize)
        {
          chunkObj = new Object[_chunkSize][16];
          for(int i = _startIndex; i < (_startIndex + _chunkSize) ; i++)
          {
            chunkObj[j] = _fileRecordsObj.get(i);
            j++;
          }
        }
        else
        {
          int count = _numberOfEvents - _startIndex;
          chunkObj = new Object[count][16];
          for(int i = _startIndex; i < (_startIndex + count) ; i++)
          {
            chunkObj[j] = _fileRecordsObj.get(i);
            j++;
          }
        }
        _dataModel.addRows(chunkObj);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Caught an Exception in _displayFileRecordsInChunks.   " + e.getMessage(),
                      "EventViewerPanel");
      }
    }

    /**
     * Background writer for onSave. It reads every event from the server again, so the file holds
     * the whole filtered log rather than the loaded page. While writing it is registered as a
     * logout handler, so a logout first asks through allowLogout.
     */
    private class Save extends Thread implements IFxLogoutHandler {
        private File _file = null;
        private String _fileName = null;
        private String _fileExtension = null;
        IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");

        Save(File file,
             String fileName,
             String fileExtension) {
            _file = file;
            _fileName = fileName;
            _fileExtension = fileExtension;
        }

        public void run() {
            loginService.registerLogoutHandler(this);
            // For "log" in any case, each row's 15 strings, without the icon, are written as one
            // serialized String[], ending with EOF. This is the format _retrieveEventsFromLogFile
            // reads.
            if(_fileExtension.compareToIgnoreCase("log") == 0)
            {
                ObjectOutputStream oos= null;
                try {
                    FileOutputStream fos = new FileOutputStream(_file);
                    oos = new ObjectOutputStream(fos);
                    // Starts at the newest index and follows the server's next index until -1 or
                    // an empty batch.
                    int startIndex = _getTotalNumberOfEvents() - 1;
                  while(startIndex != -1) {
                    Vector vector = _getEvents(startIndex,0);
                    int vSize= vector.size();
                    if(vSize <= 0)
                        break;
                    startIndex = ((Integer) vector.elementAt(vSize - 1)).intValue();
                    vector.removeElementAt(vSize - 1);
                    for(int i = 0; i < vector.size(); i++) {
                        Object[] rowObj= (Object[]) vector.elementAt(i);
                        String[] recordedObj = new String[rowObj.length-1];

                        for(int j=1; j< rowObj.length ;j++)
                        {
                          recordedObj[j-1] = rowObj[j].toString();
                        }

                        oos.writeObject(recordedObj);
                        oos.flush();
                    }
                  }
                    // The EOF record marks a complete file; a file read without it is reported as
                    // incomplete.
                    oos.writeObject(EOF);
                    oos.flush();
                    oos.close();

                } catch(FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch(IOException ex) {
                    ex.printStackTrace();
                }finally {
                    try {
                        if(oos != null) {
                            oos.close();
                        }
                        loginService.deregisterLogoutHandler(this);
                    } catch(IOException jLogExcep) {
                        JNfxLog.ERROR("Caught an IO Exception in Save.   " + jLogExcep.getMessage(),
                                      "EventViewerPanel");
                    }
                }
                _parent.setSaveButtonState(true);
            }
            else
            {
               // Any other extension writes numbered blocks of "Name:value" lines with CRLF
               // endings, with the same fields in the same order as the printout.
               FileWriter fwr = null;
               int startIndex = _getTotalNumberOfEvents() - 1;
               int lineNumber = 1; //line number
               try {
                   fwr = new FileWriter(_file);
                   while(startIndex != -1) {
                    Vector vector = _getEvents(startIndex,0);
                    int vSize= vector.size();
                    // The next index is read before the trailing element is removed; an empty
                    // batch stops the loop.
                    if(vSize > 0)
                       startIndex = ((Integer) vector.elementAt(vSize - 1)).intValue();
                    else
                       break;
                    vector.removeElementAt(vSize - 1);
                    for(int i = 0; i < vector.size(); i++) {
                        Object[] rowObj= (Object[]) vector.elementAt(i);
                        fwr.write(Integer.toString(lineNumber) + ".\r\n");
                        fwr.write("Date:" + rowObj[EF_Date].toString() + "\r\n");
                        fwr.write("Time:" + rowObj[EF_Time].toString()+ "\r\n");
                        fwr.write("Event Code:" + rowObj[EF_EventCode].toString() + "\r\n");
                        fwr.write("Description:" + rowObj[EF_Description].toString() + "\r\n");
                        fwr.write("Subsystem:" + rowObj[EF_Subsystem].toString() + "\r\n");
                        fwr.write("Device:" + rowObj[EF_Device].toString() + "\r\n");
                        fwr.write("SP:" + rowObj[EF_SP].toString() + "\r\n");
                        fwr.write("Host:" + rowObj[EF_Host].toString() + "\r\n");
                        fwr.write("Source:" + rowObj[EF_Source].toString() + "\r\n");
                        fwr.write("Category:" + rowObj[EF_Category].toString() + "\r\n");
                        fwr.write("Log:" + rowObj[EF_Log].toString() + "\r\n");
                        fwr.write("Sense Key:" + rowObj[EF_SenseKey].toString() + "\r\n");
                        fwr.write("Ext Code1:" + rowObj[EF_ExtCode1].toString() + "\r\n");
                        fwr.write("Ext Code2:" + rowObj[EF_ExtCode2].toString() + "\r\n");
                        fwr.write("Type:" + rowObj[EF_Type].toString() + "\r\n");
                        fwr.write("\r\n\r\n");
                        lineNumber++;
                    }
                   }
                   fwr.close();

               } catch(IOException ex) {
                   JNfxMessageBox.showErrorMessage(_rscMgr.getString("EV_STR_ERR_FILE_WRITE"),
                                                   _parent._title);
                   JNfxLog.ERROR("Caught an Exception in save.   " + ex.getMessage(),
                                 "EventViewerPanel");
               } finally {
                   try {
                       if(fwr != null) {
                           fwr.close();
                       }
                       loginService.deregisterLogoutHandler(this);
                   } catch(IOException jLogExcep) {
                           JNfxLog.ERROR("Caught an Exception in save.   " + jLogExcep.getMessage(),
                                         "EventViewerPanel");
                   }
               }
               _parent.setSaveButtonState(true);
           }

       }

        /**
         * Called when a logout is requested during a save. It allows the logout only when the
         * confirmation naming the file returns 16.
         */
        public boolean allowLogout() {
            String title = _rscMgr.getString("EV_STR_LOGOFF_WARNING_DURING_FILE_SAVE");
            MessageFormat msgFormat = new MessageFormat(title);
            String msg = msgFormat.format( new Object[] {_fileName});
            if(JNfxMessageBox.showConfirmationMessage(msg, _parent._title) == 16) {
                return true;
            } else {
                return false;
            }
        }

        public void performLogoutAction() {
        }
    }

    /**
     * Watches the SP's SystemTime property. The observer is kept in _spTimeChange so that update
     * can match events against it and deRegisterObserver can remove it.
     */
    private void registerObserver() {
        if(_objectSP != null) {
            INaviProperty[] netProperty =  new INaviProperty[1];
            netProperty[0] = _objectSP.getPropertyByName("SystemTime");
            _spTimeChange = new CIMObserverProperty(1,
                                                    netProperty, null, this);
            _objectSP.registerNetworkObserver(_spTimeChange);
        }
    }

    private void deRegisterObserver() {
        if(_objectSP != null && _spTimeChange != null) {
            _objectSP.deregisterNetworkObserver(_spTimeChange);
        }
    }

    /**
     * Reacts only to events that match the registered SystemTime observer.
     */
    public void update(INaviObject sourceObj,
                       INaviObject targetObj,
                       CIMObserverProperty event) {
        if(event.isMatch(_spTimeChange)) {
          updateTime();
        }
    }

    /**
     * Shows the SP's SystemTime, read unsigned, in the disabled spinner. A missing property or
     * value leaves the spinner unchanged, and any exception is logged.
     */
    public void updateTime() {
      try
      {
        if((_objectSP != null) &&  (_objectSP.getPropertyByName("SystemTime") != null) &&
            (_objectSP.getPropertyByName("SystemTime").getValue() != null) )
        {
            long timeDelta = _objectSP.getPropertyByName("SystemTime").getValue().getAsUInt();
            JNfxTime jsTime = new JNfxTime();
            _spTime.setValue(jsTime.getCalendarFromTime(timeDelta));
        }
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Caught exception in EventViewerPanel" +
                      ". " + e.getMessage(),"EventViewerPanel");
       }
    }

    /**
     * Takes effect only if called before jbInit builds the date row.
     */
    public void setShowTime(boolean showTime) {
        _showTime = showTime;
    }

    /**
     * Fetches one batch of up to _batchSize events from startIndex with the current filters
     * through GetEventList. It returns 16-entry rows numbered from lineNumLocal, followed by one
     * Integer: the next start index from the first output parameter. It returns an empty vector
     * when no events came back, the call failed, or the result was null.
     */
    private Vector _getEvents(int startIndex,int lineNumLocal)
    {
       INaviValue value = null;
       int myLastIndex=-1;
       Vector vector = new Vector();
       try
       {
          Value[] discreteValue = new Value[_intDiscreteValue.size()];
          for(int i = 0; i < _intDiscreteValue.size(); i++)
          {
            Integer typeInt = (Integer) _intDiscreteValue.get(i);
            discreteValue[i] = new Value(typeInt.intValue());
          }
          // ORs bit 0x10 into the stored field itself, so the bit stays set for later calls until
          // a filter mask clears it.
          if(!_engMode)
              _filterModes = _filterModes | 0x10;

          Param filterModes = new Param("filterModes", _filterModes);
          Param rangeFilter = new Param("rangeFilterType", EM_RANGE_FILTER);
          Param lowerRange = new Param("startValue", _startEventCode);
          Param upperRange = new Param("endValue", _endEventCode);
          Param stringFilter = new Param("stringFilterType",18);
          Param filterValue = new Param("valueString", _strDescription);
          Param beginTimeFilter = new Param("startTime", (long) _startTime);
          Param endTimeFilter = new Param("endTime", (long) _endTime);
          // Sent as 0x08 >> 1 = 4.
          Param discreteFilterType = new Param("intDiscreteFilterType", EM_INT_DISCRETE_FILTER >> 1);
          Param valueListParam = new Param("valueList", discreteValue, "array");
          Param lastIndex = new Param("lastIndex", 0);
          Param resultEventListParam = new Param("eventList", new INaviValue[0], "array");
          Param startIndexParam = new Param("startIndex", startIndex);
          Param numEventsParam = new Param("numEvents", _batchSize);
          INaviActualParameter[] paramArray = {
              startIndexParam,numEventsParam,filterModes, rangeFilter,lowerRange,
              upperRange,stringFilter,filterValue,beginTimeFilter,endTimeFilter,
              discreteFilterType,valueListParam,lastIndex,resultEventListParam
          };
          ParamArrayList arr = new ParamArrayList();
          value = _emSA.executeMethod("GetEventList",paramArray,arr);

          if(value != null) {
            int i = 0;
            String errorMsg = null;
            ErrorWrapper errorWrapper = new ErrorWrapper(value);
            boolean success = errorWrapper.getSuccess();
            if(!success) {
             errorMsg = errorWrapper.Why();
            }

              if(success) {
                  INaviActualParameter actualParam =
                  (INaviActualParameter) arr.get(0);
                  if(actualParam != null) {
                      myLastIndex = actualParam.getValue().getAsInt();
                  }

                  // Events come in the second output parameter. Without it, nothing is returned
                  // and only a debug note is logged.
                  if(arr.size() == 2) {
                      actualParam = (INaviActualParameter) arr.get(1);
                      if(actualParam != null) {
                          INaviValue val = actualParam.getValue();
                          if(val.getType().isArray()) {
                              INaviValue[] vals = val.getAsArray();
                              if(vals.length > 0)
                              {
                                  for(int j = 0; j < vals.length; j++) {
                                      INaviObject obj = vals[j].getAsObject();
                                      JNfxIconLabel icon = _getImageLabel(obj, lineNumLocal);
                                      String param1 = getPropertyFromEvent(obj, EF_Date);
                                      String param2 = getPropertyFromEvent(obj, EF_Time);
                                      String param3 = getPropertyFromEvent(obj, EF_EventCode);
                                      String param4 = getPropertyFromEvent(obj, EF_Description);
                                      param4 = param4.replace('\t',' ');
                                      String param5 = getPropertyFromEvent(obj, EF_Subsystem);
                                      String param6 = getPropertyFromEvent(obj, EF_Device);
                                      String param7 = getPropertyFromEvent(obj, EF_SP);
                                      String param8 = getPropertyFromEvent(obj, EF_Host);
                                      String param9 = getPropertyFromEvent(obj, EF_Source);
                                      String param10 = getPropertyFromEvent(obj, EF_Category);
                                      String param11 = getPropertyFromEvent(obj, EF_Log);
                                      String param12= getPropertyFromEvent(obj, EF_SenseKey);
                                      String param13= getPropertyFromEvent(obj, EF_ExtCode1);
                                      String param14= getPropertyFromEvent(obj, EF_ExtCode2);
                                      String param15 = getPropertyFromEvent(obj, EF_Type);
                                      vector.add(new Object[]{icon, param1, param2, param3, param4,
                                                              param5, param6, param7, param8,
                                                              param9, param10, param11, param12,
                                                              param13, param14, param15});
                                      lineNumLocal++;
                                  }
                                  vector.add(new Integer(myLastIndex));
                                  // Checked once after each batch, so cancel(true) on the worker
                                  // stops the page loop. The rows already built are still returned
                                  // with their index.
                                  if(Thread.interrupted()) {
                                      throw new InterruptedException();
                                  }
                              }
                          }
                      }
                  } else  {
                    JNfxLog.DEBUG("There was a XML parser exception due to binary data","EventViewrPanel");
                  }

              } else {
                  // A failed call shows the server's reason and returns no rows, which callers
                  // treat as the end.
                  JNfxMessageBox.showErrorMessage(errorMsg, _parent._title);
              }
          }
       } catch(InterruptedException ie) {
           JNfxLog.ERROR("Caught an Exception in _requestEvents.   " + ie.getMessage(),
                         "EventViewerPanel");
       } catch(Exception e) {
           // Any other error ends the viewer: a retry message is shown and the parent window is
           // disposed.
           JNfxMessageBox.showErrorMessage(_rscMgr.getString("EV_STR_NO_EVENT_RETRIEVED") + _rscMgr.getString("EV_STR_TRY_AGAIN"),
                                           _parent._title);
           _parent.dispose();
           JNfxLog.ERROR("Caught an Exception in _requestEvents.   " + e.getMessage(),
                         "EventViewerPanel");
       }

      return vector;
    }

    /**
     * Reapplies the widths saved by _storeColumnSizes as preferred widths. Columns with no saved
     * width keep their current width.
     */
    private void _adjustColumnSizes()
    {
      TableColumn column = null;
      int width=0;
      for(int i = 0; i < jLogTable.getColumnCount(); i++)
      {
        if(jLogTable != null)
        {
          column = jLogTable.getColumnModel().getColumn(i);
          if (column != null)
          {
            if(columnWidArray[i] == 0)
              width = column.getWidth();
            else
              width = columnWidArray[i];
            column.setPreferredWidth(width);
          }
        }
      }
    }

    /**
     * Records the current column widths in order into columnWidArray, which has room for the nine
     * header columns.
     */
    private void _storeColumnSizes()
    {
      TableColumn column = null;
      int arrIndex=0;
      if(jLogTable != null)
      {
        for(int i = 0; i < jLogTable.getColumnCount(); i++)
        {
          column = jLogTable.getColumnModel().getColumn(i);
          if(column != null)
          {
             columnWidArray[arrIndex++] = column.getWidth();
          }
        }
      }
    }
}
