package com.emc.clariion.utility1.telnet;

/**
 * Terminal emulator between a Telnet connection and an ATerminal. Data received
 * by the connection is passed to receive(); characters typed or sent by the
 * program go out through send().
 */
public abstract class AEmulator
{
  public AMapper map;
  
  public ATranslator tran;
  
  public ATerminal term;
  
  /** Set by the Telnet connection that uses this emulator. */
  public Telnet telnet;
  
  public AEmulator(AMapper map, ATranslator tran)
  {
    this.map = map;
    this.tran = tran;
  }
  
  /**
   * Decodes one character received from the host.
   */
  public abstract void receive(char c);
  
  public void send(char c)
  {
    send(String.valueOf(c));
  }
  
  /**
   * Sends the text to the host; a "\n" is sent as CR LF.
   */
  public void send(String s)
  {
    if (telnet != null) {
      telnet.send(s.replace("\n", "\r\n"));
    }
  }
  
  /**
   * The connection has closed.
   */
  public void connectionClosed()
  {
    if (term != null) {
      term.connectionClosed();
    }
  }
}
