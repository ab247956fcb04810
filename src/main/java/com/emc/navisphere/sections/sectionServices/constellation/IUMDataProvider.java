package com.emc.navisphere.sections.sectionServices.constellation;

import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamPoolCapacityDataValues;
import com.emc.services.scopeservice.IFxScope;

public interface IUMDataProvider {
   /**
    * This is the service id used by the service manager
    */
   public static final String SERVICE_ID = "UMDataProviderService";
   /**
    * This is the service id used by the service manager for the file data provider.
    */
   public static final String FILE_DATA_PROVIDER_SERVICE = "celerra";
   /**
    * This is the service id used by the service manager for the block data provider.
    */
   public static final String BLOCK_DATA_PROVIDER_SERVICE = "BlockDataProviderService";

   /**
    * Takes an array of scopes, but the block implementation checks only the first one. An empty
    * array throws ArrayIndexOutOfBoundsException there.
    */
   public ICulhamCapacitySummaryDataValues getCapacityInfo(final IFxScope[] scope);

   /**
    * Same scope array as getCapacityInfo; callers must handle a null result from implementors.
    */
   public ICulhamPoolCapacityDataValues getPoolCapacityInfo(final IFxScope[] scope);
}
