/*
 * Runs the base CIMAPI command only after the shared authenticator accepts credentials, retrying
 * while it allows. Exit code 999 marks running out of attempts, and -1 marks a cancelled dialog, a
 * stale iterator or another error.
 */
package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.config.SpCollectParams;

public class cimapiAuthenticatedCommand extends cimapiCommand
{
  public cimapiAuthenticatedCommand(CimomCli cliFactory, ArrayCommsInfo info) 
  {
     super(cliFactory,info);
  }
  @Override 
  protected void _executeCli() throws Exception 
  {
    SpCollectParams params = _info.getParams();
    ICommsAuthenticator authenticator = params.getAuthenticator();
    Object iter = authenticator.getIterator();
    boolean exec = false;
    try 
    {
      boolean isDone = false;
      while (!isDone && authenticator.hasNext(iter))
      {
        if (authenticator.isCredentialsValid(iter,null, _info.getHostIp()))
        {
          authenticator.setCredentials();
          exec = true;
          // Credentials are stored before the command runs; if the command throws, the catch below
          // cancels retries for all iterators of this authenticator and sets -1.
          super._executeCli(); 
          isDone = true;
        }
      }
      if (!exec)
      {
        authenticator.resetCredentials();
        // 999: authentication failed after all retries
        _info.setExitcode(999);
      }
    } 
    catch (java.security.InvalidParameterException ipe) { _info.setExitcode(-1); }
    catch(Exception ie)
    {
      authenticator.cancel();
      _info.setExitcode(-1);
    }
    finally
    {
      // Runs on every path, freeing the dialog lock and, for the last iterator, resetting the
      // counter.
      authenticator.release(iter);
    }
  }
}
