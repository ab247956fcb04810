/*
 * Exposes the properties and associations of a snap object held in the inherited _naviObject as
 * typed Java values. Each getter calls testProperty with a property name, looks that property up
 * by the same name, and converts it with the matching getAs method. If the read throws, the getter
 * logs an error tagged EMC_UEM_Snap and rethrows the same exception. Each association method
 * queries _naviObject through one named association class and result class, converts the reply
 * with CIMAPI, and wraps every returned object through the factory of the result type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The superclass is JEMC_StorageVolume, not JEMC_UEM_StorageVolume, so _naviObject, testProperty
 * and every inherited member come from JEMC_StorageVolume or its own superclasses.
 */
public class JEMC_UEM_SnapAuto
   extends JEMC_StorageVolume
{
// Constructors
   public JEMC_UEM_SnapAuto(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapAuto(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapAuto(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   /**
    * Every constructor passes its arguments unchanged to the JEMC_StorageVolume constructor of the
    * same shape, and the superclass decides what require and props do; the factories call this
    * three-argument form.
    */
   public JEMC_UEM_SnapAuto(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

// property getters
   public long EMCLastAttachTime()
      throws Exception
   {
      // The initial value is never returned: a successful read overwrites it, and a failed read is
      // rethrown from the catch.
      long value = 0;
      // testProperty runs outside the try, so an exception it throws reaches the caller without
      // the error log below.
      testProperty("EMCLastAttachTime");
      try
      {
         // The cast stores the getAsDateTime result as a long; EMCExpirationDate, WhenSynced and
         // EMCLastModified read their values the same way.
         value = (long)_naviObject.getPropertyByName("EMCLastAttachTime").
                                        getValue().
                                        getAsDateTime();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLastAttachTime in class EMC_UEM_Snap", "EMC_UEM_Snap");
         // Rethrowing the caught object itself keeps its original type and stack trace for the
         // caller.
         throw(ex);
      }
      return(value);
   }

   public boolean EMCAutoDelete()
      throws Exception
   {
      boolean value = false;
      testProperty("EMCAutoDelete");
      try
      {
         // This follows the same lookup, convert, log and rethrow steps as EMCLastAttachTime, but
         // getAsBool yields the boolean.
         value = _naviObject.getPropertyByName("EMCAutoDelete").
                                        getValue().
                                        getAsBool();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCAutoDelete in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public boolean EMCAllowAttach()
      throws Exception
   {
      boolean value = false;
      testProperty("EMCAllowAttach");
      try
      {
         value = _naviObject.getPropertyByName("EMCAllowAttach").
                                        getValue().
                                        getAsBool();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCAllowAttach in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public long EMCStatusCode()
      throws Exception
   {
      long value = 0;
      testProperty("EMCStatusCode");
      try
      {
         // The getAsUInt result is cast to long before it is returned; EMCStateInternal uses the
         // same conversion.
         value = (long)_naviObject.getPropertyByName("EMCStatusCode").
                                        getValue().
                                        getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCStatusCode in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public long EMCStateInternal()
      throws Exception
   {
      long value = 0;
      testProperty("EMCStateInternal");
      try
      {
         value = (long)_naviObject.getPropertyByName("EMCStateInternal").
                                        getValue().
                                        getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCStateInternal in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public long EMCExpirationDate()
      throws Exception
   {
      long value = 0;
      testProperty("EMCExpirationDate");
      try
      {
         value = (long)_naviObject.getPropertyByName("EMCExpirationDate").
                                        getValue().
                                        getAsDateTime();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCExpirationDate in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public String EMCModifiedBy()
      throws Exception
   {
      // As with the numeric getters, "unavailable" is replaced on success and is not returned on
      // failure, because the catch rethrows.
      String value = "unavailable";
      testProperty("EMCModifiedBy");
      try
      {
         value = _naviObject.getPropertyByName("EMCModifiedBy").
                                        getValue().
                                        getAsString();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCModifiedBy in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public long WhenSynced()
      throws Exception
   {
      long value = 0;
      testProperty("WhenSynced");
      try
      {
         value = (long)_naviObject.getPropertyByName("WhenSynced").
                                        getValue().
                                        getAsDateTime();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property WhenSynced in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public long EMCLastModified()
      throws Exception
   {
      long value = 0;
      testProperty("EMCLastModified");
      try
      {
         value = (long)_naviObject.getPropertyByName("EMCLastModified").
                                        getValue().
                                        getAsDateTime();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLastModified in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public int EMCCopyState()
      throws Exception
   {
      int value = 0;
      testProperty("EMCCopyState");
      try
      {
         // Of the getters here, only EMCCopyState is read with getAsInt and returned as an int
         // without a cast.
         value = _naviObject.getPropertyByName("EMCCopyState").
                                        getValue().
                                        getAsInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCCopyState in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public String EMCLunAsBase()
      throws Exception
   {
      String value = "unavailable";
      testProperty("EMCLunAsBase");
      try
      {
         // EMCLunAsBase, EMCLunAsSource and EMCLunAsAttached differ only in the property name they
         // test and read.
         value = _naviObject.getPropertyByName("EMCLunAsBase").
                                        getValue().
                                        getAsString();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLunAsBase in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public String EMCLunAsSource()
      throws Exception
   {
      String value = "unavailable";
      testProperty("EMCLunAsSource");
      try
      {
         value = _naviObject.getPropertyByName("EMCLunAsSource").
                                        getValue().
                                        getAsString();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLunAsSource in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

   public String EMCLunAsAttached()
      throws Exception
   {
      String value = "unavailable";
      testProperty("EMCLunAsAttached");
      try
      {
         value = _naviObject.getPropertyByName("EMCLunAsAttached").
                                        getValue().
                                        getAsString();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLunAsAttached in class EMC_UEM_Snap", "EMC_UEM_Snap");
         throw(ex);
      }
      return(value);
   }

// associations
   public JEMC_UEM_SnapSet[] EMC_UEM_SnapSnapSetAssocLeaf(String[] props)
   {
      // get associated objects
      JEMC_UEM_SnapSet[] ret = null;
      // associators receives the association class name, the expected result class and props, and
      // CIMAPI.NaviValuesToNaviObjects turns its reply into INaviObject instances.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_SnapSnapSetAssocLeaf",
            "EMC_UEM_SnapSet", props));
      // A null or empty reply leaves ret null, so a caller gets null rather than an empty array
      // when nothing is associated.
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEMC_UEM_SnapSet[len];
         for (int i = 0; i < len; i++)
         {
            // Passing props picks the factory overload that sets require to true.
            // JEMC_UEM_SnapSetFactory returns null for any class name other than EMC_UEM_SnapSet
            // or EMC_UEM_SnapSetLeaf, so an element of ret can be null.
            ret[i] = JEMC_UEM_SnapSetFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

   public JEV_MLU[] EMC_UEM_BaseLUToSnapAssoc(String[] props)
   {
      // get associated objects
      JEV_MLU[] ret = null;
      // This uses the same query and wrap steps through EMC_UEM_BaseLUToSnapAssoc, and
      // JEV_MLUFactory wraps the EV_MLU results.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_BaseLUToSnapAssoc",
            "EV_MLU", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEV_MLU[len];
         for (int i = 0; i < len; i++)
         {
            ret[i] = JEV_MLUFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

   public JEV_SnapLU[] EMC_UEM_SnapToSnapLUAssoc(String[] props)
   {
      // get associated objects
      JEV_SnapLU[] ret = null;
      // The EV_SnapLU results of EMC_UEM_SnapToSnapLUAssoc are wrapped one by one through
      // JEV_SnapLUFactory.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_SnapToSnapLUAssoc",
            "EV_SnapLU", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEV_SnapLU[len];
         for (int i = 0; i < len; i++)
         {
            ret[i] = JEV_SnapLUFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

   public JEV_MLU[] EMC_UEM_SourceLUToSnapAssoc(String[] props)
   {
      // get associated objects
      JEV_MLU[] ret = null;
      // The result class is EV_MLU, as in EMC_UEM_BaseLUToSnapAssoc; only the association class
      // name passed to associators differs.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_SourceLUToSnapAssoc",
            "EV_MLU", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEV_MLU[len];
         for (int i = 0; i < len; i++)
         {
            ret[i] = JEV_MLUFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

}
