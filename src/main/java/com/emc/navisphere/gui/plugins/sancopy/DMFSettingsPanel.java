/*
 * Builds and drives a two-column settings panel that shows, for SP A and SP B, a concurrent
 * session limit, an optional checkpoint interval, a default buffer count and a default session
 * size, all read from a JNaviSC_SCFeature. The constructor lays out the controls and fills the
 * combo boxes; setObject must then supply the subsystem before updateControls, alone or after
 * getControlsDataFromServer, loads the values, enables each side by whether its SP is managed and
 * not empty, and marks the panel initialised so that update can reload later. The listener classes
 * mark the page and the parent dialog as modified and, while the set-both box is ticked, copy A's
 * controls onto B. A shared _bProcessListenerEvents flag silences the listeners during
 * programmatic updates. The parent dialog reads results through the get, has...Changed and refresh
 * methods, where the stored per-SP fields are the baseline and the SP B getters read A's controls
 * while set-both is ticked.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DMFSettingsPanel extends JNfxPanel
{
  public static final int DEFAULT_COLUMN_WIDTH = 80;

  /**
   * Subsystem whose SPs are queried in _getBothSPsState and whose name forms the title; set only
   * by setObject, so it stays null until that is called.
   */
  private JEV_Subsystem      _wObjectSubsystem = null;
  /**
   * Source of every per-SP value and of the session limit; each query goes through a try block, so
   * a failing call leaves zeros or the fallback limit rather than stopping the panel.
   */
  private JNaviSC_SCFeature  _wdmfFeature      = null;

  public  JNfxResourceManager _rscMgr                 = null;
  private DMFSettingsDialog   _parentDialog           = null;

  /**
   * Per-SP values as last read from the feature or last copied back by a refresh method; the
   * has...Changed methods compare the live controls against these.
   */
  private int                 _iMaxConcurrentSessionsA = 0;
  private int                 _iMaxConcurrentSessionsB = 0;
  /**
   * A value of zero or less means checkpointing is off for that SP; updateControls and
   * _enableDisableCheckPointControls both test for a value greater than zero.
   */
  private int                 _iCheckPointIntervalA    = 0;
  private int                 _iCheckPointIntervalB    = 0;
  /**
   * Checkpoint on/off baseline derived in updateControls from the interval and updated by
   * refreshCheckPointEnable, compared in hasCheckPointEnableChanged.
   */
  private boolean             _bCheckPointEnableA      = true;
  private boolean             _bCheckPointEnableB      = true;
  private int                 _iDefaultNumberOfBuffersA = 0;
  private int                 _iDefaultNumberOfBuffersB = 0;
  private int                 _iDefaultSessionSizeA     = 0;
  private int                 _iDefaultSessionSizeB     = 0;

  /**
   * Managed-and-not-empty state of SP A at index 0 and SP B at index 1; both start true and are
   * replaced on each updateControls call.
   */
  private boolean[]           _bSPState            = {true,true};
  /**
   * Cleared while updateControls writes to the controls, so the selection and text changes it
   * makes neither mark the page dirty nor copy A onto B through the listeners.
   */
  private boolean             _bProcessListenerEvents = true;

  /**
   * The checkpoint combo is filled from 5 to 90 in steps of 5, giving 18 items, so index i stands
   * for (i + 1) * 5 minutes; index 2 is 15.
   */
  private static int          MIN_DEFAULT_CHECK_POINT_VALUE  = 5;
  /**
   * Fallback item count for the session combos when the feature cannot report its own limit.
   */
  private static int          MAX_CONCURRENT_SESSIONS        = 32;
  private static int          MAX_CHECKPOINT_INTERVAL        = 90;
  /**
   * Bounds passed to ValidateDocument for the buffer and size text fields.
   */
  private static int          MIN_DEFAULT_NO_OF_BUFFERS      = 1;
  private static int          MAX_DEFAULT_NO_OF_BUFFERS      = 16;
  private static int          MIN_DEFAULT_SESSION_SIZE       = 1;
  private static int          MAX_DEFAULT_SESSION_SIZE       = 2048;



  /**
   * Becomes true only at the end of updateControls; until then update does nothing, so the first
   * load has to come through a direct updateControls call.
   */
  private boolean             _bIsDialogInitialized    = false;

  /**
   * Set by any user edit through the listeners or the document, cleared by resetDirtyFlag; while
   * set, update skips reloading so pending edits are not overwritten.
   */
  private boolean             _bIsPageDirty                = false;

  /**
   * SP codes used by every per-SP method; they are also compared with the DeviceSuffix reported
   * for each SP in _getBothSPsState.
   */
  private static int          SPA = 1;
  private static int          SPB = 2;


  JLabel             _sessionsJLabelA =  new JLabel();
  JLabel             _minutesJLabelA      = new JLabel() ;
  JLabel             _buffersJLabelA = new JLabel() ;
  JLabel             _sizeJLabelA    = new JLabel() ;
  JLabel             _blocksJLabelA    = new JLabel() ;

  JComboBox          _checkpointJComboBoxA       = new JComboBox<> ();
  FlowLayout         flowLayout2      = new FlowLayout() ;
  JTextField         _buffersJTextFieldA     = null;
  JTextField         _sizeJTextFieldA        = null;
  JCheckBox          jCheckpointingCheckBoxA = new JCheckBox() ;
  JComboBox          _sessionsJComboBoxA  = new JComboBox<> ();


  JLabel             _sessionsJLabelB =  new JLabel();
  JLabel             _minutesJLabelB      = new JLabel() ;
  JLabel             _buffersJLabelB = new JLabel() ;
  JLabel             _sizeJLabelB    = new JLabel() ;
  JLabel             _blocksJLabelB    = new JLabel() ;

  JComboBox          _checkpointJComboBoxB       = new JComboBox<> ();
  JTextField         _buffersJTextFieldB     = null;
  JTextField         _sizeJTextFieldB        = null;
  JCheckBox          jCheckpointingCheckBoxB = new JCheckBox() ;
  JComboBox          _sessionsJComboBoxB  = new JComboBox<> ();

  JCheckBox          _jCheckSetBoth      =   new JCheckBox();


  JPanel             _panelMain       = new JPanel();
  JPanel             _panelBoxMain    = new JPanel();
  JPanel             _panelBoxTop     = new JPanel();
  JPanel             _panelBoxBottom  = new JPanel();

  JPanel             _panelSPA        = new JPanel();
  JPanel             _panelSPB        = new JPanel();

  JPanel             _panelSPALabel    = new JPanel();
  JPanel             _panelSPAData     = new JPanel();

  JPanel             _panelSPBLabel    = new JPanel();
  JPanel             _panelSPBData     = new JPanel();

  GridLayout         _panelSPALabelGridLayout ;
  GridLayout         _panelSPADataGridLayout ;
  BorderLayout       _panelSPABorderLayout ;
  TitledBorder       SPATitledBorder ;
  Border             SPABorder ;

  GridLayout         _panelSPBLabelGridLayout ;
  GridLayout         _panelSPBDataGridLayout ;
  BorderLayout       _panelSPBBorderLayout ;
  TitledBorder       SPBTitledBorder ;
  Border             SPBBorder;


  BoxLayout          _panelBoxBottomLayout ;
  BorderLayout       _panelBoxMainLayout ;
  BorderLayout       _dialogLayout;

  GridLayout         gridLayout1 = new GridLayout();

  /**
   * Stores the parent and feature first because jbInit hands _parentDialog to each
   * ValidateDocument and _initializeControls queries _wdmfFeature.
   */
  public DMFSettingsPanel(DMFSettingsDialog parent,JNaviSC_SCFeature wSCScopeFeature)
  {
  	_parentDialog = parent;
  	_wdmfFeature  = wSCScopeFeature;

  	// An exception in either step is only logged, so the panel can come back partly built.
  	try
  	{
			jbInit();
			_initializeControls();
    }
    catch(Exception ex)
    {
    	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel.DMFSettingsPanel() constructor");
  	}
  }

  /**
   * Builds the static layout: each SP box has a label column and a data column of four rows each,
   * so row n of the labels lines up with row n of the inputs.
   */
  private void jbInit() throws Exception
  {
    _rscMgr = new JNfxResourceManager("DataMover");

     // Each text field uses a ValidateDocument holding the range for that field; column widths of
     // 3 and 5 match the largest values 16 and 2048.
     _buffersJTextFieldA  = new JTextField (
    new ValidateDocument ( MIN_DEFAULT_NO_OF_BUFFERS,
                               MAX_DEFAULT_NO_OF_BUFFERS,
                               _parentDialog),"",3 );
     _sizeJTextFieldA     = new JTextField (
    new ValidateDocument ( MIN_DEFAULT_SESSION_SIZE,
                               MAX_DEFAULT_SESSION_SIZE,
                               _parentDialog),"",5 );
     _buffersJTextFieldB  = new JTextField (
    new ValidateDocument ( MIN_DEFAULT_NO_OF_BUFFERS,
                               MAX_DEFAULT_NO_OF_BUFFERS,
                               _parentDialog),"",3 );
     _sizeJTextFieldB     = new JTextField (
    new ValidateDocument ( MIN_DEFAULT_SESSION_SIZE,
                               MAX_DEFAULT_SESSION_SIZE,
                               _parentDialog),"",5 );


    String _lbl_initiatorID = _rscMgr.getString( "DM_SETTINGS_STR_INITIATOR_ID" );
    String _lbl_sessions    = _rscMgr.getString( "DM_SETTINGS_STR_NOS_OF_SESSIONS" );
    String _lbl_minutes     = _rscMgr.getString( "DM_SETTINGS_STR_MINUTES" );
    String _lbl_checkpoint   = _rscMgr.getString( "DM_SETTINGS_STR_CHECKPOINT_INTERVAL" );
    String _lbl_buffers      = _rscMgr.getString( "DM_SETTINGS_STR_NOS_OF_BUFFERS" );
    String _lbl_size         = _rscMgr.getString( "DM_SETTINGS_STR_DEFAULT_SIZE" );
    String _lbl_blocks       = _rscMgr.getString( "DM_SETTINGS_STR_BLOCKS" );
    String _lbl_setboth      = _rscMgr.getString( "DM_SETTINGS_STR_SET_BOTH" );

    _sessionsJLabelA.setText(_lbl_sessions);
    jCheckpointingCheckBoxA.setText(_lbl_checkpoint);
    _buffersJLabelA.setText(_lbl_buffers);
    _sizeJLabelA.setText(_lbl_size);

    _jCheckSetBoth.setText(_lbl_setboth);

    _sessionsJLabelB.setText(_lbl_sessions);
    jCheckpointingCheckBoxB.setText(_lbl_checkpoint);
    _buffersJLabelB.setText(_lbl_buffers);
    _sizeJLabelB.setText(_lbl_size);

    // Each mnemonic is the first character of its resource string.
    _jCheckSetBoth.setMnemonic( _rscMgr.getString( "DM_SETTINGS_MNEMONIC_S" ).charAt(0));
    jCheckpointingCheckBoxA.setMnemonic( _rscMgr.getString( "DM_SETTINGS_MNEMONIC_K" ).charAt(0));
    jCheckpointingCheckBoxB.setMnemonic( _rscMgr.getString( "DM_SETTINGS_MNEMONIC_P" ).charAt(0));

    _panelSPALabelGridLayout = new GridLayout();
    _panelSPALabelGridLayout.setColumns(1);
    _panelSPALabelGridLayout.setRows(4);
    _panelSPALabel.setLayout(_panelSPALabelGridLayout);

    // Two columns in the top panel put the SP A and SP B boxes side by side.
    gridLayout1.setColumns(2);

    _panelSPALabel.add(_sessionsJLabelA, null);
    // The checkpoint row's label is the checkbox itself, so it both names the row and turns the
    // interval combo on or off.
    _panelSPALabel.add(jCheckpointingCheckBoxA    , null);
    _panelSPALabel.add(_buffersJLabelA       , null);
    _panelSPALabel.add(_sizeJLabelA          , null);

    _panelSPADataGridLayout = new GridLayout();
    _panelSPADataGridLayout.setColumns(1);
    _panelSPADataGridLayout.setRows(4);
    _panelSPAData.setLayout(_panelSPADataGridLayout);

    _panelSPAData.add(_sessionsJComboBoxA        , null);
    _panelSPAData.add(_checkpointJComboBoxA    , null);
    _panelSPAData.add(_buffersJTextFieldA       , null);
    _panelSPAData.add(_sizeJTextFieldA          , null);

    _panelSPABorderLayout = new BorderLayout();
    _panelSPABorderLayout.setHgap(5);
    _panelSPA.setLayout(_panelSPABorderLayout);



    SPATitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                               _rscMgr.getString( "DM_SESSION_PROPERTIES_STR_SP_OWNER_SPA" ));
    SPABorder = BorderFactory.createCompoundBorder(SPATitledBorder,
                                                   BorderFactory.createEmptyBorder(0, 2, 0, 0));

    _panelSPA.setBorder(SPABorder);

    _panelSPA.add(_panelSPALabel, BorderLayout.WEST);
    _panelSPA.add(_panelSPAData, BorderLayout.CENTER);

// Now add Components for SP B panel

    _panelSPBLabelGridLayout = new GridLayout();
    _panelSPBLabelGridLayout.setColumns(1);
    _panelSPBLabelGridLayout.setRows(4);
    _panelSPBLabel.setLayout(_panelSPBLabelGridLayout);

    _panelSPBLabel.add(_sessionsJLabelB, null);
    _panelSPBLabel.add(jCheckpointingCheckBoxB    , null);
    _panelSPBLabel.add(_buffersJLabelB       , null);
    _panelSPBLabel.add(_sizeJLabelB          , null);

    _panelSPBDataGridLayout = new GridLayout();
    _panelSPBDataGridLayout.setColumns(1);
    _panelSPBDataGridLayout.setRows(4);
    _panelSPBData.setLayout(_panelSPBDataGridLayout);

    _panelSPBData.add(_sessionsJComboBoxB        , null);
    _panelSPBData.add(_checkpointJComboBoxB    , null);
    _panelSPBData.add(_buffersJTextFieldB       , null);
    _panelSPBData.add(_sizeJTextFieldB          , null);

    _panelSPBBorderLayout = new BorderLayout();
    _panelSPBBorderLayout.setHgap(5);
    _panelSPB.setLayout(_panelSPBBorderLayout);

    SPBTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                               _rscMgr.getString( "DM_SESSION_PROPERTIES_STR_SP_OWNER_SPB" ));
    SPBBorder = BorderFactory.createCompoundBorder(SPBTitledBorder,
                                                   BorderFactory.createEmptyBorder(0, 2, 0, 0));

    _panelSPB.setBorder(SPBBorder);
    _panelSPB.add(_panelSPBLabel, BorderLayout.WEST);
    _panelSPB.add(_panelSPBData, BorderLayout.CENTER);

    _panelBoxTop.setLayout(gridLayout1);

    _panelBoxTop.add(_panelSPA, null);
    _panelBoxTop.add(_panelSPB, null);

    // The set-both checkbox sits below the two SP boxes.
    _panelBoxBottomLayout = new BoxLayout(_panelBoxBottom,BoxLayout.X_AXIS);
    _panelBoxBottom.setLayout(_panelBoxBottomLayout);

    _panelBoxBottom.add(_jCheckSetBoth);

    _panelBoxMainLayout = new BorderLayout();
    _panelBoxMain.setLayout(_panelBoxMainLayout);
    _panelBoxMain.add(_panelBoxTop ,BorderLayout.NORTH);
    _panelBoxMain.add(_panelBoxBottom,BorderLayout.CENTER);

    _dialogLayout = new BorderLayout();

    this.setLayout(_dialogLayout);

    this.add(_panelBoxMain,BorderLayout.NORTH);
  }

  /**
   * Registers listeners before filling the combos; the fill happens while _bProcessListenerEvents
   * is still true, so adding items can fire the listeners, which only copy A to B when set-both is
   * ticked and set-both is not yet ticked here.
   */
  private void _initializeControls()
  {
  	_registerControlListeners();

    // The feature's limit sets the number of session items; if the call fails the combos get
    // MAX_CONCURRENT_SESSIONS items, 1 to 32.
    long iSessionLimit      = MAX_CONCURRENT_SESSIONS;

    try
    {
      iSessionLimit   = _wdmfFeature. maxConcurrentCommands();
    }
    catch(Exception ex)
    {
      iSessionLimit = MAX_CONCURRENT_SESSIONS;
    	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._initializeControls()");
    }

    // Session item at index i reads i + 1, which is the mapping the session getters and refresh
    // methods rely on.
    for (int i = 1;i<=iSessionLimit;i++)
    {
       _sessionsJComboBoxA.addItem(String.valueOf(i));
       _sessionsJComboBoxB.addItem(String.valueOf(i));
    }

    for (int i = MIN_DEFAULT_CHECK_POINT_VALUE;i<=MAX_CHECKPOINT_INTERVAL;i = (i + 5) )
    {
    	 _checkpointJComboBoxA.addItem(String.valueOf(i));
    	 _checkpointJComboBoxB.addItem(String.valueOf(i));
    }

    /* Disble All Controls Initially. */
    _enableDisableControlsForSP(SPA,false);
    _enableDisableControlsForSP(SPB,false);

    _jCheckSetBoth.setEnabled(false);
  }


  /**
   * The action listener is attached to every input on both sides so any edit marks the page dirty;
   * the item and focus listeners are attached only to SP A's controls because they exist to copy A
   * onto B.
   */
  private void _registerControlListeners()
  {
  	StandardActionListener       actionListener =  new StandardActionListener();
  	ComboItemChangeListener      comboItemListener =  new ComboItemChangeListener();
  	TextFieldFocusListener       textFocusListener = new TextFieldFocusListener();

  	_sessionsJComboBoxA.addActionListener(actionListener);
  	_sessionsJComboBoxB.addActionListener(actionListener);

  	_sessionsJComboBoxA.addItemListener(comboItemListener);

  	jCheckpointingCheckBoxA.addActionListener(actionListener);
  	jCheckpointingCheckBoxB.addActionListener(actionListener);

  	jCheckpointingCheckBoxA.addItemListener(comboItemListener);

   	_checkpointJComboBoxA.addActionListener(actionListener);
   	_checkpointJComboBoxB.addActionListener(actionListener);

   	_checkpointJComboBoxA.addItemListener(comboItemListener);



  	_buffersJTextFieldA.addActionListener(actionListener);
  	_buffersJTextFieldB.addActionListener(actionListener);

  	_buffersJTextFieldA.addFocusListener( textFocusListener);

   	_sizeJTextFieldA.addActionListener(actionListener);
   	_sizeJTextFieldB.addActionListener(actionListener);

   	_sizeJTextFieldA.addFocusListener( textFocusListener);

   	_jCheckSetBoth.addActionListener(actionListener);

  }



  /**
   * Reloads values from the feature and redraws; reached through update when the page is clean.
   */
  private void _populateControls()
  {
  	// Get Data
  	getControlsDataFromServer();
  	// Display Data
  	updateControls();
  }

  /**
   * Each _compute call returns a two-element array, A at index 0 and B at index 1, with zeros for
   * anything the feature could not supply.
   */
  public void getControlsDataFromServer()
  {
  	// Get Max Concurrent Sessions.
    int[] iSession = _computeMaxConcurrentSession();
    _iMaxConcurrentSessionsA =  iSession[0];
    _iMaxConcurrentSessionsB =  iSession[1];

    int[] iCheckPoint = _computeCheckPointInterval();

    _iCheckPointIntervalA =  iCheckPoint[0];
    _iCheckPointIntervalB =  iCheckPoint[1];

    int[] iDefaultNoOfBuffers = _computeDefaultNumberofBuffers();

    _iDefaultNumberOfBuffersA = iDefaultNoOfBuffers[0];
    _iDefaultNumberOfBuffersB = iDefaultNoOfBuffers[1];

    int[] iDefaultSessionSize = _computeDefaultSessionSize();

    _iDefaultSessionSizeA = iDefaultSessionSize[0];
    _iDefaultSessionSizeB = iDefaultSessionSize[1];
//
// Data Gathering is Now finished.
//
  }

  /**
   * Must run after setObject, since the SP state query needs the subsystem; otherwise both SPs
   * come back false and both sides stay disabled.
   */
  public void updateControls()
  {
  	_bProcessListenerEvents = false;

  	// SP state is re-read first because the enable pass below and the set-both check at the end
  	// both depend on it.
  	_bSPState = _getBothSPsState();

  	_enableDisableControlsForSP(SPA,_bSPState[0]);
  	_enableDisableControlsForSP(SPB,_bSPState[1]);


     // These per-field enable calls run after the per-SP pass, so a nonzero session value turns
     // the combo back on whatever the SP state was.
     if (0 != _iMaxConcurrentSessionsA)
    {
      _sessionsJComboBoxA.setEnabled(true);
    }
    else
    {
      _sessionsJComboBoxA.setEnabled(false);
    }
    // Session value n selects index n - 1; a value of 0 passes -1, which in Swing clears the
    // selection.
    _sessionsJComboBoxA.setSelectedIndex(_iMaxConcurrentSessionsA-1);

     if (0 != _iMaxConcurrentSessionsB)
    {
      _sessionsJComboBoxB.setEnabled(true);
    }
    else
    {
      _sessionsJComboBoxB.setEnabled(false);
    }
    _sessionsJComboBoxB.setSelectedIndex(_iMaxConcurrentSessionsB-1);

    if (_iCheckPointIntervalA > 0)
    {
      _checkpointJComboBoxA.setEnabled(true);
      _bCheckPointEnableA = true;
    }
    else
    {
      _checkpointJComboBoxA.setEnabled(false);
      _bCheckPointEnableA = false;
    }
    // Interval to index by integer division: 30 gives 30 / 5 - 1 = 5, the "30" item; 0 gives -1,
    // clearing the selection; 12 gives index 1, shown as "10".
    _checkpointJComboBoxA.setSelectedIndex((_iCheckPointIntervalA/5) - 1);

    if (_iCheckPointIntervalB > 0)
    {
      _checkpointJComboBoxB.setEnabled(true);
      _bCheckPointEnableB = true;
    }
    else
    {
      _checkpointJComboBoxB.setEnabled(false);
      _bCheckPointEnableB = false;
    }
    _checkpointJComboBoxB.setSelectedIndex((_iCheckPointIntervalB/5) - 1);

    // Runs after the interval pass so the checkbox ticks and combo enable states follow the stored
    // intervals.
    _enableDisableCheckPointControls(SPA);
    _enableDisableCheckPointControls(SPB);

    // A zero buffer count means no value, so the field is disabled, shown in the panel background
    // colour and emptied rather than showing "0".
    if (0 != _iDefaultNumberOfBuffersA)
    {
      _buffersJTextFieldA.setEnabled(true);
      _buffersJTextFieldA.setBackground(Color.white);
      _buffersJTextFieldA.setText(String.valueOf(_iDefaultNumberOfBuffersA));
     }
    else
    {
      _buffersJTextFieldA.setEnabled(false);
      _buffersJTextFieldA.setBackground( getBackground());
      _buffersJTextFieldA.setText (new String(""));
    }

    if (0 != _iDefaultNumberOfBuffersB)
    {
      _buffersJTextFieldB.setEnabled(true);
      _buffersJTextFieldB.setBackground(Color.white);
      _buffersJTextFieldB.setText(String.valueOf(_iDefaultNumberOfBuffersB));
     }
    else
    {
      _buffersJTextFieldB.setEnabled(false);
      _buffersJTextFieldB.setBackground( getBackground());
      _buffersJTextFieldB.setText (new String(""));
    }

    if (0 != _iDefaultSessionSizeA)
    {
      _sizeJTextFieldA.setEnabled(true);
      _sizeJTextFieldA.setBackground(Color.white);
      _sizeJTextFieldA.setText(String.valueOf(_iDefaultSessionSizeA));
     }
    else
    {
      _sizeJTextFieldA.setEnabled(false);
      _sizeJTextFieldA.setBackground( getBackground());
      _sizeJTextFieldA.setText (new String(""));
    }

    if (0 != _iDefaultSessionSizeB)
    {
      _sizeJTextFieldB.setEnabled(true);
      _sizeJTextFieldB.setBackground(Color.white);
      _sizeJTextFieldB.setText(String.valueOf(_iDefaultSessionSizeB));
     }
    else
    {
      _sizeJTextFieldB.setEnabled(false);
      _sizeJTextFieldB.setBackground( getBackground());
      _sizeJTextFieldB.setText (new String(""));
    }

    // Set-both can only be used when both SPs are managed and not empty.
    if ((_bSPState[0]) && (_bSPState[1]))
    {
    	_jCheckSetBoth.setEnabled(true);
    }
    else
    {
    	_jCheckSetBoth.setEnabled(false);
    }

    // When all four value pairs match, set-both is ticked and SP B's controls are greyed out, so
    // matching settings open in linked mode.
    if (_isSettingsSameonBothSPs() == true)
    {
      _onSameSettingsForBothSPs();
    }
    else
    {
      _jCheckSetBoth.setSelected(false);
    }

    // From here on update can reload this page.
    _bIsDialogInitialized = true;

    // Listeners are turned back on only after every programmatic change above has been made.
    _bProcessListenerEvents = true;
  }

  /**
   * Both entries start false, so an SP that is not reported, is null, or lies beyond a failed call
   * stays false.
   */
  private boolean[] _getBothSPsState()
  {
  	boolean[] sp_state = {false,false};
  	boolean   b_bool = false;

  	try
    {
        String []       sPropertyName = {"DeviceSuffix",
                                         "IsEmpty",
                                         "IsManaged"};

        // The property names ask for only the three values read below.
        JEV_SPDevice []   wSPArray = ((JEV_SPSubsystem)_wObjectSubsystem).EV_HasSP(sPropertyName);
        int    iDeviceSuffix  = 1;
        boolean     isManaged   = true;
        boolean     isEmpty     = true;

        if (wSPArray != null)
        {
            for(int index = 0; index < wSPArray.length; index++)
            {
                if (wSPArray[index] != null)
                {
                    iDeviceSuffix  = (int) wSPArray[index].DeviceSuffix();
                    isManaged      = wSPArray[index].IsManaged();
                    isEmpty      = wSPArray[index].IsEmpty();

                    // An empty SP is false regardless of its managed state; otherwise the result
                    // is its managed flag.
                    if (isEmpty == true)
                    {
                    	b_bool = false; // Dont Process.
                    }
                    else
                    {
                    	b_bool = (isManaged == true) ? true:false;
                    }

                    // Suffix SPA goes to index 0 and any other suffix goes to index 1.
                    if(iDeviceSuffix == SPA)
                    {
                    	sp_state[0] = b_bool;
                    }
                    else
                    {
                    	sp_state[1] = b_bool;
                    }
                }
            }
        }
    }
    catch(Exception ex)
    {
    	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._getBothSPsState()");
    }
  	return sp_state;
  }

 /**
  * True only when sessions, checkpoint interval, buffers and size are each equal between the two
  * SPs.
  */
 private boolean _isSettingsSameonBothSPs()
 {
   if ((_iMaxConcurrentSessionsA == _iMaxConcurrentSessionsB)  &&
       (_iCheckPointIntervalA    == _iCheckPointIntervalB))
   {
    if ((_iDefaultNumberOfBuffersA == _iDefaultNumberOfBuffersB) &&
        (_iDefaultSessionSizeA     == _iDefaultSessionSizeB))
    return true;
   }
   return false;
 }

 /**
  * Ticks set-both and greys out SP B; the value B already has needs no copying because the
  * settings were found to match.
  */
 private void _onSameSettingsForBothSPs()
 {
     _jCheckSetBoth. setSelected(true);
    /* disable SPB Panel. */
    _enableDisableControlsForSP(SPB,false);
 }


/*
 *----------------------------
 * ENABLE/DISABLE CONTROLS FOR GIVEN SP.
 *
 *
 *
 */
private void _enableDisableControlsForSP(int _iSPCode,boolean bChoice)
{
  if ( _iSPCode == SPA)
  {
    _sessionsJComboBoxA.setEnabled(bChoice);
    jCheckpointingCheckBoxA.setEnabled(bChoice);
    _checkpointJComboBoxA.setEnabled(bChoice);
    _buffersJTextFieldA.setEnabled(bChoice);
    _sizeJTextFieldA.setEnabled(bChoice);
    if(bChoice)
    {
       _buffersJTextFieldA.setBackground(Color.white);
       _sizeJTextFieldA.setBackground(Color.white);
    }
    else
    {
       _buffersJTextFieldA.setBackground(getBackground());
       _sizeJTextFieldA.setBackground(getBackground());
    }

    // Enabling has just turned the interval combo on unconditionally, so this call re-derives the
    // checkbox tick and combo state from the stored interval; disabling leaves the checkbox tick
    // as it was.
    if (bChoice)
    {
      _enableDisableCheckPointControls(_iSPCode);
    }
  }
  else if ( _iSPCode == SPB)
  {
    _sessionsJComboBoxB.setEnabled(bChoice);
    jCheckpointingCheckBoxB.setEnabled(bChoice);
    _checkpointJComboBoxB.setEnabled(bChoice);
    _buffersJTextFieldB.setEnabled(bChoice);
    _sizeJTextFieldB.setEnabled(bChoice);

    if(bChoice)
    {
       _buffersJTextFieldB.setBackground(Color.white);
       _sizeJTextFieldB.setBackground(Color.white);
    }
    else
    {
       _buffersJTextFieldB.setBackground(getBackground());
       _sizeJTextFieldB.setBackground(getBackground());
    }

    // Set-both is disabled whenever SP B is not up, whichever way SP B's controls are being
    // switched.
    if(!_bSPState[1])
    {
    	_jCheckSetBoth.setEnabled(false);
    }

    if (bChoice)
    {
      _enableDisableCheckPointControls(_iSPCode);
    }
  }
}

/**
 * Driven by the stored interval rather than by the checkbox: an interval above zero ticks the box
 * and enables the combo, zero or less clears and disables both.
 */
private void _enableDisableCheckPointControls(int _iSPCode)
{
  if (_iSPCode == SPA)
  {
    if (_iCheckPointIntervalA <= 0)
    {
      jCheckpointingCheckBoxA.setSelected(false);
      _checkpointJComboBoxA.setEnabled(false);
    }
    else
    {
      jCheckpointingCheckBoxA.setSelected(true);
      _checkpointJComboBoxA.setEnabled(true);
    }
  }
  else if (_iSPCode == SPB)
  {
    if (_iCheckPointIntervalB <= 0)
    {
      jCheckpointingCheckBoxB.setSelected(false);
      _checkpointJComboBoxB.setEnabled(false);
    }
    else
    {
      jCheckpointingCheckBoxB.setSelected(true);
      _checkpointJComboBoxB.setEnabled(true);
    }
  }
}

/*
 *------------------------------------
 * Concurrent session limits for the SPs.
 * from Feature Class [JNaviSC_SCFeature]
 *
 */
private int[] _computeMaxConcurrentSession()
{
	long[] iLongArray = null;
	try
	{
		iLongArray = _wdmfFeature.concurrentCommandLimit();
	}
  catch(Exception ex)
  {
  	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._computeMaxConcurrentSession()");
  }
	// Convert long array to int array.
 	return _getLongArrayAsInt(iLongArray);
}

private int[] _computeCheckPointInterval()
{
	long[] iLongArray = null;
	try
	{
		iLongArray = _wdmfFeature.checkpointInterval();
	}
  catch(Exception ex)
  {
  	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._computeCheckPointInterval()");
  }
	// Convert long array to int array.
 	return _getLongArrayAsInt(iLongArray);
}

private int[] _computeDefaultNumberofBuffers()
{
	long[] iLongArray = null;
	try
	{
		iLongArray = _wdmfFeature.defaultNumBuffers();
	}
  catch(Exception ex)
  {
  	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._computeDefaultNumberofBuffers()");
  }
	// Convert long array to int array.
 	return _getLongArrayAsInt(iLongArray);
}

private int[] _computeDefaultSessionSize()
{
	long[] iLongArray = null;
	try
	{
		iLongArray = _wdmfFeature.defaultBufsize();
	}
  catch(Exception ex)
  {
  	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._computeDefaultSessionSize()");
  }
	// Convert long array to int array.
 	return _getLongArrayAsInt(iLongArray);
}

/**
 * Always returns a two-element array: null or empty input gives {0, 0}, a one-element input fills
 * only index 0, extra elements are ignored, and each value is narrowed with an int cast.
 */
private int[] _getLongArrayAsInt(long[] iLongArray)
{
	int[] iIntArray = new int [2];

	if ((null != iLongArray) && (iLongArray.length > 0))
	{
  		for (int i=0;i<2 && i<iLongArray.length;i++)
  		{
  	    	iIntArray[i] = (int) iLongArray[i];
  		}
	}
	return iIntArray;
}

  /**
   * Formats the DM_SETTINGS_DIALOG_TITLE2 resource pattern with the subsystem name as argument 0;
   * if the name cannot be read the argument is an empty string.
   */
  private void _setDialogHeader()
	throws NaviAPIException
  {
      String   _dialogType = "";
      MessageFormat  msgFmt  = null;

      try
      {
      	_dialogType = _wObjectSubsystem.Name();
      }
      catch(Exception ex)
      {
      	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._setDialogHeader()");
      	_dialogType = "";
      }

      String str = _rscMgr.getString("DM_SETTINGS_DIALOG_TITLE2");
      msgFmt = new MessageFormat(str);
      setTitle(msgFmt.format( new Object[] {_dialogType} ));

      setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
  }


/* Overriding the Methods in JNfxPanel.
 *
*/

/*
*----------------------------
* OnOK
*
*/
public boolean onOk()
{
  return true;
}

/*
*-------------------------
* onClose
*
*/
public boolean onClose()
{
  return true;
}

/*
*
*
*------------------------------------
* SetObject
*
*/
public void setObject(JEV_Subsystem wSubsystem)
{
	try
	{
    if(null == wSubsystem)
    {
      JEV_Subsystem []  wSS = _wdmfFeature.EV_HasFeature(null);
      _wObjectSubsystem = wSS[0];
    }
    else
    {
      _wObjectSubsystem = wSubsystem;
    }
  }
  catch(Exception ex)
  {
  	JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel.setObject()");
  }
}

/*
*----------------------------
* _setButtons
*
*/
private void _setButtons( )
{

}

/*
*----------------------------
* Update
*
*/
public void update()
{
  if (_bIsDialogInitialized == true)
  {
    if (_bIsPageDirty == false)
    {
      _populateControls();
    }
  }
}

/**
 * Called once the parent has handled the edits, so the next update reloads from the feature.
 */
public void resetDirtyFlag()
{
	_bIsPageDirty  = false;
}

/**
 * Copies the current selection into the stored baseline so hasConcurrentSessionsChanged reports
 * false until the user changes it again; index 3 stores 4.
 */
public void refreshMaxConcurrentSessions(int iSPCode)
{
	if (iSPCode == SPA)
	{
		_iMaxConcurrentSessionsA = _sessionsJComboBoxA.getSelectedIndex() + 1;
	}
	else if (iSPCode == SPB)
	{
		_iMaxConcurrentSessionsB = _sessionsJComboBoxB.getSelectedIndex() + 1;
	}
}

public void refreshCheckPointEnable(int iSPCode)
{
	if (iSPCode == SPA)
	{
		_bCheckPointEnableA = jCheckpointingCheckBoxA.isSelected();
	}
	else if (iSPCode == SPB)
	{
		_bCheckPointEnableB = jCheckpointingCheckBoxB.isSelected();
	}
}

/**
 * Same mapping as getCheckPointInterval: index 5 stores 30, and no selection, index -1, stores 0.
 */
public void refreshCheckPointInterval(int iSPCode)
{
	if (iSPCode == SPA)
	{
		_iCheckPointIntervalA = (_checkpointJComboBoxA.getSelectedIndex() + 1) * 5;
	}
	else if (iSPCode == SPB)
	{
		_iCheckPointIntervalB = (_checkpointJComboBoxB.getSelectedIndex() + 1) * 5;
	}
}

/**
 * Parses the field directly, so an empty or non-numeric field throws NumberFormatException to the
 * caller, unlike getDefaultNumberofBuffers which returns 0.
 */
public void refreshDefaultNoofBuffers(int iSPCode)
{
	if (iSPCode == SPA)
	{
		_iDefaultNumberOfBuffersA = Integer.parseInt(_buffersJTextFieldA.getText());
	}
	else if (iSPCode == SPB)
	{
		_iDefaultNumberOfBuffersB = Integer.parseInt(_buffersJTextFieldB.getText());
	}
}

public void refreshDefaultSessionSize(int iSPCode)
{
	if (iSPCode == SPA)
	{
		_iDefaultSessionSizeA = Integer.parseInt(_sizeJTextFieldA.getText());
	}
	else if (iSPCode == SPB)
	{
		_iDefaultSessionSizeB = Integer.parseInt(_sizeJTextFieldB.getText());
	}
}

/**
 * Compares the stored baseline with getMaxConcurrentSessions, so for SP B with set-both ticked the
 * test is against SP A's combo; an unknown code returns false.
 */
public boolean hasConcurrentSessionsChanged(int iSPCode)
{
	if (iSPCode == SPA)
	{
		if (_iMaxConcurrentSessionsA != getMaxConcurrentSessions(SPA))
		{
			return true;
		}
	}
	else if (iSPCode == SPB)
	{
		if (_iMaxConcurrentSessionsB != getMaxConcurrentSessions(SPB))
		{
			return true;
		}
	}
	return false;
}

public boolean hasCheckPointEnableChanged(int iSPCode)
{
	if (iSPCode == SPA)
	{
		if (_bCheckPointEnableA != isCheckPointEnabled(SPA))
		{
			return true;
		}
	}
	else if (iSPCode == SPB)
	{
		if (_bCheckPointEnableB != isCheckPointEnabled(SPB))
		{
			return true;
		}
	}
	return false;
}

public boolean hasCheckPointIntervalChanged(int iSPCode)
{
	if (iSPCode == SPA)
	{
		if (_iCheckPointIntervalA != getCheckPointInterval(SPA))
		{
			return true;
		}
	}
	else if (iSPCode == SPB)
	{
		if (_iCheckPointIntervalB != getCheckPointInterval(SPB))
		{
			return true;
		}
	}
	return false;
}

public boolean hasDefaultNumberofBuffersChanged(int iSPCode)
{
	if (iSPCode == SPA)
	{
		if (_iDefaultNumberOfBuffersA != getDefaultNumberofBuffers(SPA))
		{
			return true;
		}
	}
	else if (iSPCode == SPB)
	{
		if (_iDefaultNumberOfBuffersB != getDefaultNumberofBuffers(SPB))
		{
			return true;
		}
	}
	return false;
}

public boolean hasDefaultSessionSizeChanged(int iSPCode)
{
	if (iSPCode == SPA)
	{
		if (_iDefaultSessionSizeA != getDefaultSessionSize(SPA))
		{
			return true;
		}
	}
	else if (iSPCode == SPB)
	{
		if (_iDefaultSessionSizeB != getDefaultSessionSize(SPB))
		{
			return true;
		}
	}
	return false;
}

/**
 * Same result as getSaveToBothSPs.
 */
public boolean isSetSameValueToBothSPs()
{
	return _jCheckSetBoth.isSelected();
}

/**
 * Returns selected index + 1, so no selection gives 0 and an unknown code gives -1; for SP B with
 * set-both ticked it reads SP A's combo.
 */
public int getMaxConcurrentSessions(int iSPCode)
{
	int iValue = -1;

	if (iSPCode == SPA)
	{
		iValue  = _sessionsJComboBoxA.getSelectedIndex() + 1;
	}
	else if (iSPCode == SPB)
	{
		if (_jCheckSetBoth.isSelected())
		{
			iValue = _sessionsJComboBoxA.getSelectedIndex() + 1;
		}
		else
		{
			iValue = _sessionsJComboBoxB.getSelectedIndex() + 1;
		}
	}
	return iValue;
}

/**
 * Index to minutes: index 0 gives 5, index 17 gives 90, and no selection gives 0; an unknown code
 * gives -1.
 */
public int getCheckPointInterval(int iSPCode)
{
	int iValue = -1;

	if (iSPCode == SPA)
	{
		iValue  = (_checkpointJComboBoxA.getSelectedIndex() + 1) * 5;
	}
	else if (iSPCode == SPB)
	{
		if (_jCheckSetBoth.isSelected())
		{
			iValue  = (_checkpointJComboBoxA.getSelectedIndex() + 1) * 5;
		}
		else
		{
			iValue = (_checkpointJComboBoxB.getSelectedIndex() + 1) * 5;
		}
	}
	return iValue;
}

/**
 * Reports only the checkbox tick, independent of the combo; an unknown SP code returns true.
 */
public boolean isCheckPointEnabled(int iSPCode)
{
	if (iSPCode == SPA)
	{
		return jCheckpointingCheckBoxA.isSelected();
	}
	else if (iSPCode == SPB)
	{
		if (_jCheckSetBoth.isSelected())
		{
			return jCheckpointingCheckBoxA.isSelected();
		}
		else
		{
			return jCheckpointingCheckBoxB.isSelected();
		}
	}
	return true;
}

/**
 * For SP B with set-both ticked, SP A's field is read; an empty field or an unknown code returns
 * 0.
 */
public int getDefaultNumberofBuffers(int iSPCode)
{
	if (iSPCode == SPA)
	{
		return  _getIntegerDataFromTextField(_buffersJTextFieldA);
	}
	else if (iSPCode == SPB)
	{
		if (_jCheckSetBoth.isSelected())
		{
			return _getIntegerDataFromTextField(_buffersJTextFieldA);
		}
		else
		{
			return _getIntegerDataFromTextField(_buffersJTextFieldB);
		}
	}
	return 0;
}

public int getDefaultSessionSize(int iSPCode)
{
	if (iSPCode == SPA)
	{
		return _getIntegerDataFromTextField(_sizeJTextFieldA);
	}
	else if (iSPCode == SPB)
	{
		if (_jCheckSetBoth.isSelected())
		{
			return _getIntegerDataFromTextField(_sizeJTextFieldA);
		}
		else
		{
			return _getIntegerDataFromTextField(_sizeJTextFieldB);
		}
	}
	return 0;
}

public boolean  getSaveToBothSPs()
{
	return _jCheckSetBoth.isSelected();
}

/**
 * Any code other than SPA returns SP B's state.
 */
public boolean isSPUP(int iSPCode)
{
	if (iSPCode == SPA)
	{
		return _bSPState[0];
	}
	return _bSPState[1];
}

/**
 * Returns 0 for an empty field and also, after logging, when the text does not parse as an int.
 */
private int _getIntegerDataFromTextField(JTextField textField)
{
	try
	{
		String sNumberOfBuffers = textField.getText();

		if (sNumberOfBuffers.length() != 0)
		{
			return Integer.parseInt(sNumberOfBuffers);
		}
	}
	catch(Exception ex)
	{
  		JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMFSettingsPanel._getIntegerDataFromTextField");
	}
	return 0;
}

/**
 * Copies all five SP A values into SP B's controls; used when set-both is ticked so the greyed B
 * side shows what will be applied.
 */
private void _setSameValueOnSPBAsSPA()
{
 	_sessionsJComboBoxB.setSelectedIndex(_sessionsJComboBoxA.getSelectedIndex());
 	_checkpointJComboBoxB.setSelectedIndex(_checkpointJComboBoxA.getSelectedIndex());
 	jCheckpointingCheckBoxB.setSelected(jCheckpointingCheckBoxA.isSelected());
 	_buffersJTextFieldB.setText(_buffersJTextFieldA.getText());
 	_sizeJTextFieldB.setText(_sizeJTextFieldA.getText());
}
/*
 *---------------------------------------------
 * Class for the Item State Change for combobox Listeners  Events.
 *---------------------------------------------
 */
private class ComboItemChangeListener implements ItemListener
{
	public void itemStateChanged(ItemEvent evt)
	{
		if (_bProcessListenerEvents)
		{
			Object source = evt.getSource();

			if (_jCheckSetBoth.isSelected())
			{
			   	if (source == _sessionsJComboBoxA)
			   	{
			   		// Only the SELECTED half of a combo change is used, since a single change also
			   		// delivers a DESELECTED event for the old item.
			   		if (evt.getStateChange() == ItemEvent.SELECTED)
			   		{
			   			_sessionsJComboBoxB.setSelectedIndex(_sessionsJComboBoxA.getSelectedIndex());
			   		}
			   	}
			   	else if (source == _checkpointJComboBoxA)
			   	{
			   		if (evt.getStateChange() == ItemEvent.SELECTED)
			   		{
			   			_checkpointJComboBoxB.setSelectedIndex(_checkpointJComboBoxA.getSelectedIndex());
			   		}
			   	}
			   	else if (source == jCheckpointingCheckBoxA)
			   	{
			   		// For the checkbox both states are copied, so unticking A also unticks B.
			   		if ((evt.getStateChange() == ItemEvent.SELECTED) ||	(evt.getStateChange() == ItemEvent.DESELECTED))
			   		{
			   			jCheckpointingCheckBoxB.setSelected(jCheckpointingCheckBoxA.isSelected());
			   		}
			   	}
			}
		}
	}
}

/*
 *---------------------------------------------
 * Class for the Action Listeners for the Button Events.
 *---------------------------------------------
 */
private class StandardActionListener implements ActionListener
{
	public void actionPerformed( ActionEvent evt )
	{
		if (_bProcessListenerEvents)
		{
		    Object source = evt.getSource();

		    if ((source == _sessionsJComboBoxA) 		     ||
		    	(source == _checkpointJComboBoxA)   		 ||
		    	(source == _buffersJTextFieldA)   		     ||
		    	(source == _sizeJTextFieldA)	  		     ||
		    	(source == _sessionsJComboBoxB)      		 ||
		    	(source == _checkpointJComboBoxB)            ||
		    	(source == _buffersJTextFieldB)              ||
		    	(source == _sizeJTextFieldB))
		    {
		    	_bIsPageDirty = true;
		    	_parentDialog.setModifiedFlag(true);
		    }

  		    else if (source == jCheckpointingCheckBoxA)
  		    {
  	    		_parentDialog.setModifiedFlag(true);
  		    	_bIsPageDirty = true;

  		    	// Ticking checkpointing enables the combo and resets it to index 0, 5 minutes,
  		    	// rather than keeping the earlier selection.
  		    	if (jCheckpointingCheckBoxA.isSelected())
  		    	{
  		    		_checkpointJComboBoxA.setEnabled(true);
  		    		_checkpointJComboBoxA.setSelectedIndex(0);
  		    	}
  		    	else
  		    	{
  		    		_checkpointJComboBoxA.setEnabled(false);
  		    	}
  		    }
  		    else if (source == jCheckpointingCheckBoxB)
  		    {
  	    		_parentDialog.setModifiedFlag(true);
  		    	_bIsPageDirty = true;

  		    	if (jCheckpointingCheckBoxB.isSelected())
  		    	{
  		    		_checkpointJComboBoxB.setEnabled(true);
  		    		_checkpointJComboBoxB.setSelectedIndex(0);
  		    	}
  		    	else
  		    	{
  		    		_checkpointJComboBoxB.setEnabled(false);
  		    	}
  		    }
		    else if (source == _jCheckSetBoth )
		    {
	    		_parentDialog.setModifiedFlag(true);
		    	_bIsPageDirty = true;

		    	// Disables SP B first and then copies A onto it, so B shows A's values while
		    	// greyed out.
		    	if (_jCheckSetBoth.isSelected())
		    	{
		     		/* Disble SPB Controls. */
              _enableDisableControlsForSP(SPB,false);
		     		_setSameValueOnSPBAsSPA();
		    	}
		    	else
		    	{
		     		/* Enable SPB Controls. */
              _enableDisableControlsForSP(SPB,true);
		    	}
		    }
	    }
	}
}

/*
 *---------------------------------------------
 * Class for the Focus Listeners for the Text Events.
 *---------------------------------------------
 */
private class TextFieldFocusListener implements FocusListener
{
	public void focusGained(FocusEvent evt)
	{
	}

	public void focusLost(FocusEvent evt)
	{
		if (_bProcessListenerEvents)
		{
	  	if (_jCheckSetBoth.isSelected())
	  	{
	  		if (evt.getSource() == _buffersJTextFieldA)
	  		{
	  			_buffersJTextFieldB.setText(_buffersJTextFieldA.getText());
	  		}
	  		else if (evt.getSource() == _sizeJTextFieldA)
	  		{
	  			_sizeJTextFieldB.setText(_sizeJTextFieldA.getText());
	  		}
	  	}
		}
  }
}

/*
 *---------------------------------------------
 * Range-checked numeric document bound to this panel's
 * listener switch and dirty flag.
 *---------------------------------------------
 */
class ValidateDocument extends JNfxValidateDocument
{
  ValidateDocument( int iLow, int iHigh, JNfxDialog parent )
	{
		super( iLow, iHigh, parent );
	}

  public boolean getProcessListener()
  {
    // Returns the panel's shared switch, so it is false while updateControls writes into the
    // fields.
    return _bProcessListenerEvents;
  }

  public void setDirtyFlag(boolean state)
  {
    // Writes the enclosing panel's flag, which update checks before reloading.
    _bIsPageDirty = state;
  }
}

}
