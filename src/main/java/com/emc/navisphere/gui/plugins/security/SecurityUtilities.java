/*
 * Static helpers for the security screens. They ask the management API for subsystem and
 * certificate-feature instances, check whether members of the root domain run management software
 * below a given revision, and map localized role names to numeric role codes. Instance lookups
 * query the current block scope when it is a cimom cluster and run unscoped otherwise, and they
 * keep only the first instance returned. One shared instance also remembers a single open modal
 * dialog, so other code can cancel and destroy it without holding its own reference.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSec_CertificateFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

public class SecurityUtilities {
   /**
    * Created eagerly when the class loads, so getRscMgr's null branch only runs if this field is
    * later set to null.
    */
   private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
            "Security");

   private static SecurityUtilities _instance = null;

   /**
    * The private constructor means getInstance is the only way to reach the dialog-tracking state.
    * Every other helper is static and needs no instance.
    */
   private SecurityUtilities() {
   }

   /**
    * Rebuilds the "Security" resource manager if the field is null. If that construction throws,
    * the error is logged and the current field value is returned, which can then be null.
    */
   public static JNfxResourceManager getRscMgr() {
      try {
         if (_rscMgr == null) {
            _rscMgr = new JNfxResourceManager(
                  "Security");
         }
      } catch (Exception e) {
         JNfxLog.ERROR(e.getMessage(), "SecurityUtilities::getRscMgr");
      }
      return _rscMgr;
   }

   /**
    * Synchronized so that concurrent first calls create a single shared object and all callers see
    * that same object.
    */
   public static synchronized SecurityUtilities getInstance() {
      if (_instance == null)
         _instance = new SecurityUtilities();
      return _instance;
   }

   //Currently open modal dialog
   private JNfxDialog  _openningModalDialog = null;
   
   public void setOpenningDialog(JNfxDialog jDialog){
	   _openningModalDialog = jDialog;
	   return;
   }
   public JNfxDialog getOpenningDialog(){
	   return _openningModalDialog;
   }
   
   /**
    * Cancels the dialog first and then destroys its window, so cancel handling runs while the
    * window still exists. The reference is not cleared, so getOpenningDialog still returns the
    * closed dialog until a new one is set.
    */
   public void closeOpenningModalDialog(){
	   if(null != _openningModalDialog){
		   _openningModalDialog.onCancel();
		   _openningModalDialog.destroyWindow();		   
	   }
   }
   
   /*
    * Checks for a "mixed Domain":  one that is running a combination of pre Leo and Leo and above systems.
    * Uses both the SubSystemObject's CIMOM revision if available, otherwise it uses the
    * NaviDomainMember's getCimomClusterVersion().  getSubSystemObject() may return null.
    * 
    * Returns True if it's "mixed domain", else false.
    */
   public static boolean isPreLeoMixedDomain() {
      // Becomes true if any member is below 6.26.0, and nothing sets it back to false. It is also
      // true when every member is below that revision. For example, members at 6.24 and 6.28 give
      // true, and two members at 6.24 also give true. Members that are not NaviDomainMember
      // instances are skipped.
      boolean bIsDomainMixed = false;

      IFxClusterScope[] subSystemArray =
            NaviDomain.getRootDomain().getDomainMembers();
      JNfxVersionManager vm = JNfxVersionManager.getInstance();
      for (IFxClusterScope curSubSystem : subSystemArray) {
         if (curSubSystem != null &&
               curSubSystem instanceof NaviDomainMember ) {
            NaviDomainMember curDomainMember = (NaviDomainMember) curSubSystem; 
            INaviObject curMemberSubSystem =
               curDomainMember.getSubSystemObject();
            if ( null != curMemberSubSystem ) {
               // A live subsystem object is preferred for the version check. The stored cluster
               // version string is used only when that object is missing.
               if (!vm.IsCimomAtLeastVersion(curMemberSubSystem,
                     "6.26.0")) {
                  bIsDomainMixed = true;
               }
            }  else {
               // If the curSubsystemObject was not set, try to use the CimomClusterVersion
               if ( JNfxVersionManager.compareCimomVersions( curDomainMember.getCimomClusterVersion(),
                        "6.26.0") < 0) {
                  bIsDomainMixed = true;
               }
            }
         }
      }
      return bIsDomainMixed;
   }   
   
   /*
    * Checks for a "mixed Domain":  one that is running a combination of pre Taurus and Taurus and above systems.
    * Uses both the SubSystemObject's CIMOM revision if available, otherwise it uses the
    * NaviDomainMember's getCimomClusterVersion().  getSubSystemObject() may return null.
    * 
    * Returns True if it's "mixed domain", else false.
    */
   public static boolean isPreTaurusMixedDomain() {
      // Same scan as isPreLeoMixedDomain, but with a 6.29.0 threshold.
      boolean bIsDomainMixed = false;

      IFxClusterScope[] subSystemArray =
            NaviDomain.getRootDomain().getDomainMembers();
      JNfxVersionManager vm = JNfxVersionManager.getInstance();
      for (int i = 0; i < subSystemArray.length; i++) {
         // No separate null test is needed here, because instanceof is false for null array
         // entries.
         if (subSystemArray[i] instanceof NaviDomainMember ) {
            NaviDomainMember curDomainMember = (NaviDomainMember) subSystemArray[i]; 
            INaviObject curMemberSubSystem =
               curDomainMember.getSubSystemObject();
            if ( null != curMemberSubSystem ) {
               if (!vm.IsCimomAtLeastVersion(curMemberSubSystem,
                     "6.29.0")) {
                  bIsDomainMixed = true;
               }
            }  else {
               // If the curSubsystemObject was not set, try to use the CimomClusterVersion
               if ( JNfxVersionManager.compareCimomVersions( curDomainMember.getCimomClusterVersion(),
                        "6.29.0") < 0) {
                  bIsDomainMixed = true;
               }
            }
         }
      }
      return bIsDomainMixed;
   }  
   
   /*
    * Checks for a "mixed Domain":  one that is running a combination of pre Dorado
    * and Dorado and above systems.
    * Uses both the SubSystemObject's CIMOM revision if available, otherwise it uses the
    * NaviDomainMember's getCimomClusterVersion().  getSubSystemObject() may return null.
    * 
    * Returns True if it's "mixed domain", else false.
    */
   public static boolean isPreDoradoMixedDomain() {
      // Same scan again, with a 7.32.0 threshold. A member at 7.31.x or lower makes the result
      // true.
      boolean bIsDomainMixed = false;

      IFxClusterScope[] subSystemArray =
            NaviDomain.getRootDomain().getDomainMembers();
      JNfxVersionManager vm = JNfxVersionManager.getInstance();
      for (int i = 0; i < subSystemArray.length; i++) {
         if (subSystemArray[i] instanceof NaviDomainMember ) {
            NaviDomainMember curDomainMember = (NaviDomainMember) subSystemArray[i]; 
            INaviObject curMemberSubSystem =
               curDomainMember.getSubSystemObject();
            if ( null != curMemberSubSystem ) {
               if (!vm.IsCimomAtLeastVersion(curMemberSubSystem,
                     "7.32.0")) {
                  bIsDomainMixed = true;
               }
            }  else {
               // If the curSubsystemObject was not set, try to use the CimomClusterVersion
               if ( JNfxVersionManager.compareCimomVersions( curDomainMember.getCimomClusterVersion(),
                        "7.32.0") < 0) {
                  bIsDomainMixed = true;
               }
            }
         }
      }
      return bIsDomainMixed;
   }  
 
   /**
    * Runs an unscoped enumeration and wraps the first instance. The result is null if nothing is
    * returned or if any exception is thrown, which is logged.
    */
   public static JEV_Subsystem getSubsystem() {
	   JEV_Subsystem result = null;
	   try {
		   INaviValue[] retvals = CIMAPI.getInstance().enumerateInstances("EV_Subsystem", null);
		   if (retvals != null && retvals.length > 0) {
			   INaviValue val = retvals[0];
			   INaviObject curSubSystem = val.getAsObject();	      
			   result = new JEV_Subsystem(curSubSystem);
		   }
	   } catch (Exception e){
		   FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.security.SecurityUtilities").exception(e);
	   }
	   return result;
   }
   /**
    * Returns null without querying anything if no ScopeService is registered. The service is only
    * checked for presence, and the scope itself comes from ScopeUtility.
    */
   public static JEV_Subsystem getCurrentScopeSubsystem() {
	   JEV_Subsystem result = null;
	   IFxScopeService scopeSvc = (IFxScopeService) FxServiceFactory.getService("ScopeService");
	   if (scopeSvc != null) {
		   INaviValue[] retvals = null;
		   IFxScope currScope = ScopeUtility.getBlockScope();
		   // The query targets a specific cluster only when the block scope is an ICimomCluster. A
		   // NaviAPIException there is logged and leaves retvals null, so the method returns null.
		   if (currScope != null && currScope instanceof ICimomCluster) {
			   try {
				   retvals = CIMAPI.getInstance().enumerateInstances("EV_Subsystem", null, (ICimomCluster)currScope);
			   } catch (NaviAPIException e){
				   FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.security.SecurityUtilities").exception(e);
			   }
		   } else {
			   retvals = CIMAPI.getInstance().enumerateInstances("EV_Subsystem", null);
		   }
		   if (retvals != null && retvals.length > 0) { 
			   // Values are turned into objects before JEV_SubsystemFactory.Create builds the
			   // wrapper. getSubsystem, by contrast, calls the JEV_Subsystem constructor directly.
			   INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(retvals);
			   if (objs != null && objs.length > 0) {
        		   INaviObject obj = objs[0];
        		   if (obj != null) {
        			   result = JEV_SubsystemFactory.Create(obj);
        		   }
			   }
		   }
	   }
	   return result;
   }
   
   /**
    * Follows the same scope-selection and first-instance steps as getCurrentScopeSubsystem, but
    * for NaviSec_CertificateFeature instances.
    */
   public static JNaviSec_CertificateFeature getCertificateFeature() {
	   JNaviSec_CertificateFeature result = null;
	   IFxScopeService scopeSvc = (IFxScopeService) FxServiceFactory.getService("ScopeService");
	   if (scopeSvc != null) {
		   INaviValue[] retvals = null;
		   IFxScope currScope = ScopeUtility.getBlockScope();
		   if (currScope != null && currScope instanceof ICimomCluster) {
			   try {
				   retvals = CIMAPI.getInstance().enumerateInstances("NaviSec_CertificateFeature", null, (ICimomCluster)currScope);
			   } catch (NaviAPIException e){
				   FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.security.SecurityUtilities").exception(e);
			   }
		   } else {
			   retvals = CIMAPI.getInstance().enumerateInstances("NaviSec_CertificateFeature", null);
		   }
		   if (retvals != null && retvals.length > 0) { 
			   INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(retvals);
			   if (objs != null && objs.length > 0) {
				   INaviObject obj = objs[0];
				   if (obj != null) {
					   result = JNaviSec_CertificateFeature.Create(obj);
				   }
			   }
		   }
	   }
	   return result;
   }
   /**
    * A null subsystem falls back to the current-scope lookup. Otherwise the query goes to the
    * cimom cluster named in the subsystem's instance name.
    */
   public static JNaviSec_CertificateFeature getCertificateFeature(JEV_SPSubsystem subSys) {
	   JNaviSec_CertificateFeature result = null;
	   INaviValue[] retvals = null;
	   if (subSys == null)
		   return getCertificateFeature();
	   try {
		   ICimomCluster cimom = subSys.getInstanceName().getCimomCluster();
		   retvals = CIMAPI.getInstance().enumerateInstances("NaviSec_CertificateFeature", null, cimom);
	   } catch (Exception e){
		   FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIChooseMgmntModePage.updateDisplay").exception(e);
	   }
	   if (retvals != null && retvals.length > 0) { 
		   INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(retvals);
		   if (objs != null && objs.length > 0) {
			   INaviObject obj = objs[0];
			   if (obj != null) {
				   result = JNaviSec_CertificateFeature.Create(obj);
			   }
		   }
	   }
	   return result;
   }
   
   /**
    * Same as the JEV_SPSubsystem overload, but it reads the cimom cluster straight from the raw
    * object's instance name.
    */
   public static JNaviSec_CertificateFeature getCertificateFeature(INaviObject subSysObj) {
	   JNaviSec_CertificateFeature result = null;
	   INaviValue[] retvals = null;
	   if (subSysObj == null)
		   return getCertificateFeature();
	   try {
		   ICimomCluster cimom = subSysObj.getInstanceName().getCimomCluster();
		   retvals = CIMAPI.getInstance().enumerateInstances("NaviSec_CertificateFeature", null, cimom);
	   } catch (Exception e){
		   FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIChooseMgmntModePage.updateDisplay").exception(e);
	   }
	   if (retvals != null && retvals.length > 0) { 
		   INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(retvals);
		   if (objs != null && objs.length > 0) {
			   INaviObject obj = objs[0];
			   if (obj != null) {
				   result = JNaviSec_CertificateFeature.Create(obj);
			   }
		   }
	   }
	   return result;
   }
   
   /**
    * Walks the root domain's subsystems in the order returned and picks the first that meets
    * requiredCIMOMRev. For example, with members at 6.24.0 and 7.32.0 and a required revision of
    * 7.0.0, the second member's feature is returned. It returns null if the array is null or no
    * member qualifies.
    */
   public static JNaviSec_CertificateFeature getCertificateFeatureManagingRev(String requiredCIMOMRev) {
	   
      JNaviSec_CertificateFeature result = null;
      INaviObject[] subsystemArray = NaviDomain.getSubSystemsInDomain(NaviDomain.getRootDomain());
      if (subsystemArray != null) {
         for (int i=0; i<subsystemArray.length; i++) {
            INaviObject curSubSystem = subsystemArray[i];
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(curSubSystem, requiredCIMOMRev)) {
               JEV_SPSubsystem subSys = JEV_SPSubsystemFactory.Create(curSubSystem);
               result = getCertificateFeature(subSys);
			   // The loop stops at the first qualifying subsystem even if its feature lookup
			   // returned null, so later members are never tried.
			   break;
            }
         }
      }
      return result;
   }
   
   public static JNaviSec_CertificateFeature getCertificateFeatureManagingRev(String requiredCIMOMRev, JNaviSec_CertificateFeature lastFoundCertificateFeature) {
	   JNaviSec_CertificateFeature result = lastFoundCertificateFeature;
	   // The previous feature is kept without any query when it is non-null and its object already
	   // meets the revision. Only otherwise is the domain searched.
	   if ((lastFoundCertificateFeature == null) || !JNfxVersionManager.getInstance().IsCimomAtLeastVersion(lastFoundCertificateFeature.getNaviObject(), requiredCIMOMRev)) {
		   // Keep the last found feature unless a managing one is found
		   JNaviSec_CertificateFeature managingFeature = getCertificateFeatureManagingRev(requiredCIMOMRev);
		   // If the search finds nothing, the previous value is returned, and it may be null or
		   // below the required revision.
		   if (managingFeature != null) {
			   result = managingFeature;
		   }
	   }
	   return result;
   }
      
   /**
    * Will convert the string as it comes directly from the table model into
    * the integer role that the API can understand its value.
    */
   public static int roleStringToInt(String iRole, JNfxResourceManager _rscMgr){
      //int to hold role return value 
      int iReturnCode = -1;
      //next we'll evaluate the role as it has come in from the table model
      if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR")) ){
         //user is administrator
         iReturnCode = 0;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_MANAGER")) ){
         //User is manager
         iReturnCode = 1;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_MONITOR")) ){
         //user is monitor
         iReturnCode = 2;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR")) ){
         //user is security administrator
         iReturnCode = 4;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION")) ){
         //user is replication
         iReturnCode = 8;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION")) ){
         //user is Local Replication
         iReturnCode = 16;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY")) ){
         //user is Replication Recovery
         iReturnCode = 32;
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_OPERATOR")) ) {
         //user is operator
         iReturnCode = 2;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR")) ) {
         //user is storage administrator
         iReturnCode = 1;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION")) ) {
         //user is data protection
         iReturnCode = 8;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION")) ) {
         //user is local data protection
         iReturnCode = 16;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY")) ) {
         //user is data recovery
         iReturnCode = 32;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR")) ) {
         //user is SAN Administrator
         iReturnCode = 64;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR")) ) {
         //user is Network Administrator
         iReturnCode = 128;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR")) ) {
         //user is NAS Administrator
         iReturnCode = 256;      
      } else if( 0 == iRole.compareToIgnoreCase(
         _rscMgr.getString("SECURITY_STR_ROLE_VM_ADMINISTRATOR")) ) {
         //user is VM Administrator
         iReturnCode = 512;      
      }
      // The passed manager shadows the static field, so matching uses the caller's localized
      // strings. Comparison ignores case and the first match wins. An unmatched name gives -1, and
      // a null name throws. Some names share codes: operator gives 2 like monitor, storage
      // administrator gives 1 like manager, and the data-protection and data-recovery names give
      // 8, 16 and 32 like the replication names. Apart from administrator at 0, every code is a
      // power of two from 1 to 512.
      return iReturnCode;
   }
}
