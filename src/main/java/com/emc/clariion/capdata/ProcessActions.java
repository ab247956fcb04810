/*
 * A line-driven matcher that reads from the Formatter singleton. It holds ParseOps built from
 * regexes, and each parse call tests the current line against them in order, then moves the
 * Formatter on to nextState. A match on a non-ignored op sets haveResults, and only then does
 * cleanup hand every op to the subclass's perform. Blocks end on an end marker, a delimiter, a
 * finished state, end of input or, when repeating, a line that passes the first op's check. At
 * that point the results are performed and the ops are cleared for the next block.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;

import java.util.Vector;

 //	NB. on first state the first pattern must not be multi-lined
 public abstract class ProcessActions {
     /**
      * Gets null when no ops are configured, and otherwise the full op array holding what the
      * block matched.
      */
     abstract void perform(ParseOp [] parseOps);
     
     private boolean reportUnset = false;
     public void setReportUnset(boolean r) {
    	 reportUnset = r;
     }
     public boolean reportUnset()
     {
    	 return this.reportUnset;
     }
     /**
      * An empty default keeps the nextState-only constructor on the perform(null) path of parse.
      */
     private ParseOp [] parseOps = new ParseOp [0];
     public ProcessActions(int nextState, Vector <String> regex) {
             this.nextState = nextState;
             parseOps = new ParseOp[regex.size()];
             for (int i=0; i < regex.size(); i++) {
                   parseOps[i] = new ParseOp(this, regex.get(i));
             }
     }
     public ProcessActions(int nextState) {
             this.nextState = nextState;
     }
     public ProcessActions(int nextState, String [] regex) {
                     this.nextState = nextState;
                     parseOps = ParseOp.generate(this, regex);
                     
     }
     /**
      * Both single-argument constructors use nextState 3, the same as the field default.
      */
     public ProcessActions(Vector <String> regex) {
             this(3, regex);
     }
     public ProcessActions(String []  regex) {
             this(3, regex);
     }
     private int nextState = 3;
     private boolean reportMisses = false;
     private boolean repeats = false;
     private boolean discardMisses = true;
     private boolean haveResults = false;
     public void setRepeat(boolean b) {
             repeats = b;
     }
     public void setDiscardMisses(boolean b) {
             discardMisses = b;
     }
     public void setNextState(int next) {
           nextState = next;   
     }
     public ParseOp [] getParseOps() {
       return parseOps;  
     }
     
     private Vector <String> ignoreList = new Vector<String>();
     public void ignore(String l) {
       ignoreList.add(l);
     }
     /**
      * This is a whole-line equality test, not a regex match.
      */
     private boolean ignoreLine(String l) {
       return ignoreList.contains(l);
     }
     
     public void  setReportMisses(boolean b) {
             reportMisses = b;
     }
     public boolean getReportMisses()
     {
       // only use at interactive runtime, mostly for finding issues at ad-hoc runtime
       if (Formatter.instance().getAllowLogging()) 
             return reportMisses;
       else
          return false; // can't report at this point
     }
     public void reset() {
           int i, size = parseOps.length;
           for (i=0; i< size; i++) {
        	   parseOps[i].clear();
           }
           haveResults = false;
     }
     /**
      * The first matching op wins, so the order of the regexes matters. An op flagged as ignore
      * still returns its index but does not set haveResults.
      */
     int findMatchIndex(String currentLine) {
           int i, size = parseOps.length;
           for (i=0; i< size; i++) {
                 if (parseOps[i].matches(currentLine)){
                   if (!parseOps[i].getIgnore()) {
                           haveResults = true;
                   }
                   return i;
                 }
           }
           return -1;
     }
     boolean findMatch(String currentLine) {
           return findMatchIndex( currentLine) > -1; 
     }
     public boolean parse () throws Exception {
           // With no ops, perform runs on every call and the Formatter line is not advanced here.
           if (parseOps == null || parseOps.length == 0) {
                 perform(null);
                 return true;
           }
           if (Formatter.instance().isEndMarker()) {
                 cleanup();
                 Formatter.instance().getLine(Formatter.FINDHEADING);
                 return true;
           }
           // The line is advanced before the flush, the reverse of the end-marker branch above.
           if (Formatter.instance().isDelimiter()) {
                 Formatter.instance().getLine(nextState);
                 cleanup();
                 return true;
           }
           
          // An ignored line is skipped but reported as a miss, so the caller can treat it like a
          // non-match.
          if (ignoreLine(Formatter.instance().getCurrentLine())) {
            Formatter.instance().getLine(nextState);
            return false;
          }
           boolean ret = true;
           if (!findMatch(Formatter.instance().getCurrentLine())) 
           {
                   ret = false;
                   if (getReportMisses()) {
                         Logger.report("Error on line "+Formatter.instance().getLineNo()+": "+Formatter.instance().getCurrentLine());
                         int i, size = parseOps.length;
                         for (i=0; i< size; i++) {
                           Logger.report("     ["+i+"]:"+parseOps[i].getRegex());
                         }
                         Logger.report("no patterns match  ");
                   }
           } 
           // The line is advanced on a match, or on a miss when discardMisses is true (the
           // default). With discardMisses false, a missed line stays current for the next parser.
           if (ret || (!ret && discardMisses))
                   Formatter.instance().getLine(nextState);
           
           // This test uses the line after advancing. With repeats on, a next line that passes the
           // first op's check starts a new record, so the current one is performed and reset.
           if (Formatter.instance().stateDone()
                 || Formatter.instance().getCurrentLine() == null 
                   || (repeats && parseOps[0].check(Formatter.instance().getCurrentLine()))) 
           {
                 cleanup();
                 reset();
           }
           return ret;
     }
     
     /**
      * A second call does nothing until new non-ignored matches arrive, because haveResults is
      * cleared.
      */
     public void cleanup() {
           if (haveResults) {
                 perform(parseOps);
                 haveResults = false;
           }
     }

}
