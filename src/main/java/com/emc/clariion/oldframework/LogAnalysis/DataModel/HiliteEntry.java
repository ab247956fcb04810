/*
 * Represents a plain text line, such as a separator, shown among log entries. It keeps only its
 * text, its mark and window flags and two color slots, and its log-field accessors throw
 * UnsupportedOperationException.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

public class HiliteEntry extends Entry
{
	/**
	 * Shared separator built when the class loads. Static initializers run in textual order, so
	 * fakeKey is assigned before the static block calls create.
	 */
	static HiliteEntry instance;
	static String fakeKey="000000000";
	static{
		instance = create("---------------------------------------------------");
	}

	static Entry singleton()
	{
		return instance;
	}
	boolean marked;
	boolean windowed;
	/**
	 * Slot 0 holds the mark color and slot 1 the window color; -1 means none.
	 */
	private int[] colorIndex = { -1, -1};
	String originalString;

	public HiliteEntry(char id,String key,String string)
	{
		super(id,key);
		originalString=string;
	}
	public char getSpId()
	{
		throw new UnsupportedOperationException();
	}

	public char[] getDateArray()
	{
		throw new UnsupportedOperationException();
	}

	public char[] getTimeArray()
	{
		throw new UnsupportedOperationException();
	}

	public String getDevice()
	{
		throw new UnsupportedOperationException();
	}

	public String getMessage()
	{
	    throw new UnsupportedOperationException();
	}

	public String getKeyValue()
	{
	    throw new UnsupportedOperationException();
	}

	public long getExtendedStatus(int i)
	{
	    throw new UnsupportedOperationException();
	}

	public String toString()
	{
		return originalString;
	}
  public String getText(){
  	return originalString;
  }

  public void setAnnotate(String annotate)
    {
    }

    public String getAnnotate()
    {
        return new String("");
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

	/**
	 * Uses SP id 'c', which lies outside 'A' to 'Z', so the entry's side is SPUnknown and
	 * getBackground returns the unknown color.
	 */
	public static HiliteEntry create(String string)
	{
		return new HiliteEntry('c',fakeKey,string);
	}


	/**
	 * Returns false, setting it apart from real log entries.
	 */
	public boolean isValid(){
	    return false;
	}
}
