package com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo;

import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxCoreMessageFormat;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * Abstract capacity summary data values.
 */
public abstract class AbstractCulhamCapacitySummaryDataValues implements ICulhamCapacitySummaryDataValues
{	
	// This worker method finds and calculates the percentages for tooltips.
    // It is an attempt to cache the value for the _totalPieSize, by
    // calculating it if necissary.
    private double makePercentage(double i)
    {
        // The total is computed on first use and then kept. After that, changes to the five
        // fields, including through addToCapacity, do not alter it.
        if (_totalPieSize <= 0)
        {
	    // Example: 100 free raw + 50 used block + 25 free block + 25 used file + 0 free file gives
	    // a total of 200, so a value of 50 shows as 25%.
	    _totalPieSize = _freeRawDisk + _usedForBlock + _freeBlockPool + _usedForFile + _freeFilePool;
            // If all five fields are zero, the total of 1.0 prevents division by zero and every
            // percentage is 0. A non-positive total is recomputed on each call.
            if (_totalPieSize <= 0)
                _totalPieSize = 1.0;
        }
        
    	return ((100 * i) / _totalPieSize);
    }

   
    /**
     * Loads the resource bundle.
     */
    protected AbstractCulhamCapacitySummaryDataValues ()
    {	
	    // Every tooltip and the units string read keys from this bundle, so they must exist in it.
	    _bundle = FxResourceBundle.getBundle("com.emc.UEMComponents.managerDisplays.resources.CulhamService");
    }
    
    /**
     * Implementors fill in the specified data values based on the scopes.
     * 
     * @param scopes frames assocuated with this calculation.
     */
    public abstract void retrieveFromBackend(final IFxScope[] scopes);
    
    /**
     * {@inheritDoc}
     */
    public abstract String [] getToolTipValues();

    /**
     * {@inheritDoc}
     */
    public final String getDataValueUnits()
    {
    	return _bundle.getString("VB_UNIT_TEXT");
    }
    
    // This worker method makes tooltip strings.
    private String makeTooltip(String formatid, double value)
    {
    	// The size is truncated to a long for display (12.7 becomes 12), while the percentage
    	// keeps its fraction.
    	Object[] params = {new Double(value).longValue(), new Double(makePercentage(value))};
        return FxCoreMessageFormat.format(_bundle.getString(formatid),params);
    }
	
    /**
     * The implementors common getFreeRawDisktooltip.
     * 
     * @return tooltip appropriate for all implementations
     */
    protected final String getFreeRawDiskTooltip()
    {
	    return makeTooltip("VB_FREERAW_DISK_TOOLTIP", _freeRawDisk);
    }

    /**
     * The implementors common getFreeFilePooltooltip.
     * 
     * @return tooltip appropriate for all implementations
     */
    protected final String getFreeFilePoolTooltip()
    {
	    return makeTooltip("VB_FREE_FILE_POOL_TOOLTIP", _freeFilePool);
    }

    /**
     * The implementors common getUsedForFileTooltip.
     * 
     * @return tooltip appropriate for all implementations
     */
    protected final String getUsedFilePoolTooltip()
    {
	    return makeTooltip("VB_USED_FILE_POOL_TOOLTIP", _usedForFile);
    }

    /**
     * The implementors common getFreeBlockPooltooltip.
     * 
     * @return tooltip appropriate for all implementations
     */
    protected final String getFreeBlockPoolTooltip()
    {
	    return makeTooltip("VB_FREE_BLOCK_POOL_TOOLTIP", _freeBlockPool);
    }

    /**
     * The implementors common getUsedForBlocktooltip.
     * 
     * @return tooltip appropriate for all implementations
     */
    protected final String getUsedBlockPoolTooltip()
    {
	    return makeTooltip("VB_USED_BLOCK_POOL_TOOLTIP", _usedForBlock);
    }

    /**
     * {@inheritDoc}	
     */
    public double getFreeRawDisk()
    {
    	return _freeRawDisk;
    }
    
    /**
     * {@inheritDoc}
     */
    public double getFreeFilePool()
    {
    	return _freeFilePool;
    }
    
    /**
     * {@inheritDoc}
     */
    public double getUsedForBlock()
    {
    	return _usedForBlock;
    }

    /**
     * {@inheritDoc}
     */
    public double getFreeBlockPool()
    {
    	return _freeBlockPool; 
    }

    /**
     * {@inheritDoc}
     */
    public double getUsedForFile()
    {
    	return _usedForFile; 
    }

    /**
     * {@inheritDoc}
     */
    public void addToCapacity(ICulhamCapacitySummaryDataValues dataValues)
    {
	    // Adds all five fields from the other values. A negative field reduces this one's total.
	    _freeRawDisk += dataValues.getFreeRawDisk();
	    _freeFilePool += dataValues.getFreeFilePool();
	    _usedForBlock += dataValues.getUsedForBlock();
	    _freeBlockPool += dataValues.getFreeBlockPool();
	    _usedForFile += dataValues.getUsedForFile();
    }
    
    // free raw disk space
    protected		double _freeRawDisk 	= 0.0;
    // space used for block LUNS and pools.
    protected		double _usedForBlock	= 0.0;
    // free block pool space
    protected		double _freeBlockPool	= 0.0;
    // space used for NAS filesystems
    protected		double _usedForFile		= 0.0;
    // free NAS fileystem space
    protected		double _freeFilePool	= 0.0;
    
    private			double _totalPieSize = -1; // -1 stands for unknown - will be cached

    // colors that cover all five segments of the pie
    protected static final int FREE_RAW_DISK_COLOR		= 0x000000;
    protected static final int USED_FOR_BLOCK_COLOR 	= 0x008800;
    protected static final int FREE_BLOCK_POOL_COLOR	= 0x880000;
    protected static final int USED_FOR_FILE_COLOR		= 0x000088;
    protected static final int FREE_FILE_POOL_COLOR		= 0xFFFFFF;


    // labels that correspond to the colors above.
	protected static final String FREE_RAW_DISK_LABEL 	= "Free Raw Disk";
	protected static final String USED_FOR_BLOCK_LABEL 	= "Used For Block";
	protected static final String UNFORMATTED_SPACE_LABEL = "Unformatted Space";
	protected static final String FREE_BLOCK_LABEL		= "Free Block Pool";
	protected static final String USED_FOR_FILE_LABEL	= "Used for File";
	protected static final String FREE_FILE_LABEL		= "Free File Space";
	
	protected static final String USED_LABEL = 			"Used";
	protected static final String FREE_LABEL = 			"Free";
	

	// bundle content
    private FxResourceBundle _bundle;
};
