/*
 * Turns raw numeric properties of a thin LUN object into display values. Each getter reads a
 * property through an accessor inherited from JEV_MLUAuto. Most then either map the code to a
 * localized string via JNfxResourceManager or FxResourceBundle, or add the SPA and SPB counters
 * into one total. IsExpanding folds the operation type and state into one flag. Most getters log a
 * failed property read through JNfxLog and rethrow the same exception; the dedup state getter lets
 * it propagate unlogged. No fields are declared here, and each call reads the properties fresh.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * MLU (thin LUN) wrapper that turns raw property values into display strings
 * and aggregated SPA/SPB statistics.
 */

public class JEV_MLU extends JEV_MLUAuto
{
	// ------------------------------------------------------------------------
	// CONSTRUCTORS
	// ------------------------------------------------------------------------
	public JEV_MLU(INaviObject naviObj) {
		// All four constructors only forward their arguments unchanged to the matching JEV_MLUAuto
		// constructor, so any setup, including how useNativeUnit and strArray are used, happens
		// there.
		super(naviObj);
	}
	
	public JEV_MLU(INaviObject naviObj, boolean useNativeUnit) {
		super(naviObj, useNativeUnit);
	}

    public JEV_MLU(INaviObject naviObj, String[] strArray) {
        super(naviObj, strArray);
    }

    public JEV_MLU(INaviObject naviObj, boolean useNativeUnit, String[] strArray) {
        super(naviObj, useNativeUnit, strArray);
    }
    
	// ------------------------------------------------------------------------
	// PUBLIC PROPERTIES
	// ------------------------------------------------------------------------
	public String getCurrentStateAsString() throws Exception {

		// A new resource manager is built on every call; the keys below are looked up in the
		// "ThinLunProperties" bundle.
		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = CurrentState( );
		}
		catch( Exception e ) {
			// The failure is logged with the property name and then rethrown, so the caller still
			// receives the original exception and no string is returned.
			JNfxLog.ERROR( "Exception detected obtaining property " + "CurrentState" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;		
		}
		
		// The long is narrowed to int by formatting and reparsing, so a value outside the int
		// range throws NumberFormatException instead of reaching the default. For example, a state
		// of 2 becomes "2", then 2, and selects the READY key.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 1:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_INITIALIZING" );

			case 2:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_READY" );

			case 3:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_FAULTED" );

			case 4:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_OFFLINE" );

			case 5:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_DESTROY" );

			// Zero, negative values and anything above 5 all fall through to the INVALID key
			// rather than returning null.
			default:
			return nrMgr.getString( "THINLUN_STR_CURRENT_STATE_INVALID" );
		}
	}
	
	//
	// getCurrentStateDetailsAsString()
	// --
	// 
	public String getCurrentStateDetailsAsString() throws Exception {

		// This bundle is keyed by hex codes, not by the symbolic names used by the other getters.
		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinStatusErrorCodes" );
		long propValue = -1;

		try {
			propValue = InfoStatus( );
		}
		catch ( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "InfoStatus" + 
				   " in class " + "JEV_MLU", "JEV_MLU" );
		    throw e;
		}
		
		// Only -1 is treated as "no status" and yields null; every other value, including 0, is
		// looked up. For example, 255 becomes "FF" and the key "0xFF", while a negative value such
		// as -2 becomes the 16-digit two's-complement hex string.
		if( propValue != -1 ){

			String lcstr2 = Long.toHexString( propValue ).toUpperCase( );        		
			if ( lcstr2 != null ){	
				return nrMgr.getString( "0x" + lcstr2 );		                	        	
			}
		}
		return null;
	}	
	
	public String getOpsTypeAsString() throws Exception {

		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = OpsType( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "OpsType" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}
		
		// Only operation types 3, 5, 6 and 10 through 13 have their own keys; the gaps (1, 2, 4, 7
		// to 9) and any other value map to the INVALID key.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 3 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_FS_RECOVERY" );

			case 5 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_FS_EXPAND" );

			case 6 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_SHRINK" );

			case 10 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_OPTIMIZING" );

			case 11 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_ATTACHING" );

			case 12 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_DETACHING" );

			case 13 :
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_RESTORE" );

			default:
			return nrMgr.getString( "THINLUN_STR_OPS_TYPE_INVALID" );
		}
	}
	
	public String getOpsStateAsString() throws Exception {

		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = OpsState( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "OpsType" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}
		
		// Operation states use their own range, 101 through 107, separate from the type codes; for
		// example, 104 selects FAILED, and anything else selects INVALID.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 101 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_RUNNING" );

			case 102 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_COMPLETED" );

			case 103 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_ABORTED" );

			case 104 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_FAILED" );

			case 105 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_DESTROY" );

			case 106 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_DESTROYING" );
			
			case 107 :
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_ABORTING" );

			default:
			return nrMgr.getString( "THINLUN_STR_OPS_STATUS_INVALID" );
		}
	}
	//
	// getAllocationOwnerAsString()
	// --
	// 
	public String getAllocationOwnerAsString() throws Exception {

		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = AllocationOwner( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Allocation Owner" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}
		// Code 1 maps to SPA and 2 to SPB; every other value, including 0 and -1, gives the shared
		// UNKNOWN key.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 1 :
			return nrMgr.getString( "THINLUN_STR_ALLOCATION_OWNER_SPA" );

			case 2 :
			return nrMgr.getString( "THINLUN_STR_ALLOCATION_OWNER_SPB" );

			default:
			return nrMgr.getString( "THINLUN_STR_UNKNOWN" );
		}
	}	
	
	//
	// getCurrentOwnerAsString()
	// --
	// 
	public String getCurrentOwnerAsString() throws Exception {

		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = CurrentOwner( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Current Owner" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}

		// Same 1 = SPA, 2 = SPB, otherwise UNKNOWN mapping as the allocation owner, but with
		// current-owner keys.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 1 :
			return nrMgr.getString( "THINLUN_STR_CURRENT_OWNER_SPA" );

			case 2 :
			return nrMgr.getString( "THINLUN_STR_CURRENT_OWNER_SPB" );

			default:
			return nrMgr.getString( "THINLUN_STR_UNKNOWN" );
		}
	}	
	
	//
	// getDefaultOwnerAsString()
	// --
	// 
	public String getDefaultOwnerAsString() throws Exception {

		JNfxResourceManager nrMgr = new JNfxResourceManager( "ThinLunProperties" );
		long propValue = -1;

		try {
			propValue = DefaultOwner( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Current Owner" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}
		
		// Same mapping again, using the default-owner keys.
		switch( Integer.parseInt( String.valueOf( propValue ) ) ) {
		
			case 1 :
			return nrMgr.getString( "THINLUN_STR_DEFAULT_OWNER_SPA" );

			case 2 :
			return nrMgr.getString( "THINLUN_STR_DEFAULT_OWNER_SPB" );

			default:
			return nrMgr.getString( "THINLUN_STR_UNKNOWN" );
		}
	}	
	
	//
	// getAvgofPerformanceTimestamp()
	// --
	// 
	public double getAvgofPerformanceTimestamp() throws Exception {

		double avgValue = -1;

		try {
			// Dividing by 2.0 makes the division floating-point, so timestamps of 101 and 200 give
			// 150.5 rather than 150. The initial -1 is never returned, because the method either
			// returns here or rethrows.
			avgValue =  (PerformanceTimeStampSPA( ) + PerformanceTimeStampSPB( ))/2.0;
			return avgValue;
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Performance Timestamp" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}
	}
	
	//
	// getSumofReads()
	// --
	// 
	public long getSumofReads() throws Exception {

		long propValue = -1;

		try {
			// The reported value is the SPA count plus the SPB count, e.g. 40 and 60 give 100; if
			// either read fails, nothing is returned and the exception is rethrown.
			propValue = HostReadRequestsSPA( ) + HostReadRequestsSPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Host Read Requests" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// getSumofWrites()
	// --
	// 
	public long getSumofWrites() throws Exception {

		long propValue = -1;

		try {
			propValue = HostWriteRequestsSPA() + HostWriteRequestsSPB();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Host Write Requests" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}

		return propValue;
	}
	
	//
	// getSumofBlocksRead()
	// --
	// 
	public long getSumofBlocksRead() throws Exception {

		long propValue = -1;

		try {
			// Block totals follow the same SPA plus SPB pattern as the request totals above.
			propValue = HostBlocksReadSPA( ) + HostBlocksReadSPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Host Read Requests" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// getSumofBlocksWritten()
	// --
	// 
	public long getSumofBlocksWritten() throws Exception {

		long propValue = -1;

		try {
			// Written blocks are summed across both SPs just like read blocks.
			propValue = HostBlocksWrittenSPA() + HostBlocksWrittenSPB();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property " + "Host Write Requests" + 
						   " in class " + "JEV_MLU", "JEV_MLU" );
	        throw e;
		}

		return propValue;
	}

	
	//
	// getSumofExplicitTrespasses
	// --
	// 
	public long getSumofExplicitTrespasses() throws Exception {

		long propValue = -1;

		try {
			// Explicit trespass counters from both SPs are added; the -1 default can never escape
			// because a failure rethrows.
			propValue = ExplicitTrespasses_SPA( ) + ExplicitTrespasses_SPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property ExplicitTrespass_SPA or SPB", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// getSumofImplicitTrespasses
	// --
	// 
	public long getSumofImplicitTrespasses() throws Exception {

		long propValue = -1;

		try {
			// Implicit trespass counters are combined the same way.
			propValue = ImplicitTrespasses_SPA( ) + ImplicitTrespasses_SPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property ImplicitTrespass_SPA or SPB", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// getSumofIdleTicks
	// --
	// 
	public long getSumofIdleTicks() throws Exception {

		long propValue = -1;

		try {
			// Idle ticks from both SPs are added into one total.
			propValue = IdleTicksSPA( ) + IdleTicksSPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property IdleTicksSPA or SPB", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// getSumofBusyTicks
	// --
	// 
	public long getSumofBusyTicks() throws Exception {

		long propValue = -1;

		try {
			// Busy ticks are summed like idle ticks, so callers can compare the two totals across
			// the whole LUN.
			propValue = BusyTicksSPA( ) + BusyTicksSPB( );
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property IdleTicksSPA or SPB", "JEV_MLU" );
	        throw e;
		}

		return propValue;

	}
	
	//
	// IsExpanding()
	// --
	//
	@Override
	public boolean IsExpanding() throws Exception{
		
		long propOpsTypeValue;
		long propOpsStateValue;
		
		try{
			// OpsType is read before OpsState; a failure in either read is logged and rethrown, so
			// no flag is produced from one value alone.
			propOpsTypeValue = OpsType( );
		}
		catch (Exception e){
			JNfxLog.ERROR( "Exception detected obtaining property " + "OpsType" + 
                    " in class " + "JEV_MLU", "JEV_MLU" );
			throw e;
		}
		
		try{
			propOpsStateValue = OpsState( );
		}
		catch (Exception e){
			JNfxLog.ERROR( "Exception detected obtaining property " + "OpsType" + 
                    " in class " + "JEV_MLU", "JEV_MLU" );
			throw e;
		}
		
		//The EXPAND (5) and SHRINK (6) operations are the same for thinluns and therefore they
		//are treated equally: while either one is running (101) or has failed (104)
		//the thinlun counts as expanding
		//
		if (propOpsTypeValue == 5L && propOpsStateValue == 101L)
			return true;
		if (propOpsTypeValue == 5L && propOpsStateValue == 104L)
			return true;
		if (propOpsTypeValue == 6L && propOpsStateValue == 101L)
			return true;
		if (propOpsTypeValue == 6L && propOpsStateValue == 104L)
			return true;
			
		// Every other combination is false, e.g. type 5 with state 102 (completed) or type 10 with
		// state 101.
		return false;

	}
	
	 /**
	  * Combines the dedup state code with DedupOperationStatus: each known state has a plain key
	  * and a FAULTED key, and any positive operation status selects the FAULTED one.
	  */
	 public String getDedupStateAsString( ) throws Exception
	    {
	        FxResourceBundle nrBundle = FxResourceBundle.getBundle( "Dedup" );
	        // A plain cast is used here, unlike the parse used elsewhere, so an out-of-range long
	        // is truncated silently rather than throwing.
	        int dedupState = ( int ) CurrentDedupState( );
	        // Both reads happen before the switch and outside any try block, so a failure in
	        // either propagates without being logged.
	        long operationStatus = DedupOperationStatus( );
	        
	        switch ( dedupState ) 
	        {
	        case 2:
	            
	            // Zero or a negative status gives the plain key; for example, state 2 with status
	            // 0 gives ON, and state 2 with status 7 gives ON_FAULTED.
	            if ( operationStatus > 0 )
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_ON_FAULTED" );
	            } 
	            else
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_ON" );
	            }
	        case 3:
	            
	            if ( operationStatus > 0 )
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_OFF_FAULTED" );
	            } else
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_OFF" );
	            }
	        case 1:
	            if ( operationStatus > 0 )
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_ENABLING_FAULTED" );
	            } else
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_ENABLING" );
	            }
	        case 4:
	            
	            if ( operationStatus > 0 )
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_DISABLING_FAULTED" );
	            } else
	            {
	                return nrBundle.getString( "DEDUPLICATION_LUN_STATE_DISABLING" );
	            }

	        // Unknown states return an empty string without a bundle lookup, unlike the INVALID
	        // keys used by the getters above.
	        default:
	            return "";
	        }
	    }
	    public String getDedupStatusAsString( ) throws Exception
	    {
	        FxResourceBundle nrBundle = FxResourceBundle.getBundle( "ThinStatusErrorCodes" );
	        long propValue = 0L;
	        
	        try
	        {
	            propValue = DedupOperationStatus( );
	        } catch ( Exception ex )
	        {
	            String name = "JNaviProvision_ThinPool::geDedupStatusAsString()";
	            JNfxLog.ERROR( ex.getMessage( ), name );
	            throw ex;
	        }
	        
	        // Here 0 means "no status" and the result is an empty string, unlike
	        // getCurrentStateDetailsAsString, where -1 means no status and the result is null. A
	        // nonzero value such as 255 is looked up as "0xFF" in the same error-code bundle.
	        if ( propValue != 0L )
	        {        		
	            String lcstr2 = Long.toHexString( propValue ).toUpperCase( );
	            if ( lcstr2 != null )
	            {	
	                return nrBundle.getString( "0x" + lcstr2 );		                	        	
	            }
	        }
	        return "";
	    }
}
