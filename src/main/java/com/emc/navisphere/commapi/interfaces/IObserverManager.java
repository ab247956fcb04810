package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;

/**
 * Contract for attaching CIMObserverProperty listeners to instance paths and detaching them again.
 * Registration and single deregistration report their outcome as a boolean. The two bulk
 * deregistrations return an int instead. What an observer listens for is carried entirely by the
 * CIMObserverProperty, either a type or a null query.
 */
public interface IObserverManager
{
   /**
    * registers an observerProperty (type/null query) to be listened for a path.
    * @param instanceNamePath NaviObjectPath instance of the object to be listened on.
    * @param obsProper ObserverProperties - all relevant details about the
    *        observer and the listener
    * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
    */
   public boolean registerObserver( INaviInstanceName instanceNamePath,
                                    CIMObserverProperty obsProper );

   /**
    * adds an observerProperty (type/null query) to be listened for a path.
    * @param instanceNamePath NaviObjectPath instance of the object to be listened on.
    * @param obsProper ObserverProperties - all relevant details about the
    *        observer and the listener
    * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
    */
   public boolean addObserverEntry( INaviInstanceName instanceNamePath,
                                    CIMObserverProperty obsProper );

   /**
    * registers an observerProperty (type/null query) to be listened for a set of paths.
    * @param instanceNamePaths array of NaviObjectPath instance of the objects to be listened on.
    * @param obsProper ObserverProperties - all relevant details about
    *        the observer and the listener
    * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
    */
   public boolean registerObserver( INaviInstanceName[] instanceNamePaths,
                                    CIMObserverProperty[] obsProper );

   /**
    * deregisters an observerProperty (type/null query) previously registered
    * @param instanceNamePath NaviObjectPath instance of the object to be listened on.
    * @param obsProper ObserverProperties - all relevant details about the
    *        observer and the listener
    * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
    */

   public boolean deregisterObserver( INaviInstanceName instanceNamePath,
                                      CIMObserverProperty obsProper );

   /**
    * would deregister all observers that listen on the given object path
    * @param instanceNamePaths the object path
    */
   public int deregisterAllObserversForObject( INaviInstanceName instanceNamePaths );

   /**
    * deregister all observers
    */
   public int deregisterAllObservers();
}
