<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Page style of the NAS reports: called in each report's head. -->
<xsl:template name="reportStyle">
  <style type="text/css">
    body { font-family: sans-serif; font-size: 10pt; }
    h3 { color: #003366; }
    td { border: 1px solid #999999; padding: 2px 4px; vertical-align: top; }
    td.title { background-color: #dde4ee; font-weight: bold; }
  </style>
</xsl:template>
<!-- Table of the child elements of the context node: name (and attributes), then the text of a
     leaf or a nested table of the element's own children. -->
<xsl:template name="nasElements">
  <table cellspacing="0">
    <xsl:for-each select="*">
      <tr>
        <td class="title"><xsl:value-of select="local-name()"/><xsl:for-each select="@*"><br/><xsl:value-of select="local-name()"/>=<xsl:value-of select="."/></xsl:for-each></td>
        <td>
          <xsl:choose>
            <xsl:when test="*"><xsl:call-template name="nasElements"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="."/></xsl:otherwise>
          </xsl:choose>
        </td>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
