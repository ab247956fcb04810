/*
 * Answers capacity requests for block frames. It checks that the first scope is a NaviScope and
 * then hands the whole array to a new BlockOnlyCulhamCapacitySummaryDataValues, which fills itself
 * from the backend. The service keeps no state between calls, so startup and shutDown have nothing
 * to set up or release.
 */
package com.emc.navisphere.sections.sectionServices.constellation.BlockDataProviderService;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.BlockOnlyCulhamCapacitySummaryDataValues;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamPoolCapacityDataValues;
import com.emc.navisphere.sections.sectionServices.constellation.IUMDataProvider;
import com.emc.services.scopeservice.IFxScope;

import java.util.Map;

 /**
 * This is the UMDataProvider for block. Response to requests for capacity information for block specific frames.
 */
public class BlockDataProviderService implements IBlockDataProviderService, IUMDataProvider {

    protected IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());
    
    @Override
    public String getName() {
        // Returns the block provider key, which is the same string as SERVICE_ID in
        // IBlockDataProviderService.
        return BLOCK_DATA_PROVIDER_SERVICE;
    }
    @Override
    public void shutDown() {
    }

    @Override
    public void startup(IFxServiceManager arg0, Map<String,String> arg1) {
    }

    public ICulhamCapacitySummaryDataValues getCapacityInfo(final IFxScope []scopes) {
        // Only the first element is checked, and an empty array throws
        // ArrayIndexOutOfBoundsException here.
        IFxScope scope = scopes[0];
        if (scope != null && scope instanceof NaviScope)
        {
            // A new object is built for each call, so results from one request are never shared
            // with another.
            BlockOnlyCulhamCapacitySummaryDataValues dataValues = new BlockOnlyCulhamCapacitySummaryDataValues();
            dataValues.retrieveFromBackend(scopes);

            return dataValues;
        }
        else {
            // A null first scope also ends up here, because instanceof is false for null.
            _logger.error("Does not have child block scope nor is a naviscope.");
            throw new IllegalArgumentException("Scope given is not of type naviscope");
        }
    }

    public ICulhamPoolCapacityDataValues getPoolCapacityInfo(final IFxScope [] scope)    {
        return null;
    }
}
