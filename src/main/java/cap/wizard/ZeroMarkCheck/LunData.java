/*
 * Holds one LUN's number, block address range, raid group type and id, plus the gap that
 * GapSizeCalculator.setGaps writes after sorting.
 */
package cap.wizard.ZeroMarkCheck;

public class LunData
{
	private int _lunNumber;
	private long _startAdress, _endAdress, _gap;
	private String _raidGroupType;
	private int _raidGroupId;

	public void setlunNumber(int lunNumber)
	{
		_lunNumber = lunNumber;
	}
	
	public int getLunNumber()
	{
		return _lunNumber;
	}
	
	/**
	 * The end is one block past the LUN: offset 100 and capacity 50 give end 150, so a next LUN
	 * starting at 150 has gap 0.
	 */
	public void setAddresses(long addressOffset, long lunCapacity)
	{
		_startAdress = addressOffset;
		_endAdress = addressOffset + lunCapacity;
	}
	
	public long getStartAddress()
	{
	  return _startAdress;
	}
	
	public long getEndAddress()
	{
	  return _endAdress;
	}
	
	public void setGap(long gap)
	{
	  _gap = gap;
	}
	
	public long getGap()
	{
	  return _gap;
	}
	
	public void setRaidGroupType(String raidGroupType)
	{
	  _raidGroupType = raidGroupType;
	}
	
	public String getRaidGroupType()
	{
			      
	return _raidGroupType;
	}
	
	public void setRaidGroupId(int raidGroupId)
	{
	  _raidGroupId = raidGroupId;
	}
	
	public int getRaidGroupId()
	{
	  return _raidGroupId;	
	}
}
