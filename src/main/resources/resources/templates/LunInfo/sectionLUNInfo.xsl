<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- LUN Info page in the full report: one row per Lun, cells from LunInfoTemplates.xsl. -->
<xsl:template name="luninfo">
  <a name="LUNInfo"/>
  <h3>LUN Information</h3>
  <table cellspacing="0">
    <tr><td class="title">LUN</td><td class="title">Name</td><td class="title">RAID Group</td><td class="title">RAID Type</td><td class="title">Def SP</td><td class="title">Cur SP</td><td class="title">State</td><td class="title">Capacity (MB)</td><td class="title">Storage Group</td></tr>
    <xsl:for-each select="Luns/Lun">
      <xsl:sort select="Index" data-type="number"/>
      <tr>
        <xsl:call-template name="LUNInfo_Index"/>
        <xsl:call-template name="LUNInfo_Name"/>
        <xsl:call-template name="LUNInfo_RaidGroup"/>
        <xsl:call-template name="LUNInfo_RaidType"/>
        <xsl:call-template name="LUNInfo_DefaultSp"/>
        <xsl:call-template name="LUNInfo_CurrentSp"/>
        <xsl:call-template name="LUNInfo_State"/>
        <xsl:call-template name="LUNInfo_MCapacity"/>
        <xsl:call-template name="LUNInfo_StorageGroup"/>
      </tr>
    </xsl:for-each>
  </table>
</xsl:template>
</xsl:stylesheet>
