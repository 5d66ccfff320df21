/*
 * Declares the JAX-RPC service view of the delegated administration endpoint: its configured
 * address, and a port lookup either at that address or at a caller-given URL.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

public interface DelegatedAdministrationServiceService extends javax.xml.rpc.Service {
    public java.lang.String getDelegatedAdministrationServiceAddress();

    public gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationService getDelegatedAdministrationService() throws javax.xml.rpc.ServiceException;

    public gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationService getDelegatedAdministrationService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
