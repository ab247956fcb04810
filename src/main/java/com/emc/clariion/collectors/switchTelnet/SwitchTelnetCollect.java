/*
 * SwitchTelnetCollect chooses a switch state machine from the numeric switch type, points it at an
 * output file under desDir, and opens a telnet connection on the same emulator. It then waits up
 * to MAX_TOTAL_WAIT for the machine to finish. On success it returns the output file name;
 * otherwise it returns null. interrupt can be called meanwhile to abort the running machine.
 */
package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.capdata.CapSwitch;
import com.emc.clariion.collectors.CapProfileSwitchCollector;
import com.emc.clariion.utility1.telnet.AEmulator;
import com.emc.clariion.utility1.telnet.Telnet;
import com.emc.clariion.utility1.telnet.VTEmulator;
import com.emc.clariion.utility1.telnet.VTMapper;
import com.emc.clariion.utility1.telnet.VTTranslator;

/*
 * One of these connects to a single switch over telnet (cisco, mcd, brocade)
 */


public class SwitchTelnetCollect
{
  /**
   * Only BROCADE and CISCO are collected; MCDATA and every other value return null before any
   * connection is made.
   */
  public static final int UNKNOWN = 0;
  public static final int BROCADE = 1;
  public static final int MCDATA  = 2;
  public static final int CISCO   = 3;
  
  /**
   * Ten minutes, in milliseconds, as the limit passed to join.
   */
  public static final int MAX_TOTAL_WAIT = 600000; // ten minutes
  
  protected boolean debug = false;
  
  private SwitchSM switchSM = null;
  
  private String ip;
  private String desDir;
  private int port;
  private int switchType;
  
  public SwitchTelnetCollect( String ip, int port, int switchType, String desDir )
  {
    this.ip         = ip;
    this.port       = port;
    this.switchType = switchType;
    this.desDir     = desDir;
  }
    
  public void interrupt()
  {
    if ( switchSM != null )
      switchSM.abort();
  }
  
    
  public String captureData()
  {
    // One emulator is shared by the state machine and the Telnet connection created below.
    AEmulator emu = new VTEmulator( new VTMapper(), new VTTranslator() );
    String switchTypeString = "";
    switch ( switchType )
    {
      case BROCADE :
      {
        switchSM = new BrocadeSM( emu );
        switchTypeString = CapSwitch.SWITCH_BROCADE;
        if ( debug )
          System.out.println("Brocade switch type for " + ip );
        break;  
      }
      case MCDATA :
      {
        switchTypeString = CapSwitch.SWITCH_MCDATA;
        if ( debug )
          System.out.println("McData telnet unsupported, skipping for " + ip );
        return null;
      }
      case CISCO :
      {
        switchSM = new CiscoSM( emu );
        switchTypeString = CapSwitch.SWITCH_CISCO;
        if ( debug )
          System.out.println("Cisco switch type for " + ip );
        break;
      }
      default:
      {
        if ( debug )
          System.out.println("Unkown switch type for " + ip + ", skipping telnet.");
        return null;    
      }
    }
    if ( switchSM == null )
      return null;
    
    switchSM.setDebug( debug );
    
    String fileName = desDir + 
         System.getProperty("file.separator") + 
         CapProfileSwitchCollector.getFileName( switchTypeString, ip, "_telnet.txt");
    // The machine is started before connect is called.
    switchSM.start( fileName );
    Telnet telnet = new Telnet( emu );
    telnet.connect( ip, port );
    
    try
    {
      switchSM.join( MAX_TOTAL_WAIT );
    }
    catch( InterruptedException e ) 
    {
      if ( debug )
       System.out.println("SwitchTelnetCollect interrupted: " + ip );
      
      // Aborting makes the machine stop its waits and disconnect before null is returned.
      if ( switchSM.isAlive() )
        switchSM.abort();
      
      return null; // Error
    }
    finally
    {
      // Runs on every exit from the try, including the interrupted return.
      switchSM.reportStats();
      
      if ( debug )
         System.out.println("SwitchTelnetCollect ended for " + ip );
    }
    
    // isSuccess is false once any failure state has run, and then no file name is returned.
    if ( !switchSM.isSuccess() )
      return null;
    
    return fileName;
  }
}
