/*
 * Keeps all wizard state in the inherited userDataMap, under private string keys, behind typed
 * accessors. Several getters create a default value and store it on first read, so later calls
 * share one instance. The launch type stored by the constructor decides two things: whether an
 * ARUHelper is installed, and how getRegistrationAPI builds its RegistrationAPI. unInitialize
 * drops the document, state machine and resources and empties the map.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.wrappers.JNaviArrayReg_Feature;
import com.emc.navisphere.service.registration.RegUtilActions;
import com.emc.navisphere.service.registration.utils.ARUHelper;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPI;
import com.emc.services.scopeservice.IFxScope;

/**
 * <p>Description: Storage System Registration Utility Wizard Data </p>
 */

public class RegUtilityWizardData extends SVCWizardData {

    // Names of the Various Steps in the Wizard
    public final static String STORAGE_SYSTEM_REG_WIZARD = "Storage System Registration Wizard";
    public final static String INVALID_STRING = "invalid";
    /**
     * CUSTOMER_CONTACT, REGISTRATION_SUMMARY and UPLOAD_XML are step names the welcome step passes
     * to the state machine's getNext; the other constants are labels and strings.
     */
    public final static String REGISTRATION_SUMMARY = "Registration Summary";
    public final static String ACTIVITY_PERFORMED_BY = "Activity Performed By";
    public final static String UPLOAD_XML = "uploadXML";
    public final static String CUSTOMER_CONTACT = "customerContact";
    public final static String SUCCESS_OPERATION = "Success Operation";
    public final static String SELECT_TRANSPORT = "Select Transport";
    public final static String SAVE_REGISTRATION = "Save Registration";
    public final static String SUCCESS = "Success";
    public final static String CUSTOMER_STR = "Customer";
    public final static String SERVICE_STR = "Service";
    public final static String PARTNER_STR = "Partner";

    // Keys to store the Wizard State
    private final static String REGAPI_KEY = "RegAPI";
    /**
     * Each key joins one store or set method to its matching getter, so changing a key's value
     * changes where both sides read and write.
     */
    private final static String CONFIGCAPTURECALLBACK_KEY = "ConfigCaptureCallBack";
    private final static String BUSINESSONTACT_KEY = "BusinessContact";
    private final static String SITECONTACT_KEY = "SiteContact";
    private final static String SERVICEPARAMETER_KEY = "ServiceParameter";
    private final static String ARRAYREGFEATURE_KEY = "ArrayRegFeature";
    private final static String DECISION_STEP_KEY = "DecisionStep";
    private final static String UPLOADOPTIONFLAG_KEY = "UploadOption";
    private final static String ISBACK_KEY = "IsBack";
    private final static String SKIP_CUSTOMER_DATA_KEY = "SkipCustomerData";
    private final static String ACTIVITY_PERFORMEDBY_KEY = "ActivityPerformedBy";
    private final static String OUTPUTFILENAME_KEY = "OutputFileName";
    private final static String LAUNCH_TYPE_KEY = "LaunchType";

    public RegUtilityWizardData(IFxScope fxScope, String name, RegUtilActions.LaunchType launchType) {

        // The scope is assigned first because the ARUHelper below is built from _scope.
        super._scope = fxScope;
        _rscMgr = RegUtilityResource.getResources();
        _doc = WizardBuilder.getInstance().getWizardXmlDoc(name);
        // The launch type goes into userDataMap, so getRegistrationAPI can later read it to choose
        // how the API is built.
        setLaunchType(launchType);

        // For SEND launches no ARUHelper is installed here, so getARUHelper returns whatever
        // helper the superclass holds.
        if(launchType != RegUtilActions.LaunchType.SEND){
           super.setSVCHelper(new ARUHelper(_scope));
        }
    }

    // Cleans up the Data Model
    public void unInitialize() {
            _doc = null;
            _stateMachine = null;
            _rscMgr = null;

            // After the clear, every lazy getter builds fresh defaults. getLaunchType returns
            // null, and since null is not SEND, a later getRegistrationAPI takes the capture
            // branch.
            userDataMap.clear();
    }

    public void storeRegistrationAPI(RegistrationAPI registrationAPI) {
            userDataMap.put(REGAPI_KEY, registrationAPI);
    }

    /**  The Registration API used to perform the registration activities
     *   like Configuration Capture. It is created and stored on first use.
     *
     *   @see RegistrationAPI
     */
    public RegistrationAPI getRegistrationAPI() {
        // Built once and then reused. For any launch type other than SEND, it combines the four
        // contact and parameter objects with the ARUHelper. For SEND, it gets null data and a null
        // helper.
        RegistrationAPI regAPI = (RegistrationAPI) userDataMap.get(REGAPI_KEY);
        if (regAPI == null) {
            if(getLaunchType() != RegUtilActions.LaunchType.SEND){

                // Arguments in order: business contact, site contact, performed-by, service
                // parameters. Each getter creates and stores an empty object when none exists, so
                // this works even before any contact screen has run.
                ArrayRegistrationData arrayData = new ArrayRegistrationData(
                        getBusinessData(), getSiteContactData(), getActivityPerformedByData(), getServiceParametersData());
                ARUHelper helper = getARUHelper();
                regAPI = new RegistrationAPI(arrayData, helper);


            }else{
                regAPI = new RegistrationAPI(null, null);
                //upload registration through wizard

            }

            // Storing the API makes later calls, including the wizard's cleanup, return this same
            // instance.
            storeRegistrationAPI(regAPI);
        }
        return regAPI;
    }


    public void storeBusinessData(CustomerData busConData) {
        userDataMap.put(BUSINESSONTACT_KEY, busConData);
    }

    /** Gets the Information regarding the Business Contact for the Registration
     *
     */
    public CustomerData getBusinessData() {
        // Returns the stored object, or creates an empty CustomerData and stores it, so every
        // later call returns that same instance.
        CustomerData data =(CustomerData) userDataMap.get(BUSINESSONTACT_KEY);
        if(data == null){
            data = new CustomerData();
            storeBusinessData(data);
        }

        return data;
    }


    public void storeSiteContactData(CustomerData siteconData) {
        userDataMap.put(SITECONTACT_KEY, siteconData);
    }

    /** Gets the Information regarding the Site Contact for the Registration
     *
     */
    public CustomerData getSiteContactData() {
        // Same create-and-store pattern as getBusinessData, under its own key, so the site and
        // business contacts are separate objects.
        CustomerData siteData = (CustomerData)userDataMap.get(SITECONTACT_KEY);
        if(siteData == null){
            siteData = new CustomerData();
            storeSiteContactData(siteData);
        }

        return siteData;
    }


    public void storeServiceParametersData(ServiceParameters servParameter) {
        userDataMap.put(SERVICEPARAMETER_KEY, servParameter);
    }

    /** Gets the Service Parameter Information for the Registration
     *
     */
    public ServiceParameters getServiceParametersData() {
        // Same create-and-store pattern; the first read stores an empty ServiceParameters.
        ServiceParameters servParam = (ServiceParameters)userDataMap.get(SERVICEPARAMETER_KEY);
        if(servParam == null){
            servParam = new ServiceParameters();
            storeServiceParametersData(servParam);
        }

        return servParam;
    }


    public void storeConfigCaptureCallback(ConfigCaptureCallback ccCallback) {
        userDataMap.put(CONFIGCAPTURECALLBACK_KEY, ccCallback);
    }

    /** Gets the ConfigCaptureCallback which gets called once, the Configuration Capture
     *  task has been completed.
     *
     */
    public ConfigCaptureCallback getConfigCaptureCallback() {
        // No default: returns null until storeConfigCaptureCallback has been called.
        return (ConfigCaptureCallback)userDataMap.get(CONFIGCAPTURECALLBACK_KEY);
    }

    /**
     * The ArrayRegFeature object which contains information regarding if the current
     * object needs registration.
     *
     * @param jNaviArrayReg_Feature JNaviArrayReg_Feature
     */
    public void setJNaviArrayRegFeature(JNaviArrayReg_Feature jNaviArrayReg_Feature) {
        userDataMap.put(ARRAYREGFEATURE_KEY, jNaviArrayReg_Feature);
    }

    /** Gets the ArrayRegFeature object
     *
     */
    public JNaviArrayReg_Feature getJNaviArrayRegFeature() {
        // Returns null until setJNaviArrayRegFeature has stored a feature.
        return (JNaviArrayReg_Feature) userDataMap.get(ARRAYREGFEATURE_KEY);
    }



    public void setDecisionStep(String decisionStep) {
        userDataMap.put(DECISION_STEP_KEY, decisionStep);
    }

    public String getDecisionStep(){
        // Returns null if no decision step has been set.
        return (String) userDataMap.get(DECISION_STEP_KEY);
    }

    public void setSaveOption(boolean saveOption) {
        // The boolean is stored autoboxed as Boolean and unboxed by getSaveOptionFlg.
        userDataMap.put(UPLOADOPTIONFLAG_KEY, saveOption);
    }

    /**
     * Indicates the option selected by the user i.e. Upload Now or Save Now
     *
     */
    public boolean getSaveOptionFlg() {
        // A missing key reads as false and nothing is stored, unlike getBackClick and
        // isSkipCustomerData, which store their false default.
        Boolean saveOptionFlg = (Boolean) userDataMap.get(UPLOADOPTIONFLAG_KEY);
        if(saveOptionFlg != null)
            return saveOptionFlg.booleanValue();
        return false;

    }


    public boolean getBackClick() {

        // When unset, false is stored first and then returned, so the key exists after the first
        // read.
        Boolean backclickpressed =(Boolean) userDataMap.get(ISBACK_KEY);
        if(backclickpressed == null){
            backclickpressed = false;
            setBackClick(backclickpressed.booleanValue());
        }

        return backclickpressed;
    }

    public void  setBackClick(boolean isbackpressed){
        userDataMap.put(ISBACK_KEY, isbackpressed);
    }

    /**
     * Indicates if the Customer Data Screen of the Wizard needs to be skipped/shown.
     *
     */
    public void setSkipCustomerData(boolean isSkipCustomer) {
        userDataMap.put(SKIP_CUSTOMER_DATA_KEY, isSkipCustomer );
    }

    public boolean isSkipCustomerData() {
        // Same as getBackClick: a first read with no value stores and returns false.
        Boolean skipCustomerData = (Boolean) userDataMap.get(SKIP_CUSTOMER_DATA_KEY);
        if(skipCustomerData == null){
            skipCustomerData = false;
            setSkipCustomerData(skipCustomerData.booleanValue());
        }
         return skipCustomerData;
    }

    public void setActivityPerformedByData(PerformedByData performedByData) {
        userDataMap.put(ACTIVITY_PERFORMEDBY_KEY, performedByData);
        // Every PerformedByData set here gets its util name overwritten with
        // STORAGE_SYSTEM_REG_WIZARD, whatever it held before.
        performedByData.setUtilName(STORAGE_SYSTEM_REG_WIZARD);
    }

    /**
     * Information regarding the Contact performing the Registration Activity
     *
     */
    public PerformedByData getActivityPerformedByData() {
        PerformedByData pbData = (PerformedByData)userDataMap.get(ACTIVITY_PERFORMEDBY_KEY );
        if(pbData == null){
            pbData = new PerformedByData();
            pbData.setUtilName(STORAGE_SYSTEM_REG_WIZARD);
            setActivityPerformedByData(pbData);
        }
        return pbData;
    }

    /**  Enum constant LaunchType relays the way in which the wizard was launched.
     *
     *  @see RegUtilActions
     *  @see RegUtilActions.LaunchType
     */
     public void setLaunchType(RegUtilActions.LaunchType launchType){
          userDataMap.put(LAUNCH_TYPE_KEY, launchType);

     }

     public RegUtilActions.LaunchType getLaunchType(){
          // Returns null before setLaunchType has run and after unInitialize.
          return (RegUtilActions.LaunchType) userDataMap.get(LAUNCH_TYPE_KEY);
     }

     public ARUHelper getARUHelper(){
         // Casts the SVC helper; throws ClassCastException if an SVCHelper of a different type was
         // set.
         return (ARUHelper)getSVCHelper();
     }




}
