package com.emc.navisphere.service.svccommon.parameterDefinitions;

/**
 * The NAVITOOL_ID here hides the inherited one. Code naming this interface gets "HCK2", while code
 * naming IHealthcheckTool gets "HCK".
 */
public interface IHealthcheck2Tool extends IHealthcheckTool
{

    // HealthCheck NaviTool constants.
    public static final String NAVITOOL_ID = "HCK2";

    /**
     * ParameterId for the IssueDefinitionList object passed to Healthcheck.
     */
    public static final String ISSUE_DEFINITION_LIST_OBJECT = "issueDefinitionListObject";

    /**
     * ParameterId for the IssueLocalization object passed to Healthcheck.
     */
    public static final String ISSUE_LOCALIZATION_OBJECT = "issueLocalizationObject";
}
