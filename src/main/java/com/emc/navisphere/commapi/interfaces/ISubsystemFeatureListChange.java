/*
 * Callbacks the feature cache manager uses to report a subsystem's added or removed features.
 */
package com.emc.navisphere.commapi.interfaces;

public interface ISubsystemFeatureListChange
{
   void notifyFeatureAdded(INaviObject[] features,  INaviObject subsystem);
   void notifyFeatureRemoved(INaviObject[] features,  INaviObject subsystem);
}
