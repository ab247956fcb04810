/*
 * Runs one NaviCLI command fixed at construction and, on success, appends its output to a file
 * under a banner. The comms object obtained in runCommand is kept so that interrupt can stop it.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class HostCliCmd {
    private String _fileName;
    private ArrayCommsInfo _info;    
    private IArrayComms _cli = null;
    
    public HostCliCmd(Component parent, SpCollectParams params, 
    		String ip, String[] cmdArgs, String fileName){

        _info = new ArrayCommsInfo(params);
        _info.setUI(parent);      
        _info.setHostIp(ip);
        _info.setCmdArgs(cmdArgs);
        _info.setName("CapNavicliCmd");
        _fileName = fileName;
    }

    public boolean isValidPeer() {
        return _info.isValidPeer();
    }

    public void interrupt() {
        // Does nothing before runCommand has fetched the comms object.
        if (_cli != null) {
            _cli.interruptComms();
        }
    }

    public boolean runCommand() throws InterruptedException {
        _cli = _info.getComms();
        if (_cli.runCommandWithRetries()) {
            _processOutput();
            return true;
        }
        // The failure is logged only for a valid peer; either way, the method returns false.
        if (_info.isValidPeer()) {
            _info.log("Error code " + _info.getExitcode() + ":Error while running " + _info.getDisplayCmd());
            _info.log(_info.getError());
            return false;
        }
        return false;
    }

    /**
     * Write errors are logged, not thrown, so runCommand still returns true when the file cannot
     * be written.
     */
    private void _processOutput() {
    	
    	_info.log(_info.getDisplayCmd());
    	
    	try{
    		
    		File file = new File (_fileName);
    		// Opens the file in append mode, so each run adds another block to it.
    		FileWriter fileWriter = new FileWriter(file, true);
    		BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
    		
            PrintWriter pr = new PrintWriter(bufferedWriter);            
    		
    		pr.println("*****************************************************");
    		pr.println("navicli " + _info.getCmd());
    		pr.println("------------------------------------------------------");
    		pr.print(_info.getOutput());
    		pr.flush();
    		pr.close();
    	}catch (Exception e){
    		_info.log("Error writing file: " + _fileName);
    		_info.log(e);
    	}
    }

}
