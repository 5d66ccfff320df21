/*
 * Answers whether a user is flagged as an outside affiliate. isOutsideAffiliate first runs
 * IsOutsideAffiliateValidator over the request, and only if that finds no errors does it read the
 * user's attributes through View and scan the epaisoutsideaffiliate values. The result goes into a
 * Response whose status is "0" on success and "1" once any error is collected, either by
 * validation or by the two caught exception types. One instance is shared through getInstance, and
 * main drives five sample requests through display, which prints the status and then either the
 * flag or each error code and message.
 */
package gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.View;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * handles all the operations related to IsOutsideAffiliate
 * 
 */
public class IsOutsideAffiliateHandler {

  private static IAMFWLogger logger = new IAMFWLogger(IsOutsideAffiliateHandler.class);

  /**
   * Created on the first getInstance call and reused afterwards; the class keeps no other instance
   * state.
   */
  private static IsOutsideAffiliateHandler handler = null;

  /**
   * Constructor for IsOutsideAffiliateHandler.
   */
  private IsOutsideAffiliateHandler() {
    super();
  }

  /**
   * gets an instance of this class.
   * 
   * @return handler - an instance of this class
   */
  public static IsOutsideAffiliateHandler getInstance() {
    if (handler == null) {
      handler = new IsOutsideAffiliateHandler();
    }
    return handler;
  }

  /**
   * checks whether a user is an outside affiliate.
   * 
   * @param request request information for IsOutsideAffiliate.
   * @return an instance of Response
   */
  public Response isOutsideAffiliate(Request request) {
    logger.log(0, "BEGIN: isOutsideAffiliate");
    logger.log(0, "request: " + request);
    Response response = new Response();
    String[] epaOutsideAffiliate;
    AttributeList attributeList;
    // Starts as an empty list so the catch blocks have a list to add to even when validate throws
    // before its result is assigned here.
    List errorList = new ArrayList();
    Boolean isOutsideAffiliate = Boolean.FALSE;
    try {
      // Initial status, overwritten on every normal return path of this method: "0" on success,
      // "1" once any error is collected.
      response.setStatus("-1");
      // validate the request
      errorList = IsOutsideAffiliateValidator.validate(request);
      if ((errorList == null) || (errorList.isEmpty())) {
        // Reached only when validation found no errors, so userId is non-empty and DoesUserExist
        // has already confirmed the user.
        attributeList = View.view(request.getUserId());
        if (attributeList.getAttribute("epaisoutsideaffiliate") != null
            && attributeList.getAttribute("epaisoutsideaffiliate").getValues() != null) {
          epaOutsideAffiliate = attributeList.getValues("epaisoutsideaffiliate");
          // Any single value equal to "true", ignoring case, sets the flag; e.g. values {"false",
          // "TRUE"} give TRUE, while a missing attribute or values {"no"} leave it FALSE.
          for (int I = 0; I < epaOutsideAffiliate.length; I++) {
            if (!StringUtil.isNullOrEmpty(epaOutsideAffiliate[I]) && epaOutsideAffiliate[I].equalsIgnoreCase("true")) {
              isOutsideAffiliate = Boolean.TRUE;
            }
          }
        }
        // Flag and success status are set only on the validated path, so when validation fails the
        // flag stays null in the response.
        response.setOutsideAffiliate(isOutsideAffiliate);
        response.setStatus("0");
      }
    }
    catch (AuthenticationManagerException amE) {
      logger.log(3, amE.getMessage(), amE);
      // Reached when the token check inside validate throws; errorList is then still the empty
      // list created above, and the error is reported as 283, the code validate uses for an
      // invalid token.
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(283L), IAMFWErrorReader.getValue(283L)));
    }
    catch (CoreIdException ciE) {
      logger.log(3, ciE.getMessage(), ciE);
      // validate handles its own CoreIdException, so this one comes from View.view or the
      // attribute reads; it is reported as code 280.
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(280L), IAMFWErrorReader.getValue(280L)));
    }
    finally {
      // Runs after validation and after either catch, so any collected error switches the status
      // to "1" and is copied into an array on the response.
      if ((errorList != null) && (!errorList.isEmpty())) {
        response.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
        response.setStatus("1");
      }
    }
    logger.log(0, "END: isOutsideAffiliate");
    return response;
  }

  /**
   * @param args
   */
  public static void main(String[] args) {
    try {
      System.out.println("\nTEST 1");
      IsOutsideAffiliateHandler Handler = new IsOutsideAffiliateHandler();
      // A null request exercises the validator's null-request branch, which reports code 281.
      Request request = null;
      Handler.display(request);
      System.out.println("\nTEST 2");
      String token =
          "Y/HvXCjvxh45ANS7cujIQtLObyUB/R3jLc8IKCE8yX5nVN5/6mSoWtIS1eT11modX2wf1PkN3L4Gxf6DFt3/ms5raDPzcEr+o0IlGjd0hwhJdM+aClZE/RxS9VWclCMnq10sxYkFGpxJF/ot+okfRgsNyVq4lDmYRZmVrtWP9Yhx2NpLf9sch4Y2B7psBnJ75UfXC45mlEdQ/pq2Xc6crR5y7jsyIYHJCogtNq03RuE=";
      request = new Request();
      request.setToken(token);
      request.setUserId("SAMPLE_TEST");
      Handler.display(request);
      System.out.println("\nTEST 3");
      request.setUserId("Empl_contractor");
      Handler.display(request);

      System.out.println("\nTEST 4");
      request.setUserId("ttt");
      Handler.display(request);

      System.out.println("\nTEST 5");
      // Clearing both fields makes validate report codes 282 and 284 together, because the token
      // and userId checks run independently.
      request.setToken(null);
      request.setUserId(null);
      Handler.display(request);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  //  ###### private methods ######

  private void display(Request request) {

    Response response = this.isOutsideAffiliate(request);
    System.out.println("Status: " + response.getStatus());
    // A null error array means success; the flag is printed only if it was set.
    if (response.getErrors() == null) {
      System.out.println("No Error");
      try {
      if (response.getOutsideAffiliate() != null)
      {
        if (response.getOutsideAffiliate())
          System.out.println(request.getUserId() + " is an outside affiliate.");
        else
          System.out.println(request.getUserId() + " is not an outside affiliate.");
      }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    else {
      for (int I = 0; I < response.getErrors().length; I++) {
        String message = response.getErrors()[I].getErrorMessage();
        Long code = response.getErrors()[I].getErrorCode();
        System.out.println(code + " : " + message);
      }
    }

  }

  /**
   * Prints each value on its own tab-indented line, or a single null line when the array is null.
   */
  private void display(String[] values) {
    if (values == null)
      System.out.println("\t null");
    else {
      for (int I = 0; I < values.length; I++) {
        System.out.println("\t" + values[I]);
      }
    }
  }
}
