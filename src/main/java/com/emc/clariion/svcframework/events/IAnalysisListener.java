/*
 * Callback interface through which analysis listeners receive each AnalysisEvent.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventListener;

public interface IAnalysisListener extends EventListener {
    
    public void objectAnalysis(AnalysisEvent event);
}
