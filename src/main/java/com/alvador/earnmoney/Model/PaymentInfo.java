/*
 * Data holder for one payment request, read by PaymentAdapter to fill a row and the email body.
 * Points and rupees are kept as strings, and ispayed decides between the received and pending
 * states. Every field is public and has a getter and a setter; the empty constructor leaves the
 * strings null and ispayed false.
 */
package com.alvador.earnmoney.Model;

public class PaymentInfo {

    public String userId;
    public String points;
    public String android_id;
    public String firstname;
    public String lastname;
    public String rupees;
    public String mobile_no;
    public String date;
    public boolean ispayed;


    public PaymentInfo(){

    }

    /**
     * The argument order differs from the field order: userId comes first and the two name parts
     * come last, so callers must pass firstname and lastname after ispayed.
     */
    public PaymentInfo(String userId, String points, String android_id, String rupees, String mobile_no, String date, boolean ispayed,String firstname,String lastname){
        this.points = points;
        this.android_id = android_id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.rupees = rupees;
        this.mobile_no = mobile_no;
        this.date = date;
        this.ispayed = ispayed;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getRupees() {
        return rupees;
    }

    public void setRupees(String rupees) {
        this.rupees = rupees;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate(){
        return date;
    }

    /**
     * Named getIspayed rather than isIspayed; PaymentAdapter calls it by this name.
     */
    public boolean getIspayed() {
        return ispayed;
    }

    public void setIspayed(boolean ispayed) {
        this.ispayed = ispayed;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
