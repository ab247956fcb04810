/*
 * Wraps one snap LUN region object and offers its properties, remote methods and associations as
 * typed Java calls. Property getters read a named property from the inherited _naviObject and
 * convert it to a string, long or boolean. Method callers pack their arguments into a parameter
 * array, run the named method through executeMethod and convert the value that comes back.
 * Association readers collect linked objects and wrap each one through the matching factory.
 * Getter and method-call failures are logged and then rethrown, so callers still see the original
 * exception.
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
 * Holds all property, method and association access for snap LUN regions; JEV_SnapLUNRegion
 * extends it and adds only constructors.
 */
public class JEV_SnapLUNRegionAuto extends JEV_Object
{
  	//********************************************
    //	JEV_SnapLUNRegionAuto
    //********************************************	
	public JEV_SnapLUNRegionAuto( INaviObject naviObject )
	{
		// Each constructor only forwards its arguments to JEV_Object, which decides how preloading
		// and property selection behave.
		super( naviObject );
	}
	
  	//********************************************
    //	JEV_SnapLUNRegionAuto
    //********************************************	
	public JEV_SnapLUNRegionAuto( INaviObject naviObject , boolean preloadProperties )
	{
		super( naviObject , preloadProperties );
	}
	
  	//********************************************
    //	JEV_SnapLUNRegionAuto
    //********************************************		
	public JEV_SnapLUNRegionAuto( INaviObject naviObject , String[] selectedProperties )
	{
		super( naviObject , selectedProperties );
	}
	
  	//********************************************
    //	JEV_SnapLUNRegionAuto
    //********************************************	
 	public JEV_SnapLUNRegionAuto( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{
		// JEV_SnapLUNRegionFactory reaches this four-argument form for every wrapper it builds,
		// whichever Create overload the caller picked.
		super( naviObject , preloadProperties , selectedProperties );
	}
	
  	//********************************************
    //	SessionName
    //********************************************		
	public String SessionName() throws Exception
	{
		String defaultValue = "unavailable";
		// testProperty runs before the try block, so anything it throws reaches the caller without
		// the error log entry written below.
		testProperty("SessionName");
		try 
		{
			// If any step of this chain throws, the catch below handles it; a null property or
			// value would surface as a NullPointerException.
			return _naviObject.getPropertyByName("SessionName").getValue().getAsString();
		}
		catch( Exception e )
		{
			// The exception is logged and then rethrown unchanged, so the getter either returns
			// the real value or throws; it never falls back to a default.
			JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	SLUWWN
    //********************************************		
	public String SLUWWN() throws Exception
	{
		String defaultValue = "unavailable";
		// Same read, log and rethrow pattern as SessionName, applied to SLUWWN.
		testProperty("SLUWWN");
		try 
		{
			return _naviObject.getPropertyByName("SLUWWN").getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property SLUWWN in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	TLUWWN
    //********************************************		
	public String TLUWWN() throws Exception
	{
		String defaultValue = "unavailable";
		testProperty("TLUWWN");
		try 
		{
			return _naviObject.getPropertyByName("TLUWWN").getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property TLUWWN in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	StartBlock
    //********************************************		
	public long StartBlock() throws Exception
	{
		long defaultValue = 0;
		testProperty("StartBlock");
		try 
		{
			// The unsigned value is returned as a long. StartBlock and EndBlock are read by
			// separate calls, so nothing here checks that the start is not past the end.
			return _naviObject.getPropertyByName("StartBlock").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property StartBlock in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	EndBlock
    //********************************************		
	public long EndBlock() throws Exception
	{
		long defaultValue = 0;
		testProperty("EndBlock");
		try 
		{
			return _naviObject.getPropertyByName("EndBlock").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property EndBlock in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	OwnerSP
    //********************************************		
	public long OwnerSP() throws Exception
	{
		long defaultValue = 0;
		testProperty("OwnerSP");
		try 
		{
			// OwnerSP is read as an unsigned value in the same way as the block bounds.
			return _naviObject.getPropertyByName("OwnerSP").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	IsRollBackSafe
    //********************************************		
	public boolean IsRollBackSafe() throws Exception
	{
		int defaultValue = 0;
		testProperty("IsRollBackSafe");
		try 
		{
			// Converted with getAsBool; otherwise handled exactly like the other getters.
			return _naviObject.getPropertyByName("IsRollBackSafe").getValue().getAsBool();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property IsRollBackSafe in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	ImageParentString
    //********************************************		
	public String ImageParentString() throws Exception
	{
		String defaultValue = "unavailable";
		testProperty("ImageParentString");
		try 
		{
			return _naviObject.getPropertyByName("ImageParentString").getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property ImageParentString in class EV_SnapLUNRegion" , "EV_SnapLUNRegion");	
			throw e;
		}
	}
	
  	//********************************************
    //	GetParentSession
    //********************************************		
	public JEV_SnapSession GetParentSession() throws Exception
	{
		JEV_SnapSession result = null;
		// The remote method takes no arguments, so an empty parameter array is sent.
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {};
		// returnArgs is passed to collect output arguments; only the direct return value is used
		// here.
		ParamArrayList returnArgs = new ParamArrayList();
		INaviValue remoteResult = _naviObject.executeMethod("GetParentSession", naviActualParameters, returnArgs);
		// A null return value skips the conversion and the method returns null, so callers must
		// check for it.
		if( remoteResult != null )
		{
			try 
			{
				// The two-argument factory call preloads properties with no selection list. It
				// yields null when the returned object's class name is not EV_SnapSession, so a
				// null result can also mean a type mismatch.
				result = (JEV_SnapSession)JEV_SnapSessionFactory.Create( remoteResult.getAsObject() , true );
			}
			catch( Exception e )
			{
				// Only the conversion is guarded; an exception from executeMethod itself
				// propagates without this log entry.
				JNfxLog.ERROR("Exception generated in method GetParentSessionobtaining return result" , "GetParentSession");
				throw e;
			}
		}
		return result;
	}
	
  	//********************************************
    //	GetSLU
    //********************************************		
	public JEV_SLU GetSLU() throws Exception
	{
		JEV_SLU result = null;
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {};
		ParamArrayList returnArgs = new ParamArrayList();
		INaviValue remoteResult = _naviObject.executeMethod("GetSLU", naviActualParameters, returnArgs);
		if( remoteResult != null )
		{
			try 
			{
				// Same pattern as GetParentSession, with the wrapper built by JEV_SLUFactory.
				result = (JEV_SLU)JEV_SLUFactory.Create( remoteResult.getAsObject() , true );
			}
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method GetSLUobtaining return result" , "GetSLU");
				throw e;
			}
		}
		return result;
	}
	
  	//********************************************
    //	GetTLU
    //********************************************		
	public JEV_LU GetTLU() throws Exception
	{
		JEV_LU result = null;
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {};
		ParamArrayList returnArgs = new ParamArrayList();
		INaviValue remoteResult = _naviObject.executeMethod("GetTLU", naviActualParameters, returnArgs);
		if( remoteResult != null )
		{
			try 
			{
				// The target LUN is wrapped as the general JEV_LU type through JEV_LUFactory.
				result = (JEV_LU)JEV_LUFactory.Create( remoteResult.getAsObject() , true );
			}
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method GetTLUobtaining return result" , "GetTLU");
				throw e;
			}
		}
		return result;
	}
	
  	//********************************************
    //	UpdateSnapLUNRegion
    //********************************************		
	public boolean UpdateSnapLUNRegion( com.emc.navisphere.gui.wrappers.JEV_SnapLUNRegion updateSource ) throws Exception
	{
		boolean result = false;
		// The source region is identified to the remote method by its instance name, not sent as
		// an object. A null updateSource throws a NullPointerException here, before any remote
		// call.
		Param param0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {param0 };
		ParamArrayList returnArgs = new ParamArrayList();
		// The method runs on this wrapper's object, with the source's instance name as its only
		// argument.
		INaviValue remoteResult = _naviObject.executeMethod("UpdateSnapLUNRegion", naviActualParameters, returnArgs);
		if( remoteResult != null )
		{
			try 
			{
				// The result is whatever boolean the remote method returned; it stays false when
				// the call returns null.
				result = remoteResult.getAsBool();
			}
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method UpdateSnapLUNRegionobtaining return result" , "UpdateSnapLUNRegion");
				throw e;
			}
		}
		return result;
	}
	
  	//********************************************
    //	EV_HasParentSession
    //********************************************		
	public JEV_SnapSession[] EV_HasParentSession(String[] selectedProperties) 
	{
		// These association readers declare no checked exception and add no logging, so failures
		// from the lookup reach the caller unlogged.
		JEV_SnapSession[] result = null;
		// Asks for objects linked through EV_HasParentSession whose class is EV_SnapSession,
		// passing selectedProperties along, then converts the returned values to objects.
		INaviObject[] remoteResult=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSession", "EV_SnapSession", selectedProperties));
		// Both a null and an empty lookup make the method return null, never an empty array, so
		// callers only need a null check.
		if((remoteResult!=null)&&(remoteResult.length!=0))
		{
			result=new JEV_SnapSession[remoteResult.length];
			for(int i=0;i<result.length;i++)
			{
				// The selectedProperties factory overload always preloads. An element is null if
				// its object's class name is not EV_SnapSession.
				result[i] = (JEV_SnapSession)JEV_SnapSessionFactory.Create( remoteResult[i] , selectedProperties );
			}
			return result;
		}
		return result;
	}
	
  	//********************************************
    //	EV_HasSLU
    //********************************************		
	public JEV_SLU[] EV_HasSLU(String[] selectedProperties) 
	{
		JEV_SLU[] result = null;
		// Same lookup pattern, following EV_HasSLU to EV_SLU objects.
		INaviObject[] remoteResult=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSLU", "EV_SLU", selectedProperties));
		if((remoteResult!=null)&&(remoteResult.length!=0))
		{
			result=new JEV_SLU[remoteResult.length];
			for(int i=0;i<result.length;i++)
			{
				result[i] = (JEV_SLU)JEV_SLUFactory.Create( remoteResult[i] , selectedProperties );
			}
			return result;
		}
		return result;
	}
	
  	//********************************************
    //	EV_HasTLU
    //********************************************		
	public JEV_LU[] EV_HasTLU(String[] selectedProperties) 
	{
		JEV_LU[] result = null;
		// Same lookup pattern, following EV_HasTLU to EV_LU objects.
		INaviObject[] remoteResult=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasTLU", "EV_LU", selectedProperties));
		if((remoteResult!=null)&&(remoteResult.length!=0))
		{
			result=new JEV_LU[remoteResult.length];
			for(int i=0;i<result.length;i++)
			{
				result[i] = (JEV_LU)JEV_LUFactory.Create( remoteResult[i] , selectedProperties );
			}
			return result;
		}
		return result;
	}
	
  	//********************************************
    //	EV_HasParentFeature
    //********************************************		
	public JEV_SnapCopyFeature[] EV_HasParentFeature(String[] selectedProperties) 
	{
		JEV_SnapCopyFeature[] result = null;
		INaviObject[] remoteResult=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature", "EV_SnapCopyFeature", selectedProperties));
		if((remoteResult!=null)&&(remoteResult.length!=0))
		{
			result=new JEV_SnapCopyFeature[remoteResult.length];
			for(int i=0;i<result.length;i++)
			{
				// JEV_SnapCopyFeatureFactory builds each wrapper with preloading on and leaves
				// null for any object whose class name is not EV_SnapCopyFeature.
				result[i] = (JEV_SnapCopyFeature)JEV_SnapCopyFeatureFactory.Create( remoteResult[i] , selectedProperties );
			}
			return result;
		}
		return result;
	}
}
