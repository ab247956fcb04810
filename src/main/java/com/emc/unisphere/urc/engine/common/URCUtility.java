package com.emc.unisphere.urc.engine.common;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult.RuleResultType;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers shared by the URC engine.
 */
public class URCUtility {

    /**
     * Compare two different STorageConfiguration instance to check whether they are the equal or not
     *
     * @param configA
     *            configuration instance A
     * @param configB
     *            configuration instance B to compare
     * @return true if they're the same
     */
    public static boolean isStorageConfigurationEqual(IStorageConfiguration configA, IStorageConfiguration configB) {

        // validate parameter
        if (configA == null || configB == null) {
            // Two null configurations are reported as not equal.
            return false;
        }

        // chcek if they're the same instance
        if (configA == configB) {
            return true;
        }

        // check hardware model
        if (!configA.getHwModel().equals(configB.getHwModel())) {
            return false;
        }

        // check memory
        if (!configA.getMemorySize().equals(configB.getMemorySize())) {
            return false;
        }

        // check data mover
        if (configA.getNumOfDataMover() != configB.getNumOfDataMover()) {
            return false;
        }

        // check protocol
        if (!configA.getProtocol().equals(configB.getProtocol())) {
            return false;
        }

        return true;
    }

    /**
     * The wildcard matches any hardware model component, so every 5.31 build meets the minimum.
     */
    public static final String URC_MIN_SUPPORT_BLOCK_OE_REVISION = "5.31.*";

    /**
     * Determine if a system version is supported by URC. At this moment, check if the system version is equal or
     * greater than 5.31.000 and less than 5.34.000.
     *
     * @param systemBlockOeRev
     *            block OE revision
     * @return true if the revision is supported by URC
     */
    public static boolean isSystemVersionSupported(String systemBlockOeRev) {

        // For example, 5.32.000.5.011 is greater than 5.31.* and less than 5.34.0, so it is
        // supported, while 5.34.000.5.011 is greater than 5.34.0 and is not. A malformed revision
        // throws IllegalArgumentException.
        if (BlockOERevision.compare(systemBlockOeRev, URC_MIN_SUPPORT_BLOCK_OE_REVISION) == RevisionRelationType.LESS_THAN) {
            return false;
        }

        if (BlockOERevision.compare(systemBlockOeRev, "5.34.0") == RevisionRelationType.LESS_THAN) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Find a resource named with given path and return the file system path of such resource. The path should start
     * with a path separator '/' to indicate that path is absolute within some class path
     *
     * @param path
     *            absolute resource path
     * @return the file system path of the resource
     */
    public static String getResourcePath(String path) {

        // A null path throws NullPointerException. Relative paths are rejected instead of being
        // resolved against this class's package.
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("resource path should be absolute within some class path");
        }

        URL resourceURL = URCUtility.class.getResource(path);
        if (resourceURL == null) {
            return null;
        }

        try {
            // URL paths are percent-encoded, so decoding turns %20 back into a space.
            return URLDecoder.decode(resourceURL.getPath(), "UTF-8");
        } catch (Exception e) {
            // A decoding failure is reported as null, the same result as a missing resource.
            return null;
        }
    }

    /**
     * Find a resource named with given path and return its content as an InputStream. The path should start with a path
     * separator '/' to indicate that path is absolute within some class path.
     *
     * @param path
     *            absolute resource path
     * @return an input stream for reading the resource
     */
    public static InputStream getResourceStream(String path) {

        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("resource path should be absolute within some class path");
        }

        // Returns null when the resource does not exist. The caller owns the stream and must close
        // it.
        return URCUtility.class.getResourceAsStream(path);
    }

    /**
     * Return datatime prefix, "yyyyMMdd_HHmmss".
     *
     * @param date
     *            date
     * @return date time prefix
     */
    public static String getDatetimePrefix(Date date) {
        String format = "yyyyMMdd_HHmmss";
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe; it
        // uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Gets the localized IStorageConfiguration.
     *
     * @param configuration
     *            - IStorageConfiguration
     * @return The localized IStorageConfiguration string, such as "VNX5700 with 8GB memory and NFS protocol".
     */
    public static String getLocalizedConfiguration(IStorageConfiguration configuration) {
        IURCRscBundle bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine"); //$NON-NLS-1$
        // Base and Block configurations have no data-mover count in the message.
        if (configuration.getProtocol() == IStorageConfiguration.Protocol.Base
                || configuration.getProtocol() == IStorageConfiguration.Protocol.Block) {
            return bundle.getFormattedString("URC_CONFIGURATION", configuration.getHwModel(), configuration
                    .getMemorySize().getLocalizedString(), configuration.getProtocol().getLocalizedString());
        } else {
            String key = "URC_CONFIGURATION_DATA_MOVER";
            // A count of 0 or 1 uses the singular key.
            if (configuration.getNumOfDataMover() > 1) {
                // Use the plural form for more than one data mover.
                key = "URC_CONFIGURATION_DATA_MOVERS";
            }
            return bundle.getFormattedString(key, configuration.getHwModel(), configuration.getMemorySize()
                    .getLocalizedString(), configuration.getProtocol().getLocalizedString(), configuration
                    .getNumOfDataMover());
        }
    }

    /**
     * Get overall status for all the rule result.
     *
     * @param ruleResults
     *            The list of the rule result
     * @return overall status
     */
    public static RuleResultType getOverallStatus(List<IRunRuleResult> ruleResults) {

        boolean hasNoActionPossible = false;
        boolean hasActionRequired = false;
        boolean hasActionRecommended = false;
        boolean hasManualCheckRequired = false;

        for (IRunRuleResult result : ruleResults) {
            RuleResultType resultType = result.getResultType();
            if (resultType == RuleResultType.NO_ACTION_POSSIBLE) {
                hasNoActionPossible = true;
            } else if (resultType == RuleResultType.ACTION_REQUIRED) {
                hasActionRequired = true;
            } else if (resultType == RuleResultType.ACTION_RECOMMENDED) {
                hasActionRecommended = true;
            } else if (resultType == RuleResultType.MANUAL_CHECK_REQUIRED) {
                hasManualCheckRequired = true;
            }
        }

        RuleResultType status;
        // Precedence runs from NO_ACTION_POSSIBLE, through ACTION_REQUIRED and ACTION_RECOMMENDED,
        // to MANUAL_CHECK_REQUIRED. An empty list, or one with no such results, gives
        // NO_ACTION_NEEDED.
        if (hasNoActionPossible) {
            status = RuleResultType.NO_ACTION_POSSIBLE; // Highest Severity
        } else if (hasActionRequired) {
            status = RuleResultType.ACTION_REQUIRED;
        } else if (hasActionRecommended) {
            status = RuleResultType.ACTION_RECOMMENDED;
        } else if (hasManualCheckRequired) {
            status = RuleResultType.MANUAL_CHECK_REQUIRED;
        } else {
            status = RuleResultType.NO_ACTION_NEEDED;
        }

        return status;
    }

    /*
     * API that based on the input rule result and model will return the summary message.
     */
    public static String getRuleResultSummaryMessage(List<IRunRuleResult> ruleResults, String model) {

        RuleResultType overallStatus = getOverallStatus(ruleResults);
        IURCRscBundle bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine"); //$NON-NLS-1$
        String summaryMessage = null;
        if (overallStatus == RuleResultType.NO_ACTION_POSSIBLE) {
            summaryMessage = bundle.getString("RULE_OVERALL_RESULT_NO_ACTION_POSSIBLE");
        } else if (overallStatus == RuleResultType.ACTION_REQUIRED) {
            summaryMessage = bundle.getString("RULE_OVERALL_RESULT_ACTION_REQUIRED");
        } else if (overallStatus == RuleResultType.ACTION_RECOMMENDED) {
            summaryMessage = bundle.getString("RULE_OVERALL_RESULT_ACTION_RECOMMENDED");
        } else if (overallStatus == RuleResultType.MANUAL_CHECK_REQUIRED) {
            summaryMessage = bundle.getString("RULE_OVERALL_RESULT_MANUAL_CHECK_REQUIRED");
        } else {
            summaryMessage = bundle.getString("RULE_OVERALL_RESULT_NO_ACTION_REQUIRED");
        }

        // The model is substituted for the {0} placeholder of the chosen resource string.
        return MessageFormat.format(summaryMessage, model);
    }

    private static int getCountForResultType(List<IRunRuleResult> ruleResults, RuleResultType actionResultType) {
        int count = 0;
        for (IRunRuleResult ruleResult : ruleResults) {
            RuleResultType ruleResultType = ruleResult.getResultType();
            if (ruleResultType == actionResultType) {
                count = count + 1;
            }
        }
        return count;
    }

    /*
     * API that based on the input rule results will return the action messages.
     */
    public static List<String> getRuleResultActionMessage(List<IRunRuleResult> ruleResults) {
        List<String> actionMessages = new ArrayList<String>();
        RuleResultType overallStatus = getOverallStatus(ruleResults);
        IURCRscBundle bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine"); //$NON-NLS-1$
        String actionMessage = null;
        int actionIssueCount = 0;
        // When any result is NO_ACTION_POSSIBLE, only that count is reported and the other types
        // are left out.
        if (overallStatus == RuleResultType.NO_ACTION_POSSIBLE) {
            actionMessage = bundle.getString("RULE_OVERALL_RESULT_NO_ACTION_POSSIBLE_IDENTIFIED");
            actionIssueCount = getCountForResultType(ruleResults, RuleResultType.NO_ACTION_POSSIBLE);
            actionMessages.add(MessageFormat.format(actionMessage, actionIssueCount));
        } else {
            int actionRequiredCount = getCountForResultType(ruleResults, RuleResultType.ACTION_REQUIRED);
            int actionRecommendedCount = getCountForResultType(ruleResults, RuleResultType.ACTION_RECOMMENDED);
            int manualCheckCount = getCountForResultType(ruleResults, RuleResultType.MANUAL_CHECK_REQUIRED);
            // For example, 2 required, 1 recommended and 0 manual checks give a title with 3, a
            // required line, a recommended line and the review line, for four entries in all.
            int actionsCount = actionRequiredCount + actionRecommendedCount + manualCheckCount;
            // When every count is zero, the returned list is empty.
            if (actionsCount > 0) {
                String actionsMessage = bundle.getString("RULE_OVERALL_RESULT_TITLE");
                actionMessages.add(MessageFormat.format(actionsMessage, actionsCount));

                if (actionRequiredCount > 0) {
                    String actionRequiredMessage = bundle.getString("RULE_OVERALL_RESULT_ACTION_REQUIRED_IDENTIFIED");
                    actionMessages.add(MessageFormat.format(actionRequiredMessage, actionRequiredCount));
                }
                if (actionRecommendedCount > 0) {
                    String actionRecommendedMessage = bundle
                            .getString("RULE_OVERALL_RESULT_ACTION_RECOMMENDED_IDENTIFIED");
                    actionMessages.add(MessageFormat.format(actionRecommendedMessage, actionRecommendedCount));
                }
                if (manualCheckCount > 0) {
                    String manualCheckRequiredMessage = bundle.getString("RULE_OVERALL_RESULT_MANUAL_CHECK_IDENTIFIED");
                    actionMessages.add(MessageFormat.format(manualCheckRequiredMessage, manualCheckCount));
                }
                String actionNeedsReview = bundle.getString("RULE_OVERALL_RESULT_ACTION_NEED_REVIEW");
                actionMessages.add(actionNeedsReview);
            }
        }
        return actionMessages;
    }
}
