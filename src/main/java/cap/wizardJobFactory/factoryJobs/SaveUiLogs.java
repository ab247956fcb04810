/*
 * Saves the logger's output and the wizard's UI log, writing to the array files directory when one
 * is set. One pass that returns true.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.Logger;

import java.io.File;

public class SaveUiLogs extends FactoryJobAdapter
{
    private final static String JOB_DESCRIPTION = "Saving UI message logs";

    public String getDescription(){return JOB_DESCRIPTION;}

    public boolean isProcessComplete() throws Exception
    {
        _data.println("Saving " + _data.getWizardName() + " log information...");

        File destDir = null;

        String opDir = _data.getArrayFilesDirectoryAsString();
        // A null or empty array directory string makes the job fall back to the profile's output
        // path.
        if (opDir == null || opDir.length() == 0) {
                CapProfile profile = _data.getProfile();
                destDir = new File(profile.getOutputPath());
        } else {
            destDir = _data.getArrayFilesDirectory();
        }

        Logger.save(destDir);
        _data.saveUiLogToFile();
        return true;
    }
}
