/*
 * Shows a dialog with a tree of gateway systems and the agents under each one. The tree is loaded
 * from a CIM read service and saved through a matching write service, both found by class name.
 * Static state (_services, LEGACYSVS, _cimAPI, _rscMgr) is filled by _getServices, either in the
 * constructor or through getGateways, and is shared by every instance and by the static
 * gateway-listing helpers. The dialog framework calls onInit, then onRequestData, then the
 * OK/Apply pre-task, task and finished hooks in that order; onRequestData and update() rebuild the
 * tree through _buildTree, which parses each gateway's agentInfo string into child nodes. Edits
 * made through addGateway, removeGateway, addAgent and removeAgent set the modified flag and
 * record deleted gateway IDs. _doSendTreeToProviders then flattens the tree into three
 * string-array parameters for one modifyDirectory call.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Registers itself as a network observer on the write service, so the provider can call update()
 * while the dialog is open.
 */
public class LegacyManagementDialog extends JNfxDialog implements INaviObserver
{

    /**
     * Set by the constructor. When true, _getServices skips the discovery service and
     * _canSendTreeToProviders refuses both OK and Apply.
     */
    private boolean _readOnly = true;

    /**
     * Cleared while _buildTree runs from onRequestData or update(), so the node insertions it
     * makes leave the modified flag alone; finally blocks set it back to true.
     */
    private boolean _canSetModifiedFlag = true;

    /**
     * Read only in update(); while it is true, observer callbacks may rebuild the tree.
     */
    private boolean _updateEnabled = true;

    /**
     * CIM API handle fetched by _getServices and shared by every dialog instance.
     */
    private static INaviAPI _cimAPI = null;

    /**
     * Sentinel meaning no provider slot has been assigned; LEGACYSVS and the serviceName locals
     * start with it.
     */
    public static final int UNKNOWN = -1;

    public static final int LEGACY = 0; // legacy

    public static final int MAXSVS = 1;

    /**
     * Services found by the most recent _getServices call. Because the field is static, a later
     * call (for example from getGateways) replaces the array that every open dialog reads.
     */
    private static GatewayService[] _services = null;

    /**
     * Index of the legacy provider in _services, or UNKNOWN until _getServices assigns it. onInit,
     * _deregisterObservers and _doSendTreeToProviders all use it to reach that provider.
     */
    private static int LEGACYSVS = UNKNOWN;

    /**
     * System IDs of gateways removed since the dialog was opened. They are sent as
     * systemIDsToRemove, and an ID is taken off the list if the same gateway is added again.
     */
    private ArrayList _deletedGateways = new ArrayList();

    /**
     * Invisible root whose children are gateway nodes, whose children are in turn agent nodes;
     * _buildTree replaces it on every call.
     */
    private JGatewayTreeNode _rootNode;

    private JGatewayTreeModel _treeModel = null;

    /**
     * Static so the static helpers can read message strings. The constructor always replaces it,
     * while getGateways creates one only when none exists yet.
     */
    private static JNfxResourceManager _rscMgr = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Assigned only in onInit; _deregisterObservers uses a non-null value to decide whether there
     * is a registration to undo.
     */
    private CIMObserverProperty _legacyObserver = null;

    private BorderLayout borderLayout1 = new BorderLayout();

    private JPanel jPanel1 = new JPanel();

    private JScrollPane _jScrollPane1 = new JScrollPane();

    private JGatewayTree _gatewayTree;

    private BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Result of the latest modifyDirectory call, stored by _sendData and read by onOkTaskFinished
     * and _displayErrorSuccessMessage; it stays null if no call was made.
     */
    private INaviValue _error = null;

    /**
     * Outcome of the OK or Apply background task, written in onOkTask or onApplyTask and read in
     * the matching finished hook.
     */
    private boolean _bSuccess = false;

    /**
     * Looks up the services here, so a missing provider throws before any controls are built. It
     * then clears the static selection tables so agents or gateways left from an earlier dialog do
     * not show up.
     */
    public LegacyManagementDialog(boolean bReadOnly) throws Exception
    {
        super();

        _readOnly = bReadOnly;

        // Always a fresh manager, replacing any manager a static helper created earlier.
        _rscMgr = new JNfxResourceManager("GatewayManagement");

        _getServices(_readOnly);

        // clear any potential agent and gateway lists
        AgentSelectionDialog.clearTable();
        GatewaySelectionDialog.clearTable();
    }

    /**
     * Sets the F1 help topic from the resource bundle; a missing key only logs a debug message.
     */
    public void onReceivedData()
    {
        // set help key
        String strHelpKey = _rscMgr.getString("GATEWAY_MGMT_HELP_TOPIC");
        if (strHelpKey != null)
            setF1HelpLink(strHelpKey);
        else
            JNfxLog.DEBUG("Gateway Management Dialog: Could not initialize help.",
                  "LegacyManagementDialog onReceivedData");
    }

    /**
     * Looks up the read and write service instances by CIM class name, plus the discovery service
     * unless read-only, and takes the first instance of each. A service entry is built only when
     * read and write exist and, in configure mode, discovery exists too; otherwise the method
     * throws. Example: read-only mode with read and write found gives a one-entry _services,
     * LEGACYSVS 0, and a null discovery field.
     */
    private static void _getServices(boolean bReadOnly) throws Exception
    {
        INaviObject[] objArray = null;

        // Stored in the static field so later instance methods share the same API handle.
        _cimAPI = CIMAPI.getInstance();
        if (_cimAPI == null)
            throw new Exception("No CIMAPI");

        int nServicesAvailable = 0;

        INaviObject naviLegacyReadService = null;

        INaviObject naviLegacyWriteService = null;

        INaviObject naviLegacyDiscoveryService = null;

        GatewayService svsService = null;

        // - get (if they exist) the device services
        // - return the services found

        objArray = CIMAPI.NaviValuesToNaviObjects(_cimAPI.enumerateInstances("NaviLegacy_ReadService", null));
        // An empty enumeration leaves this service null, which later makes the method throw "No
        // Services Available".
        if (objArray.length > 0)
            naviLegacyReadService = objArray[0];

        objArray = CIMAPI.NaviValuesToNaviObjects(_cimAPI
              .enumerateInstances("NaviLegacy_WriteService", null));
        if (objArray.length > 0)
            naviLegacyWriteService = objArray[0];

        // Discovery is queried only in configure mode; in read-only mode it stays null and is not
        // required.
        if (false == bReadOnly)
        {
            objArray = CIMAPI.NaviValuesToNaviObjects(_cimAPI
                  .enumerateInstances("NaviLegacy_LegacyAgentDiscoveryService", null));
            if (objArray.length > 0)
                naviLegacyDiscoveryService = objArray[0];
        }

        // bReadOnly
        //   ? naviLegacyReadService && naviLegacyWriteService
        //   : naviLegacyReadService && naviLegacyWriteService && naviLegacyDiscoveryService

        if (naviLegacyReadService != null && naviLegacyWriteService != null)
        {
            if (bReadOnly || naviLegacyDiscoveryService != null)
            {
                // this is the naviLegacy service provider
                svsService = new GatewayService();
                svsService.type = LEGACY;
                svsService.read = naviLegacyReadService;
                svsService.write = naviLegacyWriteService;
                svsService.discovery = naviLegacyDiscoveryService;
                svsService.readOnly = bReadOnly;

                ++nServicesAvailable;
            }
        }

        // The exception reaches the constructor or getGateways caller, and in that case _services
        // and LEGACYSVS keep their earlier values.
        if (0 == nServicesAvailable)
            throw new Exception("No Services Available");

        // assign indices
        // legacy provider is always in position [0]
        int nServicesPos = 0;

        // Sized to the number of providers found, which in this method is at most one.
        _services = new GatewayService[nServicesAvailable];

        // legacy services
        if (null != svsService)
        {
            // Records the slot so later code can reach the legacy entry without scanning the
            // array.
            LEGACYSVS = nServicesPos;
            _services[nServicesPos++] = svsService;
        }
    }

    /**
     * Checks whether a usable provider exists without touching the static fields. It tries the
     * legacy read and write services first (plus discovery unless read-only), then falls back to
     * the NAS read, write and discovery set. Each lookup takes element [0] of the enumeration, and
     * any exception raised along the way yields false.
     */
    public static boolean areServicesAvailable(boolean bReadOnly)
    {
        INaviValue[] naviObjects = null;
        INaviAPI cimAPI = null;

        boolean bRet = false;

        try
        {
            cimAPI = CIMAPI.getInstance();
            if (cimAPI == null)
                return bRet;

            // see if the legacy device services are available
            naviObjects = cimAPI.enumerateInstances("NaviLegacy_ReadService", null);
            INaviObject naviLegacyReadService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
            if (naviLegacyReadService != null)
            {
                naviObjects = cimAPI.enumerateInstances("NaviLegacy_WriteService", null);
                INaviObject naviLegacyWriteService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
                if (naviLegacyWriteService != null)
                {
                    // In read-only mode the discovery service is not needed, so read and write are
                    // enough.
                    if (bReadOnly)
                        return true;

                    // legacy discovery service is only needed if we are in configure mode
                    naviObjects = cimAPI.enumerateInstances("NaviLegacy_LegacyAgentDiscoveryService",
                          null);
                    INaviObject naviLegacyDiscoveryService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
                    if (naviLegacyDiscoveryService != null)
                        return true;
                }
            }

            // check for numa's if the legacy subsystem is not available e.g if
            // there are no legacy subsystems present in the portal
            // see if the numa device services are available

            naviObjects = cimAPI.enumerateInstances("NaviNAS_ReadService", null);
            // Reached when the legacy set is incomplete; the NAS services are tried as an
            // alternative set under the same read-only rule.
            INaviObject naviReadService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
            if (naviReadService == null)
                return bRet;

            naviObjects = cimAPI.enumerateInstances("NaviNAS_WriteService", null);
            INaviObject naviWriteService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
            if (naviWriteService == null)
                return bRet;

            if (bReadOnly)
                return true;

            // Discovery service is only needed if we are in configure mode
            naviObjects = cimAPI.enumerateInstances("NaviNAS_FileServerDiscoveryService", null);
            INaviObject naviDiscoveryService = CIMAPI.NaviValuesToNaviObjects(naviObjects)[0];
            if (naviDiscoveryService != null)
                bRet = true;
        }
        catch (Exception ex)
        {
            // Any failure during the lookups counts as no services being available.
            bRet = false;
        }

        return bRet;
    }

    /**
     * Builds the controls and sets the title and icon. It then registers this dialog as a network
     * observer on the legacy write service, so provider changes reach update().
     */
    public void onInit()
    {
        populateControls();
        setTitle(_rscMgr.getString("JNFX_STR_GATEWAY_CONFIGURATION"));
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
        showButtons(15);

        // Skipped when _getServices never assigned a legacy slot; _legacyObserver then stays null
        // and _deregisterObservers does nothing.
        if (LEGACYSVS != UNKNOWN)
        {
            _legacyObserver = new CIMObserverProperty(1, null, "", this);
            _services[LEGACYSVS].write.registerNetworkObserver(_legacyObserver);
        }
    }

    /**
     * A layout failure is only logged; the modified flag is still cleared so the dialog opens
     * unmodified.
     */
    private void populateControls()
    {

        try
        {
            jbInit();

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception thrown.", "LegacyManagementDialog.populateControls()");
        }

        setModifiedFlag(false);
    }

    /**
     * Places the gateway tree in a scroll pane on a bevelled panel that fills the dialog. The tree
     * is created here, so this must run before _buildTree calls setModel on it.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        _gatewayTree = new JGatewayTree(_readOnly);
        _jScrollPane1.setPreferredSize(new Dimension(360, 360));
        jPanel1.setLayout(borderLayout3);
        jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
        borderLayout3.setHgap(10);
        borderLayout3.setVgap(10);
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(_jScrollPane1, BorderLayout.CENTER);
        _jScrollPane1.getViewport().add(_gatewayTree, null);
    }

    /**
     * Loads the tree from the provider with _canSetModifiedFlag off, so the node insertions during
     * the load do not mark the dialog modified. The finally block turns the flag back on even when
     * loading throws.
     */
    public void onRequestData()
    {
        try
        {
            _canSetModifiedFlag = false;
            _buildTree();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception thrown.", "LegacyManagementDialog.onRequestData()");
            // _buildTree can throw before it clears the wait cursor, so the cursor is reset here.
            setWaitCursor(false);
        }
        finally
        {
            _canSetModifiedFlag = true;
        }
    }

    /**
     * Runs before the OK task: shows a wait cursor and asks _canSendTreeToProviders whether
     * sending is allowed. Returning false stops the OK task, so the cursor is restored here in
     * that case.
     */
    public boolean onOkPreTask()
    {
        boolean bRet = false;

        setEnabled(7, false);

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        bRet = _canSendTreeToProviders();

        if (!bRet)
        {
            setEnabled(4, true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        setEnabled(3, true);

        return bRet;
    }

    /**
     * Sends the tree and keeps the outcome for onOkTaskFinished.
     */
    public void onOkTask()
    {

        _bSuccess = _doSendTreeToProviders();

    }

    /**
     * A failed send shows the errors from _error and returns false. On success, the per-system
     * results in _error are checked again, and the observer is removed only when both checks pass.
     */
    public boolean onOkTaskFinished()
    {
        setCursor(Cursor.getPredefinedCursor((Cursor.DEFAULT_CURSOR)));

        setEnabled(3, true);

        if (!_bSuccess)
        {
            _displayErrorSuccessMessage();
            return _bSuccess;
        }

        // _processMultiErrorValue shows its own message for each kind of failure, so only its
        // false result needs handling here.
        if (!_processMultiErrorValue(_error, _rscMgr.getString("JNFX_STR_CANNOT_SAVE_CONFIG"),
              _rscMgr.getString("JNFX_STR_ERROR_SAVING_CONFIG")))
            return false;

        _deregisterObservers();

        return true;
    }

    /**
     * Applies the same check as onOkPreTask; when sending is refused, only the cursor is restored.
     */
    public boolean onApplyPreTask()
    {
        boolean bRet = false;

        setEnabled(7, false);

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        bRet = _canSendTreeToProviders();

        if (!bRet)
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        setEnabled(3, true);

        return bRet;
    }

    public void onApplyTask()
    {
        _bSuccess = _doSendTreeToProviders();
    }

    /**
     * Shows any failures recorded in _error whether or not the send returned a value, and leaves
     * the observer registered, unlike the OK path.
     */
    public boolean onApplyTaskFinished()
    {
        _displayErrorSuccessMessage();

        setEnabled(3, true);

        setCursor(Cursor.getPredefinedCursor((Cursor.DEFAULT_CURSOR)));

        return _bSuccess;
    }

    /**
     * Removes the observer before the base close, so no further update() callbacks reach this
     * dialog through it.
     */
    @Override
    public boolean onClose()
    {
        _deregisterObservers();

        return super.onClose();
    }

    public void onCancel()
    {
        _deregisterObservers();
    }

    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help)
            help.showHelpForComponent(this);
    }

    /**
     * Relies on LEGACYSVS still pointing at the same slot that onInit registered on.
     */
    private void _deregisterObservers()
    {
        if (_legacyObserver != null)
            _services[LEGACYSVS].write.deregisterNetworkObserver(_legacyObserver);
    }

    /**
     * Static entry point that needs no dialog. It queries the services again in read-only mode,
     * which replaces the shared _services and LEGACYSVS, and then lists the gateways.
     */
    public static ArrayList getGateways() throws Exception
    {
        if (_rscMgr == null)
            _rscMgr = new JNfxResourceManager("GatewayManagement");
        _getServices(true);
        return _getGateways();
    }

    // uses the services already loaded instead of querying them again
    public static ArrayList getGateWaysforPortalSelection() throws Exception
    {
        // Requires an earlier _getServices call, through the constructor or getGateways; until
        // then _services is null.
        if (_rscMgr == null)
            _rscMgr = new JNfxResourceManager("GatewayManagement");

        return _getGateways();
    }

    /**
     * Calls getAllGateWayEntries on each read service, picks the output parameter named
     * gateWaySystems, and returns one JGatewayTreeNodeInfo per system that is not an unsupported
     * subsystem. A provider error shows a message and adds nothing for that service. An exception
     * while reading parameters or properties is logged and the method returns null instead of a
     * partial list. Example: systems A, B and C with B unsupported give a two-element list A, C.
     */
    private static ArrayList _getGateways() throws Exception
    {
        ArrayList res = new ArrayList();
        int serviceName = UNKNOWN;

        for (int i = 0; i < _services.length; ++i)
        {
            // Any service type other than LEGACY aborts the listing with an exception.
            if (_services[i].type == LEGACY)
                serviceName = 3;
            else
                throw new Exception("Unrecognized service provider");

            String methodName = "getAllGateWayEntries";
            INaviActualParameter[] paramsIn = new INaviActualParameter[0];
            ParamArrayList paramsOut = new ParamArrayList();

            INaviValue error = _services[i].read.executeMethod(methodName, paramsIn, paramsOut);

            INaviValue[] gateWaySystems = null;
            // On failure the message box is shown and gateWaySystems stays null, so this service
            // adds no entries.
            if (_processErrorValue(error, _rscMgr.getString("JNFX_STR_CANNOT_RETRIEVE_GATEWAYS"),
                  _rscMgr.getString("JNFX_STR_ERROR_RETRIEVING_GATEWAYS")))
            {
                // Scans every output parameter; if gateWaySystems appears more than once, the last
                // one wins.
                for (int j = 0; j < paramsOut.size(); j++)
                {
                    try
                    {
                        // get the gateway array
                        if (((INaviActualParameter) paramsOut.get(j)).getName().compareTo(
                              "gateWaySystems") == 0)
                            gateWaySystems = ((INaviActualParameter) paramsOut.get(j)).getValue()
                                  .getAsArray();
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR("Exception thrown.",
                              "LegacyManagementDialog._getGateways()");
                        return null;
                    }
                }
            }

            if (gateWaySystems != null)
                for (int j = 0; j < gateWaySystems.length; j++)
                {
                    try
                    {
                        INaviObject o = gateWaySystems[j].getAsObject();

                        String systemName = o.getPropertyValueByName("systemName");
                        String systemID = o.getPropertyValueByName("systemID");

                        // skip unsupported subsystems
                        boolean isUnSupportedSubsystem = isUnsupportedSubsystem(systemName);

                        if (!isUnSupportedSubsystem)
                        {
                            // Only the name and ID are filled in; the IPs and icon are null.
                            res
                                  .add(new JGatewayTreeNodeInfo(systemName, systemID,
                                        (String[]) null, (ImageIcon) null));
                        }
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR("Exception thrown.",
                              "LegacyManagementDialog._getGateways()");
                        return null;
                    }
                }
        }
        return res;

    }

    // CIMObserver code - rebuilds the gateway tree when the provider notifies us
    public void update(INaviObject object, INaviObject otherObject, CIMObserverProperty obProperty)
    {
        // if auto refresh is disabled, don't do any updates
        if (false == _updateEnabled)
            return;

        // Callbacks that carry a second object are ignored; only single-object notifications
        // rebuild the tree.
        if (null != otherObject)
            return;

        // if there are modifications that have not yet been written to the providers
        // we do not do update handling in this case since we would just overwrite our updates
        if (isModified())
            return;

        // Rebuilds with _canSetModifiedFlag off, as onRequestData does. If the rebuild throws, the
        // modified flag keeps the false value it had on entry.
        boolean bSuccess = true;
        try
        {
            _canSetModifiedFlag = false;
            _buildTree();

        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception thrown.", "LegacyManagementDialog.update()");
            bSuccess = false;
        }
        finally
        {
            _canSetModifiedFlag = true;
        }

        if (bSuccess)
        {
            // the tree now reflects the provider state, so there is nothing to be saved
            setModifiedFlag(false);
        }
    }

    // rebuild the gateway tree from the providers
    private void _buildTree() throws Exception
    {

        // set wait cursor for indexing through the Gateways (possibly lengthy delay)
        setWaitCursor(true);
        // start with an empty tree
        _rootNode = new JGatewayTreeNode(new JGatewayTreeNodeInfo(), this);
        // A fresh root and model replace the previous tree, so nodes from an earlier load are
        // dropped; _deletedGateways is not cleared here.
        _treeModel = new JGatewayTreeModel(_rootNode);
        _rootNode.setTreeModel(_treeModel);

        // The LEGACY check sets this to 3, the type passed to _parseAgentInfo, so every agent
        // loaded here gets type 3, keeps its revision and gets the host icon.
        int serviceName = UNKNOWN;

        for (int i = 0; i < _services.length; ++i)
        {
            if (_services[i].type == LEGACY)
                serviceName = 3;
            else
            {
                // update() does not reset the cursor when _buildTree throws, so the cursor is
                // cleared here before throwing.
                setWaitCursor(false);
                throw new Exception("Unrecognized service provider");
            }

            String methodName = "getAllGateWayEntries";
            INaviActualParameter[] paramsIn = new INaviActualParameter[0];
            ParamArrayList paramsOut = new ParamArrayList();

            INaviValue error = _services[i].read.executeMethod(methodName, paramsIn, paramsOut);

            INaviValue[] gateWaySystems = null;
            // A provider error shows a message and leaves gateWaySystems null, so this service
            // adds no gateway nodes.
            if (_processErrorValue(error, _rscMgr.getString("JNFX_STR_CANNOT_GET_CONFIG"),
                  _rscMgr.getString("JNFX_STR_ERROR_BUILDING_TREE")))
            {
                for (int j = 0; j < paramsOut.size(); j++)
                {
                    try
                    {
                        // get the gateway array
                        if (((INaviActualParameter) paramsOut.get(j)).getName().compareTo(
                              "gateWaySystems") == 0)
                            gateWaySystems = ((INaviActualParameter) paramsOut.get(j)).getValue()
                                  .getAsArray();
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR("Exception thrown.",
                              "LegacyManagementDialog._buildTree()");
                        // A bad parameter only discards the array found so far; the remaining
                        // parameters are still scanned.
                        gateWaySystems = null;
                    }
                }
            }

            if (gateWaySystems != null)
                for (int j = 0; j < gateWaySystems.length; j++)
                {
                    try
                    {
                        INaviObject gatewaySYS = gateWaySystems[j].getAsObject();
                        // Gateways whose object the version manager does not accept are left out
                        // of the tree.
                        if (_versionManager.frameworkSupportsObjectCIMOM(gatewaySYS))
                        {
                            // add the gateway
                            JGatewayTreeNode gatewayNode = _addGateway(gatewaySYS);
                            // parse and add the agentInfo string
                            String agentInfo = gatewaySYS.getPropertyValueByName("agentInfo");
                            // A malformed agentInfo string is logged, but the gateway node stays,
                            // together with any agents parsed before the bad entry.
                            if (_parseAgentInfo(gatewayNode, agentInfo, serviceName) == false)
                                JNfxLog.ERROR("Error parsing agentInfo",
                                      "LegacyManagementDialog._buildTree()");
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any other failure stops the load and returns normally, so the caller
                        // sees no exception; setModel below is skipped.
                        JNfxLog.ERROR("Exception thrown.",
                              "LegacyManagementDialog._buildTree()");
                        setWaitCursor(false);
                        return;
                    }
                }
        }

        setWaitCursor(false);

        // update the tree model
        _gatewayTree.setModel(_treeModel);
    }

    /**
     * Scans only the top-level nodes, comparing system IDs exactly, and returns null when none
     * matches.
     */
    public JGatewayTreeNode getGateway(String systemID)
    {
        JGatewayTreeNode gatewayNode = null;
        int nRootCount = _rootNode.getChildCount();
        for (int i = 0; i < nRootCount; ++i)
        {
            gatewayNode = (JGatewayTreeNode) _rootNode.getChildAt(i);
            if (gatewayNode.getNodeInfo().getSystemID().compareTo(systemID) == 0)
                return gatewayNode;
        }
        return null;
    }

    /**
     * Keyed by system ID: if a node for that ID already exists it is returned unchanged, without
     * marking the dialog modified or touching _deletedGateways.
     */
    public JGatewayTreeNode addGateway(String systemName, String systemID, String[] systemIPs)
    {

        JGatewayTreeNode tnChild = getGateway(systemID);

        // add the gateway to the tree
        if (tnChild != null)
            return tnChild;

        tnChild = new JGatewayTreeNode(new JGatewayTreeNodeInfo(systemName, systemID, systemIPs,
              _rscMgr.getIcon("JNFX_ICON_ARRAY")), this);
        _rootNode.insert(tnChild);

        // only set the modified flag if there is an individual change to the tree ie not an
        // update() call
        if (_canSetModifiedFlag)
            setModifiedFlag(true);

        // Re-adding a gateway that was deleted earlier in this session takes it off the removal
        // list, so it is not sent in systemIDsToRemove.
        if (_deletedGateways.contains(systemID))
        {
            _deletedGateways.remove(systemID);
        }

        return tnChild;
    }

    /**
     * Reads the name, ID and cimomInfo from the provider object. The IPs come from getIPs, so a
     * missing cimomInfo gives an array of two nulls.
     */
    private JGatewayTreeNode _addGateway(INaviObject gatewaySYS) throws NaviAPIException
    {
        return addGateway(gatewaySYS.getPropertyValueByName("systemName"), gatewaySYS
              .getPropertyValueByName("systemID"), getIPs(gatewaySYS
              .getPropertyValueByName("cimomInfo")));
    }

    /**
     * Removes the gateway's agents first through removeAgent, so each one goes back to the agent
     * selection list. The gateway then goes back to the gateway selection list, and its ID is
     * queued for deletion.
     */
    public void removeGateway(JGatewayTreeNode gatewayTreeNode)
    {
        JGatewayTreeNode childNode;

        // remove all agents (backwards to avoid the shifting indices problem)
        for (int i = gatewayTreeNode.getChildCount() - 1; i >= 0; --i)
        {
            childNode = (JGatewayTreeNode) gatewayTreeNode.getChildAt(i);
            removeAgent(gatewayTreeNode, childNode);
        }
        // remove the gatewayTreeNode
        _rootNode.removeNode(gatewayTreeNode);

        // make the gateway available so someone else can select it.
        JGatewayTreeNodeInfo gatewayTreeNodeInfo = gatewayTreeNode
              .getNodeInfo();
        GatewaySelectionDialog.addPotentialGateway(gatewayTreeNodeInfo.getSystemName(),
              gatewayTreeNodeInfo.getSystemID(), gatewayTreeNodeInfo.getSystemIPs());

        // add this info to the deleted gateways list.
        _deletedGateways.add(gatewayTreeNode.getNodeInfo().getSystemID());
        // only set the modified flag if there is an individual change to the tree ie not an
        // update() call
        if (_canSetModifiedFlag)
            setModifiedFlag(true);
    }

    // checks whether an agent with the given IP is already in the tree
    public boolean agentExists(String agentIP)
    {
        JGatewayTreeNode gatewayTreeNode;
        JGatewayTreeNode agentNode;
        // Searches the agents of every gateway. IPs are compared as exact strings, so two
        // differently written forms of the same address count as distinct.
        int nRootCount = _rootNode.getChildCount();
        for (int i = 0; i < nRootCount; ++i)
        {
            gatewayTreeNode = (JGatewayTreeNode) _rootNode.getChildAt(i);
            int nChildCount = gatewayTreeNode.getChildCount();
            for (int k = 0; k < nChildCount; ++k)
            {
                agentNode = (JGatewayTreeNode) gatewayTreeNode.getChildAt(k);
                if (agentNode.getNodeInfo().getAgentIP().compareTo(agentIP) == 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * The icon depends on nType: 3 gets the host icon, 2 the array icon, and any other value no
     * icon. Duplicate IPs are not rejected here; agentExists is the separate check for that.
     */
    public void addAgent(JGatewayTreeNode gatewayTreeNode, String agentName, String agentIP, String agentRev,
          int nType)
    {
        JGatewayTreeNodeInfo _nodeInfo;

        ImageIcon hostIcon = null;
        if (nType == 3)
            hostIcon = _rscMgr.getIcon("JNFX_ICON_HOST_16");
        else if (nType == 2)
            hostIcon = _rscMgr.getIcon("JNFX_ICON_ARRAY");

        _nodeInfo = new JGatewayTreeNodeInfo(agentName, agentIP, agentRev, hostIcon, nType);
        gatewayTreeNode.insert(new JGatewayTreeNode(_nodeInfo, this));

        // only set the modified flag if there is an individual change to the tree ie not an
        // update() call
        if (_canSetModifiedFlag)
            setModifiedFlag(true);
    }

    /**
     * If reading the node info or putting the agent back on the selection list fails, the error is
     * only logged at debug level and the node is still removed.
     */
    public void removeAgent(JGatewayTreeNode gatewayTreeNode, JGatewayTreeNode agentNode)
    {
        String agentName;
        String agentIP;
        String agentRev;
        int type;
        JGatewayTreeNodeInfo agentTreeNodeInfo = agentNode
              .getNodeInfo();
        try
        {
            agentName = agentTreeNodeInfo.getAgentName();
            agentIP = agentTreeNodeInfo.getAgentIP();
            agentRev = agentTreeNodeInfo.getAgentRev();
            type = agentTreeNodeInfo.getType();

            // make the Agent available for selection in the AgentSelectionDialog
            AgentSelectionDialog.addAvailableAgent(agentName, agentIP, agentRev, type);
        }
        catch (Exception ex)
        {
            JNfxLog.DEBUG("Exception thrown.", "LegacyManagementDialog.removeAgent()");
        }
        // remove the agent from its gateway
        gatewayTreeNode.removeNode(agentNode);

        // only set the modified flag if there is an individual change to the tree ie not an
        // update() call
        if (_canSetModifiedFlag)
            setModifiedFlag(true);
    }

    /**
     * Treats the provider's return value as one object with a boolean Success property. A null
     * value, a missing property or any read error shows the generic msgText, while Success false
     * shows the result object itself. Returns true only when Success is true.
     */
    private static boolean _processErrorValue(INaviValue returnValue, String msgText,
          String msgTitle)
    {
        if (returnValue == null)
        {
            JNfxMessageBox.showErrorMessage(msgText, msgTitle);
            return false;
        }

        try
        {
            INaviObject obj = returnValue.getAsObject();
            boolean bSuccess = obj.getPropertyByName("Success").getValue().getAsBool();

            if (!bSuccess)
            {
                JNfxMessageBox.showErrorMessage(obj, msgTitle);
                return false;
            }
        }
        catch (Exception e)
        {
            JNfxMessageBox.showErrorMessage(msgText, msgTitle);
            return false;
        }

        return true;

    }

    /**
     * Accepts either an array of result objects or a single object. In array form, every element
     * with Success false is collected and all of them are shown in one message box. If the value
     * cannot be read as an array, the outer catch retries it as a single object. Example: three
     * results where only the second fails show one box for that object and return false.
     */
    private boolean _processMultiErrorValue(INaviValue returnValue, String msgText, String msgTitle)
    {
        if (returnValue == null)
        {
            JNfxMessageBox.showErrorMessage(msgText, msgTitle);
            return false;
        }

        INaviValue[] retValues = null;
        boolean bSuccess = false;

        try
        {
            retValues = returnValue.getAsArray();
            ArrayList driveObjevtAraryList = new ArrayList();
            for (int i = 0; i < retValues.length; i++)
            {
                try
                {
                    INaviObject obj = retValues[i].getAsObject();
                    bSuccess = obj.getPropertyByName("Success").getValue().getAsBool();
                    if (bSuccess == false)
                    {
                        driveObjevtAraryList.add(obj);
                    }
                }
                catch (NaviAPIException e3)
                {
                    // The first argument is the exception message and the second its numeric code
                    // as a string, filled into the JNFX_STR_ERR_FORMAT pattern.
                    Object args[] = new String[2];
                    args[0] = e3.getMessage();
                    args[1] = Integer.toString(e3.getCode());
                    String errorMsg = _rscMgr.getString("JNFX_STR_ERR_FORMAT");
                    MessageFormat mf = new MessageFormat(errorMsg);
                    String msg = mf.format(args);
                    JNfxMessageBox.showErrorMessage(msg, msgTitle);
                    return false;
                }
                catch (Exception e5)
                {
                    JNfxMessageBox.showErrorMessage(e5.getMessage(), msgTitle);
                    return false;
                }
            }

            if (driveObjevtAraryList.size() > 0)
            {
                INaviObject[] drvObjects = new INaviObject[driveObjevtAraryList.size()];
                for (int i = 0; i < driveObjevtAraryList.size(); i++)
                    drvObjects[i] = (INaviObject) driveObjevtAraryList.get(i);
                // The names array is left full of nulls and passed along with the failed objects.
                String[] drvNamesStrings = new String[driveObjevtAraryList.size()];
                JNfxMessageBox.showErrorMessage(drvObjects, drvNamesStrings, msgTitle);
                return false;
            }
        }
        catch (Exception e)
        {
            // Reached when the value cannot be handled as an array; it is then read as one result
            // object, and Success true falls through to return true.
            try
            {
                INaviObject obj2 = returnValue.getAsObject();
                bSuccess = obj2.getPropertyByName("Success").getValue().getAsBool();
                if (!bSuccess)
                {
                    JNfxMessageBox.showErrorMessage(obj2, msgTitle);
                    return false;
                }
            }
            catch (NaviAPIException e2)
            {
                Object argsArray[] = new String[2];
                argsArray[0] = e2.getMessage();
                argsArray[1] = Integer.toString(e2.getCode());
                String msgTextTmp = _rscMgr.getString("JNFX_STR_ERR_FORMAT");
                MessageFormat msgFormat = new MessageFormat(msgTextTmp);
                String msg = msgFormat.format(argsArray);
                JNfxMessageBox.showErrorMessage(msg, msgTitle);
                return false;
            }
            catch (Exception e3)
            {
                JNfxMessageBox.showErrorMessage(e3.getMessage(), msgTitle);
                return false;
            }
        }

        return true;
    }

    // send the tree from display to the providers
    private boolean _doSendTreeToProviders()
    {

        // Flattens the tree into one systemID per gateway and one agent string per gateway. Each
        // agent string is built by filling the JNFX_STR_NODE_FORMAT2 pattern with IP, name and
        // revision and concatenating the results in child order. Only type-3 agents are appended,
        // so a gateway whose agents are all type 2 sends an empty string.
        JGatewayTreeNode tnNAS;
        String sDMName;
        String sDMIP;
        String sDMRev;

        int nType;

        String sDummyRev = _rscMgr.getString("JNFX_STR_DUMMY_NAS_REV");

        int tnNASCnt = _rootNode.getChildCount();
        Value[] vA_NAS_ID = new Value[tnNASCnt];
        // The outer dimension has a single row, which matches the one provider slot the send loop
        // below can reach.
        Value vA_AGENTINFO[][] = new Value[1][tnNASCnt];
        for (int nIndex_NAS = 0; nIndex_NAS < tnNASCnt; ++nIndex_NAS)
        {
            tnNAS = (JGatewayTreeNode) _rootNode.getChildAt(nIndex_NAS);
            // systemID
            String sNASID = tnNAS.getNodeInfo().getSystemID();
            vA_NAS_ID[nIndex_NAS] = new Value(sNASID);

            JGatewayTreeNode pagent;
            int numagents = tnNAS.getChildCount();
            String sagentInfo[] = new String[1];
            sagentInfo[0] = "";
            for (int i = 0; i < numagents; i++)
            {
                pagent = (JGatewayTreeNode) tnNAS.getChildAt(i);
                sDMName = pagent.getNodeInfo().getAgentName();
                sDMIP = pagent.getNodeInfo().getAgentIP();
                nType = pagent.getNodeInfo().getType();

                sDMRev = "";
                if (nType == 3)
                    sDMRev = pagent.getNodeInfo().getAgentRev();
                Object[] args = new Object[3];
                args[0] = sDMIP;
                args[1] = sDMName;
                args[2] = sDMRev;
                String sformat3 = _rscMgr.getString("JNFX_STR_NODE_FORMAT2");
                MessageFormat formatter3 = new MessageFormat(sformat3);
                String agentInfoToAdd = formatter3.format(args);
                // only host agents are sent to the provider
                if (nType == 3)
                    sagentInfo[0] = sagentInfo[0] + agentInfoToAdd;
            }
            vA_AGENTINFO[0][nIndex_NAS] = new Value(sagentInfo[0]);
        }

        // send the list of Gateways to delete to the provider.
        int nSize = _deletedGateways.size();
        // Deleted IDs are sent in the order the gateways were removed.
        Value vA_NAS_TO_DELETE[] = new Value[nSize];
        for (int i = 0; i < nSize; i++)
            vA_NAS_TO_DELETE[i] = new Value((String) _deletedGateways.get(i));
        boolean bSuccess = true;

        // send the data to the legacy provider
        for (int i = 0; i < 1; i++)
        {
            // Only slot 0 is tried, and only when LEGACYSVS is 0; when it does not match, nothing
            // is sent and the result stays true.
            if (LEGACYSVS == i)
            {
                // A null return from _sendData is the only failure detected here; the per-system
                // Success values are checked later from _error.
                if (null == _sendData(vA_NAS_ID, vA_AGENTINFO[i], vA_NAS_TO_DELETE, i))
                    bSuccess = false;
            }
        }

        return bSuccess;
    }

    /**
     * Builds the three string-array inputs for modifyDirectory on the write service in slot i. The
     * returned value is also stored in _error for the finished hooks; the output parameters are
     * ignored.
     */
    INaviValue _sendData(Value[] nasSystemIDs, Value[] agentInfo, Value[] nasToDelete, int i)
    {
        INaviActualParameter[] paramsIn = new INaviActualParameter[3];
        Param p1 = new Param("systemIDs", nasSystemIDs, "string");
        paramsIn[0] = p1;

        p1 = new Param("agentInfoToAddToSystems", agentInfo, "string");
        paramsIn[1] = p1;

        p1 = new Param("systemIDsToRemove", nasToDelete, "string");
        paramsIn[2] = p1;

        String methodName = "modifyDirectory";

        ParamArrayList paramListOut = new ParamArrayList();

        _error = _services[i].write.executeMethod(methodName, paramsIn, paramListOut);
        return _error;

    }

    /**
     * The boolean result is dropped; callers rely on _bSuccess for the outcome.
     */
    private void _displayErrorSuccessMessage()
    {
        _processMultiErrorValue(_error, _rscMgr.getString("JNFX_STR_CANNOT_SAVE_CONFIG"),
              _rscMgr.getString("JNFX_STR_ERROR_SAVING_CONFIG"));
    }

    /**
     * Splits cimomInfo on '=', ',' and ';' and takes the token after each IPAddress key (matched
     * ignoring case), keeping at most two. Unfilled slots stay null, and a key at the end with no
     * value just ends the scan. Example: IPAddress=a;IPAddress=b;IPAddress=c gives [a, b].
     */
    public String[] getIPs(String cimomInfo)
    {
        StringTokenizer parser;
        String token;
        String[] ips = new String[2];
        int i = 0;

        if (cimomInfo != null)
        {
            parser = new StringTokenizer(cimomInfo, "=,;");
            try
            {
                while (parser.hasMoreTokens())
                {
                    token = parser.nextToken();
                    if (token.compareToIgnoreCase("IPAddress") == 0)
                    {
                        ips[i++] = parser.nextToken();
                        if (i >= 2)
                            return ips;
                    }
                }
            }
            catch (NoSuchElementException e)
            {
                return ips;
            }
        }
        return ips;
    }

    /**
     * Expects repeated triples of IPAddress, Name and Revision keys, in that order and matched
     * ignoring case, and adds one agent per complete triple. A wrong key or a truncated triple
     * returns false but keeps the agents already added. Because StringTokenizer skips empty
     * tokens, an empty value shifts the next key into the value position and the parse fails. A
     * null string adds nothing and returns true.
     */
    private boolean _parseAgentInfo(JGatewayTreeNode gatewayTreeNode, String agentInfo, int type)
    {
        StringTokenizer parser;
        String token;
        String sIP;
        String sName;
        String sRev;

        if (agentInfo != null)
        {
            parser = new StringTokenizer(agentInfo, "=,;");
            try
            {
                while (parser.hasMoreTokens())
                {
                    token = parser.nextToken();
                    if (token.compareToIgnoreCase("IPAddress") != 0)
                    {
                        return false;
                    }
                    sIP = parser.nextToken();

                    token = parser.nextToken();
                    if (token.compareToIgnoreCase("Name") != 0)
                        return false;
                    sName = parser.nextToken();

                    token = parser.nextToken();
                    if (token.compareToIgnoreCase("Revision") != 0)
                        return false;
                    sRev = parser.nextToken();

                    // Agents of type 2 are stored with an empty revision.
                    if (type == 2)
                        sRev = "";

                    // add this agent to the tree
                    addAgent(gatewayTreeNode, sName, sIP, sRev, type);
                }
            }
            catch (NoSuchElementException e)
            {
                return false;
            }
        }
        return true;
    }

    private boolean _canSendTreeToProviders()
    {
        // configuration is only allowed when the dialog is not read-only
        if (!_readOnly)
            return true;

        // Returning false makes both pre-task hooks stop the OK or Apply task.
        return false;
    }

    /**
     * Returns the shared static array itself, so a later _getServices call is seen only by calling
     * this method again.
     */
    public GatewayService[] getServices()
    {
        return _services;
    }

    /**
     * Check if the system name belongs to an unsupported subsystem
     * 
     * @param name The system to check.
     */
    public static boolean isUnsupportedSubsystem(String name)
    {
        // Fetches the unsupported subsystems on every call and compares each object's Name
        // property with the given name, ignoring case; a null name throws.
        INaviObject unsupportedSubsystemNaviObjects[] = TopLevelObjectManager.getInstance()
              .getUnSupportedSubsystemObjects();

        for (int i = 0; i < unsupportedSubsystemNaviObjects.length; i++)
        {
            String UnSupportedSubsystemSystemName = unsupportedSubsystemNaviObjects[i]
                  .getPropertyValueByName("Name");

            if (UnSupportedSubsystemSystemName.compareToIgnoreCase(name) == 0)
            {
                // found.
                return true;
            }
        }

        return false;
    }

}
