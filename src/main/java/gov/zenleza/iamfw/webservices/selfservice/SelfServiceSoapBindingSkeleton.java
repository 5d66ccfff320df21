/*
 * Server-side Axis skeleton for the self-service SOAP binding. A static block records the three
 * operations as OperationDesc metadata that can be looked up by method name. Each instance
 * forwards register, changePassword and forgotUser unchanged to a SelfService delegate, which is
 * either passed in or a new SelfServiceSoapBindingImpl. The metadata is static and shared by all
 * instances, while each instance has its own delegate.
 */
package gov.zenleza.iamfw.webservices.selfservice;

import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;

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

public class SelfServiceSoapBindingSkeleton implements SelfService, Skeleton {
    /**
     * Target of every forwarded call, fixed by the constructor.
     */
    private SelfService impl;
    /**
     * Maps each operation name to a list of its descriptors, so several descriptors can share one
     * name; being a Hashtable, it rejects null keys and values.
     */
    private static Map _myOperations = new Hashtable();
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName) {
        // Returns null for an unknown name, and a null name throws NullPointerException because
        // the map is a Hashtable; the list returned is the shared one.
        return (List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs() {
        // Returns the shared static collection itself, so changes a caller makes are seen by every
        // user of this class.
        return _myOperationsList;
    }

    static{
        ParameterDesc [] _params;
        // Each operation takes one input part named request, typed by its own schema namespace and
        // Java class and carried in the body rather than a SOAP header.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), ParameterDesc.IN, new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "Request"), Request.class, false, false) };
        // The return part is named after the operation plus Return; for example, register gives
        // registerReturn, typed as the Response of the same schema namespace.
        OperationDesc _oper = new OperationDesc("register", _params, new QName("", "registerReturn"));
        _oper.setReturnType(new QName("http://localschema.register.selfservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/selfservice", "register"));
        // Declares an empty SOAP action; the operation element is qualified by the service
        // namespace set just above.
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // Creates the name's list on first use and then appends to it, so a repeated name adds a
        // second descriptor instead of replacing the first.
        if (_myOperations.get("register") == null) {
            _myOperations.put("register", new ArrayList());
        }
        ((List)_myOperations.get("register")).add(_oper);
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), ParameterDesc.IN, new QName("http://localschema.changepassword.selfservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request.class, false, false) };
        _oper = new OperationDesc("changePassword", _params, new QName("", "changePasswordReturn"));
        _oper.setReturnType(new QName("http://localschema.changepassword.selfservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/selfservice", "changePassword"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("changePassword") == null) {
            _myOperations.put("changePassword", new ArrayList());
        }
        ((List)_myOperations.get("changePassword")).add(_oper);
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), ParameterDesc.IN, new QName("http://localschema.forgotuser.selfservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request.class, false, false) };
        _oper = new OperationDesc("forgotUser", _params, new QName("", "forgotUserReturn"));
        _oper.setReturnType(new QName("http://localschema.forgotuser.selfservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/selfservice", "forgotUser"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("forgotUser") == null) {
            _myOperations.put("forgotUser", new ArrayList());
        }
        ((List)_myOperations.get("forgotUser")).add(_oper);
    }

    public SelfServiceSoapBindingSkeleton() {
        // The default delegate is a fresh SelfServiceSoapBindingImpl for each skeleton.
        this.impl = new SelfServiceSoapBindingImpl();
    }

    public SelfServiceSoapBindingSkeleton(SelfService impl) {
        this.impl = impl;
    }
    public Response register(Request request) throws RemoteException
    {
        // The delegate's result and any RemoteException pass through unchanged; the other two
        // operations follow the same pattern.
        Response ret = impl.register(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response changePassword(gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request request) throws RemoteException
    {
        gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response ret = impl.changePassword(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response forgotUser(gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request request) throws RemoteException
    {
        gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response ret = impl.forgotUser(request);
        return ret;
    }
}
