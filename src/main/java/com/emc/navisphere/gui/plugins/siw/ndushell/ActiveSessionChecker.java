/*
 * Installs the active-login checker package, downloads its output from both SPs and turns each
 * SP's text into an ActiveSessionCheckResult. The first call to getCheckResult builds a two-slot
 * array (index 0 from SPA, 1 from SPB) and later calls return that same array. The text is one
 * header line, then one user per CRLF-separated line, which may be prefixed with a machine name
 * and a backslash.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ActiveSessionChecker extends DefaultNDUShellCommand {
  private static final String LINE_SEPERATOR = "\r\n";

  private static final String MACHINE_NAME_SEPERATOR = "\\";

  private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

  public ActiveSessionChecker(
      final JEV_Subsystem subSystem,
      final String urlSPA,
      final String urlSPB)
      throws NDUShellException {
    super(
        NDUPackageManager.NDUPackages.ACTIVE_SESSION_CHECKER, INDUShellProgram.RetrieveType.BOTH_SP,
        subSystem, urlSPA, urlSPB);

    outputFileName = "NDUShellActiveLoginInfo.txt";
  }

  @Override
  public NDUShellResult[] getCheckResult() {
    if (results == null) {
      results = new ActiveSessionCheckResult[2];
      _parseResult();
    }
    return results;
  }

  @Override
  public NDUShellResult createEmptyResult(
      final boolean success,
      final String msg) {
    return new ActiveSessionCheckResult(success, msg, null);
  }

  private boolean _parseResult() {
    // Both SP texts must be non-empty; otherwise neither slot is filled and false is returned.
    if (outputFromSPA.isEmpty() || outputFromSPB.isEmpty()) {
      _logger.error("Empty output file " + outputFileName);
      return false;
    }

    results[0] = _contentToResult(outputFromSPA);
    results[1] = _contentToResult(outputFromSPB);
    return results[0].isSuccess && results[1].isSuccess;
  }

  private ActiveSessionCheckResult _contentToResult(
      final String fileContent) {
    ActiveSessionCheckResult result = null;

    if ((fileContent == null) || (fileContent.length() == 0)) {
      result = new ActiveSessionCheckResult(false, "Empty content", null);
    } else {
      final int firstLineIndex = fileContent.indexOf(LINE_SEPERATOR);
      // Text with no CRLF has no header line to skip, so it is rejected.
      if (firstLineIndex < 0) {
        return new ActiveSessionCheckResult(false, "Unexpected format", null);
      }

      // The "\n" left at the start does no harm, because StringTokenizer treats '\r' and '\n' as
      // separate delimiter characters and skips runs of them.
      final String ignoreFolder = fileContent.substring(firstLineIndex + 1);
      final List<String> userList = new ArrayList<String>();
      final StringTokenizer st = new StringTokenizer(ignoreFolder,
                                                     LINE_SEPERATOR);
      while (st.hasMoreTokens()) {
        String userName = st.nextToken().trim();
        if (userName.length() > 0) {
          // strip the machine name prefix in front of the user name.
          int index = userName.indexOf(MACHINE_NAME_SEPERATOR);
          if ((index != -1) && (index + 1 < userName.length())) {
            userName = userName.substring(index + 1);
          }
          userList.add(userName);
        }
      }

      // An empty user list still gives a successful result that reports no active session.
      result = new ActiveSessionCheckResult(true, "Succesful check", userList);
    }
    return result;
  }
}
