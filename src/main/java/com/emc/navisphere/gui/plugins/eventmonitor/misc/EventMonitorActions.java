/*
 * Decides for each Event Monitor menu action, identified by its key string, whether it is shown,
 * enabled or hidden, and carries the action out when it is chosen. getDisplayEffectMask and
 * performAction both read the key from getKey and the selection from getNaviObjects, then branch
 * through a chain of key comparisons; in the mask, keys that match no branch end disabled. Longer
 * work, such as stopping or deleting a template and opening the wizard or a log file, runs in an
 * FxCoreSwingWorker. Template deletion registers this object as a network observer on a profile
 * interface kept in _profile, and update deregisters it when the removal notification arrives.
 * Changes to an agent's configuration are made on a copy from getCopyOfEmconfig, followed by
 * saveConfiguration, and the copy goes to unlockConfig when a step fails.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.interfaces.INfxObject;
import com.emc.navisphere.gui.jnfx.framework.JNfxSelectedObjectsInfo;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.plugins.eventmonitor.emwizard.EmWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;
import com.emc.navisphere.gui.plugins.manager.eventviewer.OpenLogFile;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Container;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

/**
 * Implements INaviObserver so that _registerObservers can pass this object to CIMObserverProperty
 * and the profile interface calls update on it.
 */
public class EventMonitorActions extends JNfxAction implements INaviObserver {

    /**
     * Bundle "EventMonitorRsc", used for most titles and messages in both action methods; it stays
     * null if its creation throws in the constructor.
     */
    protected JNfxResourceManager _rscMgr = null;
    /**
     * Content pane of the running applet, used as the owner of the import and export file
     * choosers; it stays null when no content pane can be obtained.
     */
    private java.awt.Container _parent = null;
    /**
     * Helper that runs the Event Monitor queries and configuration changes for both action
     * methods.
     */
    protected EmUtil _util = null;
    /**
     * Observer for type-3 changes on EM_EventProfile. Each _registerObservers call creates a new
     * one, and _deregisterObservers removes whichever instance the field holds at that moment.
     */
    private CIMObserverProperty _obsTemplateRemoved = null;
    /**
     * Profile interface that the last delete registered on; update deregisters the observer from
     * it.
     */
    private INaviObject _profile = null;

    /**
     * The helper and bundle are set in one try block and _parent in another, so a failure in the
     * first still lets _parent be looked up. Any failure leaves the field null instead of aborting
     * construction.
     */
    public EventMonitorActions() {
        try {
            _util = new EmUtil();
            _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        } catch (Exception ex) {}

        try {
            _parent = JNfxRunEnvironment.getApplet().getContentPane();
        } catch (Exception ex) {}
    }

    /**
     * Passes the action's XML node to the JNfxAction constructor, whose exception propagates, then
     * sets up the fields the same way as the no-argument constructor.
     */
    public EventMonitorActions(Node actionNode)
    throws Exception {
        super(actionNode);
        try {
            _util = new EmUtil();
            _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        } catch (Exception ex) {}

        try {
            _parent = JNfxRunEnvironment.getApplet().getContentPane();
        } catch (Exception ex) {}
    }


    /**
     * Returns one of the DISPOP_ masks for the current key and selection. The checks run in a
     * fixed order: a selected object in state 4, or any NaviExpress-enabled array, hides the
     * action first; then a multi-object selection is restricted; last, each key applies its own
     * rule. A key that matches no branch, or whose rule returns nothing, ends at DISPOP_DISABLE.
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSrcs) {
        boolean naviExpress = false;

        // Get the action key.
        String key = getKey();

        // Get selected objects.
        INaviObject[] naviObjects = getNaviObjects(actionSrcs);
        // Read once here and passed to the template checks below.
        boolean engMode = JNfxAction.isEngMode();
        // Called on every evaluation, before any key is examined.
        _util.checkTargetCimomOnline();

        if (naviObjects != null) {
            if (naviObjects.length > 0) {
                naviExpress = _util.foundAnyNaviExpressEnabledArray(naviObjects);
                try {
                    // Disable the action if any of the selected objects is in the error state.
                    for (int i = 0; i < naviObjects.length; i++) {
                        // One selected object reporting state 4 is enough to hide the action,
                        // however many others are selected.
                        if (JNfxResourceManager.getInstance().getState(naviObjects[i]) == 4)
                        {
                            return DISPOP_HIDE;
                        }
                    }

                } catch (Exception e) {
                    // A failure while reading a state is logged and the check is abandoned, so the
                    // rules below still decide.
                    JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::getDisplayEffect()");
                }

                if (naviExpress)
                return DISPOP_HIDE; //cannot enable this action for NaviExpress
            }
        } else {
            if (naviExpress) {
                return DISPOP_HIDE; //cannot enable this action for NaviExpress
            }
        }

        // The only action code that supports multi-select now is EM_SUB_APPLY_TEMPLATE
        if (naviObjects != null) {
            // With more than one object selected, only EM_SUB_APPLY_TEMPLATE can pass, and not
            // when the first object is an EV_Subsystem. For example, three selected objects with
            // key EM_SUB_STOP give DISPOP_DISABLE.
            if (naviObjects.length > 1) {
                if (0 != key.compareTo("EM_SUB_APPLY_TEMPLATE")) {
                    return DISPOP_DISABLE;
                }
                if (naviObjects[0].classIsA("EV_Subsystem")) {
                    return DISPOP_DISABLE;

                }
            }
        }

        if (naviObjects != null) {
            // Only the first selected object is checked against TopLevelObjectManager here, in
            // addition to the array-wide NaviExpress check above.
            if (naviObjects[0].classIsA("EV_Subsystem")) {
                if (TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])) {
                    return DISPOP_HIDE; //cannot enable this action for NaviExpress
                }
            }
        }

        // The stop and properties keys share canEnablePropertiesOrStopOptions, while delete uses
        // canEnableDeleteOption, which also protects the built-in template names. Each of them
        // tests only the first selected object.
        if (0 == key.compareTo("EM_EMEP_STOP")) {
            boolean canUseTemplate;
            canUseTemplate = canEnablePropertiesOrStopOptions(naviObjects[0], engMode);
            if (canUseTemplate) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_DISABLE;
            }
        } else if (0 == key.compareTo("EM_EMEP_DELETE")) {
            boolean canUseTemplate;
            canUseTemplate = canEnableDeleteOption(naviObjects[0], engMode);
            if (canUseTemplate) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_DISABLE;
            }
        } else if (0 == key.compareTo("EM_EMEP_PROPERTIES")) {
            boolean canUseTemplate;
            canUseTemplate = canEnablePropertiesOrStopOptions(naviObjects[0], engMode);
            if (canUseTemplate) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_DISABLE;
            }
        } else if (0 == key.compareTo("EM_EMEP_SWAP_TEMPLATE")) {
            // Outside engineering mode, swapping is hidden entirely rather than greyed out.
            if (engMode) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else if (0 == key.compareTo("EM_EMPI_WIZARD")) {
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_EMPI_OPEN_LOG_FILE")) {
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_EMPI_QUIET_MODE")) {
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_EMPI_SELECT_MANAGEMENT_SERVER")) {
            // Enabled only while the local CIMOM is older than 6.2.0; from that version on, the
            // item is greyed out.
            if (!_util.IsLocalCimomAtLeast("6.2.0")) {
                return DISPOP_ENABLE;
            }
            return DISPOP_DISABLE;
        } else if (0 == key.compareTo("EM_EMPI_NEW_TEMPLATE")) {
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_EMPI_NEW_TEMPLATE_BASED_ON")) {
            // With no profiles this branch returns nothing, so control reaches the final
            // DISPOP_DISABLE at the end of the method; the export branch below works the same way.
            if (_util.getNumberOfProfiles() > 0) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("EM_EMPI_IMPORT")) {
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_RESOLVE_TEMP_CONFLICT")) {
        	return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_EMPI_EXPORT")) {
            if (_util.getNumberOfProfiles() > 0) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("EM_EVENT_NOTIFICATION_SUBMENU")) {
            // Hidden for security administrators and for any source that is not an
            // ExtendedCLARiiONTreeNode, so the submenu appears only in that tree.
            if (RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                return DISPOP_HIDE;
            }
            if (!(actionSrcs[0] instanceof ExtendedCLARiiONTreeNode)) {
                return DISPOP_HIDE;
            }
            return DISPOP_ENABLE;
        } else if ((0 == key.compareTo("EM_SUB_APPLY_TEMPLATE")) || (0 == key.compareTo("EM_SUB_STOP")) || (0 == key.compareTo("EM_SUB_INSERT_TEST_EVENT"))) {
            // For an EM_SA, applying a template depends only on IsCentralized: a non-centralized
            // agent enables it, and a centralized one hides it. isCentralized starts as true, so
            // if reading the property throws, the item is hidden.
            if ((0 == key.compareTo("EM_SUB_APPLY_TEMPLATE")) && naviObjects[0].classIsA("EM_SA")) {
                boolean isCentralized = true;
                try {
                    INaviValue val = naviObjects[0].getPropertyByName("IsCentralized").getValue();
                    isCentralized = val.getAsBool();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception occurred", "EMSAActions::getDisplayEffectMask()");
                }
                if (!isCentralized) {
                    return DISPOP_ENABLE;
                }
                return DISPOP_HIDE;
            }
            if (RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                return DISPOP_HIDE;
            }
            try {
                // Every selected object must have a tree parent whose class is EM_SA, compared
                // case-insensitively. One object with no parent, or with a parent of another
                // class, disables the action.
                for (int i = 0; i < naviObjects.length; i++) {
                    // The index i is looked up in the selection list kept by
                    // JNfxSelectedObjectsInfo, not in actionSrcs.
                    INaviInstanceName parentObjectName = getParentObject(i);

                    if (parentObjectName == null) {
                        return DISPOP_DISABLE;
                    }
                    if (!parentObjectName.getClassName().equalsIgnoreCase("EM_SA")) {
                        return DISPOP_DISABLE;
                    }
                }
                return DISPOP_ENABLE;
            } catch (Exception e) {
                // A failure while inspecting the parents leaves the action enabled rather than
                // disabled.
                JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::getDisplayEffect()");
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("EM_SUB_SET_QUIET_MODE")) {
            // Security admins get 0, everyone else 3.
            if (RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                return DISPOP_HIDE;
            }
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("EM_MENU")) {
            // The menu is hidden only when security is initialized and hasOnlyRole(4) is true. An
            // exception from either check is logged and the menu stays enabled.
            NaviSecurityInformation naviSecurityInformation = NaviSecurityInformation.getInstance();
            try {
                if (!naviSecurityInformation.isSecurityInitialized() || !naviSecurityInformation.hasOnlyRole(4)) {
                    return DISPOP_ENABLE;
                } else { //security is initialized and the user has only the Monitor role
                    return DISPOP_HIDE;
                }
            } catch (Exception e) {
                JNfxLog.ERROR(e.getMessage(), "EventMonitorActions::getDisplayEffect()");
                return DISPOP_ENABLE;
            }
        }

        // Fallback for keys with no rule and for rules that return nothing.
        return DISPOP_DISABLE;
    }


    /**
     * Runs the action for the current key. It first works out which monitoring agent the selection
     * belongs to, then branches on the key. Keys tested after EM_EMEP_SWAP_TEMPLATE are reached
     * only while the root domain is logged in; otherwise a gateway-down message replaces them.
     * Most branches catch and log their own exceptions.
     */
    public void performAction(IFxActionSource[] actionSrcs) {

        boolean useNaviObject = false;
        // Agent used by the apply and stop branches. It stays null when the source is neither of
        // the two extended types checked below, or when no instance name can be taken from it.
        INaviObject emsaObjectToUse = null;


        // Get the action key.
        String key = getKey();

        // Get selected objects.
        INaviObject[] naviObjects = getNaviObjects(actionSrcs);
        if (naviObjects != null) {

            // A monitored-system source names its agent directly as its parent object; the pool
            // returns the existing object for that name or creates one.
            if (actionSrcs[0] instanceof MonitoredSystemExtendedActionSource) {
                useNaviObject = true;
                MonitoredSystemExtendedActionSource monitoredSystemAction = (MonitoredSystemExtendedActionSource)actionSrcs[0];
                Object parentEmsaObject = monitoredSystemAction.getParentObject();
                if (parentEmsaObject instanceof INaviInstanceName) {
                    emsaObjectToUse = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)parentEmsaObject);
                }
            } else if (actionSrcs[0] instanceof ExtendedCLARiiONTreeNode) {
                // For a tree node, the agent is taken from the user object at the root of the
                // node's tree.
                useNaviObject = true;
                ExtendedCLARiiONTreeNode selectedNode = (ExtendedCLARiiONTreeNode) actionSrcs[0];
                ExtendedCLARiiONTreeNode rootNode = (ExtendedCLARiiONTreeNode)selectedNode.getRoot();
                if (rootNode.getUserObject() instanceof JNfxExtendedUserObject) {
                    JNfxExtendedUserObject userObject = (JNfxExtendedUserObject)rootNode.getUserObject();
                    // The cast assumes the root user object holds an INaviInstanceName.
                    INaviInstanceName systemName = (INaviInstanceName)userObject.getObject();

                    emsaObjectToUse = ObjectPool.getInstance().getOrCreateObject(systemName);
                }
            }
        }

        if (0 == key.compareTo("EM_SUB_APPLY_TEMPLATE")) {
            try {
                boolean ready = true;
                String msg = null;
                // When no profiles exist, the dialog is not opened and MENU_SUB_NO_TEMPLATES is
                // shown instead.
                if (_util.getNumberOfProfiles() == 0) {
                    ready = false;
                    msg = _rscMgr.getString("MENU_SUB_NO_TEMPLATES");
                }
                if (ready == false) {
                    String string = _rscMgr.getString("MENU_SUB_APPLY_TEMPLATE_TITLE");
                    JNfxMessageBox.showErrorMessage(msg, string);
                    return;
                } else {
                    setWaitCursor(true);
                    ApplyTemplateDlg dlg;
                    // The two-argument dialog is used only when an agent was found above;
                    // otherwise the dialog gets only the selection.
                    if (useNaviObject == true && emsaObjectToUse != null) {
                        dlg = new ApplyTemplateDlg(naviObjects, emsaObjectToUse);
                    } else {
                        dlg = new ApplyTemplateDlg(naviObjects);
                    }
                    setWaitCursor(false);

                    dlg.showModalWindow(
                        null);

                }
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }

            // Runs after both the success path and the exception path, so a throw during dialog
            // construction still clears the cursor.
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_SUB_INSERT_TEST_EVENT")) {
            setWaitCursor(true);
            // InsertTestEventHelper here, and QuietModeHelper below, receive all selected objects
            // together with the key.
            InsertTestEventHelper.InsertTestEvent(naviObjects, key);
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_SUB_SET_QUIET_MODE")) {
            setWaitCursor(true);
            QuietModeHelper.SetQuietMode(naviObjects, key);
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_SUB_STOP")) {
            try {
                String msg = null;
                boolean ready = true;

                String subSystem = null;

                // Make sure that the subsystem in question is managed.
                Object[][] hostSubSysNames = null;
                try {
                    // Rows are read by index, [c][1] as a subsystem name and [c][2] as a host
                    // name. If reading fails, the list stays null and the attachment check is
                    // skipped entirely.
                    hostSubSysNames = _util.getHostWithsubsys();
                } catch (Exception ex1) {
                    JNfxLog.DEBUG("Exception occurred",
                        "EventMonitorActions::actionPerformed()");

                }
                if (hostSubSysNames != null) {


                    // Stopping is refused when a row pairs this agent's HostName with the selected
                    // subsystem's Name. When no agent is known at all, it is refused whenever the
                    // list exists.
                    if ((emsaObjectToUse != null)) {
                        String host = emsaObjectToUse.getPropertyValueByName("HostName");
                        subSystem = naviObjects[0].getPropertyValueByName("Name");

                        for (int c = 0; c < hostSubSysNames.length; c++) {
                            if ((host.compareTo((String)hostSubSysNames[c][2]) == 0)
                                &&
                                (subSystem.compareTo((String)hostSubSysNames[c][1]) == 0)) {
                                ready = false;
                                msg = _rscMgr.getString("MENU_SUB_ATTACHED");
                                break;
                            }
                        }
                    } else {
                        ready = false;
                        msg = _rscMgr.getString("MENU_SUB_ATTACHED");
                    }
                }


                if (ready == false) {
                    String string = _rscMgr.getString("MENU_SUB_STOP_MON_TITLE");
                    JNfxMessageBox.showErrorMessage(msg, string);
                    return;
                } else {
                    setWaitCursor(true);

                    Object[][] subSysHostNames = null;
                    try {
                        // This second list is read the other way round: [c][0] is the subsystem
                        // and [c][1] the host. A failure here ends the action with the busy
                        // message instead of continuing.
                        subSysHostNames = _util.getSubsysWithHost();
                    } catch (Exception ex1) {
                        String string = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"),string);
                        JNfxLog.DEBUG("Exception occurred",
                            "EventMonitorActions::actionPerformed()");
                        setWaitCursor(false);
                        return;
                    }

                    subSystem = naviObjects[0].getPropertyValueByName("Name");
                    INaviObject emConfigObjCopy = null;

                    try {
                        // Edits go to a copy of the agent's configuration. Every host paired with
                        // the subsystem is removed from the copy; for example, rows (S1, hostA)
                        // and (S1, hostB) both remove their host when S1 is selected.
                        // saveConfiguration is then called on the agent.
                        emConfigObjCopy = _util.getCopyOfEmconfig(emsaObjectToUse);

                        for (int c = 0; c < subSysHostNames.length; c++) {
                            if (((String)subSysHostNames[c][0]).compareTo(subSystem) ==
                                0) {
                                _util.removeMonitoredHost(emConfigObjCopy,
                                    (String)subSysHostNames[c][1]);
                            }
                        }
                        INaviValue retval = null;
                        retval = _util.saveConfiguration(emsaObjectToUse);

                        String host = emsaObjectToUse.getPropertyValueByName("HostName");
                        // The title comes from getResources, a fresh EmPropertyRsc bundle, with
                        // the agent's host inserted as argument {0}.
                        String string = this.getResources().getString("SAVE_CONFIG_TITLE2");
                        MessageFormat mf = new MessageFormat(string);
                        Object[] args=new Object[1];
                        args[0]=host;
                        string = mf.format(args);

                        // The boolean from showErrorMessage decides whether an FxMessage "MONITOR"
                        // with value 2 is published. The service lookup may return null, and then
                        // nothing is sent.
                        boolean result = _util.showErrorMessage(retval, string);
                        if (result)
                        {
                            IFxMessageService service;
                            service = (IFxMessageService) FxServiceFactory.getService("MessageService");
                            if (service != null) {
                               service.publishMessage(
                                   new FxMessage("MONITOR",
                                                 2L, null));
                            }
                        }

                    } catch (Exception ex1) {
                        String string = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"),string);
                        JNfxLog.DEBUG("Exception occurred",
                            "EventMonitorActions::actionPerformed()");
                        // On any failure, the copy, if one was made, is handed to unlockConfig.
                        if (emConfigObjCopy != null) {
                            _util.unlockConfig(emConfigObjCopy);
                        }
                    }
                }
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMEP_STOP")) {

        	// The first source and the first object are held in final locals so the anonymous
        	// worker can use them.
        	final IFxActionSource aSource = actionSrcs[0];
        	final INaviObject naviConst = naviObjects[0];

        	FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                 boolean bSuccess          = false;
                 // Runs as the worker's background task. For a template source whose parent is an
                 // agent, a centralized agent first stops the template agent-wide if it is among
                 // the profiles returned for id "all", and then collects the subsystems using it.
                 // A non-centralized agent uses only the subsystem named by the source. The
                 // per-subsystem stop then runs in either case.
                 public Object doInBackground() {
                	 try {
                         String profile = naviConst.getPropertyValueByName("ProfileName");
                         // A template with a connect-home entry needs a warning first; a response
                         // of 64 from getUserResponse ends the worker without stopping anything.
                         if (_util.profileContainsConnectHome(naviConst)){
                         	int response = getUserResponse(profile);
                         	if (response == 64){
                         		return null;
                         	}
                         }
                         INaviObject[] subsysInter = null;
                         INaviObject emsa = null;
                         // For a source of any other type, nothing is stopped.
                         if (aSource !=null && aSource instanceof TemplatesExtendedActionSource) {
                         	TemplatesExtendedActionSource templateActionSource = (TemplatesExtendedActionSource) aSource;
                             if (templateActionSource.getParentObject() instanceof INaviInstanceName) {
                                 emsa = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)templateActionSource.getParentObject());
                             }
                             if (emsa != null) {
                                 boolean isCentralized = _util.isEMSACentral(emsa);
                                 if (isCentralized) {
                                     // Call GetProfilesByID with the subsystem ID 'all'
                                     INaviObject[] profiles = _util.getProfilesByID(null, emsa, "all");
                                     if (profiles != null && profiles.length >0) {
                                         for (int i=0; i < profiles.length; i++) {
                                             if (profiles[i].equals(naviConst)) {
                                                 bSuccess = _util.stopUsingTemplate(emsa, null, profile);
                                             }
                                         }
                                     }
                                     subsysInter = _util.getSubsystem(emsa, naviConst, true);


                                 } else {
                                     if (templateActionSource.getSubsystem() instanceof INaviInstanceName) {
                                         subsysInter = new INaviObject[1];
                                         subsysInter[0] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)templateActionSource.getSubsystem());
                                     } else {
                                         subsysInter = null;
                                     }
                                 }
                                 // With a null or empty subsystem list, stopUsingTemplate falls
                                 // back to one agent-wide call.
                                 bSuccess = stopUsingTemplate(subsysInter, emsa, profile);
                             }
                         }
                     } catch (Exception ex) {
                         JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::actionPerformed()");
                     }
                     // The early return above skips this line, but done still clears the cursor.
                     setWaitCursor(false);
        	 		return null;
                 }
                 // Posts a null action message through TemplateMessageHelper and clears the cursor
                 // on every run, including runs that returned early.
                 public void done() {
                     TemplateMessageHelper.postActionMessage(null);
                     setWaitCursor(false);
                 }
             };
           // Execute the SwingWorker;
           worker.execute();
        } else if (0 == key.compareTo("EM_EMEP_DELETE")) {
        	final INaviObject naviConst = naviObjects[0];
        	FxCoreSwingWorker worker = new FxCoreSwingWorker() {
        		boolean bSuccess          = false;
                // Acts only when the confirmation returns 16. _stopUsingTemplate takes the
                // template off every agent first, and then RemoveProfileByName runs on the first
                // EM_ProfileInterface instance.
                public Object doInBackground() {
                	try{
                        int response = -1;
                        response = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("REMOVE_TEMPLATE_WARNING_MSG"), _rscMgr.getString("TEMPLATE_DELETION_CONFIMATION_TITLE"));
                        if (response == 16) {
                            setWaitCursor(true);
                            // Only the first EM_ProfileInterface found is used for the removal;
                            // with none, the template is still stopped on the agents but not
                            // removed.
                            INaviValue[] value = _util.enumerateInstances("EM_ProfileInterface", null, false);
                            INaviObject[] profileInters = CIMAPI.NaviValuesToNaviObjects(value);
                            String profile = naviConst.getPropertyValueByName("ProfileName");
                            if (_util.profileContainsConnectHome(naviConst)){
                            	StringBuffer sb = new StringBuffer();
                            	sb.append(_rscMgr.getString("REMOVE_TEMPLATE_WARNING_MSG_TITLE"));
                            	sb.append(" -- ");
                            	sb.append(profile);
                            	response = -1;
                            	response = JNfxMessageBox.showWarningMessage(_rscMgr.getString("REMOVE_TEMPLATE_WARNING_MSG"), sb.toString());
                            	if (response == 64){
                            		return null;
                            	}
                            }
                            // Runs before the removal command, so agents stop using the template
                            // even if the removal later fails.
                            _stopUsingTemplate(profile);
                            if (profileInters.length > 0 && profileInters[0] != null) {
                                // The observer is registered before the command runs so that the
                                // removal notification can reach update, which deregisters it. On
                                // an exception or an unsuccessful ErrorWrapper, it is removed here
                                // instead.
                                _profile = profileInters[0];
                                _registerObservers(profileInters[0]);


                                INaviValue retval;
                                try {
                                    retval = _util.executeCommand(profileInters[0], "RemoveProfileByName", "profileName", profile);
                                } catch (Exception ex) {
                                    _deregisterObservers(profileInters[0]);
                                    throw ex;
                                }
                                // A null return value leaves bSuccess false and shows no message.
                                if (retval != null) {
                                    ErrorWrapper ew = new ErrorWrapper(retval);
                                    if (!ew.getSuccess()) {
                                        _deregisterObservers(profileInters[0]);
                                        JNfxMessageBox.showErrorMessage(retval, _rscMgr.getString("REMOVE_TEMPLATE_TITLE"));
                                    } else if (ew.getSuccess()) {
                                        bSuccess = true;
                                    }
                                }
                            }
                        }
                	} catch(Exception ex){
                        JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::actionPerformed()");
                	}
                	setWaitCursor(false);
        	 		return null;
                }
                // Completes the same way as the stop worker: a null action message is posted and
                // the cursor is cleared.
                public void done() {
                	TemplateMessageHelper.postActionMessage(null);
                	setWaitCursor(false);
                }
            };
          // Execute the SwingWorker;
          worker.execute();
        } else if (0 == key.compareTo("EM_EMEP_PROPERTIES")) {
            // Repeats the display rule, so a protected template opens nothing outside engineering
            // mode.
            if (canEnablePropertiesOrStopOptions(naviObjects[0], JNfxAction.isEngMode()) == false) {
                return;
            }

            setWaitCursor(true);
            try {
                // ProfileName is refreshed through refreshProps before it is read, so the dialog
                // uses the current value.
                JNfxAction.refreshProps(naviObjects, new String[] {"ProfileName"});

                String profile = naviObjects[0].getPropertyValueByName("ProfileName");
                EmTemplateData data = new EmTemplateData(profile);
                // The dialog opens in mode 1 only when the template data reports its restore state
                // as true; otherwise nothing is shown and no message appears.
                if (data.getRestoreState()) {

                    EmTemplateDlg dlg = new EmTemplateDlg(data, 1);
                    dlg.showModelessWindow(naviObjects[0], naviObjects, false);
                }
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMEP_SWAP_TEMPLATE")) {
            // Rechecks engineering mode, matching the display rule that hides swapping otherwise.
            boolean isMasterOrCompactMode = JNfxAction.isEngMode();
            if (isMasterOrCompactMode) {
                swapTemplate(naviObjects);
            }
        } else if (false == NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain())) {
            String message= _rscMgr.getString("GATEWAY_DOWN");
            String title=_rscMgr.getString("GATEWAY_DOWN_TITLE");
            JNfxMessageBox.showErrorMessage(message, title);

        } else if (0 == key.compareTo("EM_RESOLVE_TEMP_CONFLICT")) {
        	// The dialog object comes from getInstance rather than being created here.
        	TemplateConflictResolvingDlg dialog = TemplateConflictResolvingDlg.getInstance();

        	try {
				dialog.showModelessWindow(null, null, false);
			} catch (Exception e) {
				JNfxLog.DEBUG("Exception occurred",
                        "EventMonitorActions::actionPerformed()");
			}
        } else if (0 == key.compareTo("EM_EMPI_WIZARD")) {
            // SwingWorker.execute returns at once, so the cursor set here is cleared at the end of
            // the branch before the wizard appears; the worker also clears it just before showing
            // the wizard.
            setWaitCursor(true);
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
	   			 public Object doInBackground() {
	   				 try {
	   					// The agent queue processor is started before the wizard data is built.
	   					TopLevelObjectManager.getInstance().startEMSAQueueProcessor();
                        final JNfxWizard wiz = new JNfxWizard(new EmWizardData());
                        wiz.addWizardListener(new WizardListener() {
							// Finishing saves the wizard data and then closes the wizard.
							// Cancelling closes it only when the confirmation returns 16; any
							// other answer leaves it open.
							public void finished(Object iWizardData) {
								EmWizardData iobjData = (EmWizardData) iWizardData;
								iobjData.saveData();
								wiz.closeWindow();
							}
							public void canceled() {
								JNfxResourceManager iobjTempRscMgr = null;
								iobjTempRscMgr = _rscMgr;
								if (JNfxMessageBox.showConfirmationMessage2(
										iobjTempRscMgr.getString("CANCEL_WARNING"), wiz.getTitle()) == 16) {
									wiz.closeWindow();
								}
							}
						});
                        String title;
                        JNfxResourceManager iobjRscMgr;
                        ImageIcon iobjIcon;
                        // The title and icon come from the EmPropertyRsc bundle, and the icon is
                        // set only when one is found.
                        iobjRscMgr = new JNfxResourceManager("EmPropertyRsc");
                        title = iobjRscMgr.getString("WIZARD_TITLE_STR");
                        wiz.setTitle(title);
                        iobjIcon = iobjRscMgr.getIcon("DEFAULT_ICON_STR");
                        if (iobjIcon != null) {
                            wiz.setTitleIcon(iobjIcon);
                        }
                        setWaitCursor(false);
                        wiz.showModelessWindow(null, null,false);
                    } catch (Exception ex) {
                        JNfxLog.DEBUG("Exception occurred",
                            "EventMonitorActions::actionPerformed() - Configuration Wizard");
                    }
	   				return null;
	   			 }
	   			public void done() {
	   			 }
               };
            // Execute the SwingWorker;
             worker.execute();
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMPI_NEW_TEMPLATE")) {
            try {
                // Creating a template needs a CIMOM at 6.2.0 or later; an older one gets an error
                // and no dialog.
                if ( ! _util.IsCimomAtLeast("6.2.0") ) {
                	JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_CREATE_TEMPLATE_UNSUPPORTED_MANAGEMENT_SERVER_VERSION"),_rscMgr.getString("MSG_CREATE_UNSUPPORTED_TEMPLATE_VERSION_TITLE"));
                	return;
                }
				// New templates start with template set 2.
				int defaultTemplateSet = 2;
				setWaitCursor(true);
                EmTemplateData data = new EmTemplateData();
                data.setTemplateVersion(defaultTemplateSet);
                EmTemplateDlg dlg = new EmTemplateDlg(data);
                dlg.showModelessWindow(null, null, true);
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMPI_NEW_TEMPLATE_BASED_ON")) {
            setWaitCursor(true);
            try {
                // The picker is modal. Only when it returns OK is the chosen profile loaded and
                // opened in a mode-3 template dialog.
                SelectDlg dlg = new SelectDlg(
                    _rscMgr.getString("SELECT_TEMPLATE_TITLE"));
                dlg.setEditState(false);

                setWaitCursor(false);
                dlg.showModalWindow(
                        null);
                if (dlg.isOk()) {
                    setWaitCursor(true);
                    String profile = dlg.getSelection();
                    EmTemplateData data = new EmTemplateData(profile);
                    EmTemplateDlg tempDlg = new EmTemplateDlg(data,
                        3);
                    tempDlg.showModelessWindow(
                            null,
                                            null, true);
                    setWaitCursor(false);
                }
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMPI_IMPORT")) {
            setWaitCursor(true);
            try {
                JNfxFileChooser chooser = new JNfxFileChooser();
                TemplateFileFilter filter = new TemplateFileFilter();
                chooser.addChoosableFileFilter(filter);
                chooser.setFileFilter(filter);
                chooser.setDialogTitle(_rscMgr.getString("IMPORT_TEMPLATE_TITLE"));
                setWaitCursor(false);
                int ret = chooser.showOpenDialog(_parent);
                if (ret == JFileChooser.APPROVE_OPTION) {
                    setWaitCursor(true);
                    String fName = chooser.getSelectedFile().getName();
                    // Only names ending in .tpl are imported, and String.endsWith makes the check
                    // case-sensitive; for example, a.TPL gets the select-templates error.
                    if (fName.endsWith(".tpl")) {
                        _util.importTemplate(chooser.getSelectedFile());
                        setWaitCursor(false);
                    } else {
                        String string = _rscMgr.getString("ERR_SELECT_TEMPLATES_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERR_SELECT_TEMPLATES"),string);
                    }
                }
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
            setWaitCursor(false);
        } else if (0 == key.compareTo("EM_EMPI_EXPORT")) {
            try {
                String string = _rscMgr.getString("EXPORT_TEMPLATE_TITLE");
                // Export runs only when the confirmation returns 16; any other answer leaves the
                // file chooser labels unchanged.
                int response = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("EXPORT_TEMPLATE_CONF"),string);
                if (response == 16) {
                    setWaitCursor(true);
                    // UIManager defaults are global, so every file chooser created until the reset
                    // below shows the folder wording. The reset is skipped only when an exception
                    // reaches the outer catch.
                    javax.swing.UIManager.put("FileChooser.fileNameLabelText",
                        "Folder name:");
                    javax.swing.UIManager.put("FileChooser.filesOfTypeLabelText",
                        "Folders of type:");

                    JNfxFileChooser chooser = new JNfxFileChooser();
                    chooser.setDialogTitle(
                        _rscMgr.getString("EXPORT_ALL_TEMPLATE_TITLE"));
                    // Only directories can be chosen, and every template is written into the
                    // chosen folder.
                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    chooser.setAcceptAllFileFilterUsed(false);
                    chooser.setFileFilter(new DirectoryFileFilter());

                    setWaitCursor(false);

                    int ret = chooser.showSaveDialog(_parent);
                    if (ret == JFileChooser.APPROVE_OPTION) {
                        setWaitCursor(true);
                        File file = chooser.getSelectedFile();
                        String dirPath = file.getAbsolutePath();
                        EmUtil util = null;
                        INaviObject[] profileInterOn = null;
                        // A separate EmUtil instance enumerates the profile interfaces and writes
                        // the files, while the profile list comes from _util.
                        util = new EmUtil();
                        INaviValue[] value = util.enumerateInstances(
                            "EM_ProfileInterface", null, false);
                        profileInterOn = CIMAPI.NaviValuesToNaviObjects(value);
                        // Nothing is exported unless at least one EM_ProfileInterface instance
                        // exists.
                        if (profileInterOn.length > 0 &&
                            profileInterOn[0] != null) {
                            ArrayList arrayList = null;
                            try {
                                arrayList = _util.getProfilesFromDatabase();
                            } catch (Exception ex2) {
                                // This early return bypasses the reset after the outer block, so
                                // it restores the standard labels itself.
                                String string2 = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
                                JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERR_READ_TEMPLATES"),string2);
                                JNfxLog.DEBUG("Exception occurred",
                                    "EventMonitorActions::actionPerformed()");
                                setWaitCursor(false);
                                javax.swing.UIManager.put("FileChooser.fileNameLabelText",
                                                          "File name:");
                                javax.swing.UIManager.put("FileChooser.filesOfTypeLabelText",
                                                          "Files of type:");
                                return;
                            }
                            // Each list element is cast to INaviObject and exported into dirPath.
                            Iterator iter = arrayList.iterator();
                            while (iter.hasNext()) {
                                INaviObject objName = (INaviObject)iter.next();
                                util.exportTemplate(objName, dirPath);
                            }
                        }
                        setWaitCursor(false);
                    }
                }
                javax.swing.UIManager.put("FileChooser.fileNameLabelText",
                                          "File name:");
                javax.swing.UIManager.put("FileChooser.filesOfTypeLabelText",
                                          "Files of type:");
            } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred",
                    "EventMonitorActions::actionPerformed()");
            }
        } else if (0 == key.compareTo("EM_EMPI_OPEN_LOG_FILE")) {
        	FxCoreSwingWorker worker = new FxCoreSwingWorker() {
        		public Object doInBackground() {
                    // Sets the open button text in UIManager before the chooser is created, so the
                    // new chooser uses it.
                    javax.swing.UIManager.put("FileChooser.openButtonText", _rscMgr.getString("EV_STR_OPEN"));

                    JNfxFileChooser chooser = new JNfxFileChooser();
                    int rc = JFileChooser.CANCEL_OPTION;
                    File selected_file = null;

                    // choose just one file to open
                    chooser.setMultiSelectionEnabled(false);
                    chooser.setDialogTitle(_rscMgr.getString("FILE_CHOOSER_DLG_TITLE"));

                    ExampleFileFilter filter = new ExampleFileFilter("log",
                            "Log Files ");
                    chooser.setFileFilter(filter);
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    rc = chooser.showOpenDialog(null);
                    if ((rc == JFileChooser.APPROVE_OPTION) &&
                            (null != chooser.getSelectedFile())) {
                        String fileName = chooser.getSelectedFile().getName();
                        // The file is rebuilt from the chooser's current directory and the
                        // selected name.
                        selected_file = new File(chooser.getCurrentDirectory(), fileName);
                        String extension = null;
                        extension = filter.getExtension(selected_file);
                        if ((null == fileName) || fileName.equals("")) {
                            JOptionPane.showMessageDialog(null,
                                    _rscMgr.getString(
                                            "INVALID_FILE_NAME_ERR_MSG"),
                                    _rscMgr.getString(
                                            "INVALID_FILE_NAME_ERR_MSG"),
                                    javax.swing.JOptionPane.ERROR_MESSAGE);
                        } else {
                            String errMsg = null;
                            // The extension check ignores case, so both x.log and x.LOG pass. A
                            // missing or different extension shows INVALID_LOG_FILE_ERR_MSG and
                            // ends the worker.
                            if (null == extension) {
                                errMsg = _rscMgr.getString(
                                        "INVALID_LOG_FILE_ERR_MSG");
                            } else if (0 != extension.compareToIgnoreCase("log")) {
                                errMsg = _rscMgr.getString(
                                        "INVALID_LOG_FILE_ERR_MSG");
                            }

                            if (null != errMsg) {
                                String title = _rscMgr.getString(
                                        "OPEN_LOG_FILE_TITLE");
                                JNfxMessageBox.showErrorMessage(errMsg, title);
                                return null;
                            }

                        }
                    }
                    try {
                        // selected_file stays null when the dialog is cancelled, so nothing opens.
                        if (null != selected_file) {
                            new OpenLogFile(selected_file).showModelessWindow(
                                    null,
                                    null, true);

                        }
                    } catch (Exception ex) {
                        JNfxLog.DEBUG("Exception occurred",
                                "EventMonitorActions::actionPerformed()");
                    }
                    return null;
        		}
        		public void done() {
        		}
        	};
        	 worker.execute();
        } else if (0 == key.compareTo("EM_EMPI_QUIET_MODE")) {
            try {
                // Any exception from the quiet-mode dialog is discarded without logging.
                new QuietModeDlg().showModalWindow(
                     null);
            } catch (Exception ex) {
            }

        } else if (0 == key.compareTo("EM_EMPI_SELECT_MANAGEMENT_SERVER")) {
            // No version check is made here; the display mask already greys this item for a local
            // CIMOM at 6.2.0 or later.
            _util.displayCimomSelection();
        }
    }

    /**
     * Opens the swap dialog for the first selected template's ProfileName and passes it the whole
     * selection; any exception is logged as an error.
     */
    private void swapTemplate(INaviObject[] naviObjs) {

    	try{

        INaviObject namiConst = naviObjs[0];

    	String profile = namiConst.getPropertyValueByName("ProfileName");
    	SwapDlg dlg = new SwapDlg(_rscMgr.getString("SWAP_TEMPLATE_TITLE"),
                                      profile);
        dlg.setEditState(false);

            dlg.showModelessWindow(naviObjs[0], naviObjs, false);

        }catch(Exception e){
            JNfxLog.ERROR("Caught Exception while displaying errors","EMSAActions.swapTemplate");
        }
    }

    /**
     * Removes a profile from every EM_SA agent. For each agent, it clears the group-template flag
     * when the group template is this profile, and removes the profile from the configuration when
     * it is present. Both edits go to one copy that is made only when first needed, and the agent
     * is saved only when a copy exists. A failure on one agent shows the busy message, unlocks its
     * copy and moves on to the next.
     */
    private void _stopUsingTemplate(String profile) {

		try {
			INaviObject[] emsaInters = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EM_SA");
			for (int i=0; i < emsaInters.length; i++) {
				if (emsaInters[i] != null) {
			        INaviObject emConfigObjCopy = null;
					try {
					        INaviObject config = _util.getEmconfig(emsaInters[i]);
							INaviValue groupIsSet = null;
				        	// If reading the flag throws, groupIsSet stays null, the getAsBool
				        	// call below throws into the following catch, and the group step is
				        	// skipped for this agent.
				        	try {
				        	    groupIsSet = config.getPropertyByName("DoesGroupTemplateExist").getValue();
				        	} catch (Exception e) {
				        	        JNfxLog.DEBUG("REMOTE AGENT : _stopUsingTemplate" + e.getMessage(), "EventMonitorActions");
				        	}
				    	        try{
				        	        int stopIt = 0;

									// Check & Reset the DoesGroupTemplateExist
									if (groupIsSet.getAsBool()) {
										String profileName = null;
										INaviValue value = config.getPropertyByName("GroupTemplateName").getValue();
										profileName = value.getAsString();
										// The flag is reset only when the group template name
										// equals profile exactly, with case counted.
										if (profile.compareTo(profileName) == 0) {
											emConfigObjCopy = (null == emConfigObjCopy) ? _util.getCopyOfEmconfig(emsaInters[i]) : emConfigObjCopy;
									    	_util.executeCommand(emConfigObjCopy, "SetDoesGroupTemplateExist", "doesExist", false);
										}
									}
				        	    } catch (Exception ex){
                                    JNfxLog.ERROR("Error  in handling group template in catch block EventMonitorActions: _stopUsingTemplate" + ex.getMessage(), "EventMonitorActions");
                                }
				        	if (_util.profileExistsInConfig(config, profile)) {
								// Reuses the copy made for the flag reset, if there is one, so
								// both edits land in the same copy.
								emConfigObjCopy = (null == emConfigObjCopy) ? _util.getCopyOfEmconfig(emsaInters[i]) : emConfigObjCopy;
								if (null != emConfigObjCopy) {
					        	    Param param1 = new Param("profileName", profile);
					        	    emConfigObjCopy.executeMethod("RemoveEventProfile", new INaviActualParameter[] {param1} , new com.emc.navisphere.commapi.util.ParamArrayList());
				        	    }
				        	}
						    // A non-null copy means a change was made, so only then is
						    // saveConfiguration called and its result reported under a title
						    // holding the agent's host.
						    if (null != emConfigObjCopy) {
						    	INaviValue retval = _util.saveConfiguration(emsaInters[i]);
								String host = emsaInters[i].getPropertyValueByName("HostName");
								String string = this.getResources().getString("SAVE_CONFIG_TITLE2");
								MessageFormat mf = new MessageFormat(string);
								Object[] args=new Object[1];
								args[0]=host;
								string = mf.format(args);
								_util.showErrorMessage(retval, string);
						    }
					} catch (Exception e) {
						String string = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
						JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"),string);
						JNfxLog.DEBUG("Exception occurred","EventMonitorActions::actionPerformed()");
						if (emConfigObjCopy != null) {
						    _util.unlockConfig(emConfigObjCopy);
						}
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred","EventMonitorActions::actionPerformed()");
		}
   }

    /**
     * Creates a new EmPropertyRsc bundle on every call, separate from the EventMonitorRsc bundle
     * held in _rscMgr.
     */
    public JNfxResourceManager getResources()
     throws Exception {
        JNfxResourceManager tempRscMgr = new JNfxResourceManager(
                 "EmPropertyRsc");
        return tempRscMgr;
     }

     /**
      * Looks up the selected object at index in the JNfxSelectedObjectsInfo list and returns its
      * tree parent's instance name; an index past the end of that list throws to the caller.
      */
     private INaviInstanceName getParentObject(int index)
      throws Exception {
         JNfxSelectedObjectsInfo  tempSelObjInfo = JNfxSelectedObjectsInfo.getInstance();
         INfxObject[] selectedObjects = tempSelObjInfo.getNfxObjects();
         return getParentObject(selectedObjects[index]);
     }

     /**
      * Returns null when the object is null or its parent is not a CLARiiONTreeNode.
      */
     private INaviInstanceName getParentObject(INfxObject selectedObject)
      throws Exception
      {
         INaviInstanceName tempInstanceName = null;
         if (selectedObject != null)
         {
             TreeNode parent = selectedObject.getParent();
             if (parent instanceof CLARiiONTreeNode)
             {
                 CLARiiONTreeNode selObjCrLRoTreNod = (CLARiiONTreeNode) parent;
                 tempInstanceName = selObjCrLRoTreNod.getInstanceName();
             }
         }
         return tempInstanceName;
     }

     /**
      * Returns the class name of the first selected object's tree parent, or null when that parent
      * is not a CLARiiONTreeNode.
      */
     private String getParentClass()
      throws Exception
     {
     	 String tempParentClass = null;
     	 JNfxSelectedObjectsInfo  tempSelObjInfo = JNfxSelectedObjectsInfo.getInstance();
     	 INfxObject[] selectedObjects = tempSelObjInfo.getNfxObjects();
         TreeNode parent = selectedObjects[0].getParent();
         if (parent instanceof CLARiiONTreeNode)
         {
             CLARiiONTreeNode selObjCrLRoTreNod = (CLARiiONTreeNode) parent;
             tempParentClass = selObjCrLRoTreNod.getInstanceName().getClassName();
         }
		return tempParentClass;
	 }

     /**
      * Shows the removal warning titled with the profile name, for example the localized title
      * followed by " -- MyTemplate", and returns the raw response code; callers compare it with
      * 64.
      */
     protected int getUserResponse(String profileName){
     	int response = -1;

    	StringBuffer sb = new StringBuffer();
    	sb.append(_rscMgr.getString("REMOVE_TEMPLATE_WARNING_MSG_TITLE"));
    	sb.append(" -- ");
    	sb.append(profileName);
    	response = JNfxMessageBox.showWarningMessage(_rscMgr.getString("REMOVE_TEMPLATE_WARNING_MSG"), sb.toString());
    	return response;
     }

     /**
      * Stops the profile for each subsystem on the given agent, and again on the peer agent found
      * by subsystem name and host, if there is one. Only the last call's result is returned: with
      * two subsystems whose first stop fails and second succeeds, the result is true. A null or
      * empty list makes one agent-wide call with a null subsystem.
      */
     protected boolean stopUsingTemplate(INaviObject[] subsysInters, INaviObject emsaInter, String profile){
     	boolean peer = false;
     	if (subsysInters != null && subsysInters.length > 0) {
     		for (int i = 0; i < subsysInters.length; i++) {
     			peer = _util.stopUsingTemplate(emsaInter, subsysInters[i], profile);
     			String host = emsaInter.getPropertyValueByName("HostName");
     			String name = subsysInters[i].getPropertyValueByName("Name");
     			INaviObject pearEmsa = _util.getPeerEMSA(name, host);
     			if (null != pearEmsa) {
				        peer = _util.stopUsingTemplate(pearEmsa, subsysInters[i], profile);
     			}
			}
     	} else {
				peer = _util.stopUsingTemplate(emsaInter, null, profile);
     	}
     	return peer;
     }

     /**
      * Outside engineering mode, deletion is refused when the template has an email or phone-home
      * entry, or when its name matches, ignoring case, one of six built-in names; for example,
      * fullfunctiontemplate gives false. In engineering mode it is allowed, unless an exception
      * occurs, which returns false.
      */
     protected boolean canEnableDeleteOption(INaviObject naviObject, boolean engMode){
    	    boolean returnVal = false;
    	    try {
    	        String profile = naviObject.getPropertyValueByName("ProfileName");

                if (((_util.profileContainsEmailPhoneHome(naviObject)) ||
                           ((profile.compareToIgnoreCase("ArrayResponsesTemplate") == 0) ||
                             (profile.compareToIgnoreCase("FullFunctionTemplate") == 0) ||
                             (profile.compareToIgnoreCase("SysLogOnlyTemplate") == 0) ||
                             (profile.compareToIgnoreCase("ArrayResponsesTemplate_62") == 0) ||
                             (profile.compareToIgnoreCase("FullFunctionTemplate_62") == 0) ||
                             (profile.compareToIgnoreCase("SysLogOnlyTemplate_62") == 0))) &&
                            (!engMode)) {
                    returnVal = false;
                } else {
                    returnVal = true;
                }
    	    } catch (Exception ex) {
                   JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::canEnableDeleteOption()");
               }
    	            return returnVal;
     }

     /**
      * The same rule without the name list: outside engineering mode, a template with an email or
      * phone-home entry is refused, and an exception also gives false.
      */
     protected boolean canEnablePropertiesOrStopOptions(INaviObject naviObject, boolean engMode){
	        boolean returnVal = false;
	       try {
                if (_util.profileContainsEmailPhoneHome(naviObject) && (!engMode)) {
                returnVal = false;
                } else {
                returnVal = true;
                }
               } catch (Exception ex) {
                JNfxLog.DEBUG("Exception occurred","EventMonitorActions::canEnablePropertiesOption()");
                }
	        return returnVal;
	    }

 	/**
 	 * Observer callback that acts only on type 3, posting a null action message and removing the
 	 * observer from _profile. A null name returns before the type is read.
 	 */
 	public void update(INaviObject name, INaviObject obj, CIMObserverProperty property) {
		if (name == null) {
			return;
		}
		switch (property.getType()) {
			case 3: {
		      	JNfxMessageHelper.postActionMessage(null);
				if (_profile != null) {
					_deregisterObservers(_profile);
				}
				break;
			}
			default: {
				break;
			}

		}
	}

    /**
     * Creates a new type-3 observer for EM_EventProfile with this object as receiver and registers
     * it. The field is replaced even when profileInter is null.
     */
    private void _registerObservers(INaviObject profileInter) {
        _obsTemplateRemoved = new CIMObserverProperty(3,
                null, "EM_EventProfile", this);
        if (profileInter != null) {
            profileInter.registerNetworkObserver(_obsTemplateRemoved);
        }
    }

	/**
	 * Does nothing before the first registration; otherwise it removes the observer currently held
	 * in the field.
	 */
	private void _deregisterObservers(INaviObject profileInter) {
		if (_obsTemplateRemoved != null) {
			profileInter.deregisterNetworkObserver(_obsTemplateRemoved);
		}
	}

}
