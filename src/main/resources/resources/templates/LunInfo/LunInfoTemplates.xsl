<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- One table cell per LUN field, named LUNInfo_<XmlId>; the context node is a Lun. -->
<xsl:template name="LUNInfo_Hosts">
  <td><xsl:for-each select="Hosts/HostName"><xsl:value-of select="."/><br/></xsl:for-each></td>
</xsl:template>
<xsl:template name="LUNInfo_Index"><td><xsl:value-of select="Index"/></td></xsl:template>
<xsl:template name="LUNInfo_Name"><td><xsl:value-of select="Name"/></td></xsl:template>
<xsl:template name="LUNInfo_StorageGroup"><td><xsl:value-of select="StorageGroup"/></td></xsl:template>
<xsl:template name="LUNInfo_RaidGroup"><td><xsl:value-of select="RaidGroup"/></td></xsl:template>
<xsl:template name="LUNInfo_RaidType"><td><xsl:value-of select="RaidType"/></td></xsl:template>
<xsl:template name="LUNInfo_DefaultSp"><td><xsl:value-of select="DefaultSp"/></td></xsl:template>
<xsl:template name="LUNInfo_CurrentSp"><td><xsl:value-of select="CurrentSp"/></td></xsl:template>
<xsl:template name="LUNInfo_State"><td><xsl:value-of select="State"/></td></xsl:template>
<xsl:template name="LUNInfo_HardErrors"><td><xsl:value-of select="HardErrors"/></td></xsl:template>
<xsl:template name="LUNInfo_SoftErrors"><td><xsl:value-of select="SoftErrors"/></td></xsl:template>
<xsl:template name="LUNInfo_StripeSize"><td><xsl:value-of select="StripeSize"/></td></xsl:template>
<xsl:template name="LUNInfo_AutoAssign"><td><xsl:value-of select="AutoAssign"/></td></xsl:template>
<xsl:template name="LUNInfo_AutoTrespass"><td><xsl:value-of select="AutoTrespass"/></td></xsl:template>
<xsl:template name="LUNInfo_ReadCache"><td><xsl:value-of select="ReadCache"/></td></xsl:template>
<xsl:template name="LUNInfo_WriteCache"><td><xsl:value-of select="WriteCache"/></td></xsl:template>
<xsl:template name="LUNInfo_Verify"><td><xsl:value-of select="Verify"/></td></xsl:template>
<xsl:template name="LUNInfo_Rebuild"><td><xsl:value-of select="Rebuild"/></td></xsl:template>
<xsl:template name="LUNInfo_MCapacity"><td><xsl:value-of select="MCapacity"/></td></xsl:template>
<xsl:template name="LUNInfo_Offset"><td><xsl:value-of select="Offset"/></td></xsl:template>
<xsl:template name="LUNInfo_WriteAsideSize"><td><xsl:value-of select="WriteAsideSize"/></td></xsl:template>
<xsl:template name="LUNInfo_Uid"><td><xsl:value-of select="Uid"/></td></xsl:template>
<xsl:template name="LUNInfo_SnifferState"><td><xsl:value-of select="SnifferState"/></td></xsl:template>
<xsl:template name="LUNInfo_SnifferRate"><td><xsl:value-of select="SnifferRate"/></td></xsl:template>
<xsl:template name="LUNInfo_SpALustat"><td><xsl:value-of select="SpALustat"/></td></xsl:template>
<xsl:template name="LUNInfo_SpBLustat"><td><xsl:value-of select="SpBLustat"/></td></xsl:template>
</xsl:stylesheet>
