/*
 * Builds zone DB entries between two storage systems found by WWN, using an IscsiZoneBuilder for
 * MirrorView. The background method and the synchronous method both resolve each WWN through
 * ConvertArrayWWNtoSubsystem, which scans the wrappers built by GetSubsystemList. Each then runs
 * the builder with the initiator's navi object and a one-element target list. The outcome is kept
 * in instance fields: the success flag, the builder, and, on the synchronous path only, the
 * builder's error message. The getters read those fields after a run.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.util.ArrayList;

import javax.swing.JComponent;

public class CommonUtility
   {
   /**
    * Same value as the literal facility name passed to the IscsiZoneBuilder constructors below.
    */
   public static final String FACILITY_NAME		= "MirrorView";
   public static final int iISCSI     = 2; 
   public static final int iFIBRE     = 1; 

   // keeps the status of Zone creation
   private boolean _zoneCreationSuccess = false;
   /**
    * Replaced only when both subsystems are found. A failed lookup sets the status to false but
    * keeps the builder from the previous run.
    */
   private IscsiZoneBuilder _zoneInstance = null;
   
   /**
    * Set only by the synchronous method, and only when build fails. A later successful run does
    * not reset it.
    */
   private String _zoneCreationErrMsg="";
   
   private void _setZoneCreationStatus(boolean myStatus) { _zoneCreationSuccess = myStatus;}
   public boolean getZoneCreationStatus() { return _zoneCreationSuccess; }   
   
   private void setCreatedZoneInstance(IscsiZoneBuilder instance) { _zoneInstance = instance;}
   public IscsiZoneBuilder getCreatedZoneInstance() { return _zoneInstance; }   
   
   private void _setZoneCreationErrMsg(String message) { _zoneCreationErrMsg = message;}
   public String getZoneCreationErrMsg() { return _zoneCreationErrMsg; }  
   
   /**
    * Creates Zone DB Entries in a separate background thread
    * @param myInitWWN - WWN of the initiator storage system
    * @param myTarWWN - WWN of the target storage system
    * @param myComponent - component whose cursor is reset when the work is done
    * @return the zone creation status at the time the background work was started
    */
   public synchronized boolean createZoneDBEntries(String myInitWWN,
                                                   String myTarWWN,
                                                   final JComponent myComponent)
   {
      // The lookups and the build run on the worker's background thread, so the status and builder
      // fields are written from that thread. The synchronized lock covers only the launch.
      FxCoreSwingWorker swingWorker = new FxCoreSwingWorker()
       {
          public Object doInBackground()
           {
              String sLoc = "CommonUtility:_createZoneDBEntries()";

              com.emc.navisphere.gui.wrappers.JEV_Subsystem initSubsys = null;
              com.emc.navisphere.gui.wrappers.JEV_Subsystem tarSubsys = null;

              // Any exception from either lookup ends the run with status false and no new builder
              // stored. This includes a NullPointerException thrown by equals when the WWN is null
              // and the subsystem list is not empty.
              try
               {
                  initSubsys = ConvertArrayWWNtoSubsystem(myInitWWN);
                  tarSubsys = ConvertArrayWWNtoSubsystem(myTarWWN);
               }
              catch (Exception e)
               {
                  JNfxLog.ERROR("Exception getting subsystem object: " + e.getMessage(), sLoc);
                  _setZoneCreationStatus(false);
                  return null;
               }

              // A WWN with no matching subsystem yields null rather than an exception, so this
              // branch is where an unknown array is reported.
              if (initSubsys != null && tarSubsys != null)
               {

                  ArrayList tarList = new ArrayList(1);
                  tarList.add(tarSubsys);
                  IscsiZoneBuilder zoneInstance = new IscsiZoneBuilder("MirrorView",
                                                                        initSubsys.getNaviObject(),
                                                                        tarList,
                                                                        IscsiZoneBuilder.ConnectionStrategy.SP_CORRESPOND_HIGH_OR_MV_PORTS,
                                                                        true);

                  // The boolean from build becomes the status, and the builder is stored even when
                  // build returns false.
                  boolean bStatus = zoneInstance.build();
                  _setZoneCreationStatus(bStatus);
                  setCreatedZoneInstance(zoneInstance);                  
               }
              else
               {
                  JNfxLog.ERROR("target or initiator subsystem could not be located.", sLoc);
                  _setZoneCreationStatus(false);
               }

              return null;
           }
          
          // Resets the component's cursor to the default arrow when the worker finishes, so
          // myComponent must not be null.
          public void done()
          {
             Cursor nc = new Cursor(Cursor.DEFAULT_CURSOR);
             myComponent.setCursor(nc);
          }          

       } ;

      swingWorker.execute();     
      
      // Read immediately after execute, so it returns whatever the flag held at that moment. That
      // is false on a new instance, or the result of an earlier run, unless the worker has already
      // finished.
      return getZoneCreationStatus();
   }
   
   /**
    * Does the same lookup and build on the calling thread, so the getters reflect this call's
    * outcome as soon as it returns. Unlike the background version, it also records the builder's
    * error message when build fails.
    */
   public synchronized void createZoneDBEntriesSynchronous(String myInitWWN,
                                                           String myTarWWN)
   {    
      String sLoc = "CommonUtility:createZoneDBEntriesSynchronous()";

      com.emc.navisphere.gui.wrappers.JEV_Subsystem initSubsys = null;
      com.emc.navisphere.gui.wrappers.JEV_Subsystem tarSubsys = null;

      try
       {
          initSubsys = ConvertArrayWWNtoSubsystem(myInitWWN);
          tarSubsys = ConvertArrayWWNtoSubsystem(myTarWWN);
       }
      catch (Exception e)
       {
          JNfxLog.ERROR("Exception getting subsystem object: " + e.getMessage(), sLoc);
          _setZoneCreationStatus(false);
          return ;
       }

      if (initSubsys != null && tarSubsys != null)
       {

          ArrayList tarList = new ArrayList(1);
          tarList.add(tarSubsys);
          IscsiZoneBuilder zoneInstance = new IscsiZoneBuilder("MirrorView",
                                                                initSubsys.getNaviObject(),
                                                                tarList,
                                                                IscsiZoneBuilder.ConnectionStrategy.SP_CORRESPOND_HIGH_OR_MV_PORTS,
                                                                true);

          boolean bStatus = zoneInstance.build();
          if(!bStatus)
          {
        	  _setZoneCreationErrMsg(zoneInstance.getErrorMessage());
          }
          _setZoneCreationStatus(bStatus);
          setCreatedZoneInstance(zoneInstance);                  
       }
      else
       {
          JNfxLog.ERROR("target or initiator subsystem could not be located.", sLoc);
          _setZoneCreationStatus(false);
       }

      return ;
   }
   
   /**
    * Builds subsystem wrappers that load only the WWN property and searches them. Returns null
    * when there are no subsystems or none matches.
    */
   public static JEV_Subsystem ConvertArrayWWNtoSubsystem(String iArrayWWN) throws Exception
   {
      String[] pProperties = new String[1];
      pProperties[0] = "WWN";      
      
      JEV_Subsystem[] targetSubsystems = GetSubsystemList(pProperties);
      return ConvertArrayWWNtoSubsystem(iArrayWWN, targetSubsystems);
   }
   
   /**
    * A linear scan that stops at the first subsystem whose WWN equals pArrayWWN. If a subsystem's
    * navi object has no WWN property yet, its properties are refreshed first. A null list gives
    * null.
    */
   public static JEV_Subsystem ConvertArrayWWNtoSubsystem(String pArrayWWN, JEV_Subsystem[] pSubsystemList) throws Exception
   {
      JEV_Subsystem subToReturn = null;
      
      if(pSubsystemList != null)
      {
         for( int i=0; ((subToReturn == null) && (i < pSubsystemList.length)); i++)
         {
            String temp = null;
            
            // fetch the properties if the WWN has not been loaded yet
            if(null == pSubsystemList[i].getNaviObject().getPropertyByName("WWN"))
            {
               pSubsystemList[i].refreshProperties(null);            
            }
            
            temp = pSubsystemList[i].WWN();
            
            if( pArrayWWN.equals(temp) )
            {
               subToReturn = pSubsystemList[i];
            }
         }
      }
      
      return subToReturn;
   }
   
   /**
    * Wraps every top-level EV_Subsystem instance with the given property list, one wrapper per
    * instance, in the same order. Returns null, not an empty array, when there are no instances.
    */
   public static JEV_Subsystem[] GetSubsystemList(String[] pPropertyList)
   {
      JEV_Subsystem[] subsystemList = null;

      INaviObject[] objectList = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");

      if((objectList!=null) && (objectList.length > 0))
      {
         int objListLen = objectList.length;
         subsystemList = new JEV_Subsystem[objListLen];

         for(int i=0; i < objListLen; i++)
            subsystemList[i] = JEV_SubsystemFactory.Create(objectList[i], pPropertyList);
      }

      return subsystemList;
   }
 }
