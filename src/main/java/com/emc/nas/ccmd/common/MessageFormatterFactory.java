package com.emc.nas.ccmd.common;

/**
 * Provides a method for appropriately instantiating a MessageFormatterInterface implementation
 * based on the system the software is currently running on.
 *
 */
public abstract class MessageFormatterFactory {

    /**
     * Returns a MessageFormatterInterface implementation appropriate to the OS on which the software is currently running
     *
     * @return MessageFormatterInterface implementation - Either WindowsCCMDMessageFormatter or LinuxCCMDMessageFormatter
     *
     * @exception IllegalArgumentException If the current operating system is not supported by the class.
     */
    public static MessageFormatterInterface getFormatter() {
        // Either branch returns a shared singleton, not a new formatter per call.
        // The native formatter serves a control station; any other Linux system formats with the
        // Java catalogs, as Windows does.
        if (RuntimeOSChecker.isWindows() || !new java.io.File(CCMDFormatMessage.LIBRARY).exists()) {
            return WindowsCCMDMessageFormatter.getSingleton();
        }
        else if (RuntimeOSChecker.isLinux()) {
            return LinuxCCMDMessageFormatter.getSingleton();
        }
        // Neither flag is set, for example when os.name is "Mac OS X", so no formatter exists for
        // this system.
        StringBuffer buf = new StringBuffer("Operating System ");
        buf.append(RuntimeOSChecker.getOSName());
        buf.append(" is not supported by ");
        buf.append("com.emc.nasui.common.ccmd.MessageFormatterFactory");
        throw new IllegalArgumentException(buf.toString());
    }

}
