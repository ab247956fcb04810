package com.emc.clariion.arrayComms;

import java.util.Observer;

/**
 * One command sent to an array through one of the communication types (classic CLI, secure CLI,
 * CIMOM). Results and exit codes are recorded in the command's ArrayCommsInfo.
 */
public interface IArrayComms
{
    /**
     * Runs the command on its own thread; the observer is told when it ends.
     */
    public void start(Observer o);

    /**
     * Interrupts a command started with start().
     */
    public void interruptComms();

    /**
     * Runs the command on the calling thread, retrying as the info allows. True on success.
     */
    public boolean runCommandWithRetries() throws InterruptedException;
}
