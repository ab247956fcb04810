/*
 * Translates characters for a VT-style terminal display. Control characters below space are shown
 * as glyphs from the c0 table, and all other characters go through the superclass code. The
 * constructor also overwrites selected entries of the inherited dec array.
 */
package com.emc.clariion.utility1.telnet;

public class VTTranslator
  extends ATranslator
{
  /**
   * Shared by all instances and indexed by the control character's code; every constructor
   * rewrites it with the same 32 values.
   */
  protected static final char[] c0 = new char[32];
  
  public VTTranslator()
  {
    // Map C0 control characters to their Unicode control picture glyphs
    for (int i = 0; i < 32; i++) {
      c0[i] = ((char)(9216 + i));
    }
    this.dec[89] = ' ';
    this.dec[97] = '\u2592';
    this.dec[98] = '\u2409';
    this.dec[99] = '\u240c';
    this.dec[100] = '\u240d';
    this.dec[101] = '\u240a';
    this.dec[102] = '\u00b0';
    this.dec[103] = '\u00b1';
    this.dec[104] = '\u2400';
    this.dec[105] = '\u240b';
    this.dec[106] = '\u2518';
    this.dec[107] = '\u2510';
    this.dec[108] = '\u250c';
    this.dec[109] = '\u2514';
    this.dec[110] = '\u253c';
    this.dec[113] = '\u2500';
    this.dec[116] = '\u251c';
    this.dec[117] = '\u2524';
    this.dec[118] = '\u2534';
    this.dec[119] = '\u252c';
    this.dec[120] = '\u2502';
    this.dec[121] = '\u2264';
    this.dec[122] = '\u2265';
    this.dec[123] = '\u03c0';
    this.dec[124] = '\u2260';
    this.dec[125] = '\u00a3';
    this.dec[126] = '\u00b7';
  }
  
  public char code(char c)
  {
    // Characters 0 to 31 index c0 directly, so a tab (9) maps to c0[9]; every other character is
    // left to the superclass method.
    return c < ' ' ? c0[c] : super.code(c);
  }
}
