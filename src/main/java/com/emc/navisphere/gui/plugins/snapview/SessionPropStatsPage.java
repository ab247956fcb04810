/*
 * Shows a snapshot session's read and write counters as a two-column name/value table inside a
 * Swing panel. populateControlsWire reads the counters from the session wrapper into fields, and
 * _populateTable turns those fields into seven rows. Observers registered through the shared
 * ObserverManager call update with event type 1 on a property change, which starts a background
 * reload followed by a table rebuild. That refresh runs only once the panel is marked initialized,
 * which _populateTable does after its first fill. The register methods dereference _wSnapSession
 * and _rscMgr, so both must be set before they are called.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionPerformance;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Implements INaviObserver so that the CIMObserverProperty objects built in the register methods
 * can name this page as their listener.
 */
public class SessionPropStatsPage extends JPanel implements INaviObserver {

  private SessionPropertiesDialog _mainDialog = null;
  private JNfxTable _mainTable = new JNfxTable();
  private JNfxTableModel _mainTableModel = new JNfxTableModel();
  private String[] tableRowEntries = null;
  private JNfxResourceManager _rscMgr = null;
  JNaviSnap_Session _wSnapSession = null;
  JEV_Subsystem _wSubsystem = null;
  private boolean _bPanelInitialized = false;
  ObserverManager _observerManager = new ObserverManager();

  Border _border1;

  JPanel _mainPanel = new JPanel();

  /**
   * Each counter starts at -1. populateControlsWire replaces it, mapping a -1 from a getter to 0,
   * so a -1 in the table means the counters were never loaded.
   */
  private long _nReadsFromCache = -1;
  private long _nReadsInSession = -1;
  private long _nReadsFromTLU = -1;
  private long _nWritesToTLU = -1;
  private long _nWritesTriggeringCOW = -1;
  private long _nWritesInSession = -1;
  private long _nWritesLargerThanChunkSize = -1;

  private long _nReadsInSessionSPA = -1;
  private long _nReadsFromCacheSPA = -1;
  private long _nReadsFromTLUSPA = -1;
  private long _nWritesToTLUSPA = -1;
  private long _nWritesTriggeringCOWSPA = -1;
  private long _nWritesInSessionSPA = -1;
  private long _nWritesLargerThanChunkSizeSPA = -1;

  private long _nReadsInSessionSPB = -1;
  private long _nReadsFromCacheSPB = -1;
  private long _nReadsFromTLUSPB = -1;
  private long _nWritesToTLUSPB = -1;
  private long _nWritesTriggeringCOWSPB = -1;
  private long _nWritesInSessionSPB = -1;
  private long _nWritesLargerThanChunkSizeSPB = -1;

  /**
   * Leaves the session and dialog null, so every populate method returns without doing anything on
   * an instance built this way.
   */
  private SessionPropStatsPage() {
    try { 
      jbInit();
      _initialize();
    }
    catch (Exception e) {
      SnapViewUtility.handleException ( "SessionPropLUNPage", "SessionPropLUNPage", e );
    }
  }

  public SessionPropStatsPage(JNaviSnap_Session snapSession, SessionPropertiesDialog mainDialog) {
    _wSnapSession = snapSession;
    _mainDialog = mainDialog;
    try { 
      jbInit();
      _initialize();
    }
    catch (Exception e) {
      SnapViewUtility.handleException ( "SessionPropLUNPage", "SessionPropLUNPage", e );
    }
  }

  /**
   * Walks from the session to its first feature, fetching only the FeatureName property, then to
   * that feature's first subsystem. If any step returns null or an empty array, _wSubsystem keeps
   * its previous value.
   */
  public void processRequestData() {   
    String[] langfieldnames = { "FeatureName" };
    if (null != _wSnapSession)
    {
        JNaviSnap_SnapViewFeature snapFeatureModel = null;
      JNaviSnap_SnapViewFeature[] aSnapFeatures = 
         _wSnapSession.NaviSnap_FeatureHasSession(langfieldnames);
        if (null  != aSnapFeatures && aSnapFeatures.length > 0) 
        { 
            snapFeatureModel = aSnapFeatures[0];
        }
        if (null != snapFeatureModel)
        {
            JEV_Subsystem[] aSubsystems = snapFeatureModel.EV_HasFeature(null);
            if ((null != aSubsystems) && (aSubsystems.length > 0))
            { 
                _wSubsystem = aSubsystems[0];
            }
        }
    }
  }

  /**
   * Must run after jbInit, because the BorderLayout.CENTER constraint used here depends on the
   * layout jbInit sets on this panel.
   */
  private void _initialize(){
    _initTable();
    add(_mainPanel, BorderLayout.CENTER);
  }

  /**
   * Builds the panel layout and registers context help. Help is registered only when a help
   * instance exists and the resource string is non-empty; otherwise the failure is logged and the
   * page still works without help.
   */
  private void jbInit() throws Exception  {  
    _rscMgr = new JNfxResourceManager("Snapview");
    if (null ==_rscMgr) { 
      SnapViewUtility.logErrorCondition ( "SessionPropertiesStatsPage", "SessionPropStatsPage", "Resource Manager not present." );
      return; 
    }
    this.setLayout(new BorderLayout());
    _border1 = BorderFactory.createEmptyBorder(8, 8, 8, 8);
    _mainPanel.setLayout(new BorderLayout());
    _mainPanel.add(_mainTable.getComp(), BorderLayout.CENTER);
    JNfxHelp help = JNfxHelp.getInstance();
    String cStrHelpPageId = _rscMgr.getString("SV_HELP_STR_SESSION_PROP_STATISTICS_TAB");
    if ((null != help) && (cStrHelpPageId.length() > 0))
    { 
      help.registerComponent ( this, cStrHelpPageId );
    }
    else 
    { 
      SnapViewUtility.logErrorCondition ( "SessionPropertiesStatsPage", "SessionPropStatsPage", "Could not initialize help." );
    }
  }


  public boolean isInitialized() {
    //
    // return the value of the flag that indicates
    // if the panel data is loaded, i.e. populated in
    // the the UI component defined above
    //
    return _bPanelInitialized;
  }

  public void setInitialized(boolean b) {
    //
    // set the flag telling you if this panels data
    // has been populated in the UI
    //
    _bPanelInitialized = b;
  }

  /**
   * Both register methods create observers of type 1, so that is the only event handled here; any
   * other type is ignored.
   */
  public void update(INaviObject model, INaviObject object, CIMObserverProperty o)  {
    int event = o.getType(); 
    switch (event)  { 
      case 1: { 
        _onSnapSessionChanged();
        break;
      } 
    } 
  }

  /**
   * Appends rows without clearing the table first, so it fits the first fill. The refresh path
   * calls _populateTable(true) to avoid duplicate rows.
   */
  void populateControls() {
    _populateTable(false);
  }

  /**
   * Does nothing unless both the dialog and the session are set. If a getter throws, counters
   * assigned before the failure keep their new values, later ones keep their old values, and the
   * exception is logged only at debug level.
   */
  public void populateControlsWire() {
    if ((null != _mainDialog) && 
        (null != _wSnapSession))  {
      long lValue = 0;
      try { 
        lValue = _wSnapSession.GetWritesOnTLU();
        // A -1 from the wrapper is shown as 0 so it does not enter the sums below.
        _nWritesToTLU = (lValue == -1) ? 0 : lValue;
        lValue = _wSnapSession.GetReadsOnSLU();
        _nReadsInSession = (lValue == -1) ? 0 : lValue;
        lValue = _wSnapSession.GetReadsOnCache();
        _nReadsFromCache = (lValue == -1) ? 0 : lValue;
        // Source-LUN reads are derived rather than fetched, for example 100 session reads minus 30
        // cache reads gives 70.
        _nReadsFromTLU = _nReadsInSession - _nReadsFromCache;
        lValue = _wSnapSession.GetWritesOnTLU();
        _nWritesToTLU = (lValue == -1) ? 0 : lValue;
        lValue = _wSnapSession.GetWritesTriggeringCOW();
        _nWritesTriggeringCOW = (lValue == -1) ? 0 : lValue;
        // Total writes are the sum of the two fetched counts, for example 40 source writes plus 10
        // copy-on-write writes gives 50.
        _nWritesInSession = _nWritesToTLU + _nWritesTriggeringCOW;
        lValue = _wSnapSession.GetWritesLargerThanChunkSize();
        _nWritesLargerThanChunkSize = (lValue == -1) ? 0 : lValue;
      } catch ( Exception e ) { 
        JNfxLog.DEBUG("","");
      }
      return;
    }
  }

  /**
   * Two columns, with the name column at 300 pixels and the value column at 150.
   */
  private void _initTable(){
    _mainTableModel.setHeader (2);
    _mainTable.setModel (_mainTableModel);
    _mainTable.setTableSortable ();
    _mainTable.setEnabled (false);
    int wd = 150;
    _mainTable.setColWidth (0, wd*2);
    _mainTable.setColWidth (1, wd);
  }

  /**
   * Synchronized because both the first fill and the worker's done() callback call it. It needs
   * the dialog, session and resource manager; if any is missing it returns and leaves the
   * initialized flag unchanged. The seven rows are always written in the same fixed order from the
   * current counter fields.
   */
  private synchronized void _populateTable(boolean remove) {
    if ((null != _mainDialog) &&
        (null != _wSnapSession)) {
      if (null == _rscMgr) {  
        SnapViewUtility.logErrorCondition ( "SessionPropertiesStatsPage", "_populateTable", "Resource Manager not present." );
        return; 
      }
      // Clearing first makes a refresh replace the old rows instead of adding a second set.
      if (remove) {
        _mainTableModel.removeAllRows();
      }

      long nValue0 = 0;
      long nValue1 = 0;
      String milliseconds = null;

      String[] names = new String[2];
      // Total reads in session
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_TOTALREADS");
      nValue1 = _nReadsInSession;
      names[1] = String.valueOf( nValue1 );
      // A new array is passed on each call because the names array is reused for every row.
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Reads from snap cache
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_SNAPCACHEREADS");
      nValue1 = _nReadsFromCache;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Reads from source lun
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_SOURCELUNREADS");
      nValue1 = _nReadsFromTLU;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Total writes in session
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_TOTALWRITES");
      nValue1 = _nWritesInSession;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Writes to snap cache
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_SNAPCACHEWRITES");
      nValue1 = _nWritesTriggeringCOW;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Writes to source lun
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_SOURCELUNWRITES");
      nValue1 = _nWritesToTLU;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // Writes greater than snapshot chunk size
      names[0] = _rscMgr.getString("SV_SESSION_PROP_STATS_LARGEWRITES");
      nValue1 = _nWritesLargerThanChunkSize;
      names[1] = String.valueOf( nValue1 );
      _mainTableModel.addRow(new String[]{names[0], names[1]});

      // mark that the panel has been initialized
      _bPanelInitialized = true;
      return;
    }
  }

  /**
   * Looks up five counter properties on the session object by names from the resource bundle and
   * watches them with one type-1 observer, so any change reaches update.
   */
  public void registerObserversWire() { 
    INaviProperty[] _arrNaviPropertys = null; 
    // get the current properties 
    INaviProperty naviPropSessionSnapReadonCache = _wSnapSession.getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_READ_ON_CACHE_VALUE"));
    INaviProperty naviPropSessionSnapRead = _wSnapSession.getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_READ_ON_SESSION_VALUE"));
    INaviProperty naviPropSessionWriteLarger = _wSnapSession.getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_LARGER_VALUE"));
    INaviProperty naviPropSessionSnapWriteCOW = _wSnapSession.getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_COW_VALUE"));
    INaviProperty naviPropSessionSnapWriteSource = _wSnapSession.getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_SOURCE_VALUE"));
    _arrNaviPropertys = new INaviProperty[5];
    _arrNaviPropertys[0] = naviPropSessionSnapReadonCache;
    _arrNaviPropertys[1] = naviPropSessionSnapRead;
    _arrNaviPropertys[2] = naviPropSessionWriteLarger;
    _arrNaviPropertys[3] = naviPropSessionSnapWriteCOW;
    _arrNaviPropertys[4] = naviPropSessionSnapWriteSource;
    // The type 1 given here is the event number that update switches on.
    CIMObserverProperty cimopProp = new CIMObserverProperty(1, _arrNaviPropertys, null, this);
    _observerManager.registerObserver(_wSnapSession.getNaviObject(), cimopProp);
  }

  /**
   * Works like registerObserversWire but watches properties on the session's first performance
   * object. If the session has no performance object, nothing is registered.
   */
  public void registerPerfromanceObserversWire() { 
    JNaviSnap_SessionPerformance[] aSessionPerformances =  _wSnapSession.NaviSnap_SessionHasPerformance(null);   
    INaviProperty[] _arrNaviPropertys = null;
    // get the current properties 
    if (aSessionPerformances != null && aSessionPerformances.length > 0) { 
      INaviProperty naviPropRead = aSessionPerformances[0].getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_READ_ON_CACHE"));
      INaviProperty naviPropWriteToLunSPA = aSessionPerformances[0].getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_READ_ON_SESSION"));
      INaviProperty naviPropWriteToLunSPB = aSessionPerformances[0].getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_LARGER"));
      INaviProperty naviPropActualLun = aSessionPerformances[0].getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_COW"));
      INaviProperty naviPropTotal = aSessionPerformances[0].getNaviObject().getPropertyByName(_rscMgr.getString("SV_STESSION_WRITE_SOURCE"));
      _arrNaviPropertys = new INaviProperty[5];
      _arrNaviPropertys[0] = naviPropRead;
      _arrNaviPropertys[1] = naviPropWriteToLunSPA;
      _arrNaviPropertys[2] = naviPropWriteToLunSPB;
      _arrNaviPropertys[3] = naviPropActualLun;
      _arrNaviPropertys[4] = naviPropTotal;
      CIMObserverProperty cimopProp = 
        new CIMObserverProperty( 
        1, 
        _arrNaviPropertys, 
        null, this );
      _observerManager.registerObserver(aSessionPerformances[0].getNaviObject(), cimopProp);  
    }
  }

  /**
   * Removes every observer held by the shared manager, including those from both register methods.
   */
  void deregisterObserversWire() {
    _observerManager.deregisterAllObservers();
  }

  /**
   * Counters are reloaded in doInBackground, and the table is rebuilt only in done(), after the
   * reload has finished. The wait cursor set here is reset in done().
   */
  private void _onSnapSessionChanged() {
    // if not already initialized, no point in updating
    if (isInitialized()==true) {
      // show wait cursor on wait
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // create the worker thread that reloads the statistics
      // and refreshes the table when done
      FxCoreSwingWorker worker = new FxCoreSwingWorker() {
        public Object doInBackground() {
          populateControlsWire();
          return null;
        }

        public void done() {
          // Passing true clears the existing rows before the refreshed values are added.
          _populateTable(true);
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
      };
      // start the worker thread
      worker.execute();
    }
  }
}
