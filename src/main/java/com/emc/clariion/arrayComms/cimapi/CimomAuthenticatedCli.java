package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.IArrayComms;

/**
 * CIMOM communication whose commands log in first, with the credentials of the
 * parameters' authenticator (see SpCollectParams.CIMOM_AUTH_FACTORY).
 */
public class CimomAuthenticatedCli extends CimomCli
{
  public IArrayComms getArrayComms(ArrayCommsInfo info) 
  {
     return new cimapiAuthenticatedCommand(this, info); 
  }
}
