/*
 * Plain data holder for one history record: a device id, a date string, a referral code, an
 * integer point count and a float rupee amount. Every field is public and has a getter and a
 * setter, and there is an empty constructor.
 */
package com.alvador.earnmoney.Model;

public class History {
    public String android_id;
    public String date;
    public String useReferralcode;
    public int points;
    public float rupees;

    public History() {
    }

    /**
     * Fields are assigned by name, so the argument order is android_id, date, useReferralcode,
     * points, rupees.
     */
    public History(String android_id, String date, String useReferralcode, int points, float rupees) {
        this.android_id = android_id;
        this.date = date;
        this.points = points;
        this.rupees = rupees;
        this.useReferralcode = useReferralcode;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUseReferralcode() {
        return useReferralcode;
    }

    public void setUseReferralcode(String useReferralcode) {
        this.useReferralcode = useReferralcode;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public float getRupees() {
        return rupees;
    }

    public void setRupees(float rupees) {
        this.rupees = rupees;
    }
}
