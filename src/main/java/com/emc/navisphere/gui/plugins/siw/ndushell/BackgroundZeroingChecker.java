package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.ndushell.BZRCheckResult.LunBzrStatusEntry;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads BZRInfo.txt only from the SP that received the package.
 */
public class BackgroundZeroingChecker extends DefaultNDUShellCommand {
  private static final String LINE_SEPERATOR = "\r\n";
  private static final String BLANK_SEPARATOR = "[ \t]+";
  /**
   * Group 1 is the number before '%': "BZR: 37.5%" gives "37.5" and "BZR:100%" gives "100".
   */
  private static final Pattern BZR_PATTERN = Pattern.compile("BZR:[\\s]*([\\d]+[\\.]?[\\d]*)%");
  private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(BackgroundZeroingChecker.class.getName());

  public BackgroundZeroingChecker(
      final JEV_Subsystem subSystem,
      final String urlSPA,
      final String urlSPB)
      throws NDUShellException {
    super(
        NDUPackageManager.NDUPackages.BGR_CHECKER,
        INDUShellProgram.RetrieveType.STARTING_SP, subSystem, urlSPA, urlSPB);
    outputFileName = "BZRInfo.txt";
  }

  @Override
  public NDUShellResult[] getCheckResult() {
    // Parses again on every call and replaces any earlier results.
    results = new BZRCheckResult[1];
    // Any format failure replaces partial output with a single failed "Format Error" result.
    if (!_parseResult()) {
      results[0] = createEmptyResult(false, "Format Error");
    }

    return results;
  }

  @Override
  public NDUShellResult createEmptyResult(
      final boolean success,
      final String msg) {
    return new BZRCheckResult(success, msg, null);
  }

  /**
   * Parses the BZR checker output: after a "----" separator line, each line holding a "BZR: n%" entry starts with
   * two ids followed by the percentage; the last line holds the check time stamp.
   */
  private boolean _parseResult() {
    // Only the SP recorded in gotResultSP holds content.
    final String content = (gotResultSP == SIWUtility.SP.SPA) ? outputFromSPA : outputFromSPB;

    final String[] lines = content.split(LINE_SEPERATOR);
    if ((lines == null) || (lines.length == 0)) {
      _logger.error("Error format in [" + content + "]");
      return false;
    }

    // skip the header up to the "----" separator line.
    int startLine = 0;
    // Without a "----" line the loop runs out next to the end, so no entry lines are read.
    while (startLine < lines.length - 3) {
      if (lines[startLine].contains("----")) {
        break;
      }
      startLine++;
    }
    final List<LunBzrStatusEntry> lunStatusList = new ArrayList<LunBzrStatusEntry>();
    // The last three lines are never scanned for entries. The final line is read below as the time
    // stamp.
    for (int i = startLine + 1; i < lines.length - 3; i++) {
      String line = lines[i];
      // It is good practice to separate out pattern compilation from pattern matching and take care that you don’t
      // compile the same regular to match against a different target.
      final Matcher m = BZR_PATTERN.matcher(line);
      final String sPerc;
      if ((m.find()) && (m.groupCount() > 0)) {
        // the first group is the percentage.
        sPerc = line.substring(m.start(1), m.end(1));
      } else {
        // no BZR entry on this line. we should ignore for now.
        continue;
      }

      line = line.trim();

      // "12 3 ... BZR: 50%" gives LUN 12, raid group 3 and 50.0. A single entry line with fewer
      // than two fields or non-numeric ids fails the whole parse.
      final String[] numberList = line.split(BLANK_SEPARATOR);
      if (numberList.length < 2) {
        _logger.warning("Invalid syntax in " + line);
        return false;
      }
      final String sLunId = numberList[0]; // index 0 is LUN ID.
      final String sRaidGroupId = numberList[1];
      try {
        final long lunId = Long.valueOf(sLunId).longValue();
        final long rgId = Long.valueOf(sRaidGroupId).longValue();
        final double perc = Double.valueOf(sPerc).doubleValue();
        lunStatusList.add(new LunBzrStatusEntry(lunId, rgId, perc));
      } catch (final Exception e) {
        _logger.warning("Format error in lun/rg id or percentage-" + line);
        return false;
      }
    }
    final String lastLine = lines[lines.length - 1];
    String checkTimeStamp = null;
    if (lastLine != null) {
      checkTimeStamp = lastLine.trim();
    }

    Date checkedDate = null;
    if (checkTimeStamp != null) {
      final SimpleDateFormat formatter = new SimpleDateFormat(
          "MM/dd/yyyy HH:mm:ss");
      // An unparsable time stamp is only logged. The date stays null, and the parse still counts
      // as success.
      try {
        checkedDate = formatter.parse(checkTimeStamp);
      } catch (final ParseException e) {
        // Can't parse the time stamp. That means syntax error. Create a
        // message that saved the original string.
        _logger.warning("Syntax error in date/time message " + lastLine
            + ":" + e.getMessage());
      }
    } else {
      // By default use the current time if cannot find the time information.
      checkedDate = new Date();
    }

    results[0] = new BZRCheckResult(true, "Success", checkedDate, lunStatusList);
    return true;
  }

}
