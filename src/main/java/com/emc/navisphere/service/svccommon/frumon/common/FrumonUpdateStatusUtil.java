/*
 * Loads FRUMON settings from an XML configuration file into static fields and answers lookups over
 * them. The lookups cover the maximum enclosures per bus for a storage model, DAE types and their
 * main firmware versions, timing values, event sequences to reject and excluded models. Each
 * public getter that needs the configuration first calls loadConfigData while the _inited flag is
 * false, so the first caller triggers parsing and later callers read the cached values. The nested
 * CIMApiUtil queries an array through wrapper objects: it orders its SPs, pairs them with EM_SA
 * objects, reads SP time and builds StorageInformation with per-enclosure LCC firmware versions.
 * The nested FrumonLog sends each message both to the general log and to a dated status file.
 */
package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_K10Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_Resume;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.frumon.service.Enclosure;
import com.emc.navisphere.service.svccommon.frumon.service.EnclosureType;
import com.emc.navisphere.service.svccommon.frumon.service.StorageInformation;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All state is static and shared by every caller; configuration maps are filled once by
 * loadConfigData and afterwards only read, except the exact-match DAE map, which also caches
 * wildcard resolutions.
 */
public class FrumonUpdateStatusUtil {
    // static variable
    private static boolean _inited = false;
    /**
     * Exact storage-type keys mapped to the maximum DAE count per bus. Besides the configured
     * entries, getMaximumDAENumberPerBus adds a key each time it resolves a type through a
     * wildcard prefix, so later lookups for that type hit directly.
     */
    private static Map<String, Integer> _maxDAENumberPerBus = new HashMap<String, Integer>();
    /**
     * Prefixes taken from configured storage types that contain the wildcard, each mapped to its
     * maximum; consulted only when the exact map has no entry.
     */
    private static Map<String, Integer> _maxDAENumberPerBusWildCard = new HashMap<String, Integer>();
    /**
     * DAE object type name mapped to its list of main firmware version strings; a later daeType
     * element with the same name replaces the earlier list.
     */
    private static Map<String, List<String>> _frumonMainVersionDAETypeMap = new HashMap<String, List<String>>();
    /**
     * Event id mapped to the sequence numbers that isValideEventSequence rejects for it; both
     * numbers are parsed from hexadecimal text.
     */
    private static Map<Integer, List<Integer>> _invalidEventSeqMap = new HashMap<Integer, List<Integer>>();

    /**
     * Minutes, read as a whole number; hasEnoughTimeDiff converts it to milliseconds, and it stays
     * 0 when the element is absent.
     */
    private static int _chainedFrumonInterval;

    /**
     * Stored exactly as configured, with no unit conversion, and 0 when absent.
     */
    private static int _updateTimePerDAE;
    /**
     * The three LCC times are configured in seconds and held in milliseconds, the configured value
     * times 1000.
     */
    private static long _updateTimePerLCCForMCR;
    private static long _updateTimePerLCCICMForMCR;
    private static long _updateTimePerLCCEEForMCR;
    private static long _consecutiveUpgradeInterval;

    /**
     * Class name text exactly as configured, not trimmed; null until a storageAccessorClass
     * element is read.
     */
    private static String _storageAccessorClass = null;
    /**
     * -1 only before loading; loadConfigData always replaces both frequencies with parsed or
     * default values.
     */
    private static int _checkingFrequency = -1;
    private static int _checkingFrequencyForMCR = -1;
    /**
     * Timeouts in milliseconds; -1 is the marker that loadConfigData replaces with a default when
     * the configuration gave no value.
     */
    private static long _checkingStatusTimeout = -1;
    private static long _checkingStatusTimeoutForMCR = -1;

    /**
     * Model numbers excluded by exact, case-sensitive string match.
     */
    private static Set<String> _unSupportedArrayFullMatchSet = new HashSet<String>();
    /**
     * Trimmed regular expression; a model that matches it in full is excluded. Null when no such
     * element was configured.
     */
    private static String _unSupportedRegularExpress = null;

    // static constant
    private static final String SEPARATOR = ",";
    /**
     * Marks a storage type in maxDaeNumberPerBusMap as a prefix; only the text before its first
     * occurrence is kept.
     */
    private static final String WILDCARD = "*";
    /**
     * Classpath resource name, tried first.
     */
    private static final String CONFIG_XML = "config/frumon/frumonConfig.xml";
    /**
     * Fallback path appended to the run environment base path, written with backslash separators.
     */
    private static final String FRUMON_CONFIG_XML = "\\config\\frumon\\frumonconfig.xml";
    /**
     * 60 × 1000 = 60,000 milliseconds, used to turn configured minutes into milliseconds.
     */
    private static final long MSECONDS_PER_MINUTE = 60 * 1000L;

    /**
     * Parses the configuration once per class load. It is synchronized so concurrent first callers
     * cannot parse twice, and the early return makes later calls no-ops. Each recognized child
     * element of the root fills one static field or map, and unknown elements are ignored. An
     * exception in the loop is logged and stops reading further elements, but the default
     * frequencies and timeouts are still applied afterwards and the class is marked initialized.
     */
    @SuppressWarnings ( { "deprecation" })
    public synchronized static void loadConfigData()
    {
        if (_inited == true)
        {
            return;
        }
        
        // Starts as the classpath name and becomes the file-system path only when the classpath
        // read throws; the new value appears in the fallback log message.
        String configFile = CONFIG_XML;
        // The two frequencies are kept as text and parsed after the loop, so a missing or bad
        // value can fall back to defaults in one place.
        String daeInvalidCheckingTime = null;
        String mcrInvalidCheckingFrequency = null;

        try
        {
            JNfxDOMParser domParser = null;
            // Get frumon configuration file
            try
            {
                InputStream frumonDomInput = FrumonUpdateStatusUtil.class.getClassLoader().getResourceAsStream(
                        configFile);

                // If the resource is absent or unreadable and the parser throws, control moves to
                // the file-system fallback below.
                domParser = new JNfxDOMParser(frumonDomInput);
            } catch (Exception e)
            {
                // A failure in this fallback read is not caught here; it reaches the outer catch,
                // leaving only the defaults applied below.
                configFile = JNfxRunEnvironment.getBasePathString() + FRUMON_CONFIG_XML;
        		FrumonLog.ERROR("Can't read frumon config file from classpath, read it from file system: " + configFile, 
        				"FrumonUpdateStatus.loadConfigFile()");
                domParser = new JNfxDOMParser(new FileInputStream(configFile));
            }

            // The document's first child is taken as the root, and only its direct children are
            // matched by name.
            Node docElement = domParser.getDocument().getFirstChild();

            // get maxMap, daeTypeMap elements
            NodeList docChildNodes = docElement.getChildNodes();

            for (int index = 0; index < docChildNodes.getLength(); index++)
            {
                Node child = docChildNodes.item(index);

                String nodeName = child.getNodeName();

                // Names in the first group are compared case-sensitively, while those from
                // invalidEventSequence onward are compared ignoring case.
                if (nodeName.equals("maxDaeNumberPerBusMap"))
                {
                    _parseMaxDaeNumber(child);
                }
                else if (nodeName.equals("DaeTypeMainVersionMap"))
                {
                    _parseDaeType(child);
                }
                else if (nodeName.equals("updateTimeForOneDAE"))
                {
                    // Each simple value element needs a text child holding a decimal integer; a
                    // missing child or a non-number throws and ends the whole loop through the
                    // outer catch.
                    _updateTimePerDAE = Integer.parseInt(child.getFirstChild().getNodeValue());
                }

                else if (nodeName.equals("updateTimeForOneLCCInMCR"))
                {
                    // Configured in seconds; for example a value of 90 is stored as 90,000
                    // milliseconds.
                    _updateTimePerLCCForMCR =
                    		Integer.parseInt(child.getFirstChild().getNodeValue()) * 1000L;
                }
                else if (nodeName.equals("updateTimeForOneLCCICMInMCR"))
                {
                    _updateTimePerLCCICMForMCR =
                    		Integer.parseInt(child.getFirstChild().getNodeValue()) * 1000L;
                }
                else if (nodeName.equals("updateTimeForOneLCCEEInMCR"))
                {
                    _updateTimePerLCCEEForMCR =
                    		Integer.parseInt(child.getFirstChild().getNodeValue()) * 1000L;
                }
                else if (nodeName.equals("chainFrumonIntervalTime"))
                {
                    _chainedFrumonInterval =
                    		Integer.parseInt(child.getFirstChild().getNodeValue());
                }
                else if (nodeName.equals("storageAccessorClass"))
                {
                    _storageAccessorClass = child.getFirstChild().getNodeValue();
                }
                else if (nodeName.equalsIgnoreCase("invalidEventSequence"))
                {
                    _parseInvalideEventSeq(child);
                }
                else if (nodeName.equalsIgnoreCase("checkFrequencyForClariionVNX"))
                {
                    // Only trimmed here; the number is parsed after the loop.
                    daeInvalidCheckingTime = child.getFirstChild().getNodeValue().trim();
                }
                else if (nodeName.equalsIgnoreCase("checkFrequencyForMCR"))
                {
                    mcrInvalidCheckingFrequency = child.getFirstChild().getNodeValue().trim();
                }
                else if (nodeName.equalsIgnoreCase("unSupportedStorageModel"))
                {
                    _parseUnsupportedArray(child);
                }
                else if (nodeName.equalsIgnoreCase("checkingStatusTimeout"))
                {
                    // Configured in minutes; for example 20 becomes 20 × 60,000 = 1,200,000
                    // milliseconds.
                    _checkingStatusTimeout = MSECONDS_PER_MINUTE *
                    		Integer.parseInt(child.getFirstChild().getNodeValue().trim());
                }
                else if (nodeName.equalsIgnoreCase("checkingStatusTimeoutForMCR"))
                {
                    _checkingStatusTimeoutForMCR = MSECONDS_PER_MINUTE *
                    		Integer.parseInt(child.getFirstChild().getNodeValue().trim());
                }
            }

        } catch (Exception e)
        {
            FrumonLog.ERROR(e.getMessage(),
            		"loadConfigData()");
        }

        // Reset first so neither field keeps a value from before this load.
        _checkingFrequency = -1;
        _checkingFrequencyForMCR = -1;
        // Both parses share one try, so if either value is missing or invalid both frequencies
        // take the defaults 120 and 60, even when the other one parsed.
        try
        {
            _checkingFrequency = Integer.parseInt(daeInvalidCheckingTime);
            _checkingFrequencyForMCR = Integer.parseInt(mcrInvalidCheckingFrequency);
        } catch (Exception e)
        {
            _checkingFrequency = 120;
            _checkingFrequencyForMCR = 60;
            FrumonLog.WARNING("error loading checking frequqncy. Using default value",
            		"loadConfigData()");
        }

        // Finally set the default values if needed
        if (_checkingStatusTimeout == -1)
        {
            // Used only when no checkingStatusTimeout element was read: 15 × 60,000 = 900,000
            // milliseconds.
            FrumonLog.ERROR("No Frumon timeout value. Setting default one 15 minutes",
            		"loadConfigData()");
            _checkingStatusTimeout = 15 * MSECONDS_PER_MINUTE;
        }

        if (_checkingStatusTimeoutForMCR == -1)
        {
            // Likewise for MCR: 120 × 60,000 = 7,200,000 milliseconds.
            FrumonLog.ERROR("No Frumon MCR timeout value. Setting default one 120 minutes",
            		"loadConfigData()");
            _checkingStatusTimeoutForMCR = 120 * MSECONDS_PER_MINUTE;
        }

        // Set even after a parse failure, so later calls keep what was read plus the defaults
        // instead of loading again.
        _inited = true;
    }

    /**
     * Reads fullyMatched children as comma-separated model lists and a regularExpressionMatched
     * child as one pattern. Child names match ignoring case, and children without text are
     * skipped. Models accumulate across several fullyMatched elements, while a later regular
     * expression replaces an earlier one. For example "A1, B2 ,C3" adds A1, B2 and C3 after each
     * token is trimmed. An exception is logged and ends this element only.
     */
    private static void _parseUnsupportedArray(Node element)
    {
        NodeList nodeList = element.getChildNodes();

        try
        {
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Node child = nodeList.item(i);
                String nodeName = child.getNodeName();
                Node textNode = child.getFirstChild();

                if (nodeName.equalsIgnoreCase("fullyMatched") && textNode != null)
                {
                    String value = textNode.getNodeValue();
                    StringTokenizer stringTokenizer = new StringTokenizer(value, SEPARATOR);
                    while (stringTokenizer.hasMoreTokens())
                    {
                        String model = stringTokenizer.nextToken().trim();
                        if (_unSupportedArrayFullMatchSet.contains(model) == false)
                        {
                            _unSupportedArrayFullMatchSet.add(model);
                        }
                    }
                }
                else if (nodeName.equalsIgnoreCase("regularExpressionMatched") &&
                        textNode != null)
                {
                    _unSupportedRegularExpress = textNode.getNodeValue();
                    if (_unSupportedRegularExpress != null)
                    {
                        _unSupportedRegularExpress = _unSupportedRegularExpress.trim();
                    }
                }
            }
        } catch (Exception e)
        {
            FrumonLog.ERROR(e.getMessage(),
            		"parseUnsupportedArray()");
        }
    }

    /**
     * Each sequence child holds "eventId, sequence" in hexadecimal; for example "1A, 3" records
     * sequence 3 for event 26. The text is split at the first comma and each side trimmed. Text
     * without a comma, or with a side that is not hexadecimal, throws. The exception is logged and
     * ends parsing of the remaining sequences, while those already added stay.
     */
    private static void _parseInvalideEventSeq(Node element)
    {
        NodeList nodeList = element.getChildNodes();

        try
        {
            int eventId;
            int eventSeq;
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Node sequence = nodeList.item(i);

                if (sequence.getNodeName().equalsIgnoreCase("sequence"))
                {
                    String value = sequence.getFirstChild().getNodeValue();
                    int index = value.indexOf(",");
                    eventId = Integer.parseInt(value.substring(0, index).trim(), 16);
                    eventSeq = Integer.parseInt(value.substring(index + 1).trim(), 16);
                    _addToMap(eventId, eventSeq);
                }
            }
        } catch (Exception e)
        {
            FrumonLog.ERROR(e.getMessage(),
            		"parseInvalideEventSeq()");
        }
    }

    /**
     * Creates the list for an event on first use, then appends; a repeated pair is stored twice.
     */
    private static void _addToMap(Integer event, Integer sequence)
    {
        List sequences = _invalidEventSeqMap.get(event);

        if (sequences == null)
        {
            sequences = new ArrayList();
            _invalidEventSeqMap.put(event, sequences);
        }

        sequences.add(sequence);
    }

    /**
     * For each daeType child, the naviObjectType and mainVersion attributes are required and
     * trimmed. mainVersion is split on commas without trimming the tokens, so "A1,B2" yields A1
     * and B2, while "A1, B2" yields a second token with a leading space. Only DOMException is
     * caught here; other exceptions, such as the one from a missing attribute, propagate to
     * loadConfigData.
     */
    private static void _parseDaeType(Node element)
    {
        NodeList nodeList = element.getChildNodes();
        try
        {
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Node child = nodeList.item(i);
                if (child.getNodeName().equalsIgnoreCase("daeType"))
                {
                    NamedNodeMap namedNodeMap = child.getAttributes();
                    String daeTypeName = namedNodeMap.getNamedItem(
                    		"naviObjectType")
                            .getNodeValue().trim();
                    String mainVersionString = namedNodeMap
                    		.getNamedItem("mainVersion")
                            .getNodeValue().trim();
                    List<String> mainVersions = new ArrayList<String>();
                    StringTokenizer st = new StringTokenizer(mainVersionString, SEPARATOR);
                    while (st.hasMoreTokens())
                    {
                        mainVersions.add(st.nextToken());
                    }
                    _frumonMainVersionDAETypeMap.put(daeTypeName, mainVersions);
                }
            }
        } catch (DOMException e)
        {
            FrumonLog.ERROR(e.getMessage(),
            		"parseDaeType()");
        }
    }

    /**
     * Each map child supplies storageType and maxDaeNumber attributes. A maxDaeNumber that is not
     * an integer is logged and stored as -1. A storage type containing the wildcard is stored
     * under the text before it, so "AB*" and "AB*C" both become prefix "AB", and a type starting
     * with the wildcard is dropped. Other types go to the exact map. Only DOMException is caught
     * here.
     */
    private static void _parseMaxDaeNumber(Node element)
    {
        NodeList nodeList = element.getChildNodes();

        try
        {
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Node child = nodeList.item(i);

                if (child.getNodeName().equalsIgnoreCase("map"))
                {
                    NamedNodeMap namedNodeMap = child.getAttributes();
                    String storageTypeString = namedNodeMap.getNamedItem(
                    		"storageType")
                            .getNodeValue().trim();
                    int daeMaxNumber = -1;
                    try
                    {
                        daeMaxNumber = Integer.parseInt(namedNodeMap.getNamedItem(
                        		"maxDaeNumber").getNodeValue().trim());
                    } catch (NumberFormatException e)
                    {
                        FrumonLog.ERROR(e.getMessage(),
                        		"parseMaxDaeNumber()");
                    }

                    if (storageTypeString.indexOf(WILDCARD) >= 0)
                    {
                        String temp = storageTypeString.substring(0, storageTypeString.indexOf(WILDCARD));
                        if (temp != null && temp.length() > 0)
                            _maxDAENumberPerBusWildCard.put(temp, daeMaxNumber);
                    }
                    else
                    {
                        _maxDAENumberPerBus.put(storageTypeString, daeMaxNumber);
                    }

                }
            }
        } catch (DOMException e)
        {
            FrumonLog.ERROR(e.getMessage(),
            		"parseMaxDaeNumber()");
        }
    }

    /**
     * Splits a flat DAE id into bus and enclosure numbers using the per-bus maximum for the
     * storage type. With a maximum of 8, id 10 gives bus 10 / 8 = 1 and enclosure 10 % 8 = 2, so
     * the name is "Bus 1 Enclosure 2". An unknown storage type throws INVALID_CONFIG from the
     * lookup. A maximum of 0 makes the division throw, which is logged and rethrown as
     * INVALID_CONFIG.
     */
    public static String convertDAEIdToName( int daeId, String storageType )
    		throws FrumonUpdateStatusException
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }

        int maxDAENumberPerBus = getMaximumDAENumberPerBus( storageType );
        StringBuffer name = new StringBuffer();
        String busId = null;
        String encId = null;
        try
        {
            busId = Integer.toString( daeId / maxDAENumberPerBus );
            encId = Integer.toString( daeId % maxDAENumberPerBus );
        } catch ( RuntimeException e )
        {
            FrumonLog.ERROR(
            		"throw INVALID_CONFIG exception for failing to convert DAE id to Name: " + daeId, e,
            		"FrumonUpdateStatusUtility.convertDAEIdToName()");
            throw new FrumonUpdateStatusException(
            		FrumonUpdateStatusException.EXCEPTION_CODE_INVALID_CONFIG);
        }

        // Words and numbers are joined by single spaces, the form convertDAENameToId parses back.
        name.append("Bus").append(" ").append(busId)
                .append(" ").append("Enclosure").append(" ")
                .append(encId);
        return name.toString();
    }

    /**
     * This method converts the given DAE name to ID. It uses the maxDAE number
     * for the given storage type to make this conversion. So if this method is
     * invoked with an invalid storage type, it will throw an exception
     * 
     * @param daeName
     *            - The given DAE name
     * @param storageType
     *            - The storage type for the array
     * @return integer representation of the given DAE name
     * @throws FrumonUpdateStatusException
     */
    public static int convertDAENameToId(String daeName, String storageType) throws FrumonUpdateStatusException
    {
        // This method does not check _inited itself; getMaximumDAENumberPerBus loads the
        // configuration when needed.
        int maxDAENumberPerBus = getMaximumDAENumberPerBus(storageType);
        int busIndex = daeName.indexOf("Bus");
        int enclosureIndex = daeName.indexOf("Enclosure");

        // The bus text runs from just after "Bus" to one character before "Enclosure", then is
        // trimmed. With "Bus 1 Enclosure 2" and a maximum of 8 this gives bus 1, enclosure 2 and
        // id 1 × 8 + 2 = 10. Non-numeric parts throw NumberFormatException rather than
        // FrumonUpdateStatusException.
        int busID = Integer.parseInt(daeName.substring(busIndex + "Bus".length(), enclosureIndex - 1).trim());

        int enclosureID = Integer.parseInt(daeName.substring(enclosureIndex + "Enclosure".length()).trim());

        return busID * maxDAENumberPerBus + enclosureID;
    }

    /**
     * Tries an exact match first, then the longest wildcard prefix the storage type starts with.
     * With prefixes "AB" and "ABC", type "ABCD" resolves through "ABC". A wildcard result is
     * cached in the exact map under the full type, and with no match at all INVALID_CONFIG is
     * thrown. A null storage type throws from startsWith when the exact lookup misses.
     */
    public static int getMaximumDAENumberPerBus( String storageType )
    		throws FrumonUpdateStatusException
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }

        Integer maximumDAE = _maxDAENumberPerBus.get( storageType );
        if ( maximumDAE == null )
        {
            // find the longest wildcard prefix matching the storage type
            String matchStorageType = "";
            Set<String> keySet = _maxDAENumberPerBusWildCard.keySet();
            for ( String key : keySet )
            {
                if ( storageType.startsWith( key ) )
                    if ( key.length() > matchStorageType.length() )
                    {
                        matchStorageType = key;
                    }
            }

            // When no prefix matched, the key is still empty, and because _parseMaxDaeNumber never
            // stores an empty prefix, this lookup yields null.
            maximumDAE = _maxDAENumberPerBusWildCard.get( matchStorageType );
            if ( maximumDAE != null )
            {
                // Cached so the next lookup for this exact type skips the prefix scan.
                _maxDAENumberPerBus.put( storageType, maximumDAE );
            }

        }

        if ( maximumDAE == null )
        {
            throw new FrumonUpdateStatusException(
            		FrumonUpdateStatusException.EXCEPTION_CODE_INVALID_CONFIG);
        }

        return maximumDAE.intValue();
    }

    /**
     * Returns the list held in the map itself, or null for a type with no daeType entry.
     */
    public static List<String> getMainVersionByDAEType(String daeType)
    {
        if (_inited == false) {
        	loadConfigData();
        }
        
        List<String> mainVersions = _frumonMainVersionDAETypeMap.get(daeType);
        return mainVersions;
    }

    /**
     * Reverse lookup: scans each DAE type's version list and returns the first type containing the
     * exact version string, or null. The map is a HashMap, so when two types list the same
     * version, which one is returned depends on hash iteration order.
     */
    public static String getDAETypeByMainVersion(String mainVersion)
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }

        String daeType = null;
        Set<String> daeTypes = _frumonMainVersionDAETypeMap.keySet();
        Iterator<String> daeTypeIterator = daeTypes.iterator();
        while ( daeTypeIterator.hasNext() )
        {
            String key = daeTypeIterator.next();
            if ( _frumonMainVersionDAETypeMap.get( key ).contains( mainVersion ) )
            {
                daeType = key;
                break;
            }
        }
        return daeType;
    }

    /**
     * True only when updateStartTime is strictly more than the chained interval after
     * lastfrumonTime. With an interval of 5 minutes the gap must exceed 300,000 milliseconds. A
     * start earlier than the last run gives a negative gap and false. Both dates must be non-null.
     */
    public static boolean hasEnoughTimeDiff(Date updateStartTime, Date lastfrumonTime) {
        if ((updateStartTime.getTime() - lastfrumonTime.getTime()) > (getChainedFrumonInteral() * 60 * 1000))
            return true;
        else
            return false;
    }

    /**
     * Minutes. It is 0 when the configuration had no chainFrumonIntervalTime, in which case any
     * positive gap passes hasEnoughTimeDiff.
     */
    public static int getChainedFrumonInteral()
    {
	if ( _inited == false )
	    {
		loadConfigData();
	    }
        return _chainedFrumonInterval;
    }

    public static String getStorageAccessorClass()
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }
        return _storageAccessorClass;
    }

    /**
     * The configured value unchanged, 0 when absent.
     */
    public static int getUpdateTimePerDAE()
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }
        return _updateTimePerDAE;
    }

    /**
     * Milliseconds, 0 when the element was absent; the two getters below follow the same rule.
     */
    public static long getAvgTimePerLccInMCR()
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }
        return _updateTimePerLCCForMCR;
    }

    public static long getAvgTimePerLccICMInMCR()
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }
        return _updateTimePerLCCICMForMCR;
    }

    public static long getAvgTimePerLccEEInMCR()
    {
        if ( _inited == false )
        {
        	loadConfigData();
        }
        return _updateTimePerLCCEEForMCR;
    }

    public static long getMaxIntervalForConsecutiveUpgrades()
    {
        return _consecutiveUpgradeInterval;
    }

    /**
     * Reports only the login state held by NaviSecurityInformation; no array is queried.
     */
    public static boolean isArrayConnected()
    {
        return NaviSecurityInformation.getInstance().isLoggedIn();
    }

    /**
     * Reads the NumberOfDAEs property from the subsystem's object; any failure while reading it is
     * logged and rethrown as FETCH_STORAGE_INFO. The subsystem must be non-null, since
     * getNaviObject is called before the try.
     */
    public static int getNumberOfDAEInArray( JEV_Subsystem subsystem )
    		throws FrumonUpdateStatusException
    {
        int numberDAEs = 0;
        INaviObject sysObj = subsystem.getNaviObject();
        try
        {
            numberDAEs = sysObj
            		.getPropertyByName( "NumberOfDAEs" )
                    .getValue().getAsInt();

        } catch ( Exception e )
        {
            FrumonLog.ERROR(e.getMessage(),
            		"getNumberOfDAEInArray()");
            throw new FrumonUpdateStatusException(
            		FrumonUpdateStatusException.EXCEPTION_CODE_FETCH_STORAGE_INFO);
        }

        return numberDAEs;
    }

    /**
     * True unless the configuration lists this sequence for this event. For an event with listed
     * sequences 1 and 3, sequence 3 gives false and 2 gives true, and an event with no list is
     * valid for every sequence. List.contains compares the Integer values with equals.
     */
    public static boolean isValideEventSequence(Integer eventId, Integer sequenceId) {

        if (_inited == false) {
        	loadConfigData();
        }

        List sequences = _invalidEventSeqMap.get(eventId);

        if (sequences == null) {
            return true;
        }

        if (sequences.contains(sequenceId)) {
            return false;
        }

        return true;
    }

    /**
     * Both frequencies are always set once loading ran, from configuration or from the defaults
     * 120 and 60.
     */
    public static int getCheckingFrequency(boolean isMCR)
    {
        if (_inited == false)
            loadConfigData();

        return (isMCR) ? _checkingFrequencyForMCR : _checkingFrequency;
    }

    /**
     * A model is unsupported when it is in the exact-match set. Failing that, it is unsupported
     * when the whole model string matches the configured regular expression. For a pattern "AB.*",
     * "ABC" is unsupported but "XAB" is supported. With no pattern, every model outside the set is
     * supported. An invalid pattern, or a null model when a pattern exists, throws inside the try
     * and becomes INVALID_CONFIG.
     */
    public static boolean isFrumonSupportedInArray(String modelNumber) throws FrumonUpdateStatusException
    {
        boolean result = true;

        if (_inited == false)
        {
           loadConfigData();
        }

        try
        {
            if (_unSupportedArrayFullMatchSet.contains(modelNumber))
            {
                result = false;
            }
            else
            {
                // Match with regular expressions
                if (_unSupportedRegularExpress != null && _unSupportedRegularExpress.trim().length() > 0)
                {
                    result = !Pattern.matches(_unSupportedRegularExpress, modelNumber);
                }
            }
        }
        catch (Exception e)
        {
            FrumonLog.ERROR(e.toString(),
            		"isFrumonSupportedInArray()");
            throw new FrumonUpdateStatusException(
            		FrumonUpdateStatusException.EXCEPTION_CODE_INVALID_CONFIG);
        }

        return result;
    }

    /**
     * Reads the model number from the subsystem, and a failure to read it becomes
     * FETCH_STORAGE_INFO. A null subsystem leaves the model null, so the result is true when no
     * pattern is configured and INVALID_CONFIG otherwise.
     */
    public static boolean isFrumonSupportedInConnectedArray(JEV_Subsystem subsystem) throws FrumonUpdateStatusException
    {
        String modelNumber = null;

        try
        {
            if (subsystem != null)
            {
                modelNumber = subsystem.ModelNumberString();
            }
        }
        catch (Exception e1)
        {
        	FrumonLog.ERROR(e1.toString(),
        			"isFrumonSupportedInConnectedArray()");
            throw new FrumonUpdateStatusException(
            		FrumonUpdateStatusException.EXCEPTION_CODE_FETCH_STORAGE_INFO);
        }

        return isFrumonSupportedInArray(modelNumber);
    }

    /**
     * Milliseconds; the defaults are 900,000 and 7,200,000 when the configuration gave no value.
     */
    public static long getCheckingStatusTimeout(boolean isMCR)
    {
        if (_inited == false)
        {
            loadConfigData();
        }

        return (isMCR) ? _checkingStatusTimeoutForMCR : _checkingStatusTimeout;
    }

    /**
     * Turns a revision into digits with at least two places after the first dot, by removing every
     * dot and padding zeros. "1.2" has one decimal place and becomes "120", and "1.25" becomes
     * "125". "3" has none and becomes "300", while "1.234" keeps three places as "1234". A null
     * argument throws.
     */
    public static String getFormatedProgramRev(String progrevStr)
    {
        int decimalLength = 0;
        int position = progrevStr.indexOf('.');
        if (position >= 0)
        {
            decimalLength = progrevStr.length() - 1 - position;
        }
        String newProgramRev = progrevStr.replaceAll("[.]", "");
        // The postfix increment pads until the counted decimal places reach two, so a value with
        // two or more places gets no zeros.
        while (decimalLength++ < 2)
        {
            newProgramRev = newProgramRev + "0";
        }
        return newProgramRev;
    }

    /**
     * This method will adjust the current LCC firmware version format for the
     * given enclosures. A '.' is inserted between the DAE main version and the
     * rest of each current firmware version that starts with that main version.
     */
    public static void adjustCurrentVersionFormat( List<Enclosure> enclosureList, int maxSpNum )
    {
        if ( enclosureList == null )
        {
            return;
        }

        Iterator<Enclosure> enclosures = enclosureList.iterator();

        while ( enclosures.hasNext() )
        {
            Enclosure enclosure = enclosures.next();
            // Every LCC id of every enclosure is visited once for each SP index from 0 to maxSpNum
            // - 1.
            Set<Integer> lccIds = enclosure.getLCCIDs();
            Iterator<Integer> ids = lccIds.iterator();

            while ( ids.hasNext() )
            {
                Integer id = ids.next();
                for ( int spId = 0; spId < maxSpNum; spId++ )
                {
                    // A version must be stored for each visited SP and LCC pair, since indexOf is
                    // called on it.
                    String currentVersionStr = enclosure.getLccFirmwareVersion( spId,
                    		id.intValue() );

                    // The list depends only on the enclosure type and is fetched again for each
                    // pair; a type without configured versions leaves the pair unchanged.
                    List<String> mainVersions = getMainVersionByDAEType( enclosure
                    		.getEnclosureType().getTypeName() );
                    if ( mainVersions == null )
                    {
                        continue;
                    }

                    Iterator<String> mainVersionIter = mainVersions.iterator();
                    while ( mainVersionIter.hasNext() )
                    {
                        String mainVersion = mainVersionIter.next();

                        if ( mainVersion != null && mainVersion.length() > 0 )
                        {
                            // A main version counts only as a prefix. For main version "12" and
                            // current "1234", the stored value becomes "12.34". An exact match
                            // such as "12" stays as is, and the first matching main version ends
                            // the search, so one dot is inserted per call. A second run on "12.34"
                            // would still find the prefix "12" and insert another dot.
                            int index = currentVersionStr.indexOf( mainVersion );
                            if ( index == 0 )
                            {
                                // Insert a '.' between the main version and
                                // the rest of the version string.
                                if ( mainVersion.length() != currentVersionStr.length() )
                                {
                                    enclosure.setLccFirmwareVersion(
                                    		spId,
                                    		id.intValue(),
                                    		mainVersion
                                                    + '.'
                                                    + currentVersionStr
                                                            .substring(
                                                            		mainVersion.length()));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the configuration and prints the MCR checking timeout in milliseconds.
     */
    public static void main(String argvArray[])
    {
        FrumonUpdateStatusUtil.loadConfigData();
        System.out.println(FrumonUpdateStatusUtil.getCheckingStatusTimeout(true));
    }

    /**
     * Static helpers over the array wrapper objects. Most return null after logging when a result
     * cannot be obtained. fetchDAEAndLCCInformation and the helpers it calls throw instead.
     */
    public static class CIMApiUtil
    {
        /**
         * Device suffix that identifies SP A when getSPs orders two SPs.
         */
        private static final int SP_A = 1;

        /**
         * Get all EM_SAs for the array. The size of the array returned will be same as the
         * number of SPs present.
         */
        public static JEM_SA[] getAllEmSaForSubsystem(JEV_Subsystem subsystem) {
            FrumonLog.DEBUG("method enters",
            		"CIMApiUtil.getAllEmSaForSubsystem()");
            
            try {

                // A null subsystem or one without SP support yields null.
                if (subsystem == null || !subsystem.IsSPSupported()) {
                    // Only subsystems with SPs are handled
                	FrumonLog.ERROR("Invalid subsystem",
                			"CIMApiUtil.getAllEmSaForSubsystem()");
                    return null;
                }

                // Get all the present SPs
                JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(subsystem.getNaviObject(), false);
                // getSPs puts SP A first when there are two SPs, so index 0 of the result belongs
                // to SP A.
                JEV_SPDevice[] spDevices = CIMApiUtil.getSPs(spSubsystem);
                
                if (spDevices == null) {
                	FrumonLog.ERROR("Unable to get SPs for the system",
                			"CIMApiUtil.getAllEmSaForSubsystem()");
                    return null;
                }

                // One server identifier per SP, in the same order as spDevices; each EM_SA is
                // later placed at the index whose identifier equals its HostId.
                String spAServerIdentifier[] = new String[spDevices.length];

                INaviObject naviSubsys = subsystem.getNaviObject();
                // Newer CIMOM versions resolve the identifier from the first network admin IP
                // address of each SP through _getAttachedServerHostId. Older ones read the
                // ServerID of the attached server object for the SP's device suffix. In the newer
                // branch, an SP without an identifier ends the method with null.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviSubsys, "6.24.0")) {
                	FrumonLog.DEBUG("subsystem is R24 or R24+",
                			"CIMApiUtil.getAllEmSaForSubsystem()");

                    // Server Id in R24 is looked up through the SP's IP
                    for (int spIndex = 0; spIndex < spDevices.length; spIndex++) {
                        JEV_SPNetAdmin[] netAdmins = spDevices[spIndex].EV_HasSPNetAdmin(null);                        
                        if (netAdmins == null || netAdmins.length == 0) {
                        	FrumonLog.ERROR("Cannot get JEV_SPNetAdmin ",
                        			"CIMApiUtil.getAllEmSaForSubsystem()");
                            return null;
                        }

                        String scsiId = _getAttachedServerHostId(netAdmins[0].NetAdminIP());
                        if (scsiId == null) {
                            // could not find the corresponding attached server
                        	FrumonLog
                        			.ERROR(
                        					"Cannot find an attached server corresponding to the SP",
                        					"CIMApiUtil.getAllEmSaForSubsystem()");
                            return null;
                        }

                        spAServerIdentifier[spIndex] = scsiId;

                    }

                }
                else {
                	FrumonLog.DEBUG("subsystem is R24-",
                			"CIMApiUtil.getAllEmSaForSubsystem()");
                    // Server Id in R24- is the attached server's ServerID
                    String[] propArray = { "ServerID" };
                    for(int spIndex = 0; spIndex < spDevices.length; spIndex++) {
                    	JEV_AttachedServer cimapi = subsystem.GetAttachedServer(spDevices[spIndex].DeviceSuffix());
                    	cimapi.refreshProperties(propArray);
                    	String attachedServerId = cimapi.ServerID();
                    	spAServerIdentifier[spIndex] = attachedServerId;
                    }
                }
                
                // EM_SA objects come from the top-level object manager first, then from
                // enumerating the subsystem's CIMOM cluster when the first source finds none.
                ArrayList<JEM_SA> emSaObjects = _getEM_SAObjects();
                if (emSaObjects == null || emSaObjects.isEmpty()) {
                    emSaObjects = _getEM_SAObjects(subsystem);
                }
 
                if (emSaObjects == null || emSaObjects.isEmpty()) {
                	FrumonLog.ERROR("Unable to get EM_SA objects for the system",
                			"CIMApiUtil.getAllEmSaForSubsystem()");
                    return null;
                }
                
                // An EM_SA whose HostId matches no SP is ignored, and if two match the same SP the
                // later one in the list is kept.
                JEM_SA[] emSaObj = new JEM_SA[spDevices.length];
                for(int emSaIndex = 0; emSaIndex < emSaObjects.size(); emSaIndex++) {
                    JEM_SA temp = emSaObjects.get(emSaIndex);
                    String scsiId = temp.HostId();
                    for(int spIndex = 0; spIndex < spAServerIdentifier.length; spIndex++) {
                        if (spAServerIdentifier[spIndex].equals(scsiId)) {
                            emSaObj[spIndex] = temp;
                            break;
                        }
                    }
                }
                
                // This checks to make sure that all the EmSa objects have been assigned
                for(int i = 0; i < emSaObj.length; i++) {
                    if (emSaObj[i] == null) {
                    	FrumonLog
                    			.ERROR(
                    					"Unable to get all EM_SA objects for the current subsystem. The indext is "
                    							+ i,
                    					"CIMApiUtil.getAllEmSaForSubsystem()");
                        return null;
                    }
                }

                FrumonLog.DEBUG(
                		"Number of EM_SA objects for current subsystem= "
                        + emSaObj.length,
                        "CIMApiUtil.getAllEmSaForSubsystem()");
                return emSaObj;
            } catch (Exception e1) {
            	// Every exception thrown above is logged and turned into a null result.
            	FrumonLog.ERROR("Exception in getting EM_SA objects" + e1,
            			"CIMApiUtil.getAllEmSaForSubsystem()");
                return null;
            }
        }
        
        /**
         * Builds an SP subsystem wrapper only when the subsystem supports SPs, preloading
         * NumberOfSPs, IsX1LiteNonHA, NaviSubsystemType and WriteCacheEnable. Otherwise, or on an
         * exception, it returns null. A null subsystem returns null without logging.
         */
        public static JEV_SPSubsystem getSPSubsystem(JEV_Subsystem subsystem)
        {
            JEV_SPSubsystem spSubsystem = null;
            if (subsystem != null)
            {
                try
                {
                    if (subsystem.IsSPSupported())
                    {
                        // Only create the SP subsystem when the subsystem has SP support
                        spSubsystem = new JEV_SPSubsystem(subsystem.getNaviObject(), true);
                        spSubsystem.refreshProperties(new String[]
                        { "NumberOfSPs",
                        		"IsX1LiteNonHA" ,
                            "NaviSubsystemType",
                        	"WriteCacheEnable"});

                    }
                    else
                    {
                    	FrumonLog.ERROR("The subsystem does not have SP support",
                    			"CIMApiUtil.getSPSubsystem()");
                    }
                } catch (Exception e)
                {
                	FrumonLog
                			.ERROR(
                					"Exception getting subsystem property "
                                    + "IsSPSupported"
                                    + ": " + e.toString(),
                                    "CIMApiUtil.getSPSubsystem()");
                }
            }

            return spSubsystem;
        }

        /**
         * Returns the SP devices of the SP subsystem. For exactly two SPs, when IsX1LiteNonHA is
         * reported, it returns a one-element array with the first present SP, or both SPs if
         * neither is present. Otherwise the two are swapped when the second has suffix SP_A, so SP
         * A comes first. Other counts are returned unchanged. Exceptions are logged and the array
         * is returned as it stands.
         */
        public static JEV_SPDevice[] getSPs(JEV_SPSubsystem spSubsystem)
        {
            if (spSubsystem == null)
            {
            	FrumonLog.ERROR("SPSubsystem is null ",
            			"CIMApiUtil.getSPs()");
                return null;
            }

            JEV_SPDevice[] sps = spSubsystem.EV_HasSP(null);

            try
            {
                if (sps.length == 2)
                {
                    if (spSubsystem.IsX1LiteNonHA())
                    {
                        JEV_SPDevice[] singleSp = new JEV_SPDevice[1];

                        for (int i = 0; i < sps.length; i++)
                        {
                            // return the only present SP
                            if (sps[i].IsPresent())
                            {
                                singleSp[0] = sps[i];
                                return singleSp;
                            }
                        }
                        return sps;
                    }
                    // make sure SP A comes first
                    if (sps[1].DeviceSuffix() == SP_A)
                    {
                        JEV_SPDevice tempSp = sps[0];
                        sps[0] = sps[1];
                        sps[1] = tempSp;
                    }
                }
            } catch (Exception e)
            {
            	FrumonLog.ERROR(
            			"Exception getting properties: " + e.toString(),
                        "CIMApiUtil.getSPs()");
            }

            return sps;
        }

        /**
         * Reads the system time of one SP. An invalid index, a null array, a failed read and a
         * time of 0 all give the local current time instead, with a warning. A nonzero array time
         * is converted to a Date through JNfxTime.
         */
        public static Date getSpTime(JEV_SPDevice[] spDevices, int spId)
        {
            long theTime = 0;

            if (spId < 0 || spDevices == null || spDevices.length <= spId)
                FrumonLog.ERROR(
                		"Error paramters spId or spDevices",
                		"FrumonUpdateStatusUtil.getSpTime()"
                        );
            else
            {
                try
                {
                    theTime = spDevices[spId].SystemTime();
                } catch (Exception e)
                {
                	FrumonLog
                			.ERROR(
                					"fail to get system time from array",
                					e,
                					"FrumonUpdateStatusUtil.getSpTime()");
                }
            }
            Date result = null;
            if (theTime == 0)
            {
                result = new Date();
                FrumonLog.WARNING(
                		"Using local time since array time unavailable",
                		"FrumonUpdateStatusUtil.getSpTime()");
            } else
            {
                result = new JNfxTime().getCalendarFromTime(theTime).getTime();
            }

            return result;
        }

        /**
         * Tries each SP in order and uses the first time greater than 0. If every read fails or
         * returns 0, or the array is null or empty, the local current time is used.
         */
        public static Date getSpTime(JEV_SPDevice[] spDevices) 
        {
            long theTime = 0;

            if (spDevices == null || spDevices.length <= 0)
                FrumonLog
                		.ERROR(
                				"Error paramters spId or spDevices",
                				"FrumonUpdateStatusUtil.getSpTime()");
            else
            {
                for (int i = 0; i < spDevices.length; i++)
                {
                    try
                    {
                        theTime = spDevices[i].SystemTime();
                        if (theTime > 0)
                            break;
                    } catch (Exception e)
                    {
                    	FrumonLog.ERROR(
                    			"fail to get system time from array",
                    			e,
                    			"FrumonUpdateStatusUtil.getSpTime()");
                    }
                }

            }
            Date result = null;
            if (theTime == 0)
            {
                result = new Date();
                FrumonLog
                		.WARNING(
                				"Using local time since array time unavailable",
                				"FrumonUpdateStatusUtil.getSpTime()");
            } else
            {
                result = new JNfxTime().getCalendarFromTime(theTime).getTime();
            }

            return result;
        }

        /**
         * Reads NumberOfSPs and narrows it to int; any failure, including a null subsystem, is
         * logged and gives the default 2.
         */
        public static int getSPAmount(JEV_K10Subsystem subsystem)
        {
            int result = 2;
            try {
                result = (int) subsystem.NumberOfSPs();
            } catch (Exception e) {
                FrumonLog
                        .ERROR(
                                "Exception while getting Sp amount:",
                                e,
                                "FrumomUpdateStatusUtil.CImApiUtil.getSPAmount()");
            }
            return result;
        }

        /**
         * Builds a StorageInformation from the model number, CIMOM version and backend bus count.
         * It then adds one Enclosure per DAE cabinet, with its type and LCC firmware versions,
         * skipping cabinets of other classes. Every failure ends the whole fetch: a
         * FrumonUpdateStatusException passes through unchanged and any other exception becomes
         * FETCH_STORAGE_INFO, so no partial result is returned.
         */
        public static StorageInformation fetchDAEAndLCCInformation(
                JEV_ExpandableSubsystem subsystem, int arrayId) throws FrumonUpdateStatusException {
            StorageInformation storageInfo = null;
            try {
                String storageType = null;
                // The model-number property read depends on the minimum CIMOM revision; a null or
                // blank model is treated as a failure.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastMinimumRevision(
                    "6.9.0")) {
                    storageType = subsystem.ModelNumberString();
                } else {
                    storageType = subsystem.ModelNumberAsString();
                }

                if (storageType == null || storageType.trim().length() == 0) {
                    FrumonLog.ERROR(
                            "Can not get storage type, and throw EXCEPTION_CODE_FETCH_STORAGE_INFO",
                            "FRUMONUpdateStatusUtil.fetchDAEAndLCCInformation()");
                    throw new FrumonUpdateStatusException(
                            FrumonUpdateStatusException.EXCEPTION_CODE_FETCH_STORAGE_INFO);
                }

                storageInfo = new StorageInformation(storageType, subsystem.getNaviObject()
                        .getCIMOMVersion(), (int) subsystem.NumberOfBackendBusses());

                // Requests, for each cabinet, the properties read later: type, name, enclosure and
                // bus ids.
                JEV_Cabinet[] cabinets = subsystem
                        .EV_HasCabinet(new String[]
                        { "NaviCabinetType",
                                "Name",
                                "EnclosureID",
                                "BusID",
                                "ObjectType"});

                for (JEV_Cabinet cabinet : cabinets) {
                    String className = cabinet.getInstanceName().getClassName();
                    // Only cabinets whose CIM class name is EV_DAECabinet, ignoring case, are cast
                    // and processed.
                    if (className.equalsIgnoreCase("EV_DAECabinet")) {
                        JEV_DAECabinet daeCabinet = (JEV_DAECabinet) cabinet;
                        // The DAE type becomes a decimal string that keys enclosure types in
                        // storageInfo and is parsed back to a long in composeNewLCCInfo.
                        String type = Long.toString(getDAEType(daeCabinet));
                        Enclosure enclosure = new Enclosure(arrayId);
                        enclosure.setEnclosureName(daeCabinet.Name());
                        enclosure.setStorageInformation(storageInfo);

                        // An EnclosureType that storageInfo already holds for this type is reused;
                        // otherwise a new one is created here with its display name.
                        EnclosureType daeType = storageInfo.getDAEType(type);
                        if (daeType == null) {
                            // This DAE Type hasn't been seen previously, so
                            // create it
                            daeType = new EnclosureType(arrayId);
                            daeType.setTypeName(type);
                            String daeTypeDisplayName = getDAETypeDisplayName(type, cabinet
                                    .getNaviObject());
                            daeType.setDisplayName(daeTypeDisplayName);
                        }

                        enclosure.setEnclosureType(daeType);
                        storageInfo.addEnclosure(enclosure);
                        try {
                            // LCC data is added after the enclosure is attached to storageInfo; a
                            // failure is logged here and rethrown, so the outer catch logs it
                            // again.
                            composeNewLCCInfo(subsystem, daeCabinet, enclosure);
                        } catch (Exception e) {
                            FrumonLog.ERROR(
                                    "Failed to compose LCC information",
                                    e,
                                    "FRUMONUpdateStatusUtil.composeNewLCCInfo()");
                            FrumonUpdateStatusException excp;
                            if (e instanceof FrumonUpdateStatusException) {
                                excp = (FrumonUpdateStatusException) e;
                            } else {
                                excp = new FrumonUpdateStatusException(
                                        FrumonUpdateStatusException.EXCEPTION_CODE_FETCH_STORAGE_INFO);
                            }
                            throw excp;
                        }

                    }
                }

            } catch (Exception e) {
                FrumonLog
                        .ERROR(
                                "fail to fetch storage info, and throw EXCEPTION_CODE_FETCH_STORAGE_INFO",
                                e,
                                "FRUMONUpdateStatusUtil.fetchDAEAndLCCInformation()");
                FrumonUpdateStatusException excp;
                if (e instanceof FrumonUpdateStatusException) {
                    excp = (FrumonUpdateStatusException) e;
                } else {
                    excp = new FrumonUpdateStatusException(
                            FrumonUpdateStatusException.EXCEPTION_CODE_FETCH_STORAGE_INFO);
                }
                throw excp;
            }

            return storageInfo;
        }

        /**
         * Stores each LCC's firmware version in the enclosure, keyed by SP index and LCC id. Each
         * LCC maps to the opposite SP: with two SPs, suffix 0 gives (0 + 1) % 2 = 1 and suffix 1
         * gives 0. Newer CIMOMs supply LCCUpgradeInformation entries with their own LCC ids and
         * current revisions. Older ones read RevProgram from the LCC's resume and store formatted
         * revisions under ids from VOYAGER_DAE_LCC_IDS.
         */
        public static void composeNewLCCInfo(JEV_ExpandableSubsystem subsystem,
                    JEV_DAECabinet cabinetObj, Enclosure enclsInfo) throws Exception {
            int enclId = (int) cabinetObj.EnclosureID();
            int busId = (int) cabinetObj.BusID();
            // The type name must be the decimal string set by fetchDAEAndLCCInformation, or
            // parsing it throws.
            long daeType = Long.valueOf(enclsInfo.getEnclosureType().getTypeName());

            // Divisor of the SP mapping below; it is 2 when the SP count cannot be read.
            int maxSpNum = getSPAmount(subsystem);

            JEV_LCCDevice[] lccArray = cabinetObj.EV_HasLCC(null);
            if (lccArray == null) {
                throw new Exception("Cannot get JEV_LCCDevice from DAE");
            }

            if (JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(subsystem.getNaviObject())) {
                for (int i = 0; i < lccArray.length; i++) {
                    long spId = lccArray[i].DeviceSuffix();
                    // notice here SPX should be opposite towards LCCX, i.e.
                    // LCC0 located in slot 1 (SPB), so we map it to SPA
                    // (lccIndex + 1) % maxSpNumber will convert the
                    // SP index
                    int lccPrimarySPId = (int) (spId + 1) % maxSpNum;
                    // One LCC device can yield several upgrade entries, each stored with both its
                    // upgrade information and its current revision under the same SP index.
                    LCCUpgradeInformation[] lccUpgradeInfos = LCCUpgradeInformation
                            .getLccUpgradeInfoInstances(lccArray[i]);
                    for (LCCUpgradeInformation lccInfo : lccUpgradeInfos) {
                        enclsInfo.setLccUpgradeInfo(lccPrimarySPId, lccInfo.getLccId(), lccInfo);
                        enclsInfo.setLccFirmwareVersion(lccPrimarySPId, lccInfo.getLccId(), lccInfo
                        		.getCurrentRev());
                    }
                }

            } else {
                for (int i = 0; i < lccArray.length; i++) {
                    long spId = lccArray[i].DeviceSuffix();

                    // The resume is looked up with the LCC's device suffix as slot, alongside the
                    // cabinet's enclosure and bus ids.
                    JEV_Resume lccResume = subsystem.GetResume(
                            0L, enclId, (int) spId,
                            busId);
                    lccResume.refreshProperties(new String[]
                    	{ "RevProgram"});

                    long daeLCCType = lccArray[i].LCCType();

                    String[] progRevs = lccResume.RevProgram();

                    // Only the first revision is formatted here; for example "1.2" is stored as
                    // "120".
                    String programRev = getFormatedProgramRev(progRevs[0]);

                    // An LCC reporting two program revisions gets a second
                    // lcc information entry in the map.
                    // notice here SPX should be opposite towards LCCX, i.e.
                    // LCC0 located in slot 1 (SPB), so we map it to SPA
                    // (lccIndex + 1) % maxSpNumber will convert the
                    // SP index
                    if ((daeType == 921L) &&
                    		(daeLCCType == 9L) && progRevs.length >= 2) {
                        // This branch applies to a DAE of type 921 with an LCC of type 9 and at
                        // least two revisions. The first and second revisions go under the second
                        // and third ids of VOYAGER_DAE_LCC_IDS. Every other LCC stores only its
                        // first revision, under the first id.
                        enclsInfo.setLccFirmwareVersion((int) (spId + 1) % maxSpNum,
                            FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[1], programRev);
                        String lccSParam = getFormatedProgramRev(progRevs[1]);
                        enclsInfo.setLccFirmwareVersion((int) (spId + 1) % maxSpNum,
                            FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[2], lccSParam);

                    } else {
                        enclsInfo.setLccFirmwareVersion((int) (spId + 1) % maxSpNum,
                            FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0], programRev);
                    }
                }

            }
        }

        /**
         * Reads NaviCabinetType on CIMOM 6.4.0 and later, and ObjectType before that. It returns
         * -1 for a null cabinet or instance name. Read failures are logged and rethrown.
         */
        public static long getDAEType(JEV_DAECabinet daeCabinet)
                throws Exception {
            if (daeCabinet != null && daeCabinet.getInstanceName() != null) {
                long daeType = -1;
                try {
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                            daeCabinet.getInstanceName(), "6.4.0")) {
                        daeType = daeCabinet.NaviCabinetType();
                    } else {
                        daeType = daeCabinet.ObjectType();
                    }
                } catch (Exception e) {
                    FrumonLog
                            .ERROR(
                                    "Unable to get DAE type ",
                                    e,
                                    "FrumonUpdateStatusUtil.CIMApiUtil.getDAEType()");
                    throw e;
                }

                return daeType;
            }
            return -1;
        }

        /**
         * Looks up a display name in the Framework resource bundle under "EV_Cabinet_" plus the
         * type, so type "5" uses key "EV_Cabinet_5". For type 17, the key uses X1 instead when the
         * associated subsystem's ModelNumber is 400, 300 or 500. A missing name falls back to the
         * key with 899 as the type, and null is returned when no bundle is set. A non-numeric type
         * or a missing model number throws after logging.
         */
        public static String getDAETypeDisplayName(String daeCabinetType,
                INaviObject daeCabinet) throws Exception {
            String retVal = null;

            try {
                String modelNumber = null;
                if (Integer.parseInt(daeCabinetType) == 17) {

                    INaviValue[] results = daeCabinet
                            .associators(
                                    "EV_HasSubsystem",
                                    "",
                                    new String[]
                                    { "ModelNumber" });
                    if (null != results) {
                        INaviObject[] subsystemObjs = CIMAPI.NaviValuesToNaviObjects(results);
                        if (null != subsystemObjs && subsystemObjs.length > 0) {
                            modelNumber = subsystemObjs[0]
                                    .getPropertyValueByName("ModelNumber");
                        }
                        // Checked only when the associator query returned a value; a null result
                        // skips the check and keeps the numeric type.
                        if (modelNumber == null) {
                            throw new Exception(
                                    " Can't get modelNumber property from EV_Subsystem object");
                        }

                        if ((modelNumber.compareTo("400") == 0)
                                || (modelNumber.compareTo("300") == 0)
                                || (modelNumber.compareTo("500") == 0)) {
                            daeCabinetType = "X1";
                        }
                    }
                }
            } catch (Exception e) {
                FrumonLog
                        .ERROR(
                                "Unable to get DAE cabinet information",
                                e,
                                "FrumonUpdateStatusUtil_getDAECabinetType()");
                throw e;
            }

            String frameworkString = "Framework";
            Object[] args =
            { "EV_Cabinet", "_", daeCabinetType };
            JNfxResourceManager resourceManager = new JNfxResourceManager(frameworkString);
            if (resourceManager.isPackageBundleSet()) {
                String pattern = "{0}{1}{2}";
                String key = MessageFormat.format(pattern, args);

                String actualTypeName = resourceManager.getString(key);

                // fall back to the generic cabinet type name
                if (actualTypeName == null || actualTypeName.equals(key)) {
                    pattern = "{0}{1}899";
                    actualTypeName = resourceManager.getString(MessageFormat.format(pattern, args));
                }

                retVal = actualTypeName;
            }

            return retVal;
        }

        /**
         * This method returns the host id of the server whose IP address
         * matches the IP address of the SP in the array. The method returns
         * NULL if no such server is found
         */
        private static String _getAttachedServerHostId(String spIpAddress) {
            String hostId = null;

            try {
                // EV_Servers always pull info from local topology ; so we
                // should always pull them from the local topology
                TopLevelObjectManager topMgrInstance = TopLevelObjectManager.getInstance();
                INaviObject[] results = topMgrInstance
                        .getTopLevelObjectInstances("EV_Server");

                // An empty EV_Server list returns null at once, without trying the
                // EV_AttachedServer fallback.
                if (results == null || results.length == 0) {
                    FrumonLog.ERROR(
                    		"Cannot get attached server objects",
                    		"CIMApiUtil._getAttachedServersHostId");
                    return null;
                }

                int size = results.length;

                // loop through all the EV_Servers...and get the HostID of the
                // one that matches the
                // corresponding SP of the array
                for (int i = 0; i < size; ++i) {
                    String attachedServerIP = results[i]
                            .getPropertyByName("IPAddress").getValue().getAsString();
                    // Exact string comparison; the first server whose IPAddress equals the SP
                    // address supplies the HostID.
                    if (attachedServerIP.equals(spIpAddress)) {
                        hostId = results[i]
                                .getPropertyByName("HostID").getValue().getAsString();
                        break;
                    }
                } 
                if (hostId == null)
                {
                    // Fall back to matching the EV_AttachedServer instances by IP address
                    INaviObject[] serverObjects = CIMAPI.NaviValuesToNaviObjects(
                            CIMAPI.getInstance().enumerateInstances("EV_AttachedServer", null));
                    if (serverObjects != null && serverObjects.length != 0)
                    {
                        JEV_AttachedServer[] servers = new JEV_AttachedServer[serverObjects.length];
                        for (int i = 0; i < serverObjects.length;i++)
                        {
                            servers[i] = JEV_AttachedServerFactory.Create(serverObjects[i]);
                            // In the fallback, the first attached server whose ServerIPAddress
                            // equals the SP address supplies its ServerID; if none matches, hostId
                            // stays null.
                            if (spIpAddress.equals(servers[i].ServerIPAddress()))
                            {
                                return servers[i].ServerID();
                            }
                        }
                    }
                    else
                    {
                        FrumonLog.ERROR(
                        		"Cannot get attached server objects",
                        		"CIMApiUtil._getAttachedServersHostId");
                        return null;
                    }
                }
                  
            }catch (Exception e) {
                FrumonLog.ERROR(
                		"Exception getting attached servers: " + e,
                		"CIMApiUtil._getAttachedServersHostId");
                return null;
            }
            return hostId;
        }

        /**
         * Wraps each non-null EM_SA instance from the top-level object manager, requesting
         * HostName and HostID. It returns null when the manager reports none or on any exception.
         */
        private static ArrayList<JEM_SA> _getEM_SAObjects()
        {

            String location = "CIMApiUtil.getEM_SAObjects()";
            ArrayList<JEM_SA> emSaObjects = new ArrayList<JEM_SA>();

            INaviObject[] results = null;

            try
            {
                results = TopLevelObjectManager.getTopLevelObjectInstances(
                		"EM_SA", null);

                if (null == results || results.length == 0)
                {
                	FrumonLog.ERROR("No EmSa objects were found", location);
                    return null;
                }

                // create an emsa object out of each INaviObject, and obtain its
                // HostName and HostID property from the remote
                // system
                String[] propertyList =
                { "HostName", "HostID" };

                JEM_SA emsaObj = null;
                for (int i = 0; i < results.length; i++)
                {
                    if (null != results[i])
                    {
                        emsaObj = JEM_SAFactory.Create(results[i], true, propertyList);
                        emSaObjects.add(emsaObj);
                    }
                }
            } catch (Exception e)
            {
                FrumonLog.ERROR("Exception: " + e, location);
                return null;
            }

            return emSaObjects;
        }

        /**
         * Same wrapping, but enumerates EM_SA instances on the subsystem's own CIMOM cluster;
         * getAllEmSaForSubsystem uses it only when the top-level lookup finds nothing.
         */
        private static ArrayList<JEM_SA> _getEM_SAObjects(JEV_Subsystem subsystem)
        {
            String location = "CIMApiUtil.getEM_SAObjects(JEV_Subsystem)";
            ArrayList<JEM_SA> emSaObjects = new ArrayList<JEM_SA>();

            INaviObject[] results = null;

            try
            {    
                ICimomCluster cluster = subsystem.getInstanceName().getCimomCluster();
                results = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("EM_SA", null, cluster));
                if (results == null || results.length == 0) {
                	FrumonLog.ERROR(
                			"No EmSa objects were found",
                			location);
                    return null;
                }

                String[] propertyList = { 
                		"HostName", "HostID"};

                JEM_SA emsaObj = null;
                for (int i = 0; i < results.length; i++) {
                    if (null != results[i]) {
                        emsaObj = JEM_SAFactory.Create(results[i], true, propertyList);
                        emSaObjects.add(emsaObj);
                    }
                }
            } catch (Exception e) {
                FrumonLog.ERROR("Exception: " + e, location);
                return null;
            }

            return emSaObjects;

        }
    }
    
    /**
     * Class used for logging FRUMON statuses to a dedicated log file, in
     * addition to the general log.
     */
    public static class FrumonLog
    {
        /**
         * Directory taken from the repository's FRUMON_STATUS_LOG working location.
         */
        private static File _workingDir = null;
        /**
         * Append-mode writer opened once when the class loads. If opening failed it stays null,
         * each write then fails, and the entry is reported to the general log instead.
         */
        private static PrintWriter _pw = null;
        private static final String LINE_SEPARATOR = System.getProperty("line.separator");
        
        /**
         * Runs once per class load, so each load creates a new file; the millisecond suffix in the
         * name keeps files from the same day apart.
         */
        static
        {
            try
            {
                if (_workingDir == null)
                {
                    // get full path name of frumon log directory
                    _workingDir = new File(SMSRepositoryUtility.getWorkingLocation("FRUMON_STATUS_LOG"));
                }
                
                FileOutputStream fos = new FileOutputStream(new File(_workingDir,
                        _createLogFilename()), true);
                // Autoflush is on, and log also flushes after each entry.
                _pw = new PrintWriter(fos, true);
            } catch (IOException e)
            {
               JNfxLog.ERROR(e.toString(),
            		   "FrumonLog -> init block");
            }
        }
        
        /**
         * Each message goes to the general log and to the status file.
         */
        public static void DEBUG(String msg, String location)
        {
            JNfxLog.DEBUG(msg, location);
            FrumonLog.log(msg, location);
        }

        public static void ERROR(String msg, String location)
        {
            ERROR(msg, null, location);
        }
        
        public static void ERROR(Exception ex, String location)
        {
            ERROR(null, ex, location);
        }
        
        /**
         * The message and the exception are handled separately, each only when non-null, so
         * passing both writes two entries to each log.
         */
        public static void ERROR(String msg, Exception ex, String location)
        {
            if (msg != null)
            {
                JNfxLog.ERROR(msg, location);
                FrumonLog.log(msg, location);
            }
            
            if (ex != null)
            {
                JNfxLog.ERROR(ex.toString(), location);
                FrumonLog.log(ex);
            }
        }

        public static void WARNING(String msg, String location)
        {
            JNfxLog.WARNING(msg, location);
            FrumonLog.log(msg, location);
        }

        /**
         * Names follow FRUMON_STATUS_ plus the yyyyMMdd day, an underscore, the current
         * milliseconds and .log.
         */
        private static String _createLogFilename()
        {
            StringBuilder logFilename = new StringBuilder("FRUMON_STATUS_");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            logFilename.append(sdf.format(new Date()));
            logFilename.append("_");
            logFilename.append(System.currentTimeMillis());
            logFilename.append(".log");
            return logFilename.toString();
        }

        /**
         * Each entry is a timestamp and location line followed by the message line. The method is
         * synchronized so entries from different threads do not interleave, and a new formatter is
         * made on each call since SimpleDateFormat is not thread-safe.
         */
        private static synchronized void log(String msg, String location)
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                FrumonLog._pw.write(sdf.format(new Date()));
                FrumonLog._pw.write(" - ");
                FrumonLog._pw.write(location);
                FrumonLog._pw.write(LINE_SEPARATOR);
                FrumonLog._pw.write(msg);
                FrumonLog._pw.write(LINE_SEPARATOR);
                FrumonLog._pw.flush();
            } catch (Exception e)
            {
                // If the write fails, the error and the original message go to the general log
                // only.
                JNfxLog.ERROR(e.toString(),
                		"FrumonLog.log()");
                JNfxLog.ERROR(msg, location);
            }
        }
        
        /**
         * Writes the timestamp directly followed by the stack trace, whose first line is the
         * exception's text on the same line as the timestamp.
         */
        private static synchronized void log(Exception ex)
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                FrumonLog._pw.write(sdf.format(new Date()));
                ex.printStackTrace(FrumonLog._pw);
                FrumonLog._pw.write(LINE_SEPARATOR);
                FrumonLog._pw.flush();
            } catch (Exception e)
            {
                JNfxLog.ERROR(e.toString(),
                		"FrumonLog.log()");
                JNfxLog.ERROR(ex.toString(), 
                		"FrumonLog.log()");
            }
        }
        
    }
}
