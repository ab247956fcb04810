/*
 * Wraps a remote clone object. Property getters read named values from _naviObject, action methods
 * invoke remote methods, and association methods fetch linked clone views and LUs. Every getter
 * first calls testProperty with the property name, then reads and converts the value; any
 * exception during the read is logged and rethrown, so a getter's local default is never returned.
 * Action methods send their arguments as named Param objects and return the remote result
 * converted to a JNavi_Error, or null when the call returns nothing. Association methods return
 * null, not an empty array, when nothing is linked.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviClone_CloneAuto extends JEV_BASE
{
    /**
     * The four constructors forward their arguments unchanged to the matching JEV_BASE
     * constructor.
     */
    public JNaviClone_CloneAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, boolean bSetProperties)
    {
        super(naviObject, bSetProperties);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, boolean bSetProperties, String[] propertyList)
    {
        super(naviObject, bSetProperties, propertyList);
    }

    
    //property getters
    public String  CloneID() throws Exception  { 
       // The "unavailable" default is either overwritten by a successful read or dropped when the
       // catch rethrows, so it never reaches the caller.
       INaviValue tempValue = null;
       String tempValue2 = "unavailable";
       
       // testProperty runs outside the try, so anything it throws reaches the caller without the
       // error log below; the same holds in every getter.
       testProperty("CloneID");
        
       try
       {
          // Any exception from the property lookup, getValue or the string conversion is logged
          // with the property and class names and rethrown.
          tempValue = _naviObject.getPropertyByName("CloneID").getValue();
          tempValue2 = (tempValue.getAsString());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "CloneID" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }
    
    /**
     * Follows the same read pattern as CloneID, reading CloneViewID as a string; the "unavailable"
     * default is likewise never returned.
     */
    public String  CloneViewID() throws Exception  { 
       INaviValue tempValue = null;
       String tempValue2 = "unavailable";
       
       testProperty("CloneViewID");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("CloneViewID").getValue();
          tempValue2 = (tempValue.getAsString());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "CloneViewID" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }
    
    /**
     * Integer properties are read with getAsInt and returned as long; the 0 default only matters
     * before the read, since failures rethrow.
     */
    public long  ArraySetCount() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("ArraySetCount");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("ArraySetCount").getValue();
          tempValue2 = tempValue.getAsInt();
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "ArraySetCount" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * The raw integer is returned as read, and no mapping to named states happens here.
     */
    public long  CloneState() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("CloneState");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("CloneState").getValue();
          tempValue2 = tempValue.getAsInt();
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "CloneState" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }

    /**
     * Read with getAsInt and returned as a long number rather than as a boolean.
     */
    public long  MediaFailure() throws Exception  { 
        INaviValue tempValue = null;
        long tempValue2 = 0;
        
        testProperty("MediaFailure");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("MediaFailure").getValue();
           tempValue2 = tempValue.getAsInt();
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "MediaFailure" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


    /**
     * Boolean properties are read with getAsBool; false is only the pre-read default and is never
     * returned on failure.
     */
    public boolean  AvailableForIO() throws Exception  { 
       INaviValue tempValue = null;
       boolean tempValue2 = false;
       
       testProperty("AvailableForIO");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("AvailableForIO").getValue();
          tempValue2 = (tempValue.getAsBool());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "AvailableForIO" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * Uses the same boolean read as AvailableForIO, with the same testProperty-first order.
     */
    public boolean  IsDirty() throws Exception  { 
       INaviValue tempValue = null;
       boolean tempValue2 = false;
       
       testProperty("IsDirty");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("IsDirty").getValue();
          tempValue2 = (tempValue.getAsBool());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "IsDirty" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * The value is returned exactly as read, with no clamping to a 0 to 100 range in this wrapper.
     */
    public long  PercentSynced() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("PercentSynced");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("PercentSynced").getValue();
          tempValue2 = (tempValue.getAsInt());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "PercentSynced" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * Read as a plain integer with getAsInt and returned unchanged.
     */
    public long  RecoveryPolicy() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("RecoveryPolicy");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("RecoveryPolicy").getValue();
          tempValue2 = (tempValue.getAsInt());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "RecoveryPolicy" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * Read as a plain integer with getAsInt and returned unchanged.
     */
    public long  SyncDelayType() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("SyncDelayType");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("SyncDelayType").getValue();
          tempValue2 = (tempValue.getAsInt());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "SyncDelayType" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * Unlike most neighbouring getters, this one reads with getAsUInt instead of getAsInt; the
     * long return type has room for any 32-bit unsigned value.
     */
    public long  SyncDelay() throws Exception  { 
       INaviValue tempValue = null;
       long tempValue2 = 0;
       
       testProperty("SyncDelay");
        
       try
       {
          tempValue = _naviObject.getPropertyByName("SyncDelay").getValue();
          tempValue2 = (tempValue.getAsUInt());
       }
       catch(Exception e)
       {
          JNfxLog.ERROR("Exception detected obtaining property " + "SyncDelay" + " in class NaviClone_Clone", "NaviClone_Clone");
          throw e;
       }     

       return tempValue2; 
    }


    /**
     * Read with getAsInt and returned as a long, not as a boolean.
     */
    public long  FrozenDuringReverseSync() throws Exception  { 
        INaviValue tempValue = null;
        long tempValue2 = 0;
        
        testProperty("FrozenDuringReverseSync");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("FrozenDuringReverseSync").getValue();
           tempValue2 = (tempValue.getAsInt());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "FrozenDuringReverseSync" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


    /**
     * Builds a String array with the same length and order as the remote array, converting each
     * element with getAsString. A zero-length remote array gives a zero-length result, not null.
     */
    public String []  CloneLUs() throws Exception
    {
        INaviValue tempValue = null;
        String[] tempValue2 = null;
        
        testProperty("CloneLUs");
        
        try
        {
           tempValue = _naviObject.getPropertyByName("CloneLUs").getValue();
           // If getAsArray or any element conversion throws, the exception is logged and rethrown,
           // so a partly filled array never reaches the caller.
           INaviValue [] iNaviValues = tempValue.getAsArray();
           int count = iNaviValues.length;
           tempValue2 = new String[count];
           for(int i=0; i<count; i++)
           {
              tempValue2[i] = iNaviValues[i].getAsString();
           }
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "CloneLUs" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
    }

    
    /**
     * Read as a plain integer with getAsInt and returned unchanged.
     */
    public long  ImageCondition() throws Exception  { 
        INaviValue tempValue = null;
        long tempValue2 = 0;
        
        testProperty("ImageCondition");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("ImageCondition").getValue();
           tempValue2 = tempValue.getAsInt();
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "ImageCondition" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * Uses the same boolean read as AvailableForIO.
      */
     public boolean  IsFractured() throws Exception  { 
        INaviValue tempValue = null;
        boolean tempValue2 = false;
        
        testProperty("IsFractured");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("IsFractured").getValue();
           tempValue2 = (tempValue.getAsBool());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "IsFractured" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * The lookup string is exactly canFracture, starting with a lower-case c, and must stay
      * identical to the name passed to testProperty.
      */
     public boolean  canFracture() throws Exception  { 
        INaviValue tempValue = null;
        boolean tempValue2 = false;
        
        testProperty("canFracture");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("canFracture").getValue();
           tempValue2 = (tempValue.getAsBool());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "canFracture" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * Uses the same boolean read as AvailableForIO, with testProperty called first.
      */
     public boolean  IsTimeofFractureAvailable() throws Exception  { 
        INaviValue tempValue = null;
        boolean tempValue2 = false;
        
        testProperty("IsTimeofFractureAvailable");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("IsTimeofFractureAvailable").getValue();
           tempValue2 = (tempValue.getAsBool());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "IsTimeofFractureAvailable" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * Unlike the other numeric getters, which use the 32-bit readers, this one reads the value
      * with getAsUInt64; the value is returned unchanged.
      */
     public long  TimeofFracture() throws Exception  { 
        INaviValue tempValue = null;
        long tempValue2 = 0;
        
        testProperty("TimeofFracture");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("TimeofFracture").getValue();
           tempValue2 = (tempValue.getAsUInt64());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "TimeofFracture" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * Read with getAsUInt, like SyncDelay, and returned as a long.
      */
     public long  NumClonesFractured() throws Exception  { 
        INaviValue tempValue = null;
        long tempValue2 = 0;
        
        testProperty("NumClonesFractured");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("NumClonesFractured").getValue();
           tempValue2 = (tempValue.getAsUInt());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "NumClonesFractured" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }


     /**
      * The property name starts with a lower-case h, and the same string is used for testProperty,
      * the lookup and the log message.
      */
     public boolean  hostReadable() throws Exception  { 
        INaviValue tempValue = null;
        boolean tempValue2 = false;
        
        testProperty("hostReadable");
         
        try
        {
           tempValue = _naviObject.getPropertyByName("hostReadable").getValue();
           tempValue2 = (tempValue.getAsBool());
        }
        catch(Exception e)
        {
           JNfxLog.ERROR("Exception detected obtaining property " + "hostReadable" + " in class NaviClone_Clone", "NaviClone_Clone");
           throw e;
        }     

        return tempValue2; 
     }

    

    
    //methods
    public JNavi_Error RemoveClone() throws Exception {
         // Sends an empty parameter array. inoutlist is passed because executeMethod requires it,
         // but nothing in it is read afterwards.
         JNavi_Error obj = null;
         

         INaviActualParameter [] params = 
         {
          
         };

         ParamArrayList inoutlist = new ParamArrayList();
         // A null result leaves obj null, so null is returned; a non-null result is copied as
         // Navi_Error and wrapped with properties set.
         INaviValue result_value = _naviObject.executeMethod("RemoveClone", params,  inoutlist);

         if(result_value != null)
         {
           try
           {
        	   // A conversion failure is logged under the method name and rethrown instead of
        	   // returning a partial error object.
        	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
           }
           catch(Exception e)
           {
        	   JNfxLog.ERROR("Exception generated in method " + "RemoveClone" + " obtaining return result", "RemoveClone");
        	   throw e;                    
           }
         }

         return  obj; 
      }

      /**
       * Uses the same no-argument pattern as RemoveClone. Only exceptions from executeMethod or
       * the result conversion propagate; any result value comes back as the JNavi_Error.
       */
      public JNavi_Error FractureClone() throws Exception {
          JNavi_Error obj = null;
          

          INaviActualParameter [] params = 
          {
           
          };

          ParamArrayList inoutlist = new ParamArrayList();
          INaviValue result_value = _naviObject.executeMethod("FractureClone", params,  inoutlist);

          if(result_value != null)
          {
            try
            {
         	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
            }
            catch(Exception e)
            {
         	   JNfxLog.ERROR("Exception generated in method " + "FractureClone" + " obtaining return result", "FractureClone");
         	   throw e;                    
            }
          }

          return  obj; 
       }

       /**
        * Uses the same no-argument pattern as RemoveClone, calling the remote SynchronizeClone
        * method.
        */
       public JNavi_Error SynchronizeClone() throws Exception {
           JNavi_Error obj = null;
           

           INaviActualParameter [] params = 
           {
            
           };

           ParamArrayList inoutlist = new ParamArrayList();
           INaviValue result_value = _naviObject.executeMethod("SynchronizeClone", params,  inoutlist);

           if(result_value != null)
           {
             try
             {
          	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
             }
             catch(Exception e)
             {
          	   JNfxLog.ERROR("Exception generated in method " + "SynchronizeClone" + " obtaining return result", "SynchronizeClone");
          	   throw e;                    
             }
           }

           return  obj; 
        }

        /**
         * Uses the same no-argument pattern as RemoveClone, calling the remote ResetFractureLog
         * method.
         */
        public JNavi_Error ResetFractureLog() throws Exception {
            JNavi_Error obj = null;
            

            INaviActualParameter [] params = 
            {
             
            };

            ParamArrayList inoutlist = new ParamArrayList();
            INaviValue result_value = _naviObject.executeMethod("ResetFractureLog", params,  inoutlist);

            if(result_value != null)
            {
              try
              {
           	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
              }
              catch(Exception e)
              {
           	   JNfxLog.ERROR("Exception generated in method " + "ResetFractureLog" + " obtaining return result", "ResetFractureLog");
           	   throw e;                    
              }
            }

            return  obj; 
         }


    /**
     * Sends nFrozen as the single input named frozen. No outputs are read back, so inoutlist is
     * ignored after the call.
     */
    public JNavi_Error ReverseSynchronizeClone(long nFrozen) throws Exception {
        JNavi_Error obj = null;
        Param param0_frozen = new Param("frozen", nFrozen);
        INaviActualParameter [] params = 
        {
         param0_frozen
        };

        ParamArrayList inoutlist = new ParamArrayList();
        INaviValue result_value = _naviObject.executeMethod("ReverseSynchronizeClone", params,  inoutlist);

        if(result_value != null)
        {
          try
          {
       	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
          }
          catch(Exception e)
          {
       	   JNfxLog.ERROR("Exception generated in method " + "ReverseSynchronizeClone" + " obtaining return result", "ReverseSynchronizeClone");
       	   throw e;                    
          }
        }

        return  obj; 
     }





    /**
     * Sends all four values in one remote call, named recoveryPolicy, syncDelayType, syncDelay and
     * frozen. Every argument is always sent, and no output parameters are read back.
     */
    public JNavi_Error SetProperties(long nRecoveryPolicy, long nSyncDelayType, long nSyncDelay, long nFrozen) throws Exception {
         JNavi_Error obj = null;
         Param param0_recoveryPolicy = new Param("recoveryPolicy", nRecoveryPolicy);
         Param param1_syncDelayType = new Param("syncDelayType", nSyncDelayType);
         Param param2_syncDelay = new Param("syncDelay", nSyncDelay);
         Param param3_frozen = new Param("frozen", nFrozen);
         INaviActualParameter [] params = 
         {
          param0_recoveryPolicy, param1_syncDelayType, param2_syncDelay, param3_frozen
         };

         ParamArrayList inoutlist = new ParamArrayList();
         INaviValue result_value = _naviObject.executeMethod("SetProperties", params,  inoutlist);

         if(result_value != null)
         {
           try
           {
        	   // A non-null result is copied as Navi_Error and wrapped with properties set; a
        	   // conversion failure is logged and rethrown.
        	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
           }
           catch(Exception e)
           {
        	   JNfxLog.ERROR("Exception generated in method " + "SetProperties" + " obtaining return result", "SetProperties");
        	   throw e;                    
           }
         }

         return  obj; 
      }

    
     

    //association methods
    public JNaviClone_CloneView []  NaviClone_ViewHasClones(String[] propertyList)
    {
        // Returns null when the association yields no instances. Otherwise it returns one
        // NaviClone_CloneView wrapper per associated instance, in the order returned, each built
        // with the same propertyList.
        JNaviClone_CloneView[] ret =         null;
        INaviObject[]               iNaviInstances = null;
        
        // Queries the NaviClone_ViewHasClones association, limited to result class
        // NaviClone_CloneView and the properties in propertyList.
        iNaviInstances = 
        CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviClone_ViewHasClones",   "NaviClone_CloneView",   propertyList));

        if(iNaviInstances != null && iNaviInstances.length != 0)
        {
          int count = iNaviInstances.length;
          ret = new JNaviClone_CloneView[count];
          for(int i=0; i<count; i++)
          {
            ret[i] = JNaviClone_CloneViewFactory.Create(iNaviInstances[i], propertyList);  
          }
        }
        
        return ret;        
    }
    
    

    public JEV_LU []  NaviClone_CloneHasLUs(String[] propertyList)
    {
        // Has the same shape as NaviClone_ViewHasClones, but the result class is EV_LU and each
        // instance is wrapped through JEV_LUFactory.
        JEV_LU[] ret =         null;
        INaviObject[]               iNaviInstances = null;
        
        iNaviInstances = 
        CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviClone_CloneHasLUs",   "EV_LU",   propertyList));

        // A null answer and a zero-length answer both make the method return null.
        if(iNaviInstances != null && iNaviInstances.length != 0)
        {
          int count = iNaviInstances.length;
          ret = new JEV_LU[count];
          for(int i=0; i<count; i++)
          {
            ret[i] = JEV_LUFactory.Create(iNaviInstances[i], propertyList);  
          }
        }
        
        return ret;        
    }
    
}
