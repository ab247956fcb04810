<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:nst="urn:nst:smsrepository" exclude-result-prefixes="nst">
  <!-- Renders the repository catalog (SmsRepositoryCatalog.xml) as a table of its items. The texts
       come from the nst:smsText block of the catalog's language (en_US when it has none); the
       program adds a block for each further language it runs in. -->
  <nst:smsText xml:lang="en_US">
    <Headings>
      <L10NText key="SMS_TITLE">Software Repository</L10NText>
      <L10NText key="SMS_LAST_UPDATE">Catalog updated</L10NText>
      <L10NText key="SMS_NAME">Name</L10NText>
      <L10NText key="SMS_COMPONENT">Component</L10NText>
      <L10NText key="SMS_TYPE">Type</L10NText>
      <L10NText key="SMS_SERIAL_NUMBER">System serial number</L10NText>
      <L10NText key="SMS_MODIFIED">Last modified</L10NText>
      <L10NText key="SMS_LOCATION">Location</L10NText>
    </Headings>
    <Components>
      <L10NText key="Logs">Logs</L10NText>
      <L10NText key="Downloads">Downloads</L10NText>
    </Components>
  </nst:smsText>
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:variable name="lang" select="/Navisphere/LanguageCode"/>
  <xsl:variable name="texts" select="document('')/xsl:stylesheet/nst:smsText[@xml:lang = $lang] | document('')/xsl:stylesheet/nst:smsText[@xml:lang = 'en_US' and not(../nst:smsText[@xml:lang = $lang])]"/>
  <xsl:template name="heading">
    <xsl:param name="key"/>
    <xsl:value-of select="$texts/Headings/L10NText[@key = $key]"/>
  </xsl:template>
  <xsl:template match="/">
    <html>
      <head><title><xsl:call-template name="heading"><xsl:with-param name="key" select="'SMS_TITLE'"/></xsl:call-template></title></head>
      <body>
        <h2><xsl:call-template name="heading"><xsl:with-param name="key" select="'SMS_TITLE'"/></xsl:call-template></h2>
        <p><xsl:call-template name="heading"><xsl:with-param name="key" select="'SMS_LAST_UPDATE'"/></xsl:call-template>:
          <xsl:value-of select="/Navisphere/NaviRepository/TimeOfLastUpdate/@date"/></p>
        <table border="1" cellpadding="3">
          <tr>
            <xsl:for-each select="$texts/Headings/L10NText[position() &gt; 2]">
              <th><xsl:value-of select="."/></th>
            </xsl:for-each>
          </tr>
          <xsl:for-each select="/Navisphere/NaviRepository/NaviRepositoryItem">
            <xsl:sort select="PluginName/@value"/>
            <xsl:variable name="plugin" select="PluginName/@value"/>
            <tr>
              <td><xsl:value-of select="Name/@value"/></td>
              <td>
                <xsl:choose>
                  <xsl:when test="$texts/Components/L10NText[@key = $plugin]"><xsl:value-of select="$texts/Components/L10NText[@key = $plugin]"/></xsl:when>
                  <xsl:otherwise><xsl:value-of select="$plugin"/></xsl:otherwise>
                </xsl:choose>
              </td>
              <td><xsl:value-of select="dataClass/@value"/></td>
              <td><xsl:value-of select="ArraySerialNumber/@value"/></td>
              <td><xsl:value-of select="TimeLastModified/@date"/></td>
              <td><a href="{fileName/@value}"><xsl:value-of select="fileName/@value"/></a></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
