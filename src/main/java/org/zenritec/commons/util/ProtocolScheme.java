package org.zenritec.commons.util;

import java.util.Arrays;
import java.util.List;

import org.zenritec.commons.constants.HttpConstants;

/**
 * Enum-like registry of protocol schemes; each instance registers itself in SCHEMES on
 * construction, so values() and valueList() reflect construction order: HTTP, HTTPS, WS, WSS,
 * MQTT, MySQL, RTSP.
 */
public class ProtocolScheme {

    /**
     * Must stay above the constants: static fields initialize in textual order, and each
     * constructor call below adds to this list.
     */
    private static final List<ProtocolScheme> SCHEMES = Colls.list();
    /**
     * Zero-length array passed to toArray only to fix the element type; toArray then returns a new
     * array of the right size.
     */
    private static final ProtocolScheme[] SCHEME_EMPTY_ARRAY = new ProtocolScheme[0];

    public static final ProtocolScheme HTTP = new ProtocolScheme("HTTP", HttpConstants.DEFAULT_HTTP_PORT, 0);
    public static final ProtocolScheme HTTPS = new ProtocolScheme("HTTPS", HttpConstants.DEFAULT_HTTPS_PORT, 1);
    public static final ProtocolScheme WS = new ProtocolScheme("WS", HttpConstants.DEFAULT_WS_PORT, 2);
    public static final ProtocolScheme WSS = new ProtocolScheme("WSS", HttpConstants.DEFAULT_WSS_PORT, 3);
    public static final ProtocolScheme MQTT = new ProtocolScheme("MQTT", 1883, 4);
    /**
     * Ordinals are given explicitly and skip values, so they do not match the position in SCHEMES;
     * MYSQL sits at index 5 with ordinal 7.
     */
    public static final ProtocolScheme MYSQL = new ProtocolScheme("MySQL", 3306, 7);
    public static final ProtocolScheme RSTP = new ProtocolScheme("RTSP", 554, 10);

    private String scheme;
    private String schemePrefix;
    private int defaultPort;
    private String name;
    private int ordinal;

    protected ProtocolScheme(String name, int defaultPort, int ordinal){
        this.name = name;
        this.scheme = this.name.toLowerCase();
        this.schemePrefix = String.format("%s://",scheme);
        this.defaultPort = defaultPort;
        this.ordinal = ordinal;
        SCHEMES.add(this);
    }

    public final String scheme(){
        return this.scheme;
    }

    public String schemePrefix(){
        return this.schemePrefix;
    }

    public final int defaultPort(){
        return this.defaultPort;
    }

    public final String name(){
        return this.name;
    }

    public final int ordinal(){
        return this.ordinal;
    }

    /**
     * Hashes only scheme, as equals compares only scheme, so instances with the same scheme but
     * different ports or ordinals compare equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((scheme == null) ? 0 : scheme.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check: a subclass instance never equals a base-class instance, even with the
        // same scheme.
        if (getClass() != obj.getClass())
            return false;
        ProtocolScheme other = (ProtocolScheme) obj;
        if (scheme == null) {
            if (other.scheme != null)
                return false;
        } else if (!scheme.equals(other.scheme))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return scheme();
    }

    /**
     * Returns the registry list itself rather than a copy.
     */
    public static List<ProtocolScheme> valueList(){
        return SCHEMES;
    }

    public static ProtocolScheme[] values(){
        return SCHEMES.toArray(SCHEME_EMPTY_ARRAY);
    }

    public static ProtocolScheme valueOf(String name){
        return valueOf(name,false);
    }

    /**
     * Trims the input and returns null for null or blank text. It then scans in registration order
     * and returns the first scheme match. For example "hTtP" with ignoreCase finds HTTP, while
     * "HTtp" without it matches nothing and returns null.
     */
    public static ProtocolScheme valueOf(String name,boolean ignoreCase){
        if(null == name){
            return null;
        }
        String _name = name.trim();
        if(0 == _name.length()){
            return null;
        }
        for (ProtocolScheme ps : SCHEMES) {
            boolean match = ignoreCase ? ps.scheme().equalsIgnoreCase(_name) : ps.scheme().equals(_name);
            if(match){
                return ps;
            }
        }
        return null;
    }

    /**
     * Prints HTTP for the case-insensitive lookup, null for "HTtp", "Wtp" and "mYSQl", then every
     * registered scheme twice.
     */
    public static void main(String[] args) {
        System.out.println( valueOf("hTtP",true) );
        System.out.println( valueOf("HTtp",false) );
        System.out.println( valueOf("Wtp",true) );
        System.out.println( valueOf("mYSQl",false) );
        System.out.println( valueList() );
        System.out.println( Arrays.toString(values()) );
    }
}
