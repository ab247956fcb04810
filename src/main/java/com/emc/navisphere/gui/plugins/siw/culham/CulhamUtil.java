package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockUpgradeTool;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeTool;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackActionFactory;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackParam;

/**
 * Utility class to provide methods which construct commands to execute different
 * naviTools.
 */
public class CulhamUtil
{
   /**
    * Construct a command to execute the file upgrade tool.
    * 
    * @param param [in] Parameters to pass to the file upgrade tool.
    * @param callback [in] A callback to be executed when the file upgrade 
    *     process finishes.
    *     
    * @return the upgrade command.
    */
   public static NaviToolCommand getFileUpgradeToolCommand(ICulhamFileUpgradeTool.FileUpgradeToolParam param,
                                                           INaviToolCallback callback)
   {
      // The parameter name must match the one the tool reads; CulhamUpgradeResumeAction passes the
      // same "fileUpgradeToolParam" name.
      return getCommand("FILE_UPGRADE_TOOL", 
                        "fileUpgradeToolParam",
                        param,
                        callback);
   }
   

   /**
    * Construct a command to execute the block upgrade tool.
    * 
    * @param param [in] Parameters to pass to the block upgrade tool.
    * @param callback [in] A callback to be executed when the block upgrade 
    *     process finishes.
    *     
    * @return the upgrade command.
    */
   public static NaviToolCommand getBlockUpgradeToolCommand(ICulhamBlockUpgradeTool.BlockUpgradeToolParam param,
                                                            INaviToolCallback callback)
   {
      // Tool id and parameter name are paired here; changing one without the other breaks the
      // lookup on the tool side.
      return getCommand("BLOCK_UPGRADE_TOOL", 
                        "blockUpgradeToolParam",
                        param,
                        callback);
   }

   
   /**
    * Construct a command to execute a language pack installation.
    * 
    * @param param [in] Parameters that include the root install directory of the 
    *     language pack.
    * @param callback [in] A callback to be executed when the language pack 
    *     installation process finishes.
    *     
    * @return the language pack installation command.
    */
   public static NaviToolCommand getLanguagePackActionCommand(LanguagePackParam param,
                                                              INaviToolCallback callback)
   {
      // Both ids come from the factory, so this pair stays in step with the language pack action.
      return getCommand(LanguagePackActionFactory.getActionID(),
                        LanguagePackActionFactory.getParamID(),
                        param,
                        callback);
   }

   
   /********************************************************************/
   //  Private functions.

   
   /**
    * Construct a command 
    * 
    * @param naviToolId [in] The id of the naviTool used to identify the 
    *     service name of a naviTool.
    * @param actionParamName [in] The name of the action parameter
    * @param actionParam [in] The action used to pass parameters to the naviTool.
    * @param callback [in] A callback to be executed when the command finishes.
    * @return a command for execution or service based naviTools.
    */
   private static NaviToolCommand getCommand(String naviToolId, 
                                             String actionParamName, 
                                             Object actionParam,
                                             INaviToolCallback callback)
   {
      // Each command carries exactly one parameter. The tool id is not resolved until start(), so
      // an unknown id surfaces there as NaviToolException. The callback is stored as given,
      // including null.
      NaviToolCommand command = new NaviToolCommand(naviToolId);
      command.addParams(actionParamName, actionParam);
      command.setCallBack(callback);
      
      return command;
   }
}
