package com.emc.nas.ccmd.common;

import java.util.Locale;

/**
 *
 * This interface provides methods for retrieving the formatted
 * portions of a message, kept separate from the message instance.
 * 
 */
public interface MessageFormatterInterface {

    /**
     * Formats the message into a brief String.
     *
     * @return The formatted message, as determined by the default locale.
     */
    public String getBriefMessage(MessageInstanceInterface inst);

    /**
     * Formats the message into a brief String.
     * 
     * @param locale
     *            the locale to use to format the message fragments.
     * @return String A brief message for this instance.
     */
    public String getBriefMessage(MessageInstanceInterface inst, Locale locale);

    /**
     * Formats the message into a long String.
     * 
     * @return The formatted message, as determined by the default locale.
     */
    public String getLongMessage(MessageInstanceInterface inst);

    /**
     * Formats the message into a String.
     * 
     * @param locale
     *            the locale to use to format the message fragments.
     * @return The formatted message, as determined by the locale.
     */
    public String getLongMessage(MessageInstanceInterface inst, Locale locale);

    /**
     * Formats the recommended actions into a String.
     * 
     * @return The formatted actions, as determined by the default locale.
     */
    public String getRecommendedActions(MessageInstanceInterface inst);

    /**
     * Formats the recommended actions for this message instance.
     * 
     * @param locale
     *            the locale to use to format the message fragments.
     * @return The formatted actions, as determined by the locale.
     */
    public String getRecommendedActions(MessageInstanceInterface inst, Locale locale);

}
