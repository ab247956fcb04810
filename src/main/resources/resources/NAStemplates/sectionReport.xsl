<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:NAS Report, Default:yes, Order:1, TopTemplate:nasReport, ReportTitle:NAS Report#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- NAS Report: every element of the file, from its root element down. -->
<xsl:template name="nasReport">
  <h3>NAS Report</h3>
  <xsl:call-template name="nasElements"/>
</xsl:template>
</xsl:stylesheet>
