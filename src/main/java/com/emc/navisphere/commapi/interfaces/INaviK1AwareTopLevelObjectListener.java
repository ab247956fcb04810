package com.emc.navisphere.commapi.interfaces;

/**
 * This interface extends <code>INaviTopLevelObjectListener</code>
 * to allow for listeners which are K1 aware.  Note that this interface does
 * not add any additional methods but rather is used to mark
 * <code>INaviTopLevelObjectListener</code>s which are K1 aware.
 * <br><br>
 * @see INaviTopLevelObjectListener
 */
public interface INaviK1AwareTopLevelObjectListener extends INaviTopLevelObjectListener
{
}
