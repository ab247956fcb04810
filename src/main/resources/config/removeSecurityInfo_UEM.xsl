<?xml version="1.0" encoding="UTF-8"?>
<!--
  Removes the security information (the network addresses of the system, its SPs and hosts) from a
  registration file of schema version 04 before it is packed: the file is copied as it is, without
  the elements that hold an IP address, subnet mask or gateway.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="*[contains(local-name(), 'IPAddress') or contains(local-name(), 'IPV6')
      or local-name() = 'HostIP' or local-name() = 'NetAdminIP'
      or local-name() = 'SubnetMask' or local-name() = 'Gateway']"/>
</xsl:stylesheet>
