package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.indicationManager.Indication;

/**
 * Basically, any objects which are intereseted in the delivery of a network
 * message should implement this.
 * <br><br>
 */
public interface INaviSubscriber
{
    /*
      * Notify the subscriber that it has a message to process
      *<br><br>
      */

    public boolean notify( Indication i );
}
