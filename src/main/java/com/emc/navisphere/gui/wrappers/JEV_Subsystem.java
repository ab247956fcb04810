/*
 * Wraps one storage-subsystem INaviObject and adds derived checks to the property accessors
 * inherited from JEV_SubsystemAuto. Feature objects are found through SubsystemFeatureCacheManager
 * by class name and wrapped by their factories. The hardware-generation checks compare
 * SubsystemType, NaviSubsystemType or ModelNumberString with fixed values, loading a property on
 * demand when it is absent, and return false after logging any exception. Front-end port kinds are
 * worked out once by _recordPortTypes and kept in boolean fields that hasIscsiFrontEnd,
 * hasFibreFrontEnd, hasFCoEFrontEnd, WWN and GetiSCSITargetName read. Each static overload builds
 * a wrapper through JEV_SubsystemFactory and calls the matching instance method.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Implements the raw Comparable, so compareTo receives an Object and casts it to JEV_Subsystem
 * itself.
 */
public class JEV_Subsystem extends JEV_SubsystemAuto implements Comparable {
	/**
	 * Used for the CIMOM feature-support queries; the version checks in this class call
	 * JNfxVersionManager.getInstance() directly instead.
	 */
	private JNfxVersionManager _vMgr;

	/**
	 * Decided once at construction by _setSetNameRequiresArrayType; when true, SetName goes
	 * through SetNameA with an array-name type.
	 */
	private boolean 
		_setNameRequiresArrayType;

	/**
	 * Lazy cache of the front-end port kinds; the three port flags mean nothing until
	 * _bPortTypesRecorded is true, and until then each has* call re-runs _recordPortTypes.
	 */
	private boolean
		_bPortTypesRecorded,

		_bHasIscsiPort,
		_bHasFibrePort,
		_bHasFCoEPort;

	/**
	 * Source of every feature lookup except getNaviJrFeature, which asks
	 * SubsystemFeatureCacheManager.getInstance() itself.
	 */
	private SubsystemFeatureCacheManager _cacheMgr = null;

	/**
	 * The four constructors differ only in the superclass constructor they call; each sets the
	 * same defaults afterwards.
	 */
	public JEV_Subsystem(INaviObject naviObj) {
		super(naviObj);

		_vMgr = JNfxVersionManager.getInstance();

		_setNameRequiresArrayType = false;

		_bPortTypesRecorded = false;

		_bHasIscsiPort = false;
		_bHasFibrePort = false;
		_bHasFCoEPort = false;

		_cacheMgr = SubsystemFeatureCacheManager.getInstance();

		// Must stay after the _vMgr assignment, because _setSetNameRequiresArrayType queries _vMgr
		// and would fail on a null manager.
		_setSetNameRequiresArrayType(naviObj);
	}

	/**
	 * Same initialisation as the single-argument constructor, passing supportL3Names to the
	 * superclass.
	 */
	public JEV_Subsystem(INaviObject naviObj, boolean supportL3Names) {
		super(naviObj, supportL3Names);

		_vMgr = JNfxVersionManager.getInstance();

		_setNameRequiresArrayType = false;

		_bPortTypesRecorded = false;

		_bHasIscsiPort = false;
		_bHasFibrePort = false;
		_bHasFCoEPort = false;

                _cacheMgr = SubsystemFeatureCacheManager.getInstance();

		_setSetNameRequiresArrayType(naviObj);
	}

	/**
	 * Same initialisation, passing the property name array to the superclass constructor.
	 */
	public JEV_Subsystem(INaviObject naviObj, String[]propertyArray){
		super(naviObj, propertyArray);

		_vMgr = JNfxVersionManager.getInstance();

		_setNameRequiresArrayType = false;

		_bPortTypesRecorded = false;

		_bHasIscsiPort = false;
		_bHasFibrePort = false;
		_bHasFCoEPort = false;

		_cacheMgr = SubsystemFeatureCacheManager.getInstance();

		_setSetNameRequiresArrayType(naviObj);
	}

	/**
	 * Combines both superclass options; the rest of the setup matches the other constructors.
	 */
	public JEV_Subsystem(INaviObject naviObj, boolean supportL3Names, String[]propertyArray){
		super(naviObj, supportL3Names, propertyArray);

		_vMgr = JNfxVersionManager.getInstance();

		_setNameRequiresArrayType = false;

		_bPortTypesRecorded = false;

		_bHasIscsiPort = false;
		_bHasFibrePort = false;
		_bHasFCoEPort = false;

      _cacheMgr = SubsystemFeatureCacheManager.getInstance();

		_setSetNameRequiresArrayType(naviObj);
	}

	/**
	 * Prefers the synchronous mirror feature and asks for the PM feature only when none exists;
	 * returns null when neither is present.
	 */
	public JNavi_MirrorFeature GetAnyRMFeature(){
		JNavi_MirrorFeature mf = null;
		// The assignment inside the test keeps the sync result, so a non-null sync feature is
		// returned without the second lookup.
		if ((mf = GetSyncRMFeature()) == null)
			mf = GetPMRMFeature();
		return mf;
	}

   public JNavi_PMFeature GetPMRMFeature(){
		JNavi_PMFeature ret = null;
		// Looks the feature up by exact class name in the cache; null means the subsystem does not
		// report it.
		INaviObject obj = _cacheMgr.getSubsystemFeatureByName( _naviObject, "Navi_PMFeature" );
		if (obj != null)
			ret = JNavi_PMFeatureFactory.Create(obj, null);

		return ret;
	}
	
	/**
	 * Scans the subsystem's full feature list rather than asking by a single name, because either
	 * of two class names is accepted.
	 */
	public JNaviSC_SCFeature GetSCFeature(){
		JNaviSC_SCFeature ret = null;
		INaviObject temp = null;
		INaviObject retObj = null;
		
		INaviObject[] features = _cacheMgr.getSubsystemFeatures(_naviObject);
		for (int j=0; j <features.length; j++){
			temp = features[j];
			// Takes the first match in array order; if both classes are present, whichever the
			// cache lists first wins. An empty list gives null.
			if (temp.getInstanceName().getClassName().equals("NaviSC_SCFeature")
			|| temp.getInstanceName().getClassName().equals("EV_DataMigrationFeature")) {
				retObj = temp;
				break;
			}
		}
		if (retObj != null) {
			ret = JNaviSC_SCFeatureFactory.Create(retObj, null);
		}
		
		return ret;

	}

	/**
	 * Same first-match scan as GetSCFeature, accepting either of two mirror feature class names.
	 */
	public JNavi_SyncFeature GetSyncRMFeature(){
		JNavi_SyncFeature ret = null;
		
		INaviObject temp = null;
		INaviObject retObj = null;
		
		INaviObject[] features = _cacheMgr.getSubsystemFeatures(_naviObject);
		for (int j=0; j <features.length; j++){
			temp = features[j];
			if (temp.getInstanceName().getClassName().equals("Navi_SyncFeature")
			|| temp.getInstanceName().getClassName().equals("EV_RemoteMirrorFeature")) {
				retObj = temp;
				break;
			}
		}
		if (retObj != null) {
			// This factory takes only the object, unlike the PM and SC factories, which take a
			// second null argument.
			ret = JNavi_SyncFeatureFactory.Create(retObj);
		}
		
		return ret;
	}
    /**
     * Returns null when the cache has no feature of this class name.
     */
    public JNaviNPO_NPOFeature GetAPMFeature(){
      INaviObject obj = _cacheMgr.getSubsystemFeatureByName(getNaviObject(), "NaviNPO_NPOFeature");
      if (obj != null)
         return JNaviNPO_NPOFeatureFactory.Create(obj);

      else return null;
    }

    public JNaviConnection_Feature GetConnectionFeature(){
        JNaviConnection_Feature ret = null;

        INaviObject obj = _cacheMgr.getSubsystemFeatureByName( _naviObject, "NaviConnection_Feature" );
        // The second argument is passed as true and the third as null; the returned wrapper is
        // what IsIscsiOrIscsiComboHammer queries.
        if (obj != null)
            ret = JNaviConnection_FeatureFactory.Create(obj, true, null);

        return ret;
    }

    /**
     * True only when the CIMOM is at least 6.9.0, the connection feature exists and its IsEnabled
     * reports true; an exception from IsEnabled is logged and yields false.
     */
    public boolean IsIscsiOrIscsiComboHammer(){
       boolean ret = false;
       if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.9.0")){
          JNaviConnection_Feature f = GetConnectionFeature();
          if (f != null) {
             try {
                 ret = f.IsEnabled();
             } catch (Exception ex) {
                 JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsIscsiOrIscsiComboHammer");
             }
          }
       }
       return ret;
    }

    /**
     * A null object, or a null from the factory, yields false without any server query.
     */
    public static boolean IsIscsiOrIscsiComboHammer(INaviObject naviSubsystem) {
       boolean ret = false;
       if (null != naviSubsystem) {
          JEV_Subsystem s = JEV_SubsystemFactory.Create(naviSubsystem);
          if (s != null) {
             ret = s.IsIscsiOrIscsiComboHammer();
          }
       }
       return ret;
    }

    /**
     * Static form of IsK10; null input or a null wrapper from the factory gives false.
     */
    public static boolean IsK10(INaviObject naviObj){
       
       boolean ret = false;
       
       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsK10();
             }
       }
       return ret;
    }
    
    /**
     * Exact match on SubsystemType, and only when the CIMOM is at least 6.1.0; on an older CIMOM
     * the property is never read.
     */
    public boolean IsK10(){
       
       boolean ret = false;
       
       if ( JNfxVersionManager.getInstance().
             IsCimomAtLeastVersion( _naviObject, 
                                    "6.1.0" ) ){
          try{
             // fetch the property if it is not loaded yet.
             if (null == _naviObject.getPropertyByName( "SubsystemType" ) )
                refreshProperties((new String[]{"SubsystemType"}));
             // Exact equality: a subsystem reporting 252 is not matched here but is matched by
             // IsK10OrBeyond.
             if (183 == this.SubsystemType())
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsK10");
       }
       }
       return ret;
    }
    
    
    /**
     * Static form of IsK10OrBeyond with the same null handling as the other static checks.
     */
    public static boolean IsK10OrBeyond(INaviObject naviObj){
       
       boolean ret = false;
       
       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsK10OrBeyond();
             }
       }
       return ret;
    }
    
    
    /**
     * Unlike IsK10, this check has no CIMOM version gate, so it reads SubsystemType on any CIMOM.
     */
    public boolean IsK10OrBeyond(){
       
       boolean ret = false;
       
          try{
             // fetch the property if it is not loaded yet.
             if (null == _naviObject.getPropertyByName( "SubsystemType" ) )
                refreshProperties((new String[]{"SubsystemType"}));
             // Lower bound only: 183, 252 and 281 all give true here.
             if (this.SubsystemType() >= 183)
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsK10OrBeyond");
       }
       return ret;
    }


    /**
     * Static form of IsChameleon; null in, or a null wrapper, gives false.
     */
    public static boolean IsChameleon(INaviObject naviObj){
       
       boolean ret = false;
       
       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsChameleon();
             }
       }
       return ret;
    }

    /**
     * Same pattern as IsK10 with a different exact SubsystemType value, gated on CIMOM 6.1.0.
     */
    public boolean IsChameleon(){
       
       boolean ret = false;
       
       if ( JNfxVersionManager.getInstance().
             IsCimomAtLeastVersion( _naviObject, 
                                    "6.1.0" ) ){
       try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "SubsystemType" ) )
             refreshProperties((new String[]{"SubsystemType"}));
             // Exact match, so a subsystem reporting 281 is not Chameleon here but is
             // Chameleon-or-beyond.
             if (252 == this.SubsystemType())
                ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsChameleon");
       }
       }
       return ret;
    }

    /**
    *   Determines if is a Chameleon subsystem or better.
    */
    public static boolean IsChameleonOrBeyond (INaviObject oSus)
    {
        // Same delegation and null handling as the other static checks, with differently named
        // locals.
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
        // Version gate as in IsChameleon, then a lower-bound comparison; for example 281 passes,
        // while 183 fails.
        boolean fResult = false;
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._naviObject, "6.1.0"))
        {
            try
            {
                if (_naviObject.getPropertyByName ("SubsystemType") == null)
                    refreshProperties (new String [] {"SubsystemType"});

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
     * Static form of IsExpandable with the usual null handling.
     */
    public static boolean IsExpandable(INaviObject naviObj){
       
       boolean ret = false;
       
       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsExpandable();
             }
       }
       return ret;
    }
    
    /**
     * Exact SubsystemType match gated on CIMOM 6.1.0; every NaviSubsystemType-based check below
     * calls this first.
     */
    public boolean IsExpandable(){
       
       boolean ret = false;
       
       if ( JNfxVersionManager.getInstance().
             IsCimomAtLeastVersion( _naviObject, 
                                    "6.1.0" ) ){
          try{
             // fetch the property if it is not loaded yet.
             if (null == _naviObject.getPropertyByName( "SubsystemType" ) )
                refreshProperties((new String[]{"SubsystemType"}));
             if (281 == this.SubsystemType())
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsExpandable");
       }
       }
       return ret;
    }

    /**
     * Static form of IsExpandableOrBeyond.
     */
    public static boolean IsExpandableOrBeyond(INaviObject naviObj){

       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsExpandableOrBeyond();
             }
       }
       return ret;
    }

    public boolean IsExpandableOrBeyond(){

       boolean ret = false;

       if ( JNfxVersionManager.getInstance().
             IsCimomAtLeastVersion( _naviObject,
                                    "6.1.0" ) ){
          try{
             // fetch the property if it is not loaded yet.
             if (null == _naviObject.getPropertyByName( "SubsystemType" ) )
                refreshProperties((new String[]{"SubsystemType"}));
             // Lower bound on SubsystemType; a value above 281 passes here while IsExpandable,
             // which needs equality, returns false for it.
             if (this.SubsystemType() >= 281)
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsChameleonOrBeyond");
       }
       }
       return ret;
    }

    /**
     * Static form of IsDreadnought.
     */
    public static boolean IsDreadnought(INaviObject naviObj){
       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsDreadnought();
             }
       }
       return ret;
    }
    
    // An expandable subsystem with NaviSubsystemType 914.
    public boolean IsDreadnought(){
       // Requires IsExpandable first, so a subsystem whose SubsystemType is not exactly 281
       // returns false without reading NaviSubsystemType.
       boolean ret = false;
       if(IsExpandable()) try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "NaviSubsystemType" ) )
             refreshProperties((new String[]{"NaviSubsystemType"}));
          // A subsystem reporting 914 is matched both here and by IsFleetOrBeyond.
          if (914 == this.NaviSubsystemType())
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsDreadnought");
       }
       return ret;
    }

    /**
     * Static form of IsHammerOrBeyond.
     */
    public static boolean IsHammerOrBeyond(INaviObject naviObj){
       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsHammerOrBeyond();
             }
       }
       return ret;
    }
    
    /**
     * Expandable subsystems only, then a lower bound on NaviSubsystemType: 910 and 914 both give
     * true, 909 gives false.
     */
    public boolean IsHammerOrBeyond(){
       boolean ret = false;
       if(IsExpandable()) try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "NaviSubsystemType" ) )
             refreshProperties((new String[]{"NaviSubsystemType"}));
          if (this.NaviSubsystemType() >= 910)
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsHammerOrBeyond");
       }
       return ret;
    }

    /**
     * Static form of IsFleetOrBeyond.
     */
    public static boolean IsFleetOrBeyond(INaviObject naviObj){
       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsFleetOrBeyond();
             }
       }
       return ret;
    }

    /**
     * Expandable subsystems only, with NaviSubsystemType of at least 914; _recordPortTypes uses
     * this to keep a Fibre front end.
     */
    public boolean IsFleetOrBeyond(){
       boolean ret = false;
       if(IsExpandable()) try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "NaviSubsystemType" ) )
             refreshProperties((new String[]{"NaviSubsystemType"}));
          if (this.NaviSubsystemType() >= 914)
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsFleetOrBeyond");
       }
       return ret;
    }

    /**
     * Static form of IsHellcatLite.
     */
    public static boolean IsHellcatLite(INaviObject naviObj){
       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsHellcatLite();
             }
       }
       return ret;
    }

    /**
     * Identifies the model by its model string rather than a type number, and only for expandable
     * subsystems.
     */
    public boolean IsHellcatLite(){
       boolean ret = false;

       if(IsExpandable()) try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "ModelNumberString" ) )
             refreshProperties((new String[]{"ModelNumberString"}));
          // Case-sensitive exact comparison; any exception while reading the property is logged
          // and gives false.
          if (this.ModelNumberString().equals("C-75"))
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsSentry()");
       }
       return ret;
    }

    /**
     * Static form of IsHammerHead.
     */
    public static boolean IsHammerHead(INaviObject naviObj){
       boolean ret = false;

       if(naviObj != null){
          JEV_Subsystem  s = JEV_SubsystemFactory.Create(naviObj);
             if(s != null){
                ret = s.IsHammerHead();
             }
       }
       return ret;
    }
    
    /**
     * Expandable subsystems with NaviSubsystemType exactly 910; IsHammer accepts this value as
     * well.
     */
    public boolean IsHammerHead(){
       boolean ret = false;

       if(IsExpandable()) try{
          // fetch the property if it is not loaded yet.
          if (null == _naviObject.getPropertyByName( "NaviSubsystemType" ) )
             refreshProperties((new String[]{"NaviSubsystemType"}));
          if (910 == this.NaviSubsystemType())
             ret = true;
       }
       catch(Exception ex){
          JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsHammerHead");
       }
       return ret;
    }

    /**
     * Static form of IsHammer.
     */
    public static boolean IsHammer(INaviObject naviSubsystem) {
       boolean ret = false;
       if (null != naviSubsystem) {
          JEV_Subsystem s = JEV_SubsystemFactory.Create(naviSubsystem);
          if (s != null) {
             ret = s.IsHammer();
          }
       }
       return ret;
    }

    public boolean IsHammer() {
       boolean ret = false;

       if (IsExpandable())
          try {
             // fetch the property if it is not loaded yet.
             if ( null == _naviObject.getPropertyByName("NaviSubsystemType") )
                refreshProperties((new String[] { "NaviSubsystemType" }));
             // Held in a local so the two comparisons below read the property once.
             long subSysType = this.NaviSubsystemType();
             // Note: HammerHead == 910, Hammer == 911; return 'true' for both.
             if ((subSysType == 0x38E) || (subSysType == 0x38F))
                ret = true;
          } catch (Exception ex) {
             JNfxLog.ERROR(ex.toString(), "JEV_Subsystem::IsHammer");
          }
       return ret;
    }

    /**
     * Unlike the checks above, this one has no version gate, no IsExpandable requirement and no
     * on-demand property load; a failure is logged only at DEBUG level.
     */
    public boolean isPiranhaSubsys(){
       boolean ret = false;
       try{
          long val = NaviSubsystemType();
          // Two distinct type values are accepted; any other value, including one from a failed
          // read, gives false.
          if ((val == 0x38A) || (val == 0x38D))
             ret = true;
       }
       catch(Exception ex){  
          JNfxLog.DEBUG(ex.getMessage(), 
                        "JEV_Subsystem::isPiranhaSubsys");
       }    
       return ret;
    }
    
    /**
     * Static form of isPiranhaSubsys; null input gives false.
     */
    public static boolean isPiranhaSubsys(INaviObject naviObject){
       boolean ret = false;
       if (null != naviObject){
          JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObject);
          if ( subsystem != null )
             ret = subsystem.isPiranhaSubsys();
       }
       return ret;
    }
    
    /**
     * Single-value match on NaviSubsystemType with the same ungated, DEBUG-logged pattern as
     * isPiranhaSubsys.
     */
    public boolean isBigfootSubsys(){
       boolean ret = false;
       try{
          long val = NaviSubsystemType();
          if ((val == 0x390))
             ret = true;
       }
       catch(Exception ex){  
          JNfxLog.DEBUG(ex.getMessage(), 
                        "JEV_Subsystem.isBigFootSubsys");
       }    
       return ret;
    }
    
    /**
     * Static form of isBigfootSubsys.
     */
    public static boolean isBigfootSubsys(INaviObject naviObject){
       boolean ret = false;
       if (null != naviObject){
          JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObject);
          if ( subsystem != null )
             ret = subsystem.isBigfootSubsys();
       }
       return ret;
    }

    /**
     * Single-value NaviSubsystemType match, no version gate.
     */
    public boolean isMegatron(){
       boolean ret = false;
       try{
          long val = NaviSubsystemType();
          if (val == 0x39A)
             ret = true;
        }
       catch(Exception ex){  
          JNfxLog.DEBUG(ex.getMessage(),  "JEV_Subsystem.isMegatron");
       }    
       return ret;
    }
    
    /**
     * Static form of isMegatron.
     */
    public static boolean isMegatron(INaviObject naviObject){
       boolean ret = false;
       if (null != naviObject){
          JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObject);
          if ( subsystem != null )
             ret = subsystem.isMegatron();
       }
       return ret;
    }

    /**
     * Single-value NaviSubsystemType match, no version gate.
     */
    public boolean isJetfire(){
        boolean ret = false;
        try {
            long val = NaviSubsystemType();
            if (val == 0x39B)
                ret = true;
        } catch (Exception ex) {
            JNfxLog.DEBUG(ex.getMessage(), "JEV_Subsystem.isJetfire");
        }
        return ret;
    }

    /**
     * Static form of isJetfire.
     */
    public static boolean isJetfire(INaviObject naviObject){
       boolean ret = false;
       if (null != naviObject){
          JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObject);
          if ( subsystem != null )
             ret = subsystem.isJetfire();
       }
       return ret;
    }

    // Is NaviExpress Enabled
    public static boolean isNaviExpressEnabled(INaviObject naviObject) {
        // Null input or a null wrapper gives false.
        boolean ret = false;
        if (null != naviObject) {
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObject);
            if (subsystem != null)
                ret = subsystem.isNaviExpressEnabled();
        }
        return ret;
    }


    /**
     * Reads a boolean property from the NaviJr_Feature object; when that feature is absent the
     * result is false.
     */
    public boolean isNaviExpressEnabled() {
        boolean ret = false;
        try {
            // If the feature exists but lacks the property, the chained call throws, and the catch
            // below hands the exception to JNfxLog.handleException, leaving false.
            INaviObject naviJr = getNaviJrFeature();
            if (naviJr != null) {
               // Fetch Property Value
               ret = naviJr.getPropertyByName("isNaviExpressEnabled").getValue().getAsBool();
            }
        } catch (Exception ex) {
            JNfxLog.handleException(ex, "JEV_Subsystem.isNaviExpressEnabled");
        }
        return ret;
    }

   /**
    * Unlike the checks above, exceptions from the rename propagate to the caller.
    */
   public JEV_ERROR SetName( String newName )
   throws Exception{
      if ( true == _setNameRequiresArrayType ){
         // Default array-name type; it becomes 2 only for a Chameleon-or-beyond subsystem whose
         // IsiSCSI property is true.
         long arrayNameType = 1;

         if (IsChameleonOrBeyond())  {
             // A separate Chameleon wrapper over the same INaviObject is built just to read
             // IsiSCSI.
             JEV_ChameleonSubsystem s = JEV_ChameleonSubsystemFactory.Create(this.getNaviObject());
            if (s.IsiSCSI())
               arrayNameType = 2;
         }

         return super.SetNameA(newName, arrayNameType);
      }
      else{
         // Taken whenever construction found the array-type form unnecessary.
         return super.SetName(newName);
   }
   }

    /**
     * The first call triggers detection; later calls return the cached flag once
     * _bPortTypesRecorded is true.
     */
    public boolean hasIscsiFrontEnd(){
        if ( false == _bPortTypesRecorded )
            _recordPortTypes();

        return _bHasIscsiPort;
    }
    
    /**
     * Shares the single detection pass with the other two front-end queries.
     */
    public boolean hasFibreFrontEnd(){
        if ( false == _bPortTypesRecorded )
            _recordPortTypes();

        return _bHasFibrePort;
    }
    
    /**
     * FCoE is set only by the combo branch of _recordPortTypes, so without combo support this
     * stays false.
     */
    public boolean hasFCoEFrontEnd(){
        if ( false == _bPortTypesRecorded )
            _recordPortTypes();

        return _bHasFCoEPort;
    }
    /**
     * Returns an empty string without contacting the server when the subsystem has neither a Fibre
     * nor an FCoE front end.
     */
    public String WWN(){
        String ret = "";
        //
        // Only subsystems with a Fibre Channel or FCoE front end port
        // report a world wide name.
        //
        if ((false == hasFibreFrontEnd()) && (false == hasFCoEFrontEnd()))
            return ret;

        try{
            // Any failure reading the inherited WWN is logged and the empty string is returned.
            ret = super.WWN();
        }
        catch( Exception e ){
            JNfxLog.ERROR(e.toString(), "JEV_Subsystem.WWN()");
        }
        return ret;
    }
    
    /**
     * Empty string when there is no iSCSI front end; otherwise the source depends on whether the
     * CIMOM supports feature 1.
     */
    public String GetiSCSITargetName()
    {
       String ret = "";
       if (false == hasIscsiFrontEnd())
          return ret;
       // feature 1: combo system support
       if (!_vMgr.doesCimomSupport(
          this.getNaviObject(), 1 ) )
       {
          //
          // Without combo support, just return the WWN.
          //
          try {
             // Without combo support the target name is read through the inherited WWN accessor.
             ret = super.WWN();
          }
          catch(Exception e) {
             JNfxLog.ERROR("WWN() interface: "+e.toString(), "JEV_Subsystem.GetiSCSITargetName()");
          }
       }
       else
       {
          //
          // To see the iSCSITargetName, you need a K10.
          //
          try {
             // Needs SubsystemType of at least 183; otherwise an error is logged and the empty
             // string returned.
             if ( IsK10OrBeyond() ){
                // The cast needs this object's runtime class to be JEV_K10Subsystem or a subclass;
                // a ClassCastException would be caught below and logged, leaving the empty string.
                JEV_K10Subsystem s = (JEV_K10Subsystem) this;
                ret = s.iSCSITargetName(); 
             }
             else{
                JNfxLog.ERROR("Unexpectedly not IsK10OrBeyond()", "JEV_Subsystem.GetiSCSITargetName()");
             }
          }
          catch(Exception e) {
             JNfxLog.ERROR("GetiSCSITargetName() interface: "+e.toString(), 
                           "JEV_Subsystem.GetiSCSITargetName()");
          }
       }
       return ret;
    }

    /**
     * True only when the CIMOM supports feature 2 and lacks feature 1; for example, support for
     * both gives false, so SetName takes its plain form.
     */
    private void _setSetNameRequiresArrayType(INaviObject naviObj){
        _setNameRequiresArrayType =
            (_vMgr.doesCimomSupport(naviObj, 2) &&
            !_vMgr.doesCimomSupport(naviObj, 1));
    }

    /**
     * Fills the port flags by one of three branches: combo support reads the port list, a
     * pre-Chameleon system is Fibre only, and a Chameleon-or-better system relies on IsiSCSI. A
     * branch that fails leaves _bPortTypesRecorded false, so the next has* call runs detection
     * again.
     */
    private void _recordPortTypes()
    {
        // This runs before the branches below. The combo branch only ever sets flags to true, so
        // it keeps this Fibre flag. The Chameleon-or-better branch keeps it as well.
        if( IsFleetOrBeyond() ){
            //
            // A Fleet or beyond always has a Fibre front end.
            //
            _bHasFibrePort = true;
        }

        // feature 1: combo system support
        if ( _vMgr.doesCimomSupport(
          this.getNaviObject(), 1 ) )
        {
            // Any exception here, including one from the cast or the port query, is logged and
            // leaves the recorded flag false.
            try {
                // With combo support the subsystem is expected to be K10 or beyond; otherwise only
                // an error is logged and detection will be retried on the next query.
                if (false != IsK10OrBeyond()) {
                // Casts this object itself rather than building a new wrapper, so its runtime
                // class must be JEV_ChameleonSubsystem or a subclass.
                JEV_ChameleonSubsystem s = (JEV_ChameleonSubsystem) this;
                long [] ports = s.GetSupportedPortTypes();

                // A null list leaves every flag as it was, but the subsystem still counts as
                // recorded.
                if (ports != null ) {
                    for (int i = 0; i < ports.length ; i++){
                        // Each entry only sets flags to true, so duplicates are harmless; for
                        // example {1, 2} gives Fibre and iSCSI with FCoE false.
                        switch ((int)ports[i]){
                            case 1:
                                //
                                // Fibre Channel
                                //
                                _bHasFibrePort = true;
                                break;

                            case 2:
                                //
                                // Iscsi
                                //
                                _bHasIscsiPort = true;
                                break;

                            case 3:
                                //
                                // FCoE
                                //
                                _bHasFCoEPort = true;
                                break;

                            // An unknown code is logged and skipped; it does not stop the loop or
                            // prevent recording.
                            default :
                            JNfxLog.ERROR(
                                "Unexpected port type value: "+ports[i],
                                "JEV_Subsystem._recordPortTypes()");
                            break;
                        }
                    }
                }
                    // Reached for a K10-or-beyond subsystem even when the port list was null or
                    // held unknown codes.
                    _bPortTypesRecorded = true;
                }
                else
                    JNfxLog.ERROR("Supporting combo feature but not IsK10OrBeyond()!","JEV_Subsystem._recordPortTypes()");

            } catch (Exception ex) {
                JNfxLog.ERROR("With Combo System support: " + ex.toString(),
                              "JEV_Subsystem._recordPortTypes()");
            }
        }
        else if ( false == this.IsChameleonOrBeyond() )
        {
            //
            // Without combo support, a system older than Chameleon is
            // Fibre only.
            //
            _bHasFibrePort = true;
            // Written explicitly so that this branch always reports Fibre only; FCoE is left at
            // its constructor default of false.
            _bHasIscsiPort = false;
            _bPortTypesRecorded = true;
        }
        else
        {
            //
            //  Without combo support, a Chameleon or better subsystem is
            //  either iSCSI or Fibre, as its IsiSCSI property tells, but a
            //  Fleet or beyond always keeps its Fibre front end.
            //
            JEV_ChameleonSubsystem s = JEV_ChameleonSubsystemFactory.Create(
                this.getNaviObject());
            // Loads IsiSCSI on the separate wrapper only when it is absent, before the try below
            // reads it.
            if(null == s.getNaviObject().getPropertyByName( "IsiSCSI" ) )
                s.refreshProperties((new String[]{"IsiSCSI"}));

            try {
                // For example, with IsiSCSI true and NaviSubsystemType 914 on an expandable
                // subsystem, both iSCSI and Fibre are true; with NaviSubsystemType 910, only iSCSI
                // is.
                if (s.IsiSCSI()) {
                    _bHasIscsiPort = true;
                    // Recomputes IsFleetOrBeyond, which can overwrite the true value set at the
                    // start of the method only with the same result.
                    _bHasFibrePort = IsFleetOrBeyond();
                }
                else {
              _bHasIscsiPort = false;
              _bHasFibrePort = true;
            }
                // Set only after IsiSCSI was read; if it throws, the flags stay as they were and
                // detection is retried later.
                _bPortTypesRecorded = true;
            }
            catch(Exception ex) {
                JNfxLog.ERROR("With Chameleon or better hardware: "+ex.toString(),
                    "JEV_Subsystem._recordPortTypes()");
          }
       }
    }

    /**
     * Null when the subsystem reports no RAID group feature.
     */
    public JEV_RAIDGroupFeature getRaidGroupFeature(){
       JEV_RAIDGroupFeature ret = null;
       INaviObject obj =
          _cacheMgr.getSubsystemFeatureByName( getNaviObject(), 
                                          "EV_RAIDGroupFeature" );
       if (obj != null)
          ret = JEV_RAIDGroupFeatureFactory.Create(obj);
       
       return ret;
    }
    
    /**
     * Null when the subsystem reports no thin provisioning feature.
     */
    public JNaviProvision_ThinFeature getThinFeature(){
       JNaviProvision_ThinFeature ret = null;
       INaviObject obj =
          _cacheMgr.getSubsystemFeatureByName( getNaviObject(), 
                                          "NaviProvision_ThinFeature" );
            if ( obj != null )
               ret = JNaviProvision_ThinFeatureFactory.Create(obj);
       
       return ret;
    }
    
    /**
     * Null when the subsystem reports no provisioning feature.
     */
    public JNaviProvision_Feature getProvisionFeature(){
       JNaviProvision_Feature ret = null;
       INaviObject obj =
          _cacheMgr.getSubsystemFeatureByName( getNaviObject(), 
                                          "NaviProvision_Feature" );
            if ( obj != null )
               ret = JNaviProvision_FeatureFactory.Create(obj);
       
       return ret;
    }
    
    /**
     * Wraps the EFD cache feature object; getEFDCache starts from the same lookup.
     */
    public JNaviCache_EFDCacheFeature getEFDFeature(){
        JNaviCache_EFDCacheFeature ret = null;
        INaviObject obj =
            _cacheMgr.getSubsystemFeatureByName(getNaviObject(),
                                               "NaviCache_EFDCacheFeature");
        if (obj != null)
            ret = JNaviCache_EFDCacheFeatureFactory.Create(obj);

        return ret;
    }

    /**
     * Goes one step further than getEFDFeature and follows the feature's association to its cache
     * objects.
     */
    public JNaviCache_EFDCache getEFDCache(){
       JNaviCache_EFDCache ret = null;
        INaviObject obj =
            _cacheMgr.getSubsystemFeatureByName(getNaviObject(),
                                               "NaviCache_EFDCacheFeature");
        if (obj != null)  {
           JNaviCache_EFDCacheFeature efdf = 
              JNaviCache_EFDCacheFeatureFactory.Create(obj);
           JNaviCache_EFDCache[] efdcs = 
              efdf.
                 NaviCache_EFDCFeatureHasEFDCache(null);
           // Only the first associated cache is returned; a null or empty association gives null.
           if ((null != efdcs) && (efdcs.length > 0))
              ret = efdcs[0];
        }
       
       return ret;
    }
    
    /**
     * Returns the raw feature object, unwrapped, for callers such as isNaviExpressEnabled that
     * read its properties directly.
     */
    public INaviObject getNaviJrFeature(){
       INaviObject ret = null;
       ret = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName( this.getNaviObject(), 
                                                  "NaviJr_Feature" );
       return ret;
    }
    
    /**
     * Orders subsystems by the string form of their instance names; an argument of another class
     * throws ClassCastException from the cast.
     */
    public int compareTo(Object anotherSubsys) {
       // A non-null subsystem sorts after null.
       if (anotherSubsys == null)
          return 1;
       JEV_Subsystem s = ((JEV_Subsystem) anotherSubsys);
       // Equal instance names give 0 before any string comparison; otherwise, for example, names
       // rendering as "A" and "B" give a negative result.
       if (this.getInstanceName().equals(s.getInstanceName()))
          return 0;
       else
          return this.getInstanceName().toString().compareTo(s.getInstanceName().toString());
    }
    /**
     * Unlike the hardware checks, a failure here is logged and rethrown, so callers must handle
     * the exception.
     */
    public boolean IsMCRSupported() throws Exception {
       boolean temp = false;
       // Called before the property is read; the value is then taken from _naviObject as a
       // boolean.
       testProperty("IsMCRSupported");
       try {
          temp = _naviObject.getPropertyByName("IsMCRSupported").getValue().getAsBool();
       } catch (Exception e) {
          JNfxLog.ERROR("Exception detected obtaining property IsMCRSupported in class EV_Subsystem", "EV_Subsystem");
          // Rethrows the original exception after logging so the caller sees the real cause.
          throw (e);
       }
       return temp;
    }

    /**
     * Same read, log and rethrow pattern as IsMCRSupported, for a different boolean property.
     */
    public boolean IsAutoTieringSupported() throws Exception {
       boolean temp = false;
       testProperty("IsAutoTieringSupported");
       try {
          temp = _naviObject.getPropertyByName("IsAutoTieringSupported").getValue().getAsBool();
       } catch (Exception e) {
          JNfxLog.ERROR("Exception detected obtaining property IsAutoTieringSupported in class EV_Subsystem", "EV_Subsystem");
          throw (e);
       }
       return temp;
    }

    /**
     * Same read, log and rethrow pattern; a failed read never yields false here.
     */
    public boolean IsPSUpgradeInProgress() throws Exception {
       boolean temp = false;
       testProperty("IsPSUpgradeInProgress");
       try {
          temp = _naviObject.getPropertyByName("IsPSUpgradeInProgress").getValue().getAsBool();
       } catch (Exception e) {
          JNfxLog.ERROR("Exception detected obtaining property IsPSUpgradeInProgress in class EV_Subsystem", "EV_Subsystem");
          throw (e);
       }
       return temp;
    }

    /**
     * Same read, log and rethrow pattern as the three methods above.
     */
    public boolean IsDataEncryptionSupported() throws Exception {
       boolean temp = false;
       testProperty("IsDataEncryptionSupported");
       try {
          temp = _naviObject.getPropertyByName("IsDataEncryptionSupported").getValue().getAsBool();
       } catch (Exception e) {
          JNfxLog.ERROR("Exception detected obtaining property IsDataEncryptionSupported in class EV_Subsystem", "EV_Subsystem");
          throw (e);
       }
       return temp;
    }

}
