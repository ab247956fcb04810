/*
 * Drives write cache changes and storage processor reboots on an array through the JEV wrapper
 * classes, with polling loops that block until the array reports the requested state.
 * setWriteCacheStatus issues the change and, when synchronous, re-reads the state through
 * isWriteCacheEnabled until it matches. rebootArray reboots each SP in turn through rebootSP.
 * rebootSP sends the command through the SP that serves the active CIMOM and, on request, uses
 * _waitSpReboot to watch heartbeats go down and come back. Failures are logged and thrown as plain
 * Exception.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.plugins.manager.misc.JNfxFaultsDialog;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

public class CIMServiceUtility {
	/**
	 * SP indexes accepted by rebootSP; rebootArray passes each device's DeviceSuffix as the index,
	 * so only suffixes 1 and 2 pass rebootSP's index check.
	 */
	public static int SPA_INDEX = 1;
	public static int SPB_INDEX = 2;
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(CIMServiceUtility.class.getName());
	
	/**
	 * Refreshes the WriteCacheEnable property on the target and polls the subsystem wrapper before
	 * reading, so the value is read after a fresh poll of the array.
	 */
	public static boolean isWriteCacheEnabled(INaviObject target) throws Exception {
		JEV_SPSubsystem jevSubsystem = JEV_SPSubsystemFactory.Create(target);
		target.refreshProperties(new String[]{"WriteCacheEnable"});
		jevSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
		return jevSubsystem.WriteCacheEnable();
	}
	
	public static void setWriteCacheStatus(INaviObject target, boolean enabled) throws Exception {
		setWriteCacheStatus(target, enabled, false);
	}
	
	/**
	 * A null or unsuccessful result from SetWriteCacheState throws. With isSync true, the state is
	 * re-read every 3 seconds until it equals enabled, giving up after 300000 ms (5 minutes); an
	 * interrupt restores the thread's interrupt flag and rethrows.
	 */
	public static void setWriteCacheStatus(INaviObject target, boolean enabled, boolean isSync) throws Exception {
		JEV_SPSubsystem jevSubsystem = JEV_SPSubsystemFactory.Create(target);
		JEV_ERROR result = jevSubsystem.SetWriteCacheState(enabled);
		
		if ((result != null) && result.Success()) {
			if (isSync) {
				// wait write cache state is set as expected
				boolean writeCacheState = isWriteCacheEnabled(target);
				long startTime = System.currentTimeMillis();
				while (writeCacheState != enabled) {
					if (System.currentTimeMillis() - startTime >
						300000L) {
						String err = "Time out to set write cache state to " + enabled;
						_logger.error(err);
						throw new Exception(err);
					}
					
					try {
						Thread.sleep(3000L);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						throw e;
					}
					writeCacheState = isWriteCacheEnabled(target);
				}
			}
			_logger.debug("Write cache state is set to " + enabled);
		} else {
			String err = "Fail to set write cache state to " + enabled;
			_logger.error(err);
			throw new Exception(err);
		}
	}
	
	/**
	 * Reboots every SP the subsystem reports, one after another, passing waitForReboot true so
	 * each reboot finishes before the next starts. Throws if the subsystem lacks SP support or
	 * reports no SPs.
	 */
	public static void rebootArray(INaviObject target) throws Exception {
		JEV_SPDevice[] spDevices = null;
		if (JEV_SubsystemFactory.Create(target).IsSPSupported()) {
			spDevices = RuleHelper.getSPs(
					new JEV_SPSubsystem(target, false));
			if ((spDevices == null) || (spDevices.length == 0)) {
				String err = "No SP Device is got";
				_logger.error(err);
				throw new Exception(err);
			}
			for (JEV_SPDevice spDevice : spDevices) {
				// DeviceSuffix is cast to int and used as the SP index; rebootSP rejects anything
				// other than 1 or 2.
				rebootSP(target, (int)spDevice.DeviceSuffix(), true);
			}
		} else {
			String err = "The subsystem does not have SP support";
			_logger.error(err);
			throw new Exception(err);
		}
	}
	
	/**
	 * Both the SPA and SPB objects must resolve even when only one is rebooted, because the
	 * command is sent through whichever SP _isActiveSP marks as serving the CIMOM. If that SP is
	 * the one to reboot, it reboots itself; otherwise it reboots its peer. Example: spIndex 2
	 * while SPA is active gives targetSpIndex 1, so RebootPeerSP is sent through SPA. With
	 * waitForReboot, the call blocks in _waitSpReboot on the rebooted SP's location.
	 */
	public static void rebootSP(INaviObject target, int spIndex, boolean waitForReboot) throws Exception {
		if ((SPA_INDEX == spIndex) || (SPB_INDEX == spIndex)) {
			INaviObject spADeviceObj = RuleHelper.getSP(target, SPA_INDEX);
			if (spADeviceObj == null) {
				String err = "Failed to get sp deveice instance for SPA";
				_logger.error(err);
				throw new Exception(err);
			}
			
			INaviObject spBDeviceObj = RuleHelper.getSP(target, SPB_INDEX);
			if (spBDeviceObj == null) {
				String err = "Failed to get sp deveice instance for SPB";
				_logger.error(err);
				throw new Exception(err);
			}
			
			INaviObject targetSp = spADeviceObj;
			int targetSpIndex = SPA_INDEX;
			// waitObject ends up holding the location of the SP being rebooted (spIndex).
			String waitObject = spBDeviceObj.getInstanceName().getLocation();
			
			// SPA is tried first; SPB is used only when SPA's address list does not include the
			// active CIMOM address.
			if (!_isActiveSP(targetSp)) {
				targetSp = spBDeviceObj;
				targetSpIndex = SPB_INDEX;
				waitObject = spADeviceObj.getInstanceName().getLocation();
			}
			waitObject = ((spIndex == SPA_INDEX) ? spADeviceObj : spBDeviceObj).getInstanceName().getLocation();
			
			JEV_SPDevice jevSpDevice = null;
			JEV_ERROR result = null;
			if (targetSp != null) {
				jevSpDevice = JEV_SPDeviceFactory.Create(targetSp);
				if (jevSpDevice == null) {
					String err = "Fail to create JEV_SPDevice instance ";
					_logger.error(err);
					throw new Exception(err);
				}
				
				boolean shutdownPeerSp = (targetSpIndex == spIndex);
				if (shutdownPeerSp) {
					result = jevSpDevice.RebootSP(false);
				} else {
					result = jevSpDevice.RebootPeerSP();
				}
			} else {
				throw new Exception("SP device object is null");
			}	
			
			// A null result is treated as a failure with an unknown reason.
			if ((result != null) && result.Success()) {
				if (waitForReboot) {
					_waitSpReboot(waitObject);
				}
				_logger.debug("Succeed to reboot SP");
			} else {
				String err = "Fail to reboot SP: " +
					((result != null) ? result.Why() : "Uknown reason");
				_logger.error(err);
				throw new Exception(err);
			}
		} else {
			String err = "invalid sp index " + spIndex;
			_logger.error(err);
			throw new Exception(err);
		}
	}
	
	/**
	 * Compares the active CIMOM address from the object's CIMOM cluster with the SP's IP address
	 * list. Any exception leaves the default true, so an SP that cannot be checked is treated as
	 * active.
	 */
	private static boolean _isActiveSP(INaviObject navObject) {
		boolean isActiveSP = true;
		try {
		    String sCIMOMURL = navObject.getInstanceName().getCimomCluster().getActiveCimom().getURLasString();
		    String cimomAddr = JNfxNetUtils.getIPAddress(sCIMOMURL);
			JEV_SPDevice spDevice = JEV_SPDeviceFactory.Create(navObject);
		    if (!NetUtil.doesListContainIPAddress(JNfxFaultsDialog.getSPIPAddresses(spDevice), cimomAddr)) {
		    	isActiveSP = false;
		    }
	    } catch (Exception e) {
	    	_logger.error("Unable to find if the SP is local. assuming so",
	    			"SPActions", "_isSPLocal()");
	    }
	    return isActiveSP;
	}
	
	/**
	 * Runs two phases, each limited to 600000 ms (10 minutes). First it sends a heartbeat every 10
	 * seconds until one fails, showing the SP went down. Then it sends a heartbeat every 10
	 * seconds until one succeeds. Timing out in either phase throws, and an interrupt restores the
	 * flag and rethrows.
	 */
	private static void _waitSpReboot(String spIp) throws Exception {
		long waitValue = 600000L;

		// Wait until the target SP shuts down and the heart beat fails
		long startTime = System.currentTimeMillis();
		long waitTime = System.currentTimeMillis() - startTime;
		boolean spRebootTimeOutSingle = false;
		boolean heartBeatSuccess = true;
        while (!spRebootTimeOutSingle && heartBeatSuccess) {
            try {
                CIMAPI.getInstance().heartBeat(spIp, false, 10, null);
            } catch (Exception e) {
                heartBeatSuccess = false;
                // continue returns to the loop test, which now fails because heartBeatSuccess is
                // false, ending the shutdown phase.
                continue;
            }
           
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                throw ie;
            }
            waitTime =System.currentTimeMillis() - startTime;
            spRebootTimeOutSingle = (waitTime > waitValue);
        }
        if (spRebootTimeOutSingle) {
            throw (new Exception("shut down time out"));
        }
        
        boolean timedOut = false;
        // The start time is reset so the bring-up phase gets its own full 10 minutes.
        startTime = System.currentTimeMillis();	
		while (!timedOut) {
			try {
				CIMAPI.getInstance().heartBeat(spIp, false, 10, null);
				// The first successful heartbeat ends the wait.
				break;
			} catch (Exception e) {
				timedOut = (System.currentTimeMillis() - startTime) > waitValue;
				if (!timedOut) {
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
						throw ie;
					}
				}
			}
		}
		if (timedOut) {
			String err = "Time out for SP rebooting";
			_logger.error(err);
			throw new Exception(err);
		}
	}
}
