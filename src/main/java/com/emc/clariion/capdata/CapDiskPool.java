/*
 * Holds one disk pool's name, identity, block capacities and its disk, RAID group and thin pool
 * details, and both reads and writes them as XML. getDiskPoolsField builds the parse tree: a
 * DiskPools element that empties the Cap's pool vector, with a DiskPool child. That child creates
 * a pool, fills it from one leaf element per field, and appends it to that vector when the element
 * closes. The two generateXML methods write the same DiskPools and DiskPool elements with the same
 * fifteen child tags in the same order, so their output can be read back by that tree.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.StringParsers;
import com.emc.clariion.utility.XmlField;

import java.io.IOException;
import java.util.Vector;

public class CapDiskPool {

    /**
     * Element names shared by the parser and the writer, so renaming one changes both the tag that
     * is read and the tag that is written. XML_USEABLECAPACITYBLOCKS keeps its own spelling even
     * though it feeds the usableCapacity accessors; the constant's text, not the field name, is
     * what must match the input.
     */
    public static final String XML_DISKPOOLS = "DiskPools";
    public static final String XML_DISKPOOL = "DiskPool";
    public static final String XML_NICENAME= "NiceName";
    public static final String XML_ID = "ID";
    public static final String XML_POOLNUMBER = "PoolNumber";
    public static final String XML_RAWCAPACITYBLOCKS = "RawCapacityBlocks";
    public static final String XML_USERCAPACITYBLOCKS = "UserCapacityBlocks";
    public static final String XML_USEABLECAPACITYBLOCKS = "UseableCapacityBlocks";
    public static final String XML_USERCAPACITYINRAIDGROUPSBLOCKS = "UserCapacityInRAIDGroupsBlocks";
    public static final String XML_FREECAPACITYINRAIDGROUPSBLOCKS = "FreeCapacityInRAIDGroupsBlocks";
    public static final String XML_NUMBEROFRAIDGROUPS = "NumberOfRAIDGroups";
    public static final String XML_NUMBEROFTHINPOOLS = "NumberOfThinPools";
    public static final String XML_NUMBEROFDISKS = "NumberOfDisks";
    public static final String XML_DISKTYPE = "DiskType";
    public static final String XML_DISKS = "Disks";
    public static final String XML_RAIDGROUPS = "RAIDGroups";
    public static final String XML_THINPOOLS = "ThinPools";

    /**
     * Each field starts at a sentinel, "Unknown" for text and -1 for numbers, and keeps it when
     * the matching element is absent. generateXML writes these sentinels as they are, so output
     * shows -1 or "Unknown" for anything never set.
     */
    private String _niceName = "Unknown";
    private String _id = "Unknown";
    private int _poolNumber = -1;
    /**
     * Capacities are block counts held as long and parsed with parseLong, so values beyond the int
     * range still fit; they are not converted to bytes here.
     */
    private long _rawCapacityBlocks = -1L;
    private long _userCapacityBlocks = -1L;
    private long _usableCapacityBlocks = -1L;
    private long _userCapacityInRAIDGroupsBlocks = -1L;
    private long _freeCapacityInRAIDGroupsBlocks = -1L;
    private int _numberOfDisks = -1;
    private String _diskType = "Unknown";
    /**
     * Disks, RAIDGroups and ThinPools hold the element's text as passed to store; it is not split
     * into items.
     */
    private String _disks = "Unknown";
    private int _numberOfRAIDGroups = -1;
    private String _raidGroups = "Unknown";
    private int _numberOfThinPools = -1;
    private String _thinPools = "Unknown";

    public void setNiceName(String n) {
        _niceName = n;
    }

    public String getNiceName() {
        return _niceName;
    }
    
    public void setID(String i) {
        _id = i;
    }

    public String getID() {
        return _id;
    }

    public void setPoolNumber(int n) {
        _poolNumber = n;
    }

    public int getPoolNumber() {
        return _poolNumber;
    }

    public void setRawCapacityBlocks(long cb) {
        _rawCapacityBlocks = cb;
    }

    public long getRawCapacityBlocks() {
        return _rawCapacityBlocks;
    }

    public void setUserCapacityBlocks(long cb) {
        _userCapacityBlocks = cb;
    }

    public long getUserCapacityBlocks() {
        return _userCapacityBlocks;
    }
    
    public void setUsableCapacityBlocks(long cb) {
        _usableCapacityBlocks = cb;
    }

    public long getUsableCapacityBlocks() {
        return _usableCapacityBlocks;
    }

    public void setUserCapacityInRAIDGroupsBlocks(long cb) {
        _userCapacityInRAIDGroupsBlocks = cb;
    }

    public long getUserCapacityInRAIDGroupsBlocks() {
        return _userCapacityInRAIDGroupsBlocks;
    }

    public void setFreeCapacityInRAIDGroupsBlocks(long cb) {
        _freeCapacityInRAIDGroupsBlocks = cb;
    }

    public long getFreeCapacityInRAIDGroupsBlocks() {
        return _freeCapacityInRAIDGroupsBlocks;
    }

    public void setNumberOfDisks(int n) {
        _numberOfDisks = n;
    }

    public int getNumberOfDisks() {
        return _numberOfDisks;
    }

    public void setDiskType(String dt) {
        _diskType = dt;
    }

    public String getDiskType() {
        return _diskType;
    }

    public void setDisks(String d) {
        _disks = d;
    }

    public String getDisks() {
        return _disks;
    }

    public void setNumberOfRAIDGroups(int n) {
        _numberOfRAIDGroups = n;
    }

    public int getNumberOfRAIDGroups() {
        return _numberOfRAIDGroups;
    }

    public void setRAIDGroups(String d) {
        _raidGroups = d;
    }

    public String getRAIDGroups() {
        return _raidGroups;
    }

    public void setNumberOfThinPools(int n) {
        _numberOfThinPools = n;
    }

    public int getNumberOfThinPools() {
        return _numberOfThinPools;
    }

    public void setThinPools(String d) {
        _thinPools = d;
    }

    public String getThinPools() {
        return _thinPools;
    }

    /**
     * Leaves every field at the sentinel defaults until a setter or the parser fills it.
     */
    public CapDiskPool() {
    }

    /**
     * Builds the outer DiskPools handler, whose only child is the DiskPool handler. allocate casts
     * its parent to Cap and returns the vector from getDiskPools, so each DiskPool child appends
     * to that vector. The element has no text of its own, so store does nothing.
     */
    static public XmlField getDiskPoolsField() {
        XmlField xf = new XmlField(XML_DISKPOOLS) {
            @Override
			public Object allocate(Object Parent) {
                Cap cap = (Cap) Parent;
                Vector<CapDiskPool> v = cap.getDiskPools();
                // Clearing before returning means the vector ends up holding only the pools from
                // this element, and a second DiskPools element empties it again before refilling.
                v.clear();
                return v;
            }
            @Override
			public void store(Object Parent, String Data) {
            }

        };
        XmlField sf = CapDiskPool.getDiskPoolField();
        xf.addSubField(sf);
        return xf;
    }

    /**
     * Builds the handler for one DiskPool element, plus one leaf handler per pool field. allocate
     * creates a fresh pool, and each leaf's store casts its Parent to CapDiskPool and fills it.
     * endElement then casts Parent to the Vector returned by the DiskPools handler and appends the
     * pool. This handler therefore works only beneath a handler whose allocate yields a
     * Vector<CapDiskPool>.
     */
    static public XmlField getDiskPoolField() {
        XmlField xf = new XmlField(XML_DISKPOOL) {
            @Override
			public Object allocate(Object Parent) {
                CapDiskPool v = new CapDiskPool();
                return v;
            }
            @Override
			public void store(Object Parent, String Data) {
            }
            @Override
			public void endElement(Object Parent, Object Value) {
                Vector<CapDiskPool> v = (Vector<CapDiskPool>) Parent;
                CapDiskPool dp = (CapDiskPool) Value;
                // Pools are appended in document order. A DiskPool with no child elements is still
                // added, holding only sentinels.
                v.add(dp);
            }
        };
        XmlField sf;
        // Each leaf returns null from allocate because it has no children. It does its work in
        // store, which takes the element's text and writes it into the enclosing pool.
        sf = new XmlField(XML_NICENAME) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setNiceName(Data);
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_ID) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setID(Data);
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_POOLNUMBER) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                // Numeric leaves go through StringParsers rather than Integer.parseInt, so how
                // empty or non-numeric text is handled depends on that helper.
                dp.setPoolNumber(StringParsers.parseInt(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_RAWCAPACITYBLOCKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                // parseLong matches the long field. For example, 5000000000 blocks overflows an
                // int, whose maximum is 2147483647, but fits a long.
                dp.setRawCapacityBlocks(StringParsers.parseLong(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_USERCAPACITYBLOCKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setUserCapacityBlocks(StringParsers.parseLong(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_USEABLECAPACITYBLOCKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setUsableCapacityBlocks(StringParsers.parseLong(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_USERCAPACITYINRAIDGROUPSBLOCKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setUserCapacityInRAIDGroupsBlocks(StringParsers.parseLong(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_FREECAPACITYINRAIDGROUPSBLOCKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setFreeCapacityInRAIDGroupsBlocks(StringParsers.parseLong(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_NUMBEROFDISKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setNumberOfDisks(StringParsers.parseInt(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_DISKTYPE) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setDiskType(Data);
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_DISKS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setDisks(Data);
            }
        };
        xf.addSubField(sf);
        // The NumberOf counts are parsed separately from the matching list text. Nothing here
        // checks that, for example, NumberOfRAIDGroups agrees with the RAIDGroups text.
        sf = new XmlField(XML_NUMBEROFRAIDGROUPS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setNumberOfRAIDGroups(StringParsers.parseInt(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_RAIDGROUPS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setRAIDGroups(Data);
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_NUMBEROFTHINPOOLS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setNumberOfThinPools(StringParsers.parseInt(Data));
            }
        };
        xf.addSubField(sf);
        sf = new XmlField(XML_THINPOOLS) {
            @Override
			public Object allocate(Object Parent) {
                return null;
            }
            @Override
            public void store(Object Parent, String Data) {
                CapDiskPool dp = (CapDiskPool) Parent;
                dp.setThinPools(Data);
            }
        };
        xf.addSubField(sf);
        return xf;
    }

    /**
     * Writes a DiskPools wrapper around the pools in v, in vector order. Null entries are skipped,
     * so the output can hold fewer DiskPool elements than v.size(), and an empty vector still
     * yields an empty DiskPools element. An IOException from the generator propagates before
     * endElement is reached.
     */
    public static void generateXML(CapXmlGenerator g, Vector<CapDiskPool> v) throws IOException {
        g.startElement(null, XML_DISKPOOLS, XML_DISKPOOLS, null);
        g.nl();
        for (CapDiskPool dp : v) {
            if (dp != null)
                dp.generateXML(g);
        }
        g.endElement(null, XML_DISKPOOLS, XML_DISKPOOLS);
    }

    /**
     * Writes one DiskPool element through the getters, so unset fields appear as their sentinels.
     * The child tags match, one for one, those that getDiskPoolField reads, so a field added to
     * one method needs adding to the other for values to survive a write and read.
     */
    public void generateXML(CapXmlGenerator g) throws IOException {
        g.startElement(null, XML_DISKPOOL, XML_DISKPOOL, null);
        g.nl();
        g.generateXml(XML_NICENAME, getNiceName());
        g.generateXml(XML_ID, getID());
        g.generateXml(XML_POOLNUMBER, getPoolNumber());
        g.generateXml(XML_RAWCAPACITYBLOCKS, getRawCapacityBlocks());
        g.generateXml(XML_USERCAPACITYBLOCKS, getUserCapacityBlocks());
        g.generateXml(XML_USEABLECAPACITYBLOCKS, getUsableCapacityBlocks());
        g.generateXml(XML_USERCAPACITYINRAIDGROUPSBLOCKS, getUserCapacityInRAIDGroupsBlocks());
        g.generateXml(XML_FREECAPACITYINRAIDGROUPSBLOCKS, getFreeCapacityInRAIDGroupsBlocks());
        g.generateXml(XML_NUMBEROFDISKS, getNumberOfDisks());
        g.generateXml(XML_DISKTYPE, getDiskType());
        g.generateXml(XML_DISKS, getDisks());
        g.generateXml(XML_NUMBEROFRAIDGROUPS, getNumberOfRAIDGroups());
        g.generateXml(XML_RAIDGROUPS, getRAIDGroups());
        g.generateXml(XML_NUMBEROFTHINPOOLS, getNumberOfThinPools());
        g.generateXml(XML_THINPOOLS, getThinPools());
        g.endElement(null, XML_DISKPOOL, XML_DISKPOOL);
    }
}
