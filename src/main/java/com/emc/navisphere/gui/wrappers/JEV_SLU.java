package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

/**
 * JEV_SLU wraps the EV_SLU class.
 */
public class JEV_SLU extends JEV_SLUAuto {


  /**
   * Constructor.
   *
   */
  public JEV_SLU(INaviObject naviObject) {
    super(naviObject);
  }

   /**
    * Constructor.
    *
    * @param preload Set to true if all properties are immediately loaded.
    *
    */
  public JEV_SLU(INaviObject naviObject,
              boolean preload) {
    super(naviObject, preload);
  }

   /**
    * Constructor.
    *
    * @param properties A list of properties that will be loaded immediately .
    *
    */
  public JEV_SLU(INaviObject naviObject,
              String[] properties) {
    super(naviObject, properties);
  }

   /**
    * Constructor.
    *
    * @param preload Set to true if all properties are immediately loaded.
    *
    * @param properties A list of properties that will be loaded immediately .
    *
    */
  public JEV_SLU(INaviObject naviObject,
              boolean preload,
              String[] properties) {
    super(naviObject,
         preload,
         properties);
  }


   /**
    * Gets the list of drive types.
    *
    * @throws Exception
    */
  public long[] DriveTypeList() throws Exception {

    long[] drvTypeList = null;

    // Versions are tested newest first so that a 6.22 or later server takes this branch. Testing
    // 6.4 first would send such a server to the single-type path.
    if (JNfxVersionManager.getInstance().
         IsCimomAtLeastVersion( _naviObject, "6.22.0" ))
    {
       // From 6.22 on, the server supplies the full list of drive types.
       drvTypeList = super.SLUDriveTypeList();
    }
    else if (JNfxVersionManager.getInstance().
            IsCimomAtLeastVersion( _naviObject, "6.4.0" ))
    {
       // Between 6.4 and 6.22 only a single DriveType can be read, so it is wrapped as a
       // one-element list.
       drvTypeList = new long[1];
       drvTypeList[0] = DriveType();
    }
    else
    {
       // Before 6.4 no drive type can be read. A one-element list holding -1 is returned, so
       // callers always get a non-null, non-empty array.
       drvTypeList = new long[1];
       drvTypeList[0] = -1;
    }

    return drvTypeList;
  }


  /**
    * Gets the AreSessionsActive property.
    *
    * @throws Exception
    */
  @Override
  public boolean AreSessionsActive() throws Exception {
    boolean active = false;
    // testProperty runs before the version check, so it is applied even on servers where the
    // property is absent.
    testProperty("AreSessionsActive");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        // On 6.24 and later the user is shown an error and the default false is returned. Callers
        // cannot tell this apart from a real false.
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property AreSessionsActive in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property AreSessionsActive" );
    }
    else {
        // Call parent method if older than 6.24
        active = super.AreSessionsActive();
    }
    return active;
  }

  /**
   * Gets the TLUWWN property.
   *
   * @throws Exception
   */
  @Override
  public String TLUWWN() throws Exception {
    // The "unavailable" default is what callers get on 6.24 and later, after the error message.
    String tluWWN = "unavailable";
    testProperty("TLUWWN");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property TLUWWN in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property TLUWWN" );
    }
    else {
        // Call parent method if older than 6.24
        tluWWN = super.TLUWWN();
    }
    return tluWWN;
  }


  /**
   * Gets the TLUName property.
   *
   * @throws Exception
   */
  @Override
  public String TLUName() throws Exception {
    String name = "unavailable";
    testProperty("TLUName");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property TLUName in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property TLUName" );
    }
    else {
        // Call parent method if older than 6.24
        name = super.TLUName();
    }
    return name;
  }

   /**
    * Gets the IsActive property.
    *
    * @throws Exception
    */
  @Override
  public boolean IsActive() throws Exception {
    boolean isActive = false;
    testProperty("IsActive");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property IsActive in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property IsActive" );
    }
    else {
        // Call parent method if older than 6.24
        isActive = super.IsActive();
    }
    return isActive;
  }

   /**
    * Gets the IsIncremental property.
    *
    * @throws Exception
    */
  @Override
  public boolean IsIncremental() throws Exception {
    // This uses the same version gate as the other session properties; false is returned on 6.24
    // and later.
    boolean isIncremental = false;
    testProperty("IsIncremental");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property IsIncremental in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property IsIncremental" );
    }
    else {
        // Call parent method if older than 6.24
        isIncremental = super.IsIncremental();
    }
    return isIncremental;
  }

   /**
    * Gets the NumberOfSessions property.
    *
    * @throws Exception
    */
  @Override
  public long NumberOfSessions() throws Exception {
    // On 6.24 and later this returns 0 after the error message, which looks the same as a server
    // reporting no sessions.
    long numDrvs = 0;
    testProperty("NumberOfSessions");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property NumberOfSessions in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property NumberOfSessions" );
    }
    else {
        // Call parent method if older than 6.24
        numDrvs = super.NumberOfSessions();
    }
    return numDrvs;
  }

   /**
    * Gets the SessionNameList property.
    *
    * @throws Exception
    */
  @Override
  public String[] SessionNameList() throws Exception {
    // This returns null on 6.24 and later, so callers must check before iterating.
    String names[] = null;
    testProperty("SessionNameList");

    // It is not in 6.24 and above.
    if (JNfxVersionManager.getInstance().
        IsCimomAtLeastVersion( _naviObject, "6.24.0" )) {
        JNfxMessageBox.showErrorMessage(
              "Detected attempt to obtain property SessionNameList in class EV_SLU, "   +
              "but it is not available.\n" +
              "Please file a 3/3 defect reporting the scenario where " +
              "you see this message.",    "Property SessionNameList" );
    }
    else {
        // Call parent method if older than 6.24
        names = super.SessionNameList();
    }
    return names;
  }

}
