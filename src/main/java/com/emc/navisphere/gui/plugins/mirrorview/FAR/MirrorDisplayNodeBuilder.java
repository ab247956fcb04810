package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMemberFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Vector;

/**
 * build the label display between the properties folder and the content
 */
public class MirrorDisplayNodeBuilder extends DefaultNaviNodeDisplayBuilder {

    /**
     * the types of object to display
     */
    protected final int OBJ_TYPE_SOURCE = 1;    // mirror source
    protected final int OBJ_TYPE_IMAGE = 2;    // mirror image
    protected final int OBJ_TYPE_IMAGE_FOLDER = 3;    // folder containing primary image
    protected final int OBJ_TYPE_GROUP = 4;    // mirror group
    protected final int OBJ_TYPE_UNKNOWN_MIRROR = 5;    // don't know what this is!

    /**
     * the top level manager
     */
    protected TopLevelObjectManager _topLevelMgr = null;

    /**
     * the list of subsystems
     */
    protected JEV_Subsystem[] _subsystemList = null;

    /**
     * the resource manager to get the localized strings
     */
    protected JNfxResourceManager _rscMgr = null;

    public IRequest[] getInstanceRequestObjects() {
        Collection requests = new Vector();
	JNfxExtendedUserObject obj = (JNfxExtendedUserObject)getObject();

	// create a request to get the instance name for this object.
	if ( getInstanceName() != null )
	    return super.getInstanceRequestObjects();
	else if ((obj.getKey().compareToIgnoreCase("Primary Image Folder") == 0)
		 && (obj.getParentInstanceName() != null))
	    {
	    final String[] propsNeeded = {"SourceImageWWN", "Name"};	// the properties needed
	    requests.add(new DisplayNodeGetInstanceRequest(obj.getParentInstanceName(), propsNeeded));
	    }
	
	IRequest r[] = new IRequest[requests.size()];
	requests.toArray(r);

	return r;
    }

    /**
     * Return an int indicating the node state.
     *
     * @return
     *      2 for a group member whose group is incomplete, otherwise the default state.
     */
    public int getState() {
        // is this a mirror group member?
	if (_getObjectType(((JNfxExtendedUserObject)getObject()).getKey()) == OBJ_TYPE_UNKNOWN_MIRROR) {
	    // Any failure while resolving the member's group is logged, and the node falls back to the
	    // default state.
	    try
	    {
	        // is the group incomplete?
		JNavi_MirrorGroupMember mirrGroupMem = JNavi_MirrorGroupMemberFactory.Create(getNaviObject());
	        JNavi_MirrorGroup group = ( (UtilityFactory.Create(mirrGroupMem)).getGroupForMember( mirrGroupMem ) );
	        String groupState = _getGroupStateAsString (group);
		JNfxResourceManager rscMgr = new JNfxResourceManager ("GroupProperties") ;
	        // This compares display strings, so the incomplete state is only detected when both
	        // strings come from the same resources and locale.
	        if (groupState != null && groupState.equals(rscMgr.getString("GROUPPROPERTIES_STATE_INCOMPLETE")))
		    return 2;
	
	    }
	    catch (Exception ex)
	    {
	        FxCoreLogManager.getInstance();
		FxCoreLogManager.getCoreLogger (getClass().getName()).log (FxCoreLevel.ERROR, "getState", ex);
	    }
	}

	return super.getState();
    }

    public String loadLabel() {
	String label = "";

	// initialize list of subsystems
	_initSubsystemList();

	// get the resource manager
	_rscMgr = new JNfxResourceManager("MirrorViewNodes");

	// build the label for the object type
	try {
	    switch (_getObjectType(((JNfxExtendedUserObject)getObject()).getKey())) {
	        case OBJ_TYPE_SOURCE:
		    label = _getObjTypeSourceLabel();
		    break;
	
	        case OBJ_TYPE_IMAGE:
		    label = _getObjTypeImageLabel();
		    break;
	
	        case OBJ_TYPE_IMAGE_FOLDER:
		    label = _getObjTypeImageFolder();
		    break;
	
	    	    case OBJ_TYPE_GROUP:
		    label = _getObjTypeGroupLabel();
		    break;
	    
		    case OBJ_TYPE_UNKNOWN_MIRROR:
		    label = _getObjTypeInvalidMirrorLabel();
		    break;
	    
		    // An unrecognised key gives type 0 and an empty label.
		    default:
		    FxCoreLogManager.getInstance();
		    FxCoreLogManager.getCoreLogger(getClass().getName()).log (FxCoreLevel.ERROR, "loadLabel Error");
		    break;
		}
	
	    
	} catch ( Exception ex ) {
	    FxCoreLogManager.getInstance();
	    FxCoreLogManager.getCoreLogger(getClass().getName()).log (FxCoreLevel.ERROR, "loadLabel Error", ex);
	}
	
	return label; 
    }

    /**
     * format the label from the list of strings
     *
     * @param name - The name of the object
     * @param details - Strings of details to display that further describe object
     *
     * @return formatted string
     */
    private String _formatLabel(StringBuffer name, StringBuffer details) {
	String label = name.toString();

	// add the details, if available
	if ((details != null) && (details.length() > 0))
	    label = new MessageFormat(_rscMgr.getString("MIRROR_LABEL_FMT")).format(new Object[] { name.toString(), details.toString() });

	return label;
    }

    /**
     * get the label for object of type source
     *
     * @return formatted label
     */
    private String _getObjTypeSourceLabel() throws Exception {
	StringBuffer buff = new StringBuffer();
	StringBuffer labelBuff = new StringBuffer();

	// wrap mirror source object
	JNavi_MirrorSource source = JNavi_MirrorSourceFactory.Create(getNaviObject());

	// build label with name
	labelBuff.append(_getName(source));

	// add the mirror type
	_constructSubString(buff, _getMirrorType(source));

	// add the group name
	_constructSubString(buff, _getGroupName(source));
	
	// add the source state
	_constructSubString(buff, _getSourceState(source));

	// create the label
	return _formatLabel(labelBuff, buff);
    }

     /**
     * get the label for object of type image
     *
     * @return formatted label
     */
    private String _getObjTypeImageLabel() throws Exception {
	StringBuffer buff = new StringBuffer();
	StringBuffer labelBuff = new StringBuffer();

	// wrap secondary image object
	JNavi_SecondaryMirrorImage image = JNavi_SecondaryMirrorImageFactory.Create(getNaviObject(), true);

	// build the label with name
	labelBuff.append(_getSubsystemName(image));

        // add the secondary image indicator
	labelBuff.append(" ");
	// The details are added in a fixed order, fracture flags first and the sync percentage last.
	labelBuff.append(_getIsMaster(image));
	
	// build the details
	_constructSubString(buff, _getIsSystemFractured(image));
	_constructSubString(buff, _getIsAdminFractured(image));
	_constructSubString(buff, _getIsQueuedToBeSynchronized(image));
	_constructSubString(buff, _getIsFracturing(image));
	_constructSubString(buff, _getIsWaitingOnAdmin(image));
	
	// add the image state
	_constructSubString(buff, _getImageStateAsString(image));

	// add the % sync complete
	_constructSubString(buff, _getSyncRateAsString(image));

	return _formatLabel(labelBuff, buff);
    }

    /**
     * get the label for object of type image folder
     *
     * @return formatted label
     */
    private String _getObjTypeImageFolder() throws Exception {
	StringBuffer buff = new StringBuffer();
	StringBuffer labelBuff = new StringBuffer();
	String subsysName = "";
	INaviInstanceName parentInstName = ((JNfxExtendedUserObject)getObject()).getParentInstanceName();
	INaviObject parentObj = ObjectPool.getInstance().getObject(parentInstName);

	// With no parent in the pool, the name stays empty and the label begins with a space before
	// the primary indicator.
	if (parentObj != null)
	    {
	    // get parent mirror as a source
	    JNavi_MirrorSource source = JNavi_MirrorSourceFactory.Create(parentObj);

	    // get the subsystem for source image
	    JEV_Subsystem subsys = UtilityFactory.Create(source).ConvertArrayWWNtoSubsystem(source.SourceImageWWN(), _subsystemList);

	    // If no known array has this WWN, the raw WWN is shown instead.
	    if (subsys != null)
		subsysName = subsys.Name();
	    else
		subsysName = source.SourceImageWWN();
	    }

	// combine subsystem name and primary image indicator
        labelBuff.append(subsysName + " " + _getPrimaryIndicator());
        // The details buffer is never filled here, so the label is the name alone.
        return _formatLabel(labelBuff, buff);
    }
        

    /**
     * get the label for object of type group
     *
     * @return formatted label
     */
    private String _getObjTypeGroupLabel() throws Exception {
        StringBuffer buff = new StringBuffer ();
	StringBuffer nameBuff = new StringBuffer();
	
	// wrap mirror group
	JNavi_MirrorGroup group = JNavi_MirrorGroupFactory.Create(getNaviObject());
	
	// get parent system
	JEV_Subsystem parentSubsystem = _getParentSubsystem (group);
	
	// If the parent array cannot be resolved, both buffers stay empty and the label is an empty
	// string.
	if (parentSubsystem != null)
	    {
	    // build label - name
	    nameBuff.append(_getGroupName(group));
	
	    // add whether the group is waiting on the admin
	    _constructSubString(buff, _getIsWaitingOnAdmin(group));	
	
	    // add the group state
	    _constructSubString(buff, _getGroupStateAsString(group));	
	    
	    // add the remote array for group - might be from us or them
	    _constructSubString(buff, _getRemoteArrayName(group, parentSubsystem, _subsystemList));
	
	    // add the group type
	    _constructSubString(buff, _getGroupType(group));	
	    }
	    
	return _formatLabel(nameBuff, buff);
    }

    /**
     * get the label for object where we don't know what it is
     *
     * @return formatted label
     */
    private String _getObjTypeInvalidMirrorLabel() throws Exception {
	String label = "";
	INaviObject obj = getNaviObject();
	String luWWN = null;
	String defaultLabel = _rscMgr.getString("MIRROR_SOURCE_UNKNOWN");

	if (obj != null)
	    luWWN = obj.getPropertyValueByName("luWWN");


	// add lun wwn to label, if available
	if ((luWWN != null) && (luWWN.length() > 0)) {
	    // The label is the default text, a colon, then the LUN WWN.
	    StringBuffer buff = new StringBuffer();

	    // set label to default
	    buff.append(defaultLabel);
	    buff.append(":");
	    buff.append(luWWN);

	    label = buff.toString();
	} else
	    // just use default
	    label = defaultLabel;

	return label;
    }

    /**
     * get the object type by key
     *
     * @param key - String key for object by class name
     *
     * @return object type
     */
     private int _getObjectType(String key) {
	 int retVal = 0;

	 if ((key.compareToIgnoreCase("Navi_PMSource") == 0) ||
	     (key.compareToIgnoreCase("Navi_SyncMirrorSource") == 0) ||
	     (key.compareToIgnoreCase("EV_RemoteMirror") == 0) ||
	     (key.compareToIgnoreCase("Navi_MirrorSource") == 0))
	     retVal = OBJ_TYPE_SOURCE;
	 else if ((key.compareToIgnoreCase("Navi_SecondaryMirrorImage") == 0) ||
		  (key.compareToIgnoreCase("Navi_PMSecondaryImage") == 0) ||
		  (key.compareToIgnoreCase("EV_RemoteMirrorImage") == 0) ||
		  (key.compareToIgnoreCase("Navi_SyncSecondaryMirrorImage") == 0))
	     retVal = OBJ_TYPE_IMAGE;
	 else if (key.compareToIgnoreCase("Primary Image Folder") == 0)
	     retVal = OBJ_TYPE_IMAGE_FOLDER;
	 else if ((key.compareToIgnoreCase("Navi_PMGroup") == 0) ||
	          (key.compareToIgnoreCase("Navi_SyncGroup") == 0))
	     retVal = OBJ_TYPE_GROUP;
	 else if (key.compareToIgnoreCase("Navi_SyncGroupMember") == 0)
	     retVal = OBJ_TYPE_UNKNOWN_MIRROR;

	 // Keys are matched case-insensitively. Any key not listed gives 0, which matches no OBJ_TYPE
	 // constant.
	 return retVal;
    }

    /* GETTER METHODS */


    /**
     * returns the group name
     *
     * @param group - The group object to retrieve name from
     * @return group name
     */
    private String _getGroupName(JNavi_MirrorGroup group) throws Exception {
	return group.Name();
    }

    /**
     * returns whether the group is waiting on the admin
     *
     * @param group - The group object
     * @return String indicating group is waiting on admin
     */
    private String _getIsWaitingOnAdmin(JNavi_MirrorGroup group) throws Exception {
	String yesOrNoString = "";


	if (group.IsWaitingOnAdmin())
	    yesOrNoString = _rscMgr.getString("WAITINGONADMIN");

	return yesOrNoString;
    }

   /**
     * returns group state
     *
     * @param group - The group object
     * @return String indicating group state
     */
    private String _getGroupStateAsString(JNavi_MirrorGroup group) throws Exception {
	String state = "";

	// get the state
        state = (UtilityFactory.Create(group)).GroupStateAsString(group.GroupState());

	return state;
    }

   /**
     * returns array for remote mirror
     *
     * @param group - The group object
     * @param parentSubsystem - The parent subsystem of the group object
     * @param arraySubsystemArray - An array of subsystems
     *
     * @return array name of the remote mirror (not which array the gui is running on)
     */
    private String _getRemoteArrayName(JNavi_MirrorGroup group, JEV_Subsystem parentSubsystem, JEV_Subsystem[] arraySubsystemArray) {
	String name = "";

	// get the remote mirror feature for the parent subsystem
	BaseViewUtility utility = UtilityFactory.Create(group);
	JNavi_MirrorFeature rmFeature = utility.GetRMFeature(parentSubsystem);

	// get the first member of the group
	JNavi_MirrorGroupMember[] members = group.Navi_MirrorGroupHasMembers(null);
	if ((members != null) && (members.length > 0)) {
	    // Only the first member is examined, so every member of a group is taken to share the same
	    // pair of arrays. With no members, or with no subsystem matching the WWN, the name stays
	    // empty.
	    JNavi_MirrorGroupMember member = members[0];

	    // initialize  variables we'll need
	    JEV_Subsystem subsystem = null;
	    String mirrorWWN = "";
	    String imageWWN = "";
	    String sourceImageWWN = "";
	    String subsystemWWN = "";

	    // Any failure in the lookup is logged and leaves the name empty, so the group label is
	    // still built without the remote array.
	    try
    	    {
		// get image WWN for group member
		imageWWN = member.ImageWWN();

		// get subsystem WWN of group's parent subsystem
		subsystemWWN = parentSubsystem.WWN();

		// get the mirror wwn
		mirrorWWN = member.MirrorWWN();

		// is the remote mirror on my server?
		if (imageWWN.equals(subsystemWWN))
		{
		    // yes I am, so grab the wwn of the source image
		    sourceImageWWN = rmFeature.GetRemoteMirrorByWWN(mirrorWWN).SourceImageWWN();
		}
		else
		    // no I'm not, so the image is the one on other array
		    sourceImageWWN = imageWWN;

		// convert wwn from one or the other case above to a subsystem
		subsystem = utility.ConvertArrayWWNtoSubsystem (sourceImageWWN, arraySubsystemArray);

		if (subsystem != null)
		    name = subsystem.Name();
	    }
	    catch (Exception ex)
	    {
	        FxCoreLogManager.getInstance();
		FxCoreLogManager.getCoreLogger(getClass().getName()).log (FxCoreLevel.ERROR, "_getRemoteArrayName", ex);
	    }
	}
   	
	return name;
    }

   /**
     * returns group type
     *
     * @param group - The group object
     * @return String indicating group type
     */
    private String _getGroupType(JNavi_MirrorGroup group) {
	String type = "";
	int groupType = UtilityFactory.GetMirrorType(group);

    	// Only types 1 and 2 have resource keys (GroupType_1 and GroupType_2). Any other type
    	// gives an empty string, which adds nothing to the label.
    	if ((groupType == 1) || 
	    (groupType == 2))
	{
	    // get the resource string for the group type
	    String resourceKey = "GroupType_" + groupType;
	    type = _rscMgr.getString(resourceKey);
    	}
	
	return type;
    }

    /**
     * returns the object's parent subsystem
     *
     * @param mo - The object to retrieve parent on
     * @return parent subsystem of the object
     */
    private JEV_Subsystem _getParentSubsystem(JEV_BASE mo) {
	JEV_Subsystem parentSubsystem = null;

        try {

     	    // Any failure is logged and gives null, which callers treat as an unknown parent
     	    // array.
     	    parentSubsystem = JEV_SubsystemFactory.Create(TopLevelObjectManager.getSubsystem(mo.getInstanceName()));
	} catch (Exception ex) {
	    FxCoreLogManager.getInstance();
	    FxCoreLogManager.getCoreLogger(getClass().getName()).log (FxCoreLevel.ERROR, "_getGroupParentSubsystem", ex);
	}

	return parentSubsystem;
    }

    /**
     * helper function to construct a formatted piece of the lable
     *
     * @param buff - a buffer to append to
     * @param addVal - a string potentially separated from previous string
     */
    private void _constructSubString(StringBuffer buff, String addVal) {
	// is there something to add?
	if ((addVal != null) && (addVal.length() > 0)) {
	    // yes, has there been something added previously?
	    if (buff.length() > 0)
		// yes, so separate with semi-colon
		buff.append("; ");

	    // append value
	    buff.append(addVal);
	}
    }

    /**
     * returns mirror name
     *
     * @param source - The source object to retrieve name from
     * @return mirror name
     */
    private String _getName(JNavi_MirrorSource source) throws Exception {
	return source.Name();
    }

    /**
     * returns mirror state
     *
     * @param source - The source object to retrieve state from
     * @return mirror state
     */
    private String _getSourceState(JNavi_MirrorSource source) throws Exception {
	/// get the resource string for the mapped state
	String resourceKey = "RM_MIRROR_STATE_" + source.SourceState();

	// The key is the prefix followed by the state's string form, so a state of 3 looks up
	// RM_MIRROR_STATE_3.
	return _rscMgr.getString(resourceKey);
    }
   /**
     * returns primary image indicator string
     * 
     * @return String indicating primary image string
     */
    private String _getPrimaryIndicator() throws Exception {
	return _rscMgr.getString("STR_PRIMARY_IMAGE");
    }
    /**
     * returns mirror type
     *
     * @param source - The source object to retrieve mirror type from
     * @return mirror type as a string
     */
    private String _getMirrorType(JNavi_MirrorSource source) throws Exception {
	String key = "MirrorTypes_";
	// The class name is matched exactly and case-sensitively, unlike _getObjectType.
	// EV_RemoteMirror gives 1, Navi_SyncMirrorSource gives 2, Navi_PMSource gives 3, and any other
	// class, such as Navi_MirrorSource, gives 4.
	int value = 4;	// default for other classes
	String clsName = source.getInstanceName().getClassName();

	// convert class name to string value
	if (clsName.equals("EV_RemoteMirror"))
	    value = 1;
	else if (clsName.equals("Navi_SyncMirrorSource"))
	    value = 2;
	else if (clsName.equals("Navi_PMSource"))
	    value = 3;

	// append value to key
	key += value;

	return _rscMgr.getString(key);
    }

    /**
     * returns group name
     *
     * @param source - The source object to retrieve group from
     * @return group name for mirror
     */
    private String _getGroupName(JNavi_MirrorSource source) throws Exception {
	String name = "";	

	// find the group name associated with mirror
	JNavi_MirrorGroup mirrorGroup = (UtilityFactory.Create(source)).getGroupForMirror(source, _getParentSubsystem (source));

	// if location found, return the name
	if (mirrorGroup != null) 
	    name = mirrorGroup.Name();

	return name;
    }
   
    /**
     * returns subsystem name
     *
     * @param image - The secondary mirror image
     * @return subsystem name for image
     */
    private String _getSubsystemName(JNavi_SecondaryMirrorImage image) throws Exception{
	JEV_Subsystem subsystem = (UtilityFactory.Create(image)).
	    ConvertArrayWWNtoSubsystem(image.ImageWWN(), _subsystemList);

        String name = null;
	
	// If no known array matches the image WWN, the WWN itself is shown.
	if (null != subsystem)
	    name = subsystem.Name();
	else
	    name = image.ImageWWN();

        return name;
    }

   /**
     * returns the secondary image indicator string
     *
     * @param image - The secondary mirror image
     * @return Secondary Image
     */
    private String _getIsMaster(JNavi_SecondaryMirrorImage image) {
	return _rscMgr.getString("SECONDARYIMAGE");
    }
    
   /**
     * returns image state
     *
     * @param image - The secondary mirror image
     * @return image state
     */
    private String _getImageStateAsString(JNavi_SecondaryMirrorImage image) throws Exception{
	return image.ImageStateAsString();
    }
    /**
     * returns whether the image is waiting on the admin
     *
     * @param image - The secondary mirror image
     * @return String indicating image is waiting on admin
     */
    private String _getIsWaitingOnAdmin(JNavi_SecondaryMirrorImage image) throws Exception{
	String yesOrNoString = "";
	
	if (image.IsWaitingOnAdmin())
	    yesOrNoString = _rscMgr.getString("WAITINGONADMIN");

	return yesOrNoString;
    }

   /**
     * returns whether image is system fractured
     *
     * @param image - The secondary mirror image
     * @return String indicating image is system fracture
     */
    private String _getIsSystemFractured(JNavi_SecondaryMirrorImage image)  throws Exception{
	String yesOrNoString = "";
	
	if (image.IsSystemFractured())
	    yesOrNoString = _rscMgr.getString("SYSFRACTURED");

	return yesOrNoString;
    }

     /**
     * returns whether image is admin fractured
     *
     * @param image - The secondary mirror image
     * @return String indicating image is admin fracture
     */
    private String _getIsAdminFractured(JNavi_SecondaryMirrorImage image) throws Exception {
	String yesOrNoString = "";
	
	if (image.IsAdminFractured())
	    yesOrNoString = _rscMgr.getString("ADMINFRACTURED");

	return yesOrNoString;
    }

    /**
     * returns image syncing rate
     *
     * @param image - The secondary mirror image
     * @return String indicating image sync rate
     */
    private String _getSyncRateAsString(JNavi_SecondaryMirrorImage image) throws Exception {
	String rateString = "";
	
	// no rate if syncing isn't in progress
	String syncString = _rscMgr.getString("RM_IMAGE_STATE_SYNCHRONIZING");

	// A percentage is shown only while the state text equals the localized synchronizing text. For
	// example, 40 percent synced gives "40" followed by the percentage suffix.
	if (image.ImageStateAsString().equals(syncString))
	    rateString = image.PercentSynced() + _rscMgr.getString("RM_IMAGE_STATE_PERCENTAGE");

	return rateString;    
    }

    /**
     * returns whether image is queued to be sync'd
     *
     * @param image - The secondary mirror image
     * @return String indicating image queued to be sync'd
     */
    private String _getIsQueuedToBeSynchronized(JNavi_SecondaryMirrorImage image) throws Exception {
	String yesOrNoString = "";
	
	if (image.IsQueuedToBeSynchronized())
	    yesOrNoString = _rscMgr.getString("QUEUEDTOBESYNCHRONIZED");

	return yesOrNoString;
    }

   /**
     * returns whether image is fracturing
     *
     * @param image - The secondary mirror image
     * @return String indicating image is fracturing
     */
    private String _getIsFracturing(JNavi_SecondaryMirrorImage image) throws Exception{
	String yesOrNoString = "";
	
	if (image.IsFracturing())
	    yesOrNoString = _rscMgr.getString("ISFRACTURING");

	return yesOrNoString;
    }

    /**
     * initialize the subsystem list
     */
    private void _initSubsystemList() {
	// don't redo if already done
	if (null == _subsystemList) {
	    INaviObject subsystemObjects[] = null;

	    try {
	       _topLevelMgr = TopLevelObjectManager.getInstance();
		subsystemObjects = _topLevelMgr.getTopLevelObjectInstances("EV_Subsystem");
	     
	    } catch (Exception ex) {
	       BaseViewUtility.logException(ex, "_initSubsystemList", "MirrorNodeBuilder");

	       subsystemObjects = null;
	    }

	   // create a mirrorable subsystem structures on each subsystem
	    if (subsystemObjects != null && subsystemObjects.length > 0) {
	       _subsystemList = new JEV_Subsystem[subsystemObjects.length];

	       for (int ix = 0; ix < subsystemObjects.length; ix++)
		    _subsystemList[ix] = JEV_SubsystemFactory.Create(subsystemObjects[ix],
								       new String[] { "WWN", "Name" });
	    }
        }
    }
}
