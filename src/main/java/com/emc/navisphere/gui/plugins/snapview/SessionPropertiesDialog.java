/*
 * Shows a properties dialog for one snapshot session: an info panel above the tabs shows the
 * session's modes, creation time and state, with a LUN tab, a statistics tab, and a rollback tab
 * that appears only while a rollback is in progress. The constructor stores the session wrapper
 * and onInit builds the panel and the first two tabs. onRequestData then refreshes the session,
 * resolves its parent feature and subsystem, reads capability flags gated on the CIMOM version and
 * registers observers; onReceivedData relies on those fields to fill the controls. Tab selection
 * loads the statistics and rollback pages lazily through a worker. OK and Apply confirm and write
 * the rollback page's change, while notifications close the dialog or add and remove the rollback
 * tab.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Acts as both the observer for session notifications and the listener for top-level subsystem
 * removal; _deregisterObserversWire undoes both registrations, and it runs on cancel, on close and
 * after a successful OK.
 */
public class SessionPropertiesDialog extends JNfxTabbedDialog
    implements INaviObserver, INaviTopLevelObjectListener
{

  /**
   * Session wrapper behind every data call in the dialog; it stays null only when the private
   * constructor is used.
   */
  private JNaviSnap_Session _wSnapSession=null;
  /**
   * Resolved in onRequestData from the session's parent feature, then used for the title, the
   * CIMOM version checks and matching subsystem-removal notifications.
   */
  private JEV_Subsystem _wSubsystem=null;
  private SessionPropLUNPage _LUNPage=null;
  private SessionPropStatsPage _statsPage=null;
  private TopLevelObjectManager _topMgr=null;
  /**
   * Stays null until a rollback is seen in progress; a new page replaces it each time a rollback
   * starts.
   */
  private SessionPropRollbackPage _rollbackPage=null;
  /**
   * Kept as fields so update() can test each incoming indication against them with isMatch.
   */
  private CIMObserverProperty _obsSnapSessionRemoved=null;
  private CIMObserverProperty _obsSessionStateChanged=null;
  /**
   * Holds every registration made in _registerObserversWire so that a single
   * deregisterAllObservers call drops them together.
   */
  private com.emc.navisphere.gui.plugins.utilities.ObserverManager _observerManager
                                  = new ObserverManager();
  private JNfxResourceManager _rscMgr=null;
  private JNaviSnap_SnapViewFeature _wSnapCopyFeature = null;
  /**
   * -1 means no creation time was read; it is set only when the feature supports multiple
   * sessions.
   */
  private long _valCreationTime = -1;
  /**
   * Capability flags start false and are filled in onRequestData; they stay false when the parent
   * feature cannot be resolved or the CIMOM version is too old.
   */
  private boolean _bMultiSessionSupported = false;
  private boolean _bPersistenceSupported = false;
  private boolean _bRollbackSupported = false;

  /**
   * Set by _confirmChanges when the rollback page reports a pending change; _applyChangesWire
   * writes nothing unless it is true.
   */
  private boolean _rollbackTabChanged = false;
  private boolean _bConsistentStartSupported = false;
  /**
   * Result of the last apply, written in the task methods and returned by the matching
   * TaskFinished methods.
   */
  private boolean _success = false;
  private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  /**
   * Components of the info panel shown above the tabs; each caption label ending in D pairs with a
   * value label, and _initInfoPanel lays them out.
   */
  JPanel _infoPanel=new JPanel();
  JPanel _leftPanel=new JPanel();
  JPanel _rightPanel=new JPanel();
  JLabel _creationTimeLabel=new JLabel();
  JLabel _sessionStateLabel=new JLabel();
  JLabel _modesLabel=new JLabel();
  JLabel _modesLabelD=new JLabel();
  JLabel _creationTimeLabelD=new JLabel();
  JLabel _sessionStateLabelD=new JLabel();
  Border _infoPanelBorder;
  GridLayout gridLayout2 = new GridLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1    = new JPanel();
  JPanel jPanel2    = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  GridLayout gridLayout4 = new GridLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel1    = new JLabel();
  JPanel jPanel3    = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();

  /**
   * Preferred dialog size in pixels, applied in onInit.
   */
  public final static int PREFERRED_DIALOG_WIDTH = 450;
  public final static int PREFERRED_DIALOG_HEIGHT = 350;

  /**
   * Leaves the session null, so _populateControls returns early and onRequestData skips the
   * session lookup.
   */
  private SessionPropertiesDialog() throws Exception
  {
    super();
  }

  public SessionPropertiesDialog(JNaviSnap_Session wSession) throws Exception
  {
    super();
    _wSnapSession = wSession;
  }

  /**
   * Accepts an untyped object and wraps it with the session factory.
   */
  public SessionPropertiesDialog(INaviObject wSession) throws Exception
  {
    super();
    _wSnapSession = JNaviSnap_SessionFactory.Create(wSession);
  }

  /**
   * Only delegates to onInit.
   */
  private void jbInit() throws Exception
  {
    onInit();
  }

  /**
   * Builds the info panel and the LUN and statistics tabs; the rollback tab is added later, once
   * the session state is known.
   */
  public void onInit()
  {
    _rscMgr = new JNfxResourceManager("Snapview");
    if (_rscMgr == null)
    {
      SnapViewUtility.logErrorCondition("SessionPropertiesDialog", "onInit", "Resource manager not present");
      dispose();
      return;
    }

    // Info panel
    try
    {
      // A layout failure is only logged, so the dialog still opens, possibly with a partly built
      // info panel.
      _initInfoPanel();
    } catch (Exception e)
    {
      SnapViewUtility.logErrorCondition("SessionPropertiesDialog", "onInit", "Initialize error");
    }

    setDescriptionString(_rscMgr.getString("SV_SESSION_PROP_DIALOG_TITLE"));
    setDescriptionIcon(_rscMgr.getIcon("JNFX_ICON_SNAPSESSION_32"));
    addPanelAboveTabbedPane(_infoPanel);
    //----------------------------------------------------------
    // Create the individual panels and add them to the tab panel
    //----------------------------------------------------------
    _LUNPage = new SessionPropLUNPage(_wSnapSession, this);
    _statsPage = new SessionPropStatsPage(_wSnapSession, this);
    addTab(_LUNPage, _rscMgr.getString("SV_SESSION_PROP_LUN_TAB_TITLE"));
    addTab(_statsPage, _rscMgr.getString("SV_SESSION_PROP_STATS_TAB_TITLE"));
    setButtonLocation("South");
    // showButtons(15) sets the button set; button 3 stays disabled until onReceivedData enables
    // it, once data has arrived.
    showButtons(15);
    setEnabled(3, false);
    setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
    // The wait cursor lasts until onReceivedData restores the default one.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  //----------------------------------------------------------------------------
  // OK and Apply button processing
  //----------------------------------------------------------------------------

  public boolean onOkPreTask()
  {
    // An unmodified dialog closes without prompting.
    if (!isModified())
      return true;
    return _confirmChanges();
  }

  public void onOkTask()
  {
    if (!isModified())
      return;
    // Reset before the call, so an exception leaves a failed result.
    _success = false;
    try
    {
      _success = _applyChangesWire();
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "onOkTask", e);
      _success = false;
    }
    // Observers are dropped only after a successful apply, so a failed OK keeps the dialog
    // listening.
    if (_success)
      _deregisterObserversWire();
  }

  // Return true if there were no errors, false otherwise
  public boolean onOkTaskFinished()
  {
    if (!isModified())
      return true;

    // Shows any errors the rollback page collected during the apply.
    _rollbackPage._displayPanelErrors();
    return _success;
  }

  /**
   * Apply asks for confirmation without checking the modified flag first.
   */
  public boolean onApplyPreTask()
  {
    // Give the opportunity to cancel
    return _confirmChanges();
  }

  public void onApplyTask()
  {
    _success = false;
    try
    {
      _success = _applyChangesWire();
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "onApplyTask()", e);
      _success = false;
    }
  }

  // Return true if there were no errors, false otherwise
  public boolean onApplyTaskFinished()
  {
    _rollbackPage._displayPanelErrors();
    return _success;
  }

  public void onCancel()
  {
    try
    {
      // Observers are removed before the dialog is cancelled.
      _deregisterObserversWire();
      super.onCancel();
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "onCancel", e);
    }
  }

  public boolean onClose()
  {
    _deregisterObserversWire();
    return true;
  }

  // Context-sensitive help
  public void onHelp()
  {
    JPanel pg = null;
    // Tabs are matched by their titles, not by fixed positions, because the rollback tab can be
    // added and removed at run time.
    int iCurTab = getTopTab(0);
    if (iCurTab == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_LUN_TAB_TITLE")))
      pg = _LUNPage;
    else if (iCurTab == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_STATS_TAB_TITLE")))
      pg = _statsPage;
    else if (iCurTab == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE")))
      pg = _rollbackPage;
    else
    {
      SnapViewUtility.logErrorCondition("Session Properties Dialog", "onHelp", "Unable to find context for help.");
      return;
    }
    JNfxHelp dlg = JNfxHelp.getInstance();
    if (dlg != null)
      dlg.showHelpForComponent(pg);
    else
      SnapViewUtility.logErrorCondition("Session Properties Dialog", "onHelp", "Unable to launch Help Manager.");
  }

  //----------------------------------------------------------------------------
  // Private Methods
  //----------------------------------------------------------------------------
  private boolean _confirmChanges()
  {
    // Changes are confirmed only from the rollback page. The result is false when that page is
    // absent, and false also stops the apply; no change clears the modified flag instead.
    boolean bConfirmed = false;
    String changeMsg = new String("");
    if (_rollbackPage != null)
    {
      changeMsg = _rollbackPage._getChangeMsg();
      if (changeMsg.length() != 0)
      {
        // Lets _applyChangesWire know that the rollback tab has something to write.
        _rollbackTabChanged = true;
        String sessName = "";
        try
        {
          sessName = _wSnapSession.SessionName();
        } catch (Exception e)
        {
          JNfxLog.DEBUG("SessionName","");
        }
        // The pattern takes the session name as argument 0 and the change text as argument 1; if
        // reading the name failed, argument 0 is an empty string.
        String patternStr = _rscMgr.getString("SV_SESSION_PROP_DIALOG_CONFIRM");
        MessageFormat formatter = new MessageFormat(patternStr);
        Object[] messageArgs =
        {
          sessName, changeMsg
        };
        String mesg = formatter.format(messageArgs);
        String title = _rscMgr.getString("SV_SESSION_PROP_DIALOG_TITLE");
        int answer = JNfxMessageBox.showConfirmationMessage(mesg, title);
        // Only the answer value 16 counts as confirmation; any other answer leaves false and
        // cancels the apply.
        if (answer == 16)
          bConfirmed = true;
      }
      else
      {
        // The session's own rate chosen again changes nothing, so OK just closes.
        setModifiedFlag(false);
        bConfirmed = true;
      }
    }
    return bConfirmed;
  }

  /**
   * Returns false unless the rollback tab changed and the page's flush-rate write reports success.
   */
  private boolean _applyChangesWire()
  {
    boolean status = false;
    if (_rollbackTabChanged)
    {
      status = _rollbackPage._setFlushRateWire();
    }
    return status;
  }
  public boolean isMultiSessionSupported()
  {
    return _bMultiSessionSupported;
  }
  public boolean isPersistenceSupported()
  {
    return _bPersistenceSupported;
  }

  
  /**
   * Fetches data for the dialog; the statistics page does its own preparation first.
   */
  public void onRequestData()
  {
    try
    {
    	//perform initialization actions that need to happen before requesting data
    	if(null != _statsPage)
    	{
    		_statsPage.processRequestData();
    	}
    	
      if (null != _wSnapSession)
      {
    	
        // Always refresh the session object
    	  _wSnapSession.refreshProperties(null);
        _wSnapCopyFeature = SnapViewUtility.getSessionParentFeature(_wSnapSession);
        _wSubsystem = SnapViewUtility.getFeatureParentSubsystem(_wSnapCopyFeature);
        		
      }
      if (_wSnapCopyFeature != null)
      {
        _bMultiSessionSupported = _wSnapCopyFeature.IsMultiSessionSupported();
        _bPersistenceSupported = _wSnapCopyFeature.IsPersistenceSupported();
        // Rollback support is read only for CIMOM 6.5.0 or newer and consistent start only for
        // 6.18.0 or newer; on older versions the flags stay false, so the rollback tab and the
        // consistent mode never appear.
        if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.5.0")) 
        {
          _bRollbackSupported = _wSnapCopyFeature.IsRollBackSupported();
        }
        
        if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.18.0")) 
        {
          _bConsistentStartSupported = _wSnapCopyFeature.IsConsistentStartSupported();
        }
        
        
        // Without multi-session support the creation time stays -1, and _populateControls shows an
        // empty time and hides the row.
        if (_bMultiSessionSupported)
          _valCreationTime = _wSnapCopyFeature.GetCreationTime(_wSnapSession);
        // Observers are registered only when the parent feature was resolved.
        _topMgr = TopLevelObjectManager.getInstance();
        _registerObserversWire();
      }
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "onRequestData", e);
    }
  }

  /**
   * Sets the title, enables button 3, fills the info panel, and adds the rollback tab when a
   * rollback is already running.
   */
  public void onReceivedData()
  {
    try
    {
      updateDialogTitle();
      setEnabled(3, true);
      _populateControls();
      // This covers only a rollback already running when the dialog opens; one that starts later
      // is handled by _onSessionStateChanged.
      if (_bRollbackSupported && _wSnapSession.IsRollBackInProgress())
      {
        _rollbackPage = new SessionPropRollbackPage();
        addTab(_rollbackPage, _rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE"));
        _rollbackPage._setObjects(_wSubsystem, _wSnapSession, this);
      }
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "onReceivedData", e);
    }
    // Placed outside the try, so the cursor is restored even after an exception.
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));    
  }

  public void onTabSelected(int iNewTab)
  {
    final int index = iNewTab;
    // doInBackground makes the remote registration and fetch calls, and done then fills the page's
    // controls and restores the cursor.
    FxCoreSwingWorker statsTask = new FxCoreSwingWorker() {
      @Override
      public Object doInBackground()
      {
        if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_STATS_TAB_TITLE")))
        {
          // CIMOM 6.24.0 or newer gets the performance observers; older versions get the other
          // set.
          if(_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) 
          {
    	    //register observers for performance settings
            _statsPage.registerPerfromanceObserversWire();
          }
          else
          {
    	    //register observers for other settings
            _statsPage.registerObserversWire();
          }
          _statsPage.populateControlsWire();
        } else if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE")))
          _rollbackPage.registerObserversWire();

        return null;
      }

      @Override
      public void done()
      {
        if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_STATS_TAB_TITLE")))
          _statsPage.populateControls();
        else if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE")))
          _rollbackPage.populateControls();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    };
    // The LUN page is filled in place, and only on its first selection. The statistics worker also
    // runs only on the first selection. The rollback page re-registers and refills on every
    // selection.
    if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_LUN_TAB_TITLE")))
    {
      if (!_LUNPage.isInitialized())
        _LUNPage.populateControls();
    } else if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_STATS_TAB_TITLE")))
    {
      if (!_statsPage.isInitialized())
      {
        // Set the cursor as busy as all the data retrieval including registering notifications
        // from CIMOM happens at once
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        statsTask.execute();
      }
    } else if (index == indexOfTab(_rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE")))
    {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      statsTask.execute();
    }
  }

  //-------------------------------------------------------------
  // Implements INaviObserver interface
  //-------------------------------------------------------------
  // Types 3 and 6 signal removal of the session, type 1 a change of its
  // rollback-in-progress property.
  public void update(INaviObject wSnapCopyFeature,
                     INaviObject wSession,
                     CIMObserverProperty indication)
  {
    // Worked case: an indication of type 6 that matches _obsSnapSessionRemoved closes the dialog
    // if it names this session; type 1 is handled only when it matches the rollback-state
    // observer; every other type is ignored.
    int type = indication.getType();
    if (type != 3 && type != 6)
    {
      if (type == 1 && indication.isMatch(_obsSessionStateChanged))
        _onSessionStateChanged(wSnapCopyFeature, wSession, indication);
    }
    // Session has been stopped
    else if (indication.isMatch(_obsSnapSessionRemoved))
      _onSnapSessionRemoved(wSnapCopyFeature, wSession);
  } 

  /**
   * Added objects need no action.
   */
  public void notifyObjectAdded(INaviObject addedNaviObject, String naviObjectClassName, IFxDomainScope scope)
  {
  }

  public void notifyObjectRemoved(INaviObject removedNaviObject, String naviObjectClassName, IFxDomainScope scope)
  {
    // Called for every removed top-level EV_Subsystem object; _onSubsystemRemoved decides whether
    // the removed object is this dialog's subsystem.
    _onSubsystemRemoved(removedNaviObject);
  } 

  /**
   * The title pattern takes the subsystem name as argument 0 and the session name as argument 1;
   * both names are read in one try, so a failure on the subsystem name also leaves the session
   * name empty.
   */
  void updateDialogTitle()
  {
    String subSysName = "";
    String sessionName = "";
    try
    {
      subSysName = _wSubsystem.Name();
      sessionName = _wSnapSession.SessionName();
    } catch (Exception e)
    {
      JNfxLog.DEBUG("subsystemName,sessionName","");
    }
    String patternStr = _rscMgr.getString("SV_SESSION_PROP_DIALOG_TITLE1");
    MessageFormat formatter = new MessageFormat(patternStr);
    Object[] messageArgs =
    {
      subSysName, sessionName
    };
    setTitle(formatter.format(messageArgs));
  }

  //----------------------------------------------------------------------------
  // Private methods
  //----------------------------------------------------------------------------

  private void _populateControls()
  {
    // With no session, the labels keep the empty text set in _initInfoPanel.
    if (_wSnapSession == null)
      return;

    String sessionModes = getSessionMode();
    _modesLabel.setText(sessionModes);

    boolean bMultiSessionSupported = isMultiSessionSupported();
    String creationTimeStr = "";
    // The -1 sentinel becomes an empty string rather than a formatted time.
    if (_wSnapCopyFeature != null && _valCreationTime != -1)
    {
      try
      {
        creationTimeStr = JNfxTime.getISODateTimeString(_valCreationTime, true, false);
      } catch (Exception e)
      {
        SnapViewUtility.handleException("SessionPropertiesDialog", "_populateControls", e);
      }
    }
    _creationTimeLabel.setText(creationTimeStr);
    String sSessionState = null;
    try
    {
      // The state shown is chosen in priority order: rolling back, then transitioning (the
      // stopping text), then normal; an exception leaves the text null.
      if (_bRollbackSupported && _wSnapSession.IsRollBackInProgress())
        sSessionState = _rscMgr.getString("SV_SESSION_PROP_STR_SESSION_ROLLING_BACK");
      else
      {
        if (_wSnapSession.IsTransitioning())
          sSessionState = _rscMgr.getString("SV_SESSION_PROP_STR_SESSION_STOPPING2");
        else
          sSessionState = _rscMgr.getString("SV_SESSION_PROP_STR_SESSION_NORMAL");
      }
    } catch (Exception e)
    {
      JNfxLog.DEBUG("State", "");
    }
    _sessionStateLabel.setText(sSessionState);

    // Both the value label and its caption are hidden, so the creation-time row disappears
    // entirely.
    if (!bMultiSessionSupported)
    {
      _creationTimeLabel.setVisible(false);
      _creationTimeLabelD.setVisible(false);
    }
  }

  /**
   * Fills five pattern slots: 0 for persistence, 1 for a comma, 2 for consistent start, 3 for a
   * comma, 4 for simulation. For a persistent, simulated session without consistent start the
   * arguments are persistence, empty, empty, comma, simulation. With no mode set, the none string
   * is returned. An exception returns null.
   */
  private String getSessionMode()
  {
    String sSessionMode = null;
    String strEmpty = "";
    String patternStr = _rscMgr.getString("SV_SESSION_MODE");
    MessageFormat formatter = new MessageFormat(patternStr);
    Object[] messageArgs =
    {
      strEmpty, strEmpty, strEmpty, strEmpty, strEmpty
    };

    try
    {
      boolean bPersistent = _wSnapSession.IsPersistent();
      if (bPersistent)
      {
        messageArgs[0] = _rscMgr.getString("SV_SESSION_PROP_STR_PERSISTENCE");
      } else
      {
        messageArgs[0] = strEmpty;
      }

      // Consistent start is queried only when supported; otherwise it counts as false for the
      // comma and none checks below.
      boolean bConsistentStartSupported = _bConsistentStartSupported;
      boolean bConsistentStart = false;
      if (bConsistentStartSupported)
      {
        bConsistentStart = _wSnapSession.IsConsistentlyStarted();
        if (bConsistentStart)
        {
          messageArgs[2] = _rscMgr.getString("SV_SESSION_PROP_STR_CONSISTENT");
          if (bPersistent)
          {
            messageArgs[1] = _rscMgr.getString("SV_COMMA");
          }
        }
      }

      boolean bSimulated = _wSnapSession.IsSimulated();
      if (bSimulated)
      {
        messageArgs[4] = _rscMgr.getString("SV_SESSION_PROP_STR_SIMULATION");
        // A comma goes before simulation only if some earlier mode was printed.
        if (bPersistent || bConsistentStart)
        {
          messageArgs[3] = _rscMgr.getString("SV_COMMA");
        }
      } else
      {
        messageArgs[4] = strEmpty;
      }

      if (!bPersistent && !bConsistentStart && !bSimulated)
      {
        sSessionMode = _rscMgr.getString("SV_SESSION_SES_STR_NONE");
      } else
      {
        sSessionMode = formatter.format(messageArgs);
      }
    } catch (Exception e)
    {
      JNfxLog.DEBUG("IsPersistent", "");
    }
    return sSessionMode;
  }

  /*
   * Subscribes to notifications for removal of the subsystem and the session, and
   * for changes of the session's rollback-in-progress property.
   */
  private void _registerObserversWire()
  {
    try
    {
      INaviProperty[] props = null;
      // Listens for removal of any top-level EV_Subsystem object.
      if (_topMgr != null)
        _topMgr.addTopLevelObjectListener("EV_Subsystem", this);

      // CIMOM 6.24.0 or newer gets a type 6 removal observer on NaviSnap_Session; older versions
      // get type 3 on EV_SnapSession, and update() accepts both types.
      if(_versionManager.IsCimomAtLeastVersion(_wSnapCopyFeature.getNaviObject(),"6.24.0"))
      {
        //register observers for the new objects
        _obsSnapSessionRemoved = new CIMObserverProperty(6, props, "NaviSnap_Session", this);
      }
      else
      {
        //register observers for the older objects
        _obsSnapSessionRemoved = new CIMObserverProperty(3, props, "EV_SnapSession", this);
      }
      
      if (_wSnapCopyFeature != null)
        _observerManager.registerObserver(_wSnapCopyFeature.getNaviObject(), _obsSnapSessionRemoved);
     
      if (_wSnapSession != null)
      {
        //register observer for specific property of session
        INaviProperty[] arrProperty = new INaviProperty[1];
        // Watches only the IsRollBackInProgress property, through a type 1 observer with no class
        // name.
        arrProperty[0] = _wSnapSession.getNaviObject().getPropertyByName("IsRollBackInProgress");
        _obsSessionStateChanged = new CIMObserverProperty(
                1
                , arrProperty
                , null
                , this
                );
        _observerManager.registerObserver(_wSnapSession.getNaviObject(), _obsSessionStateChanged);
      }
    } catch (Exception e)
    {
      SnapViewUtility.handleException("SessionPropertiesDialog", "_registerObservers", e);
    }
  }

  private void _onSubsystemRemoved(INaviObject removedObj)
  {
    if (removedObj == null)
      return;
    // Closes only when the removed object's instance name equals this dialog's subsystem.
    if (_wSubsystem.getInstanceName().equals(removedObj.getInstanceName()))
      closeWindow();
  }

  private void _onSnapSessionRemoved(INaviObject wlu, INaviObject removedPropertyObj)
  {
    if (removedPropertyObj == null)
      return;
    // Closes only when the removed object's instance name equals this session.
    if (_wSnapSession.getInstanceName().equals(removedPropertyObj.getInstanceName()))
      closeWindow();
  }

  /*
   * When a rollback starts, add the rollback tab; when it ends, update the state label,
   * close the dialog if the rollback tab is showing, and remove the rollback tab.
   */
  private void _onSessionStateChanged(
          INaviObject wlu,
          INaviObject wSession,
          CIMObserverProperty indication)
  {
    if (wlu == null)
      return;
    // Acts only when the notified object is this dialog's session, matched by instance name.
    if (_wSnapSession.getNaviObject().getInstanceName().equals(wlu.getInstanceName()))
    {
      try
      {
        if (_wSnapSession.IsRollBackInProgress() == true)
        {
          _sessionStateLabel.setText(_rscMgr.getString("SV_SESSION_PROP_STR_SESSION_ROLLING_BACK"));
          _rollbackPage = new SessionPropRollbackPage();
          addTab(_rollbackPage, _rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE"));
          _rollbackPage._setObjects(_wSubsystem, _wSnapSession, this);
        } else
        {
          if (_wSnapSession.IsTransitioning())
            _sessionStateLabel.setText(_rscMgr.getString("SV_SESSION_PROP_STR_SESSION_STOPPING2"));
          else
            _sessionStateLabel.setText(_rscMgr.getString("SV_SESSION_PROP_STR_SESSION_NORMAL"));
          int iRollbackTab = indexOfTab(_rscMgr.getString("SV_SESSION_PROP_ROLLBACK_TAB_TITLE"));
          // When the rollback tab is on top, the dialog closes before the tab is removed.
          if (getTopTab(0) == iRollbackTab)
            closeWindow();
          removeTab(iRollbackTab);
        }
      } catch (Exception e)
      {
        SnapViewUtility.handleException("SessionPropertiesDialog", "_onSessionStateChanged", e);
      }
    }
  }

  private void _deregisterObserversWire()
  {
    // Drops every observer this dialog registered, the subsystem listener, and the observers the
    // pages registered.
    _observerManager.deregisterAllObservers();
    if (_topMgr != null)
      _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
    if (_statsPage != null)
      _statsPage.deregisterObserversWire();
    if (_rollbackPage != null)
      _rollbackPage.deregisterObserversWire();
  }

  /**
   * The left panel places a two-row caption column (creation time, modes) west of a matching
   * two-row value column. The right panel is a two-row grid holding the state caption and value in
   * one row and a blank label in the other. A bottom gap of 5 pixels separates the info panel from
   * the tabs.
   */
  private void _initInfoPanel() throws Exception
  {
    borderLayout3.setHgap(5);
    jPanel3.setLayout(borderLayout3);
    jLabel1.setText(" ");
    borderLayout2.setHgap(5);
    borderLayout1.setHgap(15);
    gridLayout4.setColumns(1);
    gridLayout4.setRows(2);
    gridLayout3.setColumns(1);
    gridLayout3.setRows(2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(2);
    _infoPanelBorder = BorderFactory.createEmptyBorder(0, 0, 5, 0);
    _infoPanel.setLayout(borderLayout1);
    _infoPanel.setBorder(_infoPanelBorder);
    _leftPanel.setLayout(borderLayout2);
    _rightPanel.setLayout(gridLayout2);
    _modesLabel.setText("");
    _creationTimeLabel.setText("");
    _sessionStateLabel.setText("");
    _modesLabelD.setText(_rscMgr.getString("SV_SESSION_PROP_STR_MODES"));
    _creationTimeLabelD.setText(_rscMgr.getString("SV_SESSION_PROP_STR_CREATION_TIME"));
    _sessionStateLabelD.setText(_rscMgr.getString("SV_SESSION_PROP_STR_SESSION_STATE"));
    //----------------------------------------------
    // Create the panels and do the layout
    //----------------------------------------------
    jPanel1.setLayout(gridLayout3);
    jPanel2.setLayout(gridLayout4);
    _leftPanel.add(jPanel2, BorderLayout.WEST);
    _leftPanel.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(_creationTimeLabel, null);
    jPanel1.add(_modesLabel, null);
    jPanel2.add(_creationTimeLabelD, null);
    jPanel2.add(_modesLabelD, null);

    _rightPanel.add(jPanel3, null);
    jPanel3.add(_sessionStateLabelD, BorderLayout.WEST);
    jPanel3.add(_sessionStateLabel, BorderLayout.CENTER);
    _rightPanel.add(jLabel1, null);

    _infoPanel.add(_leftPanel, BorderLayout.WEST);
    _infoPanel.add(_rightPanel, BorderLayout.CENTER);
  }
}
