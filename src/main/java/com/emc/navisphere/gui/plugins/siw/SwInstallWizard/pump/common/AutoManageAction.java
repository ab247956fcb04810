package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * Reads and changes the auto manage setting by posting to the CIMOM's /setup/setAutomanage page
 * and parsing the HTML form it returns. The constructor reads the session's URL at once, so the
 * session must not be null.
 */
public class AutoManageAction {
    private HttpLoginSession _loginSession = null;
    private String _cimomUrl = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());

    private static final String ATTR_NAME_ATTACHED_SERVER_UPDATE_INTERVAL = "attachedServerUpdateIntervalInHours";
    private static final String ATTR_NAME_AUTO_MANAGE = "AutoManage";
    private static final String DEFAULT_POLL_INTERVAL_IN_HOURS = "24";

    public AutoManageAction(HttpLoginSession loginSession){
        this._loginSession = loginSession;
        this._cimomUrl = loginSession.getCimomUrl();
    }

    /**
     * Retrieve the auto manage status 
     * @return AutoManageInfo object. To find out if it is enabled or disabled,
     * user the method of AutoManageInfo.getState() or AutoManageInfo.isEnabled().
     * @throws Exception
     */
    public AutoManageInfo retrieveAutoManageInfo() throws Exception{
        // This POST carries only the security token. The form in the response is parsed for the
        // current setting.
        final String autoManageurl = (new StringBuffer(this._cimomUrl)).append("/setup/setAutomanage").toString();
        final String postContent = (new StringBuffer("")).append("SecurityToken=").append(this._loginSession.getSecureToken()).toString();

        RetryExecutor<AutoManageInfo> retryExector = new RetryExecutor<AutoManageInfo>(
                    new IRetryable<AutoManageInfo>(){
                        private AutoManageInfo _amInfo = null;
                        public AutoManageInfo call() throws Exception {
                            JNfxHTTPResponse respObj = HttpAction.invokeWebRequest(autoManageurl, postContent.toString());
                            _amInfo = _parseAutoManageInfo(respObj);
                            return _amInfo;
                        }
                        // Retries only while nothing was parsed. A parse failure throws out of
                        // call() instead, and RetryExecutor decides what happens next.
                        public boolean requireRetry() {
                            if (this._amInfo == null) {
                                return true;
                            }
                            return false;
                        }
                    }
                );
        return retryExector.execute();
    }

    /**
     * Get the options for auto manage that can be set on the arrays which have differernt version of code
     * @return A TwoTuple object. The first element is a list for auto manage options. The second element records
     * the polling interval if there is an option for enabling polling
     * @throws Exception
     */
    public TwoTuple<List<String>, String> getAvailableOptions() throws Exception {
        final String autoManageurl = (new StringBuffer(this._cimomUrl)).append("/setup/setAutomanage").toString();
        final String postContent = (new StringBuffer("")).append("SecurityToken=").append(this._loginSession.getSecureToken()).toString();
        RetryExecutor<TwoTuple<List<String>, String>> retryExector = new RetryExecutor<TwoTuple<List<String>, String>>(
                    new IRetryable<TwoTuple<List<String>, String>>() {
                        private TwoTuple<List<String>, String> _autoManageConfigurations = null;
                        public TwoTuple<List<String>, String> call() throws Exception {
                            JNfxHTTPResponse respObj = HttpAction.invokeWebRequest(autoManageurl, postContent.toString());
                            _autoManageConfigurations = _parseAutoManageOptions(respObj);
                            return _autoManageConfigurations;
                        }
                        // Same rule as retrieveAutoManageInfo: keep retrying until an option list
                        // has been parsed.
                        public boolean requireRetry() {
                            if (this._autoManageConfigurations == null) {
                                return true;
                            }
                            return false;
                        }
                    }
                );
        return retryExector.execute();
    }

    /**
     * Recommended way to set the state ("enable" or "disable") of auto manage. This method will set the auto manage state. In addition, it will
     * do following operations for changes:
     * If the state to be set is not in the list provided by this.getAvailableOptions(), it will adapt the options to be set.
     * For example, if to set auto manage option to "enable", but "enable" is not in the option list, however, the
     * option list contains "Enable - Periodic Poll", this method will adapt the auto manage configuration to be set to
     * "Enable - Periodic Poll". Thus, user should record auto manage option from response to confirm what has been changed, or use 
     * this method to get the configuration of auto manage after changes.
     * @param object Not used
     * @param enable Enable or disable auto manage
     * @throws Exception
     */
    public void setAutoManageStatus(INaviObject object, boolean enable) throws Exception {
        AutoManageInfo autoManageInfo = new AutoManageInfo();
        if (enable) {
            autoManageInfo.setState(AutoManageInfo.STATE_ENABLED);
        }else{
            autoManageInfo.setState(AutoManageInfo.STATE_DISABLED);
        }
        setAutoManageInfo(autoManageInfo);
    }

    /**
     * The recommended way to set the auto manage status
     * @param amInfo The status passed
     * @throws Exception
     */
    public void setAutoManageInfo(AutoManageInfo amInfo) throws Exception{
        final String secureToken = this._loginSession.getSecureToken();
        // Adaptation must run before the request is built because it can change both the state and
        // the interval that get posted. It also fetches the option list, which costs an extra
        // request.
        final AutoManageInfo adpatedAmInfo = _adaptAutoManageInfo(amInfo);
        final String url = (new StringBuilder(this._cimomUrl)).append("/setup/setAutomanage").toString();
        final StringBuilder postContent = (new StringBuilder("")).append("SecurityToken=").append(secureToken)
                .append("&").append(ATTR_NAME_AUTO_MANAGE).append("=").append(adpatedAmInfo.getState())
                .append("&")
                .append(ATTR_NAME_ATTACHED_SERVER_UPDATE_INTERVAL).append("=").append(adpatedAmInfo.getUpdateInterval());

        RetryExecutor<JNfxHTTPResponse> retryExecutor = new RetryExecutor<JNfxHTTPResponse>(new IRetryable<JNfxHTTPResponse>(){
            private JNfxHTTPResponse _respObj = null;
            public JNfxHTTPResponse call() throws Exception {
                _respObj = HttpAction.invokeWebRequest(url, postContent.toString());
                return _respObj;
            }
            // A response alone does not count as success. The setting is read back and retries
            // continue until the array reports the posted values.
            public boolean requireRetry() {
                if (_respObj == null) {
                    return true;
                }
                AutoManageInfo amInfo = null;
                try{
                    amInfo = retrieveAutoManageInfo();
                }catch(Exception e){
                    _logger.exception("Exception while verify the changes for auto manage...", e);
                    return true;
                }
                // Compares against the adapted info, not the caller's, since the posted state may
                // differ from the one requested.
                if (amInfo != null && amInfo.equals(adpatedAmInfo)){
                    return false;
                }
                return true;
            }});
        retryExecutor.execute();
    }

    /**
     * Parse an response and get current auto manage setting      
     * @param respObj
     * @return
     */
    private AutoManageInfo _parseAutoManageInfo(JNfxHTTPResponse respObj) throws Exception{
        final AutoManageInfo amInfo = new AutoManageInfo();
        InputStream in = respObj.getInputStream();
        try{
            HTMLEditorKit.ParserCallback callback = new HTMLEditorKit.ParserCallback(){
                public void handleSimpleTag(HTML.Tag t,
                        MutableAttributeSet a,
                        int pos) {

                    // Only input tags matter; the Swing parser reports them through
                    // handleSimpleTag.
                    if (!t.toString().trim().equalsIgnoreCase("input")){
                        return;
                    }
                    Object tmpObj = a.getAttribute(HTML.Attribute.NAME);
                    if (tmpObj == null) {
                        return;
                    }
                    String name = tmpObj.toString().trim();
                    tmpObj = a.getAttribute(HTML.Attribute.VALUE);
                    String value = tmpObj == null ? null : tmpObj.toString().trim();

                    // The state is taken from the AutoManage input that carries the checked
                    // attribute. If several are checked, the last one wins.
                    if (name.equalsIgnoreCase(ATTR_NAME_AUTO_MANAGE)) {
                        tmpObj = a.getAttribute(HTML.Attribute.CHECKED);
                        if (tmpObj != null) {//checked
                            amInfo.setState(value);
                        }
                    }else if (name.equalsIgnoreCase(ATTR_NAME_ATTACHED_SERVER_UPDATE_INTERVAL)) {
                        amInfo.setUpdateInterval(value);
                    }
                }
            };
            ParserDelegator parser = new ParserDelegator();
            parser.parse(new InputStreamReader(in), callback, false);
            // With no checked AutoManage input the page is treated as unreadable. Throwing makes
            // call() fail instead of returning an info without a state.
            if (amInfo.getState() == null) {
                _logger.error("Unable to get the AutoManage Status");
                throw new Exception("Unable to get the AutoManage status");
            }
        }finally{
            // Close errors are ignored so they cannot hide the parsed result or the parse
            // exception.
            try{
            in.close();
            }catch(Exception e){

            }            
        }
        return amInfo;
    }

    /**
     * Works on a copy, so the caller's info is never changed. The caller's state must not be null.
     */
    private AutoManageInfo _adaptAutoManageInfo(AutoManageInfo autoManageInfo) throws Exception{
        final AutoManageInfo adaptedAutoManageInfo = new AutoManageInfo();
        adaptedAutoManageInfo.setState(autoManageInfo.getState());
        adaptedAutoManageInfo.setUpdateInterval(autoManageInfo.getUpdateInterval());

        final TwoTuple<List<String>, String> availableOptions = this.getAvailableOptions();
        //Check to see if need to adapt it.
        if (autoManageInfo.getState().equalsIgnoreCase(AutoManageInfo.STATE_ENABLED)
                && availableOptions.first.contains(AutoManageInfo.STATE_ENABLED_POLL_PERIODICALLY)) {
            _logger.warning("Adapt auto manage setting from Enable to Enable - Poll PERIODICALLY.");
            adaptedAutoManageInfo.setState(AutoManageInfo.STATE_ENABLED_POLL_PERIODICALLY);
            if (availableOptions.second.isEmpty()) {
                adaptedAutoManageInfo.setUpdateInterval(DEFAULT_POLL_INTERVAL_IN_HOURS);
            }else{
                adaptedAutoManageInfo.setUpdateInterval(availableOptions.second);
            }
        }

        //Check if the option to be set is supported or not.
        if (!availableOptions.first.contains(adaptedAutoManageInfo.getState())){
            StringBuilder b = new StringBuilder("");
            b.append("The option to be configured in not in the available options list.");
            b.append(" Option to be configured = " + autoManageInfo.getState() + ".");
            b.append(" Available Options = ");
            for (String option : availableOptions.first){
                b.append(option + ", ");
            }
            _logger.error(b.toString());
            throw new Exception(b.toString());
        }
        return adaptedAutoManageInfo;
    }

    /**
     * Parse an response and get current auto manage options      
     * @param respObj
     * @return A TwoTuple object. The first element is a list for auto manage options. The second element records
     * the polling interval if there is an option for enabling polling
     * @throws Exception 
     */
    private TwoTuple<List<String>, String> _parseAutoManageOptions(JNfxHTTPResponse respObj) throws Exception{
        final List<String> options = new ArrayList<String>();
        // Non-empty interval values are appended to one buffer. The result is "" when the page has
        // none.
        final StringBuffer pollInterval = new StringBuffer();
        InputStream in = respObj.getInputStream();

        try{
            HTMLEditorKit.ParserCallback callback = new HTMLEditorKit.ParserCallback(){
                public void handleSimpleTag(HTML.Tag t,
                        MutableAttributeSet a,
                        int pos) {
                    if (!t.toString().trim().equalsIgnoreCase("input")){
                        return;
                    }
                    Object tmpObj = a.getAttribute(HTML.Attribute.NAME);
                    if (tmpObj == null) {
                        return;
                    }
                    String name = tmpObj.toString().trim();
                    // Every AutoManage input counts as an option, checked or not, in page order.
                    // Empty values are skipped.
                    if (name.equalsIgnoreCase(ATTR_NAME_AUTO_MANAGE)) {
                        tmpObj = a.getAttribute(HTML.Attribute.VALUE);
                        final String value = tmpObj == null ? "" : tmpObj.toString().trim();
                        if (!value.isEmpty()){
                            options.add(value);
                        }
                    }else if (name.equalsIgnoreCase(ATTR_NAME_ATTACHED_SERVER_UPDATE_INTERVAL)) {
                        tmpObj = a.getAttribute(HTML.Attribute.VALUE);
                        final String value = tmpObj == null ? "" : tmpObj.toString().trim();
                        if (!value.isEmpty()) {
                            pollInterval.append(value);
                        }
                    }
                }
            };
            ParserDelegator parser = new ParserDelegator();
            parser.parse(new InputStreamReader(in), callback, false);
            // An empty option list is an error. A missing interval is allowed and comes back as
            // "".
            if (options.isEmpty()){
                final String errorMsg = "No option for auto manage is gotten.";
                _logger.error(errorMsg);
                throw new Exception(errorMsg);
            }
            return new TwoTuple<List<String>, String>(options, pollInterval.toString());
        }finally{
            try{
                in.close();
            }catch(Exception e){

            }
        }
    }
}
