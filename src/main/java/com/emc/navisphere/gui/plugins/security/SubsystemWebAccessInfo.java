/*
 * Holds one storage system's web-access settings together with the choice and outcome of an enable
 * or disable operation on it. All fields are package-visible and are filled once by the
 * constructor, so same-package code reads them directly. The integer constants name the values
 * allowed for the system state, each SP's state, the selected operation and its status. The
 * system's unknown state is 3, while an SP's unknown state is 2.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.interfaces.INaviObject;

 public class SubsystemWebAccessInfo {
      
      //Feature is Enabled for the system
      public static final int WEB_ACCESS_SYS_STATE_ENABLED   = 0; 
      //Feature is Disabled for the system
      public static final int WEB_ACCESS_SYS_STATE_DISABLED  = 1;
      //State Unknown
      public static final int WEB_ACCESS_SYS_STATE_UNKNOWN   = 3;

      
      //Feature is Enabled for SP
      public static final int WEB_ACCESS_SP_STATE_ENABLED   = 0; 
      //Feature is Disabled for SP
      public static final int WEB_ACCESS_SP_STATE_DISABLED  = 1;
      //State Unknown
      public static final int WEB_ACCESS_SP_STATE_UNKNOWN = 2; 
      
      
      //Enable operation
      public static final int WEB_ACCESS_OPERATION_ENABLE   = 0; 
      //Disable operation
      public static final int WEB_ACCESS_OPERATION_DISABLE  = 1;
      //No operation
      public static final int WEB_ACCESS_OPERATION_NONE  = 2;      
      
      
      /**
       * Operation status codes. They share the numbers 0, 1 and 2 with the operation constants, so
       * a value's meaning depends on which field holds it.
       */
      public static final int WEB_ACCESS_OP_STATUS_SUCCESS = 0;  
      public static final int WEB_ACCESS_OP_STATUS_FAILED  = 1;
      public static final int WEB_ACCESS_OP_STATUS_NONE    = 2;    

      

      /**
       * These default values never survive, because the only constructor overwrites every field.
       */
      INaviObject    objSubsys     = null;
      INaviObject    objSecurityFeat= null;
      boolean        bCanConfigureWebAccess = false;
      
      String         strSubSysName =  "";  
      String         strActiveUrl =  "";  
      String         strPeerUrl =  "";  
      String         strSysUniqueKey =  "";

      /**
       * -1 lies outside every state constant above, but the constructor replaces it with the value
       * it is given.
       */
      int            iSpAWebAccessState = -1;
      int            iSpBWebAccessState = -1;
      int            iSysWebAccessState = -1;
      
      
      int            iOperationSelected = -1;
      int            iOperationStatus = -1;
      
      /**
       * The three-element default is replaced by the constructor's argument, so the array length
       * is whatever the caller passed.
       */
      String[]       strOperationError = new String[3];
      
      public SubsystemWebAccessInfo( INaviObject objSubsys,             INaviObject objSecurityFeat,
    		                         boolean bCanConfigureWebAccess,    int iSpAWebAccessState,
    		                         int iSpBWebAccessState,            int iSysWebAccessState,
    		                         int iOperationSelected,            int iOperationStatus,
    		                         String strSubSysName,              String strActiveUrl,
    		                         String strPeerUrl,                 String strSysUniqueKey,
    		                         String[] strOperationErrors){
    	  
    	  this.objSubsys =  objSubsys;
    	  this.objSecurityFeat = objSecurityFeat;
    	  this.bCanConfigureWebAccess = bCanConfigureWebAccess;
    	  
    	  this.strSubSysName =  strSubSysName; 
    	  this.strActiveUrl =   strActiveUrl;  
          this.strPeerUrl =     strPeerUrl;  
          this.strSysUniqueKey =   strSysUniqueKey;  
    	  
    	  this.iSpAWebAccessState = iSpAWebAccessState;
    	  this.iSpBWebAccessState = iSpBWebAccessState;
    	  this.iSysWebAccessState = iSysWebAccessState;
    	  
    	  this.iOperationSelected = iOperationSelected;
    	  this.iOperationStatus =  iOperationStatus;
    	  String[] operationErrors = strOperationErrors;
    	  // The caller's array reference is stored without copying, so later changes by the caller
    	  // show up here. A null argument leaves this field null.
    	  this.strOperationError = operationErrors;
    	  
      }
}
