/*
 * Holds the login, password and domain that identity server requests authenticate with; all three
 * are set once by the constructor and only read afterwards.
 */
package gov.zenleza.iamfw.webservices.dataobjects;

/**
 * The account the web services use towards the identity server.
 */
public class ServiceAccount
{
    private String login;
    private String password;
    private String domain;

    /**
     * Stores each argument as given, nulls included.
     */
    public ServiceAccount(String login, String password, String domain)
    {
        this.login = login;
        this.password = password;
        this.domain = domain;
    }

    public String getLogin()
    {
        return login;
    }

    public String getPassword()
    {
        return password;
    }

    public String getDomain()
    {
        return domain;
    }
}
