package com.emc.clariion.arrayComms;

import java.awt.Component;
import java.security.InvalidParameterException;

/**
 * Supplies the credentials for commands that need them. A command takes an iterator, asks for
 * credentials as long as hasNext allows (the user may be prompted), and releases the iterator.
 */
public interface ICommsAuthenticator
{
    public Object getIterator();

    /**
     * True while another attempt is allowed for this iterator.
     */
    public boolean hasNext(Object iter) throws InvalidParameterException;

    /**
     * The credentials as command-line arguments; the user may be prompted under parentComponent.
     */
    public String getCredentials(Object iter, Component parentComponent, String title) throws InvalidParameterException;

    public boolean isCredentialsValid(Object iter, Component parentComponent, String title) throws InvalidParameterException;

    public void release(Object iter);

    /**
     * Marks the stored credentials as good for later commands.
     */
    public void setCredentials();

    /**
     * Forgets the stored credentials, so the next command asks again.
     */
    public void resetCredentials();

    /**
     * Stops further attempts.
     */
    public void cancel();
}
