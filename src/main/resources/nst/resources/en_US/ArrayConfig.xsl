<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a configuration capture (CXML) as the configuration report: the storage system, its
     software packages, SPs (and their caches), disks, RAID groups, LUNs, storage groups, pools, pool LUNs, reserved LUN pool, SnapView sessions
     and snapshots, clone groups and clones, compression and deduplication, and the issues the System Reports
     issues report wrote into it. Elements are matched by local name, so captures of every schema
     namespace render alike. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <html>
      <head>
        <title>Configuration report</title>
        <style>
          body { font-family: sans-serif; font-size: 10pt; }
          table { border-collapse: collapse; margin-bottom: 1.5em; }
          th, td { border: 1px solid #999; padding: 2px 6px; text-align: left; }
          th { background: #dde6f0; }
        </style>
      </head>
      <body>
        <xsl:for-each select="//*[local-name()='CLARiiON']">
          <h1>Storage system <xsl:value-of select="*[local-name()='SerialNumber']"/></h1>
          <p>Model: <xsl:value-of select="*[local-name()='ModelNumber']"/></p>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Issues'"/>
            <xsl:with-param name="rows" select="*[local-name()='Issues']/*[local-name()='Issue']"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'System software'"/>
            <xsl:with-param name="rows" select="*[local-name()='Softwares']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Storage processors'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='StorageProcessors']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Disks'"/>
            <xsl:with-param name="rows" select="*[local-name()='Physicals']/*[local-name()='Disks']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'RAID groups'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='RAIDGroups']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'LUNs'"/>
            <xsl:with-param name="rows" select="*[local-name()='Logicals']/*[local-name()='LUNs']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Storage groups'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='StorageGroups']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Pools'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='Pools' or local-name()='ThinPools']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Pool LUNs'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='ThinLUs']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'SP cache details'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='SPCacheDetails']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Reserved LUN pool'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='ReservedLUNPool']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'SnapView sessions'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='SnapViewSessions']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Snapshots'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='Snapshots']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Clone groups'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='CloneGroups']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Clones'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='Clones']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Compression'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='Compression']/*"/>
          </xsl:call-template>
          <xsl:call-template name="table">
            <xsl:with-param name="title" select="'Deduplication'"/>
            <xsl:with-param name="rows" select=".//*[local-name()='Deduplication']/*"/>
          </xsl:call-template>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>

  <!-- One table for a list of objects: a column per simple property of the first object. Issue
       properties are written as "NAME|value" texts. -->
  <xsl:template name="table">
    <xsl:param name="title"/>
    <xsl:param name="rows"/>
    <xsl:if test="$rows">
      <h2><xsl:value-of select="$title"/> (<xsl:value-of select="count($rows)"/>)</h2>
      <table>
        <tr>
          <xsl:for-each select="$rows[1]/*[not(*)]">
            <th>
              <xsl:choose>
                <xsl:when test="contains(., '|')"><xsl:value-of select="substring-before(., '|')"/></xsl:when>
                <xsl:otherwise>
                  <xsl:call-template name="words"><xsl:with-param name="name" select="local-name()"/></xsl:call-template>
                </xsl:otherwise>
              </xsl:choose>
            </th>
          </xsl:for-each>
        </tr>
        <xsl:for-each select="$rows">
          <tr>
            <xsl:for-each select="*[not(*)]">
              <td>
                <xsl:choose>
                  <xsl:when test="contains(., '|')"><xsl:value-of select="substring-after(., '|')"/></xsl:when>
                  <!-- a disk's type: the capture gives the drive type code -->
                  <xsl:when test="local-name() = 'Type' and local-name(..) = 'Disk'">
                    <xsl:value-of select="substring-before(substring-after(';0=Fibre Channel;1=SATA;2=SATA2;4=SATA;5=SAS;6=FC Flash;7=SATA Flash;8=SATA Flash;9=SAS Flash;10=NL SAS;11=SAS Flash 2;12=SAS Flash 3;13=SAS Flash 4;', concat(';', ., '=')), ';')"/>
                  </xsl:when>
                  <xsl:otherwise><xsl:value-of select="."/></xsl:otherwise>
                </xsl:choose>
              </td>
            </xsl:for-each>
          </tr>
        </xsl:for-each>
      </table>
    </xsl:if>
  </xsl:template>

  <!-- A property name as words: a space before each capital that follows a small letter or a
       digit ("ReadCacheState" is "Read Cache State", "RAID3Memory" is "RAID3 Memory"). -->
  <xsl:template name="words">
    <xsl:param name="name"/>
    <xsl:param name="previous" select="''"/>
    <xsl:if test="$name">
      <xsl:variable name="first" select="substring($name, 1, 1)"/>
      <xsl:if test="contains('ABCDEFGHIJKLMNOPQRSTUVWXYZ', $first) and $previous != ''
          and contains('abcdefghijklmnopqrstuvwxyz0123456789', $previous)">
        <xsl:text> </xsl:text>
      </xsl:if>
      <xsl:value-of select="$first"/>
      <xsl:call-template name="words">
        <xsl:with-param name="name" select="substring($name, 2)"/>
        <xsl:with-param name="previous" select="$first"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
