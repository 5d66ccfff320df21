package gov.zenleza.iamfw.webservices.selfservice.register;

import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;
import gov.zenleza.iamfw.webservices.util.Email;
import gov.zenleza.iamfw.webservices.util.IAMFWEmailReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.ldap.util.User;

public class RegisterNotifier
{
	private static IAMFWLogger logger = new IAMFWLogger ( RegisterNotifier.class );
	
	private static String MAILFROM =
		IAMFWEmailReader.getValue ( "email.selfservice.mailfrom" );
	
	private static String ON_SUCCESS_MAILTO =
		IAMFWEmailReader.getValue ( "email.selfservice.onsuccess.mailto" );
	
	private static String MANAGER_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.manager.request" );

	private static String SPONSOR_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.sponsor.request" );

	private static String USER_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.user.request" );

	private static String MANAGER_REQUEST_EMAIL_TITLE =
		IAMFWEmailReader.getValue ( "email.selfservice.manager.request.title" );

	private static String SPONSOR_REQUEST_EMAIL_TITLE =
		IAMFWEmailReader.getValue ( "email.selfservice.sponsor.request.title" );

	private static String USER_REQUEST_EMAIL_TITLE =
		IAMFWEmailReader.getValue ( "email.selfservice.user.request.title" );

	private static String USER_EXISTINGREQUEST_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.user.existingrequest.request" );

	private static String USER_EXISTINGUSER_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.user.existinguser.request" );

	private static String USER_FAIL_REQUEST_EMAIL =
		IAMFWEmailReader.getValue ( "email.selfservice.user.failed.request" );

	private static String USER_FAIL_REQUEST_EMAIL_TITLE =
		IAMFWEmailReader.getValue ( "email.selfservice.user.failed.request.title" );
	
	private Notify notify;
	private String epaContactEmailAddress;
	private String requestedCommunity;
	private String requestedCommunityDisplay;
	private String userEmailAddress;
	private String userFirstName;
	private String userLastName;
	
	public RegisterNotifier (Request request)
	{
		if ( request != null )
		{
			this.notify =
				request.getNotify();

			this.epaContactEmailAddress =
				request.getUserProfile().getEpaContactEmail();

			this.requestedCommunity =
				request.getUserProfile().getEpaUserPrimaryCommunity();

			this.requestedCommunityDisplay =
				IAMFWPropertyReader.getCommunityDisplayName (
					requestedCommunity);

			this.userEmailAddress =
				request.getUserProfile().getEmailAddress();

			this.userFirstName =
				request.getUserProfile().getFirstName();

			this.userLastName =
				request.getUserProfile().getLastName();
		}
		
	}
	
	public void notify ( Response response )
	{
		String status = response.getStatus();
		
		if ( status.equalsIgnoreCase ( "0" ) )
		{
			sendSuccessfulNotifications();
		}
		else
		{
			sendUnsuccessfulNotifications (response.getErrors() );
		}
	}
	
	private void sendSuccessfulNotifications()
	{
		//
		// Notify each address in the on-success
		// mail list.
		//
		if ( ON_SUCCESS_MAILTO != null )
		{
			ArrayList approverEmailAddresses =
				new ArrayList();

			StringTokenizer st = new StringTokenizer (ON_SUCCESS_MAILTO);

			while ( st.hasMoreTokens() )
			{
				String onSuccessEmailAddress = st.nextToken().trim();

				if ( StringUtil.isNullOrEmpty ( onSuccessEmailAddress ) == false )
				{		
					try
					{
						//
						// Let's try to notify users of this notification
						// request.
						//
						String notifyMessage = SPONSOR_REQUEST_EMAIL;
						String notifyMessageTitle = SPONSOR_REQUEST_EMAIL_TITLE;

						Email.sendEmail ( MAILFROM,
										  onSuccessEmailAddress,
										  null,
										  notifyMessageTitle,
										  notifyMessage );
					}
					catch ( Exception e )
					{
						logger.log ( 3,
									 e.getMessage(),
									 e );
					}
				}
			}
		}
		
		//		
		// If there are those who are interested in receiving notifications, 
		// then let's attempt to send the related emails.
		//
		if ( notify != null )
		{
			//
			// If we've been asked to notify community managers...
			//
			if ( ( notify.getNotifyCommunityManager() != null ) &&
				 ( notify.getNotifyCommunityManager() == true ) )
			{
				String notifyMessage = notify.getNotifyCommunityManagerMessage();
				String notifyMessageTitle = MANAGER_REQUEST_EMAIL_TITLE;
			
				if ( notifyMessage == null )
				{
					//
					// Notify email titles and message values have
					// been specified in the properties file and
					// this data has been read in during the
					// receipt of this request, so we can just
					// use those values.
					//
					notifyMessage = MANAGER_REQUEST_EMAIL;		
				}


				//
				// Let's try to notify users of this notification
				// request.
				//
				try
				{				
					LDAPOracleUtil oid = null;
					
					//
					// Get an instance of a raw oid util that we're going
					// to use to retrieve the group entries.
					//
					try
					{
						oid = LDAPOracleUtil.getInstance();
					
						//
						// Build the distinguished name of the group 
						// to be worked with.
						//
						String groupDN = CommonService.getGroupDN (requestedCommunity);

						//
						// Get the distinguished names of each of the users that 
						// are owners of the group specified in the group dn.
						//
						String [] ownerDNArray =
							oid.getGroupOwners (groupDN);

						// Look up each owner and mail them
						// at their "mail" attribute.
						//
						if ( ownerDNArray != null )
						{
							for ( int i=0; i<ownerDNArray.length; i++)
							{
								try
								{
									String ownerDN =
										ownerDNArray[i];

									User user = oid.getUserByDn (ownerDN);

									if ( user != null )
									{
										String communityManagerEmail =
											oid.getUserAttributeValue (user, "mail");

										if ( communityManagerEmail != null )
										{
											Email.sendEmail ( MAILFROM,
															  communityManagerEmail,
															  null,
															  notifyMessageTitle,
															  notifyMessage );

										}
									}
								}
								catch ( Exception e )
								{
									// One owner that cannot be looked up or mailed does not
									// keep the others from being notified.
									logger.log ( 3,
												 e.getMessage(),
												 e );
								}
							}							
						}

					}
					catch ( Exception e )
					{
						logger.log ( 3,
									 e.getMessage(),
									 e );
					}
				}
				catch ( Exception e )
				{
					logger.log ( 3,
								 e.getMessage(),
								 e );
				}
			}
			
			//
			// If we've been asked to notify those connected to/responsible for the user...
			//
			if ( ( notify.getNotifyEpaContactPerson() != null ) &&
				 ( notify.getNotifyEpaContactPerson() == true    ) )
			{
				String notifyMessage = notify.getNotifyEpaContactPersonMessage();
				String notifyMessageTitle = SPONSOR_REQUEST_EMAIL_TITLE;
			
				if ( notifyMessage == null )
				{
					//
					// Notify email titles and message values have
					// been specified in the properties file and
					// this data has been read in during the
					// receipt of this request, so we can just
					// use those values.
					//
					notifyMessage = SPONSOR_REQUEST_EMAIL;		
				}
				
				
				//
				// Let's try to notify users of this notification
				// request.
				//
				try
				{
					Email.sendEmail ( MAILFROM,
									  epaContactEmailAddress,
									  null,
									  notifyMessageTitle,
									  notifyMessage );
				}
				catch ( Exception e )
				{
					logger.log ( 3,
								 e.getMessage(),
								 e );
				}
			}

			//
			// If we've been asked to notify the user...
			//
			if ( ( notify.getNotifyUser() != null  ) &&
				 ( notify.getNotifyUser() == true     )  )
			{
				String notifyMessage = notify.getNotifyUserMessage();
				String notifyMessageTitle = USER_REQUEST_EMAIL_TITLE;
			
				if ( notifyMessage == null )
				{
					//
					// Notify email titles and message values have
					// been specified in the properties file and
					// this data has been read in during the
					// receipt of this request, so we can just
					// use those values.
					//
					notifyMessage = USER_REQUEST_EMAIL;		
				}
				
				
				//
				// Let's try to notify users of this notification
				// request.
				//
				try
				{
					Email.sendEmail ( MAILFROM,
									  userEmailAddress,
									  null,
									  notifyMessageTitle,
									  notifyMessage );
				}
				catch ( Exception e )
				{
					logger.log ( 3,
								 e.getMessage(),
								 e );
				}
			}
		}
	}
	
	private void sendUnsuccessfulNotifications (gov.zenleza.iamfw.webservices.common.Error[] errors)
	{		
		//		
		// If there are those who are interested in receiving notifications, 
		// then let's attempt to send the related emails.
		//
		if ( ( notify != null                    ) &&
			 ( notify.getNotifyUser() != null      ) &&
			 ( notify.getNotifyUser() == true     ) )
		{
			String notifyMessage = null;

			//
			// Pick the message from the single error
			// code, falling back to the general failure
			// message.
			//
			if ( ( errors != null                    ) &&
				 ( errors.length == 1                ) && 
				 ( errors[0].getErrorCode() == 605 ) )
			{
				notifyMessage = USER_EXISTINGREQUEST_REQUEST_EMAIL;
			}
			else if ( (errors != null                 ) &&
				 (errors.length == 1             ) && 	
				 (errors[0].getErrorCode() == 606) )
			{
				notifyMessage = USER_EXISTINGUSER_REQUEST_EMAIL;
			}
			else
			{
				notifyMessage = USER_FAIL_REQUEST_EMAIL;
			}
			
			try
			{
				String notifyMessageTitle =
					USER_FAIL_REQUEST_EMAIL_TITLE;

				Email.sendEmail ( MAILFROM,
								  userEmailAddress,
								  null,
								  notifyMessageTitle,
								  notifyMessage );
			}
			catch ( Exception e )
			{
				logger.log ( 3,
				 			 e.getMessage (),
							 e );
			}
		}
    }
}
