/*
 * Serves as the base for the clone readiness checks: it holds the platform data and conversion
 * path, decides whether a clone check applies to the path, and tells whether the source has the
 * snap clone feature. Subclasses call doAnalysis first and then isCapSnapCloneEnabled, which also
 * loads the snap clone data they read.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSnapClone;

public class ConversionCloneCheckBase 
    extends ConversionReadinessCheckReport
    implements IConversionReadinessCheck
{
    protected Cap _cap = null;
    /**
     * Stays null until isCapSnapCloneEnabled runs, and each call overwrites it with the platform's
     * current snap clone data.
     */
    protected CapSnapClone _capSnapClone = null;
    protected ConversionPath _convPath = null;

    public ConversionCloneCheckBase(CapObject capObj, ConversionPath convPath, String checkName)
    {
        super(checkName, capObj);

        _cap = getCap();
        _convPath = convPath;
    }

    /**
     * Returns true only when snap clone data exists and its driver version is not "Unknown",
     * compared case-insensitively.
     */
    public boolean isCapSnapCloneEnabled()
    {
        _capSnapClone = _cap.getCapSnapClone();

        // snap clone driver must be present with a known version
        if(_capSnapClone != null &&
                _capSnapClone.getDriverVersion().compareToIgnoreCase("Unknown") != 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Logs and returns when the target's family code is not -250, or when the source and target
     * both have that code. Otherwise, if there is no snap clone feature, it records a passing
     * informational issue. With the feature enabled it adds nothing and leaves the results to the
     * subclass.
     */
    public void doAnalysis()
    {
        String sourceModel = _convPath.getStartPlatform();
        String targetModel = _convPath.getTargetPlatform();
        // check for CX4 family
        if(CRCPlatformUtil.getPlatformFamilyByModel(targetModel) != -250)
        {
            CRCLogUtil.CRCLog("Only conversion to CX4 platform needs clone check. The taget platform here is <"+targetModel+">. Correct the conversion.xml file");

            return;
        }

        if( CRCPlatformUtil.getPlatformFamilyByModel(targetModel) == -250 &&
                CRCPlatformUtil.getPlatformFamilyByModel(sourceModel) == -250)
        {
            CRCLogUtil.CRCLog("No clone check required for in-family conversion. Correct the conversion.xml file");

            return;
        }

        // no snap clone feature on the source platform
        if(!isCapSnapCloneEnabled())
        {
            this.setCheckSummary("No snap clone feature is enabled on the source platform");

            ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
            issue.setIssue("Check passed: no clone feature is enabled on the source platform");
            issue.setIssueSeverity("CAP_Informational");
            issue.setIssueAction("None required.");
            this.addCheckIssue(issue);
        }
    }
}
