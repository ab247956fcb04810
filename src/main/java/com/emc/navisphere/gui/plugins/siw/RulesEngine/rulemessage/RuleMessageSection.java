package com.emc.navisphere.gui.plugins.siw.RulesEngine.rulemessage;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * Object representing a pump task rule message section.
 */
public class RuleMessageSection implements Comparable<RuleMessageSection> {

    private String _sectionTitle;
    /**
     * display order within the pump task result page.
     */
    private int _displayOrder = 0;

    private StringBuffer _msgBuffer = new StringBuffer();

    /**
     * Shared by all sections; it resolves only the section titles.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("InstallRulesRsc");

    /**
     * Display order constants
     */
    private static final int RULE_CHECK_RESULT_ORDER = 0;
    /**
     * Sections print as check result (0), action result (1), recommendation (2), then note (3).
     */
    private static final int RULE_ACTION_RESULT_ORDER = 1;
    private static final int RULE_RECOMMENDATION_ORDER = 2;
    private static final int RULE_NOTE_ORDER = 3;

    /**
     * Constructor.
     * 
     * @param sectionTitle
     * @param displayOrder
     */
    public RuleMessageSection(String sectionTitle, int displayOrder) {
        this._sectionTitle = sectionTitle;
        this._displayOrder = displayOrder;
    }

    public String getSectionTitle() {
        return this._sectionTitle;
    }

    public void setDisplayOrder(int displayOrder) {
        this._displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return this._displayOrder;
    }

    /**
     * Add message to the message section.
     * 
     * @param message to be added to a message section.
     */
    public void addMessage(String message) {
        // Messages are concatenated with no separator; the caller supplies any spacing or line
        // breaks.
        this._msgBuffer.append(message);
    }

    /**
     * To check if the message section has message.
     * 
     * @return true if has message, otherwise false.
     */
    public boolean hasMessage() {
        // Only the buffer length counts, so adding empty strings leaves the section without a
        // message.
        return (this._msgBuffer.length() == 0) ? false : true;
    }

    /**
     * To obtain the message of a message section.
     * 
     * @return message of the message section.
     */
    public String getMessage() {
        return this._msgBuffer.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(RuleMessageSection message) {
        // Subtraction gives the right sign only while both orders stay well inside the int range;
        // the constants here are 0 to 3.
        return this.getDisplayOrder() - message.getDisplayOrder();
    }

    /**
     * Static method to instantiate check result message section.
     * 
     * @return instantiated check result message section.
     */
    public static RuleMessageSection createCheckResultSection() {
        // The title is resolved once, at creation, from the shared resource manager.
        return new RuleMessageSection(RuleMessageSection._rscMgr.getString("RULE_CHECK_RESULT_TAG"), RuleMessageSection.RULE_CHECK_RESULT_ORDER);
    }

    /**
     * Static method to instantiate recommendation message section.
     * 
     * @return instantiated recommendation message section.
     */
    public static RuleMessageSection createRecommendationSection() {
        return new RuleMessageSection(RuleMessageSection._rscMgr.getString("RULE_RECOMMENDATION_TAG"), RuleMessageSection.RULE_RECOMMENDATION_ORDER);
    }

    /**
     * Static method to instantiate action result message section.
     * 
     * @return instantiated action result message section.
     */
    public static RuleMessageSection createActionResultSection() {
        return new RuleMessageSection(RuleMessageSection._rscMgr.getString("RULE_ACTION_RESULT_TAG"), RuleMessageSection.RULE_ACTION_RESULT_ORDER);
    }

    /**
     * Static method to instantiate note message section.
     * 
     * @return instantiated note message section.
     */
    public static RuleMessageSection createNoteSection() {
        return new RuleMessageSection(RuleMessageSection._rscMgr.getString("RULE_NOTE_TAG"), RuleMessageSection.RULE_NOTE_ORDER);
    }

    /**
     * Method to clear the message of a message section.
     */
    public void clearMessage() {
        // Title and order are kept. A cleared section is skipped by the formatter until new text
        // is added.
        this._msgBuffer.setLength(0);
    }
}
