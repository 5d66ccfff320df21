// Stands in for the access server client SDK's exception: the reason a sign-in or a session
// lookup failed, as the access server words it.
package com.oblix.access;

public class ObAccessException extends Exception {

    public ObAccessException(String message) {
        super(message);
    }
}
