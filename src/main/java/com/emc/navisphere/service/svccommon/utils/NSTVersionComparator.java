package com.emc.navisphere.service.svccommon.utils;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * NSTVersionComparator is a non-thread safe utility class used to compare two
 * version identifiers. It is assumed that the version String is composed of one
 * or more version components, with each component separated by a 'dot'. An
 * example of a version string that contains 4 components is 1.0.0.1232.
 */
public class NSTVersionComparator {

  /**
   * Joined string form. Equality in compareTo is decided on this text, not on the components.
   */
  private String _verison = "";

  private ArrayList<String> _components = null;

  /**
   * Always true once constructed, since both constructors throw on bad input.
   */
  private boolean _isValidInput = false;

  /**
   * Constructs a NSTVersionComparator Object using the supplied version
   * String. An IllegalArgumentException will be thrown if this constructor
   * is invoked with a version String that is null or empty.
   * 
   * @param version:
   *          the version String that will be used to construct the
   *          NSTVersionComparator Object.
   * @throws IllegalArgumentException
   */
  public NSTVersionComparator(final String version) throws IllegalArgumentException {
    // StringTokenizer skips empty tokens, so "1..2" gives [1, 2], and "." is accepted with no
    // components.
    if (version != null && version.length() > 0) {
      _components = new ArrayList<String>();
      _verison = version;
      _decompose(version);
      _isValidInput = true;
    } else {
      throw new IllegalArgumentException("NSTVersionComparator: invalid Version");
    }
  }

  /**
   * Constructs a NSTVersionComparator Object using the supplied array of
   * version components. An IllegalArgumentException will be thrown if this
   * constructor is invoked with an array that is null or empty.
   * 
   * @param components:
   *          an array of version components
   * @throws IllegalArgumentException
   */
  public NSTVersionComparator(final ArrayList<String> components) {
    if (components != null && components.size() > 0) {
      // The caller's list is kept as is, so later changes to it change comparisons.
      _components = components;
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < components.size(); i++) {
        sb.append(components.get(i));
        sb.append(".");
      }
      // Drops the trailing dot: ["1","0","5"] gives "1.0.5".
      _verison = sb.substring(0, sb.length() - 1);
      _isValidInput = true;
    } else {
      throw new IllegalArgumentException("NSTVersionComparator: invalid Verion");
    }
  }

  public ArrayList<String> getVersionComponents() {
    return _components;
  }

  public String getVersionAsString() {
    return _verison;
  }

  public boolean isValidVersion() {
    return _isValidInput;
  }

  /**
   * Compares two NSTVersionComparator objects. <br>
   * The method returns 0 if both version strings are equal, ignoring case. <br>
   * The method returns 1 if the current NSTVersionComparator object is of
   * version that is newer than that of the supplied object. <br>
   * Otherwise the method returns -1. <br>
   * If the string representation of the version components between current
   * NSTVersionComparator and the supplied NSTVersionComparator Object do not
   * match, the method attempts to decompose the string representation into a
   * integer value. If this is possible for both version components, the
   * method compares the integer value to determine which component represents
   * a newer identifier. If this is not possible for one or more version
   * component of the current NSTVersionComparator or that of the supplied
   * NSTVersionComparator Object, a string comparison is made for those
   * non-integer components.
   *
   * @param version
   *          : The NSTVersionComparator object
   */
  public int compareTo(final NSTVersionComparator version) {
    // Versions equal by number but not by text, such as "1.0" vs "1" or "01" vs "1", are neither
    // same nor newer, so they return -1 in both directions.
    if (_isSameVersion(version)) {
      // They both have same version, no need to update
      return 0;
    } else if (_isNewerVersion(version)) {
      return 1;
    } else {
      return -1;
    }
  }

  private boolean _isNewerVersion(final NSTVersionComparator version2) {
    if (!_isValidInput || !version2.isValidVersion()) {
      return false;
    }

    final ArrayList<String> comp2 = version2.getVersionComponents();
    final int startCount = _components.size() > comp2.size() ? _components
                                                            .size()
                                                            : comp2.size();

    // Walks the longer length with the shorter side padded by "0", so "1.2.1" is newer than "1.2".
    for (int i = 0; i < startCount; i++) {
      // A missing component in the shorter version counts as "0"
      final String tmp1 = i < _components.size() ? _components.get(i) : "0";
      final String tmp2 = i < comp2.size() ? comp2.get(i) : "0";
      // Numeric when both parse, so "10" beats "9". If either fails to parse, including values
      // past int range, the pair is compared as text ignoring case, where "10" sorts below "9a".
      try {
        final int a = Integer.parseInt(tmp1);
        final int b = Integer.parseInt(tmp2);
        if (a > b) {
          return true;
        } else if (a < b) {
          return false;
        }
      } catch (final NumberFormatException e) {
        // Different String "alphanumeric" , 
        // do string comparison for the current component
        if (tmp1.compareToIgnoreCase(tmp2) > 0) {
          return true;
        } else if (tmp1.compareToIgnoreCase(tmp2) < 0) {
          return false;
        }
      }
    }
    // Reached when every component is equal; equal is not newer.
    return false;
  }

  private boolean _isSameVersion(final NSTVersionComparator version2) {
    if (!_isValidInput || !version2.isValidVersion()) {
      return false;
    }

    if (_verison.equalsIgnoreCase(version2.getVersionAsString())) {
      return true;
    }

    return false;

  }

  private void _decompose(final String version) {
    final StringTokenizer st = new StringTokenizer(version, ".");
    while (st.hasMoreTokens()) {
      final String tmp = st.nextToken();
      _components.add(tmp);
    }

  }

}
