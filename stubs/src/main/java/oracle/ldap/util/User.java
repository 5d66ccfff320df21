// Stands in for the directory vendor's LDAP utility user class (oracle.ldap.util.User): a user
// entry read from the directory, holding its attributes for util.LDAPOracleUtil.
package oracle.ldap.util;

import javax.naming.directory.Attributes;

public class User {

    private final Attributes attributes;

    public User(Attributes attributes) {
        this.attributes = attributes;
    }

    public Attributes getAttributes() {
        return attributes;
    }
}
