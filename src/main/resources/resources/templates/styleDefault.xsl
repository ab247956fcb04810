<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Page style of the Cap reports: called in each report's head. -->
<xsl:template name="reportStyle">
  <style type="text/css">
    body { font-family: sans-serif; font-size: 10pt; }
    h3 { color: #003366; }
    table { border-collapse: collapse; }
    td { border: 1px solid #999999; padding: 2px 4px; vertical-align: top; }
    td.title { background-color: #dde4ee; font-weight: bold; }
    tr.alt { background-color: #f2f2f2; }
  </style>
</xsl:template>
<!-- Prints the translated text of an issue part, or its message key when it has none. -->
<xsl:template name="issueText">
  <xsl:choose>
    <xsl:when test="@translated"><xsl:value-of select="@translated"/></xsl:when>
    <xsl:otherwise><xsl:value-of select="@msg"/></xsl:otherwise>
  </xsl:choose>
</xsl:template>
</xsl:stylesheet>
