package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 * Copy descriptor wrapper that serves each property and command either from the base wrapper or,
 * when the constructor created a legacy descriptor, from that descriptor and its first session
 * status. Most members choose the path by testing _oldDescriptor for null. currentThrottle,
 * getStatusNaviObject and the session status getters test _oldStatus instead.
 */
public class JNaviSC_SCCopyDescriptor extends JNaviSC_SCCopyDescriptorAuto
{
	/**
	 * Non-null only when the cimom failed the constructor's version check. It is set only in the
	 * constructors and is never reassigned elsewhere in this class.
	 */
	protected JEV_CopyDescriptor	_oldDescriptor = null;
	protected JNfxVersionManager	_versionManager = JNfxVersionManager.getInstance();
	/**
	 * First session status reported by the legacy descriptor. It stays null when there is no
	 * legacy descriptor or when the descriptor reports no status.
	 */
	protected JEV_DMFStatus			_oldStatus = null;
	/**
	 * Set per instance. It is true only when this descriptor was built against a cimom that
	 * passes doesCimomSupport(..., 8).
	 */
	private boolean iscsiSupported = false;
	/**
	 ******************************************************************************************************
	 * Constructor. Cimoms older than 6.24.0 are served through the legacy copy descriptor.
	 ******************************************************************************************************
	 */
	public JNaviSC_SCCopyDescriptor(INaviObject naviObject)
	{
		// Field initializers, including _versionManager, run only after super() returns. The
		// checks below can use them, but the base constructor still sees _oldDescriptor as null.
		super(naviObject);
		if(!_versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0"))
		{	
			_oldDescriptor = JEV_CopyDescriptorFactory.Create(naviObject);
			// Must follow the assignment above, because loadOldStatus does nothing while
			// _oldDescriptor is null.
			loadOldStatus();
		}
		//if cimom supports iscsi, then set flag
        if(_versionManager.doesCimomSupport(naviObject, 8)){
            // This only ever raises the flag. A cimom without support leaves it false.
            iscsiSupported = true;
        }
	}

	/**
	 **************************************************************
	 * Overload constructor	
	 * @param iNaviObject - INaviObject
	 * @param isCxCimom - boolean
	 **************************************************************
	 */
	public JNaviSC_SCCopyDescriptor(INaviObject iNaviObject, boolean isCxCimom)
	{
		super(iNaviObject, isCxCimom);
		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{	
			_oldDescriptor = JEV_CopyDescriptorFactory.Create(iNaviObject,
					isCxCimom);
			loadOldStatus();
		}
		//if cimom supports iscsi, then set flag
        if(_versionManager.doesCimomSupport(iNaviObject, 8)){
            iscsiSupported = true;
        }
	}

	/**
	 * Passes the same property list to both the base wrapper and the legacy factory.
	 */
	public JNaviSC_SCCopyDescriptor(INaviObject iNaviObject, String[] emptyPropList)
	{
		super(iNaviObject,emptyPropList);
		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{	
			_oldDescriptor = JEV_CopyDescriptorFactory.Create(iNaviObject,
					emptyPropList);
			loadOldStatus();
		}
		//if cimom supports iscsi, then set flag
        if(_versionManager.doesCimomSupport(iNaviObject, 8)){
            iscsiSupported = true;
        }
	}

	/**
	 * JNaviSC_SCCopyDescriptorFactory uses this overload for every object it creates.
	 */
	public JNaviSC_SCCopyDescriptor(INaviObject iNaviObject, boolean isCxCimom, String emptyPropList[])
	{
		super(iNaviObject, isCxCimom, emptyPropList);
		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{	
			_oldDescriptor = JEV_CopyDescriptorFactory.Create(iNaviObject,
					isCxCimom, emptyPropList);
			loadOldStatus();
		}
		//if cimom supports iscsi, then set flag
        if(_versionManager.doesCimomSupport(iNaviObject, 8)){
            iscsiSupported = true;
        }
	}

	 /**************************************************************************
	   * Modifies the copy descriptor. Returns an error without modifying when
	   * an iSCSI copy type is requested and the cimom does not support iSCSI.
	   * @param sanCopyType
	   * @param bitmapList
	   * @return
	   * @throws Exception
	   **************************************************************************/
	public JNavi_Error ModifyCopyDescriptor(
              String userName,
              boolean useMaxThrottle,
              long    bandwidth,
              String  srcWWN,
              String  srcPortWWN,
              long    srcLUNNum,
              boolean runInitialSync,
              long    throttle,
              long    sessionStatus,
              long    destSPOwnedByUser,
              long    userSessionType,
              double  userBandwidth,
              long    userLatency,
              boolean userBiDir,
              boolean preserveLUNAccess,
              long    pitActionOnExistingStartBlock,
              String    [] destWWNList,
              String    [] destPortWWNList,
              long    [] destLunList,
              boolean [] destPctList,
              long    [] userPctList,
              boolean [] userDestOfflineList,
              long     sanCopyType,
              long     [] bitmapList
                )
      throws Exception
    {
		// The && short-circuits. When iSCSI is supported, bitmapList is never scanned, so a null
		// bitmapList only throws NullPointerException on cimoms without support.
		if(!iscsiSupported &&
		        hasUnsupportedIscsiType(sanCopyType, bitmapList)){
                // The rejection is returned rather than thrown, and nothing is sent to the cimom.
                // The result is null if building the error object failed.
                return createIscsiUnsupportedError("EV_SC_MODIFY_ISCSI_NOT_SUPPORTED_ERROR_MESSAGE");
	 	}
		
      // Modification always goes through the base wrapper, even when a legacy descriptor exists.
      return super.ModifyCopyDescriptor(userName,useMaxThrottle,bandwidth,srcWWN,srcPortWWN,srcLUNNum,
      		runInitialSync,throttle,sessionStatus, destSPOwnedByUser, userSessionType,userBandwidth, userLatency,  userBiDir, 
      			preserveLUNAccess, pitActionOnExistingStartBlock, destWWNList, destPortWWNList, 
      				destLunList, destPctList,userPctList,userDestOfflineList, sanCopyType, bitmapList);
    }    
	
	/*****************************************************************
	 * 
	 * @return the legacy status object if present; otherwise this object's own
	 *****************************************************************
	 */
	public INaviObject getStatusNaviObject()
	{
		if(_oldStatus == null)
		{
			return getNaviObject();
		}
		else
		{
			return _oldStatus.getNaviObject();
		}
	}
    /**
	 **************************************************************
	 * Refresh all the properties of the current object
	 * @param newProperties - String[]
	 **************************************************************
	 */
	public void refreshProperties(String[] newProperties)
	{
		// In legacy mode only the legacy descriptor and its status are refreshed; the base
		// wrapper's properties are not.
		if(_oldDescriptor == null)
		{
			super.refreshProperties(newProperties);
		}
		else
		{
			_oldDescriptor.refreshProperties(newProperties);
			if(_oldStatus != null)
			{
			    _oldStatus.refreshProperties(newProperties);
			}
		}
	}
	/**
		//-------------------------------------------------------------------------------------- srcWWN
	 *******************************************************************************************************
	 *  Returns the source WWN from the legacy copy descriptor if present; otherwise from the base wrapper.
	 * @return WWN
	 *******************************************************************************************************
	 */
	public String srcWWN() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.srcWWN();
		}
		else
		{
			return _oldDescriptor.SourceWWN();
		}
	}
	 /**
	 //-------------------------------------------------------------------------------------- srcPortNum
	 *****************************************************************************************************
	 *  Returns the source port WWN from the legacy copy descriptor if present; otherwise from the base
	 *  wrapper.
	 * @return source port  
	 *****************************************************************************************************
	 */
	public String srcPortNum() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.srcPortNum();
		}
		else
		{
			return _oldDescriptor.SrcPortWWN();
		}
	}
	/**
		//-------------------------------------------------------------------------------------- srcLUNNum
	 *******************************************************************************************************
	 *  Returns the source LUN number from the legacy copy descriptor if present; otherwise from the base
	 *  wrapper.
	 * @return   srcLUNNum - long
	 *******************************************************************************************************
	 */
	public long srcLUNNum() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.srcLUNNum();
		}
		else
		{
			return _oldDescriptor.SrcLunNumber();
		}
	}
	/**
		//-------------------------------------------------------------------------------------- descriptorID
	 *******************************************************************************************************
	 *  Returns the descriptor ID from the legacy copy descriptor if present; otherwise from the base
	 *  wrapper.
	 * @return - long
	 *******************************************************************************************************
	 */
	public long descriptorID() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.descriptorID();
		}
		else
		{
			return _oldDescriptor.DescriptorID();
		}
	}
	/**
		//-------------------------------------------------------------------------------------- UserName
	 *******************************************************************************************************
	 * Returns the descriptor user name from the legacy copy descriptor if present; otherwise from the
	 * base wrapper.
	 * @return userName - String
	 *******************************************************************************************************
	 */
	public String userName() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.userName();
		}
		else
		{
			return _oldDescriptor.DescriptorName();
		}
	}
	/**
 	 **************************************************************************************************************
	 * Returns whether this is an incremental copy; the legacy descriptor reports type 0 for incremental.
	 * @return boolean
 	 **************************************************************************************************************
	 */	
	public boolean isIncrementalCopy() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.isIncrementalCopy();
		}
		else
		{
			// Any legacy type other than 0 reports false.
			return _oldDescriptor.SanCopyType() == 0L;
		}
	}	
	/**
	 *************************************************************************************************************
	 * Returns the current owner SP from the legacy copy descriptor if present; otherwise from the base
	 * wrapper.
	 * @return currentOwner - long
	 *************************************************************************************************************
	 */	
	public long currentOwner() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.currentOwner();
		}
		else
		{
			return _oldDescriptor.OwnerSP();
		}
	}		
	/**
	-------------------------------------------------------------------------------------- currentThrottle
	 *************************************************************************************************************
	 * Returns the current throttle from the legacy status if present; otherwise from the base wrapper.
	 * @return currentThrottle - long
	 *************************************************************************************************************
	 */
	public long currentThrottle() throws Exception
	{
		// This tests _oldStatus, not _oldDescriptor. It therefore also falls back to the base
		// wrapper when a legacy descriptor exists but reported no status.
		if(_oldStatus == null)
		{
			return super.currentThrottle();
		}
		else
		{
			return _oldStatus.CurrentThrottle();
		}
	}
	/**
	 //-------------------------------------------------------------------------------------- initialThrottle
	 *************************************************************************************************************
	 * Returns the initial throttle from the legacy copy descriptor if present; otherwise from the base
	 * wrapper.
	 * @return initialThrottle
	 *************************************************************************************************************
	 */		
	public long initialThrottle() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.initialThrottle();
		}
		else
		{
			return _oldDescriptor.ThrottleValue();
		}
	}
	/**
		//-------------------------------------------------------------------------------------- sessionStatus
	 *************************************************************************************************************
	 * Returns the session status from the legacy copy descriptor if present; otherwise from the base
	 * wrapper.
	 * @return sessionStatus
	 *************************************************************************************************************
	 */	
	public long sessionStatus() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.sessionStatus();
		}
		else
		{
			return _oldDescriptor.CopySessionStatus();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- length
	 *************************************************************************************************************
	 * Returns the total copy length from the legacy copy descriptor if present; otherwise from the base
	 * wrapper.
	 * @return copy length
	 *************************************************************************************************************
	 */	
	public long length() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.length();
		}
		else
		{
			return _oldDescriptor.CopyLength();
		}
	}
	/**
	 //-------------------------------------------------------------------------------------- userLength
	 *************************************************************************************************************
	 * Returns the user length of the copy session; the legacy descriptor reports its copy length.
	 * @return userLength
	 *************************************************************************************************************
	 */	
	public long userLength() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.userLength();
		}
		else
		{
			// Returns the same legacy value as length().
			return _oldDescriptor.CopyLength();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- percentComplete
	 **************************************************************************************************************
	 * Returns the percent complete of the copy session from the legacy copy descriptor if present;
	 * otherwise from the base wrapper.
	 * @return
	 **************************************************************************************************************
	 */	
	public long percentComplete() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.percentComplete();
		}
		else
		{
			return _oldDescriptor.PercentComplete();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- incrementalSrcWWN
	 **************************************************************************************************************
	 * Returns the incremental source WWN from the legacy copy descriptor if present; otherwise from the
	 * base wrapper.
	 * @return
	 **************************************************************************************************************
	 */	
	public String incrementalSrcWWN() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.incrementalSrcWWN();
		}
		else
		{
			return _oldDescriptor.IncrementalSourceWWN();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- incrementalCopyLength
	 **************************************************************************************************************
	 * Returns the incremental copy length from the legacy copy descriptor if present; otherwise from the
	 * base wrapper.
	 * @return incrementalCopyLength - long
	 **************************************************************************************************************
	 */	
	public long incrementalCopyLength() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.incrementalCopyLength();
		}
		else
		{
			return _oldDescriptor.IncrementalCopyLength();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- incrementalCopyType
	 **************************************************************************************************************
	 * Returns the incremental copy type from the legacy copy descriptor if present; otherwise from the
	 * base wrapper.
	 * @return incrementalCopyType - long
	 **************************************************************************************************************
	 */	
	public long incrementalCopyType() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.incrementalCopyType();
		}
		else
		{
			return _oldDescriptor.IncrementalCopyType();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- userLinkBandwidth
	 **************************************************************************************************************
	 * Returns the user link bandwidth (MB/sec) from the legacy copy descriptor if present; otherwise from
	 * the base wrapper.
	 * @return userLinkBandwidth - double
	 **************************************************************************************************************
	 */	
	public double userLinkBandwidth() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.userLinkBandwidth();
		}
		else
		{
			return _oldDescriptor.UserBandWidthInMB();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- usrLatency
	 **************************************************************************************************************
	 * Returns the user latency from the legacy copy descriptor if present; otherwise from the base
	 * wrapper.
	 * @return
	 **************************************************************************************************************
	 */	
	public long userLatency() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.userLatency();
		}
		else
		{
			return _oldDescriptor.UserLatency();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- startBlockAddr
	 ****************************************************************************************************************
	 *  Returns the source start block address from the legacy copy descriptor if present; otherwise from
	 *  the base wrapper.
	 * @return
	 ****************************************************************************************************************
	 */	
	public long startBlockAddr() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.startBlockAddr();
		}
		else
		{
			return _oldDescriptor.SourceStartBlock();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- granularity
	 *****************************************************************************************************************
	 * Returns the granularity from the legacy copy descriptor if present; otherwise from the base wrapper.
	 * @return
	 *****************************************************************************************************************
	 */
	public long granularity() throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.granularity();
		}
		else
		{
			return _oldDescriptor.Granularity();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- blocksCopiedCount
	 *****************************************************************************************************************
	 * Returns the blocks copied count from the legacy status if present; otherwise
	 * from the base wrapper.
	 * @return blocksCopiedCount
	 *****************************************************************************************************************
	 */
	public long blocksCopiedCount() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.blocksCopiedCount();
		}
		else
		{
			return _oldStatus.TransferCount();
		}
	}
	/**
	 *************************************************************************************************************
	 * Returns the effective bandwidth from the legacy status if present; otherwise
	 * from the base wrapper.
	 * @return effectiveBandwidth
	 *************************************************************************************************************
	 */
	public long effectiveBandwidth() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.effectiveBandwidth();
		}
		else
		{
			return _oldStatus.EffectiveBandwidth();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- isMarked
	 **************************************************************************************************************
	 * Returns whether the copy session is marked, from the legacy status if present; otherwise
	 * from the base wrapper.
	 * @return isMarked
	 **************************************************************************************************************
	 */	
	public boolean isMarked() throws Exception 
	{
		if(_oldStatus == null)
		{
			return super.isMarked();
		}
		else
		{
			return _oldStatus.IsMarked();
		}
	}
	/**
	 ***************************************************************************************************************
	 *  Returns the measured latency from the legacy status if present; otherwise
	 *  from the base wrapper.
	 * @return measuredLatency - long
	 ***************************************************************************************************************
	 */
	public long measuredLatency() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.measuredLatency();
		}
		else
		{
			return _oldStatus.MeasuredLatency();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- completionTime
	 ***************************************************************************************************************
	 *  Returns the completion time from the legacy status if present; otherwise
	 *  from the base wrapper.
	 * @return completionTime - long
	 ***************************************************************************************************************
	 */
	public long completionTime() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.completionTime();
		}
		else
		{
			return _oldStatus.CompletionTime();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- blocksModifiedSinceMark
	 **************************************************************************************************************
	 *  Returns the blocks modified since mark from the legacy status if present;
	 *  otherwise from the base wrapper.
	 * @return blocksModifiedSinceMark
	 **************************************************************************************************************
	 */
	public long blocksModifiedSinceMark() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.blocksModifiedSinceMark();
		}
		else
		{
			return _oldStatus.BlocksModifiedSinceMark();
		}
	}
	/**
	 * 	//-------------------------------------------------------------------------------------- markTime
	 **************************************************************************************************************
	 *  Returns the mark time from the legacy status if present; otherwise from the
	 *  base wrapper.
	 * @return markTime - long
	 **************************************************************************************************************
	 */
	public long markTime() throws Exception
	{
		if(_oldStatus == null)
		{
			return super.markTime();
		}
		else
		{
			return _oldStatus.MarkTime();
		}
	}
	/**
	//-------------------------------------------------------------------------------------- Mark
	****************************************************************************************************************
	* Mark a Copy Session
	* @return JNavi_Error status
	****************************************************************************************************************
	*/
	public JNavi_Error Mark()throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Mark();
		}
		else
		{
			// The legacy result is wrapped with the one-argument factory call, while the session
			// commands below pass true.
			return JNavi_ErrorFactory.Create(_oldDescriptor.MarkCopySession().getNaviObject());
		}	
	}	
	/**
	//-------------------------------------------------------------------------------------- Unmark
	****************************************************************************************************************
	* UnMark a Copy Session
	* @return JNavi_Error status
	****************************************************************************************************************
	*/
	public JNavi_Error Unmark()throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Unmark();
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.UnMarkCopySession().getNaviObject());
		}	
	}
	/**
	//-------------------------------------------------------------------------------------- sourceFailureStatus
	 **************************************************************************************************************
	 *  Returns the source failure status as a string; empty when there is no failure.
	 * @return sourceFailureStatus
	 ***************************************************************************************************************
	 */
    public String sourceFailureStatus() throws Exception
	{
		if(_oldStatus == null)
		{
			// Path without legacy status: the failure code comes from failureStatus() on the base wrapper.
			String sourceFailureState = new String("");
			long sourceFailureStatus = 0;
			try
			{
				sourceFailureStatus = failureStatus(); 
			}
			catch (Exception pex)
			{
				// The exception is logged and rethrown, so callers still see the original
				// exception.
				JNfxLog.ERROR("Error getting failure status","sourceFailureStatus");
				throw pex;
			}
			// Failure Status
			if(sourceFailureStatus == 0)
			{
				return new String("");
			}
			// Non-zero failure codes are looked up in the session status table. Every listed code
			// is below Integer.MAX_VALUE, so the int cast leaves them intact.
			sourceFailureState = sessionStatusAsString((int)sourceFailureStatus);
			return sourceFailureState;
		}
		else
		{
			return _oldStatus.SourceFailureStatus();
		}
	}
	/****************************************************************************************************************
	 * Returns a string representation of the session status
	 * 
	 * @return String
	 ****************************************************************************************************************
	 */
	public String sessionStatusString() throws Exception
	{
		if(_oldStatus == null)
		{
			String sessionStatusStringStatus = new String("");
			long sessionStatus = 0;
			try
			{
				// This resolves to the legacy descriptor's value when one exists; otherwise to the
				// base wrapper's value.
				sessionStatus = sessionStatus(); 
			}
			catch (Exception pex)
			{
				JNfxLog.ERROR("Error getting session status","sessionStatusString");
				throw pex;
			}
			
			// Unlike sourceFailureStatus, code 0 is not special-cased and maps to the success
			// text.
			sessionStatusStringStatus = sessionStatusAsString((int)sessionStatus);
			return sessionStatusStringStatus;
		}
		else
		{
			return _oldStatus.SessionStatusString();
		}
	}
	
    /**
	**************************************************************************************************************
	* StartCopySession - Issues a StartCopySession command through the legacy copy descriptor
	* @param userList :list of LUN WWNs to copy from source to dests.
	* @return JNavi_Error status
	**************************************************************************************************************
	 */
	public JNavi_Error StartCopySession(String[] userList)
	throws Exception 
	{
		// There is no base-wrapper branch, so this requires a legacy descriptor, which exists only
		// for cimoms that failed the constructor's version check.
		return JNavi_ErrorFactory.Create(_oldDescriptor.StartCopySession(userList).getNaviObject(),true);
	}
	/**
	//-------------------------------------------------------------------------------------- StartCopySessionIncremental
	 **************************************************************************************************************
	 *  Start the incremental session.
	 * @param userList
	 * @param runInitialSync
	 * @return
	 **************************************************************************************************************
	 */
    public JNavi_Error StartCopySessionIncremental(String[] userList, boolean runInitialSync)
    throws Exception
    {
    	// Same legacy-only requirement as StartCopySession.
    	return JNavi_ErrorFactory.Create(_oldDescriptor.StartCopySessionIncremental(userList, runInitialSync).getNaviObject(),true);
    }
	/**
	//-------------------------------------------------------------------------------------- StartCopySessionIncrementalA
	 *****************************************************************************************************************
	 *  
	 * @param userList
	 * @param bitmap
	 * @param runImmediately
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
    public JNavi_Error StartCopySessionIncrementalA(String[] userList, long bitmap,  boolean runImmediately)
    throws Exception
    {
    	// Same legacy-only requirement as StartCopySession.
    	return JNavi_ErrorFactory.Create(_oldDescriptor.StartCopySessionIncrementalA(userList, bitmap, runImmediately).getNaviObject(),true);
    }
	/**
	//-------------------------------------------------------------------------------------- Abort
	 *****************************************************************************************************************
	 * Aborts the copy session
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error Abort()
	throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Abort();
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.AbortCopySession().getNaviObject(),true);
		}
	}
	/**
	//-------------------------------------------------------------------------------------- Pause
	 *****************************************************************************************************************
	 * Pause Copy Session
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error Pause()
	throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Pause();
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.PauseCopySession().getNaviObject(),true);
		}
	}
	/**
	//-------------------------------------------------------------------------------------- Resume
	 *****************************************************************************************************************
	 * Resume a paused Copy Session
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error Resume()
	throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Resume();
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.ResumeCopySession().getNaviObject(),true);
		}
	}
	/**
	//-------------------------------------------------------------------------------------- Restart
	 *****************************************************************************************************************
	 * Parameters runInitialSync and bitmapList are not used in the old command
	 * @param runInitialSync
	 * @param bitmapList
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error Restart(boolean runInitialSync, long []bitmapList)
	throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Restart(runInitialSync,bitmapList);
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.RestartCopySession().getNaviObject(),true);
		}
	}
	/**
	//-------------------------------------------------------------------------------------- Throttle
	 *****************************************************************************************************************
	 * @param throttle
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error Throttle(long throttle)
	throws Exception
	{
		if(_oldDescriptor == null)
		{
			return super.Throttle(throttle);
		}
		else
		{
			return JNavi_ErrorFactory.Create(_oldDescriptor.ThrottleCopy(throttle).getNaviObject(),true);
		}	
	}
	/**
	//-------------------------------------------------------------------------------------- SetProperties
	 *****************************************************************************************************************
	 * @param name
	 * @param description
	 * @param sessionType
	 * @param throttleValue
	 * @param bandwidthInMB
	 * @param arrayDescriptors
	 * @param arrayLuns
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	public JNavi_Error SetProperties(
			                         String name,
			                         String description,
			                         long sessionType,
			                         long throttleValue,
			                         long bandwidthInMB,
			                         String arrayDescriptors[],
			                         long arrayLuns[]
		                            ) throws Exception
	{
		// Same legacy-only requirement as StartCopySession: the call goes straight to
		// _oldDescriptor.
		return JNavi_ErrorFactory.Create(_oldDescriptor.SetProperties(
				                                                      name,
				                                                      description,
				                                                      sessionType,
				                                                      throttleValue,
				                                                      bandwidthInMB,
				                                                      arrayDescriptors,
				                                                      arrayLuns).getNaviObject(),true);
	}
	/**
	//-------------------------------------------------------------------------------------- SetPropertiesIncremental
	 *****************************************************************************************************************
	 * @param name
	 * @param description
	 * @param sessionType
	 * @param throttleValue
	 * @param bandwidthInMB
	 * @param arrayDescriptors
	 * @param arrayLuns
	 * @param userLinkBandWidth
	 * @param userLatency
	 * @param arrayInitialSync
	 * @param markInProgressTimeout
	 * @param pitAction
	 * @param sanCopyType
	 * @return
	 * @throws Exception
	 *****************************************************************************************************************
	 */
	 public JNavi_Error SetPropertiesIncremental(
			                                     String   name,
			                                     String   description,
			                                     long     sessionType,
			                                     long     throttleValue,
			                                     long     bandwidthInMB,
			                                     String   arrayDescriptors[],
			                                     long     arrayLuns[],
			                                     long     userLinkBandWidth,
			                                     long     userLatency,
			                                     boolean arrayInitialSync[],
			                                     double   markInProgressTimeout,
			                                     long     pitAction,
			                                     long     sanCopyType
			                                   ) throws Exception
    {
		// Same legacy-only requirement as StartCopySession.
		return JNavi_ErrorFactory.Create(_oldDescriptor.SetPropertiesIncremental(
		                                                                           name,
				                                                                   description,
				                                                                   sessionType,
				                                                                   throttleValue,
				                                                                   bandwidthInMB,
				                                                                   arrayDescriptors,
				                                                                   arrayLuns,
				                                                                   userLinkBandWidth,
				                                                                   userLatency,
				                                                                   arrayInitialSync,
				                                                                   markInProgressTimeout,
				                                                                   pitAction,
				                                                                   sanCopyType
		                                                                         ).getNaviObject(),true);
    }
	/**
	//-------------------------------------------------------------------------------------- SetPropertiesVersion4
	****************************************************************************************************************
	* @param name
	* @param destSPOwnedByUser
	* @param description
	* @param sessionType
	* @param throttleValue
	* @param bandwidthInMB
	* @param arrayDescriptors
	* @param arrayLuns
	* @param initialSyncDestPcts
	* @param initialSyncUserPcts
	* @param initialSyncDest
	* @param userLinkBandWidth
	* @param userLatency
	* @param initialSync
	* @param markInProgressTimeout
	* @param pitAction
	* @param preserveLunAccess
	* @param bidirectional
	* @return
	* @throws Exception
	 *****************************************************************************************************************
			*/
	 public JNavi_Error SetPropertiesVersion4(
                                               String   name,
                                               String   destSPOwnedByUser,
                                               String   description,
                                               long     sessionType,
                                               long     throttleValue,
                                               long     bandwidthInMB,
                                               long     arrayDescriptors,
                                               String   arrayLuns[],
                                               long     initialSyncDestPcts[],
                                               String   initialSyncUserPcts[],
                                               long     initialSyncDest[],
                                               long     userLinkBandWidth,
                                               long     userLatency,
                                               boolean  initialSync[],
                                               double   markInProgressTimeout,
                                               long     pitAction,
                                               long     preserveLunAccess,
                                               boolean  bidirectional
                                             )
	 			throws Exception
	 {
		 // Same legacy-only requirement as StartCopySession.
		 return JNavi_ErrorFactory.Create(_oldDescriptor.SetPropertiesVersion4(
				 
                                                                               name,
                                                                               destSPOwnedByUser,
                                                                               description,
                                                                               sessionType,
                                                                               throttleValue,
                                                                               bandwidthInMB,
                                                                               arrayDescriptors,
                                                                               arrayLuns,
                                                                               initialSyncDestPcts,
                                                                               initialSyncUserPcts,
                                                                               initialSyncDest,
                                                                               userLinkBandWidth,
                                                                               userLatency,
                                                                               initialSync,
                                                                               markInProgressTimeout,
                                                                               pitAction,
                                                                               preserveLunAccess,
                                                                               bidirectional).getNaviObject(),true
                                         );
	 }
	/**
	//-------------------------------------------------------------------------------------- NaviSC_SCCopyDescriptor_HasDestination
	****************************************************************************************************************
	*  Returns all destinations of this copy session, from the legacy copy descriptor if present;
	*  otherwise from the base wrapper. Errors while reading legacy destinations are logged.
	*
	*  where parameter gives the property list to return from the command
	* @param emptyPropList
	* @return Destination array
	****************************************************************************************************************
	*/	
	public JNaviSC_SCDestination[] NaviSC_SCCopyDescriptorHasDestination(String[] emptyPropList)
	{
		if(_oldDescriptor == null)
		{
			return super.NaviSC_SCCopyDescriptorHasDestination(emptyPropList);
		}
		else
		{
			// Stays null when the legacy call returns null or throws before the array is
			// allocated.
			JNaviSC_SCDestination [] listDest = null;
			try
			{
				JEV_DMFDestination[] destinations = _oldDescriptor.EV_HasDestinationList(emptyPropList);
	
				if(destinations != null)
				{
					listDest = new JNaviSC_SCDestination[destinations.length];
					for(int index=0;index<destinations.length;++index)
					{
						// If an exception stops the loop, the partly filled array is returned with
						// the remaining entries left null.
						listDest[index] = JNaviSC_SCDestinationFactory.Create(destinations[index].getNaviObject(), true);
					}
				}
			}
			catch(Exception e)
			{
				JNfxLog.ERROR(e.toString(), "JNaviSC_SCCopyDescriptor.NaviSC_SCCopyDescriptorHasDestination");
			}
			return listDest;
		}
	}	
	// ----------------------------------- PRIVATE METHODS -----------------------------------
	/************************************************************************************************************
	 * set the status 
	 *************************************************************************************************************
	 */
	private void loadOldStatus()
	{
		// Get the session status
		JEV_DMFStatus[] oldStatusResult = null;
		String[] emptyproplist = new String[1];
		emptyproplist[0] = "";
		if (_oldDescriptor != null)
		{
			// Queried only when a legacy descriptor exists, with a one-element property list.
			oldStatusResult = _oldDescriptor.EV_HasSessionStatus(emptyproplist);

			if (oldStatusResult != null && oldStatusResult.length > 0)
			{
				// Only the first status is kept; any further entries are ignored.
				_oldStatus = oldStatusResult[0];
			}
		}
	
	}
	/********************************************************************************************************
	 * 
	 * @param sessionStatus
	 * @return
	 ********************************************************************************************************
	 */
	private  static String sessionStatusAsString(int sessionStatus)
	{
		String sessionStatusState = new String("");
		// A new DataMover resource manager is created on every call, so the method keeps no state
		// between calls.
		JNfxResourceManager dataMoverRM = new JNfxResourceManager("DataMover");
		switch(sessionStatus)
		{
			// Codes 0 and 1 both map to the success text.
			case 0:
			case 1:
				String sessionStatusSuccessString = dataMoverRM.getString("DM_SESSION_STATUS_SUCCESS_STRING");
				sessionStatusState = sessionStatusSuccessString;
				break;
	
			case 1898577940:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_ACTIVE");
				break;
	
			case 1898577941:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_PARTIALLY_ACTIVE");
				break;
	
			case 1898577945:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_FAILED");
				break;
	
			case 1898577946:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_PARTIALLY_FAILED");
				break;
	
			case 1898577933:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_QUEUED");
				break;
	
			case 1898577942:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_PAUSED");
				break;
	
			case 1898577943:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_PARTIALLY_PAUSED");
				break;
	
			case 1898577944:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_ABORTED");
				break;
	
			case 1898627079:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_MISSING_DEVICE");
				break;
	
			case 1898627125:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_INITIAL_COPY_REQUIRED");
				break;
	
			case 1898627093:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_BAD_BLOCK_ENCOUNTERED");
				break;
	
			case 1898577963:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_RECOVERY_IN_PROGRESS");
				break;
	
			case 1898610739:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_HALTED_ON_REBOOT");
				break;
	
			case 1898577967:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_RECOVERY_IN_PROGRESS_WAITING_TRESPASS");
				break;
	
			case 1898627109:
				sessionStatusState = dataMoverRM.getString("EV_SC_DF_COPY_ERROR_TRESSPASS");
				break;
	
			case 1898627142:
				sessionStatusState = dataMoverRM.getString("EV_SC_SESSION_INCONSISTENT");
				break;
	
			// Any code not listed, including values that wrapped during the caller's long-to-int
			// cast, gets the invalid text and is logged.
			default:
				sessionStatusState = dataMoverRM.getString("EV_SC_DF_COPY_ERROR_INVALID");
				JNfxLog.ERROR("Unrecognized image state read", "ImageStateAsString");
				break;
		}
	
		return sessionStatusState;
	}
	
	/**
	 ***************************************************************************************************
	 *  Returns the parent feature, from the legacy copy descriptor if present; otherwise from the
	 *  base wrapper. Errors while reading the legacy feature are logged.
	 * @return a feature array
	 ***************************************************************************************************
	 */
	public JNaviSC_SCFeature[] NaviSC_FeatureHasCopyDescriptor(String[] emptyPropList)
	{
		if(_oldDescriptor == null)
		{
			return super.NaviSC_FeatureHasCopyDescriptor(emptyPropList);
		}
		else
		{	
			JEV_DataMigrationFeature oldFeature = null;
			// Null when the legacy descriptor has no parent feature or the lookup throws.
			// Otherwise this is a one-element array.
			JNaviSC_SCFeature[] scFeature = null;
			try
			{
				oldFeature = _oldDescriptor.GetParentFeature();
				if(oldFeature != null)
				{
					scFeature = new JNaviSC_SCFeature[1];
					scFeature[0] = JNaviSC_SCFeatureFactory.Create(oldFeature.getNaviObject(), true);
				}
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR(ex.toString(), "JNaviSC_SCCopyDescriptor.NaviSC_FeatureHasCopyDescriptor");
			}
			return scFeature;
		}
	}
	
	/**
	 * This method is called by ModifyCopyDescriptor.
	 * This will get the error message from the resource file, replace the param with the property UserName 
	 * and then construct a Navi_Error object with the message.
	 * 
	 * @param resourcePropertyName
	 * @return JNavi_Error - return null when there is some exception.
	 *
	 */
	private JNavi_Error createIscsiUnsupportedError(String resourcePropertyName){
		JNfxResourceManager rsrcmgr = new JNfxResourceManager("DataMover");
		// The resource text is used as a MessageFormat pattern, with the user name as argument 0.
		// Single quotes in it follow MessageFormat quoting rules.
		String msg = rsrcmgr.getString(resourcePropertyName);
		Object[] arguments = {"Unknown"};
		String userName = "Unknown";
		try{
		    // userName() takes the legacy path when a legacy descriptor exists. If it throws, the
		    // message uses "Unknown".
		    userName = userName();
		}catch(Exception e){
		    JNfxLog.ERROR(e.toString(),
		            "JNaviSC_SCCopyDesriptor._createIscsiUnsupportedError");
		}
		arguments[0] = userName;
		msg = new MessageFormat(msg).format(arguments);
		INaviObject error = WrapperUtility.ConstructErrorObject(msg, "Navi_Error");
		JNavi_Error navierror = null;
		try{
		    // If wrapping fails, the exception is logged and null is returned, so
		    // ModifyCopyDescriptor can return null.
		    navierror = JNavi_ErrorFactory.Create(error,true);
		}catch(Exception e){
		    JNfxLog.ERROR(e.toString(),
		            "JNaviSC_SCCopyDesriptor._createIscsiUnsupportedError");
		}
		return navierror;
	}
	/**
	 * This function returns true if the sessionType or array of sanCopyType
	 * contains the iSCSI type (2), which the cimom may not support.
	 * @param sessionType
	 * @param sanCopyType
	 * @return true if the sessionType or sanCopyType contains
	 * the iSCSI type
	 */
	private boolean hasUnsupportedIscsiType(long sessionType,
	        long[] sanCopyType){
	    //check sessionType
	    if(sessionType == 2L){
	        // The scalar is checked first, so a match returns without reading the array.
	        return true;
	    }
	    //check sanCopyType
	    for(int i = 0; i < sanCopyType.length; i++){
	        // ModifyCopyDescriptor passes its sanCopyType as sessionType and its bitmapList as
	        // this array. An empty array leaves only the scalar check.
	        if(sanCopyType[i] == 2L){
	            return true;
	        }
	    }
	    return false;
	}
	
}
