/*
 * Pairs a selector string with the ProcessActions that should handle what it selects, plus flags:
 * consumeHeader (default true), stacked (default false), repeated, and a mode (default 1). The
 * three-argument constructor marks the selector repeated and stores the given mode. The
 * two-argument constructor leaves repeated false and mode 1; setRepeated can turn repeated on
 * later without changing the mode.
 */
package com.emc.clariion.capdata;

public class ParserSelector
{
	private final String selector;
	private final ProcessActions parser;
	private boolean consumeHeader=true;
	private boolean stacked=false;
	private boolean repeated=false;
	private int mode=1;
	
	public ParserSelector(String selector,ProcessActions parser)
	{
		this.selector=selector;
		this.parser=parser;
	}
	public ParserSelector(String selector,ProcessActions parser,int mode)
	{
		this.selector = selector;
		this.parser = parser;
		repeated=true;
		this.mode = mode;
	}

	public int getMode() { return mode; }
	public String getSelector() { return selector; }
	public ProcessActions getParser() { return parser; }
	public boolean getRepeated() { return repeated; }
	public void setRepeated() { repeated=true; }
	public void setConsumeHeader(boolean value) { consumeHeader=value; }
	public boolean getConsumeHeader() { return consumeHeader; }
	public void setStacked(boolean value) { stacked=value; }
	public boolean getStacked() { return stacked; }
}// ParserSelector
