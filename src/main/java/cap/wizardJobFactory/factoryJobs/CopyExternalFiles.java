package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.File;

public class CopyExternalFiles
    extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Copying externally created files";


                                @Override public String getDescription()
    {
        return "Copying externally created files";
    } // end of getDescription()

                                @Override public long getExpectedDuration()
    {
        return 100 * 10;
    } // end of getExpectedDuration()

                                /**
     * isProcessComplete - copy across all externally created host, HA host
     * and (if collected) switch files to the Array Files directory.
     */
                                @Override public boolean isProcessComplete()
        throws Exception {
        // The host and HA host directories are always copied into the array files directory. The
        // switch directory is copied only when the profile collects switches.
        String destDir = _data.getArrayFilesDirectoryAsString();
        utils.copyFiles(_data.getExternalHostsDir(), destDir);
        utils.copyFiles(_data.getExternalHaHostsDir(), destDir);
        CapProfile profile = _data.getProfile();
        if (profile.isCollectSwitches()) {
            utils.copyFiles(_data.getExternalSwitchesDir(),destDir);
        } // end of if ()
        return true;
    } // end of isProcessComplete()

                                /**
     * ExtFile wraps a file found in the CapInstall location so it can be
     * copied to a destination directory.
     */
    private class ExtFile
    {
        private File self;

        public ExtFile(String name)
        {
            self = DefaultPaths.find("CapInstall", name);
        } // end of ExtFile()

        public void copy(String dstDir)
        {
            // Does nothing when the file was not found or no longer exists.
            if (self != null && self.exists())
            {
                // A copy failure is logged rather than thrown, so one bad file does not fail the
                // caller.
                try
                {
                    FileSystem.copy(self, new File(dstDir), true);
                } // end of try
                catch (Exception e)
                {
                    Logger.report(e);
                } // end of catch
            } // end of if (self != null && self.exists())
        } // end of copy()


    } // end of ExtFile
}
