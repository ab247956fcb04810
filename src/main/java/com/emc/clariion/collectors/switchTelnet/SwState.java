package com.emc.clariion.collectors.switchTelnet;

// The SwState class represents the entries in the state machine workflow.
// This states in the machine implement two distinct states represented by
// the processing function and the interrupt function.
abstract public class SwState implements AbstractState {
    
    /**
     * Milliseconds the state machine sleeps before calling process. StateQueue treats 0 as 1000
     * ms.
     */
    long delay = 0;
    
    public SwState(long del) {
        delay = del;
    }
    
        
    public SwState() {
        this(0);
    }
    
     public long getDelay() {
        return delay;
    }
    
    abstract public AbstractState process() throws Exception;
    abstract public AbstractState processInterrupt(Exception e);
    
    /**
     * Takes effect the next time this state is run or queued.
     */
    public void setDelay(long del) {
        delay = del;
    }


}
