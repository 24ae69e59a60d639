/*
 * Carries an old and new password pair from the password popup to its click listener as a single
 * object.
 */
package com.sollaro.faqi_drivers.home.my.user_info;

import java.io.Serializable;

public class ModifyPasswordBean implements Serializable{
    public String newPassword;

    public String oldPassword;

    public ModifyPasswordBean(String oldPassword,String newPassword){
        this.oldPassword=oldPassword;
        this.newPassword=newPassword;
    }
}
