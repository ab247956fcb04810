/*
 * Wraps a NaviSnap_SnapShot object for the GUI so that newer and older CIMOMs can be handled
 * through one API. Each constructor first builds the Auto wrapper, then asks the version manager
 * whether the object's CIMOM is at least 6.24.0, and if it is not, it also builds a legacy JEV_SLU
 * wrapper. Nearly every method then branches on _oldSnapShot. When it is null, the call goes to
 * the inherited Auto methods or through the associated EV_SLU. When it is set, the call goes to
 * the legacy wrapper, and any returned error object is rewrapped by JNavi_ErrorFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSnap_SnapShot extends JNaviSnap_SnapShotAuto
{
	/**
	 * Within this class only the constructors consult it, so the choice between the two paths is
	 * fixed for the object's lifetime.
	 */
	protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	// Legacy EV_SLU wrapper, used when the CIMOM is older than 6.24.0
	protected JEV_SLU _oldSnapShot = null;

	/**
	 * super runs first, so the Auto wrapper exists on both paths. The legacy wrapper is created
	 * with the same arguments this constructor received.
	 */
	public JNaviSnap_SnapShot( INaviObject naviObject )
	{
		super( naviObject );
		if ( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) )
			_oldSnapShot = JEV_SLUFactory.Create( naviObject );
	}

	public JNaviSnap_SnapShot( INaviObject naviObject, boolean _refreshOnFault )
	{
		super( naviObject, _refreshOnFault );
		if ( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) )
			_oldSnapShot = JEV_SLUFactory.Create( naviObject, _refreshOnFault );
	}

	public JNaviSnap_SnapShot( INaviObject naviObject, String[] properties )
	{
		super( naviObject, properties );
		if ( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) )
			_oldSnapShot = JEV_SLUFactory.Create( naviObject, properties );
	}

	public JNaviSnap_SnapShot( INaviObject naviObject, boolean _refreshOnFault, String[] properties )
	{
		super( naviObject, _refreshOnFault, properties );
		if ( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) )
			_oldSnapShot = JEV_SLUFactory.Create( naviObject, _refreshOnFault, properties );
	}

	/**
	 * On the newer path this maps to the inherited Activate. On the legacy path, the navi object
	 * of the returned error is rewrapped with true as the factory's second argument.
	 */
	public JNavi_Error ActivateSession( String sessionName ) throws Exception
	{
		if ( _oldSnapShot == null )
			return Activate( sessionName );
		return JNavi_ErrorFactory.Create( _oldSnapShot.ActivateSession( sessionName ).getNaviObject(), true );
	}

	public JNavi_Error DeactivateSession() throws Exception
	{
		if ( _oldSnapShot == null )
			return Deactivate();
		return JNavi_ErrorFactory.Create( _oldSnapShot.DeactivateSession().getNaviObject(), true );
	}

	public JNavi_Error StartSession( String name, long percentReserved, long transferRate, boolean isAutoOn )
	        throws Exception
	{
		// Callers get null on the newer path. The legacy call always passes false as its fourth
		// argument.
		if ( _oldSnapShot == null )
			return null;
		return JNavi_ErrorFactory.Create( _oldSnapShot.StartSession( name, percentReserved, transferRate, false, isAutoOn ).getNaviObject(), true );
	}

	public JNavi_Error Destroy( boolean destroyLU ) throws Exception
	{
		if ( _oldSnapShot == null )
			return super.Destroy( destroyLU );
		return JNavi_ErrorFactory.Create( _oldSnapShot.Destroy( destroyLU ).getNaviObject(), true );
	}

	public String WWN() throws Exception
	{
		if ( _oldSnapShot == null )
			return SnapShotWWN();
		return _oldSnapShot.WWN();
	}

	public String Name() throws Exception
	{
		if ( _oldSnapShot == null )
		{
			// On the newer path the name is read from the associated EV_SLU: the association is
			// fetched asking only for Name, and the first entry is read. A null association result
			// gives an empty string.
			JEV_SLU[] objectsList = NaviSnap_SnapShotHasEV_SLUInfo( new String[] {"Name"} );
			if ( objectsList != null )
				return objectsList[0].Name();
			return "";
		}
		return _oldSnapShot.Name();
	}

	public JEV_SPSubsystem[] HasParentSubsystem( String[] properties )
	{
		JEV_SPSubsystem[] objectsList = null;
		if ( _oldSnapShot == null )
		{
			// The association is fetched with a single empty property name, then the first SLU is
			// asked for its parent subsystem with the caller's properties. The result is null when
			// the association returns null.
			JEV_SLU[] naviSnapShotList = NaviSnap_SnapShotHasEV_SLUInfo( new String[] {""} );
			if ( naviSnapShotList != null )
				objectsList = naviSnapShotList[0].EV_HasParentSubsystem( properties );
		}
		else
			objectsList = _oldSnapShot.EV_HasParentSubsystem( properties );

		return objectsList;
	}

	public JNavi_Error SetName( String name ) throws Exception
	{
		INaviObject naviErrorObject = null;
		JEV_ERROR naviErrorList = null;

		if ( _oldSnapShot == null )
		{
			JEV_SLU[] objectsList = NaviSnap_SnapShotHasEV_SLUInfo( new String[] {"Name"} );
			if ( objectsList != null )
				naviErrorList = objectsList[0].SetName( name );
		}
		else
			naviErrorList = _oldSnapShot.SetName( name );

		// Unlike the session methods above, this wraps the error with the single-argument factory
		// call.
		return JNavi_ErrorFactory.Create( naviErrorList.getNaviObject() );
	}

	public boolean IsActive() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.IsActive();
		return _oldSnapShot.IsActive();
	}

	public boolean IsIncremental() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.IsIncremental();
		return _oldSnapShot.IsIncremental();
	}

	public long NumberOfSessions() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.NumberOfSessions();
		return _oldSnapShot.NumberOfSessions();
	}

	public boolean AreSessionsActive() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.AreSessionsActive();
		return _oldSnapShot.AreSessionsActive();
	}

	public String[] SessionNameList() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.SessionNameList();
		return _oldSnapShot.SessionNameList();
	}

	/**
	 * The legacy names differ: the snapshot number is the SLU's SLUNumber, and in SourceLUWWN the
	 * source LU's WWN is the legacy TLUWWN.
	 */
	public long SnapShotNumber() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.SnapShotNumber();
		return _oldSnapShot.SLUNumber();
	}

	public String SourceLUWWN() throws Exception
	{
		if ( _oldSnapShot == null )
			return super.SourceLUWWN();
		return _oldSnapShot.TLUWWN();
	}

	public JEV_LU[] NaviSnap_SnapShotHasSourceLU( String[] properties )
	{
		JEV_LU[] naviSnap_SnapShotHasSourceLUList = null;
		if ( _oldSnapShot == null )
			return super.NaviSnap_SnapShotHasSourceLU( properties );

		// On the legacy path any exception from EV_HasTLU is swallowed and null is returned, which
		// is why this method declares no exception.
		try
		{
			naviSnap_SnapShotHasSourceLUList = _oldSnapShot.EV_HasTLU( properties );
		}
		catch ( Exception e )
		{
			return naviSnap_SnapShotHasSourceLUList;
		}
		return naviSnap_SnapShotHasSourceLUList;
	}

	public JNaviSnap_SourceLURegion[] NaviSnap_SourceLURegionHasSnapShot( String[] properties )
	{
		if ( _oldSnapShot == null )
			return super.NaviSnap_SourceLURegionHasSnapShot( properties );

		JNfxMessageBox.showMessage(
		        "Unimplemented NaviSnap_SourceLURegionHasSnapShot JNaviSnap_SnapShot", "JNaviSnap_SnapShot" );
		return null;
	}

	public JEV_SLU[] NaviSnap_SnapShotHasEV_SLUInfo( String[] properties )
	{
		if ( _oldSnapShot == null )
			return super.NaviSnap_SnapShotHasEV_SLUInfo( properties );

		JNfxMessageBox.showMessage(
		        "Unimplemented NaviSnap_SnapShotHasEV_SLUInfo JNaviSnap_SnapShot", "JNaviSnap_SnapShot" );
		return null;
	}
	
	public JNaviSnap_Session[] SnapShotHasSession( String[] properties ) 
	{
        JNaviSnap_Session[] objects = null;
        if ( _oldSnapShot == null )
        {
            try
            {
                // On the newer path, session names come from SessionNameList, each name is looked
                // up on the first SnapView feature owning this snapshot, and the found session is
                // refreshed with the caller's properties. For example, names {"a","b"} give a
                // two-element array in that order.
                String[] names = SessionNameList();
                if ( names != null )
                {
                    JNaviSnap_SnapViewFeature[] features =
                        NaviSnap_FeatureHasSnapShot( new String[] {""} );
                    // The array is assigned before the loop. If a lookup throws, the exception is
                    // logged and null is returned.
                    objects = new JNaviSnap_Session[names.length];
                    for ( int i = 0; i < names.length; i++ )
                    {
                        objects[i] = features[0].GetSessionByName( names[i] );
                        objects[i].refreshProperties( properties );
                    }
                }
            }
            catch ( Exception e )
            {
                JNfxLog.ERROR( "Exception generated in method SnapShotHasSession", "SnapShotHasSession" );
                objects = null;
            }
        }
        else
        {
            // On the legacy path the properties go to EV_HasSession, and each JEV_SnapSession is
            // rewrapped from its navi object with no property list. A null association result
            // leaves the return value null.
            JEV_SnapSession[] sessions = _oldSnapShot.EV_HasSession( properties );
            if ( sessions != null )
            {
                objects = new JNaviSnap_Session[sessions.length];
                for ( int i = 0; i < sessions.length; i++ )
                {
                    objects[i] = JNaviSnap_SessionFactory.Create( sessions[i].getNaviObject() );
                }
            }
        }
        return objects;
    }


	public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSnapShot( String[] properties )
	{
		// The else belongs to the inner if. On the newer path, an object whose class is an EV_SLU
		// is wrapped as an SLU, its first snapshot-info entry is taken, and that entry is asked
		// for the features; any other object is answered by the Auto implementation.
		if ( _oldSnapShot == null )
			if ( _naviObject.classIsA( "EV_SLU" ) )
				return JEV_SLUFactory.Create( _naviObject ).NaviSnap_SnapShotHasEV_SLUInfo( null )[0].NaviSnap_FeatureHasSnapShot( properties );
			else
				return super.NaviSnap_FeatureHasSnapShot( properties );

		INaviValue[] featuresTemp = null;
		JNaviSnap_SnapViewFeature[] naviSnap_SnapViewFeatureList = null;
		try
		{
			INaviActualParameter[] enhancedProperties = new INaviActualParameter[0];
			ParamArrayList paramList = new ParamArrayList();

			// On the legacy path, the EV_HasParentFeature association is followed from the legacy
			// object to EV_SnapCopyFeature instances, and each one is wrapped with the refresh
			// flag set to true.
			featuresTemp = _oldSnapShot.getNaviObject().associators( "EV_HasParentFeature",
					"EV_SnapCopyFeature", properties );
			if ( featuresTemp != null )
			{
				try
				{
					int sz = featuresTemp.length;
					naviSnap_SnapViewFeatureList = new JNaviSnap_SnapViewFeature[sz];
					for ( int i = 0; i < sz; i++ )
						naviSnap_SnapViewFeatureList[i] = JNaviSnap_SnapViewFeatureFactory.Create( featuresTemp[i].getAsObject(), true );
				}
				catch ( Exception e )
				{
					// The rethrow is caught by the outer handler. The method then returns
					// null and never throws.
					JNfxLog.ERROR( "Exception generated in method GetSLUList" + "obtaining return result", "GetSLUList" );
					throw e;
				}
			}
		}
		catch ( Exception e )
		{
			// Any failure in the legacy lookup or wrapping ends here with null, the same result as
			// an association that returned null.
			JNfxLog.ERROR( "Exception generated in method NaviSnap_FeatureHasSnapShot", "NaviSnap_FeatureHasSnapShot" );
			naviSnap_SnapViewFeatureList = null;
		}

		return naviSnap_SnapViewFeatureList;
	}
}
