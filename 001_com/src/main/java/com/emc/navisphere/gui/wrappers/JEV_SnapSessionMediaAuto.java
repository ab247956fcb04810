/*
 * Gives typed access to one snap session media object. Getters read a named property from the
 * inherited _naviObject and convert it to a string, long or boolean. UpdateSnapSessionMedia runs a
 * remote method whose only argument is another media wrapper's instance name. Each getter logs and
 * rethrows any failure, and the update returns false when the remote call yields no value.
 * JEV_SnapSessionMedia adds only constructors on top.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_SnapSessionMediaAuto extends JEV_Object
{
  	//********************************************
    //	JEV_SnapSessionMediaAuto
    //********************************************	
	public JEV_SnapSessionMediaAuto( INaviObject naviObject )
	{
		// Constructors only forward to JEV_Object, which decides how preloading and property
		// selection behave.
		super( naviObject );
	}
	
  	//********************************************
    //	JEV_SnapSessionMediaAuto
    //********************************************	
	public JEV_SnapSessionMediaAuto( INaviObject naviObject , boolean preloadProperties )
	{
		super( naviObject , preloadProperties );
	}
	
  	//********************************************
    //	JEV_SnapSessionMediaAuto
    //********************************************		
	public JEV_SnapSessionMediaAuto( INaviObject naviObject , String[] selectedProperties )
	{
		super( naviObject , selectedProperties );
	}
	
  	//********************************************
    //	JEV_SnapSessionMediaAuto
    //********************************************	
 	public JEV_SnapSessionMediaAuto( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{
		super( naviObject , preloadProperties , selectedProperties );
	}
	
  	//********************************************
    //	SessionName
    //********************************************		
	public String SessionName() throws Exception
	{
		String defaultValue = "unavailable";
		// testProperty runs outside the try, so its failures are not logged by this getter.
		testProperty("SessionName");
		try 
		{
			return _naviObject.getPropertyByName("SessionName").getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapSessionMedia" , "EV_SnapSessionMedia");	
			// Rethrowing keeps the original exception for the caller; no default value is ever
			// returned.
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
			// OwnerSP and CreationTime are both read as unsigned values and returned as long.
			// CreationTime is passed back as that raw number, with no conversion to a date.
			return _naviObject.getPropertyByName("OwnerSP").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class EV_SnapSessionMedia" , "EV_SnapSessionMedia");	
			throw e;
		}
	}
	
  	//********************************************
    //	CreationTime
    //********************************************		
	public long CreationTime() throws Exception
	{
		long defaultValue = 0;
		testProperty("CreationTime");
		try 
		{
			return _naviObject.getPropertyByName("CreationTime").getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property CreationTime in class EV_SnapSessionMedia" , "EV_SnapSessionMedia");	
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
			return _naviObject.getPropertyByName("IsRollBackSafe").getValue().getAsBool();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property IsRollBackSafe in class EV_SnapSessionMedia" , "EV_SnapSessionMedia");	
			throw e;
		}
	}
	
  	//********************************************
    //	IsProtected
    //********************************************		
	public boolean IsProtected() throws Exception
	{
		int defaultValue = 0;
		testProperty("IsProtected");
		try 
		{
			// IsProtected, like IsRollBackSafe, uses getAsBool and follows the same log and
			// rethrow rule.
			return _naviObject.getPropertyByName("IsProtected").getValue().getAsBool();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR("Exception detected obtaining property IsProtected in class EV_SnapSessionMedia" , "EV_SnapSessionMedia");	
			throw e;
		}
	}
	
  	//********************************************
    //	UpdateSnapSessionMedia
    //********************************************		
	public boolean UpdateSnapSessionMedia( com.emc.navisphere.gui.wrappers.JEV_SnapSessionMedia updateSource ) throws Exception
	{
		boolean result = false;
		// A null updateSource fails with a NullPointerException here, before the remote method is
		// called; only its instance name is sent.
		Param param0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] naviActualParameters = new INaviActualParameter[] {param0 };
		ParamArrayList returnArgs = new ParamArrayList();
		INaviValue remoteResult = _naviObject.executeMethod("UpdateSnapSessionMedia", naviActualParameters, returnArgs);
		// If the remote call returns null, the method reports false, so false cannot tell a null
		// result apart from a false one.
		if( remoteResult != null )
		{
			try 
			{
				result = remoteResult.getAsBool();
			}
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method UpdateSnapSessionMediaobtaining return result" , "UpdateSnapSessionMedia");
				// Only the conversion sits inside the try; errors from executeMethod propagate
				// without being logged here.
				throw e;
			}
		}
		return result;
	}
	
}
