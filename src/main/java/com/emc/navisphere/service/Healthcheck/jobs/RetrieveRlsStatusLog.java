/*
 * Fetches the RLS status log from each storage processor, turns its first line into an integer
 * array, and stores it per SP. SP A and SP B are handled in turn at the same local path. The copy
 * is deleted after each read, so the SP B step cannot read SP A's file. checkRlsStatus runs after
 * both steps, even when neither log was fetched.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * <p>Title: RetrieveRlsStatusLog</p>
 * <p>Description: This job is responsible for making a copy of the RLS
 * Status Log off of each SP, decoding the status it contains and handing
 * it over to be checked.</p>
 */
public class RetrieveRlsStatusLog extends FactoryJobAdapter
{
  private static final String RLS_STATUS_LOG="RlsStatusLog.txt";
  private static final String JOB_DESCRIPTION="Retrieving RLS status";

  @Override
  public String getDescription() { return JOB_DESCRIPTION; }

  @Override
  public long getExpectedDuration() { return 1700; }

  @Override
  public boolean isProcessComplete() throws Exception
  {
    File rlsStatusLog = null;
    FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(),
                                              this);
    rlsStatusLog = new File(_data.getArrayFilesDirectory(),RLS_STATUS_LOG);
    // Deleting any old copy makes the existence check below depend only on this run's retrieval.
    if (rlsStatusLog.exists())
      rlsStatusLog.delete();
    String[] manageFiles = {"managefiles","-retrieve","-path",
                            _data.getArrayFilesDirectoryAsString(),"-file",
                            RLS_STATUS_LOG,"-o"};

    String ip = _data.getSpAIp();
    if(ip != null && ip.length() > 0 ) {
      // The command's result is ignored; whether the file now exists decides if a status is read.
      cmd.exec(ip,manageFiles);
      if(rlsStatusLog.exists()) {
        BufferedReader input = new BufferedReader(new FileReader(rlsStatusLog));
        String line = input.readLine();
        input.close();
        // Only the first line is decoded; true files the status under SP A, and the false below
        // files it under SP B.
        _data.setRlsStatus(_decodeStatus(line),true);
        rlsStatusLog.delete();
      }
    }
    ip = _data.getSpBIp();
    if(ip != null && ip.length() > 0 ) {
      cmd.exec(ip,manageFiles);
      if(rlsStatusLog.exists()) {
        BufferedReader input = new BufferedReader(new FileReader(rlsStatusLog));
        String line = input.readLine();
        input.close();
        _data.setRlsStatus(_decodeStatus(line),false);
        rlsStatusLog.delete();
      }
    }
    _data.checkRlsStatus();
    return true;
  }

 /**
  * <p>Method: _decodeStatus</p>
  * @param data String
  * @return int[]
  */
  private int[] _decodeStatus(String data)
  {
    // Splits on single spaces and parses each token, and a token that is not an integer becomes
    // -1. For example, "3 0 x" gives {3, 0, -1}, and two spaces in a row give an empty token and
    // so a -1. Null or empty input returns null.
    int[] status = null;
    if(data != null && data.length() > 0) {
      String []vars = data.split(" ");
      if(vars.length > 0) {
        status = new int[vars.length];
        for(int i = 0; i < vars.length; ++i) {
          try {
            status[i] = Integer.parseInt(vars[i]);
          } catch (Exception e) {
            status[i] = -1;
          }
        }
      }
    }
    return status;
  }
}
