/*
 * Mutable bean describing one disk within a RAID setup: its RAID id, LUN id, disk number, a block
 * size with a text size unit, a RAID group name, a removal flag and an initial zero-mark value. It
 * declares no constructor, so every field starts at Java's default (0, false or null) until its
 * setter is called. Each getter returns exactly what was last set.
 */
package cap.wizard.ZeroMarkCheck;

public class DiskDetails
{
    private int _raidId;
    private int _lunId;
    private int _diskNumber;
    private long _blockSize;
    private String _sizeUnit;
    private String _raidGroup;
    private boolean _raidGroupRemoval;
    /**
     * Held as a long, unlike DiskData's zero-mark value, which is a String, so moving a value
     * between the two needs a conversion by the caller.
     */
    private long _initialZeroMarkValue;

    public void setRaidId(int raidId)
    {
        _raidId = raidId;
    }

    public int getRaidId()
    {
        return _raidId;
    }

    public void setLunId(int lunId)
    {
        _lunId = lunId;
    }

    public int getLunId()
    {
        return _lunId;
    }

    public void setDiskNumber(int diskNumber)
    {
        _diskNumber = diskNumber;
    }

    public int getDiskNumber()
    {
        return _diskNumber;
    }

    public void setBlockSize(long blockSize)
    {
        _blockSize = blockSize;
    }

    public long getBlockSize()
    {
        return _blockSize;
    }

    public void setSizeUnit(String sizeUnit)
    {
        _sizeUnit = sizeUnit;
    }

    public String getSizeUnit()
    {
        return _sizeUnit;
    }

    public void setRaidGroup(String raidGroup)
    {
        _raidGroup = raidGroup;
    }

    public String getRaidGroup()
    {
        return _raidGroup;
    }

    public void setRaidGroupRemoval(boolean raidGroupRemoval)
    {
        _raidGroupRemoval = raidGroupRemoval;
    }

    public boolean getRaidGroupRemoval()
    {
        return _raidGroupRemoval;
    }

    public void setInitialZeroMarkValue(long initialZeroMarkValue)
    {
        _initialZeroMarkValue = initialZeroMarkValue;
    }

    public long getInitialZeroMarkValue()
    {
        return _initialZeroMarkValue;
    }
}
