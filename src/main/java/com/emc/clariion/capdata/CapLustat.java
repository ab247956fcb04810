package com.emc.clariion.capdata;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One line of lustat output split into its columns. When the line does not match, every field
 * keeps its default (null strings, 0 and '\0'), so getMatched must be checked before any other
 * getter is used.
 */
public class CapLustat {
  private char spId;              // From the SP passed in, not from the line
  private String line;            // The entire line of the lustat data
  private int index;
  private int rg;
  private String attrib;
  private String defown;
  private String rtype;
  private String capacity;
  private String cache;
  private String state;
  private String drives;
  // This flag is set if the line was parsed or not and so a public
  // function can be called to see if this data makes any sense
  private boolean matched = false;
  /**
   * Anchored at both ends, so the whole line must fit. Capacity must start with a digit 1 to 9, so
   * a zero capacity fails to match. Caches must be exactly three of R, W, L, D or '-'.
   */
  private static final String regex = "\\A\\s*"       // Skip spaces
    +"(\\d+)\\s+"     // LUN Index
    +"(\\d+)\\s+"     // Raid Group
    +"(\\w?)\\s*"     // Controller Attached/Out of Service/Owner (optional)
    +"SP-([AB])\\s+"  // Default Owner
    +"(RAID-[01356]0*|HA-5|Log|Ind-Disk|HotSpare|Bad Type)\\s*" // RAID Type
    +"([1-9][0-9.]*\\s*\\wB)\\s+" // Capacity
    +"([RWLD-]{3})\\s+" // Caches
    +"([\\S:->\\d%]*)\\s+" // State
    +"(\\S.*\\S*)\\s*\\Z";     // Disks
  private static final Pattern pat = Pattern.compile(regex);
  
  /**
   * Shared compiled pattern, for callers that build their own Matcher for the Matcher constructor.
   */
  public static Pattern getPattern () {
    return pat;
  }
  
  private void setup (Matcher matcher, CapSp sp) {
    if (matcher.find ()) {
      matched = true;
      // Without an SP a space is used, which won't compare equal to
      // the ID of a real SP
      if (sp != null) {
        spId = sp.getSpId ();
      } else {
        spId = ' ';
      }
      line = matcher.group (0);
      // These groups hold only digits, but a number beyond int range still throws
      // NumberFormatException.
      index = Integer.parseInt (matcher.group (1));
      rg = Integer.parseInt (matcher.group (2));
      attrib = matcher.group (3);
      defown = matcher.group (4);
      rtype = matcher.group (5);
      capacity = matcher.group (6);
      cache = matcher.group (7);
      state = matcher.group (8);
      drives = matcher.group (9);
    } else {
      matched = false;
    }
  }
  
  public CapLustat (String line, CapSp sp) {
    Matcher m = pat.matcher (line);
    setup (m, sp);
  }
  
  public CapLustat (Matcher m, CapSp sp) {
    setup (m, sp);
  }

  public CapLustat (String line) {
    Matcher m = pat.matcher (line);
    setup (m, null);
  }
  
  public char getSpId () {
    return spId;
  }
  
  public String getLine() {
    return line;
  }
  
  public int getIndex () {
    return index;
  }

  public int getRg () {
    return rg;
  }
  
  public String getAttrib () {
    return attrib;
  }

  public String getDefown () {
    return defown;
  }


  public String getRtype () {
    return rtype;
  }

  public String getCapacity () {
    return capacity;
  }

  public String getCache () {
    return cache;
  }

  public String getState () {
    return state;
  }

  public String getDrives () {
    return drives;
  }
  
  public boolean getMatched () {
    return matched;
  }
}
