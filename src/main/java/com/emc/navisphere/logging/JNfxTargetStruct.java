/*
 * Holds four connection strings (URL, user name, password, scope), set only by the public
 * constructor and read back through getters; nothing reassigns them afterwards.
 */
package com.emc.navisphere.logging;

public class JNfxTargetStruct {

    //make the default constructor private
    private JNfxTargetStruct(){
    }

    public JNfxTargetStruct(String url,String userName,String password,String scope){
        _url=url;
        _username=userName;
        _password=password;
        _scope=scope;
    }

    public String getURL() {
        return _url;
    }

    public String getUserName() {
        return _username;
    }

    public String getPassword() {
        return _password;
    }

    public String getScope() {
        return _scope;
    }

    /**
     * These null defaults are always overwritten by the public constructor, which stores its
     * arguments unchecked, nulls included.
     */
    private String _url=null;
    private String _username=null;
    private String _password=null;
    private String _scope=null;
}
