/*
 * Exposes a snap session performance object's SessionName and SPSuffix properties, plus an update
 * method that sends another performance wrapper's instance name to the remote side. Getters read
 * through the inherited _naviObject, log any conversion failure and rethrow it. The update returns
 * the remote boolean, or false when nothing comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_SnapSessionPerformanceAuto extends JEV_Object
{
  	//********************************************
    //	JEV_SnapSessionPerformanceAuto
    //********************************************	
	public JEV_SnapSessionPerformanceAuto( INaviObject naviObject )
	{
		super( naviObject );
	}
	
  	//********************************************
    //	JEV_SnapSessionPerformanceAuto
    //********************************************	
	public JEV_SnapSessionPerformanceAuto( INaviObject naviObject , boolean preloadProperties )
	{
		super( naviObject , preloadProperties );
	}
	
  	//********************************************
    //	JEV_SnapSessionPerformanceAuto
    //********************************************		
	public JEV_SnapSessionPerformanceAuto( INaviObject naviObject , String[] selectedProperties )
	{
		super( naviObject , selectedProperties );
	}
	
  	//********************************************
    //	JEV_SnapSessionPerformanceAuto
    //********************************************	
 	public JEV_SnapSessionPerformanceAuto( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{
		// All four constructors only forward to JEV_Object.
		super( naviObject , preloadProperties , selectedProperties );
	}
	
  	//********************************************
    //	SessionName
    //********************************************		
	public String SessionName() throws Exception
	{
		String defaultValue = "unavailable";
		// testProperty is called before the try, so its exceptions are not logged here.
		testProperty("SessionName");
		try 
		{
			return _naviObject.getPropertyByName("SessionName").getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapSessionPerformance" , "EV_SnapSessionPerformance");	
			throw e;
		}
	}
	
  	//********************************************
    //	SPSuffix
    //********************************************		
	public long SPSuffix() throws Exception
	{
		long defaultValue = 0;
		testProperty("SPSuffix");
		try 
		{
			// SPSuffix is read as an unsigned value and returned as a long without further checks.
			return _naviObject.getPropertyByName("SPSuffix").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property SPSuffix in class EV_SnapSessionPerformance" , "EV_SnapSessionPerformance");	
			throw e;
		}
	}
	
  	//********************************************
    //	UpdateSnapSessionPerformance
    //********************************************		
	public boolean UpdateSnapSessionPerformance( com.emc.navisphere.gui.wrappers.JEV_SnapSessionPerformance updateSource ) throws Exception
	{
		boolean result = false;
		// A null updateSource throws a NullPointerException before any remote call; only its
		// instance name is sent.
		Param param0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {param0 };
		ParamArrayList returnArgs = new ParamArrayList();
		INaviValue remoteResult = _naviObject.executeMethod("UpdateSnapSessionPerformance", naviActualParameters, returnArgs);
		// A null remote result leaves the result false, and an exception from executeMethod itself
		// propagates unlogged.
		if( remoteResult != null )
		{
			try 
			{
				result = remoteResult.getAsBool();
			}
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method UpdateSnapSessionPerformanceobtaining return result" , "UpdateSnapSessionPerformance");
				throw e;
			}
		}
		return result;
	}
	
}
