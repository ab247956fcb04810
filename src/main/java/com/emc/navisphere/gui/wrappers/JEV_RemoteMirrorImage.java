/*
 * A concrete mirror image wrapper, created by JEV_RemoteMirrorImageFactory, that adds two numeric
 * getters to the inherited ones. Both getters follow the same sequence as the inherited getters:
 * testProperty, then a read, then log and rethrow on failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_RemoteMirrorImage extends JEV_RemoteMirrorImageAuto
{
  /**
   * Each constructor forwards its arguments unchanged to the matching JEV_RemoteMirrorImageAuto
   * constructor.
   */
  public JEV_RemoteMirrorImage(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_RemoteMirrorImage(INaviObject naviObject, boolean fetchNow)
  {
    super(naviObject, fetchNow);
  }

  public JEV_RemoteMirrorImage(INaviObject naviObject, String[] propertyNames)
  {
    super(naviObject, propertyNames);
  }

  public JEV_RemoteMirrorImage(INaviObject naviObject, boolean fetchNow,
                               String[] propertyNames)
  {
    super(naviObject, fetchNow, propertyNames);
  }

  /**
   * Read with getAsUInt and stored in a long. The 0L starting value is never returned, because a
   * failed read throws.
   */
  public long ImageCondition() throws Exception
  {
    long object = 0L;
    testProperty("ImageCondition");
    try
    {
      object = _naviObject.getPropertyByName("ImageCondition")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ImageCondition in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }

  /**
   * Same unsigned-to-long read as ImageCondition, for the ImageState property.
   */
  public long ImageState() throws Exception
  {
    long object = 0L;
    testProperty("ImageState");
    try
    {
      object = _naviObject.getPropertyByName("ImageState")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ImageState in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }

}
