package RalriTia;

import java.util.Hashtable;

//
// Parses the areas of an image map and finds the area that contains a given point.
//
final class ImageMapAreas
{
   private String [] areaStrings;
   private Hashtable [] areaAttributes;
   private int [][] areaCoords;
   private int lastHitIndex;

   ImageMapAreas(String areaString)
   {
      //
      // Split the string into the individual areas.
      //
      areaStrings = splitAll(areaString, "");
      
      areaCoords = new int[areaStrings.length][];
      areaAttributes = new Hashtable[areaStrings.length];
      
      //
      // Only the coordinates are parsed here. The attributes are parsed when an area is hit.
      //
      lastHitIndex = -1;
      for (int i = 0; i < areaStrings.length; i++)
      {
         //
         // In order to determine if the point is inside the area, we need to perform a hit
         // test. To perform the hit test, we need the coordinates of the area.
         //
         String [] coords = splitAll(extractValue(areaStrings[i], stringTable[1]), "");
         if (coords.length >= 3)
         {
            //
            // Convert the string into a list of integers.
            //
            int [] iCoords = new int[coords.length];
            for (int j = 0; j < iCoords.length; j++)
            {
                iCoords[j] = Integer.parseInt(coords[j]);
            }

            //
            // We have successfully parsed the coordinates.
            //
            areaCoords[i] = iCoords;
         }
         else {
            //
            // Failed to parse the coordinates.
            //
            areaCoords[i] = null;
         }
      }
   }
   
   //
   // Gets the area that contains the given point.
   //
   public Hashtable getArea(int x, int y)
   {
      //
      // If there are no areas at all, then the point cannot be within any area.
      //
      if (areaCoords == null)
         return null;
      
      //
      // When there are many areas, the last hit area is tested first.
      //
      if ((lastHitIndex >= 0) && (areaCoords.length > 200) && hitTest(areaCoords[lastHitIndex], x, y))
      {
         return areaAttributes[lastHitIndex];
      }

      //
      // Perform the hit test on the area coords.
      //
      for (int i = 0; i < areaCoords.length; i++)
      {
         //
         // For invalid coordinates, the area cannot be a valid hit point.
         //
         if (null == areaCoords[i])
            continue;

         if (hitTest(areaCoords[i], x, y))
         {
            //
            // We hit the area. We can now parse the attributes.
            //
            if (null == areaAttributes[i])
            {
               //
               // The following strings without valid coordinates belong to this area, so they
               // are appended before parsing.
               //
               String areaString = areaStrings[i];
               for (int j = i + 1; (j < areaCoords.length) && (null == areaCoords[j]); j++)
               {
                  areaString = areaString + "" + areaStrings[j];
               }
               
               areaAttributes[i] = parseArea(areaString);
            }

            //
            // An area whose first value starts with "!" or "~!" is not remembered as the last
            // hit area.
            //
            String firstValue = (String)areaAttributes[i].get(stringTable[0]);
            if ((null == firstValue) || ((firstValue.length() <= 0) || (firstValue.charAt(0) != '!')) &&
               ((firstValue.length() <= 1) || (firstValue.charAt(0) != '~') || (firstValue.charAt(1) != '!')))
            {
               lastHitIndex = i;
            }
            else {
               lastHitIndex = -1;
            }
            return areaAttributes[i];
         }
      }

      //
      // The point is not within any area.
      //
      lastHitIndex = -1;
      return null;
   }

   //
   // Whether the given point is contained inside the area. 
   //
   private boolean hitTest(int [] coords, int x, int y)
   {
       //
       // Special case for circles.
       //
       if (coords.length == 3)
       {
          return ((x - coords[0]) * (x - coords[0]) + (y - coords[1]) * (y - coords[1]) <=
              coords[2] * coords[2]);
       }

       //
       // Special case for rectangles.
       //
       if (coords.length == 4)
       {
          return (((x >= coords[0]) && (x <= coords[2])) || ((x >= coords[2]) && (x <= coords[0]))) &&
              (((y >= coords[1]) && (y <= coords[3])) || ((y >= coords[3]) && (y <= coords[1])));
       }

       //
       // For other polygons, we use a standard polygon hit test.
       //
       boolean inPoly = false;
       for (int i = 0, j = coords.length - 2; i < coords.length; j = i, i += 2)
       {
          if  (
              (
                (
                  ((y >= coords[i + 1]) && (y < coords[j + 1])) ||
                  ((y >= coords[j + 1]) && (y < coords[i + 1]))
                ) &&
                (x < ((double)(coords[i] - coords[j]) * (y - coords[j + 1]) / (coords[i + 1] - coords[j + 1]) + coords[j])
                )
              )
            )
             inPoly = !inPoly;
       }

       return inPoly;
   }

   //
   // Extract a tag or attribute from the given string. 
   //
   private String extractValue(String text, String name)
   {
       int p = text.toUpperCase().indexOf(name.toUpperCase() + "");

       if ((p < 0) || (p + name.length() + 1 >= text.length()))
           return "";

       char quoteChar = text.charAt(p + name.length() + 1);
       if ((quoteChar != '"') && (quoteChar != '\''))
       {
          quoteChar = ' ';
          -- p;
       }

       int p2 = text.indexOf(quoteChar, p + name.length() + 2);
       if (p2 >= p + name.length() + 2)
           return text.substring(p + name.length() + 2, p2);
       else
           return text.substring(p + name.length() + 2);
   }

   //
   // Parse the attributes of an area into a Hashtable.
   //
   private Hashtable parseArea(String text)
   {
       Hashtable table = parseAttributes(extractValue(text, stringTable[4]));
       table.put(stringTable[1], extractValue(text, stringTable[1]));
       table.put(stringTable[3], decodeDecimalCodes(extractValue(text, stringTable[3])));
       return table;
   }

   //
   // Parse the attributes into a Hashtable
   //
   private Hashtable parseAttributes(String attr)
   {
      Hashtable table = new Hashtable();
      
      //
      // Convert the decimal character codes to characters.
      //
      attr = decodeDecimalCodes(attr);
      
      //
      // Splits attr into at most 2 items: the first value and the remaining attributes.
      //
      String [] parts = splitLimited(attr, "", 2);
      
      //
      // Insert the first value
      //
      table.put(stringTable[0], parts[0]);

      if (parts.length > 1)
      {
          //
          // Splits the remaining attributes into name/value pairs.
          //
          parts = splitAll(parts[1], "");
          
          for (int i = 0; i < parts.length; i++)
          {
             //
             // Split each pair into at most 2 items:
             //   name, value
             //
             String [] pair = splitLimited(parts[i], "", 2);
             
             String name = pair[0];
             String value = "";
             if (pair.length > 1)
             {
                value = decodeHexEscapes(pair[1]);
             }
             
             if (table.containsKey(name))
             {
                //
                // If multiple values are set for the same name, the final value is the 
                // concatenation of the different values.
                //
                table.put(name, ((String)table.get(name)) + "" + value);
             }
             else
                table.put(name, value);
          }
       }
       
       return table;
   }

   //
   // Replace the decimal character codes in the text string with the corresponding characters.
   //
   private String decodeDecimalCodes(String str)
   {
       int startPos = str.indexOf(stringTable[2]);
       while (startPos >= 0)
       {
         int endPos = str.indexOf("", startPos);
         try
         {
            str = str.substring(0, startPos) 
               + (char)Integer.parseInt(str.substring(startPos + 2, endPos)) 
               + str.substring(endPos + 1);
         }
         catch (Exception e)
         {
         }

         startPos = str.indexOf(stringTable[2], startPos + 1);
       }

       return str;
   }

   //
   // Replace the escapes made of a marker and two hex digits with the corresponding characters.
   //
   private String decodeHexEscapes(String str)
   {
       int startPos = str.indexOf("");
       while ((startPos >= 0) && (startPos < str.length() - 1))
       {
         try
         {
            str = str.substring(0, startPos) 
               + (char)Integer.parseInt(str.substring(startPos + 1, startPos + 3), 16) 
               + str.substring(startPos + 3);
         }
         catch (Exception e)
         {
         }

         startPos = str.indexOf("", startPos + 1);
       }

       return str;
   }

   private static final String [] stringTable = {
      decode(""), decode(""), decode(""), decode(""), decode("")
   };

   //
   // Decodes a string stored in the XOR-encoded form.
   //
   private static String decode(String s)
   {
      char [] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 108;
               break;
            case 1:
               key = 41;
               break;
            case 2:
               key = 25;
               break;
            case 3:
               key = 114;
               break;
            default:
               key = 36;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   //
   // Split a string into substrings with the given delimiter, producing at 
   // most this many substrings. 
   private static String [] splitLimited(String s, String delimiter, int limit)
   {
      //
      // first we need to count the number of resulting substrings.
      //
      int cnt = 1;
      int pos = s.indexOf(delimiter);
      while (pos != -1)
      {
         if (++cnt >= limit)
            break;

         pos = s.indexOf(delimiter, pos + delimiter.length());
      }

      //
      // extract all the substrings except the last one
      // 
      String [] ret = new String[cnt];
      cnt = 0;
      pos = 0;

      while (cnt < ret.length - 1)
      {
         int pos2 = s.indexOf(delimiter, pos); 
         ret[cnt] = s.substring(pos, pos2);
         pos = pos2 + delimiter.length();
         ++cnt;
      }

      // extract the remaining string
      ret[ret.length - 1] = s.substring(pos);
      return ret;
   }

   //
   // Split a string into substrings with the given delimiter. 
   private static String [] splitAll(String s, String delimiter)
   {
       return splitLimited(s, delimiter, 99999999);
   }
}
