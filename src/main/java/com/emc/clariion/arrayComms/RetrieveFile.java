package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.Vector;

/**
 * ProcessedArrayComms to retrieve file from array.
 */
public class RetrieveFile extends ProcessedArrayComms
{
    /* file name of SPC */
    private String _spCollectName;

    /* location to place file */
    private String _outputPath;

    /* if file exists, it is returned here */
    private File _spCollectFile = null;

    /* true if file should be deleted after retrieved */
    private boolean _delAfterRetrieve = false;

    /* true if the command arguments were built to delete the file */
    private boolean _builtAsDelete = false;

    /**
     * set SPC that is going to be (re)retrieved.
     * 
     * @param spCollectName
     *            file name
     */
    public void setSpCollectName(String spCollectName)
    {
        _spCollectName = spCollectName;
    }

    /**
     * set FILE...
     * 
     * @param spCollectFile
     *            file
     */
    public void setSpCollectFile(File spCollectFile)
    {
        _spCollectFile = spCollectFile;
    }

    public String getSpCollectName()
    {
        return _spCollectName;
    }

    public File getSpCollectFile()
    {
        return _spCollectFile;
    }

    /**
     * Gets delete after retrieve flag.
     * 
     * @return boolean
     */
    public boolean getDeleteAfterRetrieve()
    {
        return _delAfterRetrieve;
    }

    public void setDeleteAfterRetrieve(boolean del)
    {
        _delAfterRetrieve = del;
    }

    /**
     * constructor
     * 
     * @param params
     *            SpCollectParams
     * @param ip
     *            array ip
     * @param spCollectName
     *            file name to retrieve
     * @param outputPath
     *            name of local directory to place file.
     */
    public RetrieveFile(SpCollectParams params, String ip,
            String spCollectName, String outputPath)
    {
        super(params, ip);
        _spCollectName = spCollectName;
        _outputPath = outputPath;
        // The local path the file is expected at; nothing here checks that it exists.
        _spCollectFile = new File(_outputPath, _spCollectName);
        Vector cmd = new Vector();
        cmd.add("managefiles");
        // The flag still holds its default false during construction, so the arguments always ask
        // for a retrieve. Later calls to setDeleteAfterRetrieve or setSpCollectName do not change
        // them.
        if (_delAfterRetrieve == false)
            cmd.add("-retrieve");
        else
            cmd.add("-delete");

        // An empty outputPath omits -path; a null outputPath throws here.
        if ((_delAfterRetrieve == false) && (_outputPath.length() > 0))
        {
            cmd.add("-path");
            cmd.add(outputPath);
        }

        cmd.add("-file");
        cmd.add(_spCollectName);
        cmd.add("-o");
        String[] cmdArgs = new String[cmd.size()];
        for (int i = 0; i < cmdArgs.length; i++)
        {
            cmdArgs[i] = (String) cmd.get(i);
        }
        setCmdArgs(cmdArgs);
        _builtAsDelete = _delAfterRetrieve;
        setName("RetrieveFile");
    }

    @Override
    protected void _processOutput(String output) throws Exception
    {
        // The message follows the arguments built in the constructor, not the flag at completion
        // time.
        Logger.report(getHostIp(), _builtAsDelete ? "File Deleted!!!"
                : "File Retrieved!!!");
    }
}
