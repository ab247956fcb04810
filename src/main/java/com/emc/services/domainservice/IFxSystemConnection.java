package com.emc.services.domainservice;

import com.emc.guitoolkit.login.IFxConnection;

/**
 * The connection to a storage system which is part of a Domain.
 * All the connections in this Interface should be able to talk to the same 
 * Domain Master.  
 * 
 * . This interface is used by the IFxLoginService as a way to store attributes
 * and connection data ( see IFxAttriubuteGroup) beyond the connection data that
 * is part of the underlying IFxConnection. Users shall fill attributes and connection
 * data and add this container to the IFxLoginService for further processing.
 * 
 */
public interface IFxSystemConnection
{

   /**
    * Class holding IFxAttributeGroup keys related to
    * a system connection.
    */
   public static class SystemConnectionProperty
   {
      /**
       * System ID and system name. The system name is a latin-1 char array
       * of characters that represent the model name for a system. 
       * attributes:<br/><br/>
       * IFxAttribute.PROPERTY_NAME = SystemName <br/>
       * IFxAttribute.VALUE = a byte array which is presented to the user on the GUI.
       */
      public static final String SYSTEM_NAME           = "SystemName";  
   }

   /**
    * @return The system id that represents this captive portal.
    */
   String getSystemID();
   
   /**
    * @return an array of all the IFxConnection associated with this captive connection.
    *    This list may increase or decrease as some systems are added or removed from the system.
    */
   IFxConnection [] getConnectionURLs ();

   /**
    * Get one of the properties that is associated with this
    * SystemConnection.
    * @param propName the name of the property, that has been added via addPropertyByValue
    * @return the object returned, which may be one of the 'standard' objects defined by the AttributeType
    */
   Object getPropertyByValue(String propName);

}
