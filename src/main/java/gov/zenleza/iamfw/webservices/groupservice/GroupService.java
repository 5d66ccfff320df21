/*
 * Remote interface for a group service, declaring no methods of its own.
 */
package gov.zenleza.iamfw.webservices.groupservice;

import java.rmi.Remote;

public interface GroupService extends Remote{

	
}
