/*
 * Views one log record as a fixed-column slice [start, end) of a shared character buffer and
 * extracts fields by column offset on demand. The SP letter at start and the key in columns 41 to
 * 48 go to the Entry constructor. The three trailing status words are parsed once, at
 * construction. Setting an annotation attaches a single extra display line, which displayList adds
 * before the entry.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import java.nio.CharBuffer;
import java.util.Vector;

public class SequenceEntry extends Entry
{
    private CharBuffer buffer;
    private int start;
    private int end;
    private String annotate;
    private boolean marked=false;
    private boolean windowed=false;
    private int[] colorIndex = { -1, -1};
    private long[] extendedStatus;

    /**
     * Requires at least 49 characters from start; the key text is parsed as hex and gives -1 if it
     * cannot be parsed.
     */
    public SequenceEntry(CharBuffer buffer,int start,int end)
    {
	super(buffer.get(start),
	      buffer.subSequence(start+41,start+49).toString());
	this.buffer=buffer;
	this.start=start;
	this.end=end;
	// Parses the buffer's whole remaining text, not just [start, end), so the status comes from
	// the last three words of the buffer.
	extendedStatus=parseExtendedStatus(buffer.toString());
    }
    public SequenceEntry(CharBuffer buffer,int start,int end,String comment)
    {
	this(buffer,start,end);
	if(comment!=null){
	    setAnnotate(comment);
	}
    }
    public char getSpId()
    {
	return buffer.get(start);
    }

    /**
     * Columns 8 to 24 hold the date and time together.
     */
    public char[] getDateArray()
    {
	return buffer.subSequence(start+8,start+25)
	    .toString().toCharArray();
    }

    public char[] getTimeArray()
    {
	return buffer.subSequence(start+8,start+25)
	    .toString().toCharArray();
    }

    public String getDevice()
    {
	return buffer.subSequence(start+26,start+41)
	    .toString();
    }

    /**
     * The message runs from column 50 to the end of the record, trimmed.
     */
    public String getMessage()
    {
	return buffer.subSequence(start+50,end)
	    .toString().trim();
    }

    public String getKeyValue()
    {
	return buffer.subSequence(start+41,start+49).toString();
    }

    public String toString()
    {
    	return buffer.subSequence(start,end).toString();
    }

    public String getText()
    {
    	return buffer.toString();
    }
    /**
     * One-based: i from 1 to 3 reads index 0 to 2, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public long getExtendedStatus(int i)
    {
	return extendedStatus[i-1];
    }

    /**
     * Replaces any earlier display list, so only the latest annotation line is shown.
     */
    public void setAnnotate(String annotate)
    {
        this.annotate=annotate;
		Vector list=new Vector(1);
		list.add(new slavedEntry(this, formatAnnotation(annotate)));
		setDisplayList(list);
    }

    public String getAnnotate()
    {
        return annotate;
    }
    public void setMarked(boolean b){
	marked=b;
    }
    public boolean getMarked(){
	return marked;
    }
    public void setWindowed(boolean b)
    {
	windowed=b;
    }
    public boolean getWindowed()
    {
	return windowed;
    }

    public void setColorIndex(int index, int color)
    {
	colorIndex[index] = color;
    }

    public int getColorIndex(int index)
    {
	return colorIndex[index];
    }

    public boolean isValid(){
	return true;
    }
}
