/*
 * Wraps a subsystem INaviObject and adds three kinds of helper: feature lookups through the shared
 * SubsystemFeatureCacheManager, hardware-class checks on the SubsystemType and NaviSubsystemType
 * properties, and front-end port detection. Each class check is gated on a CIMOM version or on
 * IsExpandable. It refreshes its property only when the property is absent, and it logs any
 * exception and returns false. Every instance check has a static twin that first builds a wrapper
 * through JEV_SubsystemFactory. Port flags are worked out lazily on the first query and cached in
 * the instance. SetName picks its interface from a flag fixed at construction.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_Subsystem
	extends JEV_SubsystemAuto
	implements Comparable
{
		
    /**
     * Singleton used for the doesCimomSupport checks in construction, naming and port detection;
     * the class checks call JNfxVersionManager.getInstance directly instead.
     */
    private JNfxVersionManager versionManager =
		JNfxVersionManager.getInstance();
	
    /**
     * Fixed once per instance by initNameFlag before any SetName call can run; when true, SetName
     * routes through SetNameA.
     */
    private boolean usesSetNameA = false;
    /**
     * Becomes true only on the recordPortTypes paths that finish; while false, every port query
     * runs recordPortTypes again.
     */
    private boolean frontEndRecorded = false;
    /**
     * Port flags are meaningful once frontEndRecorded is true, although hasFibre can also be set
     * by the Fleet check at the start of recordPortTypes even when recording later fails.
     */
    private boolean hasIscsi = false;
    private boolean hasFibre = false;
    
    /**
     * Singleton cache that every feature getter here queries, either by feature class name or as
     * the full feature list for this subsystem's object.
     */
    private SubsystemFeatureCacheManager featureCacheManager =
        SubsystemFeatureCacheManager.getInstance();

	/**
	 * Each of the four constructors forwards to the base and then calls initNameFlag with the same
	 * object, so the naming choice never depends on which constructor was used.
	 */
	public JEV_Subsystem(INaviObject naviObject)
	{
		super(naviObject);
        initNameFlag(naviObject);
	}

	public JEV_Subsystem(INaviObject naviObject, boolean refreshNow)
	{
		super(naviObject, refreshNow);
        initNameFlag(naviObject);
	}

	public JEV_Subsystem(INaviObject naviObject, String[] properties)
	{
		super(naviObject, properties);
        initNameFlag(naviObject);
	}

	public JEV_Subsystem(INaviObject naviObject, boolean refreshNow, String[] properties)
	{
		super(naviObject, refreshNow, properties);
        initNameFlag(naviObject);
	}

	public JNavi_MirrorFeature GetAnyRMFeature()
	{
		JNavi_MirrorFeature RMfeature = null;
		// Both the sync and PM wrappers are assignable to JNavi_MirrorFeature, so the sync feature
		// wins when present and the PM feature is used only as a fallback; the result is null when
		// neither exists.
		RMfeature = this.GetSyncRMFeature();		// Try for Sync first.
		if(RMfeature == null)
			RMfeature = this.GetPMRMFeature();

		return(RMfeature);

	}

	public JNavi_PMFeature GetPMRMFeature()
	{
		JNavi_PMFeature PMfeature = null;

		// A null lookup result means the subsystem has no PM feature, and the method returns null
		// without calling the factory.
		INaviObject namingServFound = featureCacheManager.getSubsystemFeatureByName(_naviObject,
            "Navi_PMFeature");
		if(namingServFound != null)
			PMfeature = JNavi_PMFeatureFactory.Create(namingServFound, null);
		return(PMfeature);
	}

	public JNaviSC_SCFeature GetSCFeature()
	{
		JNaviSC_SCFeature SCfeature = null;
		INaviObject SCFeatureFound = null;
		INaviObject[] featuresFound;

		featuresFound = featureCacheManager.getSubsystemFeatures(_naviObject);
		// Takes the first feature whose class matches either accepted name, so if both are present
		// the one earlier in the cache's returned order wins.
		for (int x = 0; x < featuresFound.length; x++)
		{
			if(featuresFound[x].getInstanceName().getClassName().
				equals("NaviSC_SCFeature") ||
                featuresFound[x].getInstanceName().getClassName().
                equals("EV_DataMigrationFeature"))
			{
				SCFeatureFound = featuresFound[x];
				break;
			}
		}
		if(SCFeatureFound != null)
			SCfeature = JNaviSC_SCFeatureFactory.Create(SCFeatureFound, null);

		return(SCfeature);
	}

	/**
	 * Gets the synchronous remote mirroring feature for the subsystem.
	 * @return JNavi_SyncFeature The facade object for the remote mirror feature of
	 * the subsystem.
	 */
	public JNavi_SyncFeature GetSyncRMFeature()
	{
		JNavi_SyncFeature syncRM = null;
		INaviObject SyncRMFeautreFound = null;
		INaviObject[] featuresFound;

		featuresFound = featureCacheManager.getSubsystemFeatures(_naviObject);
		// Same first-match scan as GetSCFeature, accepting either remote-mirror class name; this
		// factory's Create takes only the object.
		for (int x = 0; x < featuresFound.length; x++)
		{
			if(featuresFound[x].getInstanceName().getClassName().
				equals("Navi_SyncFeature") ||
                featuresFound[x].getInstanceName().getClassName().
                equals("EV_RemoteMirrorFeature"))
			{
				SyncRMFeautreFound = featuresFound[x];
				break;
			}
		}
		if(SyncRMFeautreFound != null)
			syncRM = JNavi_SyncFeatureFactory.Create(SyncRMFeautreFound);

		return(syncRM);
	}

    public JNaviNPO_NPOFeature GetAPMFeature()
    {
        INaviObject naviObject = featureCacheManager.getSubsystemFeatureByName(
            getNaviObject(), "NaviNPO_NPOFeature");
        
        //returns null if the feature was not found.
        if(naviObject != null)
            return JNaviNPO_NPOFeatureFactory.Create(naviObject);
        else
            return null;
            
    }
	/**
	*	Gets the Connection Feature
	*
	*	@return the connection feature object or null
	*/
	public JNaviConnection_Feature GetConnectionFeature () {
		// Returns null when the cache holds no NaviConnection_Feature; otherwise the factory
		// builds the wrapper with a true flag and a null property list.
		JNaviConnection_Feature cf = null;

			INaviObject sf = null;
			sf = featureCacheManager.getSubsystemFeatureByName(_naviObject,
                "NaviConnection_Feature");
			if(sf != null)
				cf = JNaviConnection_FeatureFactory.Create(sf, true, null);
		  return cf;
    }
	/**
	*	Determines whether the connection feature of this subsystem is enabled.
	* @return true if the connection feature exists and is enabled.
	*/
	public boolean IsIscsiOrIscsiComboHammer ()
	{
		boolean fResult = false;
		// For CIMOMs older than 6.9.0 the feature is never looked up and the answer is false; an
		// exception from IsEnabled is logged and also gives false.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.9.0"))
		{
			JNaviConnection_Feature cf = this.GetConnectionFeature ();
			if (cf != null)
			{
				try {
					fResult = cf.IsEnabled () ;
				}
				catch (Exception e)
				{
					JNfxLog.ERROR (e.toString(), "JEV_Subsystem::IsIscsiOrIscsiComboHammer");
				}
			}
		}
		return fResult;
	}

	/**
	*	Determines whether the connection feature of the given subsystem is enabled.
	* @return true if the connection feature exists and is enabled.
	*/
	public static boolean IsIscsiOrIscsiComboHammer (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			// The factory can return null for objects that no subsystem factory accepts; a null
			// object or a null wrapper both give false instead of throwing.
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsIscsiOrIscsiComboHammer ();
			}
		}
		return fResult;
	}

	/**
 *	Determines if is a K10 subsystem.
*/
public static boolean IsK10 (INaviObject oSus)
{
	boolean fResult = false;
	if (oSus != null)
	{
		// Same null-tolerant pattern as the static connection check, here delegating to the
		// instance K10 test.
		JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
		if (ss != null)
		{
			fResult = ss.IsK10 ();
		}
	}
	return fResult;
}
	/**
	*	determines if is a K10 subsystem.
	*/
	public boolean IsK10 ()
	{
		boolean fResult = false;
		// Below CIMOM 6.1.0 the result is false and SubsystemType is never read.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.1.0"))
		{
            try
            {
                // Fetches SubsystemType only when the wrapped object lacks it, so a value already
                // cached on the object is reused as is.
                if( _naviObject.getPropertyByName( "SubsystemType" ) == null )
                    refreshProperties( new String[] { "SubsystemType" } );

                // Exact match on 183, whereas IsK10OrBeyond accepts 183 and above; for example, a
                // type of 252 passes IsK10OrBeyond but fails this check.
                if( SubsystemType() == 183 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR (e.toString (), "JEV_Subsystem::IsK10");
            }
		}
		return fResult;
	}

	/**
*	Determines if is a K10 subsystem or better.
*/
public static boolean IsK10OrBeyond (INaviObject oSus)
{
	boolean fResult = false;
	if (oSus != null)
	{
		JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
		if (ss != null)
		{
			fResult = ss.IsK10OrBeyond ();
		}
	}
	return fResult;
}
	/**
	*	determines if is a K10 or better subsystem.
	*/
	public boolean IsK10OrBeyond ()
	{
		boolean fResult = false;
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.1.0"))
		{
            try
            {
                if( _naviObject.getPropertyByName( "SubsystemType" ) == null )
                    refreshProperties( new String[] { "SubsystemType" } );

                // At or above 183, so the codes tested by the later checks (252 and 281) also
                // count here.
                if( SubsystemType() >= 183 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR (e.toString (), "JEV_Subsystem::IsK10OrBeyond");
            }
		}
		return fResult;
	}

    /**
    *   Determines if is a Chameleon array.
    */
    public static boolean IsChameleon (INaviObject oSus)
    {
        boolean fResult = false;
        if (oSus != null)
        {
            JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
            if (ss != null)
            {
                fResult = ss.IsChameleon ();
            }
        }
        return fResult;
    }
    /**
    *	determines if is a Chameleon subsystem.
    */
    public boolean IsChameleon ()
    {
        boolean fResult = false;
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.1.0"))
        {
            try
            {
                if (_naviObject.getPropertyByName ("SubsystemType") == null)
                    refreshProperties (new String [] {"SubsystemType"});

                // Exact match on 252, while IsChameleonOrBeyond accepts any value of 252 or more.
                if( SubsystemType() == 252 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR (e.toString (), "JEV_Subsystem::IsChameleon");
            }
        }
        return fResult;
    }

    /**
     *	Determines if is an expandable array.
     */
    public static boolean IsExpandable( INaviObject oSus )
    {
        boolean result = false;
        if( oSus != null )
        {
            JEV_Subsystem ss = JEV_SubsystemFactory.Create( oSus );
            if( ss != null )
            {
                result = ss.IsExpandable();
            }
        }
        return result;
    }

    /**
     *	determines if is an expandable subsystem.
     */
    public boolean IsExpandable()
    {
        boolean result = false;
        if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion( _naviObject, "6.1.0" ) )
        {
            try
            {
                if( _naviObject.getPropertyByName( "SubsystemType" ) == null )
                    refreshProperties( new String[]{ "SubsystemType" } );

                // Exact match on 281; the Hammer, Fleet and Dreadnought checks all require this to
                // be true before reading NaviSubsystemType.
                if( SubsystemType() == 281 )
                    result = true;
            }
            catch( Exception exception )
            {
                JNfxLog.ERROR( exception.toString(), "JEV_Subsystem::IsExpandable" );
            }
        }
        return result;
    }

    /**
     *	Determines if is an expandable array or beyond.
     */
    public static boolean IsExpandableOrBeyond( INaviObject oSus )
    {
        boolean result = false;
        if( oSus != null )
        {
            JEV_Subsystem ss = JEV_SubsystemFactory.Create( oSus );
            if( ss != null )
            {
                result = ss.IsExpandableOrBeyond();
            }
        }
        return result;
    }

    /**
     *	determines if is an expandable or better subsystem.
     */
    public boolean IsExpandableOrBeyond()
    {
        boolean result = false;
        if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion( _naviObject, "6.1.0" ) )
        {
            try
            {
                if( _naviObject.getPropertyByName( "SubsystemType" ) == null )
                    refreshProperties( new String[]{ "SubsystemType" } );

                // At or above 281; for example, 281 passes both this check and IsExpandable, while
                // 252 passes neither.
                if( SubsystemType() >= 281 )
                    result = true;
            }
            catch( Exception exception )
            {
                JNfxLog.ERROR( exception.toString(), "JEV_Subsystem::IsChameleonOrBeyond" );
            }
        }
        return result;
    }

    /**
    *   Determines if is a Chameleon subsystem or better.
    */
    public static boolean IsChameleonOrBeyond (INaviObject oSus)
    {
        boolean fResult = false;
        if (oSus != null)
        {
            JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
            if (ss != null)
            {
                fResult = ss.IsChameleonOrBeyond ();
            }
        }
        return fResult;
    }

    /**
    *	determines if is a Chameleon or better subsystem.
    */
    public boolean IsChameleonOrBeyond ()
    {
        boolean fResult = false;
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.1.0"))
        {
            try
            {
                if (_naviObject.getPropertyByName ("SubsystemType") == null)
                    refreshProperties (new String [] {"SubsystemType"});

                // At or above 252, so a type of 281 satisfies this, IsK10OrBeyond and IsExpandable
                // together.
                if( SubsystemType() >= 252 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR (e.toString (), "JEV_Subsystem::IsChameleonOrBeyond");
            }
        }
        return fResult;
    }
    	/**
	* Determines if is a Dreadnought subsystem.
	*/
	public static boolean IsDreadnought (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsDreadnought ();
			}
		}
		return fResult;
	}

    /**
	* Determines if is a Dreadnought subsystem.
	*/
	public boolean IsDreadnought ()
	{
		boolean fResult = false;
        // Requires IsExpandable, so SubsystemType must be exactly 281 on a CIMOM of 6.1.0 or later
        // before NaviSubsystemType is consulted; otherwise the result is false.
        if( IsExpandable() )
		{
            try
            {
                if( _naviObject.getPropertyByName( "NaviSubsystemType" ) == null )
                    refreshProperties( new String[]{ "NaviSubsystemType" } );

                // Exact match on 914, whereas IsFleetOrBeyond accepts 914 and above.
                if( NaviSubsystemType() == 914 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( e.toString(), "JEV_Subsystem::IsDreadnought" );
            }
		}
		return fResult;
	}

   /**
	* Determines if is a Hammer subsystem or better.
	*/
	public static boolean IsHammerOrBeyond (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsHammerOrBeyond ();
			}
		}
		return fResult;
	}

    	/**
	* Determines if is a Hammer subsystem or better.
	*/
	public boolean IsHammerOrBeyond ()
	{
		boolean fResult = false;
		// Gated on IsExpandable like the other NaviSubsystemType checks, so a SubsystemType other
		// than 281 gives false here.
		if( IsExpandable() )
        {
            try
            {
                if( _naviObject.getPropertyByName( "NaviSubsystemType" ) == null )
                    refreshProperties( new String[]{ "NaviSubsystemType" } );

                // At or above 910, which covers both the IsHammerHead value (910) and the
                // IsDreadnought value (914).
                if( NaviSubsystemType() >= 910 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( e.toString(), "JEV_Subsystem::IsHammerOrBeyond" );
            }
		}
		return fResult;
	}

    /**
	* Determines if is a Fleet subsystem or better.
	*/
	public static boolean IsFleetOrBeyond (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsFleetOrBeyond ();
			}
		}
		return fResult;
	}

    	/**
	* Determines if is a Fleet subsystem or better.
	*/
	public boolean IsFleetOrBeyond ()
	{
		boolean fResult = false;
		if (IsExpandable())
        {
            try
            {
                if( _naviObject.getPropertyByName( "NaviSubsystemType" ) == null )
                    refreshProperties( new String[]{ "NaviSubsystemType" } );

                // At or above 914; for example, 911 passes IsHammer and IsHammerOrBeyond but fails
                // this check.
                if( NaviSubsystemType() >= 914 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( e.toString(), "JEV_Subsystem::IsFleetOrBeyond" );
            }
		}
		return fResult;
	}

    /**
	* Determines if is a Hammer Headsubsystem.
	*/
	public static boolean IsHammerHead (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsHammerHead();
			}
		}
		return fResult;
	}

   /**
	* Determines if is a Hammer Headsubsystem.
	*/
	public boolean IsHammerHead ()
	{
		boolean fResult = false;
		if( IsExpandable() )
        {
            try
            {
                if( _naviObject.getPropertyByName( "NaviSubsystemType" ) == null )
                    refreshProperties( new String[]{ "NaviSubsystemType" } );

                // Exact match on 910.
                if( NaviSubsystemType() == 910 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( e.toString(), "JEV_Subsystem::IsHammerHead" );
            }
		}
		return fResult;
	}

    /**
	* Determines if is a Hammer subsystem.
	*/
	public static boolean IsHammer (INaviObject oSus)
	{
		boolean fResult = false;
		if (oSus != null)
		{
			JEV_Subsystem ss = JEV_SubsystemFactory.Create (oSus);
			if (ss != null)
			{
				fResult = ss.IsHammer();
			}
		}
		return fResult;
	}

    /**
	* Determines if is a Hammer subsystem.
	*/
	public boolean IsHammer ()
	{
		boolean fResult = false;
		if (IsExpandable())
        {
            try
            {
                if( _naviObject.getPropertyByName( "NaviSubsystemType" ) == null )
                    refreshProperties( new String[]{ "NaviSubsystemType" } );

                long lSus = NaviSubsystemType();
                // Accepts 910 or 911, so 911 counts for IsHammer but not for IsHammerHead.
                if( lSus == 910 || lSus == 911 )
                    fResult = true;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( e.toString(), "JEV_Subsystem::IsHammer" );
            }
		}
		return fResult;
	}
    /**
     * Delegates to the static TopLevelObjectManager test on the wrapped object.
     */
    public boolean isPiranhaSubsys() {
        return TopLevelObjectManager.isPiranhaSubsys(getNaviObject());
    }

    public boolean isBigfootSubsys() {
        return TopLevelObjectManager.isBigfootSubsys(getNaviObject());
    }

    @Override
    public JEV_ERROR SetName (String sName) throws Exception
    {
        JEV_ERROR rc = null;
        // With the flag set, the call type is 1 unless the subsystem is Chameleon-or-beyond and
        // reports iSCSI, in which case it is 2. For example, SubsystemType 252 with IsiSCSI true
        // sends 2, while a failed type lookup keeps 1. An exception from IsiSCSI propagates
        // through the throws clause.
        if (usesSetNameA) {
            long lCallType = 1L;
            if (IsChameleonOrBeyond ()) {
                JEV_ChameleonSubsystem chsys =
                    JEV_ChameleonSubsystemFactory.Create(getNaviObject());
                if (chsys.IsiSCSI()) {
                    lCallType = 2L;
                }
            }
            rc = super.SetNameA(sName, lCallType);
        }
        else {
            rc = super.SetName(sName);
        }
        return rc;
    }

    public boolean hasIscsiFrontEnd() {
        // The first call runs recordPortTypes. If that call logs a failure and leaves
        // frontEndRecorded false, the next call tries again.
        if (!frontEndRecorded) {
            recordPortTypes();
        }
        return hasIscsi;
    }

    public boolean hasFibreFrontEnd() {
        if (!frontEndRecorded) {
            recordPortTypes();
        }
        return hasFibre;
    }

    @Override
    public String WWN () {
        // Subsystems without a fibre front end get an empty string without calling the base
        // accessor; a base exception is logged and also turned into an empty string.
        if (!hasFibreFrontEnd()) {
            return "";
        }
        String wwn;
        try {
            wwn = super.WWN();
        }
        catch (Exception e) {
            JNfxLog.ERROR(e.toString(),
                "JEV_Subsystem.WWN()");
            wwn = "";
        }
        return wwn;
    }

    public String GetiSCSITargetName()
    {
        // Subsystems without an iSCSI front end get an empty string.
        if( !hasIscsiFrontEnd() )
            return "";

        // Without CIMOM support for capability 1, the base WWN value is returned as the target
        // name, and any failure is logged and gives an empty string.
        if( !versionManager.doesCimomSupport( getNaviObject(), 1 ) )
        {
            //On a pre-combo K10 system, interpret the WWN  
            // field a target name.
            String targetName;
            try
            {
                targetName = super.WWN();
            }
            catch( Exception e )
            {
                JNfxLog.ERROR( "WWN() interface: " + e.toString(), 
                    "JEV_Subsystem.GetiSCSITargetName()");
                targetName = "";
            }
            return targetName;
        }

        // On a combo K10 box use the CIMOM field introduced for real iSCSI 
        // target name support.
        String targetName;
        try
        {
            // With that support, the name comes from the JEV_K10Subsystem accessor through a cast
            // of this object; an exception from the cast or the accessor is logged and gives an
            // empty string.
            if( IsK10OrBeyond() )
                targetName = ( (JEV_K10Subsystem) this).iSCSITargetName();
            else
            {
                // Shouldn't get this on a properly functioning system.
                JNfxLog.ERROR( "Unexpectedly not IsK10OrBeyond()", 
                    "JEV_Subsystem.GetiSCSITargetName()");
                targetName = "";
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR( "GetiSCSITargetName() interface: " + e.toString(), 
                "JEV_Subsystem.GetiSCSITargetName()");
            targetName = "";
        }
        return targetName;
    }

    // SetNameA is used when the CIMOM supports feature 2 but not feature 1.
    private void initNameFlag( INaviObject naviObject )
    {
        // Supporting both capabilities, or neither, leaves the flag false, so SetName falls back
        // to the base call.
        usesSetNameA =
            versionManager.doesCimomSupport( naviObject, 2 ) &&
            !versionManager.doesCimomSupport( naviObject, 1 );
    }

    /**
     * Settles the port flags along one of three paths: with capability 1, the CIMOM's list of
     * supported port types is read; without it, a pre-Chameleon array is treated as fibre only;
     * otherwise the Chameleon IsiSCSI property decides. frontEndRecorded is set only at the end of
     * a path that succeeds.
     */
    private void recordPortTypes()
    {
        // Runs before any path, so a Fleet-or-beyond array reports fibre even if recording later
        // fails; the capability-1 path can add flags but never clears this one.
        if( IsFleetOrBeyond() )
            hasFibre = true;
        
        if( versionManager.doesCimomSupport( getNaviObject(), 1 ) )
        {
            try {
                // Combo K10 system is then expected to be K10+
                if( false != IsK10OrBeyond() ) {
                    // Reads the list through a cast to JEV_ChameleonSubsystem. For example, the
                    // list {1, 2} sets both flags, and an unknown code is logged and skipped. A
                    // null list still marks recording done, keeping only the flags set so far.
                    long [] lSupportedPortTypes = 
                        ((JEV_ChameleonSubsystem) this).GetSupportedPortTypes();
                    
                    if( lSupportedPortTypes != null ) {
                        for (int i = 0; i < lSupportedPortTypes.length; i++) {
                            switch( (int) lSupportedPortTypes[i]) {
                                case 1 : // fibre
                                    hasFibre = true;
                                    break;
                                case 2 : // iSCSI
                                    hasIscsi = true;
                                    break;
                                default :
                                    JNfxLog.ERROR( "Unexpected port type value: " +
                                        lSupportedPortTypes[ i ],
                                        "JEV_Server._recordPortTypes()" );
                            }
                        }
                    }
                    frontEndRecorded = true;
                }
                else {
                    // In this branch frontEndRecorded stays false, so every later port query
                    // repeats the attempt.
                    JNfxLog.ERROR( "Supporting combo feature but not " + 
                        "IsK10OrBeyond()!", 
                        "JEV_Subsystem._recordPortTypes()" );
                }
            }
            catch( Exception ex ) {
                JNfxLog.ERROR( "With Combo System support: " + ex.toString(),
                    "JEV_Subsystem._recordPortTypes()" );
            }
        }
    	else
        {
        	// IsChameleonOrBeyond also returns false after a logged error, so a failed type lookup
        	// lands in this fibre-only branch.
        	if (!IsChameleonOrBeyond ()) // pre-chameleon subsystem
        	{
        		hasFibre = true;
				hasIscsi = false;
				frontEndRecorded = true;
        	}
        	else
        	{
        		JEV_ChameleonSubsystem chsys =
                    JEV_ChameleonSubsystemFactory.Create(getNaviObject());

        		// Refreshes IsiSCSI only when the wrapped object lacks it.
        		if( null == chsys.getNaviObject().getPropertyByName( "IsiSCSI" ) )
                    chsys.refreshProperties( new String[] { "IsiSCSI" } );

        		try {
					// Exactly one flag ends up true here, overriding any fibre flag set earlier by
					// the Fleet check.
					if (chsys.IsiSCSI()) {
						hasIscsi = true;
						hasFibre = false;
					} else {
						hasIscsi = false;
						hasFibre = true;
					}
					frontEndRecorded = true;
				} catch (Exception ex) {
                    JNfxLog.ERROR( "With Chameleon or better hardware: " +
						ex.toString(), "JEV_Subsystem._recordPortTypes()" );
				}

			}
        }
        
    }

    public JEV_RAIDGroupFeature getRaidGroupFeature() {
        // Returns null when the cache holds no EV_RAIDGroupFeature for this subsystem; the
        // thin-provisioning and provisioning getters below follow the same pattern.
        INaviObject raidGroupFeature =
            featureCacheManager.getSubsystemFeatureByName( getNaviObject(),
                "EV_RAIDGroupFeature" );
        JEV_RAIDGroupFeature raidGroupFeatureObj = null;
        if (raidGroupFeature != null) {
            raidGroupFeatureObj =
                JEV_RAIDGroupFeatureFactory.Create( raidGroupFeature );
        }
        return raidGroupFeatureObj;
    }

	public JNaviProvision_ThinFeature getThinFeature() {
		INaviObject thinFeature =
            featureCacheManager.getSubsystemFeatureByName( getNaviObject(),
                "NaviProvision_ThinFeature" );

        if (thinFeature != null) {
            return JNaviProvision_ThinFeatureFactory.Create(thinFeature);
        }
        return null;
	}

    public JNaviProvision_Feature getProvisionFeature() {
		INaviObject provisionFeature =
            featureCacheManager.getSubsystemFeatureByName( getNaviObject(),
                "NaviProvision_Feature" );

        if (provisionFeature != null) {
            return JNaviProvision_FeatureFactory.Create(provisionFeature);
        }
        return null;
	}

	//Orders subsystems by instance name so tables sort in a way
	//that makes more sense.
    public int compareTo( Object oJEV_Subsystem ) {
        // A null argument returns 1, which places this subsystem after it; any argument that is
        // not a JEV_Subsystem throws ClassCastException at the cast.
        if (oJEV_Subsystem == null) {
            return 1;
        }

        JEV_Subsystem subsystem = (JEV_Subsystem) oJEV_Subsystem;

        // Equal instance names give 0 directly. Otherwise the names' string forms are compared
        // with String.compareTo, which orders by character code, so, for example, upper-case
        // letters sort before lower-case ones.
        if( getInstanceName().equals(subsystem.getInstanceName())) {
            return 0; //equal
        }

        return getInstanceName().toString().compareTo(subsystem.getInstanceName().toString());
    }

}
