package com.emc.clariion.utility1;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.DirectoryFileCheck;
import com.emc.clariion.utility.ExternalCmd;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.UserAuthenticatorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Runs the Windows NST executable to write an array report into dest. It retries with
 * system-profile credentials, then with prompted ones.
 */
public class NstCmd extends ExternalCmd
{
    private final static int MAX_RETRY_COUNT = 3;
    private String username;
    private String password;
    private String scope;
    /**
     * True while the single fallback to system-profile credentials is still unused.
     */
    private boolean useDefault = true;
    private boolean cancelled = false;
    private DirectoryFileCheck dirCheckPoint;
    private SpCollectParams _params = null;

    public boolean getCancelled(){
    	return cancelled;
    }

    /**
     * The debugging object to log method entry and exit for this class
     */
    private static Debuggable debug =
        new Debuggable(NstCmd.class.getName(),
                       false);

    /**
     * Static and shared by all instances. lockOwner sets it and the finally block in
     * getArrayReport clears it.
     */
    private static NstCmd inUse = null; // can only run one instance at a time
    private File dest = null;

    public NstCmd(String dest, SpCollectParams params)
    {
        super("");
        _params = params;
        File nstExe = DefaultPaths.find("WindowsNstExe");
        // If the executable is not found, dest stays null and getArrayReport returns null without
        // running anything.
        if (nstExe != null)
        {
            setPath(nstExe.getAbsolutePath());
            this.dest = new File(dest);

            username = params.getDomainUsername();
            password = params.getDomainPassword();
            scope = params.getScope();

            // Nulls become "" so the length checks here and in addCredentials skip them.
            if(username == null)
            username = "";
            if(password == null)
            password = "";
            if(scope == null)
            scope = "";

            // no credentials given: use the default ones and skip the later default retry
            if(username.length() == 0 && password.length() == 0)
            {
        		SpCollectParams.Credentials dfltProfile = new SpCollectParams.Credentials();
		        username = dfltProfile.getDomainUsername();
		        password = dfltProfile.getDomainPassword();
		        scope = dfltProfile.getScope();
        		useDefault = false;
        	}
            
        }
    }

    public synchronized boolean lockOwner()
    {
        // Returns true when no instance owns the slot or this one already does.
        synchronized (NstCmd.class)
        {
        if (inUse != null && inUse != this)
        return false;
        inUse = this;
        return true;
        }
    }
    
    public void updateCredentials()
	{
		if(_params != null){
			_params.setDomainUsername(username);
        	_params.setDomainPassword(password);
        	_params.setScope(scope);
   		}       
	}

    private List<String> addCredentials(List<String> cmdArgs)
    {
    	// Works on a copy so cmdArgs never holds credentials and can be reused on every retry.
    	List<String> args = new ArrayList<String>(cmdArgs);
	    if(username != null && username.length() > 0)
	    {
			args.add("-user");
	    	args.add(username);
	    }
	    if(password != null && password.length() > 0)
	    {
			args.add("-password");
	    	args.add(password);
	    }
	    if(scope != null && scope.length() > 0){
	    	args.add("-scope");
	    	// Only an exact "Local" gives 1. Any other non-empty scope gives 0.
	    	if(scope.equals("Local"))
	    	args.add("1");
	    	else
	    	args.add("0");
	    }
	    return args;
    }

    public File getArrayReport(String ip, String arraySN, JFrame parent)
    {
		// create command line parms, call exec, and then find the file the caller is
		// looking for.
		if (dest == null)
	    	return null;

		File arrayReport = null;
		List<String> cmdArgs = new ArrayList<String>();
		cmdArgs.add("-report");
		cmdArgs.add("Array");
		cmdArgs.add("-directory");
		cmdArgs.add(dest.getAbsolutePath());
		cmdArgs.add("-arrayIP");
		cmdArgs.add(ip);

		List<String> args = addCredentials(cmdArgs);
		int retry = 0;
		try
		{
			// The checkpoint is taken before the first exec, so findNewFiles sees only files the
			// tool wrote.
			dirCheckPoint = new DirectoryFileCheck(dest);

			while (!cancelled)
			{
				exec(args);
				// Success needs exit code 0 and a non-null error text without "Caller not
				// privileged". A null text counts as failure.
				if (getError() == 0)
				{
					String errMsg = getErrorMsg();
					if (errMsg != null && errMsg.indexOf("Caller not privileged") == -1)
					{
						File[] files = dirCheckPoint.findNewFiles();
						arrayReport = findArrayReport(files, arraySN);
						return arrayReport;
					}
				}
				// If it didn't work try the pre configured login if we have one, else prompt the user for correct settings
				if (useDefault)
				{
					// try the default login from the system profile
					useDefault = false;
					SpCollectParams dfltProfile = new SpCollectParams(); // new SpCollectParams() will use appropriate system profile data
					username = dfltProfile.getDomainUsername();
					password = dfltProfile.getDomainPassword();
					scope = dfltProfile.getScope();
					args = addCredentials(cmdArgs);
				}
				else
				{
					// With a maximum of 3, the user is prompted at most three times. cancelled
					// stays set on this instance, so later calls skip the loop.
					if (++retry > MAX_RETRY_COUNT || !promptForCredentials(ip, parent))
						cancelled = true;
					else
						args = addCredentials(cmdArgs);
				}
			}
		}
		catch (InterruptedException ie)
		{
			Logger.report(ie);
		}
		finally
		{
			// Frees the single-instance slot on return, on interrupt and on failure alike.
			inUse = null;
		}
		return arrayReport;
	}

    private boolean promptForCredentials(String ip, JFrame parent)
    {
		UserAuthenticatorDialog dialog = UserAuthenticatorDialog.getDialog(parent);

		dialog.setModal(true);
		dialog.setTitle("Array "+ip+" credentials");
		dialog.setMessage("Please provide login credentials for array "+ip);
		// Only the username and scope are pre-filled. The password field is not.
		dialog.setUsername(username);
		dialog.setScope(scope);
		dialog.setScopeEnable(true);
		dialog.raise();

		if(dialog.getCancelled())
			return false;

		username = dialog.getUsername();
		password = new String(dialog.getPassword());
		scope = dialog.getScope();

		return true;
	}


    public File findArrayReport(File[] files, String sn)
    {
	// Either findFile or findNewFiles have been run, the files array is either newly created ones or old ones.
        // iterate through finding the regex expression in array, if found return its matching file, or NULL
    	// regex = ArrayReport_<SN>_<Creationdate>.xml
    	Pattern arrayHaReport = Pattern.compile("ArrayReport_"+sn+"_\\S*.xml\\Z");

		File file;
		// for all files in directory
        for (int i=0; i<files.length; i++)
        {
        	file = files[i];
			String name = file.getName();
			Matcher match = arrayHaReport.matcher(name);
			if(match.find())
				return file;
        }

		return null;
    }
}
