/*
 * Exposes the properties and associations of a snap set object held in the inherited _naviObject.
 * Each getter tests a property name, reads and converts that property, and on a failed read logs
 * an error tagged EMC_UEM_SnapSet and rethrows. Each association method queries _naviObject by
 * association class and result class, converts the reply with CIMAPI, and wraps each object
 * through the result type's factory. A null or empty reply returns null, not an empty array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The superclass is JEMC_UEM_ReplicationGroup, and _naviObject and testProperty are inherited
 * through it.
 */
public class JEMC_UEM_SnapSetAuto
   extends JEMC_UEM_ReplicationGroup
{
// Constructors
   public JEMC_UEM_SnapSetAuto(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapSetAuto(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapSetAuto(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapSetAuto(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

// property getters
   public boolean EMCAllowAttach()
      throws Exception
   {
      // The initial false is never returned: the read either assigns the value or the catch
      // rethrows.
      boolean value = false;
      // testProperty sits outside the try, so its exceptions skip the error log.
      testProperty("EMCAllowAttach");
      try
      {
         value = _naviObject.getPropertyByName("EMCAllowAttach").
                                        getValue().
                                        getAsBool();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCAllowAttach in class EMC_UEM_SnapSet", "EMC_UEM_SnapSet");
         throw(ex);
      }
      return(value);
   }

   public long EMCLastAttachTime()
      throws Exception
   {
      long value = 0;
      testProperty("EMCLastAttachTime");
      try
      {
         // getAsDateTime results are cast to long here and in EMCExpirationDate and WhenSynced.
         value = (long)_naviObject.getPropertyByName("EMCLastAttachTime").
                                        getValue().
                                        getAsDateTime();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCLastAttachTime in class EMC_UEM_SnapSet", "EMC_UEM_SnapSet");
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
         JNfxLog.ERROR("Exception detected obtaining property EMCExpirationDate in class EMC_UEM_SnapSet", "EMC_UEM_SnapSet");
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
         JNfxLog.ERROR("Exception detected obtaining property WhenSynced in class EMC_UEM_SnapSet", "EMC_UEM_SnapSet");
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
         // EMCCopyState alone uses getAsInt and returns an int, matching the getter of the same
         // name in JEMC_UEM_SnapAuto.
         value = _naviObject.getPropertyByName("EMCCopyState").
                                        getValue().
                                        getAsInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property EMCCopyState in class EMC_UEM_SnapSet", "EMC_UEM_SnapSet");
         throw(ex);
      }
      return(value);
   }

// associations
   public JEMC_UEM_ConsistencyGroup[] EMC_UEM_ConsistencyGroupSnapSetAssoc(String[] props)
   {
      // get associated objects
      JEMC_UEM_ConsistencyGroup[] ret = null;
      // The association class name, the expected result class and props go to associators, and
      // CIMAPI.NaviValuesToNaviObjects converts the reply.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_ConsistencyGroupSnapSetAssoc",
            "EMC_UEM_ConsistencyGroup", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEMC_UEM_ConsistencyGroup[len];
         for (int i = 0; i < len; i++)
         {
            // With props given, JEMC_UEM_ConsistencyGroupFactory.Create is reached through the
            // overload that, in the other factories, sets require to true.
            ret[i] = JEMC_UEM_ConsistencyGroupFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

   public JEMC_UEM_Snap[] EMC_UEM_SnapSnapSetAssocLeaf(String[] props)
   {
      // get associated objects
      JEMC_UEM_Snap[] ret = null;
      // This queries the EMC_UEM_SnapSnapSetAssocLeaf association that JEMC_UEM_SnapAuto also
      // uses, but it asks for EMC_UEM_Snap results instead of snap sets.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_SnapSnapSetAssocLeaf",
            "EMC_UEM_Snap", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEMC_UEM_Snap[len];
         for (int i = 0; i < len; i++)
         {
            // JEMC_UEM_SnapFactory returns null unless the class name is EMC_UEM_Snap or
            // EMC_UEM_SnapLeaf, so elements of ret can be null.
            ret[i] = JEMC_UEM_SnapFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

   public JEMC_UEM_ConsistencyGroup[] EMC_UEM_ConsistencyGroupSnapSetAssocLeaf(String[] props)
   {
      // get associated objects
      JEMC_UEM_ConsistencyGroup[] ret = null;
      // This differs from EMC_UEM_ConsistencyGroupSnapSetAssoc only in the association class name,
      // and both wrap results with the same factory.
      INaviObject[]  naviobjs = CIMAPI.NaviValuesToNaviObjects(
         _naviObject.associators("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf",
            "EMC_UEM_ConsistencyGroup", props));
      if (naviobjs != null && naviobjs.length != 0)
      {
         int len = naviobjs.length;
         ret = new JEMC_UEM_ConsistencyGroup[len];
         for (int i = 0; i < len; i++)
         {
            ret[i] = JEMC_UEM_ConsistencyGroupFactory.Create(naviobjs[i], props);
         }
      }
      return ret;
   }

}
