/*
 * Factory for the "cimapi:" transport: it hands out plain cimapiCommand objects and a new
 * CIMOMAuthenticator on each call, and keeps no CLI path, since setCliPath ignores its argument
 * and getCliPath returns an empty string.
 */
package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.IArrayComms;
import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.SpCollectParams;

public class CimomCli implements ICommsFactory
{
  public CimomCli()
  {
  }
  public String getDesc() { return "cimapi:"; }
  public IArrayComms getArrayComms(ArrayCommsInfo info) 
  {
     IArrayComms cmd = new cimapiCommand(this, info); 
     return cmd; 
  }
  public String getCliPath() { return ""; }
  public boolean isValid() { return true; }
  @Override 
  public void setCliPath(String cliPath){}
  public ICommsAuthenticator getAuthenticator(SpCollectParams params)
  {
    return new CIMOMAuthenticator(params);
  }
}
