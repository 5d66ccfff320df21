// Stands in for the old JSSE security provider class com.sun.net.ssl.internal.ssl.Provider, which
// JDK 17 lacks. The web app only installs it when the identity server is reached over https; it
// adds no services, so the JDK's own TLS implementation is used.
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {

    public Provider() {
        super("SunJSSE-StandIn", 1.0, "Stand-in for the old JSSE provider class");
    }
}
