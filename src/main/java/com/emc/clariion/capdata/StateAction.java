package com.emc.clariion.capdata;

/**
 * A state that reads and matches the lines of its block itself, instead of through
 * ProcessActions. CapGenerate calls perform once the block's heading has matched.
 */
 public abstract class StateAction {
     /**
      * Reads the block through the Formatter. nextState is the state the block was declared with.
      */
     abstract void perform(int nextState) throws Exception;
 }
