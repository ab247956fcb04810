/*
 * Runs an offline disk firmware upgrade as an ordered list of steps and shows each step's progress
 * in a two-column table inside a wizard dialog. onInit builds the layout and the step list.
 * onRequestData gathers the subsystem name and the SP list. onReceivedData then starts two
 * background workers: one cycles an animated icon, and the other runs _doFWDownload, which walks
 * the _steps array and stops at the first error message. The step results, _errorMessage and
 * _operationComplete are shared by the worker threads and the dialog callbacks onClose, onOk and
 * Save Results. When the sequence ends, write cache and power saving are restored, a summary of
 * upgraded and not-upgraded disks is stored and shown, and the closing controls become usable.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.common.PowerSavingHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonUpdateStatusManager;
import com.emc.navisphere.service.svccommon.frumon.service.IFrumonStatusManager;
import com.emc.navisphere.service.svccommon.utils.NotifyServiceProviderChkBox;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * Title: DiskFWOperationProgressHistory
 * </p>
 * 
 * <p>
 * Description: This class is a panel that shows the history of 
 * download operations and the their status
 * </p>
 * 
 */

public class DiskFWOperationProgressHistory extends JNfxDialog
{
    /**
     * Created in onInit and used for every label, icon, step name and message in this dialog, so
     * onInit must run before any other method that reads it.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Set when the installation has completed.
     */
    private volatile boolean _operationComplete = false;
    /**
     * Set to true only when the STEP_UPGRADE_COMPLETE case runs, which requires every earlier step
     * to have returned no error. onOk reports Success or Failure from this flag.
     */
    private boolean _noFaults = false;
    /**
     * With a 1,800,000 ms limit and a 30,000 ms polling interval, _verifyFrumon checks about 60
     * times before it reports a timeout.
     */
    private final int FRUMON_SCAN_STATUS_CHECK_TIMEOUT_MAX = 1800000; // 30 minutes
    private final int FRUMON_SCAN_STATUS_CHECK_INTERVAL = 30000; //30 seconds
    /**
     * Passed in seconds to suspendHeartBeat before each download pass. 1800 s is the same 30
     * minutes as the FRUMON limit.
     */
    private final int HEARTBEAT_SUSPENSION_TIMEOUT_IN_SECOND = 1800; //30 minutes
    /**
     * Shared between the _verifyFrumon wait loop and the FrumonWorker threads. It is set true
     * before the first worker starts and becomes false only when a worker reports that no scan is
     * in progress.
     */
    private boolean _bFrumonScanInProgress = false;
    /**
     * Each FrumonWorker run creates this manager and sets it back to null when done, so it holds a
     * value only while a check is running.
     */
    private IFrumonStatusManager _frumonManager = null;
    
    // Step mnemonic name - the corresponding string is retrieved from the resource bundle
    // and inserted in to the TableModel once the array has been completely intialized
    // for the appropriate steps
    private final int STEP_VERIFY_SUBSYSTEM_FAULTS = 0;
    private final int STEP_VERIFY_SPS = 1;
    private final int STEP_VERIFY_DISK_TRANSITIONS = 2;
    private final int STEP_VERIFY_FRUMON = 3;
    private final int STEP_DISABLE_POWER_SAVING = 4;
    private final int STEP_DISABLE_WRITE_CACHE = 5;
    private final int STEP_DOWNLOAD_FIRST_PASS = 6;
    private final int STEP_WAIT_FIRST_PASS_COMPLETE = 7;
    private final int STEP_VERIFY_FIRST_PASS_DISKS = 8;
    private final int STEP_WAIT_FOR_ARRAY_TO_STABILIZE = 9;
    private final int STEP_VERIFY_FRUMON_SECOND_PASS = 10;
    private final int STEP_DOWNLOAD_SECOND_PASS = 11;
    private final int STEP_WAIT_SECOND_PASS_COMPLETE = 12;
    private final int STEP_VERIFY_SECOND_PASS_DISKS = 13;
    private final int STEP_ENABLE_POWER_SAVING = 14;
    private final int STEP_ENABLE_WRITE_CACHE = 15;
    /**
     * The step constants double as resource key suffixes (FWINSTALL_STEP_<n>), so renumbering them
     * changes which text a table row shows.
     */
    private final int STEP_UPGRADE_COMPLETE = 16;
    /**
     * Equals the 17 step constants 0 to 16, so _steps can hold every step even when all optional
     * steps are included.
     */
    private final int STEP_COUNT = 17;

    // Index for the _steps array indicating no step needs to be carried out.
    private final int EMPTY_STEP = -1;
    // Rendered as "Skip Step" in the view
    private final String SKIP_STEP = "Skip Step";

    //Stores steps for the progress table. The order of these steps determines the steps displayed in the table 
    private int[] _steps = null;
    /**
     * Holds the first failure of the sequence; null means every step so far succeeded.
     * _doFWDownload stops once it is set, and onClose and the Save Results writer read it
     * afterwards.
     */
    private String _errorMessage = null;
    /**
     * Filled in onRequestData. _waitForSPs polls each entry, and when there are fewer than two
     * entries the write cache rows are shown as skipped.
     */
    private ArrayList<JEV_SPDevice> _spDevices = null;
    
    //Name of the subsystem for this we execute installer
    private String _subsystemName = null;

    //Helper class for offline disk download
    private DiskFWHelper _helper = null;

    private Border _swOpStatusPanelBorder = null;
    private Border _graphicsPanelBorder = null;
    private BorderLayout _swOpStatusPanelBorderLayout = new BorderLayout();
    private BorderLayout _summaryPanelBorderLayout = new BorderLayout();
    private BorderLayout _statusPanelBorderLayout = new BorderLayout();
    private BorderLayout _graphicsPanelBorderLayout = new BorderLayout();
    private BorderLayout _opInfoPanelBorderLayout = new BorderLayout();

    private JPanel _swOpStatusPanel = new JPanel();
    private JPanel _summaryPanel = new JPanel();
    private JPanel _statusPanel = new JPanel();
    private JPanel _graphicsPanel = new JPanel();
    private JPanel _opInfoPanel = new JPanel();
    private JTextArea _operationText = new JTextArea();
    private JTextArea _operationNameText = new JTextArea();

    /**
     * Table rows line up one-to-one with the leading non-empty entries of _steps, so a _steps
     * index can be used directly as a row number.
     */
    private JNfxTable _swOpStatusTable = new JNfxTable();// Table in the dialog box
    private JNfxTableModel _swOpStatusTableModel = new JNfxTableModel(); // Table model
    private JScrollPane _jScrollPaneHist = new JScrollPane();
    private JLabel _iconLabel = new JLabel();
    private ImageIcon _initialIcon = new ImageIcon();
    /**
     * Eight animation frames, FWINSTALL_ICON_1 to FWINSTALL_ICON_8, loaded in onInit and cycled by
     * _showStatusImage.
     */
    private ImageIcon[] _icon = new ImageIcon[8];
    private int _currentImage = 0;
    /**
     * Must match the length of _icon and the loop bound in onInit, because the frame index wraps
     * modulo this value.
     */
    private int _totalImages = 8;
    /**
     * Hidden until _doFWDownload finishes. onOk reads its selection to decide whether to send the
     * status.
     */
    private NotifyServiceProviderChkBox _notifyChkBox = null;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    /**
     * Disabled until _doFWDownload finishes, so results can only be saved after a summary exists.
     */
    JButton saveResultsButton = new JButton();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Shared wizard data. It supplies the helper, the subsystem, the disk lists, the firmware
     * version and the power saving feature, and it receives the summary text.
     */
    DiskFirmwareUpgradeWizardData _data = null;
    JPanel warningPanel = new JPanel();
    JLabel warningIcon = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea warningText = new JTextArea();

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();

    /**
     * Icon used to indiate steps that finished successfully.
     */
    private ImageIcon successIcon = null;

    /**
     * Icon used to indicate steps that failed.
     */
    private ImageIcon errorIcon = null;

    /**
     * Icon used to indicate steps that are in progress.
     */
    private ImageIcon waitingIcon = null;

    /**
     * Delay before the second pass is started.
     */
    private final int SECOND_PASS_INVOKE_DELAY = 60000;
    
    /**
     * Indicate if power saving feature is supported. 
     * If power saving feature is supported on specific array, power saving setting
     * will be disabled before firmware upgrade begins, and power saving will be
     * re-enabled when firmware is done.
     */
    private boolean _isPowerSavingSupported = false;
    
    /**
     * Indicate if power saving feature of the Disks on selected array is enabled
     */
    private boolean _isPowerSavingEnabled = true;
    
    /**
     * Class constructor - save the data object that contains information which
     * is to be reported for each step in the firmware install sequence.
     * 
     * @param data reference to context sensitive data which is shared between the wizard
     * steps
     */
    public DiskFWOperationProgressHistory(DiskFirmwareUpgradeWizardData data)
    {
        _data = data;
        // Captures the helper once; the step methods below call it through this field.
        _helper = _data.getHelper();
    }

    /**
     * Only delegates to onInit.
     */
    private void jbInit() throws Exception
    {
        onInit();
    }

    /**
     * _initTable runs at the end of this method and reads the subsystem and power saving feature
     * from _data, so that data must be set before this method runs.
     */
    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("DiskFirmwareUpgradeWizard");
        
        successIcon = _rscMgr.getIcon("WIZARD_CHECKMARK_ICON");
        errorIcon = _rscMgr.getIcon("WIZARD_ERROR_ICON");
        waitingIcon = _rscMgr.getIcon("WIZARD_WAITING_ICON");

        setLayout(borderLayout2);
        String title = _rscMgr.getString("FWINSTALL_OPERATION_HISTORY_CURRENT_OPERATION_TITLE");
        // Etched titled border around the whole progress area, captioned with the
        // current-operation title.
        _swOpStatusPanelBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), title);
        _swOpStatusPanel.setBorder(_swOpStatusPanelBorder);
        _swOpStatusPanel.setLayout(_swOpStatusPanelBorderLayout);
        _statusPanel.setLayout(_statusPanelBorderLayout);
        _summaryPanel.setLayout(_summaryPanelBorderLayout);
        _graphicsPanelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        _graphicsPanel.setLayout(_graphicsPanelBorderLayout);
        _graphicsPanel.setBorder(_graphicsPanelBorder);
        _opInfoPanel.setLayout(_opInfoPanelBorderLayout);

        _operationText.setEditable(false);
        _operationText.setOpaque(false);
        _operationText.setText(_rscMgr.getString("FWINSTALL_OPERATION_STR"));
        _operationNameText.setEditable(false);
        _operationNameText.setOpaque(false);
        _operationNameText.setText(_rscMgr.getString("FWINSTALL_OPERATION_UPGRADING"));

        _initialIcon = _rscMgr.getIcon("FWINSTALL_ICON_1");
        _iconLabel.setOpaque(true);
        _iconLabel.setIcon(_initialIcon);
        warningPanel.setLayout(borderLayout1);
        warningText.setText(_rscMgr.getString("FWINSTALL_OPERATION_HISTORY_DO_NOT_CLOSE_WARNING"));
        // The helper formats the do-not-close warning text area so it matches the look of the
        // wizard steps.
        _data.getHelper().setTextAreaAsStep(this, warningText, true);
        warningIcon.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON"));
        jPanel1.setLayout(borderLayout4);
        warningPanel.add(warningIcon, BorderLayout.WEST);
        warningPanel.add(warningText, BorderLayout.CENTER);
        _summaryPanel.add(jPanel1, BorderLayout.WEST);

        // For i = 1 the loop loads FWINSTALL_ICON_1 into _icon[0], and so on up to
        // FWINSTALL_ICON_8 in _icon[7], so the array is 0-based while the resource names are
        // 1-based.
        for (int i = 1; i <= 8; i++)
        {
            String iconName = "FWINSTALL_ICON_" + Integer.toString(i);
            _icon[i - 1] = _rscMgr.getIcon(iconName);
        }

        // Column 0 holds the step name and column 1 holds the status, which is an icon or the skip
        // label.
        _swOpStatusTableModel.setHeader(new String[] { _rscMgr.getString("FWINSTALL_OPERATION_HISTORY_TITLE"),
                _rscMgr.getString("FWINSTALL_OPERATION_HISTORY_STATUS") });
        _swOpStatusTable.setModel(_swOpStatusTableModel);
        _swOpStatusTable.setColWidth(0, 230);
        _jScrollPaneHist.getViewport().setBackground(Color.LIGHT_GRAY);
        _jScrollPaneHist.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        _jScrollPaneHist.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        _opInfoPanelBorderLayout.setHgap(5);
        borderLayout2.setHgap(0);
        borderLayout2.setVgap(10);
        borderLayout1.setHgap(5);
        _summaryPanelBorderLayout.setHgap(10);
        // Stays disabled until _doFWDownload has built the summary.
        saveResultsButton.setEnabled(false);
        saveResultsButton.setText(_rscMgr.getString("FWINSTALL_OPERATION_HISTORY_SAVE_RESULTS"));

        FileSelectionButtonListener oListener = new FileSelectionButtonListener();
        saveResultsButton.addActionListener(oListener);
        jPanel2.setLayout(borderLayout3);
        _swOpStatusPanel.add(_summaryPanel, BorderLayout.NORTH);
        _swOpStatusPanel.add(_statusPanel, BorderLayout.CENTER);
        _statusPanel.add(_jScrollPaneHist, BorderLayout.CENTER);
        _swOpStatusPanel.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(saveResultsButton, BorderLayout.EAST);
        _jScrollPaneHist.getViewport().add(_swOpStatusTable, null);

        // The table is for display only; the user cannot interact with the rows while the worker
        // updates them.
        _swOpStatusTable.setEnabled(false);
        _swOpStatusTable.setBackground(Color.LIGHT_GRAY);
        jPanel1.add(_graphicsPanel, BorderLayout.WEST);
        jPanel1.add(_opInfoPanel, BorderLayout.CENTER);
        _graphicsPanel.add(_iconLabel, BorderLayout.CENTER);
        _opInfoPanel.add(_operationText, BorderLayout.NORTH);
        _opInfoPanel.add(_operationNameText, BorderLayout.CENTER);
        _summaryPanel.add(warningPanel, BorderLayout.CENTER);

        Font font = _swOpStatusTable.getFont();
        _operationNameText.setFont(font);
        _operationText.setFont(font);
        add(_swOpStatusPanel, BorderLayout.CENTER);

        // Button 1 stays disabled until the end of _doFWDownload, so it cannot be used while the
        // upgrade runs.
        showButtons(1);
        setEnabled(1, false);
        _notifyChkBox = new NotifyServiceProviderChkBox(false);
        _swOpStatusPanel.add(_notifyChkBox, BorderLayout.SOUTH);
        // Shown only after the operation completes.
        _notifyChkBox.setVisible(false);
        // Builds the step rows now, so the table is filled before the animation and the download
        // worker start.
        _initTable();
        setPreferredSize(new Dimension(500, 350));
        
        String helpTopic = _rscMgr.getString("FWPROGRESS_HISTORY_HELP_TOPIC");
        // Without a help topic the failure is only logged, and no F1 help link is set.
        if (helpTopic == null)
            JNfxLog.ERROR(_rscMgr.getString("FWINSTALL_STR_INITIALIZE_HELP_FAILED"), "DiskFWOperationProgressHistory.OnInit()");
        else
            setF1HelpLink(helpTopic);
    }

    /**
     * When the operation has been completed, re-enable the write cache
     * and restore the power saving setting.
     */
    public boolean onClose()
    {
        // While the sequence is still running this returns false and changes nothing. After
        // completion, _errorMessage is replaced by the write cache result and then merged with the
        // power saving result. For example, "A" and "B" give "A\nB", only "B" gives "B", and only
        // "A" keeps "A".
        if (_operationComplete)
        {
            _errorMessage = _helper.enableWriteCache(); 
            String errMsg = _enablePowerSaving();
            if(_errorMessage!= null && errMsg != null)
                _errorMessage += "\n" + errMsg;
            else if (errMsg != null) _errorMessage=errMsg;
            return true;
        }
        return false;
    }
    
    /**
     * Re-enable power saving if it's disabled by wizard
     * @return Return true if values are set properly.
     *         Return false in case of Error
     */
    private boolean _restorePowerSaving()
    {
        // Acts only when this wizard turned power saving off. The flag is cleared before power
        // saving is re-enabled, so the later calls from the step list, the end of _doFWDownload
        // and onClose do nothing and return true.
        if(_data.isPowerSavingDisabledByWizard()) {
            PowerSavingHelper pwrSavingFeature = _data.getPowerSavingFeature();
            
            // If the feature object is missing, the disabled-by-wizard flag stays set and the
            // method reports failure.
            if(pwrSavingFeature!=null){
                _data.setIsPowerSavingDisabledbyWizard(false);
                return pwrSavingFeature.enablePowerSaving();
            }
            else return false;
        }
        
        return true;
    }

    public void onHelp()
    {
        JNfxHelp instance = JNfxHelp.getInstance();
        
        // Without a help instance, the request is only logged.
        if (null != instance)
        {
            instance.showHelpForComponent(this);
        } else
        {
            JNfxLog.ERROR(_rscMgr.getString("FWINSTALL_STR_NO_HELP"), "DiskFWOperationProgressHistory.onHelp()");
        }
    }

    /**
     * Just refresh the name of the subsystem, if we can because it's not
     * likely to have changed.
     */
    public void onRequestData()
    {
        try
        {
            // If the subsystem name cannot be read, an empty string is used, so the title shows no
            // name instead of failing.
            _subsystemName = _data.getSubsystem().Name();
        } catch (Exception e)
        {
            _subsystemName = "";
        }
        // Fetches the SP list each time data is requested. The list is used by the verification
        // steps and by _waitForSPs.
        _spDevices = _helper.determineSPs(_data);
    }

    /**
     * Just update the title.  Start the event thread and image animation
     * thread.
     */
    public void onReceivedData()
    {
        String titleFormat = _rscMgr.getString("FWINSTALL_OPERATION_HISTORY_TITLE2");
        // The title format takes the subsystem name as parameter {0}.
        setTitle(new MessageFormat(titleFormat).format(new Object[] { _subsystemName }));
        try
        {
            // Starts the icon animation before the download worker so the frames cycle during the
            // whole sequence.
            _initializeControls();

            // Runs the whole step sequence off the event thread. done() only posts an empty
            // Runnable.
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _doFWDownload();
                    return null;
                }
                public void done()
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {

                        }
                    });
                }
            };
            worker.execute();

        } catch (Exception e)
        {
            // A failure while starting is only logged; no step runs and the operation never
            // completes.
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DiskFWOperationProgressHistory.onRequestData()");
        }
    }

    private void _initializeControls()
    {
        _startanimation();
    }

    /**
     * Initialize the list of steps in the progress table.
     */
    private void _initTable()
    {
        // Clears old rows so that calling this again does not duplicate the step list.
        if (_swOpStatusTableModel.getRowCount() > 0)
        {
            _swOpStatusTableModel.removeAllRows();
        }
        
        //Initialize steps based on model
        boolean frumonCheckReq = _data.getHelper().isFrumonCheckRequired();
        // Power saving steps are considered only when the CIMOM version is at least 6.29.0.
        _isPowerSavingSupported = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                _data.getSubsystem().getNaviObject(), 
                "6.29.0");
        //Initialize power saving setting of selected array
        if (_isPowerSavingSupported) {
            try {
                // If this query throws, _isPowerSavingEnabled keeps its previous value, which
                // starts as true, so the disable and enable power saving steps are still listed.
                _isPowerSavingEnabled = _data.getPowerSavingFeature().isPowerSavingEnabled();
            }
            catch(Exception e){
                JNfxLog.ERROR("Exception from PowerSavingHelper.isPowerSavingEnabled: " + e.toString(), "_initTable()");
            }
        }
        
        _steps = new int[STEP_COUNT];

        // Unused trailing slots stay EMPTY_STEP; they create no rows, and _doFWDownload passes
        // over them.
        Arrays.fill(_steps, EMPTY_STEP);
        // Worked counts: without FRUMON, power saving, reboot or second pass, the list has 8 steps
        // (0, 1, 2, 5, 6, 8, 15, 16). With every option it has all 17 steps and fills the array
        // exactly.
        int i = 0;
        _steps[i++] = STEP_VERIFY_SUBSYSTEM_FAULTS;
        _steps[i++] = STEP_VERIFY_SPS;

        _steps[i++] = STEP_VERIFY_DISK_TRANSITIONS;

        // When required, the FRUMON check appears before each pass: here for the first pass and
        // again in the second pass block.
        if (true == frumonCheckReq)
        {
            _steps[i++] = STEP_VERIFY_FRUMON;
        }

        // The disable and enable power saving steps are added under the same condition, so the
        // sequence that turns power saving off also lists the step that restores it.
        if (_isPowerSavingSupported && _isPowerSavingEnabled)
        {
            _steps[i++] = STEP_DISABLE_POWER_SAVING;
        }

        _steps[i++] = STEP_DISABLE_WRITE_CACHE;
        _steps[i++] = STEP_DOWNLOAD_FIRST_PASS;

        // The wait-for-completion step is listed only when the upgrade needs a system reboot; the
        // same rule applies to the second pass.
        if (_data.getSystemReboot())
        {
            _steps[i++] = STEP_WAIT_FIRST_PASS_COMPLETE;
        }

        _steps[i++] = STEP_VERIFY_FIRST_PASS_DISKS;

        // The whole second pass block (stabilize wait, FRUMON check, download, reboot wait and
        // verification) depends only on the second pass disk list being non-null.
        if (_data.getSecondPassDisks() != null)
        {
            _steps[i++] = STEP_WAIT_FOR_ARRAY_TO_STABILIZE;

            if (true == frumonCheckReq)
            {
                _steps[i++] = STEP_VERIFY_FRUMON_SECOND_PASS;
            }
            
            _steps[i++] = STEP_DOWNLOAD_SECOND_PASS;

            if (_data.getSystemReboot())
            {
                _steps[i++] = STEP_WAIT_SECOND_PASS_COMPLETE;
            }

            _steps[i++] = STEP_VERIFY_SECOND_PASS_DISKS;
        }
        if (_isPowerSavingSupported && _isPowerSavingEnabled)
        {
            _steps[i++] = STEP_ENABLE_POWER_SAVING;
        }

        _steps[i++] = STEP_ENABLE_WRITE_CACHE;
        _steps[i++] = STEP_UPGRADE_COMPLETE;

        String stepText;
        // Empty slots are skipped, and each listed step gets a row with a blank icon that
        // _doFWDownload later replaces.
        for (int j = 0; j < _steps.length; j++)
        {
            // Iterate through all step names
            if (_steps[j] != -1)
            {
                // For example, STEP_DISABLE_WRITE_CACHE (5) reads the key FWINSTALL_STEP_5.
                stepText = _rscMgr.getString("FWINSTALL_STEP_" + Integer.toString(_steps[j]));
                _swOpStatusTableModel.addRow(new Object[] { stepText, new ImageIcon() });
            }
        }
    }

    /**
     * Update the given step in the progress table.
     * 
     * @param step the step name to be updated.
     * @param imageToSet the icon to use during this step's progress.
     * @param rowNum the row to update.
     */
    private void _updateTableRow(String step, Object imageToSet, int rowNum)
    {
        // When the caller passes the SKIP_STEP string, the status cell shows the localized
        // LABEL_SKIP_STEP text instead of an icon. Any other value is stored in the cell as given.
        if (imageToSet.toString().equals(SKIP_STEP))
            _swOpStatusTableModel.updateRow(rowNum, new Object[] { step, _rscMgr.getString("LABEL_SKIP_STEP") });
        else
            _swOpStatusTableModel.updateRow(rowNum, new Object[] { step, imageToSet });
    }

    /**
     * Animate the icon shown in upper left corner.
     * Run this as a background thread so as not to disturb progress icons.
     */
    private void _startanimation()
    {
        // A separate worker keeps the animation loop, with its 250 ms sleeps, off the event thread
        // and away from the download worker.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                _showStatusImage();
                return null;
            }
            public void done()
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {

                    }
                });
            }
        };
        worker.execute();
    }

    /**
     * Version of image animation that works with progress icons.
     */
    private void _showStatusImage()
    {
        // The loop ends once the operation has completed, after showing the first frame.
        while (true)
        {
            // While running, the frame index goes 0, 1, ... 7 and then wraps to 0. At 250 ms per
            // frame, a full cycle of 8 frames takes 2 seconds.
            if (!_operationComplete)
            {
                // With no rows, the first frame is shown and the index does not advance.
                if (_swOpStatusTableModel.getRowCount() <= 0)
                {
                    _currentImage = 0;
                    _iconLabel.setIcon(_icon[_currentImage]);
                } else
                {
                    _iconLabel.setIcon(_icon[_currentImage]);
                    _currentImage = (_currentImage + 1) % _totalImages;
                }
            } else
            {
                // Once the operation completes, the loop shows frame 0 and exits, so the worker
                // ends.
                _currentImage = 0;
                _iconLabel.setIcon(_icon[_currentImage]);
                break;
            }
            try
            {
                Thread.sleep(250);
            } catch (InterruptedException e)
            {
                // ignored, the animation simply continues
            }
        }
    }


    /**
     * Wait for each SP to manage. On the first pass with a second pass
     * pending, wait 60 seconds in each round to allow any I/O to occur.
     * 
     * @return null once all SPs are managed, the interruption message if the wait was interrupted.
     */
    private String _waitForSPs(int nPass)
    {
        // Each round sleeps 1 s and then polls the subsystem. A null result, a false Success
        // property or an exception starts the next round without checking the SPs. The rounds have
        // no upper bound: the method returns only when every SP is ready, or when the 60-second
        // wait is interrupted.
        boolean allManaged = true;
        String retMsg = null;
        ListIterator spIter = null;
        JEV_SPDevice spDevice = null;
        while (true)
        {
            allManaged = true;

            try
            {
                // 500 * 2 gives a 1000 ms pause between polls.
                Thread.sleep(500 * 2);
            } catch (InterruptedException e)
            {
                // ignored, polling continues
            }

            //
            // Poll the subsystem; retry until the poll succeeds.
            //
            INaviValue spRetVal = null;
            try
            {
                spRetVal = SubsystemInfo.pollSubsystem(_data.getSubsystem().getNaviObject());
                INaviObject retValueObj;
                if (spRetVal != null)
                    retValueObj = spRetVal.getAsObject();
                else
                    continue;

                // The poll counts only if the returned object exists and its Success property is
                // true.
                if ((retValueObj != null) && retValueObj.getPropertyByName("Success").getValue().getAsBool())
                {
                } else
                {
                    continue;
                }
            } catch (Exception e)
            {
                continue;
            }

            // A new iterator is taken each round, so every SP is checked again after each
            // successful poll.
            spIter = _spDevices.listIterator();
            // check if SP are all managed
            while (spIter.hasNext())
            {
                spDevice = (JEV_SPDevice) spIter.next();
                try
                {
                    // Both properties are refreshed before they are read, so each round sees
                    // current SP state.
                    spDevice.getNaviObject().refreshProperties(new String[] { "IsManaged", "StateString" });
                    // An SP counts as ready if it is managed or its state is "Empty". The first SP
                    // that is not ready ends the scan for this round.
                    if (!spDevice.IsManaged() && !spDevice.StateString().equalsIgnoreCase("Empty"))
                    {
                        allManaged = false;
                        break;
                    }
                } catch (Exception e)
                {
                    // An SP that throws is counted as not ready, but the scan still goes on to the
                    // remaining SPs.
                    allManaged = false;
                }
            }

            // This 60-second wait happens in every round, not only once, as long as this is pass 0
            // and second pass disks exist.
            if ((nPass == 0) && (_data.getSecondPassDisks() != null))
            {
                // Wait a minute to allow any I/O to occur.
                String cleanedUp = null;

                try
                {
                    Thread.sleep(SECOND_PASS_INVOKE_DELAY);
                } catch (InterruptedException e)
                {
                    // An interruption ends the wait only if the exception carries a message. With
                    // a null message, the round goes on as if no interruption occurred.
                    cleanedUp = e.getLocalizedMessage();
                }

                if (cleanedUp != null)
                {
                    retMsg = cleanedUp;
                    // Stops the heartbeat suspension before returning, the same as on the normal
                    // exit below.
                    _data.getNaviDomainMember().suspendHeartBeat(0);
                    return retMsg;
                }
            }
            if (allManaged == true)
            {
                // stop the heartbeat suspension
                _data.getNaviDomainMember().suspendHeartBeat(0);
                break;
            }
        }//while
        return null;
    }
    
    /**
     * Verifies if there is FRUMON in progress. If yes wait till
     * it is completed or the check times out.
     *
     * @return null if FRUMON verification is SUCCESSFULLY, a message if not.
     */
    private String _verifyFrumon(int nPass)
    {
        // The pass label is used only in log text and in the timeout message.
        String retMsg = null;
        String pass = null;
        if (0 == nPass) {
            pass = "First";
        } else {
            pass = "Second";
        }

        FrumonWorker fw = null;
        long waitTime = 0L;
        long startTime = System.currentTimeMillis();
        // Preset to true so the loop waits at least one interval, until a worker actually reports
        // that no scan is running.
        _bFrumonScanInProgress = true;
        
        fw = new FrumonWorker();
        fw.start();
        do {
            // restart the check if the previous worker has finished
            if (fw.isAlive() == false) {
                fw = null;
                fw = new FrumonWorker();
                fw.start();
            }
        
            try {
                // The flag is tested only after this 30 s sleep, so even an immediately clear
                // result costs one full interval.
                Thread.sleep(FRUMON_SCAN_STATUS_CHECK_INTERVAL);
            } catch (InterruptedException e) {
                JNfxLog.WARNING( pass + " pass FRUMON scan check thread interrupted. ",
                    "DFU Firmware Upgrade");
            }
            
            waitTime = System.currentTimeMillis() - startTime;
        } while ((waitTime < FRUMON_SCAN_STATUS_CHECK_TIMEOUT_MAX) 
            && (_bFrumonScanInProgress != false));
            
        // For example, if workers keep reporting a scan for about 60 rounds, waitTime reaches
        // 1,800,000 and this returns "First pass FRUMON scan check timed out." If the flag clears
        // and the time limit is also reached in the same round, a timeout is still reported.
        if (waitTime >= FRUMON_SCAN_STATUS_CHECK_TIMEOUT_MAX) {
            retMsg = pass + " pass FRUMON scan check timed out.";
            // The limit is logged in seconds: 1800000 / 1000 gives 1800.
            JNfxLog.ERROR(pass + " pass FRUMON scan check timed out after " +
                String.valueOf(FRUMON_SCAN_STATUS_CHECK_TIMEOUT_MAX / 1000) +
                " seconds.", "DFU Firmware Upgrade");
        }
        
        return retMsg;
    }

    /**
     * Download the firmware to disks.
     * 
     * @return an error message, null on success.
     */
    private String _downloadPass(int nPass)
    {
        String retMsg = null;

        // Set the heartbeat suspension timeout to half an hour.
        _data.getNaviDomainMember().suspendHeartBeat(HEARTBEAT_SUSPENSION_TIMEOUT_IN_SECOND);
        // Only pass 0 or 1 runs a download; any other value returns null after the heartbeat
        // suspension. Any exception is replaced by a generic localized failure message.
        if(nPass == 0){
            try{
                retMsg = _helper.doFirmwareDownload(_data, 0);
            } catch(Exception e) {
                retMsg = _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_UNKNOWN_ERROR");
            }
        } else if(nPass == 1){

            try{
                retMsg = _helper.doFirmwareDownload(_data, 1);
            } catch(Exception e) {
                retMsg = _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_UNKNOWN_ERROR");
            }
        }

        return retMsg;
    }

    /**
     * Verify that the disks in the pass that just executed have the firmware
     * version that was just installed on them.  Even if one of the disks has
     * a different firmware version, the pass has failed.
     * 
     * @return a localized string indicating failure, null if success.
     */
    private String _verifyPass(int nPass)
    {
        String retStatus = null;
        ArrayList disks = null;
        ListIterator iter = null;
        JEV_DiskDevice disk = null;

        // For any pass other than 0 or 1, disks stays null and the method reports success without
        // checking anything.
        if (nPass == 0)
        {
            disks = _data.getFirstPassDisks();
        }else if(nPass == 1)
        {
            disks = _data.getSecondPassDisks();
        }

        //////////////////////////////////////////////////////////////////////
        //
        // Do a quick sleep and poll when no system reboot is done.
        //
        if (false == _data.getSystemReboot())
        {
            try
            {
                Thread.sleep(SECOND_PASS_INVOKE_DELAY / 2);
                SubsystemInfo.pollSubsystem(_data.getSubsystem().getNaviObject());
            } catch (Exception e)
            {
                // ignored
            }
        }
        //
        //////////////////////////////////////////////////////////////////////

        String[] disk_props = new String[] { 
                "StateString", 
                "ProductRevision" };
        if (disks != null)
        {
            iter = disks.listIterator();
            while (iter.hasNext())
            {
                disk = (JEV_DiskDevice) iter.next();

                disk.getNaviObject().refreshProperties(disk_props);
                String firmwareRev = "";

                try
                {
                    // Disks that are Empty or Removed, and disks whose revision cannot be read,
                    // are compared using an empty revision string.
                    if (disk.StateString().equalsIgnoreCase("Empty") 
                            || disk.StateString().equalsIgnoreCase("Removed"))
                    {
                        firmwareRev = "";
                    } else
                    {
                        firmwareRev = disk.ProductRevision();
                    }
                } catch (Exception e)
                {
                    firmwareRev = "";
                }

                // The first disk whose revision does not match the target firmware version fails
                // the whole pass, and the remaining disks are not checked.
                if (DiskFWHelper.compareFirmwareRevisions(_data.getFirmwareVersion(), firmwareRev) == false)
                {
                    retStatus = _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_FIRMWARE_DIFFERENT");
                    break;
                }
            }//while
        }//if
        return retStatus;
    }

    private String _disablePowerSaving()
    {
        // When power saving is unsupported, this step succeeds without doing anything. When the
        // feature object is missing, the step fails with the fetch-state error.
        if (!_isPowerSavingSupported)
        {
            return null;
        }
        
        PowerSavingHelper pwrSavingFeature = _data.getPowerSavingFeature();
        if (pwrSavingFeature == null)
        {
            return _rscMgr.getString("ERROR_FETCH_POWERSAVING_STATE");
        }
        try
        {
            // If power saving is already off, the method returns null and leaves the
            // disabled-by-wizard flag unchanged, so the later restore leaves the setting off.
            if (pwrSavingFeature.isPowerSavingEnabled())
            {    
                if (pwrSavingFeature.disablePowerSaving()) 
                {
                    // The flag is recorded only after a successful disable, so _restorePowerSaving
                    // turns power saving back on only when this wizard turned it off.
                    _data.setIsPowerSavingDisabledbyWizard(true);
                    return null;
                }
                _data.setIsPowerSavingDisabledbyWizard(false);

                return _rscMgr.getString("ERROR_DISABLE_DISK_POWERSAVING");
            }
        }
        catch(Exception e){
            JNfxLog.ERROR("Exception from PowerSavingHelper.isPowerSavingEnabled: " + e.toString(), "_verifyPowerSaving()");
            // Any exception while reading or changing the setting is logged and reported as the
            // fetch-state error.
            return _rscMgr.getString("ERROR_FETCH_POWERSAVING_STATE");
        }
        return null;
    }
    
    private String _enablePowerSaving()
    {
        // When power saving is unsupported, this returns null, matching _disablePowerSaving.
        if (!_isPowerSavingSupported)
        {
            return null;
        }
        // Turns a false result from the restore into the localized restore error text.
        if ( _restorePowerSaving() != true)
        {
            return _rscMgr.getString("ERROR_RESTORE_DISK_POWERSAVING");
        }
        return null;
    }
    /**
     * Execute the set of commands that will aid in installing firmware to the disks.
     */

    private void _doFWDownload()
    {
        // The loop condition ends the sequence at the first step that leaves a non-null
        // _errorMessage.
        for (int i = 0; i < _steps.length && _errorMessage == null; i++)
        {
            String message = null;
            
            //check if any installation error has alreay occurred 
            _errorMessage = _helper.getDownloadError();
            if (_errorMessage != null) break;
            
            // The row shows the waiting icon while its step runs.
            if (_steps[i] != EMPTY_STEP)
            {
                message = _rscMgr.getString("FWINSTALL_STEP_" + Integer.toString(_steps[i]));
                _updateTableRow(message, waitingIcon, i);
            }
            // EMPTY_STEP matches no case, so trailing empty slots fall through without any action.
            switch (_steps[i])
            {
                case STEP_VERIFY_SUBSYSTEM_FAULTS:
                    _errorMessage = _helper.verifySubsystemStatus(_spDevices);
                    // Only the pre-checks (faults, SPs, disk transitions, first FRUMON check,
                    // disabling write cache) prefix their error with the cannot-proceed text.
                    // Errors from later steps are shown as returned.
                    if (_errorMessage != null) _errorMessage = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED") +" " +  _errorMessage;
                    break;

                case STEP_VERIFY_SPS:
                    _errorMessage = _helper.verifySPs(_spDevices);
                    if (_errorMessage != null) _errorMessage = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED")+" " + _errorMessage;
                    break;

                case STEP_VERIFY_DISK_TRANSITIONS:
                    // check for transition state
                    _errorMessage = _helper.verifyDiskTransitions();
                    if (_errorMessage != null) _errorMessage = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED")+" " +_errorMessage;
                    break;

                case STEP_VERIFY_FRUMON:
                    _errorMessage = _verifyFrumon(0); // first pass
                    if (_errorMessage != null) _errorMessage = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED")+" " +_errorMessage;
                    break;

                case STEP_DISABLE_POWER_SAVING:
                    _errorMessage = _disablePowerSaving();
                    break;
                case STEP_DISABLE_WRITE_CACHE:
                    _errorMessage = _helper.disableWriteCache(true); 
                    if (_errorMessage != null) _errorMessage = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED")+" " +_errorMessage;
                    break;
                case STEP_DOWNLOAD_FIRST_PASS:
                    _errorMessage = _downloadPass(0);
                    break;
                case STEP_WAIT_FIRST_PASS_COMPLETE:
                    // This step is only added when a system reboot is required.
                    while (!_helper.getIsRebootFinished())
                    {
                        try
                        {
                            Thread.sleep(1000);
                        } catch (InterruptedException e)
                        {
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DiskFWOperationProgressHistory._doFWDownload()");
                        }
                    }
                    
                    _errorMessage = _waitForSPs(0);
                    
                    break;
                case STEP_VERIFY_FIRST_PASS_DISKS:
                    _errorMessage = _verifyPass(0);
                    break;
                case STEP_WAIT_FOR_ARRAY_TO_STABILIZE:
                    // Wait five minutes for the array to stabilize
                    try
                    {
                        // 5 * 60 * 1000 gives 300,000 ms. An interruption turns its message into
                        // the step's error.
                        int FIVE_MINS = 5 * 60 *1000; 
                        Thread.sleep(FIVE_MINS);
                    } catch (InterruptedException e)
                    {
                        _errorMessage = e.getLocalizedMessage();
                    }
                    break;                    
                case STEP_VERIFY_FRUMON_SECOND_PASS:
                    _errorMessage = _verifyFrumon(1); // second pass
                    break;
                case STEP_DOWNLOAD_SECOND_PASS:

                    // Write cache is disabled again, this time with false, before the second
                    // download, and the download runs only if that call returns no error.
                    _errorMessage = _helper.disableWriteCache(false); 
                    if (_errorMessage == null) _errorMessage = _downloadPass(1);
                    break;
                case STEP_WAIT_SECOND_PASS_COMPLETE:
                    // Unlike the first pass, no reboot-finished poll comes before this SP wait.
                    _errorMessage = _waitForSPs(1);
                    break;
                case STEP_VERIFY_SECOND_PASS_DISKS:
                    _errorMessage = _verifyPass(1);
                    break;
                case STEP_ENABLE_POWER_SAVING:
                    _errorMessage = _enablePowerSaving();
                    break;
                case STEP_ENABLE_WRITE_CACHE:
                    _errorMessage = _helper.enableWriteCache();
                    break;
                case STEP_UPGRADE_COMPLETE:
                    // Reaching this step means every earlier step returned no error.
                    _noFaults = true;
                    break;
            }

            // The write cache steps are skipped with fewer than two SPs
            if ((_spDevices.size() < 2) && ((_steps[i] == STEP_ENABLE_WRITE_CACHE) || (_steps[i] == STEP_DISABLE_WRITE_CACHE)))
            {
                // With fewer than two SPs, a write cache row shows the skip label even if the step
                // returned an error; that error still ends the loop.
                message = _rscMgr.getString("FWINSTALL_STEP_" + Integer.toString(_steps[i]));

                _updateTableRow(message, SKIP_STEP, i);
            } else
            {
                // A null _errorMessage after the step marks its row with a check mark; otherwise
                // the row gets the error icon.
                if (_errorMessage == null)
                {
                    if (_steps[i] != EMPTY_STEP)
                    {
                        message = _rscMgr.getString("FWINSTALL_STEP_" + Integer.toString(_steps[i]));
                        _updateTableRow(message, successIcon, i);
                    }
                } else
                {
                    if (_steps[i] != EMPTY_STEP)
                    {
                        message = _rscMgr.getString("FWINSTALL_STEP_" + Integer.toString(_steps[i]));
                        _updateTableRow(message, errorIcon, i);
                    }
                }
            }//else
        }//for

        // Reset the power saving setting in case of error
        _enablePowerSaving();
        // Reset the write cache setting in case of error
        _helper.enableWriteCache();

        // We can now create the summary
        String objectFormat;
        
        // The summary covers the disks of both passes when a second pass exists.
        ArrayList firstPassDisks = _data.getFirstPassDisks();
        if (_data.getSecondPassDisks() != null)
        {
            firstPassDisks.addAll(_data.getSecondPassDisks());
        }
        
        StringBuffer installed = new StringBuffer();
        StringBuffer uninstalled = new StringBuffer();
        String disk_props[]=new String[]{
                "Name", 
                "StateString", 
                "ProductRevision"
        };
        
        // Each disk is sorted into one of two lists. Empty or Removed disks go to not upgraded.
        // Disks whose revision matches the target go to upgraded. Every other disk goes to not
        // upgraded. A disk that throws is listed as not upgraded by its toString value, and the
        // error is logged.
        for(ListIterator iterator= firstPassDisks.listIterator();iterator.hasNext();)
        {
            JEV_DiskDevice disk = (JEV_DiskDevice) iterator.next();
            try
            {
                disk.getNaviObject().refreshProperties(disk_props);
                if (disk.StateString().equalsIgnoreCase("Empty") || disk.StateString().equalsIgnoreCase("Removed"))
                {
                    uninstalled.append("\n\t"); // Line feed, tab
                    uninstalled.append(_helper.getLocalizedDiskLocation(disk));
                } 
                else if (DiskFWHelper.compareFirmwareRevisions(_data.getFirmwareVersion(), disk.ProductRevision()))
                {
                    installed.append("\n\t"); // Line feed, tab
                    installed.append(_helper.getLocalizedDiskLocation(disk));
                } 
                else
                {
                    uninstalled.append("\n\t"); // Line feed, tab
                    uninstalled.append(_helper.getLocalizedDiskLocation(disk));
                }
            } catch (Exception e)
            {
                uninstalled.append("\n\t"); // Line feed, tab
                uninstalled.append(disk.toString());
                JNfxLog.ERROR(e.getLocalizedMessage() , "DiskFirmwareUpgradeWizard.DiskFWOperationProgressHistory._doFWDownload()");
                
            }
        }
        // An empty list is shown as the localized "none" text, so both format parameters always
        // have content.
        if (installed.length() == 0)
        {
            installed.append("\n\t"); 
            installed.append(_rscMgr.getString("WIZARD_UPGRADE_NONE"));
        }
        
        if (uninstalled.length() == 0)
        {
            uninstalled.append("\n\t"); 
            uninstalled.append(_rscMgr.getString("WIZARD_UPGRADE_NONE"));
        }
        
        String message=null;

        // Parameter {0} is the upgraded list and {1} is the not-upgraded list, each entry starting
        // on a new tab-indented line.
        Object[] objectArray = new Object[] { installed.toString(), uninstalled.toString() };

        // On failure, the stored summary is the error message, a blank line, and then the
        // formatted disk lists.
        if (_errorMessage != null)
        {
            // The installed/uninstalled are still valid.
            objectFormat = _rscMgr.getString("WIZARD_UPGRADE_FIRMWARE_FAILED");
            MessageFormat fmt1 = new MessageFormat(objectFormat);

            message = fmt1.format(objectArray);
            message = _errorMessage + "\n\n" + message;

            _data.setSummaryText(message);
            JNfxMessageBox.showErrorMessage(message,_rscMgr.getString("FWINSTALL_STR_RESULTS_HEADER"));
            _operationNameText.setText(_rscMgr.getString("FWINSTALL_OPERATION_FAILED"));
        } else
        {
            _operationNameText.setText(_rscMgr.getString("FWINSTALL_OPERATION_COMPLETE"));
            objectFormat = _rscMgr.getString("FWINSTALL_STEP_COMPLETE");
            MessageFormat fmt1 = new MessageFormat(objectFormat);

            message = fmt1.format(objectArray);
            _data.setSummaryText(message);
            JNfxMessageBox.showMessage(message, _rscMgr.getString("FWINSTALL_STR_RESULTS_HEADER"));
        }

        // Enabling button 1 and Save Results happens before _operationComplete is set. Setting
        // that flag ends the animation loop and lets onClose restore write cache and power saving
        // again.
        setEnabled(1, true);
        saveResultsButton.setEnabled(true);
        _operationComplete = true;

        if (_operationComplete)
        {
            // The checkbox becomes visible only after the operation has completed.
            _notifyChkBox.setVisible(true);
        }
    }

    /**
     * Implementation of onOk method of base class.
     * If notification chkbox is checked, then sends status to ARU.
     * 
     * @return true when ok, false otherwise
     */
    public boolean onOk()
    {
        // Only when the user ticked the checkbox are the activity type, the result (from
        // _noFaults) and the scope ID sent through SVCUtil.chainToARU.
        if (_notifyChkBox.isSelected())
        {
            String props[] = {"activityType", "activityStatus", "SCOPE"};
            String vals[] = new String[3];
            
            vals[0] = "DFU_OFFLINE_UPDATE";
            if (_noFaults)
                vals[1] = "Success"; 
            else
                vals[1] = "Failure"; 
            vals[2] = _data.getScope().getScopeUniqueID();
            SVCUtil.chainToARU(props, vals);
        }
        return super.onOk();
    }

    /**
     * Called when user clicked on the "Save Results" button.
     * Provides the file dialog for the user to select the file name to write
     * as well as uses a helper class to create file.
     */
    private void _onSaveResultsButton()
    {
        ArrayList fileObjects = new ArrayList();

        // The helper puts the chosen file into fileObjects. A false return means nothing was
        // chosen, and the method returns silently.
        if (_helper.openSaveAsFileChooser(fileObjects, this) == false) { return; }

        File file = (File) (fileObjects.get(0));

        if (file == null)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("FWINSTALL_STR_ERROR_WRITING_FILE"),
                    _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            JNfxLog.ERROR("Canot get the specified to file path", "DiskFWOperationProgressHistory._onSaveResultsButton()");
            return;
        }

        // The file name is used only in the overwrite prompt.
        String filename = file.getName();
        if (file.exists())
        {
            String message;
            String objFormat;
            MessageFormat fmt;

            // ask the user whether to override existing file
            objFormat = _rscMgr.getString("WIZARD_SUMMARY_STEP_FILE_EXISTS");
            fmt = new MessageFormat(objFormat);
            Object[] parms = { filename };
            message = fmt.format(parms);
            int result = JNfxMessageBox.showConfirmationMessage(message, _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));

            // Any confirmation result other than 16 sets file to null, so nothing is written and
            // no message is shown.
            if (result != 16)
            {
                file = null; // user choose not to override existing file
            }
        }

        FileOutputStream fstream = null;
        BufferedWriter writer = null;
        if (file != null)
        {
            try
            {
                fstream = new FileOutputStream(file);
                // No charset is given, so the text is written in the platform default encoding.
                writer = new BufferedWriter(new OutputStreamWriter(fstream));

                String text;

                // Layout of the file: the results header, a blank line, the summary lines, then
                // the success text or the failure text followed by a blank line and the error
                // message.
                writer.write(_rscMgr.getString("FWINSTALL_STR_RESULTS_HEADER"));
                writer.newLine();
                writer.newLine();

                // If no summary was stored, one is built from the current disk lists and stored
                // back so later saves reuse it. Two passes give numPasses 2 and use the two-pass
                // format with both disk strings. The summary format then gets {0} the pass count,
                // {1} product ID, {2} TLA, {3} vendor ID, {4} firmware version and {5} the disk
                // description.
                if ((_data.getSummaryText() == null) || (_data.getSummaryText().trim().equals("")))
                {

                    MessageFormat fmt;
                    Object[] parms;
                    String description = null;
                    int numPasses = 1;

                    if (_data.getSecondPassDisks() != null)
                    {
                        description = _getDisksString(_data.getFirstPassDisks());
                        String secondDescription = _getDisksString(_data.getSecondPassDisks());
                        String passTwo = _rscMgr.getString("WIZARD_SUMMARY_STEP_TWO_PASSES");
                        fmt = new MessageFormat(passTwo);
                        parms = new Object[] { description, secondDescription };
                        description = fmt.format(parms);
                        numPasses = 2;
                    } else
                    {
                        description = _getDisksString(_data.getFirstPassDisks());
                        // summary description for ONE_PASS style firmware installation
                        String passOne = _rscMgr.getString("WIZARD_SUMMARY_STEP_ONE_PASS");
                        fmt = new MessageFormat(passOne);
                        parms = new Object[] { description };
                        description = fmt.format(parms);
                    }

                    String summary = _rscMgr.getString("WIZARD_SUMMARY_STEP_SUMMARY");
                    MessageFormat sumfmt = new MessageFormat(summary);
                    Object[] parmarray = new Object[] { Integer.valueOf(numPasses), _data.getProductID(), _data.getTLA(),
                            _data.getVendorID(), _data.getFirmwareVersion(), description };
                    summary = sumfmt.format(parmarray);

                    _data.setSummaryText(summary);
                }

                String summary = _data.getSummaryText();
                // The tokenizer also returns each "\n" as a token, which is turned into
                // writer.newLine(). For example, "A\n\nB" gives the tokens A, \n, \n, B and writes
                // A, a blank line, then B.
                StringTokenizer st = new StringTokenizer(summary, "\n", true);
                // parse the data
                text = null;
                while (st.hasMoreElements())
                {
                    String nextToken = st.nextToken();
                    if (nextToken.indexOf('\n') >= 0)
                    {
                        writer.newLine();
                    } else
                    {
                        writer.write(nextToken);
                    }
                }

                writer.newLine();
                // The result line is based on _errorMessage at the time of saving, which onClose
                // may already have replaced.
                if (_errorMessage == null)
                {
                    writer.write(_rscMgr.getString("FWINSTALL_STR_RESULTS_SUCCESS"));
                } else
                {
                    // error message is composed of:
                    // (1) text reporting the status
                    // (2) a blank line
                    // (3) the detailed message
                    writer.write(_rscMgr.getString("FWINSTALL_STR_RESULTS_FAILURE"));
                    writer.newLine();
                    writer.newLine();
                    writer.write(_errorMessage);
                }
                writer.newLine();
                writer.flush();

            } catch (Exception e)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("FWINSTALL_STR_ERROR_WRITING_FILE"),
                        _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DiskFWOperationProgressHistory._onSaveResultsButton()");
            } finally
            {
                try
                {
                    // Close failures are only logged as warnings, and the user sees no message for
                    // them.
                    if (writer != null)
                        writer.close();
                    if (fstream != null)
                        fstream.close();
                } catch (Exception e)
                {
                    JNfxLog.WARNING("Exception while closing file:" + e.getMessage(), "DiskFWOperationProgressHistory._onSaveResultsButton()");
                }
            }
        }
    }

    /**
     * This method converts disks desired for upgrade to string.
     * @param disks an array list of disks of type JEV_DiskDevice
     * @return A string information about disk desired for update
     */
    private String _getDisksString(ArrayList<JEV_DiskDevice> disks)
    {
        // Rows are appended with no separator, so any line breaks between disks must come from the
        // WIZARD_SUMMARY_STEP_DISK_FORMAT text itself. Format parameters: {0} location, {1}
        // revision, {2} vendor, {3} capacity, {4} drive type.
        String disksString = "", row;
        JEV_DiskDevice disk;
        String disk_properties[]=
        {
            "Name",		
            "StateString",		
            "ProductRevision",		
            "DriveType"
        };
        try
        {
            for (int i = 0; i < disks.size(); i++)
            {
                disk = disks.get(i);
                disk.getNaviObject().refreshProperties(disk_properties);

                String objectFormat = _rscMgr.getString("WIZARD_SUMMARY_STEP_DISK_FORMAT");
                MessageFormat fmt = new MessageFormat(objectFormat);

                Object[] objectArray = null;
                // Empty or Removed disks show "-" for every field except location, because they
                // have no values to report.
                if (disk.StateString().equalsIgnoreCase("Empty") || disk.StateString().equalsIgnoreCase("Removed"))
                {
                    objectArray = new Object[] { _helper.getLocalizedDiskLocation(disk), 
                            "-" // firmware
                            , "-" // vendor
                            , "-" // capacity
                            , "-" // drive type
                    };
                } else
                {
                    objectArray = new Object[] { _helper.getLocalizedDiskLocation(disk), 
                            disk.ProductRevision(), 
                            disk.Vendor(), 
                            Long.toString(disk.Capacity()), 
                            _helper.getDriveTypeAsString(disk.getNaviObject()) };
                }
                row = fmt.format(objectArray);
                disksString += row;
            }
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SummaryStep.getDisksString()");
            // Any exception replaces the whole string, including rows already built, with the
            // localized retrieval-error text.
            disksString = _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_RETRIEVING_DISK_STRING");
        }
        return disksString;
    }

    /**
     * Simple internal class to handle button action.
     */
    private class FileSelectionButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent actionEvent)
        {
            // Runs the save handler directly on the thread that delivered the button event.
            _onSaveResultsButton();
        }

    }

    /**
     * Check FRUMON SYNC properties.
     * 
     * @see com.emc.navisphere.service.svccommon.frumon.service.IFrumonStatusManager
     */
    private class FrumonWorker extends Thread
    {
        /**
         * Each run creates a new status manager, performs one check and releases the manager. If
         * the manager cannot be created, the flag keeps its current value, so the wait goes on
         * until a later worker succeeds or the time limit is reached.
         */
        public void run()
        {
            try {
                _frumonManager = FrumonUpdateStatusManager.createFrumonUpdateStatusManager(_data.getSubsystem()); 
            } catch( FrumonUpdateStatusException e ) {
                JNfxLog.ERROR( "Exception thrown while setting up FRUMON scan check.",
                    "DFU Firmware Upgrade" );
                _frumonManager = null;
            }
            
            if (_frumonManager != null) {
                try {
                    // A false result is the only way the wait loop in _verifyFrumon ends before
                    // its time limit.
                    _bFrumonScanInProgress = _frumonManager.isFrumonUpgradeInProgress(true, true);
                } catch (FrumonUpdateStatusException e) {
                    JNfxLog.ERROR( "Exception thrown checking for FRUMON scan.",
                        "DFU Firmware Upgrade" );
                    // A failed check is treated as a scan in progress, so the wait continues
                    // instead of proceeding.
                    _bFrumonScanInProgress = true;
                }
                _frumonManager = null;
            }
        }
    }//FrumonWorker
}
