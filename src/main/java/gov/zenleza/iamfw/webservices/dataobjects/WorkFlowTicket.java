/*
 * Carries the details of one workflow request as a plain bean: identifiers of the workflow, its
 * instance and step, the request type, who asked and for whom, contact details and an accept flag.
 * Each property has a getter and setter that store and return the value as given, with no checks
 * or conversion.
 */
package gov.zenleza.iamfw.webservices.dataobjects;

public class WorkFlowTicket
{

    /**
     * Every String property starts null until set; unlike SubscriberGroupDisplay there are no
     * empty-string defaults.
     */
    private String ticketId;
    private String workflowName;
    private String workflowInstanceDn;
    private String workflowStepInstanceId;
    private String workflowRequestType;
    private String userId;    
    /**
     * The request date is kept as free text, so its format is whatever the caller supplies and no
     * parsing or ordering is done here.
     */
    private String dateRequested;
    private String requestedFor;
    private String requestedBy;
    private String name;
    private String typeOfUsers;
    private String contactInformation;
    private String epaContactInformation;
    /**
     * Defaults to false until setAcceptFlag(true) is called.
     */
    private boolean acceptFlag;
    
    
    public WorkFlowTicket()
    {
    }


	/**
	 * The is-prefix on the boolean getter lets bean introspection expose the property as
	 * acceptFlag.
	 */
	public boolean isAcceptFlag() {
		return acceptFlag;
	}


	public void setAcceptFlag(boolean acceptFlag) {
		this.acceptFlag = acceptFlag;
	}


	public String getContactInformation() {
		return contactInformation;
	}


	public void setContactInformation(String contactInformation) {
		this.contactInformation = contactInformation;
	}


	public String getDateRequested() {
		return dateRequested;
	}


	public void setDateRequested(String dateRequested) {
		this.dateRequested = dateRequested;
	}


	public String getEpaContactInformation() {
		return epaContactInformation;
	}


	public void setEpaContactInformation(String epaContactInformation) {
		this.epaContactInformation = epaContactInformation;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getRequestedBy() {
		return requestedBy;
	}


	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}


	public String getRequestedFor() {
		return requestedFor;
	}


	public void setRequestedFor(String requestedFor) {
		this.requestedFor = requestedFor;
	}


	public String getTicketId() {
		return ticketId;
	}


	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}
	

	public String getTypeOfUsers() {
		return typeOfUsers;
	}


	public void setTypeOfUsers(String typeOfUsers) {
		this.typeOfUsers = typeOfUsers;
	}


    public String getUserId()
	{
		return userId;
	}


	public void setUserId(String userId)
	{
		this.userId = userId;
	}


	public String getWorkflowName()
	{
		return workflowName;
	}


	public void setWorkflowName(String workflowName)
	{
		this.workflowName = workflowName;
	}


    public String getWorkflowInstanceDn() {
		return workflowInstanceDn;
	}


	public void setWorkflowInstanceDn(String workflowInstanceDn) {
		this.workflowInstanceDn = workflowInstanceDn;
	}


	public String getWorkflowStepInstanceId() {
		return workflowStepInstanceId;
	}


	public void setWorkflowStepInstanceId(String workflowStepInstanceId) {
		this.workflowStepInstanceId = workflowStepInstanceId;
	}



	public String getWorkflowRequestType() {
		return workflowRequestType;
	}


	/**
	 * Accepts any string, including null; nothing ties it to a known request type.
	 */
	public void setWorkflowRequestType(String workflowRequestType) {
		this.workflowRequestType = workflowRequestType;
	}


}
