/*
 * Runs on a background thread and applies the chosen failover mode and array comm path setting to
 * initiator records on each selected subsystem. For every subsystem it posts a progress line to
 * FinishStep and fetches a management feature object. It then lists the target map entries and
 * rewrites the initiator options of those whose HBA port matches the wizard's host name. Each
 * subsystem gets one outcome line. After the last subsystem it calls FinishStep.finishedWorking,
 * which releases the panel's worker reference and wait cursor.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;

import java.text.MessageFormat;

public class FailoverWizardWorker extends Thread {

    public FinishStep            _finishStep;
    public FailoverWizardData    _data;


    /**
     * Per-subsystem outcome codes. Each subsystem starts at NOCHANGES, becomes SUCCESS when a
     * matching entry is changed, and stays at FAILED once any entry fails.
     */
    private final int           UPDATE_STATUS_FAILED = 0;
    private final int           UPDATE_STATUS_SUCCESS = 1;
    private final int           UPDATE_STATUS_NOCHANGES = 2;
    final JNfxResourceManager _rscMgr = new JNfxResourceManager("FailoverWizard");

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private final JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public FailoverWizardWorker(FailoverWizardData data, FinishStep finishStep) {
        super();
        this._data = data;
        this._finishStep = finishStep;
    }

    public void run() {
        int initiatorType;
        int newFailoverMode;
        boolean arrayCommPath;
        INaviObject[] subsystems;

        initiatorType = _data.getInitiatorType();

        // The mode from the data model is in client form; it is converted once, before the loop,
        // to the value written into the initiator options.
        newFailoverMode = InitiatorHelper.getFlareModeFromClientMode(_data.getFailoverMode());

        arrayCommPath = _data.getArrayCommPath();
        subsystems = _data.getSubsystems();

        for (int i = 0; i < subsystems.length; i++) {
            int updateStatus = UPDATE_STATUS_NOCHANGES;

            try {
                // The subsystem's Name property is the single format argument; a missing property
                // throws into the catch, and this subsystem is marked FAILED.
                String updatingMessage = _rscMgr.getString("FAILOVER_WIZARD_STR_UPDATE");
                MessageFormat form = new MessageFormat(updatingMessage);
                Object[] args = {subsystems[i].getPropertyByName("Name").getValue().getAsString()};
                updatingMessage = form.format(args);
                _finishStep.updateResults(updatingMessage);

                // GetFeatureByID is called with featureID 2, and the returned object is used both
                // for the association query and for each initiator change.
                Param featureId = new Param("featureID", 2);

                INaviObject managementFeatureObject = subsystems[i].executeMethod("GetFeatureByID", new Param[]{featureId}, new ParamArrayList()).getAsObject();

                INaviObject[] objs;
                String[] props = null;
                // When the version check passes, the query also asks for PortalGroupID,
                // VirtualPortID and SPID. _getInitiatorOptions makes the same check before reading
                // PortalGroupID.
                if (_versionManager.doesCimomSupport(managementFeatureObject, 13)) {
                    String[] props101 = {"spPortID", "IsDefined", "HBAPortWWN", "TargetWWN", "SPPortType", "PortalGroupID", "VirtualPortID", "SPID"};
                    props = props101;
                } else {
                    String[] props11 = {"spPortID", "IsDefined", "HBAPortWWN", "TargetWWN", "SPPortType"};
                    props = props11;
                }
                INaviValue[] navObjs = managementFeatureObject.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", props);
                objs = CIMAPI.NaviValuesToNaviObjects(navObjs);
                // Computed once per subsystem and passed unchanged to every initiator change on
                // it.
                boolean isISCSI = SubsystemInfo.isISCSIEnabled(subsystems[i]);

                for (int j = 0; j < objs.length; j++) {
                    if (_determineChangeTME(objs[j])) {
                        // Starts from the entry's current options and overrides only three
                        // settings: use-system-options off, the converted failover mode, and LunZ
                        // support taken from the comm path flag.
                        InitiatorOptionsWrapper iop = _getInitiatorOptions(objs[j]);
                        iop.setUseSystemOptions(false);
                        iop.setAutoTrespassMode(newFailoverMode);
                        iop.setSupportsLunZ(arrayCommPath);
                        INaviValue result = InitiatorHelper.changeInitiatorRecord(managementFeatureObject, objs[j], iop, initiatorType, null, null, isISCSI);
                        INaviObject errorObj;
                        errorObj = result.getAsObject();
                        boolean success = true;

                        // When the result carries an ExtendedErrorsList, any entry whose Success
                        // is false marks the change failed. Otherwise ErrorWrapper decides from
                        // the result itself.
                        INaviProperty extendedErrors = errorObj.getPropertyByName("ExtendedErrorsList");
                        if (extendedErrors != null) {
                            INaviValue[] errors = extendedErrors.getValue().getAsArray();
                            for (int z = 0; z < errors.length; z++) {
                                if (!errors[z].getAsObject().getPropertyByName("Success").getValue().getAsBool()) {
                                    success = false;
                                }
                            }
                        } else {
                            ErrorWrapper ew = new ErrorWrapper(result);
                            if (!ew.getSuccess()) {
                                // A debug value of 19777 skips the status update for this entry,
                                // so it counts neither as success nor as failure.
                                if (ew.getDebugValue(1) == 19777) {
                                    continue;
                                } else {
                                    success = false;
                                }
                            }
                        }

                        // FAILED is sticky. For example, entries that succeed, fail, then succeed
                        // move the status NOCHANGES → SUCCESS → FAILED → FAILED.
                        if (updateStatus != UPDATE_STATUS_FAILED) {
                            updateStatus = success ? UPDATE_STATUS_SUCCESS : UPDATE_STATUS_FAILED;
                        }
                    }
                }
            } catch (Exception e) {
                _logger.exception("Failed to set fail over:",e);
                // Any exception ends work on this subsystem only; the loop continues with the next
                // one.
                updateStatus = UPDATE_STATUS_FAILED;
            } finally {
                // Runs whether or not an exception occurred, so each subsystem gets exactly one
                // outcome line after its progress line.
                switch (updateStatus) {
                    case UPDATE_STATUS_FAILED:
                        _finishStep.updateResults(_rscMgr.getString("FAILOVER_WIZARD_STR_FAILED"));
                        break;
                    case UPDATE_STATUS_SUCCESS:
                        _finishStep.updateResults(_rscMgr.getString("FAILOVER_WIZARD_STR_SUCCESSFUL"));
                        break;
                    case UPDATE_STATUS_NOCHANGES:
                        _finishStep.updateResults(_rscMgr.getString("FAILOVER_WIZARD_STR_NOCHANGES"));
                        break;
                    default:
                        break;
                }

            }
        }
        // Called once after every subsystem has been handled, so FinishStep can drop its worker
        // reference and restore the cursor.
        _finishStep.finishedWorking();
    }

    /**
     * Reads the entry's port id and its first associated HBA port, then fills a four-element
     * options array through JEV_HBAPort. The version check chooses the call that also takes
     * PortalGroupID. If no wrapper is created, or any step throws (for example, no associated port
     * at index 0), the default options (false, 0, false) are returned.
     */
    private InitiatorOptionsWrapper _getInitiatorOptions(INaviObject obj) {
        InitiatorOptionsWrapper ior = new InitiatorOptionsWrapper(false, 0, false);
        try {
            int port = obj.getPropertyByName("SPPortID").getValue().getAsInt();
            String[] realProps = {"HostName", "IPAddress"};
            INaviValue[] hostObjs = obj.associators("EV_HasHostInitiatorPort", "EV_HBAPort", realProps);
            INaviObject hostObj = hostObjs[0].getAsObject();
            JEV_HBAPort jHBAPort = JEV_HBAPortFactory.Create(hostObj);

            if (jHBAPort != null) {
                long[] options = new long[4];
                if (_versionManager.doesCimomSupport(obj, 13)) {
                    jHBAPort.GetInitiatorOptionsA(port, obj.getPropertyByName("PortalGroupID").getValue().getAsUInt(), options);
                } else {
                    jHBAPort.GetInitiatorOptions(port, options);
                }

                ior = new InitiatorOptionsWrapper(options);
            }

        } catch (Exception e) {
            ior = new InitiatorOptionsWrapper(false, 0, false);
            _logger.exception("Failed to run failover setting:",e);
        }
        return (ior);
    }

    /**
     * Returns true when the wizard's host name equals, ignoring case, either the HostName or the
     * IPAddress of the entry's first associated HBA port. Any exception, such as no associated
     * port or a null host name, yields false, so the entry is left unchanged.
     */
    private boolean _determineChangeTME(INaviObject TME) {

        try {

            String[] props1 = {"HostName", "IPAddress"};
            INaviObject portObj = TME.associators("EV_HasHostInitiatorPort", "EV_HBAPort", props1)[0].getAsObject();
            String hostName = portObj.getPropertyByName("HostName").getValue().getAsString();
            String IPAddressStr = portObj.getPropertyByName("IPAddress").getValue().getAsString();

            if ((_data.getHostName().compareToIgnoreCase(hostName) == 0)) {
                return (true);
            } else if ((_data.getHostName().compareToIgnoreCase(IPAddressStr) == 0)) {
                return (true);
            }
        } catch (Exception e) {

        }

        return (false);
    }

}
