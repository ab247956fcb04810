/*
 * Exposes the CIM_Synchronized properties of a wrapped navi object as typed getters, built on the
 * JEV_BASE constructors it forwards to unchanged. Each getter follows the same steps: call
 * testProperty with the property name, look the property up by that name on the inherited
 * _naviObject, and convert its value with getAsBool, getAsInt or getAsDateTime. A failure in the
 * lookup or conversion is logged under the tag CIM_Synchronized, and the same exception is
 * rethrown. The getters keep no state of their own beyond _naviObject, so they can be called in
 * any order.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_SynchronizedAuto extends JEV_BASE
{

    /**
     * Each of the four constructors passes its arguments straight to the matching JEV_BASE
     * constructor, where getProperties and associationTypes are acted on.
     */
    public JCIM_SynchronizedAuto( INaviObject naviObject ) {
      
       super( naviObject);
    }

    public JCIM_SynchronizedAuto( INaviObject naviObject, boolean getProperties ) {
     
       super( naviObject, getProperties );
    }

	public JCIM_SynchronizedAuto( 
      INaviObject naviObject, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         associationTypes);
	}
	
	public JCIM_SynchronizedAuto( 
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         getProperties, 
         associationTypes);
	}

	/**
	 * Date-time properties come back as a long from getAsDateTime, and WhenActivated,
	 * WhenDeactivated, WhenEstablished, WhenSuspended and WhenSynchronized below use the same
	 * form.
	 */
	public long WhenSynced()
   throws Exception
   {
		long v = 0;
		// testProperty runs before the try, so anything it throws reaches the caller without the
		// error log written in the catch.
		testProperty("WhenSynced");
		try {
			v = _naviObject.getPropertyByName( "WhenSynced" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenSynced in class CIM_Synchronized",
         "CIM_Synchronized");
			// Because the original exception is rethrown, the initial 0 in v is never handed back
			// for a failed read.
			throw e;
		}
		return v;
	}

	public boolean SyncMaintained()
   throws Exception
   {
		boolean v = false;
		testProperty("SyncMaintained");
		try {
			// A bool property read, so a caller sees false only when the stored value converts to
			// false.
			v = _naviObject.getPropertyByName( "SyncMaintained" ).getValue().getAsBool();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property SyncMaintained in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int CopyState()
   throws Exception
   {
		int v = 0;
		testProperty("CopyState");
		try {
			// The raw integer code is returned as stored, with no mapping or range check here, and
			// the same holds for Mode, ProgressStatus, RequestedCopyState and SyncType.
			v = _naviObject.getPropertyByName( "CopyState" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property CopyState in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int Mode()
   throws Exception
   {
		int v = 0;
		testProperty("Mode");
		try {
			v = _naviObject.getPropertyByName( "Mode" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property Mode in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int PercentSynced()
   throws Exception
   {
		int v = 0;
		testProperty("PercentSynced");
		try {
			// No clamping is applied, so a caller must not assume the value falls within any
			// range.
			v = _naviObject.getPropertyByName( "PercentSynced" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property PercentSynced in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int ProgressStatus()
   throws Exception
   {
		int v = 0;
		testProperty("ProgressStatus");
		try {
			v = _naviObject.getPropertyByName( "ProgressStatus" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property ProgressStatus in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int RequestedCopyState()
   throws Exception
   {
		int v = 0;
		testProperty("RequestedCopyState");
		try {
			v = _naviObject.getPropertyByName( "RequestedCopyState" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property RequestedCopyState in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public int SyncType()
   throws Exception
   {
		int v = 0;
		testProperty("SyncType");
		try {
			v = _naviObject.getPropertyByName( "SyncType" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property SyncType in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public long WhenActivated()
   throws Exception
   {
		long v = 0;
		testProperty("WhenActivated");
		try {
			// Same lookup, log and rethrow steps as WhenSynced, differing only in the property
			// name.
			v = _naviObject.getPropertyByName( "WhenActivated" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenActivated in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public long WhenDeactivated()
   throws Exception
   {
		long v = 0;
		testProperty("WhenDeactivated");
		try {
			v = _naviObject.getPropertyByName( "WhenDeactivated" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenDeactivated in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public long WhenEstablished()
   throws Exception
   {
		long v = 0;
		testProperty("WhenEstablished");
		try {
			v = _naviObject.getPropertyByName( "WhenEstablished" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenEstablished in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public long WhenSuspended()
   throws Exception
   {
		long v = 0;
		testProperty("WhenSuspended");
		try {
			v = _naviObject.getPropertyByName( "WhenSuspended" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenSuspended in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

	public long WhenSynchronized()
   throws Exception
   {
		long v = 0;
		testProperty("WhenSynchronized");
		try {
			// The last of the date-time getters, and the only state it reads is the inherited
			// _naviObject.
			v = _naviObject.getPropertyByName( "WhenSynchronized" ).getValue().getAsDateTime();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WhenSynchronized in class CIM_Synchronized",
         "CIM_Synchronized");
			throw e;
		}
		return v;
	}

}
