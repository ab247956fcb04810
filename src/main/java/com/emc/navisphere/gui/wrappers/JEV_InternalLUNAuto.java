/*
 * Exposes the properties and remote methods of one internal LUN object as typed Java calls, on top
 * of the INaviObject that the JEV_LU base class holds as _naviObject. Each property getter checks
 * the name with testProperty, reads the value through getPropertyByName and converts it with one
 * getAs call; on a conversion error it writes an ERROR line under "EV_InternalLUN" and rethrows.
 * Each method wrapper packs its arguments into a Param array and calls executeMethod with an empty
 * ParamArrayList for outputs. It then converts the returned value, or returns false, 0 or null
 * when no value comes back. Two wrappers also copy an output parameter back into a one-element
 * array supplied by the caller, and two association methods turn associator results into arrays of
 * wrapper objects.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so the INaviObject passed to a constructor decides which storage
 * object every getter reads and every invocation acts on. Getters go through getPropertyByName,
 * while the invocation section goes through executeMethod. A value read from a getter and the
 * matching Get… invocation therefore come from different paths and may fail in different ways.
 */
public class JEV_InternalLUNAuto extends JEV_LU
{

	// CONSTRUCTORS
	public JEV_InternalLUNAuto(INaviObject naviObjectIn)
	{

		// All four constructors only forward their arguments to the matching JEV_LU constructor,
		// so any checking of naviObjectIn, the isClone flag or propertyList happens in the base
		// class, not here.
		super(naviObjectIn);

	}
	public JEV_InternalLUNAuto(INaviObject naviObjectIn, boolean isClone)
	{

		super(naviObjectIn, isClone);

	}
	public JEV_InternalLUNAuto(INaviObject naviObjectIn, String[] propertyList)
	{

		super(naviObjectIn, propertyList);

	}
	public JEV_InternalLUNAuto(INaviObject naviObjectIn, boolean isClone, String[] propertyList)
	{

		// This form passes both the isClone flag and propertyList through unchanged; no extra
		// state is set up afterwards.
		super(naviObjectIn, isClone, propertyList);

	}

	// GET VALUE EXTRACTERS
	public long InternalLUNType() throws Exception 
	{

		// Every scalar getter follows this shape. The local starts at 0, but it only leaves the
		// method after a successful read, because each failure inside the try is rethrown. A
		// caller therefore never receives the 0 as a fallback for a missing or unreadable
		// property.
		long	iReturnCode	= 0;		
		// testProperty runs before the try, so anything it throws reaches the caller directly and
		// skips the ERROR log line written in the catch block below.
		testProperty("InternalLUNType");
		try
		{

			// The value is returned as the raw number, with no mapping to named values in this
			// class. If getPropertyByName or getValue returns null, the next call in the chain
			// throws a NullPointerException, which the catch treats like any conversion error.
			iReturnCode	= _naviObject.getPropertyByName("InternalLUNType").getValue().getAsUInt();

		} catch(Exception e)
		{

			// The log text names EV_InternalLUN rather than this class, and each getter repeats
			// the property name in its message, so a log search on the property name finds the
			// getter that failed.
			JNfxLog.ERROR("Exception detected obtaining property InternalLUNType in class EV_InternalLUN", "EV_InternalLUN");	
			// Rethrowing the caught exception object keeps its original type and stack trace, so
			// callers can still tell a missing-property failure from a conversion failure.
			throw e;

		}

		return iReturnCode;
				
	} // InternalLUNType

	public boolean IsInCacheDirtyState() throws Exception 
	{

		// Boolean getters use false as the starting value and getAsBool as the conversion. As with
		// the numeric getters, false is never returned because a read failed; failures always
		// propagate.
		boolean	iReturnCode	= false;		
		testProperty("IsInCacheDirtyState");
		try
		{

			// IsInCacheDirtyState and IsCacheDirty further down read two different property names,
			// each on its own. Nothing here reconciles them, so they can disagree if the object
			// reports them differently.
			iReturnCode	= _naviObject.getPropertyByName("IsInCacheDirtyState").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsInCacheDirtyState in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsInCacheDirtyState

	public long NumberOfWrites() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfWrites");
		try
		{

			// The counters from NumberOfWrites through ReadCacheHitsFromWriteCache are each read
			// with getAsUInt and widened into a long. Changing the conversion for one property
			// means editing only its own getter, since no shared helper is involved.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfWrites").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfWrites in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfWrites

	public long NumberOfReads() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfReads");
		try
		{

			// Reads and writes are separate properties fetched by separate calls. Two getters
			// called one after the other are not read as a single snapshot by this class.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfReads").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfReads in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfReads

	public long NumberOfBlocksWritten() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfBlocksWritten");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("NumberOfBlocksWritten").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksWritten in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfBlocksWritten

	public long NumberOfBlocksRead() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfBlocksRead");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("NumberOfBlocksRead").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksRead in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfBlocksRead

	public long NumberOfReadCacheHits() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfReadCacheHits");
		try
		{

			// The hit count and the miss count from NumberOfReadCacheMisses are returned
			// independently. Any ratio a caller builds from them is computed outside this class.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfReadCacheHits").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfReadCacheHits in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfReadCacheHits

	public long NumberOfReadCacheMisses() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfReadCacheMisses");
		try
		{

			// Same conversion as the hit counter, so both values share one numeric range and can
			// be combined by the caller without a type mismatch.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfReadCacheMisses").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfReadCacheMisses in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfReadCacheMisses

	public long NumberOfBlocksPrefetched() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfBlocksPrefetched");
		try
		{

			// Prefetched and unused-prefetch block counts are separate properties. This class
			// neither subtracts one from the other nor checks that one is no larger than the
			// other.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfBlocksPrefetched").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksPrefetched in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfBlocksPrefetched

	public long NumberOfUnusedPrefetchBlocks() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfUnusedPrefetchBlocks");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("NumberOfUnusedPrefetchBlocks").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfUnusedPrefetchBlocks in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfUnusedPrefetchBlocks

	public long NumberOfWriteHits() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfWriteHits");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("NumberOfWriteHits").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfWriteHits in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfWriteHits

	public long NumberOfForcedFlushes() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfForcedFlushes");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("NumberOfForcedFlushes").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfForcedFlushes in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfForcedFlushes

	public long StripeCrossing() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("StripeCrossing");
		try
		{

			// Read as a plain unsigned counter like the neighbouring getters. No scaling or unit
			// conversion is applied before returning.
			iReturnCode	= _naviObject.getPropertyByName("StripeCrossing").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property StripeCrossing in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // StripeCrossing

	public long ReadHistogramOverflow() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("ReadHistogramOverflow");
		try
		{

			// This overflow value is a separate scalar property. It is not part of the array
			// returned by ReadHistogramValues, and nothing here adds it to that array.
			iReturnCode	= _naviObject.getPropertyByName("ReadHistogramOverflow").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property ReadHistogramOverflow in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // ReadHistogramOverflow

	public long WriteHistogramOverflow() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("WriteHistogramOverflow");
		try
		{

			// The write-side overflow is likewise kept apart from WriteHistogramValues; callers
			// must fetch both to see every recorded value.
			iReturnCode	= _naviObject.getPropertyByName("WriteHistogramOverflow").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property WriteHistogramOverflow in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // WriteHistogramOverflow

	public long[] ReadHistogramValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("ReadHistogramValues");
		try
		{

			// Array getters fetch the whole property as an INaviValue array in one call. If
			// getAsArray returns null, reading its length below throws a NullPointerException,
			// which the catch logs and rethrows.
			oNaviValue	= _naviObject.getPropertyByName("ReadHistogramValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			// The result is sized from the source, and element i of the property becomes element i
			// of the result. For example, a three-element property yields a long array of length
			// 3, and an empty property yields a zero-length array rather than null.
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// If any element fails to convert, the partly filled array is abandoned and only
				// the exception reaches the caller. No half-converted array is ever returned.
				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property ReadHistogramValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // ReadHistogramValues

	public long[] WriteHistogramValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("WriteHistogramValues");
		try
		{

			// Same one-to-one conversion as ReadHistogramValues. This getter and
			// GetWriteHistogramValues reach the same kind of data through different routes: this
			// one reads the property, the other invokes a remote method.
			oNaviValue	= _naviObject.getPropertyByName("WriteHistogramValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property WriteHistogramValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // WriteHistogramValues

	public long MaxRequestCount() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("MaxRequestCount");
		try
		{

			// Returned as a long from getAsUInt, like the other request counters in this group.
			iReturnCode	= _naviObject.getPropertyByName("MaxRequestCount").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property MaxRequestCount in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // MaxRequestCount

	public long HiSumOfAllRequests() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("HiSumOfAllRequests");
		try
		{

			// HiSumOfAllRequests is read with getAsUInt64, while the paired LoSumOfAllRequests
			// below uses getAsUInt. The two are returned as separate longs, and no combining of
			// the pair happens anywhere in this class.
			iReturnCode	= _naviObject.getPropertyByName("HiSumOfAllRequests").getValue().getAsUInt64();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property HiSumOfAllRequests in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // HiSumOfAllRequests

	public long LoSumOfAllRequests() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("LoSumOfAllRequests");
		try
		{

			// getAsUInt here, unlike the getAsUInt64 used for the Hi value above. A maintainer
			// changing either conversion should check the pair together.
			iReturnCode	= _naviObject.getPropertyByName("LoSumOfAllRequests").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property LoSumOfAllRequests in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // LoSumOfAllRequests

	public long ArrivalsToBusyQueue() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("ArrivalsToBusyQueue");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("ArrivalsToBusyQueue").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property ArrivalsToBusyQueue in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // ArrivalsToBusyQueue

	public long FastWriteCount() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("FastWriteCount");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("FastWriteCount").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property FastWriteCount in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // FastWriteCount

	public long Raid3StyleWrites() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("Raid3StyleWrites");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("Raid3StyleWrites").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property Raid3StyleWrites in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // Raid3StyleWrites

	public long ReadCacheHitsFromWriteCache() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("ReadCacheHitsFromWriteCache");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("ReadCacheHitsFromWriteCache").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property ReadCacheHitsFromWriteCache in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // ReadCacheHitsFromWriteCache

	public String[] DiskObjKeyValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		String[]		aReturnCode	= null;
		testProperty("DiskObjKeyValues");
		try
		{

			// Disk keys are converted element by element with getAsString. An empty property gives
			// a zero-length String array.
			oNaviValue	= _naviObject.getPropertyByName("DiskObjKeyValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new String[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// The key strings are returned exactly as read, with no trimming or other
				// processing.
				aReturnCode[i]	= oNaviValue[i].getAsString();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DiskObjKeyValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DiskObjKeyValues

	public long[] DiskReadCountValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("DiskReadCountValues");
		try
		{

			oNaviValue	= _naviObject.getPropertyByName("DiskReadCountValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// DiskReadCountValues, DiskWriteCountValues, DiskBlocksReadValues and
				// DiskBlocksWrittenValues are fetched independently of DiskObjKeyValues. Nothing
				// here checks that their lengths match, so aligning element i across these arrays
				// relies on the object reporting them in the same order.
				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DiskReadCountValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DiskReadCountValues

	public long[] DiskWriteCountValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("DiskWriteCountValues");
		try
		{

			oNaviValue	= _naviObject.getPropertyByName("DiskWriteCountValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// Write counts are converted exactly like the read counts in the getter above, one
				// unsigned value per element.
				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DiskWriteCountValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DiskWriteCountValues

	public long[] DiskBlocksReadValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("DiskBlocksReadValues");
		try
		{

			oNaviValue	= _naviObject.getPropertyByName("DiskBlocksReadValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// Block counts per disk use the same element conversion; a failure on any one disk
				// abandons the whole result.
				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DiskBlocksReadValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DiskBlocksReadValues

	public long[] DiskBlocksWrittenValues() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("DiskBlocksWrittenValues");
		try
		{

			oNaviValue	= _naviObject.getPropertyByName("DiskBlocksWrittenValues").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				// Completes the set of four per-disk arrays. Each is a separate property read, so
				// the four are not taken from a single snapshot.
				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DiskBlocksWrittenValues in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DiskBlocksWrittenValues

	public double PerformanceTime() throws Exception 
	{

		// The only getter converting with getAsDouble. The integer 0 initialiser is widened to
		// 0.0, and as elsewhere it is never returned on failure.
		double	fReturnCode	= 0;		
		testProperty("PerformanceTime");
		try
		{

			fReturnCode	= _naviObject.getPropertyByName("PerformanceTime").getValue().getAsDouble();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PerformanceTime in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return fReturnCode;
				
	} // PerformanceTime

	public long ElementSize() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("ElementSize");
		try
		{

			// Size values like this one are returned as the raw unsigned number, with no unit
			// conversion.
			iReturnCode	= _naviObject.getPropertyByName("ElementSize").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property ElementSize in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // ElementSize

	public boolean IsReadCacheEnabled() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsReadCacheEnabled");
		try
		{

			// IsReadCacheEnabled and IsWriteCacheEnabled are independent properties, so any
			// combination of the two can be reported.
			iReturnCode	= _naviObject.getPropertyByName("IsReadCacheEnabled").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsReadCacheEnabled in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsReadCacheEnabled

	public boolean IsWriteCacheEnabled() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsWriteCacheEnabled");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IsWriteCacheEnabled").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheEnabled in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsWriteCacheEnabled

	public long IdleThreshold() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("IdleThreshold");
		try
		{

			// The idle and prefetch settings from here to WriteAsideSize are each read with
			// getAsUInt. None is validated against the others, for example a minimum against a
			// maximum.
			iReturnCode	= _naviObject.getPropertyByName("IdleThreshold").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IdleThreshold in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IdleThreshold

	public long IdleDelay() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("IdleDelay");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IdleDelay").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IdleDelay in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IdleDelay

	public long MaxPrefetch() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("MaxPrefetch");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("MaxPrefetch").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property MaxPrefetch in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // MaxPrefetch

	public long PrefetchDisableSize() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PrefetchDisableSize");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("PrefetchDisableSize").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PrefetchDisableSize in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PrefetchDisableSize

	public long PrefetchIdleCount() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PrefetchIdleCount");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("PrefetchIdleCount").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PrefetchIdleCount in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PrefetchIdleCount

	public long PrefetchMultiplier() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PrefetchMultiplier");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("PrefetchMultiplier").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PrefetchMultiplier in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PrefetchMultiplier

	public long PrefetchSize() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PrefetchSize");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("PrefetchSize").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PrefetchSize in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PrefetchSize

	public long PrefetchType() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PrefetchType");
		try
		{

			// PrefetchType is a numeric code returned as read; this class has no table that maps
			// it to names.
			iReturnCode	= _naviObject.getPropertyByName("PrefetchType").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PrefetchType in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PrefetchType

	public boolean IsRetainingPrefetchData() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsRetainingPrefetchData");
		try
		{

			// Read with getAsBool like the other flags. It is independent of the prefetch numbers
			// above, and this class does not relate the two.
			iReturnCode	= _naviObject.getPropertyByName("IsRetainingPrefetchData").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsRetainingPrefetchData in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsRetainingPrefetchData

	public long SegmentMultiplier() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("SegmentMultiplier");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("SegmentMultiplier").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property SegmentMultiplier in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // SegmentMultiplier

	public long SegmentSize() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("SegmentSize");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("SegmentSize").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property SegmentSize in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // SegmentSize

	public long WriteAsideSize() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("WriteAsideSize");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("WriteAsideSize").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property WriteAsideSize in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // WriteAsideSize

	public boolean IsNMinusOneGoSupported() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsNMinusOneGoSupported");
		try
		{

			// The Supported and Enabled flags are read separately here and in
			// IsNMinusOneGoEnabled. Nothing derives one from the other, so a caller wanting both
			// must make two calls.
			iReturnCode	= _naviObject.getPropertyByName("IsNMinusOneGoSupported").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsNMinusOneGoSupported in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsNMinusOneGoSupported

	public boolean IsNMinusOneGoEnabled() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsNMinusOneGoEnabled");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IsNMinusOneGoEnabled").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsNMinusOneGoEnabled in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsNMinusOneGoEnabled

	public int MaximumVerifyTimeInHours() throws Exception 
	{

		int	iReturnCode	= 0;		
		testProperty("MaximumVerifyTimeInHours");
		try
		{

			// MaximumVerifyTimeInHours and RebuildTime are the only getters that use getAsInt and
			// return an int, unlike the getAsUInt getters that return long.
			iReturnCode	= _naviObject.getPropertyByName("MaximumVerifyTimeInHours").getValue().getAsInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property MaximumVerifyTimeInHours in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // MaximumVerifyTimeInHours

	public boolean IsBackgroundVerifyOn() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsBackgroundVerifyOn");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IsBackgroundVerifyOn").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsBackgroundVerifyOn in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsBackgroundVerifyOn

	public int RebuildTime() throws Exception 
	{

		int	iReturnCode	= 0;		
		testProperty("RebuildTime");
		try
		{

			// Read as a signed int, so a negative value from the object would pass through
			// unchanged.
			iReturnCode	= _naviObject.getPropertyByName("RebuildTime").getValue().getAsInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property RebuildTime in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // RebuildTime

	public boolean IsDsaSupported() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsDsaSupported");
		try
		{

			// As with the N-minus-one pair, IsDsaSupported and IsDsaEnabled are fetched
			// independently and never cross-checked here.
			iReturnCode	= _naviObject.getPropertyByName("IsDsaSupported").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsDsaSupported in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsDsaSupported

	public boolean IsDsaEnabled() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsDsaEnabled");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IsDsaEnabled").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsDsaEnabled in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsDsaEnabled

	public long RawCapacity() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("RawCapacity");
		try
		{

			// RawCapacity is read with getAsUInt64, the conversion also used for PartitionOffset
			// and HiSumOfAllRequests. All other long getters in this class use getAsUInt.
			iReturnCode	= _naviObject.getPropertyByName("RawCapacity").getValue().getAsUInt64();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property RawCapacity in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // RawCapacity

	public long RAIDGroupID() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("RAIDGroupID");
		try
		{

			// The RAID group number is returned as read. IsRAIDGroupedLUN and GetParentRAIDGroup
			// reach related information by invoking remote methods instead of reading this
			// property.
			iReturnCode	= _naviObject.getPropertyByName("RAIDGroupID").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property RAIDGroupID in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // RAIDGroupID

	public long BindAlignOffset() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("BindAlignOffset");
		try
		{

			// BindAlignOffset uses getAsUInt, while PartitionOffset below uses getAsUInt64,
			// although both come back as long.
			iReturnCode	= _naviObject.getPropertyByName("BindAlignOffset").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property BindAlignOffset in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // BindAlignOffset

	public long PartitionOffset() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PartitionOffset");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("PartitionOffset").getValue().getAsUInt64();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PartitionOffset in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PartitionOffset

	public long[] DriveTypeList() throws Exception 
	{

		INaviValue[]	oNaviValue	= null;
		long[]			aReturnCode	= null;
		testProperty("DriveTypeList");
		try
		{

			// Each drive type is converted with getAsUInt into a long array of the same length as
			// the property. The values stay raw codes.
			oNaviValue	= _naviObject.getPropertyByName("DriveTypeList").getValue().getAsArray();

			int iReturnCodeSize	= oNaviValue.length;
			aReturnCode	= new long[iReturnCodeSize];
			for (int i = 0; i < iReturnCodeSize; i++)
			{

				aReturnCode[i]	= oNaviValue[i].getAsUInt();

			} // for

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return aReturnCode;
				
	} // DriveTypeList

	public long PercentRebuilt() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("PercentRebuilt");
		try
		{

			// Returned as the number the object reports. Nothing here clamps it to the range 0 to
			// 100.
			iReturnCode	= _naviObject.getPropertyByName("PercentRebuilt").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property PercentRebuilt in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // PercentRebuilt

	public boolean IsCacheDirty() throws Exception 
	{

		boolean	iReturnCode	= false;		
		testProperty("IsCacheDirty");
		try
		{

			iReturnCode	= _naviObject.getPropertyByName("IsCacheDirty").getValue().getAsBool();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsCacheDirty in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // IsCacheDirty

	public long NumberOfDisks() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("NumberOfDisks");
		try
		{

			// The disk count is a separate property. It is not compared with the lengths of the
			// per-disk arrays above.
			iReturnCode	= _naviObject.getPropertyByName("NumberOfDisks").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // NumberOfDisks

	public long RAIDType() throws Exception 
	{

		long	iReturnCode	= 0;		
		testProperty("RAIDType");
		try
		{

			// A raw RAID type code; like InternalLUNType and PrefetchType, it is not mapped to
			// names in this class.
			iReturnCode	= _naviObject.getPropertyByName("RAIDType").getValue().getAsUInt();

		} catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property RAIDType in class EV_InternalLUN", "EV_InternalLUN");	
			throw e;

		}

		return iReturnCode;
				
	} // RAIDType

	// METHOD INVOCATIONS
	public boolean UpdateInternalLUN(JEV_InternalLUN updateSource) throws Exception 
	{

		// false is returned both when the remote method answers false and when executeMethod
		// returns no value, so a caller cannot tell the two apart from the result.
		boolean	oReturnCode	= false;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// Only the instance name of updateSource is sent, not the object itself. A null
		// updateSource, or a null from getNaviObject, throws a NullPointerException before any
		// request is made.
		aParams[0]	= new Param("updateSource", updateSource.getNaviObject().getInstanceName());

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("UpdateInternalLUN", aParams, aOutParamList);

		// executeMethod is called outside any try, so its exceptions reach the caller without the
		// ERROR log line. Only converting a non-null result is guarded.
		if (oInValue != null)
		{

			try
			{

				// The returned value must convert with getAsBool; anything else is logged and
				// rethrown, not turned into false.
				oReturnCode	= oInValue.getAsBool();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method UpdateInternalLUN" + "obtaining return result", "UpdateInternalLUN");
				throw e;

			}

		}
		return oReturnCode;
				
	} // UpdateInternalLUN

	public boolean CompareInternals(JEV_InternalLUN[] rhs) throws Exception 
	{

		// rhs is an in/out parameter. Element 0 is sent by instance name, and after the call it
		// may be replaced by a new wrapper built from the output parameter.
		boolean	oReturnCode	= false;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// rhs must be non-null with at least one element, and rhs[0] must be non-null; otherwise
		// an exception is thrown before executeMethod runs. Elements beyond 0 are neither sent nor
		// changed.
		aParams[0]	= new Param("rhs", rhs[0].getNaviObject().getInstanceName());

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("CompareInternals", aParams, aOutParamList);

		// The return value is converted before the output parameters are examined. If that
		// conversion throws, the output loop never runs and rhs[0] keeps the object the caller
		// passed in.
		if (oInValue != null)
		{

			try
			{

				// The boolean comparison result is kept in oReturnCode and does not depend on
				// whether an "rhs" output parameter comes back.
				oReturnCode	= oInValue.getAsBool();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method CompareInternals" + "obtaining return result", "CompareInternals");
				throw e;

			}

		}
		// Retrieve the output parameters
		INaviActualParameter[]	oInParamArray	= (INaviActualParameter[])aOutParamList.toArray(new INaviActualParameter[aOutParamList.size()]);
		// Identify the output parameters
		for (int i = 0; i < oInParamArray.length; i++)
		{

			// Identify the output parameter rhs
			if ((oInParamArray[i] != null) && (oInParamArray[i].getName().compareTo("rhs") == 0))
			{

				// Retrieve the output parameter rhs
				try
				{

					// An output named "rhs" can carry an array or a single object. For an array,
					// only its first element is used, and a null or empty array leaves rhs[0]
					// unchanged; a single object is wrapped directly. Every matching entry
					// overwrites rhs[0], so if two "rhs" entries came back, the later one would
					// win.
					if (oInParamArray[i].getValue().getType().isArray())
					{

						// Checking that the array is non-null and non-empty before indexing
						// element 0 is what lets an empty output leave rhs[0] as the caller's
						// original object instead of throwing.
						INaviValue[] aObjects = oInParamArray[i].getValue().getAsArray();
						if (aObjects != null && aObjects.length > 0)
							rhs[0]	= JEV_InternalLUNFactory.Create(oInParamArray[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
					rhs[0]	= JEV_InternalLUNFactory.Create(oInParamArray[i].getValue().getAsObject(), true);

				} catch(Exception e)
				{

					JNfxLog.ERROR("Exception retrieving output parameter rhs" + " in method CompareInternals", "CompareInternals");
					// rhs[0] is cleared before rethrowing, so a caller that catches the exception
					// finds null there, not the object it passed in.
					rhs[0]	= null;
					throw e;

				}

			}

		}
		// Returns the comparison result taken before the output loop; a replaced rhs[0] does not
		// affect it.
		return oReturnCode;
				
	} // CompareInternals

	public JEV_ERROR ClearCacheDirtyCondition(long ulPassword) throws Exception 
	{

		// null is returned when executeMethod gives back no value, so callers must check the
		// JEV_ERROR result for null before using it.
		JEV_ERROR	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// ulPassword is sent unchanged as a long parameter named "password"; no check or
		// transformation is done here.
		aParams[0]	= new Param("password", ulPassword);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("ClearCacheDirtyCondition", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// The returned value is first copied into an object of class "EV_ERROR" by
				// WrapperUtility.CopyObjectFromValue and then wrapped by JEV_ERRORFactory with
				// true. A failure in either step is logged and rethrown.
				oReturnCode	= JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(oInValue, "EV_ERROR"), true);

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method ClearCacheDirtyCondition" + "obtaining return result", "ClearCacheDirtyCondition");
				throw e;

			}

		}
		return oReturnCode;
				
	} // ClearCacheDirtyCondition

	public long GetReadHistogramArray(long i) throws Exception 
	{

		// A result of 0 covers both a stored 0 and a call that returned no value.
		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// The index is sent as a long named "index" with no range check, so an out-of-range index
		// is left to the remote method to reject or answer.
		aParams[0]	= new Param("index", i);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetReadHistogramArray", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// The single returned value is converted with getAsUInt, as are the elements of
				// ReadHistogramValues.
				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetReadHistogramArray" + "obtaining return result", "GetReadHistogramArray");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetReadHistogramArray

	public long GetWriteHistogramArray(long i) throws Exception 
	{

		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// Same single-index request as GetReadHistogramArray, but for the write side; the index is
		// likewise unchecked here.
		aParams[0]	= new Param("index", i);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetWriteHistogramArray", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetWriteHistogramArray" + "obtaining return result", "GetWriteHistogramArray");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetWriteHistogramArray

	public long[] GetReadHistogramValues() throws Exception 
	{

		// Unlike the ReadHistogramValues getter, which always returns an array or throws, this
		// invocation returns null when the remote method returns no value.
		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetReadHistogramValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// A non-null result that is not an array, or an array whose getAsArray gives null,
				// ends in an exception that is logged and rethrown. The null return is kept for
				// the no-value case.
				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				// Each returned element is converted in order, so element i of the remote array
				// becomes element i of the result; a zero-length remote array gives a zero-length
				// result.
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetReadHistogramValues" + "obtaining return result", "GetReadHistogramValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetReadHistogramValues

	public long[] GetWriteHistogramValues() throws Exception 
	{

		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetWriteHistogramValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// Same conversion as GetReadHistogramValues, applied to the write-side values.
				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetWriteHistogramValues" + "obtaining return result", "GetWriteHistogramValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetWriteHistogramValues

	public long GetDiskReadCount(String diskObjKey) throws Exception 
	{

		// A result of 0 covers both a real zero count and a call that returned no value.
		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// diskObjKey is passed through unchanged. Nothing here checks it against the keys from
		// DiskObjKeyValues or GetDiskObjKeyValues, and a null key is not rejected before the call.
		aParams[0]	= new Param("diskObjKey", diskObjKey);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskReadCount", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskReadCount" + "obtaining return result", "GetDiskReadCount");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskReadCount

	public long GetDiskWriteCount(String diskObjKey) throws Exception 
	{

		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// Takes the same key parameter as GetDiskReadCount; only the remote method name differs.
		aParams[0]	= new Param("diskObjKey", diskObjKey);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskWriteCount", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskWriteCount" + "obtaining return result", "GetDiskWriteCount");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskWriteCount

	public long GetDiskBlocksRead(String diskObjKey) throws Exception 
	{

		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// The per-disk block counts follow the same single-key, single-value pattern as the count
		// methods above.
		aParams[0]	= new Param("diskObjKey", diskObjKey);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskBlocksRead", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskBlocksRead" + "obtaining return result", "GetDiskBlocksRead");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskBlocksRead

	public long GetDiskBlocksWritten(String diskObjKey) throws Exception 
	{

		long	oReturnCode	= 0;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// As with the other per-disk methods, a failed conversion is rethrown, while a missing
		// result becomes 0.
		aParams[0]	= new Param("diskObjKey", diskObjKey);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskBlocksWritten", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				oReturnCode	= oInValue.getAsUInt();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskBlocksWritten" + "obtaining return result", "GetDiskBlocksWritten");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskBlocksWritten

	public String[] GetDiskObjKeyValues() throws Exception 
	{

		// null means the remote method returned no value; an empty remote array instead gives a
		// zero-length String array.
		String[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskObjKeyValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new String[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					// Each element must convert with getAsString; the first element that fails
					// abandons the whole result.
					oReturnCode[i]	= oNaviValue[i].getAsString();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskObjKeyValues" + "obtaining return result", "GetDiskObjKeyValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskObjKeyValues

	public long[] GetDiskReadCountValues() throws Exception 
	{

		// Mirrors the DiskReadCountValues getter but goes through executeMethod, and returns null
		// instead of throwing when no value comes back.
		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskReadCountValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskReadCountValues" + "obtaining return result", "GetDiskReadCountValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskReadCountValues

	public long[] GetDiskWriteCountValues() throws Exception 
	{

		// The per-disk array invocations are separate remote calls. Nothing here guarantees their
		// ordering matches GetDiskObjKeyValues.
		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskWriteCountValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskWriteCountValues" + "obtaining return result", "GetDiskWriteCountValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskWriteCountValues

	public long[] GetDiskBlocksReadValues() throws Exception 
	{

		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskBlocksReadValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskBlocksReadValues" + "obtaining return result", "GetDiskBlocksReadValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskBlocksReadValues

	public long[] GetDiskBlocksWrittenValues() throws Exception 
	{

		// Same array conversion as the other per-disk invocations; no length check against the key
		// list is done.
		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDiskBlocksWrittenValues", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDiskBlocksWrittenValues" + "obtaining return result", "GetDiskBlocksWrittenValues");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDiskBlocksWrittenValues

	public long[] GetDriveTypeList() throws Exception 
	{

		// Invocation counterpart of the DriveTypeList getter. It returns null when no value comes
		// back, and the codes stay raw.
		long[]	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetDriveTypeList", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				INaviValue[] oNaviValue = oInValue.getAsArray();

				int oReturnCodeSize	= oNaviValue.length;
				oReturnCode	= new long[oReturnCodeSize];
				for (int i = 0; i < oReturnCodeSize; i++)
				{

					oReturnCode[i]	= oNaviValue[i].getAsUInt();

				} // for

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetDriveTypeList" + "obtaining return result", "GetDriveTypeList");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetDriveTypeList

	public boolean IsRAIDGroupedLUN(long[] puiRGNumber) throws Exception 
	{

		// Returns false when no value comes back, regardless of what the rgNumber output holds.
		boolean	oReturnCode	= false;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// puiRGNumber is an in/out array. Element 0 is sent as "rgNumber" and must exist, or
		// indexing throws before the call.
		aParams[0]	= new Param("rgNumber", puiRGNumber[0]);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("IsRAIDGroupedLUN", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// The boolean result is converted before the output loop; a conversion failure
				// skips the loop and leaves puiRGNumber[0] as passed.
				oReturnCode	= oInValue.getAsBool();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method IsRAIDGroupedLUN" + "obtaining return result", "IsRAIDGroupedLUN");
				throw e;

			}

		}
		// Retrieve the output parameters
		INaviActualParameter[]	oInParamArray	= (INaviActualParameter[])aOutParamList.toArray(new INaviActualParameter[aOutParamList.size()]);
		// Identify the output parameters
		for (int i = 0; i < oInParamArray.length; i++)
		{

			// Identify the output parameter rgNumber
			if ((oInParamArray[i] != null) && (oInParamArray[i].getName().compareTo("rgNumber") == 0))
			{

				// Retrieve the output parameter rgNumber
				try
				{

					// Unlike CompareInternals, the array branch reads element 0 without checking
					// the length. An empty array throws an ArrayIndexOutOfBoundsException, which
					// the catch logs before setting puiRGNumber[0] to 0 and rethrowing.
					if (oInParamArray[i].getValue().getType().isArray())
						puiRGNumber[0]	= oInParamArray[i].getValue().getAsArray()[0].getAsUInt();
					else
						puiRGNumber[0]	= oInParamArray[i].getValue().getAsUInt();

				} catch(Exception e)
				{

					JNfxLog.ERROR("Exception retrieving output parameter rgNumber" + " in method IsRAIDGroupedLUN", "IsRAIDGroupedLUN");
					// Setting 0 before rethrowing means a caller that catches the exception sees
					// 0, not the number it sent.
					puiRGNumber[0]	= 0;
					throw e;

				}

			}

		}
		// The returned flag and the rgNumber output are independent; callers wanting the group
		// number should read puiRGNumber[0] after the call.
		return oReturnCode;
				
	} // IsRAIDGroupedLUN

	public JEV_RAIDGroup GetParentRAIDGroup() throws Exception 
	{

		// null is returned when the remote method returns no value. EV_HasParentRAIDGroup below
		// reaches a parent group through associators instead.
		JEV_RAIDGroup	oReturnCode	= null;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[0];

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("GetParentRAIDGroup", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// The returned object is wrapped by JEV_RAIDGroupFactory with true; getAsObject or
				// factory failures are logged and rethrown.
				oReturnCode	= JEV_RAIDGroupFactory.Create(oInValue.getAsObject(), true);

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method GetParentRAIDGroup" + "obtaining return result", "GetParentRAIDGroup");
				throw e;

			}

		}
		return oReturnCode;
				
	} // GetParentRAIDGroup

	public boolean IsTransitioningA(boolean bCheckDiskState) throws Exception 
	{

		boolean	oReturnCode	= false;		

		// Create and populate the IN parameter(s)
		Param[]	aParams	= new Param[1];
		// The flag is sent unchanged as "bCheckDiskState"; any different behaviour for true and
		// false happens in the remote method.
		aParams[0]	= new Param("bCheckDiskState", bCheckDiskState);

		// Declare the output parameters
		ParamArrayList	aOutParamList	= new ParamArrayList();;

		// Invoke the method
		INaviValue oInValue	= _naviObject.executeMethod("IsTransitioningA", aParams, aOutParamList);

		if (oInValue != null)
		{

			try
			{

				// Same boolean handling as the other invocations, so false also covers the
				// no-value case.
				oReturnCode	= oInValue.getAsBool();

			} catch(Exception e)
			{

				JNfxLog.ERROR("Exception generated in method IsTransitioningA" + "obtaining return result", "IsTransitioningA");
				throw e;

			}

		}
		return oReturnCode;
				
	} // IsTransitioningA

	// ASSOCIATION TRAVERSAL
	public JEV_RAIDGroup[] EV_HasParentRAIDGroup(String propertyList[])
	{

		// Association traversals declare no checked exceptions, unlike every getter and invocation
		// above.
		JEV_RAIDGroup[]	oEV_RAIDGroup	= null;
		// associators is given the association name, the result class name and propertyList.
		// CIMAPI.NaviValuesToNaviObjects turns the returned values into INaviObject instances.
		INaviObject		oNaviObject[]	= CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentRAIDGroup", "EV_RAIDGroup", propertyList));
		// A null or empty associator result returns null rather than a zero-length array, so
		// callers must check for null before iterating.
		if ((oNaviObject != null) && (oNaviObject.length != 0)) {
			oEV_RAIDGroup	= new JEV_RAIDGroup[oNaviObject.length];
			for(int i = 0; i < oNaviObject.length; i++)
			{

				// The propertyList given to associators is also handed to each wrapper, so every
				// returned wrapper is built with the same property list.
				oEV_RAIDGroup[i]	= JEV_RAIDGroupFactory.Create(oNaviObject[i], propertyList);

			}

		}
		return oEV_RAIDGroup;

	} // EV_RAIDGroup EV_HasParentRAIDGroup(String)
	
	public JEV_DiskDevice[] EV_HasDisk(String propertyList[])
	{

		JEV_DiskDevice[]	oEV_DiskDevice	= null;
		// Same traversal pattern as EV_HasParentRAIDGroup, following the "EV_HasDisk" association
		// to "EV_DiskDevice" objects.
		INaviObject			oNaviObject[]	= CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDisk", "EV_DiskDevice", propertyList));
		// As above, no associated disks gives null instead of an empty array.
		if ((oNaviObject != null) && (oNaviObject.length != 0)) {
			oEV_DiskDevice	= new JEV_DiskDevice[oNaviObject.length];
			for(int i = 0; i < oNaviObject.length; i++)
			{

				// Each disk wrapper is built by JEV_DiskDeviceFactory with the same propertyList
				// that limited the associator query.
				oEV_DiskDevice[i]	= JEV_DiskDeviceFactory.Create(oNaviObject[i], propertyList);

			}

		}
		return oEV_DiskDevice;

	} // EV_DiskDevice EV_HasDisk(String)
	
} // JEV_InternalLUNAuto
