<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:Analysis, Default:yes, Order:3, TopTemplate:analysis, ReportTitle:Analysis#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Analysis reports added to the Cap (Add Report, FBI data): each Report of Cap/Reports with its lines. -->
<xsl:template name="analysis">
  <a name="Analysis"/>
  <h3>Analysis</h3>
  <xsl:for-each select="Reports/Report">
    <h4><xsl:value-of select="Name"/></h4>
    <pre><xsl:for-each select="Details/Detail"><xsl:value-of select="."/><xsl:text>&#10;</xsl:text></xsl:for-each></pre>
  </xsl:for-each>
</xsl:template>
</xsl:stylesheet>
