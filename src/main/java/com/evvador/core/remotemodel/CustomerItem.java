/*
 * Gson-mapped customer profile returned by the getCustomerInfo and buyPackage3 calls; callers can
 * only read it, through the name, email and the two float balances Gold and Coin.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class CustomerItem {
    @SerializedName("Id")
    private String customerId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Email")
    private String email;

    @SerializedName("Gold")
    private float gold;

    @SerializedName("Coin")
    private float coin;

    public float getCoin() {
        return coin;
    }

    public String getEmail() {
        return email;
    }

    public float getGold() {
        return gold;
    }

    public String getName() {
        return name;
    }
}
