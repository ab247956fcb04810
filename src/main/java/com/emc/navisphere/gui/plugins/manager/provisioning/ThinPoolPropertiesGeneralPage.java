/*
 * Swing panel for the general page of a thin pool property dialog. It shows an editable name and
 * description, the read-only ID, state, RAID and disk type, the active operation with its
 * progress, and physical and virtual capacity figures. setObject must bind a pool and subsystem
 * before anything is filled in. setAPIs must also run before populateData, or the virtual-capacity
 * labels show the initial zeros instead of fetched figures. Key releases in the two text fields
 * mark the page dirty, and the dirty-check, validation and confirmation methods then work from
 * those flags. Background reads run on FxCoreSwingWorker, and most label updates happen in done().
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceAuto;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as ActionListener for the Refresh button and as KeyListener for the name and description
 * fields. All three registrations are made in _addControlAdapters and removed again in cleanUp.
 */
public class ThinPoolPropertiesGeneralPage extends JPanel implements ActionListener, KeyListener{

	private JPanel _panelMain = new JPanel();
	private JPanel _panelProp = new JPanel();
	private JPanel _panelPropDesc = new JPanel();
	private JPanel _panelPropDescLabels = new JPanel();
	private JPanel _panelPropDescData = new JPanel();
	protected JLabel jLabelPoolNameLbl = new JLabel();
	protected JTextField jTextPoolName = new JTextField();
	protected JLabel jLabelPoolDescrLbl = new JLabel();
	protected JTextArea jTextPoolDescr = new JTextArea();
	private JPanel _panelPropOther = new JPanel();
	private JPanel _panelPropOtherTop = new JPanel();
	private JPanel _panelPropOtherTopLeft = new JPanel();
	private JPanel _panelPropOtherTopLeftLabels = new JPanel();
	protected JLabel jLabelPoolIDLbl = new JLabel(); 
	protected JLabel jLabelPoolStateLbl = new JLabel();
	private JPanel _panelPropOtherTopLeftData = new JPanel();
	protected JLabel jLabelPoolID = new JLabel();
	protected JLabel jLabelPoolState = new JLabel();
	private JPanel _panelPropOtherTopRight = new JPanel();
	private JPanel _panelPropOtherTopRightLabels = new JPanel();
	protected JLabel jLabelRaidTypeLbl = new JLabel();
	protected JLabel jLabelDiskTypeLbl = new JLabel();
	private JPanel _panelPropOtherTopRightData = new JPanel();
	protected JLabel jLabelRaidType = new JLabel();
	protected JLabel jLabelDiskType = new JLabel();
	private JPanel _panelPropOtherBottom = new JPanel();
	protected JLabel jLabelPoolStatusLbl = new JLabel();
	protected JTextArea jLabelPoolStatus = new JTextArea();
	private JPanel _panelOpMain = new JPanel();
	protected TitledBorder opMainTitledBorder;
	private JPanel _panelOpMainTop = new JPanel();
	private JPanel _panelOpProgress = new JPanel();
	private JPanel _panelOpProgressLabel = new JPanel();
	protected JLabel jLabelOperationLbl = new JLabel();
	protected JLabel jLabelOperationStateLbl = new JLabel();
	protected JLabel jLabelRebalancingLbl = new JLabel();
	protected JLabel jLabelRebalancingData = new JLabel();
	private JPanel _panelOpProgressData = new JPanel();
	protected JLabel jLabelOperation = new JLabel();
	protected JTextArea jLabelOperationState = new JTextArea();
	private JPanel _panelOpProgressOther = new JPanel();
	private JPanel _panelOpRefresh = new JPanel();
	protected JButton jButtonRefresh = new JButton();
	private JPanel _panelCapMainTop = new JPanel();
	private JPanel _panelCapMain = new JPanel();
	private JPanel _panelCap1 = new JPanel();
	private JPanel _panelCap1Labels = new JPanel();
	private JPanel _panelCap1Data = new JPanel();
	protected JLabel jLabelPercentFullLbl = new JLabel();
	protected JLabel jLabelPercentFull = new JLabel();
	protected JLabel jLabelSharedCapLbl = new JLabel();
	protected JLabel jLabelSharedCap = new JLabel();
	protected JLabel jLabelTotalCapLbl = new JLabel();
	protected JLabel jLabelTotalCap = new JLabel();	
	protected JLabel jLabelFreeCapLbl = new JLabel();
	protected JLabel jLabelFreeCap = new JLabel();
	protected JLabel jLabelTotalAllocLbl = new JLabel();
	protected JLabel jLabelTotalAlloc = new JLabel();
	protected JLabel jLabelSnapshotAllocLbl = new JLabel();
	protected JLabel jLabelSnapshotAlloc = new JLabel();	
	private JPanel _panelCap2 = new JPanel();
	private JPanel _panelCap2Labels = new JPanel();
	private JPanel _panelCap2Data = new JPanel();
	protected JLabel jLabelOversubCapLbl = new JLabel();
	protected JLabel jLabelOversubCap = new JLabel();
	protected JLabel jLabelPercentSubLbl = new JLabel();
	protected JLabel jLabelPercentSub = new JLabel();
	protected JLabel jLabelSubCapLbl = new JLabel();
	protected JLabel jLabelSubCap = new JLabel();	
	protected JLabel jLabelSnapshotSubLbl = new JLabel();
	protected JLabel jLabelSnapshotSub = new JLabel(); 
	private ThinPoolPropertyDialog _parentDiag = null;
	private JNaviProvision_ThinPool _wThinPool = null;
	private JEV_SPSubsystem _parentSubsystem = null;
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = null;
	private AutoTieringHelper _atHelper = new AutoTieringHelper();
	/**
	 * This is the baseline that the dirty check and the validation code compare the trimmed field
	 * text against. When the read fails it holds the localized unavailable string instead.
	 */
	private String _strPoolName = null;		// original name
	private String _strPoolDescr = null;	// original description 	
	/**
	 * Cached by setAPIs and read by _populateVirtualCapacity. The value -1.0 marks a failed read,
	 * and the field stays at 0.0 until setAPIs runs.
	 */
	private double _percentSub = Double.valueOf(0.0);
	/**
	 * Cached subscribed capacity. The value -1 marks a failed read and shows the unavailable text.
	 */
	private long _subscribedCap = 0;
	/**
	 * Cached oversubscribed capacity. -1 shows unavailable, 0 disables the oversubscribed row, and
	 * any other value is formatted as a capacity.
	 */
	private long _overSubCap = 0;	
	private boolean _bPoolRebalancing = false;
	/**
	 * Holds -1 until a rebalancing task has been evaluated. A negative result is clamped to 0
	 * before it is displayed.
	 */
	private long _rebalancePercentComplete = -1;	
	/**
	 * Only ever set to true, in populateData, when the advanced snaps feature reports itself
	 * enabled. While false, both snapshot rows are hidden.
	 */
	private boolean _bAdvancedSnapEnabled = false;
	/**
	 * Set by keyReleased and cleared by resetDirtyPage. While true, updateGeneralPage refuses to
	 * refresh, so typed text is not overwritten.
	 */
	private boolean _bIsPageDirty = false;
	/**
	 * Set at the end of populateData. updateGeneralPage is a no-op until then.
	 */
	private boolean _bInitialized = false;	
	/**
	 * Per-field modified flag. It decides whether the name is validated and whether it appears in
	 * the confirmation text.
	 */
	private boolean _bPoolNameMod = false;
	private boolean _bPoolDescrMod = false;
	/**
	 * Computed by updateDedupSupport. When true and the pool has deduplicated LUs, both snapshot
	 * capacity rows show not-available text instead of a figure.
	 */
	protected boolean _isDedupSupported = false;

	/**
	 * Variant that takes the resource manager directly. An exception while building the UI is
	 * logged only if onInit had already created the logger; otherwise it is dropped.
	 */
	public ThinPoolPropertiesGeneralPage(ThinPoolPropertyDialog dialog, JNfxResourceManager resourceManager) 
	{
	   _parentDiag = dialog;
	   _rscMgr = resourceManager;
	   try {
		jbInit();
	} catch (Exception e) {
 		if (_logger != null) {
		   _logger.exception(e);
        }
	}
	}
	
	/**
	 * Takes the resource manager from the dialog. The dialog and its rscMgr must therefore be set
	 * before construction, because onInit reads localized strings immediately.
	 */
	public ThinPoolPropertiesGeneralPage(ThinPoolPropertyDialog dialog) 
	{
	   _parentDiag = dialog;
	   _rscMgr = _parentDiag.rscMgr;
	   try {
		      jbInit();
		   } catch (Exception e) {
		 		if (_logger != null) {
				   _logger.exception(e);
		        }
		   }
	}
	
	/**
	 * Builds the whole component tree by delegating to onInit.
	 */
	public void jbInit() throws Exception {
        onInit();
    }
    
    /**
     * Creates the logger first so later steps can log failures. It then builds the titled borders,
     * configures the layouts, sets the localized texts, assembles the nested panel tree and
     * registers the listeners last. Labels and values are added in the same order to parallel
     * label and data panels, so each value sits beside its caption.
     */
    public void onInit() throws Exception { 
    	
    	FxCoreLogManager manager = FxCoreLogManager.getInstance();
    	_logger = manager.getCoreLogger(this.getClass().getName());
    	
    	// Zero-thickness line border for the outermost panel.
    	Border border = BorderFactory.createLineBorder(null, 0);
    	// Each titled section combines an etched border with an empty border whose top inset is
    	// -5. The negative inset pulls the section contents up toward the title.
    	CompoundBorder compBorder = BorderFactory.createCompoundBorder(
                new TitledBorder(
                    BorderFactory.createEtchedBorder(
                        Color.white, new Color(148, 145, 140)),
                            _rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES")),
                                BorderFactory.createEmptyBorder(-5, 0, 0, 0));
    	CompoundBorder compBorderCapLeft = BorderFactory.createCompoundBorder(
                new TitledBorder(
                    BorderFactory.createEtchedBorder(
                        Color.white, new Color(148, 145, 140)),
                            _rscMgr.getString("THINPOOL_STR_GENERAL_PHYSICAL_CAPACITY")),
                                BorderFactory.createEmptyBorder(-5, 0, 0, 0));
    	CompoundBorder compBorderCapRight = BorderFactory.createCompoundBorder(
                new TitledBorder(
                    BorderFactory.createEtchedBorder(
                        Color.white, new Color(148, 145, 140)),
                            _rscMgr.getString("THINPOOL_STR_GENERAL_VIRTUAL_CAPACITY")),
                                BorderFactory.createEmptyBorder(-5, 0, 0, 0));
    	// The operation section's titled border is kept in a field. _setEnablersForOperationStat
    	// uses it to switch the title colour between black and gray.
    	opMainTitledBorder = new TitledBorder(
                    BorderFactory.createEtchedBorder(
                        Color.white, new Color(148, 145, 140)),
                            _rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_OPERATION_IN_PROGRESS"));
    	CompoundBorder compBorderOp = BorderFactory.createCompoundBorder(
   			 opMainTitledBorder,
            BorderFactory.createEmptyBorder(-5, 0, 0, 0));
    	
		this.setLayout(new BorderLayout());
		
		_panelMain.setLayout(new BorderLayout());
		_panelMain.setBorder(border);
		
		_panelProp.setBorder(compBorder);
		_panelProp.setLayout(new BorderLayout(5,10));
		_panelPropOther.setLayout(new BorderLayout(5, 10));
		_panelPropOtherTop.setLayout(new GridLayout(1,2,5,5));
		_panelPropOtherTopLeft.setLayout(new BorderLayout(5,10));
		_panelPropOtherTopLeftLabels.setLayout(new GridLayout(2,1,5,5));
		_panelPropOtherTopLeftData.setLayout(new GridLayout(2,1,5,5));
		_panelPropOtherTopRight.setLayout(new BorderLayout(5,10));
		_panelPropOtherTopRightLabels.setLayout(new GridLayout(2,1,5,5));
		_panelPropOtherTopRightData.setLayout(new GridLayout(2,1,5,5));
		_panelPropOtherBottom.setLayout(new BorderLayout(5,10));
		jLabelPoolStatusLbl.setVerticalAlignment(SwingConstants.TOP);
		jLabelOperationStateLbl.setVerticalAlignment(SwingConstants.TOP);		
		_panelOpMain.setBorder(compBorderOp);	
		_panelOpMain.setLayout(new BorderLayout(5,10));		
		_panelOpMainTop.setLayout(new GridLayout(1,2,5,5));
		_panelOpProgress.setLayout(new BorderLayout(5,10));
		_panelOpProgressLabel.setLayout(new GridLayout(3,1,5,5));
		_panelOpProgressData.setLayout(new GridLayout(3,1,5,5));
		_panelOpProgressOther.setLayout(new BorderLayout(5,10));
		_panelOpRefresh.setLayout(new BorderLayout(5,10));
		_panelCapMainTop.setLayout(new BorderLayout(5,10));
		_panelCapMain.setLayout(new GridLayout(1,2));
		_panelCap1.setLayout(new BorderLayout(5,10));
		_panelCap1Labels.setLayout(new GridLayout(6,1,5,5));
		_panelCap1Data.setLayout(new GridLayout(6,1,5,5));	
		_panelCap2.setLayout(new BorderLayout(5,10));
		_panelCap2Labels.setLayout(new GridLayout(6,1,5,5));
		_panelCap2Data.setLayout(new GridLayout(6,1,5,5));
		
		_panelCap1.setBorder(compBorderCapLeft);
		jLabelPercentFull.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelTotalAlloc.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSharedCap.setHorizontalAlignment(SwingConstants.RIGHT);	
		jLabelFreeCap.setHorizontalAlignment(SwingConstants.RIGHT);	
		jLabelSnapshotAlloc.setHorizontalAlignment(SwingConstants.RIGHT);	
		_panelCap2.setBorder(compBorderCapRight);
		jLabelPercentSub.setHorizontalAlignment(SwingConstants.RIGHT);	
		jLabelSubCap.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelOversubCap.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelSnapshotSub.setHorizontalAlignment(SwingConstants.RIGHT);
		
		jLabelPoolNameLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_NAME"));
		jLabelPoolDescrLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_DESCRIPTION"));
		jLabelPoolIDLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_ID"));
		jLabelRaidTypeLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_RAID_TYPE"));
		jLabelDiskTypeLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_DISK_TYPE"));
		jLabelPoolStateLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_STATE"));
		jLabelPoolStatusLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_STATE_DETAILS"));
		jLabelOperationLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_OPERATION"));
		jLabelOperationStateLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_OPERATION_STATE"));
		// The mnemonic is the first character of its localized resource string.
		jButtonRefresh.setMnemonic(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_OPERATION_REFRESH_BUTTON_MNEMONIC").charAt(0));
		jButtonRefresh.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PROPERTIES_OPERATION_REFRESH_BUTTON"));
		jLabelSharedCapLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_SHARED"));
		jLabelTotalAllocLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_DATA_ALLOC"));
		jLabelOversubCapLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_OVERSUB"));
		jLabelFreeCapLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_FREE"));
		jLabelSnapshotAllocLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_SNAPSHOT_ALLOC"));
		jLabelPercentFullLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PERCENT_FULL"));
		jLabelPercentSubLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_PERCENT_SUB"));
		jLabelSubCapLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_SUB"));
		jLabelSnapshotSubLbl.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_CAPACITY_SNAPSHOT_SUB"));	
		// The description editor shows two wrapped rows inside a scroll pane and uses this panel's
		// font rather than the text area default.
		jTextPoolDescr.setRows(2);
		jTextPoolDescr.setLineWrap(true);
		jTextPoolDescr.setWrapStyleWord(true);	
		jTextPoolDescr.setFont(this.getFont());
		jTextPoolDescr.setEditable(true);
		JScrollPane jScrollPaneDescr = new JScrollPane(jTextPoolDescr); 	
		// The status and operation-state areas are read-only and transparent, so they look like
		// labels but still wrap long text onto several lines.
		jLabelPoolStatus.setLineWrap(true);
		jLabelPoolStatus.setWrapStyleWord(true);
		jLabelPoolStatus.setFont(this.getFont());
		jLabelPoolStatus.setEditable(false);
		jLabelPoolStatus.setOpaque(false);
		jLabelOperationState.setLineWrap(true);
		jLabelOperationState.setWrapStyleWord(true);
		jLabelOperationState.setFont(this.getFont());
		jLabelOperationState.setEditable(false);
		jLabelOperationState.setOpaque(false);	
		
		this.add(_panelMain);

		// general properties
		_panelMain.add(_panelProp, BorderLayout.NORTH);	
		
		// Captions are stacked vertically on the west with BoxLayout, and the name field and
		// description scroll pane are stacked in the center.
		_panelPropDesc.setLayout(new BorderLayout(5, 5));
		_panelPropDescLabels.setLayout(new BoxLayout(_panelPropDescLabels,BoxLayout.Y_AXIS));
		_panelPropDescData.setLayout(new BoxLayout(_panelPropDescData,BoxLayout.Y_AXIS));      
		_panelPropDesc.add(_panelPropDescLabels, BorderLayout.WEST);
		_panelPropDescLabels.add(jLabelPoolNameLbl);
		_panelPropDescLabels.add(jLabelPoolDescrLbl);
		_panelPropDesc.add(_panelPropDescData, BorderLayout.CENTER);
		_panelPropDescData.add(jTextPoolName);	
		_panelPropDescData.add(jScrollPaneDescr);
		
		_panelProp.add(_panelPropDesc, BorderLayout.NORTH);	
		_panelProp.add(_panelPropOther, BorderLayout.CENTER);	
		
		// A 1x2 grid holds ID and state on the left and RAID and disk type on the right.
		_panelPropOther.add(_panelPropOtherTop, BorderLayout.NORTH);	
		_panelPropOtherTop.add(_panelPropOtherTopLeft);	
		_panelPropOtherTopLeft.add(_panelPropOtherTopLeftLabels, BorderLayout.WEST);
		_panelPropOtherTopLeftLabels.add(jLabelPoolIDLbl);
		_panelPropOtherTopLeftLabels.add(jLabelPoolStateLbl);
		_panelPropOtherTopLeft.add(_panelPropOtherTopLeftData, BorderLayout.CENTER);
		_panelPropOtherTopLeftData.add(jLabelPoolID);
		_panelPropOtherTopLeftData.add(jLabelPoolState);
		
		_panelPropOtherTop.add(_panelPropOtherTopRight);	
		_panelPropOtherTopRight.add(_panelPropOtherTopRightLabels, BorderLayout.WEST);
		_panelPropOtherTopRightLabels.add(jLabelRaidTypeLbl);
		_panelPropOtherTopRightLabels.add(jLabelDiskTypeLbl);
		_panelPropOtherTopRight.add(_panelPropOtherTopRightData, BorderLayout.CENTER);
		_panelPropOtherTopRightData.add(jLabelRaidType);
		_panelPropOtherTopRightData.add(jLabelDiskType);
		
		// The state details sit in the center so a long wrapped status can grow vertically.
		_panelPropOther.add(_panelPropOtherBottom, BorderLayout.CENTER);
		_panelPropOtherBottom.add(jLabelPoolStatusLbl, BorderLayout.WEST);
		_panelPropOtherBottom.add(jLabelPoolStatus, BorderLayout.CENTER);
		       
		// operation in progress
		_panelProp.add(_panelOpMain, BorderLayout.SOUTH);
		// The operation section pairs three caption rows (operation, state, rebalancing) with
		// three value rows, and pins the Refresh button to the east edge at the bottom.
		_panelOpMain.add(_panelOpMainTop, BorderLayout.NORTH);	
		_panelOpMainTop.add(_panelOpProgress);	
		_panelOpProgress.add(_panelOpProgressLabel, BorderLayout.WEST);
		_panelOpProgressLabel.add(jLabelOperationLbl);
		_panelOpProgressLabel.add(jLabelOperationStateLbl);
		_panelOpProgressLabel.add(jLabelRebalancingLbl);
		_panelOpProgress.add(_panelOpProgressData, BorderLayout.CENTER);
		_panelOpProgressData.add(jLabelOperation);
		_panelOpProgressData.add(jLabelOperationState);
		_panelOpProgressData.add(jLabelRebalancingData);
		_panelOpProgress.add(_panelOpProgressOther, BorderLayout.EAST);
		_panelOpProgressOther.add(_panelOpRefresh, BorderLayout.SOUTH);
		_panelOpRefresh.add(jButtonRefresh, BorderLayout.EAST);	
		
		// capacity - left side
		_panelMain.add(_panelCapMainTop, BorderLayout.CENTER);
		// Capacities sit at the north of the center area so they keep their preferred height. A
		// 1x2 grid places the physical section on the left and the virtual section on the right.
		_panelCapMainTop.add(_panelCapMain, BorderLayout.NORTH);
		_panelCapMain.add(_panelCap1);
		_panelCap1.add(_panelCap1Labels, BorderLayout.WEST);
		_panelCap1Labels.add(jLabelSharedCapLbl);	
		_panelCap1Labels.add(jLabelFreeCapLbl);
		_panelCap1Labels.add(jLabelPercentFullLbl);
		_panelCap1Labels.add(jLabelTotalAllocLbl);
		_panelCap1Labels.add(jLabelSnapshotAllocLbl);
		_panelCap1.add(_panelCap1Data, BorderLayout.CENTER);
		_panelCap1Data.add(jLabelSharedCap);
		_panelCap1Data.add(jLabelFreeCap);
		_panelCap1Data.add(jLabelPercentFull);
		_panelCap1Data.add(jLabelTotalAlloc);
		_panelCap1Data.add(jLabelSnapshotAlloc);		
		
		// capacity - right side
		_panelCapMain.add(_panelCap2);
		_panelCap2.add(_panelCap2Labels, BorderLayout.WEST);	
		_panelCap2Labels.add(jLabelSubCapLbl);
		_panelCap2Labels.add(jLabelSnapshotSubLbl);
		_panelCap2Labels.add(jLabelPercentSubLbl);
		_panelCap2Labels.add(jLabelOversubCapLbl);
		_panelCap2.add(_panelCap2Data, BorderLayout.CENTER);
		_panelCap2Data.add(jLabelSubCap);
		_panelCap2Data.add(jLabelSnapshotSub);
		_panelCap2Data.add(jLabelPercentSub);
		_panelCap2Data.add(jLabelOversubCap);
	      
		// Listeners are attached only after all components exist.
		_addControlAdapters();
  
    }
    
	/**
	 * Registers this page on the two editable fields and the Refresh button, and starts with the
	 * button enabled.
	 */
	private void _addControlAdapters() {
		
		jTextPoolName.addKeyListener(this);
		jTextPoolDescr.addKeyListener(this);
		jButtonRefresh.addActionListener(this);
		jButtonRefresh.setEnabled(true);
	}
  
	/**
	 * Handles only the Refresh button, and only when the dialog reports it can process listeners.
	 * The worker sets the wait cursor, disables the button, re-reads the operation properties and
	 * rechecks rebalancing. Its done() then repaints the operation labels and restores the button
	 * and the cursor.
	 */
	public void actionPerformed(ActionEvent e) {
	
		 if (_parentDiag.canProcessListener() && e.getSource() == jButtonRefresh)
	     {  
	    	FxCoreSwingWorker worker = new FxCoreSwingWorker() { 
	    		 public Object doInBackground() {
	        		   _parentDiag.setWaitCursor(true);
	        	       jButtonRefresh.setEnabled(false);
	        	       // Only these four properties are re-fetched: the three the operation labels
	        	       // use, plus the deduplicated-LU count. Other labels keep their current
	        	       // values.
	        	       _wThinPool.refreshProperties(new String[] {"activeOperation", 
	        	    		"operationState", 
	        	    		"percentOfComplete",
	        	    		"numberOfDeduplicatedLUs"});  
	        	       // May write rebalancing progress into the operation label. done() then
	        	       // reruns _populateOperationStat, which can replace that text.
	        	       _checkIfPoolIsRebalancing();  			 
	        	       return null;
	           }

	           // Runs after doInBackground finishes. The button is re-enabled here whether or not
	           // rebalancing was found.
	           public void done() {
	       			// update user interface on the event-dispatching thread
	        	   _populateOperationStat();   	
	        	   jButtonRefresh.setEnabled(true);
	        	   _parentDiag.setWaitCursor(false);    
	           }
	    	 };
	    	 worker.execute();      
	     }

	}

	/**
	 * Binds the pool and subsystem and recomputes dedup support. The populate methods read both
	 * fields directly, so this call has to come first.
	 */
	public void setObject(JNaviProvision_ThinPool pool, JEV_SPSubsystem subsystem) {
		
		_wThinPool = pool;	
		_parentSubsystem = subsystem;
		updateDedupSupport();
	}

	/**
	 * Dedup counts as supported only when the Rockies version check (called with null) passes and
	 * the subsystem's thin feature reports deduplication enabled. With no subsystem or no thin
	 * feature the flag keeps its previous value, and on an exception it is only logged.
	 */
	protected void updateDedupSupport()
	{
		try {
			if (_parentSubsystem != null) {
				JNaviProvision_ThinFeature thinFeature = _parentSubsystem.getThinFeature();
				if (thinFeature != null) {
					_isDedupSupported = _versionManager.IsCimomAtLeastRockiesVersion(null) &&
							thinFeature.IsDeduplicationEnabled();
				}
			}
		} catch (Exception ex) {
			_logger.log(FxCoreLevel.ERROR, ex.getMessage(), ex);	
		}
	}

	/**
	 * Fetches the three subscription figures into fields without touching any label.
	 * updateGeneralPage runs this on a worker thread and paints the results afterwards in done().
	 */
	public void setAPIs() {
   	
		_setPercentSubscribed();   
		_setSubscribedCapacity();
		_setOversubscribedCapacity();
   	
	}

	/**
	 * On failure, -1.0 is stored; that is the sentinel _populateVirtualCapacity checks for to show
	 * unavailable.
	 */
	private void _setPercentSubscribed() {
		
		try {
		  _percentSub = _wThinPool.getPercentSubscribed();
		} catch (Exception e) { 
		 _logger.exception(e);
		_percentSub = -1.0;
		}
	}
  	
	/**
	 * On failure, -1 is stored so the subscribed row shows the unavailable text.
	 */
	private void _setSubscribedCapacity() {
		
		try {
			_subscribedCap = _wThinPool.getTotalSubscribedCapacity();
		} catch (Exception e) { 
		 _logger.exception(e);
		_subscribedCap = -1;
		}
	}

	/**
	 * On failure, -1 is stored. A real result of 0 is a separate case that greys out the row.
	 */
	private void _setOversubscribedCapacity() {

		try {
			_overSubCap = _wThinPool.getOversubscribedCapacity();
		} catch (Exception e) { 
			_logger.exception(e);
		    _overSubCap = -1;
		}
	}

	/**
	 * First decides whether advanced snaps is enabled, but only on subsystems that pass the Dorado
	 * check. The capacity methods that follow need that flag to show or hide the snapshot rows.
	 * Then it fills every section in turn and marks the page initialized, which unlocks
	 * updateGeneralPage.
	 */
	protected void populateData() {
		
			if ((_parentSubsystem != null) && 
					(_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()))) {
				try {
					// The feature is looked up by name in the cache for the currently selected
					// subsystem scope, not through _parentSubsystem.
					INaviObject autoTier = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
	 	            		NaviScope.getSelectedSubsystemScope(), 
	 	           			"EMC_UEM_AdvancedSnapsBLService");
		
					if ((autoTier != null)) {
				    	// The factory result is cast to the Auto wrapper. A failed cast or call is
				    	// caught below and leaves the flag false.
				    	JEMC_UEM_AdvancedSnapsBLServiceAuto advancedSnap = (JEMC_UEM_AdvancedSnapsBLServiceAuto) JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(autoTier); 
				    	if (advancedSnap.IsEnabled()) {
				    		_bAdvancedSnapEnabled = true;
				    	}
					} 
				}catch (Exception ex) {
					// Logs through a logger looked up for this object rather than through the
					// _logger field.
					FxCoreLogManager.getCoreLogger(this).exception(ex);
				}
			}
		
		// Order matters: the capacity methods read _bAdvancedSnapEnabled, which was settled above.
		_populateProperties();
		_populateOperationStat();
		_populateCapacities();
		_populateVirtualCapacity();
		
		_bInitialized = true;
	}
	
	/**
	 * Each value is read in its own try block. A failing read puts unavailable or invalid text on
	 * that one label and leaves the others intact.
	 */
	private void _populateProperties() {
	
		_populatePoolNameAndDescription();
			
		try {
        	// A failed ID read shows the unavailable text.
        	jLabelPoolID.setText(String.valueOf(_wThinPool.ThinPoolID()));
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelPoolID.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        
		try {
			// RAID type is taken from the raw property's localized display text. A missing
			// property shows the invalid-RAID text and logs an error rather than throwing.
			INaviProperty raidProperty = _wThinPool.getNaviObject().getPropertyByName("RAIDType");
			if (raidProperty != null) {
				String raidType = raidProperty.getDisplayBuilder().getLocalizedText();
				jLabelRaidType.setText(raidType);
			} else {
				jLabelRaidType.setText(_rscMgr.getString("THINPOOL_STR_RAID_INVALID"));
				_logger.error("Thin pool returns null for RAIDType property");
			}
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelRaidType.setText(_rscMgr.getString("THINPOOL_STR_RAID_INVALID"));
        }	
        
		_populateDiskType();
		_populateStateAndStatus();
	}
	
	/**
	 * Saves the pool's name and description as the baseline for the dirty and validation checks,
	 * then copies them into the editors. After a failed read the baseline is the unavailable
	 * string, so an untouched field still compares equal to it.
	 */
	private void _populatePoolNameAndDescription() {
		
		try {
        	_strPoolName = _wThinPool.niceName();
        } catch (Exception e) { 
        	_logger.exception(e);
        	_strPoolName = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
        }
        try {
        	_strPoolDescr = _wThinPool.poolDescription();
        } catch (Exception e) { 
        	_logger.exception(e);
        	_strPoolDescr = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
        }
        
        // Calling setText fires no key events, so filling the fields here never marks the page
        // dirty; only keyReleased does.
        jTextPoolName.setText(_strPoolName);
        jTextPoolDescr.setText(_strPoolDescr);		
        
	}
	
	private void _populateDiskType() {

		try {
			// Disk types are rendered from the pool's drive type list by DiskUtils.
			jLabelDiskType.setText(DiskUtils.getDriveTypesAsString(_wThinPool.driveTypeList()));
      	} catch (Exception e) { 
      		_logger.exception(e);
        	jLabelDiskType.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
      	}
		
	}	
	
	/**
	 * Three outcomes for the status string. Exactly "0x0" disables the details caption and clears
	 * the text. Any other non-null string enables the caption and shows the string. Null shows
	 * unavailable. An exception anywhere shows unavailable for both state and details.
	 */
	private void _populateStateAndStatus() {
      	
		String ret = null;
		
      	try {
       	  
      		jLabelPoolState.setText(_wThinPool.getPoolStateAsString());
          
      		ret = _wThinPool.getPoolStatusAsString();
      		if (ret != null) {
                 // Exact string comparison: "0x0" with any other spacing or case is displayed as
                 // ordinary details.
                 if (ret.compareTo("0x0") == 0) {
                	 jLabelPoolStatusLbl.setEnabled(false);
            		 jLabelPoolStatus.setText(null);
                  } else {	       
                	  jLabelPoolStatusLbl.setEnabled(true);
             		  jLabelPoolStatus.setText(ret);
                  }
            } else {
                jLabelPoolStatus.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
            }
         } catch (Exception e) { 
        	 _logger.exception(e);
             jLabelPoolState.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
             jLabelPoolStatus.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
      					
	}
	
	/**
	 * Reads the operation text, percent complete and operation state, each with its own fallback
	 * (null, -1, null). The outcome then depends on the operation text: missing, equal to the
	 * localized ready string, or anything else. Each outcome sets the section's enabled look and
	 * fills its labels differently.
	 */
	private void _populateOperationStat() {

		String activeOp = null;
		String opState = null;
		long percentOfComplete = -1;

           try {
              activeOp = _wThinPool.getActiveOperationAsString();
           } catch (Exception e) { 
     		 _logger.exception(e);
              activeOp = null;
           }
               
           try {
              percentOfComplete = _wThinPool.percentOfComplete();
           } catch (Exception e) { 
     		 _logger.exception(e);
              percentOfComplete = -1L;
           }
       
           try {
               opState = _wThinPool.getActiveOperationStateAsString();
           } catch (Exception e) { 
      		 _logger.exception(e);
               opState = null;
           }
           	  
         // Without operation text the section stays enabled and shows unavailable. The operation
         // state label is left as it was.
         if (activeOp == null) {
        	 _setEnablersForOperationStat(true);
             jLabelOperation.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE")); 
             _logger.error("Could not set Active Operation");
         } else {  
 
        	 // Exact match against the localized ready text. This greys the section (including
        	 // Refresh), clears both labels and starts a background rebalancing check.
        	 if (activeOp.compareTo(_rscMgr.getString("THINPOOL_STR_ACTIVE_OPERATION_READY")) == 0) {
            	 _setEnablersForOperationStat(false);						
            	 jLabelOperation.setText(null);				        	 
            	 jLabelOperationState.setText(null);

            	 // The rebalancing check runs off the event thread. Its done() is empty, so the
            	 // only UI changes are those _checkIfPoolIsRebalancing makes itself.
            	 FxCoreSwingWorker worker = new FxCoreSwingWorker() { 
            		 public Object doInBackground() {					        	    		  
            	       _checkIfPoolIsRebalancing();  
            	       return null;
            	     }

            		 public void done() {
            		 }
            	 };
            	 worker.execute();

        	 } else {					        	 
            	 _setEnablersForOperationStat(true);						
            	 // A missing percent (-1) is displayed as 0.
            	 if (percentOfComplete == -1) {
            		 percentOfComplete = 0;
            	 }
            	 // activeOp itself is the MessageFormat pattern and the percent fills argument
            	 // {0}. For example, 37 becomes the string "37" in that slot; passing a String
            	 // keeps MessageFormat from applying number formatting.
            	 jLabelOperation.setText(MessageFormat.format(activeOp, String.valueOf(percentOfComplete)));						        	 
        		 if (opState == null) {
        			 jLabelOperationState.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        		 } else {
        			 jLabelOperationState.setText(opState);						        			 
        		 }
        	 }
         }

	}	
	
	/**
	 * Returns at once, leaving the flag and percent unchanged, when the subsystem fails the Dorado
	 * check. Otherwise it resets the flag and inspects the pool's auto-tiering tasks. If the first
	 * task is a rebalancing task, it records the flag and percent and, below 100, shows the
	 * progress.
	 */
	private void _checkIfPoolIsRebalancing() {
	
		boolean tieringNotDetected = false;
		
		// auto-tiering is only checked on Dorado or later
		tieringNotDetected = (_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()) ? false : true);
		// This early return happens before the reset, so earlier values of _bPoolRebalancing and
		// _rebalancePercentComplete survive.
		if (tieringNotDetected == true) {
			return;
		}
		
		_bPoolRebalancing = false;	// reset
		// Only task[0] is considered; any later tasks in the array are ignored.
		JNaviAutoTiering_Task[] task =  _wThinPool.NaviStorage_HasAutoTieringTask(null);
		if (task != null && task.length > 0) {
			if (task[0] != null && _atHelper.isRebalancingTypeTask(task[0])) {
         		   _bPoolRebalancing = true;
        		   _rebalancePercentComplete = _atHelper.calculateRebalancePercentComplete(task[0], _wThinPool);
        		   // Under 100 the section is re-enabled and the rebalancing pattern receives the
        		   // percent: -5 is clamped to 0 and shows 0, 42 shows 42. At 100 or above the
        		   // flag is still set but no label changes.
        		   if (_rebalancePercentComplete < 100) {
        			   _setEnablersForOperationStat(true);	 
        			   if (_rebalancePercentComplete < 0) {
        				   _rebalancePercentComplete = 0;
        			   }
                	   String strProgress = _rscMgr.getString("THINPOOL_STR_ACTIVE_OPERATION_REBALANCING");
                	   jLabelOperation.setText(MessageFormat.format(strProgress, String.valueOf(_rebalancePercentComplete)));		        			  
        		   }
       		 }
		}
	}
	
	/**
	 * Switches the whole operation section at once: the border title colour (black or gray), both
	 * captions, both values and the Refresh button. In the ready state Refresh is therefore
	 * disabled.
	 */
	private void _setEnablersForOperationStat(boolean bEnable) {
		
		if (bEnable) {
			opMainTitledBorder.setTitleColor(Color.BLACK);
		} else {
			opMainTitledBorder.setTitleColor(Color.GRAY);
		}
		 
		jLabelOperationLbl.setEnabled(bEnable);
		jLabelOperation.setEnabled(bEnable);		
		jLabelOperationStateLbl.setEnabled(bEnable);
		jLabelOperationState.setEnabled(bEnable);
		jButtonRefresh.setEnabled(bEnable);
		
	}
	
	/**
	 * Fills the physical capacity section, using one try block per value so a single failure
	 * affects only its own label. Afterwards it shows or hides the snapshot-consumed row depending
	 * on the version and the feature flag.
	 */
	private void _populateCapacities() {
 
        // % full
		  
        try {
        	double percentFull = _wThinPool.getPercentFull();
        	// A percent of exactly -1.0 from the pool is treated as unknown and shows unavailable
        	// rather than a percentage.
        	if (percentFull == -1.0) {
            	jLabelPercentFull.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
            } else {
                // The percent pattern receives a Double, so MessageFormat applies its own number
                // formatting to it.
                jLabelPercentFull.setText(MessageFormat.format(_rscMgr.getString("THINPOOL_STR_PERCENT"),Double.valueOf(percentFull)));
            }
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelPercentFull.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        
        // shared capacity
        try {
        	// The label named shared capacity displays the pool's totalCapacity.
        	long capacity = _wThinPool.totalCapacity();
        	jLabelSharedCap.setText(JNfxConversions.formatCapacity(capacity, 2, true));
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelSharedCap.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        
        // total alloc'd
        try {
        	long capacity = _wThinPool.consumedCapacity();	
        	jLabelTotalAlloc.setText(JNfxConversions.formatCapacity(capacity, 2, true));
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelTotalAlloc.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        
        // free capacity
        try {
        	long capacity = _wThinPool.freeCapacity();
        	jLabelFreeCap.setText(JNfxConversions.formatCapacity(capacity, 2, true));
        } catch (Exception e) { 
        	_logger.exception(e);
            jLabelFreeCap.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        // The snapshot-consumed row stays visible only when the subsystem passes the Dorado check
        // and advanced snaps is enabled. Otherwise its caption and value are hidden, and nothing
        // in this class makes them visible again.
        if (_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject())) {
        	if (_bAdvancedSnapEnabled) {
            	 // snapshot consumed capacity
           		 try {
                    // With dedup supported and at least one deduplicated LU, not-available text
                    // replaces the secondary consumed figure.
                    if (_isDedupSupported && _wThinPool.numberOfDeduplicatedLUs() > 0) {
                        jLabelSnapshotAlloc.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_NOT_AVAILABLE"));
                    } else {
                        long capacity = _wThinPool.secondaryDataConsumedCapacity();
                        jLabelSnapshotAlloc.setText(JNfxConversions.formatCapacity(capacity, 2, true));
                    }
           		 } catch (Exception e) { 
           			 _logger.exception(e);
           			 jLabelSnapshotAlloc.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
           		 }
        	} else {
            	 // snapshot consumed invisible
        		jLabelSnapshotAllocLbl.setVisible(false);
        		jLabelSnapshotAlloc.setVisible(false);
        	}
        } else {
        	// snapshot consumed invisible
        	jLabelSnapshotAllocLbl.setVisible(false);
        	jLabelSnapshotAlloc.setVisible(false);
        }
	}

	/**
	 * Displays the subscription figures cached by setAPIs instead of asking the pool. It must
	 * follow setAPIs, because before that the fields read 0 and the page would show 0 percent and
	 * a disabled oversubscribed row.
	 */
	private void _populateVirtualCapacity() {
		
		// % subscribed       
		  
        if (_percentSub == -1.0) {
        	// -1.0 is the failure sentinel stored by _setPercentSubscribed.
        	jLabelPercentSub.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        } else {
      	  jLabelPercentSub.setText(MessageFormat.format(_rscMgr.getString("THINPOOL_STR_PERCENT"),Double.valueOf(_percentSub)));
        }
        
        // subscribed capacity
        
        if (_subscribedCap == -1) {
        	jLabelSubCap.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        } else {
        	jLabelSubCap.setText(JNfxConversions.formatCapacity(_subscribedCap, 2, true));
        }
        
        // oversubscribed capacity
        if (_overSubCap == -1) {
       		// The row is re-enabled explicitly in the -1 and positive cases because an earlier
       		// refresh that saw 0 may have disabled it.
       		jLabelOversubCapLbl.setEnabled(true);
      		jLabelOversubCap.setEnabled(true);      	 
      		jLabelOversubCap.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        } else if (_overSubCap == 0) {
        		jLabelOversubCapLbl.setEnabled(false);
        		jLabelOversubCap.setEnabled(false);      	
          		jLabelOversubCap.setText(null);    	        		  
          	} else {
        	    jLabelOversubCapLbl.setEnabled(true);
        		jLabelOversubCap.setEnabled(true);
        		jLabelOversubCap.setText(JNfxConversions.formatCapacity(_overSubCap, 2, true));
          	}
        
        // subscribed snapshot
        if (_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject())) {
        	// Follows the same version, feature-flag and dedup rules as the snapshot-consumed row,
        	// applied here to the secondary subscribed capacity.
        	if (_bAdvancedSnapEnabled) {
      		   		try {
                    if (_isDedupSupported && _wThinPool.numberOfDeduplicatedLUs() > 0) {
                        jLabelSnapshotSub.setText(_rscMgr.getString("THINPOOL_STR_GENERAL_NOT_AVAILABLE"));
                    } else {
                        long capacity = _wThinPool.secondarySubscribedCapacity();
                        jLabelSnapshotSub.setText(JNfxConversions.formatCapacity(capacity, 2, true));
                    }
               	 } catch (Exception e) { 
               		 _logger.exception(e);
               		 jLabelSnapshotSub.setText(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
               	 }
            } else {
    				// snapshot subscribed invisible
    				jLabelSnapshotSubLbl.setVisible(false);
    				jLabelSnapshotSub.setVisible(false); 
            }
        } else {
    		// snapshot subscribed invisible
    		jLabelSnapshotSubLbl.setVisible(false);
    		jLabelSnapshotSub.setVisible(false);
        }
 	}
	
  	/**
  	 * Clears the page flag and both per-field flags together. The dialog's own modified flag, set
  	 * in keyReleased, is not reset here.
  	 */
  	public void resetDirtyPage() {
		_bIsPageDirty = false;	
		_bPoolNameMod = false;
		_bPoolDescrMod = false;
  	}

	public boolean isGeneralPageDirty() {
		return _bIsPageDirty;
	}
	
	public boolean hasUserModifiedPoolProperties() {
		// Brings dirtiness in line with the actual content. A field whose trimmed text equals its
		// saved original stops counting as modified, and when neither field counts the page is
		// reset to clean. Because the comparison uses trimmed text, adding only surrounding spaces
		// is not a change.
		if (_bIsPageDirty) {
			
			// don't stay dirty e.g. if user types name, then reverts back to original name using backspace		
			if (_strPoolName.compareTo(getSelectedPoolNameTrimmed()) == 0) {
				_bPoolNameMod = false;
			}
			if (_strPoolDescr.compareTo(getSelectedPoolDescriptionTrimmed()) == 0) {
				_bPoolDescrMod = false;
			}
			if (!_bPoolNameMod && !_bPoolDescrMod) {
				resetDirtyPage();
			}
		}
		
		return _bIsPageDirty;
	}	
	
	public String getDataValidationErrors() {
		String strErrorMsg1 = null;
		String strErrorMsg2 = null;
		
		// The name is validated only when its field is flagged modified, against a 64-character
		// limit. Every name message receives 64 as its argument, and an unlisted result code
		// produces no message.
		if (_bPoolNameMod) {
	    		// 1 = empty, 2 = too long, 3 = invalid character
	    		switch (ProvisioningHelper.getTextError(getSelectedPoolNameTrimmed(), 64, false, false)) {
	    		case 1:
	    			strErrorMsg1 = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_THINPOOL_NAME_EMPTY_LENGTH"), 
	    					Integer.valueOf(64));
	    			break;
	    		case 2:
	    			strErrorMsg1 = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_THINPOOL_NAME_MAX_LENGTH"), 
	    					Integer.valueOf(64));
	    			break;
	    		case 3:
	    			strErrorMsg1 = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_THINPOOL_NAME_INVALID_CHAR"), 
	    					Integer.valueOf(64));			
	    			break;
	    		default:
	    			strErrorMsg1 = null;
	    			break; 
	    		}
    	}
    		
    	// The description is checked whenever its trimmed text differs from the original,
    	// independent of _bPoolDescrMod. The limit is 255 characters, and only result codes 2 and
    	// 3 produce a message.
    	if (_strPoolDescr.compareTo(getSelectedPoolDescriptionTrimmed()) != 0) {
    		switch (ProvisioningHelper.getTextError(getSelectedPoolDescriptionTrimmed(), 255, true)) {
			case 2:
				strErrorMsg2 = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_THINPOOL_DESCRIPTION_MAX_LENGTH"), 
						Integer.valueOf(255));
				break;
			case 3:
				strErrorMsg2 = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_THINPOOL_DESCRIPTION_INVALID_CHAR"), 
						Integer.valueOf(255));			
				break;
			default:				
				strErrorMsg2 = null;
				break; 
			}
    	}
    		
		// Messages are collected in order (name first) and become the arguments of a one- or
		// two-slot wrapper pattern chosen by count. For example, a too-long name alone uses
		// DATA_VALIDATION_1 with that message as {0}. With no errors the method returns null.
		Vector<String> vstr = new Vector<String>();
		
		if (strErrorMsg1 != null)
			vstr.add(strErrorMsg1);
		if (strErrorMsg2 != null)
			vstr.add(strErrorMsg2);
		
		if (!vstr.isEmpty()) {
			switch (vstr.size()) {
			case 1:
				return MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_DATA_VALIDATION_1"),
					vstr.toArray());
			case 2:
				return MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_ERROR_DATA_VALIDATION_2"),
					vstr.toArray());
			default:			// this should never happen
				return null;
			}
		}
		
		return null; 
	}
	
	   /**
	    * Builds the confirmation text from the fields still flagged modified, each formatted with
	    * its new trimmed value. It returns null when neither flag is set. Running
	    * hasUserModifiedPoolProperties first clears flags for fields that were reverted.
	    */
	   public String getConfirmationString() {

		   String confirmationString = null;
		   
		   Vector<String> vstr = new Vector<String>();	
		   
		   if (_bPoolNameMod) {
			   vstr.add(MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_MSG_CONFIRM_POOL_NAME"), getSelectedPoolNameTrimmed()));
		   }
	       if (_bPoolDescrMod) {
			   vstr.add(MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_MSG_CONFIRM_POOL_DESCR"), getSelectedPoolDescriptionTrimmed()));
	   	   }
	
		   // The count picks a one- or two-slot wrapper pattern; a count of 0 leaves the result
		   // null.
		   switch (vstr.size()) {
				case 1:
					confirmationString = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_MSG_CONFIRM_1"), vstr.toArray());
					break;
				case 2:
					confirmationString = MessageFormat.format(_rscMgr.getString("THINPOOL_STR_GENERAL_MSG_CONFIRM_2"), vstr.toArray());
					break;
				default:
					 break;
	       }
			
	       return confirmationString;
	   }	
	
	/**
	 * Trimmed here, so surrounding spaces never reach the dirty comparison, the validation or the
	 * confirmation text.
	 */
	public String getSelectedPoolNameTrimmed() {

		return jTextPoolName.getText().trim();
	}	
	
	public String getSelectedPoolDescriptionTrimmed() {

		return jTextPoolDescr.getText().trim();
	}	
	
     /**
      * Refreshes only the sections whose flag is set. It does nothing before populateData has run
      * or while the user has unsaved edits, so typed text is never overwritten. Properties,
      * capacities and operation are refreshed on the calling thread; subscribed figures are
      * fetched on a worker and painted in its done().
      */
     public void updateGeneralPage (
    		 boolean bRefreshProperties,
    		 boolean bRefreshCapacity,
    		 boolean bRefreshSubscribed,
    		 boolean bRefreshOperation) {
 		
    		 if (!_bInitialized || _bIsPageDirty) {
    			 return;
    		 }

    		 if (bRefreshProperties) {
     			_populateProperties();
    		 }
    		 if (bRefreshCapacity) {
     			_populateCapacities();
    		 }
    		 // Cached subscription fields are refetched in the background and then displayed,
    		 // keeping the order setAPIs before _populateVirtualCapacity.
    		 if (bRefreshSubscribed) {
    			 
     	    	FxCoreSwingWorker worker = new FxCoreSwingWorker() { 
  	    		 public Object doInBackground() {
  	        		   setAPIs();
  	    	       return null;
  	    	     }

  		 public void done() {
  			// update user interface on the event-dispatching thread
   	        	   _populateVirtualCapacity();
  			 }
  		 };
  		 worker.execute();
    				        	 
    		 }
    		 if (bRefreshOperation) {
     			_populateOperationStat();
    		 }
	}	
    /**
     * Edits are tracked on key release, after the field's text has changed, so keyTyped and
     * keyPressed do nothing.
     */
    public void keyTyped(KeyEvent e) {
   }

   public void keyPressed(KeyEvent e) {
   }

   /**
    * Any key release in either field marks that field modified, marks the page dirty and sets the
    * dialog's modified flag. This includes keys such as arrows or Shift that change no text;
    * hasUserModifiedPoolProperties later clears the page flags when the content still matches the
    * originals.
    */
   public void keyReleased(KeyEvent e) {
 
	 	Object widget = e.getSource();
       
	 	if (widget == jTextPoolName) {
	 		_parentDiag.setModifiedFlag(true);
	 		_bIsPageDirty = true;
	 		_bPoolNameMod = true;
	 	}
	   
	 	if (widget == jTextPoolDescr) {
	 		_parentDiag.setModifiedFlag(true);
	 		_bIsPageDirty = true;
	 		_bPoolDescrMod = true;
	 	}

    }

	/**
	 * Removes the three listener registrations, then drops the references to the resource manager,
	 * dialog, logger, pool and the three listened components. The other methods rely on these
	 * fields, so the page should not be used after this call.
	 */
	protected void cleanUp ()
    {
    	jButtonRefresh.removeActionListener(this);
    	jTextPoolName.removeKeyListener(this);
    	jTextPoolDescr.removeKeyListener(this);
    	this._rscMgr = null;
    	this._parentDiag = null;
    	this._logger = null;
    	this._wThinPool = null;
    	jTextPoolName = null;
    	jTextPoolDescr = null;
    	jButtonRefresh = null;
    }
}
