/*
 * Carries one disk's details, a flag saying whether its zero mark must be updated, and a reference
 * to the NewZeroMarkJobData shared across jobs, which is fixed at construction.
 */
package cap.wizard.ZeroMarkCheck;

public class ZeroMarkJobData
{
    private DiskDetails _objDiskDetails;
    private boolean _zeroMarkUpdateRequired;
    private NewZeroMarkJobData _globalData;


    public ZeroMarkJobData(NewZeroMarkJobData globalData)
    {
        _globalData = globalData;
    }

    public void setDiskDetails(DiskDetails objDiskDetails)
    {
        _objDiskDetails = objDiskDetails;
    }

    public DiskDetails getDiskDetails()
    {
        return _objDiskDetails;
    }

    public void setZeroMarkUpdateRequired(boolean zeroMarkUpdateRequired)
    {
        _zeroMarkUpdateRequired = zeroMarkUpdateRequired;
    }

    public boolean getZeroMarkUpdatRequired()
    {
        return _zeroMarkUpdateRequired;
    }

    public NewZeroMarkJobData getGlobalData()
    {
        return _globalData;
    }
}
