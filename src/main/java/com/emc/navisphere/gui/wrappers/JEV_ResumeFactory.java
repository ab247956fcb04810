package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Create an appropriate JEV_Resume instance.
 *
 */
public class JEV_ResumeFactory {

   /**
    * Use this method to create an instance of JEV_Resume. Properties are not preloaded.
    * If you supply an instance name that does not represent class EV_Resume,
    * a null will be returned.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @return a <code>JEV_Resume</code>
    *
    */
   public static JEV_Resume Create( INaviObject naviObject ) {
      // Passes preload as false and a null property list.
      return Create( naviObject, false, null );
   }

   /**
    * Use this method to create an instance of JEV_Resume. The properties selected
    * by the parameters will be loaded.
    * If you supply an instance name that does not represent class EV_Resume,
    * a null will be returned.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param loadAllProperties Set to true if all properties are immediately loaded.
    *
    * @return a <code>JEV_Resume</code>
    *
    */
   public static JEV_Resume Create( INaviObject naviObject, boolean loadAllProperties ) {
      return Create( naviObject, loadAllProperties, null );
   }

   /**
    * Use this method to create an instance of JEV_Resume along with a limited number of
    * properties from the object into cache.
    * If you supply an instance name that does not represent class EV_Resume,
    * a null will be returned.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param properties a <code>String[]</code>
    *
    * @return a <code>JEV_Resume</code>
    *
    */
   public static JEV_Resume Create(
      INaviObject naviObject, String[] properties ) {
      // Preload is forced to true here along with the property list.
      return Create( naviObject, true, properties );
   }

   /**
    * Use this method to create an instance of JEV_Resume along with a limited number of
    * properties from the object into cache.
    * If you supply an instance name that does not represent class EV_Resume,
    * a null will be returned.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param preload Set to true if all properties are immediately loaded.
    *
    * @param properties a <code>String[]</code>
    *
    * @return a <code>JEV_Resume</code>
    *
    */
   public static JEV_Resume Create(
      INaviObject naviObject, boolean preload, String[] properties ) {

      JEV_Resume Resume = null;

      // Verify that this is an EV_Resume.
      if( naviObject.getInstanceName().getClassName().equals( "EV_Resume" ) ) {

         Resume = new JEV_Resume( naviObject, preload, properties );

      }

      return Resume;
   }

}
