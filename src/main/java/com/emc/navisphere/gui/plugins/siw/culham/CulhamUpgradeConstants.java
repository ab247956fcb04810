/*
 * Builds the titles for the upgrade and planning wizards, holds the preferred wizard dialog size,
 * and exposes two fixed article identifiers through getters; both titles come from the shared
 * culhamRscMgr resource bundle.
 */
package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class CulhamUpgradeConstants
{

   /********************************************************************/
   //  Public functions.

   public static String getUpgradeWizardTitle(String sysName)
   {
      String str = culhamRscMgr.getString("CULHAM_UPGRADE_WIZARD_TITLE");
      // A null name gives the bare localized title; a name such as "Sys1" gives the title followed
      // by " - Sys1", and an empty name still appends the " - " separator.
      return (sysName == null) ? str : str + " - " + sysName;
   }
       
   public static String getPlanningWizardTitle(String sysName)
   {
      String str = culhamRscMgr.getString("CULHAM_PLANNING_WIZARD_TITLE");
      return (sysName == null) ? str : str + " - " + sysName;
   }
    
   public static String getVNXSwCompatibilityArticleId()
   {
      return VNX_SW_COMPATIBILITY_ARTICLE_ID;
   }
    
   public static String getVNXSwUpgradeTimeArticleId()
   {
      return VNX_SW_UPGRADE_TIME_ARTICLE_ID;  
   }

   /********************************************************************/
   //  Constants.
    
   public static final JNfxResourceManager culhamRscMgr = 
                               new JNfxResourceManager("CulhamUpgradeWizard");
   
   public static final int PREFERRED_WIZARD_DIALOG_WIDTH = 680;
   public static final int PREFERRED_WIZARD_DIALOG_HEIGHT = 540;
   
   /**
    * Returned unchanged by the two article-id getters above.
    */
   private static final String VNX_SW_COMPATIBILITY_ARTICLE_ID = "emc261310";
   private static final String VNX_SW_UPGRADE_TIME_ARTICLE_ID = "emc265194";
}
