/*
 * Shows five disk statistics in a two-column table: read and write throughput, read and write
 * bandwidth, and utilization. Each value comes from the difference between two samples of the
 * disk's running counters. The observers registered by setObservers call update, which runs
 * updateControls. The Refresh button starts a background worker that refreshes the disk properties
 * and polls the subsystem, then runs updateControls. The counter fields and _lastPollSecs hold the
 * previous sample, so the first sample only sets a baseline and numbers appear from the second
 * sample on. An SP observer is registered only if updateControls has already picked _spObject.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class JNfxDiskPropertiesStatisticsPage extends JPanel
    implements INaviObserver
{
    /**
     * Running counter values from the previous sample. updateControls subtracts these from the
     * current values to get the per-interval counts, then overwrites them with the current values.
     */
    private long _numReads = 0;
    private long _numWrites = 0;
    private long _numBlocksRead = 0;
    private long _numBlocksWritten = 0;
    private long _busyTicks = 0;
    private long _idleTicks = 0;
    /**
     * PerformanceTime of the previous sample. The value 0.0 means no sample has been taken yet, so
     * updateControls stores the counters without computing anything.
     */
    private double _lastPollSecs = 0.0;
    /**
     * Kept so that deregisterObservers can remove exactly the observers that setObservers
     * registered.
     */
    private CIMObserverProperty _diskObserver = null;
    private CIMObserverProperty _lunObserver = null;
    private CIMObserverProperty _spObserver = null;
    private JScrollPane _jScrollPane1 = new JScrollPane();
    private INaviObject _diskObject = null;
    private INaviObject _subsystemObject = null;
    private INaviObject _lunObject = null;
    /**
     * Chosen in updateControls from the LUN's current owner, or from its default owner when the
     * current owner is 0. It stays null until then, and setObservers reads it.
     */
    private INaviObject _spObject = null;
    protected JNfxResourceManager _rscMgr = null;
    protected JNfxTableModel _tableModel = null;
    private JNfxTable _jTable1;
    private BorderLayout _borderLayout1 = new BorderLayout();
    Border border1;
    Border border2;
    
    private boolean _engineeringMode = false;
    
    /**
     * Filled lazily by _getLogger.
     */
    private IFxCoreLogger _logger = null;

    JButton jButtonRefresh = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();

    /**
     * Disable the refresh button on the disk properties dialog.
     */
    protected void disableRefreshButton()
    {
        jButtonRefresh.setEnabled(false);
    }

    /**
     * lunObject may be null. In that case updateControls shows Unavailable and setObservers
     * registers no LUN observer. An exception from jbInit is logged instead of thrown, so the
     * panel can end up only partly built.
     */
    public JNfxDiskPropertiesStatisticsPage(INaviObject diskObject,
        INaviObject subsystemObject,
        INaviObject lunObject)
    {
        _logger = _getLogger();
        _diskObject = diskObject;
        _subsystemObject = subsystemObject;
        _lunObject = lunObject;
        
        try 
        {
            jbInit();
        } 
        catch(Exception e) 
        {
            _logger.warning("Exception occurred: " + e.getMessage(),
                "JNfxDiskPropertiesStatisticsPage",
                "JNfxDiskPropertiesStatisticsPage()");
        }
    }

    /**
     * Creates the logger on the first call, named after the runtime class, and caches it in
     * _logger so later calls reuse it.
     */
    private IFxCoreLogger _getLogger()
    {
        if (null == _logger)
        {
            FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
            _logger = logMgr.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /**
     * The resource manager must be created first because _setTableData reads its row labels. The
     * table must be built before the layout lines that configure _jTable1.
     */
    private void jbInit() throws Exception 
    {
        _rscMgr = new JNfxResourceManager("DiskProperties");
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        border2 = BorderFactory.createEmptyBorder();
        _setTableData();
        this.setLayout(_borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        // A disabled JTable ignores user input, so the cells act only as a display.
        _jTable1.setEnabled(false);
        _jTable1.setBackground(this.getBackground());
        this._jScrollPane1.setBorder(border2);
        this.setBorder(border1);
        this.add(_jScrollPane1, BorderLayout.CENTER);
        this._jScrollPane1.getViewport().add(this._jTable1, null);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(jPanel3,  BorderLayout.SOUTH);
        jPanel3.add(jButtonRefresh,  BorderLayout.WEST);
        jButtonRefresh.setText(_rscMgr.getString("JNFX_STR_STATISTICS_REFRESH"));
        String refreshMnemonic =
            _rscMgr.getString("JNFX_STR_STATISTICS_REFRESH_MNEMONIC_R");
        // Uses the first character of the resource string as the mnemonic. An empty string would
        // throw here, and the constructor would catch and log that exception.
        jButtonRefresh.setMnemonic(refreshMnemonic.charAt(0));
        
        jButtonRefresh.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                updateDiskStats(e);
            }
        });
        
        //The following code adds help enablement for Show Statistics tab in Disk Properties Dialog
		JNfxHelp help = JNfxHelp.getInstance();
		String helpString = _rscMgr.getString("JNFX_STR_HELP_STATISTICS_TAB");
		// Help is registered only when a help instance exists and the help text is not empty.
		// Otherwise an error is logged and the panel gets no help.
		if (help != null && helpString.length() > 0)
		{
			help.registerComponent(this, helpString); //registers this panel for displaying help
		}
		else
		{
			_logger.error("Disk Properties Statistics Tab: Could not initialize help.");
		}
    }

    /**
     * Builds the rows in a fixed order: 0 read throughput, 1 write throughput, 2 read bandwidth, 3
     * write bandwidth, 4 utilization. updateControls and the _setTable methods depend on this
     * order when they write column 1 by index.
     */
    private void _setTableData()
    {
	_tableModel = new JNfxTableModel();
        
        //We can use JNfxTableModel.setHeader(int)  since only columns one and
        //  two are "data".
        _tableModel.setHeader(2);
	final int NUM_ROWS = 5;
        final int NUM_COLS = 2;
        Object [][] rowData = new Object[NUM_ROWS][NUM_COLS];

        final Object[] spacer = null;
        String readThroughputStr = _rscMgr.getString("JNFX_STR_READ_THROUGHPUT");
        String readThroughputValue = "";
        rowData[0] = new Object[] {readThroughputStr, readThroughputValue};

        String writeThroughputStr = _rscMgr.getString("JNFX_STR_WRITE_THROUGHPUT");
        String writeThroughputValue = "";
        rowData[1] = new Object[] {writeThroughputStr, writeThroughputValue};

        String readBandwidthStr = _rscMgr.getString("JNFX_STR_READ_BANDWIDTH");
        String readBandwidthValue = "";
        rowData[2] = new Object[] {readBandwidthStr, readBandwidthValue};
        
        String writeBandwidthStr = _rscMgr.getString("JNFX_STR_WRITE_BANDWIDTH");
        String writeBandwidthValue = "";
        rowData[3] = new Object[] {writeBandwidthStr, writeBandwidthValue};
        
        String UtilizationStr = _rscMgr.getString("JNFX_STR_UTILIZATION");
        String UtilizationValue = "";
        rowData[4] = new Object[] {UtilizationStr, UtilizationValue};

        _tableModel.addRows(rowData);

        _jTable1 = new JNfxTable();
        _jTable1.setModel(_tableModel);
        _jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        _jTable1.setRowHeight(20);
        // Column 1 shows the placeholder string until a computed sample replaces it.
        _setTableNoData();
    }

    /**
     * Checks run in order: the disk state must be 7, the subsystem must support SPs, the LUN must
     * be present, statistics logging must be on, and the LUN must not be transitioning unless a
     * hot spare is active. The first failed check fills every row with N/A or Unavailable and
     * returns. Rates are computed only when PerformanceTime has changed.
     */
    public void updateControls()
    {
        try
        {
            final int NUM_ROWS = 5;
            String [ ] updateCol = new String[NUM_ROWS];

            if(_diskObject.getPropertyByName("DiskState").getValue().getAsInt() != 7)
            {
                _setTableUnavailable();
                return;
            }
            
            if(!_subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool())
            {
                _setTableNA();
                return;
            }

        
            // This test comes after the disk and subsystem checks. A null LUN on a disk whose
            // state is not 7 therefore still shows Unavailable.
            if (null == _lunObject)
            {
                _setTableUnavailable();
                return;
            }
        
            int currentOwner =
                _lunObject.getPropertyByName("CurrentOwner").getValue().getAsInt();
            // An owner of 0 means the LUN is unowned; fall back to its default owner
            if(currentOwner == 0 )
        	_spObject = SubsystemHelperClass.getSP(_subsystemObject, 
        	    _lunObject.getPropertyByName("DefaultOwner").getValue().getAsInt());
            else 
        	_spObject = SubsystemHelperClass.getSP(_subsystemObject, currentOwner);
        
            boolean statsEnabled = false;
            boolean lunTransitioning = false;
            // A failed property read is logged and leaves its flag false. If _spObject is null or
            // its lookup fails, statsEnabled stays false and the table shows Unavailable.
            try
            {
                statsEnabled = _spObject.getPropertyByName("IsStatisticsLoggingEnabled").getValue().getAsBool();
                lunTransitioning =
                    _lunObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
            }
            catch (Exception ex)
            {
                _logger.exception(ex);
            }
            // A transitioning LUN still gets statistics when _anActiveHotSpare reports true.
            if(statsEnabled == false || (lunTransitioning == true && !_anActiveHotSpare()))
            {
        	_setTableUnavailable();
        	return;
            }

            double timeInSecs = _diskObject.getPropertyByName("PerformanceTime").getValue().getAsDouble();
            // An unchanged timestamp means there is no new sample. The method returns without
            // touching the table or the stored baseline.
            if (timeInSecs == _lastPollSecs)
                return;

            long reads = _diskObject.getPropertyByName("Reads").getValue().getAsUInt();
            long writes = _diskObject.getPropertyByName("Writes").getValue().getAsUInt();
            long blocksRead = _diskObject.getPropertyByName("BlocksRead").getValue().getAsUInt();
            long blocksWritten = _diskObject.getPropertyByName("BlocksWritten").getValue().getAsUInt();
            long busyTicks = _diskObject.getPropertyByName("BusyTicks").getValue().getAsUInt();
            long idleTicks = _diskObject.getPropertyByName("IdleTicks").getValue().getAsUInt();
        
            // On the first sample _lastPollSecs is still 0, so this block is skipped. Only the
            // baseline below is stored, and the table keeps what it showed before.
            if(_lastPollSecs != 0)
            {
                // Deltas are taken as doubles so the divisions below are not integer divisions.
                // For example, reads going from 1000 to 1500 give a delta of 500.0.
                double readsPerIntervalValue = reads - _numReads;
                double writesPerIntervalValue = writes - _numWrites;
                double blocksReadPerIntervalValue = blocksRead - _numBlocksRead;
                double blocksWrittenPerIntervalValue = blocksWritten - _numBlocksWritten;
                double busyTicksPerIntervalValue = busyTicks - _busyTicks;
                double idleTicksPerIntervalValue = idleTicks - _idleTicks;
                double pollingPeriod = timeInSecs - _lastPollSecs;
                DecimalFormat twoDigitFormat = new DecimalFormat("0.00");

                // Utilization is 100 times the busy share of ticks in the interval. For example,
                // 30 busy and 70 idle ticks give 100*30/100 = 30.0. Zero total ticks show the
                // zero-percent string instead of dividing by zero.
                if (0.0 != busyTicksPerIntervalValue + idleTicksPerIntervalValue)
                {
                    double utilization = (100 *
                        busyTicksPerIntervalValue) /
                        (busyTicksPerIntervalValue + idleTicksPerIntervalValue);

                    // The resource string is used as a MessageFormat pattern, with the utilization
                    // passed as a Double argument.
                    String rscStr = _rscMgr.getString("JNFX_STR_DISK_PCT_FMT");
                    MessageFormat msgFmt = new MessageFormat(rscStr);
                    Double numObj = new Double(utilization);
                    Object [] parms = {numObj};
                    updateCol[NUM_ROWS-1] = msgFmt.format(parms);
                }
                else
                {
                    updateCol[NUM_ROWS-1] = _rscMgr.getString("JNFX_STR_DISK_ZERO_PCT");
                }

                if (0.0 != pollingPeriod)
                {
                    // Bandwidth is the block delta times .512, divided by the seconds elapsed. For
                    // example, 2000 blocks over 10 s give 2000*.512/10, which formats as "102.40".
                    updateCol[2] = twoDigitFormat.format(
                                blocksReadPerIntervalValue * .512 / pollingPeriod);
            
                    updateCol[3] = twoDigitFormat.format(
                        blocksWrittenPerIntervalValue * .512 / pollingPeriod);
            
                    // Throughput is the operation delta per second. For example, 500 reads over 10
                    // s format as "50.00".
                    updateCol[0] = twoDigitFormat.format(
                        readsPerIntervalValue / pollingPeriod);
            
                    updateCol[1] = twoDigitFormat.format(
                        writesPerIntervalValue / pollingPeriod);
                }
                
                else
                {
                    updateCol[0] = "0";
                    updateCol[1] = "0";
                    updateCol[2] = "0";
                    updateCol[3] = "0";
                }

                // Writes all five values into column 1, matching the row order set in
                // _setTableData.
                _tableModel.updateCol(1, updateCol);            
            }

            //Let's update the class members now and wait for the next poll.
            _numReads = reads;
            _numWrites = writes;
            _numBlocksRead = blocksRead;
            _numBlocksWritten = blocksWritten;
            _busyTicks = busyTicks;
            _idleTicks = idleTicks;

            _lastPollSecs = timeInSecs;
        }
        catch(Exception e)
        {
            // Any other exception, such as a missing property in a lookup chain, is logged and
            // leaves the table as it was.
            _logger.warning("Exception occurred: " + e.getMessage(),
                "JNfxDiskPropertiesGeneralPage",
                "updateControls()");
        }
    }
    
    /**
     * Registers one observer for nine disk properties, one for two LUN properties when a LUN
     * exists, and one for an SP property when _spObject is already set. All three observers use
     * this page as the callback, so any change reaches update.
     */
    public void setObservers()
    {
        int len = 1;
        // The array has len + 8 = 9 slots, filled at indices 0 through 8.
        INaviProperty [] pArray = new INaviProperty[len + 8];
        INaviProperty p = _diskObject.getPropertyByName("DiskState");
        pArray[0]  = p;

        p = _diskObject.getPropertyByName("PerformanceTime");
        pArray[1]  = p;

        p = _diskObject.getPropertyByName("Reads");
        pArray[2]  = p;

        p = _diskObject.getPropertyByName("Writes");
        pArray[3]  = p;

        p = _diskObject.getPropertyByName("BlocksRead");
        pArray[4]  = p;

        p = _diskObject.getPropertyByName("BlocksWritten");
        pArray[5]  = p;

        p = _diskObject.getPropertyByName("BusyTicks");
        pArray[6]  = p;

        p = _diskObject.getPropertyByName("IdleTicks");
        pArray[7]  = p;
        
        p = _diskObject.getPropertyByName("UpdateTime");
        pArray[8]  = p;

        _diskObserver = new CIMObserverProperty(
            1, pArray, "", this);
        _diskObject.registerNetworkObserver(_diskObserver);
        
        if (null != _lunObject)
        {
            int numProps = 2;
            INaviProperty [] pArray2 = new INaviProperty[numProps];
            INaviProperty lunProp = _lunObject.getPropertyByName("IsTransitioning");
            pArray2[0] = lunProp;

            lunProp = _lunObject.getPropertyByName("IsHotSpareActive");
            pArray2[1] = lunProp;

            _lunObserver = new CIMObserverProperty(
                1, pArray2, "", this);

            _lunObject.registerNetworkObserver(_lunObserver);
        }

        if (null != _spObject)
        {
            int spLen = 1;
            INaviProperty [] pArray3 = new INaviProperty[spLen];
            INaviProperty spProp = _spObject.getPropertyByName("IsStatisticsLoggingEnabled");
            pArray3[0] = spProp;

            _spObserver = new CIMObserverProperty(
                1, pArray3, "", this);

            _spObject.registerNetworkObserver(_spObserver);
        }
    }

    /**
     * The LUN and SP observers are removed only when both the object and its observer are set,
     * which covers the cases setObservers skipped.
     */
    public void deregisterObservers()
    {
        _diskObject.deregisterNetworkObserver(_diskObserver);
        if (null != _lunObject && null != _lunObserver)
            _lunObject.deregisterNetworkObserver(_lunObserver);
        
        if (null != _spObject && null != _spObserver)
            _spObject.deregisterNetworkObserver(_spObserver);
    }

    /**
     * Ignores its arguments and recomputes the whole table from the current property values.
     */
    public void update(INaviObject source, INaviObject objPath,
        CIMObserverProperty prop)
    {
        updateControls();
    }

    /**
     * Fills all five rows of column 1 with the same resource string. _setTableUnavailable and
     * _setTableNoData follow the same pattern.
     */
    private void _setTableNA()
    {
        final int NUM_ROWS = 5;
        String [ ] updateCol = new String[NUM_ROWS];
        updateCol[0] = _rscMgr.getString("JNFX_STR_NA");
        updateCol[1] = _rscMgr.getString("JNFX_STR_NA");
        updateCol[2] = _rscMgr.getString("JNFX_STR_NA");
        updateCol[3] = _rscMgr.getString("JNFX_STR_NA");
        updateCol[4] = _rscMgr.getString("JNFX_STR_NA");

        _tableModel.updateCol(1, updateCol);
    }

    private void _setTableUnavailable()
    {
        final int NUM_ROWS = 5;
        String [ ] updateCol = new String[NUM_ROWS];
        updateCol[0] = _rscMgr.getString("JNFX_STR_UNAVAILABLE");
        updateCol[1] = _rscMgr.getString("JNFX_STR_UNAVAILABLE");
        updateCol[2] = _rscMgr.getString("JNFX_STR_UNAVAILABLE");
        updateCol[3] = _rscMgr.getString("JNFX_STR_UNAVAILABLE");
        updateCol[4] = _rscMgr.getString("JNFX_STR_UNAVAILABLE");

        _tableModel.updateCol(1, updateCol);
    }

    private void _setTableNoData()
    {
        final int NUM_ROWS = 5;
        String [ ] updateCol = new String[NUM_ROWS];

        updateCol[0] = _rscMgr.getString("JNFX_STR_QM");
        updateCol[1] = _rscMgr.getString("JNFX_STR_QM");
        updateCol[2] = _rscMgr.getString("JNFX_STR_QM");
        updateCol[3] = _rscMgr.getString("JNFX_STR_QM");
        updateCol[4] = _rscMgr.getString("JNFX_STR_QM");
        
        _tableModel.updateCol(1, updateCol);
    }
    
    /**
     * Returns false when there is no LUN or when reading the property throws NaviAPIException. A
     * transitioning LUN is then treated as having no active hot spare.
     */
    private boolean _anActiveHotSpare()
    {
        boolean returnVal = false;
        // _lunObject may be null
        if (null == _lunObject)
            returnVal = false;
        else
        {
            try
            {
                returnVal = 
                    _lunObject.getPropertyByName("IsHotSpareActive").getValue().getAsBool();
            }
            catch (NaviAPIException naviException)
            {
                _logger.error("Exception JNfxDiskPropertiesStatisticsPage::anActiveHotSpare");
            }
        }
        return returnVal;
    }

    /**
     * Calls the subsystem's "Update" method with no parameters. The output list is not read.
     */
    public void setPoll()
    {
        INaviActualParameter [] inParams = {};
        ParamArrayList out = new ParamArrayList();
        _subsystemObject.executeMethod("Update", inParams, out);
    }
    
    public void setEngineeringMode(boolean newMode)
    {
        _engineeringMode = newMode;
    }
    
    /**
     * Handler for the Refresh button. doInBackground looks up the disk's subsystem and polls it,
     * and done then runs updateControls to recompute the table.
     */
    public void updateDiskStats(ActionEvent e)
    {
            //This background thread will grab the data from the cimserver
        //and refresh the display
        final FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                final INaviObject objSubsystem = DiskUtils.getSubsystem(_diskObject);
                pollSubsystem(objSubsystem);
                return null;
            }

            public void done()
            {
                updateControls();
            }
        };

        // Invoke the worker thread to update the data and refresh the display
        worker.execute();
    }
    
    /**
     * Hands a named runnable to the thread service's runOutSideEDT. The runnable first refreshes
     * the seven disk properties that updateControls reads. It then uses performancePoll when the
     * CIMOM is at least the version given, and pollSubsystem otherwise.
     */
    public void pollSubsystem(final INaviObject objSubsystem)
    {
        class Worker extends FxCoreNamedRunnable
        {
            public Worker()
            {
                super("JNfxDiskPropertiesStatisticsPage::pollSubsystem()");
            }

            public void run()
            {
                String [ ] propList = {"Reads","Writes","BlocksRead","BlocksWritten","BusyTicks","IdleTicks","PerformanceTime"};
                // This refresh sits outside the try block, so only failures in the version check
                // and the poll are logged below.
                _diskObject.refreshProperties(propList);
                try 
                {
                    String compareType = "6.28.0";

                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        objSubsystem, compareType))
                    {
                        SubsystemInfo.performancePoll(objSubsystem); 
                    }
                    else
                    {
                        SubsystemInfo.pollSubsystem(objSubsystem);
                    }
                }
                catch(Exception e)
                {
                    _logger.error("Exception occurred", 
                        "JNfxDiskPropertiesStatisticsPage", "pollSubsystem()");
                }
            }
        }

        IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
        threadService.runOutSideEDT(new Worker());
    }
}
