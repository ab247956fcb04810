package com.emc.navisphere.service.DiskReplacement;

import com.emc.navisphere.service.svccommon.utils.SVCXmlSettings;

/**
 * Container for settings that will govern the disk replacement
 */
public class DRUSettings extends SVCXmlSettings
{
   // Wait this long between hard polls while monitoring the replacement
   private int _replacementSecondsBetweenHardPolls = 10;

   public DRUSettings()
   {
      super();
   }

   public final int getReplacementSecondsBetweenHardPolls()
   {
      return _replacementSecondsBetweenHardPolls;
   }
}
