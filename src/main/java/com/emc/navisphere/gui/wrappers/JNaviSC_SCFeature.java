/*
 * Wraps a copy feature object and, for each operation, chooses between the inherited
 * JNaviSC_SCFeatureAuto implementation and a JEV_DataMigrationFeature delegate. Each constructor
 * builds the delegate only when the version manager does not report the CIMOM at least at
 * SCPVersion, and no method here reassigns it, so a null _oldFeature selects the inherited path.
 * Most overridden getters and setters branch on _oldFeature. Delegate error results are unwrapped
 * with getNaviObject and rewrapped through JNavi_ErrorFactory with true. Separately,
 * _supportsFeature8 decides whether requests at version 3 are refused at once with an empty error.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSC_SCFeature
    extends JNaviSC_SCFeatureAuto
{
  /**
   * Each constructor compares the CIMOM against this value. When IsCimomAtLeastVersion returns
   * false, the legacy delegate is built.
   */
  public static final String SCPVersion = "6.24.0" ;
  /**
   * Field initializers run only after the super(...) call returns, so while the parent constructor
   * runs, _oldFeature and _versionManager are still null and _supportsFeature8 is false. Any
   * override the parent constructor reaches sees those values.
   */
  protected JEV_DataMigrationFeature _oldFeature = null ;
  protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance () ;
  // set when this object's CIMOM reports support for feature 8
  private boolean _supportsFeature8 = false ;

  //
  //  Class constructors
  //
  public JNaviSC_SCFeature ( INaviObject naviobject )
  {
    super ( naviobject ) ;

    // The delegate is created from the same object with the same extra arguments the parent
    // received, so both sides see the same check flag and property list. The other three
    // constructors repeat this pattern.
    if ( !_versionManager.IsCimomAtLeastVersion ( naviobject , SCPVersion ) )
    {
      _oldFeature = JEV_DataMigrationFeatureFactory.Create ( naviobject ) ;
    }
    // The flag belongs to this instance. When its CIMOM reports support for 8, this instance
    // skips the version-3 guards.
    if ( _versionManager.doesCimomSupport ( naviobject , 8 ) )
    {
      _supportsFeature8 = true ;
    }
  }

  //
  //  Class constructors
  //
  public JNaviSC_SCFeature ( INaviObject naviobject , boolean check )
  {
    super ( naviobject , check ) ;

    if ( !_versionManager.IsCimomAtLeastVersion ( naviobject , SCPVersion ) )
    {
      _oldFeature = JEV_DataMigrationFeatureFactory.Create ( naviobject , check ) ;
    }
    if ( _versionManager.doesCimomSupport ( naviobject , 8 ) )
    {
      _supportsFeature8 = true ;
    }
  }

  //
  //  Class constructors
  //
  public JNaviSC_SCFeature ( INaviObject naviobject , String[] propertyList )
  {
    super ( naviobject , propertyList ) ;

    if ( !_versionManager.IsCimomAtLeastVersion ( naviobject , SCPVersion ) )
    {
      _oldFeature = JEV_DataMigrationFeatureFactory.Create ( naviobject , propertyList ) ;
    }
    if ( _versionManager.doesCimomSupport ( naviobject , 8 ) )
    {
      _supportsFeature8 = true ;
    }
  }

  //
  //  Class constructors
  //
  public JNaviSC_SCFeature ( INaviObject naviobject , boolean check , String[] propertyList )
  {
    super ( naviobject , check , propertyList ) ;

    if ( !_versionManager.IsCimomAtLeastVersion ( naviobject , SCPVersion ) )
    {
      _oldFeature = JEV_DataMigrationFeatureFactory.Create ( naviobject , check , propertyList ) ;
    }
    if ( _versionManager.doesCimomSupport ( naviobject , 8 ) )
    {
      _supportsFeature8 = true ;
    }
  }

  /* overridden functions to accommodate old array */
  public JNavi_Error CreateCopyDescriptor ( String sDescName , boolean bFibre ,
                                               long nSourceLUN , String sSourceIPaddr ,
                                               String sDestIPaddr , long nDestLUN ,
                                               boolean bSanCopy , long nPriority ,
                                               long nSourcePort , long nDestPort ,
                                               long nDestinations ,
                                               double pctSource , long nBufferCount ,
                                               boolean bVerify , boolean bKeep ,
                                               long nSessionID , String[] wwn ,
                                               String[] portId , long[] lun ,
                                               boolean[] lunflags , long[] handles ,
                                               boolean bDefaultGranular ,
                                               long[] source_granularities ,
                                               long maxFeatureVersion ,
                                               long deviceVersion[] )throws Exception
  {
    // If this CIMOM has not reported support for 8, a request involving version 3 returns an empty error
    // without calling the parent. deviceVersion is read only in that case, and must then be
    // non-null. This override always goes to the parent, never to _oldFeature.
    if ( !_supportsFeature8 && usesVersion3 ( maxFeatureVersion , deviceVersion ) ) {
      return createEmptyError () ;
    }
    // Everything is forwarded to the parent in the same order. Any version-3 request that gets
    // this far came from a CIMOM that supports 8.
    return super.CreateCopyDescriptor ( sDescName ,  bFibre ,
    nSourceLUN ,  sSourceIPaddr ,
    sDestIPaddr ,  nDestLUN ,
    bSanCopy ,  nPriority ,
    nSourcePort ,  nDestPort ,
    nDestinations ,
    pctSource ,  nBufferCount ,
    bVerify ,  bKeep ,
    nSessionID ,  wwn ,
    portId ,  lun ,
    lunflags ,  handles ,
    bDefaultGranular ,  source_granularities ,
    maxFeatureVersion ,  deviceVersion ) ;
  }

  public void refreshProperties ( String propertyList[] )
  {
    // Only one side is refreshed. When the delegate exists, the inherited properties are left as
    // they are, which matches the getters below that then read from the delegate.
    if ( _oldFeature == null )
    {
      super.refreshProperties ( propertyList ) ;
    }
    else
    {
      _oldFeature.refreshProperties ( propertyList ) ;
    }
  }

  public long maxConcurrentCommands () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.maxConcurrentCommands () ;
    }
    else
    {
      // The delegate uses different method names for the same values. For example,
      // maxConcurrentCommands maps to AbsSessionMax and maxBufsize maps to AbsBufferSize.
      return _oldFeature.AbsSessionMax () ;
    }
  }

  public long maxBufsize () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.maxBufsize () ;
    }
    else
    {
      return _oldFeature.AbsBufferSize () ;
    }
  }

  public boolean isLiteSupported () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.isLiteSupported () ;
    }
    else
    {
      return _oldFeature.IsSANCopyLiteSupported () ;
    }
  }

  public boolean isISCSupported() throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.isISCSupported () ;
    }
    else
    {
      return _oldFeature.IsIncrementalSANCopySupported () ;
    }
  }

  public boolean isThinSupported() throws Exception
  {
    // This method has no delegate branch and no testProperty call. The property is read straight
    // from _naviObject, and any failure is logged and reported as false instead of thrown, so
    // false can also mean the value could not be read.
    boolean value = false ; // default
    try
    {
      value = _naviObject.getPropertyByName ( "isThinSupported" ).getValue () .getAsBool () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property isThinSupported in class NaviSC_SCFeature" ,
                      "NaviSC_SCFeature" ) ;
      return false ;
    }
    return value ;
  }

  public long[] concurrentCommandLimit () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.concurrentCommandLimit () ;
    }
    else
    {
      return _oldFeature.ConcurrentSessionMaxList () ;
    }
  }

  public long[] checkpointInterval () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.checkpointInterval () ;
    }
    else
    {
      return _oldFeature.GetCheckpointIntervalList () ;
    }
  }

  public long[] defaultNumBuffers () throws Exception
  {

    if ( _oldFeature == null )
    {
      return super.defaultNumBuffers () ;
    }
    else
    {
      return _oldFeature.DefaultBufferNumberList () ;
    }
  }

  public long[] defaultBufsize () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.defaultBufsize () ;
    }
    else
    {
      return _oldFeature.DefaultBufferSizeList () ;
    }
  }

  public boolean isDefaultGranularityOn () throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.isDefaultGranularityOn () ;
    }
    else
    {
      return _oldFeature.IsSANCopyDefaultGranularityOn () ;
    }
  }

  /* functions served by the old feature */
  public JNavi_Error CreateCopyDescriptorA ( java.lang.String sDescName ,
                                             java.lang.String sSourceIPAddr ,
                                             long nSourceLUN ,
                                             long nDestLUN ,
                                             long nDefaultPriority ,
                                             java.lang.String[] aWWH ,
                                             long[] aSCALun ,
                                             long[] aSSCPhysDriveCapacity ) throws Exception
  {
    // This method and the next two are served only by the delegate. With _oldFeature null, this
    // line throws a NullPointerException, so call them only for a CIMOM below SCPVersion.
    return JNavi_ErrorFactory.Create ( _oldFeature.CreateCopyDescriptorA ( sDescName , sSourceIPAddr , nSourceLUN , nDestLUN , nDefaultPriority , aWWH , aSCALun , aSSCPhysDriveCapacity ).getNaviObject () , true ) ;
  }

  public JNavi_Error CreateCopyDescriptorIncrementalA ( java.lang.String sDescName ,
                                                        java.lang.String sSourceIPAddr ,
                                                        long nSourceLUN ,
                                                        long nDestLUN ,
                                                        long nDefaultPriority ,
                                                        java.lang.String[] aWWH ,
                                                        long[] aSCALun ,
                                                        long[] aSSCPhysDriveCapacity ,
                                                        long nSourcePort ,
                                                        long nDestPort ,
                                                        double pctSource ,
                                                        long nBufferCount ,
                                                        long nLifeTime ) throws Exception
  {
    return JNavi_ErrorFactory.Create ( _oldFeature.CreateCopyDescriptorIncrementalA ( sDescName , sSourceIPAddr , nSourceLUN , nDestLUN , nDefaultPriority , aWWH , aSCALun , aSSCPhysDriveCapacity , nSourcePort , nDestPort , pctSource , nBufferCount , nLifeTime ).getNaviObject () , true ) ;
  }

  public JNavi_Error CreateCopyDescriptorVersion4 ( java.lang.String sDescName ,
                                                    java.lang.String sSourceIPAddr ,
                                                    java.lang.String sDestIPAddr ,
                                                    long nSourceLUN ,
                                                    long nDestLUN ,
                                                    long nDefaultPriority ,
                                                    long nSourcePort ,
                                                    long[] alDestLUN ,
                                                    java.lang.String[] aWWH ,
                                                    long[] aSCALun ,
                                                    java.lang.String[] asPortID ,
                                                    long[] arrHLU ,
                                                    long ulSavedSizeGranularity ,
                                                    boolean fGranularityOn ,
                                                    long flags ,
                                                    double pctSource ,
                                                    long nBufferCount ,
                                                    long lifeTime ) throws Exception
  {
    return JNavi_ErrorFactory.Create ( _oldFeature.CreateCopyDescriptorVersion4 ( sDescName , sSourceIPAddr , sDestIPAddr , nSourceLUN , nDestLUN , nDefaultPriority , nSourcePort , alDestLUN , aWWH , aSCALun , asPortID , arrHLU , ulSavedSizeGranularity , fGranularityOn , flags , pctSource , nBufferCount , lifeTime ).getNaviObject () , true ) ;
  }

  public JNavi_Error VerifyFrontEnd ( int inet ,
                                      java.lang.String wwnode ,
                                      java.lang.String portid ,
                                      long lun ,
                                      boolean thinsource ,
                                      boolean thindest ,
                                      long maxFeatureVersion ) throws Exception
  {
    // The version-3 guard runs before the delegate check, so it applies on both paths. For
    // example, maxFeatureVersion 3 with _supportsFeature8 false returns an empty error without any
    // call. Unlike CreateCopyDescriptor, this guard looks only at maxFeatureVersion.
    if ( !_supportsFeature8 && maxFeatureVersion == 3 ) {
      return createEmptyError () ;
    }
    else if ( _oldFeature == null )
    {
      // The parent method takes inet after thindest rather than first. Keep that order when
      // editing.
      return super.VerifyFrontEnd ( wwnode , portid , lun , thinsource , thindest , inet , maxFeatureVersion ) ;
    }
    else
    {
      JEV_ERROR error ;
      // The one-element array acts as an out parameter that VerifyDevice can write into. It holds
      // false before the call.
      boolean onoroff[] = new boolean[1] ;
      onoroff[0] = false ;
      error = _oldFeature.VerifyDevice ( inet , wwnode , onoroff , false ) ;
      if ( error != null && error.Success () && onoroff.length > 0 && onoroff[0] )
      {
      }
      // The delegate's error is rewrapped in the same way as the other delegate results in this
      // class.
      return JNavi_ErrorFactory.Create ( ( error ).getNaviObject () , true ) ;
    }
  }

  public JNavi_Error DuplicateCopyDescriptor ( long nSessionID ,
                                               long nUserID ,
                                               long[] arrSessionID )throws Exception
  {
    if ( _oldFeature == null )
    {
      // The parent form takes no user ID, so nUserID reaches only the delegate.
      return super.DuplicateCopyDescriptor ( nSessionID , arrSessionID ) ;
    }
    else
    {
      return JNavi_ErrorFactory.Create ( _oldFeature.DuplicateCopyDescriptor ( nSessionID , nUserID , arrSessionID ).getNaviObject () , true ) ;
    }
  }

  public JNavi_Error SetConcurrentSessionMax ( long nConcurrentSessionMax ,
                                               long nUserID )throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.SetConcurrentSessionMax ( nConcurrentSessionMax , nUserID ) ;
    }
    else
    {
      // The delegate setter takes the user ID first and the value second, which is the reverse of
      // this method's parameters. The three setters below make the same swap.
      return JNavi_ErrorFactory.Create ( _oldFeature.SetConcurrentSessionMax ( nUserID , nConcurrentSessionMax ).getNaviObject () , true ) ;
    }
  }

  public JNavi_Error SetCheckpointInterval ( long ulPctToCopy ,
                                             long nUserID )throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.SetCheckpointInterval ( ulPctToCopy , nUserID ) ;
    }
    else
    {
      return JNavi_ErrorFactory.Create ( ( _oldFeature.SetCheckpointInterval ( nUserID , ulPctToCopy ) ).getNaviObject () , true ) ;
    }
  }

  public JNavi_Error SetDefaultBufferNumber ( long ulBufferNum ,
                                              long nUserID )throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.SetDefaultBufferNumber ( ulBufferNum , nUserID ) ;
    }
    else
    {
      return JNavi_ErrorFactory.Create ( ( _oldFeature.SetDefaultBufferNumber ( nUserID , ulBufferNum ) ).getNaviObject () , true ) ;
    }
  }

  public JNavi_Error SetDefaultBufferSize ( long ulBufferSize ,
                                            long nUserID )throws Exception
  {
    if ( _oldFeature == null )
    {
      return super.SetDefaultBufferSize ( ulBufferSize , nUserID ) ;
    }
    else
    {
      return JNavi_ErrorFactory.Create ( _oldFeature.SetDefaultBufferSize ( nUserID , ulBufferSize ).getNaviObject () , true ) ;
    }
  }

  public JNaviSC_SCCopyDescriptor GetDescriptorByName ( java.lang.String sDescName ,
                                                        long nUserID )throws Exception
  {
    JNaviSC_SCCopyDescriptor returnValue = null ;
    if ( _oldFeature == null )
    {
      // Only userName is requested for refresh because the scan compares names only. This call
      // goes through the override below, which passes straight to the parent when _oldFeature is
      // null.
      JNaviSC_SCCopyDescriptor[] descArr = NaviSC_FeatureHasCopyDescriptor ( new String[] { "userName" } ) ;
      if ( descArr != null )
      {
        for ( int i = 0 ; i < descArr.length ; i++ )
        {
          // The loop does not stop at a match, so when names are duplicated the last matching
          // descriptor is returned. If nothing matches, the result stays null.
          if ( descArr [ i ].userName () .compareTo ( sDescName ) == 0 )
          {
            returnValue = descArr [ i ] ;
          }
        }
      }
    }
    else
    {
      returnValue = JNaviSC_SCCopyDescriptorFactory.Create ( ( _oldFeature.GetDescriptorByName ( sDescName , nUserID ) ).getNaviObject () ) ;
    }
    return returnValue ;
  }

  public JNavi_Error  RemoveCopyDescriptor ( long nSessionID ,
                                             long nUserID )throws Exception
  {
    JNavi_Error returnValue = null ;

    // On the inherited path nothing is called and null is returned, so callers must allow for a
    // null result.
    if ( _oldFeature != null )
    {
      returnValue = JNavi_ErrorFactory.Create ( _oldFeature.RemoveCopyDescriptor ( nSessionID , nUserID ).getNaviObject () , true ) ;
    }

    return returnValue ;
  }

  public JNaviSC_SCCopyDescriptor[] NaviSC_FeatureHasCopyDescriptor ( String[] propertiesToRefreshIn )
  {
    JNaviSC_SCCopyDescriptor[] returnArray = null ;          // default return
    JNaviSC_SCCopyDescriptor naviSC_SCCopyDescriptor = null ;

    if ( _oldFeature == null )
    {
      return super.NaviSC_FeatureHasCopyDescriptor ( propertiesToRefreshIn ) ;
    }

    try
    {
      JEV_CopyDescriptor[] arrayCD = _oldFeature.GetCopyDescriptorList () ;

      // check for good return data
      if ( ( arrayCD != null &&
                ( arrayCD.length == 0 || arrayCD [ 0 ] != null )
           )
     )
      {
        int length = arrayCD.length ;

        returnArray = new JNaviSC_SCCopyDescriptor [ length ] ;

        for ( int i = 0 ; i < arrayCD.length ; i++ )
        {
          // Each descriptor is unwrapped and rewrapped with true, keeping the order of the
          // delegate's list.
          returnArray [ i ] = JNaviSC_SCCopyDescriptorFactory.Create ( ( arrayCD [ i ] ).getNaviObject () , true ) ;
        }
      }
    }
    catch ( Exception e )
    {
      // Any exception while listing or wrapping is logged and swallowed. The result is then null.
      JNfxLog.ERROR ( "Error getting CopyDescriptorList" , "NaviSC_FeatureHasCopyDescriptor" ) ;
      returnArray = null ;
    }
    return returnArray ;
  }

  private JNavi_Error createEmptyError ()
  {
    // Passes no object and false to the factory. This is the result of every version-3 refusal in
    // this class.
    return JNavi_ErrorFactory.Create ( null , false ) ;
  }

  // true when the feature version or any of the device versions is 3
  private boolean usesVersion3 ( long featureVersion , long[] deviceVersions )
  {
    if ( featureVersion == 3 )
    {
      return true ;
    }
    // deviceVersions must be non-null whenever featureVersion is not 3. For example,
    // featureVersion 2 with deviceVersions {1, 3} returns true at i = 1, and with {} it returns
    // false.
    for ( int i = 0 ; i < deviceVersions.length ; i++ )
    {
      if ( deviceVersions [ i ] == 3 )
      {
        return true ;
      }
    }
    return false ;
  }
}

// End of file.
