/*
 * Turns the engine's parsed expression values into typed wrapper objects and lookups for storage
 * processors, disks, software, ports, storage groups, HBAs, servers and enclosures. Most public
 * methods ask the ExpressionParser for a fixed variable or function expression and expect an
 * ArrayValueObject back. They keep only its PlainValueObject elements, wrap each one in a domain
 * class, and silently skip elements of other types. The software lookups build on
 * getInstalledSoftwares, and the port lookups build on getSPsWithChildren, so each call parses its
 * expression again. All methods are static and share no state, so they can be called in any order.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.logical.ConnectedHBA;
import com.emc.unisphere.urc.engine.wrappers.logical.StorageGroup;
import com.emc.unisphere.urc.engine.wrappers.physical.IOPort;
import com.emc.unisphere.urc.engine.wrappers.physical.Port;
import com.emc.unisphere.urc.engine.wrappers.physical.Server;

import java.util.ArrayList;
import java.util.List;

public class URCWrapperHelper {

    /**
     * Expression strings handed to the parser. The VAR_ names are read with
     * parseVariableExpression, except $hwModel, which is read with parseStringExpression. The
     * FUNC_ names carry their call parentheses and go to parseFunction through
     * _getVariableAsObjects.
     */
    private final static String VAR_STORAGE_PROCESSORS = "$storageProcessors";
    private final static String VAR_DISKS = "$disks";
    private final static String VAR_INSTALLED_SOFTWARES = "$installedSoftwares";
    private final static String VAR_IOPORTS = "$ioports";
    private final static String VAR_SERVERS = "$servers";
    private final static String VAR_ENCLOSURES = "$enclosures";
    private final static String VAR_VERSION = "$version";
    private final static String VAR_HW_MODEL = "$hwModel";
    private final static String FUNC_STORAGE_GROUPS = "$getStorageGroups()";
    private final static String FUNC_CONNECTED_HBAS = "$getConnectedHBAs()";
    private final static String FUNC_SPS = "$getSPs()";

    /**
     * Selects which parser entry point _getVariableAsObjects calls: VARIABLE uses
     * parseVariableExpression and FUNCTION uses parseFunction.
     */
    private enum VAR_TYPE {
        VARIABLE,
        FUNCTION;
    }

    /**
     * Strict reader for $storageProcessors. A null or non-array value and a zero-length array both
     * raise URCException. This differs from getSPsWithChildren, which reads through $getSPs() and
     * returns an empty list on null.
     */
    public static List<StorageProcessor> getStorageProcessors(ExpressionParser parser) throws URCException {
        List<StorageProcessor> spArray = new ArrayList<StorageProcessor>();
        IValueObject vo = parser.parseVariableExpression(VAR_STORAGE_PROCESSORS);
        if (vo instanceof ArrayValueObject) {
            ArrayValueObject av = ((ArrayValueObject) vo);
            int len = av.getLength();
            // The emptiness check runs on the raw array length, before any non-plain elements are
            // filtered out.
            if (len == 0) {
                throw new URCException("No storage processor is found in the common xml file.");
            }
            for (int i = 0; i < len; i++) {
                IValueObject v = av.getValueAt(i);
                if (v instanceof PlainValueObject) {
                    StorageProcessor sp = new StorageProcessor((PlainValueObject) v);
                    spArray.add(sp);
                }
            }
        } else
            throw new URCException("The storage processor should be an array value object.");

        return spArray;
    }

    /**
     * Unlike _getVariableAsObjects, a null parser result here fails the instanceof test and
     * throws. For example, three plain elements whose DiskState values are 0, 5 and 15 yield a
     * one-element list.
     */
    public static List<Disk> getDisks(ExpressionParser parser) throws URCException {

        List<Disk> diskArray = new ArrayList<Disk>();

        IValueObject vo = parser.parseVariableExpression(VAR_DISKS);

        if (vo instanceof ArrayValueObject) {
            ArrayValueObject av = (ArrayValueObject) vo;

            int len = av.getLength();
            for (int i = 0; i < len; i++) {
                IValueObject v = av.getValueAt(i);
                if (v instanceof PlainValueObject) {
                    Disk d = new Disk((PlainValueObject) v);
                    // skip disks in states 0, 1 and 15
                    if(d.DiskState() == 0
                             || d.DiskState() == 1
                             || d.DiskState() == 15)
                        continue;
                    diskArray.add(d);
                }
            }

            return diskArray;

        } else
            throw new URCException("The valueObject should be an ArrayValueObject object");
    }

    /**
     * Only entries whose IsActive is true are returned, so inactive software is invisible to
     * getSoftwareByName and to every revision helper built on it.
     */
    public static List<Software> getInstalledSoftwares(ExpressionParser parser) throws URCException {

        List<Software> softwares = new ArrayList<Software>();

        IValueObject vo = parser.parseVariableExpression(VAR_INSTALLED_SOFTWARES);

        if (vo instanceof ArrayValueObject) {
            ArrayValueObject av = (ArrayValueObject) vo;

            int len = av.getLength();
            for (int i = 0; i < len; i++) {
                IValueObject v = av.getValueAt(i);
                if (v instanceof PlainValueObject) {
                    Software d = new Software((PlainValueObject) v);
                    if(d.IsActive()){// only get active software
                       softwares.add(d);
                    }

                }
            }

            return softwares;
        } else {
            throw new URCException("The valueObject should be an ArrayValueObject object");
        }
    }

    /**
     * Matches case-insensitively and returns the first match in array order, or null when nothing
     * matches. swName must be non-null whenever at least one active software entry exists, because
     * equalsIgnoreCase is called on it.
     */
    public static Software getSoftwareByName(String swName, ExpressionParser parser) throws URCException {

        List<Software> softwares = getInstalledSoftwares(parser);

        for (Software s : softwares)
            if (swName.equalsIgnoreCase(s.Name()))
                return s;

        return null;
    }

    /**
     * The software name comes from the FLARE_OE_BUNDLE_NAME key of the engine resource bundle. The
     * result is null when no active software has that name.
     */
    public static String getBlockOERevision(ExpressionParser parser) throws URCException {

        Software software =
            getSoftwareByName(URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("FLARE_OE_BUNDLE_NAME"),
                              parser);

        if (software != null)
            return software.Revision();
        else
            return null;
    }
    
    /**
     * Identical to getBlockOERevision except that it looks up the FLARE_OE_OLD_BUNDLE_NAME key.
     */
    public static String getFlareRevision(ExpressionParser parser) throws URCException{
        Software software =
            getSoftwareByName(URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("FLARE_OE_OLD_BUNDLE_NAME"),
                              parser);
        
        if (software != null)
            return software.Revision();
        else
            return null;
    }
    
    /**
     * Has no array check: any non-null value of $version is returned through its toString, and a
     * null parser result gives null.
     */
    public static String getCreaterVersion(ExpressionParser parser) throws URCException{
        String verStr = null;
        IValueObject vo = parser.parseVariableExpression(VAR_VERSION);
        if(vo != null)
            verStr = vo.toString();
        return verStr;
    }

    /**
     * Uses the same bundle key as getBlockOERevision but returns the whole Software entry rather
     * than only its revision.
     */
    public static Software getBlockOESoftware(ExpressionParser parser) throws URCException {

        return getSoftwareByName(URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("FLARE_OE_BUNDLE_NAME"),
                                 parser);
    }

    /**
     * The name is read from the FILE_OE_NAME bundle key. The result is null when no active
     * software has that name.
     */
    public static String getFileOERevision(ExpressionParser parser) throws URCException {

        Software software =
            getSoftwareByName(URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("FILE_OE_NAME"),
                              parser);

        if (software != null)
            return software.Revision();
        else
            return null;
    }

    public static Software getFileOESoftware(ExpressionParser parser) throws URCException {

        return getSoftwareByName(URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine").getString("FILE_OE_NAME"),
                                 parser);
    }

    /**
     * A null $ioports value yields an empty list. A port is kept only when it is both front-end
     * and Fibre Channel, so a front-end port of another transport is dropped.
     */
    public static List<IOPort> getAllFrontEndFcPorts(ExpressionParser parser) throws URCException {
        List<PlainValueObject> mainObjs = _getVariableAsObjects(parser, VAR_IOPORTS, VAR_TYPE.VARIABLE);
        List<IOPort> ports = new ArrayList<IOPort>();

        for (PlainValueObject po : mainObjs) {
            IOPort p = new IOPort(po);
            if(p.isFrontEndPort() && p.isFibreChannelPort()){
                ports.add(p);
            }
        }

        return ports;
    }

    /**
     * Wraps every plain element returned by $getStorageGroups() without filtering. A null function
     * result gives an empty list.
     */
    public static List<StorageGroup> getStorageGroups(ExpressionParser parser) throws URCException{
      List<PlainValueObject> mainObjs = _getVariableAsObjects(parser, FUNC_STORAGE_GROUPS, VAR_TYPE.FUNCTION);
      List<StorageGroup> stgGrps = new ArrayList<StorageGroup>();
      for(PlainValueObject po : mainObjs ){
          StorageGroup sg = new StorageGroup(po);
          stgGrps.add(sg);
      }
      return stgGrps;
    }
    
    /**
     * Same pattern as getStorageGroups, reading from the $getConnectedHBAs() function.
     */
    public static List<ConnectedHBA> getConnectedHBAs(ExpressionParser parser) throws URCException{
      List<PlainValueObject> mainObjs = _getVariableAsObjects(parser, FUNC_CONNECTED_HBAS, VAR_TYPE.FUNCTION);
      List<ConnectedHBA> cHBAs = new ArrayList<ConnectedHBA>();
      for(PlainValueObject po : mainObjs ){
          ConnectedHBA hba = new ConnectedHBA(po);
          cHBAs.add(hba);
      }
      return cHBAs;
    }
    
    /**
     * Re-reads all storage groups on every call and returns the first whose Name matches
     * case-insensitively, or null. name must be non-null whenever at least one group exists.
     */
    public static StorageGroup getStorageGroupByName(ExpressionParser parser, String name) throws URCException{
        List<StorageGroup> grps = getStorageGroups(parser);
        StorageGroup rtn = null;
        for(StorageGroup g : grps)
            if(g != null)
                if(name.equalsIgnoreCase(g.Name())){
                    rtn = g;
                    break;
                }
        return rtn;
    }
    
    /**
     * Reads storage processors through the $getSPs() function, which the port lookups below depend
     * on. A null result yields an empty list instead of the exception raised by
     * getStorageProcessors.
     */
    public static List<StorageProcessor> getSPsWithChildren(ExpressionParser parser) throws URCException{
        List<PlainValueObject> mainObjs = _getVariableAsObjects(parser, FUNC_SPS, VAR_TYPE.FUNCTION);
        List<StorageProcessor> sps = new ArrayList<StorageProcessor>();
        for(PlainValueObject po : mainObjs){
            StorageProcessor sp = new StorageProcessor(po);
            sps.add(sp);
        }
        
        return sps;
    }
    
    /**
     * Wraps each plain element of $servers. A null value gives an empty list, and a non-array
     * value throws.
     */
    public static List<Server> getServers(ExpressionParser parser) throws URCException{
        List<PlainValueObject> mainObjs = _getVariableAsObjects(parser, VAR_SERVERS, VAR_TYPE.VARIABLE);
        List<Server> servers = new ArrayList<Server>();
        for(PlainValueObject po : mainObjs){
            Server s = new Server(po);
            servers.add(s);
        }
        return servers;
    }

    /**
     * Returns null at once for a null wwn, without parsing anything. Otherwise it scans SPs in
     * order and checks only the port that getPortByWWN returns for each SP against portType. An SP
     * whose matching port has another type is passed over, and the scan moves on to the next SP.
     * The result is the (SP ID, port ID) pair, or null.
     */
    public static TwoTuple<String, Integer> findPortIDByWWNAndType(ExpressionParser parser, String wwn, int portType) throws URCException{
        TwoTuple<String, Integer> spID_portID = null;
        if(wwn == null)
            return null;
        
        List<StorageProcessor> sps = getSPsWithChildren(parser);
        for(StorageProcessor sp : sps){
            Port p = sp.getPortByWWN(wwn);
            if(p != null && portType == p.Type()){
               spID_portID = new TwoTuple<String,Integer>(sp.ID(), p.ID());
               break;
            }
        }
        return spID_portID;
    }
    
    /**
     * Same scan as findPortIDByWWNAndType without the type test, so the first SP in $getSPs()
     * order that owns the WWN decides the result.
     */
    public static TwoTuple<String, Integer> findPortIDByWWN(ExpressionParser parser, String wwn) throws URCException{
        TwoTuple<String, Integer> spID_portID = null;
        if(wwn == null)
            return null;
        
        List<StorageProcessor> sps = getSPsWithChildren(parser);
        for(StorageProcessor sp : sps){
            Port p = sp.getPortByWWN(wwn);
            if(p != null){
               spID_portID = new TwoTuple<String,Integer>(sp.ID(), p.ID());
               break;
            }
        }
        return spID_portID;
    }
    
    /**
     * Shared reader behind the list methods. It returns a fresh empty list for a null parser
     * result, throws URCException for a non-array value, and keeps only PlainValueObject elements.
     * For example, an array holding a plain value, a nested array and another plain value yields
     * two objects. The IllegalArgumentException branch is reached only when type is null.
     */
    private static List<PlainValueObject> _getVariableAsObjects(ExpressionParser parser, String expr, VAR_TYPE type) throws URCException{
        
        IValueObject vo = null;
        if(type == VAR_TYPE.VARIABLE)
            vo = parser.parseVariableExpression(expr);
        else if(type == VAR_TYPE.FUNCTION)
            vo = parser.parseFunction(expr);
        else
            throw new IllegalArgumentException("Unkown variable type, type ="+type);
        
        if(vo == null)
            return new ArrayList<PlainValueObject>();
        
        if (vo instanceof ArrayValueObject) {
            ArrayValueObject av = (ArrayValueObject) vo;
            
            int len = av.getLength();

            List<PlainValueObject> rtn = new ArrayList<PlainValueObject>();
            PlainValueObject po;
            for (int i = 0; i < len; i++) {
                IValueObject v = av.getValueAt(i);
                if (v instanceof PlainValueObject) {
                    po = (PlainValueObject) v;
                    rtn.add(po);
                }
            }
            
            return rtn;
            
        } else {
            throw new URCException("The value object should be an ArrayValueObject object");
        }
    }
    
    /**
     * Here a null $enclosures value throws rather than giving an empty list, because null fails
     * the instanceof test.
     */
    public static List<Enclosure> getEnclosures(ExpressionParser parser) throws URCException{
        IValueObject vo = parser.parseVariableExpression(VAR_ENCLOSURES);
        
        if(vo instanceof ArrayValueObject){
            ArrayValueObject av = (ArrayValueObject)vo;
            int len = av.getLength();
            List<Enclosure> rtn = new ArrayList<Enclosure>();
            IValueObject v = null;
            for(int i = 0; i < len; i++){
                v = av.getValueAt(i);
                if(v instanceof PlainValueObject){
                    Enclosure e = new Enclosure((PlainValueObject)v); 
                    rtn.add(e);
                }
                    
            }
            return rtn;
        } else {
            throw new URCException("The valueObject should be an ArrayValueObject object");
        }
    }

    /**
     * Returns the parser's string result for $hwModel directly, with no conversion or null
     * handling.
     */
    public static String getHardwareModel(ExpressionParser parser) throws URCException{
        return parser.parseStringExpression(VAR_HW_MODEL);
    }
}
