/*
 * Tracks the progress of a line-oriented text parse. It holds the input source, the current
 * trimmed line, a running line count and a state code. getLine reads the next non-empty line and
 * moves to the requested state; at end of stream it closes the input and moves to DONE. setInput
 * must be called before getLine and resets the state and the count. isComment, isDelimiter and
 * isEndMarker classify the current line by runs of asterisks and dashes, and genericSkipBlock uses
 * them to skip a block until an asterisk-only line sends the state back to FINDHEADING. One shared
 * instance is exposed through instance(), and ParseOp reads its line number for messages.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.IInputInterface;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;

public class Formatter 
{
	/**
	 * Prefixes that mark a comment line, filled by the constructor from the three markers below.
	 */
	private ArrayList<String> comments=new ArrayList<String>(); 
	
	private static final String startMarker="**********";
	private static final String delimiter="----------";
	private static final String endMarker="**********";

	public static final int STARTING=0;
	public static final int DONE=1;
	public static final int FINDHEADING=2;
	public static final int PARSEBLOCK=3;
	public static final int PARSERSET=4;

	private static final boolean allowLogging=false;
	private static boolean showLine=false;
	private static boolean debug=false;
	
	private int lineNo=0;
	private  String currentLine;

	private IInputInterface in;
	private int state=STARTING;

	public Formatter()
	{ 
		comments.add(startMarker);
		comments.add(delimiter);
		comments.add(endMarker);
		
	}
	

	public int getState() { return state;}
	public boolean stateStarting() { return state == STARTING; }
	public boolean stateDone() { return state == DONE; }
	public boolean stateFindingHeader() { return state == FINDHEADING; }
	public boolean stateParseBlock() { return state == PARSEBLOCK; }
	public boolean stateParseSet() { return state == PARSERSET; }
	public int getLineNo() { return lineNo; }
	
	public void setLineNo(int lineNumber) { lineNo=lineNumber; }
	public String getCurrentLine() { return currentLine; }
	public void setCurrentLine(String line) {currentLine=line; }
	public boolean getAllowLogging() { return allowLogging; }
	public boolean getDebug() { return debug; }
	public IInputInterface getIn() { return in; }

	public void setInput(IInputInterface in) 
	{ 
		this.in=in; 
		// Starting over at zero means the first line read after a new input is numbered 1.
		state=STARTING;
		lineNo=0;

	}
	
	/**
	 * Checks only prefixes, so "**********  Heading" counts as a comment; currentLine must be
	 * non-null.
	 */
	public boolean isComment()
	{
		
		for (int i=0;i<comments.size();i++)
		{
			if (currentLine.startsWith(comments.get(i)))
				return true;
		}
		return false;
	}
	public boolean isStartMarker(String line)
	{
		return line.startsWith(startMarker);
	}
	/**
	 * True when every character is a dash; an empty line also gives true because the loop never
	 * runs. currentLine must be non-null here.
	 */
	public boolean isDelimiter()
	{
		char[] buf;
		boolean flag;

		flag=true;
		buf=currentLine.toCharArray();
		for (int i=0;i<buf.length;i++)
			if (buf[i] != '-')
			{
				flag=false;
				break;
			}
		
		return flag;
	}
	/**
	 * Also true for an empty or null line, so after end of input, when getLine leaves currentLine
	 * null, skipping stops at this check.
	 */
	public boolean isEndMarker()// check for beginning of heading block
	{
		char[] buf;
		boolean flag;

		flag=true;
		if (currentLine != null)
		{
			buf=currentLine.toCharArray();
			for (int i=0;i<buf.length;i++)
				if (buf[i] != '*')
				{
					flag=false;
					break;
				}
		}
		else
			flag=true;
		
		return flag;
	}



	// reads the next non-empty line; moves to DONE at end of input
	public void getLine(int nextState) throws Exception
	{
		try
		{
			// Seeding with "" enters the loop. Whitespace-only lines trim to "" and are skipped,
			// and each read counts: reading "", "  " and then "abc" raises lineNo by 3 and leaves
			// "abc".
			currentLine = "";
			while (currentLine.equals(""))
			{
				currentLine = in.readLine();
				lineNo++;

				// currentLine stays null here, which isEndMarker treats as a marker.
				if (currentLine == null)
				{
					in.close();
					state = DONE;
					return;
				}
				currentLine = currentLine.trim();
				state = nextState;
			}

			if (showLine)
				Logger.report(lineNo + ": " + currentLine);

		}// try
		catch (Exception e)
		{
			// Moving to DONE before rethrowing lets callers that poll stateDone stop.
			state = DONE;

			throw e;
		}
	}
	

	public ProcessActions getDefaultProcess()
	{
		return defaultProcess;
	}
	
	/**
	 * Fallback action for blocks that no specific parser claims; perform ignores the parse ops and
	 * advances one line, staying in PARSEBLOCK.
	 */
	public ProcessActions defaultProcess= new ProcessActions(FINDHEADING)
	{
		public void perform(ParseOp[] parseOps)
		{
			genericSkipBlock(PARSEBLOCK);
		}
	};

	public void genericSkipBlock(int nextState)
	{
		// A marker line is left unread, so the heading search sees it next. Read errors are only
		// logged, because getLine has already set DONE.
		if (isEndMarker()) // start of new heading?
			state = FINDHEADING;
		else
		{
			try { getLine(nextState);
				}
			catch (Exception e)
			{
				Logger.report(e);
			}
		}
	}
	public static final Formatter formatter=new Formatter();
	public static Formatter instance() { return formatter; }

}
