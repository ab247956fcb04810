package cap.wizard.capture;

import com.emc.clariion.config.CapProfile;

/**
 * Data passed between the pages of the capture wizard: the profile being
 * edited and the collection choices made on the action selector page.
 */
public class OldCaptureWizardData
{
    /** Collect the storage system data (SPCollects). */
    public boolean collectSPC = false;

    /** Show the SPCollect configuration page. */
    public boolean configSPC = false;

    /** Collect host data. */
    public boolean collectHost = false;

    /** Collect switch data. */
    public boolean collectSwitch = false;

    private CapProfile _profile;

    public OldCaptureWizardData(CapProfile profile)
    {
        _profile = profile;
    }

    public CapProfile getProfile()
    {
        return _profile;
    }

    public void setProfile(CapProfile profile)
    {
        _profile = profile;
    }
}
