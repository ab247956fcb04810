package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;

/**
 * Class representing the commands which can be executed by a service
 * based naviTool.
 */
public class NaviToolCommand
{
   /**
    * C'tor. Takes 1 parameter which will be set as the command id.
    * 
    * @param commandId [in] The NaviTool Id.
    */
   public NaviToolCommand(String commandId)
   {
      setNaviToolCommandId(commandId);
   }
   
   
   /**
    * Set the command id.
    * 
    * @param commandId [in] The NaviTool Id.
    */
   public void setNaviToolCommandId(String commandId)
   {
      // Not validated here; an unknown id fails only when start() resolves the tool.
      _id = commandId;
   }
   
   
   /**
    * Adds a parameter to the commands parameter list.
    * Construct a Param object with paramName and paramValue and add it.
    * 
    * @param paramName [in] A key to represent a parameter.
    * @param paramValue [in] An object which represents the value of the parameter.
    */
   public void addParams(String paramName, Object paramValue)
   {
      // Parameters accumulate in call order; duplicate names are not rejected.
      _args.add(new Param(paramName, paramValue));
   }
   
   
   /**
    * Set the callback to use when the command completes.
    * 
    * @param callback  [in] The command to execute when the operation completes.
    */
   public void setCallBack(INaviToolCallback callback)
   {
      _callback = callback;
   }
   
   
   /**
    * Start the execution of the command.
    * 
    * @return the result of starting the command.
    * 
    * @throws NaviToolException  Failed to start command in NaviTool.
    */
   public boolean start() throws NaviToolException
   {
      // The tool is looked up again on every call, and each call passes the same accumulated
      // arguments.
      INaviTool upgradeTool = getUpgradeTool(_id);
      return upgradeTool.start(_args, _callback);
   }
   
  
   /**
    * Get the tool for this upgrade.
    * 
    * @param toolId [in] The service id for the tool being requested.
    * @return Tool to start 
    * 
    * @throws NaviToolException if the tool cannot be found.
    */
   private INaviTool getUpgradeTool(String toolId)
      throws NaviToolException
   {
      INaviTool toolUpgradeTool = NaviToolsManager.getInstance().getNaviTool(toolId);
      // A missing tool becomes NaviToolException naming the id, so start() never dereferences
      // null.
      if (toolUpgradeTool == null)
      {
         throw new NaviToolException("NaviToolCommand", 0, "Failed to load " + toolId + " upgrade tool.");
      }
      return toolUpgradeTool;        
   }
   
   
   /********************************************************************/
   //  Data members

   private String _id = "";
   /**
    * Owned by this command and starts empty; calling start() with no parameters passes an empty
    * list.
    */
   private ParamArrayList _args = new ParamArrayList();
   private INaviToolCallback _callback = null;
}
