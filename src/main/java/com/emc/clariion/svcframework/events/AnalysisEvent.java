/*
 * Event that carries an arbitrary object, possibly null, alongside its source to
 * IAnalysisListener.objectAnalysis.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventObject;

public class AnalysisEvent extends EventObject {
        
    private Object object;
    
    public AnalysisEvent(Object source, Object object) {
        super(source);
        this.object = object;
    }
    
    public Object getObject() {
        return object;
    }

}
