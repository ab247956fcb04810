package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;

/**
 * <p>Title: SelectZonePortsDialog</p>
 * <p>Description: Dialog to select ports to which iSCSI zones apply.</p>
*/
public class SelectZonePortsDialog extends JNfxDialog
{
    //
    // Data
    //

    // JEV_Subsystem object representing the subsystem being managed.
    private JEV_Subsystem _subsystem                       = null;
    // Front-end Virtual ports of array
    private NetworkVirtualPort.List _feVPorts = null;
    // Info representing the path being worked on.
    private ZonePathInfo _curPath                          = null;
    // Copy of info representing the path being worked on.
    private ZonePathInfo _origZonePathInfo                 = null;
    // Set of ports to which the iSCSI initiator(s) will be zoned (logged on) if the dialog is
    // accepted.
    private NetworkVirtualPort.List _selectedVPorts = null;

    //True if VPort is supported
    private boolean _vPortSupported;

    // Preferred size, i.e. a hint to the layout manager for how large we would
    // like this dialog to be.
    private final static int PREFERRED_DIALOG_WIDTH             = 260;
    private final static int PREFERRED_DIALOG_HEIGHT            = 250;

    // Resources for i18n.
    private JNfxResourceManager _rscMgr                         = null;

    // Panel with actual dialog contents.
    private SelectZonePortsPanel _selectZonePortsPanel          = null;

    // Name of the array being managed.
    private String _arrayName                                   = null;

    /**
     * Creates a SelectZonePortsDialog instance.
     */
    public SelectZonePortsDialog(
            JEV_Subsystem subsystem,
            NetworkVirtualPort.List feVPorts,
            ZonePathInfo curPath)
    {
        // The panel built in onInit reads the subsystem, path and port list back through the
        // getters, so these three fields must be assigned before onInit runs.
        super();
        _subsystem = subsystem;
        _curPath = curPath;
        _feVPorts = feVPorts;
    }

    /**
     * Initializes dialog-specific contents.
     */
    private void jbInit()
    {
        onInit();
    }

    /**
     * The hook from the parent method onInit() so you do not have to override it.
     */
    public void onInit()
    {
        // Set up the dialog/cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Get resources.
        _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

        // Set preferred size.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        // Set the buttons we want to show.
        showButtons(3);

        // Create the panel that has actual dialog contents.
        _selectZonePortsPanel = new SelectZonePortsPanel(this);
        // The panel constructor fills its table straight away from getFeVPorts() and getCurPath(),
        // so both must already be set here.
        addPanel(_selectZonePortsPanel);
    }

    /**
     * Requests data needed to initialize dialog.
     */
    public void onRequestData()
    {
        // Get the array name.
        try
        {
            // If this throws, _arrayName stays null and the title set in onReceivedData begins
            // with the text "null".
            _arrayName = _subsystem.Name();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception getting array name: " + e.toString(),
                    "SelectZonePortsDialog.onRequestData");
        }
        
        // This hands the panel the same subsystem it already took from getSubsystem() in its
        // constructor.
        _selectZonePortsPanel.init(_subsystem);
    }

    /**
     *  Handler for receiving data called when data has been obtained.
     */
    public void onReceivedData()
    {
        // Set the dialog title.
        String dialogTitle = _rscMgr.getString("SELECT_PORTS_TITLE");
        // Relies on onRequestData having run first to fill _arrayName.
        setTitle(_arrayName + " - " + dialogTitle);

        _selectZonePortsPanel.updatePanel();

        // This is the only place the wait cursor set in onInit is cleared, so it stays until data
        // has been received.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Hook for code to run before Apply handler.  Runs prior to OK handler and can
     * terminate processing if necessary.
     *
     * @return <code>true</code> if processing should continue, <code>false</code> otherwise.
     */
    public boolean onApplyPreTask()
    {
        // Can always proceed as far as we know.
        return true;
    }

    /**
     *  Hook for performing Apply functionality.  Code to get values for main function goes here.
     *  This is called when the user dismisses the dialog by clicking the "OK" or "Apply" button.
     */
    public void onApplyTask()
    {
        // Apply changes to the panel.
        _selectZonePortsPanel.applyChanges();
    }

    /**
     * First call in response to user hitting OK.
     *
     * @return <code>true</code> if processing should continue, <code>false</code> otherwise.
     */
    public boolean onOkPreTask()
    {
        // Terminate processing if apply pre-task failed.
        return (onApplyPreTask());
    }

    /**
     * Override so that we can retrieve the selected ports and do some cleanup.
     *
     * @return <code>true</code> if successful, false otherwise
     */
    public boolean onOk()
    {
        // Call apply to get the selected ports in case the standard mechanism didn't.
        onApplyTask();

        // Perform cleanup to avoid potential memory leaks.
        _selectZonePortsPanel.onClose();

        // Finished.
        return true;
    }

    /**
     * Override so that we can do cleanup.
     *
     * @return true;
     */
    public boolean onClose()
    {
        // Releases panel resources whether or not the user applied changes.
        _selectZonePortsPanel.onClose();
        return true;
    }

    /**
     * Override so that we can do cleanup.
     */
    public void onCancel()
    {
        // Perform cleanup to avoid potential memory leaks.
        _selectZonePortsPanel.onClose();
        // Panel cleanup is done before the base class handles the cancel.
        super.onCancel();
    }

    /**
     * Returns JEV_Subsystem passed to the constructor.
     * 
     * @return subsystem JEV_Subsystem representing the subsystem being managed
     */
    public JEV_Subsystem getSubsystem()
    {
        return _subsystem;
    }

    /**
     * Returns information passed to constructor representing current iSCSI source/target
     * path.
     * 
     * @return curPath Info about the current iSCSI source/target path
     */
    public ZonePathInfo getCurPath()
    {
        // The panel keeps this same reference and writes the chosen ports into it through
        // updatePorts, so callers see the result here after OK or Apply.
        return _curPath;
    }

    /**
     * Returns all target front-end virtual ports of array
     * 
     * @return List<NetworkVirtualPort> All front-end virtual ports
     */
    public NetworkVirtualPort.List getFeVPorts()
    {
        return _feVPorts;
    }

    /**
     * The set of front end virtual ports that should be part of the path.
     *
     * @return selectedVPorts List of virtual port objects.
     */
    public NetworkVirtualPort.List getSelectedVPorts()
    {
        return _selectedVPorts;
    }
}
