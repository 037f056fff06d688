/*
 * Holds one offer string, which is set through the constructor or setOffer and read with getOffer.
 */
package com.alvador.earnmoney.Model;

public class Redeemvalue {

    String offer;

    public Redeemvalue(){}

    public Redeemvalue(String offer){
        this.offer = offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getOffer() {
        return offer;
    }
}
