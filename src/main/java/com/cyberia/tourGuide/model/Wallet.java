package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * The guide's wallet: amount is the balance that can be withdrawn, total_amount the income so far.
 */
public class Wallet implements Parcelable {
    private BigDecimal amount;
    private BigDecimal total_amount;

    /**
     * amount first, then total_amount, the order writeToParcel writes them.
     */
    Wallet(Parcel in) {
        amount = readDecimal(in);
        total_amount = readDecimal(in);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getTotal_amount() {
        return total_amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Amounts travel as their exact decimal text; null stays null.
        dest.writeString(amount == null ? null : amount.toPlainString());
        dest.writeString(total_amount == null ? null : total_amount.toPlainString());
    }

    /**
     * A null string gives a null amount. Text keeps its scale, so "12.50" comes back as 12.50, not
     * 12.5.
     */
    private static BigDecimal readDecimal(Parcel in) {
        String value = in.readString();
        return value == null ? null : new BigDecimal(value);
    }

    public static final Parcelable.Creator<Wallet> CREATOR = new WalletCreator();
}
