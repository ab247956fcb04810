<?xml version="1.0" encoding="ISO-8859-1"?>
<!--#ReportName:Host HA, Default:yes, Order:4, TopTemplate:hostha, ReportTitle:Host HA#-->
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Host HA validation reports loaded into the Cap: each CapHaReport of Cap/CapHaReports. -->
<xsl:template name="hostha">
  <a name="HostHA"/>
  <h3>Host HA</h3>
  <xsl:for-each select="CapHaReports/CapHaReport">
    <xsl:call-template name="hostHaElements"/>
    <br/>
  </xsl:for-each>
</xsl:template>
<!-- Table of the child elements of the context node: name (and attributes), then the text of a
     leaf or a nested table of the element's own children. -->
<xsl:template name="hostHaElements">
  <table cellspacing="0">
    <xsl:for-each select="*">
      <tr>
        <td class="title"><xsl:value-of select="local-name()"/><xsl:for-each select="@*"><br/><xsl:value-of select="local-name()"/>=<xsl:value-of select="."/></xsl:for-each></td>
        <td>
          <xsl:choose>
            <xsl:when test="*"><xsl:call-template name="hostHaElements"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="."/></xsl:otherwise>
          </xsl:choose>
        </td>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
