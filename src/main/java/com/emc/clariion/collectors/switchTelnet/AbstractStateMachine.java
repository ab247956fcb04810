package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility.Logger;

// The state machine representation of workflow is characterized by the movement
// of a symbolic execution flag from one state to another. The state machine
// is one big loop doing the following:
//      Sleep for the delay specified in the current state.
//      Execute the function in the current state
//      If the function throws, then call the interrupt handler
//      Set the current state to the return state returned by the function
public abstract class AbstractStateMachine extends Thread {
    /**
     * Shared terminal state. Both process and processInterrupt return null, so the run loop exits
     * right after this state runs.
     */
    public static final AbstractState ENDSTATE =
        new SwState() {
        public AbstractState process() {
            return null;
        }
    
        public AbstractState processInterrupt(Exception e) {
            e.printStackTrace();
            return null;
        }
    };
    
    public static AbstractState getEndState() {
        return ENDSTATE;
    }
    
    // Field to control debug printouts.
    protected boolean debug = false;
    private AbstractState currentState = null;
    private boolean mCanceled = false;
    
    public AbstractStateMachine() {
        this(false);
    }
    
    public AbstractStateMachine(boolean debug) {
        this("AbstractStateMachine", debug);
    }
    
    public AbstractStateMachine(String name) {
        this(name, false);
    }
    
    public AbstractStateMachine(String name, boolean debug) {
        this(null, name, debug);
    }
    
    public AbstractStateMachine(ThreadGroup parentTg, String name) {
        this(parentTg, name, false);
    }
    
    public AbstractStateMachine(ThreadGroup parentTg, String name, boolean debug) {
        super(parentTg, name);
        this.debug = debug;
    }
    
    public void changeState(AbstractState state) {
        currentState = state;
    }
    
     /**
      * The first state must be set before the thread starts. If run begins with no current state,
      * the loop exits at once.
      */
     public void start(AbstractState state) {
        currentState = state;
        super.start();
    }

    public synchronized void abort() {
    }



    public void run() {
        if(debug)System.out.println(getThreadGroup().getName() + ">" + getName() + "> SM START");
        // The machine ends only when a state returns null, from either process or
        // processInterrupt. The cancel flag is not checked here.
        while (currentState != null) {
            if(debug)System.out.println(getThreadGroup().getName() + ">" + getName() + "> " + currentState.getClass().getName());
            try {
                // A state's delay is a wait before its process call. Zero or negative means no
                // sleep, so an overdue StateQueue runs at once.
                if(currentState.getDelay()>0)sleep(currentState.getDelay());
                changeState(currentState.process());
            }
            catch (Exception e) {
                // An InterruptedException from sleep is not logged. Every exception still goes to
                // the current state's processInterrupt, which picks the next state.
                if(!(e instanceof InterruptedException)) {
                          Logger.report(getThreadGroup().getName()+">"+getName()+"> " + currentState.getClass().getName() +  "> Exception Caught:");
                    		 Logger.report(e);
                }
                changeState(currentState.processInterrupt(e));
            }
        }
        if(debug)System.out.println(getThreadGroup().getName() + ">" + getName() + "> SM EXIT");
    }
    
     public void setCancel(boolean status) {
        this.mCanceled = status;
    }
    
    public boolean getCanceled() {
        return mCanceled;
    }
    

    
    public AbstractState getCurrentState() {
        return currentState;
    }
}
