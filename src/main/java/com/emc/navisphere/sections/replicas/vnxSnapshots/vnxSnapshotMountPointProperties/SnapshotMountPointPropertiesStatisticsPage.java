/*
 * Shows I/O statistics for a snapshot LUN as a two-column table on one tab of a properties dialog,
 * with a Refresh button below it. The constructor builds the widgets and seeds five base rows with
 * "0.00", plus a trespass row on newer arrays. A background worker meanwhile decides whether the
 * LUN takes part in active failover and, if it does, appends seven more rows on the event thread.
 * Each populate pass checks that statistics logging is on for the owning SP, then turns counter
 * changes since the previous pass into rates. Previous counters, timestamps and formatted strings
 * live in fields, so a pass with no new timestamp can show the last values again. The Refresh
 * button re-reads the counters in a background worker and repopulates the table when that work
 * ends.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * A tab page whose state lives in fields shared between populate passes; the constructor must
 * finish before onSetActive, update or the Refresh button can fill the table.
 */
public class SnapshotMountPointPropertiesStatisticsPage extends FxPanel
implements IFxTabView
{
    /**
     * Wrapper over objectLun, created only when objectLun is of class EV_SnapLU; every counter
     * read in populateStatsList and _calculateUtilization goes through it and is skipped while
     * isSnapLU is false.
     */
    protected JEV_SnapLU wSnapLU = null;

    protected JNfxTable jTableStatistics = null;
    /**
     * Base name of the resource bundle that supplies every label, the question-mark text and the
     * unavailable text.
     */
    private static String _rscMgr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";

    protected FxResourceBundle bundle = null;
    protected JNfxVersionManager versionManager = null;
    protected IFxCoreLogger logger = null;

    protected boolean engineeringMode = false;

    protected INaviObject objectLun = null;
    /**
     * Set only after a populate pass finishes without throwing; update() does nothing until then.
     */
    protected boolean bInitialized = false;

    /**
     * True only when the factory returned a wrapper, and gates every read of wSnapLU.
     */
    protected boolean isSnapLU = false;

    // Used for refresh at regular intervals to check if you need to
    // display the '?' or not
    private boolean _bQuestionMarkDisplayed = true;

    /**
     * Row order is fixed: rows 0 to 4 are read IO/s, write IO/s, read bandwidth, write bandwidth
     * and utilization, row 5 is the trespass count, and rows 6 to 12 are the active-failover rows;
     * populateStatsList writes to these indices directly.
     */
    protected JNfxTableModel tableModel = null;
    /**
     * Client mode value that isActiveSupported compares against the converted auto-trespass mode
     * of an initiator.
     */
    protected static final int   ACTIVE_FAILOVERMODE   = 4;
    protected FxTabbedDialogView objParent;

    // Variables used for calculating IOs per sec.
    protected long iPrevPollTime = 0;
    /**
     * Request counters from the last pass that produced rates; setLun seeds them, and each pass
     * whose timestamp advanced replaces them, so the next rate is a difference against these.
     */
    protected long iPrevReadThroughput = 0;
    protected long iPrevWriteThroughput = 0;
    // Variables used for calculating bandwidth.
    protected long iPrevReadBandWidth = 0;
    /**
     * Block counters kept the same way for the bandwidth difference.
     */
    protected long iPrevWriteBandWidth = 0;
    // To store previous disk idle and busy time for calculating
    // disk utilization.
    protected ArrayList<Long> listPrevIdleTicks    = new ArrayList<Long>();
    /**
     * Filled by _storePreviousDiskUtilIfRequired with one entry per disk that reported the
     * property, so a list can be shorter than iPrevNoofDisks.
     */
    protected ArrayList<Long> listPrevBusyTicks    = new ArrayList<Long>();
    /**
     * Summed snapshot idle and busy ticks from the last utilization calculation; both start at 0,
     * so the first utilization covers all ticks counted so far.
     */
    protected long                  iPrevIdleTicks       = 0;
    protected long                  iPrevBusyTicks       = 0;
    /**
     * Disk count at the last store; the tick lists are rebuilt only when the associated disk count
     * differs from it.
     */
    protected int                   iPrevNoofDisks       = 0;

    /**
     * Last computed trespass and active-failover strings. They are written only on a pass whose
     * timestamp advanced and only on CIMOM 6.30.0 or later, and they are read back on a later pass
     * that has no new timestamp.
     */
    protected String                tresPass                         = "";
    protected String                optimalPath                      = "";
    protected String                totalOptimalRead                 = "";
    protected String                totalNonOptimalRead              = "";
    protected String                totalOptimalWrite                = "";
    protected String                totalNonOptimalWrite             = "";
    protected String                redirectorReassignment           = "";
    protected String                statisticsLoggingStartTime       = "";

    /**
     * Assigned in the older-array branch of isActiveSupported each time that branch looks up a
     * subsystem feature.
     */
    protected SubsystemFeatureCacheManager subSystemMgr = null;

    //ACTIVE participation
    protected boolean isParticipatinginActive = false;

    /**
     * Formatted values from the last pass that produced rates; a later pass that finds no elapsed
     * time shows these again instead of question marks.
     */
    protected String strPrevReadThroughput = "";
    protected String strPrevWriteThroughput = "";
    protected String strPrevReadBandWidth = "";
    protected String strPrevWriteBandWidth = "";
    protected String strPrevUtilization = "";

    /**
     * Its handler refreshes the counters off the event thread before repopulating, unlike
     * onSetActive and update, which repopulate from values already held.
     */
    protected FxButton jButtonRefresh = new FxButton();
    private BorderLayout _borderLayout1 = new BorderLayout();
    private BorderLayout _borderLayout3 = new BorderLayout();
    private BorderLayout _borderLayout5 = new BorderLayout();
    private BorderLayout _borderLayout9 = new BorderLayout();
    private FxPanel _jPanel2 = new FxPanel();
    private FxPanel _jPanel6 = new FxPanel();
    private FxPanel _jPanel5 = new FxPanel();

    private Border _border2;

    /**
     * Order matters here: jbInit creates the logger, bundle, table and model that
     * initializeControls fills, so it must run first.
     */
    public SnapshotMountPointPropertiesStatisticsPage(FxTabbedDialogView objParent, INaviObject objectLun)
    {
        try
        {
            this.objectLun = objectLun;
            this.objParent = objParent;
            jbInit();
            initializeControls();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            logger.error("Exception occurred", "SnapshotMountPointPropertiesStatisticsPage", "LunPropertiesStatisticsPage()");
        }
    }

    /**
     * Lays out the page: the table sits in a center panel with a 5-pixel empty border, and the
     * Refresh button sits at the west of nested panels along the south edge. Its label and its
     * mnemonic, the first character of a bundle string, come from the resource bundle.
     */
    protected void jbInit() throws Exception
    {
        logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
        bundle = FxResourceBundle.getBundle(_rscMgr);

        versionManager = JNfxVersionManager.getInstance();

        jTableStatistics = new JNfxTable();
        tableModel = new JNfxTableModel();
        _border2 = BorderFactory.createEmptyBorder(5,5,5,5);
        setLayout(_borderLayout1);
        _jPanel2.setLayout(_borderLayout3);
        _jPanel5.setLayout(_borderLayout5);
        _jPanel6.setLayout(_borderLayout9);
        _jPanel2.setBorder(_border2);
        this.setToolTipText("");
        this.add(_jPanel2, BorderLayout.CENTER);
        _jPanel2.add(jTableStatistics, BorderLayout.CENTER);
        this.add(_jPanel5, BorderLayout.SOUTH);
        _jPanel5.add(_jPanel6, BorderLayout.SOUTH);
        _jPanel6.add(jButtonRefresh, BorderLayout.WEST);
        jButtonRefresh.setText(bundle.getString("STATSPAGE_REFRESH"));

        String str = bundle.getString("STATSPAGE_MNEMONIC_R");
        jButtonRefresh.setMnemonic(str.charAt(0));
        jButtonRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonRefresh_actionPerformed(e);
            }
        });
    }

    /**
     * Returns without touching the table unless objectLun is an EV_SnapLU, so for any other object
     * the model gets no header and no rows.
     */
    protected void initializeControls()
    {
        if ((objectLun == null) || (objectLun.classIsA("EV_SnapLU") == false))
        {
            return;
        }

        wSnapLU = JEV_SnapLUFactory.Create(objectLun);
        if (wSnapLU != null)
        {
            isSnapLU = true;
        }

        // Two columns, label and value; each base row starts at "0.00", so the table shows numbers
        // before the first populate pass.
        tableModel.setHeader (2);
        jTableStatistics.setReadOnly();
        jTableStatistics.setModel(tableModel);

        jTableStatistics.setColWidth(0, 250);
        jTableStatistics.setColWidth(1, 90);

        tableModel.addRow(new String[]{bundle.getString("STATSPAGE_LIST_READ_THROUGHPUT"), "0.00"});
        tableModel.addRow(new String[]{bundle.getString("STATSPAGE_LIST_WRITE_THROUGHPUT"), "0.00"});
        tableModel.addRow(new String[]{bundle.getString("STATSPAGE_LIST_READ_BW"), "0.00"});
        tableModel.addRow(new String[]{bundle.getString("STATSPAGE_LIST_WRITE_BW"), "0.00"});
        tableModel.addRow(new String[]{bundle.getString("STATSPAGE_LIST_UTILIZATION"), "0.00"});

        // Find out whether the LUN participates in active failover; if it
        // does, extra rows are added to the table.
        class Worker extends FxCoreNamedRunnable
        {
            public Worker()
            {
                super("LunPropertiesStatisticspage::initializeControls");
            }

            /**
             * Reads the LUN's servers and parent SP subsystems, then tests each server in turn
             * with isActiveSupported. The first server that qualifies posts the active rows and
             * ends the loop, so at most one set of seven rows is added.
             */
            public void run()
            {
                JEV_LU lunObject = null;
                if(objectLun!=null)
                {
                    lunObject = JEV_LUFactory.Create(objectLun);
                }

                JEV_Server[] evServer = null;
                JEV_SPSubsystem[] hClpPort = null;

                if(lunObject != null)
                {
                    evServer = lunObject.EV_HasEVServer(null);
                    hClpPort = lunObject.EV_HasParentSubsystem(null);
                }
                if(evServer!=null && evServer.length>0)
                {
                    for(int i=0; i<evServer.length;i++)
                    {
                        if(hClpPort!=null && hClpPort.length>0 && isActiveSupported(hClpPort, evServer[i]))
                        {
                            // The flag and the active rows it gates are set together on the event
                            // thread, after the rows initializeControls added there.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    // Until this runs, populateStatsList treats the LUN as outside
                                    // active failover and leaves rows 6 to 12 alone, so a populate
                                    // pass that runs before the worker finishes fills only the
                                    // base and trespass rows.
                                    isParticipatinginActive = true;
                                    // Uses the same version test as the trespass row below, so the
                                    // seven active rows land at indices 6 to 12, right after it.
                                    if (true == versionManager.IsCimomAtLeastVersion(objectLun, "6.26.0"))
                                    {
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_OPTIMAL_PATH"), bundle.getString("LUNPROPERTY_STR_NA")});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_OPITMAL_READ"), "0"});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_NONOPTIMAL_READ"), "0"});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_OPTIMAL_WRITE"), "0"});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_NONOPTIMAL_WRITE"), "0"});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_REDIRECTOR_REASSIGNMENT"), bundle.getString("LUNPROPERTY_STR_NA")});
                                        tableModel.addRow(new String[]{bundle.getString("ACTIVE_STATISTICS_LOGGING_START_TIME"), bundle.getString("LUNPROPERTY_STR_NA")});
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        // The thread service runs the worker off the event dispatch thread, so the associator
        // calls in isActiveSupported do not block the dialog; initializeControls returns before
        // the worker ends.
        Worker calcActiveMode = new Worker();
        IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        threadService.runOutSideEDT(calcActiveMode);

        // Adds row 5 for CIMOM 6.26.0 and later; populateStatsList writes rows 5 and up only for
        // 6.30.0 and later, so between those versions the added rows keep their initial values.
        if (true == versionManager.IsCimomAtLeastVersion(objectLun, "6.26.0"))
        {
            // tres pass field add; the active rows follow it once the Worker above has found the
            // LUN in active failover.
            tableModel.addRow(new String[]{bundle.getString("TRESPASS"), "0"});
        }
    }

    /**
     * An exception from the populate pass is logged and leaves bInitialized as it was, so update()
     * keeps skipping until a pass succeeds.
     */
    protected void populateControls()
    {
        try
        {
            populateStatsList();
            bInitialized = true;
        }
        catch(Exception e)
        {
            logger.exception(e);
        }
    }

    public void setEngineeringMode(boolean engMode)
    {
        this.engineeringMode = engMode;
    }

    /**
     * Replaces the object used by later passes but does not rebuild wSnapLU, isSnapLU or the table
     * rows, which still reflect the object given to the constructor.
     */
    public void setObject(INaviObject objectLun)
    {
        this.objectLun = objectLun;
    }

    protected void jButtonRefresh_actionPerformed(ActionEvent e)
    {
        // Create a worker swingthread service to do call the commapi and refresh
        // object and update.
        // Since populateControls uses the object, do the refresh also in
        // within the same thread.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            // Refreshes in this order: the LUN's own counters, a performance poll on the owning
            // subsystem, then the per-SP counters of the snapshot LUN. populateControls runs only
            // after all of them, in done.
            public Object doInBackground()
            {
                INaviObject naviObj = LunUtility.getSubsystemforLun(objectLun);
                // LUN.
                String sPropertyNames[] =
                {
                    "NumberOfReads",
                    "NumberOfWrites",
                    "NumberOfBlocksRead",
                    "NumberOfBlocksWritten",
                    "PerformanceTime",
                    "LUNIdleTicks",
                    "LUNBusyTicks"
                };
                objectLun.refreshProperties(sPropertyNames);

                try
                {
                    SubsystemInfo.performancePoll(naviObj);

                    // These per-SP properties feed the wSnapLU sums and per-SP reads in
                    // populateStatsList, so they are fetched only when the wrapper exists.
                    if (true == isSnapLU)
                    {
                        String sPropNames[] =
                        {
                            "CurrentOwner",
                            "PerformanceTimestampSPA",
                            "PerformanceTimestampSPB",
                            "HostBlocksReadSPA",
                            "HostBlocksReadSPB",
                            "HostBlocksWrittenSPA",
                            "HostBlocksWrittenSPB",
                            "HostReadRequestsSPA",
                            "HostReadRequestsSPB",
                            "HostWriteRequestsSPA",
                            "HostWriteRequestsSPB",
                            "BusyTicksSPA",
                            "BusyTicksSPB",
                            "IdleTicksSPA",
                            "IdleTicksSPB",
                            "ExplicitTrespasses_SPA",
                            "ExplicitTrespasses_SPB"
                        };

                        wSnapLU.refreshProperties(sPropNames);
                    }
                }
                catch(Exception ex)
                {
                    // A failure of the poll or of the snapshot refresh is only logged; done still
                    // repopulates from whatever values the objects hold.
                    JNfxLog.ERROR("Exception occurred", "SnapshotMountPointPropertiesStatisticsPage::jButtonRefresh_actionPerformed()");
                }
                return(null);
            }

            public void done()
            {
                populateControls();
            }
        };
        worker.execute();
    }

    /**
     * Runs a populate pass on the calling thread between setting and clearing the wait cursor, so
     * the whole pass, its associator calls included, happens while the cursor shows busy.
     */
    public void onSetActive()
    {
        FxHourGlassService.setWaitCursor(true);
        populateControls();
        FxHourGlassService.setWaitCursor(false);
    }

    /**
     * Resets the rate baseline: iPrevPollTime goes to 0 and the request and block counters are
     * seeded from the LUN's current values, so the next pass measures differences from now. A
     * missing property keeps its old baseline.
     */
    public void setLun()
    {
        try
        {
            iPrevPollTime = 0;
            INaviValue requestVal = LunUtility.getPropertyValue(objectLun, "NumberOfReads");
            if (null != requestVal)
                iPrevReadThroughput = requestVal.getAsUInt();
            requestVal = LunUtility.getPropertyValue(objectLun, "NumberOfWrites");
            if (null != requestVal)
                iPrevWriteThroughput = requestVal.getAsUInt();

            requestVal = LunUtility.getPropertyValue(objectLun, "NumberOfBlocksRead");
            if (null != requestVal)
                iPrevReadBandWidth = requestVal.getAsUInt();
            requestVal = LunUtility.getPropertyValue(objectLun, "NumberOfBlocksWritten");
            if (null != requestVal)
                iPrevWriteBandWidth = requestVal.getAsUInt();

            class Worker extends FxCoreNamedRunnable
            {
                public Worker()
                {
                    super("SnapshotMountPointpropertiesStatisticsPage::setLun");
                }

                /**
                 * Fetches the disks associated with the LUN, with their IdleTicks and BusyTicks,
                 * and stores them; any exception is logged, so the worker ends quietly.
                 */
                public void run()
                {
                    try
                    {
                        String diskPropNames[] = new String[]{"IdleTicks", "BusyTicks"};
                        INaviObject arrDisks[] = CIMAPI.NaviValuesToNaviObjects(objectLun.associators("EV_HasDisk", "", diskPropNames));
                        _storePreviousDiskUtilIfRequired(arrDisks);
                    }
                    catch(Exception ex)
                    {
                        logger.exception(ex);
                    }
                }
            };
            // setLun returns before the disk ticks are stored, because this worker runs on the
            // thread service.
            Worker worker = new Worker();
            IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
            threadService.runOutSideEDT(worker);
        }
        catch(Exception ex)
        {
            logger.exception(ex);
        }
    }

    /*
     * Store the previous idle and busy ticks info for disks to calculate the
     * disk utilization at the next cycle
     */
    private void _storePreviousDiskUtilIfRequired(INaviObject[] arrDisks) throws NaviAPIException
    {
        // A null disk array leaves the stored lists and count as they were.
        if (null == arrDisks)
        {
            return;
        }

        int iDisks = arrDisks.length;

        // The lists are rebuilt only when the disk count changes; for example, with 4 disks stored
        // and 4 returned, the old ticks stay even if the tick values moved.
        if (iDisks != iPrevNoofDisks)
        {
            listPrevIdleTicks.clear();
            listPrevBusyTicks.clear();

            for (int i = 0; i < iDisks; ++i)
            {
                INaviObject obj = arrDisks[i];
                // A null entry is skipped but still counted in iDisks, so the count stored below
                // can exceed the list sizes.
                if (null == obj)
                {
                    continue;
                }
                INaviValue val = LunUtility.getPropertyValue(obj, "IdleTicks");
                if (null != val)
                {
                    Long idleTicks = new Long(val.getAsUInt());
                    listPrevIdleTicks.add(idleTicks);
                }

                val = LunUtility.getPropertyValue(obj, "BusyTicks");
                if (null != val)
                {
                    Long busyTicks = new Long(val.getAsUInt());
                    listPrevBusyTicks.add(busyTicks);
                }
            }
            iPrevNoofDisks = iDisks;
        }
    }

    /**
     * Each pass fills the row strings along one of four paths (unavailable, computed rates, cached
     * strings or question marks) and then writes them into the fixed rows; only the rate path
     * moves the baselines.
     */
    protected void populateStatsList() throws NaviAPIException
    {

        // Variables used for calculating IOs per sec.
        long iThroughput = 0;
        // Variables used for calculating bandwidth.
        long iReadBandWidth = 0;
        long iWriteBandWidth = 0;

        String readReqThroughput = "";
        String writeReqThroughput = "";
        String readBandWidth = "";
        String writeBandWidth = "";
        String utilization = "";
        //added for active failoverMode
        String trespassAct               = "";
        String tresPassActivePath        = "";
        String completeOptimalRead       = "";
        String completeOptimalWrite      = "";
        String completeNonOptimalRead    = "";
        String completeNonOptimalWrite   = "";
        String overallRedirectorReassign = "";
        String statisticsStartTimeSec    = "";


        // check if the Statistics Logging is Enabled on the current Owner and
        // also, if it is fully bound. Oherwise stats are not available.
        if (false == _isStatsListDataAvailable())
        {
            // Reached when logging is off on the owning SP, or when the LUN is neither a snapshot
            // nor fully rebuilt; every row shows the unavailable text and no baseline field
            // changes.
            utilization = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            writeReqThroughput = utilization;
            readReqThroughput = utilization;
            writeBandWidth = utilization;
            readBandWidth = utilization;
            //added for active failover mode
            trespassAct = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            statisticsStartTimeSec =   bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            overallRedirectorReassign = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            completeOptimalRead      =  bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            completeOptimalWrite      = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            completeNonOptimalRead    = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            completeNonOptimalWrite   = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
            tresPassActivePath = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");
        }
        else
        {
            // Get statistics data excluding disks.
            long iReadReqs = 0;
            long iWriteReqs = 0;
            long iBlocksRead = 0;
            long iBlocksWritten = 0;
            long lTemp = 0;
            double currentPollTime = 0;
            // Two decimals, so 12 becomes "12.00" and 204.8 becomes "204.80".
            DecimalFormat formatter = new DecimalFormat("0.00");

            if(isSnapLU)
            {
                try
                {
                    // The timestamp comes averaged and the counters summed, as the wrapper returns
                    // them. If any read fails, all five drop to 0, so the elapsed time below is
                    // not positive.
                    currentPollTime = wSnapLU.getAvgofPerformanceTimestamp();
                    iReadReqs = wSnapLU.getSumofReads();
                    iWriteReqs = wSnapLU.getSumofWrites();
                    iBlocksRead = wSnapLU.getSumofBlocksRead();
                    iBlocksWritten = wSnapLU.getSumofBlocksWritten();
                }
                catch(Exception e)
                {
                    logger.exception(e);
                    iReadReqs = iWriteReqs = iBlocksRead = iBlocksWritten = 0;
                    currentPollTime = 0;
                }
            }

            // Elapsed time is the new timestamp minus the stored one, cut to a whole number; while
            // the stored value is 0, the first pass uses the full timestamp. A non-snapshot LUN
            // keeps currentPollTime at 0, so it never takes the rate path.
            long iPollElapsedTime = (long)(currentPollTime - iPrevPollTime);
            if (iPollElapsedTime > 0)
            {
                // The stored time and every counter baseline advance only on this path, so a pass
                // with no elapsed time leaves the next difference measured from the last real
                // sample.
                iPrevPollTime = (long) currentPollTime;

                lTemp = iReadReqs - iPrevReadThroughput;
                iPrevReadThroughput = iReadReqs;
                // Long division truncates: 1250 minus 1000 reads over 100 time units gives 2,
                // shown as "2.00".
                iThroughput = lTemp / iPollElapsedTime;

                readReqThroughput = formatter.format((float) iThroughput);

                lTemp = iWriteReqs - iPrevWriteThroughput;
                iPrevWriteThroughput = iWriteReqs;
                iThroughput = lTemp / iPollElapsedTime;

                writeReqThroughput = formatter.format((float) iThroughput);

                // Calculate bandwidth.
                lTemp = iBlocksRead - iPrevReadBandWidth;
                iPrevReadBandWidth = iBlocksRead;
                iReadBandWidth = lTemp;

                lTemp = iBlocksWritten - iPrevWriteBandWidth;
                iPrevWriteBandWidth = iBlocksWritten;
                iWriteBandWidth = lTemp;

                // The block difference is scaled by 0.512 and divided by elapsed time in floating
                // point; for example, 2000 blocks over 10 gives 102.40.
                readBandWidth = formatter.format((0.512 * iReadBandWidth) / iPollElapsedTime);
                writeBandWidth = formatter.format((0.512 * iWriteBandWidth) / iPollElapsedTime);

                // _calculateUtilization advances its own tick baseline, so it must be called
                // exactly once per rate pass.
                String strUtil = formatter.format(_calculateUtilization());
                utilization = strUtil + "%";

                strPrevReadThroughput = readReqThroughput;
                strPrevWriteThroughput = writeReqThroughput;
                strPrevReadBandWidth = readBandWidth;
                strPrevWriteBandWidth = writeBandWidth;
                strPrevUtilization = utilization;
                _bQuestionMarkDisplayed = false;

                // Trespass and active values are computed only for 6.30.0 and later, matching the
                // version test that guards their table writes below.
                if (true == versionManager.IsCimomAtLeastVersion((objectLun), "6.30.0"))
                {
                    // Stays -1, and is shown as "-1", when the LUN is not a snapshot or the sum
                    // throws.
                    long totalTrespass = -1;

                    if(isSnapLU)
                    {
                        try
                        {
                            totalTrespass = wSnapLU.getSumofExplicitTrespasses();
                        }
                        catch(Exception e)
                        {
                            logger.exception(e);
                        }
                    }
                    //add the tres pass into table model if available as integer
                    tresPass = new Long(totalTrespass).toString();
                    trespassAct = tresPass;
                    if(isParticipatinginActive)
                    {
                        // Each value starts at -1 and keeps it if its read fails. All the reads
                        // share one try, so a failure part way leaves the earlier reads set and
                        // the later ones at -1.
                        long hostBlocksReadSPA = -1;
                        long hostBlocksReadSPB = -1;
                        long hostBlocksWrittenSPA = -1;
                        long hostBlocksWrittenSPB = -1;
                        long implicitTrespasses   = -1;
                        long currentOwner = -1;
                        JEV_SPSubsystem[] hClpPort = null;
                        String bundleStr = bundle.getString("LUNPROPERTY_STR_UNAVAILABLE");

                        if(isSnapLU)
                        {
                            try
                            {
                                if(isSnapLU)
                                {
                                    hostBlocksReadSPA        = wSnapLU.HostBlocksReadSPA();
                                    hostBlocksReadSPB        = wSnapLU.HostBlocksReadSPB();
                                    hostBlocksWrittenSPA     = wSnapLU.HostBlocksWrittenSPA();
                                    hostBlocksWrittenSPB     = wSnapLU.HostBlocksWrittenSPB();
                                    implicitTrespasses       = wSnapLU.getSumofImplicitTrespasses();
                                    hClpPort = wSnapLU.EV_HasParentSubsystem(null);
                                    currentOwner = wSnapLU.CurrentOwner();
                                }
                            }
                            catch(Exception e)
                            {
                                logger.exception(e);
                            }
                        }


                        long statisticsStartTimeInSec = 0;

                        // Only the first parent subsystem supplies the logging start time; a time
                        // of 0 or less, or a failed read, leaves the unavailable text in
                        // bundleStr.
                        if(hClpPort != null && hClpPort[0] != null)
                        {
                           try
                           {
                               statisticsStartTimeInSec  = (long)((JEV_Subsystem)hClpPort[0]).StatsLoggingStartTime();
                           }
                           catch(Exception e)
                           {
                               logger.exception(e);
                           }
                        }
                        if (statisticsStartTimeInSec > 0)
                        {
                            //Time object to convert seconds to java.util.calendar
                            JNfxTime timeObj = new JNfxTime();

                            //Returns java.util.Calendar Object
                            Calendar statisticsStartcal = timeObj.getCalendarFromTime(statisticsStartTimeInSec);
                            // Formats as a medium date with a short time in the default locale.
                            bundleStr                   = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                                                  DateFormat.SHORT).format(statisticsStartcal.getTime());

                        }



                        //COMPLETE_OPTIMAL_READ and COMPLETE_OPTIMAL_WRITE have different values depending
                        //on currentOwner
                        if (currentOwner == 1)
                        {
                            // An owner value of 1 is read as SPA, so the SPA counters count as
                            // optimal and SPB as non-optimal. Any other value, including -1 after
                            // a failed read, takes the SPB branch: owner 2 with SPA reads 10 and
                            // SPB reads 40 shows optimal 40 and non-optimal 10.
                            tresPassActivePath = bundle.getString("LUN_CURRENT_OWNER_SPA");
                            completeOptimalRead       = new Long(hostBlocksReadSPA).toString();
                            completeNonOptimalRead    = new Long(hostBlocksReadSPB).toString();
                            completeOptimalWrite      = new Long(hostBlocksWrittenSPA).toString();
                            completeNonOptimalWrite   = new Long(hostBlocksWrittenSPB).toString();
                        }
                        else
                        {
                            tresPassActivePath = bundle.getString("LUN_CURRENT_OWNER_SPB");
                            completeOptimalRead       = new Long(hostBlocksReadSPB).toString();
                            completeNonOptimalRead    = new Long(hostBlocksReadSPA).toString();
                            completeOptimalWrite      = new Long(hostBlocksWrittenSPB).toString();
                            completeNonOptimalWrite   = new Long(hostBlocksWrittenSPA).toString();
                        }

                        // The redirector reassignment row shows the summed implicit trespasses.
                        overallRedirectorReassign = new Long(implicitTrespasses).toString();
                        statisticsStartTimeSec    = bundleStr;

                        // Stored so that a later pass with no elapsed time can show the same
                        // active values.
                        statisticsLoggingStartTime  = statisticsStartTimeSec;
                        optimalPath                 = tresPassActivePath;
                        totalOptimalRead            = completeOptimalRead;
                        totalNonOptimalRead         = completeNonOptimalRead;
                        totalOptimalWrite           = completeOptimalWrite;
                        totalNonOptimalWrite        = completeNonOptimalWrite;
                        redirectorReassignment      = overallRedirectorReassign;
                    }
                }
            }
            else if (false == _bQuestionMarkDisplayed)
            {
                // Reached when the time did not advance but a rate pass has run since the last
                // question-mark pass. The previous strings are shown again and the flag stays
                // false, so repeated polls with no new timestamp keep showing them.
                readReqThroughput = strPrevReadThroughput;
                writeReqThroughput = strPrevWriteThroughput;
                readBandWidth = strPrevReadBandWidth;
                writeBandWidth = strPrevWriteBandWidth;
                utilization = strPrevUtilization;
                // The cached trespass and active strings are copied for 6.26.0 and later, but they
                // reach the table only through the 6.30.0 writes below.
                if (true == versionManager.IsCimomAtLeastVersion((objectLun), "6.26.0"))
                {
                    trespassAct = tresPass;
                    if(isParticipatinginActive)
                    {
                        tresPassActivePath        = optimalPath;
                        completeOptimalRead       = totalOptimalRead;
                        completeNonOptimalRead    = totalNonOptimalRead;
                        completeOptimalWrite      = totalOptimalWrite;
                        completeNonOptimalWrite   = totalNonOptimalWrite;
                        overallRedirectorReassign = redirectorReassignment;
                        statisticsStartTimeSec    = statisticsLoggingStartTime;
                    }
                }
                _bQuestionMarkDisplayed = false;
            }
            else
            {
                // Reached before any rate pass (the flag starts true) or right after a
                // question-mark pass. The question-mark text fills the rows and the flag goes
                // true, so the cached path stays closed until a rate pass clears it.
                String strQuestion = bundle.getString("QUESTIONMARK");
                writeReqThroughput = readBandWidth = writeBandWidth = utilization = readReqThroughput = strQuestion;
                // determine the array version
                if (true == versionManager.IsCimomAtLeastVersion((objectLun), "6.26.0"))
                {
                    // tres pass field add
                    trespassAct = bundle.getString("QUESTIONMARK");

                    if(isParticipatinginActive)
                    {
                        tresPassActivePath        = bundle.getString("QUESTIONMARK");
                        completeOptimalRead       = bundle.getString("QUESTIONMARK");
                        completeNonOptimalRead    = bundle.getString("QUESTIONMARK");
                        completeOptimalWrite      = bundle.getString("QUESTIONMARK");
                        completeNonOptimalWrite   = bundle.getString("QUESTIONMARK");
                        statisticsStartTimeSec    = bundle.getString("QUESTIONMARK");
                    }
                }
                _bQuestionMarkDisplayed = true;
            }
        }

        // Update table model
        // Read IO/s
        tableModel.updateCell(0, 1, readReqThroughput);
        // Write IO/s
        tableModel.updateCell(1, 1, writeReqThroughput);
        // Read BW (MB/s)
        tableModel.updateCell(2, 1, readBandWidth);
        // Write BW (MB/s)
        tableModel.updateCell(3, 1, writeBandWidth);
        // Utilization
        tableModel.updateCell(4, 1, utilization);

        // Rows 0 to 4 always get a value. From index 5 on, writes depend on version and active
        // participation, and the active block writes seven consecutive rows right after the
        // trespass row.
        int nextUpdateCellRow = 5;
        if (true == versionManager.IsCimomAtLeastVersion((objectLun), "6.30.0"))
        {
            // Autotrespass Count
            tableModel.updateCell(nextUpdateCellRow, 1, trespassAct);
            nextUpdateCellRow++;
            if(isParticipatinginActive)
            {
                tableModel.updateCell(nextUpdateCellRow, 1, tresPassActivePath);
                tableModel.updateCell(nextUpdateCellRow+1, 1, completeOptimalRead);
                tableModel.updateCell(nextUpdateCellRow+2, 1, completeNonOptimalRead);
                tableModel.updateCell(nextUpdateCellRow+3, 1, completeOptimalWrite);
                tableModel.updateCell(nextUpdateCellRow+4, 1, completeNonOptimalWrite);
                tableModel.updateCell(nextUpdateCellRow+5, 1, overallRedirectorReassign);
                tableModel.updateCell(nextUpdateCellRow+6, 1, statisticsStartTimeSec);
            }
        }
    }

    /**
     * Utilization is the busy share of the tick change since the previous call: stored idle 1000
     * and busy 200, with current idle 1300 and busy 300, give 100 busy of 400 ticks, so 25.00. It
     * returns 0 when the wrapper is missing or fails (both sums -1) or when no ticks passed.
     */
    private double _calculateUtilization() throws NaviAPIException
    {
        double dUtil = 0;
        long iIdleTicks        = -1;
        long iBusyTicks        = -1;

        if(isSnapLU)
        {
            try
            {
                if(isSnapLU)
                {
                    iIdleTicks           = wSnapLU.getSumofIdleTicks();
                    iBusyTicks           = wSnapLU.getSumofBusyTicks();
                }
            }
            catch(Exception e)
            {
                logger.exception(e);
                iIdleTicks = iBusyTicks = -1;
            }
        }

        // If either sum is -1, the baseline update is skipped, so the next good call measures from
        // the last good sample.
        if (-1 != iIdleTicks && -1 != iBusyTicks)
        {
            long iCurrIdleTicks, iCurrBusyTicks;
            iCurrIdleTicks = iIdleTicks - iPrevIdleTicks;
            iCurrBusyTicks = iBusyTicks - iPrevBusyTicks;
            iPrevIdleTicks = iIdleTicks;
            iPrevBusyTicks = iBusyTicks;
            // Guards the division when no ticks passed, leaving the result at 0.
            if ((iCurrIdleTicks + iCurrBusyTicks) > 0)
            {
                dUtil = 100.0 * iCurrBusyTicks / (iCurrBusyTicks + iCurrIdleTicks);
            }
        }
        return dUtil;
    }

    /**
     * Takes the LUN's first parent subsystem and that subsystem's SPs, and reads the logging flag
     * of the SP whose DeviceSuffix equals the LUN's CurrentOwner. For example, owner 1 and an SP
     * with suffix 1 and logging on gives true for a snapshot LUN whatever PercentRebuilt is; a
     * non-snapshot LUN also needs PercentRebuilt at 100.
     */
    private boolean _isStatsListDataAvailable() throws NaviAPIException
    {
        // retrieve the last known state of the statistics logging.
        boolean bStatisticsLoggingEnabled = false;
        INaviObject subsystems[] = CIMAPI.NaviValuesToNaviObjects(objectLun.associators("EV_HasParentSubsystem", "", new String[0]));

        if (null != subsystems && subsystems.length > 0)
        {
            INaviObject sub = subsystems[0];
            if (null != sub)
            {
                INaviObject naviEquals[] = CIMAPI.NaviValuesToNaviObjects(sub.associators("EV_HasSP", "", new String[]{
                                                                                            "DeviceSuffix",
                                                                                            "IsStatisticsLoggingEnabled"
                                                                                                                    }));
                if (null != naviEquals)
                {
                    //Get the current owner of the LUN
                    int iCurrentOwner = -1;
                    // Stays -1 if CurrentOwner is missing, and then no SP matches unless its
                    // suffix is also -1.
                    INaviValue storVal  = LunUtility.getPropertyValue(objectLun, "CurrentOwner");
                    if (null != storVal)
                    {
                        iCurrentOwner = storVal.getAsInt();
                    }

                    // Get the property, DeviceSuffix of the SP Array
                    for (int i = 0; i < naviEquals.length; i++)
                    {
                        INaviObject nObject = naviEquals[i];
                        if (null != nObject)
                        {
                            storVal = LunUtility.getPropertyValue(nObject, "DeviceSuffix");
                            // Get the SP which matches the current owner
                            if (null != storVal && iCurrentOwner == storVal.getAsInt())
                            {
                                storVal = LunUtility.getPropertyValue(nObject, "IsStatisticsLoggingEnabled");
                                if (null != storVal)
                                {
                                    // Got it. Store it and break
                                    bStatisticsLoggingEnabled = storVal.getAsBool();
                                    // Stops at the first matching SP that reports the flag; a
                                    // match without the flag lets the search go on.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Defaults to 0 when the property is missing, which counts as not fully bound.
        int iPercentRebuilt = 0;
        INaviValue storVal  = LunUtility.getPropertyValue(objectLun, "PercentRebuilt");
        if (null != storVal)
        {
            iPercentRebuilt = storVal.getAsInt();
        }
        // The stats items are available only if the statistics logging is enabled and the LUN
        // is fully bound or is a snapshot LUN.
        if((true == bStatisticsLoggingEnabled) && ((100 == iPercentRebuilt) || (true == isSnapLU)))
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }

    /**
     * Ignored until a populate pass has succeeded, so an update that comes before the tab was
     * first shown does no work.
     */
    public void update()
    {
        if(true == bInitialized)
        {
              populateControls();
        }
    }
    public void onClose()
    {
    }


    // Returns true if an initiator of the server is set to active failover mode.
    protected boolean isActiveSupported(JEV_SPSubsystem[] hClpPort, JEV_Server evServer)
    {
        // Starts false and becomes true only on a match; an exception caught in either branch
        // leaves it false or sets it false.
        boolean    isActiveSupported = false;
        JEV_SPSubsystem wClpPort = null;

        // The CIMOM version of the server's instance picks the path. On 6.29.0 and later,
        // AutoTrespassMode is read from the server's host initiator list. Older arrays walk the
        // target map entries of each SP's virtual array feature and ask the matching HBA for its
        // initiator options.
        if(versionManager.IsCimomAtLeastVersion((evServer.getInstanceName()), "6.29.0"))
        {
            String autoTrespass = "AutoTrespassMode";
            String[] autoTrespassArr = new String[1];
            autoTrespassArr[0] = autoTrespass;

            //STEP 1: We ask for the get function need autotrespass mode
            JEV_TargetMapEntry[] tme = evServer.EV_HasHostInitiatorList(autoTrespassArr);

            if(tme != null)
            {
                try
                {
                    // The loop condition stops at the first initiator whose converted mode equals
                    // ACTIVE_FAILOVERMODE.
                    for (int nMap = 0; nMap< tme.length && isActiveSupported == false; nMap++)
                    {
                        int bootMode;

                        bootMode = tme[nMap].AutoTrespassMode();
                        int modeNumber =  InitiatorHelper.getClientModeFromFlareMode(bootMode);
                        if(modeNumber == ACTIVE_FAILOVERMODE)
                        {
                           isActiveSupported = true;
                        }
                    }
                }
                catch(Exception e)
                {
                    logger.exception("Exception occured in SnapshotMountPointPropertiesStatisticsPage:isActiveSupported()", e);
                }
            }
        }
        else
        {
            if(hClpPort.length > 0)
            {
                for(int nIndex = 0; nIndex < hClpPort.length; nIndex++)
                {
                    wClpPort = hClpPort[nIndex];
                    INaviObject naviObject = wClpPort.getNaviObject();

                    subSystemMgr = SubsystemFeatureCacheManager.getInstance();
                    INaviObject naviVArrayFeatureObj = subSystemMgr.getSubsystemFeatureByName(naviObject,"EV_VirtualArrayFeature");
                    String[] TMEproperty = new String[]{"spPortID","IsDefined",
                           "HBAPortWWN","TargetWWN"};
                    // The target map entries carry the SP port ID that GetInitiatorOptions needs
                    // later.
                    INaviValue[] arrMEP = naviVArrayFeatureObj.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", TMEproperty);

                    INaviObject[] target = CIMAPI.NaviValuesToNaviObjects(arrMEP);
                    INaviObject targetMapEntry = target[0];
                    boolean determine = false;

                    for(int nMap = 0; nMap < target.length; nMap++)
                    {
                        determine = false;
                        // _determineTME keeps only entries whose HBA port matches the server by
                        // host name or IP address.
                        determine = _determineTME(target[nMap], evServer.getNaviObject());

                        if(determine == true)
                        {
                            //2.1 Get the HBAPort
                            targetMapEntry = target[nMap];
                            INaviValue[] arrHP = targetMapEntry.associators("EV_HasHostInitiatorPort",
                                                                            "EV_HBAPort",
                                                                            new String[]{"HostName",
                                                                                         "IPAddress",
                                                                                         "HostID",
                                                                                         "HBAModelDescription",
                                                                                         "DeviceDriverName",
                                                                                         "VendorDescription"});
                            try
                            {
                                //2.3 Get the HBA object
                                INaviObject hbaObj = arrHP[0].getAsObject();

                                    // The SPPortID of the matching entry is passed to
                                    // GetInitiatorOptions.
                                    int portId = targetMapEntry.getPropertyByName("SPPortID").getValue().getAsInt();
                                    ParamArrayList plist = new ParamArrayList();
                                    // Defaults with mode 0, used when the call fails or returns no
                                    // initiatorOptions output, so the mode check below still runs.
                                    InitiatorOptionsWrapper asOut = new InitiatorOptionsWrapper(false, 0, false);

                                    try
                                    {
                                        hbaObj.executeMethod("GetInitiatorOptions",
                                           new Param[] { new Param( "spPortID",  portId ),
                                           new Param( "initiatorOptions", new Value[] {}, "array") },plist);

                                        // Output parameters are matched by name ignoring case, and
                                        // the first initiatorOptions array is parsed.
                                        for (int i=0; i<plist.size(); ++i)
                                        {
                                            INaviActualParameter p = (INaviActualParameter)plist.get(i);
                                            if (p.getName().compareToIgnoreCase("initiatorOptions") == 0)
                                            {
                                                INaviValue[] aValues = p.getValue().getAsArray();
                                                asOut = new InitiatorOptionsWrapper(aValues);
                                                break;
                                            }
                                        }

                                    }
                                    catch (Exception e1)
                                    {
                                        isActiveSupported = false;
                                    }
                                    int asBootTime = asOut.getAutoTrespassMode();
                                    int modeNumer  =  InitiatorHelper.getClientModeFromFlareMode (asBootTime);

                                    // Active mode counts only when isNaviExpressEnabled is false
                                    // for the subsystem; the break leaves the target-map loop for
                                    // this SP only.
                                    if(modeNumer == ACTIVE_FAILOVERMODE && !TopLevelObjectManager.isNaviExpressEnabled(naviObject))
                                    {
                                        isActiveSupported = true;
                                        break;
                                    }
                            }
                            catch(Exception e)
                            {
                                  isActiveSupported = false;
                            }
                        }
                    }
                }
            }
        }
        return isActiveSupported;
    }


    /**
    Determine the TME from Host perspective.

    @param tme The target map entry to examine.
    @param serverObj The server to check against.
    @return TRUE if it matches the server.
    */

    private boolean _determineTME(INaviObject tme, INaviObject serverObj)
    {
        // Uses the first HBA port associated with the entry; a missing port or property throws,
        // and the result is false.
        JEV_Server wFxServer = null;
        boolean    isTMEfrmHost = false;

        if(tme != null)
        {
            INaviValue[]arrTProperties = tme.associators("EV_HasHostInitiatorPort",
                                                         "EV_HBAPort",new String[] {
                                                     "HostName",
                                                     "IPAddress"
                                                                                                            });
            try
            {
                INaviObject temp = arrTProperties[0].getAsObject();

                String tmeHostName   = temp.getPropertyByName("HostName").getValue().getAsString();
                String tmeIpaddr     = temp.getPropertyByName("IPAddress").getValue().getAsString();
                wFxServer = JEV_ServerFactory.Create(serverObj);

                try
                {
                    //HostName
                    if( (tmeHostName.compareToIgnoreCase(wFxServer.HostName())) == 0 )
                    {
                        // A host-name or an IP-address match, ignoring case, is enough on its own;
                        // "HOST1" matches "host1" even if the addresses differ.
                        isTMEfrmHost = true;
                    }
                    //Check on the Ipaddress
                    if( (tmeIpaddr.compareToIgnoreCase(wFxServer.IPAddress())) == 0 )
                    {
                        isTMEfrmHost = true;
                    }
                }
                catch(Exception e)
                {
                    isTMEfrmHost = false;
                }
            }
            catch(Exception e)
            {
                isTMEfrmHost = false;
            }
        }
        return isTMEfrmHost;
    }

    /**
     * The page is read-only, so the dialog's apply, cancel, ok, custom-button and refresh
     * callbacks do nothing here; the Refresh button uses its own handler, not this callback.
     */
    public void apply()
    {
    }

    public void cancel()
    {
    }

    public void customButton( String buttonName )
    {
    }

    public void ok()
    {
    }
    public void refresh()
    {
    }
    public void setTabbedDialog(FxTabbedDialogView dialog) {
    }
}
