/*
 * Registers a new user through a remote create-profile workflow. registerProfile takes a
 * BasicUserProfile and normalizes the names. It derives a user id and a mail address from them,
 * looks up the sponsoring contact by email to get the sponsor's name and phone, and then sends 18
 * single-valued attributes plus a password to the workflow port. Settings come from
 * IAMFWPropertyReader, while the service credentials and endpoint come from CommonService.
 * createGenericAttribute wraps each value. registerProfile catches every failure and reports it as
 * error 601 inside the returned Response instead of throwing.
 */
package gov.zenleza.iamfw.webservices.selfservice.register;

import com.oblix.um_workflowsavecreateprofile.AttributeParams;
import com.oblix.um_workflowsavecreateprofile.Authentication;
import com.oblix.um_workflowsavecreateprofile.GenericAttribute;
import com.oblix.um_workflowsavecreateprofile.Oblix;
import com.oblix.um_workflowsavecreateprofile.OblixIDXMLPortType;
import com.oblix.um_workflowsavecreateprofile.OblixIDXML_um_workflowSaveCreateProfile_ServiceLocator;
import com.oblix.um_workflowsavecreateprofile.PasswordAttribute;
import com.oblix.um_workflowsavecreateprofile.Request;
import com.oblix.um_workflowsavecreateprofile.RequestParams;
import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.CommonSearch;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;
import gov.zenleza.iamfw.webservices.user.ExternalUIDFactory;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;

import java.math.BigInteger;
import java.net.URL;
import java.security.Security;
import java.util.List;

import oracle.ldap.util.User;

/**
 * Every member is static, so callers use registerProfile directly and never need an instance.
 */
public class RegisterService extends CommonService {
    // Logger
    private static IAMFWLogger logger = new IAMFWLogger(RegisterService.class);
    
    //For Replacing All White Space 
    private static final String ALL_WHITE_SPACE_REGEX = "\\s+";
    
    /**
     * Builds a sample profile with padded, tab-separated names and runs one registration; the
     * confirmation and errors are read and then discarded, so the outcome shows only in the log.
     */
    public static void main(String[] args) {
        try {
              BasicUserProfile basicUserProfile = new BasicUserProfile();
              // After normalization this becomes "Jane 123 456 789" for the directory name fields
              // and "Jane_123_456_789" as input to the UID.
              basicUserProfile.setFirstName(" Jane   123 456\t789   ");
              basicUserProfile.setLastName(" Doe 123 456\t789   ");
              basicUserProfile.setEmailAddress("jane.tester@mail.example");
              basicUserProfile.setStreetAddess("100 Example Street");
              basicUserProfile.setCity("Springfield");
              basicUserProfile.setState("VA");
              basicUserProfile.setCountry("USA");
              basicUserProfile.setPostalCode("00000");
              basicUserProfile.setTelephoneNumber("5550100000");
              basicUserProfile.setEpaContactEmail("contact.person@mail.example");
              basicUserProfile.setEpaUserPrimaryCommunity("ESC");
              basicUserProfile.setAcceptEpaPrivacyStatment(Boolean.TRUE);

            Response registrationResponse = registerProfile(basicUserProfile);
            registrationResponse.getConfirmation();
            registrationResponse.getErrors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Entry point for user self registration.
     */
    public static Response registerProfile(BasicUserProfile basicUserProfile){
        // Status starts as "1" and stays "1" on every failure; only a successful workflow call
        // replaces the whole object with a RegisterResponse built from the workflow result.
        logger.log(1, "Entering RegisterService : registerProfile()");
        Response response = new Response();
        response.setStatus("1");
        try {
            String protocol = IAMFWPropertyReader.getValue("coreid.protocol");
            // The trust store and protocol handler are JVM-wide system properties, so setting them
            // affects every later HTTPS connection in the process; they are set again on each
            // call, and Security.addProvider returns -1 without change once a provider of that
            // name is installed.
            if ("https".equalsIgnoreCase(protocol)) {
                // loading ssl key store
                System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
                System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
                Security.addProvider(new Provider());
            }
            // The null check comes after the SSL setup, so a null profile still runs that setup
            // before falling into the 601 error path.
            if (basicUserProfile == null) {
                throw new Exception("The basic user profile argument is null.");
            }
            // coreId Authentication
            Authentication authentication = new Authentication();
            // LOGIN, PASSWORD and DOMAIN are not declared here and come from CommonService; they
            // authenticate the calling service, while the new user receives defaultPassword.
            authentication.setLogin(LOGIN);
            authentication.setPassword(PASSWORD);
            authentication.setDomain(DOMAIN);

            //default password for the newly registered user.
            String defaultPassword = IAMFWPropertyReader.getValue("selfregistration.default.password");

            // request params
            Request request = new Request();
            request.setFunction("workflowSaveCreateProfile");
            request.setApplication("userservcenter");
            request.setVersion("NPWSDL1.0");

            // workflow params
            RequestParams reqParam = new RequestParams();
            reqParam.setObDomainName(IAMFWPropertyReader.getValue("selfregistration.wfdomain"));
            reqParam.setObWorkflowName(IAMFWPropertyReader.getValue("coreid.selfregistration.workflow"));
            // 19 equals the 18 generic attributes built below plus the single password attribute,
            // so this count must stay equal to the two arrays' combined size.
            reqParam.setNoOfFields(new BigInteger("19"));
            
            // The raw names are read four times so that two spellings can be derived. One
            // collapses runs of whitespace to a single space for the directory name fields, and
            // the other uses underscores for the UID. A null name passes through unchanged.
            String coreidFirstName = basicUserProfile.getFirstName();
            String coreidLastName = basicUserProfile.getLastName();
            String externalUIDFirstName = basicUserProfile.getFirstName() ;
            String externalUIDLastName = basicUserProfile.getLastName() ;
           
            //For Remove the WhiteSpace 
            if(coreidFirstName != null)
            	coreidFirstName = basicUserProfile.getFirstName().trim().replaceAll(ALL_WHITE_SPACE_REGEX, " ");
            if(coreidLastName != null)
            	coreidLastName = basicUserProfile.getLastName().trim().replaceAll(ALL_WHITE_SPACE_REGEX, " ");
            if(externalUIDFirstName != null)
            	externalUIDFirstName = basicUserProfile.getFirstName().trim().replaceAll(ALL_WHITE_SPACE_REGEX, "_");
            if(externalUIDLastName != null)
            	externalUIDLastName = basicUserProfile.getLastName().trim().replaceAll(ALL_WHITE_SPACE_REGEX, "_");
            
            
            
            // The underscore-joined names feed the UID, which is reused as the cn value and as the
            // local part of the mail address.
            String externalUID = ExternalUIDFactory.getUID(externalUIDFirstName,externalUIDLastName);
            String epaforwardemailaddress = externalUID;
            String displayname = coreidFirstName + " " + coreidLastName;
            
            // The user's own email is not stored as mail; it goes into epaforwardemailaddress,
            // while mail is built from the UID and the configured domain, so UID "x" with domain
            // "d" gives "x@d".
            String epaforwardemailaddressFull = basicUserProfile.getEmailAddress();
            String emailaddress = externalUID + "@" + IAMFWPropertyReader.getValue("email.epaemaildomain");
            
            String street = basicUserProfile.getStreetAddess();
            String city =  basicUserProfile.getCity();
            String state =  basicUserProfile.getState();
            String countryName =  basicUserProfile.getCountry();
            String postalcode = basicUserProfile.getPostalCode();
            String telephonenumber =  basicUserProfile.getTelephoneNumber();

            String epasponsorEmail = basicUserProfile.getEpaContactEmail();

            String epasponsorname = null;


            AttributeList attrList = new AttributeList();
            attrList.putAttribute("mail", new String[] { basicUserProfile.getEpaContactEmail() });
            // The contact email must match exactly one entry, and zero or several matches abort
            // with a CoreIdException that ends in the 601 response. The single element is cast to
            // String and used as the user id for the LDAP lookup.
            List epaPersons = CommonSearch.search(attrList, CommonSearch.EXACT_MATCH);
            if (epaPersons.isEmpty()) {
                throw new CoreIdException("No user was found with the specified EPA contact mail address.");
            } else if (epaPersons.size() > 1) {
                throw new CoreIdException("The specified EPA contact mail address returned multiple entries.");
            }

            String epaContactUserId  = (String)epaPersons.get(0);
            logger.log(1, "CoreId web services returned user " + epaContactUserId + " with mail equal to " 
                    + basicUserProfile.getEpaContactEmail() + ".");
            
            String epasponsorphonenumber = null;
            LDAPOracleUtil ldapOracleUtil = null;
            // Every exception in this block, including the CoreIdExceptions thrown inside it, is
            // rewrapped into a new CoreIdException that keeps the message, and the outer catch
            // then treats it like any other failure.
            try {
                ldapOracleUtil = LDAPOracleUtil.getInstance();
                if (ldapOracleUtil == null) {
                    throw new CoreIdException("The LDAPOracleUtil instance is null.");
                } 
                User caller = ldapOracleUtil.getUserById(epaContactUserId);
                if (caller == null) {
                    throw new CoreIdException("The LDAP search found no user with user identifier " + epaContactUserId + ".");
                }
                
                epasponsorname = ldapOracleUtil.getUserAttributeValue(caller, "displayName");
                // Without displayName the sponsor name is joined from givenname and sn; if either
                // is also absent, string concatenation inserts the text "null".
                if (epasponsorname == null) {
                    String givenname = ldapOracleUtil.getUserAttributeValue(caller, "givenname");
                    String sn = ldapOracleUtil.getUserAttributeValue(caller, "sn");
                    epasponsorname = givenname + " " + sn;
                }
                
                epasponsorphonenumber = ldapOracleUtil.getUserAttributeValue(caller, "telephonenumber");
                // Unlike the name, the sponsor phone has no fallback, so a missing telephonenumber
                // stops the registration.
                if (epasponsorphonenumber == null) {
                    throw new CoreIdException("The user " + epaContactUserId
                            + " does not have the attribute " + "telephonenumber" + " set in the system.");
                }
                
            } catch (Exception e) {
                throw new CoreIdException(e.getMessage(), e);
            }

            String epaUserPrimaryCommunity = basicUserProfile.getEpaUserPrimaryCommunity();

            logger.log(1, "***** User input for SelfRegistration (Begin)");
            logger.log(1, "firstName : " + coreidFirstName);
            logger.log(1, "lastName : " + coreidLastName);
            logger.log(1, "userId : " + externalUID);
            logger.log(1, "userCN : " + epaforwardemailaddress);
            logger.log(1, "displayName : " + displayname);
            logger.log(1, "epaForwardEmailAddress : " + epaforwardemailaddressFull);
            logger.log(1, "emailAddress : " + emailaddress);
            logger.log(1, "streetAddress : " + street);
            logger.log(1, "city : " + city);
            logger.log(1, "state : " + state);
            logger.log(1, "country : " + countryName);
            logger.log(1, "postalCode : " + postalcode);
            logger.log(1, "phoneNumber : " + telephonenumber);
            logger.log(1, "epaContactEmail : " + epasponsorEmail);
            logger.log(1, "epaContactName : " + epasponsorname);
            logger.log(1, "epaContactPhone : " + epasponsorphonenumber);
            logger.log(1, "epaUserPrimaryCommunity : " + epaUserPrimaryCommunity);
            logger.log(1,"***** User input for SelfRegistration (End)");

            
            // Create New User Operation
            GenericAttribute[] genAttrArray = new GenericAttribute[18];
            genAttrArray[0] = createGenericAttribute("givenname","ADD",coreidFirstName);
            genAttrArray[1] = createGenericAttribute("sn","ADD", coreidLastName);
            genAttrArray[2] = createGenericAttribute("cn","ADD", epaforwardemailaddress);
            genAttrArray[3] = createGenericAttribute("mail","ADD", emailaddress);
            genAttrArray[4] = createGenericAttribute("street","ADD", street);
            genAttrArray[5] = createGenericAttribute("l","ADD", city);
            genAttrArray[6] = createGenericAttribute("st","ADD", state);
            genAttrArray[7] = createGenericAttribute("postalcode","ADD",postalcode);
            genAttrArray[8] = createGenericAttribute("displayName","ADD",displayname);
            genAttrArray[9] = createGenericAttribute("telephonenumber","ADD", telephonenumber);
            genAttrArray[10] = createGenericAttribute("epasponsoremail","ADD", epasponsorEmail);
            genAttrArray[11] = createGenericAttribute("epasponsorfullname","ADD", epasponsorname);
            genAttrArray[12] = createGenericAttribute("epasponsorphonenumber","ADD",epasponsorphonenumber);
            // The outside-affiliate flag is the fixed string "true" for every registration made
            // here.
            genAttrArray[13] = createGenericAttribute("epaisoutsideaffiliate","ADD", "true");
            genAttrArray[14] = createGenericAttribute("uid","ADD", externalUID);
            genAttrArray[15] = createGenericAttribute("epaforwardemailaddress","ADD", epaforwardemailaddressFull);
            genAttrArray[16] = createGenericAttribute("epaUserPrimaryCommunity","ADD", epaUserPrimaryCommunity);
            genAttrArray[17] = createGenericAttribute("epaCountryCode","ADD",countryName);

            AttributeParams attrParams =  new AttributeParams();
            PasswordAttribute[] passAttrArr = new PasswordAttribute[1];
            // Both the new value and the confirm value are set to the configured
            // selfregistration.default.password, so the two values always match.
            PasswordAttribute passwdAttr = new PasswordAttribute();
            passwdAttr.setAttrOperation( "ADD" );
            passwdAttr.setAttrName( "userpassword" );
            passwdAttr.setAttrNewValue( defaultPassword );
            passwdAttr.setAttrConfirmValue( defaultPassword );
            passAttrArr[0] = passwdAttr;

            attrParams.setPasswordAttribute(passAttrArr);
            attrParams.setGenericAttribute(genAttrArray);
            reqParam.setAttributeParams(attrParams);
            
            request.setParams(reqParam);
            
            logger.log(1, "****** Input parameters to Workflow Begin ");
            // Reads the attributes back from the assembled request rather than from genAttrArray,
            // so the log shows what is actually attached; getAttrNewValue(0) takes the single
            // value each attribute holds.
            GenericAttribute[] genAttrArrayVal = request.getParams().getAttributeParams().getGenericAttribute();
            for(int i=0;i<genAttrArrayVal.length;i++) {
                GenericAttribute lgenAttr = genAttrArrayVal[i];
                logger.log(1, lgenAttr.getAttrName() + " : " + lgenAttr.getAttrNewValue(0));
            }
            logger.log(1, "****** Input parameters to Workflow End ");
            logger.log(1, "****** Before Service workflowSaveCreateProfile Call ");
            OblixIDXML_um_workflowSaveCreateProfile_ServiceLocator service =  new OblixIDXML_um_workflowSaveCreateProfile_ServiceLocator();
            // The port is built from USER_MANAGER_URL in CommonService; a malformed URL throws
            // here before any remote call and lands in the catch.
            OblixIDXMLPortType port = service.getOblixIDXML_um_workflowSaveCreateProfile_Port(new URL(USER_MANAGER_URL));
            Oblix result = port.oblixIDXML_um_workflowSaveCreateProfile(authentication, request);
            // obStatus is only logged here, and the result is interpreted by the RegisterResponse
            // built from it.
            String obStatus = result.getObStatus();
            logger.log(1, " ******After Service workflowSaveCreateProfile Call obStatus =  " + obStatus);
            response = new RegisterResponse(result);
        } catch (Exception e) {
            // Every failure, from a null profile to a remote fault, maps to the single code 601,
            // whose message text comes from IAMFWErrorReader. The exception detail goes only to
            // the log, so the caller sees status "1", no confirmation and one Error.
            long errorCode = 601;
            logger.log(3, IAMFWErrorReader.getValue(errorCode));
            logger.log(3, e.getMessage(), e);
            gov.zenleza.iamfw.webservices.common.Error[] errors = {
                    new gov.zenleza.iamfw.webservices.common.Error(new Long(errorCode),
                            IAMFWErrorReader.getValue(errorCode)) };
            // These setters act on the Response created at entry, because the reassignment at the
            // end of the try is its last step and never runs once anything before it throws.
            response.setConfirmation(null);
            response.setErrors(errors);
            response.setStatus("1");
        }
        return response;
    }
    
    /**
     * Creates a generic attribute holding a single value.
     */
    private static GenericAttribute createGenericAttribute(String attrName,
            String attrOperation ,
            String attrValue) {
        // Wraps the value in a one-element array because the attribute carries its new values as
        // an array; a null attrValue yields an array holding null.
        GenericAttribute genericAttributeObj = new GenericAttribute();
        genericAttributeObj.setAttrName(attrName);
        genericAttributeObj.setAttrOperation(attrOperation);
        String[] attrValueArray = new String[1];
        attrValueArray[0] = attrValue;
        genericAttributeObj.setAttrNewValue(attrValueArray);
        return genericAttributeObj;
    }
}
