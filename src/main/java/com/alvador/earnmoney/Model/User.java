/*
 * Data holder for a subject, points, a rupee amount, a mobile number, a date and a paid flag, with
 * the amounts kept as strings. Every field except date has a getter and a setter; date is set only
 * by the constructor or through the public field.
 */
package com.alvador.earnmoney.Model;

public class User {

    public String subject;
    public String points;
    public String rupees;
    public String mobile_no;
    public String date;
    public boolean payed;

    public User() {
    }

    /**
     * Arguments are assigned in declaration order: subject, points, rupees, mobile_no, date,
     * payed.
     */
    public User(String subject, String points, String rupees, String mobile_no, String date, boolean payed) {
        this.subject = subject;
        this.points = points;
        this.rupees = rupees;
        this.mobile_no = mobile_no;
        this.date = date;
        this.payed = payed;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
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

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }
}
