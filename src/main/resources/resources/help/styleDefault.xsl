<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet xmlns:xsl="http://www.w3.org/1999/XSL/Transform" version="1.0">
<!-- Page style of the help pages: called in each page's head. -->
<xsl:template name="reportStyle">
  <style type="text/css">
    body { font-family: sans-serif; font-size: 10pt; }
    h3 { color: #003366; }
    td { border: 1px solid #999999; padding: 2px 4px; }
    td.title { background-color: #dde4ee; font-weight: bold; }
  </style>
</xsl:template>
</xsl:stylesheet>
