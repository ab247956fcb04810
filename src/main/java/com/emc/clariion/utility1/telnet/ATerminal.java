package com.emc.clariion.utility1.telnet;

/**
 * The screen side of an emulator. The emulator decodes the data received from
 * the host into characters, control functions and screen operations.
 */
public interface ATerminal
{
  public void setEmulator(AEmulator emul);
  
  /** A displayable character. */
  public void receive(char c);
  
  public void LF();
  
  public void CR();
  
  public void BS();
  
  public void HT();
  
  public void setCursorPos(int row, int col);
  
  public void setStyle(int newStyle);
  
  public void clearEOL(char c, int count);
  
  public void clearEOD(char c, int count);
  
  public void clearAll(char c, int count);
  
  /** The host closed the connection. */
  public void connectionClosed();
}
