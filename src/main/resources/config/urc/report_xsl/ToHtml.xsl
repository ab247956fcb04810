<?xml version="1.0" encoding="UTF-8"?>
<!-- The readiness report as a web page (ReportAPI): the report data XML in, HTML out. __Key__ are
     texts of the Report bundle, put in before use; the rule texts come from Rule.xsl. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="Rule.xsl"/>
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>
  <xsl:template match="/ReportData">
    <html>
      <head>
        <title><xsl:value-of select="LocalizedMetaData/Title"/></title>
        <style type="text/css">
%%%INLINE_CSS%%%
        </style>
      </head>
      <body>
        <h1><xsl:value-of select="LocalizedMetaData/Title"/></h1>
        <table class="meta">
          <tr><th>__SourceConfiguration__</th><td><xsl:value-of select="LocalizedMetaData/SourceConfigDescription"/></td></tr>
          <tr><th>__TargetConfiguration__</th><td><xsl:value-of select="LocalizedMetaData/TargetConfigDescription"/></td></tr>
          <tr><th>__CaptureTime__</th><td><xsl:value-of select="LocalizedMetaData/CaptureTime"/></td></tr>
          <tr><th>__GenerationTime__</th><td><xsl:value-of select="LocalizedMetaData/GenerationTime"/></td></tr>
        </table>
        <h2>__Summary__</h2>
        <p class="summary"><xsl:value-of select="LocalizedMetaData/Summary"/></p>
        <xsl:for-each select="LocalizedMetaData/RuleResultSummaries/*">
          <p><xsl:value-of select="."/></p>
        </xsl:for-each>
        <h2>__Rules__</h2>
        <table class="rules">
          <tr><th>__Rule__</th><th>__Result__</th><th>__Details__</th><th>__Action__</th></tr>
          <xsl:apply-templates select="RuleReportList/RuleReport"/>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
