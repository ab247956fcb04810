package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.common.commonwidgets.ProgressBarWidget;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

public class UPCreateLUNModel
{
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("CreateLUNModel");
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private static FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.UPCreateLUNModel");
    
    public static final int SUCCESS_MSG_INDEX = 0;
    public static final int FAILURE_MSG_INDEX = 1;
    
   
    
    /**
     * This creates storage pool LUNs.
     * 
     * @param pool - The storage pool to create the LUN(s) in.
     * @param names - The list of LUN names to create
     * @param numLUNsToCreate - The number of LUNs to create.
     * @param size - The size of the LUN to create.
     * @param compress - if set, 1 is passed in place of 0 to the LUN creation call.
     * @param initialOwnerDefaultOwner - not used.
     * @param sizeUnitsIndex - passed through to the LUN creation call.
     * @param raidType - passed through to the LUN creation call.
     * @param affinity - passed through to the LUN creation call.
     * @param enableQualityOfService - not used for the creation.
     * @param progressWidget - The progress widget, may be null
     * @return - The success and failure messages, indexed by SUCCESS_MSG_INDEX and FAILURE_MSG_INDEX
     */
    public static String[] createStoragePoolLUN(JNaviProvision_ThinPool pool, ArrayList<String> names,
            int numLUNsToCreate, long size, boolean compress, boolean initialOwnerDefaultOwner,
            int sizeUnitsIndex, int raidType, int affinity, boolean enableQualityOfService, 
            ProgressBarWidget progressWidget)
    {
        StringBuffer success_msg = new StringBuffer("");
        StringBuffer fail_msg = new StringBuffer("");
        // Slot order is SUCCESS_MSG_INDEX then FAILURE_MSG_INDEX. On an early return the success
        // slot stays null; after the loop both slots hold strings, possibly empty.
        String[] retVal = new String[2];
        
        if(pool == null)
        {
            _logger.error("Invalid pool in UPCreateLUNModel.createStoragePoolLUN.");
            retVal[FAILURE_MSG_INDEX] = _bundle.getString("UP_CREATE_GENERAL_ERROR");
            return retVal;
        }
        
        if(!_versionManager.IsCimomAtLeastVersion(pool.getInstanceName(), "6.32.0"))
        {
            _logger.error("Incorrect revision in UPCreateLUNModel.createStoragePoolLUN.  System must be R32 or higher.");
            retVal[FAILURE_MSG_INDEX] = _bundle.getString("UP_CREATE_GENERAL_ERROR");
            return retVal;
        }
        
        // names needs at least numLUNsToCreate entries. A shorter list throws in names.get, and
        // that exception is caught below, so LUNs created before it are still reported.
        if(names == null || names.size() <= 0)
        {
            _logger.error("Incorrect LUN name list in UPCreateLUNModel.createStoragePoolLUN.");
            retVal[FAILURE_MSG_INDEX] = _bundle.getString("UP_CREATE_GENERAL_ERROR");
            return retVal;
        }
        
        try
        {
            JNavi_Error error = null;
            String mluName = null;           
            long lunId = -1;
           
            if(progressWidget != null)
            	progressWidget.setMaxValue(numLUNsToCreate + 1);	
            	           
            for(int i = 0; i < numLUNsToCreate; i++)
            {
                mluName = names.get(i);
                // compress only changes dataReduction; the separate compression and dedup flags
                // passed below are always false.
                int dataReduction = 0;
                
                if(compress)
                	dataReduction = 1;
                
                if(enableQualityOfService)
                {
                	long qosDisposition = 1L;
                }
                
                boolean compressionEnabled = false;
                boolean dedupEnabled = false;
                
                long initialDisposition = 0;
 
                error = pool.CreateMLUWithNumber(mluName, initialDisposition, size,  
                		dedupEnabled, compressionEnabled, 
                		sizeUnitsIndex, lunId, dataReduction, raidType, affinity);
                                  
                if(progressWidget != null)
                	progressWidget.setValue(i + 1);
                
                // A null result counts as neither success nor failure, so that name appears in
                // neither message.
                if(error != null)
                {
                    if(error.success())
                    {
                        success_msg.append(_bundle.getFormattedString("UP_CREATE_MLU_SUCCESSFUL", new Object[] { mluName }));
                        success_msg.append("\n");
                    }
                    
                    else
                    {
                        fail_msg.append(_bundle.getFormattedString("UP_CREATE_MLU_FAILED", new Object[] { mluName, error.why() }));
                        fail_msg.append("\n");
                        // The first failure stops the loop; the remaining names are neither
                        // attempted nor reported.
                        break;
                    }
                }                
            }
        }
        
        catch(Exception e)
        {
            // The exception is logged and a general error is added to the failure text; messages
            // gathered so far are still returned.
            _logger.exception(e);
            fail_msg.append(_bundle.getString("UP_CREATE_GENERAL_ERROR"));
            fail_msg.append("\n");
        }
        
        retVal[SUCCESS_MSG_INDEX] = success_msg.toString();
        retVal[FAILURE_MSG_INDEX] = fail_msg.toString();
        return retVal;
    }
}
