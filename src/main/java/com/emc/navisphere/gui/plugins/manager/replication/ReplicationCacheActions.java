/*
 * Handles the replication cache menu actions, choosing behaviour by the action key from getKey().
 * getDisplayEffectMask decides whether an action is shown and with which mask. performAction opens
 * the configure dialog or one of two properties dialogs on a background worker. Both paths resolve
 * their targets the same way: they keep the selection when its first object is a SnapCopy or
 * SnapView feature, and otherwise fall back to the selected subsystem's SnapView feature. The wait
 * cursor is turned on when the background work starts and off in the worker's done().
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

import org.w3c.dom.Node;

public class ReplicationCacheActions extends JNfxAction
{
    /**
     * Cleared at the start of each configure or properties run in performAction.
     */
    private Vector subsystemVector = new Vector();
    private JNfxVersionManager _versionManager;
    private ReplicationUtilities _replicationUtils;

    public ReplicationCacheActions(Node node) throws Exception
    {
        super(node);
        _versionManager = JNfxVersionManager.getInstance();
        _replicationUtils = new ReplicationUtilities();
    }

    /**
     * Returns DISPOP_HIDE when the base mask does not enable the action or when any target object
     * is in resource state 4. Otherwise it returns 3 or 2 depending on the key and the number of
     * objects. The ALLOCATED_REPLICATION_CACHE_PROPERTIES key, which performAction handles, falls
     * to the default of 2 here.
     */
    public int getDisplayEffectMask(IFxActionSource[] selection)
    {
        int base = super.getDisplayEffectMask(selection);
        if (!hasDisplayEffect(DISPOP_ENABLE, base))
            return DISPOP_HIDE;
        int retVal;
        String key = getKey();

        INaviObject[] naviObjects = getNaviObjects(selection);
        // The selection is kept only when its first object is an EV_SnapCopyFeature or a
        // NaviSnap_SnapViewFeature. Otherwise it becomes a one-element array whose element stays
        // null if there is no subsystem or SnapView feature. An empty selection array throws here,
        // outside any catch.
        if (naviObjects == null ||
            (!naviObjects[0].classIsA("EV_SnapCopyFeature") &&
            !naviObjects[0].classIsA("NaviSnap_SnapViewFeature")))
        {
            // Fall back to the SnapView feature of the selected subsystem.
            naviObjects = new INaviObject[1];

            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(getSubsystem());
            if (subsystem != null)
            {
                JNaviSnap_SnapViewFeature NaviSnap_SVFeature = SnapViewUtility.getSVFeature(subsystem);
                if (NaviSnap_SVFeature != null)
                    naviObjects[0] = NaviSnap_SVFeature.getNaviObject();
            }
        }

        try
        {
            // Disable it if any object's resource state is 4
            for (int i = 0; i < naviObjects.length; i++)
            {
                // Exceptions thrown while checking states are ignored, and evaluation goes on to
                // the key checks.
                if (JNfxResourceManager.getInstance().getState(naviObjects[i]) == 4)
                    return DISPOP_HIDE;
            }
        }
        catch (Exception e)
        {}

        try
        {
            // Key comparisons are case-sensitive. The configure key always yields 3, and keys
            // other than the two named here yield 2.
            if (0 == key.compareTo("REPLICATION_CONFIGURE_CACHE"))
            {
                retVal = 3;
            }
            else if (0 == key.compareTo("REPLICATION_CACHE_PROPERTIES"))
            {
                if (naviObjects != null)
                {
                    // After the fallback above, the array has length 1, so this yields 3. Only a
                    // selection that itself holds several features, such as two SnapView features,
                    // gives 2.
                    if (naviObjects.length == 1)
                        retVal = 3;
                    else if (naviObjects.length > 1)
                    {
                        retVal = 2;
                    }
                    else
                        retVal = 2;
                }
                else
                    retVal = 2;
            }
            else
                retVal = 2; // Default
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in getDisplayEffect " + e, "ReplicationCacheActions");
            retVal = 2;
        }
        return retVal;
    }

    /**
     * Returns true for a SnapView feature. For a SnapCopy feature it returns that feature's
     * IsMultiSessionSupported value. A null object, any other class, or an exception gives false;
     * class names are compared ignoring case.
     */
    private boolean _isMultiSessionsSupported(INaviObject toTest)
    {
        if (toTest == null)
            return false;

        try
        {
            if (0 == toTest.getInstanceName().getClassName().compareToIgnoreCase("EV_SnapCopyFeature"))
            {
                // The property is refreshed before it is read, so the answer reflects the object's
                // current value.
                toTest.refreshProperties(new String[] {"IsMultiSessionSupported"});
                boolean result = toTest.getPropertyByName("IsMultiSessionSupported").getValue().getAsBool();
                if (result)
                {
                    return true;
                }
                else
                    return false;
            }

            if (0 == toTest.getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapViewFeature"))
            {
                return true;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in isMultiSessionsSupported() " + e.getMessage(), "ReplicationCacheActions");
        }

        return false;
    }

    /**
     * Takes the key and the resolved objects before starting the worker, so the background code
     * works only on these captured final values.
     */
    public void performAction(IFxActionSource[] selection)
    {
        final String actionId = getKey();
        // This can be null when neither the selection nor the subsystem yields a feature, and both
        // branches below then do nothing.
        final INaviObject[] naviObjects = _getObjects(selection);
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                setWaitCursor(true);
                if (0 == actionId.compareTo("REPLICATION_CONFIGURE_CACHE"))
                {
                    try
                    {
                        if (naviObjects != null)
                        {
                            int size = naviObjects.length;
                            // Opens one modeless configure dialog for each selected object that
                            // has a subsystem and is one of the two feature classes; other objects
                            // are skipped without a message.
                            subsystemVector.clear();
                            for (int i = 0; i < size; i++)
                            {
                                INaviObject subsystem = getSubsystem(naviObjects[i]);

                                if (subsystem != null)
                                    if ((0 == naviObjects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_SnapCopyFeature")) || (0 == naviObjects[i].getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapViewFeature")))

                                    {
                                        ReplicationCacheConfigureDialog configCacheDialog = new ReplicationCacheConfigureDialog(naviObjects[i], subsystem);
                                        configCacheDialog.showModelessWindow(naviObjects[i], null, false);
                                    }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxMessageBox.showInternalErrorMessage("Replication Configure Cache");
                    }
                }
                // This is a separate if rather than an else-if, but the keys differ, so at most
                // one branch runs per action.
                if ((0 == actionId.compareTo("REPLICATION_CACHE_PROPERTIES")) || 0 == actionId.compareTo("ALLOCATED_REPLICATION_CACHE_PROPERTIES"))
                {
                    try
                    {
                        subsystemVector.clear();
                        if (naviObjects != null)
                        {
                            // Only the first object is used, and a dialog opens only when both the
                            // SnapView feature wrapper and its subsystem are found.
                            JNaviSnap_SnapViewFeature repFeature = JNaviSnap_SnapViewFeatureFactory.Create(naviObjects[0]);
                            INaviObject subsystem = getSubsystem(naviObjects[0]);

                            if (subsystem != null && repFeature != null)
                            {
                                JEV_Subsystem showSubsystem = JEV_SubsystemFactory.Create(subsystem);
                                // The else below pairs with the multi-session check. A feature
                                // without multi-session support opens
                                // ReplicationCachePropertiesDialog, and otherwise
                                // ReplicationCacheNewPropertiesDialog opens. If the class matches
                                // neither feature, no dialog opens. A SnapView feature always gets
                                // the new dialog because _isMultiSessionsSupported returns true
                                // for it.
                                if ((0 == naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("EV_SnapCopyFeature")) || (0 == naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapViewFeature")))
                                    if (!_isMultiSessionsSupported(naviObjects[0]))
                                {
                                    ReplicationCachePropertiesDialog ReplicationCachePropertiesDlg =
                                        new ReplicationCachePropertiesDialog(repFeature, showSubsystem);

                                    ReplicationCachePropertiesDlg.showModelessWindow(naviObjects[0], null, false);
                                }
                                else
                                {
                                    ReplicationCacheNewPropertiesDialog ReplicationCachePropertiesDlg =
                                        new ReplicationCacheNewPropertiesDialog(repFeature, showSubsystem);
                                    ReplicationCachePropertiesDlg.showModelessWindow(naviObjects[0], null, false);
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxMessageBox.showInternalErrorMessage("Replication Cache Properties");
                    }
                }
                return null;
            }

            @Override
            public void done()
            {
                // Clears the wait cursor set at the start of doInBackground. Both branches catch
                // their exceptions, so doInBackground returns normally.
                setWaitCursor(false);
            }
        };
        worker.execute();
    }

    private boolean subsystemAlreadyDisplayed(INaviObject NaviObject, Vector subsystemVector)
    {

        boolean retVal = false;
        try
        {

            INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(NaviObject.associators(
                    "EV_HasParentFeature", "", new String[] {"IsMultiSessionSupported"}));
            if (objects != null && objects.length > 0)
            {
                INaviObject subsystem_object = objects[0];
                if (subsystem_object != null)
                {
                    JEV_Subsystem subsystem = _replicationUtils.getFeatureParentSubsystem(JNaviSnap_SnapViewFeatureFactory.Create(subsystem_object));
                    boolean alreadyDisplayed = false;
                    for (int i = 0; i < subsystemVector.size() && !alreadyDisplayed; i++)
                        if (subsystemVector.get(i).equals(subsystem.getNaviObject()))
                            alreadyDisplayed = true;

                    if (!alreadyDisplayed)
                    {
                        subsystemVector.addElement(subsystem.getNaviObject());
                        retVal = false;
                    }
                    else
                    {
                        retVal = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in subsystemAlreadyDisplayed() " + e.getMessage(), "ReplicationCacheActions");
            retVal = false;
        }

        return retVal;
    }

    /**
     * Keeps the selection when its first object is either feature class, compared by exact class
     * name. Objects after the first are not checked. Otherwise
     * returns the subsystem's SnapView feature, then the array's one from DataMoverHelper, else
     * null.
     */
    private INaviObject[] _getObjects( IFxActionSource[] selection)
    {

        INaviObject[] naviObjects = super.getNaviObjects(selection);
        boolean useSelectedObject = false;
        // The subsystem is looked up before the selection is checked, because the fallback below
        // needs it.
        JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(getSubsystem());
        INaviObject[] NaviSnap_SVFeatureArray = null;

        if (null == naviObjects)
            useSelectedObject = true;
        else if ((0 != naviObjects[0].getInstanceName().getClassName().
                compareToIgnoreCase("EV_SnapCopyFeature")) &&
                (0 != naviObjects[0].getInstanceName().getClassName().
                        compareToIgnoreCase("NaviSnap_SnapViewFeature")))
        {
            useSelectedObject = true;
        }
        // Fall back to the SnapView feature of the selected subsystem.
        if (useSelectedObject)
        {
            if (subsystem != null)
            {
                JNaviSnap_SnapViewFeature NaviSnap_SV_Feature = SnapViewUtility.getSVFeature(subsystem);
                if (NaviSnap_SV_Feature != null)
                {
                    NaviSnap_SVFeatureArray = new INaviObject[1];
                    NaviSnap_SVFeatureArray[0] = NaviSnap_SV_Feature.getNaviObject();
                }
                else
                {
                    // Otherwise use the array's SnapView feature
                    INaviObject objectReference = DataMoverHelper.getArrraySVFeature(subsystem);
                    if (objectReference != null)
                    {
                        NaviSnap_SVFeatureArray = new INaviObject[1];
                        NaviSnap_SVFeatureArray[0] = objectReference;
                    }
                }
            }
            // Returns null when no subsystem is found or when neither lookup finds a feature;
            // performAction then opens nothing.
            return NaviSnap_SVFeatureArray;
        }
        else
            return naviObjects;
    }
}
