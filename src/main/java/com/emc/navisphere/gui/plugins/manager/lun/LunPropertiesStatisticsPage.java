/*
 * Builds and refreshes a read-only two-column table of performance figures for one LUN in the LUN
 * properties dialog. The constructor lays out the table and Refresh button and seeds the rows; the
 * active-path rows are added later by a background worker, depending on the servers' failover
 * settings and the CIMOM version. A refresh re-reads counters from the storage system off the
 * event thread, then _populateStatsList turns the difference between current and stored counters
 * into per-second rates, bandwidth and utilization and writes them into fixed row positions.
 * Previous counters, the poll timestamp, tick baselines and the last shown strings live in fields
 * shared across refreshes, so each result depends on the sample before it, and setLun re-seeds
 * those baselines. DLU and Thin LUN objects supply their counters through wrapper sums instead of
 * the LUN's own properties.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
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
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * This class is responsible for populating
 * the Statistics Page in the LUN Properties dialog.
 *
 */

public class LunPropertiesStatisticsPage extends JPanel
{
    /**
     * Holds the statistics rows; its model is _tableModel, and the cells are written by row index,
     * so the order in which rows are added decides which value lands where.
     */
    JNfxTable jTableStatistics = new JNfxTable();
    protected JNfxResourceManager _rscMgr = null;
    JNfxVersionManager _versionManager = null;
    private IFxCoreLogger _logger = null;
    private boolean _engineeringMode = false;

    /**
     * Object the statistics are read from; it is dereferenced in almost every method without a
     * null check, except in _initializeControls and its worker.
     */
    protected INaviObject _objectLun = null;
    private JEV_ThinLU _wThinLun = null;
    private JEV_DLU _wDLU = null;
    /**
     * Becomes true after the first successful _populateControls; until then update() does nothing
     * and onSetActive performs an initial property refresh.
     */
    private boolean _bInitialized = false;
    private boolean _isThin = false;
    private boolean _isDLU = false;
    /**
     * Starts true, so the first refresh with no elapsed performance time shows question marks
     * instead of empty cached strings.
     */
    private boolean _bQuestionMarkDisplayed = true;
    protected JNfxTableModel _tableModel = null;
    /**
     * Client failover mode value compared against InitiatorHelper.getClientModeFromFlareMode
     * results when deciding whether a server uses active mode.
     */
    private static final int _ACTIVE_FAILOVERMODE = 4;

    private LunPropertyDialog _objParent = null;
    /**
     * Timestamp of the last sample used for rates; 0 means no sample yet, so any positive
     * timestamp gives a positive interval.
     */
    private long _iPrevPollTime = 0;
    private long _iPrevReadThroughput = 0;
    private long _iPrevWriteThroughput = 0;
    private long _iPrevReadBandWidth = 0;
    private long _iPrevWriteBandWidth = 0;
    /**
     * Per-disk tick baselines kept in parallel with the disk array returned by the EV_HasDisk
     * association; entry i is meant to belong to disk i.
     */
    private ArrayList _listPrevIdleTicks = new ArrayList();
    private ArrayList _listPrevBusyTicks = new ArrayList();
    private long _iPrevIdleTicks = 0;
    private long _iPrevBusyTicks = 0;
    /**
     * Disk count of the stored tick baselines; a different count on a later call makes
     * _storePreviousDiskUtilIfRequired take a fresh baseline.
     */
    private int _iPrevNoofDisks = 0;
    /**
     * Last computed trespass and active-path strings, redisplayed when a refresh brings no newer
     * performance timestamp.
     */
    private String _tresPass = "";
    private String _OptimalPath = "";
    private String _totalOptimalRead = "";
    private String _totalNonOptimalRead = "";
    private String _totalOptimalWrite = "";
    private String _totalNonOptimalWrite = "";
    private String _redirectorReassignment = "";
    private String _statisticsLoggingStartTime = "";
    private SubsystemFeatureCacheManager _subSystemMgr = null;
    /**
     * Set by the worker started in _initializeControls when any server attached to the LUN is
     * found to use active mode; it controls both the extra rows and whether their values are
     * computed.
     */
    private boolean _isParticipatinginActive = false;
    /**
     * Last formatted rate strings, reused when the performance timestamp has not advanced since
     * the previous sample.
     */
    private String _strPrevReadThroughput = "";
    private String _strPrevWriteThroughput = "";
    private String _strPrevReadBandWidth = "";
    private String _strPrevWriteBandWidth = "";
    private String _strPrevUtilization = "";
    private String _strPrevStripeCrossing = "";

    protected JButton jButtonRefresh = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2;

    //  CLASS CONSTRUCTORS
    //

    /**
     * Creates the statistics page for the given dialog and LUN object.
    */
    public LunPropertiesStatisticsPage(LunPropertyDialog objParent, INaviObject objectLun)
    {
        // Any failure during construction is only logged, so the page can exist with a partly
        // built table or a null _tableModel.
        try
        {
            // Store the reference for future use
            _objectLun = objectLun;
            _objParent = objParent;

            // Initialize the dialog UI
            jbInit();
            // Must come after jbInit, because that method creates the _rscMgr and _versionManager
            // that the row setup uses.
            _initializeControls();
        }
        catch(Exception error)
        {
            // Log the error
            JNfxLog.ERROR("Exception occurred", "LunPropertiesStatisticsPage::LunPropertiesStatisticsPage()");
        }
    }

    /** Initialize from GUI Builder */
    void jbInit() throws Exception
    {
        // Get the Core logger to use
        _logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());

        // Create/Load the Resource Manager and the Version Manager.
        _rscMgr = new JNfxResourceManager("LunProperties");
        // Shared singleton used throughout for the CIMOM version checks that decide which rows
        // exist and which values are computed.
        _versionManager = JNfxVersionManager.getInstance();

        border2 = BorderFactory.createEmptyBorder(5,5,5,5);
        setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout9);

        jPanel2.setBorder(border2);
        setToolTipText("");

        this.add(jPanel2, BorderLayout.CENTER);
        // The table's component fills the center, and the Refresh button sits at the bottom left
        // through the nested panels 5 and 6.
        jPanel2.add(jTableStatistics.getComp(), BorderLayout.CENTER);

        this.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButtonRefresh, BorderLayout.WEST);
        jButtonRefresh.setText(_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_REFRESH"));
        String refresh = _rscMgr.getString("LUNPROPERTY_MNEMONIC_R");
        // Uses only the first character of the localized mnemonic string; an empty resource would
        // make charAt throw, which the constructor would catch and log.
        jButtonRefresh.setMnemonic(refresh.charAt(0));
        // The button delegates to jButtonRefresh_actionPerformed, which does the slow polling on a
        // background worker.
        jButtonRefresh.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
              jButtonRefresh_actionPerformed(e);
          }
        });
    }


    //  CLASS METHODS
    //

    /**
     * Initialize the controls on the page
     */
    private void _initializeControls()
    {
        // Check the type of underlying object.
        // It could be a DLU, Thin LUN or just a normal LU.
        if ((_objectLun != null) && (_objectLun.classIsA("EV_DLU")))
        {
            // Object is a DLU. Create the DLU wrapper object
            _wDLU = JEV_DLUFactory.Create(_objectLun);

            // Make sure the wrapper construction was successful
            if (_wDLU == null)
            {
                // Unable to continue
                return;
            }

            // Set the DLU flag
            _isDLU = true;
        }

        // Check the type of underlying object.
        // It could be a DLU, Thin LUN or just a normal LU.
        else if ((_objectLun != null) && (_objectLun.classIsA("EV_ThinLU")))
        {
            // Object is a Thin LUN. Create the ThinLUN wrapper object
            _wThinLun = JEV_ThinLUFactory.Create(_objectLun);

            // Make sure the wrapper construction was successful
            if (_wThinLun == null)
            {
                // Unable to continue
                return;
            }

            // Set the ThinLUN flag
            _isThin = true;
        }

        // Populate the initial table model
        _tableModel = new JNfxTableModel();
        // Two columns: label in column 0, value in column 1; every later updateCell writes column
        // 1.
        _tableModel.setHeader(2);
        jTableStatistics.setReadOnly();
        jTableStatistics.setModel(_tableModel);
        jTableStatistics.setColWidth(0, 250);
        jTableStatistics.setColWidth(1, 90);

        // These five rows are always indexes 0 to 4, the positions _populateStatsList writes read
        // and write throughput, read and write bandwidth, and utilization to.
        _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_READ_THROUGHPUT"),"0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_WRITE_THROUGHPUT"),"0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_READ_BW"),"0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_WRITE_BW"),"0.00"});
        _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_UTILIZATION"),"0.00"});

        // Do not add the stripe crossing for Thin LUNs or DLUs
        if ((!_isThin) && (!_isDLU))
            _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_STATSPAGE_LIST_STRIPE_CROSSING"),"0"});

        // block and check if the navi active participates in the associated subsystems
        class Worker extends FxCoreNamedRunnable
        {
            /**
             * Named runnable so the thread service can identify the work that checks active-mode
             * participation.
             */
            public Worker()
            {
               super("LunPropertiesStatisticspage::initializeControls");
            }
            /**
             * Runs off the event dispatch thread because it queries servers, subsystems and
             * initiators, which can be slow.
             */
            public void run()
            {
               JEV_LU wrapperObjectLun = null;
               if (_objectLun != null)
               wrapperObjectLun = JEV_LUFactory.Create(_objectLun);
               JEV_Server[] arrayServers = null;
               JEV_SPSubsystem[] arraySubsystems = null;
               if(wrapperObjectLun != null)
                {
                    arrayServers = wrapperObjectLun.EV_HasEVServer(null);
                    arraySubsystems = wrapperObjectLun.EV_HasParentSubsystem(null);
                }
              // With no servers or no parent subsystems the flag stays false and no active-path
              // rows are added.
              if ((null != arrayServers) && (arrayServers.length > 0))
              {
                    for (int index = 0;index < arrayServers.length; index++)
                    {
                        if ((null != arraySubsystems) && (arraySubsystems.length > 0))
                        {
                            // Each attached server is checked against all of the LUN's subsystems;
                            // the first server found in active mode ends the search.
                            if(_isActiveSupported(arraySubsystems,arrayServers[index]))
                            {
                                _isParticipatinginActive = true;
                                // The seven active-path rows are added only on CIMOM 6.26.0 or
                                // later, matching the condition _populateStatsList uses before
                                // writing those cells.
                                if (_versionManager.IsCimomAtLeastVersion(_objectLun, "6.26.0"))
                                {
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_OPTIMAL_PATH"),_rscMgr.getString("LUNPROPERTY_STR_NA")});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_OPITMAL_READ"),"0"});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_NONOPTIMAL_READ"),"0"});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_OPTIMAL_WRITE"),"0"});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_NONOPTIMAL_WRITE"),"0"});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_REDIRECTOR_REASSIGNMENT"),_rscMgr.getString("LUNPROPERTY_STR_NA")});
                                    _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_ACTIVE_STATISTICS_LOGGING_START_TIME"),_rscMgr.getString("LUNPROPERTY_STR_NA")});
                                }
                                // One active server is enough, so the rows are never added twice.
                                break;
                            }
                        }
                    }
              }
           }
        }
        // The worker runs asynchronously, so the active-path rows and _isParticipatinginActive may
        // appear after this method returns.
        IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        threadService.runOutSideEDT(new Worker());
        // The update code expects the trespass row at index extraRows+1, directly after the base
        // rows, with the active-path rows after it.
        if (_versionManager.IsCimomAtLeastVersion(_objectLun, "6.26.0"))
        {
            _tableModel.addRow(new String[]{_rscMgr.getString("LUNPROPERTY_STR_TRESPASS"),"0"});
        }
    }

    /**
     * Populate the data on all the controls
     */
    private void _populateControls()
    {
        // Population failures are only logged and _bInitialized stays false, so a later
        // onSetActive refreshes properties again.
        try
        {
            // Populate the statistics information
            _populateStatsList();

            // Mark the dialog box as being initialized
            _bInitialized = true;
        }

        // exception occurred
        catch (Exception objException)
        {
            // Log the error
            _logger.exception(objException);
        }
    }


    /**
     * Accept the command to put the dialog box into Engineering Mode
     */
    public void setEngineeringMode(boolean bEngMode)
    {
        // Stored only; no shown method reads _engineeringMode.
        _engineeringMode = bEngMode;
    }


    /**
     * Accept the new object to be managed by the dialog
     */
    public void setObject(INaviObject objectLun)
    {
        // Store the reference for future use
        _objectLun = objectLun;
    }


    /**
     * This method is the callback handler for the
     * Refresh button.
     *
     * @param e The event that invoked the handler.
     */
    protected void jButtonRefresh_actionPerformed(ActionEvent e)    
    {
        // doInBackground polls the storage system off the event thread, and done then writes the
        // table from the event thread, so the cells reflect the fresh counters.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                _refreshProperties();
                return null;
            }
            public void done()
            {
                _populateControls();
            }
        };
        // Each click starts a separate worker; nothing stops two refreshes from overlapping and
        // updating the shared previous-sample fields.
        worker.execute();
    }

    /**
     * refresh all properties.
     */
    private void _refreshProperties()
    {
        // Obtain the reference to the subsystem
        INaviObject objectSubsystem = LunUtility.getSubsystemforLun(_objectLun);
        // Runs outside the try, so a failure here reaches the caller, unlike the subsystem poll
        // and per-type refreshes below.
        _objectLun.refreshProperties(new String[] {"NumberOfReads", "NumberOfWrites", "NumberOfBlocksRead", "NumberOfBlocksWritten", "PerformanceTime", "LUNIdleTicks", "LUNBusyTicks"});
        try
        {

            // Poll the subsystem for performance data
            if (_versionManager.IsCimomAtLeastVersion(objectSubsystem, "6.28.0"))
                SubsystemInfo.performancePoll(objectSubsystem);
            else
                SubsystemInfo.pollSubsystem(objectSubsystem);
            
            // Check the sub-type of the object and refresh only
            // those properties of the requested object that are of
            // interest. For DLUs, refresh the needed DLU properties.
            if (_isDLU)
            {
                // Per-SP counters are fetched because the DLU wrapper sums or averages SPA and SPB
                // values when the statistics are computed.
                _wDLU.refreshProperties(new String[] {
                    "CurrentOwner",
                    "PerformanceTimestampSPA", "PerformanceTimestampSPB",
                    "HostBlocksReadSPA", "HostBlocksReadSPB",
                    "HostBlocksWrittenSPA", "HostBlocksWrittenSPB",
                    "HostReadRequestsSPA", "HostReadRequestsSPB",
                    "HostWriteRequestsSPA", "HostWriteRequestsSPB",
                    "BusyTicksSPA", "BusyTicksSPB", "IdleTicksSPA",
                    "IdleTicksSPB",
                   "ExplicitTrespasses_SPA", "ExplicitTrespasses_SPB" });
            }

            // For Thin LUNs, refresh the needed Thin LUN properties.
            else if (_isThin)
            {
                // Same property list as for DLUs, since the Thin LUN wrapper exposes the same SPA
                // and SPB summing accessors.
                _wThinLun.refreshProperties(new String[] {
                    "CurrentOwner",
                    "PerformanceTimestampSPA", "PerformanceTimestampSPB",
                    "HostBlocksReadSPA", "HostBlocksReadSPB",
                    "HostBlocksWrittenSPA", "HostBlocksWrittenSPB",
                    "HostReadRequestsSPA", "HostReadRequestsSPB",
                    "HostWriteRequestsSPA", "HostWriteRequestsSPB",
                    "BusyTicksSPA", "BusyTicksSPB", "IdleTicksSPA",
                    "IdleTicksSPB",
                   "ExplicitTrespasses_SPA", "ExplicitTrespasses_SPB" });
            }

            // It is neither a DLU nor a Thin LUN
            else
            {
                // Refresh all the needed properties for the object
                _objectLun.refreshProperties(new String[] {"NumberOfReads", "NumberOfWrites", "NumberOfBlocksRead", "NumberOfBlocksWritten", "PerformanceTime", "LUNIdleTicks", "LUNBusyTicks","ExplicitTrespasses", "HostBlocksReadSPA", "HostBlocksReadSPB", "HostBlocksWrittenSPA", "HostBlocksWrittenSPB","PercentRebuilt", "StripeCrossing"});
            }
        }
        catch (Exception e)
        {
            // Log the error
            JNfxLog.ERROR("Exception occurred", "LunPropertiesStatisticsPage::jButtonRefresh_actionPerformed()");
        }
    }

    /**
     * This is a callback method that notifies this page that it
     * has been made the active page and can initialize itself.
     */
    public void onSetActive()
    {
        // Put the dialog into the hour-glass cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // First time refresh of properties
        if (_bInitialized == false)
            _refreshProperties();

        // Populate the data on the controls
        // Populate all the controls clearing any existing data
        _populateControls();

        // Reset the cursor to the default
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Stores the current counters of the LUN as the previous sample
     * for the next statistics calculation.
     */
    public void setLun()
    {
        // Resetting the poll time to 0 makes the next _populateStatsList treat any positive
        // timestamp as elapsed time, so the counters stored here become the baseline for the next
        // rates.
        try
        {
            // Only the plain LUN counter properties are read here, even for DLU or Thin LUN
            // objects.
            _iPrevPollTime = 0;
            
            //Get the previous values of read throughput, 
            //write throughput,read BW and write BW
            INaviValue propertyValue = LunUtility.getPropertyValue(_objectLun, "NumberOfReads");
            // A missing property leaves the previous baseline in place instead of zeroing it.
            if(null != propertyValue)
            {
                _iPrevReadThroughput = propertyValue.getAsUInt();
            }
            propertyValue = LunUtility.getPropertyValue(_objectLun, "NumberOfWrites");
            if(null != propertyValue)
            {
                _iPrevWriteThroughput = propertyValue.getAsUInt();
            }
            
            propertyValue = LunUtility.getPropertyValue(_objectLun, "NumberOfBlocksRead");
            if(null != propertyValue)
            {
                _iPrevReadBandWidth = propertyValue.getAsUInt();
            }
            
            propertyValue = LunUtility.getPropertyValue(_objectLun, "NumberOfBlocksWritten");
            if(null != propertyValue)
            {
                _iPrevWriteBandWidth = propertyValue.getAsUInt();
            }

            // Disk tick baselines need an association query, so that part is handed to the thread
            // service instead of blocking the caller.
            class Worker extends FxCoreNamedRunnable
            {
                public Worker()
                {
                     super("LunpropertiesStatisticsPage::setLun");
                }
                public void run()
                {
                    try
                    {
                        //Store the IdleTicks and BusyTicks values of all
                        //the disks associated with the LUN.
                        //There can be more than 1 disk associated 
                        //with the LUN, so it will be stored in array.
                        String[] arrayNeededObjectProperties = {"IdleTicks", "BusyTicks"};
                        // Only IdleTicks and BusyTicks are requested for each associated disk, the
                        // two values the utilization baseline needs.
                        INaviObject[] arrayLunAssocModules = CIMAPI.NaviValuesToNaviObjects(_objectLun.associators("EV_HasDisk", "", arrayNeededObjectProperties));

                        //Store the Disk Utilization numbers if required.
                        _storePreviousDiskUtilIfRequired(arrayLunAssocModules);
                    }
                    catch(Exception objException)
                    {
                       _logger.exception(objException);
                    }
                }
            }
            // The counter baselines above are already stored when this returns; the disk baselines
            // arrive later from the worker.
            IFxThreadService threadService =  (IFxThreadService)FxServiceFactory.getService("ThreadService");
            threadService.runOutSideEDT(new Worker());
        }
        catch(Exception objException)
        {
            _logger.exception(objException);
        }
    }

    /**
     * Compare the number of disks in the previous sample of IdleTicks and Busyticks with
     * the number of disks retrieved for this poll. If the counts differ then
     * the first poll of disk statistics is done. Store the current sample. At
     * the next poll, this operation for storing the sample becomes a NOP.
     * @param arrayLunAssocDisks: disk objects associated with the current LUN
     */
    private void _storePreviousDiskUtilIfRequired(INaviObject [] arrayLunAssocDisks) throws NaviAPIException
    {
        // A null disk array leaves the existing baselines and disk count untouched.
        if(null != arrayLunAssocDisks)
        {
            int numOfDisk = arrayLunAssocDisks.length;
            // A baseline is taken only when the disk count changes; for example, with 3 disks
            // stored and 3 returned again, nothing is overwritten and the old baseline stays.
            if(numOfDisk != _iPrevNoofDisks)
            {
                _listPrevIdleTicks.clear();
                _listPrevBusyTicks.clear();
                for(int disk = 0; disk < numOfDisk; disk++)
                {
                    INaviObject objectDisk = arrayLunAssocDisks[disk];
                    if(null != objectDisk)
                    {
                        INaviValue propertyValue = LunUtility.getPropertyValue(objectDisk, "IdleTicks");
                        if(null != propertyValue)
                        {
                            // A disk whose property is missing adds no entry, so the lists can end
                            // up shorter than the disk array.
                            Long lIdleTicks = new Long(propertyValue.getAsUInt());
                            _listPrevIdleTicks.add(lIdleTicks);
                        }
                        propertyValue = LunUtility.getPropertyValue(objectDisk, "BusyTicks");
                        if(null != propertyValue)
                        {
                            Long lBusyTicks = new Long(propertyValue.getAsUInt());
                            _listPrevBusyTicks.add(lBusyTicks);
                        }
                    }

                }
                // Recording the count after filling the lists makes later calls with the same
                // number of disks a no-op.
                _iPrevNoofDisks = numOfDisk;
            }
        }
    }

    /**
     * Calculates the diak utilization for all associated disks. and returns the maximum
     * utlization value.
     * @return double: maximumUtilization.
     */
    private double _calculateDiskUtilization() throws NaviAPIException
    {
        //Get the objects associated to this Lun
        double maximumUtilization = 0;
        String []arrayNeededObjectProperties = {"IdleTicks", "BusyTicks"};
        // Disk ticks are fetched fresh each time; the LUN object itself is not refreshed here.
        INaviObject[] arrayLunAssocModules = CIMAPI.NaviValuesToNaviObjects(_objectLun.associators("EV_HasDisk", "", arrayNeededObjectProperties));
        if (null != arrayLunAssocModules)
        {
            // Poll the disk objects to get the RAID group level data
            _storePreviousDiskUtilIfRequired(arrayLunAssocModules);

            // Find the maximum utilization among all the disks and
            // report that as the utilization
            for(int disk = 0; disk < arrayLunAssocModules.length; disk++)
            {
                INaviObject objectDisk = arrayLunAssocModules[disk];
                if (null != objectDisk)
                {
                    // Reads each disk's current counters directly, without the null checks used
                    // when the baseline is taken.
                    long currentIdleTicks = objectDisk.getPropertyByName("IdleTicks").getValue().getAsUInt();
                    long currentBusyTicks = objectDisk.getPropertyByName("BusyTicks").getValue().getAsUInt();
                    // Relies on the baseline list having an entry at the same index as this disk.
                    long prevIdleTicks = ((Long)_listPrevIdleTicks.get(disk)).longValue();
                    long prevBusyTicks = ((Long)_listPrevBusyTicks.get(disk)).longValue();
                    // Example: baseline idle 1000 and busy 200, current idle 1800 and busy 400,
                    // give actual idle 800 and busy 200, so utilization is 100*200/1000 = 20.0.
                    long actualIdleTicks = currentIdleTicks - prevIdleTicks;
                    long actualBusyTicks = currentBusyTicks - prevBusyTicks;
                    prevIdleTicks = currentIdleTicks;
                    currentBusyTicks = currentBusyTicks;
                    double utilization = 0.0;
                    // A zero or negative total means no elapsed ticks, and utilization stays 0.0
                    // instead of dividing by zero.
                    if ((actualIdleTicks + actualBusyTicks) > 0)
                    {
                        utilization=(100.0 * (double)(actualBusyTicks))/((double)(actualBusyTicks+actualIdleTicks));
                    }
                    // The result is the busiest disk's percentage, not an average; disks at 20.0
                    // and 35.5 report 35.5.
                    if (utilization > maximumUtilization)
                    {
                        maximumUtilization = utilization;
                    }
                }
            }
        }
        // Returns 0 when no disks are associated.
        return maximumUtilization;
    }

    /**
     * Calculates the utilization of AClariion LUN.
     * @return double: utilization
     */
    private double _calculateUtilization() throws NaviAPIException
    {
        // The -1 values mark counters that could not be read; ticks read successfully are never
        // negative as unsigned values.
        double utilization = 0;
        long currentIdleTicks = -1;
        long currentBusyTicks = -1;

        //USE THE LUN IDLETICKS AND LUN BUSY TICKS
        if ((_isThin == false) && (_isDLU == false))
        {
            try
            {
                // Plain LUNs report their own LUN-level tick counters.
                currentIdleTicks = _objectLun.getPropertyByName("LUNIdleTicks").getValue().getAsUInt();

                currentBusyTicks = _objectLun.getPropertyByName("LUNBusyTicks").getValue().getAsUInt();
            }
            catch(Exception objException)
            {
                _logger.exception(objException);
            }
        }
        else
        {
            try
            {
                if (_isDLU)
                {
                    // DLUs and Thin LUNs take idle and busy ticks summed by their wrappers.
                    currentIdleTicks = _wDLU.getSumofIdleTicks();
                    currentBusyTicks = _wDLU.getSumofBusyTicks();
                }
                else
                {
                    currentIdleTicks = _wThinLun.getSumofIdleTicks();
                    currentBusyTicks = _wThinLun.getSumofBusyTicks();
                }
            }
            catch(Exception objException)
            {
                _logger.exception(objException);
            }
        }

        // If either read failed, 0 is returned and the stored tick baselines stay unchanged for
        // the next attempt.
        if (currentIdleTicks ==-1 || currentBusyTicks ==-1)
        {
            return utilization;
        }


        // Example: stored idle 5000 and busy 1000, current idle 5600 and busy 1400, give actual
        // idle 600 and busy 400, so utilization is 100*400/1000 = 40.0.
        long actualIdleTicks = currentIdleTicks - _iPrevIdleTicks;
        long actualBusyTicks = currentBusyTicks - _iPrevBusyTicks;
        // Current ticks become the baseline so the next call measures only the interval since this
        // one.
        _iPrevIdleTicks = currentIdleTicks;
        _iPrevBusyTicks = currentBusyTicks;
        // Guards the division; equal samples give a zero total and a utilization of 0.
        if ((actualIdleTicks + actualBusyTicks) > 0)
            utilization=(100.0 * (double)(actualBusyTicks))/((double)(actualBusyTicks+actualIdleTicks));


        return utilization;
    }

    /**
     * Populates the Statistics page of the Lun.
     */
    protected void _populateStatsList() throws NaviAPIException
    {
        // Each string defaults to empty, which is what a cell receives when no branch below
        // assigns it.
        String readThroughput = "";
        String writeThroughput = "";
        String readBandWidth = "";
        String writeBandWidth = "";
        String utilization = "";
        String stripeCrossing = "";
        String trespass = "";
        String optimalPath = "";
        String optimalRead = "";
        String nonOptimalRead = "";
        String optimalWrite = "";
        String nonOptimalWrite = "";
        String redirectorReassignment = "";
        String statisticsLoggingStartTime = "";

        // When logging is off on the owning SP, or a plain LUN is not fully rebuilt, every shown
        // value becomes the unavailable text and no baselines are touched.
        if (false == _isStatsListDataAvailable())
        {
            // Chained assignment gives all six base cells the same unavailable string.
            readThroughput =
            writeThroughput =
            readBandWidth =
            writeBandWidth =
            utilization =
            stripeCrossing =
            _rscMgr.getString("LUNPROPERTY_STR_UNAVAILABLE");
            trespass = _rscMgr.getString("LUNPROPERTY_STR_UNAVAILABLE");
String questionText = _rscMgr.getString("LUNPROPERTY_STR_UNAVAILABLE");
             // All seven active-path values share the unavailable text; they are written only if
             // the active rows exist.
             statisticsLoggingStartTime=optimalPath=optimalRead=nonOptimalRead=optimalWrite=nonOptimalWrite=redirectorReassignment=questionText;
        }
        else
        {
            long timeStamp = 0;
            long lReadThroughput = 0;
            String strReadThroughput = "";
            long lWriteThroughput = 0;
            String strWriteThroughput = "";
            String strReadBW = "";
            String strWriteBW = "";
            String strUtilization = "";
            long lReads = 0, lWrites = 0, lBlocksRead = 0, lBlocksWritten = 0;
            // Two decimal places are used for all rates and for the utilization value.
            DecimalFormat decimalFormater = new DecimalFormat("0.00");
            DecimalFormat percentageFormater = new DecimalFormat("0.00%");

            // Check if the underlying object is a DLU or Thin LUN object
            if ((_isDLU) || (_isThin))
            {
                try
                {
                    if (_isDLU)
                    {
                        // The wrapper averages the performance timestamps of the SPs, and the
                        // counters below are sums across them.
                        timeStamp = (long) _wDLU.getAvgofPerformanceTimestamp();
                        lReads = _wDLU.getSumofReads();
                        lWrites = _wDLU.getSumofWrites();
                        lBlocksRead = _wDLU.getSumofBlocksRead();
                        lBlocksWritten = _wDLU.getSumofBlocksWritten();
                    }
                    else
                    {
                        timeStamp = (long) _wThinLun.getAvgofPerformanceTimestamp();
                        lReads = _wThinLun.getSumofReads();
                        lWrites = _wThinLun.getSumofWrites();
                        lBlocksRead = _wThinLun.getSumofBlocksRead();
                        lBlocksWritten = _wThinLun.getSumofBlocksWritten();
                    }
                }
                catch(Exception objException)
                {
                    _logger.exception(objException);
                    // On failure all values fall to 0, so the timestamp difference is not positive
                    // and the cached or question-mark branch is taken.
                    timeStamp = lReads = lWrites = lBlocksRead = lBlocksWritten = 0;
                }
            }
            else
            {
                //get present TimeStamp
                timeStamp = (long) (_objectLun.getPropertyByName("PerformanceTime").getValue().getAsDouble());
                // Plain LUN counters come straight from the object's refreshed properties; these
                // calls are not wrapped in a try.
                lReads=_objectLun.getPropertyByName("NumberOfReads").getValue().getAsUInt();
                lWrites=_objectLun.getPropertyByName("NumberOfWrites").getValue().getAsUInt();
                lBlocksRead=_objectLun.getPropertyByName("NumberOfBlocksRead").getValue().getAsUInt();
                lBlocksWritten=_objectLun.getPropertyByName("NumberOfBlocksWritten").getValue().getAsUInt();
            }


            //  Number of seconds between Now and the last time this i/o counter was polled.
            long pollTimeDifference = timeStamp - _iPrevPollTime;
            // The timestamp difference is the interval in the units PerformanceTime uses; rates
            // are computed only when it has advanced.
            if (pollTimeDifference > 0)
            {


                // The stored timestamp moves forward only when the interval is positive.
                _iPrevPollTime = timeStamp;

                //Read Throughput
                long actualReadCount = lReads - _iPrevReadThroughput;
                _iPrevReadThroughput = lReads;
                // Integer division drops the fraction: 1050 reads over an interval of 100 gives
                // 10, shown as 10.00.
                lReadThroughput=actualReadCount/pollTimeDifference;
                strReadThroughput = decimalFormater.format((float)lReadThroughput);

                //Write Throughput
                long actualWriteCount = lWrites - _iPrevWriteThroughput;
                _iPrevWriteThroughput = lWrites;
                lWriteThroughput=actualWriteCount/pollTimeDifference;
                strWriteThroughput = decimalFormater.format((float)lWriteThroughput);

                //Read Bandwidth
                long actualReadBlocks = lBlocksRead - _iPrevReadBandWidth;
                _iPrevReadBandWidth = lBlocksRead;
                // Bandwidth keeps the fraction: 1000 blocks over an interval of 10 gives
                // 1000*0.5120/10 = 51.20.
                strReadBW = decimalFormater.format(((double)actualReadBlocks) * 0.5120 / (double)(pollTimeDifference));

                //Write Bandwidth
                long actualWriteBlocks = lBlocksWritten - _iPrevWriteBandWidth;
                _iPrevWriteBandWidth = lBlocksWritten;
                strWriteBW = decimalFormater.format(((double)actualWriteBlocks) * 0.5120 / (double)(pollTimeDifference));

                // Get the LUN Utilization
                utilization = decimalFormater.format(_calculateUtilization());   // % value

                // Add the % to the utilization
                strUtilization = utilization + "%";

                //calculate the NumberOfStripeCrossing,
                // Do not add the stripe crossing for Thin LUNs or DLUs
                if ((!_isThin) && (!_isDLU))
                    stripeCrossing = _objectLun.getPropertyValueByName("StripeCrossing");

                // The computed strings become the cell values and are also cached below for
                // unchanged polls.
                readThroughput = strReadThroughput;
                writeThroughput = strWriteThroughput;
                readBandWidth = strReadBW;
                writeBandWidth = strWriteBW;
                utilization = strUtilization;

                // Cached so a later refresh with the same timestamp redisplays these values
                // instead of blanks.
                _strPrevReadThroughput = strReadThroughput;
                _strPrevWriteThroughput = strWriteThroughput;
                _strPrevReadBandWidth = strReadBW;
                _strPrevWriteBandWidth = strWriteBW;
                _strPrevUtilization = strUtilization;
                _strPrevStripeCrossing = stripeCrossing;
                // Fresh values are now shown, so an unchanged next poll redisplays them instead of
                // question marks.
                _bQuestionMarkDisplayed = false;
                // Trespass and active-path statistics exist only from CIMOM 6.26.0, the same
                // condition that added their rows.
                if(_versionManager.IsCimomAtLeastVersion(_objectLun,"6.26.0"))
                {
                    // Stays -1, and is shown as -1, if the wrapper call fails.
                    long lTrespassCount=-1;
                    // Get the Trespass Count statistic
                    if ((_isThin) || (_isDLU))
                    {
                        try
                        {
                            if (_isDLU)
                                lTrespassCount=_wDLU.getSumofExplicitTrespasses();
                            else
                                lTrespassCount=_wThinLun.getSumofExplicitTrespasses();
                        }
                        catch(Exception objException)
                        {
                            _logger.exception(objException);
                        }
                    }
                    else
                    {
                        lTrespassCount = _objectLun.getPropertyByName("ExplicitTrespasses").getValue().getAsUInt();
                    }

                    // The trespass value is cached together with the rate strings for redisplay.
                    trespass=new Long(lTrespassCount).toString();
                    _tresPass = trespass;

                    //write statistics should be displayed only for the navi participating in active mode for atleast one subsystem
                    if(_isParticipatinginActive)
                    {
                        // Shown as the logging start time unless the subsystem reports a positive
                        // value.
                        String loggingStartTime= _rscMgr.getString("LUNPROPERTY_STR_UNAVAILABLE");;
                        // All per-SP counters start at -1, so a failed read shows -1 instead of a
                        // stale value.
                        long lHostReadSPA=-1;
                        long lHostReadSPB=-1;
                        long lHostWriteSPA=-1;
                        long lHostWriteSPB=-1;
                        long lImplicitTrespass=-1;
                        long lStatisticsLoggingStartTime=-1;
                        long lCurrentOwner=-1;
                        JEV_SPSubsystem[] arraySubsystems =null;
                        JEV_LUN evLun;
                        // Check if the underlying object is a DLU or Thin LUN object
                        if ((_isThin) || (_isDLU))
                        {
                            try
                            {
                                if (_isDLU)
                                {
                                    lHostReadSPA = _wDLU.HostBlocksReadSPA();
                                    lHostReadSPB = _wDLU.HostBlocksReadSPB();
                                    lHostWriteSPA = _wDLU.HostBlocksWrittenSPA();
                                    lHostWriteSPB = _wDLU.HostBlocksWrittenSPB();
                                    lImplicitTrespass = _wDLU.getSumofImplicitTrespasses();
                                    arraySubsystems=_wDLU.EV_HasParentSubsystem(null);
                                    lCurrentOwner=_wDLU.CurrentOwner();
                                }
                                else
                                {
                                    lHostReadSPA=_wThinLun.HostBlocksReadSPA();
                                    lHostReadSPB=_wThinLun.HostBlocksReadSPB();
                                    lHostWriteSPA=_wThinLun.HostBlocksWrittenSPA();
                                    lHostWriteSPB=_wThinLun.HostBlocksWrittenSPB();
                                    lImplicitTrespass=_wThinLun.getSumofImplicitTrespasses();
                                    arraySubsystems=_wThinLun.EV_HasParentSubsystem(null);
                                    lCurrentOwner=_wThinLun.CurrentOwner();
                                }
                            }
                            catch(Exception objException)
                            {
                               _logger.exception(objException);
                            }
                        }
                        else
                        {
                           evLun = JEV_LUNFactory.Create(_objectLun);
                           try
                           {
                                lHostReadSPA=evLun.HostBlocksReadSPA();
                                lHostReadSPB=evLun.HostBlocksReadSPB();
                                lHostWriteSPA=evLun.HostBlocksWrittenSPA();
                                lHostWriteSPB=evLun.HostBlocksWrittenSPB();
                                lImplicitTrespass = evLun.ImplicitTrespasses();
                                arraySubsystems=evLun.EV_HasParentSubsystem(null);
                                lCurrentOwner=evLun.CurrentOwner();
                           }
                           catch(Exception objException)
                           {
                              _logger.exception(objException);
                           }
                        }
                        // Only the first subsystem is used for the logging start time
                        JEV_Subsystem objSubsystem = (JEV_Subsystem) arraySubsystems[0];
                        // Only the first parent subsystem supplies the logging start time.
                        if (null != objSubsystem)
                        {
                            try
                            {
                                // A failure leaves the start time at -1, so the unavailable text
                                // stays in place.
                                lStatisticsLoggingStartTime = (long) objSubsystem.StatsLoggingStartTime();
                            }
                            catch(Exception objException)
                            {
                               _logger.exception(objException);
                            }
                        }
                        // Only a positive start time is converted; zero or -1 keeps the
                        // unavailable text.
                        if(lStatisticsLoggingStartTime > 0)
                        {
                            // The raw time is turned into a Calendar by JNfxTime and formatted
                            // with a medium date and short time in the default locale.
                            Calendar calendar = new JNfxTime().getCalendarFromTime(lStatisticsLoggingStartTime);
                            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
                            loggingStartTime = dateFormat.format(calendar.getTime());
                        }

                        //get the optimalpath/nonoptimalpath properties ...
                        if(lCurrentOwner ==1)//SPA Is the owner
                        {
                            // With SPA as owner, SPA counters count as optimal and SPB counters as
                            // non-optimal.
                            optimalPath = _rscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
                            optimalRead = new Long(lHostReadSPA).toString();
                            nonOptimalRead = new Long(lHostReadSPB).toString();
                            optimalWrite = new Long(lHostWriteSPA).toString();
                            nonOptimalWrite= new Long(lHostWriteSPB).toString();
                        }
                        else//SPB is the current owner
                        {
                            // Any owner value other than 1, including -1 after a failed read, is
                            // handled as SPB, and the SPA and SPB roles swap.
                            optimalPath = _rscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");
                            optimalRead = new Long(lHostReadSPB).toString();
                            nonOptimalRead = new Long(lHostReadSPA).toString();
                            optimalWrite = new Long(lHostWriteSPB).toString();
                            nonOptimalWrite= new Long(lHostWriteSPA).toString();
                        }
                        // The redirector reassignment cell shows the implicit trespass count.
                        redirectorReassignment=new Long(lImplicitTrespass).toString();

                        // These values are cached for the unchanged-timestamp path further down.
                        statisticsLoggingStartTime= loggingStartTime;
                        _OptimalPath = optimalPath;
                        _totalOptimalRead = optimalRead;
                        _totalNonOptimalRead = nonOptimalRead;
                        _totalOptimalWrite = optimalWrite;
                        _totalNonOptimalWrite = nonOptimalWrite;
                        _redirectorReassignment = redirectorReassignment;
                        _statisticsLoggingStartTime = statisticsLoggingStartTime;

                    }
                }
            }
            else // pollTimeDifference <= 0
            {
                // The two polls returned the same. No point in updating the screen
                // unless the old stats were showing the Question marks.

                if (false == _bQuestionMarkDisplayed)
                {
                    // Timestamp unchanged and real values shown before: the last computed strings
                    // are shown again, and no baselines are updated.
                    readThroughput = _strPrevReadThroughput;
                    writeThroughput = _strPrevWriteThroughput;
                    readBandWidth = _strPrevReadBandWidth;
                    writeBandWidth = _strPrevWriteBandWidth;
                    utilization = _strPrevUtilization;
                    stripeCrossing = _strPrevStripeCrossing;
                    if(_versionManager.IsCimomAtLeastVersion(_objectLun,"6.26.0"))
                    {
                        trespass=_tresPass;
                        //write statistics should be displayed only for the navi participating in active mode for atleast one subsystem
                        if(_isParticipatinginActive)
                        {
                            optimalPath= _OptimalPath;
                            optimalRead = _totalOptimalRead;
                            nonOptimalRead= _totalNonOptimalRead;
                            optimalWrite = _totalOptimalWrite;
                            nonOptimalWrite= _totalNonOptimalWrite;
                            redirectorReassignment=_redirectorReassignment;
                            statisticsLoggingStartTime = _statisticsLoggingStartTime;
                        }
                    }
                    // The flag stays false, so repeated unchanged polls keep redisplaying the
                    // cached values.
                    _bQuestionMarkDisplayed = false;
                }
                else
                {
                    // sets the statuses of all properties to Question mark ...
                    readThroughput =
                    writeThroughput =
                    readBandWidth =
                    writeBandWidth =
                    utilization =
                    stripeCrossing =
                    _rscMgr.getString("LUNPROPERTY_STR_QUESTIONMARK");
                    // The trespass and active-path cells get question marks only when those rows
                    // exist under the same version and active-mode conditions.
                    if(_versionManager.IsCimomAtLeastVersion(_objectLun,"6.26.0"))
                    {
                        trespass=_rscMgr.getString("LUNPROPERTY_STR_QUESTIONMARK");
                        //write statistics should be displayed only for the navi participating in active mode for atleast one subsystem
                        if(_isParticipatinginActive)
                        {
String questionText = _rscMgr.getString("LUNPROPERTY_STR_QUESTIONMARK");
statisticsLoggingStartTime=optimalPath=optimalRead=nonOptimalRead=optimalWrite=nonOptimalWrite=redirectorReassignment=questionText;
                        }
                    }
                    // Marks that question marks are showing, so the next unchanged poll shows them
                    // again.
                    _bQuestionMarkDisplayed = true;
                }

            }
        }  // stats are available

         // Rows 0 to 4 match the order in which _initializeControls added the base rows.
         _tableModel.updateCell(0, 1, readThroughput);
         _tableModel.updateCell(1, 1, writeThroughput);
         _tableModel.updateCell(2, 1, readBandWidth);
         _tableModel.updateCell(3, 1, writeBandWidth);
         _tableModel.updateCell(4, 1, utilization);
         // extraRows is the index of the last base row: 4 when there is no stripe crossing row
         // (Thin LUN or DLU), otherwise 5, with stripe crossing at index 5.
         int extraRows=4;
         if ((!_isThin) && (!_isDLU))
         {
              extraRows=5;
              _tableModel.updateCell(extraRows, 1, stripeCrossing);
         }
        // The trespass row follows the base rows, at 5 or 6, and the seven active-path rows follow
        // it.
        if (_versionManager.IsCimomAtLeastVersion(_objectLun,"6.26.0"))
        {
            // Example: a plain LUN has extraRows 5, so trespass goes to row 6 and the active rows
            // to 7 through 13.
            _tableModel.updateCell(extraRows+1, 1,trespass);
            if (_isParticipatinginActive)
            {
                // Written only when the background worker set the active flag, since only then
                // were these rows added.
                _tableModel.updateCell(extraRows+2, 1,optimalPath);
                _tableModel.updateCell(extraRows+3, 1,optimalRead);
                _tableModel.updateCell(extraRows+4, 1,nonOptimalRead);
                _tableModel.updateCell(extraRows+5, 1,optimalWrite);
                _tableModel.updateCell(extraRows+6, 1,nonOptimalWrite);
                _tableModel.updateCell(extraRows+7, 1,redirectorReassignment);
                _tableModel.updateCell(extraRows+8, 1,statisticsLoggingStartTime);
            }
        }
    }

    /**
     * Checks if the statistics can be displayed. The requirements are
     * 1.  Statistics logging is enabled on the SP that currently owns the LUN.
     * 2.  The LUN is fully rebuilt, or it is a Thin LUN or a DLU.
     * @return true if the statistics can be displayed
     */
    private boolean _isStatsListDataAvailable()  throws NaviAPIException
    {
        // Stays false unless the SP matching the LUN's current owner is found and reports
        // statistics logging enabled.
        boolean isDataAvailable = false;
        INaviObject objectSubsystem = null;

        // Only the LUN's first parent subsystem is examined.
        INaviObject []arrayLunAssocSubsystems = CIMAPI.NaviValuesToNaviObjects(_objectLun.associators("EV_HasParentSubsystem", "", new String[0]));
        if (null != arrayLunAssocSubsystems)
        {
            if (arrayLunAssocSubsystems.length > 0)
            {
                objectSubsystem = arrayLunAssocSubsystems[0];
                if (null != objectSubsystem)
                {
                    // DeviceSuffix is fetched with each SP so it can be matched against the LUN's
                    // CurrentOwner value.
                    INaviObject []arraySPs = CIMAPI.NaviValuesToNaviObjects(objectSubsystem.associators("EV_HasSP", "", new String[] {"DeviceSuffix","IsStatisticsLoggingEnabled"}));
                    if (null != arraySPs)
                    {
                        INaviValue propertyCurrentOwner = LunUtility.getPropertyValue(_objectLun, "CurrentOwner");
                        // -1 stands for an unknown owner and matches no SP unless one reports the
                        // same suffix.
                        int iDeviceSuffix = -1;
                        if(null != propertyCurrentOwner)
                        {
                            iDeviceSuffix = propertyCurrentOwner.getAsInt();
                        }
                        for(int sp = 0; sp < arraySPs.length; sp++)
                        {
                            INaviObject objectSP = arraySPs[sp];
                            if(null != objectSP)
                            {
                                INaviValue propertySP = LunUtility.getPropertyValue(objectSP, "DeviceSuffix");
                                if(null != propertySP)
                                {
                                    int iCurrentDeviceSuffix = propertySP.getAsInt();
                                    // The owning SP is the one whose DeviceSuffix equals
                                    // CurrentOwner; the other SP's logging state is ignored.
                                    if(iDeviceSuffix == iCurrentDeviceSuffix)
                                    {
                                        propertySP = LunUtility.getPropertyValue(objectSP, "IsStatisticsLoggingEnabled");
                                        if(null != propertySP)
                                        {
                                            // The search ends at the first SP that matches and has
                                            // the logging property.
                                            isDataAvailable = propertySP.getAsBool();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Get the percentage completion now
        int percentageCompletion = 0;
        // A missing PercentRebuilt property leaves 0, which blocks plain LUNs.
        INaviValue propertyRebuilt = LunUtility.getPropertyValue(_objectLun, "PercentRebuilt");
        if(null != propertyRebuilt)
        {
            percentageCompletion = propertyRebuilt.getAsInt();
        }

        // Example: logging enabled and PercentRebuilt 90 gives false for a plain LUN but true for
        // a Thin LUN or DLU, which skip the rebuild check.
        if ((true == isDataAvailable) && ((percentageCompletion == 100) || (_isThin) || (_isDLU)))
            return true;
        else
            return false;
    }



    /**
     * This is a callback method that notifies this page that it
     * should refresh itself.
     */
    public void update()
    {
        // Populate the controls only if they
        // have already been initialized some point back
        if (_bInitialized == true)
            _populateControls();
    }


    // This is a callback method that notifies this page that it
    // should close itself.
    public void onClose()
    {
    }

    /**
     * @param   arraySubsystems: subsystems the LUN belongs to
     * @param   objectServer: server whose initiators are checked
     *
     * @return  boolean: if the given initiator registered with the subsystem has active mode set
     */
    private boolean _isActiveSupported(JEV_SPSubsystem[] arraySubsystems,JEV_Server objectServer)
    {
        // Stays false unless an initiator in active mode is found; caught exceptions also leave or
        // reset it false.
        boolean isActive = false;
        // From CIMOM 6.29.0 the server's own initiator list carries AutoTrespassMode, so the
        // subsystem lookup below is not needed.
        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(objectServer.getInstanceName(), "6.29.0"))
        {
            // Only AutoTrespassMode is requested for each initiator entry.
            JEV_TargetMapEntry[] tmeList = objectServer.EV_HasHostInitiatorList(new String[] { "AutoTrespassMode" });
            if(null != tmeList)
            {
                try
                {
                    // The loop ends at the first initiator whose converted mode is active; any
                    // failure is logged and the result stays as found so far.
                    for (int tmeIndex=0;tmeIndex < tmeList.length && (!isActive);tmeIndex++)
                    {
                        int autoTrespassMode = tmeList[tmeIndex].AutoTrespassMode();
                        // The mode reported by the storage system is converted to the client mode
                        // numbering before being compared with the active constant.
                        if (InitiatorHelper.getClientModeFromFlareMode(autoTrespassMode) == _ACTIVE_FAILOVERMODE)
                        {
                            isActive = true;
                            break;
                        }
                    }
                } catch (Exception objException) {
                    _logger.exception("Exception occured in LunPropertie StatisticsPage:isActiveSupported()",objException);
                }
            }
        }
        else
        {
            //if there are multiple subsystems for a LUN we will be displaying this information in active form only if
            //we current alua mode is set in atleast one such subSystem
            //iterate through the subsystems
            if (arraySubsystems.length > 0)
            {
                // Older CIMOMs need each subsystem's virtual array feature searched for target map
                // entries that belong to this server.
                for (int index = 0;index < arraySubsystems.length; index++)
                {
                    INaviObject objectSubsystem = arraySubsystems[index].getNaviObject();
                    _subSystemMgr = SubsystemFeatureCacheManager.getInstance();
                    // The feature object comes from the shared subsystem feature cache instead of
                    // a fresh query.
                    INaviObject objectSubsystemFeature = _subSystemMgr.getSubsystemFeatureByName(objectSubsystem, "EV_VirtualArrayFeature");
                    //get the target map entries associated with this Subsystem
                    INaviObject objectTarget[] = CIMAPI.NaviValuesToNaviObjects(objectSubsystemFeature.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", new String[] { "spPortID", "IsDefined","HBAPortWWN","TargetWWN" }));
                    // Starts with the first entry but is replaced by each entry that matches the
                    // server before it is used.
                    INaviObject objectNavi = objectTarget[0];
                    for(int tmeIndex =0; tmeIndex < objectTarget.length; tmeIndex++)
                    {
                        // An entry counts as this server's when its initiator port's host name or
                        // IP address matches the server's.
                        if(_determineTME(objectTarget[tmeIndex],objectServer.getNaviObject()))
                        {
                            objectNavi = objectTarget[tmeIndex];
                            INaviValue [] arrayHBAPort = null;
                            // The first associated HBA port of the matching entry is used as the
                            // host initiator to query.
                            arrayHBAPort = objectNavi.associators("EV_HasHostInitiatorPort", "EV_HBAPort", new String[] { "HostName", "IPAddress","HostID","HBAModelDescription","DeviceDriverName","VendorDescription" });
                            try
                            {
                                //there has to be always one initiatorPort left out
                                INaviObject objectHostInitiator = arrayHBAPort[0].getAsObject();
                                // The entry's SP port id is passed to GetInitiatorOptions so the
                                // options returned belong to that port.
                                int spPortId = objectNavi.getPropertyByName("SPPortID").getValue().getAsInt();
                                ParamArrayList list = new ParamArrayList();

                                // The empty initiatorOptions array is the placeholder the method
                                // call fills through the output list.
                                Param[] paramArray = {new Param("spPortID", spPortId), new Param("initiatorOptions", new Value[0], "array")};

                                int autoTrespassMode = 0;
                                // Default options used if the method call fails or returns no
                                // initiatorOptions output.
                                InitiatorOptionsWrapper initOptions = new InitiatorOptionsWrapper(false, 0, false);
                                try
                                {
                                    // Output parameters land in list, which is searched by name
                                    // instead of by position.
                                    objectHostInitiator.executeMethod("GetInitiatorOptions", paramArray, list);

                                    for(int listIndex =0; listIndex < list.size(); listIndex++)
                                    {
                                        INaviActualParameter output = (INaviActualParameter)list.get(listIndex);
                                        // The parameter name is matched case-insensitively; only
                                        // the first matching output is used.
                                        if (output.getName().compareToIgnoreCase("initiatorOptions") == 0)
                                        {
                                            INaviValue[] arrayInitiatorOptions = output.getValue().getAsArray();
                                            initOptions = new InitiatorOptionsWrapper(arrayInitiatorOptions);
                                            break;
                                        }
                                    }
                                }
                                catch(Exception objException)
                                {
                                    // The call failed; go on with the default initiator options
                                    isActive = false;
                                }
                                TopLevelObjectManager objectManager = TopLevelObjectManager.getInstance();
                                autoTrespassMode = initOptions.getAutoTrespassMode();
                                // Active mode counts only when the subsystem is not in the
                                // Navisphere Express management mode reported by
                                // TopLevelObjectManager.
                                if(InitiatorHelper.getClientModeFromFlareMode(autoTrespassMode) == _ACTIVE_FAILOVERMODE && !objectManager.isNaviExpressEnabled(objectSubsystem))
                                {
                                    isActive = true;
                                    break;
                                }

                            } catch(Exception objException)
                            {
                                isActive = false;
                            }
                        }
                    }
                }
            }
        }
       // The first active match breaks out of the entry loop, but the outer subsystem loop
       // continues and later failures can reset the flag.
       return isActive;
    }

    /*
     * return true: if server port is same as TME and otherwise return false;
     * parameter: INaviObject TMEObject,INaviObject serverObject
     *
     */
    private boolean _determineTME(INaviObject TMEObject,INaviObject serverObject)
    {
        // Stays false unless a host name or IP address comparison succeeds.
        boolean equaladdress= false;
        INaviValue [] arrayHBAPort = null;
        String hostName ,IPAddress ;
        INaviObject tmeObject = TMEObject;
        INaviObject server = serverObject;
        if(tmeObject != null)
        {
            // Only host name and IP address are fetched for the entry's initiator ports.
            arrayHBAPort = tmeObject.associators("EV_HasHostInitiatorPort", "EV_HBAPort", new String[] { "HostName", "IPAddress" });
            try
            {
                //there has to be always one initiatorPort left out
                INaviObject objectNavi = arrayHBAPort[0].getAsObject();
                // Only the first initiator port of the entry is compared with the server.
                INaviValue pValueName = objectNavi.getPropertyByName("HostName").getValue();
                hostName = pValueName.getAsString();
                INaviValue pValueAddress = objectNavi.getPropertyByName("IPAddress").getValue();
                IPAddress = pValueAddress.getAsString();
                JEV_Server server1 = JEV_ServerFactory.Create(server);
                try
                {
                    // Either a host name or an IP address match is enough, both compared ignoring
                    // case.
                    if(hostName.compareToIgnoreCase(server1.HostName())==0)
                    {
                        equaladdress = true;
                    }
                    if(IPAddress.compareToIgnoreCase(server1.IPAddress()) == 0)
                    {
                            equaladdress=true;
                    }
                }
                catch(Exception objException)
                {
                    equaladdress = false;
                }
            }
            catch(Exception objException)
            {
                equaladdress = false;
            }
        }
    // Any exception while reading the port or server properties gives false.
    return equaladdress;
    }
}
