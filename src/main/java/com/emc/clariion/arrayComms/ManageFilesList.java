/*
 * Runs the array's managefiles -list command and turns each line of its output after the first
 * into a NavicliFile tied to this host. The files are kept in a Vector that callers read after the
 * command completes.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.util.Vector;

public class ManageFilesList extends ProcessedArrayComms
{
    /**
     * A new Vector replaces this one on each processed run. It stays empty until output with at
     * least two lines arrives.
     */
    private Vector _fileVector = new Vector();

    public ManageFilesList(SpCollectParams params, String ip)
    {
        super(params, ip);
        setName("ManageFilesList");
        setCmdArgs(new String[]
            {
                "managefiles", "-list"
            });
    }

    public Vector getFileVector()
    {
        debugMessage("Number of files " + _fileVector.size());
        return _fileVector;
    }

    @Override
    protected void _processOutput(String output) throws Exception
    {
        String[] values = splitOutput(output);
        if (values.length < 2)
            return;
        Vector linesVector = new Vector();
        // Starts at index 1, so the first output line is never turned into a file.
        for (int i = 2-1/* Remove first line */; i < values.length; i++)
        {
            /* Add each line to Vector */
            if (values.length > 0)
                linesVector.add(values[i]);
        }

        _fileVector = new Vector();
        int size = linesVector.size();
        for (int i = 0; i < size; i++)
        {
            String tempString = (String) linesVector.get(i);
            NavicliFile tempNavicliFile = new NavicliFile(getHostIp(),
                                                          tempString);
            _fileVector.add(tempNavicliFile);
        }
    }
    
    public void setFileVector(Vector fileVector)
    {
        this._fileVector = fileVector;
    }
}
