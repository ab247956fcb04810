/*
 * Shows and edits the properties of one mirror, either synchronous or periodic (`_mirrorType` 1 or
 * 2). The dialog has a general tab, a primary image tab and one tab per secondary image. The
 * constructor only stores the helper and the type. `onInit` sizes the dialog and its buttons.
 * `onRequestData` then loads the storage-system list, wraps the first passed object as the mirror,
 * builds the tabs and registers network observers. OK and Apply run `_validUpdatefeild`,
 * `_confirmChanges` and `_applyChanges` in that order; a successful apply writes through the
 * master mirror instance and polls the affected subsystems in the background. Observer callbacks
 * in `update` refresh or rebuild the tabs, or close the dialog when the mirror goes away. Every
 * close path sets `_closeFlag` and deregisters the observers.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMSecondaryImage;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncSecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 ** The MirrorPropertiesDialog provides the basis for the Mirror Images Properties GUI
 **/
public class MirrorPropertiesDialog extends JNfxTabbedDialog implements 
                                                                INaviObserver,
                                                                INaviTopLevelObjectListener {
  /**
   * Wrapper for the mirror being shown. `onRequestData` creates it with the sync or PM factory,
   * chosen by `_mirrorType`. `update` replaces it on a type-1 event, and it becomes null there
   * when the lookup by WWN finds nothing.
   */
  private JNavi_MirrorSource                    _passedMirror = null;
  /**
   * Captured once in `onRequestData`. `update` uses it to find the mirror again after a change and
   * to match type-6 removal events. It therefore stays stable while `_passedMirror` itself is
   * swapped.
   */
  private String                                       _passedMirrorWWN = null;
  /**
   * Set in `onRequestData` and handed to every tab. It is polled after a successful apply, and
   * `notifyObjectRemoved` compares against it to close the dialog.
   */
  private JEV_Subsystem                        _parentSubsystem = null;
  /**
   * First feature returned by `Navi_MirrorFeatureHasSource` in `_registerObserver`. It carries the
   * mirror removal observer and answers the write intent log queries in `_confirmChanges`. It
   * stays null until observers are registered.
   */
  private JNavi_MirrorFeature                  _passedParentFeature = null;
  /**
   * Created in `onInit`. Every displayed string and icon is looked up through it, so `onInit` has
   * to run before any method that reads it.
   */
  private JNfxResourceManager                   _rscMgr = null;

  // Tab Panels
  private MirrorPropertiesGeneralTab                       _generalTab;
  /**
   * Rebuilt on each `_addPages` call; the previous instance's observer is released before the new
   * one is created.
   */
  private MirrorPropertiesPrimaryImageTab       _primaryImageTab;
  
  /**
   * Three slots filled in vector order by `_addPages`, which replaces the array each time so a tab
   * for a removed image does not linger. `onHelp` and `_validUpdatefeild` read these slots; unused
   * ones stay null.
   */
  private MirrorPropertiesSecondaryImageTab []  _secondaryImageTabs = new MirrorPropertiesSecondaryImageTab [3];
  /**
   * Number of tabs currently on the dialog. `onInit` and `_addPages` both remove tab 0 this many
   * times before adding new tabs.
   */
  private int                                  _numberTabs = 0;
  /**
   * Secondary tabs in the order the mirror returns its images. The vector is cleared and refilled
   * only after an image was added or removed; otherwise later `_addPages` calls reuse the same tab
   * objects.
   */
  private Vector<MirrorPropertiesSecondaryImageTab>       _vSecondaryImageTab = new Vector<MirrorPropertiesSecondaryImageTab>();
  /**
   * Set once the mirror itself is known to be gone. After that, type-3 events no longer rebuild
   * the tabs.
   */
  private boolean                              _bMirrorRemovalFlag = false;
  
  // Observers
  private CIMObserverProperty                  _mirrorRemoval = null;
  /**
   * Type-1 observer registered on the mirror. It is null when registration returned false or
   * threw, and `_deRegisterObserver` skips it in that case.
   */
  private CIMObserverProperty                  _mirrorChange = null;
  /**
   * Removal and addition observers for images. Each successful registration is also stored in
   * `_vImageRemoval` or `_vImageAddition`, and those vectors drive deregistration.
   */
  private CIMObserverProperty                  _imageRemoval = null;
  private CIMObserverProperty                  _imageAddition = null;
  /**
   * Type-1 observer built from the parent subsystem's Name property and registered on the mirror.
   * It is released at the end of `_deRegisterObserver`.
   */
  private CIMObserverProperty                  _subsystemObserver = null;
  /**
   * Only observers whose registration returned true are added to these vectors.
   * `_deRegisterObserver` walks both vectors and then empties them.
   */
  private Vector                               _vImageRemoval = new Vector();
  private Vector                               _vImageAddition = new Vector();
  /**
   * Slot i holds the index `addTab` returned for the tab whose constant is i, so five slots cover
   * the general tab, the primary tab and three secondary tabs.
   */
  private int []                               _tabIndexArray = new int [5];

  // Index constants for tab indices
  public static final int                      _GENERAL_TAB = 0;
  /**
   * These constants are the switch labels in `onTabSelected` and `onHelp` and the positions in
   * `_tabIndexArray`. They match only while tabs are added in the order general, primary, then
   * secondaries, as `_addPages` does.
   */
  public static final int                      _PRIMARY_IMAGE_TAB = 1;
  public static final int                      _SECONDARY_IMAGE_TAB0 = 2;
  public static final int                      _SECONDARY_IMAGE_TAB1 = 3;
  public static final int                      _SECONDARY_IMAGE_TAB2 = 4;
  
  // Array of the secondary image tab indexes
  private int []                               _SECONDARY_IMAGE_TABS = {2,3,4};

  /**
   * Used in the title and in the confirmation message. It stays empty when reading the name
   * throws.
   */
  private String                               _mirrorName = "";
  
  // Boolean flag for remembering if any secondary tab has changes
  private boolean                              _hasSecondaryChanged = false;
    
  // Top level object manager and flags telling that images were added or removed
  private TopLevelObjectManager                _topMgr = null;
  /**
   * `update` sets these when an image is added or removed, and nothing shown here resets them.
   * While either is true, `_addPages` skips help registration, and `_putSecodaryImageTabInVector`
   * refreshes the mirror and rebuilds the secondary tabs.
   */
  private boolean                              _bAddition = false;
  private boolean                              _bRemoval = false;
  
  // Icon state constants
  public static final int STATE_NORMAL              = 0;
  /**
   * `setDialogIcons` and `setTabIcons` use these to pick an icon variant; any other value falls
   * back to the normal icon.
   */
  protected static final int STATE_FAULTED          = 1;
  protected static final int STATE_TRANSITIONING    = 2;
  
  // Vector to kep the references to secondary images whose properties have changed
  Vector                                       _vChangedSecondaryTab = new Vector();
    
  // Set once the dialog is closing; observer updates are ignored afterwards
  private boolean                              _closeFlag = false;
  /**
   * Helper passed to the constructor. It resolves storage systems and master instances, reaches
   * the mirror feature and polls subsystems.
   */
  private BaseViewUtility                      _utility = null;
  // Mirror type: 1 = synchronous, 2 = asynchronous
  private int                                  _mirrorType = 0;
  
  // List of subsystems
  private JEV_Subsystem []                     _subsystemList = null;

  // Dialog and button widths used to size the buttons
  double                                       mDialogWidth;
  /**
   * Filled in `onInit` to decide whether the four buttons fit the dialog width.
   */
  double                                       applyWidth;
  double                                       okWidth;
  double                                       cancelWidth;
  double                                       helpWidth;
  double                                       totalButtonWidth;
  
  /**
   * Singleton consulted to choose a `SetProperties` overload and observer classes, based on the
   * CIMOM version behind an object.
   */
  private JNfxVersionManager      _versionManager = JNfxVersionManager.getInstance();


  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Class constructors
  ////////////////////////////////////////////////////////////////////////////////////////

  public MirrorPropertiesDialog( BaseViewUtility utility, int mirrorType ) throws Exception {
    // Only stores its arguments; the layout is built in `onInit` and the content in
    // `onRequestData`.
    _utility = utility;
    _mirrorType = mirrorType;
  }

  private void jbInit() throws Exception {
    onInit();
  }

  /**
   ** Initializes the dialog
   **/
  public void onInit() {
    // Created here because every later lookup of text and icons depends on it.
    _rscMgr = new JNfxResourceManager("MirrorProperties");

    // Remove all tabs before adding new ones
    while (_numberTabs > 0) {
      // Removing index 0 repeatedly clears every tab, because the remaining tabs shift left after
      // each removal.
      removeTab(0);
      _numberTabs--;
    }
    
    // Set the dialog's button location
    setButtonLocation("South");
    
    // Show a set of buttons on the dialog
    showButtons(15);
    
    // Synchronous mirrors get the smaller 450 by 470 size; any other type gets 550 by 540.
    if ( _mirrorType == 1 ){
        this.setPreferredSize(new Dimension(450,470));		
    }
    else
        this.setPreferredSize(new Dimension(550,540));
    
    _topMgr = TopLevelObjectManager.getInstance();
    
    // Read back from the preferred size just set, so it is either 450 or 550.
    mDialogWidth = this.getPreferredSize().getWidth();
    
    okWidth = this.getOKButton().getPreferredSize().getWidth();
    applyWidth = this.getApplyButton().getPreferredSize().getWidth();
    cancelWidth = this.getCancelButton().getPreferredSize().getWidth();
    helpWidth = this.getHelpButton().getPreferredSize().getWidth();
    
    // The sum of the four buttons' natural widths, compared below against the dialog width.
    totalButtonWidth = okWidth+applyWidth+cancelWidth+helpWidth;
    
    // If the buttons together are not narrower than the dialog,
    // give them all the same size, based on the dialog width
    if(mDialogWidth <= totalButtonWidth)
    {
      // The four buttons share the width equally, less 10 pixels each. For example, 450 / 4.0 =
      // 112.5, truncated to 112, minus 10 gives 102 pixels per button, or 408 in total.
      int newWidth = (int)(mDialogWidth/4.0) - 10;
      // The OK button's current height is reused so that only the widths change.
      int newHeight = (int)(getOKButton().getPreferredSize().getHeight());
      
      getOKButton().setPreferredSize(new Dimension(newWidth, newHeight));
      getApplyButton().setPreferredSize(new Dimension(newWidth, newHeight));
      getCancelButton().setPreferredSize(new Dimension(newWidth, newHeight));
      getHelpButton().setPreferredSize(new Dimension(newWidth, newHeight));
    }
  }
  
  // SECTION: Dialog Private Methods ////////////////////////////////////////////////////////
  
  /**
   ** Initializes the mirror name
   **/
  private void _initMirrorName(boolean refresh) throws NaviAPIException, Exception {
    // With `refresh` true, only the Name property is reloaded from the array. With false, the
    // cached `_mirrorName` set in `onRequestData` is used.
    if ( true == refresh ) {
      String [] properties = new String [] { "Name" };

      // Refresh the mirror name
      _passedMirror.refreshProperties(properties);

      // A failed read leaves the previous name in place, so the title never loses its name on a
      // transient error.
      try {
        _mirrorName = _passedMirror.Name();
      } catch( Exception ex ) {}
    }

    // Include the mirror name within the dialog title
    StringBuffer buffer = new StringBuffer( _mirrorName );
    // For a mirror named "m1", the title becomes "m1 - " followed by the dialog title string.
    buffer.append(" - ");
    buffer.append(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE"));

    setTitle(buffer.toString());
  
    // The same name also goes to the description line.
    setDescriptionString(_mirrorName);
  }


  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Tab Menu Methods
  ////////////////////////////////////////////////////////////////////////////////////////


  /**
   ** Initializes each tab panel on the dialog
   **/
  private void _addPages() throws NaviAPIException, Exception {
    // Remove all tabs before adding new ones
    while (_numberTabs > 0) {
      // Clears the old tabs so a rebuild after an image change does not duplicate them.
      removeTab(0);
      _numberTabs--;
    }
    
    // The secondary tab objects are prepared before any tab is added, so the vector is current
    // when the loop below runs.
    _putSecodaryImageTabInVector();
    
    // General Tab
    _generalTab = new MirrorPropertiesGeneralTab( this, _passedMirror, _parentSubsystem,_subsystemList,_utility, _mirrorType );
    // Stores the position `addTab` returned in slot `_GENERAL_TAB`.
    if ( _generalTab != null ) {
      _tabIndexArray[_GENERAL_TAB] = addTab (_generalTab, _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_GENERAL_TAB_TITLE"));
      _numberTabs++;
    }
    // Help is registered only on the first build, not on rebuilds triggered by image events.
    if ( false == _bAddition && false == _bRemoval )
      _generalTab.registerHelp();

    // Primary Image Tab
    if ( _primaryImageTab != null )
      _primaryImageTab.deRegisterObserver();
    // A new primary tab is made each time, which is why the old tab's observer is released just
    // above.
    _primaryImageTab = new MirrorPropertiesPrimaryImageTab( this, _passedMirror, _parentSubsystem, _subsystemList, _utility, _mirrorType );
    if ( _primaryImageTab != null ) {
      _tabIndexArray[_PRIMARY_IMAGE_TAB] = addTab (_primaryImageTab, _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_PRIMARY_IMAGE_TAB_TITLE"));

      // Sets the icon of the primary tab from the tab's own state.
      _primaryImageTab.setTabIcon();
      _numberTabs++;
    }
    if ( false == _bAddition && false == _bRemoval )
      _primaryImageTab.registerHelp();


    // A fresh array keeps a rebuild with fewer images from leaving a stale tab in the unused
    // slots.
    _secondaryImageTabs = new MirrorPropertiesSecondaryImageTab [3];
    // Add secondary image tab to the dialog
    Enumeration enumeration = _vSecondaryImageTab.elements();
    // The position in the vector. It supplies the number in the tab title, the slot in
    // `_secondaryImageTabs` and the tab constant, which is 2 plus this value.
    int         tabCounter = 0;
    while( enumeration.hasMoreElements() ) {
      // Format the secondary image tab title
      String tabTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SECONDARY_IMAGE_TAB_TITLE");
      // Any {0} placeholder in the title pattern receives the zero-based counter, so the first
      // secondary tab gets 0.
      tabTitle = new MessageFormat(tabTitle).format( new Object [] { new Integer(tabCounter) });
      
      MirrorPropertiesSecondaryImageTab secondaryImageTab = (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
      if( secondaryImageTab != null ) {
        _secondaryImageTabs[tabCounter] = secondaryImageTab;
        // For a counter of 1, `_SECONDARY_IMAGE_TABS[1]` is 3, so `_tabIndexArray[3]` receives the
        // position `addTab` returned.
        _tabIndexArray[ _SECONDARY_IMAGE_TABS[tabCounter] ] = addTab( secondaryImageTab, tabTitle );
        _numberTabs++;
        // `_getSecondaryTabIndex` maps counter 0, 1 or 2 to tab constant 2, 3 or 4 for the icon
        // update.
        secondaryImageTab.setTabIcon(_getSecondaryTabIndex(tabCounter));

        if ( false == _bAddition && false == _bRemoval ) {
          secondaryImageTab.registerHelp();
        }
      }
      // The counter advances even for a null entry, so later titles and slots keep their
      // positions.
      tabCounter++;
    }
  }


  /**
   * Fills `_vSecondaryImageTab` with one tab per secondary image. On a rebuild after an image
   * change, it first refreshes every mirror property and releases the old tabs' observers.
   */
  private void _putSecodaryImageTabInVector() throws NaviAPIException, Exception {
    // Refresh the mirror properties
    if ( _bAddition || _bRemoval )
      _passedMirror.refreshProperties(null);
    
    // Retrieve an array of secondary images
    JNavi_SecondaryMirrorImage [] secondaryMirrorImages = 
                          _passedMirror.Navi_MirrorSourceHasSecondary (null);
    
    // Any failure here is only logged, leaving the vector with whatever tabs were added before it.
    try {
      // -1 because one of the images is the primary image
      int numberOfImages = (int)_passedMirror.NumberOfImagesInMirror() - 1;

      // On the first build neither flag is set and the vector starts empty, so nothing needs
      // clearing.
      if( _bAddition || _bRemoval ) {
        for( MirrorPropertiesSecondaryImageTab oldTab : _vSecondaryImageTab )
          oldTab.deRegisterObserver();
        _vSecondaryImageTab.removeAllElements();
      }
      // For each secondary image, populate a tab
      for( int i = 0 ; i < numberOfImages ; i++) {
        // Resolves which storage system in `_subsystemList` hosts image i; that system is passed
        // to the new tab.
        JEV_Subsystem subsystem = _utility.GetStorageSystemForMirrorImage( 
                _parentSubsystem, 
                secondaryMirrorImages[i],
                _subsystemList
                );
    
        MirrorPropertiesSecondaryImageTab
                      tempSecondaryImage = new MirrorPropertiesSecondaryImageTab(
                                                                                 this,
                                                                                 secondaryMirrorImages[i],
                                                                                 _passedMirror,
                                                                                 subsystem,
                                                                                 _parentSubsystem,
                                                                                 _subsystemList,
                                                                                 _utility, _mirrorType );
        // Tabs are appended in image order, which later decides their titles and tab indexes.
        _vSecondaryImageTab.addElement(tempSecondaryImage);
      }
    } catch( Exception ex ) {
      JNfxLog.ERROR( "Exception occurred:" + ex.getMessage() , "Exception was thrown in _putSecodaryImageTabInVector()." );
    }
  }
  
  
  /**
   **  Called after the dialog tabs are constructed and ready to be added to the dialog
   **/
  public void onRequestData() {
    // Builds the whole dialog content. The order matters: subsystems first, then the mirror, then
    // the name and pages, then the button state, and finally the observers.
    try {
      // Set the cursor to hourglass and disable the buttons
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // Buttons stay disabled while data loads; `_setOKAndApplyButtonState` enables them again at
      // the end.
      setEnabled (1, false);
      
      // Every top-level EV_Subsystem object; the list feeds the tabs and the master and
      // storage-system lookups.
      INaviObject [] objects = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
      if (objects != null) {
        _subsystemList = new JEV_Subsystem[objects.length];
        for (int i=0; i<objects.length; i++)	{
          if (objects[i] != null) {
            // Each subsystem is wrapped with the WWN property and then fully refreshed. Slots for
            // null objects stay null in the array.
            _subsystemList[i] = JEV_SubsystemFactory.Create(objects[i], new String[] {"WWN"});
            _subsystemList[i].refreshProperties(null);
          }
        }
      }
 
      // Get the passed in mirror, add the mirror listener, and perform mirror initialization steps
      if( _naviObjects != null && _naviObjects[0] != null ) {
        // Type 1 is wrapped as a synchronous mirror and type 2 as a PM mirror.
        if ( _mirrorType == 1 ){
          _passedMirror = JNavi_SyncMirrorSourceFactory.Create( _naviObjects[0] );
        } else if ( _mirrorType == 2 ){
          _passedMirror = JNavi_PMSourceFactory.Create( _naviObjects[0] );
         }
        // A full refresh is done before the WWN is read, so the value is current.
        _passedMirror.refreshProperties( null );
        // Saved for later lookups and event matching in `update`.
        _passedMirrorWWN = _passedMirror.MirrorWWN();
        
        // If either read throws, the parent stays null and the name stays empty, and
        // initialisation continues.
        try {
          // Get the mirror's parent subsystem and mirror name
          _parentSubsystem = _passedMirror.GetParentSubsystem();
          _mirrorName = _passedMirror.Name();
        } catch( Exception ex ) {}
        
        // Initialize the mirror and dialog
        _initMirrorName(false);
        // Builds the tabs only after the parent and subsystem list exist, since every tab receives
        // them.
        _addPages();
        
        // Set the cursor back to its normal state
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // Enable the OK and Apply buttons
        _setOKAndApplyButtonState();
        
        // Register mirror listener
        _registerObserver();
      }
    } catch(Exception ex) {      
      // Any exception during loading ends in one generic error box.
      JNfxMessageBox.showErrorMessage(
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
    }
  }


  /**
   * Maps a tab position to a help key. The general and secondary tabs have separate sync and async
   * keys, while the primary tab has one shared key.
   */
  public void onTabSelected(int tabIndex) {
    try {
      // Map the specified tabIndex to a help topic key string
      String helpTopicKey = "";
      // The three secondary constants resolve to the same key; only the mirror type changes the
      // result.
      switch( tabIndex ) {
        case _GENERAL_TAB:
          if ( _mirrorType == 1 )
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_GENERAL_TAB");
          else
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_GENERAL_TAB");
          break;

        case _PRIMARY_IMAGE_TAB:
          helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_HELP_PRIMARY_TAB");
          break;
        case _SECONDARY_IMAGE_TAB0:
          if ( _mirrorType == 1 )
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_SECONDARY_TAB");
          else
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_SECONDARY_TAB");
          break;
        case _SECONDARY_IMAGE_TAB1:
          if ( _mirrorType == 1 )
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_SECONDARY_TAB");
          else
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_SECONDARY_TAB");
          break;
        case _SECONDARY_IMAGE_TAB2:
          if ( _mirrorType == 1 )
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_SYNC_HELP_SECONDARY_TAB");
          else
            helpTopicKey = _rscMgr.getString("REMOTEMIRRORPROPERTIES_ASYNC_HELP_SECONDARY_TAB");
          break;
      }

      // If the help link was found, set the changes dialog to the specified help link
      if ( helpTopicKey.length() > 0 ) {
        setF1HelpLink(helpTopicKey);
      } else {
        System.err.println("MirrorviewProperties Dialog: Could not initialize help.");
      }

    } catch(Exception ex) {      
      JNfxMessageBox.showErrorMessage(
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
    }
  }
  

  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Dialog Button Handlers
  ////////////////////////////////////////////////////////////////////////////////////////
  

  /**
   ** Handles the OK button function.  Returns true to close the dialog.  Returns false
   ** if its needs to remain open after invocation.
   **/
  public boolean onOk() {
    // Stays false unless `_applyChanges` ran and succeeded, and it is the value returned.
    boolean isAppliedResults = false;
    // Secondary fields are validated first; a failure keeps the dialog open without any prompt.
    if( ! _validUpdatefeild() )
      return false;
    try {
      // Check for changes and attempt to apply the changes
      if( _confirmChanges() ) {
        isAppliedResults = _applyChanges();
        if( true != isAppliedResults ) {
          // Return false if there were problems applying therefore leaving the dialog up
          return false;
        }
      } else {
        // When nothing was confirmed but the general tab or a secondary tab still holds changes,
        // the dialog stays open so the user can act again.
        if( true == _generalTab.hasChange() || true == _hasSecondaryChanged ) {
          // Return false if user did not apply therefore leaving the dialog up
          return false;
        }
      }
      
      // Close the dialog if there were no problems
      _deRegisterObserver();
      destroyWindow();
      _closeFlag = true;
      
    } catch( Exception ex ) {
      // An exception shows a generic error, and the method returns whatever apply result was
      // reached, which is false if the apply never ran.
      JNfxMessageBox.showErrorMessage(
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
    }
    
    // The last apply fn return code is used to determine if the dialog should be closed
    return isAppliedResults;
  }

  /**
   ** This callback is invoked when the user presses cancel.
   **/
  public void onCancel() {
    // The flag is set first so that events arriving during teardown are ignored by `update`.
    _closeFlag = true;
    _deRegisterObserver();
    destroyWindow();
  }

  /**
   ** This callback is invoked when the user presses apply.  Return false if an error
   ** occured and the changes could not be applied.
   **/
  public boolean onApply() {
    // False unless changes were confirmed and applied; the dialog stays open in every case.
    boolean isAppliedResults = false;
    if( ! _validUpdatefeild() )
      return false;
    try {
      // Check for changes and attempt to apply the changes
      if( _confirmChanges() ) {
        // Apply follows the same confirm-then-apply path as OK.
        isAppliedResults = _applyChanges();
        if( true == isAppliedResults ) {
          // Layout is revalidated only after a successful apply.
          revalidate();
        }
      }
    } catch( Exception ex ) {
      JNfxMessageBox.showErrorMessage(
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
              _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
    }

    // The last apply fn return code is used to determine if the dialog should be closed
    return isAppliedResults;
  }

    
  /**
   ** This callback is invoked when the user presses close.  Return false to stop the
   ** window from closing.
   ** Return true to allow the dialog to be closed.
   **/
  @Override
  public boolean onClose() {
    // Close sets the flag and releases observers before the default close handling runs.
    _closeFlag = true;
    _deRegisterObserver();

    // Call superclass to do default processing
    return super.onClose();
  }

    
  /**
   ** This callback is invoked when someone presses the help button.
   **/
  public void onHelp() {
    // `getTopTab(0)` gives the selected tab's position, which is matched against the same
    // constants as in `onTabSelected`.
    int tabIndex = getTopTab(0);

    // Switch on the selected tab to display the appropriate help
    JNfxPanel page = null;
    switch( tabIndex ) {
      case _GENERAL_TAB:
        page = _generalTab;
        break;
      case _PRIMARY_IMAGE_TAB:
        page = _primaryImageTab;
        break;
      case _SECONDARY_IMAGE_TAB0:
        // A secondary slot is null when the mirror has fewer images, and `page` stays null for any
        // index outside the constants.
        page = _secondaryImageTabs[0];
        break;
      case _SECONDARY_IMAGE_TAB1:
        page = _secondaryImageTabs[1];
        break;
      case _SECONDARY_IMAGE_TAB2:
        page = _secondaryImageTabs[2];
        break;
    }

    JNfxHelp helpObject = JNfxHelp.getInstance();
    
    try {
      if (null != helpObject) {
        helpObject.showHelpForComponent(page);
      }
    } catch (Exception ex) {
      JNfxLog.ERROR("No help MirrorUI", "Error occurred in getting help topic for MirrorProperties");
    }
  }
  
  
  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Dialog Privite Methods
  ////////////////////////////////////////////////////////////////////////////////////////
  

  /**
   ** Checks for changes within each tab of the dialog and returns true to apply
   ** when changes have occured.
   **/
  private boolean _confirmChanges() throws NaviAPIException, Exception {
    // Returns true only when the user confirms a message listing the changes. Along the way it may
    // offer write intent log allocation, and it may restore tab values and return false.
    boolean isConfirmed = false;
    StringBuffer confirmMessage = new StringBuffer("");
    boolean hasGeneralMessage = false;
    boolean cancelFlag = false;
    // Reset on every call so that it reflects only this scan; `onOk` reads it after this method
    // returns.
    _hasSecondaryChanged = false;

    String dialogTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_CFM_PROPERTY_CHANGES");
    // The confirmation pattern is formatted with the mirror name, and each tab's change text is
    // appended after it.
    String message = new MessageFormat(dialogTitle).format(new Object[] {_mirrorName});

    // Check if any secondary tab has changes
    Enumeration enumeration = _vSecondaryImageTab.elements();
    // Local list of the changed secondary tabs, used both for the message and for restoring
    // values.
    Vector _vChangedTabs = new Vector();
    while( enumeration.hasMoreElements() ) {
      MirrorPropertiesSecondaryImageTab secondaryImageTab = 
                            (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
      if( true == secondaryImageTab.hasChange() ) {
        _vChangedTabs.addElement(secondaryImageTab);
        _hasSecondaryChanged = true;
      }
    }
    
    // Return immediatley no changes have been detected
    if( true != _generalTab.hasChange() && true != _hasSecondaryChanged ) {
      // With no changes at all, the modified flag is cleared and false is returned at once.
      setModifiedFlag(false);
      return isConfirmed;
    }

    int returnValue;
    
    dialogTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");

    // Offer to allocate the write intent log when it is needed but not allocated
    if ( _generalTab.hasWILChanged && null != _passedParentFeature) {
       	boolean wilAllocate = _passedParentFeature.IsWriteIntentLogAllocated();
        boolean canwilAllocate = _passedParentFeature.CanWriteIntentLogBeAllocated();
        // The warning appears only when the tab's init flag is false, the log is not allocated and
        // the feature reports that it can be allocated.
        if ( !_generalTab.getBInitWriteIntentLog() && wilAllocate == false && canwilAllocate == true ){
      	returnValue = JNfxMessageBox.showWarningMessage(
      			_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_WARNING_WIL"),
      			 dialogTitle);
      
        // A return of 16 opens the allocation dialog and a return of 64 shows the "WIL needed"
        // error and stops. Any other return falls through with `cancelFlag` still false.
        if ( returnValue == 16 ){
      	try{
  			   AllocateWILDialog allocatewil = new AllocateWILDialog();
  			   // The allocation dialog receives the subsystem holding the source image, found by
  			   // WWN in `_subsystemList`.
  			   JEV_Subsystem subsystem = _getPrimarySubsystem();
           INaviObject navi = subsystem.getNaviObject();
  			   INaviObject[] objs = new INaviObject[]{navi};
  			   allocatewil.showModalWindow(objs);

  			   // A return of 2 or -1 from the allocation dialog sets `cancelFlag`, which makes the
  			   // general-tab branch below restore values and return false.
  			   if ( 2 == allocatewil.getReturnValue() || -1 == allocatewil.getReturnValue() ){
  				   cancelFlag = true;
           }
  			}catch(Exception e ) {
  				 JNfxMessageBox.showErrorMessage(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
  				                                                                                _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
  				   // Any failure while allocating aborts the confirmation with false.
  				   return false;
  			}
      		 
       } else if ( returnValue == 64 ){
      	   JNfxMessageBox.showErrorMessage(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_WIL_NEEDED"),
                                                                                                  _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
      	  return false;
      	}
        }
     }
    
    // Set to 1 when the WIL change went through, so that it counts as a change worth listing in
    // the message.
    int setWill = 0;
    // If the general tab has changes, append the changes to be confirmed
    if( _generalTab.hasChange() ){
      if( _generalTab.hasWILChanged ) {
        // The write intent log allocation was cancelled; restore the values and stop
        if ( cancelFlag ) {
          // When allocation was cancelled, the user is told the log is needed, every tab is
          // restored through `_setBackValues`, and the apply is abandoned.
          JNfxMessageBox.showErrorMessage(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_WIL_NEEDED"), " Mirror Properties Dialog");
          _setBackValues(_vChangedTabs);
          return false;
        }
        setWill = 1;
      }

      // Only these five kinds of general change are listed; other general changes add no text.
      if( true == _generalTab.hasDescriptionChanged ||
              true == _generalTab.hasNameChanged ||
              setWill == 1 ||
              true == _generalTab.hasImageNumberChanged || true == _generalTab.hasThresholdChanged ) {
        // `validateData(false)` gates the text. Invalid data leaves `hasGeneralMessage` false,
        // which leads to the restoring branch further down.
        if( _generalTab.validateData(false) ) {
          String generalMessageBuffer = _generalTab.getChangeMessage();
          confirmMessage.append( generalMessageBuffer );
          message += generalMessageBuffer;
          hasGeneralMessage = true;
        }
      }
    }
      
    // If a secondary tab has changes, append the changes to be confirmed
    if( true == _hasSecondaryChanged ) {
      // Each changed secondary tab adds its own change text, in vector order.
      enumeration = _vChangedTabs.elements();
      while( enumeration.hasMoreElements() ) {
        MirrorPropertiesSecondaryImageTab secondaryImageTab = 
                  (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
        String secondaryMessageBuffer = secondaryImageTab.getChangeMessage();
        confirmMessage.append( secondaryMessageBuffer );
        message += secondaryMessageBuffer;
      }
    }

    // There were changes but no messages, no need to confirm
    if( 0 == confirmMessage.toString().compareTo("")) {
      isConfirmed = false;
      
      // Ask the user to confirm the changes
    } else if( true == _generalTab.hasChange() || true == _hasSecondaryChanged ) {
      // If the general tab changes were not added to the message, restore the general tab values
      if( !hasGeneralMessage && true == _generalTab.hasChange() ) {
        // General changes without a message are reverted by reading each current value and passing
        // it back through the matching setback method; no prompt is shown and false is returned.
        String mirrorName = _generalTab.getMirrorName();
        String mirrorDescription = _generalTab.getMirrorDescription();
        String quiesceThreshold = _generalTab.getStrQuiesceThreshold();
        String numberRequiredImages = _generalTab.getStrNumberRequiredImages();
        boolean bInitWriteIntentLog = _generalTab.getBInitWriteIntentLog();
        _generalTab.setbackBInitWriteIntentLog(bInitWriteIntentLog);

        _generalTab.setbackMirrorDescription(mirrorDescription);
        _generalTab.setbackMirrorName(mirrorName);
        _generalTab.setbackStrQuiesceThreshold(quiesceThreshold);
        _generalTab.setbackStrNumberRequiredImages(numberRequiredImages);

      } else {      
        // The prompt shows the formatted title plus every collected change text.
        returnValue = JNfxMessageBox.showConfirmationMessage(message,
                                                                                                             dialogTitle);
        
        // Only a return value of 16 counts as confirmation; any other value returns false.
        if (returnValue == 16) {
          isConfirmed  = true;
        }
      }
    }
    return isConfirmed;
  }
    
  /**
   * Reverts the general tab and, when `_hasSecondaryChanged` is set, each tab in `changedTabs` by
   * feeding each getter's value to its setback method. It then clears `_hasSecondaryChanged`.
   */
  void _setBackValues( Vector changedTabs ){
      String mirrorName = _generalTab.getMirrorName();
      String mirrorDescription = _generalTab.getMirrorDescription();
      String quiesceThreshold = _generalTab.getStrQuiesceThreshold();
      String numberRequiredImages = _generalTab.getStrNumberRequiredImages();
      boolean bInitWriteIntentLog = _generalTab.getBInitWriteIntentLog();
      _generalTab.setbackBInitWriteIntentLog(bInitWriteIntentLog);
      
      _generalTab.setbackMirrorDescription(mirrorDescription);
      _generalTab.setbackMirrorName(mirrorName);
      _generalTab.setbackStrQuiesceThreshold(quiesceThreshold);
      _generalTab.setbackStrNumberRequiredImages(numberRequiredImages);
         // Restore the values of the changed secondary tabs
      if( true == _hasSecondaryChanged ) {
         Enumeration enumeration = changedTabs.elements();
         while( enumeration.hasMoreElements() ) {
            MirrorPropertiesSecondaryImageTab secondaryImageTab =
                    (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
            String SyncRate = secondaryImageTab.getStrSyncRate();
            String recoveryPolicy = secondaryImageTab.getStrRecoveryPolicy();
            secondaryImageTab.setbackSyncRate(SyncRate);
            secondaryImageTab.setbackRecoveryPolicy(recoveryPolicy);
            if ( _mirrorType == 2 ){
              secondaryImageTab.setbackUpdateType(secondaryImageTab.getUpdateType(), secondaryImageTab.getUpdateValue());
            }
         }
      }
      // Cleared so that `onOk` does not treat the reverted secondary tabs as still pending.
      _hasSecondaryChanged = false;
   }

   /**
    * Writes confirmed changes through the master mirror and master image instances, then reports
    * success or failure. On success it polls subsystems in the background; it returns true only
    * when every requested part succeeded.
    */
   private boolean _applyChanges() throws NaviAPIException, Exception{
      boolean isApplied = false;
      int isPrimaryApply = 0;
      int isSecondaryApply = 0;
      JNavi_Error generalReturnButton = null;
      JNavi_Error secondaryReturnButton = null;
      Vector _vReturnError = new Vector();
      JNavi_SecondaryMirrorImage imageInstance = null;
      JNavi_MirrorSource remoteMirrorInstance = null;
      // This zero value is passed for several `SetProperties` arguments.
      long rv=0;

      // Defaults come from the current values, so unchanged fields are sent back as they are.
      String navimirrorName = _generalTab.getMirrorName();
      String navimirrorDescription = _generalTab.getMirrorDescription();
      String changedSyncRate = null;
      int quiesceThreshold = 0;
      try{
         // A threshold that cannot be parsed, such as an empty string, becomes 0.
         quiesceThreshold = Integer.parseInt(_generalTab.getStrQuiesceThreshold());
      }catch ( Exception e ){
         quiesceThreshold = 0;
      }

      int numberRequiredImages = 0;
      try{
         numberRequiredImages = Integer.parseInt(_generalTab.getStrNumberRequiredImages());
      }catch ( Exception e ){
         numberRequiredImages = 0;
      }

      boolean bInitWriteIntentLog = _generalTab.getBInitWriteIntentLog();
  
      // The primary subsystem is compared with the master by WWN below to decide whose instances
      // receive the writes.
      JEV_Subsystem primarySubsystem = _passedMirror.GetParentSubsystem();
      // Without a master storage system nothing is written; an error box is shown and false is
      // returned.
      JEV_Subsystem masterSubsystemInstance = _utility.GetMasterStorageSystemForMirror( primarySubsystem,  _passedMirror, _subsystemList);

      // can't get the master subsystem instance and display error message.
      if( masterSubsystemInstance == null ){
         new JNfxMessageBox();
         JNfxMessageBox.showErrorMessage(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_CHANGE_PRO_ERROR"), 
                                                                                         _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE"));
         return isApplied;
      }

      //get the master mirror instance
      if ( 0 == primarySubsystem.WWN().compareTo(masterSubsystemInstance.WWN()) ){
         remoteMirrorInstance = _passedMirror;
      } else{
         remoteMirrorInstance = _utility.GetMasterRemoteMirrorInstance( primarySubsystem,
                                                                      _passedMirror, _subsystemList);
      }

     // Check for general Tab to change
      if ( _generalTab.hasChange() ){
         // check to change the mirror name
         if ( _generalTab.hasNameChanged ) {
            navimirrorName = _generalTab.getChangedMirrorName();
         }

         // check to change the mirror description
         if ( _generalTab.hasDescriptionChanged ) {
            navimirrorDescription = _generalTab.getChangedDescription();
         }

         // check to change the mirror syncrhonization threshold
         if ( _generalTab.hasThresholdChanged ) {
             quiesceThreshold = _generalTab.getChangedThreshold();
         } 

         // check to change the mirror image minumum
         if ( _generalTab.hasImageNumberChanged ) {
            numberRequiredImages = _generalTab.getChangedMinimumImageNumber();
         }

         // WIL is flipped from its current value, for example false becomes true when the box was
         // toggled.
         if ( _generalTab.hasWILChanged ) {
        	 // WIL checkbox checked or unchecked reverse previous state on apply.
            bInitWriteIntentLog = !bInitWriteIntentLog;
         }

         try{
        	// Sync mirrors are cast to the sync wrapper; PM mirrors use the branch below.
        	if ( _mirrorType == 1 ) {
                JNavi_SyncMirrorSource syncRemoteMirrorInstance =(JNavi_SyncMirrorSource)remoteMirrorInstance;
                if( syncRemoteMirrorInstance != null ){
                   JNavi_Error error = null;
                   // CIMOMs at least at version 6.18.0 get the extra IsDomino argument; older ones
                   // use the shorter overload.
                   if( _versionManager.IsCimomAtLeastVersion ( syncRemoteMirrorInstance.getNaviObject(), "6.18.0") ){
                	   error =  syncRemoteMirrorInstance.SetProperties(navimirrorName, navimirrorDescription, rv, 
                						quiesceThreshold,numberRequiredImages,bInitWriteIntentLog,
                						rv,rv,syncRemoteMirrorInstance.IsDomino() );
                   }else{
                		error =syncRemoteMirrorInstance.SetProperties(navimirrorName, navimirrorDescription, rv, 
                				quiesceThreshold,numberRequiredImages,bInitWriteIntentLog,rv,rv );
                   }
                   // On success the tab records its new values as the baseline; on failure the
                   // error is kept for the message.
                   if( error.success() == true ) {
                      isPrimaryApply = 1;
                      _generalTab.updateValues();
                   } else {
                     generalReturnButton = error;
                   }  
                }
 	      }else if( _mirrorType == 2 ) {
 	    	 JNavi_PMSource pmRemoteMirrorInstance =(JNavi_PMSource)remoteMirrorInstance;
 	         if( pmRemoteMirrorInstance != null ){

 	            // The PM call sends the name, description, required image count, the constant 1L
 	            // and the mirror's current rollback throttle.
 	            JNavi_Error error = pmRemoteMirrorInstance.SetProperties(navimirrorName, 
 	                             navimirrorDescription,numberRequiredImages,1L,pmRemoteMirrorInstance.RollbackThrottle());
 	               
 	            if( error.success() == true ) {
 	              isPrimaryApply = 1;
 	              _generalTab.updateValues();
 	            } else {
 	              generalReturnButton = error;
 	            }
 	         }
           }
         } catch(Exception ex) {
           // Ignored; the failure is reported below
         }
      }

      //Check if any slave image tab changed
      if (_hasSecondaryChanged  ) {
           // All tabs are scanned again and `hasChange` is rechecked, rather than reusing the list
           // built during confirmation.
           Enumeration enumeration = _vSecondaryImageTab.elements();
           while( enumeration.hasMoreElements() ) {
              MirrorPropertiesSecondaryImageTab secondaryImageTab =(MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
              // there are secondary image proerty changed, save it in vector.
              if( true == secondaryImageTab.hasChange() ){
                  // This field is only ever appended to, so it gathers tabs across applies; the
                  // background poll walks every entry.
                  _vChangedSecondaryTab.addElement(secondaryImageTab);
                  
                  // get the image instance and create image instance
                  JNavi_SecondaryMirrorImage secondaryImage = secondaryImageTab.getPassedMirrorImage();
                  // As with the mirror, a matching WWN means the passed image is written directly;
                  // otherwise the master image instance is looked up.
                  if ( 0 == primarySubsystem.WWN().compareTo(masterSubsystemInstance.WWN()) ){
                    imageInstance = secondaryImage;
                  } else{
                    imageInstance = _utility.GetMasterMirrorImageInstance (primarySubsystem,_passedMirror, secondaryImage, _subsystemList);
                  }
                  String changedRecoveryPolicy = null;
                  String changedPreferredSP = null;

                  // Set the default from original
                  changedRecoveryPolicy = secondaryImageTab.getStrRecoveryPolicy();
                  changedPreferredSP = secondaryImageTab.getStrPreferredSP();
                  changedSyncRate = secondaryImageTab.getStrSyncRate();
      					
                  // Get the changed parameter
                  if ( secondaryImageTab.hasRecoveryPolicyChanged ){
                     changedRecoveryPolicy = secondaryImageTab.getChangedRecoveryPolicy();
                  }

                  // The preferred SP comes from the same getter whether or not it changed.
                  if ( secondaryImageTab.hasPreferredSPChanged ){
                     changedPreferredSP = secondaryImageTab.getStrPreferredSP();
                  }
                  if ( secondaryImageTab.hasSyncRateChanged ){
                     changedSyncRate = secondaryImageTab.getChangedSyncRate();
                  }

                  try{
                     JNavi_Error error = null;
                     if ( _mirrorType == 1 ) {
                        // The cast goes through `Object` to reach the sync image wrapper.
                        JNavi_SyncSecondaryMirrorImage syncImageInstance = (JNavi_SyncSecondaryMirrorImage)(Object)imageInstance;
                        if( syncImageInstance != null ){
                           error = syncImageInstance.SetProperties(changedRecoveryPolicy, changedSyncRate, 
                              changedPreferredSP );
                           if( error.success() == true ) {
                             isSecondaryApply = 1;
                           } else {
                             secondaryReturnButton = error;
                             _vReturnError.addElement(error);
                           }
                        }
                     }else if ( _mirrorType == 2 ) {
                           JNavi_PMSecondaryImage pmImageInstance = (JNavi_PMSecondaryImage)imageInstance;
                           if( pmImageInstance != null ){
                               // One-element arrays hold the update type and period as whole
                               // numbers, so a period of 30 is sent as "30".
                               String[] updateTypes = new String[1];
                               String[] updatePeriod = new String[1];
                               updateTypes[0]=Integer.toString((int)secondaryImageTab._periodicParametersPanel.getUpdateType());
                               updatePeriod[0]=Integer.toString((int)secondaryImageTab._periodicParametersPanel.getUpdatePeriod());
                               long linkBandwidth=secondaryImageTab._periodicParametersPanel.getSyncRate();
                               // Only the recovery policy, update type, period and bandwidth come
                               // from the tab; latency, link and granularity settings are read
                               // back from the image and passed unchanged.
                               error = pmImageInstance.SetProperties(secondaryImageTab._periodicParametersPanel.getRecoveryPolicy(),
                            		   updateTypes,
                            		   updatePeriod,
                            		   linkBandwidth,
                            		   pmImageInstance.Latency(),
                            		   pmImageInstance.LatencySetting(),
                            		   pmImageInstance.LinkBandwidth(),
                            		   pmImageInstance.LinkSpeed(),
                            		   pmImageInstance.Granularity()
                            	                   );
                                // Every failed image adds its error to `_vReturnError`, and
                                // `secondaryReturnButton` keeps the most recent one.
                                if( error.success() == true ) {
                                   isSecondaryApply = 1;
                                } else {
                                   secondaryReturnButton = error ;
                                   _vReturnError.addElement(error);
                                }
                            }
                          }
                     }catch( Exception ex ) {
                        // Ignored; continue with the next image
                     }
                 }

            }
         }

         // error handling section
         // failed to apply the changes
         if( (isPrimaryApply == 0 && _generalTab.hasChange() ) || (isSecondaryApply == 0 && _hasSecondaryChanged) ) {
            // Failure means a requested part never succeeded. A single successful image sets
            // `isSecondaryApply` to 1, and a swallowed exception leaves the flag at 0 with no
            // reason text.
            isApplied = false;
            JNfxMessageBox msgBox = new JNfxMessageBox();
            String errorMessage =_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SET_NAME_FAILED");
            String dialogTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");

            // The message is the failure text, then a space and the general reason, then a space
            // and the most recent secondary reason, each added only when present.
            StringBuffer buffer = new StringBuffer( errorMessage );
               
            // append the error reasons
            if ( null != generalReturnButton ){
               buffer.append(" ");
               buffer.append(generalReturnButton.why());
            }

            if( null != secondaryReturnButton ){
               buffer.append(" ");
               buffer.append(secondaryReturnButton.why());
            }
          
            // display the error message
            msgBox.showError( buffer.toString(), dialogTitle, true );
         } else {
            // The success message is shown once for all written changes.
            new JNfxMessageBox();
            String dialogTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");
            // just success apply the changes
            JNfxMessageBox.showMessage( _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SET_NAME_SUCCESS"), dialogTitle );

            isApplied = true;
         }

      // Background polling starts only after a successful apply.
      if( true == isApplied ){
        // The buttons are switched off here; `done` turns them back on with the call using 3 and
        // true.
        MirrorPropertiesDialog.this.setEnabled( 7, false);
        // Poll the parent subsystem and the subsystems of the changed images in the background
        new FxCoreSwingWorker(){

          // Polls the parent subsystem, then the storage system of every tab in
          // `_vChangedSecondaryTab`. Any failure is logged and ends the loop.
          public Object doInBackground(){
            
            try {
              _utility.pollSubsystemOrFeature(_parentSubsystem);
              Enumeration en2 = _vChangedSecondaryTab.elements();
              while( en2.hasMoreElements() ){
                MirrorPropertiesSecondaryImageTab changedSecondaryImageTab = (MirrorPropertiesSecondaryImageTab)en2.nextElement();
                JNavi_SecondaryMirrorImage secondaryImage = changedSecondaryImageTab.getPassedMirrorImage();
                // Each changed image's hosting system is resolved from `_subsystemList` before it
                // is polled.
                JEV_Subsystem subsystemInstance = _utility.GetStorageSystemForMirrorImage( _parentSubsystem, 
                                                                                           secondaryImage,
                                                                                           _subsystemList );
                _utility.pollSubsystemOrFeature(subsystemInstance);           
              }
            }catch(Exception e) {
              JNfxLog.ERROR("Exception thrown while poling", "MirrorPropertiesDialog");
            }
            return null;
          }

          public void done(){
            // Runs after the background polling completes.
            MirrorPropertiesDialog.this.setEnabled( 3, true);
          }
        }.execute();
      }
      return isApplied;
   }


  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: INaviObserver Method
  ////////////////////////////////////////////////////////////////////////////////////////

  /**
   ** INaviObserver method called when an object being observed is modified.
   **/
  public void update(INaviObject subject,INaviObject subjectArg,CIMObserverProperty observerProperty) {
    // Events after any close path are ignored, because `_closeFlag` is set before deregistration.
    if(!_closeFlag){
      try {
          // Type-1 events come from the mirror change and subsystem name observers; the mirror is
          // looked up again by its saved WWN.
          if (observerProperty.getType() == 1){
             // Reload the mirror and refresh the tabs
             _passedMirror = _utility.GetRMFeature(_parentSubsystem).GetRemoteMirrorByWWN(_passedMirrorWWN);
             // No mirror with that WWN means it was removed, so the dialog closes.
             if( null == _passedMirror ) {
        	      _bMirrorRemovalFlag=true;
                 dispose();
                 super.closeWindow();
        	  } else {
                  _initMirrorName(true);
                  // The general tab is repopulated only when the user has no pending edits there;
                  // the primary tab is always repopulated.
                  if( !_generalTab.hasChange() ) {
                    _generalTab._populate();
                  }
                  _primaryImageTab._populate();
                  _primaryImageTab.setTabIcon();
                  // Refresh the secondary image tabs
                  Enumeration enumeration = _vSecondaryImageTab.elements();
                  int         tabCounter = 0;
                  while( enumeration.hasMoreElements() ) {
                    MirrorPropertiesSecondaryImageTab secondaryImageTab = (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();

                    if( secondaryImageTab != null ) {
                      // Only update the tab when the values have not been changed by the user.
                      if( ! secondaryImageTab.hasChange() ) {
                        secondaryImageTab._populate();
                      }
                      // Icons refresh for every secondary tab, edited or not.
                      secondaryImageTab.setTabIcon(_getSecondaryTabIndex(tabCounter));
                   }
                   tabCounter++;
                  }
            }
          }

        // Mirror removal property
       if (observerProperty.getType() == 3){
          // If the user has deleted the mirror being observed, destroy the dialog.
           if ( observerProperty.isMatch(_mirrorRemoval) ){
               _bMirrorRemovalFlag=true;
               dispose();
               super.closeWindow();
           } else{
        	   // An image was removed; rebuild the tabs
        	   if( false == _bMirrorRemovalFlag ){
        		   _bRemoval = true;
        		   _addPages();
        	   }
           }
        }

   	    // An image addition rebuilds all tabs; the flag makes `_putSecodaryImageTabInVector`
   	    // replace the secondary tabs.
   	    if( observerProperty.getType() == 2 ){
   	    	    _bAddition = true;
   	    	    _addPages();
   	    }
        
        // A type-6 event closes the dialog only when it matches the removal observer and the
        // removed object's WWN equals the saved one. `Objects.equals` handles a null WWN on either
        // side.
        if (observerProperty.getType() == 6){
    	  if ( observerProperty.isMatch(_mirrorRemoval) &&
    	       Objects.equals(JNavi_MirrorSourceFactory.Create(subjectArg, null).MirrorWWN(), _passedMirrorWWN) )
    	  {
    	      _bMirrorRemovalFlag=true;
    	      dispose();
              super.closeWindow();    
    	  }
    	}
      }catch (Exception ex){
        // Block this error
         JNfxMessageBox.showErrorMessage( "An unknown exception has occurred", " Mirror Properties Dialog" );
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Observer related Methods
  ////////////////////////////////////////////////////////////////////////////////////////
 
  private void _registerObserver() {
    // Registers the observers that `update` relies on, then adds a top-level listener for
    // EV_Subsystem. Each observer whose registration fails is set to null so that deregistration
    // skips it.
    INaviValue retval = null;
    INaviValue retValue = null;
    INaviValue imageRetval = null;
    INaviProperty [] observerPropertys = null;
    if( null != _passedMirror ) {
      // try to register one observer on the mirror.
      try {
        // Type 1 with no properties watches the mirror as a whole.
        _mirrorChange = new CIMObserverProperty(1, null, null, this);
        retval = _passedMirror.registerNetworkObserver(_mirrorChange);
        try {
          // A false result, or an error reading it, clears the field.
          if( retval.getAsBool() == false ){
            _mirrorChange = null;
          }
        } catch(Exception ex){
          _mirrorChange = null;
          JNfxLog.ERROR( "Exception occurred", "Mirror Change Observer registered failure: " + ex.getMessage() );
        }

  			// try to register one observer for the parent Subsystem name.
        if( null != _parentSubsystem ){
          observerPropertys = new INaviProperty[1];
          // Only the parent subsystem's Name property is watched, and the observer is registered
          // on the mirror.
          observerPropertys[0] = _parentSubsystem.getNaviObject().getPropertyByName("Name");
          _subsystemObserver = new CIMObserverProperty(1, observerPropertys, null, this);
          retval = _passedMirror.registerNetworkObserver(_subsystemObserver);
          try {
            if( retval.getAsBool() == false ){
            _subsystemObserver = null;
            }
          } catch( Exception ex ){
          _subsystemObserver = null;
          JNfxLog.ERROR( "Exception occurred", "Subsystem Change Observer registered failure: " + ex.getMessage() );
          }
        }

        // Register the mirror removal observer on the parent mirror feature.
        JNavi_MirrorFeature[] parentMirrorFeatures = _passedMirror.Navi_MirrorFeatureHasSource(null);
        if( parentMirrorFeatures != null ){
            // Only the first feature returned is used.
            _passedParentFeature = parentMirrorFeatures[0];
        }

        if( null != _passedParentFeature ){
          observerPropertys = new INaviProperty[0];
          // CIMOMs at least at version 6.7.0 get a type-6 observer naming the mirror class for
          // this mirror type; older ones get a type-3 observer on EV_RemoteMirror.
          if ( _versionManager.IsCimomAtLeastVersion( _passedParentFeature.getNaviObject(), "6.7.0") ){  
            if ( _mirrorType == 1 ) 
              _mirrorRemoval = new CIMObserverProperty(6, null, "Navi_SyncMirrorSource", this);
            else if ( _mirrorType == 2 ) 
              _mirrorRemoval = new CIMObserverProperty(6, null, "Navi_PMSource", this);
          }else{
            _mirrorRemoval = new CIMObserverProperty(3, null, "EV_RemoteMirror", this);
          }
          retValue = _passedParentFeature.registerNetworkObserver(_mirrorRemoval);
          try {
            if( retValue.getAsBool() == false ){
              _mirrorRemoval = null;
            }
          } catch( Exception ex ){
            _mirrorRemoval = null;
            JNfxLog.ERROR( "Exception occurred", "mirror Observer registered failure: " + ex.getMessage() );
          }
        }

        // Register the image removal and addition observers on the mirror.
        try {
          // An empty property array is passed for image removal on newer CIMOMs.
          observerPropertys = new INaviProperty[0];
          // The class name watched for image removal follows the CIMOM version and the mirror
          // type, as with mirror removal.
          if( _versionManager.IsCimomAtLeastVersion( _passedMirror.getNaviObject(), "6.7.0") ) {
            if ( _mirrorType == 1 ) {
               _imageRemoval = new CIMObserverProperty(3, observerPropertys, "Navi_SyncSecondaryMirrorImage", this);
               imageRetval = _passedMirror.registerNetworkObserver(_imageRemoval);
            } else if ( _mirrorType == 2 ) {
               _imageRemoval = new CIMObserverProperty(3, observerPropertys, "Navi_PMSecondaryImage", this);
               imageRetval = _passedMirror.registerNetworkObserver(_imageRemoval);
            }
          } else {
            _imageRemoval = new CIMObserverProperty(3, null, "EV_RemoteMirrorImage", this);
            imageRetval = _passedMirror.registerNetworkObserver(_imageRemoval);
          }

          // Only a true result adds the observer to `_vImageRemoval`, which is what deregistration
          // walks.
          try {
            if( imageRetval.getAsBool() == false ){
              _imageRemoval = null;
            }else
              _vImageRemoval.addElement(_imageRemoval);
          } catch( Exception ex ){
            _imageRemoval = null;
            JNfxLog.ERROR( "Exception occurred", "image removal Observer registered failure: " + ex.getMessage() );
          }


          if( _versionManager.IsCimomAtLeastVersion( _passedMirror.getNaviObject(), "6.7.0") ) {
            if( _mirrorType == 1 )
              _imageAddition = new CIMObserverProperty(2, null, "Navi_SyncSecondaryMirrorImage", this);
            else if ( _mirrorType == 2 )
              _imageAddition = new CIMObserverProperty(2, null, "Navi_PMSecondaryImage", this);
          } else {
            _imageAddition = new CIMObserverProperty(2, null, "EV_RemoteMirrorImage",this);
          }
          // Image additions are type 2 and are registered on the mirror like removals.
          imageRetval = _passedMirror.registerNetworkObserver(_imageAddition);

          try {
            if( imageRetval.getAsBool() == false ){
              _imageAddition = null;
            } else
              _vImageAddition.addElement(_imageAddition);
          } catch( Exception ex ){
            _imageAddition = null;
            JNfxLog.ERROR( "Exception occurred", "image Addition Observer registered failure: " + ex.getMessage() );
          }

        } catch( Exception ex ) {
          JNfxLog.ERROR( "Exception occurred:" + ex.getMessage() , "Exception was thrown in _registerObserver()." );
        }

      } catch( Exception ex ) {
        JNfxMessageBox.showErrorMessage( "An unknown exception has occurred", "Remote Mirror Properties Dialog" );
        JNfxLog.ERROR( "Exception occurred:" + ex.getMessage() , 
                       "Exception was thrown in _registerObserver()." );
      }
    }
    // The top-level listener is added even when no mirror was loaded, matching its removal in
    // `_deRegisterObserver`.
    if ( _topMgr != null )
    	_topMgr.addTopLevelObjectListener("EV_Subsystem",this);
  }
  
  /**
   ** Removes all of the mirror listeners, attribute listeners, observers, etc.
   **/
  private void _deRegisterObserver(){
    // Releases each observer on the object it was registered with, then the tabs' observers, the
    // subsystem name observer and the top-level listener.
    try{
      if( null != _passedMirror ) {
          if ( null != _mirrorRemoval  ) {
             // The removal observer goes back to the feature, because that is where it was
             // registered.
             INaviValue retval = _passedParentFeature.deregisterNetworkObserver(_mirrorRemoval);
             _checkObserverRegistration( retval, _mirrorRemoval, "MirrorRemoval" );
             _mirrorRemoval = null;
          }
          if( null != _mirrorChange ) {
             INaviValue retval = _passedMirror.deregisterNetworkObserver(_mirrorChange);
             _checkObserverRegistration( retval, _mirrorRemoval, "MirrorChange" );
             _mirrorChange = null;
          }
        // Deregister the image observers
        // Image observers are released against the mirror they were registered on.
        {
            try {
              // deregister the image removal observer...
              Enumeration enumeration = _vImageRemoval.elements();
              int i = 0;
              while( enumeration.hasMoreElements() ){
                 CIMObserverProperty oberver = (CIMObserverProperty)enumeration.nextElement();
                 // Each stored image observer is released against the current `_passedMirror`.
                 INaviValue retval = _passedMirror.deregisterNetworkObserver( oberver );
                 _checkObserverRegistration( retval, oberver, "ImageRemoval" );
                 i++;
              }
              // Emptied so that a second deregistration does not release the same observers again.
              _vImageRemoval.removeAllElements();

             // deregister the iamge additiion observer
             Enumeration enumeration2 = _vImageAddition.elements();
             int j = 0;
             while( enumeration2.hasMoreElements() ){
                 CIMObserverProperty observer = (CIMObserverProperty)enumeration2.nextElement();
                 INaviValue retval = _passedMirror.deregisterNetworkObserver(observer);
                 _checkObserverRegistration( retval, observer, "ImageAddition" );
                 j++;
             }
             _vImageAddition.removeAllElements();
          } catch( Exception ex ) {
             JNfxLog.ERROR( "Exception occurred:" + ex.getMessage() , 
                            "Exception was thrown in _deRegisterObserver()." );
          }
        }
      }
      
      // The tabs hold their own observers, so they are released here as well.
      if( _primaryImageTab != null ) {
         _primaryImageTab.deRegisterObserver();
      }
      // Deregister the secondary image tab observers
      Enumeration enumeration = _vSecondaryImageTab.elements();
      // Every secondary tab in the vector releases its observer.
      while( enumeration.hasMoreElements() ) {
         MirrorPropertiesSecondaryImageTab secondaryImageTab = (MirrorPropertiesSecondaryImageTab)enumeration.nextElement();
         secondaryImageTab.deRegisterObserver();
      }
    } catch(Exception ex) {      
      JNfxMessageBox.showErrorMessage(
                                      _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UNKNOWN_ERROR"),
                                      _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MIRROR_PROP_DLG"));
    }

    // Released outside the try block, so it still runs when the code above threw.
    if( null != _passedMirror && _subsystemObserver != null ){
    	_passedMirror.deregisterNetworkObserver(_subsystemObserver);
    	_subsystemObserver = null;
    }
    // Stops `notifyObjectRemoved` calls after closing.
    if ( _topMgr != null )
    	_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
  }

  // Checks the result of an observer deregistration
  private void _checkObserverRegistration(INaviValue retvalue, CIMObserverProperty observer, String name) {
    // A false result takes no further action. An exception while reading the result shows a
    // generic error and is logged.
    try{
      if( retvalue.getAsBool() == false ){
        CIMObserverProperty nullValue = null;
        observer = nullValue;
      }
    }catch(Exception ex ) {
      CIMObserverProperty nullValue = null;
      observer = nullValue;
      JNfxMessageBox.showErrorMessage( "An unknown exception has occurred", "Mirror Properties Dialog" );
      JNfxLog.ERROR( "Exception occurred:" + ex.getMessage() , 
                     "Remote Mirror Properties Dialog::_checkObserverRegistration()" );
    }
  }
  
  
  ////////////////////////////////////////////////////////////////////////////////////////
  // SECTION: Icon Methods
  ////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   ** Sets the specified dialog icons on the title bar of the dialog
   **/
  public void setDialogIcons(int iconType) {
    // A normal, faulted or transitioning state picks the mirror icon variant for the title bar.
    ImageIcon icon = null;

    // Switch on the specified icon type to set the dialog icon
    switch( iconType ) {
       case STATE_NORMAL:
          icon = _rscMgr.getIcon("REMOTEMIRRORPROPERTIES_ICON_RM_16");
          break;
       case STATE_FAULTED:
          // The faulted state passes 2 and the transitioning state passes 1 as the second argument
          // to `getIcon`.
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_RM_16", 2 );
          break;
       case STATE_TRANSITIONING:
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_RM_16", 1 );
          break;
          default:
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_RM_16");
    }

    // Update the dialog icon
    setTitleIcon( icon );

    // Ensure the dialog repaints
    repaint();
  }

  /**
   ** Sets the specified icon on the tab icon at the specified index
   **/
  public void setTabIcons( int iconType, int tabIndex ) {
    // The same mapping as `setDialogIcons`, but with the image icon, applied to one tab.
    ImageIcon  icon = null;

    // Switch on the specified icon type to set the dialog icon
    switch( iconType ) {
       case STATE_NORMAL:
          icon = _rscMgr.getIcon("REMOTEMIRRORPROPERTIES_ICON_MI_16");
          break;
       case STATE_FAULTED:
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_MI_16", 2 );
          break;
       case STATE_TRANSITIONING:
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_MI_16", 1 );
          break;
       default:
          icon = _rscMgr.getIcon( "REMOTEMIRRORPROPERTIES_ICON_MI_16");
    }

    // Update the specified tab's icon
    setTabIcon( tabIndex, icon );

    // Ensure the dialog repaints
    repaint();
  }
  
  
  /**
   ** Maps the specified secondary tab index to its corresponding tab index.
   **/
  private int _getSecondaryTabIndex( int secondaryTabIndex ) {
    // Returns -1 for any value outside 0 to 2.
    int tabIndex = -1;
    if( 0 == secondaryTabIndex ) {
      tabIndex = _SECONDARY_IMAGE_TAB0;
     
    } else if( 1 == secondaryTabIndex ) {
      tabIndex = _SECONDARY_IMAGE_TAB1;
    
    } else if( 2 == secondaryTabIndex ) {
      tabIndex = _SECONDARY_IMAGE_TAB2;
    
    }

    return tabIndex;
  }


  /**
   ** Locates the EV_Subsystem that loads the source image
   **/
  private JEV_Subsystem _getPrimarySubsystem() {
    // Returns null when the lookup throws; the exception is only printed.
    JEV_Subsystem subsystemInstance = null;
    try{
      // The source image's WWN is matched against the loaded subsystem list.
      subsystemInstance = _utility.ConvertArrayWWNtoSubsystem( _passedMirror.SourceImageWWN(), _subsystemList );
    } catch( Exception ex ) {
      ex.printStackTrace();
    }
    return subsystemInstance;
  }         

  /**
   ** Enables the OK button when the master storage system of the mirror is found,
   ** otherwise disables the buttons.
   **/
  private void _setOKAndApplyButtonState() throws NaviAPIException, Exception{
    // The same master lookup as `_applyChanges`, done once at load time.
    JEV_Subsystem primarySubsystem = _passedMirror.GetParentSubsystem();
    JEV_Subsystem subsystemInstance = _utility.GetMasterStorageSystemForMirror( primarySubsystem, _passedMirror, _subsystemList);

    // A master found enables the buttons with argument 1; otherwise the call with 5 and false
    // disables them.
    if( null != subsystemInstance ) {
       setEnabled( 1, true);
       
    } else {
       setEnabled( 5, false );
    }
  }

  /**
   * From INaviTopLevelObjectListener - this method responds to
   * Top Level Object events. The dialog is closed when the parent
   * subsystem of the mirror is removed.
   */
  public void notifyObjectAdded(INaviObject naviObject,String objectType,IFxDomainScope scope){
  
  }
  /**
   * Closes the dialog only when the removed object equals the parent subsystem's object; other
   * removals are ignored.
   */
  public void notifyObjectRemoved(INaviObject naviObject,String objectType,IFxDomainScope scope){
    if (naviObject != null){
      if (_parentSubsystem != null && naviObject.equals(_parentSubsystem.getNaviObject()))
        this.closeWindow();
    }
  
  }
  
  
  /**
   * Checks each filled secondary slot in order and returns false at the first invalid field; empty
   * slots are skipped and no slots at all means valid.
   */
  private boolean _validUpdatefeild()
  {
      if( _secondaryImageTabs != null ){
          for( int i=0; i < _secondaryImageTabs.length; i++ ){
              if( _secondaryImageTabs[i] != null && !_secondaryImageTabs[i].validateField() ){
                   return false;
              }
          }
      }
      return true;
  }
}
