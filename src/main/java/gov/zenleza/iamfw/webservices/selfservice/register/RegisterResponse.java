/*
 * Turns the result of an Oblix profile-creation workflow call into a register Response. The
 * constructor copies the Oblix status into the response, and a status of "0" adds a confirmation
 * that carries the pending request id read by getTicketNumber. A status of "1" throws, and any
 * exception in the constructor ends in the catch block, which replaces everything with a single
 * 601 error and status "1". Any other status is kept unchanged with no confirmation and no errors.
 */
package gov.zenleza.iamfw.webservices.selfservice.register;

import com.oblix.um_workflowsavecreateprofile.ObConfirmation;
import com.oblix.um_workflowsavecreateprofile.ObDisplay;
import com.oblix.um_workflowsavecreateprofile.ObDn;
import com.oblix.um_workflowsavecreateprofile.ObError;
import com.oblix.um_workflowsavecreateprofile.ObLink;
import com.oblix.um_workflowsavecreateprofile.ObTicket;
import com.oblix.um_workflowsavecreateprofile.Oblix;

import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.PendingUser;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.User;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

public class RegisterResponse extends Response
{
	private static IAMFWLogger logger = new IAMFWLogger (RegisterResponse.class);
	
	/**
	 * If oblix or its status is null, the call below throws a NullPointerException, which the
	 * catch block turns into the 601 error.
	 */
	public RegisterResponse (Oblix oblix)
	{
		try
		{
			String obStatus =
				oblix.getObStatus().trim();
			
			// The status is set before branching, so an unexpected value such as "2" passes
			// through as-is; the catch block overwrites it with "1" on failure.
			this.setStatus (obStatus);
			
			if ( "0".equals ( obStatus.trim() ) )
			{
				// The request id can be null when any link in the ticket chain is missing; the
				// confirmation is still built with that null id.
				String requestId = getTicketNumber( oblix);
				logger.log(0, " ******After RegisterResponse.getTicketNumber() , requestId =  " + requestId );
				PendingUser pendingUser = new PendingUser();
				pendingUser.setRequestId(requestId);
				
				Confirmation confirmation = new Confirmation();
				// The code 6000 is used twice: as the numeric confirmation code and, as the string
				// "6000", as the key for the confirmation message text.
				confirmation.setConfirmationCode(new Long(6000));
				confirmation.setRegisteredPendingUser(pendingUser);
				String confirmationMessage = IAMFWConfirmationReader.getValue(String.valueOf(6000));
				confirmation.setConfirmationMessage(confirmationMessage);
				logger.log(0, " ******After Service workflowSaveCreateProfile Call, confirmationMessage =  " + confirmationMessage );
				// The confirmation carries only the pending user; the registered user is left
				// null.
				User user = null;
				confirmation.setRegisteredUser(user);

				this.setConfirmation (confirmation);
			}
			else if ( "1".equals( obStatus ) )
			{
				// This branch always ends in the throw below, so the Oblix error text reaches only
				// the log, while the caller sees the generic 601 error.
				String errorMsg = null;
				
				ObError obError =
					oblix.getObError();
				
				if ( obError != null )
				{
					String [] errorMsgs =
						obError.getObTextMessage();
					
					if ( errorMsgs != null &&
						 errorMsgs.length > 0    )
					{
						errorMsg =
							errorMsgs[0];
					}
					else
					{
						errorMsg =
							"The ObError object contained a null error message array.";
					}
				}
				else
				{
					errorMsg =
						"The ObError object is null.";
				}
				
				throw new Exception (errorMsg);
			}
		}
		catch (Exception e)
		{
			logger.log (3, e.getMessage(), e);


			// Every failure maps to code 601, whatever its cause, so callers cannot tell a
			// workflow error from a missing field.
			gov.zenleza.iamfw.webservices.common.Error error =
				new gov.zenleza.iamfw.webservices.common.Error (new Long (601),
						IAMFWErrorReader.getValue (601));
			
			gov.zenleza.iamfw.webservices.common.Error [] errors =
				new gov.zenleza.iamfw.webservices.common.Error[] {error};

			// These calls overwrite the status set earlier and clear any confirmation already set.
			this.setConfirmation ( null );
			this.setStatus ("1");			
			this.setErrors   ( errors );
		}
	}

	/**
	 * Walks confirmation, ticket, first display, its DN and first link, returning the link's
	 * display name as the request id; each missing step is logged at level 0 and yields null.
	 */
	private String getTicketNumber (Oblix oblix)
	{
		logger.log (0, "RegisterResponse : entering getRegisterTicketNumber()");
		
		String requestId = null;
		
		if ( oblix != null )
		{
			if ( oblix.getObStatus().trim().equalsIgnoreCase ( "0" ) )
			{
				ObConfirmation obConfirmation =
					oblix.getObConfirmation();

				if ( obConfirmation != null )
				{
					ObTicket obTicket =
						obConfirmation.getObTicket();

					if ( obTicket != null )
					{
						ObDisplay[] obDisplays =
							obTicket.getObDisplay();

						if ( obDisplays != null )
						{
							// Only the first display is read; any further displays are ignored.
							if ( obDisplays.length > 0 )
							{
								ObDisplay obDisplay =
									obDisplays[0];

								if ( obDisplay != null )
								{
									ObDn obDn = obDisplay.getObDn();

									if ( obDn != null )
									{
										ObLink[] obLinks = obDn.getObLink();

										if ( obLinks != null )
										{
											if ( obLinks.length > 0 )
											{
												// Only the first link is read, as with the displays
												// above.
												ObLink obLink = obLinks[0];

												if ( obLink != null )
												{
													//
													// Only take the display name when the
													// link's obhref is set.
													//
													if ( obLink.getObhref() != null )
													{
														requestId = obLink.getObdisplayName();
													}
													else
													{
														logger.log (0, "RegisterResponse : getRegisterTicketNumber(), the obhref object is null.");
													}
												}
												else
												{
													logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObLink object is null.");
												}
											}
											else
											{
												logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObLink array has length " + obLinks.length + ".");
											}
										}
										else
										{
											logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObLink array is null.");
										}
									}
									else
									{
										logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObDn object is null.");
									}
								}
								else
								{
									logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObDisplay object is null.");
								}
							}
							else
							{
								logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObDisplay array has length " + obDisplays.length + ".");
							}

						}
						else
						{
							logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObDisplay array is null.");
						}
					}
					else
					{
						logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObTicket object is null.");
					}
				}
				else
				{
					logger.log (0, "RegisterResponse : getRegisterTicketNumber(), ObConfirmation object is null.");
				}
			}
			else
			{
				logger.log (0, "RegisterResponse : getRegisterTicketNumber(), oblix object returned " + oblix.getObStatus() + ".");
			}
		}
		else
		{
			logger.log (0, "RegisterResponse : getRegisterTicketNumber(), oblix object is null.");
		}
		
		// This is null unless the status is "0" and every step of the chain was present with a
		// non-null obhref.
		return requestId;
	}
}
