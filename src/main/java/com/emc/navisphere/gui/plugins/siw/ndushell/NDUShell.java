package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.List;
import java.util.Map;

/**
 * Shell to get information about NDU which is needed by SIW wizard.
 * 
 */
public class NDUShell {
	private static final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(NDUShell.class.getName());
	
	private JEV_Subsystem _subSystem = null;
	private String _urlSPA = null;
	private String _urlSPB = null;	
	
	private ProcessorUtilizationChecker _procUtilChecker = null;
	private INDUShellProgram _bzrChecker = null;
	
	/**
	 * Build the instance of NDUShell object.
	 * 
	 * @param subSystem
	 *            JEV object that hold the CIMODM data.
	 */
	public NDUShell(JEV_Subsystem subSystem) {
		_subSystem = subSystem;
		
		Map<SIWUtility.SP, List<String>> spUrlMap = SIWUtility.getCimonSecureURLsMap(subSystem.getNaviObject());
		
		// Both SP entries must be present and non-empty. Otherwise the URLs stay null, and every
		// method that calls _validInterState() throws UNINITALIZED_OBJECT.
		if ((spUrlMap.isEmpty() == false) &&
			(spUrlMap.get(SIWUtility.SP.SPA) != null) &&
			(spUrlMap.get(SIWUtility.SP.SPA).isEmpty() == false) &&
			(spUrlMap.get(SIWUtility.SP.SPB) != null) &&
			(spUrlMap.get(SIWUtility.SP.SPB).isEmpty() == false)) {
			// 2 SP
			_urlSPA = spUrlMap.get(SIWUtility.SP.SPA).get(0);
			// Only the first URL of each SP list is used. Further URLs are ignored.
			if ((_urlSPA != null) && (_urlSPA.isEmpty() == false)) {
					_urlSPB = spUrlMap.get(SIWUtility.SP.SPB).get(0);
					// A null first SPB URL is turned into "". _validInterState() accepts an empty
					// SPB URL, so the shell then still works with SPA alone.
					if (_urlSPB == null)
					{
						_urlSPB = "";
						_logger.warning("Initalizing NDUShell on one-SP array."); 
					}
			} else {
				_logger.error("Cannot get secURL for SPA.");
			}
		
		} else {
			_logger.error("Cannot get secURL for array.");
		}
	}
	
	
	/**
	 * Start check of processor utilization.
	 * 
	 * @param onBothSPs
	 *            Whether to get result on both SPs.
	 * @return worker has been started or not.
	 * @throws NDUShellException
	 */
	public boolean startProcUtilizationCheck(boolean onBothSPs) throws NDUShellException {
		_validInterState();
		
		// One checker is created lazily and shared by start and stop, so stopping acts on the same
		// instance that was started.
		if (_procUtilChecker == null) {
			_procUtilChecker = new ProcessorUtilizationChecker(_subSystem, _urlSPA, _urlSPB);
		}

		return _procUtilChecker.start(onBothSPs);
	}
	
	/**
	 * Stop or set to stop processor utilization check.
	 * 
	 * @param onBothSPs
	 *            Whether to stop check on both SPs or a SP which NDUShell executed on.
	 * @return command has been stopped or not.
	 * @throws NDUShellException
	 */
	public boolean stopProcUtilizationCheck(boolean onBothSPs) throws NDUShellException {
		_validInterState();
		
		// If stop is called before any start, this creates a checker that was never started.
		if (_procUtilChecker == null) {
			_procUtilChecker = new ProcessorUtilizationChecker(_subSystem, _urlSPA, _urlSPB);
		}

		return _procUtilChecker.stop(onBothSPs);		
	}
	
	/**
	 * Remove PSP files.
	 * 
	 * @param onBothSPs Whether the remover work on both SP or single SP.
	 * @return true if command success, else false.
	 * @throws NDUShellException
	 */
	@Deprecated
	public boolean removePSPFiles(boolean onBothSPs) throws NDUShellException {
		_validInterState();
		
		PreStagedPackagesRemover pspRemover
			= new PreStagedPackagesRemover(_subSystem, _urlSPA, _urlSPB);

		return pspRemover.doNDU(onBothSPs, 0);
	}
	
	/** 
	 * check if active logins exist
	 * 
	 * @throws NDUShellException
	 */
	public ActiveSessionCheckResult[] getActiveLoginStatus() throws NDUShellException {
		_validInterState();
		
		ActiveSessionChecker ASChecker 
			= new ActiveSessionChecker(_subSystem, _urlSPA, _urlSPB);
		
		NDUShellResult[] Results = ASChecker.execute(0);
		if (Results == null) {
			return null;
		}
		ActiveSessionCheckResult[] ASResults = new ActiveSessionCheckResult[Results.length];
		for (int i = 0; i < Results.length; i ++ ) {
			// Every element must be an ActiveSessionCheckResult. Any other subtype makes this cast
			// throw ClassCastException.
			ASResults[i] = (ActiveSessionCheckResult)Results[i];
		}
		return ASResults;
	}
	
	/**
	 * Get BZR status.
	 * 
	 * For the air-gap issue that if start a background-zeroing check and return immediately,
	 * then call getBZRCheckResult() immediately, we may get empty result. So here I use a sync call.
	 * Also BZR stuff is not that urgent.
	 * 
	 * @return Result of getting BZR status.
	 * @throws NDUShellException
	 */
	public BZRCheckResult getBZRStatus() throws NDUShellException {
		// This path skips _validInterState(), so an unset SPA URL is passed straight to the
		// checker.
		if (startBZRCheck(true) == false) {
			// BZR task has not been started.
			BZRCheckResult result = new BZRCheckResult(false, "Not started yet", null);
			return result;
		} else {
			// BZR is ongoing or finished.
			return this.getBZRCheckResult();
		}
	}
	
	/**
	 * Restart array.
	 * 
	 * @deprecated The NDUShell.restartArray() is no longer used by SIW.
	 * 
	 * @return Result of restart command.
	 * @throws NDUShellException
	 */
	@Deprecated
	public boolean restartArray() throws NDUShellException {
		_validInterState();
		
		ArrayRebooter rebooter = new ArrayRebooter(_subSystem, _urlSPA, _urlSPB);
		return rebooter.doNDU(true, 1140);
	}
	
	/**
	 * Start BZR check.
	 * 
	 * @param onBothSPs Whether to check on both SPs.
	 * @return true if start of the worker is successful, else false.
	 * @throws NDUShellException
	 */
	public boolean startBZRCheck(boolean onBothSPs) throws NDUShellException {
		// Each call replaces the previous checker. getBZRCheckResult() always reads the most
		// recently started one.
		_bzrChecker = new BackgroundZeroingChecker(_subSystem, _urlSPA, _urlSPB);
		return _bzrChecker.doNDU(onBothSPs, 0);
	}
	
	
	/**
	 * Get BZR checker result.
	 * 
	 * @return Result object.
	 * @throws NDUShellException
	 */
	public BZRCheckResult getBZRCheckResult() throws NDUShellException {
		// This is an unchecked exception, unlike the NDUShellException the caller declares.
		if (_bzrChecker == null) {
			throw new IllegalStateException("NDUShell.startBZRCheck() must be called first.");
		}
		
		if (_bzrChecker.retrieveOutput() == false) {
			_logger.error("Failed retrieve output of BZR checker");
			// Callers must handle a null result when output retrieval fails.
			return null;
		}
		
		NDUShellResult[] results = _bzrChecker.getCheckResult();
		// This assumes a non-empty array. A null first element fails instanceof and yields the
		// failure result.
		if (results[0] instanceof BZRCheckResult == false) {
			_logger.error("Failed get result of BGR checker");
			BZRCheckResult result = new BZRCheckResult(false, "Failed to get result of BZR check result", null);
			return result;
		} else {
			return (BZRCheckResult)(results[0]);
		}
	}
	
	
	
	private void _validInterState() throws NDUShellException {
		// SPB may be empty (the one-SP case) but not null. SPA must be non-null and non-empty.
		if ((_urlSPA == null) || (_urlSPA.isEmpty()) || (_urlSPB == null)) {
			throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT,
									    "Failed to get sec URL when constructing NDUShell");
		}
	}
}
