/*
 * Decides whether a Frumon update on the array should block the install, and stores the outcome in
 * a FrumonStatusCheckResult that callers read with getFrumonStatusCheckResult after construction.
 * The constructor runs the whole check. It builds a status manager for the subsystem, maps that
 * manager's numeric status to FRUMON_STATUS, queries once more for express installs, and then
 * fills in the result. Express installs and non-engineering custom installs turn the status
 * straight into a flag and a message, while engineering-mode custom installs ask the user through
 * a warning box instead. isFrumonCheckNeeded is a separate static gate based on the CIMOM version.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonUpdateStatusManager;
import com.emc.navisphere.service.svccommon.frumon.service.IFrumonStatusManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

public class FrumonStatusCheckHelper
{    
    /**
     * Outcome of the check; it starts as in progress with an empty message, and every path through
     * _init overwrites isInProcess.
     */
    static class FrumonStatusCheckResult
    {
        public boolean isInProcess = true;
        public String  resultMessage = "";
    }    
    
    /**
     * Version passed to IsCimomAtLeastVersion; the Frumon check is needed only when that call
     * returns false.
     */
    private static final String BIGGEST_CIMOM_VERSION_FOR_FRUMON_CHECK = "6.29.0";

    private enum FRUMON_STATUS 
    {
        CHECKING, IN_PROGRESS, NOT_IN_PROGRESS, ERROR
    }

    /**
     * Starts as ERROR, is set by _retreiveFrumonStatus, and may be set again by the express
     * recheck in _init.
     */
    private FRUMON_STATUS _frumonStatus = FRUMON_STATUS.ERROR;
    private boolean _isExpressInstall = false;
    private boolean _isEngMode = false;
    private JNfxResourceManager _rscMgr = null;
    private IFrumonStatusManager _frumonMgr = null;
    private FrumonStatusCheckResult _checkResult = new FrumonStatusCheckResult();
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private JEV_Subsystem _subSys = null;

    /**
     * The check runs to completion inside the constructor, so the result is ready as soon as the
     * object exists; in engineering-mode custom installs this includes waiting for the answer from
     * the warning box.
     */
    FrumonStatusCheckHelper(boolean isExpressInstall, boolean isEngMode, JNfxResourceManager rscMgr, JEV_Subsystem subSys)
    {
        _isExpressInstall = isExpressInstall;
        _isEngMode = isEngMode;
        _rscMgr = rscMgr;
        _subSys = subSys;
        _init();
    }

    /**
     * When the cluster is a NaviDomainMember its version is refreshed before the compare, and the
     * method returns the negation of IsCimomAtLeastVersion.
     */
    static boolean isFrumonCheckNeeded(INaviObject naviObject)
    {
        boolean bIsFrumonCheckNeeded = false;
    	ICimomCluster cimomCluster = naviObject.getInstanceName().getCimomCluster();
        boolean isCimomVersionAforCimsl = true;
    	if (cimomCluster != null && cimomCluster instanceof NaviDomainMember)
    	{
    	    ((NaviDomainMember)cimomCluster).refreshCimomClusterVersion();
    	}
    	isCimomVersionAforCimsl = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, BIGGEST_CIMOM_VERSION_FOR_FRUMON_CHECK);
    	bIsFrumonCheckNeeded = !isCimomVersionAforCimsl;
        return bIsFrumonCheckNeeded;
    }
    
    FrumonStatusCheckResult getFrumonStatusCheckResult()
    {
        return _checkResult;
    }

    private void _init()
    {
        try
        {
            // If this throws, _frumonMgr stays null; exception code 8 ends the check at once,
            // while any other failure lets the flow continue, and the status read below then
            // resolves to ERROR.
            _frumonMgr = FrumonUpdateStatusManager.createFrumonUpdateStatusManager(_subSys);
        }
        catch (FrumonUpdateStatusException fe)
        {
            if (fe.getExceptionCode() == 8)
            {
                // return not in progress immediately for no Frumon support
                JNfxLog.WARNING("FRUMON status does not support the connected array, return No Frumon in Progress", "FrumonStatusCheckHelper");
                _checkResult.isInProcess = false;
                return;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "FrumonStatusCheckHelper");
        }

        _retreiveFrumonStatus();
        
        // if not in progress, return immediately
        
        if (_frumonStatus == FRUMON_STATUS.NOT_IN_PROGRESS)
        {
            _checkResult.isInProcess = false;
            return;
        }

        // for express install, regardless of the Frumon status, we will try once more to 
        // do a Frumon upgrade in progress check.
        
        if (_isExpressInstall && _frumonMgr != null)
        {
            try
            {
                // Only express installs reach this recheck; true sets IN_PROGRESS and false sets
                // NOT_IN_PROGRESS, and a FrumonUpdateStatusException sets ERROR, each overriding
                // the status read earlier.
                if ( _frumonMgr.isFrumonUpgradeInProgress(true, false) )
                {
                    _frumonStatus = FRUMON_STATUS.IN_PROGRESS;
                }
                else
                {
                    _frumonStatus = FRUMON_STATUS.NOT_IN_PROGRESS;
                }
            }
            catch (FrumonUpdateStatusException fue)
            {
                _frumonStatus = FRUMON_STATUS.ERROR;
            }
        }
        
        // now populate result
        
        _populateResult();


    }

    private void _retreiveFrumonStatus()
    {
        // The value -1 stays when there is no manager and 0 is set when the read throws; both fall
        // to the default case, so they give ERROR.
        int status = -1;

        try
        {
            if (_frumonMgr != null)
            {
                status = _frumonMgr.getFrumonUpdateStatus();
            }
        }
        catch (Exception e)
        {
            status = 0;
        }
        
        // map the manager's status code to our status
        switch (status)
        {
        // Code 2 maps to IN_PROGRESS, codes 3 to 5 map to NOT_IN_PROGRESS, and code 1 maps to
        // CHECKING.
        case 2:
            _frumonStatus = FRUMON_STATUS.IN_PROGRESS;
            break;

        case 3:                     
        case 4:
        case 5:
            _frumonStatus = FRUMON_STATUS.NOT_IN_PROGRESS;
            break;
        
        case 1:
            _frumonStatus = FRUMON_STATUS.CHECKING;
            break;
        
        default:
            _frumonStatus = FRUMON_STATUS.ERROR;
            break;
        }
    }

    private void _populateResult()
    {
        // Express installs never ask the user; custom installs go through
        // _populateResultForCustomInstall.
        if (_isExpressInstall)
        {
            _checkResult.isInProcess = _populateResultWithoutUserInterrupt();
        }
        else
        {
            _populateResultForCustomInstall();
        }
    }

    private void _populateResultForCustomInstall()
    {
        boolean isInProcess = false;
        // Only engineering mode asks the user; every other mode uses the same mapping as express
        // installs.
        if (_isEngMode)
        {
            switch(_frumonStatus)
            {
                // Every status except NOT_IN_PROGRESS shows the warning. An answer of 64 sets the
                // cancel message and keeps isInProcess true, while any other answer, like
                // NOT_IN_PROGRESS, leaves it false.
                case IN_PROGRESS:
                case CHECKING:
                case ERROR:
                int answer = JNfxMessageBox.showWarningMessage(_rscMgr.getString("FRUMON_UPDATE_STATUS_COMMIT_CONFIRM_MESSAGE"), 
                                                               _rscMgr.getString("FRUMON_UPDATE_STATUS_COMMIT_CONFIRM_TITLE"));
                if (64 == answer)
                {
                    _checkResult.resultMessage = _rscMgr.getString("FRUMON_UPDATE_STATUS_COMMIT_CANCELED");
                    isInProcess = true;
                }
                
                // let's include a new Exception to give us more details
                _logger.exception("This is an intended exception for diagnostic purpose.", new Exception());
                break;
                
                default:
                break;
            }
            
        }
        else
        {
            // for other major modes, we simply get the result and return.
            isInProcess =  _populateResultWithoutUserInterrupt();
        }

        _checkResult.isInProcess = isInProcess;

    }

    /**
     * Returns true for IN_PROGRESS, CHECKING and ERROR, each with its own resource message, and
     * returns false for NOT_IN_PROGRESS without touching resultMessage.
     */
    private boolean _populateResultWithoutUserInterrupt()
    {
        boolean isInProcess = true;
        switch (_frumonStatus)
        {
        case IN_PROGRESS:
        {
            _checkResult.resultMessage = _rscMgr.getString("FRUMON_UPDATE_IN_PROCESS");
        }
            break;
        case CHECKING:
        {
            _checkResult.resultMessage = _rscMgr.getString("FRUMON_UPDATE_MAYBE_IN_PROCESS");
        }
            break;
        case ERROR:
        {
            // The error text is a MessageFormat pattern, and its first argument is filled with the
            // service provider name from RegCustomdata.
            String serviceProvider = RegCustomdata.getInstance().getServiceProviderName();
            String format = _rscMgr.getString("FRUMON_UPDATE_STATUS_ERROR");
            String msg = new MessageFormat(format).format(new Object[] {serviceProvider});
            _checkResult.resultMessage = msg;
        }
            break;
        default:
        {
            isInProcess = false;
        }
            break;
        }

        return isInProcess;
    }
    
    

}
