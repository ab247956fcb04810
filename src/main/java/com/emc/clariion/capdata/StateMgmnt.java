/*
 * Describes one state entry: a block-id regex, the state to move to, and optional ProcessActions
 * and StateAction. match looks for the regex anywhere in a line. Once setUsed is called, the entry
 * matches nothing until clear resets the flag and its processes.
 */
package com.emc.clariion.capdata;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

 public class StateMgmnt {
      private boolean used = false;
      public boolean isUsed () {
            return used;
      }
      public void setUsed() {
            used=true;
      }
      public void clear() {
            used=false;
            if (processes != null)
                  processes.reset();
      }
      private Pattern p;
      private String blockId;
      public String getBlockId() {
            return blockId;
      }
      private StateAction action;
      public StateAction getAction() {
            return action;
      }
      private int nextState;
      public int getNextState() {
            return nextState;
      }
      private ProcessActions processes;
      public ProcessActions getProcesses() {
            return processes;
      }
      public StateMgmnt(String blockId, int nextState, ProcessActions processes) {
            this(blockId, nextState, processes, null);
      }
      /**
       * Takes the Formatter's default process at the time of construction, not later.
       */
      public StateMgmnt(String blockId, int nextState) {
            this(blockId, nextState, Formatter.instance().getDefaultProcess(), null);
      }
      
      /**
       * processes is null here, so clear skips the reset.
       */
      public StateMgmnt(String blockId, int nextState, StateAction action) {
            this(blockId, nextState, null, action);
      }
      public StateMgmnt(String blockId, int nextState, ProcessActions processes, StateAction action) {
            this.blockId = blockId;
            p = Pattern.compile(blockId);
            this.nextState = nextState;
            this.processes = processes;
            this.action = action;
      }
      public boolean match(String currentLine) {
            if (used)
                  return false;
            // find() means a hit anywhere in the line counts, not just a full-line match.
            Matcher m = p.matcher(currentLine);    
            if (m.find()) {
                  return true;
            }
            return false;
      }
}
