/*
 * Runs an on-demand refresh of a set of storage systems or servers from a Swing dialog, with one
 * worker thread per object, and shows each object's progress as a table row of status icon, name
 * and status text. onInit builds the dialog, and through _initTableData it adds one row and one
 * updateNowRunnable per object to _threadList. onRequestData then starts every worker and checks
 * the list once a second. A worker that ends with full success removes itself, so an emptied list
 * closes the dialog, while a finished worker still listed stops the checking and leaves the dialog
 * open. Each worker attaches ItemRecord arrays to its row, and the Info button shows them in
 * UpdateNowMoreInfo.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVServerService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ServerHelperClass;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class JNfxUpdateNowDialog extends JNfxDialog {
	/**
	 * Values for the dialogType constructor argument. Some checks test one constant and some test
	 * the other, so callers should pass exactly one of these two.
	 */
	public static final int STORAGE_SYSTEM_UPDATE = 1;
	public static final int SERVER_UPDATE = 2;

	/**
	 * Status codes passed to _getStatusImage and kept in ItemRecord.statusIcon; any value other
	 * than ICON_SUCCESS or ICON_FAILED gets the hourglass icon.
	 */
	public static final int ICON_WAITING = 0;
	public static final int ICON_SUCCESS = 1;
	public static final int ICON_FAILED = 2;

	public static boolean _initialized = false;
	/**
	 * Static, so it is shared by every instance: each constructor call overwrites it, and running
	 * workers read it while they work.
	 */
	private static int _dialogType = STORAGE_SYSTEM_UPDATE;
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	public static final int PREFERRED_WIDTH = 500;
	public static final int PREFERRED_HEIGHT = 250;

	/**
	 * _partialUpdate selects the ESW title and the partial feature poll; _performRescan is set
	 * from the rescan prompt in onRequestData and passed to every server poll.
	 */
	private boolean        _partialUpdate    = false;
	private boolean        _performRescan    = false;

	private JNfxResourceManager _rscMgr=null;

	protected SubsystemFeatureCacheManager _subSystemMgr=null;

	/**
	 * Objects to refresh, each with one table row and one worker; row index i is the object's
	 * position in this array.
	 */
	private INaviObject[]  _objects = null;

	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Set by onHelp, so that onReceivedData brings an already open help window to the front.
	 */
	private boolean        _helpRequested=false;
	private JNfxTable      _itemTable = new JNfxTable(true);
	private JNfxTableModel _itemTableModel = new JNfxTableModel();
	/**
	 * Workers that have not yet finished with full success. It is shared by onRequestData,
	 * onCancel and the workers, so every access synchronizes on the list itself.
	 */
	private ArrayList      _threadList = new ArrayList(5);
	/**
	 * Kept so that onClose can close an open details dialog along with this one.
	 */
	private UpdateNowMoreInfo _detailsDlg = null;
	/**
	 * Set in jbInit and _initTableData, then reused by UpdateNowMoreInfo for its title icon and
	 * its name column header.
	 */
	private String         _titleIcon = null;
	private String         _strTableHeader = null;
	private IFxCoreLogger _logger = null;

	JPanel jpanel1 = new JPanel();
	JPanel jpanel2 = new JPanel();
	JPanel jpanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();

	/**
	 * Stays disabled until the selected row carries ItemRecords, which a worker attaches only when
	 * it posts its final result.
	 */
	JButton _btnInfo = null;

	/**
	 *
	 * @param objects
	 * @param dialogType can be either STORAGE_SYSTEM_UPDATE or SERVER_UPDATE
	 * @throws Exception
	 */
	 public JNfxUpdateNowDialog(INaviObject[] objects, int dialogType, boolean partial) throws Exception {
	 	super();
	 	// Creates the logger first, because onInit and the workers log through _logger directly
	 	// and expect it to be set.
	 	_getLogger();
	 	_objects = objects;
	 	_partialUpdate = partial;
	 	_dialogType = dialogType;
	 	setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
	 }

	 private IFxCoreLogger _getLogger(){
	 	if(_logger==null){
	 		_logger=FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
	 	}
	 	return _logger;
	 }

	 public boolean onClose() {
	 	if(_detailsDlg != null) {
	 		_detailsDlg.closeWindow();
	 	}
	 	return super.onClose();
	 }

	 public void onInit()
	 {
	 	// A failure while building the UI is only logged at debug level, and the dialog then holds
	 	// whatever was built before the exception.
	 	try {
	 		jbInit();
	 	} catch (Exception ex) {
	 		_logger.debug("Exception occurred", "JNfxUpdateNowDialog", "onInit()");
	 	}
	 }

	 private  void jbInit() throws Exception {
	 	// Must be set before _initTableData runs and before any updateNowRunnable is constructed,
	 	// since both read strings and icons from it.
	 	_rscMgr    = new JNfxResourceManager("UpdateNow");
	 	_subSystemMgr = SubsystemFeatureCacheManager.getInstance();
	 	_engMode = getEngineeringMode();
	 	//Cursor wait cursor
	 	getContainer().setCursor(new Cursor(Cursor.WAIT_CURSOR));
	 	if(JNfxHelp.getInstance().isInitialized()) {
	 		updateHelpTopic();
	 	}
	 	_helpRequested = false;

	 	_itemTable.addMouseListener(
	 			new MouseAdapter() {
	 				public void mouseClicked(MouseEvent e) {
	 					_itemTable_mouseClicked(e);
	 				}
	 				public void mousePressed(MouseEvent e) {
	 					_itemTable_rowSelected(e);
	 				}
	 			});
	 	_btnInfo = new JButton(_rscMgr.getString("JNFX_STR_BUTTON_INFO"));
	 	// Uses the first character of the resource string; an empty string throws here, and onInit
	 	// only logs that.
	 	_btnInfo.setMnemonic(_rscMgr.getString("JNFX_STR_BUTTON_INFO_MNEMONICS").charAt(0));

	 	JButton[] buttons = {_btnInfo};
	 	_btnInfo.addActionListener(
	 			new ActionListener() {
	 				public void actionPerformed(ActionEvent ae) {
	 					if(ae.getSource().equals(_btnInfo))
	 					_onButtonInfo();
	 				}
	 			});
	 	_btnInfo.setEnabled(false);
	 	addButtons(buttons);
	 	showButtons(10);

	 	// A partial update changes only the storage-system title; servers always get the plain
	 	// update title.
	 	if (_dialogType == JNfxUpdateNowDialog.STORAGE_SYSTEM_UPDATE) {
	 		if (_partialUpdate) {
	 			setTitle(_rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_ESW"));
	 		}
	 		else{
	 			setTitle(_rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_NOW"));
	 		}
	 		_titleIcon = "JNFX_ICON_ARRAY";
	 	} else {
	 		setTitle(_rscMgr.getString("JNFX_STR_SERVER_UPDATE_NOW"));
	 		_titleIcon = "JNFX_ICON_HOST_16";
	 	}
	 	setTitleIcon(_rscMgr.getIcon(_titleIcon));

	 	JLabel title = new JLabel();
	 	if (_dialogType == STORAGE_SYSTEM_UPDATE) {
	 		// Plural wording is used when more than one object is being refreshed.
	 		if (_objects.length>1) {
	 			title.setText(_rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_INFO_PLURAL"));
	 		} else {
	 			title.setText(_rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_INFO"));
	 		}
	 	} else {
	 		if (_objects.length>1) {
	 			title.setText(_rscMgr.getString("JNFX_STR_SERVER_UPDATE_INFO_PLURAL"));
	 		} else {
	 			title.setText(_rscMgr.getString("JNFX_STR_SERVER_UPDATE_INFO"));
	 		}
	 	}
	 	jpanel3.setLayout(borderLayout2);
	 	jpanel2.setLayout(borderLayout3);
	 	jpanel1.setLayout(borderLayout4);
	 	jpanel2.add(title, null);
	 	this.add(jpanel3, BorderLayout.NORTH);
	 	jpanel3.add(jpanel2, BorderLayout.CENTER);
	 	this.add(jpanel1, BorderLayout.CENTER);
	 	jpanel1.add(_itemTable.getComp(),null);
	 	// Creates the workers without starting them. onRequestData starts only what _threadList
	 	// holds, so it has nothing to run unless this step happened.
	 	_initTableData();
	 }
	 
	 public void onRequestData() 
	 {
		// For servers, the user is first asked about a rescan. A result of 64 closes the dialog
		// without starting any worker; 1024 turns rescan on for every server poll; any other value
		// leaves rescan off.
		if (_dialogType == JNfxUpdateNowDialog.SERVER_UPDATE) {
				// Prompt for a rescan.
				int error = ServerHelperClass.getInstance().promptForRescan();
				if (error == 64) {
					closeWindow();
					return;
				} else {
					_performRescan = error == 1024 ? true : false;
				}
		}

	 	// start updating info for each item
	 	Iterator itr = null;
	 	// Starts every worker while holding the lock, so a worker that finishes quickly has to
	 	// wait for all the starts before it can remove itself.
	 	synchronized (_threadList) {
	 		itr = _threadList.iterator();
	 		while(itr.hasNext()) {
	 			updateNowRunnable runnable = (updateNowRunnable)itr.next();
	 			runnable.start();
	 		}
	 	}
	 	// Polls once a second. The loop ends as completed when the list empties, either because
	 	// every worker succeeded and removed itself or because onCancel cleared it. It ends as not
	 	// completed as soon as a listed worker is no longer alive. Example: with two rows, one
	 	// succeeds and leaves the list, the other fails and ends while still listed, so the dialog
	 	// stays open and the failure can be read.
	 	boolean bCompleted = true;
	 	try {
	 		boolean loop;
	 		synchronized (_threadList) {
	 			loop = !_threadList.isEmpty();
	 		}
	 		while(loop) {
	 			synchronized (_threadList) {
	 				itr = _threadList.iterator();
	 				while(itr.hasNext()) {
	 					updateNowRunnable runnable = (updateNowRunnable)itr.next();
	 					if (!runnable.isAlive()) {
	 						loop = false;
	 						bCompleted = false;
	 						break;
	 					}
	 				}
	 			}
	 			if(loop) {
	 				Thread.sleep(1000);
	 				synchronized (_threadList) {
	 					loop = !_threadList.isEmpty();
	 				}
	 			} else {
	 				break;
	 			}
	 		}
	 	} catch (Exception ex2) {
	 		bCompleted = false;
	 	}
	 	// Closing is queued to run later on the event thread; the cursor reset below runs in every
	 	// case.
	 	if (bCompleted) {
	 		SwingUtilities.invokeLater(new Runnable() {
	 			public void run() {
	 				getContainer().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	 				closeWindow();
	 			}
	 		});
	 	}
	 	//Cursor default cursor
	 	getContainer().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	 	return;
	 }

	 public void onReceivedData()
	 {
	 	// If help was not ready when jbInit ran, the help topic is set now; otherwise a help
	 	// window the user opened through onHelp is raised.
	 	if (!JNfxHelp.getInstance().isInitialized()) {
	 		updateHelpTopic();
	 	} else if (_helpRequested) {
	 		JNfxHelp.getInstance().toFront();
	 	}
	 	return;
	 }

	 private void _initTableData(){
	 	// Column 0 holds the status icon, column 1 the object's name and column 2 its status text;
	 	// workers rewrite a row by its index through updateRow.
	 	String[] header = new String[3];

	 	header[0] = "";
	 	if (_dialogType == STORAGE_SYSTEM_UPDATE) {
	 		_strTableHeader = "JNFX_STR_STORAGE_SYSTEM_UPDATE_SYSTEM_HEADER";
	 	} else {
	 		_strTableHeader = "JNFX_STR_SERVER_UPDATE_SYSTEM_HEADER";
	 	}
	 	header[1] = _rscMgr.getString(_strTableHeader);
	 	header[2] = _rscMgr.getString("JNFX_STR_STATUS_HEADER");

	 	_itemTableModel.setHeader(header);
	 	_itemTable.setModel(_itemTableModel);
	 	_itemTable.setColWidth(0,20);
	 	_itemTable.setColWidth(1,150);
	 	_itemTable.setColWidth(2,150);
	 	_itemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // single selection only.
	 	_itemTable.setTableSortable();
	 	setImageObserver(_itemTable);

	 	for (int i=0; i<_objects.length; i++) {
	 		Object[] rowData = new Object[3];

	 		rowData[0] = _getStatusImage(ICON_WAITING);
	 		// Storage systems are named by their Name property and servers by HostName. A missing
	 		// value becomes an empty string, so the worker's later toString call on this cell
	 		// always has a value.
	 		if (_dialogType == STORAGE_SYSTEM_UPDATE) {
	 			rowData[1] = _objects[i].getPropertyValueByName("Name");
	 		} else {
				 rowData[1] = _objects[i].getPropertyValueByName("HostName");
	 		}
	 		if (rowData[1]==null) {
	 			rowData[1] = "";
	 		}
	 		rowData[2] = _rscMgr.getString("JNFX_STR_UPDATING");
	 		_itemTableModel.addRow(rowData);
	 		// Each worker receives this row's data array, its row index and no records yet; it is
	 		// not started here.
	 		updateNowRunnable runnable = new updateNowRunnable();
	 		runnable.init(rowData, _objects[i], i, null);
	 		_threadList.add(runnable);
	 	}
	}

	 public void updateHelpTopic(){
	 	// Does nothing before jbInit has created the resource manager; an empty topic string is
	 	// logged instead of being set.
	 	if (_rscMgr==null) return;
	 	String helpTopic = _rscMgr.getString("JNFX_STR_UPDATENOW_HELP");
	 	if (helpTopic.length() == 0) {
	 		_logger.error("UpdateNow Dailog: onReceivedData: Could not initialize help");
	 	} else {
	 		setF1HelpLink(helpTopic);
	 	}
	}

	 private void setImageObserver(JTable table){
	 	// The observer repaints only the cell at row 0, column 0 as the hourglass animates.
	 	ImageIcon waitIcon = _rscMgr.getIcon("EV_ICON_HOURGLASS");
	 	if (waitIcon != null) {
	 		waitIcon.setImageObserver(new CellImageObserver(table, 0, 0));
	 	}
	}

	 public void onHelp() {
	 	JNfxHelp instance = JNfxHelp.getInstance();
	 	if (null != instance) {
	 		instance.showHelpForComponent(this);
	 		_helpRequested = true;
	 	} else {
	 		_logger.error("JNfxUpdateNowDialog: Error in Help, no Help Manager");
	 	}
	 }

	 public void onCancel() {
	 	// Workers check their stop flag only between steps, so a poll that is already running
	 	// finishes first. Clearing the list also makes the loop in onRequestData end as completed
	 	// and close the dialog.
	 	synchronized (_threadList) {
	 		Iterator itr = _threadList.iterator();
	 		while(itr.hasNext()) {
	 			updateNowRunnable runnable = (updateNowRunnable)itr.next();
	 			if (runnable.isAlive() == true) {
	 				runnable.stopThread();
	 			}
	 		}
	 		_threadList.clear();
	 	}
	}

	 /**
	  * Builds a new label on each call, so every cell gets its own component while the icons come
	  * from the resource manager.
	  */
	 private JNfxIconLabel _getStatusImage(int iStatus) {
	 	JNfxIconLabel label = null;
	 	ImageIcon waitIcon = null;
	 	ImageIcon finishedIcon = null;
	 	if (iStatus==ICON_SUCCESS) {
	 		finishedIcon = _rscMgr.getIcon("EV_ICON_SUCCESS");
	 		label = new JNfxIconLabel("", finishedIcon);
	 	} else if (iStatus==ICON_FAILED) {
	 		finishedIcon = _rscMgr.getIcon("EV_ICON_ERROR");
	 		label = new JNfxIconLabel("", finishedIcon);
	 	} else {
	 		waitIcon = _rscMgr.getIcon("EV_ICON_HOURGLASS");
	 		label = new JNfxIconLabel("", waitIcon);
	 	}
	 	return label;
	}
	 /**
	  * Repaints one table cell whenever the watched image reports a new frame or a complete image.
	  */
	 class CellImageObserver implements ImageObserver {
	 	JTable table;
	 	int row, col;
	 	CellImageObserver(JTable table, int row, int col) {
	 		this.table = table;
	 		this.row = row;
	 		this.col = col;
	 	}

	 	public boolean imageUpdate(Image img, int infoflags, int x, int y,
	 			int width, int height) {
	 		if ((infoflags & (FRAMEBITS | ALLBITS)) != 0) {
	 			Rectangle rect = table.getCellRect(row, col, false);
	 			table.repaint(rect);
	 		}
	 		// Returning true asks for more updates; updates stop once the image is complete or its
	 		// loading aborted.
	 		return (infoflags & (ALLBITS | ABORT)) == 0;
	 	}
	}
	 /**
	  * Shows the records stored with the selected row in a modal details dialog; any exception on
	  * the way ends in the generic internal error message.
	  */
	 private void _onButtonInfo() {
	 	ItemRecord[] records = null;
	 	try {
	 		int index = _itemTable.getSelectedRow();
	 		records = (ItemRecord[])_itemTableModel.getItemData(index);
	 		_detailsDlg = new UpdateNowMoreInfo(records);
	 		_detailsDlg.showModalWindow(null);
	 	} catch(Exception ex) {
	 		JNfxMessageBox.showInternalErrorMessage("UpdateNow Dailog");
	 	}
	}

	 /**
	  * A double-click opens the details only while the Info button is enabled, that is, when the
	  * row has records.
	  */
	 public void _itemTable_mouseClicked(MouseEvent e) {
	 	if (e.getClickCount() == 2 && _btnInfo.isEnabled()) {
	 		_onButtonInfo();
	 	}
	}

	 /**
	  * Runs on mouse press. A row whose worker has not posted its final result has no records, so
	  * the button stays disabled for it.
	  */
	 public void _itemTable_rowSelected(MouseEvent e) {
	 	int index = _itemTable.getSelectedRow();
	 	if ((ItemRecord[])_itemTableModel.getItemData(index) == null) {
	 		_btnInfo.setEnabled(false);
	 	} else {
	 		_btnInfo.setEnabled(true);
	 	}
	}

	 /**
	  * Read-only list of one row's ItemRecords: the manage results, when a manage step ran,
	  * followed by the update result. It uses the outer dialog's resource manager, title icon and
	  * header key, so it works only after the outer jbInit has run.
	  */
	 public class UpdateNowMoreInfo extends JNfxDialog {
	 	public static final int PREFERRED_WIDTH = 400;
	 	public static final int PREFERRED_HEIGHT = 200;
	 	private ItemRecord[]      _objects = null;
	 	private JNfxTable         _infoTable = new JNfxTable(true);
	 	private JNfxTableModel    _infoTableModel = new JNfxTableModel();

	 	JPanel jpanel1 = new JPanel();
	 	JPanel jpanel2 = new JPanel();
	 	JPanel jpanel3 = new JPanel();
	 	BorderLayout borderLayout2 = new BorderLayout();
	 	BorderLayout borderLayout3 = new BorderLayout();
	 	BorderLayout borderLayout4 = new BorderLayout();

	 	public UpdateNowMoreInfo(ItemRecord[] records) throws Exception {
	 		super();
	 		_objects = records;
	 		setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
	 	}

	 	public boolean onClose() {
	 		return super.onClose();
	 	}

	 	public void onInit()
	 	{
	 		try {
	 			jbInit();
	 		} catch (Exception ex) {
	 			_logger.debug("Exception occurred", "UpdateNowMoreInfo", "onInit()");
	 		}
	 	}

	 	private  void jbInit() throws Exception {
	 		showButtons(10);
	 		setTitle(_rscMgr.getString("JNFX_STR_RESULTS_INFO"));
	 		setTitleIcon(_rscMgr.getIcon(_titleIcon));

	 		jpanel3.setLayout(borderLayout2);
	 		jpanel2.setLayout(borderLayout3);
	 		jpanel1.setLayout(borderLayout4);
	 		this.add(jpanel3, BorderLayout.NORTH);
	 		jpanel3.add(jpanel2, BorderLayout.CENTER);
	 		this.add(jpanel1, BorderLayout.CENTER);
	 		jpanel1.add(_infoTable.getComp(),null);
	 		_populateTableData();
	 	}

	 	private void _populateTableData(){
	 		_infoTable.setReadOnly();
	 		String[] header = new String[3];

	 		header[0] = "";
	 		header[1] = _rscMgr.getString(_strTableHeader);
	 		header[2] = _rscMgr.getString("JNFX_STR_STATUS_HEADER");

	 		_infoTableModel.setHeader(header);
	 		_infoTable.setModel(_infoTableModel);
	 		_infoTable.setColWidth(0,20);
	 		_infoTable.setColWidth(1,150);
	 		_infoTable.setColWidth(2,500);
	 		_infoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // single selection only.
	 		_infoTable.setTableSortable();

	 		// One row per record, in the order the worker built the array.
	 		for (int i=0; i<_objects.length; i++) {
	 			Object[] rowData = new Object[3];

	 			// statusIcon picks the success, error or hourglass image through _getStatusImage.
	 			rowData[0] = _getStatusImage(_objects[i].statusIcon);
	 			rowData[1] = _objects[i].ipAddress;
	 			try {
	 				rowData[2] = _objects[i].strStatus;
	 			} catch (Exception ex) {
	 				_logger.exception(ex);
	 			}
	 			_infoTableModel.addRow(rowData);
	 		}
	 	}
	 	/**
	 	 * Method called when Help button is clicked
	 	 */
	 	public void onHelp() {
	 		JNfxHelp instance = JNfxHelp.getInstance();
	 		if (null != instance)
	 			instance.showHelpForComponent(this);
	 		else
	 			_logger.error("JNfxUpdateNowDialog: Error in Help, no Help Manager");
	 	}

	 	/**
	 	 * Method called when Close button is clicked
	 	 * allow overriding in derived classes
	 	 */
	 	public void onCancel() {
	 	}

	}


	 /**
	  * One line of the details table: the label shown in the name column, the raw result of a
	  * manage call (null for update results), the status text, and an ICON_* code.
	  */
	 public class ItemRecord {
	 	public String ipAddress;
	 	public INaviValue naviValue;
	 	public String strStatus;
	 	public int statusIcon;
	}

	 /**
	  * Worker for one table row. It runs the optional manage step and then the update, posts every
	  * table change through SwingUtilities.invokeLater, attaches its ItemRecords to the row, and
	  * removes itself from _threadList only when both steps succeeded.
	  */
	 public class updateNowRunnable extends Thread {
	 	private int               _row = 0;
	 	private Object[]          _rowData = null;
	 	private INaviObject       _object = null;
	 	/**
	 	 * _errorMsg starts as the failure text for the dialog type and ends as the text shown in
	 	 * the status column; _errorManageOp gathers the manage failure lines.
	 	 */
	 	private String            _errorMsg = "";
	 	private String            _errorManageOp = "";
	 	/**
	 	 * Set by onCancel. updateNow checks it only between its steps, and _executeManageNow
	 	 * checks it once per redundant CIMOM.
	 	 */
	 	private boolean           _stopThread = false;
	 	/**
	 	 * Records attached to the row; null until a manage step returns records or the final
	 	 * result is built.
	 	 */
	 	private ItemRecord[]      _ItemRecord = null;
	 	/**
	 	 * Icon code for the final row; it stays failed unless a success path changes it.
	 	 */
	 	private int               imageStatus = ICON_FAILED;

	 	/**
	 	 * Reads _rscMgr, so workers can be created only after jbInit has set it.
	 	 */
	 	public updateNowRunnable() {
	 		if (_dialogType == STORAGE_SYSTEM_UPDATE) {
	 			_errorMsg = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_FAILED");
	 		} else {
	 			_errorMsg = _rscMgr.getString("JNFX_STR_SERVER_UPDATE_FAILED");
	 		}
	 	}

	 	public void stopThread() {
	 		_stopThread = true;
	 	}

	 	public void init(Object[] rowData, INaviObject object, int index, ItemRecord[] records) {
	 		_rowData = rowData;
	 		_object = object;
	 		_row = index;
	 		_ItemRecord = records;
	 		setName("Update Now" + _object.toString());
	 	}
	 	public void run() {
	 		updateNow();
	 	}

	 	public void updateNow() {
	 		String updateError = null;
	 		ItemRecord[] manageRecords = null;

	 		String errorMsg = "";
	 		boolean bSuccess = false;
	 		boolean manageSuccess = true;
	 		boolean doManage = false;

	 		// Servers that are not managed yet are managed before they are updated.
	 		if (_dialogType == SERVER_UPDATE) {
	 			try {
	 				if (_object.getPropertyValueByName("IsManaged").compareToIgnoreCase("false") == 0) {
	 					doManage = true;
	 					final ItemRecord[] managingRecords = _ItemRecord;
	 					// The status cell is rewritten on the event thread. The records passed are
	 					// still null at this point, so the Info button stays off.
	 					SwingUtilities.invokeLater(new Runnable() {
	 						public void run() {
	 							_rowData[2] = _rscMgr.getString("JNFX_STR_MANAGING");
	 							_itemTableModel.updateRow(_row, _rowData, managingRecords);
	 						}
	 					});
	 					manageRecords = _executeManageNow(_object);
	 				}
	 			} catch (Exception ex) {
	 				// If managing throws, manageRecords stays null and the row is marked as
	 				// failed.
	 				manageRecords=null;
	 				manageSuccess = false;
	 				_errorManageOp = _rscMgr.getString("JNFX_STR_SERVER_UPDATE_FAILED");
	 			}
	 		}

	 		// A stop request returns without posting a final result, so the row keeps its last
	 		// status.
	 		if (_stopThread == true) return;

	 		try {
	 			final ItemRecord[] updatingRecords = _ItemRecord;
	 			SwingUtilities.invokeLater(new Runnable() {
	 				public void run() {
	 					_rowData[2] = _rscMgr.getString("JNFX_STR_UPDATING");
	 					_itemTableModel.updateRow(_row, _rowData, updatingRecords);
	 				}
	 			});
	 			// A null or empty return means the update succeeded; any other return is the error
	 			// text.
	 			updateError = _executeUpdateNow(_object, _dialogType);
	 		} catch(Exception ex) {
	 			// updateError is still null whenever this catch runs, because only a normal return
	 			// assigns it. The failure text is therefore reloaded into _errorMsg and used as
	 			// the error.
	 			if (updateError == null) {
	 				_errorMsg = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_FAILED");
	 			}
	 			updateError = _errorMsg;
	 		}
	 		// Snapshot of the failure text taken before _errorMsg is reused for the outcome. The
	 		// later failure messages and the update record use this text, not the returned error
	 		// string.
	 		String updateErrorMsg = _errorMsg;

	 		if (_stopThread == true) return;

	 		try{
	 			if (updateError != null && updateError.length() > 0) {
	 				bSuccess = false;
	 				_errorMsg = updateError;
	 			} else {
	 				bSuccess = true;
	 				_errorMsg = _rscMgr.getString("JNFX_STR_SUCCESS");
	 				imageStatus = ICON_SUCCESS;
	 				// After a successful storage-system refresh whose resource-manager state is 3,
	 				// the object's CIMOM cluster is also asked to fail over. A failure there is
	 				// only logged, and the update still counts as successful.
	 				if (_dialogType == STORAGE_SYSTEM_UPDATE
	 				&& JNfxResourceManager.getInstance().getState(_object) == 3) {
						((NaviDomainMember)_object.getInstanceName().getCimomCluster()).attemptFailOver();
					}
				}
			} catch (Exception e) {
				_logger.error("Exception occurred: " + e.getMessage(), "JNfxUpdateNowDialog", "updateNow");
			}

			// Combines the two steps. Update and manage both succeeding gives success. Update
			// success with a manage failure shows the manage errors. An update failure shows the
			// update failure text, with the manage errors appended when managing failed too. Every
			// case other than full success gets the error icon.
			if (doManage) {
				// When manage records exist, their results decide manageSuccess and they become
				// the row's records. A manage step that threw leaves manageSuccess false, as set
				// in the catch above.
				if (manageRecords != null) {
					manageSuccess = _manageNowMsg(manageRecords);
					_ItemRecord = manageRecords;
				}
				if (bSuccess) {
					if (manageSuccess) {
						_errorMsg = _rscMgr.getString("JNFX_STR_SUCCESS");
						imageStatus = ICON_SUCCESS;
					} else {
						_errorMsg = _errorManageOp;
						imageStatus = ICON_FAILED;
					}
				}
				else {
					if (manageSuccess) {
						_errorMsg = updateErrorMsg;
						imageStatus = ICON_FAILED;
					} else {
						_errorMsg = updateErrorMsg + _errorManageOp;
						imageStatus = ICON_FAILED;
					}
				}
			}
			// The details list is the manage records, if any, plus one record for this update.
			// Example: a server with a default CIMOM and two redundant ones gives three manage
			// records plus this one, four lines in all.
			ItemRecord itemRecord = null;
			itemRecord = new ItemRecord();
			ArrayList itemRecords = new ArrayList();
			if (_ItemRecord != null) {
				for (int i =0; i < _ItemRecord.length; i++) {
					itemRecords.add(_ItemRecord[i]);
				}
			}
			itemRecord.ipAddress = _rowData[1].toString();
			if (bSuccess) {
				itemRecord.strStatus = _rscMgr.getString("JNFX_STR_UPDATE_SUCCESS");
				itemRecord.statusIcon = ICON_SUCCESS;
			} else {
				itemRecord.strStatus = _rscMgr.getString("JNFX_STR_UPDATE_FAILED") + updateErrorMsg;
				itemRecord.statusIcon = ICON_FAILED;
			}
			itemRecords.add(itemRecord);
			_ItemRecord = (ItemRecord[]) itemRecords.toArray(new ItemRecord[itemRecords.size()]);

			final ItemRecord[] itemRecords2 = _ItemRecord;

			// imageStatus and _errorMsg are read when the event thread runs this, after the worker
			// has written its last values to them.
			SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							Object[] rowData = new Object[3];
							rowData[0] = _getStatusImage(imageStatus);
							rowData[1] = _rowData[1];
							rowData[2] = _errorMsg;
							_itemTableModel.updateRow(_row, rowData,itemRecords2);
						}
					});
			// Only full success takes the worker out of the list. A failed worker stays listed
			// after it ends, which makes onRequestData stop watching and keep the dialog open.
			if (bSuccess && manageSuccess) {
				synchronized (_threadList) {
					_threadList.remove(this);
				}
			}
			return;
		}

		/**
		 * For a storage system update, polls the storage system and its features;
		 * otherwise polls the servers behind the given object.
		 * Returns the collected error text, if any.
		 */
		private String _executeUpdateNow(INaviObject naviObject, int dialogType)
		throws Exception {
			String errorMsg = null;

			// A thrown storage-system poll returns the failure text; feature poll errors are only
			// logged.
			if (dialogType == STORAGE_SYSTEM_UPDATE) {
				try{
					errorMsg = SubsystemInfo.pollSubsystem(naviObject).toString();
					// The performance poll runs only when the version manager reports the CIMOM at
					// or above the version given here.
					if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.28.0")) {
						SubsystemInfo.performancePoll(naviObject);
					}
				} catch(Exception ex) {
					_logger.error("Exception thrown while poling subsystem", "JNfxUpdateNowDialog", "_executeUpdateNow()");
					errorMsg = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_UPDATE_FAILED");
				}
				try{
					if (_partialUpdate) {
						_subSystemMgr.pollPartialFeatureForSubsystem(naviObject, null, _partialUpdate);
					} else {
						_subSystemMgr.pollFeatureForSubsystem(naviObject, null);
					}
				} catch(Exception ex) {
					_logger.error("Exception while polling features", "JNfxUpdateNowDialog", "_executeUpdateNow()");
				}
			}else{
				// Server path: an EM_SA object stands for every server from the ServerService
				// whose HostName equals its own, and any other object is wrapped as one server. If
				// the wrapper cannot be built, the internal error text is returned and nothing is
				// polled.
				Vector vec = new Vector();
				if (naviObject.classIsA("EM_SA")) {
					JEM_SA wrapper = JEM_SAFactory.Create(naviObject);
					if (wrapper == null) {
						errorMsg = "Internal Error";
						_logger.error("centralized monitor could not be wrapped", "JNfxUpdateNowDialog", "_executeUpdateNow()");
					}
					else {
						EVServerService serverService = null;
						serverService = (EVServerService)FxServiceFactory.getService("ServerService");
						INaviObject[] naviObjects = serverService.getAllServers();
						for (int i =0; i < naviObjects.length; i++) {
							JEV_Server servObj = JEV_ServerFactory.Create(naviObjects[i]);
							if (wrapper.HostName().equals(servObj.HostName()))
								vec.add(servObj);
						}
					}
				}
				else {
					JEV_Server wrapper = JEV_ServerFactory.Create(naviObject);
					if (wrapper == null) {
						errorMsg = "Internal Error";
						_logger.error("server object could not be wrapped", "JNfxUpdateNowDialog", "_executeUpdateNow()");
					}
					else {
						vec.add(wrapper);
					}
				}
				ServerHelperClass serverHelper = ServerHelperClass.getInstance();
				StringBuffer sb = null;
				// Each server is polled with the rescan choice, and non-null errors are joined
				// with no separator; for example, errors "x" and "y" give "xy". With no errors, or
				// no matching servers, null is returned and the update counts as successful.
				for (int i =0; i < vec.size(); i++) {
					String error = serverHelper.pollServer((JEV_Server)vec.get(i), _performRescan);
					if (error != null) {
						if (sb == null) {
							sb = new StringBuffer();
						}
						sb.append(error);
					}
				}
				if (sb != null) {
					errorMsg = sb.toString();
				}
			}
			return errorMsg;
		}

		/**
		 * Returns false when any record could not be read or reported Success false, adding one
		 * line per such record to _errorManageOp in the form "address : reason". bSuccess here
		 * means at least one failure line was added; when none was, _errorManageOp is replaced
		 * with the success text. Null records, and records whose Success property cannot be read,
		 * do not count as failures.
		 */
		private boolean _manageNowMsg(ItemRecord[] records) {
			boolean bSuccess = false;
			boolean noError = true;
			for (int i = 0; i < records.length; i++) {
				INaviObject ret = null;
				if (records[i] == null)
					continue;
				boolean bException = false;
				try {
					ret = records[i].naviValue.getAsObject();
				} catch (Exception ex) {
					bSuccess = true;
					bException = true;
					noError = false;
					_errorManageOp += records[i].ipAddress + " : " + ex.getMessage() + "\n";
				}
				if (bException || ret == null)
					continue;
				try {
					// noError is cleared by any failed record and is never set back.
					if (ret.getPropertyByName("Success").getValue().getAsBool() == false) {
						noError = false;
						bSuccess = true;
						_errorManageOp += records[i].ipAddress + " : " + ret.getPropertyValueByName("Why") + "\n";
					}
				} catch(Exception ex) {
					_logger.debug("Exception occurred: " + ex.getMessage(), "JNfxManageNowDialog", "_manageNowMsg()");
				}
			}
			if (bSuccess == false) {
				_errorManageOp = _rscMgr.getString("JNFX_STR_SUCCESS");
			}
			return noError;
		}

		/**
		 * Fills a manage record's status text and icon from its raw result. The icon starts as
		 * failed. A null result gives the server-manage failure text; an unreadable result or a
		 * Success of false gives the manage failure text plus the reason. Every other case,
		 * including a result that converts to null, is marked successful.
		 */
		private void _getManageInfo(ItemRecord record) {
			boolean bSuccess = true;
			INaviObject naviObj = null;
			INaviValue ret = record.naviValue;

			record.statusIcon = ICON_FAILED;
			if (ret != null) {
				try {
					naviObj = ret.getAsObject();
				} catch (Exception ex) {
					record.strStatus = _rscMgr.getString("JNFX_STR_MANAGE_FAILED") + ex.getMessage();
					return;
				}
				try {
					if (naviObj != null) {
						bSuccess = naviObj.getPropertyByName("Success").getValue().getAsBool();
						if (bSuccess == false) {
							record.strStatus = _rscMgr.getString("JNFX_STR_MANAGE_FAILED") + naviObj.getPropertyValueByName("Why");
							return;
						}
					}
				} catch (Exception ex) {
					record.strStatus = _rscMgr.getString("JNFX_STR_MANAGE_FAILED") + ex.getMessage();
					return;
				}
				if (bSuccess) {
					record.statusIcon = ICON_SUCCESS;
					record.strStatus = _rscMgr.getString("JNFX_STR_MANAGE_SUCCESS");
					return;
				}
			}
			record.strStatus =  _rscMgr.getString("JNFX_STR_SERVER_MANAGE_FAILED");
			return;
		}

		/*
		 * Performs Manage Now on all servers that have the same host ID
		 */
		private ItemRecord[] _executeManageNow(INaviObject naviObject) throws Exception {
			INaviValue ret = null;
			String serverIP = null;
			// The object's IP address is sent as the serverName argument of every
			// ManageRemoteServerByIP call, and its HostID selects which EV_Server instances the
			// manage calls go through.
			serverIP = naviObject.getPropertyValueByName("IPAddress");
			String hostId = naviObject.getPropertyValueByName("HostID");

			Param param = new Param("serverName", serverIP);
			INaviActualParameter[] inarg = new INaviActualParameter[1];
			inarg[0] = param;
			ParamArrayList outArgs = null;
			ArrayList records = new ArrayList();
			ItemRecord itemRecord = null;
			String ip = null;

			TopLevelObjectManager topLevelObjMgr;
			topLevelObjMgr = TopLevelObjectManager.getInstance();
			INaviAPI naviAPI = CIMAPI.getInstance();

			INaviObject multiHostRAIDXX = null;

			// Get all the servers
			INaviObject[] evServers = topLevelObjMgr.getTopLevelObjectInstances("EV_Server");
			for (int i = 0; i < evServers.length; i++) {
				ip = null;
				// Host IDs are compared exactly, and any server whose HostID differs is skipped. A
				// null HostID on the object throws, which updateNow treats as a failed manage
				// step.
				if (hostId.compareTo(evServers[i].getPropertyValueByName("HostID")) != 0) {
					continue;
				}

				// Default CIMOM
				itemRecord = new ItemRecord();
				// A server whose CIMOM cluster has no MultiHostRAIDXX object gets no record and no
				// redundant-CIMOM pass.
				multiHostRAIDXX = TopLevelObjectManager.getMultiHostRAIDXXWire(
						evServers[i].getInstanceName().getCimomCluster(), new String[0]);
				if (multiHostRAIDXX != null) {
					ret = multiHostRAIDXX.executeMethod("ManageRemoteServerByIP", inarg, outArgs);
					itemRecord.naviValue = ret;
					itemRecord.ipAddress = ip;
					_getManageInfo(itemRecord);
					records.add(itemRecord);

					// redundant CIMOMs
					ICimomCluster attachedArrays = NaviDomainMember.getNaviDomainMember(ip);
					INaviObject evserver = null;
					// Every CIMOM of the cluster other than the active one is asked again, each
					// through the first EV_MultiHostRaidXX instance found at its secure URL.
					ICimom defaultCimom = attachedArrays.getActiveCimom();
					ICimom[] redundantCimoms = attachedArrays.getAllCimoms();
					for (int j = 0; j < redundantCimoms.length; j++) {
						// A stop request returns null; updateNow then sees the flag and ends
						// without posting a final result.
						if (_stopThread == true) return null;
						if (defaultCimom.equals(redundantCimoms[j])) {
							// skip the default cimom
							continue;
						}
						try {
							itemRecord = new ItemRecord();
							String[] addresses = new String[1];
							addresses[0] = redundantCimoms[j].getSecureURLasString();
							INaviValue[] naviObjects = naviAPI.enumerateInstances("EV_MultiHostRaidXX",
									null, addresses);
							INaviObject[] platformObjects = CIMAPI.NaviValuesToNaviObjects(naviObjects);
							evserver = platformObjects[0];
							ret = evserver.executeMethod("ManageRemoteServerByIP", inarg, outArgs);
							itemRecord.naviValue = ret;
							itemRecord.ipAddress = addresses[0];
							_getManageInfo(itemRecord);
							records.add(itemRecord);
						} catch (Exception ex) {
							itemRecord.naviValue = new Value(
									_rscMgr.getString("JNFX_STR_SERVER_UPDATE_FAILED"),
									0);
							itemRecord.ipAddress = redundantCimoms[j].getURLasString();
							itemRecord.strStatus = _rscMgr.getString("JNFX_STR_SERVER_UPDATE_FAILED");
							records.add(itemRecord);
							continue;
						}
					}
				}
			}
			// Records are in discovery order: for each matching server, the default CIMOM result
			// followed by the results of its redundant CIMOMs.
			return (ItemRecord[])records.toArray(new ItemRecord[records.size()]);
		}
	}
}
