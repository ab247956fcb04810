/*
 * Builds the replication summary table for one storage subsystem, with one row for each
 * replication feature the subsystem supports; each row holds a clickable count and an icon label.
 * loadData resolves the subsystem and calls _setFeatureFlags to decide which features exist. It
 * then calls getRows, which zeroes the counters, sends one batch of queries built by
 * _createQueries for only the enabled features, reads the counts back and builds the rows. The
 * feature flags and counters are instance fields shared by these methods, so the flags must be set
 * before the queries and rows are built. Clicking a count goes through one of the inner action
 * handlers, which asks the navigation framework to show the matching section; mirror links also
 * carry a table filter.
 */
package com.emc.navisphere.sections.replicas.summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.sections.replicas.clones.ClonesHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import org.w3c.dom.Node;

/**
 * Table model whose rows pair a count link with a descriptive label; the data comes from a single
 * batch query against the subsystem currently held in _system.
 */
public class ReplicatedLUNsViewBlockTableModel extends CIMObjectTableModel {
    
    /**
     * Feature flags written by _setFeatureFlags. Each flag controls both whether _createQueries
     * adds a query for that feature and whether getRows adds a row for it, so query and row always
     * appear together.
     */
    private boolean _bSnapFeatureSupported       = false;
    private boolean _bCloneFeatureSupported      = false;
    private boolean _bSyncMirrorFeatureSupported = false;
    private boolean _bAsyncMirrorFeatureSupported = false;
    private boolean _bSANCopyFeatureSupported = false;
    private boolean _bAdvancedSnapFeatureSupported = false;

    /**
     * Per-feature counts shown as link text. getRows fills them from query results after
     * _resetCount sets them to zero, so a feature whose query returns nothing, or whose result
     * cannot be read, still shows 0.
     */
    long _snapCount = 0;
    long _cloneCount = 0;
    long _asyncMirrorCount = 0;
    long _syncMirrorCount = 0;
    long _sanCopyCount =0;
    long _vnxSnapCount = 0;

    /**
     * Holds the batch built during the most recent getRows call; a new batch replaces it on every
     * load.
     */
    private BatchQueryRequest _ReplicatedObjectsUsageQuery = null;
    
    public ReplicatedLUNsViewBlockTableModel(Node root) throws Exception {
        super(root);
    }
    
    /**
     * Besides returning the bundle, this assigns _bundle, which getRows and _createQueries later
     * read for labels, icons, tooltips and query text.
     */
    protected FxResourceBundle getResourceBundle() {
        _bundle = FxResourceBundle.getBundle(
            "com.emc.navisphere.sections.replicas.resources.ReplicaSummary"
            );
        return _bundle;
    }

    /**
     * Rebuilds the table rows. If _system is null or the subsystem wrapper cannot be created, the
     * result is an empty list and only the timer line is logged.
     */
    protected List<FxTableRow> loadData() {
        
        long timeStamp = 0;
        IFxCoreLogger LOG = null;

        LOG = FxCoreLogManager.getCoreLogger(
            "com.emc.navisphere.sections.replicas.summary." +
                "ReplicatedLUNsViewBlockTableModel");
        // The start time is taken only when timer logging is enabled; otherwise 0 is passed to
        // LOG.timer below.
        if( LOG.isLoggable(FxCoreLevel.TIMER) ) {
             timeStamp = System.currentTimeMillis();
        }
        
        clear(); 
        
        // create list for rows to be added
        ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();

        // Get the system reference
        INaviObject system = _system;
        JEV_SPSubsystem mySub = null;
        
        if (system != null) { 
            mySub = JEV_SPSubsystemFactory.Create(system);

            if (mySub != null) {

                // The flags must be set before getRows runs, because getRows and _createQueries
                // consult them to choose which queries to send and which rows to show.
                _setFeatureFlags(mySub);

                //Get the data
                rows.addAll(getRows(mySub));
            }

        }
        
        LOG.timer("*** Loaded ReplicationLUNsViewBlockTableModel Data", timeStamp);

        return rows;
    }
    
    
    /**
     * Sends one batch query, fills the counters from the replies, then builds one row for each
     * enabled feature in a fixed order: snapshots, clones, async mirrors, sync mirrors, SAN Copy,
     * VNX snapshots. If sub is null, no query is sent and the rows show zero counts.
     */
    protected List<FxTableRow> getRows(JEV_SPSubsystem sub) {
        
        //reset the counters
        _resetCount();
        ArrayList<IQueryResult> replResults = new ArrayList<IQueryResult>();
        
        if(sub != null) {
            
            //do the queries
            _ReplicatedObjectsUsageQuery = _createQueries(sub);
            
            // The batch must be sent before getQueryResponse is called. Each reply is identified
            // below by its first property name, not by its position in the batch.
            _ReplicatedObjectsUsageQuery.send();
            IQueryResult[][] QRO = _ReplicatedObjectsUsageQuery.getQueryResponse();
            
            if( QRO != null &&  QRO.length > 0 ) {
                
                for (int i=0; i < QRO.length; i++) {
                    long totalReplicatedLUNCount = 0;
                    // An empty or missing reply is skipped, so its counter keeps the 0 set by
                    // _resetCount.
                    if(QRO[i] == null || QRO[i].length == 0) {
                        continue;
                    }
                    try {
                        
                        // Count queries are read from the first property of the first returned
                        // object only; other objects and properties in that reply are ignored.
                        INaviProperty[] naviProperties = QRO[i][0].getProperties();
                        if(naviProperties == null || naviProperties[0] == null) 
                            continue;
                        
                        String propName = naviProperties[0].getName();
                        INaviValue propValue = naviProperties[0].getValue();
                        
                        if(propName == null) {
                            continue;
                        }
                        
                        // Known count names set their counter directly. Any other first property
                        // name, such as one from a SAN Copy reply, goes to _getSANCopyCount, which
                        // counts every object in the reply instead of reading a single number.
                        if(propName.equals("SNAPS_COUNT")) {
                            _snapCount = propValue.getAsUInt();
                        } else if(propName.equals("SNAP_LUN_COUNT")) {
                            _vnxSnapCount = propValue.getAsUInt();
                        } else if(propName.equals("CLONES_COUNT")) {
                            _cloneCount = propValue.getAsUInt();
                        } else if(propName.equals("ASYNC_MIRRORS_COUNT")) {
                            _asyncMirrorCount = propValue.getAsUInt();
                        } else if(propName.equals("SYNC_MIRRORS_COUNT")) {
                            _syncMirrorCount = propValue.getAsUInt();
                        }else {
                            _sanCopyCount = _getSANCopyCount(QRO[i],sub);
                        }
                    } catch (Exception e) {
                        // Failures are caught for each reply, so one bad reply leaves its counter
                        // at 0 while the other replies are still processed.
                        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"ReplicatedLUNsViewBlockTableModel class - " +
                                "_getRows: " + e);
                    }
                }
            }
        }
        
        ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
        FxLabel label = null;
        FxLink link = null;
        ReplicaObjectsLinkHandler handler = null;
        
        // A single handler instance is shared by the snapshot, clone, SAN Copy and VNX snapshot
        // links; it decides where to navigate from the key of each link's source object.
        handler = new ReplicaObjectsLinkHandler();
        FxResourceBundle bundleTable = FxResourceBundle.getBundle("com.emc.navisphere.common.resources.table");
        String strBlank = bundleTable.getString("STR_SEPARATOR");
        
        // Add the rows
        
        if(_bSnapFeatureSupported) {
                        
            label = null;            
            //get this strings at runtime
            if( JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(sub.getNaviObject())) {
                label = new FxLabel(
                        _bundle.getString("REPLICAS_SUMMARY_OBJECTS_SESSIONS_DORADO_TEXT"),
                        _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_SESSIONS_ICON"), 
                        SwingConstants.LEFT);
            } else {
                label = new FxLabel(
                        _bundle.getString("REPLICAS_SUMMARY_OBJECTS_SESSIONS_TEXT"),
                        _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_SESSIONS_ICON"), 
                        SwingConstants.LEFT);
            }
            // The link text is the count formatted as a decimal string; for example, a _snapCount
            // of 12 shows as "12".
            link = new FxLink(String.valueOf(_snapCount));
            
            // Add a link listener that navigates
            link.setActionHandler(handler);
            // The key "SNAPSHOTS" selects the snap sessions branch in ReplicaObjectsLinkHandler.
            // The row is also given an action source with the same key.
            link.setSourceObjects(new IFxActionSource[] { new replicaActionSource("SNAPSHOTS") });
            link.initialize();
            link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_SESSIONS_TOOLTIP"));
            
            rows.add(new FxTableRow(new Object[] { link, label }, 
                    new replicaActionSource("SNAPSHOTS"))); 
        
        }

        if(_bCloneFeatureSupported) {
                        
            label = new FxLabel(
                    _bundle.getString("REPLICAS_SUMMARY_OBJECTS_CLONES_TEXT"),
                    _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_CLONES_ICON"), 
                    SwingConstants.LEFT);
            link = new FxLink(String.valueOf(_cloneCount));
            
            // Add a link listener that navigates
            link.setActionHandler(handler);
            // Key "CLONES" routes to the clone sources navigation branch of the shared handler.
            link.setSourceObjects(new IFxActionSource[] { new replicaActionSource("CLONES") });
            link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_CLONES_TOOLTIP"));
            
            link.initialize();
            rows.add(new FxTableRow(new Object[] { link, label }, 
                    new replicaActionSource("CLONES")));        
        
        }
        
        if(_bAsyncMirrorFeatureSupported) {
                        
            label = new FxLabel(
                    _bundle.getString("REPLICAS_SUMMARY_OBJECTS_ASYNC_MIRRORS_TEXT"),
                    _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_MIRRORS_ICON"), 
                    SwingConstants.LEFT);
            link = new FxLink(String.valueOf(_asyncMirrorCount));
            
            // Add a link listener that navigates and gives the correct filter name
            String[] label_strings = {"MIRROR_TYPE_ASYNC_FILTER"};
            // Mirror links use their own SyncAsyncFilterActionHandler and set no source objects,
            // because navigation goes to the mirrors section with a type filter. The row's
            // "MIRRORS" key has no branch in ReplicaObjectsLinkHandler.
            link.setActionHandler(new SyncAsyncFilterActionHandler(label_strings));
            link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_ASYNC_MIRRORS_TOOLTIP"));
            link.initialize();
            
            rows.add(new FxTableRow(new Object[] { link, label }, 
                    new replicaActionSource("MIRRORS")));        
            
        }

        if(_bSyncMirrorFeatureSupported) {
                        
            label = new FxLabel(
                    _bundle.getString("REPLICAS_SUMMARY_OBJECTS_SYNC_MIRRORS_TEXT"),
                    _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_MIRRORS_ICON"), 
                    SwingConstants.LEFT);
            link = new FxLink(String.valueOf(_syncMirrorCount));
            
            // Add a link listener that navigates and gives the correct filter name
            String[] label_strings  = {"MIRROR_TYPE_SYNC_FILTER"};
            // Same as the async row but with the sync filter key; both mirror rows open the same
            // section and differ only in the filter passed along.
            link.setActionHandler(new SyncAsyncFilterActionHandler(label_strings));
            link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_SYNC_MIRRORS_TOOLTIP"));
            link.initialize();
            
            rows.add(new FxTableRow(new Object[] { link, label }, 
                    new replicaActionSource("MIRRORS")));        
            
        }
        
        if(_bSANCopyFeatureSupported) {
                        
            label = new FxLabel(
                    _bundle.getString("REPLICAS_SUMMARY_OBJECTS_SAN_COPY_SESSIONS_TEXT"),
                    _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_SAN_COPY_SESSIONS_ICON"), 
                    SwingConstants.LEFT);
            link = new FxLink(String.valueOf(_sanCopyCount));
            
            // Add a link listener that navigates
            link.setActionHandler(handler);
            // Key "SAN_COPY_SESSIONS" routes to the SAN Copy navigation branch; the count shown
            // comes from _getSANCopyCount.
            link.setSourceObjects(new IFxActionSource[] { new replicaActionSource("SAN_COPY_SESSIONS") });
            link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_SAN_COPY_SESSIONS_TOOLTIP"));
            link.initialize();
            
            rows.add(new FxTableRow(new Object[] { link, label }, 
                    new replicaActionSource("SAN_COPY_SESSIONS")));        
            
        }

        //add the row only if VNX Snap is enabled
        if(_bAdvancedSnapFeatureSupported) {
            //adding row for VNX Snapshots
            try {
                // Building this row is guarded, so an exception here is logged and only the VNX
                // snapshot row is left out; rows already added are kept.
                label = new FxLabel(
                        _bundle.getString("REPLICAS_SUMMARY_OBJECTS_SNAPTHOT_TEXT"),
                        _bundle.getIconFromKey("REPLICAS_SUMMARY_OBJECTS_SNAPSHOT_ICON"), 
                        SwingConstants.LEFT);
                link = new FxLink(String.valueOf(_vnxSnapCount));
                link.setActionHandler(handler);
                // Key "LUN_SNAPSHOTS_SOURCES" routes to the LUN snapshots navigation branch of the
                // shared handler.
                link.setSourceObjects(new IFxActionSource[] { new replicaActionSource("LUN_SNAPSHOTS_SOURCES") });
                link.setToolTipText(_bundle.getString("REPLICAS_SUMMARY_OBJECTS_SNAPTHOT_TEXT_TOOLTIP"));
                link.initialize();
                rows.add(new FxTableRow(new Object[] { link,label},
                        new replicaActionSource("LUN_SNAPSHOTS_SOURCES")));
               
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }             
        }

        return rows;        
    }
    
    
    
    /**
     * Adds one QueryRequest for each enabled feature, all aimed at the subsystem's instance name,
     * in this order: snaps, VNX snaps, clones, sync mirrors, async mirrors, SAN Copy. If no flag
     * is set, the returned batch has no requests.
     */
    private BatchQueryRequest _createQueries(JEV_SPSubsystem sub) {
        
        INaviInstanceName nvObjectPath = null;
        BatchQueryRequest ReplicatedObjectsUsageQuery = new BatchQueryRequest();
        
        // If the instance name lookup throws, the error is logged and the requests below are still
        // built, with a null path.
        try {
            nvObjectPath = sub.getInstanceName();            
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "ReplicatedLUNsViewBlockModel._createQueries: " + e);
        } 
        
        if(_bSnapFeatureSupported) {
            // The query text itself comes from the resource bundle, so changing what is counted
            // means editing the bundle entry rather than this method.
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_SNAPS_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        if(_bAdvancedSnapFeatureSupported) {
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_VNXSNAPS_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        if(_bCloneFeatureSupported) {
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_CLONES_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        if(_bSyncMirrorFeatureSupported) {
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_SYNC_MIRRORS_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        if(_bAsyncMirrorFeatureSupported) {
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_ASYNC_MIRRORS_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        if(_bSANCopyFeatureSupported) {
            String query = _bundle.getString(
            "REPLICAS_REPLICATED_LUNS_SAN_COPY_SESSIONS_QUERY_SELECT");
            
            ReplicatedObjectsUsageQuery.addRequest(
                    new QueryRequest(nvObjectPath,query));
        }
        
        return ReplicatedObjectsUsageQuery;
    }
    
    /**
     * Counts the objects in one SAN Copy reply that are user created. An object without the
     * isUserCreated property counts as user created; an object with no properties at all is
     * skipped. Example: four objects flagged true, false, missing and true give a count of 3.
     */
    private long _getSANCopyCount(IQueryResult[] QR, JEV_SPSubsystem Sub) {
        
        ArrayList<IQueryResult> replResults = new ArrayList<IQueryResult>();
        boolean bUserCreated = false;
        long count = 0;
        
        if(QR == null || QR.length <= 0)
            return count;
        
        for (int i=0; i < QR.length ; i++) {
            // The default is reset to true for every object, so a false value from a previous
            // object never carries over to the next.
            bUserCreated = true;            
            if(QR[i] == null || QR.length == 0) {
                continue;
            }
            
            try {
                INaviProperty[] naviProperties = QR[i].getProperties();
                
                if(naviProperties == null || naviProperties.length <= 0) 
                    continue;
                
                for(int k=0; k < naviProperties.length; k++) {
                    String propName = naviProperties[k].getName();
                    INaviValue propValue = naviProperties[k].getValue();
                    
                    // Every property is scanned; if the same name appeared more than once, the
                    // last value would win.
                    if(propName.equals("NaviSC_SCCopyDescriptor.isUserCreated")) {
                        bUserCreated = propValue.getAsBool();
                    }
                }
                
                //If the session is user created that increment the count.
                if(bUserCreated) {
                    count++;
                }
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "ReplicatedLUNsViewBlockTableModel._getSANCopyCount: " + e);
            }
        }
        
        return count;
    }

    /**
     * Turns on the flag for each replication feature found on the subsystem. Most checks treat a
     * non-null feature lookup as supported, while VNX snapshots depend on a boolean helper.
     */
    private void _setFeatureFlags(JEV_SPSubsystem sub) {
        
        //Query for Snapview 
        Object feat = SnapViewUtility.getSVFeature(sub);
        if (feat!=null) {
           _bSnapFeatureSupported = true;
        }
        
        //Query for VNX Snap
        if( JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(sub.getNaviObject())) {
                        
            try {
               if((VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(sub.getNaviObject()))) {
                  _bAdvancedSnapFeatureSupported = true;
               }
            } catch(Exception e) {
                // If the VNX snapshot check throws, the error is logged and the flag keeps its
                // previous value.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "ReplicatedLUNsViewBlockModel._setFeatureFlags: " + e);
            }
        }
        
        //Query for Clone Feature
        feat = null;        
        feat = ClonesHelper.getCloneViewFeature(sub);
        if (feat!=null) {
           _bCloneFeatureSupported = true;
        }
        
        //Query for SAN Copy Feature
        feat = null;
        feat = sub.GetSCFeature();
        if (feat!=null) {
           _bSANCopyFeatureSupported = true;
        }
        
        //Query for MirrorView (sync/async) Feature        
        SubsystemFeatureCacheManager scmInstance =  SubsystemFeatureCacheManager.getInstance();
       
        // Both mirror checks depend on the feature cache being available; if getInstance returns
        // null, neither mirror flag is changed.
        if(scmInstance != null) {
            
            // Sync and async mirroring are looked up by separate feature names, so a subsystem can
            // show either mirror row without the other.
            Object obj = scmInstance.getSubsystemFeatureByName(
                sub.getNaviObject(), "Navi_SyncFeature");
            if( obj != null ) {
                 _bSyncMirrorFeatureSupported = true;
            }
            
            
            obj = null;
            obj = scmInstance.getSubsystemFeatureByName(
                sub.getNaviObject(), "Navi_PMFeature");
            if( obj != null ) {
                 _bAsyncMirrorFeatureSupported = true;
             }
        }
    }

    /**
     * Called at the start of getRows so that counts from a previous load never appear for features
     * whose replies are missing this time.
     */
    private void _resetCount() {
        _snapCount = 0;
        _cloneCount = 0;
        _asyncMirrorCount = 0;
        _syncMirrorCount = 0;
        _sanCopyCount = 0;
        _vnxSnapCount = 0;
    }

    /**
     * Navigation handler for the non-mirror count links. It reads the key of the first source only
     * and maps it to a navigation stack from NaviSectionNavigationHelper. Navigation is requested
     * only when the ScopeService lookup returns non-null; a null, empty or foreign source does
     * nothing.
     */
    public class ReplicaObjectsLinkHandler extends FxDefaultActionHandler {
        public void performAction(IFxActionSource[] source) {
            if(source != null && source.length > 0 && 
               source[0] instanceof replicaActionSource) {
                
                // Each branch builds an FxNavigationInformation from the stack and requests it as
                // the current selection.
                if(((replicaActionSource)source[0]).getKey().equals("SAN_COPY_SESSIONS")) {
                    
                    IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.
                        getService("ScopeService");
                    
                    if(scopeService != null) {                        
                        Object[] lookup = NaviSectionNavigationHelper.getSANCopyNavigationStack();
                        FxNavigationInformation navInfo = new FxNavigationInformation(lookup);
                        FxNavigationInformation.requestCurrentSelection(navInfo);        
                    }                    
                    
                } else if(((replicaActionSource)source[0]).getKey().equals("SNAPSHOTS")) {
                    
                    IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.
                        getService("ScopeService");
                    
                    if(scopeService != null) {                        
                        Object[] lookup = NaviSectionNavigationHelper.getSnapSessionsNavigationStack();
                        FxNavigationInformation navInfo = new FxNavigationInformation(lookup);
                        FxNavigationInformation.requestCurrentSelection(navInfo);        
                    }        
                    
                } else if(((replicaActionSource)source[0]).getKey().equals("LUN_SNAPSHOTS_SOURCES")) {
                    
                        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.
                            getService("ScopeService");
                        
                        if(scopeService != null) {                        
                            Object[] lookup = NaviSectionNavigationHelper.getLunSnapshotsNavigationStack();
                            FxNavigationInformation navInfo = new FxNavigationInformation(lookup);
                            FxNavigationInformation.requestCurrentSelection(navInfo);        
                        }        
                        
                    } else if(((replicaActionSource)source[0]).getKey().equals("CLONES")) {
                    
                    IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.
                        getService("ScopeService");
                    
                    if(scopeService != null) {
                        Object[] lookup = NaviSectionNavigationHelper.getCloneSourcesNavigationStack();

                        FxNavigationInformation navInfo = new FxNavigationInformation(lookup);
                        FxNavigationInformation.requestCurrentSelection(navInfo);        
                    }        
                    
                } else {
                    // A key with no branch, such as "MIRRORS", is logged as an error and no
                    // navigation happens.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
                        "ReplicatedLUNsViewBlockTableModel class - ReplicaObjectsLinkHandler.performAction, invalid key:  " + 
                            ((replicaActionSource)source[0]).getKey());
                }
            }
        }
        
        /**
         * Returns the same mask for every source, whatever link triggered it.
         */
        public int getDisplayEffectMask(IFxActionSource[] source) {
            return 3; 
        }
    }
    
    
    /**
     * Navigates to the mirrors and consistency groups section with table filters attached. It
     * builds one FxTableFilter per filter key, scoped to the Mirrors resources, and stores the
     * whole array as user data under the first key. The key array must hold at least one entry;
     * each caller here passes exactly one.
     */
    private class SyncAsyncFilterActionHandler extends FxDefaultActionHandler {        
        
        private String []_strFilterKey = null;
        
        public SyncAsyncFilterActionHandler(String[] FilterKey) {
            this._strFilterKey = FilterKey;
        }
 
        public void performAction(IFxActionSource[] source) {
                        
            IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.
                getService("ScopeService");
            // Unlike ReplicaObjectsLinkHandler, this handler navigates without checking whether
            // the ScopeService lookup succeeded.
            Object[] lookup = NaviSectionNavigationHelper.getMirrorsAndCGsNavigationStack();
            
            // Make sure we navigate to the right place.
            String filterScope = "com.emc.navisphere.sections.replicas.resources.Mirrors";

            // Construct the table filters.                        
            FxTableFilter[] finalGroupFilterObj = new FxTableFilter[_strFilterKey.length];
            // Example: keys {"MIRROR_TYPE_SYNC_FILTER"} give one filter with that key in the
            // Mirrors scope, stored under "MIRROR_TYPE_SYNC_FILTER".
            for (int i=0; i<_strFilterKey.length;i++) {
                finalGroupFilterObj[i] = new FxTableFilter(_strFilterKey[i], filterScope );           
            }
            
            FxNavigationInformation navInfo =  new FxNavigationInformation(lookup);
            // The first filter key is used as the user data name, so the receiving section must
            // read it under the same key the link was built with.
            navInfo.setUserData(this._strFilterKey[0], finalGroupFilterObj);
            
            FxNavigationInformation.requestCurrentSelection(navInfo);
        }
    }
    
    /**
     * Action source carrying only a key string; the key identifies the row and picks the
     * navigation branch in ReplicaObjectsLinkHandler.
     */
    private class replicaActionSource implements IFxActionSource {
        private String _replicaName = null;

        replicaActionSource(String replicaName) {
            this._replicaName = replicaName;
        }

        @Override
        public String getKey() {
            return _replicaName;
        }
    }
}
