/*
 * Turns the numeric thin LU properties read through inherited accessors into display text looked
 * up in resource bundles, and folds each pair of per-SP counters into one total. Every getter
 * follows the same pattern: read the raw value, log and rethrow any failure, then map or combine
 * it. The enum-style getters build a fresh resource manager on each call and pick a key through a
 * switch whose default covers any unlisted code, while the counter getters simply add the SPA and
 * SPB readings.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Overrides the string and aggregate getters; the raw property readers it calls come from its
 * superclasses.
 */
public class JEV_ThinLU extends JEV_ThinLUAuto 
{

	/**
	 * All four constructors only forward their arguments to the matching superclass constructor,
	 * so property loading is left entirely to the parent.
	 */
	public JEV_ThinLU(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_ThinLU(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_ThinLU(final INaviObject naviObject,
			          final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_ThinLU(final INaviObject naviObject, final boolean getProperties,
			          final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	@Override
	public String getCurrentStateAsString() throws Exception
	{
		// Keys for state, operation and owner text live in the ThinLunProperties bundle; a new
		// manager is created on every call rather than cached.
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
		long property = -1L;
		try 
		{
			property = CurrentState();
		}
		catch (Exception exception) 
		{
			// The failure is logged and the same exception rethrown, so callers still see it and
			// the initial -1 is never returned.
			JNfxLog.ERROR("Exception detected obtaining property CurrentState in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		// The long is narrowed by printing and reparsing it, so a value outside the int range
		// makes parseInt throw NumberFormatException instead of reaching the default branch; for
		// example, 2 selects the READY key.
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 1:
				return resourceManager.getString("THINLUN_STR_CURRENT_STATE_INITIALIZING");
			case 2:
				return resourceManager.getString("THINLUN_STR_CURRENT_STATE_READY");
			case 3:
				return resourceManager.getString("THINLUN_STR_CURRENT_STATE_FAULTED");
			case 4:
				return resourceManager.getString("THINLUN_STR_CURRENT_STATE_OFFLINE");
			case 5:
				return resourceManager.getString("THINLUN_STR_CURRENT_STATE_DESTROY");
			// Any code other than 1 to 5, including 0, falls back to the INVALID text.
			default:
			    return resourceManager.getString("THINLUN_STR_CURRENT_STATE_INVALID");
		}
	}

	@Override
	public String getCurrentStateDetailsAsString() throws Exception
	{
		// Detail text comes from a separate bundle keyed by the status code written in hex.
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinStatusErrorCodes");
	    long property = -1L;
		try 
		{
			property = InfoStatus();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property InfoStatus in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
	    // A status of -1 is treated as no status, and the method returns null instead of doing a
	    // lookup.
	    if (property != -1L)
	    {
		    // The key is 0x followed by upper-case hex digits, so 255 becomes 0xFF and 4096
		    // becomes 0x1000; a negative value other than -1 yields its 16-digit two's complement
		    // form.
		    String hexProperty = (Long.toHexString(property)).toUpperCase();
		    if (hexProperty != null)
		    {
                String key = new String("0x" + hexProperty);
			    return resourceManager.getString(key);
		    }
		}
		return null;
	}

	@Override
	public String getOpsTypeAsString() throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
		long property = -1L;
		try 
		{
			property = OpsType();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property OpsType in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		// Operation types form a sparse set: only 3, 4, 5, 11, 12 and 13 have their own text, and
		// every other code, such as 1 or 6, shows INVALID.
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 3:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_FS_RECOVERY");
			case 4:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_FS_EXPAND");
			case 5:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_SHRINK");
			case 11:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_ATTACHING");
			case 12:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_DETACHING");
			case 13:
				return resourceManager.getString("THINLUN_STR_OPS_TYPE_RESTORE");
			default:
			    return resourceManager.getString("THINLUN_STR_OPS_TYPE_INVALID");
		}
	}

	@Override
	public String getOpsStateAsString() throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
		long property = -1L;
		try 
		{
			property = OpsState();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property OpsType in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		// Operation states use codes 101 through 107; anything outside that range, including 0,
		// shows INVALID.
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 101:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_RUNNING");
			case 102:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_COMPLETED");
			case 103:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_ABORTED");
			case 104:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_FAILED");
			case 105:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_DESTROY");
			case 106:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_DESTROYING");
			case 107:
				return resourceManager.getString("THINLUN_STR_OPS_STATUS_ABORTING");
			default:
			    return resourceManager.getString("THINLUN_STR_OPS_STATUS_INVALID");
		}
	}

	@Override
	public String getAllocationOwnerAsString() throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
	    long property = -1L;
		try 
		{
			property = AllocationOwner();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Allocation Owner in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		// Owner codes 1 and 2 name SP A and SP B; any other code gets the generic UNKNOWN text,
		// which the current and default owner getters share.
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 1:
				return resourceManager.getString("THINLUN_STR_ALLOCATION_OWNER_SPA");
			case 2:
				return resourceManager.getString("THINLUN_STR_ALLOCATION_OWNER_SPB");
			default:
			    return resourceManager.getString("THINLUN_STR_UNKNOWN");
		}
	}

	@Override
	public String getCurrentOwnerAsString() throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
	    long property = -1L;
		try 
		{
			property = CurrentOwner();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Current Owner in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 1:
				return resourceManager.getString("THINLUN_STR_CURRENT_OWNER_SPA");
			case 2:
				return resourceManager.getString("THINLUN_STR_CURRENT_OWNER_SPB");
			default:
			    return resourceManager.getString("THINLUN_STR_UNKNOWN");
		}
	}

	@Override
	public String getDefaultOwnerAsString() throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager("ThinLunProperties");
	    long property = -1L;
		try
		{
			property = DefaultOwner();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property Current Owner in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		switch (Integer.parseInt(String.valueOf(property)))
		{
			case 1:
				return resourceManager.getString("THINLUN_STR_DEFAULT_OWNER_SPA");
			case 2:
				return resourceManager.getString("THINLUN_STR_DEFAULT_OWNER_SPB");
			default:
  			    return resourceManager.getString("THINLUN_STR_UNKNOWN");
		}
	}

	@Override
	public double getAvgofPerformanceTimestamp() throws Exception
	{
		double property = -1.0;
		try
		{
			// Dividing by 2.0 keeps the half when the two timestamps differ by an odd amount, so
			// readings of 3 and 4 give 3.5.
			property = (PerformanceTimeStampSPA() + PerformanceTimeStampSPB()) / 2.0;
	    }
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property Performance Timestamp in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofReads() throws Exception
	{
		long property = -1L;
		try 
		{
			// The result counts requests from both storage processors together, so 10 on SPA and
			// 15 on SPB give 25; if either read throws, nothing is summed and the exception
			// propagates.
			property = HostReadRequestsSPA() + HostReadRequestsSPB();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Host Read Requests in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofWrites() throws Exception
	{
		long property = -1L;
		try 
		{
			property = HostWriteRequestsSPA() + HostWriteRequestsSPB();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Host Write Requests in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofBlocksRead() throws Exception
	{
		long property = -1L;
		try 
		{
			property = HostBlocksReadSPA() + HostBlocksReadSPB();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Host Read Requests in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofBlocksWritten() throws Exception
	{
		long property = -1L;
		try 
		{
			property = HostBlocksWrittenSPA() + HostBlocksWrittenSPB();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Host Blocks Written in class JEV_ThinLU", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	/**
	 * The explicit and implicit trespass totals, and the idle and busy tick totals below, follow
	 * the same read-both-and-add pattern.
	 */
	@Override
	public long getSumofExplicitTrespasses() throws Exception
	{
		long property = -1L;
		try
		{
			property = ExplicitTrespasses_SPA() + ExplicitTrespasses_SPB();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespass_SPA or SPB", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofImplicitTrespasses() throws Exception
	{
		long property = -1L;
		try
		{
			property = ImplicitTrespasses_SPA() + ImplicitTrespasses_SPB();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespass_SPA or SPB", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofIdleTicks() throws Exception
	{
		long property = -1L;
		try
		{
			property = IdleTicksSPA() + IdleTicksSPB();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA or SPB", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

	@Override
	public long getSumofBusyTicks() throws Exception
	{
		long property = -1L;
		try
		{
			property = BusyTicksSPA() + BusyTicksSPB();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA or SPB", "JEV_ThinLU");
			throw exception;
		}
		return property;
	}

}
