/*
 * Enables a control from the current table selection and runs a named action on the selected
 * alerts. The action name comes from the "action" attribute of the XML node, or from
 * set_alertAction. tableSelectionChanged and getDisplayEffectMask both rely on
 * isAlertActionAllowed, which checks each selected alert's allowed actions. performAction asks for
 * confirmation on delete, groups the selected alerts by their concrete class and passes each group
 * to the alert service's batch handler for that class.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.services.alertservice.IFxBatchAlertActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * 
 * The Alert action delegate class which performs an action such as Remove or Snooze on an IFxAlert
 * table item. Inherit this class and override performAction to implement custom Alert action delegates.
 * 
 */
public class FxAlertsActionHandler extends FxDefaultTableSelectionListener {

    // ///////////////////////////////////////////////////////////////////////////
    // Members
    // ///////////////////////////////////////////////////////////////////////////
    protected String _alertAction = null;
    /**
     * Looked up once at construction; performAction uses it to find the batch handlers.
     */
    protected IFxAlertService _alertService = null;

    // ///////////////////////////////////////////////////////////////////////////
    // ctor/init
    // ///////////////////////////////////////////////////////////////////////////
    public FxAlertsActionHandler() {
        _alertService = (IFxAlertService) FxServiceFactory.getInstance()
                .getService("AlertService");
    }

    public FxAlertsActionHandler(Node model) throws Exception {
        super(model);
        // The no-argument constructor leaves the action null. performAction calls equals on it, so
        // the action must be set before performAction runs.
        _alertAction = FxXMLLoader.getAttributeValue(model, "action");
        _alertService = (IFxAlertService) FxServiceFactory.getInstance()
                .getService("AlertService");
    }

    /**
     * The getter/setter for the alert action
     */
    public String get_alertAction() {
        return _alertAction;
    }

    public void set_alertAction(String alertAction) {
        _alertAction = alertAction;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // ///Table selection listener methods
    // ///////////////////////////////////////////////////////////////////////////
    public void tableSelectionChanged(FxTableRow[] selectedRows,
            Component component) {
        // get any IFxActionSource the table data items might implement
        IFxActionSource[] actions = null;
        // A null selection leaves the array null, which disables the component. Null rows, and
        // rows whose data object is not an action source, stay as null entries.
        if (selectedRows != null) {
            actions = new IFxActionSource[selectedRows.length];
            for (int i = 0; i < selectedRows.length; i++) {
                if (null != selectedRows[i]) {
                    actions[i] = (selectedRows[i]
                            .getDataObject() instanceof IFxActionSource) ? ((IFxActionSource) (selectedRows[i]
                            .getDataObject())) : null;
                }
            }
        }
        boolean enableStatus = isAlertActionAllowed(actions);
        component.setEnabled(enableStatus);
    }

    /**
     * Returns true only when at least one entry wraps an alert and every such alert allows this
     * action. Null entries and entries without an alert are skipped. Example: two alerts are
     * selected, one allowing "FX_ALERT_DELETE" and one not, so the result is false. A selection
     * with no alerts also gives false.
     */
    boolean isAlertActionAllowed(IFxActionSource[] actions) {
        boolean enableStatus = false;
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                if (null != actions[i]
                        && actions[i] instanceof IFxExtendedActionSource
                        && ((IFxExtendedActionSource) actions[i])
                                .getActionObject() != null) {
                    if (((IFxExtendedActionSource) actions[i])
                            .getActionObject() instanceof IFxAlert) {
                        IFxAlert selAlert = (IFxAlert) ((IFxExtendedActionSource) actions[i])
                                .getActionObject();
                        // One alert that forbids the action disables it for the whole selection.
                        if (!selAlert.getAllowedActions().contains(_alertAction))
                            return false;
                        else
                            enableStatus = true;
                    }
                }
            }
        }
        return enableStatus;
    }

    public void performAction(IFxActionSource[] actions) {
        Boolean doAction = true;
        // Only a delete asks first, and only a dialog result of 0 lets it proceed.
        if (_alertAction.equals("FX_ALERT_DELETE")) {
            FxResourceBundle alRsrc = FxResourceBundle
                    .getBundle("com.emc.services.alertservice.resources.alerts");
            Boolean deleteAlerts = false;
            String alertText = null;
            String txtTitle = null;
            doAction = (0 == FxOptionPane
                    .showConfirmDialog(
                            alRsrc.getString("DELETE_ALERT_TEXT"),
                            alRsrc.getString("DELETE_ALERT_TITLE_TEXT"),
                            0, 1));
        }
        if (doAction) {
            IFxAlert iAl = null;
            // Groups alerts by runtime class so each class's handler gets its alerts in one call.
            // Example: three selected alerts, two of class A and one of class B, give two doAction
            // calls, with 2 alerts for A and 1 for B.
            Map<Class, ArrayList<IFxAlert>> alertSpecificMap = new HashMap<Class, ArrayList<IFxAlert>>();
            ArrayList<IFxAlert> appSpecificAlerts = null;
            if (actions != null) {
                for (int i = 0; i < actions.length; i++) {
                    if (actions[i] instanceof IFxExtendedActionSource) {
                        IFxExtendedActionSource alAction = (IFxExtendedActionSource) actions[i];
                        if (null != alAction
                                && alAction.getActionObject() instanceof IFxAlert) {
                            iAl = (IFxAlert) alAction.getActionObject();
                            Class clObj = alAction.getActionObject().getClass();
                            Object alObj = alertSpecificMap.get(clObj);
                            appSpecificAlerts = null;
                            if (null == alObj) {
                                appSpecificAlerts = new ArrayList<IFxAlert>();
                            } else if (alObj instanceof ArrayList<?>) {
                                appSpecificAlerts = (ArrayList<IFxAlert>) alObj;
                            }
                            appSpecificAlerts.add(iAl);
                            alertSpecificMap.put(clObj, appSpecificAlerts);
                        }
                    }
                }
                for (Class clKey : alertSpecificMap.keySet()) {
                    appSpecificAlerts = alertSpecificMap.get(clKey);
                    IFxBatchAlertActionHandler abah = _alertService
                            .getBatchAlertHandler(clKey);
                    // A class with no batch handler is skipped without notice.
                    if (abah != null) {
                        abah.doAction(appSpecificAlerts
                                .toArray(new IFxAlert[0]), _alertAction);
                    }
                }
                alertSpecificMap.clear();
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // /Display mask implementation
    // ///////////////////////////////////////////////////////////////////////////
    @Override
    public int getDisplayEffectMask(IFxActionSource[] source) {
        // The mask starts at 2 and gets 1 OR-ed in when the action is allowed, giving 3. A null or
        // empty source returns 2.
        int mask = 2;
        if (source != null && source.length > 0
                && isAlertActionAllowed(source)) {
            // If we have something that is an IFxActionSource we can proceed,
            // else don't disturb the state of the button
            mask |= 1;
        }
        return mask;

    }

}
