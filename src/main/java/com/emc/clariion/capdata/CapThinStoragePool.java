/*
 * Models one thin storage pool from CAP XML and handles both reading and writing it.
 * getThinGroupsField and getThinGroupField build XmlField handlers. The outer handler empties the
 * Cap's pool collection and passes the Cap through. The inner handler creates a new pool, and its
 * leaf sub-fields copy each element's text into the pool through the setters, parsing numbers with
 * StringParsers. Its endElement then hands the finished pool to the Cap. The static generateXML
 * writes a collection back out by calling the instance generateXML for each pool, which emits the
 * same elements in the same order the parser registers them.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.StringParsers;
import com.emc.clariion.utility.XmlField;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

/*
 A CapThinStoragePool holds the thin storage pool data reported in the CAP
 XML: identification, RAID and disk type, state, capacities, and the disks
 and LUNs belonging to the pool.
  */
public class CapThinStoragePool {

    /**
     * Element names shared by the parser handlers and generateXML, so changing one alters both
     * what is read and what is written.
     */
    public static final String XML_THINSTORAGEPOOLS = "ThinStoragePools";
    public static final String XML_THINSTORAGEPOOL = "ThinStoragePool";
    public static final String XML_NAME = "Name";
    public static final String XML_DESCRIPTION = "Description";
    public static final String XML_ID = "ID";
    public static final String XML_RAIDTYPE = "RAIDType";
    public static final String XML_DISKTYPE = "DiskType";
    public static final String XML_STATE = "State";
    public static final String XML_STATUS = "Status";
    public static final String XML_OPERATION = "Operation";
    public static final String XML_OPERATIONSTATE = "OperationState";
    public static final String XML_OPERATIONPROGRESS = "OperationProgress";
    public static final String XML_CAPACITYTHRESHOLD = "CapacityThreshold";
    public static final String XML_OVERSUBSCRIPTION = "Oversubscription";
    public static final String XML_RAWCAPACITY_B = "RawCapacityBlock";
    public static final String XML_RAWCAPACITY_GB = "RawCapacityGB";
    public static final String XML_USERCAPACITY_B = "UserCapacityBlock";
    public static final String XML_USERCAPACITY_GB = "UserCapacityGB";
    /**
     * The two literals are joined at compile time into one constant, so the value is still the
     * single element name AllocatedCapacityBlock; the three split constants below work the same
     * way.
     */
    public static final String XML_ALLOCATEDCAPACITY_B = "AllocatedCapacityB"
        + "lock";
    public static final String XML_ALLOCATEDCAPACITY_GB = "AllocatedCapacity"
        + "GB";
    public static final String XML_CONSUMEDCAPACITY_B = "ConsumedCapacityBl"
        + "ock";
    public static final String XML_CONSUMEDCAPACITY_GB = "ConsumedCapacityG"
        + "B";
    public static final String XML_FREECAPACITY_GB = "FreeCapacityGB";
    public static final String XML_FREECAPACITY_B = "FreeCapacityBlock";
    public static final String XML_TOTALSUBSCRIBEDCAPACITY_B =
        "TotalSubscribedCapacityBlock";
    public static final String XML_TOTALSUBSCRIBEDCAPACITY_GB =
        "TotalSubscribedCapacityGB";

    /**
     * Disks and LUNs are read and written as plain text values, matching the String fields _disks
     * and _luns.
     */
    public static final String XML_DISKS = "Disks";
    public static final String XML_LUNS = "LUNs";

    //~~ operation states
    public static final String STATUS_RECOVERY_REQUIRED =
        "(?i)recovery\\s*required";
    /**
     * These patterns and the status pattern above are case-insensitive regular expressions rather
     * than literal values; \\s* allows any run of whitespace, including none, so "Recovery
     * Required" and "RECOVERYREQUIRED" both match the status pattern, and "Expansion Rollback"
     * matches the cancel-expand one.
     */
    public static final String OPERATION_CREATE = "(?i)create";
    public static final String OPERATION_EXPAND = "(?i)expand";
    public static final String OPERATION_CANCELEXPAND = "(?i)expansion\\s*rol"
        + "lback";
    /**
     * A non-capturing alternation in which any one of the four words matches in any letter case,
     * for example "Offline" or "ERROR".
     */
    public static final String OPERATION_STATE_EXCEPTION =
        "(?i)(?:error|disabled|invalid|offline)";

    //~~ default capacity threshold
    public static final float SYSTEM_CAPACITYTHRESHOLD = 0.85f;

    //~~ the pool name
    private String _name = "Unknown";

    //~~ the pool description
    private String _description = "Unknown";

    //~~ Array-generated information
    private String _id = "Unknown";
    /**
     * Text fields start as "Unknown" and keep that value when their element never appears;
     * generateXML then writes "Unknown" back out.
     */
    private String _raidType = "Unknown";
    private String _diskType = "Unknown";

    //~~ the current state and operation
    private String _state = "Unknown";
    private String _status = "Unknown";
    private String _operation = "Unknown";
    private String _operationState = "Unknown";
    private String _operationProgress = "Unknown";

    /**
     * Stays -1 until a CapacityThreshold element is parsed. It is held as a whole number from
     * parseLong, unlike the float default SYSTEM_CAPACITYTHRESHOLD of 0.85.
     */
    private long _capacityThreshold = -1;

    /**
     * Stays -1 until an Oversubscription element is parsed through parseFloat.
     */
    private float _oversubscription = -1f;

    //~~ raw and user capacities
    private long _rawCapacityBlock = -1;
    /**
     * Each capacity is kept twice, as a block count (long) and in GB (float). The two values come
     * from separate elements, and nothing here derives one from the other or checks that they
     * agree.
     */
    private float _rawCapacityGB = -1f;
    private long _userCapacityBlock = -1;
    private float _userCapacityGB = -1f;

    //~~ allocated capacity
    private long _allocatedCapacityBlock = -1;
    private float _allocatedCapacityGB = -1f;

    //~~ consumed capacity
    private long _consumedCapacityBlock = -1;
    private float _consumedCapacityGB = -1f;

    //~~ free capacity
    private long _freeCapacityBlock = -1;
    private float _freeCapacityGB = -1f;

    //~~ total subscribed capacity
    private long _totalSubscribedCapacityBlock = -1;
    private float _totalSubScribedCapacityGB = -1f;

    //~~ the disks of this pool
    private String _disks = "Unknown";

    //~~ the luns associated with this pool
    private String _luns = "Unknown";

    //~~ basic get/set methods
    public void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getDescription() {
        return _description;
    }

    public void setID(String id) {
        _id = id;
    }

    public String getID() {
        return _id;
    }

    public void setRAIDType(String raidType) {
        _raidType = raidType;
    }

    public String getRAIDType() {
        return _raidType;
    }

    public void setDiskType(String diskType) {
        _diskType = diskType;
    }

    public String getDiskType() {
        return _diskType;
    }

    public void setState(String state) {
        _state = state;
    }

    public String getState() {
        return _state;
    }

    public void setStatus(String status) {
        _status = status;
    }

    public String getStatus() {
        return _status;
    }

    public void setOperation(String operation) {
        _operation = operation;
    }

    public String getOperation() {
        return _operation;
    }

    public void setOperationState(String operationState) {
        _operationState = operationState;
    }

    public String getOperationState() {
        return _operationState;
    }

    public void setOperationProgress(String operationProgress) {
        _operationProgress = operationProgress;
    }

    public String getOperationProgress() {
        return _operationProgress;
    }

    public void setCapacityThreshold(long capacityThreshold) {
        _capacityThreshold = capacityThreshold;
    }

    public long getCapacityThreshold() {
        return _capacityThreshold;
    }

    public void setOversubscription(float oversubscription) {
        _oversubscription = oversubscription;
    }

    public float getOversubscription() {
        return _oversubscription;
    }

    public void setRawCapacityBlock(long rawCapacityBlock) {
        _rawCapacityBlock = rawCapacityBlock;
    }

    public long getRawCapacityBlock() {
        return _rawCapacityBlock;
    }

    public void setRawCapacityGB(float rawCapacityGB) {
        _rawCapacityGB = rawCapacityGB;
    }

    public float getRawCapacityGB() {
        return _rawCapacityGB;
    }

    /**
     * This setter is spelled differently from getUserCapacityBlock, and the XML_USERCAPACITY_B
     * handler calls it by this name, so a rename must update that call too; setUserCapcityGB and
     * its handler are paired the same way.
     */
    public void setUserCapcityBlock(long userCapacityBlock) {
        _userCapacityBlock = userCapacityBlock;
    }

    public long getUserCapacityBlock() {
        return _userCapacityBlock;
    }

    public void setUserCapcityGB(float userCapacityGB) {
        _userCapacityGB = userCapacityGB;
    }

    public float getUserCapacityGB() {
        return _userCapacityGB;
    }

    public void setAllocatedCapacityBlock(long allocatedCapacityBlock) {
        _allocatedCapacityBlock = allocatedCapacityBlock;
    }

    public long getAllocatedCapacityBlock() {
        return _allocatedCapacityBlock;
    }

    public void setAllocatedCapacityGB(float allocatedCapacityGB) {
        _allocatedCapacityGB = allocatedCapacityGB;
    }

    public float getAllocatedCapacityGB() {
        return _allocatedCapacityGB;
    }

    public void setConsumedCapacityBlock(long consumedCapacityBlock) {
        _consumedCapacityBlock = consumedCapacityBlock;
    }

    public long getConsumedCapacityBlock() {
        return _consumedCapacityBlock;
    }

    public void setConsumedCapacityGB(float consumedCapacityGB) {
        _consumedCapacityGB = consumedCapacityGB;
    }

    public float getConsumedCapacityGB() {
        return _consumedCapacityGB;
    }

    public void setFreeCapacityBlock(long freeCapacityBlock) {
        _freeCapacityBlock = freeCapacityBlock;
    }

    public long getFreeCapacityBlock() {
        return _freeCapacityBlock;
    }

    public void setFreeCapacityGB(float freeCapacityGB) {
        _freeCapacityGB = freeCapacityGB;
    }

    public float getFreeCapacityGB() {
        return _freeCapacityGB;
    }

    public void setTotalSubscribedCapacityBlock(long totalSubscribedCapacityBlock
        ) {
        _totalSubscribedCapacityBlock = totalSubscribedCapacityBlock;
    }

    public long getTotalSubscribedCapacityBlock() {
        return _totalSubscribedCapacityBlock;
    }

    public void setTotalSubscribedCapacityGB(float totalSubscribedCapacityGB) {
        _totalSubScribedCapacityGB = totalSubscribedCapacityGB;
    }

    public float getTotalSubscribedCapacityGB() {
        return _totalSubScribedCapacityGB;
    }

    /**
     * The disk list is stored as the raw element text, with no splitting or checking here.
     */
    public void setDisks(String disks) {
        _disks = disks;
    }

    public String getDisks() {
        return _disks;
    }

    public void setLUNs(String luns) {
        _luns = luns;
    }

    public String getLUNs() {
        return _luns;
    }

    /**
     * Builds the handler for the ThinStoragePools wrapper element, with the single-pool handler as
     * its only sub-field.
     */
    public static XmlField getThinGroupsField() {
        XmlField thinGroups =
            new XmlField(XML_THINSTORAGEPOOLS) {

                // When the wrapper element opens, this empties the Cap's pool collection so that
                // pools stored there earlier are dropped. It then returns the Cap itself rather
                // than a new object, which is the same type that getThinGroupField's endElement
                // casts its parent to. A parent that is not a Cap throws ClassCastException.
                @Override
                public Object allocate(Object parent) {

                    //~~ the parent is a CAP bean
                    ((Cap) parent).getThinStoragePools().clear();
                    return parent;
                }

                // The wrapper carries no text of its own, so there is nothing to store.
                @Override
                public void store(Object object, String value) {
                }
            };

        thinGroups.addSubField(getThinGroupField());
        return thinGroups;
    }

    /**
     * Builds the handler for one ThinStoragePool element and registers one leaf sub-field for each
     * scalar element, in the same order generateXML writes them.
     */
    public static XmlField getThinGroupField() {
        XmlField thinGroup =
            new XmlField(XML_THINSTORAGEPOOL) {

                @Override
                public Object allocate(Object parent) {
                    // Each ThinStoragePool element starts a fresh pool, so every field begins at
                    // its "Unknown" or -1 default and no values carry over from the previous pool.
                    return new CapThinStoragePool();
                }

                @Override
                public void store(Object object, String value) {
                }

                // When the pool element closes, the filled pool is passed to the Cap through
                // setThinStoragePool. The parent must be a Cap and the child a CapThinStoragePool,
                // or the casts throw ClassCastException.
                @Override
                public void endElement(Object parent, Object child) {
                    ((Cap) parent).setThinStoragePool((CapThinStoragePool)
                        child);
                }
            };

        // In each leaf handler, allocate returns null because a leaf builds no object of its own.
        // store casts its object to CapThinStoragePool and copies the element text into one field,
        // so these handlers only work nested under the pool handler.
        thinGroup.addSubField(new XmlField(XML_NAME) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setName(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_DESCRIPTION) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setDescription(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_ID) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setID(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_RAIDTYPE) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setRAIDType(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_DISKTYPE) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setDiskType(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_STATE) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setState(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_STATUS) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setStatus(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_OPERATION) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setOperation(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_OPERATIONSTATE) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setOperationState(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_OPERATIONPROGRESS) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setOperationProgress(value);
            }
        });
        // Numeric leaves convert the text before setting it. CapacityThreshold and every Block
        // value go through parseLong, while Oversubscription and every GB value go through
        // parseFloat, matching the field types.
        thinGroup.addSubField(new XmlField(XML_CAPACITYTHRESHOLD) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setCapacityThreshold(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_OVERSUBSCRIPTION) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setOversubscription(StringParsers
                    .parseFloat(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_RAWCAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setRawCapacityBlock(StringParsers
                    .parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_RAWCAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setRawCapacityGB(StringParsers
                    .parseFloat(value));
            }
        });
        // Calls the setUserCapcityBlock spelling; the GB handler below likewise calls
        // setUserCapcityGB.
        thinGroup.addSubField(new XmlField(XML_USERCAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setUserCapcityBlock(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_USERCAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setUserCapcityGB(
                    StringParsers.parseFloat(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_ALLOCATEDCAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setAllocatedCapacityBlock(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_ALLOCATEDCAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setAllocatedCapacityGB(
                    StringParsers.parseFloat(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_CONSUMEDCAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setConsumedCapacityBlock(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_CONSUMEDCAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setConsumedCapacityGB(
                    StringParsers.parseFloat(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_FREECAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setFreeCapacityBlock(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_FREECAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setFreeCapacityGB(
                    StringParsers.parseFloat(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_TOTALSUBSCRIBEDCAPACITY_B) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setTotalSubscribedCapacityBlock(
                    StringParsers.parseLong(value));
            }
        });
        thinGroup.addSubField(new XmlField(XML_TOTALSUBSCRIBEDCAPACITY_GB) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setTotalSubscribedCapacityGB(
                    StringParsers.parseFloat(value));
            }
        });
        // Disks and LUNs are the only list-like values, and both are kept as unparsed text.
        thinGroup.addSubField(new XmlField(XML_DISKS) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setDisks(value);
            }
        });
        thinGroup.addSubField(new XmlField(XML_LUNS) {
            @Override
            public Object allocate(Object object) {
                return null;
            }

            @Override
            public void store(Object object, String value) {
                ((CapThinStoragePool) object).setLUNs(value);
            }
        });

        // The returned handler covers all 24 scalar elements, the same set that the instance
        // generateXML writes.
        return thinGroup;
    }

    /**
     * Writes the ThinStoragePools wrapper around every pool in the collection's iteration order.
     * An empty collection still yields an empty wrapper, and a null collection throws
     * NullPointerException at iterator().
     */
    public static void generateXML(CapXmlGenerator generator,
        Collection<CapThinStoragePool> thinGroups) throws IOException {
        generator.startElement(null, XML_THINSTORAGEPOOLS, XML_THINSTORAGEPOOLS
            , null);
        // A newline follows only the opening tag; each pool's generateXML adds its own newline
        // after its start tag.
        generator.nl();

        Iterator<CapThinStoragePool> i = thinGroups.iterator();
        while (i.hasNext()) {
            CapThinStoragePool thinGroup = i.next();
            thinGroup.generateXML(generator);
        }

        generator.endElement(null, XML_THINSTORAGEPOOLS, XML_THINSTORAGEPOOLS
            );
    }

    /**
     * Writes one ThinStoragePool element with every scalar field as a child element. The order
     * follows the field list and the parser's registration order, so the written output can be
     * read back by getThinGroupField.
     */
    public void generateXML(CapXmlGenerator generator) throws IOException {
        generator.startElement(null, XML_THINSTORAGEPOOL, XML_THINSTORAGEPOOL,
            null);
        generator.nl();

        generator.generateXml(XML_NAME, getName());
        generator.generateXml(XML_DESCRIPTION, getDescription());
        generator.generateXml(XML_ID, getID());
        generator.generateXml(XML_RAIDTYPE, getRAIDType());
        generator.generateXml(XML_DISKTYPE, getDiskType());
        generator.generateXml(XML_STATE, getState());
        generator.generateXml(XML_STATUS, getStatus());
        generator.generateXml(XML_OPERATION, getOperation());
        generator.generateXml(XML_OPERATIONSTATE, getOperationState());
        generator.generateXml(XML_OPERATIONPROGRESS, getOperationProgress());
        // Unset numeric fields are passed as -1 and unset text as "Unknown", so every element is
        // emitted whether or not it was read.
        generator.generateXml(XML_CAPACITYTHRESHOLD, getCapacityThreshold());
        generator.generateXml(XML_OVERSUBSCRIPTION, getOversubscription());
        generator.generateXml(XML_RAWCAPACITY_B, getRawCapacityBlock());
        generator.generateXml(XML_RAWCAPACITY_GB, getRawCapacityGB());
        generator.generateXml(XML_USERCAPACITY_B, getUserCapacityBlock());
        generator.generateXml(XML_USERCAPACITY_GB, getUserCapacityGB());
        generator.generateXml(XML_ALLOCATEDCAPACITY_B
            , getAllocatedCapacityBlock());
        generator.generateXml(XML_ALLOCATEDCAPACITY_GB
            , getAllocatedCapacityGB());
        generator.generateXml(XML_CONSUMEDCAPACITY_B
            , getConsumedCapacityBlock());
        generator.generateXml(XML_CONSUMEDCAPACITY_GB
            , getConsumedCapacityGB());
        generator.generateXml(XML_FREECAPACITY_B, getFreeCapacityBlock());
        generator.generateXml(XML_FREECAPACITY_GB, getFreeCapacityGB());
        generator.generateXml(XML_TOTALSUBSCRIBEDCAPACITY_B
            , getTotalSubscribedCapacityBlock());
        generator.generateXml(XML_TOTALSUBSCRIBEDCAPACITY_GB
            , getTotalSubscribedCapacityGB());
        generator.generateXml(XML_DISKS, getDisks());
        generator.generateXml(XML_LUNS, getLUNs());

        generator.endElement(null, XML_THINSTORAGEPOOL, XML_THINSTORAGEPOOL);
    }

}
