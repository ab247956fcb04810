package com.emc.navisphere.commapi.util;

/** 
 * A general purpose notification that something has
 * gone wrong.
 * 
 * It carries a reason code along with the message.
 */
public class NaviAPIException extends Exception
{
   /** the reason code */

   private int           code;

   
 
   /**
    * Constructor for the NaviAPIException object
    * 
    * @param str   General purpose description
    * @param code  The Error code or reason
    */
   public NaviAPIException(String str, int code)
   {
      super(str);
      this.code = code;
   }
   
   /**
    * Gets the error code or reason
    * 
    * @return  The error code or reason
    */
   public int getCode()
   {
      return code;
   }
}
