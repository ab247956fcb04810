/*
 * Collects host agent data for one address by running three host CLI commands and writing all of
 * their output into one text file in the parent job's output folder. collectData first clears any
 * old file of that name, falling back to numbered names when it cannot be deleted. It then runs
 * each command through a HostCliCmd configured by HostParams and reports progress to the parent
 * after each one. On success the file is added to the parent's shared file list. The parent
 * CapProfileIpsDataCollector supplies the output folder, the skip flag, the file list and the
 * progress sink, and _commsCli keeps the running command so abort can interrupt it.
 */
package com.emc.clariion.collectors;

import com.emc.clariion.arrayComms.HostCliCmd;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Vector;

// Collects host agent information for a single ip.

public class CapProfileHostCollector implements ICapDataCollector {

    // Constant identifying the command files to read...
    private static final String FILE_NAME_PREFIX = "Host_";

    // Constants identifying the commands to run
    private static final String[][] HOST_CMDS = {
         {"getagent", "-os"},
         {"lunmapinfo", "-messner"},
         {"lunmapinfo", "-capacity", "-wwn"}
    };
    
    /**
     * Equal to 3, the number of host commands, and used as the denominator of the progress
     * percentage.
     */
    private static final int MAX_PROGRESS_STEPS = HOST_CMDS.length;

    private HostCliCmd      _commsCli = null;
    private SpCollectParams _params;
    private CapProfileIpsDataCollector _parent;
    private int _progress = 0; // progress within one ip
    /**
     * Set by _clearTargetFiles to the name that was actually freed, which may carry a numeric
     * suffix.
     */
    private String _targetFileName = null; // name cleared by the last _clearTargetFiles call


    public CapProfileHostCollector ( CapProfile profile,
                                     CapProfileIpsDataCollector parent )
    {
        _parent = parent;
        _params = new HostParams ( profile );
    }

    public void abort ( )
    {
        try
        {
            // Interrupts the command in progress, if there is one; any exception is swallowed, so
            // abort never throws.
            if ( _commsCli != null )
                _commsCli.interrupt();
            notifyAll();
        }
        catch ( Exception e )
        {
        }
    }

    public boolean collectData ( String ip )
    {
        // Progress counts from zero again for every address.
        _progress = 0;
        String fileName = _parent.getDestnDirPath() +
                          System.getProperty("file.separator") +
                          getFileName(ip);
        if ( fileName != null && fileName.length() != 0 )
        {
            // If no candidate name could be freed within the attempt limit, no command runs and
            // the address counts as failed.
            if (_clearTargetFiles(fileName))
            {
                fileName = _targetFileName;
                boolean result = false;
                
                try
                {
                    for ( int i = 0; i < HOST_CMDS.length; i++ )
                    {
                        _updateProgress ( "Host " + ip + ":  " + String.join ( " ", HOST_CMDS[i] ) );
                        // Every command is given the same output file, so one cleared file holds
                        // the results of all commands.
                        _commsCli = new HostCliCmd(null, _params, ip, HOST_CMDS[i], fileName );
                        // An address is given up only when the command fails and the peer is also
                        // invalid; a failed command from a valid peer lets the remaining commands
                        // run.
                        if (    ( ! _commsCli.runCommand() )
                             && ! _commsCli.isValidPeer() )
                        {
                            _updateProgress ( "No information available from  " + ip + " - agent not running." );
                            return false;
                        }
                        // The parent's skip flag is checked after each command, so a skip takes
                        // effect between commands.
                        if ( _parent.isSkipped() )
                            return false;
                    }

                    Vector fileList = _parent.getFilesVector();
                    // The parent's vector is shared, and it is later sent out in the completion
                    // event.
                    fileList.add( new File(fileName) );
                    Logger.report( ip, ip + " Done" );
                    result = true;
                }
                catch ( Exception e )
                {
                    Logger.report ( e );
                    return false;
                }
                // Setting 2 makes the next _updateProgress step to 3, which reports 100%.
                _progress = MAX_PROGRESS_STEPS - 1;
                _updateProgress ( ip + " collection completed" );
                return result;
            }
        }
        return false;
    }

    // Builds the output file name for the given ip.
    public static final String getFileName ( String ip )
    {
        return FILE_NAME_PREFIX + ip + ".txt";
    }

    // This method is used to delete left over files from any
    // previous runs. If a file cannot be deleted, the file name
    // with an '_number' added before the extension is tried next.
    private boolean _clearTargetFiles(String fileName) 
    {
        // An arbitrary limit of 10 add_number cycles
        // the purpose of this is to prevent an indefinite loop
        final int maxAttempts = 10; 
        boolean deleted = false;
        String newFileName = fileName;
        File file = new File(newFileName);
        

        // With the limit of 10 the tries are the base name and then name_0 through name_8; the
        // name_9 built in the last pass is never deleted but becomes _targetFileName, and the
        // method returns false.
        for(int i = 0; (i < maxAttempts) && (!deleted); i++) 
        {
            deleted = _deleteFile(file);
            if (!deleted) 
            {
                newFileName = _addNumberToFileName(fileName, i);
                file = new File(newFileName);
            }
        }
        
        _targetFileName = newFileName;
        return deleted;
    }
    
    private boolean _deleteFile(File file) 
    {
        try {

            // A missing file counts as deleted, so a first run uses the base name.
            if (!file.exists()) 
            {
                return true;
            }
            
            if (file.delete()) 
            {
                Logger.report("Deleting previous host data collect file");    		
                return true;
            }
        
        } catch(SecurityException e) 
          {
            Logger.report("Could not delete files due to system settings");    		
            return false;
          }

        Logger.report("Could not delete previous host data collect file");    		
        return false; 
    }
    
    private String _addNumberToFileName(String fileName, int i) 
    {		
        String newFileName = fileName;
        
        int index = fileName.lastIndexOf(".");
        if ( index == -1 )
        {
            // With no dot the number is appended without an underscore.
            newFileName = newFileName + i;
            return newFileName;
        }
        
        String name = fileName.substring(0, index);
        String extension = fileName.substring(index, fileName.length());

        name = name + "_" + Integer.toString(i);
        newFileName = name + extension;

        return newFileName;
    }
    
    private void _updateProgress ( String msg )
    {
        // Successive calls give 33, 66 and 100 for three steps, by integer division; once
        // _progress reaches MAX_PROGRESS_STEPS every later call reports 100.
        int progress = 100;
        if ( _progress < MAX_PROGRESS_STEPS )
        {
            _progress++;
            progress = (_progress * 100) / MAX_PROGRESS_STEPS;
        }
        _parent.doUpdate ( progress, msg );
    }

    private class HostParams extends SpCollectParams {

        public HostParams()
        {
        }

        public HostParams( SpCollectParams params )
        {
            super( params );
        }

        public Object clone()
        {
            return new HostParams ( this );
        }

        /**
         * The address is ignored; the classic CLI factory is returned, and
         * InvalidParameterException is thrown when none is available.
         */
        public ICommsFactory getCommsFactory(String ip)
            throws InvalidParameterException
        {
            ICommsFactory cliFactory = _getClassicCliFactory();
            if ( cliFactory == null ) {
                throw new InvalidParameterException("No valid CLI interface");
            }
            return cliFactory;
        }
    }
}
