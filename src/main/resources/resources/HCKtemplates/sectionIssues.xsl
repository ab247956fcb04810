<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:Issues, Sort:Severity, Default:yes, Order:1, TopTemplate:issues, ReportTitle:Issues#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Issues the health check found in the collected data: one row per Issue of Cap/Issues (the template is called at the
     document's root as well as at Cap). -->
<xsl:template name="issues">
  <a name="Issues"/>
  <h3>Issues</h3>
  <table cellspacing="0">
    <tr><td class="title">Severity</td><td class="title">Component</td><td class="title">Problem</td><td class="title">Action</td></tr>
    <xsl:for-each select="//Cap/Issues/Issue">
      <tr>
        <td><xsl:for-each select="issueSeverity"><xsl:call-template name="issueText"/></xsl:for-each></td>
        <td><xsl:for-each select="issueComponent"><xsl:call-template name="issueText"/></xsl:for-each></td>
        <td><xsl:for-each select="issueProblem"><xsl:call-template name="issueText"/></xsl:for-each></td>
        <td><xsl:for-each select="issueAction"><xsl:call-template name="issueText"/></xsl:for-each></td>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
