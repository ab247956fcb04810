package com.emc.clariion.utility1.telnet;

public class VTTranslator
  extends ATranslator
{
  /**
   * Shared by every instance; each constructor call rewrites it with the same values.
   */
  protected static final char[] c0 = new char[32];
  
  public VTTranslator()
  {
    // Map C0 control characters to their Unicode control picture glyphs
    for (int i = 0; i < 32; i++) {
      c0[i] = ((char)(9216 + i));
    }
    this.dec[89] = ' ';
    this.dec[97] = '▒';
    this.dec[98] = '␉';
    this.dec[99] = '␌';
    this.dec[100] = '␍';
    this.dec[101] = '␊';
    this.dec[102] = '°';
    this.dec[103] = '±';
    this.dec[104] = '␀';
    this.dec[105] = '␋';
    this.dec[106] = '┘';
    this.dec[107] = '┐';
    this.dec[108] = '┌';
    this.dec[109] = '└';
    this.dec[110] = '┼';
    this.dec[113] = '─';
    this.dec[116] = '├';
    this.dec[117] = '┤';
    this.dec[118] = '┴';
    this.dec[119] = '┬';
    this.dec[120] = '│';
    this.dec[121] = '≤';
    this.dec[122] = '≥';
    this.dec[123] = 'π';
    this.dec[124] = '≠';
    this.dec[125] = '£';
    this.dec[126] = '·';
  }
  
  public char code(char c)
  {
    // Only values below 32 index c0, so the lookup stays within its 32 entries; all other
    // characters use the base translation.
    return c < ' ' ? c0[c] : super.code(c);
  }
}
