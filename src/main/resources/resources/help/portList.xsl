<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Port Usage help page: one row per Port of portList.xml. -->
<xsl:template name="GeneratePortList">
  <h3>Port Usage</h3>
  <table cellspacing="0">
    <tr><td class="title">Port</td><td class="title">Protocol</td><td class="title">Device</td><td class="title">Used for</td></tr>
    <xsl:for-each select="PortList/Port">
      <tr>
        <td><xsl:value-of select="Number"/></td>
        <td><xsl:value-of select="Protocol"/></td>
        <td><xsl:value-of select="Device"/></td>
        <td><xsl:value-of select="Use"/></td>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
