package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;

import java.util.Vector;
import java.util.regex.Pattern;

/**
 * The class is initialised with a Vector<ParserSelector>. The parse() function (from CapGenerate) will iterate through each 
 * ParserSelector (i.e. Parser) and if it's selector matches it will save a reference to this in the currentSelector vector
 * 
 * if getStacked() then it is added to the "stack" - symantics of this is find a block and then look for patterns below it 
 * 
 * While there is a value set in currentSelector it is parsed. 
 * 
 * The parse() function within CapGenerate calls the controller for each block (called ParserSet)
 * this then iterates through each parser (defined within that controller) and decides which parser is 
 * required (based on the selector for that parser)
 * 
 * There are 3 main concepts to parsing the file: 
 * 1. you know where you are in the file and how to parse the output 
 * 2. you know how to get out of parsing that part of the file.
 * 3. you have defined a basic structure for the file
 * 
 * To ensure that the file is parsed correctly all of the above rules must be in place otherwise you will get 
 * this from start to finish misparses or erroneous data parsed
 */
public class ParserSet {
	/**
	 * Stack of active selectors; the last element is the one that parses the current line, and
	 * stacked selectors sit above the one they were found under.
	 */
	private Vector <ParserSelector> currentSelector = new Vector <ParserSelector> ();
	private String specialEndMarker = "~.~.";
	private Pattern pattern = null;
	private String header = null;
	private Vector <ParserSelector> selectors = new Vector<ParserSelector>();
	
    public static class ModeDefinitions {
    	public String ModeModifier;
    	public String ParserSelectorId;
    	public int mode = 1;
    	public ModeDefinitions (String ModeModifier, String ParserSelectorId, int mode){
    		this.ModeModifier = ModeModifier;
    		this.ParserSelectorId = ParserSelectorId;
    		this.mode = mode;
    	}
    }
    public static class ModeState {
    	public String ParserSelectorId;
    	public int mode;
    	
    	public ModeState ( String ParserSelectorId, int mode) {
    		this.ParserSelectorId = ParserSelectorId;
    		this.mode = mode;
    	}
    }

	/**
	 * Requires a non-empty selectors vector for clear() to work, because element 0 is the default
	 * state reinstated on every clear.
	 */
	public ParserSet (String header, Vector <ParserSelector> selectors) {
		this.header = header;
		pattern = Pattern.compile(header); 
		this.selectors = selectors;
		// On an empty vector get(0) throws, which is swallowed so construction still succeeds with
		// no active selector.
		try {
			//first one is default (used for repeated selectors, so default state
			setCurrentSelector(selectors.get(0)); 
		}catch (Exception e) {}
	  // Field initialisers run before the constructor body, so inConstructor is true during the
	  // setCurrentSelector call above and the debug report is skipped only there.
	  inConstructor = false; 	
	}
  public void setSpecialEndMarker (String sem) {
    this.specialEndMarker = sem;  
  }
  public Vector<ModeState> getModes() {
	  return modes;
  }
  public   Vector<ModeDefinitions> getModeDefns (){
	  return modeDefns;
  } 
  public String getId () {
	  return header;
  }
	
  public void clear () {
	  this.currentSelector.setSize(0);
	  setCurrentSelector(selectors.get(0));
  }
  public boolean match(String currentLine) {
    return pattern.matcher(currentLine).find();
  }
  
  public boolean inConstructor = true;
  public  Vector<ModeState> modes = new Vector<ModeState>();
  public  Vector<ModeDefinitions> modeDefns = new Vector<ModeDefinitions>();
  
  /**
   * A non-stacked selector replaces the top of the stack; a stacked one is pushed above it so that
   * parsing can return to the outer selector later.
   */
  private ParserSelector setCurrentSelector(ParserSelector ps) {
    if (!ps.getStacked()) {
        // not stacked, so drop the current selector first
    	removeCurrentSelector();
    }
    currentSelector.add(ps);
    if (inConstructor == false) {
      if (Formatter.instance().getDebug())
        Logger.report("Next SET:selector \""+header+"\" "+ps.getSelector());
    }
    return ps;
  }
  private ParserSelector getCurrentSelector() {
  int size =  currentSelector.size();
	if (size > 0)
		return currentSelector.get(size-1);
	else
		return null;
  }
  /**
   * Pops the top selector and calls cleanup on its parser, so any results it gathered are
   * performed before it is dropped.
   */
  private ParserSelector removeCurrentSelector() {
	  int size =  currentSelector.size();
		if (size > 0) {
			ParserSelector ps = currentSelector.get(size-1);
			currentSelector.remove(size-1);

			 if (Formatter.instance().getDebug())
					Logger.report("Removed "+ ps.getSelector());
			 
			 ps.getParser().cleanup();
			
			return ps;
		}
		else
			return null;   	
  }
  private void removeAllSelectors() throws Exception {
	  while (currentSelector.size()>0) {
		  removeCurrentSelector();
	  }
  }
  
  /**
   * Returns -1 for an id with no entry in modes.
   */
  private int getMode(String Id) {
	  for (int i=0; i< modes.size();i++) {
		  ModeState tempModeState = modes.get(i);
		  if (tempModeState.ParserSelectorId.equals(Id))
			  return tempModeState.mode;
	  }
	  return -1;
  }

  /**
   * Only updates existing entries; an id not already in modes is not added.
   */
  private void setMode(String Id, int mode) {
	  for (int i=0; i< modes.size();i++) {
		  ModeState tempModeState = modes.get(i);
		  if (tempModeState.ParserSelectorId.equals(Id)){
			  tempModeState.mode = mode;
			  modes.set(i, tempModeState);
		  }
	  }
  }
  private String previousLine=null;
  public void parse(CapGenerate capGenerate) throws Exception {
	  String currentLine = Formatter.instance().getCurrentLine();
	  // An end marker pops every selector, flushing each parser through cleanup.
	  if (Formatter.instance().isEndMarker() 
			  || currentLine.startsWith(specialEndMarker)) {
		  removeAllSelectors();
		  if (currentLine.startsWith(specialEndMarker)) {
        capGenerate.findHeading();
      } else {
			    Formatter.instance().getLine(Formatter.FINDHEADING);
      }
		  return;
	  }  	
	  // Mode modifiers are applied before selector matching, so the same line can switch a mode
	  // and then be picked up by a selector that depends on it.
	  for (int i=0; i< modeDefns.size();i++) {
		  ModeDefinitions tmp = modeDefns.get(i);
		  if (currentLine.startsWith(tmp.ModeModifier)) {
			  setMode(tmp.ParserSelectorId, tmp.mode);
		  }
	  }
	  // The first selector whose prefix matches wins. A repeated selector is skipped unless its
	  // recorded mode equals the mode it requires.
	  for (int i=0; i < selectors.size() ;i++){
		  ParserSelector tempPs = selectors.get(i);
		  if (currentLine.startsWith(tempPs.getSelector())) {
			  // matches one of the selectors in this parserset
			  if (tempPs.getRepeated()) {
				 if ((getMode(tempPs.getSelector())) != tempPs.getMode()) {
					 continue;
				 }
			  }
			  ParserSelector ps = setCurrentSelector(tempPs);
			  ps.getParser().reset();
			  if (ps.getConsumeHeader()) 
				  Formatter.instance().getLine(Formatter.PARSERSET);
			  break;
		  }
	  }
	  if (getCurrentSelector() != null) {
		  
		  // A miss in a stacked parser pops it, so the next line is tried against the enclosing
		  // selector.
		  if (!getCurrentSelector().getParser().parse()) {
        if (getCurrentSelector().getStacked()) {
          removeCurrentSelector();
        }
      }
	  } else { 
		  // doesn't match either so...
		  // have to check if matches the first currentLine after this section (possible for simple parsers to fall through to this case)
		  if (currentLine.equals(previousLine)) {
			  Formatter.instance().getLine(Formatter.PARSERSET);
		  }
		  previousLine = currentLine;
	  }
  }
}
