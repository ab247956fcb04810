package com.emc.clariion.arrayComms.classicCli;

import com.emc.clariion.arrayComms.ArrayComms;
import com.emc.clariion.arrayComms.ArrayCommsInfo;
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
 * NavicliCommand
 * 
 * This class deals with executing a navicli command and returning
 * the results.
 * ==========================================================================
 */
public class NavicliCommand extends ArrayComms {
    // examiness exit codes
    private static final int NAVICMD_SUCCESS = 0;
    private static final int NAVICMD_FAILURE = 1;

    private volatile Process _proc = null;	// the process associated wit a comms request
    private ClassicCli  _cliFactory = null; // cliFactory to act as our config for this comms request
    private String      _cmd;				// the command to execute
    
    /**
     * The factory is kept rather than its path, so a path change made on the factory after
     * construction still applies at execution time.
     */
    public NavicliCommand(ClassicCli cliFactory, ArrayCommsInfo info){
    	super(info);
    	_cliFactory = cliFactory;
    }

    /**
     * Runs the built command once. An invalid CLI path sets exit code -1. An IOException is
     * reported and sets exit code -1. InterruptedException is only reported, which leaves the
     * exit code as it was before the call.
     */
    protected void _executeCli() throws Exception{

        try {
            if (!_cliFactory.isValid()) {
                _info.log("Invalid NaviCli.exe:  " + _cliFactory.getCliPath());
                _info.log("Please specify a valid path for the NaviCli.exe " + "in the Profile for this array or in "
                        + "Settings if no Profile exists.");
                _info.setExitcode(-1);
                return;
            }

            _info.debugMessage(" >>" + _info.getDisplayCmd() + "<<");

            Runtime rt = Runtime.getRuntime();
            // _cmd is appended straight after the quoted path, so it must carry its own leading
            // separator. It is built in _initCli, which has to run before this.
            String  cmd = utils.quoteStringIfNeeded(_cliFactory.getCliPath()) + _cmd;
            _proc = rt.exec(cmd);

            // With a writer, stdout is copied line by line into it and the stored output is set
            // empty. Otherwise stdout is collected by a saver thread and becomes the output.
            if (_info.getWriterOut() != null){
                // input thread
                BufferedReader stdout = new BufferedReader(new InputStreamReader(_proc.getInputStream()));
                // stderr is drained on its own thread while stdout is read here, so a full stderr
                // pipe cannot stall the child before stdout reaches end of stream.
                StreamSavers stderr = new StreamSavers("navicli.stderr", _proc.getErrorStream(), _info.getErrFile(), false, true);
                stderr.start();

                // send data to writer
                PrintWriter printWriter = new PrintWriter(_info.getWriterOut());
                String line = stdout.readLine();

                // readLine drops each line terminator and println adds the platform separator
                // back, so line endings in the writer may differ from the process output.
                while (line != null){
                    printWriter.println(line);
                    line = stdout.readLine();
                }
                stdout.close();
                printWriter.flush();
                // Closing the PrintWriter also closes the writer taken from _info.
                printWriter.close();

                // waitFor is reached only after stdout hits end of stream. Clearing _proc
                // afterwards makes a later interruptComms skip destroy.
                _info.setExitcode(_proc.waitFor());
                _proc= null;


                _info.setError(stderr.myjoin());
                _info.setOutput("");
            }
            else {
                StreamSavers stdout = new StreamSavers("navicli.stdout", _proc.getInputStream(), _info.getOutFile(), false, true);
                StreamSavers stderr = new StreamSavers("navicli.stderr", _proc.getErrorStream(), _info.getErrFile(), false, true);

                // start the stream collecting threads running
                stdout.start();
                // Both streams are drained at the same time and before waitFor, so the child
                // cannot block on a full pipe while this thread waits.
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
        catch (InterruptedException e) {
            Logger.report(e);
        }
    }

    protected void _initCli()throws InvalidParameterException{
        _cmd = _info.buildCmd(_cliFactory.getCliPath(), false);
    }
    
    /**
     * Destroying the process ends its streams, so the read loop or waitFor in _executeCli can
     * return.
     */
    public void interruptComms() {
        Process proc = _proc;
        if (proc != null) {
            proc.destroy();
        }

        super.interruptComms();
    }
}
