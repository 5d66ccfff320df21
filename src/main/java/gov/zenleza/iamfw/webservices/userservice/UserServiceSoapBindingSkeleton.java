/*
 * Server-side skeleton that Axis can deploy for UserService. A static initializer builds one
 * OperationDesc per operation, recording the parameter, its XML and Java types, the return name
 * and type, and the body element QName. It indexes these both in registration order and by method
 * name, and two static accessors expose those tables. Each instance holds a delegate UserService,
 * either supplied by the caller or a new UserServiceSoapBindingImpl. Every operation passes its
 * request straight to the delegate and returns the delegate's response unchanged.
 */
package gov.zenleza.iamfw.webservices.userservice;

import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response;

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

public class UserServiceSoapBindingSkeleton implements UserService, Skeleton
{
    /**
     * Delegate that receives every call; it is set once in a constructor and never reassigned
     * here.
     */
    private UserService impl;
    /**
     * Maps a method name to a list of OperationDesc, so several descriptions could share one name.
     * It is static and therefore shared by all instances; Hashtable synchronizes each access.
     */
    private static Map _myOperations = new Hashtable();
    /**
     * Every OperationDesc in the order the static block adds it, seven in all, from
     * setUserProperty first to searchUser last.
     */
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName)
    {
        // Lookup is exact and case-sensitive. An unregistered name such as "deleteUser" gives
        // null, and "getUser" gives a list holding one OperationDesc. The static initializer fills
        // both tables before any caller can reach this method.
        return (List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs()
    {
        // Returns the live shared collection, not a copy, so a change made by one caller is seen
        // by every later caller.
        return _myOperationsList;
    }

    /**
     * Runs once at class load. The seven blocks follow one pattern, so a new UserService operation
     * needs a matching block here; without it, the operation has no entry in either table.
     */
    static
    {
        OperationDesc _oper;
        ParameterDesc [] _params;
        // The single IN parameter is named request with no namespace and is typed by the Request
        // element of the setuserproperty schema. The two false flags keep it in the SOAP body
        // rather than a header.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.setuserproperty.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request.class, false, false),
        };
        // The return value is named setUserPropertyReturn; the next line sets its XML type to that
        // schema's Response.
        _oper = new org.apache.axis.description.OperationDesc("setUserProperty", _params, new QName("", "setUserPropertyReturn"));
        _oper.setReturnType(new QName("http://localschema.setuserproperty.userservice.webservices.iamfw.zenleza.gov", "Response"));
        // The element QName sits in the service namespace and carries the operation name. It
        // differs for each operation, while the SOAP action set next is the same for all of them.
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "setUserProperty"));
        _oper.setSoapAction("");
        // Each description is registered in the ordered list first, then in the by-name map.
        _myOperationsList.add(_oper);
        // A list is created only when the name is absent, so a second description under the same
        // name would be appended, not replace the first.
        if (_myOperations.get("setUserProperty") == null) {
            _myOperations.put("setUserProperty", new ArrayList());
        }
        ((List)_myOperations.get("setUserProperty")).add(_oper);
        // Same steps for getUserProperty, using the types from the getuserproperty schema.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.getuserproperty.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("getUserProperty", _params, new QName("", "getUserPropertyReturn"));
        _oper.setReturnType(new QName("http://localschema.getuserproperty.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "getUserProperty"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getUserProperty") == null) {
            _myOperations.put("getUserProperty", new ArrayList());
        }
        ((List)_myOperations.get("getUserProperty")).add(_oper);
        // Same steps for getUser, using the getuser schema types.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.getuser.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("getUser", _params, new QName("", "getUserReturn"));
        _oper.setReturnType(new QName("http://localschema.getuser.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "getUser"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getUser") == null) {
            _myOperations.put("getUser", new ArrayList());
        }
        ((List)_myOperations.get("getUser")).add(_oper);
        // Same steps for isEmployee, using the isemployee schema types.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.isemployee.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("isEmployee", _params, new QName("", "isEmployeeReturn"));
        _oper.setReturnType(new QName("http://localschema.isemployee.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "isEmployee"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("isEmployee") == null) {
            _myOperations.put("isEmployee", new ArrayList());
        }
        ((List)_myOperations.get("isEmployee")).add(_oper);
        // Same steps for isInsideAffiliate, using the isinsideaffiliate schema types.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.isinsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("isInsideAffiliate", _params, new QName("", "isInsideAffiliateReturn"));
        _oper.setReturnType(new QName("http://localschema.isinsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "isInsideAffiliate"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("isInsideAffiliate") == null) {
            _myOperations.put("isInsideAffiliate", new ArrayList());
        }
        ((List)_myOperations.get("isInsideAffiliate")).add(_oper);
        // Same steps for isOutsideAffiliate, using the isoutsideaffiliate schema types.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.isoutsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("isOutsideAffiliate", _params, new QName("", "isOutsideAffiliateReturn"));
        _oper.setReturnType(new QName("http://localschema.isoutsideaffiliate.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "isOutsideAffiliate"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("isOutsideAffiliate") == null) {
            _myOperations.put("isOutsideAffiliate", new ArrayList());
        }
        ((List)_myOperations.get("isOutsideAffiliate")).add(_oper);
        // searchUser is registered last, so it ends the ordered list.
        _params = new ParameterDesc [] {
            new ParameterDesc(new QName("", "request"), org.apache.axis.description.ParameterDesc.IN, new QName("http://localschema.searchuser.userservice.webservices.iamfw.zenleza.gov", "Request"), gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("searchUser", _params, new QName("", "searchUserReturn"));
        _oper.setReturnType(new QName("http://localschema.searchuser.userservice.webservices.iamfw.zenleza.gov", "Response"));
        _oper.setElementQName(new QName("http://iamfw.zenleza.gov/webservices/userservice", "searchUser"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("searchUser") == null) {
            _myOperations.put("searchUser", new ArrayList());
        }
        ((List)_myOperations.get("searchUser")).add(_oper);
    }

    /**
     * This no-argument form allows creation without a delegate; it binds a fresh
     * UserServiceSoapBindingImpl, so each skeleton gets its own delegate instance.
     */
    public UserServiceSoapBindingSkeleton() {
        this.impl = new gov.zenleza.iamfw.webservices.userservice.UserServiceSoapBindingImpl();
    }

    /**
     * A null impl is stored as is, and each operation would then throw NullPointerException on its
     * first call.
     */
    public UserServiceSoapBindingSkeleton(UserService impl) {
        this.impl = impl;
    }
    /**
     * Pure pass-through: the request, the response and any RemoteException from the delegate go
     * through unchanged, with no check or conversion here.
     */
    public Response setUserProperty(Request request) throws java.rmi.RemoteException
    {
        Response ret = impl.setUserProperty(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response getUserProperty(gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request request) throws java.rmi.RemoteException
    {
        // Same pass-through for getUserProperty; a null response from the delegate is returned as
        // null.
        gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response ret = impl.getUserProperty(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response getUser(gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request request) throws java.rmi.RemoteException
    {
        // Same pass-through for getUser.
        gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response ret = impl.getUser(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response isEmployee(gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request request) throws java.rmi.RemoteException
    {
        // Same pass-through for isEmployee.
        gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response ret = impl.isEmployee(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response isInsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request request) throws java.rmi.RemoteException
    {
        // Same pass-through for isInsideAffiliate.
        gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response ret = impl.isInsideAffiliate(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response isOutsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request request) throws java.rmi.RemoteException
    {
        // Same pass-through for isOutsideAffiliate.
        gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response ret = impl.isOutsideAffiliate(request);
        return ret;
    }

    public gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response searchUser(gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request) throws java.rmi.RemoteException
    {
        // Last of the seven pass-throughs; like the others, it adds no handling of its own around
        // the delegate call.
        gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response ret = impl.searchUser(request);
        return ret;
    }

}
