/*
 * Shows a read-only Swing table of I/O statistics for one ALU. Throughput and bandwidth are rates
 * worked out from the difference between two snapshots of the counters. Trespass counts are added
 * when the management server reports at least 6.26.0, and per-SP optimal/non-optimal block totals
 * are added when a connected host also uses the active failover mode. The constructor builds the
 * fixed table rows; setObject finds the owning SP and the ALU instance, stores baseline counters
 * and registers a network observer. onSetActive, update() and the observer callback then call
 * _populateControls, which compares fresh counters with the stored previous ones and writes the
 * results into the rows. Until setObject has found an owner SP, the tab shows the unavailable
 * text, and update calls do nothing until one populate has run with statistics logging enabled.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Also acts as an INaviObserver: the network observer registered in _registerObserver calls back
 * into update(INaviObject, INaviObject, CIMObserverProperty), which refreshes the same table as
 * onSetActive.
 */
public class ALUPropertiesStatisticsTab extends JPanel implements INaviObserver {
    JNfxResourceManager _rscMgr = null;
    JNfxVersionManager _versionManager = null;
    boolean _engineeringMode = false;
    JNfxTable jTableStatistics = new JNfxTable();
    /**
     * Set only after _populateControls has run with statistics logging enabled; both update
     * methods check it, so background refreshes cannot start before the tab has been populated
     * once.
     */
    private boolean _bInitialized = false;
    /**
     * Holds two columns, label and value. Row indices are fixed by the order of addRow calls in
     * _initializeControls and must match the updateCell indices in _populateControls.
     */
    protected JNfxTableModel _tableModel = null;

    /**
     * ALU instance found from the owner SP's server location; used only to register the change
     * observer. The counters themselves are read from _ALUWrapper.
     */
    private INaviObject _ALUObject = null;
    private INaviObject _LUObject = null;
    private INaviObject _objectSubsystem = null;
    /**
     * Storage processor whose DeviceSuffix equals the LU's CurrentOwner. It supplies
     * IsStatisticsLoggingEnabled and the suffix used to find the owner server; it stays null until
     * setObject finds it.
     */
    private INaviObject _ownerSPObj = null;
    /**
     * Wraps the ALU object passed to setObject and is the only source of the timestamp, block
     * counters and histograms used for the rate calculations.
     */
    private MappedRAIDALUWrapper _ALUWrapper = null;

    /**
     * Starts true, so a refresh whose timestamp has not advanced shows question marks until one
     * real sample has been computed. After that, such refreshes show the cached strings instead.
     */
    private boolean _bQuestionMarkDisplayed = true;
    /**
     * Decided once in _initializeControls. It controls both whether rows 5 to 11 exist and whether
     * _populateControls fills them, so it must not change after construction.
     */
    private boolean _isParticipatinginActive = false;

    /**
     * Timestamp of the last sample used for a rate. Each rate is a counter delta divided by (new
     * timestamp minus this value).
     */
    private double _iPrevTimeStamp = 0;

    /**
     * Baselines for the 32-bit wrapping deltas computed in _delta. They are replaced by the new
     * reading each time a rate is computed.
     */
    private long _iPrevBlocksRead = 0;
    private long _iPrevBlocksWritten = 0;
    private long _iPrevNumberOfReads = 0;
    private long _iPrevNumberOfWrites = 0;
    /**
     * Eleven histogram buckets each. setObject replaces these arrays with the wrapper's arrays,
     * and _calThroughput walks the old array's length, so the new array must be at least as long.
     */
    private int[] _iPrevWriteHistogramValues = new int[11];
    private int[] _iPrevReadHistogramValues = new int[11];

    /**
     * Hold bucket index 10 of the baseline histograms; that bucket is also included in the
     * throughput sum.
     */
    private int _iPrevWriteHistogramOverflow = 0;
    private int _iPrevReadHistogramOverflow = 0;

    /**
     * Last formatted rate strings. They are shown again when a refresh finds no elapsed time, so
     * the values do not blank out between samples.
     */
    private String _strPrevReadThroughput = "";
    private String _strPrevWriteThroughput = "";
    private String _strPrevReadBandWidth = "";
    private String _strPrevWriteBandWidth = "";

    /**
     * Cached display strings for the trespass and active-failover rows, reused in the same way as
     * the rate strings when the timestamp has not moved.
     */
    private String _strTrespass = "";
    private String _OptimalPath = "";
    private String _totalOptimalRead = "";
    private String _totalNonOptimalRead = "";
    private String _totalOptimalWrite = "";
    private String _totalNonOptimalWrite = "";
    private String _redirectorReassignment = "";
    private String _statisticsLoggingStartTime = "";

    /**
     * Client-side failover mode value that _isActiveSupported compares against the result of
     * InitiatorHelper.getClientModeFromFlareMode to decide whether a host uses the active mode.
     */
    public final static int ACTIVE_FAILOVERMODE = 4;

    ALUPropertyDialog _objParent = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border2;


    /**
     * Only stores the LU and subsystem and builds the table. The ALU, the owner SP and the
     * baseline counters are set later by setObject. Any exception during setup is handed to
     * MappedRAIDUtility.handleException rather than thrown, so a partly built tab can still be
     * returned.
     */
    public ALUPropertiesStatisticsTab(ALUPropertyDialog objParenmt,
                                      INaviObject luObject, INaviObject objSubsystem) {

        _objParent = objParenmt;
        _LUObject = luObject;
        _objectSubsystem = objSubsystem;

        try {
            // Layout has to exist before _initializeControls adds rows to the table that jbInit
            // placed in the panel.
            jbInit();
            _initializeControls();
        } catch (Exception e) {
            MappedRAIDUtility.handleException(e, "ALUPropertiesGeneralTab.ALUPropertiesGeneralTab()");
        }
    }

    /**
     * Places the statistics table in the center of an inner panel with a 5-pixel empty border, and
     * the panel in the center of this tab.
     */
    private void jbInit() throws Exception {
        border2 = BorderFactory.createEmptyBorder(5,5,5,5);
        this.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout3);
        jPanel2.setBorder(border2);
        this.setToolTipText("");
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTableStatistics.getComp(), BorderLayout.CENTER);
    }

    /**
     * Adds the table rows in a fixed order. Rows 0 to 3 are always added; row 4 (trespass) only
     * when the LU's cimom is at least 6.26.0; rows 5 to 11 only when, in addition, a connected
     * host supports the active mode. For example, an older cimom gives 4 rows, and a newer cimom
     * with an active host gives 12.
     */
    private void _initializeControls() {

        _rscMgr = new JNfxResourceManager("MappedRAID");
        _versionManager = JNfxVersionManager.getInstance();
        _tableModel = new JNfxTableModel();
        // Two header columns, matching the label/value pairs added below.
        _tableModel.setHeader(2);

        jTableStatistics.setReadOnly();
        jTableStatistics.setModel(_tableModel);
        jTableStatistics.setColWidth(0, 250);
        jTableStatistics.setColWidth(1, 90);

        _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_LIST_READ_THROUGHPUT"), "0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_LIST_WRITE_THROUGHPUT"), "0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_LIST_READ_BW"), "0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_LIST_WRITE_BW"), "0.00"});

        // Chain LU to its servers; a null at any step leaves arrEVServer null, and the active
        // check is skipped.
        JEV_LU evLU = null;
        if (_LUObject != null) {
            evLU = JEV_LUFactory.Create(_LUObject);
        }

        JEV_Server arrEVServer[] = null;
        if (evLU != null) {
            arrEVServer = evLU.EV_HasEVServer(null);
        }
        // Only the first element is checked for null. The loop below stops at the first server
        // that supports the active mode, so one such host is enough to add the extra rows.
        if (arrEVServer != null && arrEVServer[0] != null) {

            for (int i = 0; i < arrEVServer.length; i++) {
                if (_isActiveSupported(_objectSubsystem, arrEVServer[i].getNaviObject()) == true) {
                    _isParticipatinginActive = true;
                    break;
                }
            }
        }

        // Must use the same version test as _populateControls, or the updateCell calls would
        // address rows that do not exist.
        if (_versionManager.IsCimomAtLeastVersion(_LUObject, "6.26.0") == true) {
            _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_TRESPASS"), "0"});
            if (_isParticipatinginActive) {
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_OPTIMAL_PATH"), _rscMgr.getString("MAPPED_RAID_NA")});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_OPITMAL_READ"), "0"});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_NONOPTIMAL_READ"), "0"});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_OPTIMAL_WRITE"), "0"});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_NONOPTIMAL_WRITE"), "0"});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_REDIRECTOR_REASSIGNMENT"), _rscMgr.getString("MAPPED_RAID_NA")});
                _tableModel.addRow(new String[]{_rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_STATISTICS_LOGGING_START_TIME"), _rscMgr.getString("MAPPED_RAID_NA")});
            }
        }
        // Help is registered last, after the resource manager used for the help id has been
        // created.
        _registerHelp();
    }

    /**
     * Attaches the statistics help page to this panel. If the help singleton is missing or the
     * resource string is empty, it logs an error and registers nothing.
     */
    private void _registerHelp() {
        String strHelpId = _rscMgr.getString("MAPPED_RAID_HELP_STATISTICS_PAGE");
        JNfxHelp omHelp = JNfxHelp.getInstance();
        if ((null == omHelp) || (0 == strHelpId.length())) {
            JNfxLog.ERROR("Could not initialize help", "ALUPropertiesHostsTab.registerHelp");
        } else {
            omHelp.registerComponent(this, strHelpId);
        }
    }

    /**
     * Builds one string per row, then writes them all into the table at the end. With logging off,
     * every row gets the unavailable text. With logging on, a positive elapsed time computes fresh
     * values. A zero or negative elapsed time reuses the cached strings, or shows question marks
     * if there is nothing cached yet.
     */
    private void _populateControls() {

        String strReadThroughputCounter = "";
        String strWriteThroughputCounter = "";
        String strReadBandwidthCounter = "";
        String strWriteBandwidthCounter = "";
        String strTrespassCounter = "";
        String strReassignmentCounter = "";
        String strStartTimeCounter = "";
        String strTotalOptimalReadCounter = "";
        String strTotalNonOptimalReadCounter = "";
        String strTotalOptimalWriteCounter = "";
        String strTotalNonOptimalWriteCounter = "";
        String strCurrentOptimalPathCounter = "";

        // A failed lookup, including a null _ownerSPObj before setObject, counts as disabled, so
        // this branch also covers a tab that has no object yet.
        if (false == _isStatisticsLoggingEnabled()) {
            strReadThroughputCounter = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_UNAVAILABLE");
            strWriteThroughputCounter = strReadThroughputCounter;
            strReadBandwidthCounter = strReadThroughputCounter;
            strWriteBandwidthCounter = strReadThroughputCounter;
            strTrespassCounter = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_UNAVAILABLE");
            strReassignmentCounter = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_UNAVAILABLE");
            strTotalNonOptimalWriteCounter = strReadThroughputCounter;
            strTotalOptimalWriteCounter = strReadThroughputCounter;
            strTotalNonOptimalReadCounter = strReadThroughputCounter;
            strTotalOptimalReadCounter = strReadThroughputCounter;
            strCurrentOptimalPathCounter = strReadThroughputCounter;
            strStartTimeCounter = strReadThroughputCounter;
        } else {
            // Every rate below is divided by the elapsed time, so computing only when it is
            // positive prevents a division by zero and negative rates.
            long nTDelta = 0;
            double nIoRate = (double) 0;
            double nBandwidth = (double) 0;

            DecimalFormat rateFormat = new DecimalFormat("0.00");

            // The previous timestamp is replaced only inside the positive branch. A refresh with
            // no time change therefore keeps the old baseline for the next real sample.
            double iNewTimeStamp = _ALUWrapper.getTimeStamp();
            double iElapsedTime = iNewTimeStamp - _iPrevTimeStamp;

            if (iElapsedTime > 0) {
                _iPrevTimeStamp = iNewTimeStamp;
                // Read throughput is the sum of all bucket deltas divided by the elapsed time. For
                // example, bucket deltas adding up to 500 over an elapsed 10 give 50.00. The new
                // histogram then becomes the baseline.
                int[] currentReadHistogramValues = _ALUWrapper.getReadHistogramValues();
                nIoRate = _calThroughput(_iPrevReadHistogramValues, currentReadHistogramValues, iElapsedTime);
                _iPrevReadHistogramValues = currentReadHistogramValues;
                strReadThroughputCounter = rateFormat.format(nIoRate);

                int[] currentWriteHistogramValues = _ALUWrapper.getWriteHistogramValues();
                nIoRate = _calThroughput(_iPrevWriteHistogramValues, currentWriteHistogramValues, iElapsedTime);
                _iPrevWriteHistogramValues = currentWriteHistogramValues;
                strWriteThroughputCounter = rateFormat.format(nIoRate);

                // Bandwidth multiplies the block delta by 0.512, which is 512-byte blocks divided
                // by 1000. For example, 2000 blocks read over an elapsed 10 gives 0.512 * 2000 /
                // 10 = 102.4, shown as "102.40".
                long lCurrentBlocksRead = _ALUWrapper.getBlocksRead();
                nTDelta = _delta(_iPrevBlocksRead, lCurrentBlocksRead);
                _iPrevBlocksRead = lCurrentBlocksRead;
                // Scale 512 for units
                nBandwidth = 0.512 * nTDelta / iElapsedTime;
                strReadBandwidthCounter = rateFormat.format(nBandwidth);

                long lCurrentBlocksWritten = _ALUWrapper.getBlocksWritten();
                nTDelta = _delta(_iPrevBlocksWritten, lCurrentBlocksWritten);
                _iPrevBlocksWritten = lCurrentBlocksWritten;
                // Scale 512 for units
                nBandwidth = 0.512 * nTDelta / iElapsedTime;
                strWriteBandwidthCounter = rateFormat.format(nBandwidth);

                // Caches the formatted rates so later refreshes with no elapsed time can show them
                // again.
                _strPrevReadThroughput = strReadThroughputCounter;
                _strPrevWriteThroughput = strWriteThroughputCounter;
                _strPrevReadBandWidth = strReadBandwidthCounter;
                _strPrevWriteBandWidth = strWriteBandwidthCounter;

                // Marks that real values now exist, so a following zero-elapsed refresh reuses
                // them instead of showing question marks.
                _bQuestionMarkDisplayed = false;

                if (_versionManager.IsCimomAtLeastVersion(_LUObject, "6.26.0") == true) {

                    // A separate NaviALU_ALU accessor for the wrapped object is needed for the
                    // trespass and per-SP counters, which the wrapper does not supply here.
                    JNaviALU_ALU aluObject = JNaviALU_ALUFactory.Create(_ALUWrapper.getObject());

                    // populate trespass count
                    if (aluObject != null) {
                        try {
                            // The trespass row shows the explicit trespass count. If reading it
                            // fails, the row is left as an empty string and that empty value is
                            // also cached below.
                            long lTrespassCounter = aluObject.ExplicitTrespasses();
                            strTrespassCounter = new Long(lTrespassCounter).toString();
                        } catch (Exception ex) {
                            JNfxLog.ERROR("Failed to get tresspass counters", "ALUPropertiesStatisticsTab");
                        }
                    }

                    if (_isParticipatinginActive && (aluObject != null)) {
                        // Refreshes all properties so the per-SP host block counters and owner
                        // read below reflect the current sample.
                        aluObject.refreshProperties(null);

                        // Stays as the unavailable text unless the subsystem reports a positive
                        // statistics logging start time.
                        String strHistoryStartTimeFormatted = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_UNAVAILABLE");
                        try {
                            long iHostBlocksReadA = aluObject.HostBlocksReadSPA();
                            long iHostBlocksReadB = aluObject.HostBlocksReadSPB();
                            long iHostBlocksWrittenA = aluObject.HostBlocksWrittenSPA();
                            long iHostBlocksWrittenB = aluObject.HostBlocksWrittenSPB();
                            long lReassignment = aluObject.ImplicitTrespasses();

                            // The subsystem's logging start time is cast to long and formatted as
                            // an ISO date and time only when it is greater than zero.
                            JEV_Subsystem evSubsystem = JEV_SubsystemFactory.Create(_objectSubsystem);
                            long lStartTime = 0;
                            if (evSubsystem != null) {
                                lStartTime = (long) evSubsystem.StatsLoggingStartTime();
                            }

                            if (lStartTime > 0) {

                                new JNfxTime();
                                strHistoryStartTimeFormatted = JNfxTime.getISODateTimeString(lStartTime, true, false);
                            }

                            // The owning SP's counters are the optimal path and the other SP's are
                            // non-optimal. Owner 0 maps to SP A; any other owner value maps to SP
                            // B. For example, owner 1 with reads A=300 and B=900 shows optimal 900
                            // and non-optimal 300.
                            long currentOwner = aluObject.CurrentOwner();
                            long lOptimalRead;
                            long lNonOptimalRead;
                            long lOptimalWrite;
                            long lNonOptimalWrite;

                            if (currentOwner == 0) {
                                strCurrentOptimalPathCounter = _rscMgr.getString("MAPPED_RAID_SP_A");
                                lOptimalRead = iHostBlocksReadA;
                                lNonOptimalRead = iHostBlocksReadB;
                                lOptimalWrite = iHostBlocksWrittenA;
                                lNonOptimalWrite = iHostBlocksWrittenB;
                            } else {
                                strCurrentOptimalPathCounter = _rscMgr.getString("MAPPED_RAID_SP_B");
                                lOptimalRead = iHostBlocksReadB;
                                lNonOptimalRead = iHostBlocksReadA;
                                lOptimalWrite = iHostBlocksWrittenB;
                                lNonOptimalWrite = iHostBlocksWrittenA;
                            }

                            // fill the fields
                            strTotalOptimalReadCounter = new Long(lOptimalRead).toString();
                            strTotalNonOptimalReadCounter = new Long(lNonOptimalRead).toString();
                            strTotalOptimalWriteCounter = new Long(lOptimalWrite).toString();
                            strTotalNonOptimalWriteCounter = new Long(lNonOptimalWrite).toString();
                            strReassignmentCounter = new Long(lReassignment).toString();
                            strStartTimeCounter = strHistoryStartTimeFormatted;

                        } catch (Exception ex) {
                            JNfxLog.ERROR("Failed to get Active/Active counters", "ALUPropertiesStatisticsTab");
                        }

                        // Cached even when the try block above failed partway, so fields not
                        // reached keep the empty strings they started with.
                        _OptimalPath = strCurrentOptimalPathCounter;
                        _totalOptimalRead = strTotalOptimalReadCounter;
                        _totalNonOptimalRead = strTotalNonOptimalReadCounter;
                        _totalOptimalWrite = strTotalOptimalWriteCounter;
                        _totalNonOptimalWrite = strTotalNonOptimalWriteCounter;
                        _redirectorReassignment = strReassignmentCounter;
                        _statisticsLoggingStartTime = strStartTimeCounter;
                    }
                    // The trespass string is cached whenever the 6.26.0 branch ran, whether or not
                    // the active-mode counters were read.
                    _strTrespass = strTrespassCounter;
                }
            } else {
                // Reached when the timestamp did not advance. Once a sample has been shown, the
                // previous strings are displayed again and the flag stays false.
                if (false == _bQuestionMarkDisplayed) {
                    strReadThroughputCounter = _strPrevReadThroughput;
                    strWriteThroughputCounter = _strPrevWriteThroughput;
                    strReadBandwidthCounter = _strPrevReadBandWidth;
                    strWriteBandwidthCounter = _strPrevWriteBandWidth;
                    if (_versionManager.IsCimomAtLeastVersion(_LUObject, "6.26.0") == true) {
                        strTrespassCounter = _strTrespass;
                        if (_isParticipatinginActive) {
                            strCurrentOptimalPathCounter = _OptimalPath;
                            strTotalOptimalReadCounter = _totalOptimalRead;
                            strTotalNonOptimalReadCounter = _totalNonOptimalRead;
                            strTotalOptimalWriteCounter = _totalOptimalWrite;
                            strTotalNonOptimalWriteCounter = _totalNonOptimalWrite;
                            strReassignmentCounter = _redirectorReassignment;
                            strStartTimeCounter = _statisticsLoggingStartTime;
                        }
                    }
                    _bQuestionMarkDisplayed = false;
                } else {
                    // No sample has been computed yet, so every row that exists gets the question
                    // mark text. The flag stays true until the first positive elapsed time.
                    strReadThroughputCounter = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_QUESTIONMARK");
                    strWriteThroughputCounter = strReadThroughputCounter;
                    strReadBandwidthCounter = strReadThroughputCounter;
                    strWriteBandwidthCounter = strReadThroughputCounter;
                    if (_versionManager.IsCimomAtLeastVersion(_LUObject, "6.26.0") == true) {
                        strTrespassCounter = _rscMgr.getString("MAPPED_RAID_ALUSTATSTAB_QUESTIONMARK");
                        if (_isParticipatinginActive) {
                            strTotalNonOptimalWriteCounter = strReadThroughputCounter;
                            strTotalOptimalWriteCounter = strReadThroughputCounter;
                            strTotalNonOptimalReadCounter = strReadThroughputCounter;
                            strTotalOptimalReadCounter = strReadThroughputCounter;
                            strCurrentOptimalPathCounter = strReadThroughputCounter;
                            strReassignmentCounter = strReadThroughputCounter;
                            strStartTimeCounter = strReadThroughputCounter;
                        }
                    }
                    _bQuestionMarkDisplayed = true;
                }
            }
            // Set in every logging-enabled branch, including the question mark one, so observer
            // updates start after the first populate with logging on.
            _bInitialized = true;
        }

        // Row indices must follow the addRow order in _initializeControls: 0 to 3 for the rates, 4
        // for trespass, and 5 to 11 for the active-mode rows.
        _tableModel.updateCell(0, 1, strReadThroughputCounter);
        _tableModel.updateCell(1, 1, strWriteThroughputCounter);
        _tableModel.updateCell(2, 1, strReadBandwidthCounter);
        _tableModel.updateCell(3, 1, strWriteBandwidthCounter);
        if (_versionManager.IsCimomAtLeastVersion(_LUObject, "6.26.0") == true) {
            _tableModel.updateCell(4, 1, strTrespassCounter);
            if (_isParticipatinginActive) {
                _tableModel.updateCell(5, 1, strCurrentOptimalPathCounter);
                _tableModel.updateCell(6, 1, strTotalOptimalReadCounter);
                _tableModel.updateCell(7, 1, strTotalNonOptimalReadCounter);
                _tableModel.updateCell(8, 1, strTotalOptimalWriteCounter);
                _tableModel.updateCell(9, 1, strTotalNonOptimalWriteCounter);
                _tableModel.updateCell(10, 1, strReassignmentCounter);
                _tableModel.updateCell(11, 1, strStartTimeCounter);
            }
        }
    }

    /**
     * Reads the owner SP's IsStatisticsLoggingEnabled property as a boolean. Any failure, such as
     * no owner SP yet or a missing property, returns false.
     */
    private boolean _isStatisticsLoggingEnabled() {
        boolean isLoggingEnabled = false;
        try {
            INaviProperty logProp = _ownerSPObj.getPropertyByName("IsStatisticsLoggingEnabled");
            INaviValue val = logProp.getValue();
            isLoggingEnabled = val.getAsBool();
        } catch (Exception e) {
        }
        return isLoggingEnabled;
    }

    public void setEngineeringMode(boolean bEngineeringMode) {
        _engineeringMode = bEngineeringMode;
    }

    /**
     * Must be called before the tab is shown. It refreshes the LU's CurrentOwner, which
     * _getOwnerSP needs to pick the SP. It then finds that SP and the ALU instance, wraps the
     * given ALU object and records baseline counters. If any step throws, the rest is skipped
     * silently, and the baselines and observer may be left unset.
     */
    public void setObject(INaviObject objLU, INaviObject objALU, INaviObject objSubsystem) {
        _LUObject = objLU;
        _LUObject.refreshProperties(new String[]{"CurrentOwner"});
        _objectSubsystem = objSubsystem;

        try {
            // Must run before _getALUfromOwnerSP, because the owner server lookup there reads
            // DeviceSuffix from _ownerSPObj.
            _ownerSPObj = _getOwnerSP(_LUObject);
            _ALUObject = _getALUfromOwnerSP(_LUObject);
            _ALUWrapper = new MappedRAIDALUWrapper(objALU);

            // The timestamp and counter baselines read here make the first deltas and the first
            // elapsed time cover only the change since this call.
            _iPrevTimeStamp = _ALUWrapper.getTimeStamp();
            _iPrevNumberOfReads = _ALUWrapper.getNumberOfReads();
            _iPrevNumberOfWrites = _ALUWrapper.getNumberOfWrites();

            _iPrevBlocksRead = _ALUWrapper.getBlocksRead();
            _iPrevBlocksWritten = _ALUWrapper.getBlocksWritten();

            _iPrevWriteHistogramValues = _ALUWrapper.getWriteHistogramValues();
            _iPrevReadHistogramValues = _ALUWrapper.getReadHistogramValues();

            // Bucket 10 is stored separately from the arrays; the histograms need at least 11
            // entries here or the access throws.
            _iPrevWriteHistogramOverflow = _iPrevWriteHistogramValues[10];
            _iPrevReadHistogramOverflow = _iPrevReadHistogramValues[10];

            // Registered last, so the observer's callbacks only arrive after the baselines above
            // exist.
            _registerObserver();
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the NaviALU_ALU instance on the owner server's cimom, using the LU's WWN as the
     * ALUID key. It does so only when the ObjectType property equals 267 and LUType equals 2. In
     * every other case, including a failed lookup, it returns null.
     */
    private INaviObject _getALUfromOwnerSP(INaviObject objLU) {
        INaviObject retALUObj = null;
        try {
            INaviObject objALU = null;

            //creating the cimReference value
            objLU.refreshProperties(new String[]{"ObjectType", "LUType", "WWN", "ALUID"});
            if (MappedRAIDUtility.getProperty((CIMObject) objLU, "ObjectType", -1) == 267 &&
                    MappedRAIDUtility.getProperty((CIMObject) objLU, "LUType", 9) == 2) {

                // An empty location results when no cimom in the LU's cluster matches the owner
                // server's IP address; the instance name is still built with it.
                String strCimom = _getOwnerServerLocation(objLU);
                String strWWN = MappedRAIDUtility.getProperty((CIMObject) objLU, "WWN");
                Value value1 = new Value(strWWN);
                INaviProperty naviProp1 = new Property("ALUID", value1, true);
                INaviProperty arrProps[] = new INaviProperty[1];
                arrProps[0] = naviProp1;

                CIMInstanceName cName = new CIMInstanceName(strCimom,
                        "NaviALU_ALU", arrProps);

                // The returned value is converted to an object only when it is non-null; otherwise
                // null is returned.
                INaviValue aObj = CIMAPI.getInstance().getInstance(cName, null);

                if (aObj != null) {
                    objALU = aObj.getAsObject();

                }
            }
            retALUObj = objALU;
        } catch (Exception ex) {
            MappedRAIDUtility.handleException(ex, "ALUPropertiesStatisticsTab.getALUFromLU");
        }
        return retALUObj;
    }

    /**
     * Returns the secure URL of the first cimom in the LU's cluster whose host string equals the
     * owner server's IPAddress exactly, compared case-sensitively. It returns an empty string when
     * there is no owner server, no cimoms or no match.
     */
    private String _getOwnerServerLocation(INaviObject objLU) {
        String strName = "";
        try {
            if (objLU != null) {
                INaviObject objOwnerServer = _getOwnerServer();
                if (objOwnerServer != null) {
                    String strIPAddress = objOwnerServer.getPropertyByName("IPAddress").getValue().getAsString();
                    ICimom[] arrCimoms = objLU.getInstanceName().getCimomCluster().getAllCimoms();

                    int nCimomsCount = 0;
                    if (arrCimoms != null) {
                        nCimomsCount = arrCimoms.length;
                    }

                    // Stops at the first match, so a repeated host in the cluster resolves to its
                    // earliest entry.
                    if (nCimomsCount > 0) {
                        // For each item in the array
                        for (int i = 0; i < nCimomsCount; i++) {
                            // Get the cimom name
                            String strHost = arrCimoms[i].getHost();
                            // Compare that to the target name
                            if (0 == strHost.compareTo(strIPAddress)) {
                                // Get the cimom server location
                                strName = arrCimoms[i].getSecureURLasString();
                                break;
                            }

                        }
                    }
                }
            }
        } catch (Exception ex) {
            MappedRAIDUtility.handleException(ex, "ALUPropertiesStatisticsTab._getOwnerServerLocation");
        }
        return strName;
    }

    /**
     * Asks the subsystem's GetEVServer method for the server that matches the owner SP's
     * DeviceSuffix. It returns null when the call yields nothing or any step throws, for example
     * before _ownerSPObj is set.
     */
    private INaviObject _getOwnerServer() {
        INaviObject objServer = null;
        try {
            INaviProperty prop = _ownerSPObj.getPropertyByName("DeviceSuffix");
            INaviValue val = prop.getValue();
            int nDeviceSuffix = val.getAsInt();
            Param param = new Param("DeviceSuffix", nDeviceSuffix);
            INaviActualParameter[] params = new INaviActualParameter[1];
            params[0] = param;

            ParamArrayList list = new ParamArrayList();
            INaviValue retVal = _objectSubsystem.executeMethod("GetEVServer",
                    params, list);

            if (retVal != null) {
                objServer = retVal.getAsObject();
            }
        } catch (Exception ex) {
            return null;
        }

        return objServer;
    }

    /**
     * Follows LU to its first parent subsystem, then lists that subsystem's SPs with DeviceSuffix
     * and IsStatisticsLoggingEnabled. It returns the first SP whose suffix equals the LU's
     * CurrentOwner, read as unsigned values. It returns null if nothing matches or anything
     * throws.
     */
    private INaviObject _getOwnerSP(INaviObject objLu) {
        INaviObject retSP = null;
        try {
            // Only the first associated subsystem is used; any others are ignored.
            INaviObject[] objSubsystem = CIMAPI.NaviValuesToNaviObjects(
                    objLu.associators("EV_HasParentSubsystem", "",new String[0]));

            if ((null != objSubsystem) && (objSubsystem.length > 0)) {
                INaviObject objCurrentSubsystem = objSubsystem[0];
                if (null != objCurrentSubsystem) {
                    // IsStatisticsLoggingEnabled is requested here so that
                    // _isStatisticsLoggingEnabled can read it from the returned SP later.
                    INaviObject[] objSPList = CIMAPI.NaviValuesToNaviObjects(objCurrentSubsystem.associators("EV_HasSP",
                            "", new String[]{"DeviceSuffix", "IsStatisticsLoggingEnabled"}));

                    if (null != objSPList) {
                        // Depends on the CurrentOwner refresh done in setObject just before this
                        // call.
                        INaviValue valCurrentOwner = objLu.getPropertyByName("CurrentOwner").getValue();
                        long lCurrentOwner = valCurrentOwner.getAsUInt();

                        for (int i = 0; i < objSPList.length; i++) {
                            INaviObject objSP = objSPList[i];
                            if (null != objSP) {
                                INaviValue val = objSP.getPropertyByName("DeviceSuffix").getValue();
                                long lDeviceSuffix = val.getAsUInt();
                                // the SP whose device suffix matches the LU's current owner
                                if (lCurrentOwner == lDeviceSuffix) {
                                    retSP = objSP;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return null;
        }

        return retSP;
    }

    public void onClose() {
    }

    /**
     * Periodic refresh entry point; it does nothing until _populateControls has completed once
     * with logging enabled.
     */
    public void update() {
        if (true == _bInitialized) {
            _populateControls();
        }
    }

    /**
     * Shows a wait cursor while the statistics are read synchronously, then restores the default
     * cursor. This is the call that first sets _bInitialized.
     */
    public void onSetActive() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _populateControls();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Refreshes the ALU counter properties and registers this tab as a type-1 property observer on
     * them. A false result or an API error is logged, and nothing is retried.
     */
    private void _registerObserver() {
        try {
            INaviValue value = null;

            _ALUObject.refreshProperties(new String[]{
                    "BlocksRead", "BlockWritten", "NumberOfReads", "NumberOfWrites",
                    "TimeStamp"});

            INaviProperty[] props = new INaviProperty[]{
                    _ALUObject.getPropertyByName("BlocksRead"),
                    _ALUObject.getPropertyByName("BlockWritten"),
                    _ALUObject.getPropertyByName("NumberOfReads"),
                    _ALUObject.getPropertyByName("NumberOfWrites"),
                    _ALUObject.getPropertyByName("TimeStamp"),
            };

            CIMObserverProperty cimObs = null;

            // Type 1 here matches the type check in the update callback, which ignores all other
            // observer types.
            cimObs = new CIMObserverProperty(1,
                    props, "", this);

            value = _ALUObject.registerNetworkObserver(cimObs);

            try {
                if (!(value.getAsBool())) {
                    value = null;
                    JNfxLog.ERROR("Change Observer registration failure", "ALUPropertiesStatisticsTab._registerObserver");
                }
            } catch (NaviAPIException e) {
                value = null;
                MappedRAIDUtility.handleException(e, "ALUPropertiesStatisticsTab._registerObserver");
            }
        } catch (Exception e) {
            MappedRAIDUtility.handleException(e, "ALUPropertiesStatisticsTab._registerObserver");
        }
    }

    /**
     * Callback from the registered observer. It ignores a null managed object and any type other
     * than 1, and repopulates only after initialization. Exceptions are handled without being
     * rethrown.
     */
    public void update(INaviObject objMgd, INaviObject objSource, CIMObserverProperty objObsProp) {
        try {
            if (objMgd == null) {
            } else if (objObsProp.getType() != 1) {
            } else if (true == _bInitialized) {
                _populateControls();
            }

        } catch (Exception ex) {
            MappedRAIDUtility.handleException(ex, "ALUPropertiesHostsTab::update()");
        }
    }

    // 32 bit delta
    private static long _delta(long oldVal, long newVal) {
        // Treats counters as unsigned 32-bit values that wrap. For example, from old 0xFFFFFFF0 to
        // new 0x10 the result is 32 rather than a negative number. Histogram ints that have gone
        // negative give the same answer: from -16 to 16 is also 32.
        return (newVal - oldVal) & 0xFFFFFFFFL;
    }

    /**
     * Sums the wrapped delta of every bucket, from index 0 to the old array's length, and divides
     * by the elapsed time. The caller guarantees the elapsed time is positive.
     */
    private double _calThroughput(int[] oldIoHistRb, int[] newIoHistRb, double _dTdelta) {
        long sumTotal = 0;
        long iRawValue = 0;

        for (int i = 0; i < oldIoHistRb.length; i++) {
            iRawValue = _delta(oldIoHistRb[i],
                    newIoHistRb[i]);
            sumTotal = sumTotal + iRawValue;
        }

        return sumTotal / _dTdelta;

    }

    /**
     * Decides whether the host behind serverObject uses the active failover mode. On a server
     * cimom of 6.29.0 or later, it checks that host's initiator entries directly. Otherwise it
     * finds target map entries on the subsystem's virtual array feature that belong to the host
     * and queries each one's initiator options. In both paths the mode must map to
     * ACTIVE_FAILOVERMODE and NaviExpress must not be enabled.
     */
    private boolean _isActiveSupported(INaviObject objectSubsystem, INaviObject serverObject) {
        boolean isArrayCapableOfActive = false;
        if (_versionManager.IsCimomAtLeastVersion(serverObject.getInstanceName(),
                "6.29.0")) {
            JEV_Server evs = JEV_ServerFactory.Create(serverObject);
            JEV_TargetMapEntry tme[] = evs.EV_HasHostInitiatorList(new String[]{"AutoTrespassMode"});
            if (tme != null) {
                try {
                    for (int i = 0; i < tme.length; i++) {
                        // The NaviExpress check here is made on the server object, while the older
                        // path below makes it on the subsystem.
                        if (InitiatorHelper.getClientModeFromFlareMode(tme[i].AutoTrespassMode()) == ACTIVE_FAILOVERMODE
                                && TopLevelObjectManager.isNaviExpressEnabled(serverObject) == false) {
                            isArrayCapableOfActive = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    MappedRAIDUtility.handleException(ex, "_isActiveSupported");
                }
            }
        } else {

            if (objectSubsystem != null) {
                SubsystemFeatureCacheManager subsystemFeatureCacheManager = SubsystemFeatureCacheManager.getInstance();
                // The feature object's associators call is not guarded for null, so a missing
                // feature throws out of this method to the caller.
                INaviObject evVirtualArrayFeatureObject = subsystemFeatureCacheManager.getSubsystemFeatureByName(objectSubsystem, "EV_VirtualArrayFeature");

                INaviObject[] tmeObjects = CIMAPI.NaviValuesToNaviObjects(evVirtualArrayFeatureObject.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", new String[]{"spPortID", "IsDefined", "HBAPortWWN", "TargetWWN"}));
                INaviObject tmeObject = null;

                boolean isTmeFound = false;

                // The loop does not stop at a match. A later matching entry whose query throws
                // resets the result to false, while a later entry whose mode is not active leaves
                // an earlier true unchanged.
                for (int i = 0; i < tmeObjects.length; i++) {
                    isTmeFound = _determineTME(tmeObjects[i], serverObject);
                    if (isTmeFound == true) {
                        tmeObject = tmeObjects[i];

                        INaviValue valuesProp[] = tmeObject.associators("EV_HasHostInitiatorPort", "EV_HBAPort", new String[]{"HostName", "IPAddress", "HostID", "HBAModelDescription", "DeviceDriverName",
                                "VendorDescription"});

                        INaviObject initiatorObject = null;
                        int spPortID = -1;
                        try {
                            // Uses the first HBA port associated with the entry. SPPortID is then
                            // read from the entry itself and passed to the initiator query.
                            initiatorObject = valuesProp[0].getAsObject();
                            INaviProperty prop = tmeObject.getPropertyByName("SPPortID");
                            INaviValue val = prop.getValue();
                            spPortID = val.getAsInt();

                            ParamArrayList outputs = new ParamArrayList();
                            InitiatorOptionsWrapper initiatorOptions = new InitiatorOptionsWrapper(false, 0, false);

                            try {
                                Param spPortParam = new Param("spPortID", spPortID);
                                Value arrValues[] = new Value[0];
                                Param output = new Param("initiatorOptions", arrValues, "array");
                                // GetInitiatorOptions fills the outputs list. The loop below takes
                                // the first output named initiatorOptions, ignoring case, and
                                // wraps its array.
                                initiatorObject.executeMethod("GetInitiatorOptions", new Param[]{spPortParam, output}, outputs);
                                INaviActualParameter opParam = null;
                                INaviValue opValue = null;
                                INaviValue[] cimArrValue = null;
                                for (int j = 0; j < outputs.size(); j++) {
                                    opParam = (INaviActualParameter) outputs.get(j);
                                    if (opParam.getName().compareToIgnoreCase("initiatorOptions") == 0) {
                                        opValue = opParam.getValue();
                                        cimArrValue = opValue.getAsArray();

                                        initiatorOptions = new InitiatorOptionsWrapper(cimArrValue);
                                        break;
                                    }

                                }
                            } catch (Exception ex) {
                                // If the query fails, the default wrapper built above, with false,
                                // 0 and false, stays in place, and the mode check below still runs
                                // on it.
                                isArrayCapableOfActive = false;

                            }



                            TopLevelObjectManager.getInstance();

                            if (InitiatorHelper.getClientModeFromFlareMode(initiatorOptions.getAutoTrespassMode()) == ACTIVE_FAILOVERMODE) {
                                if (TopLevelObjectManager.isNaviExpressEnabled(objectSubsystem) == false) {
                                    isArrayCapableOfActive = true;
                                }
                            }
                        } catch (Exception ex) {
                            // Any failure reading the port or its SPPortID makes this entry's
                            // result false.
                            isArrayCapableOfActive = false;
                        }
                    }

                }
            }
        }
        return isArrayCapableOfActive;
    }

    /**
     * Reports whether a target map entry's first HBA port belongs to the given server. A
     * case-insensitive match on either host name or IP address is enough. A null entry, a missing
     * port or any failed property read gives false.
     */
    private boolean _determineTME(INaviObject tmeObj, INaviObject serverObj) {
        boolean isTMEFound = false;
        if (tmeObj != null) {
            INaviValue valuesProp[] = tmeObj.associators("EV_HasHostInitiatorPort", "EV_HBAPort",
                    new String[]{"HostName", "IPAddress"});

            INaviObject initiatorObject = null;
            try {
                initiatorObject = valuesProp[0].getAsObject();

                INaviProperty prop = initiatorObject.getPropertyByName("HostName");
                INaviValue val = prop.getValue();
                String hostName = val.getAsString();

                prop = initiatorObject.getPropertyByName("IPAddress");
                val = prop.getValue();
                String ipAddress = val.getAsString();


                JEV_Server evServer = JEV_ServerFactory.Create(serverObj);
                try {

                    // Both comparisons run, so the IP address can match even when the host names
                    // differ.
                    if (hostName.compareToIgnoreCase(evServer.HostName()) == 0) {
                        isTMEFound = true;
                    }

                    if (ipAddress.compareToIgnoreCase(evServer.IPAddress()) == 0) {
                        isTMEFound = true;
                    }

                } catch (Exception ex) {
                    isTMEFound = false;
                }

            } catch (Exception ex) {
                isTMEFound = false;
            }
        }
        return isTMEFound;
    }
}
