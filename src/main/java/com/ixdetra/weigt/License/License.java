package com.ixdetra.weigt.License;

/**
 * Holds the information of a license in a xml structure as follows:
 * <license type='file|library' name='[name]'>[license_text(TextArea)]</license>
 */
public class License {
    private String name;
    private int type;
    private String license;

    /**
     * Numeric form of the xml 'type' attribute: "file" becomes TYPE_FILE and "library" becomes
     * TYPE_LIBRARY.
     */
    public static final int TYPE_FILE = 0, TYPE_LIBRARY = 1;

    public License(String name, int type, String license) {
        this.name = name;
        this.type = type;
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getLicense() {
        return license;
    }
}
