/*
 * Shows live progress of an update run across the array's DAEs and their LCCs, as read from an
 * IFrumonStatusManager. Data is fetched by _constructFrumonVO, first through loadData and later
 * through FrumonWorker. It is drawn by _updateGuis, which shows one of three views: a no-DAE
 * message, an error panel, or the progress bar with the summary grid and detail table. After
 * updateView, a one-second Swing timer either advances elapsed times locally or, every few ticks,
 * starts a fresh fetch. _synLock guards the snapshot and error flags that both paths share, and
 * loadData must run before updateView.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.FxSplitPaneDivider;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.utilities.ui.BlendedTextArea;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.DAEUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.DisplayableItem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpdateVO;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonPercentageCalculator;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonUpdateStatusManager;
import com.emc.navisphere.service.svccommon.frumon.service.IFrumonStatusManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class FrumonStatusPanel extends FxView implements IFxTabView {

	
	private JPanel _mainPanel;
	private JPanel _overallPanel;
	private JProgressBar _jpb;
	private JCheckBox _showDetail;	
	/**
	 * Stamped with the current time after each successful fetch.
	 */
	private FirmwareStatusDialog.LastRefreshedLabel	_lastRefreshedLbl;
	private JPanel _summaryAndDetailContainer;
	private JScrollPane 		_summaryContainer;
	private FxSplitPane 		_detailContainer;
	private JScrollPane			_msgContainer;
	private JTextArea _infoArea;	
	private FrumonStatusTableModel _fsTableModel = null;	
	private FrumonStatusTable _fsTable = null;
	private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
	/**
	 * Poll period taken from FrumonUpdateStatusUtil according to the MCR flag, converted from
	 * seconds to milliseconds.
	 */
	private int _readFrumonPeriodInMilliSec;
	private static int GUI_UPDATE_PERIOD_IN_MILLISEC = 1000;
	/**
	 * Number of local one-second ticks between fetches. For example, a 5000 ms period gives 5, so
	 * the timer runs ticks 1 to 5 locally and the sixth firing starts a fetch.
	 */
	private int _tickToReadFrumon;
	private int _ticker = 0;
	private Timer _timer = null;
	
	/**
	 * Holds the running fetch; the timer checks isAlive so that two fetches never overlap.
	 */
	private SwingWorker _frumonTask = null;
	private boolean 	_bError		= false;	
	private FrumonUpdateStatusException _frumonEx 	= null;	
	private boolean 	_noDAE = false;
	private IFrumonStatusManager _frumonMgr = null;	
	private FrumonUpdateVO _frumon;
	/**
	 * Guards _frumon, _bError and _frumonEx between the fetching code and the timer's redraw code.
	 */
	private Object _synLock = new Object();
	/**
	 * Static lock and counter shared by every panel instance, so that at most one new-update
	 * message box is open at a time.
	 */
	private static Object _synLockForNewFrumonDialog = new Object();
	/**
	 * Share of the detail split given to the table pane; the message area gets the rest.
	 */
	private static double DIVIDER_LOCATION = 0.618;		
	private JLabel 		_timeStartedLabel;
	private JLabel 		_timeElapsedLabel;
	private JLabel 		_timeTakenLabel;
	private JLabel 		_numOfAwaitingLabel;
	private JLabel 		_numOfPendingLabel;
	private JLabel 		_numOfUpdatingLabel;
	private JLabel 		_numOfAbortedLabel;
	private JLabel 		_numOfFailedLabel;
	private JLabel 		_numOfAtTargetVersionLabel;
	private JPanel _summaryPanel;
	private Box _miscPanel;
	private static int _numOfNewFrumonDialogPopup = 0;
		
	private long checkingTimeout;
	/**
	 * Long.MAX_VALUE means no in-progress poll has been timed yet; otherwise it holds the
	 * wall-clock time of the first in-progress poll.
	 */
	private long _startTime = Long.MAX_VALUE;
	private JEV_Subsystem _subSys = null;
	private boolean _isMcrEnabled = false;
	
	protected static int DEFAULT_NAME_WIDTH = 100;
	protected static int DEFAULT_TYPE_WIDTH = 20;
	protected static int DEFAULT_INIT_VER_WIDTH = 10;
	protected static int DEFAULT_LCC_PHASE_WIDTH = 110;
	protected static int DEFAULT_LCC_PROGRESS_WIDTH = 120;
	
	/**
	 * Widgets are built before the MCR query, but the timeout and poll period depend on it. If
	 * IsMCRSupported throws, the flag stays false and only a warning is logged. Until updateView
	 * replaces it, the panel shows only the initial message label.
	 */
	public FrumonStatusPanel(JEV_Subsystem subSys) {
		super();
		_subSys = subSys;
		_initGuis();
		try {
			_isMcrEnabled = _subSys.IsMCRSupported();
		}catch(Exception ex){
			FrumonUpdateStatusUtil.FrumonLog.WARNING(ex.getMessage(),
					FrumonStatusPanel.class.getSimpleName()+".FrumonStatusPanel()");	
		}
		checkingTimeout = FrumonUpdateStatusUtil
		.getCheckingStatusTimeout(_isMcrEnabled);
		_readFrumonPeriodInMilliSec = 1000 * FrumonUpdateStatusUtil.getCheckingFrequency(_isMcrEnabled);
		// Integer division: a period shorter than one second yields 0 ticks, so every timer firing
		// would try to fetch.
		_tickToReadFrumon = (_readFrumonPeriodInMilliSec)
				/ GUI_UPDATE_PERIOD_IN_MILLISEC;
		setLayout(new BorderLayout());
		_mainPanel = new JPanel(new BorderLayout());
		_paintInitMsg();
		this.add(_mainPanel, BorderLayout.CENTER);
		setPreferredSize(new Dimension(850, 525));
	}
	
	private void _initGuis() {
		_jpb = new JProgressBar(0, 100);
		_jpb.setStringPainted(true);
		_overallPanel = new JPanel(new BorderLayout());
		_overallPanel.add(_jpb, BorderLayout.CENTER);
		

		
		// The text area doubles as the message pane for the detail view and starts with usage
		// instructions.
		_infoArea = BlendedTextArea.create(this);
		_infoArea.setText(_rscMgr.getString("INSTRUCTION_ON_MSG_PANEL"));
		_msgContainer = new JScrollPane(_infoArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		_summaryContainer = new JScrollPane();
		
		_initLabels();
		_summaryPanel = new JPanel(new GridBagLayout());
		_summaryContainer.getViewport().add(_summaryPanel);	
		
		// Built empty here; panes are added only in _initDetailedTable, once the SP count is known
		// from the first snapshot.
		_detailContainer = new FxSplitPane(0);
		_detailContainer.setSnapEnabled(true);
		_detailContainer.setSnapDirection(FxSplitPaneDivider.SNAP_DOWN);
		// A one-cell grid that always holds exactly one child, either the summary scroll pane or
		// the detail split, swapped by the checkbox.
		_summaryAndDetailContainer = new JPanel(new GridLayout(0, 1));
		_summaryAndDetailContainer.add(_summaryContainer);
		
		
		_lastRefreshedLbl = new FirmwareStatusDialog.LastRefreshedLabel();
		
		_showDetail = new JCheckBox(_rscMgr.getString("SHOW_DETAIL_LABEL"));
		_showDetail.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Clearing first keeps the single-cell grid from holding both views at once.
				_summaryAndDetailContainer.removeAll();
				if(_showDetail.isSelected()){
					_summaryAndDetailContainer.add(_detailContainer);
				}else{
					_summaryAndDetailContainer.add(_summaryContainer);
				}
				_summaryAndDetailContainer.revalidate();
				_summaryAndDetailContainer.repaint();
			}
			
		});
		_miscPanel = _createMiscPanel();
		
		// Sets a static field, so the delimiter is shared with every user of FrumonUIUtility.
		FrumonUIUtility.timeDelimiter = _rscMgr.getString("FRUMON_TIME_DELIMITER");
	}
	
	private Box _createMiscPanel(){
		Box b = Box.createVerticalBox();
		Box row1 = Box.createHorizontalBox();
		row1.add(_showDetail);
		row1.add(Box.createHorizontalGlue());
		Box row2 = Box.createHorizontalBox();
		row2.add(Box.createHorizontalGlue());
		row2.add(_lastRefreshedLbl);
		b.add(row1);
		b.add(row2);
		return b;
	}
	
	private void _initLabels(){
		_timeStartedLabel = new JLabel(_rscMgr.getString("FRUMON_TIME_STARTED"));	
		_timeElapsedLabel = new JLabel(_rscMgr.getString("FRUMON_TIME_ELAPSED"));
		_timeTakenLabel = new JLabel(_rscMgr.getString("FRUMON_TIME_TAKEN"));
		_numOfAwaitingLabel = new JLabel(_rscMgr.getString("NUM_OF_AWAITING"));	
		_numOfPendingLabel = new JLabel(_rscMgr.getString("NUM_OF_PENDING"));	
		_numOfUpdatingLabel = new JLabel(_rscMgr.getString("NUM_OF_UPDATING"));	
		_numOfAbortedLabel = new JLabel(_rscMgr.getString("NUM_OF_ABORTED"));
		_numOfFailedLabel = new JLabel(_rscMgr.getString("NUM_OF_FAILED"));
		_numOfAtTargetVersionLabel = new JLabel(_rscMgr.getString("NUM_OF_AT_TARGET_VERSION"));
	}
	
	private void _paintInitMsg()
	{
		JLabel msgLabel = new JLabel(_rscMgr
				.getString("FRUMON_INIT_MESSAGE"));
		_mainPanel.add(msgLabel,BorderLayout.NORTH);
	}

	
	/**
	 * Sets the wait cursor, which updateView restores once the fetched snapshot has been drawn.
	 */
	public Object loadData() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_constructFrumonVO();
		return null;
	}
	

	/**
	 * Builds the layout, renders the snapshot from loadData, then starts the repeating timer.
	 * Calling it twice would start a second timer, because _timer is overwritten without being
	 * stopped.
	 */
	public void updateView(Object obj) {
		_constructGuiComponents();
		_updateGuis();
		_timedTask();
		setCursor(Cursor.getDefaultCursor());
	}


	/**
	 * Stops the refresh timer; without this it would keep firing and fetching after the view is
	 * gone. _timer is null if updateView never ran.
	 */
	@Override
	public void unInitialize() {
		super.unInitialize();
		if(_timer != null) {
			_timer.stop();
		}
	}

	
	private void _initDetailedTable() {
		// The table layout depends on the SP count of the first snapshot and is not rebuilt if
		// that count changes later.
		int spAmount = _frumon.getSpAmount();
		_fsTableModel = new FrumonStatusTableModel();
		_fsTableModel.setColumnNames(spAmount);
		_fsTable = new FrumonStatusTable(_fsTableModel, this);
		// Moving the mouse over an editable cell starts editing it, so hover works without a
		// click.
		_fsTable.addMouseMotionListener(new MouseMotionAdapter(){
			@Override
			public void mouseMoved(MouseEvent e) {
				int row = _fsTable.rowAtPoint(e.getPoint());
			    int col = _fsTable.columnAtPoint(e.getPoint());
			    if(_fsTable.isCellEditable(row,col)){
			        _fsTable.editCellAt(row,col);
			    }
			}
			
		});
		
		_fsTable.setColWidth(0, DEFAULT_NAME_WIDTH); // DAE name column
		_fsTable.setColWidth(1, DEFAULT_TYPE_WIDTH); // DAE type column
		
		// three columns per SP: initial version, phase, progress
		for(int i=0;i<spAmount;i++){
			// With two SPs, the loop sets widths for columns 2 to 4 and 5 to 7, for 8 columns in
			// all.
			int phase = 2 + i*3;
			_fsTable.setColWidth(phase, DEFAULT_INIT_VER_WIDTH);
			_fsTable.setColWidth(phase+1, DEFAULT_LCC_PHASE_WIDTH);
			_fsTable.setColWidth(phase+2, DEFAULT_LCC_PROGRESS_WIDTH);
		}
		
		_detailContainer.addPane(_fsTable.getComp());		
		_detailContainer.addPane(_msgContainer);
		
		_detailContainer.initialize();
		_detailContainer.setProportions(new double[]{DIVIDER_LOCATION});
	}
	
	/**
	 * Chooses the view in priority order: the no-DAE message, then the error panel, then normal
	 * progress. The first two return early and leave _mainPanel without the progress components.
	 */
	private void _updateGuis(){
		if(_noDAE){
			_mainPanel.removeAll();
			JLabel msgLabel = new JLabel(_rscMgr
					.getString("ErrorCode_7"));
			_mainPanel.add(msgLabel,BorderLayout.NORTH);
			return;
		}
		
		
		if(_bError){
			_mainPanel.removeAll();
			_mainPanel.add(_createErrorPanel(), BorderLayout.CENTER);
			_mainPanel.revalidate();
			_mainPanel.repaint();
			return;
		}
		
		// A new run resets the selection, progress bar and instructions, then queues one message
		// box. The static counter stays at 1 until showMessage returns and the new-run flag is
		// cleared, so later timer ticks that still see the flag queue no duplicate box.
		if(_frumon.isNewFrumonStarts()){
			if(_fsTableModel != null)_fsTableModel.clearSelectedStatus();
			if(_jpb != null)_jpb.setValue(0);
			_infoArea.setText(_rscMgr.getString("INSTRUCTION_ON_MSG_PANEL"));
			
			synchronized(_synLockForNewFrumonDialog){
				if(_numOfNewFrumonDialogPopup  == 0){
					_numOfNewFrumonDialogPopup ++;
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run() {
							JNfxMessageBox.showMessage(_rscMgr
									.getString("NEW_FRUMON_STARTS_MESSAGE"),
									_rscMgr.getString("NEW_FRUMON_STARTS_TITLE"));
							_frumon.clearNewFrumonStartsFlag();
							synchronized(_synLockForNewFrumonDialog){
								_numOfNewFrumonDialogPopup --;
							}
						}
						
					});
				}
			}
		}

		// Restores the progress layout after an earlier error or no-DAE view replaced it.
		if(_summaryAndDetailContainer.getParent() != _mainPanel) _constructGuiComponents();
		_updateOverallProgress();	
		_updateSummaryPanel();
		if(_fsTableModel != null) _fsTableModel.updateRows(_generateDisplayableItems(_frumon.getDaeUpdateVOList()));
		
		_mainPanel.revalidate();
		_mainPanel.repaint();	
	}
	
	/**
	 * Creates the detail table only once, and only when a snapshot exists. If the first fetch
	 * failed, the table is built on a later call through _updateGuis.
	 */
	private void _constructGuiComponents(){
		_mainPanel.removeAll();
		if(_fsTable == null && _frumon != null){
			_initDetailedTable();
		}
		
		_mainPanel.add(_overallPanel, BorderLayout.NORTH);
		_mainPanel.add(_summaryAndDetailContainer, BorderLayout.CENTER);
		_mainPanel.add(_miscPanel, BorderLayout.SOUTH);
	}
	

	/**
	 * Produces one row per LCC key in each DAE's map, in the map's iteration order. For DAEs whose
	 * type matches the bVoyager check, the key is compared against VOYAGER_DAE_LCC_IDS to append
	 * an ICM or EE suffix. A key matching none of the three gets only a trailing space.
	 */
	private List<DisplayableItem> _generateDisplayableItems(List<DAEUpdateVO> daeUpdateList){		
		List<DisplayableItem> retList = new ArrayList<DisplayableItem>();
		for(int i=0;i<daeUpdateList.size();i++){
			DAEUpdateVO daeVO = daeUpdateList.get(i);
			long daeType = daeVO.getDAEType();
			boolean bVoyager = daeType == 921L;
			Iterator itr = daeVO.getLCCUpdateInfoMap().keySet().iterator();
			for( ; itr.hasNext(); ){
				String name = daeVO.getDaeName();
				int lccIndex = ((Integer)itr.next()).intValue();
				if(bVoyager){
					name += " ";
					if(lccIndex == FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0]){
						name += _rscMgr.getString("VOYAGER_ICM_LCC");
					}else if(lccIndex == FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[1]){
						name += MessageFormat.format(_rscMgr.getString("VOYAGER_EE_LCC_SERIAL"), 
								new Object[]{FrumonUpdateConstant.VOYAGER_EE_LCC_INDEX[0]});
					}else if(lccIndex == FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[2]){
						name += MessageFormat.format(_rscMgr.getString("VOYAGER_EE_LCC_SERIAL"), 
								new Object[]{FrumonUpdateConstant.VOYAGER_EE_LCC_INDEX[1]});
					}
				}
				
				DisplayableItem item = new DisplayableItem(name,
						daeVO.getDaeDisplayType(), 
						daeVO.getLccAmount(),		
						lccIndex);
				item.setLCCUpdateInfo(daeVO.getLCCUpdateInfoMap().get(Integer.valueOf(lccIndex)));
				retList.add(item);
			}
		}
		return retList;
	}
	
	/**
	 * Rebuilt from scratch on every redraw as label/value pairs, one pair per grid row. The MCR
	 * flag swaps the awaiting row for a failed row, placed after the at-target row.
	 */
	private void _updateSummaryPanel(){
		_summaryPanel.removeAll();
		GridBagConstraints gbc = new GridBagConstraints();
		int row = 0;
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;

		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(_timeStartedLabel, gbc);
		gbc.gridx = 1;
		JLabel startedTimeLabel;
		if(_frumon.getStartTime() == null){
			startedTimeLabel = new JLabel(_rscMgr.getString("FRUMON_INFO_UNAVAILABLE"));
		}else{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(_frumon.getStartTime().getTime());
			startedTimeLabel = new JLabel(JNfxTime.getISODateTimeString(cal.getTimeInMillis(),false, false));
		}
		_summaryPanel.add(startedTimeLabel, gbc);	
		
		gbc.gridx = 0;
		gbc.gridy = row++;		
		// The same value cell shows time taken once the run is complete, and time elapsed while it
		// is still running.
		if(_frumon.isFrumonUpdateComplete()){
			_summaryPanel.add(_timeTakenLabel, gbc);
		}else{
			_summaryPanel.add(_timeElapsedLabel, gbc);
		}
		gbc.gridx = 1;
		_summaryPanel.add(new JLabel(FrumonUIUtility.processTime(_frumon.getElapsedTime())), gbc);
	
		if(!_isMcrEnabled){
			gbc.gridx = 0;
			gbc.gridy = row++;		
			_summaryPanel.add(_numOfAwaitingLabel, gbc);
			gbc.gridx = 1;
			_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfAwaiting())), gbc);		
		}
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(_numOfPendingLabel, gbc);
		gbc.gridx = 1;
		_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfPending())), gbc);
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(_numOfUpdatingLabel, gbc);
		gbc.gridx = 1;
		_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfUpdating())), gbc);
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(_numOfAtTargetVersionLabel, gbc);
		gbc.gridx = 1;
		_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfAtTargetVersion())), gbc);
		
		if(_isMcrEnabled){
			gbc.gridx = 0;
			gbc.gridy = row++;
			_summaryPanel.add(_numOfFailedLabel, gbc);
			gbc.gridx = 1;
			_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfFailed())), gbc);		
		}
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(_numOfAbortedLabel, gbc);
		gbc.gridx = 1;
		_summaryPanel.add(new JLabel(String.valueOf(_frumon.getNumOfAborted())), gbc);
		
		// A weighted filler in the last row soaks up spare space, keeping the rows packed at the
		// top left.
		JPanel hfiller = new JPanel();
		hfiller.setPreferredSize(new Dimension(1,1));
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = row++;
		_summaryPanel.add(hfiller, gbc);
		
	}
	
	/**
	 * The bar only moves forward between fetches, so a lower new estimate never shrinks it; only a
	 * new run resets it to 0. A result of 100 is held at 99 until the snapshot reports the run
	 * complete.
	 */
	private void _updateOverallProgress(){
		int totalProgress = FrumonPercentageCalculator.calcPercentage(
				                _frumon.getElapsedTime(), _frumon.getEstimatedTime());
		if(!_frumon.isFrumonUpdateComplete() && totalProgress == 100) totalProgress = 99;
		if(_jpb.getValue()<totalProgress){
			_jpb.setValue(totalProgress);
		}
		
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(_frumon.getOverallStatus()).append(FrumonUIUtility.timeDelimiter).
		        append("  ").append(_rscMgr.getString("FRUMON_TIME_REM")).
		        append(FrumonUIUtility.processTime(_frumon.getEstimatedTime()));
		_overallPanel.setBorder(BorderFactory.createTitledBorder(sBuffer.toString()));
	}
	
	/**
	 * Reads _frumonEx, so it must only be called while _bError is true, which always sets an
	 * exception with it.
	 */
	private JPanel _createErrorPanel(){
		JPanel errPanel = new JPanel(new BorderLayout());
		ImageIcon icon = _rscMgr.getIcon("FRUMON_UPDATE_ERROR_ICON");
		JLabel iconLabel = new JLabel();
		iconLabel.setOpaque(true);
		iconLabel.setIcon(icon);
		iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

		JLabel textLabel = new JLabel(_frumonEx.getErrorMessage());
		textLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));

		errPanel.add(iconLabel, BorderLayout.WEST);
		errPanel.add(textLabel, BorderLayout.CENTER);		
		return errPanel;
	}
	
	
	/**
	 * Fills the message pane for the cell the user picked. spSelected chooses both the LCC letter
	 * from LCC_INDEX_CHARACTERS_ARRAY and that SP's update info, so it must be a valid index into
	 * both. Any phase code other than the three listed falls back to the not-needed template.
	 */
	public void updateMsgPanel(DisplayableItem item, int spSelected){
		String lccPositionName = item.getDaeName();
		String lccName = MessageFormat.format(_rscMgr.getString("LCC_LABEL"), 
				new Object[]{FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[spSelected]});
		
		LCCUpdateVO lccUpdateInfo = item.getLccUpdateInfo(spSelected);
		String spName = RegCustomdata.getInstance().getServiceProviderName();
		String serialNo = "";
		String msg = "";
		// phase codes: 6 aborted, 7 failed, 5 update complete
		if(lccUpdateInfo.getPhaseCode() == 6){
			msg = MessageFormat.format(_rscMgr.getString("ABORTED_TEMPLATE"), 
					new Object[]{lccName, lccPositionName, spName});
		}else if(lccUpdateInfo.getPhaseCode() == 7){
			msg = MessageFormat.format(_rscMgr.getString("FAILED_TEMPLATE"), 
					new Object[]{lccName, lccPositionName, spName, lccUpdateInfo.getLocalizedFailureReason()});
		}else if(lccUpdateInfo.getPhaseCode() == 5){
			msg = MessageFormat.format(_rscMgr.getString("COMPLETED_TEMPLATE"), 
					new Object[]{lccName, lccPositionName, 
					lccUpdateInfo.getPreUpgradeVersion(),lccUpdateInfo.getCurrentVersion()});
		}else{
			msg = MessageFormat.format(_rscMgr.getString("NOT_NEEDED_TEMPLATE"), 
					new Object[]{lccName, lccPositionName, 
			        lccUpdateInfo.getCurrentVersion()});
		}
		
		_infoArea.setText(msg);
		_mainPanel.revalidate();
		_mainPanel.repaint();	
	}
	
	/**
	 * Fetches a new snapshot and records either it or an error under _synLock. The manager is
	 * created once and reused across polls. The timeout check runs before the snapshot is
	 * published, so a timeout keeps the old _frumon and only sets the error. Any non-status
	 * exception becomes code 1, and the refresh time is updated only on success.
	 */
	private void _constructFrumonVO(){
		try{		
			if(FrumonUpdateStatusUtil.getNumberOfDAEInArray(_subSys) == 0){
				_noDAE = true;
				return;
			}
			_noDAE = false;
			if(_frumonMgr == null)_frumonMgr = FrumonUpdateStatusManager.createFrumonUpdateStatusManager(_subSys);
			FrumonUpdateVO tmpFrumon = _frumonMgr.getFrumonUpdateInfo();
			
			_checkTimeOut(tmpFrumon); //might throw exception
			
			synchronized(_synLock){
				_frumon = tmpFrumon;	
				_bError = false;
				_frumonEx = null;
			}
			SwingUtilities.invokeLater(new Runnable(){
				@Override
				public void run() {
					_lastRefreshedLbl.updateToLatestTime();
				}			
			});
		}catch(FrumonUpdateStatusException ex){
			synchronized(_synLock){
				_frumonEx = ex;
				_bError = true;
			}
		}catch(Exception ex){
			synchronized(_synLock){
				_frumonEx = new FrumonUpdateStatusException(1);
				_bError = true;
			}
		}
	}
	
	/**
	 * Times how long the run stays in progress. The first in-progress poll, or one that flags a
	 * new run, records the start. A later poll more than checkingTimeout past that start throws
	 * code 9. Any other status clears the start back to the sentinel.
	 */
	private void _checkTimeOut(FrumonUpdateVO vo) throws FrumonUpdateStatusException{
		// status 1: update still in progress
		if(vo.getUpdateStatus() == 1){
			if(_startTime!=Long.MAX_VALUE && !vo.isNewFrumonStarts()){
				if(System.currentTimeMillis() - _startTime  > checkingTimeout){
					JNfxLog.ERROR("checking time out, and throw TIME OUT exception", "FrumonDialog._constructFrumonVO()");
					throw new FrumonUpdateStatusException(9);					
				}
			}else{
				_startTime = System.currentTimeMillis();				
			}
		}else{
			_startTime = Long.MAX_VALUE;
		}
	}
	
	/**
	 * Every second, the timer either starts a fetch and resets the counter, or advances local
	 * times and redraws under _synLock. On a fetch tick no local redraw happens;
	 * FrumonWorker.finished redraws instead.
	 */
	private void _timedTask(){
		AbstractAction timedAction = new AbstractAction(){

			@Override
			public void actionPerformed(ActionEvent e) {
				if(_ticker >= _tickToReadFrumon){
					if(_frumonTask == null || !_frumonTask.isAlive()){
						_frumonTask = new FrumonWorker();
						_frumonTask.start();
					}
					_ticker = 0;
				}else{
					synchronized(_synLock){
						_updateLocalFrumonVO();
						_updateGuis();
						_ticker ++;				
					}
				}
				
			}		
		};
		_timer = new Timer(GUI_UPDATE_PERIOD_IN_MILLISEC, timedAction);
		_timer.start();	
	}
	
	/**
	 * Adds one timer period to the run's elapsed time and to every LCC's elapsed time for each SP,
	 * so the display keeps counting between fetches. Skipped until a snapshot exists.
	 */
	private void _updateLocalFrumonVO(){
		if(_frumon == null) return;
		_frumon.increaseElapsedTime(GUI_UPDATE_PERIOD_IN_MILLISEC);
		List daeUpdateList = _frumon.getDaeUpdateVOList();
		for(int i=0,daeNum=daeUpdateList.size();i<daeNum;i++){
			DAEUpdateVO daeVO = (DAEUpdateVO)daeUpdateList.get(i);
			Iterator itr = daeVO.getLCCUpdateInfoMap().keySet().iterator();
			while(itr.hasNext()){
				int lccIndex = ((Integer)itr.next()).intValue();
				for(int spSeq = 0;spSeq<_frumon.getSpAmount();spSeq++){
					daeVO.getLccUpdateInfo(spSeq, lccIndex).increaseElapsedTime(
							GUI_UPDATE_PERIOD_IN_MILLISEC);						
				}
			}
		}
	}

	
	/**
	 * Runs _constructFrumonVO in construct, then redraws in finished only while the panel is on
	 * screen, avoiding work for a hidden view.
	 */
	class FrumonWorker extends SwingWorker{
		
		public Object construct(){
			_constructFrumonVO();
			return null;			
		}
		
		public void finished(){
			if(_mainPanel.isShowing()){
				synchronized(_synLock){
					_updateGuis();		
				}
			}
		}		
	}
	
	/**
	 * The dialog button callbacks do nothing; the panel has no editable state to apply or discard.
	 */
	@Override
	public void apply() {
	}

	@Override
	public void cancel() {
	}

	@Override
	public void customButton(String s) {
	}

	@Override
	public void ok() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void setTabbedDialog(FxTabbedDialogView arg0) {
	}
	

	
}
