/*
 * Answers whether a user is an inside affiliate. isInsideAffiliate passes the request to
 * IsInsideAffiliateValidator, and only when that returns no errors does it read the user's
 * attributes through View and scan the "employeetype" values for "C". Success and failure both
 * come back in one Response: status "0" with the flag set, or status "1" with an Error array built
 * from the collected errors. main and the two display methods form a console harness that prints
 * the outcome of several sample requests.
 */
package gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.View;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * IsInsideAffiliateHandler
 */
public class IsInsideAffiliateHandler {

  // fields
  private static IAMFWLogger logger;
  /**
   * Shared instance handed out by getInstance; it stays null until the first call.
   */
  private static IsInsideAffiliateHandler handler;

  /**
   * private constructor
   */
  private IsInsideAffiliateHandler() {}

  static {
    logger = new IAMFWLogger(IsInsideAffiliateHandler.class);
    handler = null;
  }

  // getters/setters

  /**
   * getInstance
   */
  public static IsInsideAffiliateHandler getInstance() {
    // The object is created on the first call, and later calls return that same object; the
    // handler keeps no per-instance fields, so callers share no state through it.
    if (handler == null) {
      handler = new IsInsideAffiliateHandler();
    }

    return handler;
  }

  // local methods

  /**
   * isInsideAffiliate
   */
  public Response isInsideAffiliate(Request request) {
    logger.log(0, "BEGIN: isInsideAffiliate");
    logger.log(0, "request: " + request);

    // declare response
    Response response = new Response();

    // declare errorList
    List errorList = new ArrayList();

    // declare variables
    Boolean insideAffiliate = Boolean.FALSE;

    // The status starts at "-1". It becomes "0" only after the flag is set, and the finally block
    // replaces it with "1" whenever errorList holds anything.
    try {
      // set default response status
      response.setStatus("-1");

      // validate request
      errorList = IsInsideAffiliateValidator.validate(request);

      // if there are no errors
      if (errorList == null || errorList.isEmpty()) {
        // view user
        AttributeList attributeList = View.view(request.getUserId());

        // if the user has an employee type
        if (attributeList.getAttribute("employeetype") != null &&
            attributeList.getAttribute("employeetype").getValues() != null) {
          // get the employee types
          String[] employeeTypes = attributeList.getValues("employeetype");

          // for each employee type
          for (int i = 0; i < employeeTypes.length; i++) {
            // if employee type is "C"; inside affiliate
            if (!StringUtil.isNullOrEmpty(employeeTypes[i]) && employeeTypes[i].equalsIgnoreCase("C")) {
              // A single match is enough, and later entries never reset the flag; the match
              // ignores case, so values {"A", "c"} give TRUE.
              insideAffiliate = Boolean.TRUE;
            }
          }
        }

        // set insideAffiliate
        response.setInsideAffiliate(insideAffiliate);

        // set default response status to success
        response.setStatus("0");
      }
    } catch (AuthenticationManagerException e) {
      // An AuthenticationManagerException comes from the validator's token check, which lets it
      // propagate instead of catching it.
      logger.log(3, e.getMessage(), e);

      // errorList is still the empty list created above, because the assignment from validate
      // never completed. Code 263 is the same code the validator records for a token that fails
      // validation.
      errorList.add(new Error(new Long(263L), IAMFWErrorReader.getValue(263L)));
    } catch (CoreIdException e) {
      // Only reached after validation succeeded, so this comes from View.view. Code 260 matches
      // the code the validator records for its own CoreIdException.
      logger.log(3, e.getMessage(), e);

      errorList.add(new Error(new Long(260L), IAMFWErrorReader.getValue(260L)));
    } finally {
      // if there are errors
      if (errorList != null && !errorList.isEmpty()) {
        // convert error list to array
        Error[] errors = (Error[]) errorList.toArray(new Error[errorList.size()]);

        // set the response error
        response.setErrors(errors);

        // set default response status to error
        response.setStatus("1");
      }
    }

    // log end
    logger.log(0, "END: isInsideAffiliate");

    // return the response
    return response;
  }

  /**
   * main
   */
  public static void main(String[] args) {
    // Five cases run in turn: a null request, then one Request object reused with different
    // userIds, and finally with both the token and the userId cleared.
    try {
      System.out.println("\nTEST 1");
      IsInsideAffiliateHandler Handler = new IsInsideAffiliateHandler();
      Request request = null;
      Handler.display(request);

      System.out.println("\nTEST 2");
      String token = "Y/HvXCjvxh45ANS7cujIQtLObyUB/R3jLc8IKCE8yX5nVN5/6mSoWtIS1eT11modX2wf1PkN3L4Gxf6D" +
        "Ft3/ms5raDPzcEr+o0IlGjd0hwhJdM+aClZE/RxS9VWclCMnq10sxYkFGpxJF/o" +
        "t+okfRgsNyVq4lDmYRZmVrtWP9Yhx2NpLf9sch4Y2B7psBnJ75UfXC45mlEdQ/" +
        "pq2Xc6crR5y7jsyIYHJCogtNq03RuE=";
      request = new Request();
      request.setToken(token);
      request.setUserId("SAMPLE_TEST");
      Handler.display(request);

      System.out.println("\nTEST 3");
      request.setUserId("Empl_vendor");
      Handler.display(request);

      System.out.println("\nTEST 4");
      request.setUserId("ttt");
      Handler.display(request);

      System.out.println("\nTEST 5");
      request.setToken(null);
      request.setUserId(null);
      Handler.display(request);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * display
   */
  private void display(Request request) {
    // Prints the status, then either the flag message or each error's code and message; a Response
    // that carries errors gets no flag line.
    Response response = isInsideAffiliate(request);
    System.out.println("Status: " + response.getStatus());

    if (response.getErrors() == null) {
      System.out.println("No Error");

      try {
        if (response.getInsideAffiliate() != null) {
          if (response.getInsideAffiliate().booleanValue() == true) {
            System.out.println(request.getUserId() + " is an inside affiliate.");
          } else {
            System.out.println(request.getUserId() + " is not an inside affiliate.");
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      for (int i=0; i<response.getErrors().length; i++) {
        String errMsg = response.getErrors()[i].getErrorMessage();
        Long errCode = response.getErrors()[i].getErrorCode();
        System.out.println(errCode + " : " + errMsg);
      }
    }
  }

  /**
   * display
   */
  private void display(String[] values) {
    // Prints each value on its own tab-indented line, or "null" when the array itself is null.
    if (values == null) {
      System.out.println("\t null");
    } else {
      for (int i=0; i<values.length; i++) {
        System.out.println("\t" + values[i]);
      }
    }
  }

}
