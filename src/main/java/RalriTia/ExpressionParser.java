/*
 * Evaluates an arithmetic expression held in part of a string, by recursive descent. parseSum
 * handles + and -, parseProduct handles the operators in TEXT[1], parseUnary handles a leading
 * sign, and parsePrimary handles numbers and bracketed sums. All of them share the cursor position
 * and the lookahead pair token and currentChar, which nextToken sets. Each parse method expects
 * nextToken to have just read its operand along with the delimiter that follows it. A missing
 * operand evaluates to 0.
 */
package RalriTia;

// Arithmetic expression parser
class ExpressionParser
{
   private String expression;
   /**
    * Index of the next unread character; -1 is treated as the end of input.
    */
   private int position;
   /**
    * Exclusive end index within expression, not the expression's own length.
    */
   private int length;
   /**
    * The text read before the delimiter; currentChar holds that delimiter, or '\0' at the end.
    */
   private String token;
   char currentChar;
   private static final String[] TEXT;

   /**
    * TEXT[0] is the set of delimiter characters nextToken searches for; TEXT[1] is the set of
    * operators parseProduct accepts.
    */
   static
   {
      String[] texts = new String[2];
      texts[0] = decode("");
      texts[1] = decode("");
      TEXT = texts;
   }

   // Reverses the XOR encoding of a string constant
   private static String decode(String text)
   {
      char[] chars = text.toCharArray();
      int index = 0;
      do
      {
         int key;
         switch (index % 5)
         {
         case 0 :
            key = 81;
            break;
         case 1 :
            key = 55;
            break;
         case 2 :
            key = 1;
            break;
         case 3 :
            key = 88;
            break;
         default :
            key = 109;
            break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      while (index < chars.length);
      return new String(chars).intern();
   }

   ExpressionParser(String expr, int pos, int len)
   {
      expression = expr;
      position = pos;
      length = len;
   }

   /*
      Parse and evaluate the expression
   */
   double evaluate()
   {
      // Consumes input from the current position, so a second call continues where this one
      // stopped.
      return parseSum();
   }

   // Parse sum and subtract expressions
   private double parseSum()
   {
      // parseProduct leaves in currentChar the operator that ended it, and this loop tests that
      // operator.
      double result = parseProduct();
      while ((currentChar == '+') || (currentChar == '-'))
      {
         if (currentChar == '+')
         {
            result += parseProduct();
            if (!Layer.fallThrough) continue;
         }
         result -= parseProduct();
      }
      return result;
   }

   // Parse product, division, power and modulo expressions
   private double parseProduct()
   {
      boolean fallThrough = Layer.fallThrough;
      double result = parseUnary();
      // With fallThrough false, each pass first checks that currentChar is a product operator and
      // returns otherwise; the switch then applies it, and checkOperator goes back to true after
      // every operator.
      boolean checkOperator = !fallThrough;
      while (true)
      {
         if (checkOperator)
         {
            if ((0 != currentChar) && (-1 != TEXT[1].indexOf(currentChar)))
            {
               checkOperator = false;
               continue;
            }
            return result;
         }

         // Labelled blocks: '%' falls out of the switch into the modulo step, '^' jumps to the
         // power step, and any other accepted operator skips both and reaches division.
         beforeDivision:
         {
            beforePower:
            {
               switch (currentChar)
               {
               case '%' :
                  break;

               case '*' :
                  result *= parseUnary();
                  if (fallThrough) break;
                  checkOperator = true;
                  continue;

               case '^' :
                  break beforePower;

               default :
                  break beforeDivision;
               }

               result %= parseUnary();
               if (!fallThrough)
               {
                  checkOperator = true;
                  continue;
               }
            }

            result = Math.pow(result, parseUnary());
            if (!fallThrough)
            {
               checkOperator = true;
               continue;
            }
         }

         double nextValue = parseUnary();
         // A zero divisor gives 1 when the dividend is also 0, 1.79E308 when it is positive and
         // -1.79E308 when it is negative, rather than infinity or NaN; for example, 5 over 0 gives
         // 1.79E308.
         if (0 == nextValue)
         {
            if (0 == result)
            {
               result = 1;
               if (!fallThrough)
               {
                  checkOperator = true;
                  continue;
               }
            }
            if (result > 0)
            {
               result = 1.79E308;
               if (!fallThrough)
               {
                  checkOperator = true;
                  continue;
               }
            }
            result = -1.79E308;
            if (!fallThrough)
            {
               checkOperator = true;
               continue;
            }
         }
         result /= nextValue;
         checkOperator = true;
      }
   }

   // Parse unary minus and plus expressions
   private double parseUnary()
   {
      nextToken();
      boolean isMinus = false;
      // A sign is unary only when no text came before it: in "-3" the first token is empty and
      // currentChar is '-'.
      if ((0 == token.length()) && (('-' == currentChar) || ('+' == currentChar)))
      {
         isMinus = currentChar == '-';
         nextToken();
      }

      double result = parsePrimary();
      return isMinus ? (-result) : result;
   }

   // Parse primary expressions (numbers, parenthesized expressions)
   private double parsePrimary()
   {
      // An empty token with '(' starts a nested sum. The inner parseSum stops at the closing
      // character, and the nextToken after it reads the operator that follows.
      if (0 == token.length())
      {
         // Not a number
         if ('(' != currentChar) return 0;
         double result = parseSum();
         nextToken();
         return result;
      }

      // Parse number
      return StringUtil.parseDouble(token);
   }

   // Move to the next token in the current arithmetic expression
   private void nextToken()
   {
       token = "";
       currentChar = '\0';
       // Skip white spaces
       if (position != -1) position = StringUtil.skipSpaces(expression, position);

       if ((position != -1) && (position < length))
       {
           // A delimiter right at the cursor is returned on its own as currentChar, with an empty
           // token.
           int pos = StringUtil.indexOfAny(expression, position, TEXT[0]);
           if (pos == position)
           {
                // Single character token
                currentChar = expression.charAt(position++);
                return;
           }

           if ((pos > 0) && ((pos + 1) < length))
           {
                // Handle exponent in numbers, so "2E+3" is a number instead of "2E", "+" and "3"
                if ((expression.charAt(pos) == '+') || (expression.charAt(pos) == '-'))
                {
                    if ((expression.charAt(position) >= '0') &&
                        (expression.charAt(position) <= '9'))
                    {
                        if ((expression.charAt(pos - 1) == 'E') ||
                            (expression.charAt(pos - 1) == 'e'))
                            pos = StringUtil.indexOfAny(expression, pos + 1, TEXT[0]);
                    }
                }
           }

           // With no delimiter before the end, the token runs to the end and currentChar is '\0',
           // which stops every operator loop.
           if ((pos == -1) || (pos >= length)) pos = length;
           token = expression.substring(position, pos).trim();
           currentChar = (pos < length) ? expression.charAt(pos) : '\0';
           // Steps past the delimiter, which is already stored in currentChar.
           position = pos + ((pos < length) ? 1 : 0);
       }
   }
}
