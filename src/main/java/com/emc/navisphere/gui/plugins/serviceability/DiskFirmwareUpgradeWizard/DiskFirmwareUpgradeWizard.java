/*
 * Disk firmware upgrade wizard dialog: the two-argument constructor passes the shared wizard data
 * and scope to the base wizard, and getWizardName returns its localized title.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.services.scopeservice.IFxScope;

public class DiskFirmwareUpgradeWizard extends JNfxWizard implements IWizardTitle
{
   public DiskFirmwareUpgradeWizard()
   {
      // Passes no wizard data to the base wizard; getWizardName still works because it reads no
      // instance state.
      super(null);
   }

   @Override
   public String getWizardName()
   {
      return new JNfxResourceManager("DiskFirmwareUpgradeWizard")
         .getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE");
   }

   public DiskFirmwareUpgradeWizard(JNfxWizardData data, IFxScope scope)
   {
      super(data,scope);
   }
}
