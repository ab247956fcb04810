package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** ArrayGetDisk class executes getdisk naviCLI command to get list of disks available on CLARiiON array and 
 *  saves it in to a Vector object.
 */
public class ArrayGetDisk extends ProcessedArrayComms
{

    private Vector              _diskList          = new Vector();

    private boolean             _logResults        = false;

    private int                 _numberOfBoundDisks = 0;

    private Vector              _log               = null;
    
    private String 				logmsg;
    
    
    /* Matches the line following a disk header when the slot is empty */
    public static final Pattern emptyDiskPattern  = Pattern.compile("\\s*Empty\\s*");

    /** Creates an instance of ArrayGetDisk class.
     *  @param params - SpCollectParams object
     *  @param ip - host name of SP
     *  @param logResults - boolean value indicating whether to save
     *  output rows from running getdisk in log object  
     */
    public ArrayGetDisk(SpCollectParams params, String ip, boolean logResults)
    {
        super(params, ip);
        _logResults = logResults;
        if ( _logResults )
        {
            _log = new Vector();
        }
        setName("ArrayGetDisk");
        // Create a commands array with required arguments
        setCmdArgs(new String[] {"getdisk", "-numluns"});
    }

    /** Returns list of disks.
     * @return Vector object with list of disks
     */
    public Vector getDiskList()
    {
        return _diskList;
    }

    /** Returns Vector with logged output rows.
     * @return Vector object with logged output rows
     */
    public Vector getLog()
    {
        return _log;
    }

    /** Returns number of bound disks.
     * @return number of bound disks
     */
    public int getNumberOfBoundDisks()
    {
        return _numberOfBoundDisks;
    }

    /** Returns number of unbound disks.
     * @return number of unbound disks
     */
    public int getNumberOfUnBoundDisks()
    {
        // Clamped so the result is never negative.
        int unbound = _diskList.size() - _numberOfBoundDisks;
        if (unbound < 0)
            unbound = 0;
        return unbound;
    }

    /* 
     * Process output of running getdisk -numluns command and save
     * them in Vector object.
     * @see com.emc.clariion.arrayComms.ProcessedArrayComms#_processOutput(java.lang.String)
     */
    @Override
    protected void _processOutput(String output) throws Exception
    {
        BufferedReader in = new BufferedReader(new StringReader(output));
        // Reset on each run so that repeated runs do not accumulate disks.
        _diskList.clear();
        _numberOfBoundDisks = 0;
        String line = "";
        while ( ( line = in.readLine() ) != null )
        {
            boolean isUnBound = false;
            if ( line.startsWith("Bus") )
            {
                // Turns a header into an id. For example, "Bus 0 Enclosure 0 Disk 3" becomes "0  0
                // 3" here and "0_0_3" after the next line.
                String nLine = line.replaceAll("^\\s*Bus\\s*|Enclosure|Disk|\\s*$", "");
                nLine = nLine.replaceAll("\\s+", "_");
                if ( _logResults )
                {
                    // Save original output row
                    logmsg = line + " (" + nLine + ")";
                }
                // The line after each header is consumed here, so headers and detail lines are
                // read in pairs. A header on the last line adds no disk.
                line = in.readLine();
                if ( line != null )
                {
                    Matcher matcher = emptyDiskPattern.matcher(line);
                    if ( matcher.find() )
                    {
                        if ( _logResults )
                        {
                            _log.add(logmsg + " - Empty");
                        }
                        // Empty slots are neither listed nor counted.
                        continue;
                    }
                    else
                    {
                        line = line.replaceAll("^\\s*Number of Luns:\\s*", "");
                        // Only a single-digit count is parsed. A count of 10 or more, or any other
                        // text, leaves isUnBound false, so the disk is recorded and counted as
                        // bound.
                        if ( line.matches("^\\s*\\d\\s*$") )
                        {
                            try
                            {
                                // if we got a number, use it to
                                // indicate a Bound disk
                                isUnBound = ( Integer.parseInt(line.trim()) == 0 );
                            }
                            catch ( NumberFormatException e )
                            {
                                Logger.report(e);
                                isUnBound = false;
                            }
                        }
                        // Every non-empty slot is added, with !isUnBound passed as the bound flag.
                        _diskList.add(new DiskInfo(nLine, !isUnBound));
                        if ( !isUnBound )
                            _numberOfBoundDisks++;
                        if ( _logResults )
                        {
                            _log.add(logmsg + " - " +(isUnBound?"unbound":"bound"));
                        }
                    }
                }
            }
        }
        in.close();
    }
}
