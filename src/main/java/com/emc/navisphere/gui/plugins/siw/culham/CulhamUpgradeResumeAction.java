/*
 * Resumes an upgrade that ended unexpectedly, using the wizard data saved for it. start waits for
 * the scope service to report a current scope that has an id and checks that it is the same system
 * as the saved scope. It then shows a waiting message and either reopens the block upgrade wizard
 * or starts the file upgrade tool. The file path reads the saved wizard data through reflection,
 * so it depends only on that class's method names at run time.
 */
package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallWizard;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeTool.FileUpgradeToolParam;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.Dimension;
import java.lang.reflect.Method;
import java.text.MessageFormat;

public class CulhamUpgradeResumeAction
{

   
   /********************************************************************/
   //  Public functions.

   /**
    * c'tor
    */
   public CulhamUpgradeResumeAction()
   {
   }

   
   /**
    * Resume the resuming of culham upgrade
    * 
    * @param wizardData the wizard data that contains the info of the upgrade to resume.
    * @throws NaviToolException 
    */
   public boolean start(JNfxWizardData wizardData)
      throws NaviToolException 
   {
      // This early return happens before the waiting box exists, so no cleanup is needed.
      if (wizardData == null)
      {
         _logger.warning("Cannot resume the upgrade on with null wizard data.");
         return false;
      }
      
      JNfxMessageBox bufferMsgBox = new JNfxMessageBox();
      try
      {
         // The id is used only in log and error text; a failure here is caught below and rethrown
         // as a NaviToolException.
         Object affectedId = wizardData.getScope().getPropertyValue("SCOPE_ID");
         IFxScopeService _scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
         
         // Once inside the try, every return and exception passes through the finally block, which
         // closes the waiting box.
         if(_scopeService == null)
         {  
            _logger.warning("The last OE upgrade for " + affectedId + " was exited unexpectedly. The upgrade is not resumed since the scope service is null.");
            JNfxMessageBox.showErrorMessage(MessageFormat.format(wizardData.getResources().getString("NOT_TO_RESUME_INSTALL"),affectedId.toString(),
                  RegCustomdata.getInstance().getServiceProviderName()),"");
            return false;
         }
         
         IFxScope currentScope = _scopeService.getCurrentScope();
         // Polls up to 5 more times, 2 seconds apart, so start blocks for at most about 10 seconds
         // before giving up.
         int count = 5;
         while ((count > 0) && (currentScope == null || currentScope.getPropertyValue("SCOPE_ID") == null))
         {
            Thread.sleep(2000);
            currentScope = _scopeService.getCurrentScope();
            count--;
         }
         if (currentScope == null || currentScope.getPropertyValue("SCOPE_ID") == null)
         {
           _logger.warning("The last OE upgrade for " + affectedId + " was exited unexpectedly. The upgrade is not resumed since USM cannot get the id of current scope: " + currentScope);
           JNfxMessageBox.showErrorMessage(MessageFormat.format(wizardData.getResources().getString("NOT_TO_RESUME_INSTALL"), affectedId.toString(),
                  RegCustomdata.getInstance().getServiceProviderName()),"");
           return false;
         }
         // Unlike the two checks above, a mismatch here only logs and returns false without
         // showing an error dialog.
         if (!_isSameDomain(currentScope, wizardData.getScope()))
         {
           _logger.warning("The last OE upgrade for " + wizardData.getScope().getPropertyValue("SCOPE_ID") + " was exited unexpectedly. The upgrade is not resumed since it's not the current login system.");
           return false;
         }
         
         //show a buffer message box while resuming
         bufferMsgBox.show(wizardData.getResources().getString("RESUMING_MESSAGE"), "", false);
         // The runtime type of the wizard data picks the path: block install data reopens the
         // block wizard, and anything else is treated as file upgrade data.
         if(wizardData instanceof SwInstallWizardData)
         {
            _resumeBlockOEUpgradeWizard((SwInstallWizardData)wizardData);
         }
         else
         {
            // The 5-second pause applies only to the file path and runs while the waiting box is
            // shown.
            Thread.sleep(5000); 
            // The merged scope comes from the current login scope, not from the scope stored in
            // the wizard data.
            _resumeFileOEUpgradeWizard(wizardData, _getMergedScope(currentScope));    
         }
      } 
      catch (Exception ex)
      {
        _logger.exception("Exception while starting block upgrade tool.", ex);
        // Any failure, including reflection errors and interrupted sleeps, is reported with code 0
        // and the cause's message.
        throw new NaviToolException(getClass().getName(), 0, ex.getMessage());    
      }
      finally
      {
         bufferMsgBox.closeWindow();
      }
      
      // True means the wizard or tool was started; the boolean returned by the file tool's start
      // is not checked.
      return true;
   }
   
   /**
    * Two scopes match if they are the same object, or if their SCOPE_ID strings are equal ignoring
    * case (for example "ABC" and "abc"). A missing id causes an exception, which is logged and
    * treated as no match.
    */
   private boolean _isSameDomain(IFxScope currentScope, IFxScope scope)
   {
      try
      {
         boolean bSameDomain = false;
         if( currentScope == null || scope == null )
         {
            return false;
         }  
         if (currentScope == scope)
         {
            return true;
         }
         else
         {
            _logger.info("Compare id : " + currentScope.getPropertyValue("SCOPE_ID").toString() + " == " + scope.getPropertyValue("SCOPE_ID").toString());
            bSameDomain = currentScope.getPropertyValue("SCOPE_ID").toString().equalsIgnoreCase(scope.getPropertyValue("SCOPE_ID").toString());
            return bSameDomain;
         }
      }
      catch (Exception ex)
      {
         _logger.exception("Failed to check the domain", ex);
         return false;
      }
   }     
   
  
  /**
   * Jump or resume at the preparation page of block upgrade wizard
   * 
   * @param swInstallWizardData the wizard data containing the info
   *   of the upgrade.
   */
  private void _resumeBlockOEUpgradeWizard(SwInstallWizardData swInstallWizardData)
  {
    // Loads the resume page layout so the wizard opens at the preparation step instead of the
    // start of the normal flow.
    swInstallWizardData.setXmlFile("/wizards/siw/CulhamBlockUpgradeResumeWizard.xml");
    SWInstallWizard wizard = new  SWInstallWizard(swInstallWizardData, swInstallWizardData.getNaviScope());
    // The wizard is stored back into its own data before it is shown, so pages can reach it
    // through the data.
    swInstallWizardData.setJNfxWizard(wizard);
    wizard.setPreferredSize(new Dimension(CulhamUpgradeConstants.PREFERRED_WIZARD_DIALOG_WIDTH, 
                                          CulhamUpgradeConstants.PREFERRED_WIZARD_DIALOG_HEIGHT));
    wizard.showContainer(CulhamUpgradeConstants.getUpgradeWizardTitle(swInstallWizardData.getSysName())); 
  }
  
  
  /**
   * Resume the culham file subsystem upgrade
   * 
   * @param wizardData
   * @throws Exception
   */
  private void _resumeFileOEUpgradeWizard(JNfxWizardData wizardData, IMergedScope mergedScope) throws Exception
  {
     // getNaviToolCallback is called by reflection, so wizardData must be an instance of this
     // class; otherwise invoke throws and start wraps the error.
     Class cwizardDataClass = Class.forName("com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.CulhamFileUpgradeWizardData");
     Method getNaviToolCallbackMethod = cwizardDataClass.getMethod("getNaviToolCallback");
     Object o = getNaviToolCallbackMethod.invoke(wizardData);
     INaviToolCallback callback = ((INaviToolCallback)o);

     // The tool is fetched by id and started at once with the built parameters and the callback
     // from the wizard data.
     INaviTool chaser = NaviToolsManager.getInstance().getNaviTool("FILE_UPGRADE_TOOL");  
     chaser.start(_getUpagradeParams(cwizardDataClass,wizardData, mergedScope), callback);
  }
  
  
  private IMergedScope _getMergedScope(IFxScope scope)
  {
     IMergedScope mergedScp = null;
     
     // A scope that is not merged is taken as a child scope, and its parent is used as the merged
     // scope; a scope that is not an FxScope would fail the cast.
     if(scope instanceof IMergedScope)
     {
        mergedScp = (IMergedScope)scope;
     }
     else
     {
        //it might be gateway or cabinet
        FxScope fileScope = (FxScope)scope;
        
        //get mergedscope
        mergedScp = (IMergedScope)fileScope.getParent();
     }
     
     return mergedScp;
  }
  
  /**
   * Builds the one named parameter the file tool expects. isFileUpgradeOnly, called by reflection,
   * decides between a file-only and a unified upgrade parameter.
   */
  private ParamArrayList _getUpagradeParams(
              Class clazz, JNfxWizardData wizardData, IMergedScope mergedScp) 
              throws Exception
   {
      String[] systemNames = new String[1];      
      // Fails if the merged scope has no SCOPE_NAME; only this single element is used.
      systemNames[0] = mergedScp.getPropertyValue("SCOPE_NAME").toString();
      
      Method isFileUpgradeOnlyMethod = clazz.getMethod("isFileUpgradeOnly");
      Boolean result = (Boolean)isFileUpgradeOnlyMethod.invoke(wizardData);
      
      FileUpgradeToolParam upgParam = null;
      
      // A null result from the reflective call would throw here when it is unboxed.
      if(result)
      {
         upgParam = FileUpgradeToolParam.createFileOnlyUpgradeParam(mergedScp, systemNames[0]);
      }
      else
      {
         upgParam = FileUpgradeToolParam.createUnifiedUpgradeParam(mergedScp, systemNames[0]);
      }
      
      ParamArrayList args = new ParamArrayList();
      args.add(new Param("fileUpgradeToolParam", upgParam));
      
      return args;
   }


   /********************************************************************/
   //  Data members.

   private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

}
