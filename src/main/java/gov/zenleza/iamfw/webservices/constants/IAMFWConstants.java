/*
 * Names the user and group manager applications and builds their full URLs once, at class load,
 * from the protocol, host, port and action-path settings.
 */
package gov.zenleza.iamfw.webservices.constants;

import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;

/**
 * The identity server's applications and the IdentityXML URLs built from the settings.
 */
public class IAMFWConstants
{
    public static final String USER_MGR_APP = "userservcenter";
    public static final String GROUP_MGR_APP = "groupservcenter";

    private static final String COREID_URL = IAMFWPropertyReader.getValue("coreid.protocol") + "://"
            + IAMFWPropertyReader.getValue("coreid.host") + ":" + IAMFWPropertyReader.getValue("coreid.port");
    public static final String USER_MGR_URL = COREID_URL + IAMFWPropertyReader.getValue("coreid.usermanager.application.actionurl");
    public static final String GROUP_MGR_URL = COREID_URL + IAMFWPropertyReader.getValue("coreid.groupmanager.application.actionurl");
}
