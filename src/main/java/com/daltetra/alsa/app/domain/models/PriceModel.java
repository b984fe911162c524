/*
 * Euro amount as a double, rendered as locale-formatted text with a comma decimal mark, a euro
 * sign and optional sign prefixes. Every public string method funnels through the two-argument
 * formatNumber, which allows at most two decimals and removes the minus from a negative zero.
 */
package com.daltetra.alsa.app.domain.models;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceModel extends ValueModel<PriceModel>
{
    private final double price;

    private final Currency currency;

    private static final int minFraction = 2;

    private static final int minFractionDiscounts = 0;

    public static final int maxFraction = 2;

    public static final String SPACE = " ";

    public PriceModel(String price)
    {
        // A null string counts as zero; non-numeric text makes parseDouble throw
        // NumberFormatException.
        this.price = Double.parseDouble(price == null ? "0.0" : price);
        this.currency = Currency.getInstance("EUR");
    }

    public PriceModel(double price)
    {
        this.price = price;
        this.currency = Currency.getInstance("EUR");
    }

    private String formatNumber(double number, int minimumFractionDigits)
    {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        nf.setMaximumFractionDigits(maxFraction);
        nf.setMinimumFractionDigits(minimumFractionDigits);
        nf.setGroupingUsed(false);
        String formatNumber = nf.format(number);
        // -0.0 equals 0, so isZero is true and the leading minus NumberFormat would print is
        // removed. The check reads the stored price, not the argument.
        if (isZero() && formatNumber.startsWith("-")) {
            formatNumber = formatNumber.replace("-", "");
        }
        // Any dot becomes a comma, so 12.5 formatted under an English locale as "12.50" becomes
        // "12,50"; grouping is off, so no thousands separator is affected.
        return formatNumber.replace(".", ",");
    }

    private boolean hasDecimals(double priceFloat)
    {
        return (priceFloat % 1) != 0;
    }

    private String formatNumberDiscounts(double priceFloat)
    {
        // Whole amounts drop decimals: 10.0 gives "10", 10.5 gives "10,50".
        return formatNumber(priceFloat, hasDecimals(priceFloat) ? minFraction : minFractionDiscounts);
    }

    private String formatNumber(double priceFloat)
    {
        boolean hasDecimals = hasDecimals(priceFloat);
        return formatNumber(priceFloat, minFraction);
    }

    public Currency getCurrency()
    {
        return currency;
    }

    public double getPrice()
    {
        return price;
    }

    public boolean isZero()
    {
        return price == 0;
    }

    public String toAmountString()
    {
        return formatNumber(price);
    }


    public String toAmountStringDiscounts()
    {
        return formatNumberDiscounts(price);
    }

    public String toPriceNegativeString() {
        // Zero falls back to toPriceString, so no sign is added to the zero amount.
        return price != 0 ? "-" +
                formatNumber(price)
                + SPACE + "\u20ac" : toPriceString();
    }
    public String toPricePositiveSignString() {
        return price != 0 ? "+" +
                formatNumber(price)
                + SPACE + "\u20ac" : toPriceString();
    }

    public String toPricePositiveString() {
        return formatNumber(Math.abs(price)) + SPACE + "\u20ac";
    }

    public String toPriceString()
    {
        return formatNumber(price) + SPACE + "\u20ac";
    }

    @Override
    public boolean isEquals(PriceModel valueObject)
    {
        return price == valueObject.price;
    }

    @Override
    public String toString()
    {
        return toPriceString();
    }
}
