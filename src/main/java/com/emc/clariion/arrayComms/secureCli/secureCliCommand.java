/*
 * Runs a secure CLI request against an array, retrying it with each set of credentials from the
 * authenticator held in the request's parameters. _initCli builds the command tail from the
 * factory's CLI path and must run before _executeCli. _executeCli checks the path, then for each
 * credential set calls _exec and lets checkForPrivilegeAccess decide whether to stop. _exec starts
 * the process, drains stdout and stderr, and stores exit code, output and error on the shared
 * ArrayCommsInfo, while interruptComms destroys whatever process _proc holds at that moment.
 */
package com.emc.clariion.arrayComms.secureCli;

import com.emc.clariion.arrayComms.ArrayComms;
import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StreamSavers;
import com.emc.clariion.utility.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.security.InvalidParameterException;

/**
 * ==========================================================================
 * secureCliCommand
 * 
 * This class deals with executing a secure cli command and returning
 * the results.
 * ==========================================================================
 */
public class secureCliCommand extends ArrayComms {
//  examiness exit codes
    private static final int NAVICMD_SUCCESS = 0;
    private static final int NAVICMD_FAILURE = 1;

    /**
     * Set by _exec while a process runs and cleared after waitFor; volatile so interruptComms,
     * called from another thread, sees the current value.
     */
    private volatile Process _proc = null;
    private secureCli       _cliFactory = null;
    private String          _cmd;
    
    public secureCliCommand(secureCli cliFactory, ArrayCommsInfo info){
    	super(info);
    	_cliFactory = cliFactory;	
    }

    /**
     * Each pass runs the command once, and the privilege check then decides what happens next.
     * Example: sets A and B, where A gives -1 and B gives 0, means two runs, resetCredentials
     * after A and setCredentials after B. If the sets run out first, the last run's exit code
     * stands.
     */
    protected void _executeCli() throws Exception{
    	if (!_cliFactory.isValid()) {
            _info.log("Invalid NaviSECCli.exe:  " + _cliFactory.getCliPath());
            _info.log("Please specify a valid path for the NaviSecCli.exe " + "in the Profile for this array or in "
                    + "Settings if no Profile exists.");
            _info.setExitcode(-1);
            return;
        }
    	SpCollectParams params = _info.getParams();
    	ICommsAuthenticator authenticator = params.getAuthenticator();
    	Object iter = authenticator.getIterator();
      	try{
    		boolean isDone = false;

    		while ((!isDone) && authenticator.hasNext(iter)){
    			String cmd = authenticator.getCredentials(iter, _info.getUI(), _info.getHostIp());
    			// The leading space keeps the credentials apart from the quoted CLI path that
    			// _exec puts in front, and _cmd follows them.
    			_exec(" " + cmd + " " + _cmd);
    			
    			// Determine whether to try again with other credentials.
    			switch (_info.checkForPrivilegeAccess()) {
                // Rejected credentials are reset and the loop moves on to the next set, if there
                // is one; any value not listed below also moves on, but without a reset.
                case -1:
                	authenticator.resetCredentials();
                	break;
                case 0:
                	authenticator.setCredentials();
                	isDone = true;
                	break;
                case 1:
                	isDone = true;
                	break;
                default:
                	break;
                }
    		}
    	}
    	catch (InvalidParameterException e){
    		_info.setExitcode(-1);
    	}
    	catch (InterruptedException e){
    		// An interrupt ends all retries: the authenticator is cancelled and the run reports
    		// -1.
    		authenticator.cancel();
    		_info.setExitcode(-1);
    	}
    	finally{
    		// Runs on every path out of the try, including both catches.
    		authenticator.release(iter);
    		// The caller's writer is closed once, after the last attempt.
    		if (_info.getWriterOut() != null)
    			new PrintWriter(_info.getWriterOut()).close();
    	}
    }

    
    protected void    _initCli()throws InvalidParameterException{
        // _cmd stays null until this runs, so _executeCli depends on it being called first.
        _cmd = _info.buildCmd(_cliFactory.getCliPath(), true);
    }
    
    public void interruptComms() {
        // Reads _proc once into a local, so the null check and destroy act on the same process
        // even if _exec clears the field in between.
        Process proc = _proc;
        if (proc != null) {
            proc.destroy();
        }

        super.interruptComms();
    }


	/**
	 * InterruptedException propagates so the retry loop stops. IOException is reported and sets
	 * exit code -1; the loop still goes on to the privilege check.
	 */
	private void _exec(String acmd) throws InterruptedException {
	    try {
	        _info.debugMessage(" >>" + _info.getDisplayCmd() + "<<");
	
	        Runtime rt = Runtime.getRuntime();
	        // The path is quoted when needed, and acmd already begins with a space; Runtime.exec
	        // splits the whole string into arguments.
	        String  cmd = utils.quoteStringIfNeeded(_cliFactory.getCliPath()) + acmd;
	        _proc = rt.exec(cmd);
	
	        if (_info.getWriterOut() != null){
	            // input thread
	            BufferedReader stdout = new BufferedReader(new InputStreamReader(_proc.getInputStream()));
	            StreamSavers stderr = new StreamSavers("seccli.stderr", _proc.getErrorStream(), _info.getErrFile(), false, true);
	            // stderr is drained on its own thread while this thread reads stdout to end of
	            // stream, so neither pipe can fill and stall the child.
	            stderr.start();
	
	            // send data to writer
	            PrintWriter printWriter = new PrintWriter(_info.getWriterOut());
	            String line = stdout.readLine();
	
	            while (line != null){
	                printWriter.println(line);
	                line = stdout.readLine();
	            }
	            stdout.close();
	            // Flush only, because closing a PrintWriter also closes the caller's writer, which
	            // a later retry still writes to.
	            printWriter.flush();
	
	            _info.setExitcode(_proc.waitFor());
	            // Cleared once the process has ended, so interruptComms no longer destroys it.
	            _proc= null;
	
	            _info.setError(stderr.myjoin());
	            // Stdout already went to the caller's writer, so the stored output is empty.
	            _info.setOutput("");
	        }
	        else {
	            StreamSavers stdout = new StreamSavers("seccli.stdout", _proc.getInputStream(), _info.getOutFile(), false, true);
	            StreamSavers stderr = new StreamSavers("seccli.stderr", _proc.getErrorStream(), _info.getErrFile(), false, true);
	
	            // start the stream collecting threads running
	            stdout.start();
	            // Both readers start before waitFor for the same reason as in the writer branch.
	            stderr.start();
	
	            // wait for the process to complete
	            _info.setExitcode(_proc.waitFor());
	            _proc = null;
	
	            _info.setOutput(stdout.myjoin());
	            _info.setError(stderr.myjoin());
	        }
	    }
	    catch (IOException e) {
	        Logger.report(e);
	        _info.setExitcode(-1);
	    }
	
	}
}
