<?xml version="1.0" encoding="UTF-8"?>
<!-- One rule of the readiness report and its texts (text containers, links, tables, bullet and
     numbered lists), imported by ToHtml.xsl. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:strip-space elements="*"/>
  <xsl:template match="RuleReport">
    <tr class="{Result}">
      <td><b><xsl:value-of select="Name"/></b><br/><xsl:apply-templates select="Description"/></td>
      <td><xsl:value-of select="LocalizedResult"/></td>
      <td><xsl:apply-templates select="ResultDetails"/><xsl:apply-templates select="Reference"/></td>
      <td><xsl:apply-templates select="Action"/></td>
    </tr>
  </xsl:template>
  <xsl:template match="String"><xsl:value-of select="Value"/></xsl:template>
  <xsl:template match="Link"><a href="{Address}"><xsl:value-of select="LinkName"/></a></xsl:template>
  <xsl:template match="NewLine"><br/></xsl:template>
  <xsl:template match="Table">
    <table class="detail">
      <caption><xsl:value-of select="Title"/></caption>
      <tr><xsl:for-each select="HeaderList/Header"><th><xsl:value-of select="."/></th></xsl:for-each></tr>
      <xsl:for-each select="Body/Row"><tr><xsl:for-each select="Cell"><td><xsl:apply-templates/></td></xsl:for-each></tr></xsl:for-each>
    </table>
  </xsl:template>
  <xsl:template match="Bullet"><ul><xsl:for-each select="BulletItem"><li><xsl:apply-templates/></li></xsl:for-each></ul></xsl:template>
  <xsl:template match="Numbering"><ol><xsl:for-each select="NumberItem"><li><xsl:apply-templates/></li></xsl:for-each></ol></xsl:template>
</xsl:stylesheet>
