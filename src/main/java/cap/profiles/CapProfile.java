/*
 * Holds the settings of one older-format capture profile, with a copy constructor and clone that
 * give each copy its own strings, vectors and operation bits. A static initializer builds one
 * shared default profile from a fresh instance with its login and SP address fields blanked.
 * loadOldProfiles reads a serialized Vector of these profiles from a file, skips unnamed, default
 * and unknown entries, and copies each remaining one into the config-package profile through
 * _copyTo before registering it with Profiles. The file is deleted only after every entry has been
 * read. Timeouts are kept here in seconds and converted from and to milliseconds with
 * SECS_TO_MSECS.
 */
package cap.profiles;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Vector;

/**
 * Capture Wizard Profile Object: data oriented class that holds all of the
 * information to perform any of the support capture processes.
 */
public class CapProfile implements Serializable, Cloneable {
    /**
     * Serialized profile files carry this value, so changing it makes loadOldProfiles fail to read
     * them with an InvalidClassException.
     */
    private static final long serialVersionUID = -3953845669644724713L;

    public static final String LOCAL_SCOPE = "Local";

    public static final String GLOBAL_SCOPE = "Global";

    public static final int ARRAY_FC4500 = 0;

    public static final int ARRAY_FC4700 = 1;

    public static final int ARRAY_CXSERIES = 2;

    public static final String DEFAULT_PROFILE = "Default";

    public static final String UNKNOWN_PROFILE = "Unknown";

    /**
     * Bit positions in operationSet, from 0 to 7; _copyTo reads each bit by these indexes, so
     * renumbering them changes which flag a stored profile maps to.
     */
    private static final int COLLECT_SPC = 0;

    private static final int COLLECT_NAVIALL = 1;

    private static final int COLLECT_SWITCHES = 2;

    private static final int COLLECT_HOSTS = 3;

    private static final int UPDATE_SPC = 4;

    private static final int UPDATE_XML = 5;

    private static final int INIT_FROM_PROFILE = 6;

    private static final int LIMIT_CONTROL = 7;

    /**
     * Converts between the milliseconds used by CAP_Settings and the config profile and the
     * seconds stored here, e.g. 30000 ms becomes 30 and 30 becomes 30000L in _copyTo.
     */
    private static final long SECS_TO_MSECS = 1000L;

    public String name = UNKNOWN_PROFILE;

    public int arrayType = ARRAY_CXSERIES;

    public String navicliPath = UNKNOWN_PROFILE;

    public String naviAllPath = UNKNOWN_PROFILE;

    public String navicliJarPath = UNKNOWN_PROFILE;

    public String outputPath = UNKNOWN_PROFILE;

    public String outputFileName = "";

    public String spAIp = UNKNOWN_PROFILE;

    public String spBIp = UNKNOWN_PROFILE;

    public String spACollectPath = UNKNOWN_PROFILE;

    public String spBCollectPath = UNKNOWN_PROFILE;

    public String scope = GLOBAL_SCOPE;

    public boolean useStoredSecurity = false;

    public String domainUsername = UNKNOWN_PROFILE;

    public String domainPassword = UNKNOWN_PROFILE;

    public boolean collectSwitchInformation = false;

    private Vector switchesIpsVector = new Vector();

    private Vector excludedSwitchesIpsVector = new Vector();

    private boolean collectHostInformation = false;

    public boolean tryNotLoggedIn = false;

    private BitSet operationSet = new BitSet();

    private Vector HostIpAddresses = new Vector();

    private Vector excludedHostIpAddresses = new Vector();

    /**
     * The long division truncates before the int cast, so a setting of 1500 ms is stored as 1
     * second.
     */
    public int checkInterval = (int)(CAP_Settings.getSpCollectDefaultCheckInterval() / SECS_TO_MSECS);

    public int maxNoProgressWait = (int)(CAP_Settings.getSpCollectMaxProgressWait() / SECS_TO_MSECS);

    public int totalTimeOutWait = (int)(CAP_Settings.getSpCollectTotalWait() / SECS_TO_MSECS);

    public boolean enableTotalTimeoutWait = CAP_Settings.isTotalTimeoutWaitEnabled();

    private static Debuggable debug = new Debuggable(CapProfile.class.getName(), false);

    private static DefaultProfile defaultProfile = null;

    static { // initialize default profile
        // This instance runs the no-argument constructor, so its tool and archive paths come from
        // CAP_Settings before the fields below are overwritten.
        CapProfile defaultProfileData = new CapProfile();
        defaultProfileData.naviAllPath = "C:\\NaviAll.bat";
        defaultProfileData.domainUsername = "";
        defaultProfileData.domainPassword = "";
        defaultProfileData.spAIp = "";
        defaultProfileData.spBIp = "";
        // The default profile is built by the copy constructor, so it gets its own strings,
        // vectors and bits rather than sharing defaultProfileData's.
        defaultProfile = new DefaultProfile(defaultProfileData);
    }

    /**
     * Constructor - Default Profile
     */
    public CapProfile() {
        // A new BitSet starts with every bit clear, so a fresh profile has no operation enabled;
        // only the host and switch bits are set here explicitly.
        operationSet.set(COLLECT_HOSTS, false);
        operationSet.set(COLLECT_SWITCHES, false);
        navicliPath = CAP_Settings.getNaviCliPath();
        navicliJarPath = CAP_Settings.getNaviJarPath();
        outputPath = CAP_Settings.getArchivePath();
    }

    /**
     * Constructor - Create new profile object from a given profile
     *
     * @param prof - The profile to which this new profile will be based from.
     */
    public CapProfile(CapProfile prof) {
        // Each string is copied with new String, which throws a NullPointerException if that field
        // in prof is null; scope is copied by reference and may be null.
        name = new String(prof.name);
        arrayType = prof.arrayType;
        navicliPath = new String(prof.navicliPath);
        naviAllPath = new String(prof.naviAllPath);
        navicliJarPath = new String(prof.navicliJarPath);
        outputPath = new String(prof.outputPath);
        outputFileName = new String(prof.outputFileName);
        spAIp = new String(prof.spAIp);
        spBIp = new String(prof.spBIp);
        spACollectPath = new String(prof.spACollectPath);
        spBCollectPath = new String(prof.spBCollectPath);
        scope = prof.scope;
        useStoredSecurity = prof.useStoredSecurity;
        domainUsername = new String(prof.domainUsername);
        domainPassword = new String(prof.domainPassword);
        collectSwitchInformation = prof.collectSwitchInformation;
        // Vector and BitSet clones are new containers holding the same element objects, so adding
        // or removing addresses in the copy leaves prof unchanged.
        switchesIpsVector = (Vector)prof.switchesIpsVector.clone();
        excludedSwitchesIpsVector = (Vector)prof.excludedSwitchesIpsVector.clone();
        collectHostInformation = prof.collectHostInformation;
        tryNotLoggedIn = prof.tryNotLoggedIn;
        operationSet = (BitSet)prof.operationSet.clone();
        HostIpAddresses = (Vector)prof.HostIpAddresses.clone();
        excludedHostIpAddresses = (Vector)prof.excludedHostIpAddresses.clone();
        checkInterval = prof.checkInterval;
        maxNoProgressWait = prof.maxNoProgressWait;
        totalTimeOutWait = prof.totalTimeOutWait;
        enableTotalTimeoutWait = prof.enableTotalTimeoutWait;
    }

    /**
     * clone - return a clone of this profile.
     *
     * @return Object - clone of this profile.
     */
    @Override
    public Object clone() {
        // Builds the copy with the copy constructor rather than super.clone, so cloning a
        // DefaultProfile returns a plain CapProfile.
        return new CapProfile(this);
    }

    public static void loadOldProfiles(File file) {
        try {
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);
                try {
                    ObjectInputStream in = new ObjectInputStream(fin);
                    // The stream must hold a single Vector whose elements are this class, since
                    // each element is cast to CapProfile below.
                    Vector profiles = (Vector)in.readObject();
                    int size = profiles.size();
                    for (int i = 0; i < size; i++) {
                        com.emc.clariion.config.CapProfile profile = new com.emc.clariion.config.CapProfile();
                        CapProfile oldProfile = (CapProfile)profiles.get(i);
                        String name = oldProfile.name;
                        // Keeps only names that are non-null, non-empty and neither Default nor
                        // Unknown; e.g. an entry still named Unknown, the value a new profile
                        // starts with, is skipped.
                        if (!(name != null && name.length() > 0 && !name.equals(DEFAULT_PROFILE) && !name.equals(UNKNOWN_PROFILE))) {
                            continue;
                        }
                        oldProfile._copyTo(profile);
                        Profiles.addCapProfile(profile);
                    }
                    // Deletion follows only a complete read and conversion; if any step throws,
                    // the file stays in place and the finally block still closes the stream.
                    in.close();
                    // the old file format is not used again once converted
                    file.delete();
                } finally {
                    fin.close();
                }
            } else {
                // A missing file is only logged; nothing is converted and no exception reaches the
                // caller.
                Logger.report("Error locating old profile definitions");
            }

        } catch (ClassNotFoundException ex) {
            Logger.report("Unable to read and convert old profile definitions");
            Logger.report(ex);
        } catch (IOException ex) {
            // FileNotFoundException is a subclass of IOException, so it is picked out here to log
            // an extra message before the exception itself.
            if (ex instanceof FileNotFoundException) {
                Logger.report("Unable to locate old profiles definitions.");
                Logger.report(ex);
            } else {
                Logger.report(ex);
            }
        }
    }

    /**
     * Copies the fields one by one into the config-package profile, turning the stored seconds
     * into milliseconds and each operation bit into its own boolean setting.
     */
    private void _copyTo(com.emc.clariion.config.CapProfile profile) {
        profile.setName(name);
        profile.setArrayType(arrayType);
        profile.setNavicliPath(navicliPath);
        profile.setNaviAllPath(naviAllPath);
        profile.setOutputPath(outputPath);
        profile.setSpAIp(spAIp);
        profile.setSpBIp(spBIp);
        profile.setScope(scope);
        profile.setDomainUsername(domainUsername);
        profile.setDomainPassword(domainPassword);
        profile.setSwitchIpAddresses(switchesIpsVector);
        profile.setExcludedSwitchIpAddresses(excludedSwitchesIpsVector);
        profile.setTryNotLoggedIn(tryNotLoggedIn);
        profile.setHostIpAddresses(HostIpAddresses);
        profile.setExcludedHostIpAddresses(excludedHostIpAddresses);
        // The int field is multiplied by a long constant, so the product is computed as a long,
        // e.g. 3600 seconds becomes 3600000L.
        profile.setCheckInterval(checkInterval * SECS_TO_MSECS);
        profile.setMaxNoProgressWait(maxNoProgressWait * SECS_TO_MSECS);
        profile.setTotalTimeOutWait(totalTimeOutWait * SECS_TO_MSECS);
        profile.setEnableTotalTimeoutWait(enableTotalTimeoutWait);

        // A bit that was never set in the stored BitSet reads as false, so that operation is
        // turned off in the converted profile.
        profile.setCollectHosts(operationSet.get(COLLECT_HOSTS));
        profile.setCollectNaviAll(operationSet.get(COLLECT_NAVIALL));
        profile.setCollectSpc(operationSet.get(COLLECT_SPC));
        profile.setCollectSwitches(operationSet.get(COLLECT_SWITCHES));
        profile.setInitFromProfile(operationSet.get(INIT_FROM_PROFILE));
        profile.setLimitControl(operationSet.get(LIMIT_CONTROL));
        profile.setUpdateSpc(operationSet.get(UPDATE_SPC));
        profile.setUpdateXml(operationSet.get(UPDATE_XML));
    }

    // /////////////////////////////////////////////////////////////////////////
    // Special _getters points to the default profile information.
    // /////////////////////////////////////////////////////////////////////////
    /**
     * getDefaultProfile - Acquires a reference to the default profile
     *
     * @return CapProfile - Reference to default profile
     */
    public static CapProfile getDefaultProfile() {
        // Returns the shared instance itself, so any change a caller makes to it is seen by every
        // later caller.
        return defaultProfile;
    }

    /**
     * DefaultProfile - Class used for the default profile, which is created once in the static
     * initializer of the CapProfile class and is only accessible within it.
     */
    private static class DefaultProfile extends CapProfile {
        /**
         * The nested class has its own serialization identity, separate from that of CapProfile.
         */
        private static final long serialVersionUID = -6680744980667903056L;

        public DefaultProfile(CapProfile profile) {
            super(profile);
        }
    }// DefaultProfile
}// CapProfile
