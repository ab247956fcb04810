/*
 * Holder for one custom response: its name, program, parameter and message, plus a
 * use-default-message flag that starts true. Every string starts null, and the setters store what
 * they are given without trimming or checks. CustomResponseTab fills one from its fields and
 * passes it to the template model under the tab title.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

/**
 * Data of a custom response: name, program, parameter and message.
 */
public class CustomRspnsData
    {

    private String _strName = null;
    private String _strProgram = null;
    private String _strParameter = null;
    private String _strMessage = null;
    private boolean _bUseDefaultMsg = true;

    public CustomRspnsData() {
    }

    public CustomRspnsData(String strName) {
	_strName = strName;
    }

    public String getName() {
	return _strName;
    }

    public void setName(String strName) {
	_strName = strName;
    }

    public String getProgram() {
	return _strProgram;
    }

    public void setProgram(String strProgram) {
	_strProgram = strProgram;
    }

    public String getParameter() {
	return _strParameter;
    }

    public void setParameter(String strParam) {
	_strParameter = strParam;
    }

    public String getMessage() {
	return _strMessage;
    }

    public void setMessage(String strMessage) {
	_strMessage = strMessage;
    }

    public boolean isDefaultMsg() {
	return _bUseDefaultMsg;
    }

    public void setDefaultMsg(boolean bDefaultMsg) {
	_bUseDefaultMsg = bDefaultMsg;
    }
}
