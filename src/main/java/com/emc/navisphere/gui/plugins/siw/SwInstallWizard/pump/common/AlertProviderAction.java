package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;
import com.emc.navisphere.gui.wrappers.JNavi_Alert;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFactory;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFeature;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFeatureFactory;

/**
 * Static helpers that read or change the alert provider state of an array. They use the CIM
 * Navi_AlertFeature instance or, in the deprecated overloads, alert codes and a debug HTTP page.
 */
public class AlertProviderAction {

    private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(AlertProviderAction.class.getName());

    /**
     * Reports false instead of throwing when no alert feature can be read. _getAlertFeature logs
     * its own errors and returns null, so "not installed" and "request failed" look the same here.
     */
    public static boolean isAlertProviderSupported(INaviObject obj){
        if (obj == null) {
            throw new IllegalArgumentException("The navi object of subsystem is null");
        }
        boolean isSupported = false;
        JNavi_AlertFeature alertFeature = _getAlertFeature(obj);
        if (alertFeature != null) {
            isSupported = true;
        }else{
            _logger.error("The array may not have alert provider installed on the storage system.");
        }
        return isSupported;
    }

    /**
     * Check if alert provider is enabled
     * @param obj The Navi_SubSystem object of the array
     * @return true if is enabled, otherwise false
     */
    @SuppressWarnings("deprecation")
    public static boolean isAlertProviderEnabled(INaviObject obj) throws Exception{
        if (obj == null) {
            throw new IllegalArgumentException("The navi object of subsystem is null");
        }
        // Failures are logged and rethrown unchanged, so the caller still sees the original
        // exception.
        try{
            JNavi_AlertFeature alertFeature = _getAlertFeature(obj);
            if (alertFeature == null) {
                throw new Exception("Unable to get JNavi_AlertFeature.");
            }
            return alertFeature.IsEnabled();
        }catch(Exception e){
            _logger.exception(e);
            throw e;
        }
    }

    /**
     * Set the alert provider status to "enable" or "disable"
     * @param obj The Navi_SubSystem object of the array
     * @param enable true to set alert provider enabled
     * @throws Exception
     */
    public static void setAlertProviderStatus(INaviObject obj, boolean enable) throws Exception{
        if (obj == null) {
            throw new IllegalArgumentException("The navi object of subsystem is null");
        }
		try {
            JNavi_AlertFeature alertFeature = _getAlertFeature(obj);
            if (alertFeature == null) {
                throw new Exception("Unable to get JNavi_AlertFeature.");
            }
            alertFeature.SetAlertDetectionComponentsEnabled(enable);
		}catch(Exception e){
			_logger.exception(e);
			throw e;
		}
    }

    /**
     * Get the alert feature object. 
     * @param obj The Navi_SubSystem object
     * @return The alert feature object. Null or a JNavi_AlertFeature object
     */
    private static JNavi_AlertFeature _getAlertFeature(INaviObject obj) {
        JNavi_AlertFeature alertFeature = null;
        try{
            // Enumerates every Navi_AlertFeature instance on the subsystem's CIMOM cluster. Only
            // the first one is wrapped and any further instances are ignored.
            INaviValue[] naviVals = CIMAPI.getInstance().enumerateInstances("Navi_AlertFeature", null, obj.getInstanceName().getCimomCluster());
            if ( naviVals != null && naviVals.length != 0 ) {
                alertFeature = JNavi_AlertFeatureFactory.Create(CIMAPI.NaviValuesToNaviObjects(naviVals)[0]);
            }
        }catch(Exception e){
            _logger.exception(e);
        }
        return alertFeature;
    }

    /**
     * Get alert provider enabling status from alert code. It will return false if alert code 0x700b (28683) exists
     * @param subsystemNaviObj The Navi_SubSystem object
     * @param needToWait boolean - if we want to wait one minute before checking for alert code 0x700b
     * @return true if it is enabled, otherwise false
     * @throws Exception
     */
    @Deprecated
    public static boolean isAlertProviderEnabled(INaviObject subsystemNaviObj, boolean needToWait) throws Exception{
        // Blocks the calling thread for 60000 ms (one minute). An interrupt ends the wait early
        // and the check goes ahead at once.
        if (needToWait) {
            try {
                Thread.sleep(60000);
            }catch(InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String props[] = { "alertCode" } ;
        ICimomCluster cimom = subsystemNaviObj.getInstanceName().getCimomCluster();
        INaviValue[] naviVals = CIMAPI.getInstance().enumerateInstances("Navi_Alert", props, cimom);
        // A null result is an error. An empty result means there are no alerts, which reports
        // enabled.
        if ( naviVals == null ) {
            _logger.error("Cannot get Naiv_Alert objects.");
            throw new Exception("Cannot get Naiv_Alert objects");
        }
        JNavi_Alert alerts[] = _getWrappedAlertObjects(CIMAPI.NaviValuesToNaviObjects(naviVals));
        for (JNavi_Alert alert : alerts){
            // One alert with this code is enough to report disabled.
            if (alert.alertCode() == 28683) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set the alert provider status
     * @param loginSession The login session object.
     * @param enableAlertProvider true for enable and false for disable
     * @throws Exception
     */
    @Deprecated
    public static void setAlertProviderStatus(HttpLoginSession loginSession, boolean enableAlertProvider) throws Exception{
        String cimomURL = loginSession.getCimomUrl();
        String secureToken = loginSession.getSecureToken();
        // The path depends only on the flag: EnableAlerts for true, DisableAlerts for false.
        final StringBuffer url = new StringBuffer(cimomURL);
        if (enableAlertProvider){
            url.append("/Debug/EnableAlerts");
        }else{
            url.append("/Debug/DisableAlerts");
        }
        // The secure token goes in the POST body as the NST form field.
        final String postContent = new StringBuffer("NST=").append(secureToken).toString();
        //Use the RetryExector to do until we can verify the success message.
        RetryExecutor<JNfxHTTPResponse> _retryExecutor = new RetryExecutor<JNfxHTTPResponse>(new IRetryable<JNfxHTTPResponse>(){
            private JNfxHTTPResponse _respObj = null;
            public JNfxHTTPResponse call() throws Exception {
                _respObj = HttpAction.invokeWebRequest(url.toString(), postContent.toString());
                return _respObj;
            }
            // Retries when no response came back, when the body cannot be read, or when the body
            // lacks "Success". The match is a case-sensitive substring search.
            public boolean requireRetry() {
                boolean needRetry = false;
                if (_respObj == null) {
                    needRetry = true;
                }else{
                    try{
                        String respContent = _getResponseContent(_respObj);
                        if (respContent.indexOf("Success")< 0){
                            _logger.warning("Fail to set the alter provider status to :"+  enableAlertProvider);
                            needRetry = true;
                        }
                    }catch(Exception e){
                        needRetry = true;
                    }
                }
                return needRetry;
            }});
        _retryExecutor.execute();
    }

    /**
     * Joins all lines with no separator, so line breaks are lost. Returns an empty string when the
     * response has no stream.
     */
    private static String _getResponseContent(JNfxHTTPResponse respObj) throws Exception{
        StringBuffer b = new StringBuffer("");
        JNfxHTTPIStream is = respObj.getInputStream();
        if (is != null) {
        String tmpLine = is.readLine();
        while (tmpLine != null){
            b.append(tmpLine);
            tmpLine = is.readLine();
            }
        }
        return b.toString();
    }

    /**
     * Wraps the objects one for one, keeping order. An empty input gives an empty array.
     */
    private static JNavi_Alert[] _getWrappedAlertObjects (INaviObject objects[]) {
        JNavi_Alert results[] = new JNavi_Alert[objects.length];
        for ( int i = 0; i < objects.length; ++i ) {
            results[i] = JNavi_AlertFactory.Create(objects[i]);
        }
        return results;
	}
}
