/*
 * Holds the settings for the utilization check as one shared object that is filled from
 * ColuConfigManager on the first getInstance call. Sampling, file and NDU settings come from the
 * "PumpCollection" section, and the averaging algorithm comes from "PumpCheck". PUResultQueue
 * reads the sample period and interval once to size its window. It reads the algorithm again for
 * each entry it weighs. setAlgorithm and setSkipNDU change the shared object for every caller
 * afterwards.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;

public class PUConfiguration {
    /**
     * The one shared instance, created lazily by getInstance.
     */
    private static PUConfiguration _self = null;

    private String _collectionFileName = null;
    private String _collectionFilePath = null;
    /**
     * init overwrites these starting values with configured ones; only _algorithm keeps its
     * starting value, and only when the config names no other known algorithm.
     */
    private int _utilizationThreshold = 100;
    private long _sampleInterval = 2000;
    /**
     * PUResultQueue divides this by _sampleInterval to get its window size, e.g. 120000 / 2000 =
     * 60 results.
     */
    private long _samplePeriod = 120000;
	private long _collectionInterval = 2000;
	private boolean _skipNDU = false;
	private boolean _usingSMS = true;
    private CheckAlgorithm _algorithm = CheckAlgorithm.WEIGHTED_AVERAGE;
    
    /**
     * The first call builds the instance and runs init, so the configuration is read only once;
     * every later call returns that same object.
     */
    public static PUConfiguration getInstance(){
        if(_self == null){
            _self = new PUConfiguration();
            _self.init();
        }
        return _self;
    }

    /**
     * Each constant carries the text flag that the "algorithm" attribute is matched against.
     */
    enum CheckAlgorithm{
		NORMAL_AVERAGE("normal_average"), 
		WEIGHTED_AVERAGE("weighted_average"),
		SQUARE_WEIGHTED_AVERAGE("square_weighted_average");
        private String _algorithm;
        
		CheckAlgorithm(String flag){
            _algorithm = flag;
        }
        
        /**
         * Overloads rather than overrides Object.equals, comparing the flag ignoring case; a null
         * argument gives false.
         */
        public boolean equals(String algorithm){        	
            return _algorithm.equalsIgnoreCase(algorithm);
        }
    };
    
    private PUConfiguration() {}
    
    private void init(){
        _collectionFileName = ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "collectionFileName");
        _collectionFilePath = ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "collectionFilePath");
        // parseInt throws NumberFormatException when the attribute text is not a whole number; the
        // Long.parseLong calls below do the same.
        _utilizationThreshold = Integer.parseInt(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "utilizationThreshold"));
        _sampleInterval = Long.parseLong(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "sampleInterval"));
        _samplePeriod = Long.parseLong(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "samplePeriod"));
        _collectionInterval = Long.parseLong(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "collectionInterval"));
        // parseBoolean gives true only for "true" in any case; any other text, including null,
        // gives false.
        _skipNDU = Boolean.parseBoolean(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "skipNDU"));
        _usingSMS = Boolean.parseBoolean(ColuConfigManager.getInstance().getAttributeByName("PumpCollection", "usingSMS"));
        String algorithm = ColuConfigManager.getInstance().getAttributeByName("PumpCheck", "algorithm");
        // "Normal_Average" selects NORMAL_AVERAGE, and "square_weighted_average" selects the
        // squared variant; any other text, including "weighted_average", leaves WEIGHTED_AVERAGE.
        if(CheckAlgorithm.NORMAL_AVERAGE.equals(algorithm))
            _algorithm = CheckAlgorithm.NORMAL_AVERAGE;
        else if(CheckAlgorithm.SQUARE_WEIGHTED_AVERAGE.equals(algorithm))
            _algorithm = CheckAlgorithm.SQUARE_WEIGHTED_AVERAGE;
    }
    
    
    public String getCollectionFileName(){
        return _collectionFileName;
    }
    
    public String getCollectionFilePath(){
        return _collectionFilePath;
    }
    
    public int getUtilizationThreshold(){
        return _utilizationThreshold;
    }
    
    public long getSampleInterval(){
        return _sampleInterval;
    }
    
    public long getSamplePeriod(){
        return _samplePeriod;
    }
    
	public long getCollectionInterval() {
		return _collectionInterval;
	}
	
	
	public boolean isUsingSMS() {
		return _usingSMS;
	}
	
	
	public boolean isSkipNDU(){
        return _skipNDU;
    }
    
    public CheckAlgorithm getAlgorithm() {
		return _algorithm;
	}
    
    /**
     * PUResultQueue reads the algorithm on each call, so a change here applies from the next added
     * sample pair.
     */
    public void setAlgorithm(CheckAlgorithm algorithm){
        _algorithm = algorithm;
    }
    
    public void setSkipNDU(boolean skipNDU){
        _skipNDU = skipNDU;
    }
    

}
