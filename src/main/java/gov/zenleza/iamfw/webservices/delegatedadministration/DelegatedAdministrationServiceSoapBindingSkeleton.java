/*
 * Publishes ten delegated-administration operations over SOAP through Apache Axis and passes every
 * call on to a backing implementation of the same service interface. A static initializer runs
 * once, when the class is initialized. It builds one OperationDesc per operation and records each
 * one in an ordered list and in a name-keyed map, which the two static lookup methods expose.
 * Instances are pure pass-throughs: each interface method forwards its single request object to
 * the held delegate and returns the delegate's response unchanged. The operation descriptions are
 * class-wide and shared by every instance, while the delegate belongs to each instance and is
 * fixed by the chosen constructor.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

/**
 * Implements the service interface, so it can be used anywhere that interface is expected, and
 * Axis's Skeleton type, so the runtime handles it as a skeleton class that carries operation
 * metadata.
 */
public class DelegatedAdministrationServiceSoapBindingSkeleton implements DelegatedAdministrationService, Skeleton {
    /**
     * Delegate that receives every forwarded call. It is set once in a constructor and never
     * reassigned in this class, so each skeleton keeps one target for its lifetime. A null passed
     * to the second constructor is stored as is and only surfaces as a NullPointerException on the
     * first forwarded call.
     */
    private DelegatedAdministrationService impl;
    /**
     * Maps an operation name to a List of OperationDesc objects with that name. A list rather than
     * a single value lets several descriptions share a name. The static initializer registers each
     * of its ten names exactly once, so every list here holds one entry. Raw types are used, so
     * readers must cast the values, and Hashtable accepts neither null keys nor null values.
     */
    private static Map _myOperations = new Hashtable();
    /**
     * Holds all ten descriptions in the order the static block creates them: the two
     * pending-request queries, then the four approve and reject operations, then the member and
     * owner changes.
     */
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName) {
        // Returns the live list stored in the map, not a copy, so anything added to it changes
        // what later lookups see. An unknown name yields null, and a null name makes Hashtable
        // throw a NullPointerException.
        return (List) _myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs() {
        // Returns the internal ArrayList itself. It is filled only during class initialization and
        // is not synchronized, so callers should read it and not modify it.
        return _myOperationsList;
    }

    static {
        // Reused for every operation below. Each block assigns a fresh array, so the descriptions
        // already built keep their own parameter arrays and are not changed by the next
        // assignment.
        ParameterDesc[] _params;
        // The single "request" element is input only. The two false flags keep it in the SOAP body
        // rather than in a header.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request.class, false, false) };

        // First description: the operation name, its one-element parameter array, and the
        // unqualified element name that wraps the returned value in the response.
        OperationDesc _oper = new OperationDesc("getSelfRegistrationPendingRequests",
                                                _params,
                                                new javax.xml.namespace.QName("",
                                                                              "getSelfRegistrationPendingRequestsReturn"));
        // Declares the schema type of the result. It sits in the same namespace as the request
        // type, so this query and the next share one Request/Response pair.
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        // Qualified body element that identifies this operation in a message. All ten operations
        // use the same service namespace and differ only in the local part, which always equals
        // the operation name.
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "getSelfRegistrationPendingRequests"));
        // Every operation gets this same SOAPAction value, so that value cannot tell the
        // operations apart; the element name set above is what distinguishes them.
        _oper.setSoapAction("");
        // Adds to the ordered list before the name map. Both hold the same object, so any later
        // change made through either reference shows in both.
        _myOperationsList.add(_oper);

        // Creates the list for a name on first use. The same check-then-add pattern repeats for
        // each operation, so registering a second description under an existing name would append
        // to that list rather than replace it.
        if (_myOperations.get("getSelfRegistrationPendingRequests") == null) {
            _myOperations.put("getSelfRegistrationPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("getSelfRegistrationPendingRequests")).add(_oper);
        // Second query, with the same request class and schema type as the first. Only the
        // operation name, the return element and the body element differ.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request.class, false, false) };

        // Its return element name is built from the operation name plus "Return", the same scheme
        // as every other operation here.
        _oper = new OperationDesc("getSubscribeToGroupPendingRequests", _params,
                                  new javax.xml.namespace.QName("",
                                                                "getSubscribeToGroupPendingRequestsReturn"));
        // Same response type as the self-registration query, so a caller can parse both query
        // results with one class.
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.getpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "getSubscribeToGroupPendingRequests"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        // The guard cannot find an existing entry here because the name is new. It is kept only
        // for symmetry with the other blocks.
        if (_myOperations.get("getSubscribeToGroupPendingRequests") == null) {
            _myOperations.put("getSubscribeToGroupPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("getSubscribeToGroupPendingRequests")).add(_oper);
        // Approval and rejection of self-registration use a separate request class from the
        // processselfregistrationpendingrequests package, distinct from the query types above.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.processselfregistrationpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request.class, false, false) };

        // The namespace passed in the parameter and the one passed to setReturnType must match the
        // serializers registered for these classes; changing one without the other breaks mapping.
        _oper = new OperationDesc("approveSelfRegistrationPendingRequests",
                                  _params,
                                  new javax.xml.namespace.QName("",
                                                                "approveSelfRegistrationPendingRequestsReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.processselfregistrationpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "approveSelfRegistrationPendingRequests"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("approveSelfRegistrationPendingRequests") == null) {
            _myOperations.put("approveSelfRegistrationPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("approveSelfRegistrationPendingRequests")).add(_oper);
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.processselfregistrationpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request.class, false, false) };

        // Mirror of the approve operation, with identical parameter and return types. The body
        // element name is therefore the only thing in a message that tells approval from
        // rejection.
        _oper = new OperationDesc("rejectSelfRegistrationPendingRequests",
                                  _params,
                                  new javax.xml.namespace.QName("",
                                                                "rejectSelfRegistrationPendingRequestsReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.processselfregistrationpendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "rejectSelfRegistrationPendingRequests"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("rejectSelfRegistrationPendingRequests") == null) {
            _myOperations.put("rejectSelfRegistrationPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("rejectSelfRegistrationPendingRequests")).add(_oper);
        // Approval and rejection of group subscriptions use a third pair of schema types from the
        // processsubscribetogrouppendingrequests package.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.processsubscribetogrouppendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request.class, false, false) };

        _oper = new OperationDesc("approveSubscribeToGroupPendingRequests",
                                  _params,
                                  new javax.xml.namespace.QName("",
                                                                "approveSubscribeToGroupPendingRequestsReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.processsubscribetogrouppendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "approveSubscribeToGroupPendingRequests"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("approveSubscribeToGroupPendingRequests") == null) {
            _myOperations.put("approveSubscribeToGroupPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("approveSubscribeToGroupPendingRequests")).add(_oper);
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.processsubscribetogrouppendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request.class, false, false) };

        // Registered after its approve counterpart, so it follows it in the ordered list returned
        // by getOperationDescs.
        _oper = new OperationDesc("rejectSubscribeToGroupPendingRequests",
                                  _params,
                                  new javax.xml.namespace.QName("",
                                                                "rejectSubscribeToGroupPendingRequestsReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.processsubscribetogrouppendingrequests.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "rejectSubscribeToGroupPendingRequests"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("rejectSubscribeToGroupPendingRequests") == null) {
            _myOperations.put("rejectSubscribeToGroupPendingRequests",
                              new ArrayList());
        }

        ((List) _myOperations.get("rejectSubscribeToGroupPendingRequests")).add(_oper);
        // Adding and removing a group member share the groupmember request and response types.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.groupmember.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request.class, false, false) };

        _oper = new OperationDesc("addGroupMember", _params,
                                  new javax.xml.namespace.QName("",
                                                                "addGroupMemberReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.groupmember.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "addGroupMember"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("addGroupMember") == null) {
            _myOperations.put("addGroupMember", new ArrayList());
        }

        ((List) _myOperations.get("addGroupMember")).add(_oper);
        // Same parameter description as the add-member block, rebuilt as a new object instead of
        // being shared between the two operations.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.groupmember.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request.class, false, false) };

        _oper = new OperationDesc("removeGroupMember", _params,
                                  new javax.xml.namespace.QName("",
                                                                "removeGroupMemberReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.groupmember.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "removeGroupMember"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("removeGroupMember") == null) {
            _myOperations.put("removeGroupMember", new ArrayList());
        }

        ((List) _myOperations.get("removeGroupMember")).add(_oper);
        // Owner changes follow the member pattern but use the groupowner schema package.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.groupowner.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request.class, false, false) };

        _oper = new OperationDesc("addGroupOwner", _params,
                                  new javax.xml.namespace.QName("",
                                                                "addGroupOwnerReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.groupowner.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "addGroupOwner"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("addGroupOwner") == null) {
            _myOperations.put("addGroupOwner", new ArrayList());
        }

        ((List) _myOperations.get("addGroupOwner")).add(_oper);
        // Last registration. After it, the list holds ten descriptions and the map holds ten
        // single-entry lists.
        _params = new ParameterDesc[] { new ParameterDesc(
            new javax.xml.namespace.QName("", "request"), ParameterDesc.IN,
            new javax.xml.namespace.QName(
                "http://localschema.groupowner.delegatedadministration.webservices.iamfw.zenleza.gov",
                "Request"),
            gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request.class, false, false) };

        _oper = new OperationDesc("removeGroupOwner", _params,
                                  new javax.xml.namespace.QName("",
                                                                "removeGroupOwnerReturn"));
        _oper.setReturnType(new javax.xml.namespace.QName(
                                "http://localschema.groupowner.delegatedadministration.webservices.iamfw.zenleza.gov",
                                "Response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/delegatedadministration",
                                                            "removeGroupOwner"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);

        if (_myOperations.get("removeGroupOwner") == null) {
            _myOperations.put("removeGroupOwner", new ArrayList());
        }

        ((List) _myOperations.get("removeGroupOwner")).add(_oper);
    }

    /**
     * No-argument form: builds a new DelegatedAdministrationServiceSoapBindingImpl as the
     * delegate, so each skeleton created this way owns a separate implementation instance.
     */
    public DelegatedAdministrationServiceSoapBindingSkeleton() {
        this.impl = new DelegatedAdministrationServiceSoapBindingImpl();
    }

    /**
     * Lets a caller supply any implementation of the interface. The argument is stored without a
     * null check and is not copied.
     */
    public DelegatedAdministrationServiceSoapBindingSkeleton(
        DelegatedAdministrationService impl) {
        this.impl = impl;
    }

    /**
     * Forwards straight to the delegate. No validation, conversion or logging happens here, so a
     * null request reaches the implementation as null, and a RemoteException or runtime exception
     * from it propagates unchanged.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response getSelfRegistrationPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        // The local variable only carries the delegate's result back out; a null response is
        // returned as is.
        gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response ret =
            impl.getSelfRegistrationPendingRequests(request);

        return ret;
    }

    /**
     * Same pass-through as the self-registration query, and it takes the same request class, so
     * callers choose the queue only by which method they call.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response getSubscribeToGroupPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response ret =
            impl.getSubscribeToGroupPendingRequests(request);

        return ret;
    }

    /**
     * Delegates approval unchanged; any state change happens entirely in the implementation, not
     * in the skeleton.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveSelfRegistrationPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response ret =
            impl.approveSelfRegistrationPendingRequests(request);

        return ret;
    }

    /**
     * Identical in shape to approval. Because both take the same request type, the method called
     * is the only signal of the intended outcome.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectSelfRegistrationPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response ret =
            impl.rejectSelfRegistrationPendingRequests(request);

        return ret;
    }

    /**
     * Forwards the subscription approval request without inspecting it.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveSubscribeToGroupPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response ret =
            impl.approveSubscribeToGroupPendingRequests(request);

        return ret;
    }

    /**
     * Forwards the subscription rejection. Exceptions from the delegate are not caught, so they
     * reach Axis, which reports them to the SOAP client.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectSubscribeToGroupPendingRequests(
        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response ret =
            impl.rejectSubscribeToGroupPendingRequests(request);

        return ret;
    }

    /**
     * Forwards the add-member request. Any check on whether the member already exists must happen
     * in the delegate.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response addGroupMember(
        gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response ret =
            impl.addGroupMember(request);

        return ret;
    }

    /**
     * Pass-through to the delegate's removeGroupMember with the same request class as
     * addGroupMember.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMember(
        gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response ret =
            impl.removeGroupMember(request);

        return ret;
    }

    /**
     * Forwards the add-owner request as is and returns the groupowner response from the delegate.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response addGroupOwner(
        gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response ret =
            impl.addGroupOwner(request);

        return ret;
    }

    /**
     * Last pass-through. Like the other nine methods, it holds no state of its own, so concurrent
     * calls are only as thread-safe as the delegate they reach.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response removeGroupOwner(
        gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request)
                throws java.rmi.RemoteException {
        gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response ret =
            impl.removeGroupOwner(request);

        return ret;
    }
}
