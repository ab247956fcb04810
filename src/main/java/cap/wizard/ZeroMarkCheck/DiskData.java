/*
 * Holds one drive's record: an id, a zero-mark value kept as text, a flag for whether it needs an
 * update, and its size in gigabytes. The constructor sets all four fields through the public
 * setters, so any check later added to a setter also applies at construction. The getters return
 * the stored values unchanged.
 */
package cap.wizard.ZeroMarkCheck;

public class DiskData
{
    private int     _driveId;
    private String  _zeroMarkValue;
    private boolean _needsUpdate;
    private int     _driveSizeInGB;

    public DiskData(int    driveId,
                    String zeroMarkValue,
                    boolean needsUpdate,
                    int driveSizeInGB)
    {
        setDriveID(driveId);
        setZeromarkValue(zeroMarkValue);
        setNeedsUpdate(needsUpdate);
        setDriveSize(driveSizeInGB);
    }
    public void setDriveID(int driveId)
    {
        _driveId = driveId;
    }
    public void setZeromarkValue(String zeroMarkValue)
    {
        _zeroMarkValue = zeroMarkValue;
    }
    public void setNeedsUpdate(boolean needsUpdate)
    {
        _needsUpdate = needsUpdate;
    }
    public void setDriveSize(int driveSizeInGB)
    {
        _driveSizeInGB = driveSizeInGB;
    }

    public int getDriveSizeInGB()
    {
        return _driveSizeInGB;
    }
    public int getDriveID()
    {
        return _driveId;
    }

    public String getZeromarkValue()
    {
        return _zeroMarkValue;
    }

    public boolean getNeedsUpdate()
    {
        return _needsUpdate;
    }
}
