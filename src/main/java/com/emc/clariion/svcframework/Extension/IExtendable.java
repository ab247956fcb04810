package com.emc.clariion.svcframework.Extension;

/**
 * This interface must be implemented by window applications that need hook or extension points.
 * 
 * Such an object is passed to {@link Management#addExtensions(IExtendable)}, which calls
 * {@link #addExtension} once for every loaded extension Jar.
 */
public interface IExtendable
{
    /**
     * This call will be made by the Extension loading code to locate and add the extensions.
     * 
     * @param loader
     *          the instance of {@link Management.Loader} to use to locate and add an extension
     */
    public void addExtension ( com.emc.clariion.svcframework.Extension.Management.Loader loader );
}
