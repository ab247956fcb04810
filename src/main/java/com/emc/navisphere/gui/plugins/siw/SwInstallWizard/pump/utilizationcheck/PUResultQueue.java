/*
 * Keeps a sliding window of recent SPA/SPB results, newest first, and gives each new result a
 * weighted average over that window. Each addSamplePair call takes the kernel utilization of the
 * two samples, pushes the result to the front, and drops the oldest entries beyond COUNT. It then
 * weighs every entry using the configured algorithm.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

import java.util.LinkedList;

public class PUResultQueue {
    /**
     * Fixed when the class loads, by integer division: 125000 / 2000 gives 62.
     */
    private static long COUNT = PUConfiguration.getInstance().getSamplePeriod()/PUConfiguration.getInstance().getSampleInterval();
    
    private LinkedList<PUResult> _queue = null;
     
    public PUResultQueue(){
        _queue = new LinkedList<PUResult>();
    }
    
    public PUResult addSamplePair(PUSample sampleSPA, PUSample sampleSPB){
    	
        PUResult result = new PUResult(sampleSPA.getKernelUtilization(), sampleSPB.getKernelUtilization());
        // The newest result goes first, so index 0 is the latest. Only the first COUNT entries are
        // weighted, and older ones are dropped.
        _queue.addFirst(result);
        while (_queue.size() > COUNT) {
            _queue.removeLast();
        }

        double sum = 0;
        double utiliztion = 0;
        
        // After trimming, the size never exceeds COUNT, so this is the size; it is below COUNT
        // while the window is still filling.
        long count = (_queue.size() >= COUNT) ? COUNT : _queue.size();
        
        for(int i = 0 ; i < count; i++){
        	PUResult tmpResult = _queue.get(i);
        	
        	double weight = 0;
        	
        	PUConfiguration.CheckAlgorithm algorithm = PUConfiguration.getInstance().getAlgorithm();
        	switch(algorithm){
        	case NORMAL_AVERAGE:
        		weight = 1;
        		break;
        	case WEIGHTED_AVERAGE:
        		// The newest entry weighs most: with 3 entries the weights are 3, 2, 1, summing to
        		// 6.
        		weight = count - i;
        		break;
        	default:
        		// Squared weights: with 3 entries 9, 4, 1, summing to 14.
        		weight = (count - i)*(count - i);
        	}	
        	
        	sum += weight;        	
            // Adds SPA plus SPB rather than their mean, so the result runs from 0 to 200; one
            // entry with 40 and 60 gives 100.
            utiliztion += (tmpResult.getUtilizationSPA()+tmpResult.getUtilizationSPB())*weight;
            
        }
        
        result.setUtilizationAverage((float)(utiliztion/sum));
        
        return result;
    }
    
    /**
     * Empties the window, so the next average covers only the next pair.
     */
    public void clear(){
        _queue.clear();
    }
}
