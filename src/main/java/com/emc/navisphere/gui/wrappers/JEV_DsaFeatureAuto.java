package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DsaFeatureAuto extends JEV_Feature {

    /**
     * Create an instance of the DsaFeature object wrapper.
     *
     * @param naviObj Server version of this object.
     */
    public JEV_DsaFeatureAuto(INaviObject naviObj) {

        // Create the wrapper by calling base constructor.
        super(naviObj);
    }

    /**
     * Create an instance of the DsaFeature object wrapper. Use property valid
     * flag submitted to indicate whether the given properties are valid.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if all properties cached are valid
     */
    public JEV_DsaFeatureAuto(INaviObject naviObj, boolean validProps) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps);
    }

    /**
     * Create an instance of the DsaFeature object wrapper. Only update the
     * properties in the given property name list.
     *
     * @param naviObj Server version of this object.
     * @param validPropertyNames Property names to validate
     */
    public JEV_DsaFeatureAuto(INaviObject naviObj, String[] validPropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validPropertyNames);
    }

    /**
     * Create an instance of the Feature object wrapper. Only update the
     * properties given in the validate property names if marked valid with
     * the validProps flag or else update full cache by reading all properties.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if properties given in validate property names
     *                   are valid
     * @param validPropertyNames Property names to validate
     */
    public JEV_DsaFeatureAuto(INaviObject naviObj, boolean validProps,
                String[] validPropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps, validPropertyNames);
    }

}
