/*
 * Wraps a snapshot source LU region and serves each call from one of two backends, picked once at
 * construction. If the CIMOM reports version 6.24.0 or later, _oldLURegion stays null and every
 * overridden method defers to the inherited property and association lookups. Otherwise a legacy
 * EV_SnapLUNRegion wrapper is built for the same object, and the calls map onto its properties or
 * onto CIM methods on its object. The factory in this package builds this class for either class
 * name, so both object kinds pass through the same checks.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

/**
 * This class is a wrapper for CIM class NaviSnap_SourceLURegion. On CIMOMs older
 * than 6.24.0 the calls are served by the older EV_SnapLUNRegion wrapper.
 */

public class JNaviSnap_SourceLURegion extends JNaviSnap_SourceLURegionAuto
{
    protected JNfxVersionManager _versionManager;
    /**
     * Null on the current path and non-null on the legacy path; the overridden methods below test
     * it to choose their backend.
     */
    protected JEV_SnapLUNRegion _oldLURegion;

    public JNaviSnap_SourceLURegion( INaviObject naviObject )
    {
        super( naviObject );

        _versionManager = JNfxVersionManager.getInstance();
        _oldLURegion = null;
        // The version is checked only here, so a wrapper keeps the path chosen at construction
        // even if later calls would report a different CIMOM version.
        if( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) ) {
            _oldLURegion = JEV_SnapLUNRegionFactory.Create( naviObject );
        }
    }
    public JNaviSnap_SourceLURegion( INaviObject naviObject, boolean reselect )
    {
        super( naviObject, reselect );

        _versionManager = JNfxVersionManager.getInstance();
        _oldLURegion = null;
        if( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) ) {
            _oldLURegion = JEV_SnapLUNRegionFactory.Create( naviObject, reselect );
        }
    }
    public JNaviSnap_SourceLURegion( INaviObject naviObject, String[] propertyNames )
    {
        super( naviObject, propertyNames );

        _versionManager = JNfxVersionManager.getInstance();
        _oldLURegion = null;
        if( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) ) {
            _oldLURegion = JEV_SnapLUNRegionFactory.Create( naviObject, propertyNames );
        }
        
    }
    public JNaviSnap_SourceLURegion( INaviObject naviObject, boolean reselect, String[] propertyNames )
    {
        super( naviObject, reselect, propertyNames );

        _versionManager = JNfxVersionManager.getInstance();
        _oldLURegion = null;
        if( !_versionManager.IsCimomAtLeastVersion( naviObject, "6.24.0" ) ) {
            _oldLURegion = JEV_SnapLUNRegionFactory.Create( naviObject, propertyNames );
        }
    }

    /**
     * On the legacy path, property failures come from the legacy wrapper, which may log and throw
     * differently from the inherited accessor.
     */
    public String SessionName() throws Exception
    {
        if( _oldLURegion == null ) {
            return( super.SessionName() );
        }

        return( _oldLURegion.SessionName() );
    }
    /**
     * The legacy object has no SnapShotWWN, so its SLUWWN property is returned in its place.
     */
    public String SnapShotWWN() throws Exception
    {
        if( _oldLURegion == null ) {
            return( super.SnapShotWWN() );
        }

        return( _oldLURegion.SLUWWN() );
    }
    /**
     * The legacy counterpart of SourceLUWWN is its TLUWWN property.
     */
    public String SourceLUWWN() throws Exception
    {
        if( _oldLURegion == null ) {
            return( super.SourceLUWWN() );
        }

        return( _oldLURegion.TLUWWN() );
    }

    public long StartBlock() throws Exception
    {
        if( _oldLURegion == null ) {
            return( super.StartBlock() );
        }

        return( _oldLURegion.StartBlock() );
    }

    public long EndBlock() throws Exception
    {
        if( _oldLURegion == null ) {
            return( super.EndBlock() );
        }

        return( _oldLURegion.EndBlock() );
    }
     
    /**
     * On the legacy path propertyList is ignored and the snapshot comes from the parameterless
     * GetSLU method, so the result has at most one element. It is null when the method returns
     * null or wrapping fails.
     */
    public JNaviSnap_SnapShot[] NaviSnap_SourceLURegionHasSnapShot( String propertyList[] )
    {
        if( _oldLURegion == null ) {
            return( super.NaviSnap_SourceLURegionHasSnapShot( propertyList ) );
        }

        JNaviSnap_SnapShot targetSnapShots[] = null;
        INaviActualParameter param[] = {};
        ParamArrayList out= new ParamArrayList();
        INaviValue result = _oldLURegion.getNaviObject().executeMethod("GetSLU", param, out);

        if(result!=null)
        {
            try
            {
                // The true asks the factory to fetch every property of the returned snapshot, as
                // no property list is passed on.
                JNaviSnap_SnapShot snapShot = JNaviSnap_SnapShotFactory.Create(result.getAsObject(), true);
                targetSnapShots= new JNaviSnap_SnapShot[1];
                targetSnapShots [0]=snapShot;
            }
            catch(Exception e)
            {
                // leave the result null when the snapshot cannot be wrapped
            }
        }

        return targetSnapShots;
    }
     
    /**
     * Like the snapshot lookup, this calls GetParentSession on the legacy object and yields either
     * one session or null, never an empty array.
     */
    public JNaviSnap_Session[] NaviSnap_SessionHasSourceLURegion( String propertyList[] )
    {
        if( _oldLURegion == null ) {
            return( super.NaviSnap_SessionHasSourceLURegion( propertyList ) );
        }

        JNaviSnap_Session sessions[] = null;
        INaviActualParameter param[] = {};
        ParamArrayList out = new ParamArrayList();
        INaviValue result = _oldLURegion.getNaviObject().executeMethod("GetParentSession", param, out);

        if(result!=null)
        {
            try
            {
                JNaviSnap_Session session = JNaviSnap_SessionFactory.Create(result.getAsObject(), true);
                sessions = new JNaviSnap_Session[1];
                sessions[0] = session;
            }
            catch(Exception e)
            {
                // leave the result null when the session cannot be wrapped
            }
        }

        return sessions;
    }

    /**
     * Any exception from GetTLU is swallowed and returns null, unlike the property accessors
     * above, which throw to the caller.
     */
    public JEV_LU[] NaviSnap_SourceLURegionHasSourceLU( String propertyList[] )
    {
        if( _oldLURegion == null ) {
            return( super.NaviSnap_SourceLURegionHasSourceLU( propertyList ) );
        }

        JEV_LU targetLUs[] = null;

        try {
            JEV_LU targetLU = _oldLURegion.GetTLU();

            targetLUs = new JEV_LU[1];
            targetLUs[0] = targetLU;
        }
        catch(Exception e)
        {
            // leave the result null when the source LU cannot be obtained
        }
        return( targetLUs );
    }
}
