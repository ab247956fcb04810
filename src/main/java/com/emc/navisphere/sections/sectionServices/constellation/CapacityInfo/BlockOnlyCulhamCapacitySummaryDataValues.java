/*
 * Builds the three-segment block capacity summary for the current block frame. retrieveFromBackend
 * creates a CapacityData, whose constructor resolves the current block scope to its subsystem
 * object, finds the metrics feature, calls GetRealTimeMetrics and converts the megabyte figures to
 * gigabytes. retrieveFromBackend then derives free raw disk, free block pool and used-for-block,
 * which the getters and getDataValues read back. File values are fixed at zero, and the tooltip,
 * units, legend and color methods return null.
 */
package com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JNavi_RealTimeCapacityMetrics;
import com.emc.navisphere.gui.wrappers.JNavi_RealTimeCapacityMetricsFactory;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxCoreDecimalFormat;

/**
 * This implementation is to retrive data values for basic block only.
 */
public class BlockOnlyCulhamCapacitySummaryDataValues implements ICulhamCapacitySummaryDataValues
{
	/**
	 * It is an inner class, not a static one, so it logs through the enclosing object's _logger
	 * and must only be built after the outer constructor has set that logger.
	 */
	private class CapacityData {
		INaviObject subSystemObject;
		/**
		 * All four capacities are in gigabytes, and they stay 0.0 when any lookup in the
		 * constructor fails.
		 */
		double totalCapacity;
		double freeRawDisk;
		double calculatedUsedCapacity;
		double freeRGStgPoolCapacity;

		public CapacityData()
		{
			// No frame is passed in, so use the current block scope
			IFxScope scope = ScopeUtility.getCurrentBlockScope();
			if(  scope != null && scope instanceof NaviScope)
			{
				NaviScope naviScope = (NaviScope)scope;

				// Get the subsystem object
				Object obj = naviScope.getBaseObject();
				if (obj != null && obj instanceof INaviObject)
				{
					subSystemObject = (INaviObject)obj;

					// Get the metrics feature object
					INaviObject metricsFeature = getMetricsFeature();
					if (metricsFeature != null)
					{
						// The call fills a new list, so an empty result skips the loop and leaves
						// realTimeCapacityMetrics null.
						ParamArrayList realTimeMetrics = getRealTimeMetrics(metricsFeature);
						INaviValue[] realTimeCapacityMetrics = null;

						// Grab the real-time capacity metrics values
						for(int index = 0; index < realTimeMetrics.size(); index++)
						{
							try
							{
								// Each pass replaces the array, so only the last parameter that
								// reads without a NaviAPIException is passed on.
								realTimeCapacityMetrics = ((INaviActualParameter) realTimeMetrics.get(index)).getValue().getAsArray();
							}
							catch (NaviAPIException e)
							{
								e.printStackTrace();
							}
						}

						// The callee ignores a null array, which leaves every capacity at 0.0.
						getRealTimeCapacityMetrics(realTimeCapacityMetrics);
					}
					else
					{
						_logger.error("Unable to get Metrics Provider feature.");
					}
				}
				else
				{
					_logger.error("Do not have object that is of INaviObject");
				}
			}
			else
			{
				_logger.error("scope is not instance of NaviScope");
			}
		}

		private INaviObject getMetricsFeature()
		{
			// The feature is looked up by name for this subsystem through the shared
			// SubsystemFeatureCacheManager instance; on a null result the caller logs an error and
			// skips the metrics.
			return (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystemObject, "Navi_MetricsFeature"));
		}

		private void getRealTimeCapacityMetrics(INaviValue[] realTimeMetrics)
		{
			if (realTimeMetrics != null) {
				// Each element overwrites all four fields, so the last element that converts wins;
				// if a later element throws partway through, the fields set before the throw keep
				// its values.
				for (int i = 0; i < realTimeMetrics.length; i++)
				{
					try
					{
						JNavi_RealTimeCapacityMetrics realTimeCapacityMetrics = JNavi_RealTimeCapacityMetricsFactory.Create(realTimeMetrics[i].getAsObject());

						totalCapacity = FxCoreDecimalFormat.convertCapacityToGB(realTimeCapacityMetrics.TotalCapacity(), FxCoreDecimalFormat.UNIT.UNIT_MEGABYTE);
						_logger.debug("Total Capacity: " + totalCapacity + "GB");

						freeRawDisk = FxCoreDecimalFormat.convertCapacityToGB(realTimeCapacityMetrics.UnusedDiskCapacity(), FxCoreDecimalFormat.UNIT.UNIT_MEGABYTE);
						_logger.debug("Free Raw Disk: " + freeRawDisk + "GB");

						// For example, 1000 GB total and 200 GB unused disk give 800 GB of
						// calculated used capacity.
						calculatedUsedCapacity = totalCapacity - freeRawDisk;
						_logger.debug("Calculated Used Capacity: " + calculatedUsedCapacity + "GB");

						freeRGStgPoolCapacity = FxCoreDecimalFormat.convertCapacityToGB(realTimeCapacityMetrics.FreeRGCapacity(), FxCoreDecimalFormat.UNIT.UNIT_MEGABYTE);
						_logger.debug("Free RG/StgPool Capacity: " + freeRGStgPoolCapacity + "GB");
					}
					catch (Exception e)
					{
						// The exception is logged without its details, and the loop goes on to the
						// next element.
						_logger.error("Could not get capacity metrics");
					}
				}
			}
		}

		private ParamArrayList getRealTimeMetrics(INaviObject metricsFeatureObject)
		{
			ParamArrayList output = null;
			Param p1;

			output = new ParamArrayList();

			// The subsystem's instance name is the only managed element requested, and metric_enum
			// is sent as the long 4.
			Value[] metricEles = { new Value(subSystemObject.getInstanceName()) };
			p1 = new Param("managedElements", metricEles, "array");
			Param p2 = new Param("metric_enum", 4L);

			INaviActualParameter[] args = { p1, p2 };

			// output is passed in to receive the method's results and is returned as is.
			metricsFeatureObject.executeMethod("GetRealTimeMetrics", args, output);

			return output;
		}
	}

	public BlockOnlyCulhamCapacitySummaryDataValues()
	{
		// This is set in the constructor body, after the field initializer has stored null, so the
		// logger is ready before retrieveFromBackend builds CapacityData.
		_logger = FxCoreLogManager.getCoreLogger(this);
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getCustomColors()
	 */
	public final int[] getCustomColors()
	{
		// Callers must handle null here, and also from getToolTipValues, getDataValueUnits and
		// getLegendLabels.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getDataValues()
	 */
	public double[] getDataValues()
	{
		// The order is free raw disk, free block pool, then used for block; the file segments are
		// left out.
		double[] dataValues = { _freeRawDisk, _freeBlockPool, _usedForBlock};
		return dataValues;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getToolTipValues()
	 */
	public String[] getToolTipValues()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getDataValueUnits()
	 */
	public String getDataValueUnits()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getFreeRawDisk()
	 */
	public double getFreeRawDisk()
	{
		return _freeRawDisk;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getFreeFilePool()
	 */
	public double getFreeFilePool()
	{
		// Block-only frames report no file space, so both file getters return zero.
		return 0.0;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getUsedForBlock()
	 */
	public double getUsedForBlock()
	{
		return _usedForBlock;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getFreeBlockPool()
	 */
	public double getFreeBlockPool()
	{
		return _freeBlockPool;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getUsedForFile()
	 */
	public double getUsedForFile()
	{
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#addToCapacity(com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues)
	 */
	public void addToCapacity(ICulhamCapacitySummaryDataValues pieData)
	{
		//this is not needed
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues#getLegendLabels()
	 */
	public String[] getLegendLabels()
	{
		return null;
	}

	/**
	 * Fills in the data values from the current block scope.
	 */
	public void retrieveFromBackend(IFxScope[] scopes)
	{		
		// Building CapacityData runs the whole lookup, and logged failures leave its fields at
		// 0.0.
		CapacityData data = new CapacityData();

		// A failed lookup leaves totalCapacity at 0.0, which passes this check and gives all-zero
		// results through the first branch; only a negative total takes the else branch.
		if (data.totalCapacity >= 0)
		{
			_freeRawDisk = data.freeRawDisk;
	    	_freeBlockPool  = data.freeRGStgPoolCapacity;
	    	// Used for block is used capacity minus free RAID group or storage pool space, so 800
	    	// GB used and 300 GB free pool give 500 GB.
	    	_usedForBlock = (data.calculatedUsedCapacity - data.freeRGStgPoolCapacity);
		}
		else
		{
			_freeRawDisk = 0.0;
			_freeBlockPool  = 0.0;
			_usedForBlock = 0.0;
		}
	}
	
    // free raw disk space
    private		double _freeRawDisk 	= 0.0;
    // space used for block LUNS and pools.
    private		double _usedForBlock	= 0.0;
    // free block pool space
    private		double _freeBlockPool	= 0.0;
	private IFxCoreLogger _logger = null;
};
