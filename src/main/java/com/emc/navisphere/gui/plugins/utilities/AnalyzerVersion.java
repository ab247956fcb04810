/*
 * Parses a "major.minor" string into two integers and compares versions by folding both into one
 * double, so minor numbers are ordered as whole numbers, not as decimal fractions. The public
 * constants are fixed reference points for callers, such as the 6.23 check that decides whether
 * statistics logging may be disabled. Every comparison returns false for a null argument.
 */
package com.emc.navisphere.gui.plugins.utilities;

import java.util.StringTokenizer;

/**
 * This class provides services to compare versions of Analyzer
*/

public class AnalyzerVersion {

    static public final AnalyzerVersion ANALYZER_PROVIDER_60 = new AnalyzerVersion("6.0");
    static public final AnalyzerVersion ANALYZER_PROVIDER_61 = new AnalyzerVersion("6.1");
    static public final AnalyzerVersion ANALYZER_PROVIDER_62 = new AnalyzerVersion("6.2");
    static public final AnalyzerVersion ANALYZER_PROVIDER_64 = new AnalyzerVersion("6.4");
    static public final AnalyzerVersion ANALYZER_PROVIDER_65 = new AnalyzerVersion("6.5");
    static public final AnalyzerVersion ANALYZER_PROVIDER_66 = new AnalyzerVersion("6.6");
    static public final AnalyzerVersion ANALYZER_PROVIDER_67 = new AnalyzerVersion("6.7");
    static public final AnalyzerVersion ANALYZER_PROVIDER_69 = new AnalyzerVersion("6.9");
  /**
   * Under this scheme 6.18 ranks above 6.9 because 18 > 9 as integers, whereas read as decimals it
   * would fall below.
   */
  static public final AnalyzerVersion ANALYZER_PROVIDER_618 = new AnalyzerVersion("6.18");
  static public final AnalyzerVersion ANALYZER_PROVIDER_619 = new AnalyzerVersion("6.19");  
  static public final AnalyzerVersion ANALYZER_PROVIDER_620 = new AnalyzerVersion("6.20");
  static public final AnalyzerVersion ANALYZER_PROVIDER_622 = new AnalyzerVersion("6.22");
  static public final AnalyzerVersion ANALYZER_PROVIDER_623 = new AnalyzerVersion("6.23");
    static public final AnalyzerVersion ANALYZER_PROVIDER_624 = new AnalyzerVersion("6.24");
    static public final AnalyzerVersion ANALYZER_PROVIDER_625 = new AnalyzerVersion("6.25");
    static public final AnalyzerVersion ANALYZER_PROVIDER_626 = new AnalyzerVersion("6.26");
    static public final AnalyzerVersion ANALYZER_PROVIDER_627 = new AnalyzerVersion("6.27");
    static public final AnalyzerVersion ANALYZER_PROVIDER_628 = new AnalyzerVersion("6.28");
    static public final AnalyzerVersion ANALYZER_PROVIDER_629 = new AnalyzerVersion("6.29");
    static public final AnalyzerVersion ANALYZER_PROVIDER_630 = new AnalyzerVersion("6.30");
    static public final AnalyzerVersion ANALYZER_PROVIDER_730 = new AnalyzerVersion("7.30");
    static public final AnalyzerVersion ANALYZER_PROVIDER_731 = new AnalyzerVersion("7.31");
    static public final AnalyzerVersion ANALYZER_PROVIDER_732 = new AnalyzerVersion("7.32");
    static public final AnalyzerVersion ANALYZER_PROVIDER_733 = new AnalyzerVersion("7.33");
                                    
        /**
         * Both fields stay 0 when the constructor gets an empty string, so that version ranks
         * below every constant here.
         */
        private int _majorRev;
        private int _minorRev;
        
        public AnalyzerVersion(String verStr) {
          
        // A null string throws here. A string with no dot throws NoSuchElementException on the
        // second nextToken, and non-numeric parts throw NumberFormatException. Tokens after the
        // second are ignored, so "6.23.1" parses as 6.23.
        if (verStr.length() > 0) {           
          StringTokenizer tokStr = new StringTokenizer(verStr, ".");           
          String majorRev =         tokStr.nextToken();
          String minorRev =         tokStr.nextToken();           
          _majorRev = Integer.parseInt(majorRev);  
          _minorRev = Integer.parseInt(minorRev);  
        }  
      }       
        
        // The verStr has the format major.minor
        // So just convert it to a double and manipulate it there !
        private double getVersionAsDouble() {
          // Scale the major by 2^32 so that any int minor stays below the next major.
          double version = (double)_majorRev * 4294967296.0;
          // Example: 6.23 becomes 6 * 4294967296 + 23 = 25769803799. The sum stays exact in a
          // double for majors up to 2^20 with a non-negative int minor.
          double minorRevInDouble = ((double)_minorRev);
          version = version + minorRevInDouble;
          return version;
        }
        
        public int getMajorRevision() {
          return _majorRev;
        }
        
        public int getMinorRevision() {
          return _minorRev;
        }
        
        // equal to
        public boolean isEqual(AnalyzerVersion v) {      
          // Compares the two fields directly rather than the folded values, and a null argument
          // gives false.
          if (v != null && _majorRev == v.getMajorRevision()  && _minorRev == v.getMinorRevision())
            return true;
              else
                return false;
        }
        
        // greater than or equal to
        public boolean isGreaterEqualThan(AnalyzerVersion v) {
          // Every ordered comparison follows this pattern, and a null argument gives false for
          // each of them. So a false result does not prove that the opposite relation holds.
          if (v != null && getVersionAsDouble() >= v.getVersionAsDouble())
            return true;
              else
                return false;
        }
        
        // less than or equal to
        public boolean isLessEqualThan(AnalyzerVersion v) {
          if (v != null && getVersionAsDouble() <= v.getVersionAsDouble()) 
            return true;
              else
                 return false;
        }
        
        // greater than
        public boolean isGreaterThan(AnalyzerVersion v) {
          if (v != null && getVersionAsDouble() > v.getVersionAsDouble())
            return true;
              else
                return false;
        }
        
        // less than
        public boolean isLessThan(AnalyzerVersion v) {
          if (v != null && getVersionAsDouble() < v.getVersionAsDouble())
            return true;
              else
                return false;
        }  
  }
