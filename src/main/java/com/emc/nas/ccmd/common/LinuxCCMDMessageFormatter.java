package com.emc.nas.ccmd.common;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * 
 * This class provides wrapper functions to format messages into a readable
 * format on a Linux system. The formatting itself is delegated to the native
 * CCMD formatter through CCMDFormatMessage.
 * 
 */
public class LinuxCCMDMessageFormatter implements MessageFormatterInterface {
    /**
     * The one shared instance, created lazily by getSingleton and never replaced afterwards.
     */
    private static LinuxCCMDMessageFormatter mSingleton = null;

    /**
     * Private so that instances come only from getSingleton.
     */
    private LinuxCCMDMessageFormatter() {
    }

    /**
     * Returns the shared instance of this formatter, creating it on first use.
     * 
     * @return An instance of Message formatter.
     */
    static synchronized MessageFormatterInterface getSingleton() {
        // Runs under the class lock, so concurrent first calls still create a single instance.
        if (mSingleton == null) {
            mSingleton = new LinuxCCMDMessageFormatter();
        }
        return mSingleton;
    }

    public String getBriefMessage(MessageInstanceInterface inst) {
        // The JVM default locale is read at call time, not when the formatter was created.
        return getBriefMessage(inst, Locale.getDefault());
    }

    /**
     * Formats the message into a brief String.
     * 
     * @param locale
     *            the locale to use to format the message fragments.
     * @return String A brief message for this instance.
     */
    public String getBriefMessage(MessageInstanceInterface inst, Locale locale) {
        // Detail level 0 selects the brief text.
        return getFormattedString(inst, locale, 0);
    }

    /**
     * Formats the message into a long String.
     * 
     * @return The formatted message, as determined by the default locale.
     */
    public String getLongMessage(MessageInstanceInterface inst) {
        return getLongMessage(inst, Locale.getDefault());
    }

    /**
     * Formats the message into a String.
     * 
     * @param locale
     *            the locale to use to format the message fragments.
     * @return The formatted message, as determined by the locale.
     */
    public String getLongMessage(MessageInstanceInterface inst, Locale locale) {
        // Detail level 1 selects the long text.
        return getFormattedString(inst, locale, 1);
    }

    /**
     * Formats the recommended actions into a String.
     * 
     * @return The formatted actions, as determined by the default locale.
     */
    public String getRecommendedActions(MessageInstanceInterface inst) {
        return getRecommendedActions(inst, Locale.getDefault());

    }

    /**
     * Formats the recommended actions for this message instance.
     *
     * @param locale
     *            the locale to use to format the message fragments.
     * @return The formatted actions, as determined by the locale.
     */
    public String getRecommendedActions(MessageInstanceInterface inst, Locale locale) {
        // Detail level 2 selects the recommended actions.
        return getFormattedString(inst, locale, 2);
    }

    /**
     * Builds a native message from the instance, formats it at the given
     * detail level (0 brief, 1 long, 2 recommended actions) and frees it.
     */
    private String getFormattedString(
        MessageInstanceInterface inst,
        Locale locale,
        int detailLevel) {
        int brokenBufferLength = 0;
        // Each call builds, formats and frees its own native message, so calls never share a
        // message handle.
        CCMDFormatMessage jniHelper = new CCMDFormatMessage();
        long jniInst = createJNIInstance(jniHelper, inst);
        String retval;
        try {
            retval =
                jniHelper.CCMD_format(jniInst, locale.toString(), detailLevel, 0);
        } finally {
            // The text has already been read, so the message can be freed; the handle must not be
            // used after this.
            jniHelper.freeMessage(jniInst);
        }

        return retval;
    }

    /**
     * Creates a native message for the instance's global id and adds all of
     * its parameters to it.
     *
     * @return the handle of the native message.
     */
    private long createJNIInstance(
        CCMDFormatMessage jniHelper,
        MessageInstanceInterface inst) {
        // The native message is keyed by the global id, and every parameter is added to the
        // returned handle.
        long retval = jniHelper.createNewMessage(inst.getGlobalId());
        boolean added = false;
        try {
            MessageParameterList paramList = inst.getAllParameters();
            Iterator iter = paramList.iterator();
            while (iter.hasNext()) {
                MessageParameterInterface nextParam =
                    (MessageParameterInterface) iter.next();
                String nextParamName = nextParam.getName();
                Object nextValue = nextParam.getValue();
                // The basic type picks the native call below; the extended type is passed through
                // unchanged.
                int nextParameterBaseID = nextParam.getBasicType();
                int parameterID = nextParam.getExtendedType();
                addParam(
                    jniHelper,
                    retval,
                    nextParamName,
                    nextValue,
                    nextParameterBaseID,
                    parameterID);
            }
            added = true;
        } finally {
            if (!added) {
                jniHelper.freeMessage(retval);
            }
        }

        return retval;
    }

    /**
     * Adds one parameter to the native message, choosing the native call by
     * the parameter's base type. Unknown base types are passed as strings.
     */
    private void addParam(
        CCMDFormatMessage jniHelper,
        long retval,
        String nextParamName,
        Object nextValue,
        int baseID,
        int parameterID) {
        // Each case casts the value to the class its basic type implies, so a value of another
        // class throws ClassCastException. For numeric types a null value throws
        // NullPointerException on unboxing, while the string and date cases pass null on
        // unchanged.
        switch (baseID) {
            case MessageParameterInterface.INTEGER16_PARAM:
            {
                Short shortValue = (Short) nextValue;
                jniHelper.addInt16(
                    retval,
                    nextParamName,
                    shortValue.shortValue(),
                    parameterID);
                break;
            }
            case MessageParameterInterface.INTEGER32_PARAM:
            {
                Integer intValue = (Integer) nextValue;
                jniHelper.addInt32(
                    retval,
                    nextParamName,
                    intValue.intValue(),
                    parameterID);
                break;
            }
            case MessageParameterInterface.INTEGER64_PARAM:
            {
                Long longValue = (Long) nextValue;
                jniHelper.addInt64(
                    retval,
                    nextParamName,
                    longValue.longValue(),
                    parameterID);
                break;
            }
            // Unsigned values are held in the next wider Java type, e.g. 65535 fits an Integer and
            // 4294967295 a Long.
            case MessageParameterInterface.UNSIGNED16_PARAM:
            {
                Integer uInt16Value = (Integer) nextValue;
                jniHelper.addUInt16(
                    retval,
                    nextParamName,
                    uInt16Value.intValue(),
                    parameterID);
                break;
            }
            case MessageParameterInterface.UNSIGNED32_PARAM:
            {
                Long uIntValue = (Long) nextValue;
                jniHelper.addUInt32(
                    retval,
                    nextParamName,
                    uIntValue.longValue(),
                    parameterID);
                break;
            }
            // Unsigned 64-bit shares Long with signed 64-bit, so values above Long.MAX_VALUE
            // arrive here negative; 2^64-1 is held as -1.
            case MessageParameterInterface.UNSIGNED64_PARAM:
            {
                Long uLongValue = (Long) nextValue;
                jniHelper.addUInt64(
                    retval,
                    nextParamName,
                    uLongValue.longValue(),
                    parameterID);
                break;
            }
            case MessageParameterInterface.STRING_PARAM: {
                String stringValue = (String) nextValue;
                jniHelper.addString(
                    retval,
                    nextParamName,
                    stringValue,
                    parameterID);
                break;
            }
            case MessageParameterInterface.DATE_PARAM: {
                Date dateValue = (Date) nextValue;
                jniHelper.addDate(
                    retval,
                    nextParamName,
                    dateValue,
                    parameterID);
                break;
            }
            // Both date types carry a java.util.Date, but DATE_PARAM goes to addDate and
            // DATE_TIME_PARAM to addTime.
            case MessageParameterInterface.DATE_TIME_PARAM: {
                Date timeValue = (Date) nextValue;
                jniHelper.addTime(
                    retval,
                    nextParamName,
                    timeValue,
                    parameterID);
                break;
            }
            // Any other basic type is sent as its toString text, and a null value throws
            // NullPointerException here.
            default: {
                String bestGuess = nextValue.toString();
                jniHelper.addString(
                    retval,
                    nextParamName,
                    bestGuess,
                    parameterID);
            }
        }
    }
}
