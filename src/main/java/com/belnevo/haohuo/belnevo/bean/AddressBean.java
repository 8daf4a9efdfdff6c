/*
 * One address record held as strings, and Serializable, so it can be put whole into an Intent or
 * Bundle extra. is_moren has the only setter, so it is the one value a caller can change after the
 * record is filled.
 */
package com.belnevo.haohuo.belnevo.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String citename;
    private String id;
    private String is_moren;
    private String name;
    private String phone;
    private String street;

    public String getCitename() {
        return citename;
    }

    public String getId() {
        return id;
    }

    public String getIs_moren() {
        return is_moren;
    }

    public void setIs_moren(String is_moren) {
        this.is_moren = is_moren;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }
}
