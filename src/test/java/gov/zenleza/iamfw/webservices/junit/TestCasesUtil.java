package gov.zenleza.iamfw.webservices.junit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.AxisFault;

public class TestCasesUtil {

  /**
   * Matches a colon, one whitespace character, then everything up to the last ".;" on that line.
   */
  private static Pattern faultStringPattern = Pattern.compile( ":[\\s].+\\.;" );

  public static boolean isException(AxisFault fault, Exception e) {
    String faultString = getFaultString(fault);
    boolean result = false;
    String errMessage = e.getMessage();

    // Compared ignoring case; a fault with no match yields null here, which matches nothing.
    result = faultString != null && faultString.equalsIgnoreCase(errMessage);

    return result;
  }

  // Extracts the text between the leading ": " and the trailing ";" of the fault message
  public static String getFaultString( AxisFault af )
  {
    Matcher matcher = faultStringPattern.matcher( af.getMessage() );
    if ( matcher.find() )
    {
      String msg = matcher.group();
      // For "x: Bad id.;" the match is ": Bad id.;", and this keeps "Bad id.".
      msg = msg.substring( 2, msg.length() - 1 );
      return msg;
    }
    return null;
  }

}
