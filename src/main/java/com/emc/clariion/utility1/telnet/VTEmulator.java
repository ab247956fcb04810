package com.emc.clariion.utility1.telnet;

/**
 * VT100 emulator: passes displayable characters through the translator to the
 * terminal, performs the C0 controls and the common ESC and CSI sequences
 * (cursor position, erase, character attributes, character set selection) and
 * ignores other sequences.
 */
public class VTEmulator
  extends AEmulator
{
  private static final int NORMAL = 0;
  private static final int ESCAPE = 1;
  private static final int CSI = 2;
  private static final int CHARSET = 3;
  private static final int CHARSET_G1 = 4;
  
  private int state = NORMAL;
  
  private StringBuffer params = new StringBuffer();
  
  public VTEmulator(AMapper map, ATranslator tran)
  {
    super(map, tran);
  }
  
  public void receive(char c)
  {
    if (term == null) {
      return;
    }
    switch (state) {
      case ESCAPE:
        if (c == '[') {
          params.setLength(0);
          state = CSI;
        } else if (c == '(') {
          state = CHARSET;
        } else if (c == ')') {
          state = CHARSET_G1;
        } else {
          state = NORMAL;
        }
        return;
      case CHARSET:
        tran.setGraphics(c == '0');
        state = NORMAL;
        return;
      case CHARSET_G1:
        // the second character set is not shifted in; the designator is consumed
        state = NORMAL;
        return;
      case CSI:
        if (c >= 0x40 && c <= 0x7e) {
          state = NORMAL;
          csi(c, params.toString());
        } else {
          params.append(c);
        }
        return;
      default:
        break;
    }
    switch (c) {
      case 27:
        state = ESCAPE;
        break;
      case '\n':
      case 11:
      case 12:
        term.LF();
        break;
      case '\r':
        term.CR();
        break;
      case '\b':
        term.BS();
        break;
      case '\t':
        term.HT();
        break;
      default:
        // other controls (NUL, BEL, ...) are not displayed
        if (c >= ' ') {
          term.receive(tran.code(c));
        }
        break;
    }
  }
  
  private void csi(char command, String args)
  {
    String[] p = args.split(";");
    switch (command) {
      case 'H':
      case 'f':
        term.setCursorPos(Math.max(param(p, 0, 1), 1) - 1, Math.max(param(p, 1, 1), 1) - 1);
        break;
      case 'K':
        term.clearEOL(' ', 1);
        break;
      case 'J':
        if (param(p, 0, 0) == 2) {
          term.clearAll(' ', 1);
        } else {
          term.clearEOD(' ', 1);
        }
        break;
      case 'm':
        for (int i = 0; i < p.length; i++) {
          term.setStyle(param(p, i, 0));
        }
        break;
      default:
        break;
    }
  }
  
  private static int param(String[] p, int index, int def)
  {
    try {
      return Integer.parseInt(p[index].replace("?", ""));
    } catch (RuntimeException e) {
      return def;
    }
  }
}
