package com.emc.clariion.utility1.telnet;

/**
 * Translates received characters for display. While the graphics character set
 * is selected, characters are looked up in the dec table, which starts as the
 * identity and is filled by subclasses.
 */
public abstract class ATranslator
{
  protected char[] dec = new char[128];
  
  protected boolean graphics = false;
  
  public ATranslator()
  {
    for (int i = 0; i < dec.length; i++) {
      dec[i] = (char)i;
    }
  }
  
  /**
   * Selects (true) or deselects the graphics character set.
   */
  public void setGraphics(boolean on)
  {
    graphics = on;
  }
  
  public char code(char c)
  {
    return (graphics && c < dec.length) ? dec[c] : c;
  }
}
