package com.lanbetec.blitzandapp1.data.network.body;

import com.google.gson.annotations.SerializedName;

/**
 * A contact-us message: the sender's name, e-mail and phone, and the message text.
 */
public class ContactUsBody {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("message")
    private String message;

    public ContactUsBody(String name, String email, String phone, String message) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.message = message;
    }
}
