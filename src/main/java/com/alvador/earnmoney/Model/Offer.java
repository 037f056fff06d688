/*
 * Holds a single Boolean flag, which stays false unless the constructor sets it.
 */
package com.alvador.earnmoney.Model;

public class Offer {
    Boolean getoffer = false;

    public Offer(){}

    public Offer(Boolean getoffer){
        this.getoffer = getoffer;
    }
}
