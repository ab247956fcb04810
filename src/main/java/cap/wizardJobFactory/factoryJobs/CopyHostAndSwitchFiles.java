package cap.wizardJobFactory.factoryJobs;

import cap.wizard.CapWizardProfileData;
import cap.wizardJobFactory.FactoryJobAdapter;
import cap.wizardJobFactory.HostFileFilter;
import cap.wizardJobFactory.SwitchFileFilter;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.util.Vector;

public class CopyHostAndSwitchFiles
    extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Copying Host and Switch Files to array directories";


                                @Override public String getDescription()
    {
        return "Copying Host and Switch Files to array directories";
    } // end of getDescription()

                                @Override public long getExpectedDuration()
    {
        return 10 * 10;
    } // end of getExpectedDuration()

                                /**
     * isProcessComplete This method populates the array files directory
     * of each displayed array with the external host and switch logs,
     * and a copy of the UI log file.
     */
                                @Override public boolean isProcessComplete() throws Exception
    {
        String srcDir = _data.getExternalHostsAndSwitchesDir();
        File srcFiles = new File(srcDir);
        // swList stays null unless switches are collected. The loop that reads it runs under the
        // same flag.
        String[] swList = null;

        CapProfile profile = _data.getProfile();
        boolean collectSwitches = profile.isCollectSwitches();
        boolean collectHosts = profile.isCollectHosts();

        if (collectSwitches)
        {
            swList = srcFiles.list(new SwitchFileFilter());
        } // end of if ()

        // The elements are SpArrayInfo. Each one's getData() holds its CapWizardProfileData.
        Vector arrayList = _data.getSpArrays();
        int size = arrayList.size();
        for (int i = 0; i < size; i++)
        {
            SpArrayInfo spInfo = (SpArrayInfo)arrayList.get(i);
            CapWizardProfileData array = (CapWizardProfileData)spInfo.getData();

            // Only displayed arrays that have profile data receive files. Others are skipped
            // without a message.
            if (spInfo.isDisplayed() && array != null)
            {
                // for each array, pick the hosts of interest according to the
                // host list of the spInfo object; all switches are copied.
                String dstDir = array.getArrayFilesDirectoryAsString();

                if (collectHosts && dstDir.length() > 0)
                {
                    // HostFileFilter selects only the files that match this array's host list.
                    // Every switch file goes to every array.
                    String[] hostList = srcFiles.list(new HostFileFilter(spInfo.getHostList()));
                    for (int allHosts = 0; hostList != null && allHosts < hostList.length; allHosts++)
                    {
                        utils.copyFile(hostList[allHosts], srcDir, dstDir);
                    } // end of for (int allHosts = 0; allHosts < hostList.length; allHosts++)
                } // end of if (collectHosts && dstDir.length() > 0)

                if (collectSwitches)
                {
                    for (int allSwitches = 0; swList != null && allSwitches < swList.length; allSwitches++)
                    {
                        utils.copyFile(swList[allSwitches], srcDir, dstDir);
                    } // end of for (int allSwitches = 0; allSwitches < swList.length; allSwitches++)
                } // end of if (collectSwitches)

                // copy the UI log too, with "(H+S)" inserted before its first '.'
                String uiLogName = _data.getUiLogFileName();
                // A failed UI log copy is logged, and the loop continues with the next array.
                try
                {
                    File srcUiLog = new File(srcDir, uiLogName);
                    if (srcUiLog.exists())
                    {
                        // For example, "capui.log" becomes "capui(H+S).log". A name with no '.' is
                        // copied unchanged.
                        File dstUiLog = new File(dstDir, uiLogName.replaceFirst("\\.", "(H+S)."));
                        FileSystem.copy(srcUiLog, dstUiLog, true);
                    } // end of if (srcUiLog.exists())
                } // end of try
                catch (Exception e)
                {
                    Logger.report(e);
                } // end of catch
            } // end of if (spInfo.isDisplayed() && array != null)
        } // end of for (int i = 0; i < size; i++)

        return true;
    } // end of isProcessComplete()
}
