/*
 * Starts either the block software upgrade wizard or the block planning wizard from the single
 * "blockUpgradeToolParam" entry in the parameter array. start unpacks a BlockUpgradeToolParam,
 * checks its NaviScope, then, according to the mode, fills a wizard data object from the
 * parameter's fields, builds the wizard on that data and scope, gives the data a reference back to
 * the wizard, and shows it at 680x540 with a title built from the system name. Failures other than
 * NaviToolException are logged and rethrown as NaviToolException; stop is not supported.
 */
package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.CulhamBlockPlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.CulhamBlockUpgradeWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallPlanningInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallWizard;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockUpgradeTool;

import java.awt.Dimension;
import java.util.List;

/**
 * This is the implementation of the Culham block upgrade tool interface. 
 * It starts the block upgrade wizard or the block planning wizard
 * depending on the mode passed in the tool parameter.
 */

public class CulhamBlockUpgradeToolAction implements ICulhamBlockUpgradeTool
{
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    /**
     * Returns true once a wizard has been shown; a mode matching neither branch, including a null
     * mode, opens nothing and still returns true.
     */
    public boolean start(ParamArrayList paramArray, INaviToolCallback callback)throws NaviToolException
    {
        try
        {
            // parse the parameters

            //The paramArray contains only one paramter: BlockUpgradeToolParam.
            INaviValue param = paramArray.getParamValueByName("blockUpgradeToolParam");

            // A missing entry is reported with NaviToolException, which the first catch clause
            // passes through unchanged.
            if (null == param)
            {
                throw new NaviToolException(getClass().getName(),
                                            0,
                                            "Invalid paratmeter: Null block upgrade tool param is passed in.");

            }

            // If the value is not a BlockUpgradeToolParam the cast throws ClassCastException,
            // which the generic catch logs and converts into a NaviToolException carrying that
            // exception's message.
            BlockUpgradeToolParam blockParam = (BlockUpgradeToolParam) param.getAsJavaObject();

            NaviScope naviScope = blockParam.naviScope;
            // Both the scope and its base object must be present, because naviScope is passed to
            // either wizard's constructor and, in upgrade mode, also stored in the data.
            if (null == naviScope || null == naviScope.getBaseObject())
            {
                throw new NaviToolException(getClass().getName(),
                                            0,
                                            "Invalid parameter: No block subsystem scope is got from the patermeter.");

            }
            
            BlockUpgradeToolMode mode = blockParam.mode;
            if (mode == BlockUpgradeToolMode.UPGRADE_BLOCK_ONLY ||
                mode == BlockUpgradeToolMode.UPGRADE_BLOCK_AFTER_FILE)
            {   
                // Only UPGRADE_BLOCK_AFTER_FILE sets this to true; UPGRADE_BLOCK_ONLY leaves it
                // false, and the value is handed to the data constructor.
                boolean isFirstStepFile = false;
                // the block upgrade will start either alone or after file upgrade 
                if(mode == BlockUpgradeToolMode.UPGRADE_BLOCK_AFTER_FILE)
                {
                    isFirstStepFile = true;
                }
                CulhamBlockUpgradeWizardData data = new CulhamBlockUpgradeWizardData(blockParam.culhamScope.getMergedScope(), 
                      "/wizards/siw/CulhamBlockUpgradeInterface.xml", "SWInstallationWizard", "CulhamBlockUpgradeInterfaceSpecific", isFirstStepFile);
                List result = blockParam.fileUpgradeResults;
                // File upgrade results are copied only when supplied, so a block-only upgrade with
                // no results leaves the data's own default in place.
                if (null != result)
                {    
                    data.setFileUpgradeResults(result);// set the file upgrade results to the data object
                }     
                data.setNaviScope(naviScope);
                String culhamSysName = blockParam.culhamSystemName;
                data.setSysName(culhamSysName);
                data.setCulhamScope(blockParam.culhamScope);
                SWInstallWizard wizard = new SWInstallWizard(data,naviScope);      
                // The back reference can only be set after the wizard exists, and the wizard needs
                // the data to be constructed first.
                data.setJNfxWizard(wizard);
                wizard.setPreferredSize(new Dimension(680, 540));
                wizard.showContainer(CulhamUpgradeConstants.getUpgradeWizardTitle(culhamSysName));
            }    
            else if (mode == BlockUpgradeToolMode.PREPARE_BLOCK_FILE || 
                     mode == BlockUpgradeToolMode.PREPARE_BLOCK_ONLY)
            {
                CulhamBlockPlanningWizardData data = new CulhamBlockPlanningWizardData(blockParam.culhamScope.getMergedScope(), 
                         "/wizards/siw/CulhamBlockPlanningInterface.xml", "CulhamBlockPlanningInterfaceSpecific");
                // The storage system info is built from values the data object reports about
                // itself, so this call must follow construction of the data.
                data.setPlanningStorageSysInfo(new SWInstallPlanningInfo.StorageSysInfo(data.getSysName(),
                                                                                        data.getSPNetworkName(),
                                                                                        data.getSysId(),
                                                                                        data.getSpaIpAddress(),
                                                                                        data.getHWModel(),
                                                                                        data.getFlareRev()));
                // PREPARE_BLOCK_FILE turns on file preparation concatenation, while
                // PREPARE_BLOCK_ONLY turns it off.
                data.setConcatFilePreparation(mode == BlockUpgradeToolMode.PREPARE_BLOCK_FILE);
                data.setCulhamScope(blockParam.culhamScope);
                // The callback is stored only when one is given; a null callback leaves the data
                // unchanged.
                if (callback != null)
                {
                    data.setNaviToolCallback(callback);
                }
                PlanningWizard wizard = new PlanningWizard(data, naviScope);
                wizard.setPreferredSize(new Dimension(680, 540));
                data.setWizardObject(wizard);
                wizard.showContainer(CulhamUpgradeConstants.getPlanningWizardTitle(blockParam.culhamSystemName));
                
            }       
        } catch (NaviToolException nte)
        {
            // Rethrown as is so its specific message is not replaced by the generic wrapping
            // below.
            throw nte;
        } catch (Exception e)
        {
            _logger
                .exception("Exception while starting block upgrade tool.", e);
            throw new NaviToolException(getClass().getName(),
                                        0,
                                        e.getMessage());
        }
        
        return true;    
    }

    public boolean stop()
    {
        // Always throws, so a wizard started through this tool cannot be stopped by calling stop.
        throw new UnsupportedOperationException("The stop operation is not supported");
    }
}
