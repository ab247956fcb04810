/*
 * Wraps a snap session so the same accessors work whatever the CIMOM version behind the object.
 * Each constructor checks whether that version is at least 6.24.0 and, if not, also builds a
 * legacy JEV_SnapSession wrapper in _oldSession. Every accessor then branches on that field: when
 * it is null the call goes to the inherited implementation, otherwise to the legacy wrapper.
 * Performance counters come from the first associated performance object on the newer path, and
 * from legacy calls made with arguments 1 and 2 and summed on the older one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

public class JNaviSnap_Session extends JNaviSnap_SessionAuto {

  /*
   * fields
   */

  protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
  /**
   * Stays null for 6.24.0 and later, which routes every accessor to the superclass; only the
   * constructors set it. Both fields are initialised after the super call returns and before each
   * constructor body continues, so the version check below can already use _versionManager.
   */
  protected JEV_SnapSession _oldSession = null;

  /*
   * constructors
   */

  public JNaviSnap_Session(INaviObject object) {
    // The superclass wrapper is always built first; the legacy wrapper is an extra layer present
    // only for older versions.
    super(object);
    if (!_versionManager.IsCimomAtLeastVersion(object, "6.24.0"))
      _oldSession = JEV_SnapSessionFactory.Create(object);
  }

  public JNaviSnap_Session(INaviObject object, boolean copy) {
    super(object, copy);
    if (!_versionManager.IsCimomAtLeastVersion(object, "6.24.0"))
      _oldSession = JEV_SnapSessionFactory.Create(object, copy);
  }

  public JNaviSnap_Session(INaviObject object, String[] labels) {
    super(object, labels);
    if (!_versionManager.IsCimomAtLeastVersion(object, "6.24.0"))
      _oldSession = JEV_SnapSessionFactory.Create(object, labels);
  }

  /**
   * This form passes only labels to the legacy factory, so the copy flag reaches the superclass
   * wrapper alone.
   */
  public JNaviSnap_Session(INaviObject object, boolean copy, String[] labels) {
    super(object, copy, labels);
    if (!_versionManager.IsCimomAtLeastVersion(object, "6.24.0"))
      _oldSession = JEV_SnapSessionFactory.Create(object, labels);
  }

  /*
   * method wrappers
   */

  public String SessionName() throws Exception {
    if (null == _oldSession)
      return super.SessionName();
    else
      return _oldSession.SessionName();
  }

  /**
   * On the newer path this returns false without asking the superclass.
   */
  public boolean IsSimulated() throws Exception {
    if (null == _oldSession) {
      return false;
    } else {
      return _oldSession.IsSimulated();
    }
  }

  public boolean IsPersistent() throws Exception {
    if (null == _oldSession)
      return super.IsPersistent();
    else
      return _oldSession.IsPersistent();
  }

  public boolean IsTransitioning() throws Exception {
    if (null == _oldSession)
      return super.IsTransitioning();
    else
      return _oldSession.IsTransitioning();
  }

  public long NumberOfLUNRegions() throws Exception {
    if (null == _oldSession)
      return super.NumberOfLUNRegions();
    else
      return _oldSession.NumberOfLUNRegions();
  }

  public boolean IsIncremental() throws Exception {
    if (null == _oldSession)
      return super.IsIncremental();
    else
      return _oldSession.IsIncremental();
  }

  /**
   * The legacy wrapper only gives a boolean, so it is mapped to 1 when marked and 0 otherwise to
   * match the numeric value of the newer path.
   */
  public long iscMarkState() throws Exception {
    if (null == _oldSession) {
      return super.iscMarkState();
    } else {
      if (_oldSession.IsISCMarked())
        return 1;
      else
        return 0;
    }
  }

  public boolean IsUserCreated() throws Exception {
    if (null == _oldSession)
      return super.IsUserCreated();
    else
      return _oldSession.IsUserCreated();
  }

  public boolean IsConsistentlyStarted() throws Exception {
    if (null == _oldSession)
      return super.IsConsistentlyStarted();
    else
      return _oldSession.IsConsistentlyStarted();
  }

  /**
   * The legacy path has no equivalent here: it shows a message box and returns false.
   */
  public boolean IsProtected() throws Exception {
    if (null == _oldSession)
      return super.IsProtected();
    else {
      JNfxMessageBox.showMessage("Unimplemented IsProtected JNaviSnap_Session",
          "JNaviSnap_Session");
      return false;
    }
  }

  public boolean IsRollBackInProgress() throws Exception {
    if (null == _oldSession)
      return super.IsRollBackInProgress();
    else
      return _oldSession.IsRollBackInProgress();
  }

  /**
   * Likewise, the legacy path shows a message box and returns 0 instead of a time.
   */
  public long CreationTime() throws Exception {
    if (null == _oldSession)
      return super.CreationTime();
    else {
      JNfxMessageBox.showMessage("Unimplemented CreationTime JNaviSnap_Session",
          "JNaviSnap_Session");
      return 0;
    }
  }

  /*
   * method wrappers
   */

  public JNavi_Error DestroySession() throws Exception {
    // On the newer path both DestroySession and StopSession call the inherited Stop; the legacy
    // path calls the matching legacy method and wraps its result's object as a JNavi_Error.
    if (_oldSession == null)
      return super.Stop();
    else
      return JNavi_ErrorFactory.Create(_oldSession.DestroySession().getNaviObject());
  }

  public JNavi_Error StopSession() throws Exception {
    if (_oldSession == null)
      return super.Stop();
    else
      return JNavi_ErrorFactory.Create(_oldSession.StopSession().getNaviObject());
  }

  /*
   * associator wrappers
   */

  public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSession(String[] labels) {
    // The legacy branch follows EV_HasParentFeature from the legacy wrapper's object to
    // EV_SnapCopyFeature instances and wraps each as a JNaviSnap_SnapViewFeature, returning null
    // when nothing is found.
    if (_oldSession == null)
      return super.NaviSnap_FeatureHasSession(labels);
    else {
      JNaviSnap_SnapViewFeature[] wrappers = null;
      INaviObject[] instances =
          CIMAPI.NaviValuesToNaviObjects(_oldSession.getNaviObject().associators(
              "EV_HasParentFeature", "EV_SnapCopyFeature", labels));
      if (instances != null && instances.length != 0) {
        int num = instances.length;
        wrappers = new JNaviSnap_SnapViewFeature[num];
        for (int i = 0; i < num; i++)
          wrappers[i] = JNaviSnap_SnapViewFeatureFactory.Create(instances[i], labels);
      }
      return wrappers;
    }
  }

  public JNaviSnap_SourceLURegion[] NaviSnap_SessionHasSourceLURegion(String[] labels) {
    if (_oldSession == null)
      return super.NaviSnap_SessionHasSourceLURegion(labels);
    else {
      // This legacy branch queries EV_HasLUNRegion on _naviObject itself rather than on the legacy
      // wrapper's object, and returns null when nothing is found.
      JNaviSnap_SourceLURegion[] wrappers = null;
      INaviObject[] instances =
          CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUNRegion",
              "EV_SnapLUNRegion", labels));
      if (instances != null && instances.length != 0) {
        int num = instances.length;
        wrappers = new JNaviSnap_SourceLURegion[num];
        for (int i = 0; i < num; i++)
          wrappers[i] = JNaviSnap_SourceLURegionFactory.Create(instances[i], labels);
      }
      return wrappers;
    }
  }

  /*
   * backward compatibility methods
   */

  public JNavi_Error SetRollBackFlushDelayAsString(String value) throws Exception {
    // The string is passed straight through on either path; the legacy setter's result is wrapped
    // as a JNavi_Error.
    if (_oldSession == null)
      return super.SetRollBackFlushDelayAsString(value);
    else {
      return JNavi_ErrorFactory.Create(_oldSession.SetRollBackFlushDelay(value)
          .getNaviObject());
    }
  }

  public long RollBackChunksRolled() throws Exception {
    // On the newer path the counter is read from the first performance object found with null
    // labels, and no performance object gives 0; the legacy path asks the old session directly.
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].rbChunksRolled();
      else
        return 0;
    } else
      return _oldSession.RollBackChunksRolled();
  }

  public long RollBackChunksNotRolled() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].rbChunksNotRolled();
      else
        return 0;
    } else
      return _oldSession.RollBackChunksNotRolled();
  }

  /**
   * On the newer path this returns null when no performance object exists; otherwise the delay is
   * converted to text with String.valueOf, so 30 becomes "30".
   */
  public String RollBackFlushDelay() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return String.valueOf(wrappers[0].rbFlushDelay());
    } else
      return _oldSession.RollBackFlushDelay();
    return null;
  }

  /**
   * Legacy counts are fetched for arguments 1 and 2 and added, so 5 and 7 give 12. The newer path
   * reads writesOnSource from the first performance object, or 0 when there is none.
   */
  public long GetWritesOnTLU() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].writesOnSource();
      else
        return 0;
    } else
      return _oldSession.GetWritesOnTLU(1L)
          + _oldSession.GetWritesOnTLU(2L);
  }

  /**
   * Same scheme as GetWritesOnTLU, reading writesTriggeringCOW on the newer path.
   */
  public long GetWritesTriggeringCOW() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].writesTriggeringCOW();
      else
        return 0;
    } else
      return _oldSession.GetWritesTriggeringCOW(1L)
          + _oldSession.GetWritesTriggeringCOW(2L);
  }

  /**
   * Same scheme, reading readsOnCache on the newer path.
   */
  public long GetReadsOnCache() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].readsOnCache();
      else
        return 0;
    } else
      return _oldSession.GetReadsOnCache(1L)
          + _oldSession.GetReadsOnCache(2L);
  }

  /**
   * Same scheme; the newer path's counter here is readsOnSnapShot.
   */
  public long GetReadsOnSLU() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].readsOnSnapShot();
      else
        return 0;
    } else
      return _oldSession.GetReadsOnSLU(1L)
          + _oldSession.GetReadsOnSLU(2L);
  }

  /**
   * Same scheme for writes larger than the chunk size, summing legacy arguments 1 and 2.
   */
  public long GetWritesLargerThanChunkSize() throws Exception {
    if (_oldSession == null) {
      JNaviSnap_SessionPerformance[] wrappers =
          super.NaviSnap_SessionHasPerformance(null);
      if (wrappers != null && wrappers.length > 0)
        return wrappers[0].writesLargerThanChunkSize();
      else
        return 0;
    } else
      return _oldSession.GetWritesLargerThanChunkSize(1L)
          + _oldSession.GetWritesLargerThanChunkSize(2L);
  }
}
