/*
 * Marks the fans node valid only when the parent wraps as a DPE cabinet and EV_HasFan returns at
 * least one fan. An exception during the lookup is logged, and the node is left invalid.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;
import com.emc.navisphere.gui.wrappers.JEV_DPECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DPECabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_FanDevice;

public class FansNodeBuilder extends DefaultNodeBuilder
{
  protected boolean initializeValidation()
  {
    // Starts invalid, so a null cabinet, a null or empty fan array, or an exception all give
    // false.
    boolean bValidNode = false;

    try
    {
      JEV_DPECabinet dpe = JEV_DPECabinetFactory.Create(getNaviObject(_parent.getInstanceName()));
      if (dpe != null)
      {
        // The property list passed here holds one empty string.
        JEV_FanDevice[] fans = dpe.EV_HasFan(new String[] { "" });
        if (fans != null && fans.length > 0)
        {
          bValidNode = true;
        }
      }
    }
    catch (Exception e)
    {
      FxCoreLogManager.getInstance();
      FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "initializeValidation Error", e);
    }

    return bValidNode;
  }
}
