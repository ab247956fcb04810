package com.emc.navisphere.gui.plugins.siw.odfu.checker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;

import java.util.Map;

/**
 * Verify whether the wizard launches from corresponding SP.
 *
 */
public class OdfuSpChecker implements IChecker {

	/* Mode enum. */
	public static enum Mode {
		DIALOG,
		WIZARD;
	};

	/* Subsystem object. */
	private INaviObject _subSystemObj = null;

	/* private resource manager. */
    private JNfxResourceManager	_rscMgr = new JNfxResourceManager("SIWCommon");

    /* private logger. */
    private IFxCoreLogger _coreLogger = FxCoreLogManager.getCoreLogger(getClass().getName());

    /* mode for checker's message.  analyze dialog and wizard have different message.*/
    private Mode _mode = null;

    /**
     * Constructor.
     *
     * @param subsystemObj, subsystem object.
     * @param mode, mode selecting the checker's message.
     */
    public OdfuSpChecker(INaviObject subsystemObj, Mode mode){
        this._subSystemObj = subsystemObj;
        this._mode = mode;
    }

    /**
     * Obtain checker's result.
     *
     * @return result of CheckerResult type
     */
	public CheckerResult check() {
		// Starts as an internal error, so every early return and any caught exception report an
		// internal error, never a pass.
		CheckerResult result = CheckerResult.createInternalErrorResult();

		try {
			/* Get SP A Ip address. */
	        Map spAddr = SIWUtility.getSpAddresses(_subSystemObj);
	        String ipA = (String) spAddr.get(SIWUtility.SP.SPA);
	        if (ipA == null || ipA.length() == 0) {
	        	_coreLogger.error("SPA IP Address is null or empty.");
	    		return result;
	        }

	        /* Get active ip address. */
	        String activeIp = _getActiveSpIp();
	        // An address of only whitespace counts as missing.
	        if(activeIp == null || activeIp.trim().length() == 0) {
	        	_coreLogger.error("Failed to get the active SP Ip address.");
	        	return result;
	        }

	        /* Verify active and SP A ip address whether matches. */
	        if (ipA.equalsIgnoreCase(activeIp)) {
	        	result = CheckerResult.createPassedResult();
	        } else {
	        	String title = _rscMgr.getString("ODFU_SP_CHECKER_TITLE");
	        	String message = null;
	        	// Any mode other than DIALOG, including null, gets the wizard message.
	        	if (_mode == Mode.DIALOG){
	        		message = _rscMgr.getString("ODFU_SP_CHECKER_MESSAGE_DIALOG");
	        	} else {
	        		message = _rscMgr.getString("ODFU_SP_CHECKER_MESSAGE_WIZARD");
	        	}

	        	result = CheckerResult.createFailedResult(title,  message);
	        }
		} catch (Exception e) {
			_coreLogger.exception(e);
		}

		return result;
	}

    /**
     * Obtain active SP's ip address.
     *
     * @return SP's active ip address
     */
    private String _getActiveSpIp() {
    	// Resolves the active CIMOM's secure URL to the local SP address. It is called inside
    	// check's try block, so anything thrown here is caught there.
    	String securedUrl = _subSystemObj.getInstanceName().getCimomCluster().getActiveCimom().getSecureURLasString();
    	return new NDUHelper().getActualLocalSpIP(securedUrl);
    }
}
