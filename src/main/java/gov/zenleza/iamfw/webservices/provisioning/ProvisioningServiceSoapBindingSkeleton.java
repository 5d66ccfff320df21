/*
 * Describes the two group-subscription operations to Axis on the server side and forwards each
 * call to a ProvisioningService implementation. A static block builds one operation description
 * per name when the class loads. It keeps each description both in a name-keyed map of lists and
 * in a flat collection, which the static getters expose. Instances hold only the chosen
 * implementation and return its results untouched.
 */
package gov.zenleza.iamfw.webservices.provisioning;

import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

public class ProvisioningServiceSoapBindingSkeleton implements ProvisioningService, Skeleton {
    private ProvisioningService impl;
    private static Map _myOperations = new Hashtable();
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName) {
        // Returns null for any name the static block did not register, that is, anything other
        // than the two operations.
        return (List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs() {
        return _myOperationsList;
    }

    static {
        // Both operations share one signature: a single IN part named request of type Request,
        // returning Response. Only the operation and wrapper element names differ; for example,
        // subscribeToGroup yields the return part subscribeToGroupReturn.
        String[] names = {"subscribeToGroup", "unsubscribeFromGroup"};
        for (int i = 0; i < names.length; i++) {
            ParameterDesc [] _params = new ParameterDesc [] {
                new ParameterDesc(new QName("", "request"), ParameterDesc.IN, new QName("http://localschema.groupsubscription.provisioning.webservices.iamfw.zenleza.gov", "Request"), Request.class, false, false) };
            OperationDesc _oper = new OperationDesc(names[i], _params, new QName("", names[i] + "Return"));
            _oper.setReturnType(new QName("http://localschema.groupsubscription.provisioning.webservices.iamfw.zenleza.gov", "Response"));
            _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/provisioning", names[i]));
            _oper.setSoapAction("");
            _myOperationsList.add(_oper);
            // Creates the list the first time a name is seen, so a repeated name would append a
            // second description instead of replacing the first.
            if (_myOperations.get(names[i]) == null) {
                _myOperations.put(names[i], new ArrayList());
            }
            ((List)_myOperations.get(names[i])).add(_oper);
        }
    }

    /**
     * Uses ProvisioningServiceSoapBindingImpl unless another implementation is passed to the
     * second constructor.
     */
    public ProvisioningServiceSoapBindingSkeleton() {
        this.impl = new ProvisioningServiceSoapBindingImpl();
    }

    public ProvisioningServiceSoapBindingSkeleton(ProvisioningService impl) {
        this.impl = impl;
    }

    public Response subscribeToGroup(Request request) throws RemoteException
    {
        Response ret = impl.subscribeToGroup(request);
        return ret;
    }

    public Response unsubscribeFromGroup(Request request) throws RemoteException
    {
        Response ret = impl.unsubscribeFromGroup(request);
        return ret;
    }
}
