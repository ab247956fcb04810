package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;

/*--
    Public interface from third-party tool designers to plug-in their tool to Navisphere.
  --*/
public interface INaviTool
{
	/** @attribute Start the tool */
	boolean start( ParamArrayList params, INaviToolCallback callback ) throws NaviToolException;

	/** @attribute Stop the tool */
	boolean stop();
}
