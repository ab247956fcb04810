package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

/**
 * Model for expanding an existing thin pool. Attribute reads that fail are logged and return a
 * sentinel (-1, 0 or null) rather than throwing.
 */
public class ExpandThinPoolModel extends StoragePoolModel {

	/**
	 * Sentinel returned by the capacity getters when the pool attribute cannot be read.
	 */
	public static long INVALID_CAPACITY = -1;

	private IFxCoreLogger _logger = null;

	private long _oversubscribedCapacity = INVALID_CAPACITY;

	private int _numberOfDisks = 0;

	
	// Underlying naviobject of selected pool
	private JNaviProvision_ThinPool _wThinPool = null;

	public ExpandThinPoolModel(JNaviProvision_ThinPool pool,
			JEV_SPSubsystem subsystem) {
		super(subsystem, false);

		FxCoreLogManager mgr = FxCoreLogManager.getInstance();
		_logger = mgr.getCoreLogger(this.getClass().getName());

		_wThinPool = pool;

		// _wThinPool must be set before these reads. The oversubscribed capacity is read once here
		// and then cached for the life of the model.
		_setOversubscribedCapacityWire();
		getNumberOfDisks();
	}


	public JNaviProvision_ThinPool getThinPoolObject() {
		return _wThinPool;
	}

	public boolean isExpanding() {
		boolean bRetVal = false;

		try {
			// active operation 2 means the pool is expanding
			if (_wThinPool.activeOperation() == 2) {
				bRetVal = true;
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}

		return bRetVal;
	}

	public int getNumberOfDisks() {

		// Zero means the count has not been read yet. A pool that reports no disks, or a null disk
		// list, is queried again on every call.
		if (_numberOfDisks == 0) {
			JNaviProvision_ThinPool pool = getThinPoolObject();

			if (pool != null) {
				// Only the length of the result is used, so only one attribute is requested.
				JEV_DiskDevice[] disks = pool.NaviProvision_ThinPoolHasDisks(new String[] { "niceName" });

				if (disks != null) {
					_numberOfDisks = disks.length;
				}
			}
		}

		return _numberOfDisks;
	}

	/**
	 * Returns the raid type of the thin pool
	 * @return long representation of the raid type
	 */
	public long getRAIDType() {
		// Zero is also what expandThinPool treats as an invalid RAID type, so a failed read here
		// makes the default expansion stop with the internal error.
		long nRaidType = 0;
		
		try {
			nRaidType = _wThinPool.raidType();
		} catch (Exception ex) {
			nRaidType = 0;
			_logger.exception(ex);
		}
		return nRaidType;
	}
	
	/**
	 * Get the 'NiceName' or 'Pool Name' of the expanding thin pool
	 * @return	String representation of the Pool Name or 
	 * 			Null if the attribute could not be retrieved
	 */
	public String getPoolName() {
		String sRetVal = null;

		try {
			sRetVal = _wThinPool.niceName();
		} catch (Exception ex) {
			sRetVal = null;
			_logger.exception(ex);
		}

		return sRetVal;
	}

	/**
	 * Get the ID of the expanding pool
	 * @return	the PoolID or 
	 * 			-1 if the attribute could not be retrieved
	 */
	public long getPoolID() {
		long nRetVal = -1;

		try {
			nRetVal = _wThinPool.ThinPoolID();
		} catch (Exception ex) {
			nRetVal = -1;
			_logger.exception(ex);
		}

		return nRetVal;
	}

	/**
	 * Get the Number of Disks List in StringFormat
	 * @param raidType : Fully-Qualified Description of a Raid Type Constant
	 * @return Vector<String> of String objects describing all valid value for the 
	 * 		   Edit-Combo Box
	 */
	protected Vector<String> getNumOfDisksList(String raidType, int bestPracticeNumRaidGroup) {
		return super.getNumOfDisksList(raidType, null, bestPracticeNumRaidGroup, getNumberOfDisks());
	}

	// Reads the oversubscribed capacity of the pool, INVALID_CAPACITY on failure
	private void _setOversubscribedCapacityWire() {
		_oversubscribedCapacity = INVALID_CAPACITY;

		try {
			_oversubscribedCapacity = _wThinPool.getOversubscribedCapacity();
		} catch (Exception ex) {
			_oversubscribedCapacity = INVALID_CAPACITY;
			_logger.exception(ex);
		}
	}

	public long getOversubscribedCapacity() {
		return _oversubscribedCapacity;
	}

	public long getAllocatedCapacity() {
		long nRetVal = INVALID_CAPACITY;

		try {
			nRetVal = _wThinPool.consumedCapacity();
		} catch (Exception ex) {
			nRetVal = INVALID_CAPACITY;
			_logger.exception(ex);
		}

		return nRetVal;
	}

	public long getUserCapacity() {
		long nRetVal = INVALID_CAPACITY;

		try {
			nRetVal = _wThinPool.totalCapacity();
		} catch (Exception ex) {
			nRetVal = INVALID_CAPACITY;
			_logger.exception(ex);
		}

		return nRetVal;
	}

	public long getThinPoolID() {
		long nRetVal = -1;

		try {
			nRetVal = _wThinPool.ThinPoolID();
		} catch (Exception ex) {
			nRetVal = -1;
			_logger.exception(ex);
		}

		return nRetVal;
	}

	public long getFreeCapacity() {
		long nRetVal = INVALID_CAPACITY;

		try {
			nRetVal = _wThinPool.freeCapacity();
		} catch (Exception ex) {
			nRetVal = INVALID_CAPACITY;
			_logger.exception(ex);
		}

		return nRetVal;
	}

	
	/**
	 * Shows the best practice and flash disk warnings; returns false if
	 * the user does not confirm one of them
	 */
	protected boolean runApplyPreTaskChecksForThinPools(JEV_DiskDevice[] diskList,
                                                        long raidType) {

    String dialogTitle = 
        rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE");
        
    int bestPracticeNumRaidGroup = 64;
    
	String bestPracticeDiskSizeWarningMessage = 
	   getBestPracticeDiskSizeWarningMessage(
          JNfxConversions.getEnumRAIDTypeAsString(raidType), diskList);
	if (bestPracticeDiskSizeWarningMessage != null &&
        bestPracticeDiskSizeWarningMessage.length() > 0)
	{
	    // There is a best practice disk-size warning, so inform the user and give him/her the choice of continuing or cancelling
        int response = JNfxMessageBox.showWarningMessage(
                bestPracticeDiskSizeWarningMessage, dialogTitle);
        // Only response 16 lets the check pass. Any other response cancels the apply.
        if (response != 16) {
            return false;
        }
	}
   
	String flashDisksWarningMessage = getFlashDisksWarningMessage(diskList);
	if (flashDisksWarningMessage != null &&
	    flashDisksWarningMessage.length() > 0)
	{	 
        // There is a flash disks warning, so inform the user and give him/her the choice
        // of continuing or cancelling
        int response = JNfxMessageBox.showWarningMessage(
                flashDisksWarningMessage, dialogTitle);
        // Only response 16 lets the check pass. Any other response cancels the apply.
        if (response != 16) {
            return false;
        }
	}
  
        String flashDisksDifferentSizeWarningMessage = getFlashDisksDifferentSizeWarningMessage(diskList);
        // Unlike the two checks above, this one tests only for null.
        if (flashDisksDifferentSizeWarningMessage != null)
        {
            // There is a flash disks different size warning, so inform the user and give him/her the choice
            // of continuing or cancelling
            int response = JNfxMessageBox.showWarningMessage(
                    flashDisksDifferentSizeWarningMessage, dialogTitle);
            // Only response 16 lets the check pass. Any other response cancels the apply.
            if (response != 16) {
                return false;
            }
        }
	return true;
	}

    /**
     * Expands the pool with the pool's own raid type and default settings.
     */
    public String[] expandThinPool(JEV_DiskDevice[] disks, JNfxDialog parent) {
        // Only the first RAID type entry is non-zero, so validation passes only if the pool's own
        // RAID type could be read.
        return expandThinPool(disks, parent, false,
                12,
                new long[] {getRAIDType(), 0, 0}, true);
    }

    /**
     * Expands the pool using the default raid modulus for every raid type.
     */
    public String[] expandThinPool(JEV_DiskDevice[] devices, JNfxDialog wInvoker,
            boolean isAttach, int numbOfDsksPerRaidGrp, long[] raidType, boolean isBestPract) {
        int [] raidModulus = new int[raidType.length];
        // Every RAID type gets a modulus of -1, and the array has the same length as raidType.
        Arrays.fill(raidModulus, -1);
        
        return expandThinPool(devices, wInvoker, isAttach, numbOfDsksPerRaidGrp, raidType, raidModulus, isBestPract);
    }

	/**
     * Runs the expansion rule and expands the pool.
     * @return index 0 holds the success message, index 1 the error message
     */
    public String[] expandThinPool(JEV_DiskDevice[] devices, JNfxDialog wInvoker,
            boolean isAttach, int numbOfDsksPerRaidGrp, long[] raidType, int[] raidModulus, boolean isBestPract) {

    	// Index 0 holds the success text and index 1 the error text. If the user declines the rule
    	// warning, both stay empty.
    	String[] sResult = {"", ""};
        long iPoolID = getPoolID();
        boolean validRaidType = false;
        
    	// Make sure the RaidType is Valid
        for (int i = 0; i < raidType.length; i++) {
            // At least one non-zero entry is required. An empty array is therefore rejected.
            if (raidType[i] != 0) {
        	    validRaidType = true;
            }
        }
    	if (!validRaidType || iPoolID == -1) {
    		_logger.error("Either the RAID Type was invalid or the Pool ID was -1");
            sResult[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
            return sResult;
    	}


    	// Heading Gives us control over prompts and messages
    	String sHeading = rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE");
    	String sPoolName = getPoolName();
        String sPoolID = Long.toString(iPoolID);
    	// Starts at 16 so that a rule result with no message goes ahead without prompting the
    	// user.
    	int iUserResponse = 16;
    	String sDiskList = ProvisioningRulesHelper.convertDiskListToString(devices);

    	RuleResultInfo ruleResultInfo = new RuleResultInfo();
        String sRuleRetVal = null;
        
        // Newer CIMOMs take the full raid type and raid modulus lists
        String userRequestedRaid = null;
        if(versionManager.IsCimomAtLeastDoradoVersion(wObjectSubsystem.getNaviObject())) {
            userRequestedRaid = ProvisioningRulesHelper.convertLongListToString(raidType);
            String userRequestedRaidModulus = ProvisioningRulesHelper.convertIntRaidModulusListToString(raidModulus);
            sRuleRetVal = ProvisioningRulesHelper.runThinPoolExpansionRule(wObjectSubsystem, 
                    					   ruleResultInfo, sDiskList, userRequestedRaid, 
                    					   userRequestedRaidModulus, sPoolID, true, isMRTSupported());
        }
        else {
            // Older CIMOMs receive only the first RAID type, no modulus list, and false for the
            // final flag.
            userRequestedRaid = Long.toString(raidType[0]);
            sRuleRetVal = ProvisioningRulesHelper.runThinPoolExpansionRule(wObjectSubsystem, 
                    					   ruleResultInfo, sDiskList, userRequestedRaid, 
                    					   null, sPoolID, true, false);
        }

    	// A non-null return from the rule is itself the error text to show.
    	if (sRuleRetVal != null) {
    		sResult[1] = sRuleRetVal;
            return sResult;
    	} 

    	// result codes 2 and 4 allow the expansion to go on
    	int ruleResult = ruleResultInfo.getResultCode();
    	// Any other code stops here. The rule's messages are used, or the internal error text if
    	// there are none.
    	if (ruleResult != 2 &&
    	    ruleResult != 4) {
    		
    	    String msg = ProvisioningRulesHelper.getRulesMessages(ruleResult, 
    	            ruleResultInfo.getAllMessages(), ruleResultInfo.getAllMessageTags());
    	    
    		if (msg != null && msg.length() > 0) {
    			sResult[1] = msg;
    		} else {
    			sResult[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
    		}
    		return sResult;
    	}	

    		String msg = ProvisioningRulesHelper.getRulesMessages(ruleResult, 
    				ruleResultInfo.getAllMessages(), ruleResultInfo.getAllMessageTags());

    		if (msg != null && msg.length() > 0) {
    			iUserResponse = JNfxMessageBox.showWarningMessage(msg,
    					 sHeading);
    		}

		if (iUserResponse == 16) {

			// all set confirmed - lets go expand a pool
			wInvoker.setWaitCursor(true);
			((ExpandThinPoolDialog) wInvoker).startTimer = System.currentTimeMillis();
			JNavi_Error rErr = null;
			INaviInstanceName[] disks = new INaviInstanceName[devices.length];

			// save the desired timeout
			int theTimeout = 0;

			for (int i = 0; i < devices.length; i++) {

				disks[i] = devices[i].getInstanceName();
			}
			try {
				
                CIMAPI capi = CIMAPI.getInstance();
                
                theTimeout = capi.getTimeout();
                int craterLakeTimeout = theTimeout;
                
                int expandTimeOut = 
                    JNfxRunEnvironment.getRuntimeProperty("THIN_TIMEOUT", craterLakeTimeout);
                
                // The client timeout is only ever raised for the expansion, never lowered. For
                // example, a current timeout of 300 and a THIN_TIMEOUT of 600 gives 600.
                if (expandTimeOut > craterLakeTimeout)
                {
                    capi.setTimeout(expandTimeOut);
                }
                
                // The MRT call passes the attach flag, the disks per RAID group, the RAID types
                // and the moduli. The plain call uses only the disks.
                try {
                if(isMRTSupported()) {
                    long[] convertInttoLong = ProvisioningHelper.convertIntArrayToLongArray(raidModulus);
                    rErr = _wThinPool.ExpandThinPoolInyo2(disks, isAttach, numbOfDsksPerRaidGrp, 
                                       				   raidType, convertInttoLong, true);
                } else {
                    rErr = _wThinPool.ExpandThinPool(disks);
                }
                } finally {
                // Puts back the timeout that was in effect before the expansion call.
                capi.setTimeout(theTimeout);
                }
                
                
		        // A null result is treated as an internal error rather than a success.
		        if (rErr != null) {
	  
		            if (rErr.success()) {
	
		                // Force a poll to update system information
	                    wObjectSubsystem.Poll(true, true, new String[] { "" }, new String[] { "" });
		
		                String sRscString = rscMgr
		                        .getString("EXPANDTHINPOOL_STR_EXPAND_SUCCESS_MSG");
		
		                // The pool name fills {0}. If the name could not be read, MessageFormat
		                // prints it as "null".
		                MessageFormat mf = new MessageFormat(sRscString);
		
		                Object[] params = new Object[1];
		
		                params[0] = sPoolName;
		
		                sResult[0] = mf.format(params);
		
		            } else {
		
		                String sRscString = rscMgr
		                        .getString("EXPANDTHINPOOL_STR_MESSAGE_CANNOT_THIN");
		
		                String sErrorMsg = rErr.why();
		
		                // The failure reason from the array fills {0} of the message.
		                sResult[1] = MessageFormat.format(sRscString, sErrorMsg);
		            }
		        } else {
		            _logger.error("The JNavi_Error object was null");
		            sResult[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
		        }
			} catch (Exception e) {
	            
	            _logger.exception(e);
	            sResult[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
	        }
		}

    	return sResult;
    }
}
