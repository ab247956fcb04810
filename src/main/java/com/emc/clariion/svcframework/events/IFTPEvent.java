/*
 * EventObject subclass holding only a source; FTPEvent extends it with data.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventObject;

public class IFTPEvent extends EventObject {

    public IFTPEvent(Object source) {
        super(source);
    }

}
