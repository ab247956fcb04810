<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:Host HA Report, Default:yes, Order:1, TopTemplate:havtReport, ReportTitle:Host HA Validation Report#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<xsl:include href="complete_Utils.xsl"/>
<!-- Host HA Validation Report: every element of the file, from its root element down. -->
<xsl:template name="havtReport">
  <h3>Host HA Validation Report</h3>
  <xsl:call-template name="havtElements"/>
</xsl:template>
</xsl:stylesheet>
