/*
 * Builds and caches what a tree node backed by a Navi instance name shows: its label, icon,
 * tooltip, menu key and sort order. configure reads the XML definition and creates the icon, label
 * and extended-information builders. If the node has no instance name or nothing to load, the
 * display values are loaded at once. Otherwise the DisplayNodeGetInstanceRequest returned by
 * getInstanceRequestObjects loads them when its response is posted, and then sets _isPropsLoaded,
 * which gates later updates. Observer registrations are recorded so cleanup can send matching
 * unregister requests, and notifications, state changes and extended-info responses rebuild the
 * cached values and inform change listeners.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.viewbuilders.DefaultCoreXMLDisplayBuilder;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.core.viewbuilders.ICoreMenuManager;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * Create the display properties for a JTree Node representing the node
 * in the Navi tree view
 */
public class DefaultNaviNodeDisplayBuilder
        extends DefaultCoreXMLDisplayBuilder
        implements INaviObserver, INaviDisplayBuilder
{
    /**
     * Names read from the node's XML definition in configure: MENU_KEY, PROPERTIES_FILE,
     * SORT_VALUE and TOOL_TIP_KEY are attributes, while ICON_PROPERTIES, LABEL_PROPERTIES and
     * EXTENDED_LABEL_PROPERTIES are child element names.
     */
    protected static final String ICON_PROPERTIES = "ICON_PROPERTIES";
    protected static final String LABEL_PROPERTIES = "LABEL_PROPERTIES";
    protected static final String EXTENDED_PROPERTIES = "EXTENDED_LABEL_PROPERTIES";
    protected static final String MENU_KEY = "MENU_KEY";
    protected static final String PROPERTIES_FILE = "PROPERTIES_FILE";
    protected static final String SORT_VALUE = "SORT_VALUE";
    protected static final String TOOL_TIP_KEY = "TOOL_TIP_KEY";

    protected static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    protected static IFxCoreLogger _logger;
    static
    {
        FxCoreLogManager.getInstance(); // initialize
        _logger = FxCoreLogManager.getCoreLogger(
                "com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder");

    }

    /**
     * Filled by loadCompareStrings from the base label and read by compareTo through
     * getCompareStrings; stays null until a non-empty base label has been loaded.
     */
    protected JNfxStringUtils.SplitString[] _compareStrings = null;
    protected NaviNodeIconBuilder _iconBuilder = null;
    protected NaviNodeLabelBuilder _labelBuilder = null;
    /**
     * Holds only builders that reported isValid in configure; an empty list means no extended-info
     * requests, observers or label text are produced.
     */
    protected ArrayList<NaviNodeExtendedInfoBuilder> _extendedInfoList =
            new ArrayList<NaviNodeExtendedInfoBuilder>();
    /**
     * Receives the CIMObserverProperty of every ObserverRequest built in
     * getObserverRequestsObjects and is drained by getUnRegObserverRequestObjs, so registrations
     * and unregistrations stay paired.
     */
    protected ArrayList _observerDeRegList = new ArrayList();

    /**
     * Current node state, 0 until setState changes it; the icon builder is given this object and
     * the icon is rebuilt whenever the state changes after loading.
     */
    protected int _iconState = 0;
    protected String _propFile = null;
    protected JNfxResourceManager _resourceMgr = null;
    protected String _strTooltipKey = null;
    protected String _strToolTip = null;
    protected String _strMenuKey = null;
    protected String _strBaseLabel = null;
    protected String _strExtendedInfoLabel = null;
    /**
     * Optional SORT_VALUE attribute parsed as an integer; null when the attribute is absent, which
     * changes how compareTo ranks the node.
     */
    protected Integer _nSortValue = null;

    /**
     * Set once display values have been loaded, either directly in configure or when the
     * get-instance response arrives; update and setState do no icon work before it is true.
     */
    protected boolean _isPropsLoaded = false;
    /**
     * True only when at least one valid extended-info builder exists; loadFullLabel splices
     * extended text into the label only in that case.
     */
    protected boolean _isExtendedInfoPresent = false;

    /**
     * Little lightweight class that holds the associator request tied to the
     * Display Info
     */
    public class ExtendedInfoAssociatorRequest extends AssociatorRequest
    {
        public ExtendedInfoAssociatorRequest(INaviInstanceName instName,
                                             String strAssociatorClass)
        {
            super(instName, strAssociatorClass, null, null);
        }

        public void postRequest(INaviValue[] associators)
        {
            // The superclass stores the response first so getResponseObjects below can read the
            // associator objects.
            super.postRequest(associators);

            boolean fireUpdate = false;
            try
            {
                INaviObject[] objects = getResponseObjects();
                if (objects != null)
                {
                    // Every builder is offered every returned object, so two builders and three
                    // objects give six postRequest calls; a single true result is enough to
                    // rebuild the label once.
                    Iterator<NaviNodeExtendedInfoBuilder> infoIt = _extendedInfoList.iterator();
                    while (infoIt.hasNext())
                    {
                        NaviNodeExtendedInfoBuilder info = infoIt.next();
                        for (int i = 0; i < objects.length; i++)
                        {
                            if (
                                    info.postRequest(objects[i])
                                    )
                            {
                                fireUpdate = true;
                            }
                        }
                    }
                }
                if (fireUpdate)
                {
                    // The extended label is rebuilt before the full label because loadFullLabel
                    // reads _strExtendedInfoLabel.
                    _strExtendedInfoLabel = loadExtendedLabel();
                    loadFullLabel();
                    // notify GUI of the update
                    informChangeListeners(1L);
                }
            } catch (Exception err)
            {
                _logger.log(FxCoreLevel.ERROR,
                            "Error in getExtendedInfoRequestObjects method",
                            err);
            }
            // Clears the inherited _response once the objects have been handed to the builders,
            // including after a logged failure.
            _response = null;
        }
    }

    /**
     * Little lightweight class that loads the label, icon and sort strings
     * once the instance properties have been retrieved
     */
    public class DisplayNodeGetInstanceRequest extends GetInstanceRequest
    {
        public DisplayNodeGetInstanceRequest(INaviInstanceName instName,
                                             String[] displayProperties)
        {
            super(instName, displayProperties);
        }

        public void postRequest(INaviValue[] returnValues)
        {
            super.postRequest(returnValues);

            // Display values are loaded only when the first response object is present, yet
            // _isPropsLoaded is set either way so later updates and state changes are no longer
            // blocked.
            if (getResponseObjects() != null &&
                    getResponseObjects().length > 0 &&
                    getResponseObjects()[0] != null)
            {
                // The base label must be set before loadFullLabel and loadCompareStrings, which
                // both read it.
                _strBaseLabel = loadLabel();
                _icon = loadIcon();
                loadFullLabel();
                _strMenuKey = loadMenuKey();
                loadCompareStrings();
            }
            _isPropsLoaded = true;

        }
    }

    /**
     * Reads the display configuration of the node from its XML definition
     */
    public void configure(Object definition, Node node) throws Exception
    {
        super.configure(definition, node);
        try
        {
            // A missing attribute leaves the field null; each value read here is used again by the
            // loaders and by compareTo.
            _strMenuKey = FxXMLLoader.getAttributeValue(node, MENU_KEY);

            _propFile = FxXMLLoader.getAttributeValue(node, PROPERTIES_FILE);
            String strSortValue = FxXMLLoader.getAttributeValue(node, SORT_VALUE);
            _strTooltipKey = FxXMLLoader.getAttributeValue(node, TOOL_TIP_KEY);

            Node nodeIconProps = JNfxDomNode.getFirstChildElementWithName(node, ICON_PROPERTIES);
            Node nodeLabelProps = JNfxDomNode.getFirstChildElementWithName(node, LABEL_PROPERTIES);

            // A non-numeric value makes the Integer constructor throw, which the catch below logs,
            // skipping the rest of the configuration, so no builders are created.
            if (strSortValue != null)
            {
                _nSortValue = new Integer(strSortValue);
            }
            // Without a PROPERTIES_FILE attribute, localized strings come from the
            // FrameworkStorage resource bundle.
            if (_propFile == null)
            {
                _propFile = "FrameworkStorage";
            }
            _resourceMgr = new JNfxResourceManager(_propFile);
            // Each EXTENDED_LABEL_PROPERTIES child gets its own builder; invalid ones are dropped
            // without a log entry.
            Collection extendedInfoList = JNfxDomNode.getChildElementsWithName(node, EXTENDED_PROPERTIES);
            if (extendedInfoList != null)
            {
                for (Iterator it = extendedInfoList.iterator(); it.hasNext();)
                {
                    NaviNodeExtendedInfoBuilder infoBuilder =
                            new NaviNodeExtendedInfoBuilder((Node) it.next(), this);
                    if (infoBuilder.isValid())
                    {
                        _extendedInfoList.add(infoBuilder);
                        _isExtendedInfoPresent = true;
                    }
                }
            }

            //create objects required to load icon, label etc attributes of the node
            _iconBuilder = getIconBuilder(nodeIconProps);
            _labelBuilder = getLabelBuilder(nodeLabelProps);

            //if instance name is null or list of loadables is null, either one
            //of the above condition calls for a default load for those attributes
            if (getInstanceName() == null || getLoadableProperties() == null || getLoadableProperties().length == 0)
            {
                _strBaseLabel = loadLabel();
                _icon = loadIcon();
                loadFullLabel();
                _strMenuKey = loadMenuKey();
                loadCompareStrings();
                _isPropsLoaded = true;
            }
        } catch (Exception e)
        {
			//This is a serious problem in loading the xml
            _logger.log(FxCoreLevel.ERROR, "Error configuring  Display Builder", e);
        }
        return;
    }

    /**
     * Get the node icon builder
     */
    protected NaviNodeIconBuilder getIconBuilder(Node nodeIconProps)
    {
        NaviNodeIconBuilder iconBuilder = null;
        // Without an ICON_PROPERTIES element the result is null and loadIcon then returns a null
        // icon.
        if (nodeIconProps != null)
        {
            iconBuilder = new NaviNodeIconBuilder(nodeIconProps, this);
        }
        else
        {
            if (this.getClass().getName().equals("DefaultNaviNodeDisplayBuilder"))
            {
                _logger.log(FxCoreLevel.ERROR, "The Icon builder is NULL");
            }
        }
        return iconBuilder;
    }

    /**
     * Get the node label builder
     */
    protected NaviNodeLabelBuilder getLabelBuilder(Node nodeLabelProps)
    {
        NaviNodeLabelBuilder labelBuilder = null;
        // Without a LABEL_PROPERTIES element the result is null, so loadLabel, getChangeProperties
        // and getLabelProperties all return null.
        if (nodeLabelProps != null)
        {
            labelBuilder = new NaviNodeLabelBuilder(nodeLabelProps, this);
        }
        else
        {
            if (this.getClass().getName().equals("DefaultNaviNodeDisplayBuilder"))
            {
                _logger.log(FxCoreLevel.ERROR, "The Label builder is NULL");
            }
        }
        return labelBuilder;
    }

    protected String getLocalizedValue(String key)
    {
        // Needs _resourceMgr, which is created only in configure.
        return _resourceMgr.getString(key);
    }

    public void cleanup()
    {
        super.cleanup();
        // Building the unregister requests also drains _observerDeRegList, so a second cleanup
        // sends only the extended-info unregistrations.
        IRequest dereg[] = getUnRegObserverRequestObjs();
        if (dereg != null && dereg.length > 0)
        {
            // The unregister requests go out as one batch in the background.
            BatchObserverRequest bo = new BatchObserverRequest(true);
            bo.addRequest(dereg);
            bo.sendInBackground();
        }
        return;
    }

    protected String loadMenuKey()
    {
        return _strMenuKey;
    }

    public String getMenuKey()
    {
        return _strMenuKey;
    }

    public ICoreMenuManager getMenuManager()
    {
        // All nodes share the popup menu manager registered under this name in the live object
        // table.
        return (ICoreMenuManager) JNfxLiveObjectTable.getObject("JNfxPopupMenuManager");
    }

    public String getToolTip()
    {
        // Built lazily on first read; when no tooltip key is configured buildToolTip returns null,
        // so it is retried on each call.
        if (_strToolTip == null)
        {
            _strToolTip = buildToolTip();
        }
        return _strToolTip;
    }

    public String[] getChangeProperties()
    {
        // Null without a label builder, in which case getObserverRequestsObjects registers no
        // observer.
        if (_labelBuilder != null)
        {
            return _labelBuilder.getChangeProperties();
        }
        return null;
    }


    public String[] getLabelProperties()
    {
        if (_labelBuilder != null)
        {
            return _labelBuilder.getLabelProperties();
        }
        return null;
    }

    public IRequest[] getUnRegObserverRequestObjs()
    {
        ArrayList list = new ArrayList();
        try
        {
            // Unregister requests for the node's own observers come first, followed by those of
            // each extended-info builder.
            int nObserverSize = _observerDeRegList.size();
            for (int i = 0; i < nObserverSize; i++)
            {
                CIMObserverProperty uo =
                        (CIMObserverProperty) _observerDeRegList.get(i);
                list.add(new UnRegisterObserverRequest(uo));
            }
            //handle extended info separately
            for (NaviNodeExtendedInfoBuilder infoBuilder : _extendedInfoList)
            {
                list.addAll(infoBuilder.getUnRegObserverRequestObjs());
            }
        } catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR,
                        "Error returning list of observer during unreg process",
                        ex);
        }
        // The list is cleared even if building the requests failed, so those registrations are not
        // listed again.
        _observerDeRegList.clear();
        IRequest requests[] = new IRequest[list.size()];
        list.toArray(requests);
        return requests;
    }

    public IRequest[] getObserverRequestsObjects()
    {
        Collection list = new Vector();
        String[] ar = getChangeProperties();
        // An observer is registered only for a node with an instance name and at least one change
        // property.
        if (getInstanceName() != null && ar != null && ar.length > 0)
        {
            try
            {
                ObserverRequest observerRequest =
                        new ObserverRequest(getInstanceName(),
                                            ObserverRequest.getProperties(ar),
                                            this,
                                            1);
                list.add(observerRequest);
                // Each call adds another entry here, so every call should be matched by a later
                // unregistration through getUnRegObserverRequestObjs or cleanup.
                _observerDeRegList.add(observerRequest.getObserverProperty());
            } catch (Exception ex)
            {
                _logger.log(FxCoreLevel.ERROR,
                            "Error in getObserverRequestsObjects method",
                            ex);
            }
        }
        IRequest requests[] = new IRequest[list.size()];
        list.toArray(requests);
        return requests;
    }

    public IRequest[] getInstanceRequestObjects()
    {
        Collection list = new Vector();
        try
        {
            // Same condition configure uses to decide on deferred loading, so a request is
            // returned exactly when display values still wait for instance properties.
            if (getInstanceName() != null
                    && getLoadableProperties() != null
                    && getLoadableProperties().length > 0)
            {
                DisplayNodeGetInstanceRequest ir =
                        new DisplayNodeGetInstanceRequest(getInstanceName(),
                                                          getLoadableProperties());

                list.add(ir);
            }
        } catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR,
                        "Error in getInstanceRequestObjects method",
                        ex);
        }
        IRequest requests[] = new IRequest[list.size()];
        list.toArray(requests);
        return requests;
    }

    public IRequest[] getExtendedInfoRequestObjects()
    {
        //only request extended information if there is any to retrieve
        if (_extendedInfoList.size() > 0)
        {
            IRequest requestObjects[] = new IRequest[1];
            // A single associator request of class EV_HasExtendedInfo serves all extended-info
            // builders; its response is spread over them in
            // ExtendedInfoAssociatorRequest.postRequest.
            requestObjects[0] = new ExtendedInfoAssociatorRequest(getInstanceName(), "EV_HasExtendedInfo");
            return requestObjects;

        }
        else
        {
            return new IRequest[0];
        }
    }

    public IRequest[] getExtendedInfoObserverRequestObjects()
    {
        Collection list = new Vector();
        try
        {
            // Without an instance name the result is an empty array.
            if (getInstanceName() != null)
            {
                Iterator it = _extendedInfoList.iterator();
                while (it.hasNext())
                {
                    NaviNodeExtendedInfoBuilder builder =
                            (NaviNodeExtendedInfoBuilder) it.next();
                    list.addAll(builder.getExtendedInfoObserverRequestObjects());
                }
            }
        } catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR,
                        "Error in getExtendedInfoObserverRequestObjects method",
                        ex);
        }
        IRequest[] requestObjects = new IRequest[list.size()];
        list.toArray(requestObjects);
        return requestObjects;
    }

    /**
     * return the current state for the user object
     */
    public int getState()
    {
        return _iconState;
    }

    /**
     * Sets the current state for the user object
     */
    public void setState(int state)
    {
        // Setting the same state again does nothing and fires no listener.
        if (_iconState != state)
        {
            _iconState = state;
            // Before loading, the new state is only stored; the icon is not rebuilt here.
            if (_isPropsLoaded)
            {
                _icon = loadIcon();
                informChangeListeners(16L);
            }
            else
            {
                _logger.log(FxCoreLevel.WARNING, "Trying to load icon before the required properties are loaded");
            }
        }
    }

    /**
     * returns the cached Icon
     */
    public final synchronized Icon getIcon()
    {
        // Only reads the cached icon and never loads it, so it stays null until loadIcon has been
        // called by configure, the get-instance response, setState or update.
        if (_icon == null)
        {
            _logger.log(FxCoreLevel.WARNING, "_icon value null in getIcon method");
        }
        return _icon;
    }

    /**
     * loads the icon through the icon builder and returns it
     * Properties should be loaded before calling this method
     */
    public synchronized Icon loadIcon()
    {
        if (_logger.isLoggable(FxCoreLevel.WARNING) && SwingUtilities.isEventDispatchThread())
        {
            _logger.log(FxCoreLevel.INFO, "Should not be called via EDT");
        }
        // Without an icon builder the result is null, which getIcon later reports as a warning.
        if (_iconBuilder != null)
        {
            return _iconBuilder.loadIcon();
        }
        else
        {
            return null;
        }
    }

    /**
     * returns the cached Label
     */
    public final synchronized String getLabel()
    {
        // Returns the label composed by loadFullLabel, not the base label.
        return _strLabel;
    }

    /**
     * loads the label through the label builder and returns it
     * Properties should be loaded before calling this method
     */
    public synchronized String loadLabel()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            _logger.log(FxCoreLevel.INFO, "Should not be called via EDT");
        }
        // Without a label builder the base label becomes null, so loadFullLabel keeps the old
        // label and loadCompareStrings logs an error.
        if (_labelBuilder != null)
        {
            return _labelBuilder.loadLabel();
        }
        else
        {
            return null;
        }
    }

    public final synchronized String loadFullLabel()
    {
        if (_strBaseLabel != null)
        {
            StringBuffer sb = new StringBuffer(_strBaseLabel);
            if (_isExtendedInfoPresent)
            {
                String extendedInfo = _strExtendedInfoLabel;
                // The extended text goes before the last character of the base label; for example
                // base "Disk [A]" and extended "; 2 paths" give "Disk [A; 2 paths]".
                if (extendedInfo != null && extendedInfo.length() > 0)
                {
                    // inserted before the last character of the base label
                    sb.insert(_strBaseLabel.length() - 1, extendedInfo);
                }
            }
            // When the base label is null the previous _strLabel is kept and returned.
            _strLabel = sb.toString();
        }
        return _strLabel;
    }


    protected JNfxStringUtils.SplitString[] getCompareStrings()
    {
        return _compareStrings;
    }

    /**
     * Refreshes the node when a state notification arrives
     */
    public void update(INaviObject filter, INaviObject object, CIMObserverProperty property)
    {
        try
        {
            long iconFlag = 32L;
            // Only notifications whose property type is 1 trigger a refresh; the listeners receive
            // change flag 32.
            if (property.getType() == 1)
            {
                update(iconFlag);
            }
        } catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR, "Error in update method", ex);
        }

    }

    protected void update(long changeFlag)
    {
        //no work if required props not yet loaded
        if (_isPropsLoaded)
        {
            // Order matters: the base and extended labels must be loaded before loadFullLabel, and
            // the base label before loadCompareStrings.
            _icon = loadIcon();
            _strBaseLabel = loadLabel();
            _strExtendedInfoLabel = loadExtendedLabel();
            loadFullLabel();
            loadCompareStrings();
            _strToolTip = buildToolTip();
            _strMenuKey = loadMenuKey();
            informChangeListeners(changeFlag);
        }
    }

    protected void update()
    {
        // Plain refreshes pass change flag 2 to the listeners.
        update(2L);
    }

    public String getBaseLabel()
    {
        return _strBaseLabel;
    }

    /**
     * Splits the base label, without any bracketed suffix, into the strings
     * used for sorting
     */
    protected void loadCompareStrings()
    {
        if (_strBaseLabel != null && _strBaseLabel.length() > 0)
        {
            int start = _strBaseLabel.indexOf("[");
            String labelToSplit = null;
            // Text from the first bracket on is ignored for sorting, so "LUN 12 [Pool]" is
            // compared as "LUN 12 "; a label starting with "[" is used whole because the index is
            // then 0.
            if (start > 0)
            {
                labelToSplit = _strBaseLabel.substring(0, start);
            }
            else
            {
                labelToSplit = _strBaseLabel;
            }
            _compareStrings = JNfxStringUtils.getSplitStringNumeric(labelToSplit);
        }
        else
        {
            // The previous compare strings, possibly null, are kept in this case.
            _logger.log(FxCoreLevel.ERROR, "Base label null in loadCompareStrings() method");
        }
    }

    /*
     * Returns the distinct properties needed to build the label and the icon
     */
    protected String[] getLoadableProperties()
    {
        String strLoadablePros[] = getLabelProperties();
        String iconFilterProperties[] = getIconFilterProperties();
        String labelHelperProperties[] = getLabelHelperProperties();

//		add these properties
        HashSet test = new HashSet();
        // Label, icon-filter and label-helper property names are merged; any of them may be null.
        ArrayList list = new ArrayList();
        if (strLoadablePros != null)
        {
            Collections.addAll(list, strLoadablePros);
        }
        if (iconFilterProperties != null)
        {
            Collections.addAll(list, iconFilterProperties);
        }
        if (labelHelperProperties != null)
        {
            Collections.addAll(list, labelHelperProperties);
        }
        test.addAll(list);
        // The HashSet drops duplicates but loses the order, so the returned array order is
        // unspecified.
        return (String[]) test.toArray(new String[test.size()]);
    }

    /**
     * List of properties that 'might' require before an icon gets loaded
     */
    protected String[] getIconFilterProperties()
    {
        if (_iconBuilder != null)
        {
            return _iconBuilder.getIconFilterProperties();
        }
        return null;
    }

    protected String[] getLabelHelperProperties()
    {
        if (_labelBuilder != null)
        {
            return _labelBuilder.getLabelHelperProperties();
        }
        return null;
    }

    /**
     * Build the tool tip.  Subclass and override to create tool tips for different
     * objects in the navi tree
     * *	the overridden methods should eventually call this method if and when the
     * tooltip is localized
     */
    protected String buildToolTip()
    {
        // Also stores the result in _strToolTip, so subclasses calling this method keep the cache
        // of getToolTip in step.
        if (_strTooltipKey != null)
        {
            _strToolTip = getLocalizedValue(_strTooltipKey);
            return _strToolTip;
        }
        return null;
    }

    protected NaviNodeExtendedInfoBuilder getExtendedInfo(INaviObject naviObject)
    {
        NaviNodeExtendedInfoBuilder src = null;
        try
        {
            Iterator it = _extendedInfoList.iterator();
            while (it.hasNext())
            {
                NaviNodeExtendedInfoBuilder info = (NaviNodeExtendedInfoBuilder) it.next();
                // Returns the first builder whose associator class equals the object's class name,
                // or null when none matches or the object is null.
                if (naviObject != null &&
                        naviObject.getInstanceName().getClassName().equals(info._strAssocClass))
                {
                    src = info;
                    break;
                }
            }
        } catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR, "Error in getExtendedInfo method", ex);
        }
        return src;
    }

    protected String getExtendedLabel()
    {
        // Loaded once and cached; an empty result is not null, so it is not reloaded here until
        // update or an associator response replaces it.
        if (_strExtendedInfoLabel == null)
        {
            _strExtendedInfoLabel = loadExtendedLabel();
        }
        return _strExtendedInfoLabel;
    }

    /**
     * Load the entire extended information label, by concatenating all
     * extended information generated labels
     */
    protected String loadExtendedLabel()
    {
        StringBuffer sb = new StringBuffer();
        try
        {
            if (_extendedInfoList.size() > 0)
            {
                Collection<NaviNodeExtendedInfoBuilder> ex = _extendedInfoList;
                if (null == ex || ex.isEmpty())
                {
                    return sb.toString();
                }

                for (NaviNodeExtendedInfoBuilder infoBuilder : ex)
                {

                    //set the label for extended information and add to _strLabel
                    String extendedInfo = infoBuilder.getExtendedInfoLabel();
                    if (extendedInfo != null && extendedInfo.length() > 0)
                    {
                        // Every non-empty builder label is prefixed with "; ", so labels "A", ""
                        // and "B" give "; A; B", ready to be spliced into the base label.
                        sb.append("; ").append(extendedInfo);
                    }

                }
            }
        }
        catch (Exception ex)
        {
            _logger.log(FxCoreLevel.ERROR,
                        "Error in loadExtendedLabel method",
                        ex);
        }
        return sb.toString();
    }

    public INaviObject getNaviObject()
    {
        // Looks the instance up in the shared ObjectPool by the node's instance name.
        return ObjectPool.getInstance().getObject(getInstanceName());
    }

    public INaviInstanceName getInstanceName()
    {
        INaviInstanceName i = null;
        // The user object must be an ExtendedUserObject, or the cast throws.
        ExtendedUserObject obj = (ExtendedUserObject) getObject();
        // Null is returned when the wrapped object is not an instance name, which makes configure
        // load display values at once.
        if (obj.getObject() instanceof INaviInstanceName)
        {
            i = (INaviInstanceName) obj.getObject();
        }
        return i;
    }

    public int compareTo(Object obj)
    {
        int i = 0;
        // Null or non-display-builder arguments compare as equal, giving 0.
        if (obj != null && (obj instanceof ICoreDisplayBuilder))
        {
            if (obj instanceof DefaultNaviNodeDisplayBuilder)
            {
                DefaultNaviNodeDisplayBuilder nod = (DefaultNaviNodeDisplayBuilder) obj;
                if (_nSortValue != null)
                {
                    if (nod._nSortValue != null)
                    {
                        // Equal sort values fall back to comparing the split base labels.
                        i = _nSortValue.compareTo(nod._nSortValue);
                        if (i == 0)
                        {
                            i = JNfxStringUtils.splitStringSmartStringCompare(getCompareStrings(), nod.getCompareStrings());
                        }
                    }
                    else
                    {
                        // Only this node has a sort value, so its sign decides: -5 gives -1, 0
                        // gives 0, 3 gives 1.
                        i = _nSortValue.intValue() < 0 ? -1 : _nSortValue.intValue() == 0 ? 0 : 1;
                    }
                }
                else
                {
                    if (nod._nSortValue != null)
                    {
                        // Only the other node has a sort value, so the sign is reversed: other
                        // value 4 gives -1, 0 gives 0, -2 gives 1.
                        i = 0 < nod._nSortValue.intValue() ? -1 : 0 == nod._nSortValue.intValue() ? 0 : 1;
                    }
                    else
                    {

                        // Without sort values both base labels are required; if either is null the
                        // nodes compare as equal.
                        if (getBaseLabel() != null && nod.getBaseLabel() != null)
                        {
                            i = JNfxStringUtils.splitStringSmartStringCompare(getCompareStrings(), nod.getCompareStrings());
                        }
                    }
                }
            }
            else
            {
                // Other display builder types are ordered by the superclass comparison.
                i = super.compareTo(obj);
            }
        }
        return i;
    }

    public boolean isBigFoot(INaviObject naviObject)
    {
        // naviObject must not be null, since its instance name is read directly to find the owning
        // subsystem.
        INaviObject subsystemObject = TopLevelObjectManager.getInstance().getSubsystem(naviObject.getInstanceName());
        if (subsystemObject != null && TopLevelObjectManager.isBigfootSubsys(subsystemObject))
        {
            return true;
        }
        return false;
    }
}
