package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

/**
 * Sends clearlog to each storage processor that has an IP address, with quiet and no-poll mode set
 * on the command object. Output goes to the log file.
 */
public class ClearSpGetLogs
    extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Clearing SPA and SPB getlogs";


                                @Override public String getDescription()
    {
        return "Clearing SPA and SPB getlogs";
    } // end of getDescription()

                                @Override public long getExpectedDuration()
    {
        return 200 * 10;
    } // end of getExpectedDuration()

                                @Override public boolean isProcessComplete() throws Exception
    {
        FactoryCliCmd cmd =
            new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(),
                              this);
        // Both setQuiet and setNoPoll are called before either exec, so both clearlog calls run
        // with them.
        cmd.setQuiet(true);
        
        String logFile = _data.getLogFile();
        
        String[] cmdArgs =
        { "clearlog" };
        cmd.setNoPoll(true);

        String ipA = _data.getSpAIp();
        String ipB = _data.getSpBIp();

        // A null or empty address skips that SP. If neither address is set, nothing is sent and
        // the job still succeeds.
        if ((ipA != null) && (ipA.length() > 0))
        {
            cmd.exec(ipA, cmdArgs, logFile);
        } // end of if ((ipA != null) && (ipA.length() > 0))

        if ((ipB != null) && (ipB.length() > 0))
        {
            cmd.exec(ipB, cmdArgs, logFile);
        } // end of if ()

        return true;
    } // end of isProcessComplete()

}
