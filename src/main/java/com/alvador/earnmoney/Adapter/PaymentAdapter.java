/*
 * Lists PaymentInfo records as rows that show the date, the mobile number, the amount in rupees
 * and a status. Received rows have a green status with the info icon hidden; pending rows have a
 * red status with the icon visible. Tapping the icon shakes it, vibrates the device and opens an
 * email app with the record's user id, name, date, number, amount and points filled in.
 */
package com.alvador.earnmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.earnmoney.Model.PaymentInfo;
import com.alvador.earnmoney.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor's raw List, so its elements must be PaymentInfo objects or the
     * getters in onBindViewHolder fail with a cast error.
     */
    List<PaymentInfo> info = new ArrayList<>();

    public PaymentAdapter(Context context, List listdata) {
        this.context = context;
        info = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_payment, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.pay_date.setText(info.get(position).getDate());
        holder.pay_number.setText(info.get(position).getMobile_no());
        // The amount string is prefixed with the rupee sign as it is; for example, "50" shows as
        // ₹50.
        holder.pay_rupees.setText("₹"+info.get(position).getRupees());

        // Both branches set the text, the color and the icon visibility, so a reused row never
        // keeps the other state.
        boolean b = info.get(position).getIspayed();
        if (b) {
            holder.pay_status.setText("Payment is Received");
            holder.pay_status.setTextColor(Color.parseColor("#72b42e"));
            holder.pay_info.setVisibility(View.GONE);
        } else {
            holder.pay_status.setText("Payment is Pending");
            holder.pay_status.setTextColor(Color.parseColor("#e42e28"));
            holder.pay_info.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind, but a view set to GONE receives no taps, so only
        // pending rows can send the email.
        holder.pay_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationWhenRequiredField(holder.pay_info);
            String userid = info.get(position).getUserId();
                // The first and last names are joined with a tab.
                String name = info.get(position).getFirstname()+"\t"+info.get(position).getLastname();
                String pay_number = info.get(position).getMobile_no();
                String pay_rupees = info.get(position).getRupees();
                String pay_point = info.get(position).getPoints();
                String date = info.get(position).getDate();
                // ACTION_SENDTO with a mailto: URI limits the choice to email apps; the recipient,
                // subject and body come from the extras.
                Intent sendlink = new Intent(Intent.ACTION_SENDTO);
                sendlink.setType("text/plain");
                sendlink.setData(Uri.parse("mailto:"));
                sendlink.putExtra(Intent.EXTRA_EMAIL, new String[] { "payments@mailhost.example" });
                sendlink.putExtra(Intent.EXTRA_SUBJECT, "EarnMoney "+" User ID"+userid);
                sendlink.putExtra(Intent.EXTRA_TEXT, "UserID :-"+userid+"\n\nName :-"+name+"\n\nDate :-"+date+"\n\nMobile No :-"+pay_number+"\n\nRupees :-"+pay_rupees+"\n\nPoint :-"+pay_point);
                context.startActivity(sendlink);

            }
        });

    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    /**
     * Holds the five row views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView pay_number;
        TextView pay_rupees;
        TextView pay_status;
        ImageView pay_info;
        TextView pay_date;

        public ViewHolder(View v) {
            super(v);
            this.pay_number = v.findViewById(R.id.payment_number);
            this.pay_rupees = v.findViewById(R.id.payment_rupees);
            this.pay_status = v.findViewById(R.id.payment_status);
            this.pay_info = v.findViewById(R.id.payment_info);
            this.pay_date = v.findViewById(R.id.payment_date);
        }
    }

    /**
     * The same shake-and-vibrate feedback as the offer list.
     */
    private void AnimationWhenRequiredField(View view) {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        view.startAnimation(shake);
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 200 milliseconds
        v.vibrate(200);
    }
}
