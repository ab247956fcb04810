/*
 * Decides how each event-monitor menu entry appears for the selected EMSA objects and carries out
 * the chosen entry. The action's key from getKey() selects the behaviour in both
 * getDisplayEffectMask and performAction. getDisplayEffectMask first applies checks over the whole
 * selection, then a per-key rule. performAction checks the selection, shows an error box when a
 * check fails, and otherwise opens the matching dialog through the private helpers. Those helpers
 * bracket their work with setWaitCursor calls.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.eventviewer.EventViewer;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class EMSAActions extends JNfxAction {
    /**
     * Bundle for the error messages and dialog titles shown in performAction and viewEvents; it is
     * not the bundle returned by getResources.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
            "EventMonitorRsc");

    /**
     * Builds a new manager for "EmPropertyRsc" on every call instead of returning the _rscMgr
     * field.
     */
    public JNfxResourceManager getResources() {
        return new JNfxResourceManager("EmPropertyRsc");
    }

    public EMSAActions() {
        super();
    }

    public EMSAActions(Node node) throws Exception {
        super(node);
    }

    /**
     * Returns DISPOP_HIDE, DISPOP_DISABLE or DISPOP_ENABLE. Checks over the whole selection run
     * first and can hide or disable any key. Per-key rules follow, and a key matching none of them
     * is enabled.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        boolean isAnyNaviExpressAg = false;
        int i = 0;
        int iTotal = 0;
        int j = 0;

        String keyStr = getKey();

        INaviObject[] naviObjsVec = getNaviObjects(sources);
        EmUtil emUtil = new EmUtil();
        emUtil.checkTargetCimomOnline();

        if ((naviObjsVec != null) && (naviObjsVec.length > 0)) {

            // Counts the selected objects for which isNaviExpressEnabled is true. iTotal feeds the
            // hide test below, and isAnyNaviExpressAg feeds the disable test for multiple
            // selections.
            for (i = 0; i < naviObjsVec.length; i++) {
                boolean isNaviExpressEnabled = false;
                isNaviExpressEnabled = emUtil
                        .isNaviExpressEnabled(naviObjsVec[i]);
                if (isNaviExpressEnabled) {
                    isAnyNaviExpressAg = isNaviExpressEnabled;
                    iTotal++;
                }
            }

            // more than one object selected
            if (naviObjsVec.length > 1) {
                // j is used only as a flag. A nonzero value marks a multiple selection, which
                // disables the single-object keys further down.
                j = 1;
            }

            try {
                int state;
                // Any selected object whose state is 4 hides the entry at once. If reading a state
                // throws, the exception is logged and the later checks run as if no object
                // matched.
                for (i = 0; i < naviObjsVec.length; i++) {

                    state = JNfxResourceManager.getInstance().getState(
                            naviObjsVec[i]);
                    if (state == 4) {
                        return DISPOP_HIDE;
                    }
                }
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "EMSAActions class - getDisplayEffectMask: ", e);
            }
            // Example: with three objects that are all NaviExpress-enabled, iTotal is 3, equal to
            // the length, so the entry is hidden. With two of three enabled, j is 1 and the entry
            // is disabled by the next test.
            if (iTotal == naviObjsVec.length) {
                return DISPOP_HIDE;
            }
            if (j != 0 && isAnyNaviExpressAg == true) {
                return DISPOP_DISABLE;
            }
        }

        // Only the first selected object's "IsCentralized" value is read. If the property or the
        // object is absent, the exception is logged and isCmAg stays false. That hides
        // MONITOR_SYSTEM and SELECT_TEMPLATE and leaves SET_QUIET_MODE enabled.
        boolean isCmAg = false;
        try {
            isCmAg = naviObjsVec[0].getPropertyByName("IsCentralized")
                    .getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred",
                    "EMSAActions::getDisplayEffectMask()");
        }

        // Keys are compared exactly, case included, and the first match returns. MONITOR_SYSTEM
        // and SELECT_TEMPLATE appear only when isCmAg is true. The view keys are disabled whenever
        // more than one object is selected.
        if (0 == keyStr.compareTo("EM_EMSA_MONITOR_SYSTEM")) {
            if (isCmAg == true) {
                if (j != 0) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_VIEW_EVENTS")) {
            if (j != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_OPTIONS")) {
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_INSERT_TEST_EVENT")) {
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_SET_QUIET_MODE")) {
            if (isCmAg == true) {
                return DISPOP_HIDE;
            }
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_SELECT_TEMPLATE")) {
            if (isCmAg == true) {
                if (j != 0) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        if (0 == keyStr.compareTo("EM_VIEW_RESPONSE_LOG_LABEL")) {
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_VIEW_MESSAGE")) {
            if (j != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }
        if (0 == keyStr.compareTo("EM_EMSA_VIEW_RESPONSE_LOG")) {
            if (j != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }

        return DISPOP_ENABLE;

    }

    /**
     * Compares the key against each branch in turn. The validating branches return after an error
     * box, before any dialog opens. Several branches read naviObjs[0], so they depend on the
     * selection having at least one object.
     */
    public void performAction(IFxActionSource[] sources) {
        String keyStr = getKey();

        final INaviObject[] naviObjs = getNaviObjects(sources);
        boolean hasK10Hosts = false;

        // Every selected object is checked, with no early exit. When several checks fail, the
        // message from the last failure is shown. Within one object, the subsystem check runs
        // after the IsK10Host check, so its message overrides.
        if (0 == keyStr.compareTo("EM_EMSA_MONITOR_SYSTEM")) {
            boolean okay = true;
            String topMsgStr = null;
            for (int i = 0; i < naviObjs.length; i++) {
                try {
                    hasK10Hosts = naviObjs[i].getPropertyByName("IsK10Host")
                            .getValue().getAsBool();
                    if (true == hasK10Hosts) {
                        okay = false;
                        topMsgStr = _rscMgr.getString("MENU_EMSA_K10");
                    }
                } catch (java.lang.NullPointerException npe) {
                    okay = false;
                    topMsgStr = _rscMgr.getString("MENU_EMSA_K10");
                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred",
                            "EMSAActions::actionPerformed()");
                }

                EmUtil emUtil = new EmUtil();
                // An object with no unmonitored subsystems, whether the result is null or empty,
                // also blocks the action.
                String[] subs = emUtil
                        .getUnmonitoredSubsystemsByEMSA(naviObjs[i]);
                if (null == subs || subs.length == 0) {
                    okay = false;
                    topMsgStr = _rscMgr.getString("MENU_EMSA_NO_ARRAYS");
                }
            }
            if (!okay) {
                JNfxMessageBox.showErrorMessage(topMsgStr, _rscMgr
                        .getString("MENU_EMSA_MONITOR_TITLE"));
                return;
            }
            monitorSystem(naviObjs);
            return;
        }

        if (0 == keyStr.compareTo("EM_EMSA_OPTIONS")) {
            monitorOptions(naviObjs);
            return;
        }

        if (0 == keyStr.compareTo("EM_EMSA_INSERT_TEST_EVENT")) {
            setWaitCursor(true);
            InsertTestEventHelper.InsertTestEvent(naviObjs, keyStr);
            setWaitCursor(false);
            return;
        }

        if (0 == keyStr.compareTo("EM_EMSA_SET_QUIET_MODE")) {
            setWaitCursor(true);
            QuietModeHelper.SetQuietMode(naviObjs, keyStr);
            setWaitCursor(false);
            return;
        }

        if (0 == keyStr.compareTo("EM_EMSA_SELECT_TEMPLATE")) {

            // Validation follows the same pattern as MONITOR_SYSTEM: the loop records the last
            // failing message, and a failure stops the dialog from opening.
            boolean okay = true;
            String msgStr = null;
            for (int i = 0; i < naviObjs.length; i++) {
                try {
                    hasK10Hosts = naviObjs[i].getPropertyByName("IsK10Host")
                            .getValue().getAsBool();
                    if (true == hasK10Hosts) {
                        okay = false;
                        msgStr = _rscMgr.getString("MENU_EMSA_TEMPLATE_SP");
                    }
                } catch (java.lang.NullPointerException npe) {
                    okay = false;
                    msgStr = _rscMgr.getString("MSG_MONITOR_BUSY_STR");
                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred",
                            "EMSAActions::_showErrorMessage()");
                }
            }

            EmUtil emUtil = new EmUtil();
            // The profile count is checked once, after the loop. So a count of zero replaces
            // whatever message an object produced.
            if (emUtil.getNumberOfProfiles() == 0) {
                okay = false;
                msgStr = _rscMgr.getString("MENU_SUB_NO_TEMPLATES");
            }

            if (!okay) {
                JNfxMessageBox.showErrorMessage(msgStr, _rscMgr
                        .getString("MENU_EMSA_TEMPLATE_TITLE"));
                return;
            }

            setGroupTemplate(naviObjs);
            return;
        }
        if (0 == keyStr.compareTo("EM_EMSA_VIEW_EVENTS")) {
            // Runs viewEvents on a background worker rather than the calling thread. done is
            // empty, so nothing further happens when the worker finishes.
            new FxCoreSwingWorker() {
                public Object doInBackground() {
                    viewEvents(naviObjs);
                    return null;
                }

                public void done() {

                }
            }.execute();
        }
        // Opens the response log dialog for the first selected object only. If anything throws,
        // the wait cursor is cleared and the exception is logged.
        if (0 == keyStr.compareTo("EM_EMSA_VIEW_RESPONSE_LOG")) {
            try {
                setWaitCursor(true);
                ResponseLogDlg dlg = new ResponseLogDlg(naviObjs[0]);
                dlg.showModalWindow(null);
                setWaitCursor(false);
            } catch (Exception e) {
                setWaitCursor(false);
                JNfxLog.DEBUG("Exception occurred",
                        "EMSAActions::actionPerformed()");
            }
        }

        if (0 == keyStr.compareTo("EM_EMSA_VIEW_MESSAGE")) {
            ArrayList fileNames = null;
            setWaitCursor(true);
            try {
                // The wait cursor is cleared before the modal file list appears. Each name chosen
                // there then opens its own viewer through _showMessageFile, in list order. An
                // empty choice opens nothing.
                MessageFileListDlg dlg = new MessageFileListDlg(naviObjs[0]);
                setWaitCursor(false);
                dlg.showModalWindow(null);
                fileNames = new ArrayList();
                fileNames = dlg.getSelectedNames();
                for (int i = 0; i < fileNames.size(); i++) {
                    _showMessageFile(naviObjs[0], (String) fileNames.get(i));
                }
            } catch (Exception e) {
                JNfxLog.DEBUG("Exception occurred",
                        "EMSAActions::actionPerformed()");
            }
            setWaitCursor(false);
        }

    } // end of performAction method

    // allow for multiple agents.
    private void monitorSystem(INaviObject[] naviObjs) {
        // The whole selection goes to one modal dialog. The wait cursor is cleared before the
        // dialog is shown so the user does not see a busy cursor while working in it.
        setWaitCursor(true);

        MonitorSystemDlg dlg = null;
        try {
            dlg = new MonitorSystemDlg(naviObjs);
            setWaitCursor(false);
            dlg.showModalWindow(null);
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred",
                    "EMSAActions::monitorSystem()");
            setWaitCursor(false);
            return;
        }

        setWaitCursor(false);
    } // end of monitorSystem method

    // one properties dialog per agent.
    private void monitorOptions(INaviObject[] naviObjs) {
        // The cursor is set busy once and cleared after the first dialog is built. Later dialogs
        // in the loop are therefore built with the normal cursor.
        setWaitCursor(true);

        for (int i = 0; i < naviObjs.length; i++) {
            try {
                // An exception skips only this agent's dialog; later agents still get one.
                MonitorPropertiesDlg dlg = new MonitorPropertiesDlg(naviObjs[i]);
                setWaitCursor(false);
                dlg.showModelessWindow(naviObjs[i],
                        new INaviObject[]{naviObjs[i]}, false);
            } catch (Exception e) {
                JNfxLog.DEBUG("Exception occurred",
                        "EMSAActions::monitorOptions()");
            }
        }
        setWaitCursor(false);
    } // end of monitorOptions method

    // only the first selected agent is used
    private void setGroupTemplate(INaviObject[] naviObjs) {
        setWaitCursor(true);

        SelectGroupTemplateDlg dlg = null;
        INaviObject naviObj = naviObjs[0];
        // Building the dialog sits outside the try, so only exceptions from showing it are logged
        // here.
        dlg = new SelectGroupTemplateDlg(naviObj);
        setWaitCursor(false);
        try {
            dlg.showModalWindow(null);
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred",
                    "EMSAActions::setGroupTemplate()");
        }

    } // end of setGroupTemplate method

    /**
     * Opens one modeless EventViewer for each non-null selected object whose ObjectType is 1002.
     * Objects of any other type are skipped without a message. An exception for one object is
     * logged and the loop moves on to the next.
     */
    private void viewEvents(INaviObject[] naviObjs) {
        String hostName = null;

        INaviValue retObj;

        for (int i = 0; i < naviObjs.length; i++) {
            setWaitCursor(true);
            EventViewer viewer = null;
            if (naviObjs[i] != null) {
                try {
                    // ObjectType is refreshed before it is read, and the type check uses the value
                    // that was just read.
                    naviObjs[i]
                            .refreshProperties(new String[]{"ObjectType"});
                    int objectType = naviObjs[i].getPropertyByName("ObjectType").getValue().getAsInt();
                    if (objectType == 1002) {

                        INaviObject[] arrayOfNaviObj = {naviObjs[i]};
                        try {
                            hostName = naviObjs[i]
                                    .getPropertyByName("HostName").getValue()
                                    .getAsString();
                            INaviObject ev_naviObj = null;
                            // The subsystem is looked up from the EMSA object. The viewer receives
                            // it only when the version test passes, and otherwise receives null
                            // along with the host name.
                            INaviObject subsystem = TopLevelObjectManager
                                    .getSubsystembyEmsa(arrayOfNaviObj[0]);

                            // the subsystem is only passed to the viewer for Chameleon or later
                            if (JEV_Subsystem.IsChameleonOrBeyond(subsystem)) {
                                ev_naviObj = subsystem;
                            } else {
                                ev_naviObj = null;
                            }
                            viewer = new EventViewer(null,
                                    null, hostName, ev_naviObj);

                            setWaitCursor(false);
                            // Checks that events can be retrieved before the window opens.
                            // ErrorWrapper decides success from the returned value. On failure,
                            // that same value is passed to the error box together with the message
                            // and title text.
                            retObj = viewer
                                    .isEventRetrievable(arrayOfNaviObj[0]);
                            ErrorWrapper errorWrapper = new ErrorWrapper(
                                    retObj);
                            if (errorWrapper.getSuccess()) {
                                viewer.showModelessWindow(
                                        arrayOfNaviObj[0],
                                        arrayOfNaviObj, false);
                            } else {
                                JNfxMessageBox
                                        .showErrorMessage(
                                                retObj,
                                                _rscMgr
                                                        .getString("NO_EVENT_RETRIEVED_MSG"),
                                                _rscMgr
                                                        .getString("EVENT_VIEWER_TITLE"));
                            }
                        } catch (Exception e) {
                            setWaitCursor(false);
                            JNfxLog.DEBUG("Exception occurred",
                                    "EMSAActions::viewEvents()");
                            continue;
                        }
                    }
                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred",
                            "EMSAActions::viewEvents()");
                }
            }
        }
        setWaitCursor(false);
    } // end of viewEvents method

    /**
     * Builds and shows one viewer for a single file name. Any exception is logged, and the wait
     * cursor is still cleared afterwards, so the caller's loop goes on to the next name.
     */
    private void _showMessageFile(INaviObject naviObj, String selectedName) {
        setWaitCursor(true);
        try {
            ViewMessageFileDlg dlg = new ViewMessageFileDlg(naviObj,
                    selectedName);
            dlg.showModelessWindow(naviObj,
                    new INaviObject[]{naviObj}, true);

        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred",
                    "EMSAActions::_showMessageFile()");
        }
        setWaitCursor(false);
    }

}
