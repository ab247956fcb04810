package com.emc.navisphere.service.flexportswizards;

import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;

import java.util.HashMap;

/**
 * Class stores meta data information about the deviceType and the Ports associated with the IO Module.
 */

public class IOModuleConfigInfo
{
   /**
    * A plain holder: both fields start null until a caller fills them.
    */
   public JEV_IOModuleDevice _IOModule = null;
   public HashMap _portsHash = null;

}
