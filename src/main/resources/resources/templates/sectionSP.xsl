<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:SP, Sort:Id, Default:yes, Order:2, TopTemplate:sp, ReportTitle:Storage Processors#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Storage processors: one row per SP of the Cap. -->
<xsl:template name="sp">
  <a name="SP"/>
  <h3>Storage Processors</h3>
  <table cellspacing="0">
    <tr><td class="title">SP</td><td class="title">Serial Number</td><td class="title">Model</td><td class="title">Revision</td><td class="title">Memory</td><td class="title">IP Address</td><td class="title">Read Cache</td><td class="title">Write Cache</td></tr>
    <xsl:for-each select="SP">
      <tr>
        <td><xsl:value-of select="Id"/></td>
        <td><xsl:value-of select="SerialNumber"/></td>
        <td><xsl:value-of select="Model"/></td>
        <td><xsl:value-of select="Revision"/></td>
        <td><xsl:value-of select="Memory"/></td>
        <td><xsl:value-of select="IpAddress"/></td>
        <td><xsl:value-of select="ReadCacheState"/></td>
        <td><xsl:value-of select="WriteCacheState"/></td>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
