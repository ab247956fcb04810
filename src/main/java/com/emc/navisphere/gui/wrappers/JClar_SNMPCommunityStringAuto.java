/*
 * Wraps one remote SNMP community-string object, held in the inherited _naviObject, in the same
 * style as the network-port wrapper. SPID reads a single integer property, logging and rethrowing
 * any failure. ModifySettings sends one XML string to the remote method "ModifySettings" and turns
 * a non-null result into a JNavi_Error, returning null when nothing comes back. The single
 * associator returns the linked NaviNetwork_SPNetAdmin objects, or null when none are linked.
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
   Wrapper around a Clar_SNMPCommunityString object: property getters,
   remote methods and associators.

*/
public class 
JClar_SNMPCommunityStringAuto 
   extends JCIM_SNMPCommunityString 
{

   /**
    * Passes the remote object to JCIM_SNMPCommunityString; the class keeps no fields of its own.
    */
   public 
   JClar_SNMPCommunityStringAuto(
      INaviObject naviObject)
   {
      super(naviObject);
   }

   public 
   JClar_SNMPCommunityStringAuto(
      INaviObject  naviObject,
      boolean      exists) 
   {
      super(naviObject, exists);
   }



   public 
   JClar_SNMPCommunityStringAuto(
      INaviObject  naviObject, 
      String[] propertiesNeeded)
   {
      super(naviObject, propertiesNeeded);
   }

   public 
   JClar_SNMPCommunityStringAuto(
      INaviObject  naviObject, 
      boolean      exists,
      String[] propertiesNeeded)
   {
      super(naviObject, exists, propertiesNeeded);
   }

                /**
                   The SP ID of this community string.
                */
                
                public
                int
                SPID()
                   throws Exception
                {
                
                   int ret = 0;
                   
                   // Called outside the try, so its exceptions reach the caller without being
                   // logged here.
                   testProperty("SPID");
                   try
                   {
                      // Reads "SPID" as an int; the initial 0 is never returned, because failure
                      // in this chain is logged and rethrown.
                      ret = 
                         _naviObject.getPropertyByName("SPID")
                            .getValue()
                            .   getAsInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_SNMPCommunityString", "Clar_SNMPCommunityString");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............SPID
                

         
			/**
				Modifies the community string settings, given as XML.
			*/
			
			public
			JNavi_Error 
			ModifySettings(
				String Clar_SNMPCommunityStringSettingsAsXML)
				throws Exception
			{
				
				JNavi_Error ret = null;

				// Sends one parameter named "Clar_SNMPCommunityStringSettingsAsXML" holding the
				// caller's string unchanged; the content is not checked here.
				INaviActualParameter[] ap = new INaviActualParameter[1];
					ap[0] = 
							new Param(
					"Clar_SNMPCommunityStringSettingsAsXML" 
					,Clar_SNMPCommunityStringSettingsAsXML 
					);

				ParamArrayList plist = new ParamArrayList();
			
				// An exception from the remote call itself is not caught, so only failures in
				// result conversion are logged.
				INaviValue resultObj = 
							_naviObject.executeMethod(
						"ModifySettings" 
			   		,ap
			   		,plist);

				// A null result returns null; otherwise the value is copied into a "Navi_Error"
				// object and wrapped.
				if ( resultObj != null ) 
				{
					try
					{
						ret = 
							JNavi_ErrorFactory.Create(
							WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
							,true);

						}
						catch(Exception e)
						{
						//propagate exception out
						JNfxLog.ERROR("Exception generated in method ModifySettings obtaining return result", "ModifySettings");
						throw e;                                                                     
						}
						
					}

				return ret;

				}
				//end .............ModifySettings
            
                /**
                   Associator to NaviNetwork_SPNetAdmin.
                 
                   This call returns an array of JNaviNetwork_SPNetAdmin objects
                   associated through the NaviNetwork_SPNetAdminHas_SNMPCommunityString link,
                   or null if there are none.
                */
                
                public
                JNaviNetwork_SPNetAdmin[] 
                NaviNetwork_SPNetAdminHas_SNMPCommunityString(
                         String[] propertiesNeeded)
                {
                   
                   JNaviNetwork_SPNetAdmin[] retobjs = null;
                   
                   String assocClassName = 
                      "NaviNetwork_SPNetAdminHas_SNMPCommunityString";
                      
                   String resultClassName = 
                      "NaviNetwork_SPNetAdmin";
                      
                   // Follows "NaviNetwork_SPNetAdminHas_SNMPCommunityString" to
                   // "NaviNetwork_SPNetAdmin", passing propertiesNeeded to both the query and each
                   // factory call.
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   // A null or empty result leaves retobjs null, so callers get null instead of an
                   // empty array.
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JNaviNetwork_SPNetAdmin[len];
                      for (int i = 0; i < len; i++ )
                      {
                         retobjs[i] = 
                            JNaviNetwork_SPNetAdminFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            

}
