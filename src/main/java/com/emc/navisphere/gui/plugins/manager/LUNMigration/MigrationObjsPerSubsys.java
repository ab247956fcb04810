/*
 * Holds, for one storage subsystem, its LUN migration feature object and a table of that
 * subsystem's migration sessions keyed by source WWN. fetchMigrationObjectsWire fills the table
 * from the feature, and addMigrationSession and removeMigrationSession keep it up to date one
 * session at a time. uninitialize drops the references. Every method passes failures to
 * LUNMigrationUtility.handleException instead of throwing, so callers never see an exception from
 * this class.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSessionFactory;

import java.util.Hashtable;

public class MigrationObjsPerSubsys
{
   // member variables
   public JEV_SPSubsystem wSubsystem;
   public JNavi_LUNMigrationFeature wFeature;
   /**
    * Maps a source WWN string to its JNavi_LUNMigrationSession. A second session with the same
    * source WWN replaces the first, so there is at most one entry per source LU.
    */
   public Hashtable wMigrations;

   public MigrationObjsPerSubsys(JEV_SPSubsystem subsystem)
   {
      wSubsystem = null;
      wFeature = null;
      wMigrations = new Hashtable();  

      // initialization of input parameter
      wSubsystem = subsystem;
   }
  
   /**
    * Adds to the existing table without clearing it first. If no feature is found, the table is
    * left unchanged. If an exception occurs partway through the loop, the sessions added before it
    * stay in the table.
    */
   public void fetchMigrationObjectsWire()
   {
      try {
         // getting lun migration feature object
         wFeature = LUNMigrationUtility.getLUNMigrationFeature(
            wSubsystem.getNaviObject());
         // getting sessions for the subsystem
         if (wFeature != null) {
            JNavi_LUNMigrationSession[] sessions =
               wFeature.Navi_LUNMigrationFeatureHasSessions(null);
            // adding sessions to session list and pull info
            if (sessions != null) {
               for (int counter = 0; counter < sessions.length; counter++) {
                  String sourceWWN = sessions[counter].SourceWWN();
                  wMigrations.put(sourceWWN, sessions[counter]);            
               }
            }
         }
      }
      catch (Exception ex) {
         LUNMigrationUtility.handleException(
            ex, "MigrationObjsPerSubsys.fetchMigrationObjectsWire");   
      }      
   }

   public void addMigrationSession(JNavi_LUNMigrationSession session)
   {
      try {
         String sourceWWN = session.SourceWWN();
         wMigrations.put(sourceWWN, session);
      }
      catch (Exception ex) {
         LUNMigrationUtility.handleException(ex,
            "MigrationObjsPerSubsys.addMigrationSession");
      }
   }

   /**
    * Builds a session wrapper from obj only to read its source WWN, then removes the stored entry
    * under that key. Returns the stored session, or null if the key was absent or any step failed.
    */
   public JNavi_LUNMigrationSession removeMigrationSession(INaviObject obj)
   {
      try {
         JNavi_LUNMigrationSession session =
            JNavi_LUNMigrationSessionFactory.Create(obj, true);
         String sourceWWN = session.SourceWWN();
         JNavi_LUNMigrationSession result =
            (JNavi_LUNMigrationSession)wMigrations.get(sourceWWN);
         wMigrations.remove(sourceWWN);
         return result;
      }
      catch (Exception ex) {
         LUNMigrationUtility.handleException(ex,
            "MigrationObjsPerSubsys.addMigrationSession");
      }
      return null;
   }
  
   /**
    * The table is cleared rather than replaced, so any holder of wMigrations now sees it empty.
    */
   public void uninitialize()
   {
      wFeature = null;
      wSubsystem = null;
      wMigrations.clear();
   }
}
