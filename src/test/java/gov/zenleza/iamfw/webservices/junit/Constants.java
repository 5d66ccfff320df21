package gov.zenleza.iamfw.webservices.junit;

/**
 * This class defines constants for the junit tests - indicated a property must have a
 * a certain value (which is commented). Generally, the values are set to one that won't
 * cause an exception.
 */

public class Constants {
  
  // userid
  public static final String nullUserId                     = null;                 // expected nullException message 
  /**
   * An empty value is meant to fail field validation, while null is meant to fail the null check,
   * so the two cases stay separate.
   */
  public static final String emptyUserId                    = "";                   // expected FieldException message 
  /**
   * This differs from validUserId only by a trailing character, so that address must never be
   * registered.
   */
  public static final String invalidUserId                  = "test.user@example.com1"; // expected UserNotFound exception
  public static final String validUserId                    = "test.user@example.com";      // no exception, operation should succeed
  
  // modify userid
  public static final String nullChangePasswordUserId       = null;                 // expected nullException message 
  public static final String emptyChangePasswordUserId      = "";                   // expected FieldException message 
  /**
   * The same "iamtester" value serves as the unknown id for change-password and deactivate, and as
   * the rejected id for add-user.
   */
  public static final String invalidChangePasswordUserId    = "iamtester";          // expected UserNotFound exception
  public static final String validChangePasswordUserId      = "iam_tester";         // no exception, operation should succeed
  
  // deactivate userid
  public static final String nullDeactivateUserId           = null;                 // expected nullException message 
  public static final String emptyDeactivateUserId          = "";                   // expected FieldException message 
  public static final String invalidDeactivateUserId        = "iamtester";          // expected UserNotFound exception
  /**
   * This is the same id as validAddUserId, so the deactivate and add-user constants refer to one
   * account.
   */
  public static final String validDeactivateUserId          = "iam_tester01";       // expected, operation should succeed
  
  public static final String nullUserPassword               = null;                 // expected nullException message
  public static final String emptyUserPassword              = "";                   // expected FieldException message
  /**
   * This wrong password differs from validUserPassword only by one extra digit.
   */
  public static final String invalidUserPassword            = "welcome11";          // expected UserAuthnNotSucc exception
  public static final String validUserPassword              = "welcome1";           // no exception, operation should succeed

  public static final String nullResourceURI                = null;                 // expected nullException message
  public static final String emptyResourceURI               = "";                   // expected FieldException message
  public static final String invalidResourceURI             = "//iam-test.example:81/iam/iamfw/unprotected"; // UserNotAuthorized exception 
  /**
   * The invalid and valid resources share host and port and differ only in the last path segment.
   */
  public static final String validResourceURI               = "//iam-test.example:81/iam/iamfw/authenticate"; // Operation successful
  
  public static final String nullClientHost                 = null;                  // expected nullException message
  public static final String emptyClientHost                = "";                    // expected FieldException message
  public static final String validClientHost                = "203.0.113.27";        // no exception, operation should succeed
  /**
   * The invalid and valid client hosts differ only in the last octet.
   */
  public static final String invalidClientHost              = "203.0.113.0";         // UserNotAuthorized exception
  
  public static final String nullSecurityToken              = null;                 // expected nullException message
  public static final String emptySecurityToken             = "";                   // expected FieldException message
  /**
   * This value must not be accepted as a session token, because tests expect the invalid-token
   * message for it. The same string also appears as a literal in the test cases.
   */
  public static final String invalidSecurityToken           = "x5Ez+mibO0Xez5WJItRhhZyTWLKliBykOvPyOLp8NoB4jCCtXnkuXxhZaui8cdg+cRqTpHZ+/reN+d8LJn6ZfeISC0O6tDb/vyvQbLwFb0YQFsVo8rX2haoqpxmiuv9bOcn4DX2nQ2gN9TBbK0jsdkvC+dcRX9IhmGGldYqShU3YPuW2MC6Df18LBFqKy2+05ccwUh9DdSLJBCBLEl6VgxpRweMOoArqHWQj0yyXJK6U0IFxRXIBWbBOTot9I6pV"; // expected invalid security token
  
  public static final String nullGroupId     = null;     // nullException
  /**
   * Unlike the other empty ids, an empty group id is expected to give GroupNotFound rather than a
   * field error.
   */
  public static final String emptyGroupId   = "";       // expected GroupNotFound exception
  public static final String invalidGroupId   = "AIR_USER1";    //invalid group         
  public static final String validGroupId   = "AIR_USER";       // no Exception, valid group    
  
  public static final String nullFirstName    = null;     //nullException
  /**
   * Empty names are noted only as invalid, with no specific exception named.
   */
  public static final String emptyFirstName   = "";       //invalid firstName         
  public static final String validFirstName   = "IAM";      // no Exception, valid firstName
  
  public static final String nullLastName     = null;     //nullException
  public static final String emptyLastName    = "";       //invalid lastName          
  public static final String validLastName    = "Tester";   // no Exception, valid lastName
  
  
  // adduser userid
  public static final String nullAddUserId                  = null;                 // expected nullException message 
  public static final String emptyAddUserId                 = "";                   // expected FieldException message 
  public static final String invalidAddUserId               = "iamtester";          // expected InputFieldValidation exception
  public static final String validAddUserId                 = "iam_tester01";       // no exception, operation should succeed
  
}
