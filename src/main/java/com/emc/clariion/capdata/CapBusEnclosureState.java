/*
 * Holds a fault state and a reporting SP character for each cell of an 8 bus by 10 enclosure grid,
 * plus bus and enclosure numbers the grid methods do not use.
 */
package com.emc.clariion.capdata;

public class CapBusEnclosureState {
	String[][] faultState = new String[8][10];
	char[][] faultStateReporterSp = new char[8][10];
	
	private int bus = -1;
	private int enclosure = -1;

	public void setBus(int x)
	{
		bus = x;
	}
	public void setEnclosure(int x)
	{
		enclosure = x;
	}
	public int getBus()
	{
		return bus;
	}
	public int getEnclosure()
	{
		return enclosure;
	}
	
	public CapBusEnclosureState()
	{
		// Unset cells read back as "Unknown" with reporter 'X'.
		for(int i = 0 ; i < 8 ; i++)
		{
			for(int j = 0 ; j < 10 ; j++)
			{
				faultState[i][j] = "Unknown";
				faultStateReporterSp[i][j] = 'X';
			}
		}
	}
	/**
	 * A bus outside 0-7 or an enclosure outside 0-9 throws ArrayIndexOutOfBoundsException.
	 */
	public void setState(int busNumber,int enclosureNumber, String bfs, char ch)
	{
		faultState[busNumber][enclosureNumber] = bfs;
		faultStateReporterSp[busNumber][enclosureNumber] = ch;
	}
	public String getState(int busNumber,int enclosureNumber)
	{
		return faultState[busNumber][enclosureNumber];
	}
	public char getReportingSp(int busNumber,int enclosureNumber)
	{
		return faultStateReporterSp[busNumber][enclosureNumber];
	}
}
