package com.emc.clariion.utility1.telnet;

/**
 * Maps keys of the local keyboard to the character sequences sent to the host.
 */
public abstract class AMapper
{
  /**
   * @param keyCode a java.awt.event.KeyEvent key code
   * @return the sequence to send, or null if the key sends nothing special
   */
  public abstract String map(int keyCode);
}
