/*
 * Wraps a remote-mirror source so callers get one API whatever the version of the management
 * server. Each constructor asks the version manager whether the object's server is at least
 * "6.7.0". Below that version it also builds a legacy remote-mirror wrapper in _oldMirror. Every
 * overridden accessor and query then branches on _oldMirror: when it is null the inherited
 * property and association code runs; otherwise the call goes to the legacy object and its results
 * are rewrapped into the newer wrapper types. The derived checks for destroy, add-image, fault,
 * transition and LU lookup are built on these dual-path accessors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import java.util.Arrays;

public class JNavi_MirrorSource extends JNavi_MirrorSourceAuto {
    /**
     * Shared singleton, consulted only in the constructors to choose the backing model.
     */
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Legacy backing object. It stays null when the server is at least 6.7.0, and that null is the
     * switch every method below tests. It is assigned only in constructors, so the choice is fixed
     * for the wrapper's lifetime.
     */
    protected JEV_RemoteMirror _oldMirror = null;
    
 /* Constructors */
 
    public JNavi_MirrorSource(INaviObject naviObj)
    {
      super(naviObj);
      // The superclass is always constructed first, even when the legacy object will answer the
      // reads. Below 6.7.0 the legacy wrapper is then created from the same navi object and the
      // same arguments.
      if (!_versionManager.IsCimomAtLeastVersion(naviObj, "6.7.0"))
        _oldMirror = JEV_RemoteMirrorFactory.Create(naviObj);
    }

    public JNavi_MirrorSource(INaviObject naviObj, boolean refreshProperties)
    {
      super(naviObj, refreshProperties);
      if (!_versionManager.IsCimomAtLeastVersion(naviObj, "6.7.0"))
          _oldMirror = JEV_RemoteMirrorFactory.Create(naviObj,refreshProperties);
   }

    public JNavi_MirrorSource(INaviObject naviObj, String properties[])
    { 
      super(naviObj,properties);
      if (!_versionManager.IsCimomAtLeastVersion(naviObj, "6.7.0"))
          _oldMirror = JEV_RemoteMirrorFactory.Create(naviObj, properties);
    }

    public JNavi_MirrorSource(INaviObject naviObj, boolean refreshProperties, String properties[])
    {
      super(naviObj, refreshProperties,properties);
      if (!_versionManager.IsCimomAtLeastVersion(naviObj, "6.7.0"))
        _oldMirror = JEV_RemoteMirrorFactory.Create(naviObj, refreshProperties, properties);
    }



    /**
     * Refreshes only the object that actually answers the accessors; on the legacy path the
     * inherited property state is left untouched.
     */
    public void refreshProperties(String properties[]){
       if(_oldMirror == null)
           super.refreshProperties(properties);
       else
           _oldMirror.refreshProperties(properties);
    }


    @Override
    public String Name() throws Exception {
        if(_oldMirror == null){
            return super.Name();
        } else {
            return _oldMirror.Name();
        }
    }

    @Override
    public String MirrorWWN() throws Exception {
        // The legacy model uses other property names: MirrorWWN maps to WWN here, SourceImageWWN
        // to MasterImageWWN, SourceState to State and MinNumberOfImages to MinimumImagesRequired.
        if(_oldMirror == null){
            return super.MirrorWWN();
        } else {
            return _oldMirror.WWN();
        }
    }

    @Override
    public String SourceImageWWN() throws Exception {
        if(_oldMirror == null){
            return super.SourceImageWWN();
        } else {
            return _oldMirror.MasterImageWWN();
        }
    }

    @Override
    public String Description() throws Exception {
        if(_oldMirror == null){
            return super.Description();
        } else {
            return _oldMirror.Description();
        }
    }

    @Override
    public long SourceState() throws Exception {
        if(_oldMirror == null){
            return super.SourceState();
        } else {
            return _oldMirror.State();
        }
    }

    @Override
    public long NumberOfImagesInMirror() throws Exception {
        if(_oldMirror == null){
            return super.NumberOfImagesInMirror();
        } else {
            return _oldMirror.NumberOfImagesInMirror();
        }        
    }

    @Override
    public long MinNumberOfImages() throws Exception {
        if(_oldMirror == null){
            return super.MinNumberOfImages();
        } else {
            return _oldMirror.MinimumImagesRequired();
        }
    }

    @Override
    public long Size() throws Exception {
        if(_oldMirror == null){
            return super.Size();
        } else {
            return _oldMirror.Size();
        }
    }

    public String GetStateAsString() throws Exception
    {
      JNfxMessageBox.showErrorMessage("Unimplemented GetStateAsString()","JNavi_MirrorSource");
      return "";
    }

    /**
     * On the legacy path the legacy Destroy is called with force plus a second true flag. The navi
     * object it returns is rewrapped as a JNavi_Error through the error factory. On the new path
     * the superclass runs the CIM Destroy method.
     */
    public JNavi_Error Destroy(boolean force) throws Exception
    {
        if(_oldMirror == null){
            return super.Destroy(force);
        } else {
            return JNavi_ErrorFactory.Create(_oldMirror.Destroy(force,true).getNaviObject(),true);
        }
    }

    /**
     * A mirror can be destroyed only while it holds more than one image: a count of 1 gives false
     * and 2 gives true. A failure reading the count is logged and rethrown, not turned into false.
     */
    public boolean CanDestroy() throws Exception
    {
        if(_oldMirror == null){
            boolean stat = false;
            long numInMirror = 0;
            try
                  {
                numInMirror = NumberOfImagesInMirror();
                  }
                  catch (Exception ex)
                  {
                        String err = "Unable to get number of images in mirror -- CanDestroy()";
                        JNfxLog.ERROR(err, "JNavi_MirrorSource");
                        throw ex;
                  }
            if (numInMirror > 1)
                stat = true;
            return stat;
        } else {
            return _oldMirror.CanDestroy();
        }
    }

    /**
     * Adding is allowed until the image count reaches one plus the feature's
     * MaxSecondaryImagesPerMirror. With a maximum of 2, a count of 2 returns true and 3 returns
     * false. Only the first feature from the association is consulted.
     */
    public boolean CanAddRemoteImage() throws Exception
    {
        if(_oldMirror == null){
            boolean stat = true;
            long numInMirror = 0;
            try
                  {
                numInMirror = NumberOfImagesInMirror();
                  }
                  catch (Exception ex)
                  {
                        String err = "Unable to get number of images in mirror -- CanAddRemoteImage()";
                     JNfxLog.ERROR(err, "JNavi_MirrorSource");
                     throw ex;
                  }
            JNavi_MirrorFeature[] features = null;
            
            // Only MaxSecondaryImagesPerMirror is requested, the one property read from the
            // feature below.
            features = this.Navi_MirrorFeatureHasSource(new String[] {"MaxSecondaryImagesPerMirror"});
            if (numInMirror >= (1 + features[0].MaxSecondaryImagesPerMirror()))
                stat = false;
            features[0] = null;
            features = null;
            return stat;
        } else {
           return _oldMirror.CanAddRemoteImage();
        }
    }

    /**
     * Faulted means the source state is 2 or at least one secondary reports a fault. The
     * secondaries are queried only when the state test fails, and the loop stops at the first
     * faulted image. A null or empty secondary list leaves the result false.
     */
    public boolean IsFaulted() throws Exception
    {
        if(_oldMirror == null){
            boolean stat = false;
            long state = SourceState();
            // source state 2 counts as faulted
            if (state == 2)
                stat = true;
            else
            {
                JNavi_SecondaryMirrorImage mirrorImages[] = Navi_MirrorSourceHasSecondary(null);
                if (mirrorImages != null && mirrorImages.length > 0)
                {
                    for (int i = 0; i < mirrorImages.length; i++)
                    {
                        if (mirrorImages[i].IsFaulted())
                            return true;
                    }
                }
            }
            return stat;
        } else {
           return _oldMirror.IsFaulted();
        }
    }

    /**
     * On the new path the source counts as transitioning only through its secondaries, not through
     * its own IsTransitioning property, so a mirror with no secondaries is never transitioning
     * here.
     */
    public boolean IsTransitioning() throws Exception
    {
        if(_oldMirror == null){
            boolean stat = false;
            JNavi_SecondaryMirrorImage mirrorImages[] = Navi_MirrorSourceHasSecondary(null);
                   if (mirrorImages != null && mirrorImages.length > 0)
            {
                for (int i = 0; i < mirrorImages.length; i++)
                {
                    if (mirrorImages[i].IsTransitioning())
                    { // if any image is transitioning, we will say the source is "transitioning"
                        return true;
                    }
                }
            }
            return stat;
        } else {
           return _oldMirror.IsTransitioning();
        }
    }

    /**
     * Goes from the mirror feature through the EV_HasFeature association to EV_Subsystem and wraps
     * the first subsystem found. When either step finds nothing, the failure is logged with the
     * mirror name and null is returned. The Name call in the log message can itself throw.
     */
    public JEV_Subsystem GetParentSubsystem() throws Exception {
        if(_oldMirror == null){
            JEV_Subsystem result = null;
            JNavi_MirrorFeature features[] = Navi_MirrorFeatureHasSource(
                    new String[] { "NumberOfMirrors" });
            if (features != null && features.length > 0)
            {
                INaviObject feature = features[0].getNaviObject();
                INaviObject[] subsystems = CIMAPI
                        .NaviValuesToNaviObjects(feature.associators(
                                "EV_HasFeature", "EV_Subsystem", null));
                if (subsystems != null && subsystems.length > 0)
                {
                    result = JEV_SubsystemFactory.Create(subsystems[0], null);
                } else
                {
                    String err = "Unable to get parent subsystem for mirror "
                            + Name();
                    JNfxLog.ERROR(err, "JNavi_MirrorSource");
                }
            } else
            {
                String err = "Unable to get mirror feature for mirror " + Name();
                JNfxLog.ERROR(err, "JNavi_MirrorSource");
            }
            return result;
        } else {
               return _oldMirror.GetParentSubsystem();
        }
      
    }

    /**
     * On the new path this is a linear search over the secondaries for an exact, case-sensitive
     * ImageWWN match. The first match wins, and null means no secondary has that WWN.
     */
    public JNavi_SecondaryMirrorImage GetImageByWWN(String wwn) throws Exception {
        if(_oldMirror == null){
            JNavi_SecondaryMirrorImage result = null;
            JNavi_SecondaryMirrorImage mirrorImages[] = Navi_MirrorSourceHasSecondary(null);
            if (mirrorImages != null && mirrorImages.length > 0)
            {
                int len = mirrorImages.length;
                for (int i = 0; i < len; i++)
                {
                    if (mirrorImages[i].ImageWWN().equals(wwn))
                    {
                        result = mirrorImages[i];
                        break;
                    }
                }
            }
            return result;
        } else {
                // The legacy image is rewrapped as a secondary-image wrapper from its navi object;
                // a null from the legacy lookup stays null.
                JEV_RemoteMirrorImage image = _oldMirror.GetImageByWWN(wwn);
                JNavi_SecondaryMirrorImage result = null;
                if (image != null)
                    result = JNavi_SecondaryMirrorImageFactory.Create(image.getNaviObject(),true);
                return result;
        }
    }


    /**
     * On the legacy path the result is always a one-element array, whose element is null when the
     * legacy parent-feature association returns null. Only the first legacy feature is wrapped.
     * The inherited path can return null instead, so callers check both null and length.
     */
    public JNavi_MirrorFeature[] Navi_MirrorFeatureHasSource(String properties[])
    { 
        if(_oldMirror == null){
            return super.Navi_MirrorFeatureHasSource(properties);
        } else {
            JEV_RemoteMirrorFeature[] oldMirrorFeatures = _oldMirror.EV_HasParentFeature(null);
            JNavi_MirrorFeature[] mirrorFeatures = {null};
            if ( oldMirrorFeatures != null )
                 mirrorFeatures[0] = JNavi_MirrorFeatureFactory.Create(oldMirrorFeatures[0].getNaviObject(),true);
            return mirrorFeatures;
        }
    }


    /**
     * On the legacy path the result is null only when the legacy association returns null; if no
     * secondary is found it is an empty array. The inherited path returns null when there are no
     * matches.
     */
    public JNavi_SecondaryMirrorImage[] Navi_MirrorSourceHasSecondary(String properties[])
    { // only the non-master images are returned
        if(_oldMirror == null){
            return super.Navi_MirrorSourceHasSecondary(properties);
        } else {
            JNavi_SecondaryMirrorImage[] mirrorImages = null;
            JEV_RemoteMirrorImage[] remoteImages = _oldMirror.EV_HasImages(null);
            if (remoteImages != null)
            {
                // Sized for every image, then trimmed to the secondaries actually found.
                mirrorImages = new JNavi_SecondaryMirrorImage[remoteImages.length];
                int counter = 0;
                for (int i = 0; i < remoteImages.length; i++)
                {
                    try
                    {
                        // An image whose IsMaster check or wrapping throws is logged and skipped,
                        // so one bad image does not lose the rest of the list.
                        if (remoteImages[i].IsMaster() == false)
                        {
                            mirrorImages[counter] = JNavi_SecondaryMirrorImageFactory.Create(remoteImages[i].getNaviObject(),null);
                            counter++;
                        }
                    } catch(Exception cmeE) {
                            JNfxLog.ERROR("Unable to read mirror image -- Navi_MirrorSourceHasSecondary(): " + cmeE, "JNavi_MirrorSource");
                            continue;
                    }
                }
                // Trims the unused slots. For example, three legacy images with one master fill
                // two slots, and copyOf with a length of 2 drops the trailing null.
                mirrorImages = Arrays.copyOf(mirrorImages, counter);
            }
            return mirrorImages;
        }
    }


    public JEV_LU[] Navi_MirrorSourceHasLUs(String properties[])
    { // when the master image is on another array, the LUs are looked up
      // through the mirror on that array's subsystem
        if(_oldMirror == null){
            JEV_LU[] result = null;
            String mirrorName = "";
            String mirrorWwn = "";
            String srcWwn = "";
            try
                  {

                // Both WWNs are read up front. Any exception in this block, including from these
                // reads, ends in a null result rather than propagating.
                srcWwn = SourceImageWWN();
                mirrorWwn = MirrorWWN();
                JNavi_MirrorFeature features[] = Navi_MirrorFeatureHasSource(null);
                if ( (features == null) || (features.length < 1) )
                    return null;
                JEV_Subsystem[] systems = features[0].EV_HasFeature(new String[] {"WWN"});
                    if ( (systems == null) || (systems.length < 1) )
                        return null;
                // The source image WWN is compared with the WWN of the array that owns this
                // mirror's feature. If they are equal, the LUs are taken from this object's own
                // association.
                if (srcWwn.equals(systems[0].WWN()))
                { // master mirror image on this array
                    result = super.Navi_MirrorSourceHasLUs(properties);
                } else
                {
                    // Otherwise the array named by the source image WWN is resolved. The same
                    // mirror, found there by its mirror WWN, is asked for its LUs.
                    JEV_Subsystem ss = ConvertArrayWWNtoSubsystem(srcWwn);
                    if (ss == null)
                        return null;
                    result = null;
                    JNavi_MirrorFeature mf = null;
                    // The feature searched on the other array must match this mirror's kind:
                    // Navi_SyncMirrorSource objects use GetSyncRMFeature and every other class
                    // uses GetPMRMFeature.
                    if (this.getNaviObject().classIsA("Navi_SyncMirrorSource"))
                    {
                        mf = ss.GetSyncRMFeature();
                    } else
                    {
                        mf = ss.GetPMRMFeature();
                    }
                    if (mf != null)
                    {
                        JNavi_MirrorSource ms = mf.GetRemoteMirrorByWWN(mirrorWwn);
                        if (ms != null)
                        {
                            result = ms.Navi_MirrorSourceHasLUs(properties);
                        }
                    }
                }
                  }
                  catch (Exception ex)
                  {
                        result = null;
                  }
            return result;
        } else {
            JEV_LU[] result = null;
            // On the legacy path the LU comes from the master image. Its WWN selects an SP
            // subsystem, and only its first LUN WWN is resolved, so the result holds at most one
            // entry. A failure anywhere, including the cast or an empty LUN list, yields null.
            JEV_RemoteMirrorImage remoteImage[] = _oldMirror.EV_HasMasterImage(null);
            if ( remoteImage != null){
                result = new JEV_LU[1];
                try
                      {
                    String masterWwn = remoteImage[0].WWN();
                    String[] wwns = remoteImage[0].LUNWWNs();
                    JEV_SPSubsystem spss = (JEV_SPSubsystem)ConvertArrayWWNtoSubsystem(masterWwn);
                    result[0] = spss.GetLUByWWN(wwns[0]);
                      }
                      catch (Exception ex)
                      {
                            result = null;
                      }
            }
            return result;
        }
    }


    /* Action Methods */

    
    public JNavi_Error Activate() throws Exception
    {
      JNfxMessageBox.showErrorMessage("Activate() unimplemented in JNavi_MirrorSource","JNavi_MirrorSource");
      return null;
    }
    

    public JNavi_Error Deactivate() throws Exception
    {
      JNfxMessageBox.showErrorMessage("Deactivate() unimplemented in JNavi_MirrorSource","JNavi_MirrorSource");
      return null;
    }


    public boolean IsUsingWriteIntentLog() throws Exception
    {
      JNfxMessageBox.showErrorMessage("IsUsingWriteIntentLog() unimplemented in JNavi_MirrorSource","JNavi_MirrorSource");
      return false;
    }

}
