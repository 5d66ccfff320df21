/*
 * Declares the JAX-RPC service view for GroupMgr: its endpoint address and proxy lookup, default
 * or by URL.
 */
package gov.zenleza.iamfw.webservices.group;

public interface GroupMgrService extends javax.xml.rpc.Service {
    public String getGroupMgrAddress();

    public GroupMgr getGroupMgr() throws javax.xml.rpc.ServiceException;

    public GroupMgr getGroupMgr(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
