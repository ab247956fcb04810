/*
 * Holds everything parsed from one array capture: both SPs, NDU packages, disks, disk pools, LUNs,
 * thin LUNs, raid groups, storage groups, hosts, switches, issues and reports. getCapField builds
 * the XmlField tree, whose allocate callbacks hand the parser this object's own collections so
 * that parsing fills them in place. When the Cap element ends, an FBI summary is created if none
 * exists and the disk summary is rebuilt. doPostParsing must then run to cross-link the data:
 * mirror images to LUN names, storage groups to LUNs, then hosts to LUNs (which needs those
 * storage groups), and metaLUN members to raid groups. Index-keyed vectors grow on demand and
 * create entries lazily, so they can contain null holes.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

public class Cap
{
    /**
     * Sentinel for missing text values; getModel, getArraySerialNumber and genName test for it
     * with equals, so a real value spelled exactly "Unknown" is treated as missing.
     */
    public static final String Unknown = "Unknown";
    public static final String Unassigned = "-1";

    /**
     * Not taken over by the copy constructor, so every copy starts with a null parser until
     * setDrtParser is called.
     */
    private DrtParser drtParser;

    /**
     * createdBy and xmlVersion stay at Unknown until the Cap XML supplies text for them through
     * their store callbacks.
     */
    private String createdBy = Unknown;

    private String xmlVersion = Unknown;

    /**
     * Source paths kept as plain strings; addSource(File) stores the absolute path, while parsed
     * ZipFile elements append their raw text unchanged.
     */
    private Vector<String> sources = new Vector<String>();

    /**
     * Each SP is labelled by its letter; a copy made with array data shares these same two objects
     * rather than new ones.
     */
    protected CapSp spA         = new CapSp('A');
    protected CapSp spB         = new CapSp('B');

    // Currently installed NDU modules
    private Vector<CapNdu> currentNduPackages = new Vector<CapNdu>();
    // Installed NDU modules that are not active
    private Vector<CapNdu> priorNduPackages = new Vector<CapNdu>();

    // node of disks
    private Vector<CapDisk> disks = new Vector<CapDisk>();

    // node of disk pools
    private Vector<CapDiskPool> _diskPools = new Vector<CapDiskPool>();

    // node for Thin Provisioning information
    private CapThinProvisioning _thinProvisioning = new CapThinProvisioning();

    // node of bus enclosure state
    private CapBusEnclosureState busEnclosureState = new CapBusEnclosureState();

    // node of metalun
    private CapMetaLuns metaLuns = new CapMetaLuns();

    // node of SnapClone config
    private CapSnapClone capSnapClone = new CapSnapClone();

    private CapMirrorViews capMirrorViews = new CapMirrorViews();

    private Vector<CapIssue> issues = new Vector<CapIssue>();

    /**
     * addReport keeps at most one entry per name by replacing a match in place; addHAReport's list
     * gets no such treatment.
     */
    private ArrayList<CapReport> reports = new ArrayList<CapReport>();

    // contains the ha validation output
    private ArrayList<CapHaReport> hAValidationReports = new ArrayList<CapHaReport>();
    
    /**
     * Starts null; the Cap field's endElement creates one. clearFbiDiskData and
     * generateDiskSummary dereference it without a check, so they need it set first.
     */
    private CapFbiSummary fbiSummary = null;

    // Contains CapHost objects for all LUN presentation hosts found in the CAP.
    private Vector<CapHost> hosts = new Vector<CapHost>();

    /**
     * Order is significant: addSwitch places a new switch directly ahead of an existing one with
     * the same address.
     */
    private Vector<CapSwitch> switches = new Vector<CapSwitch>();

    private CapNTP _ntp = new CapNTP();

    private CapPowerSavingFeature _powerSavingFeature = new CapPowerSavingFeature();
    
    /**
     * Raw vector holding CapCrus and CapCrusResume objects side by side; findCrus and
     * findCrusResume filter by type with instanceof and return positions in this mixed list.
     */
    private Vector crus = new Vector();

    private Vector<CapStorageGroup> storageGroups = new Vector<CapStorageGroup>();

    /**
     * Position equals LUN index, and slots stay null until getLun fills them, which is why every
     * loop over this list skips null entries.
     */
    private Vector<CapLun> luns = new Vector<CapLun>();

    /**
     * Indexed by thin LUN number, with null holes, through getThinLun and setThinLun.
     */
    private Vector<CapThinLun> _thinLuns = new Vector<CapThinLun>();

    /**
     * Indexed by raid group number; getRaidGroup grows it and fills the requested slot lazily.
     */
    private Vector<CapRaidGroup> raidGroups = new Vector<CapRaidGroup>();

    /**
     * Keyed by pool ID string; getThinStoragePool creates a pool on first lookup of an ID.
     */
    private HashMap<String, CapThinStoragePool> _thinStoragePools = new HashMap<String, CapThinStoragePool>();

    // Object cache, shared with copies of this cap
    private ObjCache cachedObjs = new ObjCache();

    /**
     * Leaves every collection empty, strings at Unknown and drtParser and fbiSummary null, ready
     * for the XML field callbacks to fill.
     */
    public Cap ()
    {

    }

    // Copies sources, issues and reports; array data only when includeArrayData is set.
    // Hosts and switches are always shared with the original.

    public Cap (Cap original, boolean includeArrayData)
    {
        // Sources, issues and both report lists become fresh lists holding the same element
        // objects, so adding to a copy's list leaves the original's list unchanged, while changes
        // made to a shared element show in both.
        sources.addAll(original.sources);
        issues.addAll(original.issues);

        // The cache object itself is shared, not duplicated, so entries added through either Cap
        // are visible to the other.
        cachedObjs = original.cachedObjs;

        reports.addAll(original.reports);
        hAValidationReports.addAll(original.hAValidationReports);

        // Array collections are assigned by reference, so a change through either Cap's getters
        // appears in both. luns, _thinLuns, _diskPools, _thinStoragePools and _thinProvisioning
        // are not among them and keep their fresh empty defaults in every copy.
        if (includeArrayData)
        {
            xmlVersion = original.xmlVersion;
            createdBy = original.createdBy;
            spA = original.spA;
            spB = original.spB;
            currentNduPackages = original.currentNduPackages;
            priorNduPackages = original.priorNduPackages;
            disks = original.disks;
            busEnclosureState = original.busEnclosureState;
            metaLuns = original.metaLuns;
            capSnapClone = original.capSnapClone;
            capMirrorViews = original.capMirrorViews;
            crus = original.crus;
            storageGroups = original.storageGroups;
            raidGroups = original.raidGroups;
            _ntp = original.getNTP();
            _powerSavingFeature = original.getPowerSavingFeature();
            // Even a full copy starts with no summary, so setFbiSummary must be called on it
            // before clearFbiDiskData or generateDiskSummary.
            fbiSummary = null;
        }

        // These are the same vector objects as the original's, so getHost or addSwitch on a copy
        // also grows the original's lists.
        switches = original.switches;
        hosts = original.hosts;
    }

    /**
     * Full copy: shorthand for the two-argument constructor with array data included.
     */
    public Cap (Cap original)
    {
        this(original, true);
    }

    // ================== Entire Cap Level Accessors ==================
    public void setDrtParser(DrtParser drtFile) {
        drtParser = drtFile;
    }

    public DrtParser getDrtParser() {
        return drtParser;
    }   

    public String getXmlVersion()
    {
        return xmlVersion;
    }

    public void setXmlVersion(String s)
    {
        xmlVersion = s;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String s)
    {
        createdBy = s;
    }

    public CapSp getSpA()
    {
        return spA;
    }

    public CapSp getSpB()
    {
        return spB;
    }

    public Vector<CapNdu> getCurrentNduPackages()
    {
        return currentNduPackages;
    }

    public Vector<CapNdu> getPriorNduPackages()
    {
        return priorNduPackages;
    }

    public void setDisks(Vector<CapDisk> disks) {
        this.disks = disks;
    }

    public Vector<CapDisk> getDisks() {
        return disks;
    }

    public void setDiskPools(Vector<CapDiskPool> p) {
        _diskPools = p;
    }

    public Vector<CapDiskPool> getDiskPools() {
        return _diskPools;
    }

    public Vector<CapHost> getHosts()
    {
        return hosts;
    }

    public CapMetaLuns getMetaLuns()
    {
        return metaLuns;
    }

    public void setMetaLun(CapMetaLuns m)
    {
        metaLuns = m;
    }

    public CapSnapClone getCapSnapClone()
    {
        return capSnapClone;
    }

    public void setCapSnapClone(CapSnapClone c)
    {
        capSnapClone = c;
    }

    public CapMirrorViews getCapMirrorViews()
    {
        return capMirrorViews;
    }

    public void setCapMirrorViews(CapMirrorViews c)
    {
        capMirrorViews = c;
    }

    public CapThinProvisioning getThinProvisioning()
    {
        return _thinProvisioning;
    }

    public void setThinProvisioning(CapThinProvisioning t)
    {
        _thinProvisioning = t;
    }

    public CapBusEnclosureState getBusEnclosureState()
    {
        return busEnclosureState;
    }

    public void setBusEnclosureState(CapBusEnclosureState bes)
    {
        busEnclosureState = bes;
    }

    public Vector<String> getSources() {
        return sources;
    }

    public void setSources(Vector<String> sources) {
        this.sources = sources;
    }

    /**
     * Storing the absolute path keeps the recorded source independent of the working directory.
     */
    public void addSource(File source) {
       sources.add(source.getAbsolutePath());
    }

    public void addSource(String path) {
        sources.add(path);
    }

    public Vector<CapSwitch> getSwitches()
    {
        return switches;
    }

    public void setSwitches(Vector<CapSwitch> switches)
    {
        this.switches = switches;
    }

    public ObjCache getCachedObjects() {
        return cachedObjs;
    }
    /*
     * Sets the entry for the NTP server node
     */
    public void setNTP(CapNTP ntp) {
        _ntp = ntp;
    }
    
    public CapNTP getNTP() {
        return _ntp;
    }

    public void setPowerSavingFeature(CapPowerSavingFeature o) {
        _powerSavingFeature = o;
    }

    public CapPowerSavingFeature getPowerSavingFeature() {
        return _powerSavingFeature;
    }


    /**
     * Creates an empty switch and positions it by address: if an existing switch's IP matches ip
     * under utils.areAddressesEqual, the new one is inserted just before the first such match,
     * otherwise it is appended. Example: with [S0, S1] where S1 has address X, addSwitch(X) gives
     * [S0, new, S1] and returns new.
     */
    public CapSwitch addSwitch(String ip)
    {
        CapSwitch s = null;
        int size = switches.size();
        for (int x = 0; x < size; x++)
        {
            s = switches.get(x);
            // Null slots are passed over, so they never count as a match.
            if (s != null)
            {
                if (utils.areAddressesEqual(s.getIp(), ip))
                {
                    // insert a new switch in front of the one with the same address
                    s = new CapSwitch();
                    switches.add(x, s);
                    return s;
                }
            }
        }

        // ip only decides the position and is not stored on the switch; the caller fills in the
        // returned object.
        s = new CapSwitch();
        switches.add(s);

        return s;
    }

    public void addIssue(CapIssue issue)
    {
        issues.add(issue);
    }
    
    public Vector<CapIssue> getIssues()
    {
        return issues;
    }

    public void setCrus(Vector crus)
    {
        this.crus = crus;
    }
    
    public Vector getCrus()
    {
        return crus;
    }

    public Vector<CapStorageGroup> getStorageGroups()
    {
        return storageGroups;
    }

    public void addStorageGroup(CapStorageGroup group)
    {
        storageGroups.add(group);
    }

    public Vector<CapLun> getLuns()
    {
        return luns;
    }
    
    public Vector<CapThinLun> getThinLuns() {
        return _thinLuns;
    }

    public Vector<CapRaidGroup> getRaidGroups()
    {
        return raidGroups;
    }

    public HashMap<String, CapThinStoragePool> getThinStoragePools() {
        return _thinStoragePools;
    }
    
    public ArrayList<CapReport> getReports() {
        return reports;
    }
    
    public ArrayList<CapHaReport> getHaReports() {
        return hAValidationReports;
    }
    public CapFbiSummary getFbiSummary() {
        return fbiSummary;
    }
    
    public void setFbiSummary(CapFbiSummary f) {
        fbiSummary = f;
    }


    /**
     * Replaces an existing report with the same name instead of adding a second one; a new name is
     * appended at the end.
     */
    public void addReport(CapReport report) {
        int index=-1;
        int size = reports.size();
        for (int i=0;i<size;i++) {
            // There is no break, so index ends at the last match. Example: names [a, b, a] plus a
            // new report "a" replaces position 2 and leaves position 0 untouched.
            if (reports.get(i).getName().equals(report.getName()))
                index=i;
        }
        if (index==-1)
            reports.add(report);
        else
            reports.set(index, report);
    }
    
    public void addHAReport(CapHaReport haReport) {

        // index is fixed at -1, so every call appends, and reports with the same name pile up in
        // order of arrival.
        int index=-1;
        if (index==-1)
            hAValidationReports.add(haReport);
        else
            hAValidationReports.set(index, haReport);
    }
    
    // =================== Base Package Convenience Methods ================

    public boolean getBaseCommitted()
    {
        // With no OS package found the base counts as committed; otherwise it is committed unless
        // needCommit equals "yes" ignoring case.
        CapNdu ndu = findCurrentOsPackage();
        if (ndu != null)
            return !ndu.getNeedCommit().equalsIgnoreCase("yes");
        else
            return true;
    }

    public String getBaseVersion()
    {
        // Empty string, not Unknown, when neither OS package name is among the current packages.
        CapNdu base = findCurrentOsPackage();
        return (base != null) ? base.getRevision() : "";
    }

    /**
     * Splits the OS package revision on dots into integers, mapping each non-numeric field to -1
     * through parseInt. Example: "5.32.0.5.15" gives [5, 32, 0, 5, 15]. Returns null when no OS
     * package is installed, so callers must check for null.
     */
    private int [] getBaseVersions() {
        int[] versions=null;
        CapNdu base = findCurrentOsPackage();
        if (base != null)
        {
            String revision = base.getRevision();
            String[] fields = revision.split("\\.");
            versions = new int[fields.length];
            for (int i = 0; i < fields.length; i++) {
                versions[i] = parseInt(fields[i]);
            }
        }
        return versions;      
    }

    public int getBasePatchVersion()
  	{
          // Fifth revision field, or -1 when there is no OS package or fewer than five fields;
          // with "5.32.0.5.15" this yields 15.
          int version = -1;
          int[] versions = getBaseVersions();
          if (versions != null && versions.length > 4) {
              version = versions[4];
          }
          return version;
  	}

    public int getBaseMajorVersion()
    {
        // Second revision field, not the first; "5.32.0.5.15" yields 32, and -1 means no package
        // or a single-field revision.
        int version = -1;
        int[] versions = getBaseVersions();
        if (versions != null && versions.length > 1) {
            version = versions[1];
        }
        return version;
    }

    public CapNdu findCurrentOsPackage()
    {
        // The names are tried in this order, so a current "Base" package wins over
        // "FLARE-Operating-Environment" when both are present.
        String[] nduNames={"Base", "FLARE-Operating-Environment"};
        return findNdu(nduNames);
    }

    /**
     * Returns the package for the first name in the array that has a match, or null when no name
     * matches or the array is empty.
     */
    public CapNdu findNdu(String[] nduNames) {
        CapNdu kit=null;
        for (int i=0;i<nduNames.length;i++) {
            kit = findNdu(nduNames[i]);
            if (kit!=null)
                return kit;
        }
        return null;
    }

    public CapNdu findNdu(String nduName) {
        // Searches only the current packages; prior (inactive) ones are never matched, and the
        // name comparison is exact and case-sensitive.
        return findNdu(currentNduPackages, nduName);
    }

    public boolean isEnablerPresent(String enablerName) {
        // A name containing a dot is treated as a revision-gated enabler and checked against the
        // OS revision; a plain name only needs a current package whose software name matches
        // exactly.
        String[] enablerStr = enablerName.split("\\.");
        if (enablerStr.length > 1) {
            return _isFlare90DriveEnabler(enablerStr);
        }
        else {
            CapNdu nduPackage = findNdu(enablerName);
            if (nduPackage != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the first dotted field of the enabler name, compares fields 1 to 4 for equality with
     * revision fields 0 to 3, and requires revision field 4 to be at least enabler field 5. Too
     * few fields, a non-numeric part or a missing OS package (null versions) throws inside the try
     * and ends as a logged false.
     */
    private boolean _isFlare90DriveEnabler(String[] enablerName) {
        try {
            int[] flareRev = getBaseVersions();
            // Example: enabler "E.5.32.0.5.12" against revision "5.32.0.5.15" matches 5, 32, 0 and
            // 5, and 15 >= 12, so the result is true; revision field 4 of 11 would give false.
            return ( (flareRev[0] == Integer.parseInt(enablerName[1]))
                    && (flareRev[1] == Integer.parseInt(enablerName[2]))
                    && (flareRev[2] == Integer.parseInt(enablerName[3])) 
                    && (flareRev[3] == Integer.parseInt(enablerName[4]))
                    && (flareRev[4] >= Integer.parseInt(enablerName[5])) );
        } catch (Exception ex) {
            Logger.report(ex);
            return false;
        }
    }

    public boolean isCelleraEnabled()
    {
        // Present only if a current package's software name equals CELERRA_PACKAGE_NAME exactly;
        // prior packages don't count.
        CapNdu pkg = findNdu(CELERRA_PACKAGE_NAME);
        if (pkg != null)
        {
            return true;
        }
        return false;
    }
    // ================== Actual Implementation Methods (Accessors) ==================
    private CapNdu findNdu(Vector<CapNdu> list, String software)
    {
        // Linear search by exact software name; returns the first match, or null for an empty list
        // or no match.
        int size = list.size();
        for (int i=0;i<size;i++)
        {
            CapNdu pkg = list.get(i);
            if (pkg.getSoftware().equals(software))
            {
                return pkg;
            }
        }
        return null;
    }

    private boolean findNdu(Vector<CapNdu> list, CapNdu ndu)
    {
        // Membership by CapNdu.equals rather than by name, so what counts as a duplicate is
        // decided by that class.
        int size = list.size();
        for (int i=0;i<size;i++)
        {
            CapNdu pkg = list.get(i);
            if (pkg.equals(ndu))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts a package into the current or prior list by its active flag and drops exact
     * duplicates, so re-parsing the same package line leaves each list unchanged.
     */
    public void addNduPackage(String software, String revision, String needCommit, String active)
    {
        CapNdu ndu = new CapNdu(software, revision, needCommit, active);
        // Only the exact upper-case "YES" counts as active; "yes", "Yes" or any other value puts
        // the package in the prior list.
        if (active.equals("YES"))
        {
            if (! findNdu(currentNduPackages, ndu))
            {
                currentNduPackages.add(ndu);
            }
        }
        else
        {
            if (! findNdu(priorNduPackages, ndu))
            {
                priorNduPackages.add(ndu);
            }
        }
    }

    /**
     * Matched with equals against NDU software names by isCelleraEnabled.
     */
    private static final String CELERRA_PACKAGE_NAME = "-CelerraService";

    /**
     * Get-or-create for a disk slot: the vector position comes from CapDisk.diskIndex, and a
     * negative index yields null without changing the list.
     */
    public CapDisk getDisk(int bus, int enclosure, int slot) {
        CapDisk disk = null;

        int index = CapDisk.diskIndex(bus, enclosure, slot);
        if (index > -1) {
            // Grows the vector with null slots up to the index, so disks.get below cannot go out
            // of range.
            if (disks.size() < index + 1) {
                disks.setSize(index + 1);
            }

            disk = disks.get(index);
            // Created on first access with its location filled in, so later lookups of the same
            // bus, enclosure and slot return this same object.
            if (disk == null) {
                disk = new CapDisk();
                disk.setBus(bus);
                disk.setEnclosure(enclosure);
                disk.setSlot(slot);
                disks.set(index, disk);
            }
        }
        return disk;
    }
    
    public CapDisk getDisk(String bus, String enclosure, String slot) {
        CapDisk disk = null;
        // Any non-numeric part returns null instead of throwing; callers must handle the null.
        try {
            int b = Integer.parseInt(bus);
            int e = Integer.parseInt(enclosure);
            int s = Integer.parseInt(slot);
            disk = getDisk(b, e, s);
        } catch (NumberFormatException nfe) {}
        return disk;
    }

    /**
     * Same get-or-create scheme as getDisk, keyed directly by pool number; a new pool gets its
     * number set, and a negative index returns null.
     */
    public CapDiskPool getDiskPool(int index) {
        CapDiskPool dp = null;

        if (index > -1) {
            if (_diskPools.size() < index + 1) {
                _diskPools.setSize(index + 1);
            }
            dp = _diskPools.get(index);
            if(dp == null) {
                dp = new CapDiskPool();
                dp.setPoolNumber(index);
                _diskPools.set(index, dp);
            }
        }
        return dp;
    }

    /**
     * Stores the pool at its own pool number, replacing whatever was there, and returns the
     * previous occupant (null for an empty slot). A negative pool number stores nothing and
     * returns the pool itself.
     */
    public CapDiskPool setDiskPool(CapDiskPool pool) {
        int index = pool.getPoolNumber();

        if (index > -1) {
            if (index + 1 > _diskPools.size()) {
                _diskPools.setSize(index + 1);
            }
            return _diskPools.set(index, pool);
        }
        return pool;
    }

    /**
     * A host matches only when both its name and its IP compare equal under
     * utils.areAddressesEqual; the first match in list order is returned, otherwise null.
     */
    public static CapHost findHost(Vector<CapHost> list, String host, String ip)
    {
        int size = list.size();
        for (int i=0;i<size;i++)
        {
            CapHost h = list.get(i);
            if (utils.areAddressesEqual(host, h.getServername())
                    && utils.areAddressesEqual(ip, h.getServerIpAddress()))
            {
                return h;
            }
        }
        return null;
    }

    // Looks up a host by its IP address only.

    public CapHost findHost(String ip)
    {
        // Returns the first host whose IP matches, regardless of its name, or null.
        int size = hosts.size();
        for (int i=0;i<size;i++)
        {
            CapHost aHost = hosts.get(i);
            if (utils.areAddressesEqual(aHost.getServerIpAddress(),ip))
            {
                return aHost;
            }
        }
        return null;
    }


    public CapHost getHost(String host, String ip)
    {
        // Get-or-create: an existing host is reused only when name and IP both match, so the same
        // IP under a different name produces a second host entry.
        CapHost h = findHost(hosts, host, ip);
        if (h != null)
        {
            return h;
        }

        h = new CapHost();
        h.setServerIpAddress(ip);
        h.setServerName(host);
        hosts.add(h);
        return h;
    }

    /**
     * Factory for a detached SP object; nothing is added to this Cap.
     */
    public CapSp spInstance()
    {
        return new CapSp();
    }

    /**
     * Factory for a detached storage group; addStorageGroup must be called to register it.
     */
    public CapStorageGroup sgroupInstance()
    {
        return new CapStorageGroup();
    }

    /* This method goes through the mirrors and matches them with the LUNs, via
     * the identifying LUIDs
     *
     */
    public void matchMirrorLuns()
    {
        // For each mirror image, scans the LUNs for the first one whose UID equals the image's
        // logical UID and stores that LUN's name on the mirror view.
        Vector<CapMirrorView> mirrorViews = capMirrorViews.getCapMirrorViews();
        int mirrorViewsSize = mirrorViews.size();
        int lunsSize = luns.size();
        for(int i=0; i < mirrorViewsSize; i++)
        {
            String mirrorLuid = "";
            String lunUid = "";   
            CapMirrorImage tempMirrorImage;
            int mirrorImageSize = mirrorViews.get(i).getCapMirrorImages().size();
            for(int k=0; k< mirrorImageSize;k++) // loop thru the mirror images
            {
                tempMirrorImage = mirrorViews.get(i).getCapMirrorImages().get(k);
                mirrorLuid = tempMirrorImage.getLogicalUid();

                for(int j=0;j<lunsSize;j++) // loop thru the luns to find the matching UID
                {
                    CapLun temp = luns.get(j);
                    if (temp != null)
                    {
                        lunUid = temp.getUid();
                        //if the UIDs are the same
                        if(lunUid.equals(mirrorLuid))
                        {
                            String lunName = luns.get(j).getName();
                            // The name is set on the mirror view, not on the image, so when
                            // several images match, the last matching image decides the view's LUN
                            // name.
                            capMirrorViews.getCapMirrorViews().get(i).setLun(lunName);
                            break;
                        }//if
                    }
                }//for
            }//for
        }//for
    }

    /*
     * Add a host name to the CapLun's host vector if the LUN's storage group
     * matches the storage group of one of the host's HBA ports.
     *
     * @param: CapSp
     */
    public void matchHostsWithLuns(CapSp sp)
    {
        // For every LUN and host, links the host's server name onto the LUN when any port of any
        // of its HBAs is in the LUN's storage group. The storage groups come from
        // matchStorageGroupWithLuns, so that must run first, as doPostParsing does.
        CapLun tempLun;
        CapHost tempHost;
        CapHba tempHba;
        CapHbaPort tempHbaPort;
        int lunSize = luns.size();
        int hostsSize;
        int hbasSize;
        int hbaPortsSize;
        boolean found;

        for (int i=0; i < lunSize; i++)
        {
            tempLun = luns.get(i);
            if (tempLun != null)
            {
                hostsSize = getHosts().size();
                for (int j=0; j < hostsSize; j++) // looping thru the hosts
                {
                    tempHost = getHosts().get(j);
                    if (tempHost != null)
                    {
                        hbasSize = tempHost.getHbas().size();
                        for (int k=0; k < hbasSize; k++) // looping thru the hbas
                        {
                            found = false;
                            tempHba = tempHost.getHbas().get(k);
                            if (tempHba != null)
                            {
                                hbaPortsSize = tempHba.getPorts().size();
                                // looping thru the hbaports
                                for (int l=0; l < hbaPortsSize; l++)
                                {
                                    tempHbaPort = tempHba.getPorts().get(l);
                                    if (tempHbaPort != null)
                                    {
                                        // equals is called on the port's storage group, so the
                                        // port value must be non-null; a LUN without a storage
                                        // group matches no port.
                                        if (tempHbaPort.getStorageGroup().equals(tempLun.getStorageGroup()))
                                        {
                                            // The contains check keeps each server name at most
                                            // once per LUN, even when several HBAs or ports would
                                            // match.
                                            if (!tempLun.getHosts().contains(tempHost.getServername()))
                                                tempLun.getHosts().add(tempHost.getServername());
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found)
                                    {
                                        break;
                                    }
                                }// for
                            }// if
                            // After a match the host's remaining HBAs are skipped, because the
                            // host is already linked to this LUN.
                            if (found)
                            {
                                break;
                            }
                        }//for
                    }//if
                }//for
            }// if
        }//for
    }

    /*
     * Add a raid group ID to the CapMetalunLun if its number matches a CapLun index
     *
     * @param: CapSp
     */
    public void matchMetalunLunsWithRaidGroup(CapSp sp)
    {
        // For each member LUN of each metaLUN component, finds the first CapLun with the same
        // index and copies its raid group number onto the member as a decimal string; members with
        // no matching LUN keep their current raid group.
        CapMetaLun tempMetaLun;
        CapMetaLunComponent tempMetaLunComponent;
        CapMetalunLun tempMetalunLun;
        CapLun tempLun;
        int metaLunsSize = getMetaLuns().getMetaLuns().size();
        int componentSize;
        int lunsSize;
        int lunNumber;
        int numLuns;
        for (int i=0;i<metaLunsSize;i++)
        {
            tempMetaLun = getMetaLuns().getMetaLuns().get(i);
            componentSize = tempMetaLun.getComponents().size();
            for (int j=0;j<componentSize;j++)
            {
                tempMetaLunComponent = tempMetaLun.getComponents().get(j);
                lunsSize = tempMetaLunComponent.getLuns().size();
                for (int k=0;k<lunsSize;k++)
                {
                    tempMetalunLun = tempMetaLunComponent.getLuns().get(k);
                    lunNumber = tempMetalunLun.getNumber();
                    numLuns = luns.size();
                    for (int l=0;l<numLuns;l++)
                    {
                        tempLun = luns.get(l);
                        if (tempLun != null)
                            if (tempLun.getIndex() == lunNumber)
                            {
                                // Example: a member numbered 7 whose LUN 7 sits in raid group 3
                                // receives "3".
                                tempMetalunLun.setRaidGroup(Integer.valueOf(tempLun.getRaidGroup()).toString());
                                break;
                            }
                    }//for
                }//for
            }//for
        }//for
    }

    /**
     * Registers the current and prior package lists as children of parentField; their allocate
     * callbacks return this Cap's own vectors, so parsed package entries land directly in them.
     */
    private static void addNduComponents(XmlField parentField)
    {
        XmlField nduPackageField = CapNdu.getNduPackageComponent();

        XmlField currentNduPackagesField = new XmlField("CurrentNduPackages") {
            public Object allocate(Object parent) {
                return ((Cap)parent).getCurrentNduPackages();
            }
            // These container elements carry no text of their own, so store does nothing.
            public void store(Object parent, String value) {}
        };
        currentNduPackagesField.addSubField(nduPackageField);

        XmlField priorNduPackagesField = new XmlField("PriorNduPackages") {
            public Object allocate(Object parent) {
                return ((Cap)parent).getPriorNduPackages();
            }
            public void store(Object parent, String value) {}
        };
        // The same package field object is shared by both lists; which list an entry ends up in
        // depends only on the container element it appears under.
        priorNduPackagesField.addSubField(nduPackageField);

        parentField.addSubField(currentNduPackagesField);
        parentField.addSubField(priorNduPackagesField);
    }

    public boolean isLunInMetalun(int lunIndex)
    {
        return metaLuns.isLunInMetalun(lunIndex);
    }

    /**
     * Builds the parse tree for a whole Cap document. Each child field's allocate returns the
     * object its own children write into, and leaf fields copy text in through store.
     */
    public static XmlField getCapField()
    {
        XmlField capField = new XmlField("Cap")
        {
            public Object allocate(Object parent)
            {
                // The target object comes from CapXmlProcess rather than being created here, so
                // that Cap must be registered there before parsing starts.
                return CapXmlProcess.getCapObjectUnderConstruction();

            }

            public void store(Object parent, String value)
            {
            	// nothing to do
            }
            public void endElement(Object parent, Object element)
            {
            	// Runs once the whole Cap element has been read, so the disks are complete when
            	// the summary is built.
            	Cap cap = (Cap) element;

        		CapFbiSummary fbi = cap.getFbiSummary();
        		// The summary must exist before generateDiskSummary, which dereferences it; an
        		// existing summary is kept and rebuilt rather than replaced.
        		if (fbi == null) {
        			fbi = new CapFbiSummary();
        			cap.setFbiSummary(fbi);
        		}
        		cap.generateDiskSummary();
            }
        };

        capField.addSubField(new XmlField("xmlVersion")
        {
            public Object allocate(Object parent)
            {
                // A null allocate marks a text-only leaf: there are no children, and store
                // receives the element text.
                return null;
            }

            public void store(Object parent, String value)
            {
                ((Cap)parent).setXmlVersion(value);
            }
        });

        capField.addSubField(new XmlField("createdBy")
        {
            public Object allocate(Object parent)
            {
                return null;
            }

            public void store(Object parent, String value)
            {
                ((Cap)parent).setCreatedBy(value);
            }
        });

        capField.addSubField(getSourcesField());
        capField.addSubField(CapSp.getSpField());
        addNduComponents(capField);
        
        capField.addSubField(CapDiskXmlParseHelper.getCapDiskXmlParseHelperXmlField());
        
        capField.addSubField(getHostsField());
        capField.addSubField(CapMetaLuns.getMetaLunsField());
        capField.addSubField(CapSnapClone.getSnapCloneField());
        capField.addSubField(CapMirrorViews.getMirrorViews());
        capField.addSubField(CapIssue.getCapIssues());
        capField.addSubField(getSwitchesField());
        capField.addSubField(CapCrus.getCrusField());
        capField.addSubField(CapStorageGroup.getStorageGroupsField());
        capField.addSubField(CapLun.getLunsField());
        capField.addSubField(CapThinProvisioning.getThinField());
        capField.addSubField(CapDiskPool.getDiskPoolsField());
        capField.addSubField(CapThinLun.getThinLUNsField());
        capField.addSubField(CapThinStoragePool.getThinGroupsField());
        capField.addSubField(CapRaidGroup.getRaidGroupsField());
        capField.addSubField(CapNTP.getNTPField());
        capField.addSubField(getReportsField());
        capField.addSubField(getHaReportsField());
        return capField;
    }


    /**
     * Container for host entries; allocate returns the Cap's own host vector, so parsed hosts are
     * added straight into it.
     */
    private static XmlField getHostsField() {
        XmlField disksField = new XmlField("Hosts") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getHosts();
            }

            public void store(Object parent, String value) {
            }
        };
        disksField.addSubField(CapHost.getHostField());
        return disksField;
    }

    private static XmlField getSourcesField() {
        XmlField sourcesField = new XmlField("Sources") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getSources();
            }

            public void store(Object parent, String value) { }
        };

        // allocate returns the sources vector passed in as parent, and store appends each ZipFile
        // element's text to it.
        XmlField zipFileField = new XmlField("ZipFile") {
            public Object allocate(Object parent) {
                return parent;
            }

            public void store(Object parent, String value) {
                ((Vector) parent).add(value);
            }
        };

        sourcesField.addSubField(zipFileField);
        return sourcesField;
    }

    private static XmlField getSwitchesField()
    {
        // Container for switch entries that parses them into the Cap's own switch vector.
        XmlField switchesField = new XmlField("Switches") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getSwitches();
            }

            public void store(Object parent, String value) {}
        };

        switchesField.addSubField(CapSwitch.getSwitchXmlField());
        return switchesField;
    }
    private static XmlField getReportsField()
    {
        // Parsed reports are collected in the list returned by getReports, without going through
        // addReport.
        XmlField reportsField = new XmlField("Reports") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getReports();
            }
            public void store(Object parent, String value) {}
        };

        reportsField.addSubField(CapReport.getCapReportXmlField());
        return reportsField;
    }

    private static XmlField getHaReportsField()
    {
        // Parsed HA validation reports are collected in the list returned by getHaReports.
        XmlField reportsField = new XmlField("CapHaReports") {
            public Object allocate(Object parent) {
                return ((Cap) parent).getHaReports();
            }
            public void store(Object parent, String value) {}
        };

        reportsField.addSubField(CapHaReport.getHaReportXmlField());
        return reportsField;
    }

    /**
     * Cross-links the parsed data and must run after parsing completes. The order matters: storage
     * groups have to be attached to LUNs before matchHostsWithLuns compares them with HBA ports.
     */
    public void doPostParsing() {
        matchMirrorLuns();
        matchStorageGroupWithLuns();
        matchHostsWithLuns(getSpA());
        matchHostsWithLuns(getSpB());
        matchMetalunLunsWithRaidGroup(getSpA());
        matchMetalunLunsWithRaidGroup(getSpB());
        int size = getSwitches().size();
        for (int i = 0; i < size; i++)
        {
            // Each switch then matches its ports with aliases using only its own data.
            getSwitches().get(i).matchPortsWithAlias();
        }
    }

    /********************************************************************************************
     * CRUS
     ********************************************************************************************/

    public int findCrus(String name)
    {
        Object obj;
        CapCrus capCrus;

        // Only CapCrus entries are compared, by exact name; the returned position refers to the
        // mixed crus list and is -1 when there is no match.
        int size = crus.size();
        for (int i=0;i<size;i++)
        {
            obj = crus.get(i);
            if (obj instanceof CapCrus)
            {
                capCrus =(CapCrus)obj;
                if (capCrus.getName().equals(name))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    public int findCrusResume(String majorCompName, String subCompName)
    {
        Object obj;
        CapCrusResume capCrusResume;

        // Both the major and the sub component names must match exactly; returns the position in
        // the mixed crus list or -1.
        int  size = crus.size();
        for (int i=0;i<size;i++)
        {
            obj = crus.get(i);
            if (obj instanceof CapCrusResume)
            {
                capCrusResume = (CapCrusResume)obj;
                if (capCrusResume.getMajorCompName().equals(majorCompName)
                        && capCrusResume.getSubCompName().equals(subCompName))
                {
                    return i;
                }
            }
        }
        return -1;
    }


    /********************************************************************************************
     * Storage group accessors
     ********************************************************************************************/

    public int findStorageGroup(String name)
    {
        CapStorageGroup storageGroup;

        // Returns the position of the first storage group with exactly this name, or -1; every
        // entry must be non-null, because getName is called without a check.
        int size = storageGroups.size();
        for (int i=0;i<size;i++)
        {
            storageGroup = storageGroups.get(i);
            if (storageGroup.getName().equals(name))
            {
                return i;
            }
        }
        return -1;
    }

    /********************************************************************************************
     * LUN accessors
     ********************************************************************************************/

    public CapLun getLun(int index)
    {
        // Get-or-create by LUN index: grows the vector with nulls, then fills the slot with a new
        // LUN carrying this index. The index must be zero or more.
        if (index + 1 > luns.size())
        {
            luns.setSize(index + 1);
        }

        CapLun entry = findLun(index);
        if (entry == null)
        {
            entry = new CapLun();
            entry.setIndex(index);
            luns.set(index, entry);
        }
        return entry;
    }


    public CapLun findLun(int index)
    {
        // Read-only lookup: returns null for a negative or out-of-range index and for a slot not
        // yet created, and never grows the list.
        if (luns == null || index< 0 || index >= luns.size())
        {
            return null;
        }
        return luns.get(index);
    }

    // Thin LUN

    public CapThinLun getThinLun(int index) {
    	// Growth happens before the sign check, but a negative index cannot enlarge the list; it
    	// returns null. A new thin LUN is created with its number.
    	if ((index + 1) > _thinLuns.size()) {
    		_thinLuns.setSize(index + 1);
    	}
    	if (index > -1) {
    		CapThinLun tlun = _thinLuns.get(index);
    		if (tlun == null) {
    			tlun = new CapThinLun(index);
    			_thinLuns.set(index, tlun);
    		}
    		return tlun;
    	}
    	return null;
    }
    
    public CapThinLun setThinLun(CapThinLun lun) {
        // Stores the LUN at its own number and returns the previous occupant, or null for an empty
        // slot; a negative number stores nothing and returns the LUN itself.
        int index = lun.getNumber();

        if (index > -1) {
            if (index + 1 > _thinLuns.size()) {
                _thinLuns.setSize(index + 1);
            }
            return _thinLuns.set(index, lun);
        }
        return lun;
    }	
    
    public void updateCPLLunUsage(String indexString, String sp) {
        // A non-numeric index string parses to -1 and nothing happens; only an existing LUN is
        // updated, and none is created. Example: index "12" with sp "A" sets LUN 12's usage to "A
        // CPL".
        int index = parseInt(indexString);
        if (index > -1) {
            CapLun lun = findLun(index);
            if (lun != null)
                lun.setUsage(sp + " CPL");
        }
    }

    /*
     * Goes through the luns and, if a lun index matches the alu of a storage
     * group's hlu:alu pair, sets that lun's storage group name.
     */
    public void matchStorageGroupWithLuns()
    {
        CapLun tempLun;
        CapStorageGroup tempSg;
        CapHluAlu tempHluAlu;
        int hlualuSize;
        // For each LUN, looks through every storage group's HLU/ALU pairs and records the name of
        // a group whose ALU equals the LUN's index.
        int lunSize = luns.size();
        int sgSize;
        
        // loop through all luns
        for (int i=0;i<lunSize;i++)
        {
            tempLun = getLuns().get(i);
            if (tempLun != null)
            {
                // loop through all sgs
                sgSize = storageGroups.size();
                for (int j=0;j<sgSize;j++)
                {
                    tempSg = storageGroups.get(j);
                    if (tempSg != null)
                    {
                        hlualuSize = tempSg.getHluAluPairs().size();
                        // loop through all hluAlus
                        for(int k=0; k < hlualuSize; k++)
                        {
                           tempHluAlu = tempSg.getHluAluPairs().get(k);
                           if (tempHluAlu != null)
                           {
                                // There is no break, so when several storage groups map the same
                                // ALU, the last one in storageGroups order ends up on the LUN.
                                int alu = tempHluAlu.getAlu();
                                // if we have a hluAlu alu that matches we found sg...so we add it to the lun
                                if(alu == tempLun.getIndex())
                                    tempLun.setStorageGroup(tempSg.getName());
                            }// if
                        }// for    
                    }// if
                }// for
            }//if
        }//for
    }

    /********************************************************************************************
     * Thin Storage Pool Accessors
     ********************************************************************************************/

     public CapThinStoragePool getThinStoragePool(String id) {        
        // Get-or-create by ID; the new pool is stored under id, but its own ID field is not set
        // here.
        CapThinStoragePool entry = _thinStoragePools.get(id);
        if (entry == null) {
            entry = new CapThinStoragePool();
            _thinStoragePools.put(id, entry);
        }
        return entry;
    }

    /**
     * Stored under the pool's own ID, replacing any pool already registered with that ID.
     */
    public void setThinStoragePool(CapThinStoragePool p) {
        _thinStoragePools.put(p.getID(), p);
    }

    /********************************************************************************************
     * CapRaidGroup Accessors
     ********************************************************************************************/


    public CapRaidGroup getRaidGroup(int index)
    {
        // Get-or-create by raid group number with the same growth as getLun; the index must be
        // zero or more, and the new group is not given its number here.
        if (index + 1 > raidGroups.size())
        {
            raidGroups.setSize(index + 1);
        }

        CapRaidGroup entry = raidGroups.get(index);
        if (entry == null)
        {
            entry = new CapRaidGroup();
            raidGroups.set(index, entry);
        }
        return entry;
    }


    /********************************************************************************************
     * Name builder and other data accessors
     ********************************************************************************************/

    public String getModel()
    {
        // SPA's model is used unless it is null, empty or Unknown; SPB's model is returned in that
        // case, even if it is itself missing.
        String model = getSpA().getModel();
        if (model == null ||
            model.length() == 0 ||
            model.equals(Unknown))
        {
            model = getSpB().getModel();
        }
        return model;
    }

    public String getArraySerialNumber()
    {
        String name = Unknown;
        String idA = spA.getArrayUid();
        String idB = spB.getArrayUid();

        // The array UIDs only decide which SP to trust; the value returned is that SP's serial
        // number, and "Default" when neither UID is known.
        if (! idA.equals(Unknown))
        {
            name = spA.getSerialNumber();
        }
        else if (! idB.equals(Unknown))
        {
            name = spB.getSerialNumber();
        }
        else
        {
            name = "Default";
        }

        return name;
    }

    public Calendar getDate()
    {
        // Picks the earlier of the two SP dates, or whichever one is non-null, and returns null
        // when both are missing.
        Calendar calA = getSpA().getDateString();
        Calendar calB = getSpB().getDateString();

        if (calA != null && calB != null)
        {
            // Equal times give false here, so a tie returns SPB's calendar.
            if (calA.before(calB))
            {
                return calA; // A is older than B
            }
            else
            {
                return calB;
            }
        }
        else if (calA != null)
        {
            return calA;
        }
        else if (calB != null)
        {
            return calB;
        }
        else
        {
            return null;
        }
    }

    public String genName()
    {
        String name = getArraySerialNumber();

        String idA = spA.getArrayUid();
        String idB = spB.getArrayUid();
        String ipA = spA.getIpAddr();
        String ipB = spB.getIpAddr();

        // The UID comparison only happens when both SP IPs are known, and a mismatch is only
        // logged: the returned name is the serial number from getArraySerialNumber in every case.
        if ( !(ipA.equals(Unknown) || ipB.equals(Unknown)))
        {
            if (!idA.equals(idB))
            {
                Logger.report("There is a mismatch between SPA's reported array UID and SPB");
            }
        }

        return name;
    }

    /**
     * Clear the existing FBI data for a specific BUS (-1 for all buses)
     */
    public void clearFbiDiskData(int bus) {
    	// Drops both SPs' FBI data from every disk on the given bus, or from all disks when bus is
    	// -1. Needs fbiSummary to be set.
    	int lim = disks.size();
    	for (int i = 0; i < lim; i++) {
    		CapDisk disk = disks.get(i);
    		if (disk != null) {
    			if ((bus == -1) || (disk.getBus() == bus)) {
    				// Each disk is passed to the summary while its FBI data is still attached, and
    				// only after that are both SP copies cleared.
    				fbiSummary.getDiskSummary(disk);
    				disk.setSpaFbiData(null);
    				disk.setSpbFbiData(null);
    			}
    		}
    	}
    	return;
    }

    /**
     * Determine whether any FBI data is defined for a BUS
     */
    public boolean isFbiBusDefined(int bus) {
    	// True as soon as any disk on the bus has FBI data from either SP; false for an empty disk
    	// list or a bus with no such data.
    	int lim = disks.size();
    	for (int i = 0; i < lim; i++) {
    		CapDisk disk = disks.get(i);
    		if (disk != null) {
    			if (disk.getBus() == bus) {
    				if ((disk.getSpaFbiData() != null) || (disk.getSpbFbiData() != null)) {
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }

    /**
     * Count the number of disks with FBI data
     */
    public int getFbiDisksFound() {
    	// Counts each disk once, whether its FBI data came from one SP or both.
    	int count = 0;
    	int lim = disks.size();
    	for (int i = 0; i < lim; i++) {
    		CapDisk disk = disks.get(i);
    		if (disk != null) {
    			if ((disk.getSpaFbiData() != null) || (disk.getSpbFbiData() != null)) {
    				count++;
    			}
    		}
    	}
    	return count;
    }

    /**
     * Generate a disk summary 
     */
    public void generateDiskSummary() {
    	// Clears the summary and then feeds it every non-null disk, so running this again rebuilds
    	// the summary instead of adding to it; fbiSummary must already be set.
    	fbiSummary.clearFbiSummary();
    	int lim = disks.size();
    	for (int i = 0; i < lim; i++) {
    		CapDisk disk = disks.get(i);
    		if (disk != null) {
    			fbiSummary.getDiskSummary(disk);
    		}
    	}
    	return;
    }

    // =============== Utilities ===============

    private static int parseInt(String s) {
        // Lenient parse: any input Integer.parseInt rejects, including null and empty text, yields
        // -1, so a real "-1" cannot be told apart from a parse failure.
        int intValue = -1;

        try {
            intValue = Integer.parseInt(s);
        }
        catch (NumberFormatException nfe) {
            intValue = -1;
        }

        return intValue;
    }

}
