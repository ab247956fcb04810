package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Passes only when the active OE revision's major release is listed in an "allow" element and
 * meets that entry's minimum patch level.
 */
public class SVCFlareOERevision extends SVCRuleAdapter {

  private static final int BUILD_TYPE_RELEASE = 5;
  /**
   * Key is a major release like "02.06", value the minimum patch level or -1 for a release-only
   * entry; LinkedHashMap keeps the XML order for the supported-revisions message.
   */
  private HashMap<String, Integer> _minPatchLevelMap = new LinkedHashMap<>();
  private JNfxResourceManager _rscMgr = null;

  private IFxCoreLogger _logger = null;

  public SVCFlareOERevision() {
    super();
    _rscMgr = new JNfxResourceManager("ServiceabilityUI");
    _logger = FxCoreLogManager.getCoreLogger(this);
  }

  @Override
  protected void _runRule() throws Exception {

    String bundleRevision = OperatingEnvUtility.getActiveOperatingEnvRevision(_helper
        .getSubsystemNaviObject());

    if (bundleRevision != null) {
      // Example: "02.06.001.325.000" splits into five groups, giving major release "02.06", build
      // type 325 and patch level 0.
      _logger.debug("    Bundle Revision: " + bundleRevision);
      // We've got a revision
      String[] splitRev = bundleRevision.split("\\."); // split on the
                                                       // dots...
      // There should be four dots in the revision, and most groups of
      // numbers
      // padded with zeros. Ex: 02.06.001.325.000
      if (splitRev.length == 5) { // There are five groups (separator =
                                  // '.'),
        // i=0,1,2,3,4)
        String majorRelease = splitRev[0] + "." + splitRev[1];
        _logger.debug("    Major Release: " + majorRelease);
        // A non-numeric group throws here; execute catches it and fails the rule with a generic
        // error.
        int buildType = Integer.parseInt(splitRev[3]);
        _logger.debug("    Build type: " + buildType);
        int patchLevel = Integer.parseInt(splitRev[4]);
        _logger.debug("    Build number: " + patchLevel);

        if (_minPatchLevelMap.containsKey(majorRelease)) {
          int minPatchLevel = (_minPatchLevelMap.get(majorRelease)).intValue();
          _logger.debug("    Required Patch Level: " + minPatchLevel);
          if (_meetsMinimumPatchLevel(buildType, patchLevel, minPatchLevel)) {
            // Great, the patch level is allowed, so return a
            // success event
            _addEventToFire(new SVCSuccessEvent(this, 4));
            _status = RULE_PASSED;
            return;
          }
        }

        // Our Major release isn't in our list or its patch level is too low, so report an error
        _status = RULE_FAILED;
        SVCErrorEvent releaseErrEvent = new SVCErrorEvent(this,
            6);
        releaseErrEvent.addRelatedObject(bundleRevision);
        releaseErrEvent.addRelatedObject(_getSupportedRevisionsString());
        _addEventToFire(releaseErrEvent);
        return;
      }
    }

    // In case the revision can't be read for some reason, we fall out
    // here and report a generic error event
    _status = RULE_FAILED;
    // A null revision or one without exactly five groups ends here.
    _addEventToFire(new SVCErrorEvent(this));
    return;
  }

  /**
   * Determines whether the passed arguments suffice that the patchLevel exceeds or equals the
   * minPatchLevel. If a release is being used, then the patch level is ignored. If bypassing
   * operating system restrictions, a release is always assumed.
   * 
   * @param buildType specifies the type of build
   * @param patchLevel the actual patch level of the system.
   * @param minPatchLevel the minimum release level to be checked against
   * @return returns true if meets conditions are met as described above. False otherwise.
   */
  private boolean _meetsMinimumPatchLevel(int buildType, int patchLevel, int minPatchLevel) {
    // Engineering mode passes every revision, whatever the build type.
    if (getWizardData().getEngineeringMode()) {
      // Bypassing the operating system restrictions. Always return allowed.
      return true;
    }

    // Example: with minimum 3, a release build (type 5) at patch 3 passes, at patch 2 fails, and a
    // non-release build fails unless the minimum is negative.
    if ((buildType == BUILD_TYPE_RELEASE) && (patchLevel >= minPatchLevel)) {
      // either a release, or a higher patch level
      return true;
    }
    else if (minPatchLevel < 0) {
      // A release level was specified
      return true;
    }
    else {
      // Any other combos fail
      return false;
    }
  }

  private String _getSupportedRevisionsString() {
    String supportedReleaseString = "";
    MessageFormat mf = null;
    Object[] args = null;
    for (Iterator iter = Arrays.asList(_minPatchLevelMap.keySet().toArray()).iterator(); iter
        .hasNext();) {
      String release = (String) iter.next();
      Integer minPatchLevel = _minPatchLevelMap.get(release);

      // A negative value marks a release-only entry from an "allow" element without
      // minimumPatchLevel.
      if (minPatchLevel.intValue() >= 0) {
        // Should be a minimum patch level
        mf = new MessageFormat(_rscMgr.getString("SUPPORTED_MIN_PATCH_STRING"));
        args = new Object[] {release, minPatchLevel};
      }
      else {
        // This value is a release rather than a patch level
        mf = new MessageFormat(_rscMgr.getString("SUPPORTED_RELEASE_STRING"));
        args = new Object[] {release};
      }
      // Entries are joined with no separator, so any spacing must come from the resource strings.
      supportedReleaseString += mf.format(args);
    }

    return supportedReleaseString;
  }

  @Override
  protected void _loadRuleParameters() throws Exception {
    _minPatchLevelMap.clear();

    NodeList nodes = _domNode.getChildNodes();

    for (int i = 0; i < nodes.getLength(); i++) {
      Node m_Node = nodes.item(i);

      if (m_Node.getNodeName().equalsIgnoreCase("allow")) {
        String release = FxXMLLoader.getAttributeValue(m_Node, "release");
        String minPatchLevel = FxXMLLoader.getAttributeValue(m_Node, "minimumPatchLevel");
        // A missing or blank minimumPatchLevel becomes -1, so any patch level of that release is
        // accepted.
        if ((minPatchLevel == null) || (minPatchLevel.trim().length() == 0)) {
          minPatchLevel = "-1";
        }
        // A non-numeric level throws and aborts the load; a repeated release replaces the earlier
        // value but keeps its first position.
        _minPatchLevelMap.put(release, new Integer(minPatchLevel));
        _logger.debug("    (allowing a minimum patch level of " + minPatchLevel + " for Release "
            + release + ")");
      }
    }
  }

}
