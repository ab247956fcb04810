package com.emc.clariion.collectors.switchTelnet;

// A state of an AbstractStateMachine. The machine sleeps getDelay() milliseconds,
// calls process() and moves to the state it returns; if process() throws, the
// state returned by processInterrupt() is used instead. A null state ends the machine.
public interface AbstractState {

    public long getDelay();

    public AbstractState process() throws Exception;

    public AbstractState processInterrupt(Exception e);
}
