package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

/**
 * CIMInstanceName implements the INaviInstanceName interface for the 
 * CIM Protocol.
 *
 * The getLocation() function on this class as the string representation
 * of the Primary Provider's Name-Space. The sole purpose of this
 * is for the CIM Protocol to keep track of internal Name-Spaces. Thus,
 * CIM requests will need to have their NamespapceName specified.
 */
public class CIMInstanceName implements INaviInstanceName {

    private String location;
    private String className;
    private INaviProperty[] keyProperties;
    /**
     * Built once in the constructor and always lower case; toString, equals and hashCode all
     * depend on it.
     */
    private String keyString = null;
	

    /**
     * Creates CIMInstance Name Object. Builds the internal unique key
     * for the instance.
     *
     * @param location primaryProvider Name-Space
     * @param className destination className
     * @param properties the key properties of the instance.
     */
    public CIMInstanceName(
            String location, 
            String className, 
            INaviProperty[] properties
            ) {
        this.location = location;
        this.className = className;
        // The array is stored by reference and sorted in place below, so the caller's array is
        // reordered as well.
        this.keyProperties = properties;
		
        // Build a unique string using all the INaviProperties
        StringBuffer strBuffer = new StringBuffer(32);
			
        // Check whether this is a statistics instance, identified by a
        // "UniqueKeyFromObject" key property
        boolean isStatisticsInstance = false;
        int count = this.keyProperties.length;
        for (int i = 0; i < count; i++) {
            try {
                // A property whose name cannot be read is treated as not matching.
                if (properties[i].getName().compareToIgnoreCase("UniqueKeyFromObject")==0) {
                    isStatisticsInstance = true;
                    break;
                }
            } catch (Exception e) {
                // Ignore all exceptions as they indicate we are not a
                // Statistics instance. Further processing shall continue
                // even when the unforeseenable Exception is thrown.
            }
        }

        // Statistics instances leave out the class name, so equal key properties in different
        // classes give the same key.
        if (isStatisticsInstance == false) {
            // non-statistics instances are keyed by class name as well
            strBuffer.append(className);
        }


        // Sorting ascending by name (ignoring case) makes the key independent of the order in
        // which the properties were given.
        if (this.keyProperties.length > 1) {
            // Bubble sort...lots of iterations but fine for small counts
            for (int ii = 0; ii < this.keyProperties.length; ii++) {
                for (int jj=ii+1; jj < this.keyProperties.length; jj++) {

                    if (this.keyProperties[ii].getName().compareToIgnoreCase(this.keyProperties[jj].getName()) > 0) {
                        // Swap
                        INaviProperty n = this.keyProperties[ii];
                        this.keyProperties[ii] = this.keyProperties[jj];
                        this.keyProperties[jj] = n;
                    }
                }
            }
        }

        // Make sure to pre-pend the Cluster Name if available
        ICimomCluster cluster = this.getCimomCluster();
        // Example: class "Foo", cluster id "c1" and property Name=x give the key "fooc1,,name:x";
        // the cluster id follows the class name.
        if (null != cluster) {
            strBuffer.append(cluster.getClusterId());
            strBuffer.append(",");

        }

        // Append each key property as name:value
        for (int y = 0; y < this.keyProperties.length; y++) {
            strBuffer.append(",");
            strBuffer.append(this.keyProperties[y].getName());
            strBuffer.append(":");
            strBuffer.append(this.keyProperties[y].getValue());
        }

        // Done Building the Key Sting
        this.keyString = strBuffer.toString().toLowerCase();
    }


    /** @return the <code>PrimaryProvider</code> Name-Space. */
    public String getLocation() {
    	
        return this.location;
    }


    /** @return class name. */
    public String getClassName() {
    	
        return this.className;
    }

	
    /** @return key properties. */
    public INaviProperty[] getKeyProperties() {
    	
        return this.keyProperties;
    }

	
    /**
     * This implementation just compares the Sting equivalents or
     * the <code>this.keyString</code>.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        // Type match ?
        if ((obj != null) && (obj instanceof INaviInstanceName)) {

            // Cast
            INaviInstanceName instName = (INaviInstanceName)obj;

            // Matches ?
            result = this.equals(instName);
        }

        return result;
    }

	
    /**
     * This implementation just compares the Sting equivalents.
     *
     * @param instance an instance name to compare
     */
    public boolean equals(INaviInstanceName instance) {
    	
        boolean result = false;

        // Access the keys for the Instarnces
        if (0 == this.keyString.compareTo(instance.toString())) {
            result = true;
        }

        return result;

    }



	/**
     * Returns the <code>this.keyString</code> string portion of
     * the CIMInstanceName object.
	 *
     * @return Unique Binding Key for this CIMInstanceName.
     */
    public String toString() {
    
		return this.keyString;
	}
	
	
    /**
     * @return <code>this.keyString.hashCode()</code>.
     */
    public int hashCode()
    {
        if (this.keyString == null)
            return 0;
        else
            return this.keyString.hashCode();
    }
	
	
    /**
     * @return this.hashCode
     */
    public int getUniqueKeyBindingHashID() {
    	
        return this.hashCode();
    }


    /**
     * @return the cluster associated with the location, or null if
     * there is none.
     */
    public ICimomCluster getCimomCluster() {
    	
        return CimomClusterManager.getInstance().getCimomCluster(this.getLocation());
    }


    /**
     * @return the class hierarchy of this instance.
     *
     * @see CIMAPI.getClassHierarchy(INaviInstanceName)
     */
    public String getClassHierarchy() {
    	
        return CIMAPI.getInstance().getClassHierarchy(this);
    }


    /**
     * @param classNameVerifier a className to verify
     * @return true or false if the Current Class Extends or Implements
     * "classNameVerifier" passed into the interface wether it be a
     * legitimate class name or associative class name.
     *
     * @see CIMAPI.getClassIsA(INaviInstanceName, String)
     */
    public boolean classIsA(String classNameVerifier) {
		
        return CIMAPI.getInstance().getClassIsA(this, classNameVerifier);
    }




    public String getCIMOMVersion() {

        String cimVersion = null;
        try {
                // With no cluster for the location this throws NullPointerException, which is
                // caught and turned into null.
                cimVersion = this.getCimomCluster().getCimomClusterVersion();
            } catch (Exception e) {
                cimVersion = null;
            }
        return(cimVersion);
   }
 
}
