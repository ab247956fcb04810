/*
 * Runs any NaviCLI argument list against a chosen host through a single ArrayCommsInfo that each
 * exec call reconfigures. Output can stay in the info object and be read through getOutput, or it
 * can go to a Writer or a file. Every exec path ends in _exec, which runs the command with retries
 * and logs the failure details if it fails.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.Writer;

public class FactoryCliCmd {

    private JobAdapter _job = null;
    private SpCollectParams _params = null;
    private boolean _throwException = true;
    private ArrayCommsInfo _info;

    /**
     * These getters read the results of the most recent exec, as held by the shared info object.
     */
    public String getErrorMsg() {
        return _info.getError();
    }

    public int getExitcode() {
        return _info.getExitcode();
    }

    public String getOutput() {
        return _info.getOutput();
    }
    
    public FactoryCliCmd(Component parent,
                        SpCollectParams params,
                        JobAdapter job) {
    	
        _params = params;
        _job = job;
        _info = new ArrayCommsInfo(_params);
        _info.setName("FactoryCliCmd");
        _info.setUI(parent);
    }

    public boolean exec(String ip, String[] cmdArgs) throws InterruptedException {
        return _exec(ip, cmdArgs);
    }

    /**
     * Appends to the named file by default.
     */
    public boolean exec(String ip, String[] cmdArgs, String fileName) throws Exception {
        return exec(ip, cmdArgs, fileName, true);
    }
    
    public boolean exec(String ip, String[] cmdArgs, String fileName, boolean append)
        throws Exception{
        // Opens the file in append or overwrite mode according to the flag and hands the writer to
        // the info object.
        Writer output = new BufferedWriter(new FileWriter(fileName, append));
        return exec(ip, cmdArgs, output);
    }        

    public boolean exec(String ip, String[] cmdArgs, Writer output) throws InterruptedException {
        _info.setWiterOut(output);
        return _exec(ip, cmdArgs);
    }
    
    public void reportError() {
        _info.log("failure.");
        _info.log("error code: " + _info.getExitcode());
        _info.log("command: " + _info.getDisplayCmd());        
    }
    
    /**
     * Sets the arguments and host before getting the comms object, so the run uses the values from
     * this call.
     */
    private boolean _exec(String ip, String[] cmdArgs) throws InterruptedException {
        _info.setCmdArgs(cmdArgs);
        _info.setHostIp(ip);
        IArrayComms cli = _info.getComms();
        if (!cli.runCommandWithRetries()) {
            reportError();
            return false;
        }
        return true;
    }
    
    public void setNoPoll(boolean noPoll) {
        _info.setNoPoll(noPoll);
    }

    public void setQuiet(boolean quiet) {
        _info.setQuiet(quiet);
    }
}
