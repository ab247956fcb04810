/*
 * Builds a Swing properties tab that shows one secondary mirror image: its storage system, state
 * and condition, the backing LU's name, ID, capacity and drive type, and editable recovery policy,
 * sync rate and, for periodic mirrors, update type and interval. The constructor stores the passed
 * objects and then runs jbInit, which lays out the widgets and calls _setupAdvancedPanel,
 * _populate and registerObserver in that order. Each editable setting is kept twice, as the value
 * read from the image and as a pending "_changed" value that the radio handler and key listeners
 * update; hasChange compares the pairs, and getChangeMessage turns the differences into text.
 * Network observer callbacks call update, which re-runs _populate to refresh the read values but
 * keeps any pending edit the user has made. The Force Destroy button destroys the whole mirror
 * after a confirmation, and is refused when the mirror belongs to a group.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSecondaryImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncSecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// BEGIN CLASS DEFINITION
public class MirrorPropertiesSecondaryImageTab extends

      JNfxPanel implements ActionListener, INaviObserver {

  /**
   * Insets, in pixels, of the empty border that jbInit puts around the whole tab.
   */
  private static final int BORDER1_TOP = 10;

  // constants

  // Border parameters

  private static final int BORDER1_LEFT = 5;

  private static final int BORDER1_BOTTOM = 20;

  private static final int BORDER1_RIGHT = 5;

  // orginal parameters being passed in

  private JNavi_MirrorSource _passedMirror = null;

  private JEV_Subsystem _passedSubsystem = null;

  /**
   * The image this tab shows. Its network object is the one exposed and observed, and it supplies
   * state, condition, sync rate and recovery policy.
   */
  private JNavi_SecondaryMirrorImage _passedMirrorImage = null;

  /**
   * Typed view of the same image, assigned only when _mirrorType is 1. Otherwise it stays null, so
   * sync-only calls must be guarded by the mirror type.
   */
  private JNavi_SyncSecondaryMirrorImage _passedSyncMirrorImage = null;

  /**
   * Typed view of the same image, assigned only when _mirrorType is 2. It is used for update type,
   * period, last update times and last error.
   */
  private JNavi_PMSecondaryImage _passedPeriodicMirrorImage = null;

  /**
   * System that holds the image. It may be null; then the image WWN stands in for its name, and
   * _populate loads no LU details.
   */
  private JEV_Subsystem _parentSubsystem = null;

  /**
   * LU backing the image, taken from the first successful lookup in _populate and kept from then
   * on. registerObserver watches its name, ID, capacity and drive type.
   */
  private JEV_LU _passedLU = null;

  private String _passedMirrorName = "";

  private String _passedSubsystemName = "";

  /**
   * Name used in every change message. It is computed once in the constructor, so a later rename
   * of the system does not reach getChangeMessage.
   */
  private String _parentSubsystemName = "";

  /**
   * Resource bundle for all visible text. It is created at the start of jbInit, so it is null
   * until then.
   */
  private JNfxResourceManager _rscMgr = null;

  private BaseViewUtility _utility = null;

  // local parameters

  private String _strLUNName = "";

  private String _strLUNID = "";

  private String _strLUNCapacity = "";

  private String _strDriveType = "";

  /**
   * Values as last read from the image or restored by a setback method. _preferredSP is read only
   * for synchronous mirrors and stays null for periodic ones.
   */
  private String _preferredSP = null;

  private String _syncRate = null;

  private String _recoveryPolicy = null;

  private long _updateType = -1;

  private long _updateValue = -1;

  /**
   * Pending user edits. A pending value equal to its read value means no change, and a null
   * _changedRecoveryPolicy tells _populate that it is running for the first time.
   */
  private String _changedPreferredSP = null;

  private String _changedSyncRate = null;

  private String _changedRecoveryPolicy = null;

  private long _changedUpdateType = -1;

  private long _changedUpdateValue = -1;

  /**
   * Flags filled by hasChange and read by getChangeMessage, so hasChange has to run first for the
   * message to be current.
   */
  public boolean hasRecoveryPolicyChanged = false;

  public boolean hasPreferredSPChanged = false;

  public boolean hasSyncRateChanged = false;

  public boolean hasUpdateTypeChanged = false;

  /**
   * Stays false until jbInit finishes, so every _hasUserModified tester reports no change while
   * the tab is being built.
   */
  private boolean _bTabInitialized = false;

  /**
   * True while _populate runs, so that radio selections made in code don't mark the dialog
   * modified through _setButtonStates.
   */
  private boolean _inPopulate = false;

  /**
   * Observer handles. Each is null when it was never registered, when registration failed, or
   * after deregistration.
   */
  private CIMObserverProperty _subsystemObserver = null;

  private CIMObserverProperty _luObserver = null;

  private CIMObserverProperty _mirrorImageObserver = null;

  /**
   * Image state read by _populate for synchronous mirrors. Only 1 and 3 are treated specially
   * there.
   */
  private int _iImageState = -1;

  private boolean _checkFlag = false;

  /**
   * Used by registerObserver to choose which drive-type property of the LU to observe.
   */
  private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  // Swing components

  JLabel jLabelSubsystem = new JLabel();

  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jTop = new JPanel();

  JPanel jPanel1 = new JPanel();

  JPanel jPanel4 = new JPanel();

  JPanel jPanel6 = new JPanel();

  JLabel jLabel3 = new JLabel();

  BorderLayout borderLayout3 = new BorderLayout();

  JPanel ImageLUNs = new JPanel();

  TitledBorder titledBorder1;

  BorderLayout borderLayout7 = new BorderLayout();

  JPanel jBottom = new JPanel();

  BorderLayout borderLayout8 = new BorderLayout();

  BorderLayout borderLayout10 = new BorderLayout();

  TitledBorder titledBorder5;

  ButtonGroup RecoveryPolicyGroup = new ButtonGroup();

  ButtonGroup SyncRateGroup = new ButtonGroup();

  BorderLayout borderLayout11 = new BorderLayout();

  JLabel jLabel8 = new JLabel();

  JLabel jLabel2 = new JLabel();

  JLabel jLabel15 = new JLabel();

  JLabel jLabel16 = new JLabel();

  JLabel jLabel17 = new JLabel();

  JLabel jLabel18 = new JLabel();

  JTextField jTextFieldName = new JTextField();

  JLabel jLabelID = new JLabel();

  JLabel jLabelCAPACITY = new JLabel();

  JLabel jLabelDRIVETYPE = new JLabel();

  JPanel jPanel8 = new JPanel();

  BorderLayout borderLayout15 = new BorderLayout();

  JButton jButtonForceDestroy = new JButton();

  JPanel jPanel13 = new JPanel();

  JPanel jPanel14 = new JPanel();

  /**
   * Owning dialog. It holds the shared modified flag and the tab and dialog icons, and it is
   * closed after a successful destroy.
   */
  private MirrorPropertiesDialog _MirrorPropertiesDialog = null;

  /**
   * Tab index last passed to setTabIcon, reused by update to refresh the icon. It is -1 if setting
   * the icon failed.
   */
  private int _tabIndex = -1;

  private int _syncProgress = -1;

  private JEV_Subsystem _pParentStorageSystem = null;

  private JEV_Subsystem _pMasterStorageSystem = null;

  private String _passedMirrorWWN = null;

  private String _passedImageWWN = null;

  /**
   * Copy of this image as seen from the master system. When the master differs from the mirror's
   * parent system, percent synced is read from it.
   */
  private JNavi_SecondaryMirrorImage _pMirrorImageToAccess = null;

  public FxCoreSwingWorker _sw = null;

  /**
   * Systems searched when the master system, master image or primary system is resolved.
   */
  private JEV_Subsystem[] _subsystemList = null;

  /**
   * Capacity is read in 512-byte blocks and shown in GB of 2^30 bytes; see the example in
   * _populate.
   */
  private static final double BYTES_PER_BLOCK = 512;

  private static final double BYTES_PER_GB = (1024 * 1024 * 1024);

  GridLayout gridLayout3 = new GridLayout();

  GridLayout gridLayout4 = new GridLayout();

  JLabel jLabelCondition = new JLabel();

  JLabel jLabelState = new JLabel();

  Border border1;

  JPanel _advancedPropPanel = new JPanel();

  BorderLayout borderLayout6 = new BorderLayout();

  BorderLayout borderLayout12 = new BorderLayout();

  //components for different panels of advanced properties

  SyncMirrorSecondaryImagePropPanel _syncParametersPanel = null;

  PeriodicMirrorSecondaryImagePropPanel _periodicParametersPanel = null;

  /**
   * Whichever of the sync or periodic panel is active. RadioButtonHandler and the setback methods
   * reach the shared radios through it, so they work for both mirror types.
   */
  BaseMirrorSecondaryImagePropPanel _baseParametersPanel = null;

  // 1 = synchronous mirror, 2 = periodic (asynchronous) mirror
  int _mirrorType = 0;

  // constructor

  public MirrorPropertiesSecondaryImageTab(
        MirrorPropertiesDialog mirrorPropertiesDialog,
        JNavi_SecondaryMirrorImage passedMirrorImage,
        JNavi_MirrorSource avEVMirror, JEV_Subsystem parentSubsystem,
        JEV_Subsystem passedSubsystem, JEV_Subsystem[] subsystemList,
        BaseViewUtility viewUtility, int mirrorType) {
    super();

    try {
      // get a handle to the parameters passed in

      _passedMirror = avEVMirror;
      // The mirror name is read first. Any null argument throws inside this try and is rethrown as
      // a RuntimeException.
      _passedMirrorName = _passedMirror.Name();

      //	identity of the storage system

      _passedSubsystem = passedSubsystem;
      _passedSubsystemName = _passedSubsystem.Name();

      _parentSubsystem = parentSubsystem;

      //	an object we are a secondary LUN for this mirror - display
      _passedMirrorImage = passedMirrorImage;

      _utility = viewUtility;

      _mirrorType = mirrorType;

      // Exposes the image's network object through the inherited _naviObjects array.
      _naviObjects = new INaviObject[1];
      _naviObjects[0] = _passedMirrorImage.getNaviObject();

      // Picks the typed view that matches _mirrorType. A failed cast is swallowed, so the typed
      // field stays null and later typed calls in _populate end in its catch.
      try {
        if (_mirrorType == 1) {
          _passedSyncMirrorImage = (JNavi_SyncSecondaryMirrorImage) (Object) _passedMirrorImage;
        } else if (_mirrorType == 2) {
          _passedPeriodicMirrorImage = (JNavi_PMSecondaryImage) _passedMirrorImage;
        }
      } catch (Exception e2) {
        // the image may not be of the type matching the mirror type
      }

      //	parent subsystems are statics for the life of the mirror
      _parentSubsystemName = _getImageStorageSystemName();

      _subsystemList = subsystemList;

      // Assigned before jbInit because _populate, run from jbInit, calls isModified on the dialog.
      _MirrorPropertiesDialog = mirrorPropertiesDialog;

      // Any exception, including one from jbInit, is rethrown unchecked, so no partly built tab is returned.
      this.jbInit();

    } catch (Exception e) {
      // Wrapping keeps the constructor free of checked exceptions, while callers still see the
      // failure.
      throw new RuntimeException(e);
    }

  } // constructor

  // method

  void jbInit() throws Exception {

    // Loaded first, because every caption, title and mnemonic below is looked up in it.
    _rscMgr = new JNfxResourceManager("MirrorProperties");

    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(134, 134, 134)), _rscMgr
          .getString("REMOTEMIRRORPROPERTIES_GENERAL_LABEL_ADVANCED_PARAMETERS"));

    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(

    Color.white, new Color(134, 134, 134)), _rscMgr
          .getString("REMOTEMIRRORPROPERTIES_STR_IMAGE_LUNS"));

    // Empty padding around the tab, built from the four BORDER1 constants.
    border1 = BorderFactory.createEmptyBorder(BORDER1_TOP,

    BORDER1_LEFT, BORDER1_BOTTOM, BORDER1_RIGHT);

    // The tab uses a BorderLayout: captions and values at the top, and the titled
    // advanced-parameters area in the centre.
    this.setLayout(borderLayout1);

    jTop.setLayout(borderLayout12);
    jPanel1.setLayout(borderLayout3);

    jLabel3.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_LABEL_SUBSYSTEM"));
    jPanel6.setLayout(gridLayout3);
    jPanel4.setLayout(gridLayout4);
    borderLayout3.setHgap(5);
    borderLayout3.setVgap(5);
    ImageLUNs.setBorder(titledBorder5);
    ImageLUNs.setLayout(borderLayout7);
    jBottom.setLayout(borderLayout8);
    jBottom.setBorder(titledBorder1);
    borderLayout12.setHgap(5);
    jLabel8.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_IMAGE_COND"));
    jLabel2.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_LABEL_STATE"));
    jPanel8.setLayout(borderLayout15);
    jTextFieldName.setMargin(new Insets(0, 2, 0, 0));
    jTextFieldName.setEditable(false);

    // This tab is the button's only ActionListener, so actionPerformed treats every action event
    // it receives as a destroy request.
    jButtonForceDestroy.setText(_rscMgr
          .getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY"));
    // The mnemonic is the first character of a resource string, so that string must not be empty
    // or charAt throws.
    jButtonForceDestroy.setMnemonic(_rscMgr.getString("MNEMONIC_F").charAt(0));
    jButtonForceDestroy.addActionListener(this);

    borderLayout8.setVgap(3);
    // Both grids are 7 rows by 1 column, so each caption in jPanel6 lines up with the value in the
    // same row of jPanel4: subsystem, state, condition, name, ID, capacity, drive type.
    gridLayout3.setColumns(1);
    gridLayout3.setHgap(5);
    gridLayout3.setRows(7);
    gridLayout3.setVgap(5);
    gridLayout4.setColumns(1);
    gridLayout4.setHgap(5);
    gridLayout4.setRows(7);
    gridLayout4.setVgap(5);

    this.setBorder(border1);
    _advancedPropPanel.setLayout(borderLayout6);
    borderLayout1.setVgap(5);
    // Captions go in the west of jTop and values in its centre, so the value column takes the
    // extra width.
    this.add(jTop, BorderLayout.NORTH);
    jTop.add(jPanel6, BorderLayout.WEST);
    jTop.add(jPanel4, BorderLayout.CENTER);
    jPanel6.add(jLabel3, null);
    jPanel6.add(jLabel2, null);
    jPanel6.add(jLabel8, null);
    jPanel6.add(jLabel15, null);
    jPanel6.add(jLabel16, null);
    jPanel6.add(jLabel17, null);
    jPanel6.add(jLabel18, null);
    jPanel4.add(jLabelSubsystem, null);
    jPanel4.add(jLabelState, null);
    jPanel4.add(jLabelCondition, null);
    jPanel4.add(jTextFieldName, null);
    jPanel4.add(jLabelID, null);
    jPanel4.add(jLabelCAPACITY, null);
    jPanel4.add(jLabelDRIVETYPE, null);
    this.add(jBottom, BorderLayout.CENTER);
    jBottom.add(jPanel8, BorderLayout.SOUTH);
    jPanel8.add(jButtonForceDestroy, BorderLayout.WEST);
    jBottom.add(_advancedPropPanel, BorderLayout.CENTER);
    jLabel15.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_NAME"));
    jLabel16.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_ID"));
    jLabel17.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_CAPACITY"));
    jLabel18.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DRIVETYPE"));

    // Order matters here. The advanced panel must exist before _populate writes to its progress
    // bar and radios, and _populate must run before registerObserver because it sets _passedLU.
    _setupAdvancedPanel();

    this._populate();

    registerObserver();

    //disable forced destroy button for reverse image scenario
    String passedImageSubsystemWWN = null;
    // Without a parent subsystem, the image WWN is compared with the opened system's WWN instead.
    if (null != _parentSubsystem) {
      passedImageSubsystemWWN = _parentSubsystem.WWN();
    } else {
      passedImageSubsystemWWN = _passedMirrorImage.ImageWWN();
    }
    // When the opened system's WWN differs from the image system's WWN, the destroy button stays
    // disabled.
    if (0 != _passedSubsystem.WWN().compareTo(passedImageSubsystemWWN)) {
      jButtonForceDestroy.setEnabled(false);
    }

    // Set last, so that changes are detected only after the first populate has filled the read and
    // pending values.
    _bTabInitialized = true;

  }

  /**
   * setup advanced properties panel for different type of mirrors
   */
  private void _setupAdvancedPanel() {
    // A mirror type other than 1 or 2 gets no advanced panel and leaves _baseParametersPanel null.
    if (_mirrorType == 1) {
      _initSyncPanel();
    } else if (_mirrorType == 2) {
      _initPeriodicPanel();
    }
  }

  /**
   * initialize sync mirror panel
   */
  private void _initSyncPanel() {

    // The panel and its listeners are created only once. Later calls just re-run initialize, so no
    // listener is added twice.
    if (_syncParametersPanel == null) {
      _syncParametersPanel = new SyncMirrorSecondaryImagePropPanel(this);
      _advancedPropPanel.add(_syncParametersPanel);

      // One handler serves all five radios and tells them apart by event source.
      RadioButtonHandler rdbtnHandler = new RadioButtonHandler();
      _syncParametersPanel.getManualButton().addItemListener(rdbtnHandler);
      _syncParametersPanel.getAutoButton().addItemListener(rdbtnHandler);
      _syncParametersPanel.getMediumButton().addItemListener(rdbtnHandler);
      _syncParametersPanel.getHighButton().addItemListener(rdbtnHandler);
      _syncParametersPanel.getLowButton().addItemListener(rdbtnHandler);

    }
    _syncParametersPanel.initialize();
    _baseParametersPanel = _syncParametersPanel;
  }

  /**
   * initialize periodic mirror panel
   */
  private void _initPeriodicPanel() {

    if (_periodicParametersPanel == null) {
      _periodicParametersPanel = new PeriodicMirrorSecondaryImagePropPanel(this);
      _advancedPropPanel.add(_periodicParametersPanel);

      RadioButtonHandler rdbtnHandler = new RadioButtonHandler();
      _periodicParametersPanel.getManualButton().addItemListener(rdbtnHandler);
      _periodicParametersPanel.getAutoButton().addItemListener(rdbtnHandler);
      _periodicParametersPanel.getMediumButton().addItemListener(rdbtnHandler);
      _periodicParametersPanel.getHighButton().addItemListener(rdbtnHandler);
      _periodicParametersPanel.getLowButton().addItemListener(rdbtnHandler);
      // Periodic mirrors also feed the three update-type radios into the same handler.
      _periodicParametersPanel.getManualUpdateButton().addItemListener(rdbtnHandler);

      _periodicParametersPanel
            .getEndLastButton().addItemListener(rdbtnHandler);

      _periodicParametersPanel
            .getBeginLastButton().addItemListener(rdbtnHandler);

      // Each key release copies the typed interval into _changedUpdateValue and marks the dialog
      // modified.
      _periodicParametersPanel.getStartOfLastUpdateField()
            .addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent e) {
                  getStartOfLastUpdateField_keyReleased(e);
               }
            });

      _periodicParametersPanel.getEndOfLastUpdateField()
            .addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent e) {
                  getEndOfLastUpdateField_keyReleased(e);
               }
            });

    }
    // As in the sync case, _baseParametersPanel points at the active panel once initialize has
    // run.
    _periodicParametersPanel.initialize();
    _baseParametersPanel = _periodicParametersPanel;

  }

  /**
   * Reads the current image, LU and mirror values into the labels and panels. It is called from
   * jbInit and from each property-change notice, and it changes pending values only where the user
   * has made no edit.
   */
  public void _populate() {

    // Raised before any radio is set in code. It is cleared both in the catch and after it, so an
    // exception can't leave it set.
    _inPopulate = true;

    try {

      // Begin mainline code

      JEV_Subsystem passedMirrorSubsystem = _passedMirror
            .GetParentSubsystem();
      // The mirror's parent system, which percent-synced lookups compare with the master system.
      _pParentStorageSystem = passedMirrorSubsystem;
      _passedMirrorWWN = _passedMirror.MirrorWWN();

      String strSubsystemName = _getImageStorageSystemName();
      jLabelSubsystem.setText(strSubsystemName);

      String strImageState = _passedMirrorImage
            .ImageStateAsString();
      jLabelState.setText(strImageState);

      String strImageCondition = _passedMirrorImage
            .ImageConditionAsString();
      jLabelCondition.setText(strImageCondition);

      // Only the first LU of the image is shown.
      JEV_LU SecondaryLUs[] = _passedMirrorImage
            .Navi_SecondaryHasLUs(null);

      // LU details are loaded only when the image system is known. Otherwise the name, ID and
      // capacity fields keep their earlier values, which start empty.
      if ((SecondaryLUs != null) && (SecondaryLUs.length > 0) && (_parentSubsystem != null)) {

        String strDefaultOwnerarray = SecondaryLUs[0].WWN();
        // Assumes the parent subsystem is a JEV_SPSubsystem, and finds the LU there by the WWN of
        // the first secondary LU.
        JEV_LU pNaviLU2 = ((JEV_SPSubsystem) _parentSubsystem)
              .GetLUByWWN(strDefaultOwnerarray);
        if (pNaviLU2 != null) {
        // The first LU found is kept, so the LU observer registered later stays attached to the
        // same object on later populates.
        if (null == _passedLU) {
          _passedLU = pNaviLU2;
        }
        _strLUNName = strDefaultOwnerarray;
        _strLUNName = pNaviLU2.Name();
        jTextFieldName.setHorizontalAlignment(SwingConstants.LEADING);
        jTextFieldName.setText(_strLUNName);

        _strLUNID = Integer.toString((int) pNaviLU2.LUNumber());
        jLabelID.setText(_strLUNID);

        double nBytes = pNaviLU2.Capacity();
        // Blocks times 512 divided by 2^30. For example, 2097152 blocks gives 1073741824 bytes,
        // which formats as "1.000 GB".
        double dGig = nBytes * (BYTES_PER_BLOCK / BYTES_PER_GB);

        DecimalFormat nf = new DecimalFormat("0.000");
        StringBuffer sb = new StringBuffer(nf.format(dGig));
        sb.append(" GB");
        _strLUNCapacity = sb.toString();
        jLabelCAPACITY.setText(_strLUNCapacity);

        // Drive type is set only inside this branch. The label below is set in every case and
        // shows the last known value, or empty.
        _strDriveType = DiskUtils.getDriveTypesAsString(pNaviLU2
              .getNaviObject());
        }

      } // if check of secondaryLUs

      jLabelDRIVETYPE.setText(_strDriveType);

      // The sync rate is read from the base image for both mirror types.
      _syncRate = _passedMirrorImage.SyncRateAsString();

      if (_mirrorType == 1) {
        _preferredSP = _passedSyncMirrorImage.PreferredSPAsString();
        // State 1 shows 100% with the bar hidden. State 3 fetches a live percentage. Any other
        // state shows "not applicable".
        _iImageState = (int) _passedMirrorImage.ImageState();

        // 1 = synchronized, 3 = synchronizing
        if (1 == _iImageState) {
          _syncProgress = 100;
          _syncParametersPanel.getSyncLabelValue().setText(Integer.toString(_syncProgress));
          _syncParametersPanel.getProgressBar().setValue(100);
          _syncParametersPanel.getProgressBar().setVisible(false);
        } else if (3 == _iImageState) {
          // During synchronization the percentage comes from the image on the master system when
          // that system differs from the mirror's parent. Otherwise, or when the master image
          // can't be found, it comes from this image.
          JEV_Subsystem sys = _utility.GetMasterStorageSystemForMirror(passedMirrorSubsystem, _passedMirror, _subsystemList);
          if (sys != null) {
            _pMasterStorageSystem = sys;
          }

          int iSyncPercentage;

          // Systems are compared by reference, so the master image is looked up only when the
          // master lookup returned a different object.
          if (passedMirrorSubsystem != sys && sys != null) {
            _pMirrorImageToAccess = _utility.GetMasterMirrorImageInstance(passedMirrorSubsystem, _passedMirror, _passedMirrorImage, _subsystemList);
            if (_pMirrorImageToAccess != null) {
              iSyncPercentage = (int) _pMirrorImageToAccess.PercentSynced();
            } else {
              iSyncPercentage = (int) _passedSyncMirrorImage.PercentSynced();
            }
          } else {
            iSyncPercentage = (int) _passedSyncMirrorImage.PercentSynced();
          }

          _syncProgress = iSyncPercentage;

          String strPercent = "" + iSyncPercentage;

          // The bar may have been hidden by an earlier populate in another state, so it is shown
          // again before its value is set.
          if (!_syncParametersPanel.getProgressBar().isVisible()) {
            _syncParametersPanel.getProgressBar().setVisible(true);
          }
          _syncParametersPanel.getProgressBar().setValue(_syncProgress);
          _syncParametersPanel.getSyncLabelValue().setText(strPercent);
        } else {
          // For any state other than synchronized or synchronizing, the label shows "not
          // applicable" and the bar is hidden.
          _syncParametersPanel.getSyncLabelValue()
                .setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_NOT_APPLICABLE"));
          _syncParametersPanel.getProgressBar().setVisible(false);
        }

      } else if (_mirrorType == 2) {

        // UpdateType and UpdatePeriod are parallel string arrays of integers. The loop runs over
        // the type array's length, so a shorter period array or non-numeric text throws and ends
        // the rest of _populate in the catch.
        String[] _strUpdateType = _passedPeriodicMirrorImage.UpdateType();
        String[] _strUpdatePeriod = _passedPeriodicMirrorImage.UpdatePeriod();

        long[] _updateTypeArray = new long[_strUpdateType.length];
        long[] _updatePeriodArray = new long[_strUpdatePeriod.length];

        for (int i = 0; i < _strUpdateType.length; i++) {
          _updateTypeArray[i] = Integer.parseInt(_strUpdateType[i]);
          // Only element 0 is used for both values. The period is divided by 60 in long
          // arithmetic, so 3600 becomes 60 and 90 becomes 1. Empty arrays leave both values as
          // they were.
          _updateType = _updateTypeArray[0];

          _updatePeriodArray[i] = Integer.parseInt(_strUpdatePeriod[i]);
          _updateValue = _updatePeriodArray[0] / 60;
        }

        //update if user has not made changes on update information
        if (!_MirrorPropertiesDialog.isModified()) {
          // The panel's update fields are rewritten only while the dialog has no unsaved changes,
          // so an observer refresh won't overwrite what the user typed.
          _periodicParametersPanel.setUpdateInfo(_updateTypeArray, _updatePeriodArray);
        }

        JEV_Subsystem sys = _utility.GetMasterStorageSystemForMirror(passedMirrorSubsystem, _passedMirror, _subsystemList);
        if (sys != null) {
          _pMasterStorageSystem = sys;
        }

        int iSyncPercentage;

        if (passedMirrorSubsystem != sys && sys != null) {

          _pMirrorImageToAccess = _utility.GetMasterMirrorImageInstance(
              passedMirrorSubsystem, _passedMirror, _passedMirrorImage, _subsystemList);
          if (_pMirrorImageToAccess != null) {

            iSyncPercentage = (int) _pMirrorImageToAccess.PercentSynced();
          } else {
            iSyncPercentage = (int) _passedPeriodicMirrorImage
                .PercentSynced();
          }
        } else {
          iSyncPercentage = (int) _passedPeriodicMirrorImage.PercentSynced();

        }
        // Percent synced uses the same master-versus-local rule as the synchronous branch and is
        // handed to the panel together with both last-update times.
        _syncProgress = iSyncPercentage;
        long statusProgress = _syncProgress;
        long startOfLast = _passedPeriodicMirrorImage
              .LastUpdateStartTime();

        long endOflast = _passedPeriodicMirrorImage.LastUpdateTime();

        _periodicParametersPanel.setUpdateStatus(statusProgress, startOfLast, endOflast);

        // The image's last error string is shown in the periodic panel.
        String strLastError = _passedPeriodicMirrorImage.ImageLastError();

        _periodicParametersPanel.setLastError(strLastError);
      }

      // Read for both mirror types, after the type-specific block, so an exception above leaves
      // the recovery policy at its old value.
      _recoveryPolicy = _passedMirrorImage.RecoveryPolicyAsString();

      // First run: all pending values copy the read values. Later runs replace a pending value
      // only if it still matches. For example, if the user picked High while the image now reads
      // Low, _hasUserModifiedSyncRate is true and High is kept.
      if (_changedRecoveryPolicy == null) {
        _changedRecoveryPolicy = _recoveryPolicy;
        _changedSyncRate = _syncRate;
        _changedPreferredSP = _preferredSP;
        _changedUpdateType = _updateType;
        _changedUpdateValue = _updateValue;
      } else {

        // The testers compare against the values just re-read above, so an edit made elsewhere
        // that matches the user's choice counts as no change.
        if (!_hasUserModifiedSyncRate()) {
          _changedSyncRate = _syncRate;
        }

        if (!_hasUserModifiedRecoveryPolicy()) {
          _changedRecoveryPolicy = _recoveryPolicy;
        }

        if (!_hasUserModifiedPreferredSP()) {
          _changedPreferredSP = _preferredSP;
        }

        if (!_hasUserModifiedUpdateType()) {
          _changedUpdateType = _updateType;
          _changedUpdateValue = _updateValue;
        }
      }

      //set up information only if the user has not modified it.
      if (!_MirrorPropertiesDialog.isModified()) {
        // Selecting a radio here can fire RadioButtonHandler, which writes the same value into the
        // pending field. Since _inPopulate is true, the dialog isn't marked modified. A rate or
        // policy other than the listed strings selects nothing.
        if (0 == _syncRate.compareTo("Low")) {
          _baseParametersPanel.getLowButton().setSelected(true);
        } else if (0 == _syncRate.compareTo("Medium")) {
          _baseParametersPanel.getMediumButton().setSelected(true);
        } else if (0 == _syncRate.compareTo("High")) {
          _baseParametersPanel.getHighButton().setSelected(true);
        }

        if (0 == _recoveryPolicy.compareTo("Auto")) {
          _baseParametersPanel.getAutoButton().setSelected(true);
        } else if (0 == _recoveryPolicy.compareTo("Manual")) {
          _baseParametersPanel.getManualButton().setSelected(true);
        }
      }

    } catch (Exception e) {

      // Any failure ends the populate quietly. Labels set before the failure keep their new text.
      _inPopulate = false;
    }
    _inPopulate = false;
  }

  /**
   * 
   * @return change status of secondary image page 
   */
  public boolean hasChange() {

    // Recomputes all four public flags on each call, so getChangeMessage reflects the state at the
    // last call.
    hasSyncRateChanged = _hasUserModifiedSyncRate();
    hasRecoveryPolicyChanged = _hasUserModifiedRecoveryPolicy();
    hasPreferredSPChanged = _hasUserModifiedPreferredSP();
    hasUpdateTypeChanged = _hasUserModifiedUpdateType();

    if (hasSyncRateChanged || hasRecoveryPolicyChanged ||    hasPreferredSPChanged || hasUpdateTypeChanged) {
      return true;
    } else {
      return false;
    }
    
  }

  /**
   * register help for secondary image property page
   */
  public void registerHelp() {
    // Every mirror type other than 1 gets the asynchronous help tag.
    String strHelpTag = null;
    if (_mirrorType == 1) {
      strHelpTag = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_SECONDARY_TAB");
    } else {
      strHelpTag = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_SECONDARY_TAB");
    }
    // An empty tag registers no help, and only prints a note to standard error.
    if (strHelpTag.length() > 0) {
      JNfxHelp.getInstance().registerComponent(this, strHelpTag);
      this.setF1HelpLink(strHelpTag);
    } else {
      System.err
            .println("Mirrorview Properties Dialog -- secondary page: could not initialize help.");
    }
  }

  /**
   * testers of change status
   */
  private boolean _hasUserModifiedRecoveryPolicy() {
    // Reports a change only after initialization, when the read and pending policy strings differ.
    boolean bResult = false;
    if (true == _bTabInitialized) {

      if (0 != _recoveryPolicy.compareTo(_changedRecoveryPolicy)) {
        bResult = true;
      }
    }

    return bResult;

  }

  /**
   * Same rule as the recovery-policy tester, applied to the sync rate.
   */
  private boolean _hasUserModifiedSyncRate() {
    boolean bResult = false;
    if (_bTabInitialized) {

      if (0 != _syncRate.compareTo(_changedSyncRate)) {
        bResult = true;
      }
    }

    return bResult;

  }

  /**
   * Only synchronous mirrors carry a preferred SP, so for periodic mirrors the null _preferredSP
   * is never compared.
   */
  private boolean _hasUserModifiedPreferredSP() {
    boolean bResult = false;
    if (_mirrorType == 1) {
      if (_bTabInitialized) {
        if ((0 != _preferredSP.compareTo(_changedPreferredSP))) {
          bResult = true;
        }
      }
    }

    return bResult;

  }

  /**
   * A difference in either the update type or the interval counts as a change. For example, the
   * type stays 0 but the interval goes from 60 to 30.
   */
  private boolean _hasUserModifiedUpdateType() {
    boolean bResult = false;
    if (_mirrorType == 2) {
      if (_bTabInitialized) {
        if ((_updateType != _changedUpdateType)) {
          bResult = true;
        }
        if ((_updateValue != _changedUpdateValue)) {
          bResult = true;
        }
      }
    }
    return bResult;
  }

  /**
   * take over the value typed into the update field and mark the dialog modified
   */
  void getEndOfLastUpdateField_keyReleased(KeyEvent e) {
    // Text that isn't an integer, including an empty field, sets the pending interval to 0. "15"
    // gives 15 and "abc" gives 0.
    try {

      String str = _periodicParametersPanel.getEndOfLastUpdateField().getText();

      _changedUpdateValue = (new Integer(str)).intValue();

    } catch (Exception exc) {
      _changedUpdateValue = 0;
    }

    try {
      _setButtonStates();
    } catch (Exception ex) {
      JNfxMessageBox.showInternalErrorMessage("Mirror Property dialog - Secondary Image Tab");
    }
  }

  /**
   * Feeds the same _changedUpdateValue as the end-of-last-update field, so whichever field was
   * edited last wins.
   */
  void getStartOfLastUpdateField_keyReleased(KeyEvent e) {
    try {

      String str = _periodicParametersPanel.getStartOfLastUpdateField().getText();

      _changedUpdateValue = (new Integer(str)).intValue();

    } catch (Exception exc) {
      _changedUpdateValue = 0;
    }

    try {
      _setButtonStates();

    } catch (Exception ex) {
      JNfxMessageBox.showInternalErrorMessage("Mirror Property dialog - Secondary Image Tab");
    }
  }

  /**
   * Builds one string from the flags set by the last hasChange call, in the order sync rate,
   * preferred SP, recovery policy, update type. It returns an empty string when nothing changed.
   */
  public String getChangeMessage() {
    StringBuffer sbPropertyChanges = new StringBuffer("");

    if (hasSyncRateChanged) {
      String strTemplate = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SYNC_RATE_CHANGE");
      sbPropertyChanges.append((new MessageFormat(strTemplate)).format(new Object[] {
          _parentSubsystemName, _changedSyncRate }));
    }

    if (hasPreferredSPChanged) {
      String strTemplate = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_PREFERRED_SP_CHANGE");
      sbPropertyChanges.append(new MessageFormat(strTemplate).format(new Object[] {
          _parentSubsystemName, _changedPreferredSP }));
    }

    if (hasRecoveryPolicyChanged) {
      String strTemplate = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_RECOVERY_POLICY_CHANGE");
      sbPropertyChanges.append(new MessageFormat(strTemplate).format(new Object[] {
          _parentSubsystemName, _changedRecoveryPolicy }));
    }

    if (hasUpdateTypeChanged) {
      // update type 4 = manual, 0 = end of last update, 1 = start of last update
      if (_changedUpdateType == 4) {
        // Manual updates have no interval, so this template gets only the system name.
        String strTemplate = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UPDATE_TYPE_CHANGE_MANUAL");
        sbPropertyChanges.append(new MessageFormat(strTemplate).format(new Object[] {
            _parentSubsystemName }));

      } else {
        // A pending type other than 0 or 1 leaves the type text empty in the message.
        String strUpdateType = "";

        if (_changedUpdateType == 0) {
          strUpdateType = "End of last update";
        } else if (_changedUpdateType == 1) {
          strUpdateType = "Start of last update";
        }
        String strTemplate = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UPDATE_TYPE_CHANGE");
        // The interval is boxed as a Long, so MessageFormat formats it as a number.
        sbPropertyChanges.append(new MessageFormat(strTemplate).format(new Object[] {
            _parentSubsystemName, strUpdateType, new Long(_changedUpdateValue) }));

      }

    }
    return sbPropertyChanges.toString();

  }

  /**
   * Re-reads the policy, the sync rate or the update settings, then resets every pending value to
   * the read value, so hasChange afterwards reports no change. If the mirror or image can't be
   * found on avStorageSystem, the lookup chain throws, the exception is logged, and all values
   * stay as they were.
   */
  public void updateAllParameters(JEV_Subsystem avStorageSystem) {
    try {
      // get a handle to the navi RemoteMirror and
      // use it to get a handle to the navi mirror image
      _utility.GetRMFeature(avStorageSystem)
            .GetRemoteMirrorByWWN(_passedMirror.MirrorWWN())
            .GetImageByWWN(_passedMirrorImage.ImageWWN());
      _recoveryPolicy = _passedMirrorImage.RecoveryPolicyAsString();
      if (_mirrorType == 1) {
        _syncRate = _passedSyncMirrorImage.SyncRateAsString();
      } else if (_mirrorType == 2) {
        String[] _strUpdateType = _passedPeriodicMirrorImage
              .UpdateType();
        String[] _strUpdatePeriod = _passedPeriodicMirrorImage
              .UpdatePeriod();

        long[] _updateTypeArray = new long[_strUpdateType.length];
        long[] _updatePeriodArray = new long[_strUpdatePeriod.length];

        for (int i = 0; i < _strUpdateType.length; i++) {
          _updateTypeArray[i] = Integer.parseInt(_strUpdateType[i]);
          _updateType = _updateTypeArray[0];

          _updatePeriodArray[i] = Integer.parseInt(_strUpdatePeriod[i]);
          _updateValue = _updatePeriodArray[0] / 60;
        }
      }
      _changedRecoveryPolicy = _recoveryPolicy;
      _changedSyncRate = _syncRate;
      _changedPreferredSP = _preferredSP;
      _changedUpdateType = _updateType;
      _changedUpdateValue = _updateValue;

    } catch (Exception exc) {
      JNfxLog.ERROR("Exception occurred:" + exc.getMessage(),
            "Exception was thrown in updateAllParameters().");
    }
  }

  /**
   * set radio button state
   * @param recoveryPolicy secondary image recovery policy (auto or manual)
   */
  public void setbackRecoveryPolicy(String recoveryPolicy) {
    // Restores the radio and the read value after a failed apply. The pending value isn't touched
    // here, and any other string is ignored.
    if (0 == recoveryPolicy.compareTo("Auto")) {
      _baseParametersPanel.getAutoButton().setSelected(true);
      _recoveryPolicy = "Auto"; // restored
    } else if (0 == recoveryPolicy.compareTo("Manual")) {
      _baseParametersPanel.getManualButton().setSelected(true);
      _recoveryPolicy = "Manual"; // restored
    }
  }

  /**
   * set radio button state
   * @param syncRate secondary image sync rate (high medium or low)
   */
  public void setbackSyncRate(String syncRate) {
    // Works like setbackRecoveryPolicy, for the three sync rates.
    if (0 == syncRate.compareTo("Low")) {
      _baseParametersPanel.getLowButton().setSelected(true);
      _syncRate = "Low"; // restored
    } else if (0 == syncRate.compareTo("Medium")) {
      _baseParametersPanel.getMediumButton().setSelected(true);
      _syncRate = "Medium";
    } else if (0 == syncRate.compareTo("High")) {
      _baseParametersPanel.getHighButton().setSelected(true);
      _syncRate = "High";
    }
  }

  /**
   * set update information
   * @param type update type
   * @param value update value
   */
  public void setbackUpdateType(long type, long value) {
    // Only periodic mirrors have update settings. The value is passed to the panel and stored
    // unchanged, without the division by 60 that _populate applies.
    if (_mirrorType == 2) {
      long[] updateTypeArray = new long[1];
      long[] updatePeriodArray = new long[1];

      updateTypeArray[0] = type;
      updatePeriodArray[0] = value;

      _periodicParametersPanel.setUpdateInfo(updateTypeArray, updatePeriodArray);

      _updateType = type;
      _updateValue = value;
    }

  }

  /**
   * The getStr and update getters return the values last read or restored. The getChanged getters
   * below return the pending edits, which the dialog can compare.
   */
  public String getStrRecoveryPolicy() {

    return _recoveryPolicy;
  }

  public String getStrPreferredSP() {

    return _preferredSP;
  }

  public String getStrSyncRate() {

    return _syncRate;
  }

  public long getUpdateType() {

    return _updateType;
  }

  public long getUpdateValue() {

    return _updateValue;
  }

  public String getChangedRecoveryPolicy() {
    return _changedRecoveryPolicy;
  }

  public String getChangedPreferredSP() {
    return _changedPreferredSP;
  }

  public String getChangedSyncRate() {
    return _changedSyncRate;
  }

  public long getChangedUpdateType() {
    return _changedUpdateType;
  }

  public long getChangedUpdateValue() {
    return _changedUpdateValue;
  }

  /**
   * Returns the image this tab was built for.
   */
  public JNavi_SecondaryMirrorImage getPassedMirrorImage() {
    return _passedMirrorImage;
  }

  //	event handler

  public void actionPerformed(ActionEvent avEvent) {
    // Handles the Force Destroy button. It checks group membership, asks for confirmation,
    // destroys the mirror with force, and then either closes the dialog or reports the error.
    String strConfirmationTitle, strConfirmationMessage;
    String strConfirmationTitleTag;
    String strConfirmationMessageTag;

    // first check if the mirror is part of a consistency group

    JNavi_MirrorGroup mirrorGroup = _utility.getGroupForMirror(_passedMirror);

    // A mirror in a group is refused with an error naming the group. Failures while showing that
    // error are swallowed, and the method returns in both cases.
    if (mirrorGroup != null) {
      try {
        String mirrorInGroupErrorMessage = new MessageFormat(_rscMgr.getString("REMOTEMIRRORPROPERTIES_ERROR_MIRROR_PART_OF_GROUP"))
              .format(new Object[] { mirrorGroup.Name() });
        JNfxMessageBox.showErrorMessage(mirrorInGroupErrorMessage,
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_TITLE"));
      } catch (Exception ex) {
      }
      return;
    }

    // The confirmation is three resource strings joined together, the last one filled in with the
    // mirror name.
    strConfirmationTitleTag = "REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_TITLE";
    strConfirmationTitle = _rscMgr.getString(strConfirmationTitleTag);

    strConfirmationMessageTag = "REMOTEMIRRORPROPERTIES_STR_DISTROY_WARNING";
    strConfirmationMessage = _rscMgr.getString(strConfirmationMessageTag);

    //	Add warning about forcing...
    strConfirmationMessage += _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DISTROY_WARNING");

    strConfirmationMessageTag = "REMOTEMIRRORPROPERTIES_STR_DISTROY";
    String strConfirmationMessageTemplate = _rscMgr.getString(strConfirmationMessageTag);
    MessageFormat mf = new MessageFormat(strConfirmationMessageTemplate);
    strConfirmationMessage += mf.format(new Object[] { _passedMirrorName });

    // 16 = the user confirmed
    if (JNfxMessageBox.showWarningMessage(strConfirmationMessage, strConfirmationTitle) != 16)
      return;

    // The wait cursor is cleared at the end on every path past the confirmation, because both
    // outcomes of the try fall through to it.
    this.setWaitCursor(true);

    // BEGIN MAINLINE

    try {

      boolean bForceFlag = true; // true = force the destroy

      JNavi_Error naviError = null;
      String tmpStr = _passedMirror.MirrorWWN();
      // The destroy acts on the whole mirror, not only this image.
      naviError = _passedMirror.Destroy(bForceFlag);

      if (naviError.success()) {
        int iMaxPollCount = 0;
        _utility.pollSubsystemOrFeature(_passedSubsystem);
        // The dialog is closed before the success message appears, so the message box shows after
        // the window has gone.
        _MirrorPropertiesDialog.destroyWindow();

        JNfxMessageBox msgBox = new JNfxMessageBox();
        String strTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");
        msgBox.showMessage(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_SUCCESS"), strTitle);

      } else {
        // On failure, the resource text is followed by the reason returned by the error object.
        this._displayErrorMessage(naviError, _rscMgr
              .getString("REMOTEMIRRORPROPERTIES_STR_SET_NAME_FAILED"));
      }

      //	Post a message about updating the list views
      JNfxMessageHelper.postActionMessage(null);

    } catch (Exception exc) {
      // Shows a generic error, then still posts the list-update message, with its own failure
      // swallowed.
      _handleException(exc);
      try {
        JNfxMessageHelper.postActionMessage(null);
      } catch (Exception ex) {
      }
    }

    this.setWaitCursor(false);

  }

  /**
   * Shows an error built from the given text, a space and the error object's reason.
   */
  private void _displayErrorMessage(JNavi_Error avNaviError,
        String avErrorMessage) throws NaviAPIException, Exception {

    JNfxMessageBox msgBox = new JNfxMessageBox();
    String strDialogTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");

    StringBuffer sbErrorMessage = new StringBuffer(avErrorMessage);
    sbErrorMessage.append(" ");
    sbErrorMessage.append(avNaviError.why());

    msgBox.showError(sbErrorMessage.toString(), strDialogTitle, true);
  }

  /**
   * Makes up to three independent registrations, each using observer type 1. A registration that
   * returns false or throws nulls its handle, so deRegisterObserver skips it.
   */
  public void registerObserver() {

    // observer type 1 = property change
    if (null != _parentSubsystem) {

      // The parent subsystem is watched only for its Name property.
      INaviProperty[] propArray = { _parentSubsystem.getNaviObject().getPropertyByName(
            "Name") };
      _subsystemObserver = new CIMObserverProperty(1,
            propArray, null, this);
      INaviValue value = _parentSubsystem.registerNetworkObserver(_subsystemObserver);

      try {
        if (value.getAsBool() == false) {
          _subsystemObserver = null;
        }
      } catch (Exception e) {
        _subsystemObserver = null;
        JNfxLog.ERROR("Exception", "Subsystem Change Observer registered failure: " + e.getMessage());
      }

    }

    if (null != _passedMirrorImage) {

      // The image observer is built with no property array, unlike the subsystem and LU observers.
      _mirrorImageObserver = new CIMObserverProperty(
            1, null, null, this);
      INaviValue value = _passedMirrorImage.registerNetworkObserver(_mirrorImageObserver);

      try {
        if (value.getAsBool() == false) {
          _mirrorImageObserver = null;
        }
      } catch (Exception e) {
        _mirrorImageObserver = null;
        JNfxLog.ERROR("Exception", "Mirror Image Change Observer registered failure: " + e.getMessage());
      }

    }

    if (null != _passedLU) {

      // The LU is watched for name, ID and capacity, plus one drive-type property chosen by the
      // server version.
      ArrayList<INaviProperty> alPropArray = new ArrayList<INaviProperty>(3);

      alPropArray.add(_passedLU.getNaviObject().getPropertyByName("Name"));
      alPropArray.add(_passedLU.getNaviObject().getPropertyByName("ID"));
      alPropArray.add(_passedLU.getNaviObject().getPropertyByName("Capacity"));

      // Newer servers get DriveTypeList, middle versions get DriveType, and older ones get no
      // drive-type property.
      if (_versionManager.IsCimomAtLeastVersion(_passedLU.getNaviObject(), "6.22.0")) {
        alPropArray.add(_passedLU.getNaviObject().getPropertyByName("DriveTypeList"));
      } else {
        if (_versionManager.IsCimomAtLeastVersion(_passedLU.getNaviObject(), "6.4.0")) {
          alPropArray.add(_passedLU.getNaviObject().getPropertyByName("DriveType"));
        }
      }

      // Converts the list to the array form that CIMObserverProperty takes.
      INaviProperty[] propArray = alPropArray.toArray(new INaviProperty[0]);
      _luObserver = new CIMObserverProperty(1,
            propArray, null, this);
      INaviValue value = _passedLU.registerNetworkObserver(_luObserver);

      try {
        if (value.getAsBool() == false) {
          _luObserver = null;
        }
      } catch (Exception e) {
        _luObserver = null;
        JNfxLog.ERROR("Exception", "LUN Change Observer registered failure: " + e.getMessage());
      }

    }

  }

  /**
   * Each handle is deregistered only if it is set, and is nulled afterwards, so calling this twice
   * does nothing the second time.
   */
  public void deRegisterObserver() {

    if (null != _parentSubsystem) {
      if (null != _subsystemObserver) {
        _parentSubsystem.deregisterNetworkObserver(_subsystemObserver);
        _subsystemObserver = null;
      }
    }
    if (null != _passedLU) {
      if (null != _luObserver) {
        _passedLU.deregisterNetworkObserver(_luObserver);
        _luObserver = null;
      }
    }
    if (null != _passedMirrorImage) {
      if (null != _mirrorImageObserver) {
        _passedMirrorImage.deregisterNetworkObserver(_mirrorImageObserver);
        _mirrorImageObserver = null;
      }
    }
  }

  /**
   * Observer callback. Type 3 tears the tab down, type 1 refreshes it, and any other type is
   * ignored.
   */
  public void update(INaviObject navi1, INaviObject navi2,
        CIMObserverProperty observer) {

    //	Check for deletion of the observed object (type 3); type 1 = property change

    if (observer.getType() == 3) {
      // Deregistration comes first, so no further callbacks reach a disposed tab.
      this.deRegisterObserver();
      this.dispose();

    } else if (observer.getType() == 1) {

      try {

        // The mirror is refreshed before _populate and the icon checks, so IsFaulted and
        // IsTransitioning read current values.
        _passedMirror.refreshProperties(null);

        _populate();

        // Reuses the index saved by the last setTabIcon call.
        setTabIcon(_tabIndex);

        // 0 = operational, 1 = faulted, 2 = transitioning
        int state = 0;
        // Faulted takes precedence over transitioning when the dialog icon state is chosen.
        if (_passedMirror.IsFaulted()) {
          state = 1;
        } else if (_passedMirror.IsTransitioning()) {
          state = 2;
        }
        _MirrorPropertiesDialog.setDialogIcons(state);

      } catch (Exception exc) {
        JNfxLog.ERROR("Exception",
              "Exception was thrown in update() from RemoteMirrorPropertiesSecondaryImageTab.");

      }
    }

  }

  /**
   * Once the mirror is cleared, any later use of _passedMirror throws. In update, that exception
   * is caught and logged.
   */
  public void setMirrorRemoval() {
    _passedMirror = null;
  }

  /**
   * Finds the primary system by converting the mirror's source image WWN through _subsystemList.
   * It returns null if anything fails.
   */
  private JEV_Subsystem _getPrimarySubsystem() {

    JEV_Subsystem primarySubsystem = null;

    try {
      _passedMirror.refreshProperties(null);
      String primarySystemWWN = _passedMirror.SourceImageWWN();
      primarySubsystem = _utility.ConvertArrayWWNtoSubsystem(
            primarySystemWWN, _subsystemList);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return primarySubsystem;
  }

  /**
   * Sets the icon of tab tabIndex from the image's own state. The index is recorded only when that
   * succeeds, and is -1 otherwise.
   */
  public void setTabIcon(int tabIndex) {
    try {
      // 0 = operational, 1 = faulted, 2 = transitioning
      int state = 0;
      // Faulted takes precedence over transitioning, as in update.
      if (_passedMirrorImage.IsFaulted()) {
        state = 1;
      } else if (_passedMirrorImage.IsTransitioning()) {
        state = 2;
      }
      _MirrorPropertiesDialog.setTabIcons(state, tabIndex);
      _tabIndex = tabIndex;
    } catch (Exception e) {
      _tabIndex = -1;
    }
  }

  /**
   * Every user edit goes through here. The shared modified flag is raised only outside _populate.
   */
  private void _setButtonStates() throws NaviAPIException, Exception {

    if (_inPopulate == false) {

      _MirrorPropertiesDialog.setModifiedFlag(true);
    }

  }// _setButtonStates()

  // method

  private void _handleException(NaviAPIException avException) {
    // Chosen at compile time for arguments typed NaviAPIException. actionPerformed's catch passes
    // an Exception, so it reaches the generic overload.
    JNfxMessageBox.showErrorMessage("caught navi exception", "MirrorProperty");

  } // handleException

  /**
   * Shows a fixed generic error, with no detail from the exception.
   */
  private void _handleException(Exception avException) {
    JNfxMessageBox.showErrorMessage("caught exception", "MirrorProperty");

  } // handleException

  /**
   * Returns the parent subsystem's name, or the image WWN when there is no parent subsystem.
   */
  private String _getImageStorageSystemName() throws NaviAPIException,
        Exception {
    String strName = "";

    if (null != _parentSubsystem) {
      strName = _parentSubsystem.Name();
    } else {
      strName = _passedMirrorImage.ImageWWN();
    }

    return strName;
  }

  //Button listeners for advanced properties

  private class RadioButtonHandler implements ItemListener {

    /**
     * Checks the recovery-policy, sync-rate and update-type groups independently, by event source.
     * It doesn't look at the selection state, so a deselection event also writes that button's
     * value.
     */
    public void itemStateChanged(ItemEvent event) {

      // Compares against the active panel's buttons, so the one handler works for both mirror
      // types.
      if (event.getSource() == _baseParametersPanel.getManualButton()) {
        _changedRecoveryPolicy = "Manual";
      } else if (event.getSource() == _baseParametersPanel.getAutoButton()) {
        _changedRecoveryPolicy = "Auto";
      }

      if (event.getSource() == _baseParametersPanel.getLowButton()) {
        _changedSyncRate = "Low";
      } else if (event.getSource() == _baseParametersPanel.getMediumButton()) {
        _changedSyncRate = "Medium";
      } else if (event.getSource() == _baseParametersPanel.getHighButton()) {
        _changedSyncRate = "High";
      }

      // Update-type radios exist only on the periodic panel. Picking end-of-last or start-of-last
      // resets the pending interval to 0 until the user types one.
      if (_periodicParametersPanel != null) {
        // update type 4 = manual, 0 = end of last update, 1 = start of last update
        if (event.getSource() == _periodicParametersPanel.getManualUpdateButton()) {
          _changedUpdateType = 4;
        } else if (event.getSource() == _periodicParametersPanel.getEndLastButton()) {
          _changedUpdateType = 0;
          _changedUpdateValue = 0;
        } else if (event.getSource() == _periodicParametersPanel.getBeginLastButton()) {
          _changedUpdateType = 1;
          _changedUpdateValue = 0;
        }

      }

      // Marks the dialog modified unless _populate is running. Any failure shows an internal-error
      // message.
      try {
        _setButtonStates();

      } catch (Exception ex) {
        JNfxMessageBox.showInternalErrorMessage("Mirror Property dialog - Secondary Image Tab");
      }
    }
  }

  /**
   * 
   * @return false if invalid field is enterred
   */
  public boolean validateField() {
    // Only periodic mirrors have a field to check. Synchronous mirrors always pass.
    if (_periodicParametersPanel != null) {
      //validate user entery for periodic update
      if (!_periodicParametersPanel.validateUpdateField()) {
        return false;

      }
    }

    return true;

  }

} // end of class
