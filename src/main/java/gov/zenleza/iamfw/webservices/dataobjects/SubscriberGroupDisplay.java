/*
 * Holds a group's full name and CN for display, both starting as empty strings so the getters
 * return "" rather than null until a setter stores otherwise.
 */
package gov.zenleza.iamfw.webservices.dataobjects;

public class SubscriberGroupDisplay
{

	// Group Full Name
    private String groupName="";
    
    // Group CN
    private String groupCN="";
    
 
    
    
    
    public SubscriberGroupDisplay()
    {
    }


	public String getGroupCN() {
		return groupCN;
	}


	public void setGroupCN(String groupCN) {
		this.groupCN = groupCN;
	}


	public String getGroupName() {
		return groupName;
	}


	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}



}
