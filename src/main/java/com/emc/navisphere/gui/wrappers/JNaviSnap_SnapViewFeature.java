/*
 * Presents one snap feature interface to callers whether the array's CIMOM is at or above version
 * 6.24.0 or older. Each constructor first runs the matching superclass constructor, then asks the
 * version manager about the same object and, only when the CIMOM is older, builds a
 * JEV_SnapCopyFeature from the same arguments and stores it in _oldFeature. Most methods then
 * branch on that field: null sends the call to the superclass or returns a fixed answer, and
 * non-null sends it to the older feature. Results from the older feature (errors, caches,
 * sessions, snapshots) are rewrapped into this package's types through their factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSnap_SnapViewFeature extends JNaviSnap_SnapViewFeatureAuto
{
    /**
     * Singleton taken once per instance; only the constructors consult it, to decide whether
     * _oldFeature is built.
     */
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Set only by the constructors, and its nullness selects the branch in nearly every method
     * below: null means the superclass path for a CIMOM at or above SVPVersion, non-null means the
     * pre-6.24 path.
     */
    protected JEV_SnapCopyFeature _oldFeature    = null;

    /**
     * Version threshold passed to IsCimomAtLeastVersion; a CIMOM at this version or newer leaves
     * _oldFeature null.
     */
    public static final String SVPVersion = "6.24.0";

    public JNaviSnap_SnapViewFeature(INaviObject object)
    {
        super(object);
        // Checked after super(object) so the base wrapper always exists; the older feature is
        // created in addition to it, never instead of it.
        if (!_versionManager.IsCimomAtLeastVersion(object,
                SVPVersion))
        {
            _oldFeature = JEV_SnapCopyFeatureFactory.Create(object);
        }		
    }

    /**
     * Same pattern as the single-argument constructor, with v2 forwarded unchanged both to the
     * superclass and to the older-feature factory.
     */
    public JNaviSnap_SnapViewFeature(INaviObject object, boolean v2)
    {
        super(object, v2);
        if (!_versionManager.IsCimomAtLeastVersion(object,
                SVPVersion))
        {
            _oldFeature = JEV_SnapCopyFeatureFactory
                    .Create(object, v2);
        }		
    }

    /**
     * The requested attribute list goes to both the superclass and the older-feature factory, so
     * both wrappers are built with the same attributes.
     */
    public JNaviSnap_SnapViewFeature(INaviObject object, String[] attributes)
    {
        super(object, attributes);
        if (!_versionManager.IsCimomAtLeastVersion(object,
                SVPVersion))
        {
            _oldFeature = JEV_SnapCopyFeatureFactory.Create(
                    object, attributes);
        }		
    }

    /**
     * Combines the v2 flag and the attribute list, again forwarding both to the superclass and to
     * the factory.
     */
    public JNaviSnap_SnapViewFeature(INaviObject object, boolean v2, String[] attributes)
    {
        super(object, v2, attributes);
        if (!_versionManager.IsCimomAtLeastVersion(object,
                SVPVersion))
        {
            _oldFeature = JEV_SnapCopyFeatureFactory.Create(
                    object, v2, attributes);
        }		
    }

    /**
     * The older path has no feature key, so callers on an old CIMOM get null and must handle it.
     */
    public String FeatureKey() throws Exception
    {
        if (_oldFeature == null)
            return super.FeatureKey();
        return null; // not present in pre6.24
    }

    public long ChunkSize() throws Exception
    {
        if (_oldFeature == null)
            return super.ChunkSize();
        return _oldFeature.ChunkSize();
    }

    /**
     * On the older path the snapshot limit is read from MaxSLUCountPerTLU, the same
     * SLU-for-snapshot mapping used by NumberOfSnapShots and CreateSnapShot.
     */
    public long MaxSnapShotCountPerSourceLU() throws Exception
    {
        if (_oldFeature == null)
            return super.MaxSnapShotCountPerSourceLU();
        else
            return _oldFeature.MaxSLUCountPerTLU();

    }

    public long MaxSessionCountPerSourceLU() throws Exception
    {
        if (_oldFeature == null)
            return super.MaxSessionCountPerSourceLU();
        else
            return _oldFeature.MaxSessionCountPerTLU();
    }

    /**
     * The newer path answers from a constant, not from the array: false here and for simulation
     * and chunk-size change, true for multi-session, persistence, incremental SAN copy and
     * consistent start.
     */
    public boolean AreBlockRangesSupported() throws Exception
    {
        if (_oldFeature == null)
            return false;
        else
            return _oldFeature.AreBlockRangesSupported();
    }

    /**
     * Constant true on the newer path; only the older feature reports this from its own state.
     */
    public boolean IsMultiSessionSupported() throws Exception
    {
        if (_oldFeature == null)
            return true;
        else
            return _oldFeature.IsMultiSessionSupported();
    }

    public boolean IsPersistenceSupported() throws Exception
    {
        if (_oldFeature == null)
            return true;
        else
            return _oldFeature.IsPersistenceSupported();

    }

    public boolean IsRollBackSupported() throws Exception
    {
        if (_oldFeature == null)
            return super.IsRollBackSupported();
        else
            return _oldFeature.IsRollBackSupported();
    }

    /**
     * Constant false on the newer path, so simulation is offered only when an older feature
     * reports support.
     */
    public boolean IsSimulationSupported() throws Exception
    {
        if (_oldFeature == null)
            return false;
        else
            return _oldFeature.IsSimulationSupported();
    }

    /**
     * False on the newer path, which matches SetChunkSize doing nothing there.
     */
    public boolean IsChunkSizeChangeable() throws Exception
    {
        if (_oldFeature == null)
            return false;
        else
            return _oldFeature.IsChunkSizeChangeable();
    }

    /**
     * Constant true on the newer path; the older path defers to the older feature's own answer.
     */
    public boolean IsIncrementalSANCopySupported() throws Exception
    {
        if (_oldFeature == null)
            return true;
        else
            return _oldFeature.IsIncrementalSANCopySupported();
    }

    public boolean IsConsistentStartSupported() throws Exception
    {
        if (_oldFeature == null)
            return true;
        else
            return _oldFeature.IsConsistentStartSupported();
    }

    public long MaxSnapCacheLUNs() throws Exception
    {
        if (_oldFeature == null)
            return super.MaxSnapCacheLUNs();
        else
            return _oldFeature.MaxSnapCacheLUNs();
    }

    /**
     * Older path counts SLUs, which this wrapper treats as snapshots.
     */
    public long NumberOfSnapShots() throws Exception
    {
        if (_oldFeature == null)
            return super.NumberOfSnapShots();
        else
            return _oldFeature.NumberOfSLUs();

    }

    public long NumberOfSessions() throws Exception
    {
        if (_oldFeature == null)
            return super.NumberOfSessions();
        else
            return _oldFeature.NumberOfSessions();
    }

    /**
     * The newer path maps to super.StartSession with the same four arguments. The older path adds
     * intermediateCopy=false and wraps the returned object's INaviObject as a JNavi_Error, so both
     * paths give the caller the same type.
     */
    public JNavi_Error CreateSession(String[] sourceLURegionList,
            String sessionName,
            boolean persistentValue,
            boolean autoDeleteValue) throws Exception
    {	
        if (_oldFeature == null)
            return super.StartSession(sourceLURegionList,
                    sessionName,
                    persistentValue,
                    autoDeleteValue);
        else
            return JNavi_ErrorFactory.Create(_oldFeature.CreateSession(sourceLURegionList,
                    sessionName,
                    false, // intermediateCopy
                    persistentValue,
                    autoDeleteValue)
                    .getNaviObject(), true);
    }

    /**
     * The older path calls CreateSLUA with a one-element array holding an empty string and a fixed
     * true, then converts its result into a JNavi_Error like the other older-path actions.
     */
    public JNavi_Error CreateSnapShot(String tluWwn, String snapShotName, boolean persistentValue) throws Exception
    {
        if (_oldFeature == null)
            return super.CreateSnapShot(tluWwn,
                    snapShotName,
                    persistentValue);
        else
            return JNavi_ErrorFactory.Create(_oldFeature.CreateSLUA(tluWwn,
                    snapShotName,
                    new String[] {""},
                    true,
                    persistentValue)
                    .getNaviObject(), true);
    }

    /**
     * Both directions of snap driver management pass the LU WWN unchanged; only the error wrapping
     * differs between paths.
     */
    public JNavi_Error AddSnapDriverToLUN(String luWwn) throws Exception
    {
        if (_oldFeature == null)
            return super.AddSnapDriverToLUN(luWwn);
        else
            return JNavi_ErrorFactory.Create(_oldFeature.AddSnapDriverToLUN(luWwn).getNaviObject(), true);
    }

    public JNavi_Error RemoveSnapDriverFromLUN(String luWwn) throws Exception
    {
        if (_oldFeature == null)
            return super.RemoveSnapDriverFromLUN(luWwn);
        else
            return JNavi_ErrorFactory.Create(_oldFeature.RemoveSnapDriverFromLUN(luWwn).getNaviObject(), true);
    }

    /**
     * Pure delegation on both paths; no conversion is needed because the answer is a primitive
     * boolean.
     */
    public boolean IsLUNRollingBack(String luWwn) throws Exception
    {
        if (_oldFeature == null)
            return super.IsLUNRollingBack(luWwn);
        else
            return _oldFeature.IsLUNRollingBack(luWwn);
    }

    /**
     * Starts as null, so on the newer path nothing is sent to the array and null is returned. Only
     * the older feature gets the new chunk size.
     */
    public JNavi_Error SetChunkSize(long chunkSize) throws Exception
    {
        JNavi_Error error = null;
        if (_oldFeature != null)
        {
            error = JNavi_ErrorFactory.Create(_oldFeature.SetChunkSize(chunkSize)
                    .getNaviObject());
        }
        return error;
    }

    /**
     * The older path does no polling and returns null, so callers must treat null as "no error
     * object" rather than as success data.
     */
    public JNavi_Error Poll(boolean isSerialPoll) throws Exception
    {
        if (_oldFeature == null)
            return super.Poll(isSerialPoll);
        else
            return null;
    }

    /**
     * Each JEV_SnapCache from the older feature becomes a JNaviSnap_CachePool built from its
     * INaviObject. A null or empty result yields null, never an empty array.
     */
    public JNaviSnap_CachePool[] NaviSnap_FeatureHasSPACache(String[] snapCacheAttributesRequested)
    {
        if (_oldFeature == null)
            return super
            .NaviSnap_FeatureHasSPACache(snapCacheAttributesRequested);
        else
        {
            JNaviSnap_CachePool[] snapCachePool = null;
            JEV_SnapCache[] snapCacheArray = _oldFeature
                    .EV_HasSPASnapCache(snapCacheAttributesRequested);
            int size;
            // size is assigned inside the condition and is only read after the null check has
            // passed.
            if (snapCacheArray != null && (size = snapCacheArray.length) > 0)
            {
                snapCachePool = new JNaviSnap_CachePool[size];
                for (int i = 0; i < size; i++)
                {
                    snapCachePool[i] = JNaviSnap_CachePoolFactory
                            .Create(snapCacheArray[i].getNaviObject());
                }
            }
            return snapCachePool;
        }
    }

    /**
     * Mirrors the SPA variant but asks the older feature for the SPB cache list; the same
     * null-for-empty rule holds.
     */
    public JNaviSnap_CachePool[] NaviSnap_FeatureHasSPBCache(String[] snapCacheAttributesRequested)
    {
        if (_oldFeature == null)
            return super
            .NaviSnap_FeatureHasSPBCache(snapCacheAttributesRequested);
        else
        {
            JNaviSnap_CachePool[] snapCachePool = null;
            JEV_SnapCache[] snapCacheArray = _oldFeature
                    .EV_HasSPBSnapCache(snapCacheAttributesRequested);
            int size;
            if (snapCacheArray != null && (size = snapCacheArray.length) > 0)
            {
                snapCachePool = new JNaviSnap_CachePool[size];
                for (int i = 0; i < size; i++)
                {
                    snapCachePool[i] = JNaviSnap_CachePoolFactory
                            .Create(snapCacheArray[i].getNaviObject());
                }
            }
            return snapCachePool;
        }
    }

    /**
     * On the newer path the SP A pools are fetched with the attribute list {""}, and allocated
     * caches are read from the first pool only. Any further pools are not consulted. On the older
     * path each TLU cache entry is rewrapped one to one.
     */
    public JNaviSnap_AllocatedCache[] NaviSnap_FeatureHasSPAAllocatedCache(String[] allocatedCacheAttributesRequested)
    {

        JNaviSnap_AllocatedCache[] allocatedCacheArray = null;
        if (_oldFeature == null)
        {
            // Calls this class's own method; with _oldFeature null it resolves to the superclass
            // query.
            JNaviSnap_CachePool[] cachePool = NaviSnap_FeatureHasSPACache(new String[] {""});
            if (cachePool != null && cachePool.length > 0)
                allocatedCacheArray = cachePool[0]
                                                .NaviSnap_CachePoolHasAllocatedCache(allocatedCacheAttributesRequested);
        } else
        {
            // The requested attributes are forwarded to the older feature's TLU cache list. A null
            // or empty list leaves the result null.
            JEV_SnapTLUCache[] tluCacheArray = _oldFeature
                    .EV_HasSPASnapTLUCacheList(allocatedCacheAttributesRequested);
            if (tluCacheArray != null && tluCacheArray.length > 0)
            {
                allocatedCacheArray = new JNaviSnap_AllocatedCache[tluCacheArray.length];
                for (int i = 0; i < tluCacheArray.length; i++)
                {
                    allocatedCacheArray[i] = JNaviSnap_AllocatedCacheFactory.Create(tluCacheArray[i].getNaviObject());
                }
            }
        }
        return allocatedCacheArray;
    }

    /**
     * Same two-path logic as the SP A version, using the SP B pool list and the SP B TLU cache
     * list.
     */
    public JNaviSnap_AllocatedCache[] NaviSnap_FeatureHasSPBAllocatedCache(String[] allocatedCacheAttributesRequested)
    {
        JNaviSnap_AllocatedCache[] allocatedCacheArray = null;
        if (_oldFeature == null)
        {
            JNaviSnap_CachePool[] cachePool = NaviSnap_FeatureHasSPBCache(new String[] {""});
            if (cachePool != null && cachePool.length > 0)
                allocatedCacheArray = cachePool[0]
                                                .NaviSnap_CachePoolHasAllocatedCache(allocatedCacheAttributesRequested);
        } else
        {
            JEV_SnapTLUCache[] tluCacheArray = _oldFeature
                    .EV_HasSPBSnapTLUCacheList(allocatedCacheAttributesRequested);
            if (tluCacheArray != null && tluCacheArray.length > 0)
            {
                allocatedCacheArray = new JNaviSnap_AllocatedCache[tluCacheArray.length];
                for (int i = 0; i < tluCacheArray.length; i++)
                {
                    allocatedCacheArray[i] = JNaviSnap_AllocatedCacheFactory.Create(tluCacheArray[i].getNaviObject());
                }
            }
        }
        return allocatedCacheArray;
    }

    /**
     * On the older path the attribute list is ignored: GetSLUList is invoked directly on the older
     * feature's object with no parameters. Each returned element becomes a snapshot created with
     * the true flag, so three values give a three-element array.
     */
    public JNaviSnap_SnapShot[] NaviSnap_FeatureHasSnapShot(String[] snapShotAttributesRequested)
    {
        if (_oldFeature == null)
            return super.NaviSnap_FeatureHasSnapShot(snapShotAttributesRequested);
        else
        {
            JNaviSnap_SnapShot[] snapShotArray = null;
            try
            {
                INaviActualParameter[] paramArr = new INaviActualParameter[0];

                ParamArrayList list = new ParamArrayList();
                // paramArr is empty and list is a fresh ParamArrayList. A null return value skips
                // conversion and leaves the result null.
                INaviValue arrValue = _oldFeature.getNaviObject().executeMethod(
                        "GetSLUList",
                        paramArr,
                        list);
                if (arrValue != null)
                {
                    try
                    {
                        INaviValue[] args = arrValue.getAsArray();
                        int size = args.length;
                        snapShotArray = new JNaviSnap_SnapShot[size];
                        for (int i = 0; i < size; i++)
                        {
                            snapShotArray[i] = JNaviSnap_SnapShotFactory.Create(args[i].getAsObject(),
                                    true);
                        }
                    } catch (Exception e)
                    {
                        // Logs the conversion failure, then rethrows it to the outer catch, which
                        // logs again and returns null. No exception leaves this method.
                        JNfxLog.ERROR("Exception generated in method "
                                + "GetSLUList"
                                + "obtaining return result",
                                "GetSLUList");
                        throw e;
                    }
                }
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method "
                        + "GetSLUList: " + e.getMessage(),
                        "GetSLUList");
                // Discards any partly filled array so that a failure always reads as null to
                // callers.
                snapShotArray = null;
            }
            return snapShotArray;
        }
    }

    /**
     * Older sessions are rewrapped one to one through JNaviSnap_SessionFactory. A null or
     * zero-length list yields null, not an empty array.
     */
    public JNaviSnap_Session[] NaviSnap_FeatureHasSession(String[] sessionAttributesRequested)
    {
        if (_oldFeature == null)
            return super.NaviSnap_FeatureHasSession(sessionAttributesRequested);
        else
        {
            JNaviSnap_Session[] sessionArray = null;
            JEV_SnapSession[] embAry = null;
            embAry = _oldFeature.EV_HasSessionList(sessionAttributesRequested);
            if (embAry != null && embAry.length != 0)
            {
                sessionArray = new JNaviSnap_Session[embAry.length];
                for (int i = 0; i < embAry.length; i++)
                {
                    sessionArray[i] = JNaviSnap_SessionFactory.Create(embAry[i].getNaviObject());
                }
            }
            return sessionArray;
        }
    }

    /**
     * Returns JEV_LU objects on both paths, so no conversion is needed; the attribute list is
     * passed to whichever source answers.
     */
    public JEV_LU[] NaviSnap_SnapFeatureHasAvailableLUs(String[] muCapAttributesRequested)
    {
        if (_oldFeature == null)
            return super.NaviSnap_SnapFeatureHasAvailableLUs(muCapAttributesRequested);
        else
            return _oldFeature.EV_HasLUsForSnapCopy(muCapAttributesRequested);
    }

    /**
     * The newer path reads CreationTime from the session itself. The older path looks the time up
     * by session name, and a null name leaves the result at 0.
     */
    public long GetCreationTime(JNaviSnap_Session session) throws Exception
    {
        long creationTime = 0;
        if (_oldFeature == null)
        {
            creationTime = session.CreationTime();
        } else
        {
            String sessionName = null;
            // The catch rethrows unchanged, so a failure reading the name reaches the caller
            // exactly as thrown.
            try
            {
                sessionName = session.SessionName();
            } catch (Exception e)
            {
                throw e;
            }
            // If the session name is null, the result stays 0.
            if (sessionName != null)
            {
                creationTime = _oldFeature.GetCreationTime(sessionName);
            }
        }
        return creationTime;
    }

    /**
     * On the newer path every snapshot is fetched with only SourceLUWWN, and those whose
     * SourceLUWWN equals tluWwn are counted. For WWNs A, B, A and tluWwn A the result is 2.
     */
    public long GetSLUCountOnTLU(String tluWwn)
    {
        long count = 0;
        if (_oldFeature == null)
        {
            JNaviSnap_SnapShot[] snapShotArray = super
                    .NaviSnap_FeatureHasSnapShot(new String[] {"SourceLUWWN"});
            if (snapShotArray != null && snapShotArray.length > 0)
            {
                try
                {
                    // An exception partway through stops the loop and is swallowed, so the count
                    // reached so far is returned. A null tluWwn throws here and gives 0.
                    for (int i = 0; i < snapShotArray.length; i++)
                    {
                        if (tluWwn.compareTo(snapShotArray[i].SourceLUWWN()) == 0)
                            count++;
                    }
                } catch (Exception e)
                {
                }
            }
        } else
        {
            try
            {
                // Any failure on the older path is swallowed and leaves count at 0, so 0 can mean
                // either none or an error.
                count = _oldFeature.GetSLUCountOnTLU(tluWwn);
            } catch (Exception e)
            {
            }
        }
        return count;
    }

    /**
     * On the newer path each source LU region whose SourceLUWWN equals lunName is checked. The
     * first snapshot of such a region is kept only if it is active and its sessions are active,
     * and a later matching region overwrites an earlier pick.
     */
    public JNaviSnap_SnapShot GetSLUBySession(JNaviSnap_Session snapSession,
            String lunName)
    {
        JNaviSnap_SnapShot snapShot = null;
        if (_oldFeature == null)
        {
            try
            {
                // A null session or LUN name skips the search and returns null without touching
                // the array.
                if (null != snapSession && null != lunName)
                {
                    JNaviSnap_SourceLURegion[] rgnArray = snapSession
                            .NaviSnap_SessionHasSourceLURegion(new String[] {"SourceLUWWN"});
                    if (rgnArray != null && rgnArray.length > 0)
                    {
                        for (int i = 0; i < rgnArray.length; i++)
                        {
                            if (lunName
                                    .compareTo(rgnArray[i].SourceLUWWN()) == 0)
                            {
                                // Only IsActive and AreSessionsActive are requested, and only
                                // index 0 is examined per region.
                                JNaviSnap_SnapShot[] snapShotArray = rgnArray[i]
                                        .NaviSnap_SourceLURegionHasSnapShot(new String[] {"IsActive",
                                        "AreSessionsActive"});
                                if (snapShotArray != null
                                        && snapShotArray.length > 0
                                        && snapShotArray[0].IsActive()
                                        && snapShotArray[0]
                                                .AreSessionsActive())
                                {
                                    snapShot = snapShotArray[0];
                                }
                            }
                        }
                    }
                }
            } catch (Exception e)
            {
            }
        } else
        {
            try
            {
                // A null snapSession or a null lookup result throws inside the try and is
                // swallowed, so this path returns null on any failure.
                snapShot = JNaviSnap_SnapShotFactory.Create(_oldFeature
                        .GetSLUBySession(snapSession.SessionName(), lunName)
                        .getNaviObject());
            } catch (Exception e)
            {
            }
        }
        return snapShot;
    }

    /**
     * The newer path asks the LU itself for its snapshots, passing null as the attribute list. A
     * failure is logged and the result stays null.
     */
    public JNaviSnap_SnapShot[] GetSLUsByLUN(JEV_LU sourceLU)
    {
        JNaviSnap_SnapShot[] snapShotArray = null;
        if (_oldFeature == null)
        {
            try
            {
                snapShotArray = sourceLU.NaviSnap_SnapShotHasSourceLU(null);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method "
                        + "NaviSnap_SnapShotHasSourceLU: " + e.getMessage(),
                        "GetSLUsByLUN");
            }

        } else
        {

            try
            {
                // The older path looks SLUs up by the LU's WWN. Any failure here is swallowed
                // without logging and returns null, possibly after the array was allocated.
                String lunName = sourceLU.WWN();
                JEV_SLU[] arr = _oldFeature.GetSLUsByLUN(lunName);
                int size = arr.length;
                snapShotArray = new JNaviSnap_SnapShot[size];
                for (int i = 0; i < size; i++)
                {
                    snapShotArray[i] = JNaviSnap_SnapShotFactory.Create(arr[i].getNaviObject());
                }
            } catch (Exception e)
            {
            }
        }
        return snapShotArray;
    }

    /**
     * Unlike the list methods above, a non-null empty result on the older path gives a zero-length
     * array; only a null result gives null.
     */
    public JNaviSnap_Session[] GetSessionsOnSourceLU(String sourceLUN) throws Exception
    {
        JNaviSnap_Session[] sessionArray = null;
        if (_oldFeature == null)
        {
            sessionArray = super.GetSessionsOnSourceLU(sourceLUN);
        } else
        {
            JEV_SnapSession[] sessArr = _oldFeature.GetSessionsByLUN(sourceLUN);
            if (sessArr != null)
            {
                sessionArray = new JNaviSnap_Session[sessArr.length];
                for (int i = 0; i < sessArr.length; i++)
                {
                    sessionArray[i] = JNaviSnap_SessionFactory.Create(sessArr[i].getNaviObject());
                }
            }
        }
        return sessionArray;
    }

    /**
     * The newer path counts the sessions the superclass reports for the source LU, treating null
     * as 0. The older path asks the older feature for the count directly.
     */
    public long GetSessionCountOnTLU(String sourceLUN) throws Exception
    {
        long count = 0;
        JNaviSnap_Session[] sessionArray = null;
        if (_oldFeature == null)
        {
            sessionArray = super.GetSessionsOnSourceLU(sourceLUN);
            if (sessionArray != null)
            {
                count = sessionArray.length;
            }
        } else
        {
            count = _oldFeature.GetSessionCountOnTLU(sourceLUN);
        }
        return count;
    }

    /**
     * Works only on the older path, otherwise returning null. It queries the associators of this
     * wrapper's own _naviObject over EV_HasSnapCache with class JEV_SnapCache, and converts the
     * values to INaviObjects.
     */
    public JEV_SnapCache[] NaviSnap_FeatureHasSPACachePre24(String[] snapCacheAttributesRequested)
    {
        JEV_SnapCache[] spaCacheArr = null;

        if (_oldFeature != null)
        {
            INaviObject[] objArr = CIMAPI.NaviValuesToNaviObjects(
                    _naviObject.associators(
                            "EV_HasSnapCache",
                            "JEV_SnapCache",
                            snapCacheAttributesRequested));

            if (objArr != null && objArr.length != 0)
            {
                int size = objArr.length;

                spaCacheArr = new JEV_SnapCache[size];
                for (int i = 0; i < size; i++)
                {
                    // Each object is wrapped with the same attribute list used in the query.
                    spaCacheArr[i] = JEV_SnapCacheFactory.Create(objArr[i], snapCacheAttributesRequested);
                }
            }
        }
        return spaCacheArr;
    }

    /**
     * Same steps as the SP A variant, issuing the EV_HasSnapCache associator query on _naviObject
     * and wrapping each result as a JEV_SnapCache, or returning null when _oldFeature is null or
     * nothing comes back.
     */
    public JEV_SnapCache[] NaviSnap_FeatureHasSPBCachePre24(String[] snapCacheAttributesRequested)
    {
        JEV_SnapCache[] spbCacheArr = null;

        if (_oldFeature != null)
        {
            INaviObject[] objArr = CIMAPI.NaviValuesToNaviObjects(
                    _naviObject.associators(
                            "EV_HasSnapCache",
                            "JEV_SnapCache",
                            snapCacheAttributesRequested));

            if (objArr != null && objArr.length != 0)
            {
                int size = objArr.length;

                spbCacheArr = new JEV_SnapCache[size];
                for (int i = 0; i < size; i++)
                {
                    spbCacheArr[i] = JEV_SnapCacheFactory.Create(objArr[i], snapCacheAttributesRequested);
                }
            }
        }
        return spbCacheArr;
    }

}
