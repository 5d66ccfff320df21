package gov.zenleza.iamfw.webservices.selfservice.register;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.CommonSearch;
import gov.zenleza.iamfw.webservices.coreid.DoesRegistrationTicketExist;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.util.List;

public class RegisterHandler
{
	private static IAMFWLogger logger = new IAMFWLogger ( RegisterHandler.class );
	private static RegisterHandler registerHandler = null;
	
	public static void main(String[] args)
	{
		RegisterHandler registerHandler = getInstance();
		registerHandler.toString();

		Request request = new Request();
		BasicUserProfile bup = new BasicUserProfile();

		bup.setAcceptEpaPrivacyStatment (new Boolean(true));
		bup.setCity("Springfield");
		bup.setEmailAddress("AlexTest39@mail.example");
		bup.setEpaContactEmail("contact.person@mail.example");
		bup.setEpaUserPrimaryCommunity("esc");
		bup.setFirstName("Alex");
		bup.setLastName("Test39");
		bup.setPostalCode("00000");
		bup.setState("va");
		bup.setStreetAddess("1010");
		bup.setTelephoneNumber("(000) 000-0000");
		
		request.setApprovalRequired(new Boolean (true));
		request.setUserProfile (bup);
		
		Response response = registerHandler.register (request);
		System.out.println (response.getConfirmation().getRegisteredPendingUser().getRequestId() );
	}
	
	private RegisterHandler()
	{
	}

	public static RegisterHandler getInstance()
	{
		return registerHandler == null ? (registerHandler = new RegisterHandler() ) : registerHandler;
	}

	public Response register (Request request)
	{
		Response response = new Response();
		
		//
		// Declare an array of webservices Error objects
		// in case we run into an error while attempting
		// to process this request.
		//
		gov.zenleza.iamfw.webservices.common.Error[]
			errors = null;
		
		//
		// Get the validator object so that the
		// request can be validated.
		//
		RegisterValidator validator =
			RegisterValidator.getInstance();
		
		//
		// Call the validate method on the validator object.
		//
		List errorList = validator.validate (request);
		
		//
		// If the list of errors is empty
		// (i.e. - the validation passed),
		// then register the user if they
		// are not already registered.
		//
		if ( errorList.isEmpty() )
		{
			//
			// Validation passed; attempt to
			// register the user.
			//
			request.getNotify();

			try
			{
				//
				// Having passed initial checks,
				// let's check again to make 
				// sure that the user is NOT
				// already registered before we 
				// attempt to process (i.e. -
				// save or initiate an approval
				// workflow for) the request.
				//
				AttributeList searchAttrs = new AttributeList();
				String searchAttr = "mail";
				String searchValue = request.getUserProfile().getEmailAddress();

				searchAttrs.putAttribute (searchAttr, new String[] {searchValue});

				String searchOperation = CommonSearch.EXACT_MATCH;
				List userSearchList = CommonSearch.search (searchAttrs, searchOperation);
				
				
				// If the list is empty, then it's safe to look for another user
				// based on a different search attribute.....
				//
				if ( userSearchList.isEmpty() )
				{
					searchAttrs = new AttributeList();
					searchAttr = "epaforwardemailaddress";
					searchValue = request.getUserProfile().getEmailAddress();

					searchAttrs.putAttribute (searchAttr, new String[] {searchValue});

					searchOperation = CommonSearch.EXACT_MATCH;
					userSearchList = CommonSearch.search (searchAttrs, searchOperation);
					
					
					
					// If the user search list is still empty, then it's time to
					// move on to determining whether or not the appropriate approval
					// required flag has been set, and subsequently, whether or not
					// the existing request(s) are legit or not.
					//
					if ( userSearchList.isEmpty() )
					{

						//
						// Only registrations that require approval
						// are handled here.
						//
						if ( ( request.getApprovalRequired() != null   ) &&
							 ( request.getApprovalRequired() == false  )    )
						
							
						{
							//
							// Registration without approval is rejected.
							//
							long errorCode = 608;

							logger.log (3, IAMFWErrorReader.getValue (errorCode));

							gov.zenleza.iamfw.webservices.common.Error error =
								new gov.zenleza.iamfw.webservices.common.Error (new Long (errorCode),
									IAMFWErrorReader.getValue (errorCode));

							errorList.add (error);

						}
						else
						{
							//
							// Phew!  We've finally made it, but
							// first check for any existing
							// requests/tickets of the same ilk....
							//
							String requestedCommunity =
								request.getUserProfile().getEpaUserPrimaryCommunity();
							
							String requestedUserEmailAddress =
								request.getUserProfile().getEmailAddress();
							
							String epaContactEmailAddress =
								request.getUserProfile().getEpaContactEmail();
							
							//
							// If there is no pre-existing ticket for
							// the current community request and da user,
							// then let's go ahead and process da request.
							//
							if ( DoesRegistrationTicketExist
									.doesRegistrationTicketExist (requestedUserEmailAddress,
											requestedCommunity) == false )
							{
								response = RegisterService.registerProfile
									(request.getUserProfile());
							}
							else 
							{
								//
								// We've found an existing ticket for
								// this community and user.
								//
								long errorCode = 605;

								logger.log (3, IAMFWErrorReader.getValue (errorCode));
								
								gov.zenleza.iamfw.webservices.common.Error error =
									new gov.zenleza.iamfw.webservices.common.Error (new Long (errorCode),
										IAMFWErrorReader.getValue (errorCode));
								
								errorList.add (error);

							}
						}
					}
					else
					{
						//
						// We've found a pre-existing user account.
						//
						long errorCode = 606;
						
						logger.log (3, IAMFWErrorReader.getValue (errorCode));
							
						gov.zenleza.iamfw.webservices.common.Error error =
							new gov.zenleza.iamfw.webservices.common.Error (new Long (errorCode),
								IAMFWErrorReader.getValue (errorCode));
							
						errorList.add (error);
					}
				}
				else
				{
					//
					// We've found a pre-existing user account.
					//
					long errorCode = 606;

					logger.log (3, IAMFWErrorReader.getValue (errorCode));

					gov.zenleza.iamfw.webservices.common.Error error =
						new gov.zenleza.iamfw.webservices.common.Error (new Long (errorCode),
							IAMFWErrorReader.getValue (errorCode));

					errorList.add (error);
				}

				if ( errorList.isEmpty() == false )
				{
					//
					// If we end up here, then it's time
					// to create an array out of that
					// webservices Error list.
					//
					errors =
						new gov.zenleza.iamfw.webservices.common.Error [errorList.size()];

					for (int i=0; i<errors.length; i++)
					{
						errors[i] = (gov.zenleza.iamfw.webservices.common.Error)
							errorList.get(i);
					}
				}
			}
			catch (Exception e)
			{
				logger.log (3, e.getMessage (), e);

				//
				// Make sure any errors that
				// have been accumulated are
				// no longer needed.
				//
				errorList.clear();
				
				//
				// Instantiate a webservices Error object.
				//
				long errorCode = 601;
				
				gov.zenleza.iamfw.webservices.common.Error error =
					new gov.zenleza.iamfw.webservices.common.Error (new Long (errorCode),
						IAMFWErrorReader.getValue (errorCode));
				
				//
				// Instantiate an Error array and add
				// the webservices Error that was just
				// constructed.
				//
				errors = new gov.zenleza.iamfw.webservices.common.Error [1];
				errors[0] = error;
			}
		}
		else
		{
			//
			// Validation process yielded one or more errors.
			// Pack'em up good and neat into a webservices
			// Error object array.
			//
			errors =
				new gov.zenleza.iamfw.webservices.common.Error [errorList.size()];

			for (int i=0; i<errors.length; i++)
			{
				errors[i] = (gov.zenleza.iamfw.webservices.common.Error)
					errorList.get(i);
			}
		}
		
		//
		// Let's see if anything's wrong and act
		// accordingly....
		//
		if ( errors != null )
		{
			//
			// Signal that the registration
			// encountered one or more errors.
			//
			response.setConfirmation (null);
			response.setErrors (errors);
			response.setStatus ("1");
		}
		
		//
		// Tell those the request asks for how the registration went.
		//
		if ( request != null && request.getUserProfile() != null )
		{
			new RegisterNotifier ( request ).notify ( response );
		}

		//
		// Finally, return the Response object.
		//
		return response;
	}
}
