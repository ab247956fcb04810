/*
 * Command-line entry point that turns configuration data into an XML file through CapGenerate and
 * CapXmlGenerator. With one argument, main parses a zip file or a single config file. With two zip
 * arguments, it runs both through the same parser and writes the data returned by the second run.
 * The output file name comes from CapXmlGenerator.genericName applied to the parsed data. Failures
 * are reported through Logger, and the program stops without writing output when a zip cannot be
 * opened.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public class CapMain {

  // Matches any path ending in cfg_info.txt
  static final Pattern cfgInfo = Pattern.compile ("(\\S*cfg_info.txt)\\Z");

  /**
   * Writes capData as XML to fileName. Any exception, whether from opening the file or from
   * generation, is printed to the error stream and not passed on to the caller.
   */
  private static void capOutputXml (Cap capData, String fileName) {
    try (OutputStream output = new FileOutputStream (fileName);
         BufferedWriter writer = new BufferedWriter (new OutputStreamWriter (output))) {
      CapXmlGenerator xmlGen = new CapXmlGenerator (writer);
      xmlGen.parse (capData);
      writer.close();
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  // Parses each cfg_info file in cfgs and writes the last result to dest
  private static void parse_cfg_info (String cfgs[], String dest) {
    // Only config names that match cfgInfo are parsed, and each parse replaces capData, so the
    // last matching file decides what is written.
    Cap capData = null;
    boolean parsed = false;
    CapGenerate parser = new CapGenerate();

    for (int i = 0; i < cfgs.length; i++) {
      String cfg = cfgs[i];
      Matcher match = cfgInfo.matcher(cfg);

      if (match.find()) {
        capData = parser.parse (cfg);
        parsed = true;
      }
    }
    
    // If no name matched, nothing is written and dest is left untouched.
    if (parsed) {
      capOutputXml (capData, dest);
    }
  }

  /**
   * Wraps a single path in a one-element array so the array version handles the matching.
   */
  private static void parse_cfg_info (String cfg, String dest) {
    String [] cfgs = new String [1];
    cfgs [0] = cfg;
    parse_cfg_info (cfgs, dest);
  }

  private static void parse_cfg_info (String cfg1, String cfg2, String dest) {
    String [] cfgs = new String [2];
    cfgs[0] = cfg1;
    cfgs[1] = cfg2;
    parse_cfg_info (cfgs, dest);
  }

  /**
   * The branches are chosen only by argument count and file kind; any other combination falls
   * through and writes nothing.
   */
  public static void main (String[] args) {
    String name = "cap.xml";

    Logger.createStatusWindow ("CapMain");

    // A single argument is checked as a zip first and then as a config file; a file that is
    // neither produces no output.
    if (args.length == 1) {
      if (ZipProcess.isZipFile (args[0])) {
        ZipFile zf = null;
        try {
         Logger.report ("opening " + args[0]);
         zf = new ZipFile (args[0]);
        } catch (IOException io) {
          Logger.report ("Unable to open " + args[0]);
          Logger.report (io);
          return;
        }
        Cap capData = null;
        CapGenerate parser = new CapGenerate();
        Logger.report ("parsing " + args[0]);
        try {
          // Parsing and writing share one try block, so a parse failure is logged and no output
          // file is created.
          capData = parser.parseZipFile (zf);
          // Output file name is derived from the cap data
          String capName = CapXmlGenerator.genericName (capData);
          capOutputXml (capData, capName);
          Logger.report ("Created " + capName);
        } catch (Exception e) {
          Logger.report (e);
        }
      } else if (ZipProcess.isCfgFile (args[0])) {
        Cap capData = null;
        CapGenerate parser = new CapGenerate ();
        // Unlike the zip branch, this call is not in a try block, so an exception here is not
        // logged and ends main.
        capData = parser.parse (args[0]);
        // Output file name is derived from the cap data
        String capName = CapXmlGenerator.genericName (capData);
        capOutputXml (capData, capName);
        Logger.report ("Created " + capName);
      }
    } else if (args.length == 2 && ZipProcess.isZipFile (args[0]) &&
      ZipProcess.isZipFile (args[1])) {
      ZipFile zf1 = null;
      ZipFile zf2 = null;
      // Each zip is opened separately, and a failure on either one returns before any parsing
      // starts.
      try {
        zf1 = new ZipFile (args[0]);
      } catch (IOException io) {
        Logger.report ("Unable to open " + args[0]);
        return;
      }
      try {
        zf2 = new ZipFile (args[1]);
      } catch (IOException io) {
        Logger.report ("Unable to open " + args[1]);
        return;
      }
      Cap capData = null;
      // One parser instance handles both zips in order, and capData keeps only what the second
      // parseZipFile call returns.
      CapGenerate parser = new CapGenerate();
      try {
        if (zf1 != null) {
          capData = parser.parseZipFile (zf1);
        }
        if (zf2 != null) {
          capData = parser.parseZipFile (zf2);
        }
        // Output file name is derived from the cap data
        String capName = CapXmlGenerator.genericName (capData);
        capOutputXml (capData, capName);
        Logger.report ("Created " + capName);
      } catch (Exception e) {
        Logger.report (e);
      }
    } 
  }
}
