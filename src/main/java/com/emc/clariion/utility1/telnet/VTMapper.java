package com.emc.clariion.utility1.telnet;

import java.awt.event.KeyEvent;

/**
 * Key mapping of a VT100 terminal: cursor keys send ANSI escape sequences.
 */
public class VTMapper
  extends AMapper
{
  public String map(int keyCode)
  {
    switch (keyCode) {
      case KeyEvent.VK_UP:
        return "\u001b[A";
      case KeyEvent.VK_DOWN:
        return "\u001b[B";
      case KeyEvent.VK_RIGHT:
        return "\u001b[C";
      case KeyEvent.VK_LEFT:
        return "\u001b[D";
      case KeyEvent.VK_ENTER:
        return "\r\n";
      case KeyEvent.VK_BACK_SPACE:
        return "\b";
      default:
        return null;
    }
  }
}
