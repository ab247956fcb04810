package com.emc.celerra.startup.util;

import java.net.HttpCookie;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies that Control Station servlets set, per host, and sends them back on later
 * connections to the same host. The store of a host maps each cookie name to a map holding the
 * cookie value under its own name, and its path under "path".
 */
public class CookieManager {

    private static final String SET_COOKIE = "Set-Cookie";
    private static final String COOKIE = "Cookie";
    private static final String PATH = "path";

    private static CookieManager s_cookieManager;

    /** host -> (cookie name -> (name -> value, "path" -> path)) */
    private Map m_store = new HashMap();

    private CookieManager() {
    }

    /**
     * @return the shared CookieManager instance
     */
    public static synchronized CookieManager getInstance() {
        if (s_cookieManager == null) {
            s_cookieManager = new CookieManager();
        }
        return s_cookieManager;
    }

    /**
     * Reads the Set-Cookie headers of a connected connection and stores them for its host. A
     * cookie that has already expired (max-age 0) removes the stored one of the same name.
     */
    public synchronized void storeCookies(URLConnection conn) {
        String host = conn.getURL().getHost().toLowerCase();
        Map domainStore = (Map) m_store.get(host);
        if (domainStore == null) {
            domainStore = new HashMap();
            m_store.put(host, domainStore);
        }
        for (int i = 1; conn.getHeaderFieldKey(i) != null || conn.getHeaderField(i) != null; i++) {
            if (!SET_COOKIE.equalsIgnoreCase(conn.getHeaderFieldKey(i))) {
                continue;
            }
            List cookies;
            try {
                cookies = HttpCookie.parse(conn.getHeaderField(i));
            } catch (IllegalArgumentException e) {
                continue;
            }
            for (Iterator it = cookies.iterator(); it.hasNext();) {
                HttpCookie httpCookie = (HttpCookie) it.next();
                if (httpCookie.hasExpired()) {
                    domainStore.remove(httpCookie.getName());
                    continue;
                }
                Map cookie = new HashMap();
                cookie.put(httpCookie.getName(), httpCookie.getValue());
                cookie.put(PATH, httpCookie.getPath() == null ? "/" : httpCookie.getPath());
                domainStore.put(httpCookie.getName(), cookie);
            }
        }
    }

    /**
     * Sets the Cookie header of a connection not yet connected from the cookies stored for its
     * host whose path is a prefix of the request path.
     */
    public synchronized void setCookies(URLConnection conn) {
        Map domainStore = (Map) m_store.get(conn.getURL().getHost().toLowerCase());
        if (domainStore == null) {
            return;
        }
        String urlPath = conn.getURL().getPath();
        StringBuffer header = new StringBuffer();
        for (Iterator it = domainStore.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Map cookie = (Map) entry.getValue();
            String path = (String) cookie.get(PATH);
            if (path != null && !urlPath.startsWith(path)) {
                continue;
            }
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(entry.getKey()).append('=').append(cookie.get(entry.getKey()));
        }
        if (header.length() > 0) {
            conn.setRequestProperty(COOKIE, header.toString());
        }
    }

    /**
     * @return the cookies stored for the host (cookie name -> cookie map), or null if none
     */
    public synchronized Map getDomainStore(String host) {
        return host == null ? null : (Map) m_store.get(host.toLowerCase());
    }
}
