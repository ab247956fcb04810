package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Storage processor subsystem wrapper. Among its methods are those that
 * bind LUNs with each RAID type, unbind and trespass LUNs, and get and set
 * the cache and watermark settings on the storage processor.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem{

/*--------------------------------------------------------------------*/
/* BindRAID3LUN - Creates a RAID 3 LUN from the given list of disks and */
/* specified parameters.                             */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID3LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long StripeCount, long BindAlignOffset, long elementsize, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// RetObject stays null when the remote call returns no value, so callers of every method
		// here must accept a null JEV_ERROR as well as one built from the reply.
		JEV_ERROR RetObject = null;
		
		
		// A null DiskList throws here before anything is sent, and an empty one is sent as an
		// empty array. Every disk must already have a Navi object, because only its instance name
		// is sent.
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		// The disk names keep the order of DiskList and go out together as one parameter tagged
		// "array".
		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		// Only the RAID 3 bind sends IsNMinusOneGoEnabled. The other bind methods have no such
		// parameter.
		Param IsNMinusOneGoEnabledParam = new Param( "IsNMinusOneGoEnabled", IsNMinusOneGoEnabled );
		// Every bind method builds StripeCount with the extra true argument, unlike all the other
		// parameters.
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		// Here the element size is sent after BindAlignOffset under the lower-case name
		// elementsize. The RAID 5, Hi5 and 1_0 binds send ElementSize right after the verify time.
		Param elementsizeParam = new Param("elementsize", elementsize);
		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);		

		// The parameters are sent in the order of this array. When adding one, keep this list in
		// step with the declarations above.
		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			IsNMinusOneGoEnabledParam,
			StripeCountParam,
			BindAlignOffsetParam,
			elementsizeParam,
			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		// An exception thrown by executeMethod itself passes straight up without the log entry
		// below. Only a failure while turning the reply into a JEV_ERROR is logged before it is
		// rethrown.
		INaviValue Object = _naviObject.executeMethod( "BindRAID3LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			// The reply is read as an EV_ERROR structure. Because the exception is rethrown after
			// logging, no partly built result is returned.
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID3LUN obtaining return result", "BindRAID3LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID5LUN - Creates a RAID 5 LUN from the given list of disks and */
/* specified parameters.                             */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID5LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		// The verify time goes out as VerifyTimeinHours, with a lower-case i, while the RAID 3,
		// 1_0 and 6 binds send VerifyTimeInHours. The name strings are sent exactly as written, so
		// copying a line between bind methods changes what is sent.
		Param VerifyTimeParam = new Param( "VerifyTimeinHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,

			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID5LUN", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID5LUN obtaining return result", "BindRAID5LUN" );
			throw Ex;
		}
		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAIDHi5LUN - Creates a RAID Hi5 LUN from the given list of disks */
/* and specified parameters.                         */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAIDHi5LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		// Sent under the same spelling as in BindRAID5LUN.
		Param VerifyTimeParam = new Param( "VerifyTimeinHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,

			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAIDHi5LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAIDHi5LUN obtaining return result", "BindRAIDHi5LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID1_0LUN - Creates a RAID 1_0 LUN from the given list of */
/* disks and specified parameters.                   */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID1_0LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify ) throws Exception{
	
		// In this method ndbPassword comes before bindAlignOffset, both in the signature and in
		// the list that is sent. The other bind methods use the reverse order, so callers must not
		// copy their argument order from those methods.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		// Sent under the name bindAlignOffset with a lower-case b. The other bind methods send
		// BindAlignOffset.
		Param bindAlignOffsetParam = new Param("bindAlignOffset", bindAlignOffset);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,

			ndbPasswordParam,
			bindAlignOffsetParam,
			isNoInitVerifyParam
		};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID1_0LUN", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID1_0LUN obtaining return result", "BindRAID1_0LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID6LUN - Creates a RAID 6 LUN from the given list of disks and */
/* specified parameters. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID6LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// The RAID 6 bind takes and sends no element size.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);		

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,
			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID6LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID6LUN obtaining return result", "BindRAID6LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* UnbindNumberedLun - Unbinds the LUN with the given number.   */
/*--------------------------------------------------------------------*/
	public JEV_ERROR UnbindNumberedLun( long LunNumber ) throws Exception{
	
		JEV_ERROR RetObject = null;
		
		Param LunNumberParam = new Param( "LunNumber", LunNumber );

		INaviActualParameter Params[] = {
			LunNumberParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "UnbindNumberedLun", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method UnbindNumberedLun obtaining return result", "UnbindNumberedLun" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR Trespass( long TrespassCode, long SPToUse, long LunNumber )*/
/* This operation will trespass the specified lun or luns */
/* on this subsystem. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR Trespass( long TrespassCode, long SPToUse, long LunNumber ) throws Exception {
	
		// All three values are passed on unchecked, so nothing here limits which codes, SP numbers
		// or LUN numbers are accepted.
		JEV_ERROR RetObject = null;
		
		
		Param TrespassCodeParam = new Param( "TrespassCode", TrespassCode );
		Param SPToUseParam = new Param( "SPToUse", SPToUse );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );

		INaviActualParameter Params[] = {
			TrespassCodeParam,
			SPToUseParam,
			LunNumberParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "Trespass", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method Trespass obtaining return result", "Trespass" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetHighWatermark( long HighWatermark) */
/* This operation sets up a high watermark for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetHighWatermark( long HighWatermark ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark );

		INaviActualParameter Params[] = {
			HighWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetHighWatermark", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetHighWatermark obtaining return result", "SetHighWatermark" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetLowWatermark( long LowWatermark) */
/* This operation sets up a low watermark for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetLowWatermark( long LowWatermark ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark );

		INaviActualParameter Params[] = {
			LowWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetLowWatermark", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetLowWatermark obtaining return result", "SetLowWatermark" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWatermarks( long HighWatermark, */
/* long LowWatermark) */
/* This operation sets up high and low watermarks for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWatermarks( long HighWatermark, long LowWatermark ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		// Both watermarks go out in a single call. This wrapper does not check that the high value
		// is above the low one.
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark );
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark );

		INaviActualParameter Params[] = {
			HighWatermarkParam,
			LowWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWatermarks", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWatermarks obtaining return result", "SetWatermarks" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetPageSize( long PageSize ) */
/* This operation sets the page size for the subsystem's */
/* cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetPageSize( long PageSize ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		Param PageSizeParam = new Param( "PageSize", PageSize );

		INaviActualParameter Params[] = {
			PageSizeParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetPageSize", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetPageSize obtaining return result", "SetPageSize" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWriteCacheMirroring( boolean EnableBoolean ) */
/* This operation sets Write Cache Mirroring on or off */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWriteCacheMirroring( boolean EnableBoolean ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );

		INaviActualParameter Params[] = {
			EnableBooleanParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWriteCacheMirroring", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWriteCacheMirroring obtaining return result", "SetWriteCacheMirroring" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetMultipleCacheParameters( out long HighWatermark, out long */
/* LowWatermark, out long PageSize, out boolean EnableMirroring); */
/* This operation gets and sets multiple cache parameters all in one */
/* method call. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetMultipleCacheParameters( long HighWatermark[], long LowWatermark[], long PageSize[], boolean EnableMirroring[] ) throws Exception {
	
		// Each argument is a one-element holder that works both ways: element 0 is sent, then
		// overwritten with the value returned under the same name. An empty holder throws
		// ArrayIndexOutOfBoundsException and a null one throws NullPointerException, both before
		// the remote call is made.
		JEV_ERROR RetObject = null;
		
		
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark[0] );
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark[0] );
		Param PageSizeParam = new Param( "PageSize", PageSize[0] );
		Param EnableMirroringParam = new Param( "EnableMirroring", EnableMirroring[0] );

		INaviActualParameter Params[] = {
			HighWatermarkParam,
			LowWatermarkParam,
			PageSizeParam,
			EnableMirroringParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetMultipleCacheParameters", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetMultipleCacheParameters obtaining return result", "SetMultipleCacheParameters" );
			throw Ex;
		}

		}

		// The output parameters are read even when the call returned no value and RetObject is
		// null.
		INaviActualParameter OutputParamArray [] =  (INaviActualParameter[])OutputParams.toArray( new INaviActualParameter[OutputParams.size()] );
		for ( int i = 0; i < OutputParamArray.length; i++ ) {
			// Null entries are skipped. A holder whose name never comes back keeps the value that
			// was sent.
			if ( OutputParamArray[i] == null ) continue;
			// Names must match in full and with the same case. An output parameter matching none
			// of the four names is ignored.
			if ( OutputParamArray[i].getName().compareTo( "HighWatermark" ) == 0 ) {
				try {
					// The value may come back as an array or as a single value. For an array only
					// element 0 is used, and an empty array throws and ends up in the catch below.
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						HighWatermark[0] =  (long) (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						HighWatermark[0] =  (long) (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter HighWatermark in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					// This holder is reset to 0 before the exception is rethrown. Holders already
					// filled from earlier output parameters keep their new values, so after an
					// exception the four holders may be only partly updated.
					HighWatermark[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "LowWatermark" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						LowWatermark[0] =  (long) (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						LowWatermark[0] =  (long) (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter LowWatermark in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					LowWatermark[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "PageSize" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						PageSize[0] =  (long) (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						PageSize[0] =  (long) (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter PageSize in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					PageSize[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "EnableMirroring" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						EnableMirroring[0] =  (boolean) (OutputParamArray[i].getValue().getAsArray()[0].getAsBool());
					else
						EnableMirroring[0] =  (boolean) (OutputParamArray[i].getValue().getAsBool());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter EnableMirroring in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					// Reset to false, to match the 0 used for the numeric holders.
					EnableMirroring[0] = false;
					throw Ex; 
				}
			}
		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetReadCacheState( boolean EnableBoolean, long SPIndex ) */
/* This operation sets Read Cache on or off for the given SP */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetReadCacheState( boolean EnableBoolean, long SPIndex ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		// SPIndex selects the storage processor whose read cache is switched. SetWriteCacheState
		// has no such index and sends only the flag.
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );
		Param SPIndexParam = new Param( "SPIndex", SPIndex );

		INaviActualParameter Params[] = {
			EnableBooleanParam,
			SPIndexParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetReadCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetReadCacheState obtaining return result", "SetReadCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* long GetReadCacheState( long SPIndex ) */
/* This operation returns the state of Read Cache for the */
/* given SP. */
/*--------------------------------------------------------------------*/
	public long GetReadCacheState( long SPIndex ) throws Exception {
	
		// 0 is returned both when the reply is empty and when the reported state is 0, so callers
		// cannot tell these two cases apart from the result.
		long RetObject = 0;
		
		Param SPIndexParam = new Param( "SPIndex", SPIndex );

		INaviActualParameter Params[] = {
			SPIndexParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "GetReadCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			// The reply is read as an unsigned integer and then cast to long.
			RetObject = (long)Object.getAsUInt();
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method GetReadCacheState obtaining return result", "GetReadCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWriteCacheState( boolean EnableBoolean ) */
/* This operation sets Write cache on or off */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWriteCacheState( boolean EnableBoolean ) throws Exception {
	
		JEV_ERROR RetObject = null;
		
		
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );

		INaviActualParameter Params[] = {
			EnableBooleanParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWriteCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWriteCacheState obtaining return result", "SetWriteCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}


};
