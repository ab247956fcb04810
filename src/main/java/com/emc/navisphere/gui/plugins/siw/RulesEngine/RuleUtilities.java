package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.gui.plugins.siw.InstallRules.CmdResult;
import com.emc.navisphere.gui.plugins.siw.InstallRules.exceptions.HealthCheckException;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Class to provide utility methods for use with the rule engine.
 */
public class RuleUtilities {

    /**
     * These are the results of compareRevisions. ERROR (-1) is the fourth possible result and is
     * also used for malformed input.
     */
    public static final int REVISION_IS_EQUAL_TO = 1;
    public static final int REVISION_IS_LESS_THAN = 2;
    public static final int REVISION_IS_GREATER_THAN = 3;
    // Error in attribute or processing
    public static final int ERROR = -1;
    /**
     * Used both as a whole revision field in compareRevisions and as a name suffix in
     * applicablePkgs.
     */
    public static final String WILDCARD = "*";

    /* Revision number index */
    private static final int MAJOR_REV_INDEX = 0;
    private static final int MINOR_REV_INDEX = 1;
    private static final int HW_MODEL_INDEX = 2;

    /* Health Check Return Code */
    public static final int RC_RESET = 0; // Reset
    public static final int RC_READY = 6; // Ready
    public static final int RC_PRIMARY = 0xA; // Primary
    public static final int RC_SECONDARY = 0xB; // Secondary
    public static final int RC_PWROFF = 0x21; // Power off
    public static final int RC_ERR = 0xFF; // Error

    public static final int BOXMASK_ERR = 0x3E;
    public static final int EV_NA = 3; // Not Available

    /**
     * Caches one instance per RuleHelper, keyed by its equals and hashCode. Entries are never
     * removed in this class.
     */
    private static HashMap<RuleHelper, RuleUtilities> _ruleUtilityHashMap = new HashMap<RuleHelper, RuleUtilities>();
    private RuleHelper _ruleHelper = null;
    /**
     * Shared through getInstance, so messages build up across rules for the same RuleHelper until
     * clearHAMessageBuffer is called.
     */
    private StringBuffer _sbHA = new StringBuffer("");

    /**
     * Constructor.
     * 
     * @param ruleHelper
     *            - RuleHelper instance.
     */
    public RuleUtilities(final RuleHelper ruleHelper) {
        super();
        _ruleHelper = ruleHelper;
    }

    /**
     * Get the instance for the given RuleHelper, creating it if needed.
     * 
     * @param ruleHelper
     *            - RuleHelper instance.
     * @return RuleUtilities instance.
     */
    public static RuleUtilities getInstance(final RuleHelper ruleHelper) {
        RuleUtilities ruleUtilityInstance = null;
        if ((ruleUtilityInstance = _ruleUtilityHashMap.get(ruleHelper)) == null) {
            ruleUtilityInstance = new RuleUtilities(ruleHelper);
            _ruleUtilityHashMap.put(ruleHelper, ruleUtilityInstance);
        }
        return ruleUtilityInstance;
    }

    /**
     * Validates a Rule given the validation attributes.
     * <ul>
     * <li>validates the applicable package list
     * <li>validates the validation parameters
     * </ul>
     * 
     * @param rule
     *            A Rule object.
     * 
     * @return
     *         - true: Rule is valid
     *         - false: Rule is invalid.
     */
    public boolean isRuleValid(final Node rule) {
        return isRuleValid(rule, false);
    }

    /**
     * Validates a Rule given the validation attributes.
     * <ul>
     * <li>validates the applicable package list
     * <li>validates the validation parameters
     * </ul>
     * 
     * @param rule
     *            A Rule object.
     * @param isFirstPartialUpgrade is the first partial upgrade or not
     * 
     * @return
     *         - true: Rule is valid
     *         - false: Rule is invalid.
     */
    public boolean isRuleValid(final Node rule, boolean isFirstPartialUpgrade) {
        // The && short-circuits, so the dependency check runs only when a selected package matches
        // applicablePkgs.
        return (_isInstallingSpecifiedPackage(rule) && _isPackageDependencyMet(rule, isFirstPartialUpgrade));
    }

    /**
     * Validates the package dependencies.
     * 
     * @param rule
     *            - Rule object.
     * @param isFirstPartialUpgrade is the first partial upgrade or not
     * 
     * @return true if all dependent packages have been successfully validated;
     *         otherwise, false is returned.
     */
    private boolean _isPackageDependencyMet(final Node rule, boolean isFirstPartialUpgrade) {
        ArrayList<String> depPackageList;
        ArrayList<String> packageInfoList;
        String pkgName, pkgRev = "", curPkgName = "";
        String pkgRelation, requiredRev;

        boolean bMissing = false;
        int revCompRtnCode;
        // Fetched once and shared by every dependency entry below.
        Vector<INaviObject> userSelectedPackageList = _ruleHelper.getUserSelectedPackageList();

        if ((depPackageList = _getDepPackageList(rule)) == null) {
            // Package dependency is not defined for the rule
            return true;
        }

        if (depPackageList.isEmpty()) {
            // Assume it is valid.
            return true;
        }
        for (Iterator<String> it = depPackageList.iterator(); it.hasNext(); ) {
            String pkgInfoString = it.next();
            // Only a null or empty entry gives null here. An entry with fewer than three '#'
            // fields is rejected as well.
            if ((packageInfoList = _getPackageInfoList(pkgInfoString)) == null || packageInfoList.size() < 3) {
                JNfxLog.DEBUG("Rule: " + RuleHelper.getValue(rule, "id") + " will not be run. " +
                        "Rules xml file has invalid entry for" + " depPackages tag.",
                              "RuleUtilities:isPackageDependencyMet()");
                return false;
            }
            pkgName = packageInfoList.get(0).toString();
            pkgRelation = packageInfoList.get(1).toString();
            requiredRev = packageInfoList.get(2).toString();

            // The relation must be exactly one of =, >, < or !. Anything else rejects the whole
            // rule.
            if (!pkgRelation.equals("=") && !pkgRelation.equals(">") && !pkgRelation.equals("<") && !pkgRelation.equals("!")) {
                JNfxLog.DEBUG("Rule: " + RuleHelper.getValue(rule, "id") + " will not be run. " +
                        "Rules xml file has invalid entry for" + " depPackages tag.",
                              "RuleUtilities:isPackageDependencyMet()");
                return false;
            }

            // A null selected list makes the rule valid. This check comes after the entry has been
            // validated, so a malformed first entry still rejects the rule.
            if (userSelectedPackageList == null) {
                JNfxLog.ERROR("User selected package list is null.",
                              "RuleUtilities:_isPackageDependencyMet()");
                return true;
            }
            else {
                // With an empty selected list, the first "!" entry makes the rule valid at once.
                // Other relations are skipped and end in false unless a later "!" entry exists.
                if (userSelectedPackageList.size() == 0) {
                    if (pkgRelation.equals("!")) {
                        return true;
                    }
                    else {
                        continue;
                    }
                }
                Iterator<INaviObject> it1 = userSelectedPackageList.iterator();
                while (it1.hasNext()) {
                    // The selected package list may contain null entries; skip them.
                    INaviObject userSelectedPkg = it1.next();
                    if (null != userSelectedPkg) {
                        try {
                            curPkgName = _ruleHelper.getNDUHelper().getPackageName(userSelectedPkg);
                            // For the first partial upgrade the engineering revision is used. It
                            // is cut to five fields so that compareRevisions, which needs exactly
                            // five package fields, can accept it.
                            if (isFirstPartialUpgrade) {
                                pkgRev = _wrapRevisionFormat(_ruleHelper.getNDUHelper().getPackageEngRevision(
                                        userSelectedPkg));
                            }
                            else {
                                pkgRev = _ruleHelper.getNDUHelper().getPackageRevision(userSelectedPkg);
                            }
                            if (curPkgName.compareToIgnoreCase(pkgName) == 0) {
                                // check if pkgName has prefix "-"
                                if (pkgName.startsWith("-")) {
                                    if (pkgRelation.equals("!")) {
                                        return false;
                                    }
                                    else {
                                        return true;
                                    }
                                }
                                // The first selected package whose name matches decides "=", "<"
                                // and ">" by returning. An equal revision under "<" or ">" only
                                // breaks, so the scan goes on to later packages and entries.
                                revCompRtnCode = compareRevisions(pkgRev, requiredRev);
                                switch (revCompRtnCode) {
                                case REVISION_IS_EQUAL_TO:
                                    if (pkgRelation.equals("!")) {
                                        return false;
                                    }
                                    if (pkgRelation.equals("=")) {
                                        return true;
                                    }
                                    break;
                                case REVISION_IS_LESS_THAN:
                                    if (pkgRelation.equals("<")) {
                                        return true;
                                    }
                                    if (pkgRelation.equals("!")) {
                                        bMissing = true;
                                    }
                                    break;
                                case REVISION_IS_GREATER_THAN:
                                    if (pkgRelation.equals(">")) {
                                        return true;
                                    }
                                    if (pkgRelation.equals("!")) {
                                        bMissing = true;
                                    }
                                    break;
                                case ERROR:
                                    JNfxLog.ERROR("Error while comparing revision numbers",
                                                  "RuleUtilities._isPackageDependencyMet()");
                                    return false;
                                default:
                                    JNfxLog.ERROR("Error while comparing revision numbers",
                                                  "RuleUtilities._isPackageDependencyMet()");
                                    return false;
                                }
                            }
                            else {
                                // For "!", any selected package with a different name sets
                                // bMissing. So "!" passes unless a same-named package with an
                                // equal revision is reached first and returns false; the order of
                                // the selected list decides which happens.
                                if (pkgRelation.equals("!")) {
                                    // user selected not equal pkg
                                    bMissing = true;
                                }
                            }
                        }
                        catch (Exception e) {
                            // A failure on one package is logged and that package is skipped. The
                            // scan continues with the rest.
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                                          "RuleUtilities:_isPackageDependencyMet()");
                        }
                    }
                }
            }

        }
        // With no early return, the rule is valid only if some "!" entry saw a selected package
        // with another name or another revision; entries using "=", "<" or ">" that never matched
        // leave the rule invalid.
        if (bMissing) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Truncates the revision to its first five dot-separated fields so that it can be compared with the required revision.
     * 
     * @param origRevision
     *            String
     * @return String
     */
    private String _wrapRevisionFormat(String origRevision) {
        int count = 0;
        // The check runs after counting, so the cut happens at the fifth dot and drops it.
        // Example: "5.33.000.5.012.1" becomes "5.33.000.5.012". Fewer than five dots returns the
        // input unchanged.
        for (int i = 0; i < origRevision.length(); i++) {
            if (origRevision.charAt(i) == '.') {
                count++;
            }
            if (count == 5) {
                return origRevision.substring(0, i);
            }
        }
        return origRevision;
    }

    /**
     * Returns true or false depending on whether any of the packages in the specifed list of packages start with the specified name. This is
     * case sensitive.
     * 
     * @param selectedPackageList
     * @param packageName
     *            e.g. "MCx" would match "MCx-XP"
     * @return true if (at least) one package in the list starts with the specified name; false otherwise
     */
    public static boolean hasPackage(List<INaviObject> selectedPackageList, String packageName) {
        JEV_NDUSoftwarePackage ndSoftPack = null;
        boolean bStartsWith = false;

        if (selectedPackageList == null || selectedPackageList.isEmpty()) {
            JNfxLog.ERROR("Package list is empty", "RuleUtilities.hasPackage()");
            return false;
        }

        if (packageName == null || packageName.length() == 0) {
            JNfxLog.ERROR("Invalid package name", "RuleUtilities.hasPackage()");
            return false;
        }

        // The try wraps the whole loop, so one failing package ends the scan and returns false.
        // bStartsWith is never set to true.
        try {
            Iterator<INaviObject> itr = selectedPackageList.iterator();

            while (itr.hasNext()) {
                ndSoftPack = JEV_NDUSoftwarePackageFactory.Create(itr.next());
                if (ndSoftPack.Name().startsWith(packageName)) {
                    return true;
                }
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception occured: " + e.toString(), "RuleUtilities.hasPackage()");
        }

        return bStartsWith;
    }

    /*
     * Ensure that the application package to install is one of the packages in the applicable packages tag in the rule.
     */
    private boolean _isInstallingSpecifiedPackage(final Node rule) {
        /*
         * Get the applicable packages tag for the rule.
         */
        ArrayList<String> applicablePkgs = RuleHelper.getTokenList(rule, "applicablePkgs");

        // RULE defined does not have any applicable packages.
        if (applicablePkgs == null || applicablePkgs.isEmpty()) {
            // Assume it is valid.
            return true;
        }

        // User selected package list
        Vector<INaviObject> userSelectedPackageList = _ruleHelper.getUserSelectedPackageList();

        // A rule that lists applicable packages fails when nothing is selected.
        if (userSelectedPackageList == null || userSelectedPackageList.size() == 0) {
            // User selected package list is empty.
            return false;
        }

        // Instantiate the NDUHelper object
        NDUHelper nduHelper = new NDUHelper();

        // Get the list of packages to be installed.
        Iterator<INaviObject> it = userSelectedPackageList.iterator();
        String pkgName = "";
        // Loop through the user selected packages
        while (it.hasNext()) {
            // The selected package list may contain null entries; skip them.
            INaviObject userSelectedPkg = it.next();
            if (null != userSelectedPkg) {
                try {
                    // Get the package name.
                    pkgName = nduHelper.getPackageName(userSelectedPkg);
                }
                catch (NaviAPIException naviapiex) {
                    JNfxLog.ERROR("Failed to get user selected package name: " + naviapiex.getMessage(),
                                  "RuleUtilities:isInstallingSpecifiedPackage()");
                    // A package whose name cannot be read is skipped. It does not fail the rule.
                    continue;
                }
                Iterator<String> itdepPkg = applicablePkgs.iterator();
                while (itdepPkg.hasNext()) {
                    // Get the package prefix.
                    String depPkgName = (itdepPkg.next());
                    // If it has the wildcard, chop it off.
                    int startIndex = depPkgName.indexOf(WILDCARD);
                    // Everything from the first "*" on is dropped. "MCx*" becomes "MCx", and a
                    // lone "*" becomes an empty prefix that matches any name.
                    if (startIndex > -1) {
                        depPkgName = depPkgName.substring(0, startIndex);
                    }
                    // If the package names match, return true.
                    if (pkgName.toLowerCase().startsWith(depPkgName.toLowerCase())) {
                        return true;
                    }
                }
            }
        }
        // No package matches were found.
        return false;
    }

    /**
     * Method to compare revision numbers.
     * 
     * @param pkgRev
     *            the package revision number
     * @param requiredRev
     *            the required revision number
     * @return the integer return code that represents how the two revision numbers compare
     */
    public static int compareRevisions(String pkgRev, String requiredRev) {
        return compareRevisions(pkgRev, requiredRev, false, false);
    }

    /**
     * Method to compare revision numbers and allowed to have some exclusions.
     * 
     * @param pkgRev
     *            the package revision number
     * @param requiredRev
     *            the required revision number
     * @param isExcludeMajor
     *            skip comparing the major revision
     * @param isExcludeHW
     *            skip comparing the hardware model
     * @return the integer return code that represents how the two revision numbers compare
     */
    public static int compareRevisions(String pkgRev, String requiredRev, boolean isExcludeMajor, boolean isExcludeHW) {
        // Splits on a literal dot. String.split drops trailing empty fields, so "5.33.000.5."
        // yields four fields and is rejected.
        String[] pkgRevisionAttr = pkgRev.split("\\.");
        String[] reqRevisionAttr = requiredRev.split("\\.");

        // Verify that the revision number attribute has 5 revision substrings.
        if (pkgRevisionAttr.length != 5) {
            JNfxLog.ERROR("Revision number attribute is invalid:" + pkgRev, "RuleUtilities.compareRevisions()");
            return ERROR;
        }

        // Loop through the revision substrings.
        int curPkgRev, reqCurPkgRev;
        // The required revision may be shorter than five fields. Example: pkg "5.33.000.5.012"
        // against "5.33" returns EQUAL at index 1.
        for (int i = 0; i < pkgRevisionAttr.length; i++) {
            // Verify that the required revision has enough
            // revision substrings.
            if (i >= reqRevisionAttr.length) {
                JNfxLog.ERROR("The revision number attribute value is invalid: ", pkgRev + " " + requiredRev
                        + "RuleUtilities.compareRevisions()");
                return ERROR;
            }
            // If the revision substring has the wildcard, only check if
            // the substring has data.
            if (reqRevisionAttr[i].equalsIgnoreCase(WILDCARD)) {
                // A wildcard in the last required field returns EQUAL. A wildcard in an earlier
                // field just skips that field and moves on to the next.
                if (reqRevisionAttr.length <= i + 1) {
                    return REVISION_IS_EQUAL_TO;
                }
            }
            else if (!(isExcludeMajor && i == MAJOR_REV_INDEX) // Do not compare major, hardware model if
                    && !(isExcludeHW && i == HW_MODEL_INDEX)) {// the values are used for excluded.
                /*
                 * Get the revision substring values except for the excluded case and convert them to numbers.
                 */
                try {
                    curPkgRev = Integer.parseInt(pkgRevisionAttr[i].trim());
                    reqCurPkgRev = Integer.parseInt(reqRevisionAttr[i].trim());
                }
                catch (NumberFormatException numfex) {
                    JNfxLog.ERROR("Error parsing revision substring.", " RuleUtilities.compareRevisions()");
                    return ERROR;
                }
                // Minor values are normalised before comparing. Example: 330 becomes 33, so
                // "5.330" equals "5.33", while 105 becomes 10 and is less than 33.
                if (MINOR_REV_INDEX == i) {
                    // Change the revision number value format to x.yz
                    // if the value of the minor is not in x.yz format.
                    curPkgRev = _adjustForFeatureBranch(curPkgRev);
                    reqCurPkgRev = _adjustForFeatureBranch(reqCurPkgRev);
                }
                /*
                 * If the revision substring values are the same and it is the last revision substring, return REVISION_IS_EQUAL_TO; otherwise
                 * continue with the next revision substring.
                 */
                if (curPkgRev == reqCurPkgRev) {
                    // Equal fields return only at the last required field. Earlier equal fields
                    // move on to the next field.
                    if (i == reqRevisionAttr.length - 1) {
                        return REVISION_IS_EQUAL_TO;
                    }
                }
                /*
                 * If the current package revision substring value is less than the required revision substring value, return
                 * REVISION_IS_LESS_THAN.
                 */
                else {
                    if (curPkgRev < reqCurPkgRev) {
                        return REVISION_IS_LESS_THAN;
                    }
                    /*
                     * If the current package revision substring value is greater than the required revision substring value, return
                     * REVISION_IS_GREATER_THAN.
                     */
                    else {
                        if (curPkgRev > reqCurPkgRev) {
                            return REVISION_IS_GREATER_THAN;
                        }
                    }
                }
            }// end of else
        }
        // Reached only when the first five fields match but the required revision has more than
        // five fields.
        return ERROR;
    }

    /*
     * A three-digit minor revision value is divided by 10 so that it compares in x.yz format.
     */
    private static int _adjustForFeatureBranch(int revNumber) {

        // Values 100 to 999 lose their last digit. Values of 1000 or more are logged and returned
        // unchanged, so they still compare as larger.
        if (revNumber >= 100) {
            if (revNumber < 1000) {
                // The number is 3 digits.
                revNumber /= 10;
            }
            else {
                // The number is more than 3 digits long.
                // This may impact the functionality of the
                // method that compares and determine the
                // revision.
                JNfxLog.ERROR("The revision " + revNumber + " is out of range.", " RuleUtilities._adjustForFeatureBranch()");
            }
        }
        return revNumber;
    }

    /**
     * Gets the revision of the active operating environment package from the NDU feature of the subsystem.
     * 
     * @param naviObject
     * @return the revision, or null if it could not be determined
     */
    public static String getFLARErev(INaviObject naviObject) {

        JEV_Subsystem system;
        JEV_NDUFeature ev_nduFeatureObj;
        try {
            JEV_NDUSoftwarePackage ev_nduSoftPkg[] = null;

            system = new JEV_Subsystem(naviObject, true);
            // If the returned feature is not a JEV_NDUFeature, the cast throws. That is caught and
            // null is returned.
            ev_nduFeatureObj = (JEV_NDUFeature) system.GetFeatureByID(8L);

            if (ev_nduFeatureObj != null) {
                // Requests exactly the properties that the array overload reads: Name, IsActive
                // and Revision.
                ev_nduSoftPkg = ev_nduFeatureObj.EV_HasSoftwarePackage(new String[] {
                        "Name",
                        "IsActive",
                        "Revision" });
            }

            if (ev_nduSoftPkg != null) {
                return getFLARErev(ev_nduSoftPkg);
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception getting FLARE revison: " + ex.toString(), "RuleUtilities.getFLAREVersion(INaviObject)");
            return null;
        }

        JNfxLog.ERROR("Unable to get FLARE revison: ", "RuleUtilities.getFLAREVersion(INaviObject)");

        return null;
    }

    public static String getFLARErev(JEV_NDUSoftwarePackage[] softwarePackage) {

        String revision = null;
        String name = null;
        try {
            // Returns the revision of the first package that is active and has a valid OE name. A
            // null array or any exception gives null.
            for (int i = 0; i < softwarePackage.length; i++) {
                name = softwarePackage[i].Name();
                if (softwarePackage[i].IsActive()) {
                    if (OperatingEnvUtility.isValidOeName(name)) {
                        revision = softwarePackage[i].Revision();
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception getting FLARE revison: " + ex.toString(),
                          "RuleUtilities.getFLAREVersion(JEV_NDUSoftwarePackage[])");
            return null;
        }

        if (revision == null) {
            JNfxLog.ERROR("FLARE not present in the list of packages ",
                          "RuleUtilities.getFLAREVersion(JEV_NDUSoftwarePackage[])");
        }

        return revision;
    }

    /**
     * Returns the operating environment package revison, trying the FLARE OE name first and then the VNX block OE name.
     * 
     * @param selectedPackageList
     * @return
     */
    public static String getSelectedOeRevision(Vector<INaviObject> selectedPackageList) {

        String revision;
        // The FLARE OE name is tried first. The VNX block OE name is used only when no FLARE
        // package matched.
        revision = getPkgRevision(selectedPackageList, OperatingEnvUtility.getFlareOeName());
        // Find the operating environment revison
        if (revision == null) {
            // VNX
            revision = getPkgRevision(selectedPackageList, OperatingEnvUtility.getVnxBlockOeName());
        }

        return revision;
    }

    /**
     * Returns revison for the operting environment package name passed in from the list of selected packages.
     * 
     * @param selectedPackageList
     * @param pkgName
     * @return
     */
    public static String getPkgRevision(Vector<INaviObject> selectedPackageList, String pkgName) {
        JEV_NDUSoftwarePackage ndSoftPack = null;

        try {
            if (selectedPackageList == null || selectedPackageList.isEmpty()) {
                JNfxLog.ERROR("Package list is empty", "RuleUtilities.getPkgRevision()");
                return null;
            }

            if (pkgName == null || pkgName.length() == 0) {
                JNfxLog.ERROR("Invalid package name", "RuleUtilities.getPkgRevision()");
                return null;
            }

            Iterator<INaviObject> itr = selectedPackageList.iterator();
            INaviObject naviObj;
            while (itr.hasNext()) {
                naviObj = itr.next();
                // Each package has its own try, so one failure is logged and the scan continues.
                // The first prefix match, in list order, wins.
                try {
                    ndSoftPack = JEV_NDUSoftwarePackageFactory.Create(naviObj);

                    if (ndSoftPack.Name().startsWith(pkgName)) {
                        return ndSoftPack.Revision();
                    }
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception in trying to get the revison for " + pkgName + ": " + ex.toString(),
                                  "RuleUtilities.getPkgRevision()");
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occured: " + ex.toString(), "RuleUtilities.getPkgRevision()");
            return null;
        }
        JNfxLog.DEBUG("Package " + pkgName + " not found", "RuleUtilities.getPkgRevision()");

        return null;
    }

    /**
     * Returns the engineer revision number for the given package
     * 
     * @param selectedPackageList
     *            list of selected packages
     * @param pkgName
     *            the package name
     * @return the engineer revision number for the package or null if failed to get
     */
    public static String getPkgEngRevision(Vector<INaviObject> selectedPackageList, String pkgName) {
        JEV_NDUSoftwarePackage ndSoftPack = null;

        try {
            if (selectedPackageList == null || selectedPackageList.isEmpty()) {
                JNfxLog.ERROR("Package list is empty", "RuleUtilities.getPkgEngRevision()");
                return null;
            }

            if (pkgName == null || pkgName.length() == 0) {
                JNfxLog.ERROR("Invalid package name", "RuleUtilities.getPkgEngRevision()");
                return null;
            }

            Iterator<INaviObject> itr = selectedPackageList.iterator();
            while (itr.hasNext()) {
                INaviObject naviObject = itr.next();
                // Create is outside the inner try here. If it fails, the outer catch ends the scan
                // and returns null.
                ndSoftPack = JEV_NDUSoftwarePackageFactory.Create(naviObject);
                try {
                    if (ndSoftPack.Name().startsWith(pkgName)) {
                        return ndSoftPack.EngRevision();
                    }
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception in trying to get the engineer revison for " + pkgName + ": " + ex.toString(),
                                  "RuleUtilities.getPkgEngRevision()");
                }

            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occured: " + ex.toString(), "RuleUtilities.getPkgEngRevision()");
            return null;
        }
        JNfxLog.DEBUG("Package " + pkgName + " not found", "RuleUtilities.getPkgEngRevision()");
        return null;
    }

    /**
     * Check whether is file or unified scope
     * 
     * @param fxScope
     */
    public static boolean isFileOrUnifiedScope(IFxScope fxScope) {
        boolean isFile = false;

        if (fxScope == null) {
            JNfxLog.ERROR("scope should not be null", "RuleUtilities::isFileOrUnifiedScope()");
            return isFile;
        }

        // Only merged scopes of UNIFIED or FILEONLY type return true. Any other scope returns
        // false.
        if (fxScope instanceof IMergedScope) {
            MergedScope mScope = (MergedScope) fxScope;
            IMergedScopeSystemConnection.SystemType systemType = mScope.getSystemType();

            if (systemType == IMergedScopeSystemConnection.SystemType.UNIFIED
                    || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY)
                isFile = true;
        }

        return isFile;
    }

    /**
     * Is a degrade condition only when it is with unified/file type and the file node is not both logged in and managed.
     * 
     * @param mScope
     *            MergedScope
     * @return boolean
     */
    public static boolean checkIsFileScopeDegrade(MergedScope mScope) {
        boolean isDegrade = false;

        // mScope must not be null. A non-degraded scope is never reported, whatever its system
        // type.
        if (!mScope.isDegraded()) {
            // it is not a degrade case, so directly return false.
            return isDegrade;
        }

        IMergedScopeSystemConnection.SystemType systemType = mScope.getSystemType();

        if (systemType == IMergedScopeSystemConnection.SystemType.UNIFIED
                || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY) {
            // check whether can access file node or not.
            if (!mScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
                    || !mScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE)) {
                isDegrade = true;
            }
        }
        return isDegrade;
    }

    /**
     * Executes a command using the CUTConnectionService. Checks the command return values and throws an exception if the return code is
     * -1.
     * 
     * @param cutService
     *            an instance of the connection service
     * @param server
     *            the server to run the command on
     * @param commandToExecute
     *            the command to execute
     * @return the result of the command
     * @throws HealthCheckException
     *             if return code is -1
     */
    public static CmdResult executeCommand(final ICUTConnectionService cutService, final IMergedScope server, final String commandToExecute)
            throws HealthCheckException {

        String errorMsg;
        String marker = "_";
        // Appends a shell step that prints a newline and then "_" followed by the command's exit
        // status ($?). The newline puts the marker on its own line even when the output has no
        // trailing newline. The marker is passed on as the return-code prefix.
        CmdResult result = executeCommand(cutService, server, commandToExecute + ";echo -e \"\\n" + marker + "$?\"", marker);
        // Only a return code equal to ERROR (-1) throws. Any other nonzero code is returned to the
        // caller.
        if (result.returnCode == ERROR) {
            errorMsg = StringUtility.join(result.stdError, "\n");
            throw new HealthCheckException("Failed to execute command: " + commandToExecute + "\nStdErr: " + errorMsg);
        }
        return result;
    }

    /**
     * Executes a command using the CUTConnectionService and collects its output.
     * 
     * @param cutService
     *            an instance of the connection service
     * @param server
     *            the server to run the command on
     * @param commandToExecute
     *            the command to execute
     * @param returnCodePrefix
     *            the prefix marking the return code line in stdout
     * @return the result of the command
     */
    public static CmdResult executeCommand(final ICUTConnectionService cutService, final IMergedScope server, final String commandToExecute,
            final String returnCodePrefix) {
        final LinkedList<String> stdOut = new LinkedList<String>();
        final LinkedList<String> stdError = new LinkedList<String>();
        int returnCode = cutService.executeCommand(server, commandToExecute, 0, stdOut, stdError);
        return new CmdResult(returnCode, stdOut, stdError, returnCodePrefix);
    }

    /**
     * Set the instructions in the desired node of ruleMgr.
     * 
     * @param ruleMgr
     * @param idName
     * @param txt
     * @return boolean
     */
    public static boolean setInstructions(final RuleMgr ruleMgr, final String idName, final String txt) {
        Node node = ruleMgr.getNode(idName);
        if (node == null) {
            return false;
        }
        try {
            // DOM getNamedItem returns null when the attribute is absent. The resulting exception
            // is caught, so a missing "instructions" attribute gives false.
            node.getAttributes().getNamedItem("instructions").setNodeValue(txt);
            return true;
        }
        catch (Exception ex) {
            return false;
        }

    }

    /**
     * Executes a commands and checks to see if an expected value is in in stdout.
     * 
     * @param cutService
     * @param server
     * @param commandToExecute
     * @param expectedValue
     * @return true if expected value was found
     * @throws HealthCheckException
     */
    public static boolean checkCommandOutput(final ICUTConnectionService cutService, final IMergedScope server,
            final String commandToExecute, final String expectedValue) throws HealthCheckException {
        // Every stdout line is tested with contains(), so a partial match counts. The lookup
        // throws HealthCheckException before any line is checked if the command result is ERROR.
        List<String> stdoutList = executeCommand(cutService, server, commandToExecute).stdOut;
        for (String line : stdoutList) {
            if (line.contains(expectedValue)) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<String> _getDepPackageList(final Node rule) {
        return RuleHelper.getTokenList(rule, "depPackages");
    }

    private ArrayList<String> _getPackageInfoList(final String packageInfo) {
        if (packageInfo == null || packageInfo.length() == 0) {
            JNfxLog.ERROR("Invalid package info.", "RuleUtilities::_getPackageInfoList()");
            return null;
        }
        // Package info is stored as name#relation#revision,
        // e.g. engine-XPE#>#2.0.0.0
        String[] arrpkgInfo = packageInfo.split("#");
        ArrayList<String> pkgVect = new ArrayList<String>();
        for (int i = 0; i < arrpkgInfo.length; i++) {
            pkgVect.add(arrpkgInfo[i].trim());
        }
        return pkgVect;
    }

    /**
     * Use to add the messages from the rules to the HA String Buffer.
     * 
     * @param sbHA
     *            the messages to append
     */
    public void addMessageToHABuffer(final StringBuffer sbHA) {
        // Appends to whatever is already buffered. Nothing is cleared here.
        _sbHA.append(sbHA);
    }

    /**
     * Use to clear HA String Buffer.
     */
    public void clearHAMessageBuffer() {
        _sbHA.setLength(0);
    }

    /**
     * Use to get HA String Buffer.
     * 
     * @return StringBuffer whose value can be assigned to the message attribute of the object collection.
     */
    public StringBuffer getHAMessageBuffer() {
        // This returns the live buffer. Appends made through it also change this instance's
        // contents.
        return _sbHA;
    }

}
