<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:Configuration, Default:yes, Order:1, TopTemplate:ccdConfiguration, ReportTitle:Storage System Configuration#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Storage System Configuration: every element of the file, from its root element down. -->
<xsl:template name="ccdConfiguration">
  <h3>Storage System Configuration</h3>
  <xsl:call-template name="ccdElements"/>
</xsl:template>
</xsl:stylesheet>
