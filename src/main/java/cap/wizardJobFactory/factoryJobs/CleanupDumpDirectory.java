package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

/**
 * Runs managefiles -delete -all -o on each storage processor that has an IP address. The output
 * goes to the log file and the results are not checked.
 */
public class CleanupDumpDirectory
    extends FactoryJobAdapter {
    private static final String JOB_DESCRIPTION = "Cleaning dump directory";

    @Override
    public String getDescription() {
        return "Cleaning dump directory";
    } // end of getDescription()

                                @Override public long getExpectedDuration()
    {
        return 200 * 10;
    } // end of getExpectedDuration()

                                @Override public boolean isProcessComplete()
        throws Exception {
        FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(), this);
        // The same argument array is used for both processors.
        String[] cmdArgs =
        { "managefiles", "-delete", "-all", "-o" };
        String ipA = _data.getSpAIp();
        String ipB = _data.getSpBIp();
        // An SP with a null or empty address is skipped. With neither address set, the job
        // succeeds without sending anything.
        if ((ipA != null) && (ipA.length() > 0)) {
            cmd.exec(ipA, cmdArgs, _data.getLogFile());
        } // end of if ()
        if ((ipB != null) && (ipB.length() > 0)) {
            cmd.exec(ipB, cmdArgs, _data.getLogFile());
        } // end of if ()
        return true;
    } // end of isProcessComplete()
} // end of class
