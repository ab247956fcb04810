package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.Rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.IRule;
import com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor;
import com.emc.navisphere.gui.wrappers.JEV_DataMigrationFeature;
import com.emc.navisphere.gui.wrappers.JEV_DataMigrationFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapCopyFeature;
import com.emc.navisphere.gui.wrappers.JEV_SnapCopyFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapSession;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;

import java.util.Objects;

/**
 * Checks for anything that blocks a BE Bus Reset: unfractured mirrors or clones, SAN Copy sessions
 * in progress, or user-created snapshot sessions. The name of each offender is added as a message.
 */
public class ActiveSessionAppRule extends Rule
{

    /**
     * the logger instance to use
     */
    private IFxCoreLogger _logger = null;

    /**
     * Constructor.
     */
    public ActiveSessionAppRule()
    {
        // RuleMgr creates rules through reflection, so this public no-argument constructor must
        // stay. The logger is set here because every check writes its errors through the field.
        _getLogger();
    }

    /**
     * gets hold of the logger if we don't already have it. otherwise, we simple return the one we have.
     * @return instance of the core logger.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /*
     *  all the functionality of the rule is implemented here
     */
    @Override
    public int runRule(final JEV_SPSubsystem subsystem)
    {
        // With a null subsystem the state is left as it was and simply returned.
        if (subsystem != null)
        {
            _setSubsystem(subsystem);
            _setState(IRule.RUNNING);
            // The mirror check sets PASSED, FAILED or WARNING, and any hit in the other checks
            // then forces FAILED. WARNING survives only when those checks find nothing.
            _setState(_isUnFracturedMirrors());
            // The non-short-circuit | runs all three checks even after one finds something, so
            // every offending name is added to the messages.
            if (_isSANCopySessionActive() | _isSnapSession() | _isUnFracturedClones())
                _setState(IRule.FAILED);
        }
        return getState();
    }

    /**
     * Does this subsystem have any mirrors that are not yet fracture?
     * @return PASSED, FAILED or WARNING
     */
    private int _isUnFracturedMirrors()
    {
        int nRetVal = IRule.PASSED;
        // Both mirror features are checked in turn. A feature the subsystem lacks is skipped.
        String[] astrMirrorFeature = new String[]
        {
                "Navi_PMFeature", "Navi_SyncFeature"
        };
        for (int j = 0; j < astrMirrorFeature.length; j++)
        {
            // first, let's get the mirror element
            INaviObject mirrorFeature = SubsystemFeatureCacheManager.getInstance()
                                                                    .getSubsystemFeatureByName(getSubsystem()
                                                                                                       .getNaviObject(),
                                                                                               astrMirrorFeature[j]);
            if (mirrorFeature != null)
            {
                // now get the MirrorFeature and get the list of sources on it.
                JNavi_MirrorSource[] sources = JNavi_MirrorFeatureFactory.Create(mirrorFeature,
                                                                                 true)
                                                                         .Navi_MirrorFeatureHasSource(new String[]
                { "Name", "SourceImageWWN", "MirrorWWN"
                });
                if (sources != null)
                {
                    // go through each mirror source and then check if any of the secondary images are not yet fractured...
                    // in which case, we cannot run this rule.
                    for (int i = 0; i < sources.length; i++)
                    {
                        // Errors are handled per source: a failure marks the result FAILED and the
                        // loop moves on to the next source.
                        try
                        {
                            JNavi_MirrorSource source = sources[i];
                            // If the remote subsystem is present and available then determine that
                            // the mirrors are not fractured at the remote subsystem as well. 
                            JEV_Subsystem sourceSubsystem = _getSubsystem(source.SourceImageWWN());
                            // A finding through the remote subsystem gives FAILED, and a finding
                            // through the local subsystem only gives WARNING. FAILED is never
                            // lowered: FAILED from the first source stays even if a later source
                            // only warns.
                            if (sourceSubsystem != null
                                    && sourceSubsystem.getInstanceName().getCimomCluster()
                                                      .getActiveCimom().isActive())
                            {
                                // we can now check to see if mirrors are fractured...
                                if (_isUnFracturedMirrors(source,
                                                          sourceSubsystem,
                                                          astrMirrorFeature[j]))
                                    // the remote subsystem is present and reports a mirror that is not fractured
                                    nRetVal = IRule.FAILED;
                            }
                            else
                            {
                                // the remote is missing.. so let's resort on simply checking our local
                                // image.
                                if (_isUnFracturedMirrors(source,
                                                          getSubsystem(),
                                                          astrMirrorFeature[j])
                                        && nRetVal != IRule.FAILED)
                                    // use WARNING since we really don't know for sure.
                                    nRetVal = IRule.WARNING;
                            }
                        }
                        catch (Exception e)
                        {
                            _logger.error(e.toString(),
                                          "ActiveSessionAppRule",
                                          "_isUnFracturedMirrors()");
                            nRetVal = IRule.FAILED;
                            _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                        }
                    }
                }
            }
        }
        // Worst result over both features and all sources. PASSED when no mirror feature exists or
        // no source has an unfractured image.
        return nRetVal;
    }

    /**
     * Does this subsystem have any mirrors that are not yet fracture?
     * @return true if an unfractured mirror was found or the check failed, false otherwise
     */
    private boolean _isUnFracturedMirrors(final JNavi_MirrorSource source,
                                          final JEV_Subsystem subsystem,
                                          final String strFeature)
    {
        // Returns true when an image counted as ours is neither admin- nor system-fractured. It
        // also returns true on any error, after adding an UNKNOWN_ERROR message.
        boolean bUnFracturedFound = false;
        try
        {
            // first, let's get the mirror element
            INaviObject mirrorFeature = SubsystemFeatureCacheManager.getInstance()
                                                                    .getSubsystemFeatureByName(subsystem.getNaviObject(),
                                                                                               strFeature);
            if (mirrorFeature != null)
            {
                // now get the Mirror with SP...
                JNavi_MirrorSource theMirror = JNavi_MirrorFeatureFactory.Create(mirrorFeature,
                                                                                 true)
                                                                         .GetRemoteMirrorByWWN(source.MirrorWWN());
                // If theMirror is null this call throws, and the catch below counts the mirror as
                // unfractured.
                JNavi_SecondaryMirrorImage[] images = theMirror.Navi_MirrorSourceHasSecondary(new String[]
                { "IsAdminFractured", "IsSystemFractured", "ImageCondition", "ImageWWN"
                });
                if (images != null)
                {
                    for (int i = 0; i < images.length; i++)
                    {
                        JNavi_SecondaryMirrorImage image = images[i];
                        // if ImageWWN is available, then see if it is our subsystem...
                        // If we don't have both WWN, which is the case for MirrorView/A back-halfs, 
                        // then we'll treat it as ours
                        boolean bOurImage = true;
                        if (Objects.equals(getSubsystem().WWN(), subsystem.WWN()) == false
                                && image.ImageWWN().equals(getSubsystem().WWN()) == false)
                            bOurImage = false;
                        if (bOurImage && image.IsAdminFractured() == false
                                && image.IsSystemFractured() == false)
                        {
                            // The mirror name is added once per unfractured image, so it can
                            // appear more than once.
                            _addMessage(theMirror.Name());
                            bUnFracturedFound = true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            _logger.error(e.toString(), "ActiveSessionAppRule", "_isUnFracturedMirrors()");
            // One failing image ends the scan of the remaining images, and the mirror is reported
            // with UNKNOWN_ERROR.
            bUnFracturedFound = true;
            _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
        }
        return bUnFracturedFound;
    }

    /**
     * Gets the subsystem object based on the WWN provided.  This function
     * will go through all the subsystembjects in the server and determine
     * which one matches the WWN provided.  If a match is found, that
     * subsystem object will be returned.  Otherwise, we'll simply return null.
     */
    private JEV_Subsystem _getSubsystem(final String strWWN)
    {
        // Scans every EV_Subsystem instance and returns the first whose WWN matches. Returns null
        // when the WWN is null or nothing matches.
        INaviObject[] nvoSubsystems = TopLevelObjectManager.getInstance()
                                                           .getTopLevelObjectInstances("EV_Subsystem");
        JEV_Subsystem remoteSubsystem = null;
        if (nvoSubsystems != null && strWWN != null)
        {
            for (int i = 0; i < nvoSubsystems.length; i++)
            {
                JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(nvoSubsystems[i]);
                if (subsystem != null)
                {
                    try
                    {
                        if (strWWN.equals(subsystem.WWN()))
                        {
                            remoteSubsystem = subsystem;
                            break;
                        }
                    }
                    catch (Exception e)
                    {
                        // A subsystem whose WWN cannot be read is logged and skipped.
                        _logger.error(e.toString(), "ActiveSessionAppRule", "_getSubsystem()");
                    }
                }
            }
        }
        return remoteSubsystem;
    }

    /**
     * Checks to see if any of our SAN Copy Sessions are active.  We'll
     * be going through all the copy descriptors of the EV_DataMigrationFeature and check the
     * CopySessionStatus flag on each.  If that feature is not present, the copy descriptors of the
     * NaviSC_SCFeature are checked instead.
     * @return true if we have active SAN Copies, false otherwise.
     */
    private boolean _isSANCopySessionActive()
    {
        // Any error counts as an active session, so a state that cannot be read blocks the reset
        // and adds an UNKNOWN_ERROR message.
        boolean bFoundSANCopySessionActive = false;
        INaviObject featureObj = SubsystemFeatureCacheManager.getInstance()
                                                             .getSubsystemFeatureByName(getSubsystem()
                                                                                                .getNaviObject(),
                                                                                        "EV_DataMigrationFeature");
        // NaviSC_SCFeature is consulted only when EV_DataMigrationFeature is absent. If that
        // feature exists but its factory returns null, nothing is checked and the result is false.
        if (featureObj != null)
        {
            JEV_DataMigrationFeature feature = JEV_DataMigrationFeatureFactory.Create(featureObj);
            if (feature != null)
            {
                try
                {
                    JEV_CopyDescriptor[] usaCopyDescriptor = feature.GetCopyDescriptorList();
                    if (usaCopyDescriptor != null)
                    {
                        for (int i = 0; i < usaCopyDescriptor.length; i++)
                        {
                            JEV_CopyDescriptor copyDescriptor = usaCopyDescriptor[i];
                            // status value of a copy session that is in progress
                            if (copyDescriptor.CopySessionStatus() == 1898577940L)
                            {
                                bFoundSANCopySessionActive = true;
                                _addMessage(copyDescriptor.DescriptorName());
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // An exception ends the scan, so descriptors after the failing one are not
                    // listed.
                    _logger.error(e.toString(), "ActiveSessionAppRule", "isSANCopySessionActive()");
                    bFoundSANCopySessionActive = true;
                    _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                }
            }
        }
        else
        {
            // let's try the navisphere one
            featureObj = SubsystemFeatureCacheManager.getInstance()
                                                     .getSubsystemFeatureByName(getSubsystem()
                                                                                        .getNaviObject(),
                                                                                "NaviSC_SCFeature");
            if (featureObj != null)
            {
                JNaviSC_SCFeature feature = JNaviSC_SCFeatureFactory.Create(featureObj);
                if (feature != null)
                {
                    try
                    {
                        JNaviSC_SCCopyDescriptor[] descriptors = feature.NaviSC_FeatureHasCopyDescriptor(null);
                        if (descriptors != null)
                        {
                            for (int i = 0; i < descriptors.length; i++)
                            {
                                JNaviSC_SCCopyDescriptor descriptor = descriptors[i];
                                // This is the same in-progress status value as in the
                                // EV_DataMigrationFeature branch. Keep the two in step.
                                if (descriptor.sessionStatus() == 1898577940L)
                                {
                                    bFoundSANCopySessionActive = true;
                                    _addMessage(descriptor.userName());
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        _logger.error(e.toString(),
                                      "ActiveSessionAppRule",
                                      "isSANCopySessionActive()");
                        bFoundSANCopySessionActive = true;
                        _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                    }
                }
            }
        }
        return bFoundSANCopySessionActive;
    }

    /**
     * Does this subsystem have any user-created snapshot sessions?  Each one found is added
     * to the result messages.
     * @return true if a user-created snapshot session was found or the check failed, false otherwise
     */
    private boolean _isSnapSession()
    {
        // Uses the same fallback as the SAN Copy check: NaviSnap_SnapViewFeature is read only when
        // EV_SnapCopyFeature is absent. Null entries and sessions not created by a user are
        // ignored.
        boolean bFoundSnapSession = false;
        INaviObject featureObj = SubsystemFeatureCacheManager.getInstance()
                                                             .getSubsystemFeatureByName(getSubsystem()
                                                                                                .getNaviObject(),
                                                                                        "EV_SnapCopyFeature");
        if (featureObj != null)
        {
            JEV_SnapCopyFeature feature = JEV_SnapCopyFeatureFactory.Create(featureObj);
            if (feature != null)
            {
                try
                {
                    JEV_SnapSession[] sessionList = feature.GetSessionList();
                    if (sessionList != null)
                    {
                        for (int i = 0; i < sessionList.length; i++)
                        {
                            // if it is created by the user, then we have a snapSession 
                            // left behind by user and that should be succient for the purpose of the BE BUs Reset to fail
                            if (sessionList[i] != null && sessionList[i].IsUserCreated())
                            {
                                bFoundSnapSession = true;
                                _addMessage(sessionList[i].SessionName());
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // An exception ends the scan and counts as a session found, so sessions after
                    // the failing one are not named.
                    _logger.error(e.toString(), "ActiveSessionAppRule", "isSnapSession()");
                    bFoundSnapSession = true;
                    _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                }
            }
        }
        else
        {
            // let's try the navisphere one
            featureObj = SubsystemFeatureCacheManager.getInstance()
                                                     .getSubsystemFeatureByName(getSubsystem()
                                                                                        .getNaviObject(),
                                                                                "NaviSnap_SnapViewFeature");
            if (featureObj != null)
            {
                JNaviSnap_SnapViewFeature feature = JNaviSnap_SnapViewFeatureFactory.Create(featureObj);
                if (feature != null)
                {
                    try
                    {
                        JNaviSnap_Session[] sessionList = feature.NaviSnap_FeatureHasSession(null);
                        if (sessionList != null)
                        {
                            for (int i = 0; i < sessionList.length; i++)
                            {
                                // if it is created by the user, then we have a snapSession 
                                // left behind by user and that should be succient for the purpose of the BE BUs Reset to fail
                                if (sessionList[i] != null && sessionList[i].IsUserCreated())
                                {
                                    bFoundSnapSession = true;
                                    _addMessage(sessionList[i].SessionName());
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        _logger.error(e.toString(), "ActiveSessionAppRule", "isSnapSession()");
                        bFoundSnapSession = true;
                        _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                    }
                }
            }
        }
        return bFoundSnapSession;
    }

    /**
     * Does this subsystem have any clones that are not yet fracture?
     * @return true if an unfractured clone was found or the check failed, false otherwise
     */
    private boolean _isUnFracturedClones()
    {
        boolean bFoundUnFracturedClones = false;
        // Only NaviClone_CloneFeature is checked. There is no fallback feature.
        INaviObject cloneFeature = SubsystemFeatureCacheManager.getInstance()
                                                               .getSubsystemFeatureByName(getSubsystem()
                                                                                                  .getNaviObject(),
                                                                                          "NaviClone_CloneFeature");
        if (cloneFeature != null)
        {
            // now get the CloneFeature elements and make sure it is not running
            JNaviClone_CloneFeature feature = JNaviClone_CloneFeatureFactory.Create(cloneFeature);
            if (feature != null)
            {
                // Unlike the other checks, errors while fetching views or clones are not caught
                // here and leave runRule.
                JNaviClone_CloneView[] cloneViews = feature.NaviClone_FeatureHasViews(new String[]
                { "CloneViewName"
                });
                if (cloneViews != null)
                {
                    for (int i = 0; i < cloneViews.length; i++)
                    {
                        JNaviClone_CloneView view = cloneViews[i];
                        if (view != null)
                        {
                            JNaviClone_Clone[] clones = view.NaviClone_ViewHasClones(new String[]
                            { "IsFractured"
                            });
                            if (clones != null)
                            {
                                for (int j = 0; j < clones.length; j++)
                                {
                                    JNaviClone_Clone clone = clones[j];
                                    if (clone != null)
                                    {
                                        // The try is per clone, so one unreadable clone is
                                        // reported as UNKNOWN_ERROR and the remaining clones are
                                        // still checked.
                                        try
                                        {
                                            // since all clone must be fractured to service the BE Bus Reset, if we find
                                            // one that is not fractured, then we'll consider it failed.
                                            if (clone.IsFractured() == false)
                                            {
                                                bFoundUnFracturedClones = true;
                                                // The view name is added for each unfractured clone,
                                                // so a view can be listed several times.
                                                _addMessage(view.CloneViewName());
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            _logger.error(e.toString(),
                                                          "ActiveSessionAppRule",
                                                          "_isUnFracturedClones()");
                                            bFoundUnFracturedClones = true;
                                            _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bFoundUnFracturedClones;
    }
}
