package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * General tab of the mirror properties dialog. It keeps a baseline of name, description, quiesce
 * threshold, required images and write intent log, and compares the fields against it to detect
 * edits. _mirrorType must be 1 or 2, since only those values create the advanced panel that
 * _baseParametersPanel points to.
 */
public class MirrorPropertiesGeneralTab extends JNfxPanel
{
  
  // TODO Store all passed data

  private JNavi_MirrorSource      _passedMirror              = null;
  private JNavi_SyncMirrorSource  _passedSyncMirror          = null;
  private JNavi_PMSource          _passedPeriodicMirror      = null;
  private JEV_Subsystem           _passedSubsystem           = null;
  private JNavi_MirrorFeature     _remoteMirrorFeature       = null;
  private JNfxResourceManager     _rscMgr                    = null;
  private BaseViewUtility         _utility                   = null;
  private JEV_Subsystem[]         _subsystemList             = null;
  // 1 = synchronous mirror, 2 = periodic mirror
  private int                     _mirrorType                = 0;

  // property changes
  public boolean                  hasNameChanged             = false;
  public boolean                  hasDescriptionChanged      = false;
  public boolean                  hasThresholdChanged        = false;
  public boolean                  hasImageNumberChanged      = false;
  public boolean                  hasWILChanged              = false;
  private String                  _changedMirrorName         = null;
  private String                  _changedDescription        = null;
  private int                     _changedThreshold;
  private int                     _changedMinimumImageNumber;

  // default state values
  private boolean                 _engineeringMode           = false;
  /**
   * This is set only at the end of jbInit. Until then every _hasUserModified... check returns
   * false, so nothing filled in during construction counts as a change.
   */
  private boolean                 _bTabInitialized           = false;
  private String                  _mirrorName                = "";
  private String                  _mirrorDescription         = "";
  private boolean                 _bInitWriteIntentLog       = false;
  private String                  _strQuiesceThreshold       = "";
  private String                  _strNumberRequiredImages   = "";

  /**
   * While this is true, _setButtonStates does not mark the dialog modified, so values written by
   * _populate are not taken as user edits.
   */
  private boolean                 _inPopulate                = false;
  /**
   * This stays -2 until the constructor reads it from the feature. With -2 the bound used in
   * _populate (max + 2) is 0, so no combo index gets selected.
   */
  private int                     _maxRemoteImagesPerMirror  = -2;
  /**
   * MinNumberOfImages reports -1 when every image is required. The combo shows this as the "all"
   * resource string, and getStrNumberRequiredImages turns that string back into "-1".
   */
  private final int               ALL_REQUIRED               = -1;
  
  // we use this for version checking
  private JNfxVersionManager      _versionManager            = JNfxVersionManager.getInstance();

  // UI components
    
  JLabel jLabelSubsystem = new JLabel();
  JTextField jTextFieldName = new JTextField();
  JLabel jLabelWWN = new JLabel();
  JLabel jLabelState = new JLabel();
  JTextArea jTextAreaDescription = new JTextArea();
  JScrollPane jScrollDescription = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  MirrorPropertiesDialog _MirrorPropertiesDialog = null;
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JPanel jPanel16 = new JPanel();

  JPanel _advancedPropPanel = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
   
  // panels containing adv properties depending on the mirror type passed in
  
  SyncMirrorPropPanel _syncParametersPanel = null;
  PeriodicMirrorPropPanel _periodicParametersPanel = null;
  BaseMirrorPropPanel _baseParametersPanel = null;
  Border border1;
  TitledBorder titledBorder2;
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  GridLayout gridLayout4 = new GridLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  Border border2;
  Border border3;
  JLabel jLabel9 = new JLabel();
  JLabel jLabelMirrorType = new JLabel();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel4 = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  Border border4;
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();

  /**
   * Constructor - initializes GUI and does default initialization of data
   * 
   */

  public MirrorPropertiesGeneralTab( MirrorPropertiesDialog dialog, JNavi_MirrorSource mirror, JEV_Subsystem subsystem, JEV_Subsystem[] subsystemList,
      BaseViewUtility utility, int mirrorType )
  {
    
    // Fields are assigned in dependency order: _utility and _passedSubsystem before GetRMFeature,
    // then the feature, dialog and subsystem list before jbInit, because _populate reads all of
    // them. Any exception is only printed, so the tab may be left partly built.
    try
    {
        
      /*
       * First, preserve passed data. This is also done in the populate method to fill the GUI values
       * the first time the dialog launches, but these values get set here
       * in case changes are made and so that we don't have to query every time.
       */

      // TODO Read all properties and store, or extract at exit
       
      _passedMirror = mirror;

      _mirrorType = mirrorType;

      _utility = utility;

      try
      {
        
        // A mirror whose class does not match the type makes the cast throw, and the typed
        // reference then stays null.
        if( _mirrorType == 1 )
        {
          
          _passedSyncMirror = (JNavi_SyncMirrorSource) _passedMirror;
          
        }
        else if( _mirrorType == 2 )
        {
          
          _passedPeriodicMirror = (JNavi_PMSource) _passedMirror;
          
        }
        
      } catch( Exception e )
      {
        // a mirror not matching the given type is ignored here
        
      }

      _passedSubsystem = subsystem;

      // _utility and _passedSubsystem must already be set for this lookup.
      _remoteMirrorFeature = _utility.GetRMFeature( _passedSubsystem );

      // TODO: See if we can get rid of this double supplied parameter
      _maxRemoteImagesPerMirror = (int) _remoteMirrorFeature.MaxSecondaryImagesPerMirror();

      _MirrorPropertiesDialog = dialog;

      _subsystemList = subsystemList;

      jbInit();
      
      
    } catch( Exception e )
    {
      
      e.printStackTrace();
      
    }
    
  }

  void jbInit() throws Exception
  {
    
    border4 = BorderFactory.createEtchedBorder( Color.white, new Color( 178, 178, 178 ) );
    jTextAreaDescription.setBorder( BorderFactory.createLoweredBevelBorder() );
    jScrollDescription.getViewport().setBackground( Color.white );
    jScrollDescription.setBorder( BorderFactory.createLoweredBevelBorder() );
    jScrollDescription.setPreferredSize( new Dimension( 236, 100 ) );
    // setup border for panel
    
    _rscMgr = new JNfxResourceManager( "MirrorProperties" );
    
    // Every label and message below, and _populate, read from _rscMgr, so it has to be created
    // before this point.
    border1 = BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) );
    titledBorder2 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ),
        _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_ADVANCED_PARAMETERS" ) );

    border2 = BorderFactory.createEmptyBorder( 5, 5, 5, 5 );
    border3 = BorderFactory.createCompoundBorder( titledBorder2, BorderFactory.createEmptyBorder( 0, 5, 0, 5 ) );

    setLayout( borderLayout1 );
    jPanel1.setLayout( borderLayout2 );
    jPanel6.setLayout( borderLayout3 );
    
    jTextFieldName.setMargin( new Insets( 0, 2, 0, 0 ) );
    
    // periodic mirror names cannot be edited
    if( _mirrorType == 2 )
    {
      
      jTextFieldName.setEditable( false );
      
    }
       
    jPanel5.setLayout( borderLayout8 );
    jLabel8.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_SUBSYSTEM" ) );
    jLabel3.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_STATE" ) );
    jLabel2.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_UNIQUE_ID" ) );
    jLabel1.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_NAME" ) );
    jPanel16.setLayout( borderLayout6 );
    _advancedPropPanel.setLayout( borderLayout5 );
    _advancedPropPanel.setBorder( border3 );
    jPanel2.setLayout( gridLayout3 );
    gridLayout3.setRows( 5 );
    gridLayout3.setVgap( 5 );
    jPanel3.setLayout( gridLayout4 );
    gridLayout4.setRows( 5 );
    jPanel1.setBorder( border2 );
    borderLayout2.setHgap( 5 );
    jLabel9.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_MIRROR_TYPE" ) );    
    jLabel4.setText( _rscMgr.getString( "REMOTEMIRRORPROPERTIES_GENERAL_LABEL_DESCRIPTION" ) );
    jPanel4.setLayout( borderLayout4 );
    borderLayout8.setVgap( 5 );
    borderLayout6.setVgap( 5 );
    jPanel7.setLayout( borderLayout9 );

    this.add( jPanel1, BorderLayout.NORTH );   
    jPanel3.add( jLabelSubsystem, null );  
    jPanel3.add( jLabelMirrorType, null );   
    jPanel3.add( jTextFieldName, null );

    jPanel16.add( jPanel3, BorderLayout.NORTH );
    jPanel3.add( jLabelWWN, null );  
    jPanel3.add( jLabelState, null );
    jPanel1.add( jPanel5, BorderLayout.WEST );
    jPanel2.add( jLabel8, null );
    jPanel2.add( jLabel9, null );   
    jPanel2.add( jLabel1, null );
    jPanel2.add( jLabel2, null );   
    jPanel2.add( jLabel3, null );   
    jPanel5.add( jPanel4, BorderLayout.WEST );
    jPanel4.add( jLabel4, BorderLayout.NORTH );
    jPanel5.add( jPanel2, BorderLayout.NORTH );
    jPanel1.add( jPanel16, BorderLayout.CENTER );
    jPanel16.add( jPanel6, BorderLayout.CENTER );
    jPanel6.add( jScrollDescription, BorderLayout.NORTH );
    jScrollDescription.getViewport().add( jTextAreaDescription, null );
    jTextAreaDescription.setFont( jTextFieldName.getFont() );
    jPanel7.add( _advancedPropPanel, BorderLayout.NORTH );
    this.add( jPanel7, BorderLayout.CENTER );

    jTextFieldName.addKeyListener( new KeyAdapter()
    {
      
      public void keyReleased( KeyEvent e )
      {
        
        jTextFieldName_keyReleased( e );
        
      }
      
    } );
    
    jTextAreaDescription.addKeyListener( new KeyAdapter()
    {
      
      public void keyReleased( KeyEvent e )
      {
        
        jTextAreaDescription_keyReleased( e );
        
      }
      
    } );
    
    jTextAreaDescription.setWrapStyleWord( true );
    jTextAreaDescription.setLineWrap( true );
    
    /* Populating the dialog values - cannot be called externally because it happens
     * before values are known to be set
     */
    
    _populate();
    
    // _baseParametersPanel exists only after _populate has run _setupAdvancedPanel, so this
    // listener cannot be attached earlier. Attaching it here also keeps the initial
    // setSelectedIndex in _populate from reaching minimumRequiredImagesCombo_actionPerformed.
    _baseParametersPanel.getMinimumRequiredImagesCombo().addActionListener(new ActionListener()
    {
      
      public void actionPerformed(ActionEvent e)
      {
        
        minimumRequiredImagesCombo_actionPerformed(e);
        
      }
      
    });
    
    _bTabInitialized = true;
    
  }

  // displays the proper sub-panel under the advanced properties panel
  private void _setupAdvancedPanel()
  {
    
    if( _mirrorType == 1 )
    {
      
      _initSyncPanel();
      
    }
    else if( _mirrorType == 2 )
    {
      
      _initPeriodicPanel();
      
    }
    
  } // END _setupAdvancedPanel()
  
  /**
   * The panel and its listeners are created only on the first call, and later calls reuse them.
   * Every call re-initializes the panel and pushes the stored write intent log and quiesce
   * baseline into it, so those must be set before this runs, as _populate does.
   */
  private void _initSyncPanel()
  {
    if( _syncParametersPanel == null )
    {
     
      _syncParametersPanel = new SyncMirrorPropPanel( this, _remoteMirrorFeature, _utility );
      _advancedPropPanel.add( _syncParametersPanel );
      _syncParametersPanel.getWriteIntentLogField().addActionListener( new ActionListener()
      {
          public void actionPerformed( ActionEvent e )
          {
            
            jCheckBoxWriteIntentLog_actionPerformed( e );
            
          }
      });
      _syncParametersPanel.getQuiesceThresholdField().addKeyListener(new KeyAdapter()
      {
        
        public void keyReleased(KeyEvent e)
        {
          
          jTextFieldQuiesceThreshold_keyReleased(e);
          
        }
        
      });
      
    }
    
    _baseParametersPanel = (BaseMirrorPropPanel)_syncParametersPanel;
    _syncParametersPanel.initialize();
    _syncParametersPanel.setUseWriteIntentLog( _bInitWriteIntentLog );
    _syncParametersPanel.setQuiesceThreshold( _strQuiesceThreshold );

  } // END _initSyncPanel()

  /**
   * Same as _initSyncPanel for periodic mirrors. No stored values are pushed here; _populate
   * selects the required-images item afterwards.
   */
  private void _initPeriodicPanel()
  {
    
    if( _periodicParametersPanel == null )
    {
      
      _periodicParametersPanel = new PeriodicMirrorPropPanel(this, _remoteMirrorFeature, _utility);
      _advancedPropPanel.add( _periodicParametersPanel );
      
    }
    
    _baseParametersPanel = (BaseMirrorPropPanel)_periodicParametersPanel;  
    _periodicParametersPanel.initialize();
    
  } // END _initPeriodicPanel()

  // this method catches any changes in this tab that may have occurred
  public boolean hasChange()
  {
    
    // assess the properties and inform dialog
    
    hasNameChanged = _hasUserModifiedMirrorName();
    
    hasDescriptionChanged = _hasUserModifiedDescription();
    
    // Both the threshold check and the write intent log check report a change only for sync
    // mirrors (type 1).
    hasThresholdChanged = _hasUserModifiedQuiesceThreshold();
    
    hasImageNumberChanged = _hasUserModifiedRequiredImages();
    
    hasWILChanged = _hasUserModifiedWriteIntentLog();
    
    // see if changes were made in this tab
    if( hasNameChanged || hasDescriptionChanged || hasWILChanged 
        || hasThresholdChanged || hasImageNumberChanged )
      {
        return true;
      }
    else
      {
        return false;
      }
    
  }
  
  // fill the array of Strings with the changed values for display purposes
  public String getChangeMessage()
  {
    
    // hold messages for changed properties so we can pack up as String later
    // TODO: There shouldn't be two methods here, one to see if we changed, and then we need the message
    
    MessageFormat formatter;

    // this Buffer holds all update messages
    
    StringBuffer changeMessage = new StringBuffer( "" );  
    
    // This reads the has...Changed flags from the last hasChange call rather than recomputing
    // them, so call hasChange first. It records the new values that the getChanged... getters
    // return; those hold null or 0 until this has run with the matching flag set.
    if( hasNameChanged )
    {
      
      // get the changed values
      
      String newName = jTextFieldName.getText().trim();    
      // Trimmed the same way _hasUserModifiedMirrorName compares it.
      _changedMirrorName = newName;
      formatter = new MessageFormat(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_NAME_CHANGE"));
      String strMessage = formatter.format(new Object[] { newName });
      changeMessage.append(strMessage);
      
    }
    
    if( hasDescriptionChanged )
    {
      
      // get the changed value
      
      _changedDescription = jTextAreaDescription.getText().trim();
      // The description message takes no argument; the new text is not included.
      changeMessage.append(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_DESCRIPTION_CHANGE"));
      
      // add a line-feed after description change
      
      changeMessage.append("\n");
      
    }

    // hasChange sets this flag only for sync mirrors, which are the only ones with
    // _syncParametersPanel.
    if( hasThresholdChanged )
    {
      
      // get the changed value
      
      _changedThreshold = _syncParametersPanel.getQuiesceValue();
      formatter = new MessageFormat(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_QUIESCE_THRESHOLD_CHANGE"));
      String strMessage = formatter.format(new Object[] { _syncParametersPanel.getQuiesceString() });
      changeMessage.append(strMessage);
      
      
    }
    
    if( hasImageNumberChanged )
    {
      
      // get the changed value
      
      _changedMinimumImageNumber = _baseParametersPanel.getRequiredImages();
      formatter = new MessageFormat(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_IMAGE_NUMBER_CHANGE"));
      String strMessage = formatter.format(new Object[] { _baseParametersPanel.getRequiredImagesString() });
      changeMessage.append(strMessage);
      
    }
    
    if( hasWILChanged )
    { 
      
      // get the changed value
      
      String strMessage = "";
      
      // The wording follows the original value: if the log was in use, the change means turning it
      // off.
      if( _bInitWriteIntentLog )
      {
        
        strMessage = _rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_NOT_USE_WIL_CHANGE");
          
      }
      
      else
      {
        
        strMessage = _rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_USE_WIL_CHANGE");
        
      }
      
      changeMessage.append(strMessage);
      
    }
    
    return changeMessage.toString();
    
  } // getChangeMessage()
  
  private boolean _hasUserModifiedWriteIntentLog()
  {
    
    boolean bWILValueIsChanged = false;
    
    // The short-circuit reads the sync panel only for type 1, where it exists.
    if( (_mirrorType == 1) && 
        (_bTabInitialized == true) && 
        (_syncParametersPanel.getUseWriteIntentLog() != _bInitWriteIntentLog))
    {
      
      bWILValueIsChanged = true;
      
    }
    
    return bWILValueIsChanged;
    
  } // END #_hasUserModifiedWriteIntentLog
  
  private boolean _hasUserModifiedMirrorName()
  {
    
    boolean bNameIsChanged = false;
    
    String mirrorNameString;
    
    if (true == _bTabInitialized)
    {
      
      mirrorNameString = jTextFieldName.getText().trim();
      
      if (0 != _mirrorName.compareTo(mirrorNameString))
      {
        
        bNameIsChanged = true;
        
      }
      
    }
    
    return bNameIsChanged;
    
  } // END _hasUserModifiedMirrorName()
  
  //checks to see if user has modified description
  private boolean _hasUserModifiedDescription()
  {
    
    boolean bDescriptionIsChanged = false;
    
    String mirrorDescriptionString;
    
    if (true == _bTabInitialized)
    {
      
      mirrorDescriptionString = jTextAreaDescription.getText().trim();
      
      if (0 != _mirrorDescription.compareTo(mirrorDescriptionString))
      {
        
        bDescriptionIsChanged = true;
        
      }
      
    }
    
    return bDescriptionIsChanged;
    
  } // END _hasUserModifiedDescription()

  //checks to see if user has modified number of required images
  private boolean _hasUserModifiedRequiredImages()
  {
    
    boolean bRequiredImagesIsChanged = false;
    
    String sRequiredImages;
    
    if (true == _bTabInitialized)
    {
      
      sRequiredImages = _baseParametersPanel.getRequiredImagesString();
      
      // A blank baseline against a current "0" counts as no change. Any other difference,
      // including a blank baseline against the "all" label, counts as a change.
      if ((0 == _strNumberRequiredImages.length()) && (0 == sRequiredImages.compareTo("0")))
      {
        
        // entry is blank and was blank originally
        
        return false;

      }

      if (0 != _strNumberRequiredImages.compareTo(sRequiredImages))
      {
        
        bRequiredImagesIsChanged = true;
        
      }
      
    }
    
    return bRequiredImagesIsChanged;
    
  } // END _hasUserModidedRequiredImages()
  
  //checks to see if user has modified threshold
  private boolean _hasUserModifiedQuiesceThreshold()
  {
    
    boolean bThresholdIsChanged = false;
    
    if ((_mirrorType == 1) && (true == _bTabInitialized))
    {
      
      String sQuiesceThreshold = _syncParametersPanel.getQuiesceString();
      
      if (0 != _strQuiesceThreshold.compareTo(sQuiesceThreshold))
      {
        
        bThresholdIsChanged = true;
        
      }
      
    }
    
    return bThresholdIsChanged;
    
  } // END _hasUserModifiedQuiesceThreshold()

  /**
   * Every type other than 1 uses the ASYNC help key. An empty key leaves the tab without F1 help
   * and only prints to stderr.
   */
  public void registerHelp()
  {
    
    String helpKey = null;
    
    if (_mirrorType == 1)
    {
      
      helpKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_GENERAL_TAB");
      
    }
    else
    {
      
      helpKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_GENERAL_TAB");
      
    }
    if (helpKey.length() > 0)
    {
      
      JNfxHelp.getInstance().registerComponent(this, helpKey);
      setF1HelpLink(helpKey);
      
    }
    else
    {
      
      System.err.println("Mirrorview Properties Dialog -- General page: could not initialize help.");
      
    }
    
  }
  
  // this is called once when tab is initially created
  public void _populate()
  {
    
    // jbInit calls this. It refreshes the mirror, fills the fields, stores the same values as the
    // baseline, then sets the dialog icon. An exception is logged and the remaining fields keep
    // their old contents.
    try
    {
      
      _inPopulate = true;
      _passedMirror.refreshProperties( null );

      /*
       * first, get the primary subsystem, and its name, and display it
       * in the upper-right hand corner to complete the full picture for the user.
       * We use a utility method to figure out which subsystem this mirror belongs to
       * from a list of possible things to select from
       */
      
      JEV_Subsystem primarySubsystem = _utility.GetMasterStorageSystemForMirror( _passedSubsystem, _passedMirror, _subsystemList );
      String primaryDeviceName = _getPrimaryStorageSystemName( primarySubsystem );
      jLabelSubsystem.setText( primaryDeviceName );

      // set label to the proper name for the mirror type
      if (_mirrorType == 1)
      {
        
        jLabelMirrorType.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_SYNC_TYPE"));
        
      }
      else if (_mirrorType == 2)
      {
        
        jLabelMirrorType.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_PERIODIC_TYPE"));
        
      }
      
      // set remote mirror name
      
      _mirrorName = _passedMirror.Name();
      jTextFieldName.setText(_mirrorName);
      
      // set remote mirror WWN
      
      String mirrorWWN = _passedMirror.MirrorWWN();
      jLabelWWN.setText(mirrorWWN);

      // set state
      
      String state = _passedMirror.GetStateAsString();
      jLabelState.setText(state);
      
      // set mirror description
      
      _mirrorDescription = _passedMirror.Description();
      jTextAreaDescription.setText(_mirrorDescription);
        
      // Sync-only values are read before _setupAdvancedPanel because _initSyncPanel copies them
      // into the panel.
      if (_mirrorType == 1)
      {
        
        // update the threshold field
        
        _strQuiesceThreshold = Integer.toString( (int) _passedSyncMirror.SynchronizationDelay() );

        // check use intent value
        
        _bInitWriteIntentLog = _passedSyncMirror.IsUsingWriteIntentLog();

      } // if synchronous mirror
      
      // set everything in the advanced panel

      _setupAdvancedPanel();
      
      // get selected number of images from the actual mirror property
      
      int numberOfImages = (int) _passedMirror.MinNumberOfImages();
      // The combo index is the image count itself, except that -1 (all required) maps to index max
      // + 1. Only positions below max + 2 are selected. For example, with a maximum of 2,
      // positions 0, 1 and 2 are counts and 3 stands for all; a reported count of 5 leaves the
      // selection as it was.
      int itemPosition = numberOfImages;

      if (ALL_REQUIRED == numberOfImages)
      {
        
        // selected number of images is all, but we want to store in integer
        int allImages = _maxRemoteImagesPerMirror + 1;
        // max + 1 is the position just past the highest explicit count, so a maximum of 2 gives
        // position 3.
        itemPosition = allImages;

        // instead, the string version should say display all
        
        _strNumberRequiredImages = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_ALL");
        
      }
      else
      {
        
        _strNumberRequiredImages = String.valueOf(itemPosition);
        
      }
        
      // beyond the maximum range we won't set anything
      if (itemPosition < (_maxRemoteImagesPerMirror + 2))
      {

        // number of images is not greater than "all"...set that item position
        
        _baseParametersPanel.getMinimumRequiredImagesCombo().setSelectedIndex(itemPosition);
        
      }
      
      // based on the state of the mirror set the selected icon
      
      int selectedIcon = 0;
    
      // Faulted takes precedence over transitioning: icon 1 for faulted, 2 for transitioning, 0
      // otherwise.
      if (_passedMirror.IsFaulted()) 
      {
        
        selectedIcon = 1;
        
      }
      
      else if (_passedMirror.IsTransitioning())
      {
        
        selectedIcon = 2;
        
      }
      
      _MirrorPropertiesDialog.setDialogIcons( selectedIcon );
      
    }
    
    catch( Exception e )
    {
      
      JNfxLog.ERROR("Exception occurred:" + e.getMessage(), "Exception was thrown in populate().");
      
    }
      
    // This is reached after the catch too, so the flag is cleared even when populating failed.
    _inPopulate = false;
    
  } // _populate()

  // after OK of confirmation, this will populate and refresh values on the dialog
  // TODO: This should be a pop up to avoid GUI twitching
  public void updateAllParameters( JEV_Subsystem primarySubsystem )
  {
    
    // repopulate the values in case changed by set name
    
    try
    {
      
      // Reloads the baseline values. Name, description and the sync values come from the mirror
      // found by WWN through the primary subsystem's feature. The required-image count comes from
      // _passedMirror after its refresh. The fields on screen are not rewritten here.
      JNavi_MirrorFeature remoteMirrorFeature = _utility.GetRMFeature( primarySubsystem );
      
      _passedMirror.refreshProperties( null );
      
      JNavi_MirrorSource mirror = remoteMirrorFeature.GetRemoteMirrorByWWN( _passedMirror.MirrorWWN() );

      _mirrorName = mirror.Name();

      String state = mirror.GetStateAsString();
      
      _mirrorDescription = mirror.Description();

      if( _mirrorType == 1 )
      {
        
        // A non-sync mirror makes this cast throw. The catch logs it, and the sync baseline keeps
        // its previous values.
        JNavi_SyncMirrorSource syncMirror = (JNavi_SyncMirrorSource) mirror;
        
        if( syncMirror != null )
        {
          
          _strQuiesceThreshold = Long.toString( syncMirror.SynchronizationDelay() );
          _bInitWriteIntentLog = syncMirror.IsUsingWriteIntentLog();

        } // if syncMirror
        
      } // if _mirrorType sync mirror

      // get selected number of images from the actual mirror property
      
      int numberOfImages = (int) _passedMirror.MinNumberOfImages();
      int itemPosition = numberOfImages;

      // This uses the same mapping as _populate, but only the string is stored: the "all" label
      // for -1, otherwise the count.
      if (ALL_REQUIRED == numberOfImages)
        {
          // selected number of images is all, but we want to store in integer
          int allImages = _maxRemoteImagesPerMirror + 1;
          itemPosition = allImages;
          _strNumberRequiredImages = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_ALL");
        }
      else
        _strNumberRequiredImages = String.valueOf(itemPosition);
    
    } catch (Exception e)
    {
        JNfxLog.ERROR("Exception occurred:" + e.getMessage(), "Exception was thrown in updateAllParameters().");
    }
    
  } // updateAllParameters()

  // update all the local values from the current field contents
  public void updateValues()
  {

    // first, update mirror values
    
    _mirrorName = jTextFieldName.getText().trim();
    
    // Takes the current field contents, trimmed, as the new baseline.
    _mirrorDescription = jTextAreaDescription.getText().trim();

    // for minNumberOfImages
    
    _strNumberRequiredImages = _baseParametersPanel.getRequiredImagesString();

    // TODO: Dump this into a utility out of here
    
    // if sync, also get the quiesce threshold and synch value
    
    if (_mirrorType == 1)
    {
        
      _strQuiesceThreshold = _syncParametersPanel.getQuiesceString();

    } // if abstract mirror instance is sync
    
    if (_mirrorType == 1)
    {
        
      _bInitWriteIntentLog = _syncParametersPanel.getUseWriteIntentLog();

    } // if abstract mirror instance is sync
    
  } // updateValues()

  /**
   * Restores the combo and the baseline to a given count. "-1" selects the "all" item by its label
   * and the baseline stores that label; getStrNumberRequiredImages returns "-1" for it.
   */
  public void setbackStrNumberRequiredImages( String strsNumberRequiredImages )
  {
    
    String strTemp;
    
    // save temp string so we don't override strsNumberRequiredImages
    
    if( 0 == strsNumberRequiredImages.compareTo( "-1" ) )
    {
      
      // this is "All"
      
      strTemp = _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_ALL" );
      
    }
    
    else
    {
      
      strTemp = strsNumberRequiredImages;
      
    }
    
    _baseParametersPanel.getMinimumRequiredImagesCombo().setSelectedItem( strTemp );
    
    _strNumberRequiredImages = strTemp;
    
  } // setbackStrNumberRequiredImages()

  /**
   * Does nothing for periodic mirrors, which have no quiesce field.
   */
  public void setbackStrQuiesceThreshold( String strsQuiesceThreshold )
  {
      if (_mirrorType == 1)
      {
          _syncParametersPanel.setQuiesceThreshold( strsQuiesceThreshold );
          
          _strQuiesceThreshold = strsQuiesceThreshold;
      }
  }

  public void setbackBInitWriteIntentLog( boolean bsUseIntentLog )
  {
      if (_mirrorType == 1)
      {
          
          _syncParametersPanel.setUseWriteIntentLog( bsUseIntentLog );
          
          _bInitWriteIntentLog = bsUseIntentLog;
          
      }
  }

  /**
   * Each setback method writes both the field and the baseline, so afterwards the two match.
   */
  public void setbackMirrorDescription( String strsDescription )
  {
      jTextAreaDescription.setText(strsDescription);
      _mirrorDescription = strsDescription;
  }

  public void setbackMirrorName( String strsName )
  {
      
    jTextFieldName.setText(strsName);
    _mirrorName = strsName;
    
  }

  // getters called by dialog
  public String getStrNumberRequiredImages()
  {

    // Returns "-1" when the baseline holds the "all" label, otherwise the stored string unchanged.
    String strToReturn = null;

    // get the text for 'all'
    
    String allString = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_ALL");

    // 'all' is specially designated '-1'
    
    if (0 == _strNumberRequiredImages.compareTo(allString))
      
      strToReturn = Integer.toString(-1);
    
    else
      
      strToReturn = _strNumberRequiredImages;

    return strToReturn;
    
  }

  public String getStrQuiesceThreshold()
  {
      return _strQuiesceThreshold;
  }
  
  public boolean getBInitWriteIntentLog()
  {
      return _bInitWriteIntentLog;
  }

  public String getMirrorDescription()
  {
    return _mirrorDescription;
  }
  
  public String getMirrorName()
  {
    return _mirrorName;
  }

  public String getChangedMirrorName()
  {
      return _changedMirrorName;
  }
  
  public String getChangedDescription()
  {
      return _changedDescription;
  }
  
  public int getChangedThreshold()
  {
      return _changedThreshold;
  }
  
  public int getChangedMinimumImageNumber()
  {
      return _changedMinimumImageNumber;
  }
  
  // event handlers and private methods

  void jCheckBoxWriteIntentLog_actionPerformed( ActionEvent e )
  {

      // Every edit handler only marks the dialog modified. Any exception is shown as a generic
      // error rather than passed up.
      try
      {

          _setButtonStates();

      } catch( Exception ex )
      {

          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );

      } // try-catch

  } // jCheckBoxWriteIntentLog_actionPerformed

  void minimumRequiredImagesCombo_actionPerformed( ActionEvent e )
  {
      try
      {

          _setButtonStates();

      } catch( Exception ex )
      {

          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );

      } // try-catch
  }

  void jTextFieldQuiesceThreshold_keyReleased(KeyEvent e)
  {
      try
      {
          
          _setButtonStates();
          
      } catch( Exception ex )
      {
          
          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );
          
      } // try-catch
  }
  
  void jTextFieldName_keyReleased(KeyEvent e)
  {
      try
      {

          _setButtonStates();

      } catch( Exception ex )
      {

          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );

      } // try-catch
  }

  void jTextAreaDescription_keyReleased(KeyEvent e)
  {
      try
      {

          _setButtonStates();

      } catch( Exception ex )
      {

          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );

      } // try-catch

  }

  void _quiesceThresholdField_keyReleased(KeyEvent e)
  {
      try
      {

          _setButtonStates();

      } catch( Exception ex )
      {

          JNfxMessageBox.showErrorMessage( _rscMgr
                  .getString( "REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR" ), // message
                  _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG" ) // title
                  );

      } // try-catch

  }
  
  /**
   * Set whether we may allow the user to press "Apply" or "OK" button
   * @throws NaviAPIException
   */
  private void _setButtonStates() throws NaviAPIException, Exception
  {

    // This method only ever sets the flag and never clears it.
    if (_inPopulate == false)
    {
      
      _MirrorPropertiesDialog.setModifiedFlag(true);
      
    } // if
    
  }

  /**
   * Checks name, description, required images, then quiesce for sync mirrors, stopping at the
   * first failure. At most one message is shown, and focus moves to the failing field. With
   * bSilence true it only returns the result.
   */
  public boolean validateData( boolean bSilence )
          throws NaviAPIException, Exception
  {

      boolean ready = true;

      boolean isRM60 = false;

      // The CIMOM version check decides isRM60, which is passed unchanged to both
      // IsMirrorNameValid and GetMaxMirrorNameLength.
      if (_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(),
              "6.24.0"))
      {
          isRM60 = true;
      }

      // check remote mirror name
      if ( !_isRemoteMirrorNameValid( _remoteMirrorFeature, _mirrorType, isRM60) )
      {

          ready = false;

          // only if we're not being asked to be silent, display msg
          if (!bSilence)
          {
      
              // A name with no invalid character that still fails is reported as too long, with
              // the maximum from GetMaxMirrorNameLength.
              if (_utility.hasInvalidCharacter(jTextFieldName.getText()))
              {
                  //invalid char in name
                  _displayErrorMessage( _rscMgr.getString("CHAR_INVALID_MIRROR_NAME") );
              }
              else
              {
                  // name is too long
                  int maxLen = _utility.GetMaxMirrorNameLength(_remoteMirrorFeature, _mirrorType, isRM60);
                  String msgstr = _rscMgr.getString( "IDS_INVALID_MIRROR_NAME" );
                  MessageFormat mssgf = new MessageFormat( msgstr );
                  Object[] msgobjs = {new Integer(maxLen)};
                  _displayErrorMessage( mssgf.format(msgobjs));
              }

              jTextFieldName.requestFocus();

          } // if not being silent

      } // if name is invalid
      
      // check if description is valid
      
      else if ( !_isRemoteMirrorDescriptionValid() )
      {

          ready = false;

          // display error msg, but only if caller did't want us silent
          
          if (!bSilence)
          {
              
              // A description with no invalid character that still fails is reported as too long,
              // without a length in the message.
              if (_utility.hasInvalidCharacter(jTextAreaDescription.getText()))
              {
                  //invalid char in desc
                  _displayErrorMessage( _rscMgr.getString("CHAR_INVALID_MIRROR_DESC"));
              }
              else
              {
                  // description too long
                  _displayErrorMessage( _rscMgr.getString("IDS_INVALID_MIRROR_DESC") );
              }
              
              jTextAreaDescription.requestFocus();
              
          } // if silence on

      }

      // check to see if required images number is valid
      
      else if ( !_isRequiredImagesValid() )
      {
          
          ready = false;

          if (!bSilence)
          { 
              // display error msg, but only if user did't want us silent

              _displayErrorMessage( _rscMgr
                      .getString("IDS_INVALID_REQUIRED_IMAGES") );
              
              _baseParametersPanel.getMinimumRequiredImagesCombo()
                      .requestFocus();
              
          } // if silence on
          
      }

      // check to see if quiesce value is valid
      
      else if ( (_mirrorType == 1) && !_isQuiesceValid() )
      {
          
          ready = false;

          if (!bSilence)
          {
              
              //display error msg, but only if user did't want us silent
              String msgstr = _rscMgr.getString( "IDS_INVALID_MIRROR_QUIESCE1" );
              MessageFormat mssgf = new MessageFormat( msgstr );
              // Uses the same _engineeringMode as _isQuiesceValid, so the limit in the message
              // matches the one checked.
              Object[] msgobjs = {new Integer(_utility.GetMaxQuiesceValue( _engineeringMode ))};
              _displayErrorMessage( mssgf.format(msgobjs));
              _syncParametersPanel.getQuiesceThresholdField().requestFocus();
              
          } // if silence on (in other words display on)

      } // if mirror type is sync

      return ready;

  } // validateData()

  private boolean _isRemoteMirrorNameValid( JNavi_MirrorFeature remoteMirrorFeature, int mirrorType, boolean isRM60 )
  {

      return _utility.IsMirrorNameValid( jTextFieldName.getText(), 
              remoteMirrorFeature, mirrorType, isRM60 );
  }

  private boolean _isRemoteMirrorDescriptionValid()
  {
      return _utility
              .IsMirrorDescriptionValid( jTextAreaDescription.getText() );
  }

  /**
   * Maps the "all" label to -1 and parses anything else as an integer. A non-numeric item makes
   * parseInt throw NumberFormatException out of validateData.
   */
  private boolean _isRequiredImagesValid() throws NaviAPIException, Exception
  {
      String numReqImagesStr = _baseParametersPanel
              .getMinimumRequiredImagesCombo().getSelectedItem().toString();
      
      int numReqImages = 0;
      
      // convert all string to numeric
      
      if ( 0 == numReqImagesStr.compareTo(_rscMgr
              .getString("REMOTEMIRRORPROPERTIES_STR_ALL")) )
          numReqImages = Integer.parseInt("-1");
      else
          numReqImages = Integer.parseInt(numReqImagesStr);

      return _utility.IsRequiredImagesValid( _remoteMirrorFeature, numReqImages );

  }

  private boolean _isQuiesceValid()
  {

      // Non-sync mirrors have no quiesce threshold and always pass.
      if (_mirrorType != 1)
      {
          return true;
      }

      return _utility.IsQuiesceValid( _syncParametersPanel.getQuiesceString(),
              _engineeringMode );

  }

  // displays a given message
  private void _displayErrorMessage( String mssg )
  {

      new JNfxMessageBox().showError( mssg,
              _rscMgr.getString( "REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE" ),
              true );

  }

  /**
   * Falls back in order: the primary subsystem's name, then a subsystem in the list matched by
   * source image WWN, then the WWN itself.
   */
  private String _getPrimaryStorageSystemName(JEV_Subsystem primarySubsystem) throws NaviAPIException, Exception
  {

      String primaryDeviceName = "";

      // the primary subsystem may be null; fall back to looking it up by WWN
      if ( null != primarySubsystem )
      {
          primaryDeviceName = primarySubsystem.Name();
      } else
      {

          JEV_Subsystem primary =
                  _utility.ConvertArrayWWNtoSubsystem( _passedMirror.SourceImageWWN(), _subsystemList );

          // if we found a primary subsystem, then save pertinent information
          if (primary != null)
          {
              primaryDeviceName = primary.Name();
          } else
          {
              // use wwn
              primaryDeviceName = _passedMirror.SourceImageWWN();
          }

      } // if-else

    return primaryDeviceName;
    
  }
  
} // MirrorPropertiesGeneralTab
