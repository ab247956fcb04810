/*
 * Wraps one device object reached through an INaviObject, turning typed Java calls into property
 * reads and named remote method calls on it. Each Change method packs one new size plus the
 * caller's current values of the other sizes into named Param objects and runs executeMethod. It
 * then reads the boolean reply and copies any returned output parameters back into element 0 of
 * the caller's long arrays. The two resume methods turn a method reply or an association result
 * into JEV_Resume wrappers through JEV_ResumeFactory. Every call goes through the _naviObject
 * field inherited from the superclass; this class declares no fields of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_K2SPDeviceAuto extends JEV_SPDPEDevice {


/**
 * Each constructor only forwards its arguments to the matching superclass constructor, so what
 * isVerified and navPropList control is settled there and not in this class.
 */
public  JEV_K2SPDeviceAuto( INaviObject naviObject) {
	super(naviObject);
}

public  JEV_K2SPDeviceAuto(
		INaviObject naviObject,
		boolean isVerified) {
	super(naviObject, isVerified);
}

public  JEV_K2SPDeviceAuto(
		INaviObject naviObject,
		String[] navPropList) {
	super(naviObject, navPropList);
}

public  JEV_K2SPDeviceAuto(
		INaviObject naviObject, 
		boolean isVerified,
		String[] navPropList) {
	super(naviObject, isVerified, navPropList);
}

/**
 * This routine accesses the Property "AreResumesFaulted".
 * @return AreResumesFaulted
 * @exception Exception
 */
public boolean
AreResumesFaulted() throws Exception {
	// testProperty runs before the read and sits outside the try block, so any exception it throws
	// reaches the caller without the log entry below.
	this.testProperty("AreResumesFaulted");

	try 
	{
		// Looks the property up by name on the wrapped object and converts it with getAsBool; a
		// failure in the lookup, including a null property, or in the conversion lands in the
		// catch below.
		INaviValue value = _naviObject.getPropertyByName("AreResumesFaulted").getValue();
		return value.getAsBool();
	}
	catch (Exception naviApiExc)
	{
		// The failure is logged and then rethrown unchanged, so the caller still sees the original
		// exception and no default value is ever returned.
		JNfxLog.ERROR("Exception detected obtaining property AreResumesFaulted in class EV_K2SPDevice", "EV_K2SPDevice");
		throw naviApiExc;
	}
}

/**
 * This routine accesses the Method ChangeReadCacheValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeReadCacheValue(	long  NewReadCacheSize,
	long[] WriteCacheSize,
	long[] R3Size,
	long[] ExtendedSize
	) throws Exception {
	
	// Stays false when the remote call returns no value, so a false result can mean either a false
	// reply or no reply at all.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewReadCacheSize", NewReadCacheSize);
	// Only element 0 of each array argument is read here and written later, so every array must be
	// non-null with at least one element, or this line throws before any remote call is made.
	Param navIparam_2 = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param navIparam_3 = new Param("R3Size", R3Size[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	
	// Packs the four named inputs in a fixed order: the new read size followed by the caller's
	// current write, R3 and extended values.
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// The code below reads paramList after this call, relying on executeMethod to add the output
	// parameters to it; the boolean reply and the outputs are handled separately.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeReadCacheValue", methodIParams, paramList);
	
	// A null reply skips the conversion and leaves result false, but the output parameters are
	// still copied back below.
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeReadCacheValue obtaining return result", "ChangeReadCacheValue");
			throw naviApiExc;
		}
	}
	
	// The reply is converted before any output is copied, so if getAsBool throws, none of the
	// caller's arrays have been changed yet.
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	// Each returned parameter is checked against every output name; an entry with an unknown name
	// is ignored, and if a name appears twice the later entry wins because it is written last.
	for (int i = 0; i < methodOParams.length; ++i)
	{
		// Null entries in the list are skipped instead of stopping the loop.
		if (null != methodOParams[i])
		{
			// compareTo returning 0 means an exact, case-sensitive match, so an entry named
			// writecachesize would not update this slot.
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					// An array value is reduced to its first element: a reply of [1024, 2048]
					// stores 1024 in WriteCacheSize[0], and a scalar 1024 stores the same. An
					// empty array reply throws on index 0 and is handled by the catch.
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					// The slot is zeroed before the exception is rethrown, while outputs copied
					// earlier in the loop keep their new values, so a caller that catches the
					// exception sees a partly updated set.
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			// The checks are separate ifs rather than else-ifs, but since the three names differ,
			// at most one branch matches any one entry.
			if (0 == methodOParams[i].getName().compareTo("R3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						R3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						R3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue", "ChangeReadCacheValue");
					R3Size[0] = 0;
					throw naviApiExc;
				}
			}
			// ExtendedSize follows the same rules: exact name match, first element of an array
			// reply, zeroed and rethrown on failure.
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Slots with no matching output entry keep the value the caller passed in; for example R3Size
	// stays {64} if only WriteCacheSize came back.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeK10ReadCacheValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeK10ReadCacheValue(	long  NewReadCacheSize,
	long[] WriteCacheSize,
	long[] R3Size,
	long[] ExtendedSize,
	long[] Hi5CacheSize
	) throws Exception {
	
	// Same flow as ChangeReadCacheValue, with Hi5CacheSize as a fifth in/out value.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewReadCacheSize", NewReadCacheSize);
	// All five arrays, including Hi5CacheSize, must have at least one element, since element 0 of
	// each is read here before the remote call.
	Param navIparam_2 = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param navIparam_3 = new Param("R3Size", R3Size[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	Param navIparam_5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4,navIparam_5};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeK10ReadCacheValue; the loop below recognises the four
	// output names WriteCacheSize, R3Size, ExtendedSize and Hi5CacheSize.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeK10ReadCacheValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeK10ReadCacheValue obtaining return result", "ChangeK10ReadCacheValue");
			throw naviApiExc;
		}
	}
	
	// If getAsBool threw above, this point is never reached and the caller's arrays keep their
	// input values.
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("R3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						R3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						R3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					R3Size[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
			// Hi5CacheSize follows the same rules as the other outputs: first element of an array
			// reply, zeroed and rethrown on a conversion failure.
			if (0 == methodOParams[i].getName().compareTo("Hi5CacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					Hi5CacheSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even when output values were copied back into the arrays.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeWriteCacheValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeWriteCacheValue(	long  NewWriteCacheSize,
	long[] ReadCacheSize,
	long[] R3Size,
	long[] ExtendedSize
	) throws Exception {
	
	// Mirrors ChangeReadCacheValue with the roles swapped: the new value is the write size and
	// ReadCacheSize takes the place of WriteCacheSize among the in/out arrays.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewWriteCacheSize", NewWriteCacheSize);
	// Sends the caller's current read, R3 and extended values alongside the new write size, each
	// taken from element 0.
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("R3Size", R3Size[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeWriteCacheValue with the four named inputs.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeWriteCacheValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeWriteCacheValue obtaining return result", "ChangeWriteCacheValue");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			// ReadCacheSize is matched here instead of WriteCacheSize; a returned WriteCacheSize
			// entry has no branch in this loop and is ignored.
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("R3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						R3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						R3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					R3Size[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns the converted reply, or false when the remote call gave no value.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeK10WriteCacheValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeK10WriteCacheValue(	long  NewWriteCacheSize,
	long[] ReadCacheSize,
	long[] R3Size,
	long[] ExtendedSize,
	long[] Hi5CacheSize
	) throws Exception {
	
	// Same flow as ChangeWriteCacheValue plus Hi5CacheSize as a fifth in/out value.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewWriteCacheSize", NewWriteCacheSize);
	// Five inputs go out: the new write size, then the current read, R3, extended and Hi5 values,
	// each from element 0 of its array.
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("R3Size", R3Size[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	Param navIparam_5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4,navIparam_5};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeK10WriteCacheValue; its outputs are matched by name in
	// the loop below.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeK10WriteCacheValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeK10WriteCacheValue obtaining return result", "ChangeK10WriteCacheValue");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("R3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						R3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						R3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					R3Size[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
			// Hi5CacheSize is copied back like the other outputs, using the first element when the
			// reply value is an array.
			if (0 == methodOParams[i].getName().compareTo("Hi5CacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					Hi5CacheSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even if outputs were copied.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeRAID3Value.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeRAID3Value(	long  NewRAID3Size,
	long[] ReadCacheSize,
	long[] WriteCacheSize,
	long[] ExtendedSize
	) throws Exception {
	
	// Here the new value is the RAID3 size, and the in/out arrays are the read, write and extended
	// sizes.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewRAID3Size", NewRAID3Size);
	// Element 0 of each array is read here, so each must be non-null with at least one element.
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeRAID3Value; the loop below copies back ReadCacheSize,
	// WriteCacheSize and ExtendedSize.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeRAID3Value", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeRAID3Value obtaining return result", "ChangeRAID3Value");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			// No R3Size or RAID3Size output is read in this method; such an entry would be
			// ignored.
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeRAID3Value", "ChangeRAID3Value");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even if outputs were copied.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeExtendedMemoryValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeExtendedMemoryValue(	long  NewExtendedSize,
	long[] ReadCacheSize,
	long[] WriteCacheSize,
	long[] RAID3Size
	) throws Exception {
	
	// Here the new value is the extended size, and the in/out arrays are the read, write and RAID3
	// sizes.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewExtendedSize", NewExtendedSize);
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("WriteCacheSize", WriteCacheSize[0]);
	// The third value is sent under the name RAID3Size, whereas the read and write cache methods
	// use R3Size.
	Param navIparam_4 = new Param("RAID3Size", RAID3Size[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeExtendedMemoryValue with the four named inputs.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeExtendedMemoryValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeExtendedMemoryValue obtaining return result", "ChangeExtendedMemoryValue");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			// Only an output entry named exactly RAID3Size updates RAID3Size[0]; an entry named
			// R3Size has no branch here and is ignored.
			if (0 == methodOParams[i].getName().compareTo("RAID3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						RAID3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						RAID3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					RAID3Size[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even if outputs were copied.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeK10ExtendedMemoryValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeK10ExtendedMemoryValue(	long  NewExtendedSize,
	long[] ReadCacheSize,
	long[] WriteCacheSize,
	long[] RAID3Size,
	long[] Hi5CacheSize
	) throws Exception {
	
	// Same flow as ChangeExtendedMemoryValue plus Hi5CacheSize as a fifth in/out value.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewExtendedSize", NewExtendedSize);
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param navIparam_4 = new Param("RAID3Size", RAID3Size[0]);
	// All five arrays must have at least one element; Hi5CacheSize[0] is sent as the current Hi5
	// value.
	Param navIparam_5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4,navIparam_5};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeK10ExtendedMemoryValue.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeK10ExtendedMemoryValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeK10ExtendedMemoryValue obtaining return result", "ChangeK10ExtendedMemoryValue");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			// Matches RAID3Size, the same name this method sent, rather than R3Size.
			if (0 == methodOParams[i].getName().compareTo("RAID3Size"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						RAID3Size[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						RAID3Size[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					RAID3Size[0] = 0;
					throw naviApiExc;
				}
			}
			// Hi5CacheSize is copied back like the other outputs and zeroed before a rethrow on
			// failure.
			if (0 == methodOParams[i].getName().compareTo("Hi5CacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						Hi5CacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					Hi5CacheSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even if outputs were copied.
	return result;
				 

}

/**
 * This routine accesses the Method ChangeK10Hi5CacheValue.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
@Override
public boolean ChangeK10Hi5CacheValue(	long  NewHi5CacheSize,
	long[] ReadCacheSize,
	long[] WriteCacheSize,
	long[] ExtendedSize
	) throws Exception {
	
	// Here the new value is the Hi5 size, and the in/out arrays are the read, write and extended
	// sizes; no RAID3 value is sent or read.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("NewHi5CacheSize", NewHi5CacheSize);
	// Element 0 of each array is read here, so each must be non-null and non-empty.
	Param navIparam_2 = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param navIparam_3 = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param navIparam_4 = new Param("ExtendedSize", ExtendedSize[0]);
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1,navIparam_2,navIparam_3,navIparam_4};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Runs the remote method named ChangeK10Hi5CacheValue.
	INaviValue newNaviValue = _naviObject.executeMethod("ChangeK10Hi5CacheValue", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method ChangeK10Hi5CacheValue obtaining return result", "ChangeK10Hi5CacheValue");
			throw naviApiExc;
		}
	}
	
	INaviActualParameter[] methodOParams = (INaviActualParameter[])paramList.toArray(
		new INaviActualParameter[paramList.size()]);
	for (int i = 0; i < methodOParams.length; ++i)
	{
		if (null != methodOParams[i])
		{
			// Matches ReadCacheSize exactly; entries with names outside the three handled here are
			// ignored.
			if (0 == methodOParams[i].getName().compareTo("ReadCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ReadCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ReadCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					ReadCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("WriteCacheSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						WriteCacheSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						WriteCacheSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					WriteCacheSize[0] = 0;
					throw naviApiExc;
				}
			}
			if (0 == methodOParams[i].getName().compareTo("ExtendedSize"))
			{
				try 
				{
					if (methodOParams[i].getValue().getType().isArray())
						ExtendedSize[0] = methodOParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						ExtendedSize[0] = methodOParams[i].getValue().getAsUInt();				
				} 
				catch (Exception naviApiExc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					ExtendedSize[0] = 0;
					throw naviApiExc;
				}
			}
		}
	}
	
	// Returns false for a null reply even if outputs were copied.
	return result;
				 

}

/**
 * This routine accesses the Method UpdateK2SPDevice.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
public boolean UpdateK2SPDevice( JEV_K2SPDevice RightHandSide
) throws Exception {
	// The only input is the instance name of RightHandSide's navi object, not the object itself; a
	// null RightHandSide throws a NullPointerException before the remote call is made.
	boolean result = false;

	// Assign Method Parameters to Parameter Objects 
	Param navIparam_1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
	
	INaviActualParameter[] methodIParams = new INaviActualParameter[] {navIparam_1};

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// Unlike the Change methods, nothing is read from paramList after this call, so only the
	// boolean reply reaches the caller.
	INaviValue newNaviValue = _naviObject.executeMethod("UpdateK2SPDevice", methodIParams, paramList);
	
	// A null reply is mapped to false, the same value result already holds.
	if (null == newNaviValue) {
		result = false;
	} else {
		try 
		{
			result = newNaviValue.getAsBool();
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method UpdateK2SPDevice obtaining return result", "UpdateK2SPDevice");
			throw naviApiExc;
		}
	}

	return result;
}

/**
 * This routine accesses the Method GetResumeList.
 * This method invokes the actual Method through the navi object.
 * @return result
 * @exception Exception
 */
public JEV_Resume[] GetResumeList( ) throws Exception {
	// Stays null when the remote call returns no value, which callers must tell apart from the
	// empty array returned for an empty reply.
	JEV_Resume[] result = null;

	// The remote method takes no inputs, so an empty array rather than null is passed.
	INaviActualParameter[] methodIParams = new INaviActualParameter[0];

	// Initialize method Output params list.
	ParamArrayList paramList = new ParamArrayList();
	
	// paramList is created to satisfy executeMethod but is not read afterward.
	INaviValue newNaviValue = _naviObject.executeMethod("GetResumeList", methodIParams, paramList);
	
	if (null == newNaviValue) {
		;
	} else {
		try 
		{
			// The reply must be an array value; a scalar reply makes getAsArray throw, which is
			// logged and rethrown below.
			INaviValue[] navIObjectArray = newNaviValue.getAsArray();

			int iResumes = navIObjectArray.length;
			result = new JEV_Resume[iResumes];
			
			for (int j = 0; j < iResumes; ++j)
			{
				// Each element is unwrapped with getAsObject and wrapped by
				// JEV_ResumeFactory.Create with true as the second argument; if any element fails,
				// the partly filled array is dropped and the exception is rethrown after logging.
				result[j] = JEV_ResumeFactory.Create(navIObjectArray[j].getAsObject(), true);
			}
		} 
		catch (Exception naviApiExc)
		{
			JNfxLog.ERROR("Exception generated in method GetResumeList obtaining return result", "GetResumeList");
			throw naviApiExc;
		}
	}
	

	return result;
}

/**
 * This routine accesses the Association EV_HasResumeList.
 * It retrieves the associated EV_Resume objects through the navi object.
 * @return result
 */
public JEV_Resume[] EV_HasResumeList( String[] propertyList ) {
	// Returns null both when the association yields nothing and when it yields an empty array, so
	// unlike GetResumeList it never returns an empty array.
	JEV_Resume[] result = null;

	// Convert the associator values into navi objects
	INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
		_naviObject.associators("EV_HasResumeList", "EV_Resume", propertyList));
	
	// No exception is caught in this method and it declares none, so any unchecked failure from
	// associators or the factory reaches the caller without a log entry.
	if (null != naviObjects && naviObjects.length != 0) {
		int iJEV_Resume = naviObjects.length;
		result = new JEV_Resume[iJEV_Resume];
		
		for (int j = 0; j < iJEV_Resume; ++j)
		{
			// The same propertyList given to associators is passed to the factory for each
			// wrapper, in the order the association returned the objects.
			result[j] = JEV_ResumeFactory.Create(naviObjects[j], propertyList);
		}

	}

	// Holds one wrapper per associated object, or null when there were none.
	return result;
}

}
